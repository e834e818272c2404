package com.quavavo.asn1RT.type.encoding;

import com.quavavo.asn1RT.type.Asn1KnownMultiplierStringType;

/**
 * Shared state for character strings. bitsPerChar is the number of bits per character and length
 * is the character count.
 */
public abstract class PerStringBase extends PerValueType {
    protected Asn1KnownMultiplierStringType type;
    protected int length;
    /** Number of bits used per character. */
    protected int bitsPerChar;
    protected int byteCount;
    protected int trailingBits;

    @Override
    public int available(int i) {
        return this.length - i;
    }

    @Override
    public void reset() {
        this.type = null;
        this.length = 0;
        this.bitsPerChar = 0;
        this.byteCount = 0;
        this.trailingBits = 0;
    }

    public void setup(Asn1KnownMultiplierStringType type, int bitsPerChar) {
        this.type = type;
        this.bitsPerChar = bitsPerChar;
        // byteCount rounds the character width up to octets, and trailingBits is the unused
        // remainder; e.g. 12 bits gives 2 bytes and 4 spare bits.
        this.byteCount = (bitsPerChar + 7) / 8;
        this.trailingBits = 7 - ((bitsPerChar + 7) % 8);
    }

    @Override
    public int length() {
        return this.length;
    }

    public abstract void finish();
}
