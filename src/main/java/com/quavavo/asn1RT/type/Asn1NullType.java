/*
 * Represents the ASN.1 NULL type, which carries no value. Decoding and encoding in each format are
 * delegated to the reader or writer. Any two NULL instances compare equal, and the constant hash
 * code keeps hashing consistent with that equality.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

/**
 * This class is the API of ASN.1 NULL type.
 */
public class Asn1NullType extends Asn1Type {

	// -- CONSTRUCTOR PART --

	public Asn1NullType() {
	}

	// -- NON PUBLIC METHOD PART --

	protected int __getUniversalTagNumber() {
	        // Tag 5 is the ASN.1 universal tag number for NULL.
	        return 5;
	}
	protected String __getXerTag() {
	        return "NULL";
	}
	protected void __read(Asn1TypeBerReader reader, boolean isChoice,
	        boolean isIndefiniteParsing, long parentLength) throws Asn1Exception {
	    reader.__decodeNullType(this, isChoice, isIndefiniteParsing, parentLength);
	}
	protected void __read(Asn1TypeJSONerReader reader) throws Asn1Exception {
		reader.__decodeNullType(this);
	}
	protected void __read(Asn1TypePerReader reader) {
		reader.__decodeNullType(this);
	}
	protected void __read(Asn1TypeXerReader reader) throws Asn1Exception {
		reader.__decodeNullType(this);
	}
	protected void __readValue(Asn1TypeXerReader reader, String valueName)
			throws Asn1Exception {
		reader.__decodeNullValue(this, valueName);
	}
	/**
	 * There is no state to copy, so a default or source value changes nothing.
	 */
	protected void __setTypeValue(Asn1Type typeValue) {
	}
	protected void __write(Asn1TypeBerWriter writer) throws Asn1Exception {
		// Untagged use encodes with the universal tag number and tag class value 1; the overload
		// below takes an explicit tag.
		writer.__encodeNullType(this, __getUniversalTagNumber(), 1);
	}
	protected void __write(Asn1TypeBerWriter writer, int tagNumber, int tagClass)
			throws Asn1Exception {
		writer.__encodeNullType(this, tagNumber, tagClass);
	}
	
	protected void __write(Asn1TypeJSONerWriter writer) throws Asn1Exception {
		writer.__encodeNullType(this);
	}
	protected void __write(Asn1TypePerWriter writer) {
		writer.__encodeNullType(this);
	}

	protected void __write(Asn1TypeXerWriter writer) throws Asn1Exception {
		writer.__encodeNullType(this);
	}

	protected String __writeValue(Asn1TypeXerWriter writer) {
		return (writer.__encodeNullValue(this));
	}
	public boolean equals(Object comparedValue) {
		if (this == comparedValue)
			return true;
		if (!(comparedValue instanceof Asn1NullType))
			return false;
		return (hasEqualValue((Asn1NullType) comparedValue));
	}
	public String getPrintableValue() {
		return "NULL";
	}
	public String getTypeName() {
		return "NULL";
	}
	public boolean hasEqualValue(Asn1NullType comparedValue) {
		// Every non-null NULL instance is equal, since there is no content to compare.
		return (comparedValue != null);
	}
	public int hashCode() {
		// The constant hash matches hasEqualValue, which treats all instances as equal.
		return(1);
	}
        /**
         * No-op, because a NULL has nothing to set.
         */
        public void setValue() {
        }
}
