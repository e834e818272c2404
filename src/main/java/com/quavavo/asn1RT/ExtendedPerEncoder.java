package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypePerWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class ExtendedPerEncoder extends Asn1TypePerWriter {
	/**
	 * Static per class, so enabling AlignedBasicPerEncoder does not enable this one. The false
	 * default makes the constructor throw until __setEncodingRulesEnabled(true).
	 */
	private static boolean encodingRulesEnabled = false;
	
	public ExtendedPerEncoder() throws Asn1Exception {
		// false here versus true in AlignedBasicPerEncoder. _isExtendedEncodingEnabled is set only
		// after the enabled check passes.
		super(false);
		if (!ExtendedPerEncoder.encodingRulesEnabled) {
			throw new Asn1Exception(Asn1Exception.E_InvalidEncodingRules,
					"the coder '"+this.getClass().getName()+"' has not been enabled for the generated classes.");
		}
		_isExtendedEncodingEnabled = true;
	}
	
	/**
	* This method is used in generated code. 
	* There is no reason to call it directly.
	*/
	public static void __setEncodingRulesEnabled(boolean enable) {
		ExtendedPerEncoder.encodingRulesEnabled=enable;
	}	
	
	/** 
	* Queries if this particular encoder is accessible or not in all the generated packages.
	*
	* @return <code>true</code> if encoder is enabled. Otherwise, return <code>false</code>.
	*/
	public static boolean isEncodingRulesEnabled() {
		return ExtendedPerEncoder.encodingRulesEnabled;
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
		// Same four names as AlignedBasicPerEncoder; the last two match the setters below.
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
