/*
 * Encodes ASN.1 values with the Packed Encoding Rules, in either the aligned or the unaligned
 * variant, by acting as the writer that each type's __write calls back into its matching
 * __encodeXxx method. Each of those methods writes its preamble bits (extension flags,
 * optional-component bitmaps, choice indices, length determinants) and then the value itself
 * through __write into the current bitStream. Open types and extension additions are encoded into
 * a nested buffer pushed on bufferStack, then popped and written as a length-prefixed octet
 * string. encodeImpl must call init before anything is written, and it records the unused bits of
 * the last octet once the value is done.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.io.BitOutputStream;
import com.quavavo.asn1RT.io.ByteArrayBitOutputStream;
import com.quavavo.asn1RT.type.converter.PerTimeCodec;
import com.quavavo.asn1RT.type.encoding.PerAlphabetString;
import com.quavavo.asn1RT.type.encoding.PerBitString;
import com.quavavo.asn1RT.type.encoding.PerConstructedOf;
import com.quavavo.asn1RT.type.encoding.PerOctetString;
import com.quavavo.asn1RT.type.encoding.PerOffsetString;
import com.quavavo.asn1RT.type.encoding.PerStringBase;
import com.quavavo.asn1RT.type.encoding.PerTypeBase;
import com.quavavo.asn1RT.type.encoding.PerTypeFactory;
import com.quavavo.asn1RT.type.encoding.PerValueType;
import com.quavavo.asn1RT.util.BitString;
import com.quavavo.asn1RT.util.Stack;
import com.quavavo.asn1RT.util.Tools;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Enumeration;

/**
 * Unaligned/Aligned PER Encoding rules implementation for the ASN1 Kernel.
 */
public class Asn1TypePerWriter extends Asn1TypeWriter {
    /**
     * <code>KEY_PADDING_WITH_ZERO_BIT</code> property key.
     */
    public static final String KEY_PADDING_WITH_ZERO_BIT = "paddingWithZeroBit";

    /**
     * Current bit sink. It starts as the stream made by init and is swapped for a nested buffer
     * while an open type is being encoded, so every write goes to whichever stream is on top.
     */
    private BitOutputStream bitStream;
    /**
     * True for the aligned variant, which pads to an octet boundary before lengths and larger
     * values; false writes everything bit-packed.
     */
    protected boolean _aligned;
    /**
     * Free bits left in the last octet after the latest computePostPaddingBits call; open-type
     * ends overwrite it, and encodeImpl recomputes it last.
     */
    private int nbPostPaddingBits = 0;
    /**
     * Outer streams saved by pushNewBuffer and restored by popBuffer; created lazily on the first
     * open type.
     */
    private Stack bufferStack;

    /**
     * Passed to setFillZeros on every stream this writer creates, so the top-level stream and
     * nested buffers pad the same way.
     */
    protected boolean _isPaddingWithZeroBit;
    /**
     * Only read by __encodeChoiceType to switch to tag-number choice encoding; the constructor
     * sets it false and getWriter does not copy it.
     */
    protected boolean _isExtendedEncodingEnabled;

    /**
     * Constructs a <code>Asn1TypePerWriter</code>.
     */
    public Asn1TypePerWriter() {
        // A writer built without arguments uses the aligned variant.
        this(true);
    }

    /**
     * Constructs a <code>Asn1TypePerWriter</code>.
     *
     * @param aligned indicates if this <code>Asn1TypePerWriter</code> is aligned
     */
    public Asn1TypePerWriter(boolean aligned) {
        super();
        _aligned = aligned;
        _isPaddingWithZeroBit = true;
        // Inherited flag; false means components equal to their DEFAULT are left to
        // __fillDescriptors to mark absent.
        _isEncodingDefaultValues = false;
        _isExtendedEncodingEnabled = false;
    }

    /**
     * Pushes a new buffer in the stack of buffers. The new buffer is created with a size of 32
     * and is set up with the padding rule of this <code>Asn1TypePerWriter</code>. This buffer
     * replaces any then current buffer.
     * @return the new buffer
     */
    private ByteArrayBitOutputStream pushNewBuffer() {
        // The stack exists only once some open type has been encoded.
        if (bufferStack == null) {
            bufferStack = new Stack();
        }

        // The outer stream is saved so popBuffer can put it back; until then all writes land in
        // the new buffer.
        bufferStack.push(bitStream);
        ByteArrayBitOutputStream bitOut = new ByteArrayBitOutputStream(32);
        // Uses the same fill rule as the outer stream so nested padding bits match the rest of the
        // output.
        bitOut.setFillZeros(_isPaddingWithZeroBit);
        bitStream = bitOut;

        return bitOut;
    }

    /*
     * To write a length determinant followed by the elements (a bit string, a constructed, etc...)
     * Large lengths are fragmented in chunks of 16K multiples.
     */
    private void encodeLengthAndElements(int offset, long lbound, long ubound, PerTypeBase bitString) throws Asn1Exception {
        // Length determinant in its general form followed by the elements from offset on; in the
        // aligned variant the length starts on an octet boundary.
        alignIfAligned();

        // Short form: a 0 bit and a 7-bit count, for up to 127 remaining elements; for 100
        // elements this gives bit 0 then 1100100.
        if (bitString.available(offset) < 128) {
            PerBitString bstring = PerTypeFactory.newBitString();
            bitStream.writeBoolean(false);
            writeLongValue(bitString.available(offset), bstring);
            // Replaces the byte length set by writeLongValue with a fixed 7-bit width, so the
            // count always takes exactly 7 bits.
            bstring.init(1, 7);
            writeBitSegment(false, bstring);

            // The whole remainder fits in this single fragment, so it is written in one call.
            bitString.write(offset, bitString.available(offset), this);
            PerTypeFactory.resetValue(bstring);
        }
        else if (bitString.available(offset) < Tools.k_16K) {
            PerBitString bstring = PerTypeFactory.newBitString();
            bitStream.writeBoolean(true);
            bitStream.writeBoolean(false);
            writeLongValue(bitString.available(offset), bstring);
            bstring.init(1, 14);
            writeBitSegment(false, bstring);

            bitString.write(offset, bitString.available(offset), this);
            PerTypeFactory.resetValue(bstring);
        }
        else {
            PerBitString bstring = PerTypeFactory.newBitString();
            bitStream.writeBoolean(true);
            bitStream.writeBoolean(true);

            int m = Tools.k_16K;
            int mult;
            int fragsize = bitString.available(offset) / m;
            // The multiplier is capped at 4, so one fragment never holds more than Tools.k_64K
            // elements however large the input is.
            if (fragsize >= 4) {
                mult = 4;
                m = Tools.k_64K;
                writeLongValue(mult, bstring);
            }
            else {
                if (fragsize >= 3) {
                    mult = 3;
                    m = Tools.k_48K;
                    writeLongValue(mult, bstring);
                }
                else {
                    if (fragsize >= 2) {
                        mult = 2;
                        m = Tools.k_32K;
                        writeLongValue(mult, bstring);
                    }
                    else {
                        mult = 1;
                        writeLongValue(mult, bstring);
                    }
                }
            }

            bstring.init(1, 6);
            writeBitSegment(false, bstring);
            PerTypeFactory.resetValue(bstring);

            // Writes exactly m elements starting at offset; with fragsize 2 this is Tools.k_32K
            // elements, and the rest is handed to the recursion.
            bitString.write(offset, m, this);
            // The recursion ends in the short or medium form; an exact multiple of the fragment
            // size leaves a remainder of 0, which ends the chain with a short-form zero count.
            encodeLengthAndElements(offset + m, 0, -1, bitString);
        }
    }

    /*
     * To encode a length value
     */
    private void encodeLengthValue(long value) throws Asn1Exception {
        // Normally small whole number: values below 64 are a 0 bit plus 6 bits, so 5 becomes 0
        // 000101.
        if (value < 64) {
            PerBitString bstring = PerTypeFactory.newBitString();
            bitStream.writeBoolean(false);
            writeLongValue(value, bstring);
            bstring.init(1, 6);
            writeBitSegment(false, bstring);
            PerTypeFactory.resetValue(bstring);
        }
        else {
            // Larger values get a 1 bit and then the semi-constrained form: a length determinant
            // followed by the minimal positive bytes.
            bitStream.writeBoolean(true);
            encodeLowerBoundedInteger(value, 0);
        }
    }

    /*
	 * To encode a value on the given number of bits
	 */
    private void encodeBitsValue(long bitString, int nbBits) throws Asn1Exception {
        // Writes value in exactly nbBits bits with no alignment; used for the tag numbers of
        // tagged choices.
        PerBitString bstring = PerTypeFactory.newBitString();
        writeLongValue(bitString, bstring);
        bstring.init(1, nbBits);
        writeBitSegment(false, bstring);
        PerTypeFactory.resetValue(bstring);
    }

    /*
     * To encode an INTEGER type value that has a defined LOWER bound
     */
    private void encodeLowerBoundedInteger(long value, long lbound) throws Asn1Exception {
        // A value below the lower bound cannot be represented as a non-negative offset, so it is
        // rejected before any bit is written.
        if (lbound > value) {
            throw new Asn1Exception(27,
                " trying to encode an INTEGER value <" + value + "> lower than the defined lower bound [" + lbound + "]");
        }

        PerBitString bstring = PerTypeFactory.newBitString();
        // Only the offset from the lower bound is encoded, stored as the minimal positive byte
        // count; for value 300 and lbound 44 the encoded number is 256.
        writeLongValue(value - lbound, bstring);
        // Bounds 0 and -1 mean the byte count gets an unconstrained length determinant, and the
        // bytes are aligned in the aligned variant.
        encodeConstrainedElements(true, 0, -1, bstring);
        PerTypeFactory.resetValue(bstring);
    }

    /*
     * To encode an INTEGER type value that has BOTH LOWER and UPPER defined bounds
     */
    private void encodeConstrainedInteger(long value, long lbound, long ubound) throws Asn1Exception {
        // Values outside [lbound..ubound] are rejected, so every branch below can assume 0 <=
        // value - lbound <= range.
        if (lbound > value || value > ubound) {
            throw new Asn1Exception(27,
                " trying to encode an INTEGER value <" + value + "> outside the defined bounds [" + lbound + ".." + ubound + "]");
        }

        long range = ubound - lbound;
        long valueCount = range + 1;

        // A range holding a single value needs no bits at all, since the decoder already knows it.
        if (valueCount == 1) {
            return;
        }

        PerBitString bstring = PerTypeFactory.newBitString();

        // Unaligned, or fewer than 256 values: offset in the minimal bit width for range,
        // unaligned; for bounds 3..10 and value 5, offset 2 goes into the width for range 7.
        if (!_aligned || (valueCount >= 2 && valueCount < 256)) {
            writeLongValue(value - lbound, bstring);
            bstring.init(1, Tools.nbBitsForPositiveNumber(range));

            writeBitSegment(false, bstring);
        }
        else {
            // Exactly 256 values: the offset takes one full octet, placed on an octet boundary.
            if (valueCount == 256) {
                writeLongValue(value - lbound, bstring);
                bstring.init(2, 1);
                writeBitSegment(true, bstring);
            }
            else {
                // Up to 65536 values: the offset takes two octets, placed on an octet boundary.
                if (256 < valueCount && valueCount <= 65536) {
                    writeLongValue(value - lbound, bstring);
                    bstring.init(2, 2);
                    writeBitSegment(true, bstring);
                }
                else {
                    // Larger ranges: minimal offset bytes preceded by a byte count constrained to
                    // 1 up to the bytes needed for range, so the count itself is a small
                    // constrained integer.
                    writeLongValue(value - lbound, bstring);
                    encodeConstrainedElements(true, 1, Tools.nbBytesForPositiveNumber(range), bstring);
                }
            }
        }

        PerTypeFactory.resetValue(bstring);
    }

    /*
     * To set a positive long value and its byte length into the given bit string.
     */
    private void writeLongValue(long value, PerBitString bstring) {
        // Stores value with its minimal positive byte length; many callers then call init(1, n) to
        // replace that length with a fixed bit width.
        bstring.setBits(value);
        bstring.init(2, Tools.nbBytesForPositiveNumber(value));
    }

    /*
     * To encode compoments having explicitly OPTIONAL or DEFAULT attribute
     */
    private void encodeOptionalComponents(Asn1ConstructedType constructed, BitString bitString, int offset, int nbComp) throws Asn1Exception {
        // Writes the presence bitmap for OPTIONAL and DEFAULT components, then every present
        // component in declaration order; j counts only the optional and default positions, so it
        // indexes the bitmap.
        int j = 0;

        if (bitString != null) {
            PerOctetString octetString = PerTypeFactory.newOctetString();
            octetString.setData(bitString.getInternalBytes());
            octetString.init(1, bitString.length());

            // Bitmaps shorter than 65536 bits are written raw, since the decoder knows their
            // length from the type.
            if (octetString.length() < 65536) {
                writeBitSegment(false, octetString);
            }
            else {
                // Longer bitmaps get a length determinant whose lower and upper bounds are both
                // the bitmap length.
                encodeConstrainedElements(false, octetString.length(), octetString.length(), octetString);
            }

            PerTypeFactory.resetValue(octetString);
        }

        for (int i = offset; i < offset + nbComp; i++) {
            // Mandatory components must hold a value; a missing one fails the whole encoding.
            if (!constructed.isComponentDefault(i) && !constructed.isComponentOptional(i)) {
                if (constructed.getAsn1Type(i) == null) {
                    throw new Asn1Exception(15,
                        "component at index " + i + " of type <" + constructed.getClass().getName() + "> is not valued");
                }

                constructed.getAsn1Type(i).__write(this);
            }
            else {
                // Bit j tells whether this optional or default component is present; absent ones
                // write nothing.
                if (bitString.get(j)) {
                    constructed.__getDefinedComponentTypeInstance(i).__write(this);
                }

                // j advances for absent components too, so the next optional component reads the
                // next bitmap bit.
                j++;
            }
        }
    }

    /*
     * To encode an unbounded INTEGER value
     */
    private void encodeUnboundedInteger(Asn1IntegerType integerType) throws Asn1Exception {
        // Unconstrained integer: minimal two's complement bytes behind an unconstrained length
        // determinant.
        PerBitString bstring = PerTypeFactory.newBitString();

        // The BigInteger value is used when one is set; otherwise the long value is sized with
        // Tools.nbBytesForNumber.
        if (integerType.bigIntegerValue() == null) {
            writeUnsignedLong(integerType.longValue(), bstring);
        }
        else {
            writeUnsignedBigInteger(integerType.bigIntegerValue(), bstring);
        }

        encodeConstrainedElements(true, 0, -1, bstring);
        PerTypeFactory.resetValue(bstring);
    }

    /*
     * To encode a normally small length followed by the elements (used for the extension additions bitmap).
     */
    private void encodeElementCount(PerTypeBase bitString) throws Asn1Exception {
        // Count of extension additions as a normally small length: up to 64 bits, a 0 bit and
        // length minus one in 6 bits, so 3 additions give 0 000010 followed by the 3 bitmap bits.
        if (bitString.length() <= 64) {
            PerBitString bstring = PerTypeFactory.newBitString();
            bitStream.writeBoolean(false);
            writeLongValue(bitString.length() - 1, bstring);
            bstring.init(1, 6);
            writeBitSegment(false, bstring);
            PerTypeFactory.resetValue(bstring);
            bitString.write(0, bitString.length(), this);
        }
        else {
            // More than 64 bits: a 1 bit, then the general length form followed by the bits.
            bitStream.writeBoolean(true);
            encodeLengthAndElements(0, 0, -1, bitString);
        }
    }

    /*
     * To set a positive big integer value and its byte length into the given bit string.
     */
    private void writeBigInteger(BigInteger bi, PerBitString bstring) {
        // Converts a non-negative BigInteger into its minimal unsigned bytes and sets the byte
        // length; callers pass only offsets already checked to be non-negative.
        byte[] bytes = null;
        int k = bi.bitLength();
        bytes = bi.toByteArray();
        int mod = k % 8;

        // toByteArray adds a zero sign byte when the top bit of the value is set; with a bit
        // length that is a multiple of 8 that byte is dropped, so 255 goes from {0x00, 0xFF} to
        // {0xFF}.
        if (mod == 0 && bytes.length > 1) {
            byte[] buffer = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, buffer, 0, buffer.length);
            bytes = buffer;
        }

        bstring.setBytes(bytes);
        int nb = 1;

        // Zero has bit length 0 and is still written as one byte, the single zero byte toByteArray
        // returns.
        if (k != 0) {
            nb = Tools.bitLengthToByteLength(k);
        }

        bstring.init(2, nb);
    }

    /*
     * To encode an LOWER bounded big INTEGER value
     */
    private void encodeBigIntegerLowerBounded(BigInteger bigInt, BigInteger lbound) throws Asn1Exception {
        // compareTo is neither -1 nor 0 only when lbound is greater than bigInt, so this rejects
        // values below the bound.
        if (lbound.compareTo(bigInt) != -1 && lbound.compareTo(bigInt) != 0) {
            throw new Asn1Exception(27,
                " trying to encode an INTEGER value <" + bigInt + "> lower than the defined lower bound [" + lbound + "]");
        }

        PerBitString bstring = PerTypeFactory.newBitString();
        // As with the long version, only the offset from the lower bound is encoded, with an
        // unconstrained length.
        writeBigInteger(bigInt.add(lbound.negate()), bstring);
        encodeConstrainedElements(true, 0, -1, bstring);
        PerTypeFactory.resetValue(bstring);
    }

    /*
     * To encode an INTEGER type value that has BOTH LOWER and UPPER defined bounds
     */
    private void encodeBigIntegerConstrained(BigInteger bigInt, BigInteger lbound, BigInteger ubound) throws Asn1Exception {
        // Rejects values below lbound or above ubound, using the same compareTo test as the
        // lower-bounded method.
        if ((lbound.compareTo(bigInt) != -1 && lbound.compareTo(bigInt) != 0) || ((bigInt.compareTo(ubound) != -1)
            && (bigInt.compareTo(ubound) != 0))) {
            throw new Asn1Exception(27,
                " trying to encode an INTEGER value <" + bigInt + "> outside the defined bounds [" + lbound + ".." + ubound + "]");
        }

        BigInteger range = ubound.add(lbound.negate());

        BigInteger valueCount = range.add(BigInteger.ONE);

        // Bounds holding a single value encode nothing.
        if (valueCount.equals(BigInteger.ONE)) {
            return;
        }

        PerBitString bstring = PerTypeFactory.newBitString();

        // Unaligned: the offset is written in exactly the bit length of range, so a range of 1000
        // takes 10 bits.
        if (!_aligned) {
            writeBigInteger(bigInt.add(lbound.negate()), bstring);
            bstring.init(1, valueCount.add(BigInteger.ONE.negate()).bitLength());
            writeBitSegment(false, bstring);
        }
        else {
            // smallValueCount stays -1 above 65536 values, so those ranges take the
            // length-prefixed form in the last branch.
            long smallValueCount = -1;

            // compareTo is not 1 when the count is at most 65536, so only then does the count fit
            // the long branches below.
            if (valueCount.compareTo(BigInteger.valueOf(65536)) != 1) {
                smallValueCount = valueCount.longValue();
            }

            // Same layouts as the long-valued encodeConstrainedInteger, because here the offset is
            // known to fit a long.
            if (smallValueCount != -1 && smallValueCount >= 2 && smallValueCount < 256) {
                writeLongValue(bigInt.add(lbound.negate()).longValue(), bstring);
                bstring.init(1, Tools.nbBitsForPositiveNumber(smallValueCount - 1));
                writeBitSegment(false, bstring);
            }
            else {
                if (smallValueCount != -1 && smallValueCount == 256) {
                    writeLongValue(bigInt.add(lbound.negate()).longValue(), bstring);
                    bstring.init(2, 1);
                    writeBitSegment(true, bstring);
                }
                else {
                    if (smallValueCount != -1 && 256 < smallValueCount && smallValueCount <= 65536) {
                        writeLongValue(bigInt.add(lbound.negate()).longValue(), bstring);
                        bstring.init(2, 2);
                        writeBitSegment(true, bstring);
                    }
                    else {
                        // Offset bytes behind a byte count constrained to 1 up to the bytes needed
                        // for range.
                        writeBigInteger(bigInt.add(lbound.negate()), bstring);
                        encodeConstrainedElements(true, 1, Tools.bitLengthToByteLength(valueCount.add(BigInteger.ONE.negate())
                            .bitLength()), bstring);
                    }
                }
            }
        }

        PerTypeFactory.resetValue(bstring);
    }

    /*
     * To encode any constrained type
     */
    private void encodeConstrainedElements(boolean semi, long lbound, long ubound, PerTypeBase bitString) throws Asn1Exception {
        // The element count must lie within [lbound..ubound], where -1 as ubound means no upper
        // bound; the message says INTEGER for every caller, including strings and lists.
        if (lbound > bitString.length() || (ubound != -1 && bitString.length() > ubound)) {
            throw new Asn1Exception(27,
                " trying to encode an INTEGER value <" + bitString.length() + "> outside the defined bounds [" + lbound + ".." + ubound + "]");
        }

        bitStream.finish();

        // Unaligned: with no upper bound, or one of 65536 or more, the general length form is
        // used.
        if (!_aligned) {
            if (ubound == -1 || ubound >= 65536) {
                encodeLengthAndElements(0, lbound, ubound, bitString);
            }
            else {
                // Otherwise the count minus lbound is written in the bit width of the size range,
                // with no alignment.
                PerBitString bstring = PerTypeFactory.newBitString();
                writeLongValue(bitString.length() - lbound, bstring);
                long range = ubound - lbound;

                // When lbound equals ubound the range is 0 and no length bits are written, only
                // the elements.
                if (range + 1 > 1) {
                    bstring.init(1, Tools.nbBitsForPositiveNumber(range));
                    writeBitSegment(false, bstring);
                }

                bitString.write(0, bitString.length(), this);
                PerTypeFactory.resetValue(bstring);
            }
        }
        else {
            // Aligned: large or missing upper bounds also use the general length form, which
            // aligns on its own.
            if (ubound == -1 || ubound >= 65536) {
                encodeLengthAndElements(0, lbound, ubound, bitString);
            }
            else {
                // A bounded count is written as a constrained integer, which aligns itself only
                // for ranges of 256 values or more.
                encodeConstrainedInteger(bitString.length(), lbound, ubound);

                // For SIZE(0..10) with 4 octets, the count 4 takes the width for range 10, then
                // padding to the octet boundary, then the 4 octets; an empty value is left
                // unpadded.
                if (semi && bitString.length() != 0) {
                    alignIfAligned();
                }

                bitString.write(0, bitString.length(), this);
            }
        }
    }

    /*
     * depending on the setup, to put the bit string in a stream as it is or byte aligned.
     */
    private void writeBitSegment(boolean semi, PerValueType segment) throws Asn1Exception {
        // semi asks for the segment to start on an octet boundary; the unaligned variant ignores
        // it.
        if (_aligned && semi) {
            bitStream.padToByte();
        }

        __write(segment, 0, segment.length());
    }

    /*
     * To pop a buffer from the stack of buffers.
     */
    private ByteArrayBitOutputStream popBuffer() {
        // Must pair with an earlier pushNewBuffer; it returns the finished inner buffer and makes
        // the saved outer stream current again.
        ByteArrayBitOutputStream bitOut = (ByteArrayBitOutputStream)bitStream;
        bitStream = (BitOutputStream)bufferStack.pop();

        return bitOut;
    }

    /*
     * To set a long value and its signed byte length into the given bit string.
     */
    private void writeUnsignedLong(long bitString, PerBitString bstring) {
        // Stores the value with the byte count given by Tools.nbBytesForNumber, which sizes the
        // unconstrained two's complement integer form.
        bstring.setBits(bitString);
        bstring.init(2, Tools.nbBytesForNumber(bitString));
    }

    /*
     * To set a big integer value and its two's complement byte length into the given bit string.
     */
    private void writeUnsignedBigInteger(BigInteger bitString, PerBitString bstring) {
        // toByteArray is the minimal two's complement form with its sign byte, so 128 becomes
        // {0x00, 0x80} and takes two bytes.
        byte[] bytes = bitString.toByteArray();
        bstring.setBytes(bytes);
        bstring.init(2, bytes.length);
    }

    /*
     * To compute the post padding bits to align the encoded message.
     */
    private void computePostPaddingBits() throws Asn1Exception {
        // When the stream reports no bits written, eight padding bits are added so the encoding is
        // at least one octet long.
        if (bitStream.getBitCount() == 0) {
            bitStream.writePadding(8);
        }

        // Stored so that getNbPostPaddingBits can report how many bits of the last octet are
        // padding rather than data.
        this.nbPostPaddingBits = bitStream.getFreeBits();
    }

    /*
     * To align to the byte if the PER aligned variant is set up.
     */
    private void alignIfAligned() throws Asn1Exception {
        if (_aligned) {
            bitStream.padToByte();
        }
    }

    /**
     * To encode an <code>Asn1BitStringType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeBitStringType(Asn1BitStringType type) throws Asn1Exception {
        // For a BIT STRING that contains a type, the inner value is encoded first with the type's
        // own encoder, or with a copy of this writer, and the result becomes this value.
        if (type.__isContainingType()) {
            if (type.__getType() != null) {
                IEncoder ten = type.__getEncoder();
                if (ten == null) {
                    ten = getWriter();
                }

                try {
                    encodeWith(ten, type.__getType());
                }
                catch (Asn1ValidationException e) {
                    // Validation errors pass through unchanged; any other encoding error is
                    // wrapped with both type names.
                    throw e;
                }
                catch (Asn1Exception e) {
                    throw new Asn1Exception(51, "type <" + type.__getType().getClass().getName() + "> " +
                        "for BIT SRING type <" + type.getClass().getName() + "> [internal exception : " + e.toString() + "]");
                }

                // The contained encoding is a whole number of octets, so its bit length is the
                // byte count times 8 (3 bytes give 24 bits).
                type.setValue(ten.getData(), ten.getData().length << 3);
            }
        }

        PerOctetString octetString = PerTypeFactory.newOctetString();
        BitString bitString = type.__getBitString();

        // A missing value is encoded as an empty bit string.
        if (bitString == null) {
            bitString = new BitString();
        }

        int nbeff = bitString.length();

        // With a named bit list and no size bounds, trailing zero bits are dropped from the
        // encoding.
        if (type.getLowerSize() == 0 && type.getUpperSize() == -1 && type.__isWithNamedBitList()) {
            nbeff = bitString.trimmedLength();
        }
        else {
            if (type.getLowerSize() >= 0 && type.__isWithNamedBitList()) {
                // With a lower size, trailing zeros are dropped but never below that size: bits
                // 101 with lower size 8 give nbeff 8.
                nbeff = Math.max(bitString.trimmedLength(), (int)type.getLowerSize());

                if (nbeff > bitString.length()) {
                    // Setting bit nbeff-1 to false grows the bit string so its bytes cover every
                    // bit to be written.
                    bitString.setFalse(nbeff - 1);
                }
            }
        }

        octetString.setData(bitString.getInternalBytes());
        octetString.init(1, nbeff);

        // Extensible size constraint: one bit says whether the length is outside the root, and if
        // so the value uses an unconstrained length.
        if (type.__isPerConstraintExtensible()) {
            bitStream.writeBoolean(type.__isValueOutOfRoot());

            if (type.__isValueOutOfRoot()) {
                encodeConstrainedElements(true, 0, -1, octetString);
                PerTypeFactory.resetValue(octetString);
                return;
            }
        }

        // An upper size of 0 leaves nothing to encode; no value bits are written.
        if (type.getUpperSize() == 0) {
            bitStream.release();
        }
        else {
            // Fixed size up to 16 bits: no length, and the bits are written with no alignment.
            if (type.getUpperSize() != -1 && type.getLowerSize() == type.getUpperSize() && type.getUpperSize() <= 16) {
                writeBitSegment(false, octetString);
            }
            else {
                // Fixed size below 65536: no length, but the bits start on an octet boundary in
                // the aligned variant.
                if (type.getUpperSize() != -1 && type.getLowerSize() == type.getUpperSize() && type.getUpperSize() < 65536) {
                    writeBitSegment(true, octetString);
                }
                else {
                    // All other cases write a length bounded by the size constraint, then the
                    // bits.
                    encodeConstrainedElements(true, type.getLowerSize(), type.getUpperSize(), octetString);
                }
            }
        }

        PerTypeFactory.resetValue(octetString);
    }

    /**
     * To encode a <code>Asn1BooleanType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeBooleanType(Asn1BooleanType type) throws Asn1Exception {
        // A BOOLEAN takes exactly one bit.
        bitStream.writeBoolean(type.booleanValue());
    }

    /**
     * To encode a <code>Asn1ChoiceType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeChoiceType(Asn1ChoiceType type) throws Asn1Exception {
        // Tagged choice mode: writes the tag number of the chosen alternative in the type's tag
        // width, then the alternative; with no chosen alternative, or an index past the tag table,
        // nothing is written.
        if (this._isExtendedEncodingEnabled && type.__isPerUseTag()) {
            Asn1Type current = type.typeValue();
            if (current != null) {
                int index = type.getAsn1TypeIndex();

                int[] tagNumbers = type.__getPerEmbeddedTagTagNumbersSet();
                if (tagNumbers != null && index < tagNumbers.length) {
                    encodeBitsValue(tagNumbers[index], type.__getPerEmbeddedTagTagSize());
                    current.__write(this);
                }
            }

            return;
        }
        // Index of the chosen alternative within either the root list or the extension list,
        // whichever holds it.
        int idx = type.__getListRelativeIndex();
        boolean isValueOutOfRoot = false;

        // Extensible choices start with one bit telling whether the alternative is an extension.
        if (type.isExtensible()) {
            isValueOutOfRoot = type.__isValueOutOfRoot();
            bitStream.writeBoolean(isValueOutOfRoot);
        }

        if (!isValueOutOfRoot) {
            // Root index as a constrained integer over 0..count-1; it is omitted when only one
            // root alternative exists.
            if (type.__getNbRootComponents() > 1) {
                encodeConstrainedInteger(idx, 0, type.__getNbRootComponents() - 1);
            }

            type.__getRootComponentTypeInstance(idx).__write(this);
        }
        else {
            // Extension index as a normally small number; the alternative itself is then wrapped
            // as an open type.
            encodeLengthValue(type.__getListRelativeIndex());
            __encodeOpenHelper_Begin();
            type.__getExtensionComponentTypeInstance(idx).__write(this);
            __encodeOpenHelper_End();
        }
    }

    /**
     * To encode a <code>Asn1ConstructedOfType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeConstructedOfType(Asn1ConstructedOfType type) throws Asn1Exception {
        // The PerConstructedOf adapter wraps the list so the length helpers can count elements and
        // write them through this writer.
        PerConstructedOf pcof = PerTypeFactory.newConstructedOf();
        pcof.setType(type);

        // Extensible size constraint: an out-of-root count is written with an unconstrained
        // length.
        if (type.__isPerConstraintExtensible()) {
            boolean isValueOutOfRoot = type.__isValueOutOfRoot();
            bitStream.writeBoolean(isValueOutOfRoot);

            if (isValueOutOfRoot) {
                encodeConstrainedElements(false, 0, -1, pcof);
                PerTypeFactory.resetValue(pcof);

                return;
            }
        }

        // Fixed size below 65536: the elements are written with no count in front.
        if (type.getUpperSize() != -1 && type.getLowerSize() == type.getUpperSize() && type.getUpperSize() < 65536) {
            pcof.write(0, pcof.length(), this);
        }
        else {
            // Otherwise the element count is written with the size bounds; semi is false, so no
            // padding goes between the count and the elements.
            encodeConstrainedElements(false, type.getLowerSize(), type.getUpperSize(), pcof);
        }

        PerTypeFactory.resetValue(pcof);
    }

    /**
     * Writes list element idx through its own __write, so each element runs its type's encoding
     * rules.
     */
    public void __encodeConstructedOfTypeElement(Asn1ConstructedOfType constructed, int idx) throws Asn1Exception {
        ((Asn1Type)constructed.getAsn1TypeList().get(idx)).__write(this);
    }

    /**
     * To encode a <code>Asn1ConstructedType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeConstructedType(Asn1ConstructedType type) throws Asn1Exception {
        type.__fillDescriptors(this._isEncodingDefaultValues); // updates the descriptors if needed

        boolean isValueOutOfRoot = false;

        // Extensible SEQUENCE or SET types start with one bit telling whether any extension
        // additions are present.
        if (type.isExtensible()) {
            isValueOutOfRoot = type.__isValueOutOfRoot();
            bitStream.writeBoolean(isValueOutOfRoot);
        }

        // The root presence bitmap and root components always come before any extension data.
        encodeOptionalComponents(type, type.__getRootOptDefDescriptor(), 0, type.__getNbRootComponents());

        // Extension additions: a bitmap of present additions, then each present one as its own
        // open type.
        if (isValueOutOfRoot) {
            PerOctetString nseq2Pdu = PerTypeFactory.newOctetString();
            BitString bs = type.__getExtensionDescriptor();
            nseq2Pdu.setData(bs.getInternalBytes());
            nseq2Pdu.init(1, bs.length());

            encodeElementCount(nseq2Pdu);
            PerTypeFactory.resetValue(nseq2Pdu);

            // i walks the extension bitmap and j counts extension components, so a group uses one
            // bit but several components.
            for (int i = 0, j = 0; i < bs.length(); i++) {
                int nbComp = type.__getComponentExtensionAdditionGroup(j);

                if (bs.get(i)) {
                    __encodeOpenHelper_Begin();

                    // nbComp of -1 marks a single extension component, written alone inside its
                    // open type.
                    if (nbComp == -1) {
                        type.__getExtensionComponentTypeInstance(j).__write(this);
                    }
                    else {
                        // A group writes its own optional bitmap and members, starting at
                        // component index root count plus j.
                        encodeOptionalComponents(type, type.__getExtensionAdditionGroupOptDefDescriptor(nbComp),
                            type.__getNbRootComponents() + j, type.__getExtensionAdditionGroupNbComponents(nbComp));
                    }

                    __encodeOpenHelper_End();
                }

                // For additions A, a group {B, C} and D, i runs 0, 1, 2 while j runs 0, 1, 3.
                j += (nbComp == -1) ? 1 : type.__getExtensionAdditionGroupNbComponents(nbComp);
            }
        }
    }

    /**
     * To encode a <code>Asn1EmbeddedPdvType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeEmbeddedPdvType(Asn1ConstructedType type) throws Asn1Exception {
        // Writes each root component in order except index 1, which is never written; every other
        // component must hold a value.
        for (int i = 0; i < type.__getNbRootComponents(); i++) {
            if (i == 1) {
                continue;
            }

            if (type.getAsn1Type(i) == null) {
                throw new Asn1Exception(15,
                    "component at index " + i + " of type <" + type.getClass().getName() + "> is not valued");
            }

            type.getAsn1Type(i).__write(this);
        }
    }

    /**
     * To encode a <code>Asn1EnumeratedType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeEnumeratedType(Asn1EnumeratedType type) throws Asn1Exception {
        // An index of -1 means the value is not among the type's enumerations, so encoding stops.
        int index = type.__getIndex();

        if (index == -1) {
            throw new Asn1Exception(25,
                type.longValue() + " is not authorized in type <" + type.getClass().getName() + ">");
        }

        // Extensible enumerations write one bit; a root value is then its index over 0..root
        // size-1, and an extension value is a normally small number.
        if (type.isExtensible()) {
            bitStream.writeBoolean(type.__isValueOutOfRoot());

            if (!type.__isValueOutOfRoot()) {
                // With a root of size 5 and index 3, the index is written in the bit width for
                // range 4.
                encodeConstrainedInteger(index, 0, type.__getRootValueSetSize() - 1);
            }
            else {
                encodeLengthValue(index);
            }
        }
        else {
            encodeConstrainedInteger(index, 0, type.__getRootValueSetSize() - 1);
        }
    }

    /**
     * To encode a <code>Asn1IntegerType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeIntegerType(Asn1IntegerType type) throws Asn1Exception {
        // Extensible range: one bit; an out-of-root value drops the bounds and uses the
        // unconstrained two's complement form.
        if (type.__isPerConstraintExtensible()) {
            bitStream.writeBoolean(type.__isValueOutOfRoot());

            if (type.__isValueOutOfRoot()) {
                encodeUnboundedInteger(type);
                return;
            }
        }

        // Equal lower and upper bounds, compared as long or as BigInteger, allow only one value,
        // so no bits are written.
        if (type.isLowerBoundDefined() && type.isUpperBoundDefined() && ((type.getBigIntegerLowerBound() == null &&
            type.getLowerBound() == type.getUpperBound()) || (type.getBigIntegerLowerBound() != null &&
            type.getBigIntegerLowerBound().equals(type.getBigIntegerUpperBound())))) {
            bitStream.release();
            return;
        }

        if (type.isLowerBoundDefined() && type.isUpperBoundDefined()) {
            // Bounds stored as longs use the long encoder; otherwise the value is widened to
            // BigInteger and the big bounds are used.
            if (type.getBigIntegerLowerBound() == null) {
                encodeConstrainedInteger(type.longValue(), type.getLowerBound(), type.getUpperBound());
            }
            else {
                BigInteger pBigInt = type.bigIntegerValue();

                if (pBigInt == null) {
                    // When only a long value is set, it is widened so it can be compared with the
                    // BigInteger bounds.
                    pBigInt = BigInteger.valueOf(type.longValue());
                }

                encodeBigIntegerConstrained(pBigInt, type.getBigIntegerLowerBound(), type.getBigIntegerUpperBound());
            }
        }
        else {
            // A lower bound alone gives the semi-constrained form, an offset behind an
            // unconstrained length.
            if (type.isLowerBoundDefined()) {
                if (type.getBigIntegerLowerBound() == null) {
                    encodeLowerBoundedInteger(type.longValue(), type.getLowerBound());
                }
                else {
                    BigInteger pBigInt = type.bigIntegerValue();

                    if (pBigInt == null) {
                        pBigInt = BigInteger.valueOf(type.longValue());
                    }

                    encodeBigIntegerLowerBounded(pBigInt, type.getBigIntegerLowerBound());
                }
            }
            else {
                encodeUnboundedInteger(type);
            }
        }
    }

    /**
     * To encode a <code>Asn1KnownMultiplierStringType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeKnownMultiplierStringType(Asn1KnownMultiplierStringType type) throws Asn1Exception {
        // lbound and ubound here are character code bounds, while lowerSize and upperSize bound
        // the number of characters.
        long lbound = type.getLowerBound();
        long ubound = type.getUpperBound();
        boolean isValueOutOfRoot = false;
        long lowerSize = type.getLowerSize();
        long upperSize = type.getUpperSize();
        String alphabet = type.__getAlphabet();
        int nbBitPerChar = 0;

        // Out-of-root strings switch to the base alphabet, its code bounds and an unbounded size.
        if (type.__isPerConstraintExtensible()) {
            isValueOutOfRoot = type.__isValueOutOfRoot();
            bitStream.writeBoolean(type.__isValueOutOfRoot());

            if (isValueOutOfRoot) {
                lbound = type.__getBaseAlphabetLowerBound();
                ubound = type.__getBaseAlphabetUpperBound();
                alphabet = type.__getBaseAlphabet();

                lowerSize = 0;
                upperSize = -1;
            }
        }

        // Bits per character depend on the variant and on whether the root or the base alphabet
        // applies.
        if (this._aligned) {
            if (!isValueOutOfRoot) {
                nbBitPerChar = type.__getAlignedNbBitPerChar();
            }
            else {
                nbBitPerChar = type.__getBaseAlphabetAlignedNbBitPerChar();
            }
        }
        else {
            if (!isValueOutOfRoot) {
                nbBitPerChar = type.__getUnalignedNbBitPerChar();
            }
            else {
                nbBitPerChar = type.__getBaseAlphabetUnalignedNbBitPerChar();
            }
        }

        PerStringBase chars = null;

        // When the highest code fits in nbBitPerChar bits, each character is written as its own
        // code: with 7 bits, codes up to 127 fit.
        if (ubound <= ((1 << nbBitPerChar) - 1)) {
            chars = PerTypeFactory.newOffsetString();
            ((PerOffsetString)chars).configure(type, nbBitPerChar, 0);
        }
        else {
            // Otherwise characters are written as their position in the alphabet, when an alphabet
            // exists and the value is in the root or the constraint cannot be reset.
            if ((!isValueOutOfRoot || !type.__isAlphabetConstraintResetable()) && alphabet != null) {
                chars = PerTypeFactory.newAlphabetString();
                ((PerAlphabetString)chars).configure(type, nbBitPerChar, alphabet);
            }
            else {
                // Failing that, each character is written as its code minus the lower bound.
                chars = PerTypeFactory.newOffsetString();
                ((PerOffsetString)chars).configure(type, nbBitPerChar, lbound);
            }
        }

        // Fixed size below 65536: no length; the characters start on an octet boundary only when
        // they take more than 16 bits, so SIZE(3) at 8 bits is aligned.
        if (upperSize != -1 && lowerSize == upperSize && upperSize < 65536) {
            writeBitSegment(upperSize * nbBitPerChar > 16, chars);
        }
        else {
            // Other sizes write a length, and characters are aligned when the maximum size takes
            // 16 bits or more, or when there is no upper size.
            encodeConstrainedElements(
                (upperSize != -1) ? ((nbBitPerChar * upperSize) >= 16) : true, lowerSize, upperSize, chars);
        }

        PerTypeFactory.resetValue(chars);
    }

    /**
     * To encode a <code>Asn1NullType</code>.
     *
     * @param type type of the value to be encoded
     */
    protected void __encodeNullType(Asn1NullType type) {
    }

    /**
     * To encode a <code>Asn1ObjectIdentifierType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeObjectIdentifierType(Asn1ObjectIdentifierType type) throws Asn1Exception {
        // OBJECT IDENTIFIER contents bytes behind an unconstrained length determinant, octet
        // aligned in the aligned variant.
        PerOctetString chars = PerTypeFactory.newOctetString();
        byte[] bytes = type.byteArrayValue();

        chars.setData(bytes);
        chars.init(2, bytes.length);
        encodeConstrainedElements(true, 0, -1, chars);
        PerTypeFactory.resetValue(chars);
    }

    /**
     * To encode a <code>Asn1OctetStringType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeOctetStringType(Asn1OctetStringType type) throws Asn1Exception {
        // A contained type is encoded first, and its bytes replace the OCTET STRING value before
        // that value is encoded.
        if (type.__isContainingType()) {
            if (type.__getType() != null) {
                IEncoder ten = type.__getEncoder();

                if (ten == null) {
                    ten = getWriter();
                }

                try {
                    encodeWith(ten, type.__getType());
                }
                catch (Asn1ValidationException e) {
                    // Validation errors pass through; any other failure is wrapped with the inner
                    // and outer type names.
                    throw e;
                }
                catch (Asn1Exception e) {
                    throw new Asn1Exception(51, "type <" + type.__getType().getClass().getName() + "> " +
                        "for OCTET SRING type <" + type.getClass().getName() + "> [internal exception : " + e.toString() + "]");
                }

                type.setValue(ten.getData());
            }
        }

        PerOctetString chars = PerTypeFactory.newOctetString();
        byte[] bytes = type.byteArrayValue();

        // A null value skips setData, so nothing from the type is loaded into chars.
        if (bytes != null) {
            chars.setData(bytes);
            chars.init(2, bytes.length);
        }

        // Extensible size constraint: one bit, and an out-of-root size uses an unconstrained
        // length.
        if (type.__isPerConstraintExtensible()) {
            bitStream.writeBoolean(type.__isValueOutOfRoot());

            if (type.__isValueOutOfRoot()) {
                encodeConstrainedElements(true, 0, -1, chars);
                PerTypeFactory.resetValue(chars);
                return;
            }
        }

        if (type.getUpperSize() == 0) {
            bitStream.release();
        }
        else {
            // Fixed size of at most 2 octets: no length, and the octets are written unaligned.
            if (type.getUpperSize() != -1 && type.getLowerSize() == type.getUpperSize() && type.getUpperSize() <= 2) {
                writeBitSegment(false, chars);
            }
            else {
                // Fixed size below 65536: no length, octets on an octet boundary.
                if (type.getUpperSize() != -1 && type.getLowerSize() == type.getUpperSize() && type.getUpperSize() < 65536) {
                    writeBitSegment(true, chars);
                }
                else {
                    // Otherwise a length bounded by the size constraint, then the octets.
                    encodeConstrainedElements(true, type.getLowerSize(), type.getUpperSize(), chars);
                }
            }
        }

        PerTypeFactory.resetValue(chars);
    }

    /**
     * To encode the beginning of an open type.
     */
    protected void __encodeOpenHelper_Begin() {
        // Must be followed by __encodeOpenHelper_End once the wrapped value is written; everything
        // between goes to a fresh buffer.
        pushNewBuffer();
    }

    /**
     * To encode the end of an open type.
     *
     * @exception Asn1Exception
     */
    protected void __encodeOpenHelper_End() throws Asn1Exception {
        // Pads the inner encoding to whole octets; an empty inner value still yields one octet.
        computePostPaddingBits();

        // Flushed before popBuffer so toByteArray sees every bit of the inner encoding.
        bitStream.flush();

        ByteArrayBitOutputStream bitOut = popBuffer();
        PerOctetString chars = PerTypeFactory.newOctetString();
        byte[] buffer = bitOut.toByteArray();
        chars.setData(buffer);
        chars.init(2, buffer.length);
        // The inner bytes go into the outer stream as an octet string with an unconstrained
        // length.
        encodeConstrainedElements(true, 0, -1, chars);
        PerTypeFactory.resetValue(chars);
    }

    /**
     * To encode a <code>Asn1OpenType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeOpenType(Asn1OpenType type) throws Asn1Exception {
        // A decoded inner value is encoded through a nested buffer; without one, the stored raw
        // bytes are written as they are.
        Asn1Type realType = type.typeValue();

        if (realType != null) {
            __encodeOpenHelper_Begin();
            realType.__write(this);
            __encodeOpenHelper_End();
        }
        else {
            PerOctetString chars = PerTypeFactory.newOctetString();
            byte[] bytes = type.byteArrayValue();

            // An open type with neither a value nor bytes cannot be encoded, and an empty byte
            // array is rejected as well.
            if (bytes == null || bytes.length == 0) {
                throw new Asn1Exception(48, " for type <" + type.getClass().getName() + ">");
            }

            chars.setData(bytes);
            chars.init(2, bytes.length);
            encodeConstrainedElements(true, 0, -1, chars);
            PerTypeFactory.resetValue(chars);
        }
    }

    /**
     * To encode a <code>Asn1RealType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeRealType(Asn1RealType type) throws Asn1Exception {
        // The REAL contents bytes come from the BER writer, then are written here behind an
        // unconstrained length.
        Asn1TypeBerWriter writer = new Asn1TypeBerWriter();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        writer.__encodeRealLengthAndValue(type, bos);

        PerOctetString chars = PerTypeFactory.newOctetString();
        byte[] bytes = bos.toByteArray();
        chars.setData(bytes);
        chars.init(2, bytes.length);
        encodeConstrainedElements(true, 0, -1, chars);
        PerTypeFactory.resetValue(chars);
    }

    /**
     * To encode a <code>Asn1RelativeOIDType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeRelativeOIDType(Asn1RelativeOIDType type) throws Asn1Exception {
        // RELATIVE-OID contents bytes behind an unconstrained length, like an OBJECT IDENTIFIER.
        PerOctetString chars = PerTypeFactory.newOctetString();
        byte[] bytes = type.byteArrayValue();

        chars.setData(bytes);
        chars.init(2, bytes.length);
        encodeConstrainedElements(true, 0, -1, chars);
        PerTypeFactory.resetValue(chars);
    }

    /**
     * To encode a <code>Asn1TimeType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeTimeType(Asn1TimeType type) throws Asn1Exception {
        // The time value is converted by PerTimeCodec into a type whose own __write produces the
        // bits.
        PerTimeCodec.encodeAdapter(type).__write(this);
    }

    /**
     * To encode a <code>Asn1UnknownMultiplierStringType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeUnknownMultiplierStringType(Asn1UnknownMultiplierStringType type) throws Asn1Exception {
        PerOctetString chars = PerTypeFactory.newOctetString();
        byte[] bytes;

        try {
            // The string's bytes depend on its character encoding; an unsupported encoding is
            // wrapped as an Asn1Exception.
            bytes = type.byteArrayValue();
        }
        catch (UnsupportedEncodingException e) {
            throw new Asn1Exception(21, "exception " + e.getMessage() +
                " for type <" + type.getClass().getName() + ">");
        }

        if (bytes != null) {
            chars.setData(bytes);
            chars.init(2, bytes.length);
        }

        // These strings always take an unconstrained length; no size constraint is applied here.
        encodeConstrainedElements(true, 0, -1, chars);
        PerTypeFactory.resetValue(chars);
    }

    /**
     * To encode a <code>Asn1UnrestrictedCharacterStringType</code>.
     *
     * @param type type of the value to be encoded
     *
     * @exception Asn1Exception
     */
    protected void __encodeUnrestrictedCharacterStringType(Asn1ConstructedType type) throws Asn1Exception {
        // As for EMBEDDED PDV, component 1 is skipped and every other root component must hold a
        // value.
        for (int i = 0; i < type.__getNbRootComponents(); i++) {
            if (i == 1) {
                continue;
            }

            if (type.getAsn1Type(i) == null) {
                throw new Asn1Exception(15,
                    "component at index " + i + " of type <" + type.getClass().getName() + "> is not valued");
            }

            type.getAsn1Type(i).__write(this);
        }
    }

    /**
     * Writes a PER value to the encoder output.
     *
     * @param value data to be written
     * @param offset bit start index
     * @param nbBits number of bits to be written
     *
     * @exception Asn1Exception
     */
    public void __write(PerValueType value, int offset, int nbBits) throws Asn1Exception {
        // Every value bit passes through here into the current stream, so while a nested buffer is
        // pushed the value goes into that buffer.
        value.writeBits(offset, nbBits, bitStream);
    }

    @Override
    protected void encodeImpl(Asn1Type type, OutputStream outputStream) throws Asn1Exception {
        // init must run first, because every encode method writes into bitStream.
        init(outputStream);

        type.__write(this);

        // Cleared because open types encoded above may already have set it for their inner
        // buffers.
        this.nbPostPaddingBits = 0;
        // The final padding count therefore describes the last octet of the whole message.
        computePostPaddingBits();
        flush();
    }

    @Override
    protected void flush() throws Asn1Exception {
        bitStream.flush();
    }

    /**
     * Meaningful only after encodeImpl; returns the unused bits in the last octet of the output.
     */
    public int getNbPostPaddingBits() {
        return nbPostPaddingBits;
    }

    @Override
    public String getProperty(String key) {
        // Answers four keys with their current values; any other key returns null.
        if (key.equals("validating")) {
            return (new Boolean(_isValidating)).toString();
        }
        else {
            if (key.equals("internalErrorLogDir")) {
                return _internalErrorLogDir;
            }
            else {
                if (key.equals("encodingDefaultValues")) {
                    return (new Boolean(_isEncodingDefaultValues)).toString();
                }
                else {
                    if (key.equals(KEY_PADDING_WITH_ZERO_BIT)) {
                        return (new Boolean(_isPaddingWithZeroBit)).toString();
                    }
                }
            }
        }

        return null;
    }

    public Asn1TypeWriter getWriter() {
        // Returns a new writer with the same validation, variant, default-value and padding
        // settings, used to encode contained types on their own.
        Asn1TypePerWriter encoder = new Asn1TypePerWriter();

        encoder._isValidating = _isValidating;
        encoder._aligned = _aligned;
        encoder._isEncodingDefaultValues = _isEncodingDefaultValues;
        encoder._isPaddingWithZeroBit = _isPaddingWithZeroBit;

        return encoder;
    }

    @Override
    protected void init(OutputStream outputStream) {
        // Wraps the caller's output and applies the padding rule; called at the start of each
        // encodeImpl.
        bitStream = new BitOutputStream(outputStream);
        bitStream.setFillZeros(_isPaddingWithZeroBit);
    }

    public boolean isAligned() {
        return _aligned;
    }

    protected boolean isCompatible(Object obj) {
        // A PER reader is compatible only when it uses the same aligned or unaligned variant;
        // anything else, including null, is not.
        if (obj != null && obj instanceof Asn1TypePerReader) {
            return ((Asn1TypePerReader)obj).isAligned() == isAligned();
        }
        else {
            return false;
        }
    }

    @Override
    protected void reset() {
        // Drops any saved outer streams and the current stream, so the next encoding starts from
        // init.
        if (bufferStack != null) {
            bufferStack.removeAllElements();
        }

        bitStream = null;
    }

    @Override
    public void setProperty(String key, String value) {
        // Only keys listed by propertyNames are applied; others are ignored, and Boolean.valueOf
        // treats any text other than "true", in any letter case, as false.
        Enumeration list = propertyNames();

        if (list != null) {
            while (list.hasMoreElements()) {
                if (key.equals((String)list.nextElement())) {
                    if (key.equals("validating")) {
                        _isValidating = Boolean.valueOf(value).booleanValue();
                    }
                    else {
                        if (key.equals("internalErrorLogDir")) {
                            _internalErrorLogDir = value;
                        }
                        else {
                            if (key.equals("encodingDefaultValues")) {
                                _isEncodingDefaultValues = Boolean.valueOf(value).booleanValue();
                            }
                            else {
                                if (key.equals(KEY_PADDING_WITH_ZERO_BIT)) {
                                    _isPaddingWithZeroBit = Boolean.valueOf(value).booleanValue();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
