package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypeBerWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class DerEncoder extends Asn1TypeBerWriter {
	private static boolean encodingRulesEnabled = false;

	public DerEncoder() throws Asn1Exception {
		super();
		if (!DerEncoder.encodingRulesEnabled) {
			// Throws before the four flags below are set.
			throw new Asn1Exception(Asn1Exception.E_InvalidEncodingRules,
					"the coder '"+this.getClass().getName()+"' has not been enabled for the generated classes.");
		}
		// Same base class as BerEncoder, but here default values are not encoded and definite
		// length is forced. CanonicalXerEncoder sets default values on instead.
		_isSortingSetOf = true;
		_isCanonicalizingTimeValues = true;		
		_isIndefiniteLengthForm = false;
		_isEncodingDefaultValues = false;		
	}
	
	/**
	* This method is used in generated code. 
	* There is no reason to call it directly.
	*/
	public static void __setEncodingRulesEnabled(boolean enable) {
		DerEncoder.encodingRulesEnabled=enable;
	}
	
	/** 
	* Queries if this particular encoder is accessible or not in all the generated packages.
	*
	* @return <code>true</code> if encoder is enabled. Otherwise, return <code>false</code>.
	*/
	public static boolean isEncodingRulesEnabled() {
		return DerEncoder.encodingRulesEnabled;
	}	

	@Override
	public Enumeration<String> propertyNames() {
		List<String> list = new ArrayList<String>();

		// None of the four fixed flags is listed, since this class has no setters for them.
		list.add("validating");
		list.add("internalErrorLogDir");
		return Collections.enumeration(list);
	}	
}
