/*
 * Buffers an octet string in a growable byte array for PER reading and writing. With granularity
 * 1, lengths and offsets count bits; with 2, they count octets. Reads append at the current length
 * and grow the array through ensureCapacity. Writes copy out of the array from a given offset.
 * length is the amount of content held, in the granularity's unit.
 */
package com.quavavo.asn1RT.type.encoding;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.io.BitReader;
import com.quavavo.asn1RT.io.BitWriter;
import com.quavavo.asn1RT.util.Tools;

public class PerOctetString extends PerValueType {
    private byte[] data;
    /** 1 = bit granularity, 2 = octet granularity. */
    public int granularity = 0;
    private int length;

    PerOctetString() {
        reset();
    }

    /**
     * Grows the array when the used octets plus reqBytes exceed it, to the old array length plus
     * reqBytes, copying only the used prefix; e.g. array 4, 3 octets used, req 2 gives a new array
     * of 6.
     */
    private void ensureCapacity(int reqBytes) {
        int newLength;
        if (this.data == null) {
            // A null array becomes empty so that the length read and the copy below still work.
            this.data = new byte[0];
        }
        int dataLength = this.data.length;
        if (this.granularity == 2) {
            newLength = this.length;
        } else {
            newLength = Tools.bitLengthToByteLength(this.length);
        }
        // The used size is length itself at octet granularity, or the octet count of length bits
        // otherwise.
        if (newLength + reqBytes > dataLength) {
            byte[] tmp = new byte[(dataLength + reqBytes)];
            System.arraycopy(this.data, 0, tmp, 0, newLength);
            this.data = tmp;
        }
    }

    @Override
    public int available(int i) {
        return getLength() - i;
    }

    @Override
    public void reset() {
        this.granularity = 0;
        clear();
    }

    public void init(int granularity, int length) {
        this.granularity = granularity;
        this.length = length;
    }

    @Override
    public void readBits(int offset, int length, BitReader bitReader) throws Asn1Exception {
        if (length > 0) {
            switch (this.granularity) {
                case 1: {
                    // m is the bit position of the last new bit in its octet; e.g. 5 bits held
                    // plus 6 new gives 11, so m is 2 and the last octet takes 3 bits.
                    int m = (this.length + length + 7) & 7;
                    int byteCount = Tools.bitLengthToByteLength(length);
                    ensureCapacity(byteCount);
                    if (byteCount == 1) {
                        // length >> 3 is the octet holding the next free bit and length & 7 is its
                        // position; e.g. 13 bits held gives octet 1, bit 5.
                        this.data[this.length >> 3] = bitReader.extractBits(this.length & 7, length);
                    } else {
                        // The first piece fills the rest of the partly used octet; middle octets
                        // then take 8 bits each.
                        this.data[this.length >> 3] = bitReader.extractBits(this.length & 7, 8 - (this.length & 7));
                        for (int k = 1; k < byteCount - 1; k++) {
                            this.data[(this.length >> 3) + k] = bitReader.extractBits(0, 8);
                        }
                        this.data[(this.length >> 3) + byteCount - 1] = bitReader.extractBits(0, m + 1);
                    }
                    this.length += length;
                    return;
                }
                case 2:
                    ensureCapacity(length);
                    for (int i2 = 0; i2 < length; i2++) {
                        // Octets are appended right after the existing content.
                        this.data[this.length + i2] = bitReader.readBits(8);
                    }
                    this.length += length;
                    return;
                // Granularity must be set through init or setGranularity first. reset leaves it at
                // 0, which fails here whenever length is non-zero.
                default:
                    throw new IllegalStateException("granularity not defined");
            }
        } else {
            bitReader.release();
        }
    }

    @Override
    public void writeBits(int offset, int length, BitWriter bitWriter) throws Asn1Exception {
        if (length > 0) {
            int byteCount = 0;
            switch (this.granularity) {
                case 1:
                    // offset is in bits: i is the starting octet and bitInByte the bit within it.
                    int i = offset >>> 3;
                    int bitInByte = offset & 7;
                    int spanBytes = Tools.bitLengthToByteLength(length);
                    if (spanBytes == 1) {
                        bitWriter.writeBitsShifted(this.data[i], bitInByte, length);
                        return;
                    }
                    bitWriter.writeBitsShifted(this.data[i], bitInByte, 8 - bitInByte);
                    int bitCount = length - (8 - bitInByte);
                    for (int i2 = 1; i2 < spanBytes - 1; i2++) {
                        bitWriter.writeBitsShifted(this.data[i + i2], 0, 8);
                        bitCount -= 8;
                    }
                    // The final octet supplies only the bits still owed after the first and middle
                    // pieces.
                    bitWriter.writeBitsShifted(this.data[(i + spanBytes) - 1], 0, bitCount);
                    return;
                case 2:
                    while (byteCount < length) {
                        // At octet granularity offset and length are octet counts indexing data
                        // directly.
                        bitWriter.writeBits(this.data[offset + byteCount], 8);
                        byteCount++;
                    }
                    return;
                default:
                    throw new IllegalStateException("granularity not defined");
            }
        } else {
            bitWriter.release();
        }
    }

    /**
     * Replaces the array without changing length; init sets length to match.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public int length() {
        return getLength();
    }

    public void setGranularity(int granularity) {
        this.granularity = granularity;
    }

    protected void clear() {
        this.data = null;
        this.length = 0;
    }

    public byte[] getData() {
        // Returns the internal array, which may be longer than the content because ensureCapacity
        // over-allocates, or a new empty array when none is set.
        byte[] tmp = this.data;
        return tmp != null ? tmp : new byte[0];
    }

    public int getLength() {
        return this.length;
    }
}
