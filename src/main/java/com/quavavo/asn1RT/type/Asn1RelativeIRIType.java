/*
 * RELATIVE-OID-IRI value kept as UTF-8 text under universal tag 36; copying and cloning pass the
 * value through stringValue().
 */
package com.quavavo.asn1RT.type;

public class Asn1RelativeIRIType extends Asn1UTF8StringType {

	public Asn1RelativeIRIType() {
		super();
	}
	
	public Asn1RelativeIRIType(String aValue) {
		super(aValue);
	}

	@Override
	protected int __getUniversalTagNumber() { return 36; }
	
	@Override
	protected String __getXerTag() {
		return "RELATIVE_OID_IRI";
	}
	
	/**
	 * Null resets the value; a non-null argument of another class is ignored, leaving the value
	 * unchanged.
	 */
	@Override	
	protected void __setTypeValue(Asn1Type aType) {
		if (aType == null) {
			resetType();
		} else {
			if (aType instanceof Asn1RelativeIRIType){
				Asn1RelativeIRIType lRelativeIRI = (Asn1RelativeIRIType) aType;
				setValue(lRelativeIRI.stringValue());
			}
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		Asn1RelativeIRIType lClonedAsn1RelativeIRIType = (Asn1RelativeIRIType)super.clone();
		lClonedAsn1RelativeIRIType.setValue(this.stringValue());
		return lClonedAsn1RelativeIRIType;
	}

	@Override
	public String getTypeName() {
		return "RELATIVE-OID-IRI";
	}

}
