/*
 * Maps a character string to and from fixed-width indices into an alphabet string. configure must
 * run first: it stores the type, the width and the alphabet, and it captures the type's current
 * string value and its length. writeBits emits each character of that value as its alphabet index.
 * readBits appends decoded characters to a buffer that finish passes to the type through setValue.
 * A private PerBitString carries one index at a time and is reset after every character.
 */
package com.quavavo.asn1RT.type.encoding;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.io.BitReader;
import com.quavavo.asn1RT.io.BitWriter;
import com.quavavo.asn1RT.type.Asn1KnownMultiplierStringType;

/**
 * Encodes each character as its index into the configured alphabet, using bitsPerChar bits
 * per character.
 */
public class PerAlphabetString extends PerStringBase {
    private String alphabet;
    private String value;
    /**
     * Collects decoded characters across readBits calls until finish; reset empties it.
     */
    private StringBuilder result = new StringBuilder();
    private PerBitString bitField = new PerBitString();

    @Override
    public void reset() {
        super.reset();
        this.result.setLength(0);
        this.value = null;
        this.alphabet = null;
        this.bitField.reset();
    }

    @Override
    public void readBits(int offset, int length, BitReader bitReader) throws Asn1Exception {
        for (int i = 0; i < length; i++) {
            // Set on every pass because the bitField.reset below returns granularity to 0.
            this.bitField.setGranularity(1);
            this.bitField.readBits(0, this.bitsPerChar, bitReader);
            // The index is read big-endian; e.g. with bitsPerChar 3 the bits 101 give 5, the
            // alphabet's sixth character.
            int index = (int) this.bitField.getBits();
            try {
                this.result.append(this.alphabet.charAt(index));
                this.bitField.reset();
            } catch (StringIndexOutOfBoundsException e) {
                // An index past the alphabet's end, e.g. 7 with a five-character alphabet, becomes
                // an Asn1Exception.
                throw new Asn1Exception(32, "for type <" + this.type.getClass().getName() + ">");
            }
        }
    }

    @Override
    public void writeBits(int offset, int length, BitWriter bitWriter) throws Asn1Exception {
        for (int i = 0; i < length; i++) {
            // If the alphabet repeats a character, indexOf gives its first position; a character
            // not in the alphabet gives -1.
            long index = this.alphabet.indexOf(this.value.charAt(offset + i));
            if (index != -1) {
                this.bitField.setBits(index);
                // init runs after setBits because it sets only the granularity and bit length,
                // leaving the index in place.
                this.bitField.init(1, this.bitsPerChar);
                this.bitField.writeBits(0, this.bitsPerChar, bitWriter);
                this.bitField.reset();
            } else {
                throw new Asn1Exception(31, "for character '" + this.value.charAt(offset + i) + "' in type <" + this.type.getClass().getName() + ">");
            }
        }
    }

    public void configure(Asn1KnownMultiplierStringType type, int bitsPerChar, String alphabet) {
        super.setup(type, bitsPerChar);
        this.alphabet = alphabet;
        this.value = type.stringValue();
        // A null value gives a length of 0.
        this.length = this.value == null ? 0 : this.value.length();
    }

    @Override
    public void finish() {
        this.type.setValue(this.result.toString());
    }
}
