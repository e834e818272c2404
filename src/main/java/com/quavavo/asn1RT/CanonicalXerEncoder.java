package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypeXerWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class CanonicalXerEncoder extends Asn1TypeXerWriter {
	private static boolean encodingRulesEnabled = false;

	public CanonicalXerEncoder() throws Asn1Exception {
		super();
		// The check comes before the flags, so a disabled coder throws before any of them is set.
		if (!CanonicalXerEncoder.encodingRulesEnabled) {
			throw new Asn1Exception(Asn1Exception.E_InvalidEncodingRules,
					"the coder '"+this.getClass().getName()+"' has not been enabled for the generated classes.");
		}
		// These three flags are fixed here and left out of propertyNames, which lists only
		// validating and internalErrorLogDir.
		_isSortingSetOf = true;
		_isCanonicalizingTimeValues = true;
		_isEncodingDefaultValues = true;
	}

	/**
	* This method is used in generated code. 
	* There is no reason to call it directly.
	*/
	public static void __setEncodingRulesEnabled(boolean enable) {
		CanonicalXerEncoder.encodingRulesEnabled=enable;
	}
	
	/** 
	* Queries if this particular encoder is accessible or not in all the generated packages.
	*
	* @return <code>true</code> if encoder is enabled. Otherwise, return <code>false</code>.
	*/
	public static boolean isEncodingRulesEnabled() {
		return CanonicalXerEncoder.encodingRulesEnabled;
	}
	
	@Override
	public Enumeration<String> propertyNames() {
		List<String> list = new ArrayList<String>();

		list.add("validating");
		list.add("internalErrorLogDir");
		return Collections.enumeration(list);
	}	
}
