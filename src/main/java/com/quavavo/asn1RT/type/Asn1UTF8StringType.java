package com.quavavo.asn1RT.type;

import java.io.UnsupportedEncodingException;

/***************************************************************************************
 * ASN.1 UTF8String type. This class implements methods that are specific to the UTF8String type.
 ***************************************************************************************/
public class Asn1UTF8StringType extends Asn1UnknownMultiplierStringType {

	public Asn1UTF8StringType() {
		super();
	}

	public Asn1UTF8StringType(String value) {
		super(value);
	}

	public byte[] byteArrayValue() throws UnsupportedEncodingException {
		// Encodes the string value as UTF-8 bytes.
		return super.byteArrayValue("UTF-8");
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return (true);
		// Only another Asn1UTF8StringType can be equal; other string types holding the same text
		// are not.
		if (!(obj instanceof Asn1UTF8StringType))
			return (false);
		else
			return (hasEqualValue((Asn1UTF8StringType) obj));
	}

	public String getPrintableValue() {
		return __getCharsDefnPrintableValue(true);
	}

	/**
	 * Returns the type name of the object.
	 * 
	 * @return the type name.
	 */
	public String getTypeName() {
		return "UTF8String";
	}

	public void setValue(byte[] value) throws UnsupportedEncodingException {
		// Decodes the bytes as UTF-8 into the string value.
		super.setValue(value, "UTF-8");
	}

	/**
	 * Returns the type tag number corresponding to the ASN.1. Meant to be overridden in inherited classes.
	 * 
	 * @return the type tag number.
	 */
	protected int __getUniversalTagNumber() {
		return 12;
	}

	/**
	 * Returns the list of namespaces excepted by the reference namespace restriction.
	 * 
	 * @return the list of namespaces excepted.
	 */
	protected String[] __getXerAnyElementNamespaceRestrictionExcept() {
		return null;
	}

	/**
	 * Returns the list of namespaces from the reference namespace restriction.
	 * 
	 * @return the list of namespaces from.
	 */
	protected String[] __getXerAnyElementNamespaceRestrictionFrom() {
		return null;
	}

	/**
	 * Returns <code>true</code> if the reference namespace restriction except is absent, <code>false</code>
	 * otherwise.
	 * 
	 * @return a <code>boolean</code>.
	 */
	protected boolean __isXerAnyElementNamespaceRestrictionExceptAbsent() {
		return false;
	}

	/**
	 * Returns <code>true</code> if the reference namespace restriction from is absent, <code>false</code>
	 * otherwise.
	 * 
	 * @return a <code>boolean</code>.
	 */
	protected boolean __isXerAnyElementNamespaceRestrictionFromAbsent() {
		return false;
	}

	/**
	 * Copies the value from a <code>Asn1Type</code> type. <code>src</code> has to be a
	 * <code>Asn1UTF8StringType</code> type
	 * 
	 * @param src object to copy from.
	 */
	protected void __setTypeValue(Asn1Type src) {
		// A null source clears this value, and a source of another class is ignored.
		if (src == null) {
			resetType();
		}
		else if (src instanceof Asn1UTF8StringType) {
			setValue(((Asn1UTF8StringType) src).stringValue());
		}
	}
}
