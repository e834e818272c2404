/*
 * Holds an ASN.1 REAL either as a double or as a decimal mantissa and exponent. The value lives in
 * three sequence components (mantissa, base, exponent) plus the textValue and numericValue fields.
 * Base 2 marks the binary form: setValue(double) keeps the number in numericValue and zeroes
 * mantissa and exponent, and doubleValue() returns that stored number while the mantissa stays 0.
 * Base 10 marks the decimal form: setValue(String) canonicalizes the text into an integer mantissa
 * and a power-of-ten exponent, and stringValue() returns that text. Encoding and decoding are
 * handed to the BER, PER, XER and JSON reader and writer objects.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;

public class Asn1RealType extends Asn1SequenceType {

	/**
	 * Text last given to setValue(String). It holds the canonical "fractionEexponent" form for
	 * decimals and the input as given for zero and special values, with both negative-zero
	 * spellings stored as "-0". It is null after setValue(double) or resetType().
	 */
	private String textValue;
	/**
	 * Binary value, read back only while base is 2 and mantissa is 0; in other cases doubleValue()
	 * overwrites it with the computed product.
	 */
	private double numericValue;


	public static class _exponent extends Asn1IntegerType {

		public _exponent() { super(0L); }

		public _exponent(long aExponent) { super(aExponent); }

		@Override
		public String getReferenceTypeName() { return super.getTypeName(); }

		@Override
		public String getTypeName() {
			return "exponent";
		}

		public void setValue(Asn1IntegerType aExponent) {
			super.__setTypeValue(aExponent);
		}

	}

	/**
	 * Base component at index 1, default 2. Its root value set is only 2 and 10, while its fixed,
	 * non-extensible PER range is 2..10, so a base such as 5 fits the range but falls outside the
	 * root set.
	 */
	public static class _base extends Asn1IntegerType {

		public _base() { super(2L); }

		public _base(long aBase) { super(aBase); }

		@Override
		protected boolean __isInRootValueSet() { 
			long lBaseValue = longValue();
			return (lBaseValue==2 || lBaseValue==10);
		}

		@Override
		protected boolean __isPerConstraintExtensible() { return false; }

		@Override
		public long getLowerBound() { return 2L; }

		@Override
		public String getReferenceTypeName() { return super.getTypeName(); }

		@Override
		public String getTypeName() { return "base"; }

		@Override
		public long getUpperBound() { return 10L; }

		@Override
		public boolean isLowerBoundDefined() { return true; }

		@Override
		public boolean isUpperBoundDefined() { return true; }

		public void setValue(Asn1IntegerType aBase) {
			super.__setTypeValue(aBase);
		}

	}

	public static class _mantissa extends Asn1IntegerType {

		public _mantissa() {
			super(0L);
		}

		public _mantissa(long aMantissa) {
			super(aMantissa);
		}

		@Override
		public String getPrintableValue() {
			// A zero mantissa, the state the binary form keeps, prints as null.
			if (longValue() == 0L) return null;
			else return super.getPrintableValue();
		}

		@Override
		public String getReferenceTypeName() { return super.getTypeName(); }

		@Override
		public String getTypeName() {
			return "mantissa";
		}

		public void setValue(Asn1IntegerType aMantissa) {
			super.__setTypeValue(aMantissa);
		}

	}


	/**
	 * Reserves the three component slots; the value constructors skip this and let setValue create
	 * components on demand through base(), mantissa() and exponent().
	 */
	public Asn1RealType() {
		super();
		__initialize();
	}

	public Asn1RealType(double aValue) {
		super();
		setValue(aValue);
	}
	
	public Asn1RealType(String aValue) {
		super();
		setValue(aValue);
	}
	
  /**
   * Creates the component without marking it defined, unlike mantissa().
   */
  private Asn1Type mantissaComponent() {
    Asn1Type lMantissa = getAsn1Type(0);
    if (lMantissa == null) {lMantissa = new _mantissa(); __setComponentTypeInstance(0, lMantissa);	}
    return lMantissa;
  }

  private Asn1Type baseComponent() {
    Asn1Type lBase = getAsn1Type(1);
    if (lBase == null) {lBase = new _base(); __setComponentTypeInstance(1, lBase);	}
    return lBase;
  }

  private Asn1Type exponentComponent() {
    Asn1Type lExponent = getAsn1Type(2);
    if (lExponent == null) {lExponent = new _exponent(); __setComponentTypeInstance(2, lExponent);	}
    return lExponent;
  }
		
	/**
	 * Rewrites decimal text as an integer fraction and a base-10 exponent and returns
	 * "fractionEexponent"; when aUpdateSubTypes is true it also stores them in base, mantissa and
	 * exponent. Example "1.50e+2": spaces and '+' are dropped and 'e' becomes 'E', giving
	 * "1.50E2". The part before E parses to 1.5 and the exponent is 2. Removing the point from
	 * "1.5" lowers the exponent by one, so the result is "15E1".
	 */
	protected String __canonicalizeRealValue(String aSource, boolean aUpdateSubTypes) {
	
		StringBuilder lCanonicalFractionSB = new StringBuilder(aSource.length());

		for (int i=0; i<aSource.length(); i++) {
			if (aSource.charAt(i) == 'e') {
				lCanonicalFractionSB.append('E');
			} else {
				if (Character.isSpaceChar(aSource.charAt(i))==false && (aSource.charAt(i)!='+')) {
					lCanonicalFractionSB.append(aSource.charAt(i));
				}
			}
		}

		// A trailing "E0" adds nothing, so it is removed along with any point it leaves bare, e.g.
		// "2.5E0" becomes "2.5".
		if ((lCanonicalFractionSB.charAt(lCanonicalFractionSB.length()-1)=='0') && (lCanonicalFractionSB.charAt(lCanonicalFractionSB.length()-2)=='E')) {
			lCanonicalFractionSB.deleteCharAt(lCanonicalFractionSB.length()-1);
			lCanonicalFractionSB.deleteCharAt(lCanonicalFractionSB.length()-1);
			if (lCanonicalFractionSB.charAt(lCanonicalFractionSB.length()-1)=='.') lCanonicalFractionSB.deleteCharAt(lCanonicalFractionSB.length()-1);
		}

		long lCanonicalExponent = 0;
		int lExponentIndex = lCanonicalFractionSB.indexOf("E");
		if (lExponentIndex !=-1) {
			final double lNumericValue = Double.parseDouble(lCanonicalFractionSB.substring(0, lExponentIndex));
			lCanonicalExponent = Long.parseLong(lCanonicalFractionSB.substring(lExponentIndex+1));
			lCanonicalFractionSB = new StringBuilder(String.valueOf(lNumericValue));
			// String.valueOf(double) switches to scientific notation for tiny or large magnitudes,
			// so its exponent is added in: "0.0001E3" becomes "1.0" with exponent 3 + (-4) = -1.
			lExponentIndex = lCanonicalFractionSB.indexOf("E");
			if (lExponentIndex != -1) {
				lCanonicalExponent = lCanonicalExponent + Long.parseLong(lCanonicalFractionSB.substring(lExponentIndex+1));
				lCanonicalFractionSB = new StringBuilder(lCanonicalFractionSB.substring(0, lExponentIndex));
			}
		}

		int lFloatingPointIndex = lCanonicalFractionSB.indexOf(".");
		if (lFloatingPointIndex !=-1) {
			while (lCanonicalFractionSB.charAt(lCanonicalFractionSB.length()-1)=='0'){
				lCanonicalFractionSB.deleteCharAt(lCanonicalFractionSB.length()-1);
			}
			// Each digit after the point lowers the exponent by one before the point is deleted,
			// e.g. "0.05" gives "005" and exponent -2, then "5". A point left last after trimming
			// zeros, as in "3." from "3.0", is just dropped.
			if (lFloatingPointIndex != (lCanonicalFractionSB.length()-1)) {
				lCanonicalExponent = lCanonicalExponent - (lCanonicalFractionSB.length()-1-lFloatingPointIndex);
				lCanonicalFractionSB.deleteCharAt(lFloatingPointIndex);
				while (lCanonicalFractionSB.charAt(0)=='0'){
					lCanonicalFractionSB.deleteCharAt(0);
				}
				// For negatives the zeros follow the sign, so "-0.5" becomes "-05" and then "-5".
				while ((lCanonicalFractionSB.charAt(0)=='-')&&(lCanonicalFractionSB.charAt(1)=='0')) {
					lCanonicalFractionSB.deleteCharAt(1);
				}
			} else {
				lCanonicalFractionSB.deleteCharAt(lFloatingPointIndex);
			}
		}

		// Trailing zeros of the integer fraction move into the exponent, one each, so "1200" gives
		// "12E2"; a one-character fraction is kept whole.
		if (lCanonicalFractionSB.length() > 1) {
			while (lCanonicalFractionSB.charAt(lCanonicalFractionSB.length()-1)=='0'){
				lCanonicalFractionSB.deleteCharAt(lCanonicalFractionSB.length()-1);
				lCanonicalExponent++;
			}
		}

		String lCanonicalFraction = lCanonicalFractionSB.toString();

		// Base becomes 10 first; if Long.parseLong throws on the fraction, the exception is
		// swallowed and mantissa and exponent keep their earlier values.
		if (aUpdateSubTypes) {
			base().setValue(10L);
			try {
				mantissa().setValue(Long.parseLong(lCanonicalFraction));
				exponent().setValue(lCanonicalExponent);
			} catch (Exception e) { }
		}

		return lCanonicalFraction+"E"+lCanonicalExponent;
	}
	
	@Override
	protected int __getUniversalTagNumber() { return 9; }

	@Override
	protected String __getXerTag() {
		return "REAL";
	}

	@Override
	protected void __initialize() {
		__initializeComponents(3);
	}

	/**
	 * Indexes 0, 1 and 2 map to mantissa, base and exponent, each created on first use; any other
	 * index yields null.
	 */
	@Override
	protected Asn1Type __instantiateTypeByIndex(int aIndex) {
		switch(aIndex) {
			case 0: return mantissaComponent();
			case 1: return baseComponent();
			case 2: return exponentComponent();
		}
		return null;
	}

	protected boolean __isXerDecimal() { return false; }

	protected boolean __isXerPositiveWithPlusSignEnabled() { return false; }

	protected boolean __isXerSpecialAsText() { return false; }

	protected boolean __isXerZeroWithPlusSignEnabled() { return false; }

	@Override
	protected void __read(Asn1TypeBerReader aBerReader, boolean aTagCheckEnabled, boolean aHasConstructedForm, long aExpectedEndIndex)
			throws Asn1Exception {
		aBerReader.__decodeRealType(this, aTagCheckEnabled, aHasConstructedForm, aExpectedEndIndex);
	}

	@Override
	protected void __read(Asn1TypeJSONerReader aReader) throws Asn1Exception {
		aReader.__decodeRealType(this);
	}

	@Override
	protected void __read(Asn1TypePerReader aPerReader) throws Asn1Exception {
		aPerReader.__decodeRealType(this);
	}

	@Override
	protected void __read(Asn1TypeXerReader aReader) throws Asn1Exception {
		aReader.__decodeRealType(this);
	}

	@Override
	protected void __readValue(Asn1TypeXerReader aReader, String aContent) throws Asn1Exception {
		aReader.__decodeRealValue(this, aContent);
	}

	/**
	 * Null resets the value. Otherwise each defined component is copied across, and the value is
	 * then applied again through setValue so that textValue and numericValue follow the source.
	 */
	@Override
	protected void __setConstructedTypeValue(Asn1ConstructedType aType) {

		if (aType == null) {
			resetType();
		} else {
			Asn1RealType lRealType = (Asn1RealType) aType;

			for (int i=0; i<lRealType.length(); i++) {
				if (lRealType.__isComponentDefined(i)) {
					__instantiateTypeByIndex(i);
					Asn1Type lComponent = lRealType.__getDefinedComponentTypeInstance(i);
					getAsn1Type(i).__setTypeValue(lComponent);
					__setComponentIsDefined(i);
				}
			}

			// The source's base picks the path: base 2 goes through doubleValue(), which sets
			// mantissa and exponent back to 0, and any other base is canonicalized again from
			// stringValue().
			if (lRealType.base().intValue() == 2) {
				setValue(lRealType.doubleValue());
			} else {
				setValue(lRealType.stringValue());
			}
		}
	}

	@Override
	protected void __write(Asn1TypeBerWriter aBerWriter) throws Asn1Exception {
		aBerWriter.__encodeRealType(this, __getUniversalTagNumber(), 1);
	}

	@Override
	protected void __write(Asn1TypeBerWriter aBerWriter, int aTagNumber, int aTagClass) throws Asn1Exception {
		aBerWriter.__encodeRealType(this, aTagNumber, aTagClass);
	}

	@Override
	protected void __write(Asn1TypeJSONerWriter aWriter) throws Asn1Exception {
		aWriter.__encodeRealType(this);
	}

	@Override
	protected void __write(Asn1TypePerWriter aPerWriter) throws Asn1Exception {
		aPerWriter.__encodeRealType(this);
	}

	@Override
	protected void __write(Asn1TypeXerWriter aXerWriter) throws Asn1Exception {
		aXerWriter.__encodeRealType(this);
	}

	@Override
	protected String __writeValue(Asn1TypeXerWriter aXerWriter) throws Asn1Exception {
		return aXerWriter.__encodeRealValue(this);
	}

	/**
	 * Creating the base here also marks it defined, so a fresh instance reads as base 2.
	 */
	public _base base() {
		if (getAsn1Type(1) == null) {
			__setComponentIsDefined(1);
			__setComponentTypeInstance(1, new _base());
		}
		return (_base) getAsn1Type(1);
	}

	/**
	 * Returns mantissa * base^exponent, except in the binary form with mantissa 0, where the
	 * stored numericValue is returned. For example, mantissa 15, base 10 and exponent 1 give
	 * 150.0, and after setValue(2.5) the result is 2.5.
	 */
	public double doubleValue() {
		if (base().intValue() != 2 || mantissa().longValue()!=0) {
			numericValue = mantissa().longValue() * Math.pow((double)base().intValue(), exponent().longValue());
		}
		return numericValue;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Asn1RealType)) return false;
		return hasEqualValue((Asn1RealType)obj);
	}

	public _exponent exponent() {
		if (getAsn1Type(2) == null) {
			__setComponentIsDefined(2);
			__setComponentTypeInstance(2, new _exponent());
		}
		return (_exponent) getAsn1Type(2);
	}

	public int getBase() {
		return base().intValue();
	}

	public long getExponent() {
		return exponent().longValue();
	}

  /**
   * Both bounds are infinite and reported as not defined, so validate() applies no range check
   * here.
   */
  public double getLowerBound() {
  	return Double.NEGATIVE_INFINITY;
  }

	public long getMantissa() {
		return mantissa().longValue();
	}

	/**
	 * Base 10 prints the decimal text; otherwise the double is printed, with infinities and NaN
	 * written as ASN.1 value names.
	 */
	@Override
	public String getPrintableValue() {
		if (base().intValue() == 10) return stringValue();
		double lDoubleValue = doubleValue();
		if (lDoubleValue == Double.NEGATIVE_INFINITY) return "NEGATIVE-INFINITY";
		else if (lDoubleValue == Double.POSITIVE_INFINITY) return "POSITIVE-INFINITY";
		else if (Double.isNaN(lDoubleValue)) return "NOT-A-NUMBER";
		else {
			return Double.toString(lDoubleValue);
		}
	}

	@Override
	public String getPrintableValue(String arg0, String arg1) {
    return getPrintableValue();
  }

	@Override
	public String getReferenceTypeName() { return super.getTypeName(); }

	@Override
	public String getTypeName() {
		return "REAL";
	}

  public double getUpperBound() {
  	return Double.POSITIVE_INFINITY;
  }

	public boolean hasEqualValue(Asn1RealType aType) {
		if (aType == null)
			return false;
		// Two stored texts are compared through stringValue() as text, not numerically; a stored
		// text and a double are compared as doubles.
		if (this.textValue!=null && aType.textValue!=null) {
			return stringValue().equals(aType.stringValue());
		}
		return this.doubleValue()==aType.doubleValue();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Hashes doubleValue(), as equal texts and a text equal to a double have the same double.
		// Mirrors Double.hashCode.
		final long temp = Double.doubleToLongBits(doubleValue());
		return (int) (temp ^ (temp >>> 32));
	}

  public boolean isLowerBoundDefined() {
    return false;
  }

  public boolean isUpperBoundDefined() {
    return false;
  }

	public _mantissa mantissa() {
		if (getAsn1Type(0) == null) {
			__setComponentIsDefined(0);
			__setComponentTypeInstance(0, new _mantissa());
		}
		return (_mantissa) getAsn1Type(0);
	}

	/**
	 * Restores binary zero first, so a default instance, when set, overrides it.
	 */
	@Override
	public void resetType() {
		__resetCommons();
		numericValue = 0;
		textValue = null;
		base().setValue(2L);
		mantissa().setValue(0L);
		exponent().setValue(0L);

		// set default instance (Value) if defined
		if (__getDefaultInstance() != null) {
			__setTypeValue(__getDefaultInstance());
		}
	}

	public void setBase(int aBase) {
		base().setValue(aBase);
	}

	public void setExponent(long aExponent) {
		exponent().setValue(aExponent);
	}

	public void setMantissa(long aMantissa) {
		mantissa().setValue(aMantissa);
	}

	/**
	 * Clears any stored text and resets mantissa and exponent to 0, so doubleValue() returns this
	 * value.
	 */
	public void setValue(double aValue) {
		numericValue = aValue;
		textValue = null;
		base().setValue(2L);
		mantissa().setValue(0L);
		exponent().setValue(0L);
	}

	public void setValue(Asn1RealType aType) {
		__setConstructedTypeValue(aType);
	}

	/**
	 * Null is treated as "0.0". Zero, infinities and NaN stay in base 2 with numericValue set
	 * directly. Any other text is canonicalized and switches the value to base 10, e.g. "1.5" is
	 * stored as "15E-1".
	 */
	public void setValue(String aValue) {
		if (aValue==null) textValue = "0.0";
		else  			  textValue = aValue;
		if (textValue.equals("0.0") || textValue.equals("0")
				|| textValue.equals("+0") || textValue.equals("+0.0")) {
			numericValue = 0;
			base().setValue(2L);
		} else if (textValue.equals("-0") || textValue.equals("-0.0")) {
			numericValue = 0;
			textValue="-0";
			base().setValue(2L);
		} else if (textValue.equals("Infinity")) {
			numericValue = Double.POSITIVE_INFINITY;
			base().setValue(2L);
		} else if (textValue.equals("-Infinity")) {
			numericValue = Double.NEGATIVE_INFINITY;
			base().setValue(2L);
		} else if (textValue.equals("NaN")) {
			numericValue = Double.NaN;
			base().setValue(2L);
		} else {
			textValue = __canonicalizeRealValue(aValue, true);
		}
	}
	
	/**
	 * Base 10 without text, e.g. after setMantissa and setExponent, rebuilds the text from
	 * mantissa and exponent without storing it. Base 10 with text returns the text, "-0" keeps its
	 * sign, and anything else is String.valueOf(doubleValue()).
	 */
	public String stringValue() {
		if (base().intValue()== 10 && textValue==null) return __canonicalizeRealValue(mantissa().longValue()+"E"+exponent().longValue(), false);
		if (base().intValue()== 10 || (textValue!=null && textValue.equals("-0")))  return textValue;
		else 					   													                return String.valueOf(doubleValue());
	}
	
	/**
	 * As both bound flags return false in this class, only the base check can fail; an override
	 * returning true turns on the checks against getLowerBound() and getUpperBound().
	 */
	@Override
	public void validate() throws Asn1ValidationException {
		if (base().intValue()!=2 && base().intValue()!=10) { throw new Asn1ValidationException(33, "base "+base().intValue()+" is not valid (should be 2 or 10) in type <"+this.getClass().getName()+">");
		}
		if (isLowerBoundDefined()) {
			if (doubleValue() < getLowerBound()) { throw new Asn1ValidationException(23, doubleValue()+" < "+getLowerBound()+" in type <"+this.getClass().getName()+">"); }
		}
		if (isUpperBoundDefined()) {
			if (doubleValue() > getUpperBound()) { throw new Asn1ValidationException(24, doubleValue()+" > "+getUpperBound()+" in type <"+this.getClass().getName()+">"); }
		}
	}

}
