/*
 * Packs a bit sequence eight to a byte, most significant bit first, with nbBits as the length and
 * a byte array always sized to exactly (nbBits + 7) >> 3 bytes. Every read goes through get, which
 * answers false past the length. Every write goes through set, which grows the length and the
 * array together. The byte methods give encoders the octets and the count of padding bits in the
 * last octet, either for the full length or for the length without trailing 0 bits.
 */
package com.quavavo.asn1RT.util;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A growable array of bits in ASN.1 order: bit 0 is the most significant bit of byte 0.
 * Bits beyond the length are always 0, so two values compare on their bytes.
 */
public class BitString implements Cloneable, Serializable {
    private byte[] bytes;
    private int nbBits;

    public BitString() {
        this(0);
    }

    /**
     * All bits are 0. The internal array holds exactly the bytes needed, so a reader may fill it in place.
     */
    public BitString(int nbBits) {
        this.nbBits = nbBits;
        this.bytes = new byte[(nbBits + 7) >> 3];
    }

    /**
     * Takes a copy of the first nbBits bits of the given bytes.
     */
    public BitString(byte[] bytes, int nbBits) {
        this(nbBits);
        // A shorter source leaves the remaining bytes 0, and bytes of a longer source beyond the
        // needed count are ignored.
        System.arraycopy(bytes, 0, this.bytes, 0, Math.min(bytes.length, this.bytes.length));
        if ((nbBits & 7) != 0) {
            // Clears the padding bits. For nbBits 10, 10 & 7 is 2 and 0xFF << 6 cast to byte is
            // 0xC0, which keeps only the two leading bits of the last byte.
            this.bytes[this.bytes.length - 1] &= (byte) (0xFF << (8 - (nbBits & 7)));
        }
    }

    public int length() {
        return nbBits;
    }

    /**
     * The length without the trailing 0 bits.
     */
    public int trimmedLength() {
        int n = nbBits;
        // Scans back from the end on every call, and the trimmed byte and unused-bit methods call
        // it again. Example: the 8 bits 10100000 trim to 3.
        while (n > 0 && !get(n - 1)) {
            n--;
        }
        return n;
    }

    public boolean get(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        // Only a negative index throws; any index at or past the length reads as false.
        return index < nbBits && (bytes[index >> 3] & (0x80 >> (index & 7))) != 0;
    }

    /**
     * Sets a bit, growing the length to index + 1 if needed.
     */
    public void set(int index, boolean value) {
        if (index < 0) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        if (index >= nbBits) {
            nbBits = index + 1;
            if (bytes.length < ((nbBits + 7) >> 3)) {
                // Arrays.copyOf pads with 0, so new bits start cleared. Example: set(9, ...) on an
                // 8-bit value makes nbBits 10 and grows the array from 1 to 2 bytes.
                bytes = Arrays.copyOf(bytes, (nbBits + 7) >> 3);
            }
        }
        if (value) {
            bytes[index >> 3] |= (byte) (0x80 >> (index & 7));
        } else {
            bytes[index >> 3] &= (byte) ~(0x80 >> (index & 7));
        }
    }

    public void setTrue(int index) {
        set(index, true);
    }

    public void setFalse(int index) {
        set(index, false);
    }

    public void clearAll() {
        // The length stays as it was; only the bits become 0.
        Arrays.fill(bytes, (byte) 0);
    }

    /**
     * A copy of the bytes that hold the bits.
     */
    public byte[] getBytes() {
        return Arrays.copyOf(bytes, getNbBytes());
    }

    public byte[] getInternalBytes() {
        return bytes;
    }

    public int getNbBytes() {
        return (nbBits + 7) >> 3;
    }

    public int getNbTrimmedBytes() {
        return (trimmedLength() + 7) >> 3;
    }

    public int getUnusedBitsInLastByte() {
        // The final & 7 maps a full last byte to 0: nbBits 10 gives 8 - 2 = 6, and nbBits 16 gives
        // 8 & 7 = 0.
        return (8 - (nbBits & 7)) & 7;
    }

    public int getUnusedBitsInLastTrimmedByte() {
        return (8 - (trimmedLength() & 7)) & 7;
    }

    /**
     * The bits as the digits "0" and "1".
     */
    public String toString() {
        return toString(nbBits);
    }

    public String trimmedToString() {
        return toString(trimmedLength());
    }

    private String toString(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(get(i) ? '1' : '0');
        }
        return sb.toString();
    }

    /**
     * The ASN.1 value notation 'bits'B, with a line break every lineWidth digits when lineWidth is positive.
     */
    public static String binStringToAsn1PrintableValue(BitString bitString, int lineWidth) {
        String bits = (bitString == null) ? "" : bitString.toString();
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < bits.length(); i++) {
            // A break goes before every digit whose index is a multiple of lineWidth, so width 4
            // turns 101101 into '1011, a line break, then 01'B; a null value prints ''B.
            if (lineWidth > 0 && i > 0 && i % lineWidth == 0) {
                sb.append(ByteArray.NL);
            }
            sb.append(bits.charAt(i));
        }
        return sb.append("'B").toString();
    }

    public Object clone() {
        try {
            BitString copy = (BitString) super.clone();
            // The array is copied so the clone and the original never share bits.
            copy.bytes = bytes.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof BitString)) {
            return false;
        }
        BitString other = (BitString) obj;
        if (other.nbBits != nbBits) {
            return false;
        }
        // Padding bits are always 0, so byte equality over getNbBytes bytes is bit equality.
        for (int i = 0; i < getNbBytes(); i++) {
            if (bytes[i] != other.bytes[i]) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Built from nbBits and the same bytes that equals compares, so equal values hash alike.
        return 31 * nbBits + Arrays.hashCode(getBytes());
    }
}
