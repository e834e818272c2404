package com.quavavo.asn1RT.type;

import java.io.UnsupportedEncodingException;

/***************************************************************************************
 * ASN.1 UniversalString type. This class implements methods that are specific to the UniversalString type.
 ***************************************************************************************/
public class Asn1UniversalStringType extends Asn1KnownMultiplierStringType {

	public Asn1UniversalStringType() {
		super();
	}

	public Asn1UniversalStringType(String value) {
		super(value);
	}

	public byte[] byteArrayValue() throws UnsupportedEncodingException {
		// Each UTF-16 code unit is padded on the left with two zero bytes, so "A" (00 41) becomes
		// 00 00 00 41. A null string value gives null.
		byte[] bytes = super.byteArrayValue("UTF-16BE");
		if (bytes == null) {
			return (null);
		}
		// widens each two-byte UTF-16BE character to four bytes
		byte[] b = new byte[bytes.length * 2];
		for (int i = 0; i < bytes.length; i += 2) {
			b[i * 2 + 0] = 0;
			b[i * 2 + 1] = 0;
			b[i * 2 + 2] = bytes[i + 0];
			b[i * 2 + 3] = bytes[i + 1];
		}
		return (b);
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return (true);
		if (!(obj instanceof Asn1UniversalStringType))
			return (false);
		else
			return (hasEqualValue((Asn1UniversalStringType) obj));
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
		return "UniversalString";
	}

	public void setValue(byte[] bytes) throws UnsupportedEncodingException {
		if (bytes == null) {
			setValue((String) null);
			return;
		}
		// keeps the two low bytes of each four-byte character
		byte[] b = new byte[bytes.length / 2];
		for (int i = 0; i < bytes.length / 2; i += 2) {
			b[i + 0] = bytes[i * 2 + 2];
			b[i + 1] = bytes[i * 2 + 3];
		}
		super.setValue(b, "UTF-16BE");
	}

	/**
	 * Returns the type tag number corresponding to the ASN.1. Meant to be overridden in inherited classes.
	 * 
	 * @return the type tag number.
	 */
	protected int __getUniversalTagNumber() {
		return 28;
	}

	/**
	 * Copies the value from a <code>Asn1Type</code> type. <code>src</code> has to be a
	 * <code>Asn1UniversalStringType</code> type
	 * 
	 * @param src object to copy from.
	 */
	protected void __setTypeValue(Asn1Type src) {
		// A null source clears this value, and a source of another class is ignored.
		if (src == null) {
			resetType();
		}
		else if (src instanceof Asn1UniversalStringType) {
			setValue(((Asn1UniversalStringType) src).stringValue());
		}
	}

	/**
	 * Returns the number of bits per character for an aligned variable string. Meant to be overridden in inherited
	 * classes.
	 * 
	 * @return the number of bits per character.
	 */
	protected int __getBaseAlphabetAlignedNbBitPerChar() {
		// PER treats the alphabet as the full range 0 to 0xFFFFFFFF, using 32 bits per character
		// both aligned and unaligned.
		return 32;
	}

	/**
	 * Returns the lower bound of the base alphabet of characters. Meant to be overridden in inherited classes.
	 * 
	 * @return the hint for the base alphabet.
	 */
	protected long __getBaseAlphabetLowerBound() {
		return 0;
	}

	/**
	 * Returns the number of bits per character for an unaligned variable string. Meant to be overridden in inherited
	 * classes.
	 * 
	 * @return the number of bits per character.
	 */
	protected int __getBaseAlphabetUnalignedNbBitPerChar() {
		return 32;
	}

	/**
	 * Returns the upper bound of the base alphabet of characters. Meant to be overridden in inherited classes.
	 * 
	 * @return the hint for the base alphabet.
	 */
	protected long __getBaseAlphabetUpperBound() {
		return 0xFFFFFFFFL;
	}

}
