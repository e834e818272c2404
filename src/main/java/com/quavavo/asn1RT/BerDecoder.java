package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypeBerReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class BerDecoder extends Asn1TypeBerReader {
	/**
	 * Static and false until __setEncodingRulesEnabled(true) is called. Until then every
	 * construction throws E_InvalidEncodingRules after super() has run.
	 */
	private static boolean encodingRulesEnabled = false;
	
	public BerDecoder() throws Asn1Exception {
		super();
		if (!BerDecoder.encodingRulesEnabled) {
			throw new Asn1Exception(Asn1Exception.E_InvalidEncodingRules,
					"the coder '"+this.getClass().getName()+"' has not been enabled for the generated classes.");
		}
	}
	
	/**
	* This method is used in generated code. 
	* There is no reason to call it directly.
	*/
	public static void __setEncodingRulesEnabled(boolean enable) {
		BerDecoder.encodingRulesEnabled=enable;
	}
	
	/** 
	* Queries if this particular decoder is accessible or not in all the generated packages.
	*
	* @return <code>true</code> if decoder is enabled. Otherwise, return <code>false</code>.
	*/
	public static boolean isEncodingRulesEnabled() {
		return BerDecoder.encodingRulesEnabled;
	}
	
	@Override
	public Enumeration<String> propertyNames() {
		// A fresh list on each call. It holds decoder properties only, with no encoder flags.
		List<String> list = new ArrayList<String>();
		
		list.add("validating");
		list.add("resolvingContent");
		list.add("internalErrorLogDir");
		return Collections.enumeration(list);
	}	
}
