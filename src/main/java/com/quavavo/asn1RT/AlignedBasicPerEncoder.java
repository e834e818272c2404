package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypePerWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Shared by all instances and false at start, so no instance can be built until
 * __setEncodingRulesEnabled(true) has run.
 */
public class AlignedBasicPerEncoder extends Asn1TypePerWriter {
	private static boolean encodingRulesEnabled = false;
			
	public AlignedBasicPerEncoder() throws Asn1Exception {
		// Passes true where the Extended PER coders pass false. The superclass constructor runs
		// before the enabled check below, even when that check throws.
		super(true);
		if (!AlignedBasicPerEncoder.encodingRulesEnabled) {
			throw new Asn1Exception(Asn1Exception.E_InvalidEncodingRules,
					"the coder '"+this.getClass().getName()+"' has not been enabled for the generated classes.");
		}
	}
	
	/**
	* This method is used in generated code. 
	* There is no reason to call it directly.
	*/
	public static void __setEncodingRulesEnabled(boolean enable) {
		AlignedBasicPerEncoder.encodingRulesEnabled=enable;
	}
	
	/** 
	* Queries if this particular encoder is accessible or not in all the generated packages.
	*
	* @return <code>true</code> if encoder is enabled. Otherwise, return <code>false</code>.
	*/
	public static boolean isEncodingRulesEnabled() {
		return AlignedBasicPerEncoder.encodingRulesEnabled;
	}
	
	/** Queries if <code>BOOLEAN</code> (and <code>REAL</code> base <code>2</code>) default values are encoded or not. */
	public boolean isEncodingDefaultValues() {
		return _isEncodingDefaultValues;
	}
	
	/** Queries if alignment is done with a padded zero bit argument. */
	public boolean isPaddingWithZeroBit() {
		return _isPaddingWithZeroBit;
	}
	
	@Override
	public Enumeration<String> propertyNames() {
		// A new list on each call, so every caller gets its own enumeration. encodingDefaultValues
		// and paddingWithZeroBit match the setters in this class.
		List<String> list = new ArrayList<String>();
		
		list.add("validating");
		list.add("internalErrorLogDir");
		list.add("encodingDefaultValues");
		list.add("paddingWithZeroBit");
		return Collections.enumeration(list);
	}
	
	/** Sets whether the default values of <code>BOOLEAN</code> and 
	* <code>REAL</code> base <code>2</code> components are encoded. 
	*/
	public void setEncodingDefaultValues(boolean flag) {
		_isEncodingDefaultValues = flag;
	}
	
	/** The encoder does always align with a zero bit instead of padding. */
	public void setPaddingWithZeroBit(boolean flag) {
		_isPaddingWithZeroBit = flag;
	}
}
