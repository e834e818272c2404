package com.quavavo.asn1RT.io;

import java.io.ByteArrayInputStream;

/**
 * <code>ByteArrayBitInputStream</code> is a low level class used
 * to pass around encoded ASN.1 data via a byte array.
 * Once constructed, the access to the underlying byte array should
 * only be done using one of the read methods, <code>readBits</code>,
 * <code>readBoolean</code> or <code>verifyPadding</code> in order
 * to maintain its consistent state.
 */
public class ByteArrayBitInputStream extends BitInputStream {

	/**
	 * Creates a new bit input stream reading from the given byte array.
	 *
	 * @param bytes	the byte array to read from.
	 * @param totalBits	the initial bit count.
	 */
	public ByteArrayBitInputStream(byte[] bytes, int totalBits) {
		// The given totalBits is added to every bit position and byte count reported; pass 0 to
		// count from the start of the array.
		super(new ByteArrayInputStream(bytes), totalBits);
	}


}
