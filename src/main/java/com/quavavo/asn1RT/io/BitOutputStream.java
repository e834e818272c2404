package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 
 * Provides a raw bits level output operations to a stream.
 *
 * <p>Note: This StreamWriter has a cache so it's "flush" needs
 * to be called in order to actually "flush" data to the
 * underlying stream.
 *
 * @see Asn1Exception
 */

public class BitOutputStream extends Object implements BitWriter {

	protected OutputStream out;
	private byte currentByte;
	/**
	 * Bits cached in currentByte, 0 to 7 between calls; reaching 8 writes the byte out at once.
	 */
	private int bitsFilled;
	/**
	 * Holds a bit count: 8 is added per byte written, so getBitCount can add bitsFilled directly.
	 */
	private int bytesWritten;
	private boolean fillZeros;

	/**
	 * Creates a new <code>BitOutputStream</code> object wrapping the
	 * given OutputStream.
	 *
	 * @param out the OutputStream to wrap.
	 */

	public BitOutputStream (OutputStream out) {
		this.out = out;
		resetBuffer();
		bytesWritten = 0;
	}

	private void resetBuffer() {
		currentByte = 0;
		bitsFilled = 0;
	}

	private void writeCurrentByte() throws Asn1Exception {
		try {
			out.write(currentByte);
			bytesWritten += 8;
		} catch (IOException e) {
			// The cache is left as it was when the write fails.
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, e.getMessage());
		}
		resetBuffer();
	}
	
	/**
	 * @return the number of bits that have been written so far.
	 */
    public int getBitCount() {
        // Two bytes written with 3 bits cached gives 19.
        return bytesWritten+bitsFilled;
    }

	/**
	 * Writes a series of bits.
	 *
	 * @param out		the bits to write, aligned to the left.
	 * @param nbBits	the number of bits to write.
	 */
	@Override
	public void writeBits (byte out, int nbBits) throws Asn1Exception {
		// nbBits must be at most 8, with the bits left-justified in out. Bits below them must be
		// 0, since they are ORed into the cache.
		if (nbBits <= 0) {
			return;
		}
		int firstBitsLen = 0;

		// write some or all bits in the current byte
		// then write the rest to the next byte (if necessary)
		byte b = (byte)((out & 0xFF) >>> bitsFilled);
		// Shifts right by bitsFilled to place the new bits after those already cached.
		currentByte |= b;
		if ((bitsFilled + nbBits) <= 8) {
			firstBitsLen = nbBits;
		} else {
			firstBitsLen = 8 - bitsFilled;
		}

		bitsFilled += firstBitsLen;
		// A full byte is written immediately; a partial byte stays cached until more bits arrive
		// or flush is called.
		if (bitsFilled == 8) {
			writeCurrentByte();
			if (firstBitsLen < nbBits) {
				// Bits that did not fit move to the top of a fresh byte. For 6 bits 0xFC with 5
				// cached, 3 bits finish the byte and 0xFC << 3 leaves 0xE0, holding the other 3.
				currentByte = (byte)(out << firstBitsLen);
				bitsFilled = nbBits - firstBitsLen;
			}
		}
	}

	/**
	 * Writes a series of bits after shifting the source byte to the left
	 * by <code>rShift</code> bits.
	 *
	 * @param out		the bits to write.
	 * @param rShift	the number of bits to shift <code>out</code> by.
	 * @param nbBits	the number of bits to write.
	 */
	@Override
	public void writeBitsShifted (byte out, int rShift, int nbBits) throws Asn1Exception {
	    // Shifting left drops the top rShift bits, so the bits from position rShift onward become
	    // left-justified.
	    writeBits((byte)(out<<rShift),nbBits);
	}

	/**
	 * Writes a series of padding bits.
	 *
	 * @param nbBits	the number of bits to write.
	 */
	public void writePadding (int nbBits) throws Asn1Exception {
		writeBits(fillZeros ? (byte)0 : (byte)0xFF, nbBits);
	}
	
	public void setFillZeros(boolean fillZeros) {
	  this.fillZeros = fillZeros;
	}

	/**
	 * Pads the cached bits with padding bits until they fill one byte.
	 * Does nothing if at a byte boundary.
	 */
	public void padToByte() throws Asn1Exception {
		if (bitsFilled > 0) {
			// With 3 bits cached, 5 padding bits complete the byte.
			writePadding(8 - bitsFilled);
		}
	}

	/**
	 * Writes a single boolean bit.
	 *
	 * @param bool		the value to write.
	 */
	public void writeBoolean (boolean bool) throws Asn1Exception {
			writeBits(bool ? (byte)128 : (byte)0, 1);
	}

    /**
     * how many bits left to write to the current byte
     */
    public int getFreeBits () {
        // Ranges from 1 to 8, since a full byte is never left cached.
        return 8-bitsFilled;
    }

	/**
	 * Pads the cached bits to a byte and flushes the output stream.
	 */
	public void flush() throws Asn1Exception {
		// Pads first so the partial byte reaches the stream; after flush the output is
		// byte-aligned.
		padToByte();
		try {
			out.flush();
		} catch (IOException e) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, e.getMessage());
		}
    }

	/**
	 * Do nothing, just to be compatible with other bit stream implementations.
	 */
	@Override
	public void release() {
	}

	public void finish() {
	}
}
