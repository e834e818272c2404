package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;

import java.io.InputStream;
import java.io.Serializable;

/**
 * 
 * Provides bit level input operations (read from stream) on a
 * PER block of data.
 * <p><code>BitInputStream</code> is a low level class which wraps
 * a standard <code>InputStream</code>. Once constructed, the 
 * access to the underlying stream should only be done using one
 * of the read methods, <code>readBits</code>, <code>readBoolean</code>
 * or <code>verifyPadding</code> in order to maintain its consistent
 * state.
 * <p>
 * This implementation only provides input methods, it's the 
 * responsibility of the decoding code to indicate if the decoded
 * PER contains padding bits or not.
 * 
 * @see com.quavavo.asn1RT.Asn1Exception
 */

public class BitInputStream extends Object implements BitReader, Serializable {

	// selects which value is expected as the bit padding for octet alignment
	private static boolean zeroPadding = true;

	protected InputStream input;
	/**
	 * Is -1 before the first byte is fetched, then 0 to 8 bits used from currentByte; 8 means the
	 * next read must fetch a new byte.
	 */
	private int bitsConsumed;
	private byte currentByte;
	private boolean checkPadding;
	/**
	 * Starts at the caller's count and grows by 8 per byte fetched, so it counts whole fetched
	 * bytes, not consumed bits.
	 */
	private int totalBits;

	/**
	 * Creates a new BitInputStream wrapping the given <code>InputStream</code> providing bit
	 * stream manipulation methods. 
	 *
	 * @param input	the <code>InputStream</code> to wrap.
	 * @param totalBits	the initial bit count.
	 */
	public BitInputStream(InputStream input, int totalBits) {
		this.input = input;
		resetState();
		this.totalBits = totalBits;
	}

	private void resetState() {
		currentByte = 0;
		checkPadding = true;
		bitsConsumed = -1;	// force initial read
	}

	private void readNextByte () throws Asn1Exception {
		int i;
		try {
			i = input.read();
		} catch (Exception e) {
			// Read failures become code 46; code 7 below marks the end of data, which atEnd treats
			// as a normal end.
			throw new Asn1Exception(Asn1Exception.E_InputStreamError, e.toString(), e);
		}
		if (i == -1) {
			throw new Asn1Exception(Asn1Exception.E_NoMoreData, "end of stream");
		}
		// Counted before any bits of the byte are used; getBitPosition subtracts the unused part.
		totalBits += 8;
		currentByte = (byte) i;
		bitsConsumed = 0;
	}

    @Override
    public byte extractBits(int bitsConsumed, int bitsNeeded) throws Asn1Exception {
        // Reads bitsNeeded left-justified bits and shifts them right by the given count; the &
        // 0xFF keeps sign bits out. Bits 101 read as 0xA0 and shifted by 5 give 0x05.
        return (byte)((readBits(bitsNeeded) & 0xFF) >>> bitsConsumed);
    }

	/**
	 * Returns the total number of bits that were read.
	 *
 	 * @return the total number of bits which were read.
	 */
	public int getTotalBits() {
		return totalBits;
	}

	/**
	 * Sets the padding check flag used by <code>verifyPadding</code>.
	 *
	 * @param bool the new flag value.
	 */
	public void setCheckPadding(boolean bool) {
		checkPadding = bool;
	}

	/**
	 * Reads a number of bits ranging from 1 to 8.
	 *
	 * @param bitsNeeded	number of bits to read from the stream.
	 * @return the requested set of bits (left-justified).
	 */
	@Override
	public byte readBits(int bitsNeeded) throws Asn1Exception {
		byte out;

		// Zero or negative counts read nothing and leave the position alone.
		if (bitsNeeded <= 0) {
			return 0;
		}
		// Fetches lazily, so a read ending exactly on a byte boundary does not pull the next byte
		// yet.
		if ((bitsConsumed == -1) || (bitsConsumed >= 8)) {
			readNextByte();
		}
		// bitsNeeded must be at most 8. The result holds the bits at its high end, with zeros
		// below. With 2 bits used, reading 3 from 0b10110100 gives 0b11000000.
		if ((bitsConsumed + bitsNeeded) <= 8) {
			// all needed bits in the same octet
			out = (byte)((currentByte << bitsConsumed) & (0xFF00 >>> bitsNeeded));
			bitsConsumed += bitsNeeded;
		} else {
			// need parts of two octets
			int remainingBits = 8 - bitsConsumed;
			int fromsecond = bitsNeeded - remainingBits;
			// Moves the rest of the current byte to the high end of the result.
			out = (byte)((currentByte << bitsConsumed) & (0xFF00 >>> remainingBits));
			bitsConsumed += remainingBits;
			if (fromsecond > 0) {
				readNextByte();
				// Appends the first fromsecond bits of the next byte right after them. With 3 bits
				// left and 6 needed, 3 come from each byte, and the second three are shifted right
				// by 3.
				out |= (byte)((currentByte & (0xFF00 >>> fromsecond) & 0xFF) >>> remainingBits);
				bitsConsumed += fromsecond;
			}
		}
		return out;
	}

	/**
	 * Returns the number of bytes which were consumed.
	 *
	 * @return the number of bytes consumed.
	 */
	public int getByteCount() {
		// Counts whole fetched bytes, including a partly used current byte: totalBits 20 gives 2.
		return (totalBits >> 3);
	}

	/**
	 * Returns the current bit offset.
	 *
	 * @return the current bit offset.
	 */
	public int getBitPosition() {
		if (totalBits < 8){
			return totalBits;
		} else {
			// The last fetched byte is fully counted in totalBits, so its unused bits are taken
			// off. Starting from 0, with 16 bits fetched and 3 used of the second byte, the result
			// is 11.
			return totalBits - 8 + bitsConsumed;
		}
	}

	/**
	 * Aligns stream to a byte by verifying if bits between current position and
	 * next byte (if not current) are equal to the padding given value.
	 */
	public void alignToByte() throws Asn1Exception {
		// With 3 bits used, the other 5 are read as padding; with 8 used, nothing is read.
		if (bitsConsumed > 0) {
			verifyPadding(8 - bitsConsumed);
		}
		// otherwise already aligned
	}

	/**
	 * Reads a single bit and returns its boolean value. If true, then bit
	 * value is 1, otherwise, 0.
	 * @return the boolean value of the bit read.
	 */
	public boolean readBoolean() throws Asn1Exception {
		// A single bit comes back left-justified, so a set bit is 0x80, which is -128 as a byte.
		return readBits(1) == (byte)-128;
	}

	/**
	 * Does nothing, just to be compatible with other bit stream implementations.
	 */
	@Override
	public void release() {
	}


	/**
	 * Indicates if end of stream has been reached.
	 *
	 * @return <code>true</code> if no more bit can be consumed.
	 */
	public boolean atEnd() throws Asn1Exception {
		// Fetches the next byte to test for more data. The byte becomes current, so no bits are
		// lost, but totalBits grows by 8.
		if ((bitsConsumed == -1) || (bitsConsumed >= 8)) {
			try {
				readNextByte();
			} catch (Asn1Exception e) {
				// Only the end of data (code 7) means true; read failures still propagate.
				if (e.getErrorCode() == 7) {
					return true;
				} else {
					throw e;
				}
			}
		}
		return false;
	}

	/**
	 * Reads and verifies a number of bits (up to 8) against the expected
	 * padding value.
	 *
	 * @param len	the number of bits to verify.
	 */
	public void verifyPadding(int len) throws Asn1Exception {
		if (len <= 0) {
			// no bits to be verified
			return;
		} 
		// zeroPadding is never changed in this class, so the expected value is 0. Otherwise the
		// top len bits would be ones, e.g. len 3 gives 0xE0.
		byte expectedValue = zeroPadding ? (byte)0 : (byte)(0xFF00 >> len);
		// The bits are consumed whether or not they are compared.
		byte bits = readBits(len);
		if (checkPadding && (bits != expectedValue)) {
			throw new Asn1Exception(Asn1Exception.E_InvalidPaddingBit, "byte " + getByteCount());
		}
	}
}
