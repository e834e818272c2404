/*
 * NumericString: a known-multiplier string whose base alphabet is the space and the ten digits,
 * using 4 bits per character in both aligned and unaligned PER. The bounds 32 and 57 are the
 * character codes of the space and '9'.
 */
package com.quavavo.asn1RT.type;

/**
 * This class is the API of the ASN.1 NumericString type.
 */
public class Asn1NumericStringType extends Asn1KnownMultiplierStringType {

	public Asn1NumericStringType() {
	}

	public Asn1NumericStringType(String value) {
		super(value);
	}
	protected String __getBaseAlphabet() {
		return " 0123456789";
	}
	protected int __getBaseAlphabetAlignedNbBitPerChar() {
		return 4;
	}
	protected long __getBaseAlphabetLowerBound() {
		return 32;
	}
	protected int __getBaseAlphabetUnalignedNbBitPerChar() {
		return 4;
	}
        protected long __getBaseAlphabetUpperBound() {
		return 57;
	}
	protected int __getUniversalTagNumber() {
	        return 18;
	}
        protected boolean __isAlphabetConstraintResetable() {
            return false;
        }

	/**
	 * Copies only from another NumericString; a null source resets, and other types are ignored.
	 */
	protected void __setTypeValue(Asn1Type typeValue) {
		if (typeValue == null) {
			resetType();
		} else if (typeValue instanceof Asn1NumericStringType) {
			setValue(((Asn1NumericStringType) typeValue).stringValue());
		}
	}
	/**
	 * Equality requires the same string type, then defers to the inherited value comparison.
	 */
	public boolean equals(Object typeValue) {
		if (this == typeValue)
			return true;
		if (!(typeValue instanceof Asn1NumericStringType))
			return false;
		return hasEqualValue((Asn1NumericStringType) typeValue);
	}
	public String getTypeName() {
		return "NumericString";
	}
}
