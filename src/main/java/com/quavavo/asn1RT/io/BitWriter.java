/*
 * Writes left-aligned bits from a byte; BitOutputStream buffers them until a full byte forms.
 */
package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;

public interface BitWriter {

	void writeBits(byte out,int nbBits) throws Asn1Exception;
	void writeBitsShifted(byte out,int rShift,int nbBits) throws Asn1Exception;
	void release();
	
}
