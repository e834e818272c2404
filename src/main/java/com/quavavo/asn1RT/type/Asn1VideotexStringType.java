package com.quavavo.asn1RT.type;

/***************************************************************************************
 * ASN.1 VideotexString object.
 * This class implements methods that are specific to the VideotexString type.
 ***************************************************************************************/
public class Asn1VideotexStringType extends Asn1UnknownMultiplierStringType {

	public Asn1VideotexStringType() {
		super();
	}

	public Asn1VideotexStringType(String value) {
		super(value);
	}

	public boolean equals(Object obj) {
		// String values are compared directly, and two instances that both hold null are equal.
		// Only another Asn1VideotexStringType can match.
		if (obj == null) {
			return (false);
		}
		else if (this == obj) {
			return (true);
		}
		else if (!(obj instanceof Asn1VideotexStringType)) {
			return (false);
		}
		else
			return ((this.stringValue() == null) ? (((Asn1VideotexStringType) obj).stringValue() == null) :
					(this.stringValue().equals(((Asn1VideotexStringType) obj).stringValue())));
	}

	/**
	 * Returns the type name of the object.
	 * 
	 * @return the type name.
	 */
	public String getTypeName() {
		return "VideotexString";
	}

	/**
	 * Returns the type tag number corresponding to the ASN.1. Meant to be overridden in inherited classes.
	 * 
	 * @return the type tag number.
	 */
	protected int __getUniversalTagNumber() {
		return 21;
	}

	/**
	 * Copies the value from a <code>Asn1VideotexStringType</code> type. <code>src</code> has to be a
	 * <code>Asn1VideotexStringType</code> type
	 * 
	 * @param src object to copy from.
	 */
	protected void __setTypeValue(Asn1Type src) {
		// A null source clears this value, and a source of another class is ignored.
		if (src == null) {
			resetType();
		}
		else if (src instanceof Asn1VideotexStringType) {
			setValue(((Asn1VideotexStringType) src).stringValue());
		}
	}
}
