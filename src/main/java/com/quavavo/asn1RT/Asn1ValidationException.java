package com.quavavo.asn1RT;

/**
* Exception raised when invalid values are discovered during validation.
*/ 
public class Asn1ValidationException extends Asn1Exception {
	
	/**
	 * Stores and formats the code exactly as Asn1Exception does; only the type differs.
	 */
	public Asn1ValidationException(int code, String info) { 
		super(code, info);
	}

	public Asn1ValidationException(Asn1Exception e) { 
		super(e);
	}
}
