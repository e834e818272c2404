/*
 * Describes a load as a sequence of three mandatory components: a goods type, a basic
 * dangerous-goods type and a special transport type. The last two are taken from the its_container
 * package. As in the other sequences here, __instantiateTypeByIndex creates each component on
 * first use and caches it in its slot. Each nested class only changes its parent type's reported
 * name to the field name.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.DangerousGoodsBasic;
import org.solsavan.generated.its_container.SpecialTransportType;

public class LoadType extends Asn1SequenceType {

	@Override
	protected void __initialize() {
		// Three components, none marked optional, in step with __getNbRootComponents and the
		// switch below.
		__initializeComponents(3);
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int i) {
		// Index 0 is the goods type, 1 the dangerous goods type and 2 the special transport type.
		// Other indexes return null.
		switch (i) {
			case 0 :
				Asn1Type asn1Type = getAsn1Type(0);
				if(asn1Type == null) {
					asn1Type = new _goodsType();
					__setComponentTypeInstance(0, asn1Type);
				}
				return asn1Type;
			case 1 :
				Asn1Type asn1Type2 = getAsn1Type(1);
				if(asn1Type2 == null) {
					asn1Type2 = new _dangerousGoodsType();
					__setComponentTypeInstance(1, asn1Type2);
				}
				return asn1Type2;
			case 2 :
				Asn1Type asn1Type3 = getAsn1Type(2);
				if(asn1Type3 == null) {
					asn1Type3 = new _specialTransportType();
					__setComponentTypeInstance(2, asn1Type3);
				}
				return asn1Type3;
		}
		return null;
	}

	public boolean equals(Object obj) {
		if(!(obj instanceof LoadType)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	protected int __getNbRootComponents() {
		return 3;
	}

	public String getTypeName() {
		return "LoadType";
	}

	/**
	 * getReferenceTypeName returns the name SpecialTransportType itself reports, while getTypeName
	 * reports the field name.
	 */
	public static class _specialTransportType extends SpecialTransportType {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		public String getTypeName() {
			return "specialTransportType";
		}
	}

	public static class _dangerousGoodsType extends DangerousGoodsBasic {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		public String getTypeName() {
			return "dangerousGoodsType";
		}
	}

	public static class _goodsType extends GoodsType {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		public String getTypeName() {
			return "goodsType";
		}
	}
}
