/*
 * Identifies an intersection by a required id in 0..65535 and an optional region, as a
 * two-component ASN.1 sequence. Components are built lazily by __instantiateTypeByIndex. The
 * long-valued setters and getters go through the component getters, which mark the component
 * present first.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class IntersectionReferenceID extends Asn1SequenceType {


	public IntersectionReferenceID() {
	    super();
	}

	//components
	public static class _region extends RoadRegulatorID {
	    public String getTypeName() {
			return "region";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	public static class _id extends IntersectionID {
	    public String getTypeName() {
			return "id";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * One bit, for the single optional component, region at index 0.
	 */
	private BitString rootOptDefBits = new BitString(1);

	protected BitString __getRootOptDefDescriptor() {
	    return rootOptDefBits;
	}

	protected int __getNbRootComponents() {
	    return 2;
	}
	public String getTypeName() {
		return "IntersectionReferenceID";
    }
	public String getReferenceTypeName() {
		return super.getTypeName();
    }

	public boolean equals(Object obj) {
		if (!(obj instanceof IntersectionReferenceID)) {return false;}
		return super.equals(obj);
	}

	protected void __initialize() {
		__initializeComponents(2);
		__setComponentIsOptional(0);//region
	}

	protected Asn1Type __instantiateTypeByIndex(int index) {
		Asn1Type type;
		switch (index) {
			case 0:
				type =getAsn1Type(0);
				if (type==null) {
					type = new _region();
					__setComponentTypeInstance(0, type);
				}
				break;
			case 1:
				type =getAsn1Type(1);
				if (type==null) {
					type = new _id();
					__setComponentTypeInstance(1, type);
				}
				break;
		default:
			type = null;
		}
		return type;
	}


	//Getters & Setters

	public _region getRegion() {
		// Marks the optional region present even on a read, so getRegionValue adds it just as
		// setRegion does; call hasRegion to test without this side effect.
		__setComponentIsDefined(0);
		return (_region)__instantiateTypeByIndex(0);
	}

	public boolean hasRegion() {
		return __isComponentDefined(0);
	}

	public _id getId() {
		__setComponentIsDefined(1);
		return (_id)__instantiateTypeByIndex(1);
	}

	public void setId(long id) {
		getId().setValue(id);
	}
	public void setRegion(long region) {
		getRegion().setValue(region);
	}
	/**
	 * Reads through getId, which creates the id component if it does not yet exist.
	 */
	public long getIdValue() {
		return getId().longValue();
	}
	public long getRegionValue() {
		return getRegion().longValue();
	}

};
