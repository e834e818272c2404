/*
 * Holds a fully qualified class name as a string constant.
 */
package com.quavavo.asn1RT.interfaces;

public interface IClassNames {

	public static final String asn1Factory = "com.quavavo.asn1RT.util.Asn1Factory";
	
}
