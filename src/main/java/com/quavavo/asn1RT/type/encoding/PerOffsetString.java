package com.quavavo.asn1RT.type.encoding;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.io.BitReader;
import com.quavavo.asn1RT.io.BitWriter;
import com.quavavo.asn1RT.type.Asn1KnownMultiplierStringType;

/**
 * Encodes each character as its code minus lowerBound in bitsPerChar bits. Decoding adds
 * lowerBound back.
 */
public class PerOffsetString extends PerStringBase {
    /** Value subtracted from each character code before encoding. */
    private long lowerBound;
    private String value;
    private StringBuilder result = new StringBuilder();
    private PerBitString bitField = new PerBitString();

    @Override
    public void reset() {
        super.reset();
        this.lowerBound = 0;
        this.result.setLength(0);
        this.value = null;
        this.bitField.reset();
    }

    @Override
    public void readBits(int rOffset, int length, BitReader bitReader) throws Asn1Exception {
        for (int i = 0; i < length; i++) {
            this.bitField.setGranularity(1);
            this.bitField.readBits(0, this.bitsPerChar, bitReader);
            // For example, with lowerBound 32, a field value of 33 decodes to character code 65.
            this.result.append((char) (this.bitField.getBits() + this.lowerBound));
            this.bitField.reset();
        }
    }

    @Override
    public void writeBits(int offset, int length, BitWriter bitWriter) throws Asn1Exception {
        for (int i = 0; i < length; i++) {
            // For example, character code 65 with lowerBound 32 is written as 33.
            this.bitField.setBits(((long) this.value.charAt(offset + i)) - this.lowerBound);
            this.bitField.init(1, this.bitsPerChar);
            this.bitField.writeBits(0, this.bitsPerChar, bitWriter);
            this.bitField.reset();
        }
    }

    public void configure(Asn1KnownMultiplierStringType type, int bitsPerChar, long lowerBound) {
        super.setup(type, bitsPerChar);
        this.lowerBound = lowerBound;
        this.value = type.stringValue();
        // A null string value counts as zero characters.
        this.length = this.value == null ? 0 : this.value.length();
    }

    @Override
    public void finish() {
        this.type.setValue(this.result.toString());
    }
}
