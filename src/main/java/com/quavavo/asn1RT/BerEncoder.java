package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypeBerWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class BerEncoder extends Asn1TypeBerWriter {
	/**
	 * Shared across instances and false by default. The constructor below refuses to build until
	 * this is set through __setEncodingRulesEnabled.
	 */
	private static boolean encodingRulesEnabled = false;

	public BerEncoder() throws Asn1Exception {
		// Unlike DerEncoder, no flag is set here, so every flag keeps the value the superclass
		// gives it.
		super();
		if (!BerEncoder.encodingRulesEnabled) {
			throw new Asn1Exception(Asn1Exception.E_InvalidEncodingRules,
					"the coder '"+this.getClass().getName()+"' has not been enabled for the generated classes.");
		}
	}
	
	/**
	* This method is used in generated code. 
	* There is no reason to call it directly.
	*/
	public static void __setEncodingRulesEnabled(boolean enable) {
		BerEncoder.encodingRulesEnabled=enable;
	}

	/** 
	* Queries if this particular encoder is accessible or not in all the generated packages.
	*
	* @return <code>true</code> if encoder is enabled. Otherwise, return <code>false</code>.
	*/
	public static boolean isEncodingRulesEnabled() {
		return BerEncoder.encodingRulesEnabled;
	}
	
	/** Queries if time values are canonicalized or not. */
	public boolean isCanonicalizingTimeValues() {
		return _isCanonicalizingTimeValues;
	}

	/** Queries if <code>BOOLEAN</code> (and <code>REAL</code> base <code>2</code>) default values are encoded or not. */
	public boolean isEncodingDefaultValues() {
		return _isEncodingDefaultValues;
	}
	
	/** Queries if indefinite length form is used or not. */
	public boolean isIndefiniteLengthForm() {
		return _isIndefiniteLengthForm;
	}
	
	/** Queries if padding zeroes in <code>BIT STRING</code> with named bits are removed or not. */
	public boolean isRemovingTrailingZeroesInBitStringWithNamedBits() {
		return _isRemovingTrailingZeroesInBitStringWithNamedBits;
	}
	
	/** Queries if <code>SET OF</code> components are sorted or not. */
	public boolean isSortingSetOf() {
		return _isSortingSetOf;
	}
	
	@Override
	public Enumeration<String> propertyNames() {
		// The last five names match the getter and setter pairs in this class. validating and
		// internalErrorLogDir have no accessor here. Keep this list in step when a flag is added.
		List<String> list = new ArrayList<String>();

		list.add("validating");
		list.add("internalErrorLogDir");
		list.add("encodingDefaultValues");
		list.add("indefiniteLengthForm");
		list.add("sortingSetOf");
		list.add("canonicalizingTimeValues");
		list.add("removingTrailingZeroesInBitStringWithNamedBits");
		return Collections.enumeration(list);
	}
	
	/** Sets whether the encoder canonicalizes time values. */
	public void setCanonicalizingTimeValues(boolean flag) {
		// DerEncoder forces this flag on and declares no setter for it.
		_isCanonicalizingTimeValues = flag;
	}
	
	/** Sets whether the default values of <code>BOOLEAN</code> and <code>REAL</code> base <code>2</code>
	* components are encoded. 
	*/
	public void setEncodingDefaultValues(boolean flag) {
		_isEncodingDefaultValues = flag;
	}

	/** Sets whether the encoder uses indefinite length form instead of definite length form. */
	public void setIndefiniteLengthForm(boolean flag) {
		// DerEncoder forces this to false. A change here affects BerEncoder instances only.
		_isIndefiniteLengthForm = flag;
	}
	
	/** Sets whether the encoder removes the padding zeroes in <code>BIT STRING</code> with named bits. */
	public void setRemovingTrailingZeroesInBitStringWithNamedBits(boolean flag) {
		_isRemovingTrailingZeroesInBitStringWithNamedBits = flag;
	}
	
	/** Sets whether the encoder sorts components of <code>SET OF</code>. */
	public void setSortingSetOf(boolean flag) {
		// DerEncoder forces sorting on, whatever is chosen for a BerEncoder.
		_isSortingSetOf = flag;
	}
}
