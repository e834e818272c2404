/*
 * Decodes Basic Encoding Rules (X.690) byte streams into the runtime's ASN.1 type objects.
 * decodeImpl wraps the stream in a LookaheadInputStream, asks the top-level type to __read itself
 * through this reader, and then records the bytes consumed. Each type calls back into its
 * __decodeXxxType method. When withTag is true that method reads its own identifier with
 * __decodeTag and its length with __decodeLength; otherwise the enclosing SEQUENCE, SET, CHOICE or
 * SEQUENCE OF has already read the header and passes in the form and length. Every method shares
 * the one input cursor and uses its mark/reset to back up over a peeked header. Types that carry
 * nested encodings get a fresh reader from getReader, and the inherited _isContentToBeResolved
 * flag is raised.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.io.ByteArrayBuffer;
import com.quavavo.asn1RT.io.LookaheadInputStream;
import com.quavavo.asn1RT.util.Asn1Tag;
import com.quavavo.asn1RT.util.BitString;
import com.quavavo.asn1RT.util.ByteArray;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Enumeration;

/**
 * This class decodes types encoded with the Basic Encoding Rules (ITU-T X.690).
 */

public class Asn1TypeBerReader extends Asn1TypeReader {

    /**
     * Limits how many continuation bytes readTagNumber accepts for a high tag number. Four bytes
     * of 7 bits each add up to at most 28 bits, so the int accumulator cannot overflow.
     */
    protected static final int NB_MAX_BYTES_FOR_INT = 4;
    /**
     * Used twice: as the largest count of subsequent length bytes __decodeLength accepts, and as
     * the point where __decodeIntegerType switches from a long to a BigInteger. Eight bytes are
     * exactly the 64 bits of a long.
     */
    protected static final int NB_MAX_BYTES_FOR_LONG = 8;
    /**
     * Set by init and read by every decoding method. A decode method called before init has no
     * stream to read. The single cursor, with its mark/reset, is how methods give back bytes they
     * peeked at.
     */
    private LookaheadInputStream input = null;
    /**
     * Number of bytes consumed by the last decode. init sets it to 0, and close copies it from the
     * stream position.
     */
    private int usedByteCount;
    private int decodeDepth = 0;
    private String pendingName = "";

    /**
     * Constructor.
     */
    public Asn1TypeBerReader() {
        super();
    }

    /**
     * This method decodes the content bytes of a bit string in primitive form.
     * The first byte holds the number of unused bits in the last byte.
     */
    private int decodeBitStringBytes(BitString bs, int bit, long len) throws Asn1Exception {
        // An empty primitive segment has no unused-bits byte at all, so nothing is read and 0 is
        // returned.
        if (len == 0) {
            return 0;
        }
        // The leading content byte counts the unused trailing bits. It is applied only to the last
        // data byte.
        byte unused = input.readByte();
        if (len > 1) {
            // i starts at 1 because the unused-bits byte is already consumed. bit is the running
            // index into bs, continuing from earlier segments when the bit string is in
            // constructed form.
            for (int i = 1; i < len; i++) {
                byte content = input.readByte();
                byte nb_unused = 0;
                // Only the last byte is trimmed. Example: len 3 with unused 4 and bit starting at
                // 0. The first data byte yields bits 0 to 7, and the second yields only j = 7..4,
                // four bits, so 12 is returned.
                if (i == len - 1) {
                    nb_unused = unused;
                }
                // The mask walks from the most significant bit down, so the first bit on the wire
                // becomes the lowest index in bs.
                int bit_1 = 0x80;
                for (int j = 7; j >= nb_unused; j--) {
                    if ((content & bit_1) != 0) {
                        bs.setTrue(bit);
                    } else {
                        bs.setFalse(bit);
                    }
                    bit++;
                    bit_1 >>>= 1;
                }
            }
        }
        return bit;
    }

    /**
     * This method is invoked when decoding a bit string.
     */
    private int decodeBitStringElements(BitString bs, boolean withTag, int bit,
                               boolean isPrimitiveForm, long len) throws Asn1Exception {
        // A primitive segment is decoded directly. In constructed form the content is a run of
        // nested BIT STRING segments, each with its own header. They are decoded recursively with
        // the bit index threaded through, so the segments concatenate into one BitString.
        if (isPrimitiveForm) {
            return decodeBitStringBytes(bs, bit, len);
        } else {
            // Position just after the outer header. It is compared with the definite length len to
            // detect the end of the content.
            long old_pos = input.getPosition();
            boolean loop = true;
            int lastBit = 0;
            while (loop) {
                // Marks before each nested header so that, in indefinite form, the end-of-contents
                // pair can be pushed back.
                input.mark();
                byte contentByte = input.readByte();
                readTagNumber(contentByte, null);
                boolean primitiveForm = isPrimitiveForm(contentByte);
                long new_len = __decodeLength(null);
                // Only under indefinite length (len -1) does a zero identifier with zero length
                // end the content. When withTag is false, reset leaves the two zero bytes in the
                // stream for the enclosing decoder to consume through __decodeEndValue. When
                // withTag is true they are consumed here.
                if (len < 0
                    && contentByte == 0
                    && new_len == 0) {
                    if (!withTag) {
                        input.reset();
                    }
                    loop = false;
                } else {
                    // The recursive call handles both primitive segments and further constructed
                    // nesting, and returns the next free bit index.
                    bit = decodeBitStringElements(bs, withTag, bit, 
                                               primitiveForm, new_len);
                    if (len >= 0) {
                        // For a definite length, the loop stops once the bytes consumed since
                        // old_pos equal len.
                        if (input.getPosition() - old_pos == len) {
                            loop = false;
                        }
                    }
                    lastBit = bit;
                }
            }
            // lastBit is the bit index after the last segment decoded in this loop. It stays 0 if
            // the first thing read is the end-of-contents pair.
            return lastBit;
        }
    }

    /**
     * This method returns a long the value of which is the integer contained in
     * the value field of the ASN.1 type being decoded.
     *
     * @param len  The number of bytes to read.
     */
    private long readSignedBytesAsLong(long len) throws Asn1Exception {
        // Reads len bytes as a big-endian two's-complement number. Seeding with -1 when the first
        // byte's top bit is set fills the upper bits with ones. Example: bytes FF 7F give (-1 <<
        // 8) + 0xFF = -1, then (-1 << 8) + 0x7F = -129.
        long value = 0;
        for (int i = 0; i < len; i++) {
            byte contentByte = input.readByte();
            if (i == 0 && (contentByte & 0x80) != 0) {
                value = -1;
            }
            // Each byte is masked with 0xFF so it adds 0 to 255 instead of being sign-extended a
            // second time.
            value = (value << 8)
                    + (contentByte & 0xFF);
        }
        return value;
    }

    /**
     * This method stores the contents of an <i>open type</i> field in a
     * byte array buffer.<br>
     *
     * @param buffer The object to write in.
     * @param len  The number of bytes to read.
     */
    private void readOpenContent(ByteArrayBuffer buffer,
                                 long len) throws Asn1Exception {
        // Copies the content of one element into buffer without interpreting it. For a definite
        // length it copies len bytes. For indefinite length it walks each nested element header by
        // header until the end-of-contents pair. A len of 0 copies nothing.
        if (len > 0) {
            // Checked before the int cast because readBytes takes an int count.
            if (len > Integer.MAX_VALUE) {
                throw new Asn1Exception(5,
                    "decoding length for an open type : "
                    + len
                    + " > " + Integer.MAX_VALUE);
            } else {
                int value = (int) len;
                if (value > 0) {
                    buffer.writeBytesRange(input.readBytes(value), 0, value);
                }
            }
        } else if (len < 0) {
            // Indefinite form. Every nested identifier and length byte is written to buffer as it
            // is read, and so is the closing 00 00, so the copy stays a complete, re-decodable
            // encoding.
            boolean loop = true;
            while (loop) {
                input.mark();
                byte contentByte = input.readByte();
                buffer.writeByte(contentByte);
                // Passing buffer makes readTagNumber also copy any high-tag-number continuation
                // bytes.
                readTagNumber(contentByte, buffer);
                long new_len = __decodeLength(buffer);
                if (len < 0
                    && contentByte == 0
                    && new_len == 0) {
                    loop = false;
                } else {
                    // A nested element with definite length has its bytes copied directly. One
                    // with indefinite length recurses into this same loop, so nesting of any depth
                    // is reproduced byte for byte.
                    readOpenContent(buffer, new_len);
                }
            }
        }
    }

    /**
     * This method stores the contents of an OCTET STRING field in a
     * byte array buffer.<br>
     *
     * @param buffer  The object to write in.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param isPrimitiveForm A flag which equals true when the field is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    private void readOctetContent(ByteArrayBuffer buffer,
                                  boolean withTag,
                                  boolean isPrimitiveForm,
                                  long len) throws Asn1Exception {
        // Appends the data of an OCTET STRING or character string to buffer. Primitive segments
        // are copied. Constructed segments are walked recursively and their headers dropped, so
        // buffer ends up holding only the concatenated data bytes.
        if (isPrimitiveForm) {
            if (len > Integer.MAX_VALUE) {
                throw new Asn1Exception(5,
                                        "decoding length for OCTET STRING type : "
                                        + len
                                        + " > " + Integer.MAX_VALUE);
            } else if (len < 0) {
                // A primitive segment may not use the indefinite form, so -1 from __decodeLength
                // is rejected here.
                throw new Asn1Exception(12,
                                        "decoding length for OCTET STRING type : "
                                        + len);
            } else {
                int value = (int) len;
                if (value > 0) {
                    buffer.writeBytesRange(input.readBytes(value), 0, value);
                }
            }
        } else {
            // Position after the outer header, used to detect the end of a definite-length
            // constructed content.
            final long old_pos = input.getPosition();
            boolean loop = true;
            while (loop) {
                input.mark();
                byte contentByte = input.readByte();
                readTagNumber(contentByte, null);
                boolean primitiveForm = isPrimitiveForm(contentByte);
                long new_len = __decodeLength(null);
                // Same end-of-contents rule as for bit strings. With withTag false, the zero pair
                // is pushed back for the caller's __decodeEndValue.
                if (len < 0
                    && contentByte == 0
                    && new_len == 0) {
                    if (!withTag) {
                        input.reset();
                    }
                    loop = false;
                } else {
                    // withTag is passed down unchanged, so nested indefinite segments follow the
                    // same push-back rule as the outer one.
                    readOctetContent(buffer, withTag, primitiveForm, new_len);
                    if (len >= 0) {
                        if (input.getPosition() - old_pos == len) {
                            loop = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * This method decodes the value field of a REAL type.
     *
     * @param type The type being decoded.
     * @param len  The number of bytes to read.
     */
    private void decodeRealContent(Asn1RealType type, long len) throws Asn1Exception {
        // Decodes REAL content. An empty content means zero, a single special byte means one of
        // four special values, a first byte with bit 0x80 set means binary form, and anything else
        // is character form. Lengths that are negative or do not fit an int are rejected first.
        long base = 1;
        int i;
        if (len > Integer.MAX_VALUE) {
            throw new Asn1Exception(5,
                "decoding length for REAL type <"
                + type.getClass().getName() + "> : "
                + len
                + " > " + Integer.MAX_VALUE);
        } else if (len < 0) {
            throw new Asn1Exception(12,
                "decoding length for REAL type <"
                + type.getClass().getName() + "> : "
                + len);
        }
        // An empty content is the value zero, and nothing is read.
        if (len == 0) {
            type.setValue(0D);
            return;
        } else {
            byte octet = input.readByte();
            // One-byte special encodings are checked before the binary test: 0x43 gives "-0", 0x40
            // positive infinity, 0x41 negative infinity and 0x42 NaN. They are matched only when
            // len is exactly 1.
            if (len == 1 && octet == 0x43) {
                type.setValue("-0");
                return;
            } else if (len == 1 && octet == 0x40) {
                type.setValue(Double.POSITIVE_INFINITY);
                return;
            } else if (len == 1 && octet == 0x41) {
                type.setValue(Double.NEGATIVE_INFINITY);
                return;
            } else if (len == 1 && octet == 0x42) {
                type.setValue(Double.NaN);
                return;
            } else if ((octet & 0x80) == 0x80) {
                // Bits 0x30 of the first byte choose the base: 0 means 2, 1 means 8, 2 means 16.
                // The value 3 is rejected.
                int base_bits = (octet & 0x30) >> 4;
                switch (base_bits) {
                    case 0:
                        base = 2;
                        break;
                    case 1:
                        base = 8;
                        break;
                    case 2:
                        base = 16;
                        break;
                    default:
                        throw new Asn1Exception(33,
                            "base " + base_bits
                            + " is not valid (should be 2, 8 or 16) in type <"
                            + type.getClass().getName() + ">");
                }
                // Bits 0x0C give the scale factor F. Bits 0x03 give the exponent length format,
                // where 0 to 2 mean 1 to 3 exponent bytes and 3 means an explicit length byte
                // follows.
                int scale_bits = (octet & 0x0C) >> 2;
                long nb_bytes_for_exponent_length = octet & 0x03;
                long exponent_length = 0;
                int exponent_field_length = 0;
                // exponent_field_length counts every byte between the first byte and the mantissa:
                // the length byte itself plus the exponent bytes it announces in the explicit
                // case, or format+1 bytes otherwise.
                if (nb_bytes_for_exponent_length == 0x03) {
                    byte length_octet = input.readByte();
                    exponent_field_length = length_octet + 1;
                    nb_bytes_for_exponent_length = length_octet;
                } else {
                    exponent_field_length =
                            (int) (nb_bytes_for_exponent_length + 1);
                    nb_bytes_for_exponent_length = (int) exponent_field_length;
                }
                // The exponent is signed. Example: content 80 FE 00 03 with len 4 has base 2, F 0
                // and a one-byte exponent FE = -2. The mantissa length is 4 - 1 - 1 = 2, giving
                // mantissa 3, so the value is 3 * 2^-2 = 0.75.
                exponent_length = 
                        readSignedBytesAsLong(nb_bytes_for_exponent_length);
                long mantissa_length = (len - 1
                                        - exponent_field_length);
                // The mantissa is read unsigned. Its sign comes separately from bit 0x40 of the
                // first byte.
                long mantissa = 
                        readUnsignedLong(mantissa_length);
                // scale_factor becomes 2^F by repeated shifting. For example, F = 2 gives 4.
                long scale_factor = 1;
                switch ((int) base) {
                    case 2:
                        for (i = 0; i < scale_bits; i++) {
                            scale_factor <<= 1;
                        }
                        break;
                    case 8:
                        exponent_length *= 3;
                        for (i = 0; i < scale_bits; i++) {
                            scale_factor <<= 1;
                        }
                        break;
                    case 16:
                        exponent_length *= 4;
                        for (i = 0; i < scale_bits; i++) {
                            scale_factor <<= 1;
                        }
                        break;
                }
                // Folds the scale factor into the mantissa, so the stored triple needs no separate
                // F.
                mantissa *= scale_factor;
                if ((octet & 0x40) == 0x40) {
                    mantissa = 0 - (long) mantissa;
                }
                // The binary result is stored as three parts: mantissa, base and exponent.
                type.mantissa().setValue(mantissa);
                type.base().setValue(2L);
                type.exponent().setValue(exponent_length);
            } else {
                // Character form: the bytes after the first are taken one char per byte and handed
                // to setValue(String), and base 10 is recorded.
                char[] number = new char[(int) len - 1];
                for (i = 0; i < len - 1; i++) {
                    number[i] = (char) input.readByte();
                }
                type.setValue(String.valueOf(number));
                type.base().setValue(10L);
            }
        }
    }

    /**
     * This method returns a long the value of which is the value of the
     * unsigned integer.
     */
    private long readUnsignedLong(long len) throws Asn1Exception {
        // Reads len bytes as a big-endian unsigned number. Example: 01 00 gives 256. A len of 0 or
        // less reads nothing and returns 0.
        long value = 0;
        for (int i = 0; i < len; i++) {
            byte contentByte = input.readByte();
            value = (value << 8)
                    + (contentByte & 0xFF);
        }
        return value;
    }

    /**
     * This method returns a BigInteger equal to the value of an INTEGER
     * decoded.
     *
     * @param len  The number of bytes to read.
     */
    private BigInteger readBigIntegerContent(long len) throws Asn1Exception {
        // Only reached from __decodeIntegerType when len exceeds NB_MAX_BYTES_FOR_LONG. The byte[]
        // constructor of BigInteger reads big-endian two's complement, so the sign comes out
        // without extra work.
        BigInteger big_int = null;
        if (len > Integer.MAX_VALUE) {
            throw new Asn1Exception(6,
                                    "decoding length for INTEGER : "
                                    + len
                                    + " > " + Integer.MAX_VALUE);
        } else if (len < 0) {
            throw new Asn1Exception(12,
                                    "decoding length for INTEGER : "
                                    + len);
        } else {
            int value = (int) len;
            big_int = new BigInteger(input.readBytes(value));
        }
        return big_int;
    }

    /**
     * This method decodes a BIT STRING.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeBitStringType(Asn1BitStringType type,
                        boolean withTag,
                        boolean primitiveForm,
                        long len) throws Asn1Exception {
        // withTag true means this type owns its identifier: __decodeTag checks it against the
        // universal tag number and returns the form, and the length follows. With withTag false,
        // the enclosing decoder has already read both and passes primitiveForm and len in. The
        // same opening recurs in every __decodeXxxType below.
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                      1);
            len = __decodeLength(null);
        }
        // The bit index starts at 0. Constructed segments keep appending from wherever the
        // previous segment stopped.
        BitString bs = new BitString();
        decodeBitStringElements(bs, withTag, 0, primitiveForm, len);
        type.__setValue(bs);
        // When the bit string holds a nested encoding, a fresh reader with the same settings is
        // attached for later decoding. The inherited flag, cleared by init, records that such
        // content is pending.
        if (type.__isContainingType()) {
            type.__setDecoder(getReader());
            _isContentToBeResolved = true;
        }
    }

    /**
     * This method decodes a BOOLEAN.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeBooleanType(Asn1BooleanType type,
                          boolean withTag,
                          boolean primitiveForm,
                          long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                      1);
            len = __decodeLength(null);
        }
        // BOOLEAN must be primitive with exactly one content byte. 0 decodes to false and any
        // other byte to true.
        if (primitiveForm) {
            if (len == 1) {
                byte b = input.readByte();
                if (b == 0) {
                    type.setValue(false);
                } else {
                    type.setValue(true);
                }
            } else {
                throw new Asn1Exception(12,
                    "for BOOLEAN type <" + type.getClass().getName() + "> : "
                    + len);
            }
        } else {
            throw new Asn1Exception(9,
                "for BOOLEAN type <"
                + type.getClass().getName() + ">");
        }
    }

    /**
     * This method decodes a component of a CHOICE.
     *
     * @param type The type being decoded.
     */
    protected void __decodeChoiceType(Asn1ChoiceType type) throws Asn1Exception {
        // A CHOICE has no header of its own here. The mark is taken before the alternative's
        // identifier so that an unknown alternative can be re-read from its first byte.
        input.mark();
        byte contentByte = input.readByte();
        int tagNumber = (int) readTagNumber(contentByte, null);
        int tagClass = Asn1Tag.getTagClass(contentByte);
        long len = __decodeLength(null);
        // The alternative is chosen by tag number and class. Its __read is called with withTag
        // false because its header is already consumed.
        Asn1Type component = type.__getMatchingComponent(tagNumber, tagClass);
        if (component != null) {
            component.__read(this, false, isPrimitiveForm(contentByte), len);
            // When the alternative used indefinite length, its end-of-contents pair was left in
            // the stream by the push-back rule and is consumed here. The indefinite form is then
            // recorded on the CHOICE.
            if (len < 0) {
                __decodeEndValue(type);
            }
        } else if (!type.isExtensible()) {
            throw new Asn1Exception(49,
                "for CHOICE type <" + type.getClass().getName()
                + "> (tag = " + tagNumber + ")");
        } else {
            // Extensible and unmatched: the stream rewinds to the identifier, and the whole
            // element, headers included, is copied as an unknown extension instead of failing.
            input.reset();
            ByteArrayBuffer buffer = new ByteArrayBuffer();
            contentByte = input.readByte();
            buffer.writeByte(contentByte);
            readTagNumber(contentByte, buffer);
            len = __decodeLength(buffer);
            readOpenContent(buffer, len);
            type.__addUnknownExtension(buffer.toByteArray());
        }
    }

    /**
     * This method decodes a SEQUENCE OF or a SET OF.
     *
     * @param type The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param isPrimitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len The number of bytes to read.
     */
    protected void __decodeConstructedOfType(
                        Asn1ConstructedOfType type, boolean withTag,
                        boolean isPrimitiveForm, long len) throws Asn1Exception {
        // For a post-decoding type, a fresh reader is attached and every element is kept as its
        // complete raw encoding in getAsn1TypeList instead of being decoded now.
        Asn1TypeReader tmpReader = null;
        if (type.__isPostDecoding()) {
            tmpReader = getReader();
            type.__setTypePostDecoder(tmpReader);
        }
        if (withTag) {
            isPrimitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                          1);
            len = __decodeLength(null);
        }
        // SEQUENCE OF and SET OF must use constructed form.
        if (isPrimitiveForm) {
            throw new Asn1Exception(8,
                "for SEQUENCE OF/SET OF type <"
                + type.getClass().getName() + ">");
        }
        // A length of 0 means no elements. An indefinite length (-1) enters the loop and runs
        // until the end-of-contents pair.
        if (len != 0) {
            final long old_pos = input.getPosition();
            boolean loop = true;
            while (loop) {
                input.mark();
                if (tmpReader != null) {
                    // elements are kept as raw bytes to be decoded later
                    ByteArrayBuffer buffer = new ByteArrayBuffer();
                    byte contentByte = input.readByte();
                    buffer.writeByte(contentByte);
                    readTagNumber(contentByte, buffer);
                    long new_len = __decodeLength(buffer);
                    // End-of-contents test. It applies only when the outer length is indefinite,
                    // and the pair is pushed back for the caller when withTag is false.
                    if (len < 0
                        && contentByte == 0
                        && new_len == 0) {
                        if (!withTag) {
                            input.reset();
                        }
                        break;
                    } else {
                        // The element's identifier and length are already in buffer, and
                        // readOpenContent appends its content, so each stored entry is a full
                        // encoding.
                        readOpenContent(buffer, new_len);
                        type.getAsn1TypeList().add(buffer.toByteArray());
                    }
                } else {
                    byte contentByte = input.readByte();
                    int tagNumber = readTagNumber(contentByte, null);
                    int tagClass = Asn1Tag.getTagClass(contentByte);
                    long new_len = __decodeLength(null);
                    if (len < 0
                        && contentByte == 0
                        && new_len == 0) {
                        if (!withTag) {
                            input.reset();
                        }
                        break;
                    } else {
                        Asn1Type component =
                                type.__getMatchingElement(tagNumber, tagClass);
                        if (component != null) {
                            component.__read(this, false,
                                             isPrimitiveForm(contentByte),
                                             new_len);
                            // A nested element in indefinite form leaves its terminator in the
                            // stream. It is consumed here and recorded on the outer type.
                            if (new_len < 0) {
                                __decodeEndValue(type);
                            }
                        } else {
                            throw new Asn1Exception(49,
                                "for SEQUENCE OF/SET OF type <"
                                + type.getClass().getName() + "> (tag = "
                                + tagNumber + ")");
                        }
                    }
                }
                // For a definite length, the loop ends when consumption reaches len exactly. Going
                // past len means an element ran beyond the declared end, which is an error.
                if (len > 0) {
                    if (input.getPosition() - old_pos == len) {
                        break;
                    } else if ((input.getPosition() - old_pos) > len) {
                        throw new Asn1Exception(12,
                            "for SEQUENCE OF/SET OF type <"
                            + type.getClass().getName() + ">");
                    }
                }
            }
        }
    }

    /**
     * This method decodes a SEQUENCE or a SET.
     *
     * @param type The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param isPrimitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len The number of bytes to read.
     */
    protected void __decodeConstructedType(Asn1ConstructedType type,
                                           boolean withTag,
                                           boolean isPrimitiveForm,
                                           long len) throws Asn1Exception {
        if (withTag) {
            isPrimitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                          1);
            len = __decodeLength(null);
        }
        if (isPrimitiveForm) {
            throw new Asn1Exception(8,
                "for SEQUENCE/SET type <"
                + type.getClass().getName() + ">");
        }
        // Clears previously decoded component state so a reused object does not keep components
        // from an earlier message.
        type.resetType();
        if (len != 0) {
            final long old_pos = input.getPosition();
            // Called once, before the first component is matched.
            type.__initBerFirstComponentIndex();
            boolean loop = true;
            while (loop) {
                input.mark();
                byte contentByte = input.readByte();
                int tagNumber = readTagNumber(contentByte, null);
                int tagClass = Asn1Tag.getTagClass(contentByte);
                long new_len = __decodeLength(null);
                // Same end-of-contents handling as SEQUENCE OF: it applies only in indefinite
                // form, and the pair is pushed back when withTag is false.
                if (len < 0
                    && contentByte == 0
                    && new_len == 0) {
                    if (!withTag) {
                        input.reset();
                    }
                    break;
                }
                Asn1Type component =
                                type.__getMatchingComponent(tagNumber, tagClass);
                if (component != null) {
                    // The component is decoded with withTag false, using the form and length just
                    // read.
                    component.__read(this,
                                             false,
                                             isPrimitiveForm(contentByte),
                                             new_len);
                    if (new_len < 0) {
                        __decodeEndValue(type);
                    }
                } else if (type.isExtensible()) {
                    // An unmatched element in an extensible type is re-read from its identifier
                    // and stored whole as an unknown extension, so its bytes are not lost.
                    input.reset();
                    ByteArrayBuffer buffer = new ByteArrayBuffer();
                    contentByte = input.readByte();
                    buffer.writeByte(contentByte);
                    readTagNumber(contentByte, buffer);
                    new_len = __decodeLength(buffer);
                    readOpenContent(buffer, new_len);
                    type.__addUnknownExtension(buffer.toByteArray());
                } else {
                    throw new Asn1Exception(49,
                            "for SEQUENCE/SET type "
                            + type.getClass().getName() + " (tag = "
                            + tagNumber + ")");
                }
                // Definite-length end test. An exact match stops the loop, and overshooting the
                // declared length throws.
                if (len > 0) {
                    if (input.getPosition() - old_pos == len) {
                        break;
                    } else if ((input.getPosition() - old_pos) > len) {
                        throw new Asn1Exception(12,
                            "for SET/SEQUENCE type <" + type.getClass().getName()
                            + ">");
                    }
                }
            }
        }
    }

    /**
     * This method decodes a DATE-TIME type.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeDateTimeType(Asn1DateTimeType type,
                                        boolean withTag,
                                        boolean primitiveForm,
                                        long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        if (primitiveForm) {
            if (len > Integer.MAX_VALUE) {
                throw new Asn1Exception(5,
                    "decoding length for DATE-TIME type <"
                    + type.getClass().getName() + "> : "
                    + len
                    + " > " + Integer.MAX_VALUE);
            } else if (len < 0) {
                throw new Asn1Exception(12,
                    "decoding length for DATE-TIME type <"
                    + type.getClass().getName() + "> : "
                    + len);
            } else {
                int value = (int) len;
                byte[] value_array = input.readBytes(value);
                // All the bytes are read before the length check, so the error message can show
                // them in hex. Exactly 14 bytes are accepted.
                if (len != 14) {
                    throw new Asn1Exception(64,
                        "value should be YYYYMMDDHHMMSS instead of '"
                        + ByteArray.byteArrayToHexString(value_array, null, -1)
                        + "'H for type <"
                        + type.getClass().getName() + ">");
                } else {
                    // YYYYMMDDHHMMSS becomes YYYY-MM-DDTHH:MM:SS. Each two-digit group moves right
                    // by the number of separators already placed before it: +1 for month, +2 for
                    // day, and so on up to +5 for seconds, filling all 19 chars.
                    char[] value_string = new char[19];
                    int i = 0;
                    for (; i < 4; i++) {
                        value_string[i] = (char) value_array[i];
                    }
                    value_string[4] = '-';
                    for (i = 4; i < 6; i++) {
                        value_string[i + 1] = (char) value_array[i];
                    }
                    value_string[7] = '-';
                    for (i = 6; i < 8; i++) {
                        value_string[i + 2] = (char) value_array[i];
                    }
                    value_string[10] = 'T';
                    for (i = 8; i < 10; i++) {
                        value_string[i + 3] = (char) value_array[i];
                    }
                    value_string[13] = ':';
                    for (i = 10; i < 12; i++) {
                        value_string[i + 4] = (char) value_array[i];
                    }
                    value_string[16] = ':';
                    for (i = 12; i < 14; i++) {
                        value_string[i + 5] = (char) value_array[i];
                    }
                    type.setValue(new String(value_string));
                }
            }
        } else {
            throw new Asn1Exception(9,
                "for DATE-TIME type <"
                + type.getClass().getName() + ">");
        }
    }

    /**
     * This method decodes a DATE type.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeDateType(Asn1DateType type, boolean withTag,
                                    boolean primitiveForm, long len)
            throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        if (primitiveForm) {
            if (len > Integer.MAX_VALUE) {
                throw new Asn1Exception(5,
                    "decoding length for DATE type <"
                    + type.getClass().getName() + "> : "
                    + len
                    + " > " + Integer.MAX_VALUE);
            } else if (len < 0) {
                throw new Asn1Exception(12,
                    "decoding length for DATE type <" + type.getClass().getName()
                    + "> : " + len);
            } else {
                int value = (int) len;
                byte[] value_array = input.readBytes(value);
                // A DATE must be exactly 8 bytes, and the error shows the received bytes in hex.
                if (len != 8) {
                    throw new Asn1Exception(64,
                        "value should be YYYYMMDD instead of '"
                        + ByteArray.byteArrayToHexString(value_array, null, -1)
                        + "'H for type <"
                        + type.getClass().getName() + ">");
                } else {
                    // YYYYMMDD becomes YYYY-MM-DD. Month bytes shift by one position and day bytes
                    // by two to make room for the dashes.
                    char[] value_string = new char[10];
                    int i = 0;
                    for (; i < 4; i++) {
                        value_string[i] = (char) value_array[i];
                    }
                    value_string[4] = '-';
                    for (i = 4; i < 6; i++) {
                        value_string[i + 1] = (char) value_array[i];
                    }
                    value_string[7] = '-';
                    for (i = 6; i < 8; i++) {
                        value_string[i + 2] = (char) value_array[i];
                    }
                    type.setValue(new String(value_string));
                }
            }
        } else {
            throw new Asn1Exception(9,
                "for DATE type <"
                + type.getClass().getName() + ">");
        }
    }

    /**
     * This method decodes a DURATION type.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeDurationType(Asn1DurationType type,
                                        boolean withTag,
                                        boolean primitiveForm,
                                        long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        if (primitiveForm) {
            if (len > Integer.MAX_VALUE) {
                throw new Asn1Exception(5,
                    "decoding length for DURATION type <"
                    + type.getClass().getName() + "> : "
                    + len
                    + " > " + Integer.MAX_VALUE);
            } else if (len < 0) {
                throw new Asn1Exception(12,
                    "decoding length for DURATION type <"
                    + type.getClass().getName() + "> : "
                    + len);
            } else {
                int value = (int) len;
                int i = 0;
                byte[] value_array = input.readBytes(value);
                // The content is taken as-is after a leading 'P', with no length check. An empty
                // content gives "P".
                char[] value_string = new char[value_array.length + 1];
                value_string[0] = 'P';
                for (; i < value_array.length; i++) {
                    value_string[i + 1] = (char) value_array[i];
                }
                type.setValue(new String(value_string));
            }
        } else {
            throw new Asn1Exception(9,
                "for DURATION type <"
                + type.getClass().getName() + ">");
        }
    }

    /**
     * This method decodes an end-of-contents octets.
     */
    public void __decodeEndValue(Asn1Type type) throws Asn1Exception {
        // The two bytes are consumed unconditionally, and anything other than 00 00 is an error.
        // On success the indefinite form is recorded on the type passed in, which is the enclosing
        // type whose child was indefinite.
        byte byte1 = input.readByte();
        byte byte2 = input.readByte();
        if (byte1 != 0x00
            || byte2 != 0x00) {
            throw new Asn1Exception(14,
                "received " + byte1 + " " + byte2
                + " instead of 00 00 in type <"
                + type.getClass().getName() + ">");
        }
        type.setIndefiniteLengthForm(true);
    }

    /**
     * This method decodes an ENUMERATED.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeEnumeratedType(Asn1EnumeratedType type,
                                          boolean withTag,
                                          boolean primitiveForm,
                                          long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        if (primitiveForm) {
            // A zero length is rejected. Otherwise the content is read as a signed
            // two's-complement long.
            if (len == 0) {
                throw new Asn1Exception(12,
                    "for ENUMERATED type <" + type.getClass().getName()
                    + "> : " + len);
            } else {
                type.setValue(readSignedBytesAsLong(len));
            }
        } else {
            throw new Asn1Exception(9,
                "for ENUMERATED type <"
                + type.getClass().getName() + ">");
        }
    }

    /**
     * This method decodes an INTEGER.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeIntegerType(Asn1IntegerType type,
                                       boolean withTag,
                                       boolean primitiveForm,
                                       long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        if (primitiveForm) {
            if (len == 0) {
                throw new Asn1Exception(12,
                    "for INTEGER type <" + type.getClass().getName()
                                + "> : " + len);
            } else {
                // Up to 8 bytes fit a long. A longer content goes through BigInteger. Example: the
                // 9 bytes 00 80 00 00 00 00 00 00 00 encode 2^63, which does not fit a long.
                if (len <= NB_MAX_BYTES_FOR_LONG) {
                    long value = readSignedBytesAsLong(len);
                    type.setValue(value);
                } else {
                    BigInteger big_int = readBigIntegerContent(len);
                    type.setValue(big_int);
                }
            }
        } else {
            throw new Asn1Exception(9,
                "for INTEGER type <"
                + type.getClass().getName() + ">");
        }
    }

    /**
     * This method is used when decoding the length of any field.<br>
     * When the length is encoded in definite form, a number is returned,
     * but for indefinite form, the returned value is equal to -1.
     *
     * @param buffer The object is filled with the bytes read, if not null.
     *
     * @return The decoded value.
     */
    public long __decodeLength(ByteArrayBuffer buffer) throws Asn1Exception {
        // Decodes an X.690 length. Bit 0x80 clear is the short form, 0 to 127. 0x80 alone is the
        // indefinite form, returned as -1. Otherwise the low 7 bits count the big-endian bytes
        // that follow. Example: 82 01 F4 reads two bytes, giving 0x01F4 = 500.
        long len = 0;
        int number_of_bytes = 0;
        int i;
        byte contentByte = input.readByte();
        // Each length byte is mirrored into buffer when one is given, so open-type copies
        // reproduce the header exactly.
        if (buffer != null) {
            buffer.writeByte(contentByte);
        }
        if ((contentByte & 0x80) != 0) {
            if (contentByte != (byte) 0x80) {
                number_of_bytes = contentByte & 0x7F;
                // More than 8 length bytes cannot fit a long and are rejected. This also covers
                // the count 127 from a first byte of 0xFF.
                if (number_of_bytes > NB_MAX_BYTES_FOR_LONG) {
                    throw new Asn1Exception(5,
                        "number of bytes in length : "
                        + number_of_bytes
                        + " > " + NB_MAX_BYTES_FOR_LONG);
                }
                len = 0;
                for (i = 0; i < number_of_bytes; i++) {
                    contentByte = input.readByte();
                    if (buffer != null) {
                        buffer.writeByte(contentByte);
                    }
                    len = (len << 8)
                          + (contentByte & 0xFF);
                }
                // An 8-byte length whose top bit is set comes out negative after shifting and is
                // rejected. That keeps -1 reserved for the indefinite form.
                if (len < 0) {
                    throw new Asn1Exception(22,
                                            "received : " + len);
                }
            } else {
                len = (-1);
            }
        } else {
            len = contentByte & 0x7F;
        }
        return len;
    }

    /**
     * This method decodes an NULL.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeNullType(Asn1NullType type, boolean withTag,
                                    boolean primitiveForm, long len)
            throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                        1);
            len = __decodeLength(null);
        }
        // NULL must be primitive with zero content bytes.
        if (!primitiveForm) {
            throw new Asn1Exception(9,
                "for NULL type <"
                + type.getClass().getName() + ">");
        } else if (len != 0) {
            throw new Asn1Exception(12,
                                    "for NULL type <" + type.getClass().getName()
                                    + "> : " + len);
        }
    }

    /**
     * This method decodes an OBJECT IDENTIFIER.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeObjectIdentifierType(Asn1ObjectIdentifierType type,
                                                boolean withTag,
                                                boolean primitiveForm,
                                                long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        if (primitiveForm) {
            // An empty content returns without calling setValue, so the object keeps whatever
            // value it had.
            if (len == 0) {
                return;
            } else {
                if (len > Integer.MAX_VALUE) {
                    throw new Asn1Exception(5,
                        "decoding length for OBJECT IDENTIFIER type <"
                        + type.getClass().getName() + "> : "
                        + len
                        + " > " + Integer.MAX_VALUE);
                } else if (len < 0) {
                    throw new Asn1Exception(12,
                        "decoding length for OBJECT IDENTIFIER type <"
                        + type.getClass().getName() + "> : "
                        + len);
                } else {
                    int value = (int) len;
                    // The raw subidentifier bytes are handed to the type as they are.
                    type.setValue(input.readBytes(value));
                }
            }
        } else {
            throw new Asn1Exception(9,
                "for OBJECT IDENTIFIER type <"
                + type.getClass().getName() + ">");
        }
    }

    /**
     * This method decodes an OCTET STRING.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeOctetStringType(Asn1OctetStringType type,
                                           boolean withTag,
                                           boolean primitiveForm,
                                           long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        if (primitiveForm) {
            if (len > Integer.MAX_VALUE) {
                throw new Asn1Exception(5,
                    "decoding length for OCTET STRING type <"
                    + type.getClass().getName() + "> : "
                    + len
                    + " > " + Integer.MAX_VALUE);
            } else if (len < 0) {
                throw new Asn1Exception(12,
                    "decoding length for OCTET STRING type <"
                    + type.getClass().getName() + "> : "
                    + len);
            } else {
                // A zero-length string still gets an empty array, so the value is set rather than
                // left unchanged.
                int value = (int) len;
                if (value > 0) {
                    type.setValue(input.readBytes(value));
                } else {
                    byte value_array[] = new byte[0];
                    type.setValue(value_array);
                }
            }
        } else {
            // Constructed form: readOctetContent gathers the data bytes of all nested segments
            // into one array.
            ByteArrayBuffer buffer = new ByteArrayBuffer();
            readOctetContent(buffer, withTag, primitiveForm, len);
            type.setValue(buffer.toByteArray());
        }
        // A containing OCTET STRING gets a fresh reader for its embedded encoding, and the
        // pending-content flag is raised.
        if (type.__isContainingType()) {
            type.__setDecoder(getReader());
            _isContentToBeResolved = true;
        }
    }

    /**
     * This method is dedicated to the decoding of <i>unknown extensions</i>.<br>
     *
     * @param type The type being decoded.
     */
    protected void __decodeOpenType(Asn1OpenType type,
                                    boolean _withTag) throws Asn1Exception {
        // A tag number of -1 with withTag false means the enclosing decoder has already read this
        // element's header after its mark. Rewinding lets the whole element, identifier and length
        // included, be copied.
        if (type.__getTagNumber() == -1 && !_withTag) {
            input.reset();
        }
        ByteArrayBuffer buffer = new ByteArrayBuffer();
        byte contentByte = input.readByte();
        buffer.writeByte(contentByte);
        readTagNumber(contentByte, buffer);
        long len = __decodeLength(buffer);
        readOpenContent(buffer, len);
        // After an indefinite-length copy, this rewinds to the mark taken inside readOpenContent
        // just before the end-of-contents pair. The pair stays in the buffer and is also left in
        // the stream for the caller's __decodeEndValue.
        if (len < 0 && type.__getTagNumber() == -1 && !_withTag) {
            input.reset();
        }
        type.setValue(buffer.toByteArray());
        // Open-type content is always deferred: a fresh reader is attached, and the flag marks it
        // for later resolution.
        type.__setDecoder(getReader());
        _isContentToBeResolved = true;
    }

    /**
     * This method decodes a REAL.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeRealType(Asn1RealType type,
                                    boolean withTag,
                                    boolean primitiveForm,
                                    long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        // Only the primitive form is allowed. Content decoding is shared with __decodeRealValue.
        if (primitiveForm) {
            decodeRealContent(type, len);
        } else {
            throw new Asn1Exception(9,
                "for REAL type <"
                + type.getClass().getName() + ">");
        }
    }

    /**
     * This method decodes the value field of a REAL read from a stream.
     *
     * @param is   A stream the first bytes of which contains the REAL
     *             to be decoded.
     * @param type The REAL type being decoded.
     * @param len  The number of bytes to read.
     */
    protected void __decodeRealValue(InputStream is,
                                     Asn1RealType type,
                                     long len) throws Asn1Exception {
        // init replaces the stream and resets the byte count and the pending flag, so on a reader
        // in the middle of another decode this would abandon that stream.
        init(is);
        decodeRealContent(type, len);
    }

    /**
     * This method decodes a RELATIVE-OID.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeRelativeOIDType(Asn1RelativeOIDType type,
                                           boolean withTag,
                                           boolean primitiveForm,
                                           long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        if (primitiveForm) {
            // An empty content returns without setting a value, as for OBJECT IDENTIFIER.
            if (len == 0) {
                return;
            } else {
                if (len > Integer.MAX_VALUE) {
                    throw new Asn1Exception(5,
                        "decoding length for RELATIVE-OID type <"
                        + type.getClass().getName() + "> : "
                        + len
                        + " > " + Integer.MAX_VALUE);
                } else if (len < 0) {
                    throw new Asn1Exception(12,
                        "decoding length for RELATIVE-OID type <"
                        + type.getClass().getName() + "> : "
                        + len);
                } else {
                    int value = (int) len;
                    type.setValue(input.readBytes(value));
                }
            }
        } else {
            throw new Asn1Exception(9,
                "for RELATIVE-OID type <"
                + type.getClass().getName() + ">");
        }
    }

    /**
     * This method decodes an ASN.1 String.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeStringType(Asn1StringType type,
                                      boolean withTag,
                                      boolean primitiveForm,
                                      long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        // The setValue(byte[]) calls declare UnsupportedEncodingException. It is rethrown as an
        // Asn1Exception so callers see one exception type.
        try {
            if (primitiveForm) {
                if (len > Integer.MAX_VALUE) {
                    throw new Asn1Exception(5,
                        "decoding length for ASN.1 String type <"
                        + type.getClass().getName() + "> : "
                        + len
                        + " > " + Integer.MAX_VALUE);
                } else if (len < 0) {
                    throw new Asn1Exception(12,
                        "decoding length for ASN.1 String type <"
                        + type.getClass().getName() + "> : "
                        + len);
                } else {
                    int value = (int) len;
                    if (value > 0) {
                        type.setValue(input.readBytes(value));
                    } else {
                        byte value_array[] = new byte[0];
                        type.setValue(value_array);
                    }
                }
            } else {
                ByteArrayBuffer buffer = new ByteArrayBuffer();
                // Constructed strings are assembled from their primitive segments before the bytes
                // are handed to setValue.
                readOctetContent(buffer, withTag, primitiveForm, len);
                type.setValue(buffer.toByteArray());
            }
        } catch (UnsupportedEncodingException ex) {
            throw new Asn1Exception(21,
                "exception " + ex.getMessage()
                + " for type <" + type.getClass().getName() + ">");
        }
    }

    /**
     * This method decodes a tag.
     *
     * @param type The type being decoded.
     * @param tagNumber The tag number expected.
     * @param tagClass The tag class expected.
     */
    public boolean __decodeTag(Asn1Type type, int tagNumber, int tagClass)
                                    throws Asn1Exception {
        // Reads the identifier. The class is checked before the number, and a high tag number
        // pulls in continuation bytes through readTagNumber. The length is left for the caller to
        // read next.
        byte tagFirstByte = input.readByte();
        int tmpTagClass = Asn1Tag.getTagClass(tagFirstByte);
        if (tagClass != tmpTagClass) {
            throw new Asn1Exception(10,
                "received "
                + Asn1Tag.getPrintableTagClass(tmpTagClass) + " instead of "
                + Asn1Tag.getPrintableTagClass(tagClass) + " in type <"
                + type.getClass().getName() + ">");
        }
        long tmpTagNumber = readTagNumber(tagFirstByte, null);
        if (tagNumber != tmpTagNumber) {
            throw new Asn1Exception(11,
                                    "received "
                                    + tmpTagNumber + " instead of tag number "
                                    + tagNumber + " in type <"
                                    + type.getClass().getName() + ">");
        }
        // The return value is the primitive/constructed form, which callers assign to their
        // primitiveForm parameter.
        return isPrimitiveForm(tagFirstByte);
    }

    /**
     * This method decodes a TIME-OF-DAY type.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeTimeOfDayType(Asn1TimeOfDayType type,
                                         boolean withTag,
                                         boolean primitiveForm,
                                         long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        if (primitiveForm) {
            if (len > Integer.MAX_VALUE) {
                throw new Asn1Exception(5,
                    "decoding length for TIME-OF-DAY type <"
                    + type.getClass().getName() + "> : "
                    + len
                    + " > " + Integer.MAX_VALUE);
            } else if (len < 0) {
                throw new Asn1Exception(12,
                    "decoding length for TIME-OF-DAY type <"
                    + type.getClass().getName() + "> : "
                    + len);
            } else {
                int value = (int) len;
                byte[] value_array = input.readBytes(value);
                // A TIME-OF-DAY must be exactly 6 bytes. The bytes are read first so the error can
                // show them in hex.
                if (len != 6) {
                    throw new Asn1Exception(64,
                        "value should be HHMMSS instead of '"
                        + ByteArray.byteArrayToHexString(value_array, null, -1)
                        + "'H for type <"
                        + type.getClass().getName() + ">");
                } else {
                    // HHMMSS becomes HH:MM:SS. Minutes shift by one position and seconds by two.
                    char[] value_string = new char[8];
                    int i = 0;
                    for (; i < 2; i++) {
                        value_string[i] = (char) value_array[i];
                    }
                    value_string[2] = ':';
                    for (i = 2; i < 4; i++) {
                        value_string[i + 1] = (char) value_array[i];
                    }
                    value_string[5] = ':';
                    for (i = 4; i < 6; i++) {
                        value_string[i + 2] = (char) value_array[i];
                    }
                    type.setValue(new String(value_string));
                }
            }
        } else {
            throw new Asn1Exception(9,
                "for TIME-OF-DAY type <"
                + type.getClass().getName() + ">");
        }
    }

    /**
     * This method decodes a TIME type.
     *
     * @param type    The type being decoded.
     * @param withTag A flag which equals true when a tag is expected to be decoded.
     * @param primitiveForm A flag which equals true when a type is encoded in primitive form.
     * @param len     The number of bytes to read.
     */
    protected void __decodeTimeType(Asn1TimeType type,
                                    boolean withTag,
                                    boolean primitiveForm,
                                    long len) throws Asn1Exception {
        if (withTag) {
            primitiveForm = __decodeTag(type, type.__getUniversalTagNumber(),
                                  1);
            len = __decodeLength(null);
        }
        if (primitiveForm) {
            if (len > Integer.MAX_VALUE) {
                throw new Asn1Exception(5,
                    "decoding length for TIME type <"
                    + type.getClass().getName() + "> : "
                    + len
                    + " > " + Integer.MAX_VALUE);
            } else if (len < 0) {
                throw new Asn1Exception(12,
                                        "decoding length for TIME type <"
                                        + type.getClass().getName()
                                        + "> : " + len);
            } else {
                int value = (int) len;
                byte[] value_array = input.readBytes(value);
                // TIME content is copied one char per byte with no length or format check.
                char[] value_string = new char[value_array.length];
                for (int i = 0; i < value_array.length; i++) {
                    value_string[i] = (char) value_array[i];
                }
                type.setValue(new String(value_string));
            }
        } else {
            throw new Asn1Exception(9,
                                    "for TIME type <" + type.getClass().getName()
                                    + ">");
        }
    }

    /**
     * This method records the number of bytes read from the stream.
     */
    @Override
    protected void close() {
        // The stream position becomes the consumed byte count, truncated to an int. If init never
        // ran, the count stays as it was.
        if (input != null) {
            usedByteCount = (int) input.getPosition();
        }
    }

    /**
     * This method decodes a top-level type from a stream.
     *
     * @param stream The input stream the first bytes of which will be decoded.
     * @param type   The top-level type being decoded from <code>stream</code>.
     */
    @Override
    protected void decodeImpl(InputStream stream, Asn1Type type)
                    throws Asn1Exception {
        init(stream);
        // withTag true makes the top-level type read its own header, so the form and length
        // arguments are placeholders. close runs only if __read returns without throwing.
        type.__read(this, true, false, 0L);
        close();
    }

    /**
     * This method is used to get the current value for a feature.
     *
     * @param property The name of the property queried.
     *
     * @return The current value of <code>property</code>.
     */
    @Override
    public String getProperty(String property) {
        // Three property names are recognised. Boolean values come back as "true" or "false", and
        // any other name gives null.
        if (property.equals("validating")) {
            return new Boolean(_isValidating).toString();
        } else if (property.equals("resolvingContent")) {
            return new Boolean(_isResolvingContent).toString();
        } else if (property.equals("internalErrorLogDir")) {
            return _internalErrorLogDir;
        } else {
            return null;
        }
    }

    /**
     * This method returns a new reader with the same settings as the current
     * object, but without any decoded data.
     *
     * @return A new object which features are identified with those of the
     *         current object.
     */
    public Asn1TypeReader getReader() {
        // The new reader copies only the resolving and validating settings, not
        // _internalErrorLogDir. It has no stream until its own init.
        Asn1TypeReader new_reader = new Asn1TypeBerReader();
        new_reader._isResolvingContent = this._isResolvingContent;
        new_reader._isValidating = this._isValidating;
        return new_reader;
    }

    /**
     * This method sets the stream to read from.
     *
     * @param stream A stream containing the first bytes of the message
     *               being read.
     */
    @Override
    protected void init(InputStream stream) {
        // The previous stream is dropped. The count and the pending-content flag restart for the
        // new message.
        input = new LookaheadInputStream(stream);
        usedByteCount = 0;
        _isContentToBeResolved = false;
    }

    /**
     * This method returns true is the form is primitive, else the form is
     * constructed.
     *
     * @param tag A byte which is the first byte at the beginning of every typed
     *            field.
     */
    protected boolean isPrimitiveForm(byte tag) {
        // Bit 0x20 of the identifier byte marks constructed form. Example: 0x30 is constructed and
        // 0x04 is primitive.
        return ((tag & 0x20) == 0);
    }

    /**
     * This method returns the number given as the tag number. If the low 5 bits
     * of the first byte equal 31 (decimal), the tag number is instead built from
     * the low 7 bits of each following byte, until a byte with the high bit
     * cleared.<br>
     * This implies this function may have to read one or more bytes.
     */
    protected int readTagNumber(byte resume, 
                                ByteArrayBuffer buffer) throws Asn1Exception {
        // The low five bits hold the tag number unless they equal 31. Example: 1F 81 00 gives (0
        // << 7) + 1 = 1, then (1 << 7) + 0 = 128.
        int number = (int) (resume & 0x1F);
        if (number == 31) {
            boolean loop = true;
            number = 0;
            int nb_bytes = 0;
            while (loop) {
                byte contentByte = input.readByte();
                if (buffer != null) {
                    buffer.writeByte(contentByte);
                }
                nb_bytes++;
                // A fifth continuation byte is rejected before being added, which keeps number
                // within 28 bits.
                if (nb_bytes > NB_MAX_BYTES_FOR_INT) {
                    throw new Asn1Exception(4,
                        "tag length : "
                        + nb_bytes
                        + " > " + NB_MAX_BYTES_FOR_INT);
                } else {
                    // A clear top bit marks the last byte. Its low 7 bits are still added before
                    // the loop ends.
                    if ((contentByte & 0x80) == 0) {
                        loop = false;
                    }
                    number = (number << 7) + (contentByte & 0x7F);
                }
            }
        }
        return number;
    }

    /**
     * This method is used to set the value of a feature.<br>
     *
     * @param property The name of the property to set.
     * @param value    The value to set to the property.
     */
    @Override
    public void setProperty(String property, String value) {
        // A setting changes only when its name is listed by propertyNames(). Unknown names are
        // silently ignored. Boolean.valueOf yields true only for "true" in any letter case, so any
        // other text sets false.
        Enumeration<String> properties = propertyNames();
        if (properties != null) {
            while (properties.hasMoreElements()) {
                if (property.equals(properties.nextElement())) {
                    if (property.equals("validating")) {
                        _isValidating =
                                Boolean.valueOf(value);
                    } else if (property.equals("resolvingContent")) {
                        _isResolvingContent =
                                Boolean.valueOf(value);
                    } else if (property.equals("internalErrorLogDir")) {
                        _internalErrorLogDir =
                                value;
                    }
                }
            }
        }
    }

    /**
     * This method returns the number of bytes read.
     */
    @Override
    public int usedBytes() {
        // Meaningful after close. Between init and close it still reads 0.
        return usedByteCount;
    }
}
