/*
 * Reads a few bits at a time into a byte; BitInputStream returns them left-justified.
 */
package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;

public interface BitReader {

	public byte extractBits(int bitsConsumed, int bitsNeeded) throws Asn1Exception;
	public byte readBits(int bitsNeeded) throws Asn1Exception;
	public void release();
	
}
