/*
 * Describes an ASN.1 SEQUENCE of two root components, neither passed to __setComponentIsOptional.
 * It differs from the other sequences here by having no optional-bit field and by not overriding
 * __getRootOptDefDescriptor. __instantiateTypeByIndex lazily creates and registers the
 * specialTransportType and lightBarSirenInUse components, so repeated calls reuse one object per
 * index.
 */
package org.solsavan.generated.cam_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.LightBarSirenInUse;
import org.solsavan.generated.its_container.SpecialTransportType;

/**
 * its-SpecialTransportContainer:
 */
public class SpecialTransportContainer extends Asn1SequenceType{

	public SpecialTransportContainer() {

	}

	@Override
	protected int __getNbRootComponents() {
		return 2;
	}

	@Override
	protected void __initialize() {
		// Neither index is passed to __setComponentIsOptional.
		__initializeComponents(2);

	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		// Index 0 is specialTransportType and index 1 is lightBarSirenInUse. Positions are per
		// type: SafetyCarContainer puts lightBarSirenInUse at index 0. Indices other than 0 and 1
		// give null.
		switch (index){
			case 0:
			{
				Asn1Type cmp = getAsn1Type(0);
				if(cmp == null){
					cmp = new _specialTransportType();
					this.__setComponentTypeInstance(0, cmp);
				}
				return cmp;
			}
			case 1:
			{
				Asn1Type cmp = getAsn1Type(1);
				if(cmp == null){
					cmp = new _lightBarSirenInUse();
					this.__setComponentTypeInstance(1, cmp);
				}
				return cmp;
			}

		}

		return null;
	}

	@Override
	public String getTypeName() {
		return "SpecialTransportContainer";
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof SpecialTransportContainer)){
			return false;
		}else{
			return super.equals(o);
		}
	}

	public static class _specialTransportType extends SpecialTransportType{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "specialTransportType";
		}
	}

	public static class _lightBarSirenInUse extends LightBarSirenInUse{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "lightBarSirenInUse";
		}
	}



}
