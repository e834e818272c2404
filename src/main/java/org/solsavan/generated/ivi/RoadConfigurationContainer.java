/*
 * Models an ASN.1 SEQUENCE OF RccPart that holds 1 to 16 entries, with an extensible size
 * constraint. Entries are wrapped in the nested _element_ subclass. __instantiateType creates and
 * appends one entry per call, newElement creates one without adding it, and setAsn1TypeList
 * rebuilds the list from a caller's items. Pre-encoding and post-decoding hooks are returned only
 * while ETSI_APIFactory reports them enabled, and null otherwise.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class RoadConfigurationContainer extends Asn1SequenceOfType {

	static public class _element_ extends RccPart {
	public _element_() {
			super();
		}
  	@Override
  	public String getReferenceTypeName() {
    	return super.getTypeName();
  	}
		@Override
		public String getTypeName() {
			return (null);
		}
	}



	@Override
	protected IDecoder __getPostDecoder() {
			if(ETSI_APIFactory.isPostDecoding())
				return ETSI_APIFactory.newDecoder();
			else
				return null;
	}


	@Override
	protected IEncoder __getPreEncoder() {
			if(ETSI_APIFactory.isPreEncoding())
				return ETSI_APIFactory.newEncoder();
			else
				return null;
	}




	@Override
	protected Asn1Type __instantiateType() {
		Asn1Type typeInstance = new _element_();
		__addNewElementInstance(typeInstance);
		return typeInstance;
	}

	@Override
	protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
	}


	public _element_ newElement() {
			return new _element_();
	}


	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof RoadConfigurationContainer)) return false;

		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public Asn1Type newAsn1Type() {
			return newElement();
	}

	/**
	 * Clears first, then adds _element_ items directly and passes other RccPart items along with a
	 * fresh element. Any other object is skipped, so a null or empty argument leaves zero entries.
	 */
	@Override
	public void setAsn1TypeList(List asn1TypeList) {
		clear();
		if (asn1TypeList != null) {
			for (int i = 0; i < asn1TypeList.size(); i++) {
				Object item =(Object) asn1TypeList.get(i);
				if (item instanceof _element_)
						__addNewElementInstance((Asn1Type) item);
				else if (item instanceof RccPart)
						__addNewElementInstance((Asn1Type) item, newElement());
			}
		}
	}


	@Override
  protected boolean __isPerConstraintExtensible() {
    return true;
  }

	@Override
	public long getLowerSize() {
		return 1;
	}

	@Override
	public String getTypeName() {
	    return ("RoadConfigurationContainer");
	}

	@Override
	public long getUpperSize() {
		return 16;
	}

}
