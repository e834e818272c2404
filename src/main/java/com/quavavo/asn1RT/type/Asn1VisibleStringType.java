package com.quavavo.asn1RT.type;

/***************************************************************************************
 * ASN.1 VisibleString type.
 * This class implements methods that are specific to the VisibleString type.
 ***************************************************************************************/
public class Asn1VisibleStringType extends Asn1KnownMultiplierStringType {

	public Asn1VisibleStringType() {
		super();
	}

	public Asn1VisibleStringType(String value) {
		super(value);
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return (true); // gain of time
		// An Asn1ISO646StringType with the same value also counts as equal. Asn1UTCTimeType
		// overrides this and accepts only its own class.
		if (!(obj instanceof Asn1VisibleStringType) && !(obj instanceof Asn1ISO646StringType))
			return (false);
		else
			return (this.hasEqualValue((Asn1StringType) obj));

	}

	/**
	 * Returns the type name of the object.
	 * 
	 * @return the type name.
	 */
	public String getTypeName() {
		return "VisibleString";
	}

	/**
	 * Returns the type tag number corresponding to the ASN.1. Meant to be overridden in inherited classes.
	 * 
	 * @return the type tag number.
	 */
	protected int __getUniversalTagNumber() {
		return 26;
	}

	/**
	 * Copies the value from a <code>Asn1Type</code> type. <code>src</code> has to be a
	 * <code>Asn1VisibleStringType</code> type
	 * 
	 * @param src object to copy from.
	 */
	protected void __setTypeValue(Asn1Type src) {
		// A null source clears this value, and a source of another class is ignored.
		if (src == null) {
			resetType();
		}
		else if (src instanceof Asn1VisibleStringType) {
			setValue(((Asn1VisibleStringType) src).stringValue());
		}
	}

	/**
	 * Returns the number of bits per character for an aligned variable string. Meant to be overridden in inherited
	 * classes.
	 * 
	 * @return the number of bits per character.
	 */
	protected int __getBaseAlphabetAlignedNbBitPerChar() {
		// The alphabet spans 32 to 126, which is 95 characters, so 7 bits suffice unaligned. The
		// aligned width is 8 bits.
		return 8;
	}

	/**
	 * Returns the lower bound of the base alphabet of characters. Meant to be overridden in inherited classes.
	 * 
	 * @return the hint for the base alphabet.
	 */
	protected long __getBaseAlphabetLowerBound() {
		return 32;
	}

	/**
	 * Returns the number of bits per character for an unaligned variable string. Meant to be overridden in inherited
	 * classes.
	 * 
	 * @return the number of bits per character.
	 */
	protected int __getBaseAlphabetUnalignedNbBitPerChar() {
		return 7;
	}

	/**
	 * Returns the upper bound of the base alphabet of characters. Meant to be overridden in inherited classes.
	 * 
	 * @return the hint for the base alphabet.
	 */
	protected long __getBaseAlphabetUpperBound() {
		return 126;
	}

}
