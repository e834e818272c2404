/*
 * Creates decoders chosen by name, print writers wrapping a Writer, and type explorers, and
 * reports a version.
 */
package com.quavavo.asn1RT.interfaces;

import java.io.Writer;

public interface IAsn1Factory {

	public String getVersion();

	public IAsn1TypeDecoder newAsn1TypeDecoder(String decoderName);

	public IAsn1PrintWriter newDefaultAsn1PrintWriter(Writer out);

	public IAsn1TypeExplorer newAsn1TypeExplorer();

}
