/*
 * Holds an ASN.1 INTEGER value in one of two forms: a long, or a BigInteger when bigValue is
 * non-null. Each setter fills one form and clears the other, and every reader (equality, hashing,
 * printing, conversion) first checks bigValue to pick the live form. BER, PER, XER and JSON
 * encoding and decoding are handed to reader and writer objects that receive this instance. Named
 * numbers come from subclasses overriding __getNamedNumberSet and the identifier sets, which are
 * parallel arrays matched by index.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;

import java.math.BigInteger;

/**
 * This class is the API of the ASN.1 INTEGER type.
 */
public class Asn1IntegerType extends Asn1Type {

	// -- PRIVATE PART --
	
	// long representation in java.
	private long primitiveValue;
	// BigInteger (arbitrary precision) representation in java.
	private BigInteger bigValue;

	// -- CONSTRUCTOR PART --

	public Asn1IntegerType() {
		// Runs the full reset, so a new instance holds 0, or the subclass's default instance when
		// one exists.
		resetType();
	}

	public Asn1IntegerType(long value) {
		// Skips resetType, so no default instance is applied and the value is exactly the given
		// long.
		setValue(value);
	}

	// -- NON PUBLIC METHOD PART --
	
    /**
     * Gets the identifier matching the current value.
     *
     * @param isSet
     *            the set of caller's identifiers matching with identifiers of
     *            the namedNumberSet.
     * @return the matching identifier, or null if none matches.
     */
	protected String __getIdentifier(String[] isSet) {
		// Index i of this array pairs with isSet[i]; a big-form value is compared through
		// BigInteger.valueOf, so BigInteger 5 matches a named number 5.
		long[] namedNumberSet = __getNamedNumberSet();
		if (namedNumberSet != null) {
			for (int i = 0; i < namedNumberSet.length; i++) {
				if (((bigValue != null) && bigValue
						.equals(BigInteger.valueOf(namedNumberSet[i])))
						|| ((bigValue == null) && primitiveValue == namedNumberSet[i]))
					return isSet[i];
			}
		}
		// Reached when no named numbers are defined or none equals the current value.
		return null;
	}
	protected String[] __getIdentifierSet() {
		return null;
	}
	protected long[] __getNamedNumberSet() {
		return null;
	}
	protected int __getUniversalTagNumber() {
	        // Tag 2 is the ASN.1 universal tag number for INTEGER.
	        return 2;
	}

	protected String[] __getXerIdentifierSet() {
		return null;
	}
        protected String __getXerTag() {
                return "INTEGER";
        }
	
	protected boolean __isInRootValueSet() {
		return true;
	}
	protected boolean __isPerReverseOctets() {
		return false;
	}
	protected boolean __isValueOutOfRoot() {
	// Derived from the root-set check, so it is false unless a subclass narrows
	// __isInRootValueSet.
	return (! __isInRootValueSet());
}
	protected boolean __isXerEmptyElementEnabled() {
		return false;
	}
	protected boolean __isXerPositiveWithPlusSignEnabled() {
		return false;
	}
	protected boolean __isXerText() {
		return false;
	}
	protected boolean __isXerWhiteSpaceCollapse() {
		return false;
	}
	protected boolean __isXerWhiteSpaceReplace() {
		return false;
	}
	protected void __read(Asn1TypeBerReader reader, boolean isChoice,
	        boolean isIndefiniteParsing, long parentLength) throws Asn1Exception {
	    // BER decoding is delegated; the reader receives this instance along with the choice,
	    // indefinite-length and parent-length context.
	    reader.__decodeIntegerType(this, isChoice, isIndefiniteParsing, parentLength);
	}

	protected void __read(Asn1TypeJSONerReader reader) throws Asn1Exception {
		reader.__decodeIntegerType(this);
	}

	protected void __read(Asn1TypePerReader reader) throws Asn1Exception {
		reader.__decodeIntegerType(this);
	}

	protected void __read(Asn1TypeXerReader reader) throws Asn1Exception {
		reader.__decodeIntegerType(this);
	}

	protected void __readValue(Asn1TypeXerReader reader, String valueName)
			throws Asn1Exception {
		reader.__decodeIntegerValue(this, valueName);
	}

	protected void __setTypeValue(Asn1Type typeValue) {
		if (typeValue == null) {
			resetType();
		} else if (typeValue instanceof Asn1IntegerType) {
			Asn1IntegerType castTypeValue = (Asn1IntegerType) typeValue;
			// Copies the value in the source's own form: a big-form source stays BigInteger, and a
			// long-form source stays long. A null source resets this instance, and any other type
			// is ignored.
			if (castTypeValue.bigIntegerValue() == null)
				setValue(castTypeValue.longValue());
			else
				setValue(castTypeValue.bigIntegerValue());
		}
	}

	protected void __setValue(String identifier, String[] isSet)
			throws Asn1Exception {
		if (identifier == null || isSet == null)
			throw new IllegalArgumentException(
					"identifier and isSet must not be null.");
		// The first identifier equal to the argument wins; its number is taken from the same index
		// of __getNamedNumberSet. For example, with identifiers {"low","high"} and numbers {1,10},
		// "high" gives setValue(10).
		for (int i = 0; i < isSet.length; i++) {
			if (identifier.equals(isSet[i])) {
				setValue(__getNamedNumberSet()[i]);
				return;
			}
		}
		// Error code 56 signals that the identifier is absent from the set.
		throw new Asn1Exception(56,
				"invalid identifier (" + identifier + ") in type <"
						+ getClass().getName() + ">");
	}

	protected void __write(Asn1TypeBerWriter writer) throws Asn1Exception {
		// Untagged use encodes with this type's universal tag number and tag class value 1; the
		// overload below takes an explicit tag for tagged contexts.
		writer.__encodeIntegerType(this, __getUniversalTagNumber(), 1);
	}
	protected void __write(Asn1TypeBerWriter writer, int tagNumber,
			int tagClass) throws Asn1Exception {
		writer.__encodeIntegerType(this, tagNumber, tagClass);
	}
	
	protected void __write(Asn1TypeJSONerWriter writer) throws Asn1Exception {
		writer.__encodeIntegerType(this);
	}

	protected void __write(Asn1TypePerWriter writer) throws Asn1Exception {
		writer.__encodeIntegerType(this);
	}

	protected void __write(Asn1TypeXerWriter writer) throws Asn1Exception {
		writer.__encodeIntegerType(this);
	}

	protected String __writeValue(Asn1TypeXerWriter writer) {
		return writer.__encodeIntegerValue(this);
				
	}

	public BigInteger bigIntegerValue() {
		// Null means the value lives in the long form.
		return (bigValue);
	}

	public boolean equals(Object comparedType) {
		if (this == comparedType)
			return true;
		if (!(comparedType instanceof Asn1IntegerType))
			return false;
		// Equality is by value across forms, so a long 5 equals a BigInteger 5.
		return hasEqualValue((Asn1IntegerType) comparedType);
	}
	public BigInteger getBigIntegerLowerBound() {
		return null;
	}
	public BigInteger getBigIntegerUpperBound() {
		return null;
	}
	public String getIdentifier() {
		return __getIdentifier(__getIdentifierSet());
	}
	public long getLowerBound() {
		return -1;
	}

	/**
	 * A matching named-number identifier is preferred over digits. For example, with "high" naming
	 * 10, a value of 10 prints "high", while 11 prints "11".
	 */
	public String getPrintableValue() {
		String identifier = getIdentifier();
		if (identifier == null)
			if (bigValue == null)
				identifier = String.valueOf(primitiveValue);
			else
				identifier = bigValue.toString();
		return identifier;
	}

	public String getTypeName() {
		return "INTEGER";
	}

	public long getUpperBound() {
		return -1;
	}
	public boolean hasEqualValue(Asn1IntegerType comparedType) {
		if (comparedType == null)
			return false;
		if ((comparedType.bigIntegerValue() != null)
				&& (bigIntegerValue() != null))
			return (comparedType.bigIntegerValue().equals(bigIntegerValue()));
		if (comparedType.bigIntegerValue() != null)
			return (comparedType.bigIntegerValue().equals(BigInteger
					.valueOf(primitiveValue)));
		if (bigIntegerValue() != null)
			return (bigIntegerValue().equals(BigInteger.valueOf(comparedType
					.longValue())));
		return (primitiveValue == comparedType.longValue());
	}

	/**
	 * Hashes through BigInteger so that equal values in different forms hash alike, which keeps
	 * hashCode consistent with hasEqualValue.
	 */
	public int hashCode() {
		if (bigValue != null)
			return (bigValue.hashCode());
		else
			return (BigInteger.valueOf(primitiveValue).hashCode());
	}

	/**
	 * The big form is narrowed only when compareTo places it strictly inside the int limits;
	 * otherwise a ClassCastException is thrown. The long form is range-checked too, so 3000000000L
	 * throws instead of being truncated.
	 */
	public int intValue() {
		if (bigValue != null) {
			if ((bigValue.compareTo(BigInteger.valueOf(Integer.MIN_VALUE)) == 1)
					&& (bigValue.compareTo(BigInteger
							.valueOf(Integer.MAX_VALUE)) == -1))
				return (bigValue.intValue());
			else
				throw new ClassCastException(
						"Value may be outside the limits of a long, use BigInteger instead ("
								+ bigValue.toString() + ").");
		} else {
			if ((primitiveValue < Integer.MIN_VALUE)
					|| (primitiveValue > Integer.MAX_VALUE))
				throw new ClassCastException(
						"Value is outside the limits of an int, use long instead ("
								+ primitiveValue + ").");
			else
				return ((int) primitiveValue);
		}
	}
	public boolean isLowerBoundDefined() {
		return false;
	}
	public boolean isUpperBoundDefined() {
		return false;
	}

	/**
	 * The long form is returned directly; the big form is converted only when strictly inside the
	 * long limits, and otherwise a ClassCastException is thrown.
	 */
	public long longValue() {
		if (bigValue != null) {
			if ((bigValue.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) == 1)
					&& (bigValue.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) == -1))
				return (bigValue.longValue());
			else
				throw new ClassCastException(
						"Value may be outside the limits of a long, use BigInteger instead ("
								+ bigValue.toString() + ").");
		} else
			return (primitiveValue);
	}

	/**
	 * The order matters: common state is reset first, then the value is set to 0, and finally a
	 * default instance, if any, overwrites that 0 via __setTypeValue.
	 */
	public void resetType() {
		__resetCommons();
		setValue(0);
		if (__getDefaultInstance() != null)
			this.__setTypeValue(__getDefaultInstance());
	}

	public void setValue(long value) {
		// Clearing bigValue makes the long form authoritative for every reader.
		this.primitiveValue = value;
		this.bigValue = null;
	}

	/**
	 * Named-number lookup needs an identifier set; types that define none fail with error code 56.
	 */
	public void setValue(String identifier) throws Asn1Exception {
		if (identifier == null)
			throw new IllegalArgumentException(
					"identifier should not be null.");
		if (__getIdentifierSet() == null)
			throw new Asn1Exception(
					56,
					"no named numbers defined in type <" + getClass().getName()
							+ ">");
		__setValue(identifier, __getIdentifierSet());
	}

        public void setValue(BigInteger value) {
		// Passing null leaves both forms empty, so the value then reads as the long 0.
		this.primitiveValue = 0;
		this.bigValue = value;
	}

	public void validate() throws Asn1ValidationException {
		// Error 27 is raised only when the constraint is not extensible and the value is outside
		// the root set; with the defaults above (__isInRootValueSet true), this never throws.
		if (!(__isPerConstraintExtensible() || __isInRootValueSet())) {
			if (bigValue != null)
				throw new Asn1ValidationException(
						27, "'"
								+ bigValue + "'"
								+ " is not authorized in type <"
								+ getClass().getName() + ">");
			else
				throw new Asn1ValidationException(
						27, "'"
								+ primitiveValue + "'"
								+ " is not authorized in type <"
								+ getClass().getName() + ">");
		}
	}
}
