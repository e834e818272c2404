/*
 * Encodes values with each set of rules (unaligned and aligned PER, BER and DER, basic and
 * extended XER, JSON), decodes them back and compares the bytes or text with expected strings that
 * can be traced bit by bit. The nested types Range, Seq, Choice and Big set their constraints and
 * components by overriding the runtime's hooks, so every expected PER pattern follows from a few
 * small numbers. The encode and decode helpers enable the rules on Asn1Factory before asking it
 * for a coder, and decode fills the instance it is given. Further tests cover BitString, the XER
 * token reader, REAL and SET OF.
 */
package com.quavavo.asn1RT;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quavavo.asn1RT.io.XerTokenReader;
import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1RealType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1SetOfType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.Asn1Factory;
import com.quavavo.asn1RT.util.BitString;
import com.quavavo.asn1RT.util.ByteArray;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.solsavan.generated.its_container.ItsPduHeader;
import org.solsavan.generated.its_container.LightBarSirenInUse;

/** Encoding and decoding through the runtime's coders, and the PER rules they rest on. */
public class Asn1RuntimeTest {

    /** INTEGER (-5..10), or (0..7, ...) when extensible. */
    public static class Range extends Asn1IntegerType {
        /**
         * Picks one of two constraints: false gives the fixed range -5..10, which has 16 values
         * and so takes 4 bits in PER; true gives the extensible root 0..7, which has 8 values and
         * takes 3 bits after the extension bit.
         */
        private final boolean extensible;
        public Range() { this(false); }
        Range(boolean extensible) { this.extensible = extensible; }
        /**
         * Builds a non-extensible value, as used for values that are encoded or validated straight
         * away.
         */
        Range(long value) { this(false); setValue(value); }
        @Override protected boolean __isPerConstraintExtensible() { return extensible; }
        /**
         * Root membership uses the same bounds the coder reads. With extensible set, 5 is in 0..7
         * and stays in the root, while 300 falls outside it and takes the extension path.
         */
        @Override protected boolean __isInRootValueSet() { return getLowerBound() <= longValue() && longValue() <= getUpperBound(); }
        @Override public long getLowerBound() { return extensible ? 0 : -5; }
        @Override public long getUpperBound() { return extensible ? 7 : 10; }
        @Override public boolean isLowerBoundDefined() { return true; }
        @Override public boolean isUpperBoundDefined() { return true; }
    }

    /** SEQUENCE { a Range OPTIONAL, b Range[, ..., c Range] } with nbRoot root components out of n. */
    public static class Seq extends Asn1SequenceType {
        private final boolean extensible;
        public Seq() { this(2, false); }
        /**
         * Creates n component slots and marks slot 0, a, as optional. With n = 3 the slot past the
         * two root components returned by __getNbRootComponents is the addition c.
         */
        Seq(int n, boolean extensible) { __initializeComponents(n); __setComponentIsOptional(0); this.extensible = extensible; }
        @Override protected int __getNbRootComponents() { return 2; }
        @Override public boolean isExtensible() { return extensible; }
        /**
         * Creates a Range the first time an index is needed and returns the existing instance
         * after that, for any index up to n - 1.
         */
        @Override protected Asn1Type __instantiateTypeByIndex(int i) {
            if (getAsn1Type(i) == null) __setComponentTypeInstance(i, new Range());
            return getAsn1Type(i);
        }
        /**
         * Puts v into component i through newAsn1Type and returns this, so a value can be built as
         * new Seq().set(0, -5).set(1, 3).
         */
        Seq set(int i, long v) { ((Range) newAsn1Type(i)).setValue(v); return this; }
    }

    /** CHOICE { x Range, y Range[, ..., z Range] } */
    public static class Choice extends Asn1ChoiceType {
        public Choice() { this(false); }
        /**
         * A third slot exists only with withAddition. Because isExtensible is always true, even
         * the two-alternative choice writes an extension bit first.
         */
        Choice(boolean withAddition) { __initializeComponents(withAddition ? 3 : 2); }
        @Override protected int __getNbRootComponents() { return 2; }
        @Override public boolean isExtensible() { return true; }
        @Override protected Asn1Type __instantiateTypeByIndex(int i) {
            if (getAsn1Type(i) == null) __setComponentTypeInstance(i, new Range());
            return getAsn1Type(i);
        }
    }

    /**
     * Enables the rules, encodes one value and returns the bytes the encoder collected.
     */
    private static byte[] encode(String rules, Asn1Type value) {
        Asn1Factory.enableEncodingRules(rules);
        IEncoder encoder = Asn1Factory.createEncoder(rules);
        encoder.encode(value);
        return encoder.getData();
    }

    /**
     * Decodes into the caller's instance and returns that same instance, so a test can read its
     * components.
     */
    private static <T extends Asn1Type> T decode(String rules, byte[] data, T value) throws Asn1Exception {
        Asn1Factory.enableEncodingRules(rules);
        Asn1Factory.createDecoder(rules).decode(data, value);
        return value;
    }

    /**
     * Builds a fresh header each call, so one copy can be encoded and another compared with the
     * decoded result. 12345 is 0x3039, which shows up in the binary expectations.
     */
    private static ItsPduHeader header() {
        ItsPduHeader header = new ItsPduHeader();
        header.setProtocolVersion(2);
        header.setMessageId(2);
        header.setStationId(12345);
        return header;
    }

    /** Checks the encoding and that it decodes back to an equal value. */
    private static void roundTrip(String rules, String expected) throws Asn1Exception {
        byte[] data = encode(rules, header());
        // XER variants and JSON are compared as UTF-8 text. Every other rule set is compared as
        // hex digits with no separator.
        boolean text = rules.endsWith("XER") || rules.equals("JSONER");
        assertEquals(expected, text ? new String(data, StandardCharsets.UTF_8) : ByteArray.byteArrayToHexString(data, "", -1));
        assertEquals(header(), decode(rules, data, new ItsPduHeader()));
    }

    @Test
    public void unalignedPer() throws Exception {
        // The hex splits as 02 and 02 for the first two fields, then 00003039: 12345 on the 32
        // bits of the range 0..4294967295.
        roundTrip("UnalignedBasicPER", "020200003039");
    }

    @Test
    public void xerEndingInNewline() throws Exception {
        // the epilog after the root is read in extended mode, where whitespace is allowed
        String xml = "<SEQUENCE><INTEGER>2</INTEGER><INTEGER>2</INTEGER><INTEGER>12345</INTEGER></SEQUENCE>\n";
        // Element names here are ASN.1 type names, the same text that BasicXER produces for this
        // header.
        assertEquals(header(), decode("ExtendedXER", xml.getBytes(StandardCharsets.UTF_8), new ItsPduHeader()));
    }

    @Test
    public void alignedPerPaddingValueIgnored() throws Exception {
        // as alignedPer, with the 6 padding bits after the octet count set to ones
        assertEquals(header(), decode("AlignedBasicPER", ByteArray.hexStringToByteArray("02027F3039"), new ItsPduHeader()));
    }

    @Test
    public void byteBuffersFromStartIndex() throws Exception {
        byte[] data = encode("UnalignedBasicPER", header());
        // The first buffer holds a stray 0x7F that is not part of the encoding. The encoding
        // itself is split after its second octet across the next two buffers.
        ByteBuffer[] buffers = { ByteBuffer.wrap(new byte[] { 0x7F }), ByteBuffer.wrap(data, 0, 2), ByteBuffer.wrap(data, 2, data.length - 2) };
        ItsPduHeader decoded = new ItsPduHeader();
        // Decoding starts at buffer index 1, so the stray byte is never read.
        Asn1Factory.createDecoder("UnalignedBasicPER").decode(buffers, 1, 2, decoded);
        assertEquals(header(), decoded);
    }

    @Test
    public void xerFromByteBuffer() throws Exception {
        // the text is read in 4096-byte chunks, more than the buffer holds
        ItsPduHeader decoded = new ItsPduHeader();
        Asn1Factory.enableEncodingRules("BasicXER");
        Asn1Factory.createDecoder("BasicXER").decode(ByteBuffer.wrap(encode("BasicXER", header())), decoded);
        assertEquals(header(), decoded);
    }

    @Test
    public void alignedPer() throws Exception {
        // stationID (0..4294967295): 2-bit octet count, then the octets aligned
        roundTrip("AlignedBasicPER", "0202403039");
    }

    @Test
    public void ber() throws Exception {
        // 30 0A is a SEQUENCE with 10 content octets, holding 02 01 02, 02 01 02 and 02 02 30 39:
        // three INTEGERs with minimal length and content.
        roundTrip("BER", "300A02010202010202023039");
        // For this value the BER encoder's output is the same byte for byte as DER.
        assertArrayEquals(encode("BER", header()), encode("DER", header()));
    }

    @Test
    public void xer() throws Exception {
        roundTrip("BasicXER", "<SEQUENCE><INTEGER>2</INTEGER><INTEGER>2</INTEGER><INTEGER>12345</INTEGER></SEQUENCE>");
    }

    @Test
    public void json() throws Exception {
        // Unlike XER, JSON names each member by its component identifier.
        roundTrip("JSONER", "{\"protocolVersion\":2,\"messageID\":2,\"stationID\":12345}");
    }

    @Test
    public void constrainedIntegers() throws Exception {
        // value - lower bound in the bits of the range: 3 - (-5) = 8 on 4 bits
        assertEquals("80", ByteArray.byteArrayToHexString(encode("UnalignedBasicPER", new Range(3)), "", -1));
        // The lowest value, -5, is written as the offset 0 and must decode back to -5.
        assertEquals(-5, decode("UnalignedBasicPER", encode("UnalignedBasicPER", new Range(-5)), new Range()).longValue());
        try {
            // 11 is one past the upper bound 10, so validation throws.
            new Range(11).validate();
            fail();
        } catch (Asn1ValidationException expected) {
        }
        // extensible: a 0 bit then 3 bits in the root; a 1 bit then an unconstrained integer outside it
        Range in = new Range(true);
        in.setValue(5);
        // Bits 0 then 101 (5 on 3 bits) give 0101 0000, which is 0x50.
        assertEquals("50", ByteArray.byteArrayToHexString(encode("UnalignedBasicPER", in), "", -1));
        Range out = new Range(true);
        out.setValue(300);
        byte[] data = encode("UnalignedBasicPER", out);
        // The bits are 1, then the length octet 00000010, then 300 as 0x012C on 16 bits, then
        // seven padding zeros. Together they read 1000 0001 0000 0000 1001 0110 0000 0000.
        assertEquals("81009600", ByteArray.byteArrayToHexString(data, "", -1));
        assertEquals(300, decode("UnalignedBasicPER", data, new Range(true)).longValue());
    }

    @Test
    public void optionalComponents() throws Exception {
        Seq value = new Seq().set(1, 3);
        byte[] data = encode("UnalignedBasicPER", value);
        // presence bit 0 for a, then b
        assertEquals("40", ByteArray.byteArrayToHexString(data, "", -1));
        Seq decoded = decode("UnalignedBasicPER", data, new Seq());
        assertEquals(value, decoded);
        // The absent optional component decodes as null, not as a default Range.
        assertNull(decoded.getAsn1Type(0));
        assertEquals(3, ((Range) decoded.getAsn1Type(1)).longValue());
        // With a present, its value -5 travels as the offset 0 behind a presence bit of 1.
        assertEquals(new Seq().set(0, -5).set(1, 3), decode("UnalignedBasicPER", encode("UnalignedBasicPER", new Seq().set(0, -5).set(1, 3)), new Seq()));
        // a missing mandatory component
        Seq missing = new Seq().set(0, 1);
        try {
            missing.validate();
            fail();
        } catch (Asn1ValidationException expected) {
        }
        try {
            encode("UnalignedBasicPER", missing);
            fail();
        } catch (Exception expected) {
            // The encoder also rejects the value, with an Asn1Exception whose error code is 15.
            // Catching Exception and casting means any other exception type ends the test with a
            // ClassCastException.
            assertEquals(15, ((Asn1Exception) expected).getErrorCode());
        }
    }

    @Test
    public void sequenceExtensions() throws Exception {
        // Three components on an extensible sequence: root b = 1 and the addition c = 7.
        Seq extended = new Seq(3, true).set(1, 1).set(2, 7);
        byte[] data = encode("UnalignedBasicPER", extended);
        // The first encoded bit is the extension bit, set because the addition c is present.
        assertTrue((data[0] & 0x80) != 0);
        assertEquals(extended, decode("UnalignedBasicPER", data, new Seq(3, true)));
        // a decoder that knows only the root keeps the addition as an unknown extension
        Seq root = decode("UnalignedBasicPER", data, new Seq(2, true));
        assertEquals(1, ((Range) root.getAsn1Type(1)).longValue());
        assertEquals(1, root.getUnknownExtensions().size());
        // without the addition: extension bit 0, presence bit 0, then 1 - (-5) = 6 on 4 bits
        assertEquals("18", ByteArray.byteArrayToHexString(encode("UnalignedBasicPER", new Seq(3, true).set(1, 1)), "", -1));
        // With no addition on the wire, the unknown-extension list is null rather than empty.
        assertNull(decode("UnalignedBasicPER", encode("UnalignedBasicPER", new Seq(3, true).set(1, 1)), new Seq(2, true)).getUnknownExtensions());
    }

    @Test
    public void choiceExtensions() throws Exception {
        Choice root = new Choice();
        ((Range) root.newAsn1Type(1)).setValue(2);
        // extension bit 0, index 1 on 1 bit, then 2 - (-5) = 7 on 4 bits: 0 1 0111
        assertEquals("5C", ByteArray.byteArrayToHexString(encode("UnalignedBasicPER", root), "", -1));
        assertEquals(root, decode("UnalignedBasicPER", encode("UnalignedBasicPER", root), new Choice()));

        Choice addition = new Choice(true);
        ((Range) addition.newAsn1Type(2)).setValue(4);
        byte[] data = encode("UnalignedBasicPER", addition);
        Choice decoded = decode("UnalignedBasicPER", data, new Choice(true));
        assertEquals(2, decoded.getAsn1TypeIndex());
        assertEquals(4, ((Range) decoded.typeValue()).longValue());
        // A decoder without the z slot selects no alternative and keeps the encoded addition as
        // one unknown extension. The validate call below shows such a value still passes
        // validation.
        Choice unknown = decode("UnalignedBasicPER", data, new Choice());
        assertNull(unknown.typeValue());
        assertEquals(1, unknown.getUnknownExtensions().size());
        unknown.validate();
    }

    @Test
    public void bitStrings() throws Exception {
        BitString bits = new BitString();
        // Setting bit 9 grows the length to 10 bits.
        bits.setTrue(9);
        assertEquals(10, bits.length());
        // Bits fill each octet from its most significant bit, so bit 9 is the second bit of the
        // second octet, which is 0x40.
        assertArrayEquals(new byte[] { 0, 0x40 }, bits.getBytes());
        assertEquals("0000000001", bits.toString());
        bits.setFalse(9);
        // trimmedLength ignores trailing zero bits, so once bit 9 is cleared it is 0 even though
        // the string still holds 10 bits.
        assertEquals(0, bits.trimmedLength());
        // Only the first 3 bits take part in equality, and they are 111 in both 0xFF and 0xE0.
        assertEquals(new BitString(new byte[] { (byte) 0xFF }, 3), new BitString(new byte[] { (byte) 0xE0 }, 3));

        // a named-bit list of SIZE(2) with only bit 0 set is written on the 2 bits
        LightBarSirenInUse lights = new LightBarSirenInUse();
        lights.set(0, true);
        byte[] data = encode("UnalignedBasicPER", lights);
        // Bits 1 and 0, then six padding zeros, give 0x80.
        assertEquals("80", ByteArray.byteArrayToHexString(data, "", -1));
        LightBarSirenInUse decoded = decode("UnalignedBasicPER", data, new LightBarSirenInUse());
        assertEquals(2, decoded.size());
        assertTrue(decoded.get(0));
        assertFalse(decoded.get(1));
    }

    @Test
    public void xmlTokens() throws Exception {
        XerTokenReader reader = new XerTokenReader(new ByteArrayInputStream(
                "<?xml version=\"1.0\"?><a xmlns=\"urn:x\" k='v'><b>1 &amp; <![CDATA[<2>]]></b><!--c--><c/></a>".getBytes(StandardCharsets.UTF_8)));
        // In this reader's numbering, as the sequence below shows, 2 is a start tag, 4 text, 3 an
        // end tag, 9 a comment and 1 the end of the document. The XML declaration yields no event.
        reader.setNamespaceAware(true);
        assertEquals(2, reader.next());
        // assertSame requires the very same String instance as the literal, not just equal text.
        assertSame("urn:x", reader.getNamespace());
        assertEquals(1, reader.getAttributeCount());
        assertEquals("v", reader.getAttributeValue(0));
        assertEquals(2, reader.next());
        // Depth counts the element just opened, so b inside a is at depth 2.
        assertEquals(2, reader.getDepth());
        assertEquals(4, reader.next());
        // The entity and the CDATA section come out merged into one text event, with the entity
        // already replaced.
        assertEquals("1 & <2>", reader.getText());
        assertEquals(3, reader.next());
        assertEquals(9, reader.next());
        assertEquals(2, reader.next());
        assertTrue(reader.isEmptyElementTag());
        // consumeEmptyElement turns the current empty tag into its end-tag event, named c, before
        // next is called again.
        reader.consumeEmptyElement();
        assertEquals(3, reader.getEventType());
        assertEquals("c", reader.getName());
        assertEquals(3, reader.next());
        // At the end tag of a the depth is still 1, so an element counts as open while its end tag
        // is current.
        assertEquals(1, reader.getDepth());
        assertEquals(1, reader.next());
    }

    @Test
    public void paddingBitValuesIgnoredByDefault() throws Exception {
        // Range 3 is 1000 on 4 bits, followed here by padding bits of one
        assertEquals(3, decode("UnalignedBasicPER", new byte[] { (byte) 0x8F }, new Range()).longValue());
        // the same inside the open type of an extension addition, and after it
        Seq extended = new Seq(3, true).set(1, 1).set(2, 7);
        byte[] data = encode("UnalignedBasicPER", extended);
        // Sets ones in the six low bits of the last octet, the padding after the encoded value,
        // while decoding must still give an equal value.
        data[data.length - 1] |= 0x3F;
        assertEquals(extended, decode("UnalignedBasicPER", data, new Seq(3, true)));
    }

    /** INTEGER (0..upper) with BigInteger bounds. */
    public static class Big extends Asn1IntegerType {
        /**
         * Only the BigInteger bound getters are overridden, so encoding this type depends on the
         * runtime reading the bounds as BigInteger.
         */
        private final long upper;
        Big(long upper, long value) { this.upper = upper; setValue(BigInteger.valueOf(value)); }
        @Override public BigInteger getBigIntegerLowerBound() { return BigInteger.ZERO; }
        @Override public BigInteger getBigIntegerUpperBound() { return BigInteger.valueOf(upper); }
        @Override public boolean isLowerBoundDefined() { return true; }
        @Override public boolean isUpperBoundDefined() { return true; }
    }

    @Test
    public void alignedBigIntegerBounds() throws Exception {
        // 65536 values: two aligned octets, as with long bounds
        byte[] data = encode("AlignedBasicPER", new Big(65535, 0x1234));
        // A range of exactly 65536 values is written as two octets on the octet boundary, with no
        // length prefix: 0x1234 stays 12 34.
        assertEquals("1234", ByteArray.byteArrayToHexString(data, "", -1));
        assertEquals(0x1234, decode("AlignedBasicPER", data, new Big(65535, 0)).longValue());
        // 2^20 values: a length of 1 to 3 octets on 2 bits, then the 3 octets aligned
        data = encode("AlignedBasicPER", new Big(0xFFFFF, 0xABCDE));
        // 0xABCDE needs 3 octets. The length minus one, 2, goes on 2 bits as 10, and six padding
        // bits follow, giving 0x80; then 0A BC DE.
        assertEquals("800ABCDE", ByteArray.byteArrayToHexString(data, "", -1));
        assertEquals(0xABCDE, decode("AlignedBasicPER", data, new Big(0xFFFFF, 0)).longValue());
    }

    @Test
    public void berRealBase8() throws Exception {
        // base 8, exponent 1, mantissa 1: 1 * 8^1
        assertEquals(8.0, decode("BER", new byte[] { 9, 3, (byte) 0x90, 1, 1 }, new Asn1RealType()).doubleValue(), 0);
    }

    @Test
    public void berNegativeEvenReal() throws Exception {
        // -4 = -(1 * 2^2): sign bit, exponent 2, mantissa 1
        assertEquals("0903C00201", ByteArray.byteArrayToHexString(encode("BER", new Asn1RealType(-4)), "", -1));
    }

    @Test
    public void realFromTextEqualsRealFromDouble() {
        Asn1RealType text = new Asn1RealType("1.5");
        Asn1RealType number = new Asn1RealType(1.5);
        assertEquals(text, number);
        assertEquals(number, text);
        // Equal values from text and from a double must give the same hash code, or they could not
        // be used together as keys in hash collections.
        assertEquals(number.hashCode(), text.hashCode());
        // Text forms that differ only in their written precision compare equal.
        assertEquals(new Asn1RealType("0"), new Asn1RealType("0.0"));
    }

    @Test
    public void sortedSetOfInIndefiniteLengthForm() throws Exception {
        Asn1SetOfType set = new Asn1SetOfType();
        set.addAsn1Type(new Range(3));
        set.addAsn1Type(new Range(1));
        Asn1Factory.enableEncodingRules("BER");
        IEncoder encoder = Asn1Factory.createEncoder("BER");
        encoder.setProperty("sortingSetOf", "true");
        encoder.setProperty("indefiniteLengthForm", "true");
        encoder.encode(set);
        // 31 80 is a SET OF with indefinite length and 00 00 closes it. Sorting puts 02 01 01
        // before 02 01 03, although Range(3) was added first. Each Range is written in BER as its
        // plain value, not as an offset.
        assertEquals("31800201010201030000", ByteArray.byteArrayToHexString(encoder.getData(), "", -1));
    }
}
