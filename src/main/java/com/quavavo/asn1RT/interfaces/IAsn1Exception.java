/*
 * Declares access to an error's numeric code and its message text.
 */
package com.quavavo.asn1RT.interfaces;

public interface IAsn1Exception {

	public int getErrorCode();
	public String getErrorMessage();

}
