/*
 * Holds a bit string either as a long or as a byte array and moves it through PER bit streams. A
 * non-null bytes array selects array storage in both directions; otherwise the value lives in the
 * long bits field, so at most 64 bits fit. granularity, set through init or setGranularity, makes
 * lengths and offsets count bits (1) or octets (2). littleEndian changes the octet order and
 * unsigned controls sign extension. bitLength grows with reads, and on write it locates the most
 * significant part of bits.
 */
package com.quavavo.asn1RT.type.encoding;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.io.BitReader;
import com.quavavo.asn1RT.io.BitWriter;
import com.quavavo.asn1RT.util.ByteArray;
import com.quavavo.asn1RT.util.Tools;

public class PerBitString extends PerValueType {
    /**
     * Used whenever bytes is null; reads OR or shift octets into it, so it must start at 0, as
     * reset leaves it.
     */
    private long bits;
    private int bitLength;
    private byte[] bytes;
    private boolean unsigned;
    private boolean littleEndian;
    /** 1 = bit granularity, 2 = octet granularity. */
    private int granularity = 0;

    /**
     * Package-private; reset supplies the defaults: unsigned, big-endian and granularity 0.
     */
    PerBitString() {
        reset();
    }

    @Override
    public int available(int i) {
        return this.bitLength - i;
    }

    @Override
    protected void reset() {
        this.granularity = 0;
        this.bits = 0;
        this.bitLength = 0;
        this.bytes = null;
        this.unsigned = true;
        this.littleEndian = false;
    }

    /**
     * Touches only granularity and bitLength, so bits or bytes set beforehand stay in place.
     */
    public void init(int granularity, int bitLength) {
        this.granularity = granularity;
        this.bitLength = bitLength;
    }

    @Override
    public void readBits(int rOffset, int length, BitReader bitReader) throws Asn1Exception {
        if (length != 0) {
            switch (this.granularity) {
                case 1:
                    // Little-endian bit reads work in whole octets with the first octet least
                    // significant; e.g. 12 bits become 16, and octets 0x34 then 0x12 give 0x1234.
                    if (this.littleEndian) {
                        // round the bit length up to whole octets
                        int remainder = length % 8;
                        if (remainder != 0) {
                            length += 8 - remainder;
                        }
                        int byteLength = length / 8;
                        int i = 0;
                        while (i < byteLength) {
                            // i << 3 is the octet's bit position, and OR keeps the octets read
                            // earlier.
                            this.bits |= ((long) (bitReader.readBits(8) & 255)) << (i << 3);
                            i++;
                        }
                        break;
                    } else if (this.bytes != null) {
                        // M is the bit position inside its octet where the new data starts, and m
                        // is the position of the last new bit; e.g. bitLength 0 and length 11 give
                        // M 0 and m 2, so the final extract takes 3 bits.
                        int M = this.bitLength & 7;
                        int m = (this.bitLength + length + 7) & 7;
                        int byteLength = Tools.bitLengthToByteLength(length);
                        // Index 0 stays zero and the extracted pieces follow it; the new array
                        // replaces bytes, so an existing array only selects this path and its
                        // contents are dropped.
                        byte[] data = new byte[(byteLength + 1)];
                        data[0] = 0;
                        if (byteLength == 1) {
                            data[1] = bitReader.extractBits(M, length);
                        } else {
                            data[1] = bitReader.extractBits(M, 8 - M);
                            for (int k = 1; k < byteLength - 1; k++) {
                                data[k + 1] = bitReader.extractBits(0, 8);
                            }
                            data[byteLength] = bitReader.extractBits(0, m + 1);
                        }
                        this.bytes = data;
                        break;
                    } else {
                        // Big-endian: all but the last octet are shifted in whole, and length is
                        // cut to the bits left for the final partial octet; e.g. 12 bits read one
                        // octet, then 4 more.
                        int byteLength = (length + 7) / 8;
                        for (int i = 0; i < byteLength - 1; i++) {
                            byte b = bitReader.readBits(8);
                            this.bits = (this.bits << 8) | ((long) (b & 255));
                            length -= 8;
                        }
                        this.bits = (this.bits << length) | (((long) bitReader.extractBits(8 - length, length)) & 255);
                        break;
                    }
                case 2:
                    if (this.littleEndian) {
                        if (this.bytes != null) {
                            byte[] data = new byte[length];
                            for (int i = 0; i < length; i++) {
                                data[i] = bitReader.readBits(8);
                            }
                            // At octet granularity length counts octets; they are gathered in
                            // stream order and stored after passing through
                            // ByteArray.reverseByteArray.
                            this.bytes = ByteArray.reverseByteArray(data);
                            break;
                        } else {
                            for (int i = 0; i < length; i++) {
                                byte b = bitReader.readBits(8);
                                // For a signed value the last octet is the most significant; if
                                // its top bit is set, every bit above it becomes one, e.g. 0x00
                                // then 0x80 gives -32768. The shift is split so that i = 7 gives a
                                // zero mask, since Java treats -1L << 64 as a shift by 0.
                                if (i == length - 1 && (b & 128) != 0 && !this.unsigned) {
                                    this.bits |= (-1L << (i << 3)) << 8;
                                }
                                this.bits |= ((long) (b & 255)) << (i << 3);
                            }
                            break;
                        }
                    } else if (this.bytes == null && length <= 8) {
                        for (int i = 0; i < length; i++) {
                            byte b = bitReader.readBits(8);
                            // Starting at -1 makes each later left shift carry ones into the high
                            // bits, sign-extending a signed value; e.g. one octet 0xFF gives -1.
                            if (i == 0 && (b & 128) != 0 && !this.unsigned) {
                                this.bits = -1;
                            }
                            this.bits = (this.bits << 8) | ((long) (b & 255));
                        }
                        break;
                    } else {
                        int i;
                        // Values longer than 8 octets, or any read with bytes already set, land in
                        // an array; the unsigned form has one extra leading octet and still reads
                        // length octets after it.
                        byte[] data = this.unsigned ? new byte[(length + 1)] : new byte[length];
                        if (this.unsigned) {
                            // leading zero octet keeps the value non-negative
                            data[0] = 0;
                            i = 1;
                        } else {
                            i = 0;
                        }
                        for (; i < data.length; i++) {
                            data[i] = bitReader.readBits(8);
                        }
                        this.bytes = data;
                        break;
                    }
                default:
                    throw new IllegalStateException("granularity not defined");
            }
            // bitLength counts in the granularity's unit (bits for 1, octets for 2), and writeBits
            // relies on this when it locates octets inside bits.
            this.bitLength += length;
            return;
        }
        // A zero-length read changes no state and only calls release on the reader.
        bitReader.release();
    }

    @Override
    public void writeBits(int offset, int length, BitWriter bitWriter) throws Asn1Exception {
        if (length != 0) {
            switch (this.granularity) {
                case 1:
                    byte[] data = this.bytes;
                    if (data != null) {
                        // offset is in bits: i is the octet holding the first bit and n is its
                        // position within that octet.
                        int i = offset >> 3;
                        int n = offset & 7;
                        int byteCount = Tools.bitLengthToByteLength(length);
                        if (byteCount == 1) {
                            bitWriter.writeBitsShifted(data[i], n, length);
                            return;
                        }
                        // When bytes holds fewer octets than the span needs, zeros are written
                        // first so the data sits right-aligned; e.g. a 3-octet span over a 2-octet
                        // array at offset 0 writes 0, bytes[0], then bytes[1].
                        if (data.length - i < byteCount) {
                            bitWriter.writeBitsShifted((byte) 0, n, 8 - n);
                        } else {
                            bitWriter.writeBitsShifted(data[i], n, 8 - n);
                        }
                        int bitCount = length - (8 - n);
                        for (int k = 1; k < byteCount - 1; k++) {
                            if ((data.length - i) + k < byteCount) {
                                bitWriter.writeBitsShifted((byte) 0, n, 8 - n);
                            } else {
                                bitWriter.writeBitsShifted(data[k - (byteCount - data.length)], 0, 8);
                            }
                            bitCount -= 8;
                        }
                        if (byteCount - 1 < data.length) {
                            bitWriter.writeBitsShifted(data[byteCount - 1], 0, bitCount);
                            return;
                        } else {
                            bitWriter.writeBitsShifted(data[data.length - 1], 0, bitCount);
                            return;
                        }
                    } else {
                        // From bits, whole octets go out most significant first at shift bitLength
                        // - offset - 8 * k, then the low octet with the remaining bits; e.g.
                        // bitLength 5, offset 0 and length 5 make one call with start 3 and count
                        // 5.
                        int byteCount2 = (length + 7) / 8;
                        int bitCount2 = length;
                        for (int i2 = 1; i2 <= byteCount2 - 1; i2++) {
                            int bit2 = this.bitLength - offset;
                            bitWriter.writeBitsShifted((byte) ((this.bits >> (bit2 - (i2 * 8))) & 255), 0, 8);
                            bitCount2 -= 8;
                        }
                        bitWriter.writeBitsShifted((byte) (this.bits & 255), 8 - bitCount2, bitCount2);
                        return;
                    }
                case 2:
                    byte[] data2 = this.bytes;
                    if (data2 != null) {
                        // offset and length are in octets here and index bytes directly.
                        for (int i3 = 0; i3 < length; i3++) {
                            bitWriter.writeBits(data2[offset + i3], 8);
                        }
                        return;
                    } else {
                        int i4 = 1;
                        while (i4 <= length) {
                            // bitLength is treated as an octet count, so octet k sits at shift
                            // (bitLength - offset - k) * 8; e.g. bitLength 2 and offset 0 write
                            // bits >> 8, then bits.
                            int shift = (this.bitLength - offset - i4) << 3;
                            byte data3 = (byte) ((this.bits >> shift) & 255);
                            bitWriter.writeBitsShifted(data3, 0, 8);
                            i4++;
                        }
                        return;
                    }
                default:
                    throw new IllegalStateException("granularity not defined");
            }
        } else {
            bitWriter.release();
        }
    }

    public void setBits(long bits) {
        this.bits = bits;
    }

    public void setLittleEndian(boolean littleEndian) {
        this.littleEndian = littleEndian;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int length() {
        return this.bitLength;
    }

    public void setGranularity(int granularity) {
        this.granularity = granularity;
    }

    public void setUnsigned(boolean unsigned) {
        this.unsigned = unsigned;
    }

    public long getBits() {
        return this.bits;
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public byte[] getBytes() {
        return this.bytes;
    }
}
