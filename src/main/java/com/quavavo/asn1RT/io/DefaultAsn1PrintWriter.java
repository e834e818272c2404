package com.quavavo.asn1RT.io;

import java.io.Writer;

/**
 * Adds nothing to Asn1PrintWriter; the output is identical.
 */
public class DefaultAsn1PrintWriter extends Asn1PrintWriter {

	/**
	 * Initializes this writer with the stream to write to.
	 * @param out the stream to write to.
	 */
	public DefaultAsn1PrintWriter(Writer out) {
		super(out);
	}
}
