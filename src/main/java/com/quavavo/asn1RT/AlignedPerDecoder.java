package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypePerReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class AlignedPerDecoder extends Asn1TypePerReader {
	/**
	 * Static and false by default. The constructor throws E_InvalidEncodingRules until
	 * __setEncodingRulesEnabled(true) is called.
	 */
	private static boolean encodingRulesEnabled = false;
	
	public AlignedPerDecoder() throws Asn1Exception {
		// Same argument as AlignedBasicPerEncoder; ExtendedPerDecoder passes false.
		super(true);
		if (!AlignedPerDecoder.encodingRulesEnabled) {
			throw new Asn1Exception(Asn1Exception.E_InvalidEncodingRules,
					"the coder '"+this.getClass().getName()+"' has not been enabled for the generated classes.");
		}
	}
	
	/**
	* This method is used in generated code. 
	* There is no reason to call it directly.
	*/
	public static void __setEncodingRulesEnabled(boolean enable) {
		AlignedPerDecoder.encodingRulesEnabled=enable;
	}	
	
	/** 
	* Queries if this particular decoder is accessible or not in all the generated packages.
	*
	* @return <code>true</code> if decoder is enabled. Otherwise, return <code>false</code>.
	*/
	public static boolean isEncodingRulesEnabled() {
		return AlignedPerDecoder.encodingRulesEnabled;
	}
	
	@Override
	public Enumeration<String> propertyNames() {
		// Unlike ExtendedPerDecoder, this list has no ignoringPostPaddingBits.
		List<String> list = new ArrayList<String>();
		
		list.add("validating");
		list.add("resolvingContent");
		list.add("internalErrorLogDir");
		list.add("ignoringPaddingBitValue");
		list.add("allowingZeroLengthExtensions");
		return Collections.enumeration(list);
	}		
}
