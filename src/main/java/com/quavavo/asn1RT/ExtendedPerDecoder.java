package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypePerReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class ExtendedPerDecoder extends Asn1TypePerReader {
	private static boolean encodingRulesEnabled = false;
	
	public ExtendedPerDecoder() throws Asn1Exception {
		// Passes false where the aligned PER coders pass true. _isExtendedEncodingEnabled is
		// turned on only once the enabled check has passed.
		super(false);
		if (!ExtendedPerDecoder.encodingRulesEnabled) {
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
		ExtendedPerDecoder.encodingRulesEnabled=enable;
	}	
	
	/** 
	* Queries if this particular decoder is accessible or not in all the generated packages.
	*
	* @return <code>true</code> if decoder is enabled. Otherwise, return <code>false</code>.
	*/
	public static boolean isEncodingRulesEnabled() {
		return ExtendedPerDecoder.encodingRulesEnabled;
	}	
	
	@Override
	public Enumeration<String> propertyNames() {
		List<String> list = new ArrayList<String>();
		
		list.add("validating");
		list.add("resolvingContent");
		list.add("internalErrorLogDir");
		// Among the PER decoders, ignoringPostPaddingBits is listed only here; AlignedPerDecoder
		// omits it.
		list.add("ignoringPostPaddingBits");
		list.add("ignoringPaddingBitValue");
		list.add("allowingZeroLengthExtensions");
		return Collections.enumeration(list);
	}
}
