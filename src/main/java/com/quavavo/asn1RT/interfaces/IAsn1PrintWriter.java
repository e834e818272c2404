package com.quavavo.asn1RT.interfaces;

/**
 * Asn1PrintWriter, the implementation in this package, casts the value to Asn1Type, so other
 * IAsn1Type classes fail with ClassCastException.
 */
public interface IAsn1PrintWriter {
	
	/**
	 * Flushes the stream.
	 */
	public void flush();

	/**
	 * Closes the stream.
	 */
	public void close();

	/**
	 * Print the given <code>Asn1Type</code> into the underlying stream.
	 *
	 * @param asn1value the <code>IAsn1Type</code> object to print.
	 */
	public void printlnIAsn1Type(IAsn1Type asn1value);

}
