package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypeXerReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class ExtendedXerDecoder extends Asn1TypeXerReader {
	/**
	 * Static and false by default. The constructor throws E_InvalidEncodingRules until
	 * __setEncodingRulesEnabled(true) is called.
	 */
	private static boolean encodingRulesEnabled = false;
	
	public ExtendedXerDecoder() throws Asn1Exception {
		super();
		if (!ExtendedXerDecoder.encodingRulesEnabled) {
			throw new Asn1Exception(Asn1Exception.E_InvalidEncodingRules,
					"the coder '"+this.getClass().getName()+"' has not been enabled for the generated classes.");
		}
		_isExtendedEncodingEnabled = true;
		// Namespaces are honoured by default for this decoder, whatever the superclass sets.
		// setIgnoringNamespace(true) changes that per instance.
		_isIgnoringNamespace = false;
	}
	
	/**
	* This method is used in generated code. 
	* There is no reason to call it directly.
	*/
	public static void __setEncodingRulesEnabled(boolean enable) {
		ExtendedXerDecoder.encodingRulesEnabled=enable;
	}
	
	/** 
	* Queries if this particular decoder is accessible or not in all the generated packages.
	*
	* @return <code>true</code> if decoder is enabled. Otherwise, return <code>false</code>.
	*/
	public static boolean isEncodingRulesEnabled() {
		return ExtendedXerDecoder.encodingRulesEnabled;
	}

	/** Queries if epilog is ignored or not. */
	public boolean isIgnoringEpilog() {
		return _isIgnoringEpilog;
	}
	
	/** Queries if namespace information is ignored or not. */
	public boolean isIgnoringNamespace() {
		return _isIgnoringNamespace;
	}
	
	/** Queries if <code>UTF8 parsing error</code> is ignored or not. */
	public boolean isIgnoringUTF8ParsingError() {
		return _isIgnoringUTF8ParsingError;
	}
	
	@Override
	public Enumeration<String> propertyNames() {
		// The last three names match the getter and setter pairs below. resolvingContent is listed
		// as in the other decoders but has no accessor here.
		List<String> list = new ArrayList<String>();
		
		list.add("validating");
		list.add("resolvingContent");
		list.add("internalErrorLogDir");
		list.add("ignoringNamespace");
		list.add("ignoringEpilog");
		list.add("ignoringUTF8ParsingError");
		return Collections.enumeration(list);
	}

	/** Sets whether the decoder ignores the epilog. */ 
	public void setIgnoringEpilog(boolean flag) {
		_isIgnoringEpilog = flag;
	}
	
	/** Sets whether the decoder ignores namespace information. */
	public void setIgnoringNamespace(boolean flag) {
		_isIgnoringNamespace = flag;
	}
	
	/** Sets whether the decoder ignores UTF8 parsing errors. */
	public void setIgnoringUTF8ParsingError(boolean flag) {
		_isIgnoringUTF8ParsingError = flag;
	}	
}
