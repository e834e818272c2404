/*
 * Decodes ASN.1 values from a PER bit stream into type objects. decodeImpl runs one decode: init
 * wraps the input, the root type's __read calls back into the matching __decode method here, and
 * those methods recurse through components. Each decode method reads its constraint-driven
 * prefixes (extension bit, presence bitmap, length, index) from the shared bitReader before the
 * contents. Extension additions and open types are decoded by pushing a nested reader over a
 * length-prefixed octet block and popping it afterwards, so __decodeOpenHelper_Begin and
 * __decodeOpenHelper_End must always be called as a pair. Temporary Per buffers come from
 * PerTypeFactory and are handed back with resetValue once their data has been taken.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.io.BitInputStream;
import com.quavavo.asn1RT.io.ByteArrayBitInputStream;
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
import com.quavavo.asn1RT.util.ByteArray;
import com.quavavo.asn1RT.util.Stack;
import com.quavavo.asn1RT.util.Tools;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Enumeration;

public class Asn1TypePerReader extends Asn1TypeReader {
    /**
     * Property keys accepted by getProperty and setProperty alongside validating, resolvingContent
     * and internalErrorLogDir; their values travel as the strings true or false.
     */
    public static final String KEY_IGNORING_POST_PADDING_BITS = "ignoringPostPaddingBits";
    public static final String KEY_IGNORING_PADDING_BIT_VALUE = "ignoringPaddingBitValue";
    public static final String KEY_ALLOWING_ZERO_LENGTH_EXTENSIONS = "allowingZeroLengthExtensions";

    /**
     * Selects the aligned or unaligned branch in every helper; when true, readBitsInto and
     * alignIfAligned may skip to the next octet boundary before a field.
     */
    protected boolean _aligned;
    /**
     * When false, decodeImpl calls alignToOctet after the root value, so trailing padding in the
     * last octet is consumed and may be checked.
     */
    protected boolean _isIgnoringPostPaddingBits;
    /**
     * Passed negated to setCheckPadding on each stream built by init and openNestedReader, so a
     * change only affects streams created afterwards.
     */
    protected boolean _isIgnoringPaddingBitValue;
    /**
     * Read at each use by readOpenTypeBytes; when false, an empty extension or unknown alternative
     * raises an exception instead of yielding an empty array.
     */
    protected boolean _isAllowingZeroLengthExtensions;
    /**
     * Set false by the constructors; when true, the per-type layout hooks (embedded tags, explicit
     * length fields, terminators, reversed octets, right alignment) replace the standard PER
     * branches.
     */
    protected boolean _isExtendedEncodingEnabled;
    /**
     * Current source of bits; openNestedReader swaps it for a byte-array reader and restoreReader
     * swaps the outer one back in.
     */
    private BitInputStream bitReader;
    /**
     * Snapshot of the current reader's byte count, taken by close and returned by usedBytes; init
     * sets it back to 0.
     */
    private int usedByteCount;
    /**
     * Outer readers waiting while a nested open-type reader is active; created on first use and
     * emptied by close.
     */
    private Stack savedReaders;

    /**
     * Defaults: aligned PER, trailing padding consumed, padding bit values not checked,
     * zero-length extensions accepted, extended encoding off.
     */
    public Asn1TypePerReader() {
        _aligned = true;
        _isIgnoringPostPaddingBits = false;
        _isIgnoringPaddingBitValue = true;
        _isAllowingZeroLengthExtensions = true;
        _isExtendedEncodingEnabled = false;
    }

    /**
     * Passing false gives unaligned PER with the other defaults unchanged.
     */
    public Asn1TypePerReader(boolean aligned) {
        this();
        _aligned = aligned;
    }

    /**
     * Contents are read into a bit-granular block and stored with their bit count. A fixed size up
     * to 16 bits is read in place, a fixed size up to 65535 bits is first aligned, and any other
     * size constraint uses a length determinant.
     */
    protected void __decodeBitStringType(Asn1BitStringType type) throws Asn1Exception {
        PerOctetString block = PerTypeFactory.newOctetString();
        block.setGranularity(1);
        // The extension bit is consumed only when the size constraint is extensible; when it is
        // read as 1, decoding jumps to the unconstrained form after this block.
        if (!type.__isPerConstraintExtensible() || !this.bitReader.readBoolean()) {
            // A size of 0 has no content bits; only release is called on the stream.
            if (type.getUpperSize() == 0) {
                this.bitReader.release();
            } else if (type.getUpperSize() != -1 && type.getLowerSize() == type.getUpperSize() && type.getUpperSize() <= 16) {
                readBitsInto(false, block, (int) type.getLowerSize());
            } else if (type.getUpperSize() != -1 && type.getLowerSize() == type.getUpperSize() && type.getUpperSize() < 65536) {
                readBitsInto(true, block, (int) type.getLowerSize());
            } else {
                readConstrainedLength(true, type.getLowerSize(), type.getUpperSize(), block);
            }
            type.setValue(block.getData(), block.getLength());
            // The bits hold an encoded value of another type, so a fresh reader with the same
            // settings is attached for later resolution and the run is flagged as having content
            // to resolve.
            if (type.__isContainingType()) {
                type.__setDecoder(getReader());
                this._isContentToBeResolved = true;
            }
            PerTypeFactory.resetValue(block);
            return;
        }
        // Outside the extensible constraint the size is unbounded, so an aligned length
        // determinant precedes the bits, and containing-type resolution is not set up on this
        // path.
        readConstrainedLength(true, 0, -1, block);
        type.setValue(block.getData(), block.getLength());
        PerTypeFactory.resetValue(block);
    }

    protected void __decodeBooleanType(Asn1BooleanType type) throws Asn1Exception {
        // A BOOLEAN is one bit, with no alignment.
        type.setValue(this.bitReader.readBoolean());
    }

    /**
     * Picks the alternative either from an embedded tag (extended encoding) or from a root index
     * or extension index, then lets that alternative decode itself from this reader.
     */
    protected void __decodeChoiceType(Asn1ChoiceType type) throws Asn1Exception {
        Asn1Type choice;
        if (this._isExtendedEncodingEnabled && type.__isPerUseTag()) {
            // The tag width comes from the type; the tag value is matched by position in the tag
            // number set, so the position is the component index.
            int tag = (int) readBits(type.__getPerEmbeddedTagTagSize());
            int[] tagNumbers = type.__getPerEmbeddedTagTagNumbersSet();
            choice = null;
            if (tagNumbers != null) {
                for (int i = 0; i < tagNumbers.length; i++) {
                    if (tag == tagNumbers[i]) {
                        choice = type.__getMatchingComponent(i, true);
                        break;
                    }
                }
            }
            // No alternative matched; a non-extensible type fails, an extensible one keeps the
            // bytes as an unknown extension.
            if (choice == null) {
                if (!type.isExtensible()) {
                    throw new Asn1Exception(49, "for CHOICE type using tag <" + type.getClass().getName() + "> (tag = " + tag + ")");
                }
                int lengthSize = type.__getPerLengthSize();
                // Without an explicit length field or given length, the unknown alternative is
                // read as a standard open type.
                if (lengthSize == -1 && !type.__isPerLengthIn()) {
                    type.__addUnknownExtension(readOpenTypeBytes(this._isAllowingZeroLengthExtensions));
                    return;
                }
                PerOctetString block = PerTypeFactory.newOctetString();
                block.setGranularity(2);
                int nbBits;
                if (type.__isPerLengthIn()) {
                    nbBits = type.__getPerLength();
                } else {
                    nbBits = (int) readBits(lengthSize);
                }
                int delta;
                // The count delta is shifted right by 3 before subtraction; for example a length
                // of 10 with a delta of 16 gives 10 - 2 = 8 as the count passed to readBitsInto.
                if (type.__getPerCountDelta() != 0) {
                    delta = nbBits - (type.__getPerCountDelta() >> 3);
                } else {
                    delta = nbBits;
                }
                readBitsInto(false, block, delta);
                type.__addUnknownExtension(block.getData());
                return;
            }
        } else {
            // In standard PER only extensible CHOICE types carry the leading extension bit.
            boolean isExtended = type.isExtensible() ? this.bitReader.readBoolean() : false;
            if (isExtended) {
                // An extension alternative is wrapped in an open type; a known one is decoded
                // inside a nested reader over those octets, an unknown one is kept as raw bytes.
                Asn1Type extension = type.__getMatchingComponent((int) readExtensionIndex(), false);
                if (extension != null) {
                    __decodeOpenHelper_Begin();
                    extension.__read(this);
                    __decodeOpenHelper_End();
                    return;
                }
                type.__addUnknownExtension(readOpenTypeBytes(this._isAllowingZeroLengthExtensions));
                return;
            }
            int v = 0;
            // With a single root alternative no index bits are sent and v stays 0; otherwise the
            // index is a constrained whole number in 0..n-1, for example 0..2 for three
            // alternatives.
            if (type.__getNbRootComponents() > 1) {
                v = (int) readConstrainedWholeNumber(0, (long) (type.__getNbRootComponents() - 1), false);
            }
            choice = type.__getMatchingComponent(v, true);
            if (choice == null) {
                throw new Asn1Exception(29, "index=" + v + " for type <" + type.getClass().getName() + ">");
            }
        }
        choice.__read(this);
    }

    /**
     * Reads the element count and then the elements through a PerConstructedOf buffer bound to the
     * type. Fixed counts under 65536 have no length field; other counts use a length determinant
     * with no alignment after it.
     */
    protected void __decodeConstructedOfType(Asn1ConstructedOfType type) throws Asn1Exception {
        PerConstructedOf elements = PerTypeFactory.newConstructedOf();
        elements.setType(type);
        if (!type.__isPerConstraintExtensible() || !this.bitReader.readBoolean()) {
            if (this._isExtendedEncodingEnabled && (type.__isPerTerminatedByCarrier() || type.__isPerTerminatedByEndOf())) {
                if (type.__isPerTerminatedByEndOf()) {
                    // The type is asked, from the current bit position, whether any elements
                    // remain before its terminator; each pass decodes one element.
                    while (type.__getPerCountBeforeTerminated(this.bitReader.getBitPosition()) > 0) {
                        type.__getMatchingElement().__read(this);
                    }
                } else if (type.__isPerTerminatedByCarrier()) {
                    // Carrier termination means the elements run to the end of the stream.
                    while (!this.bitReader.atEnd()) {
                        type.__getMatchingElement().__read(this);
                    }
                }
            } else if (type.getUpperSize() != -1 && type.getLowerSize() == type.getUpperSize() && type.getUpperSize() < 65536) {
                // For example SIZE(4) reads exactly four elements with no count prefix.
                elements.read(0, (int) type.getLowerSize(), this);
            } else {
                readConstrainedLength(false, type.getLowerSize(), type.getUpperSize(), elements);
            }
            PerTypeFactory.resetValue(elements);
            return;
        }
        // An extension bit of 1 means the count is unconstrained, so a general length determinant
        // is used.
        readConstrainedLength(false, 0, -1, elements);
        PerTypeFactory.resetValue(elements);
    }

    /**
     * Decodes one element through the type's matching element, reading from whichever reader is
     * current.
     */
    public void __decodeConstructedOfTypeElement(Asn1ConstructedOfType type) throws Asn1Exception {
        type.__getMatchingElement().__read(this);
    }

    /**
     * Order on the wire: the extension bit, the root presence bitmap and root components, then, if
     * extended, a length-prefixed bitmap of extension additions followed by one open type per
     * present addition.
     */
    protected void __decodeConstructedType(Asn1ConstructedType type) throws Asn1Exception {
        BitString extensionsPresent;
        boolean isExtended = type.isExtensible() ? this.bitReader.readBoolean() : false;
        readOptionalComponents(type, type.__getRootOptDefDescriptor(), 0, type.__getNbRootComponents());
        if (isExtended) {
            PerOctetString block = PerTypeFactory.newOctetString();
            block.setGranularity(1);
            // The addition bitmap uses readLengthPrefixed, so its bit count is normally 1..64 from
            // a 6-bit field.
            readLengthPrefixed(block);
            int length = block.getLength();
            if (length > 0) {
                extensionsPresent = new BitString(block.getData(), length);
            } else {
                extensionsPresent = new BitString(new byte[0], length);
            }
            PerTypeFactory.resetValue(block);
            BitString bitString = type.__getExtensionDescriptor();
            // Only additions the type describes are decoded; for example a bitmap of 5 bits
            // against a descriptor of 3 decodes the first three, and any of the last two that are
            // set are stored as unknown extensions.
            int knownLength = Math.min(length, bitString == null ? 0 : bitString.length());
            int componentIndex = 0;
            for (int extensionIndex = 0; extensionIndex < knownLength; extensionIndex++) {
                // A group of -1 means the addition is a single component; any other value names an
                // addition group read with its own presence descriptor.
                int group = type.__getComponentExtensionAdditionGroup(componentIndex);
                if (extensionsPresent.get(extensionIndex)) {
                    __decodeOpenHelper_Begin();
                    if (group == -1) {
                        type.__getMatchingComponent(type.__getNbRootComponents() + componentIndex).__read(this);
                    } else {
                        readOptionalComponents(type, type.__newExtensionAdditionGroupOptDefDescriptor(group), type.__getNbRootComponents() + componentIndex, type.__getExtensionAdditionGroupNbComponents(group));
                    }
                    __decodeOpenHelper_End();
                }
                // The index advances whether or not the addition is present, so later bitmap bits
                // map to the right components; for additions single, group of 2, single,
                // componentIndex runs 0, 1, 3.
                componentIndex += group == -1 ? 1 : type.__getExtensionAdditionGroupNbComponents(group);
            }
            for (int extensionIndex = knownLength; extensionIndex < length; extensionIndex++) {
                if (extensionsPresent.get(extensionIndex)) {
                    type.__addUnknownExtension(readOpenTypeBytes(this._isAllowingZeroLengthExtensions));
                }
            }
        }
    }

    /**
     * Decodes the root components in order, leaving component 1 unread.
     */
    protected void __decodeEmbeddedPdvValue(Asn1ConstructedType type) throws Asn1Exception {
        for (int i = 0; i < type.__getNbRootComponents(); i++) {
            if (i != 1) {
                type.__getMatchingComponent(i).__read(this);
            }
        }
    }

    /**
     * A root value is an index in 0..size-1 as a constrained whole number; an extension value is
     * read as an extension index, and the second argument to __setIndex is true only for root
     * indices.
     */
    protected void __decodeEnumeratedType(Asn1EnumeratedType type) throws Asn1Exception {
        if (!type.isExtensible()) {
            type.__setIndex((int) readConstrainedWholeNumber(0, type.__getRootValueSetSize() - 1, false), true);
            return;
        }
        boolean isExtended = this.bitReader.readBoolean();
        type.__setIndex(isExtended ? (int) readExtensionIndex() : (int) readConstrainedWholeNumber(0, type.__getRootValueSetSize() - 1, false), !isExtended);
    }

    /**
     * Chooses the integer layout from the bounds: a single value takes no bits, two bounds give a
     * constrained whole number, only a lower bound gives an unsigned length-prefixed offset, and
     * no bounds or a set extension bit give a signed length-prefixed value.
     */
    protected void __decodeIntegerType(Asn1IntegerType type) throws Asn1Exception {
        if (!type.__isPerConstraintExtensible() || !this.bitReader.readBoolean()) {
            // BigInteger bounds are used whenever getBigIntegerLowerBound is non-null; otherwise
            // the long bounds apply.
            if (type.isLowerBoundDefined() && type.isUpperBoundDefined() && ((type.getBigIntegerLowerBound() == null && type.getLowerBound() == type.getUpperBound()) || (type.getBigIntegerLowerBound() != null && type.getBigIntegerLowerBound().equals(type.getBigIntegerUpperBound())))) {
                this.bitReader.release();
                if (type.getBigIntegerLowerBound() == null) {
                    type.setValue(type.getLowerBound());
                    return;
                } else {
                    type.setValue(type.getBigIntegerLowerBound());
                    return;
                }
            } else if (type.isLowerBoundDefined() && type.isUpperBoundDefined()) {
                if (type.getBigIntegerLowerBound() == null) {
                    type.setValue(readConstrainedWholeNumber(type.getLowerBound(), type.getUpperBound(), type.__isPerReverseOctets()));
                    return;
                } else {
                    type.setValue(readConstrainedBigInteger(type.getBigIntegerLowerBound(), type.getBigIntegerUpperBound(), type.__isPerReverseOctets()));
                    return;
                }
            } else if (type.isLowerBoundDefined()) {
                if (type.getBigIntegerLowerBound() == null) {
                    type.setValue(readLengthWithOffset(type.getLowerBound()));
                    return;
                } else {
                    type.setValue(readBigIntegerWithLowerBound(type.getBigIntegerLowerBound()));
                    return;
                }
            } else {
                readIntegerValue(type);
                return;
            }
        }
        readIntegerValue(type);
    }

    /**
     * Works out the effective size and alphabet, picks the bits per character, chooses how
     * character codes map to values, then reads the characters into that buffer.
     */
    protected void __decodeKnownMultiplierStringValue(Asn1KnownMultiplierStringType type) throws Asn1Exception {
        long lowerSize = type.getLowerSize();
        long upperSize = type.getUpperSize();
        long lowerBound = type.getLowerBound();
        long upperBound = type.getUpperBound();
        String str = type.__getAlphabet();
        boolean extensionUsed = false;
        // With the extension bit set, size and permitted-alphabet constraints are dropped and the
        // base alphabet with its bounds is used instead.
        if (type.__isPerConstraintExtensible() && this.bitReader.readBoolean()) {
            extensionUsed = true;
            lowerSize = 0;
            upperSize = -1;
            lowerBound = type.__getBaseAlphabetLowerBound();
            upperBound = type.__getBaseAlphabetUpperBound();
            str = type.__getBaseAlphabet();
        }
        int nbBitsPerChar;
        if (this._aligned) {
            if (!extensionUsed) {
                nbBitsPerChar = type.__getAlignedNbBitPerChar();
            } else {
                nbBitsPerChar = type.__getBaseAlphabetAlignedNbBitPerChar();
            }
        } else if (!extensionUsed) {
            nbBitsPerChar = type.__getUnalignedNbBitPerChar();
        } else {
            nbBitsPerChar = type.__getBaseAlphabetUnalignedNbBitPerChar();
        }
        PerStringBase block;
        // If the highest code fits in nbBitsPerChar bits, codes are read directly with offset 0;
        // for example with 4 bits the limit is 15, so an upper bound of 9 reads codes directly
        // while 57 needs an alphabet index or offset.
        if (upperBound > (1 << nbBitsPerChar) - 1) {
            // An offset from the lower bound is used when the extension reset the alphabet
            // constraint or no alphabet string is available; otherwise each value is an index into
            // the alphabet string.
            if ((extensionUsed && type.__isAlphabetConstraintResetable()) || str == null) {
                PerOffsetString offsetString = PerTypeFactory.newOffsetString();
                offsetString.configure(type, nbBitsPerChar, lowerBound);
                block = offsetString;
            } else {
                PerAlphabetString alphabetString = PerTypeFactory.newAlphabetString();
                alphabetString.configure(type, nbBitsPerChar, str);
                block = alphabetString;
            }
        } else {
            PerOffsetString offsetString = PerTypeFactory.newOffsetString();
            offsetString.configure(type, nbBitsPerChar, 0);
            block = offsetString;
        }
        if (!this._isExtendedEncodingEnabled || !(type.__getPerLengthSize() != -1 || type.__isPerLengthIn())) {
            // A fixed size aligns only when the whole string exceeds 16 bits; for example 3
            // characters of 8 bits (24) align, 2 characters of 8 bits (16) do not.
            if (upperSize != -1 && lowerSize == upperSize && upperSize < 65536) {
                readBitsInto(upperSize * ((long) nbBitsPerChar) > 16, block, (int) lowerSize);
            } else if (upperSize != -1) {
                // A bounded size aligns its contents when the largest string would be 16 bits or
                // more.
                readConstrainedLength(nbBitsPerChar * upperSize >= 16, lowerSize, upperSize, block);
            } else {
                readConstrainedLength(true, lowerSize, upperSize, block);
            }
        } else {
            // Explicit length field under extended encoding: the count comes from the type or the
            // stream, less the shifted count delta, and is read without alignment.
            int delta;
            int nbBits;
            if (type.__isPerLengthIn()) {
                nbBits = type.__getPerLength();
            } else {
                nbBits = (int) readBits(type.__getPerLengthSize());
            }
            if (type.__getPerCountDelta() != 0) {
                delta = nbBits - (type.__getPerCountDelta() >> 3);
            } else {
                delta = nbBits;
            }
            readBitsInto(false, block, delta);
        }
        block.finish();
        // Some extended layouts require the string to end on an octet boundary.
        if (this._isExtendedEncodingEnabled && type.__isPerAlignRightToOctet()) {
            this.bitReader.alignToByte();
        }
        PerTypeFactory.resetValue(block);
    }

    /**
     * NULL has no bits in PER.
     */
    protected void __decodeNullType(Asn1NullType asn1NullType) {
    }

    /**
     * The identifier is an aligned, unconstrained length in octets followed by the contents; an
     * empty block leaves the value unset.
     */
    protected void __decodeObjectIdentifierType(Asn1ObjectIdentifierType type) throws Asn1Exception {
        PerOctetString block = PerTypeFactory.newOctetString();
        block.setGranularity(2);
        readConstrainedLength(true, 0, -1, block);
        if (block.getLength() != 0) {
            type.setValue(block.getData());
        }
        PerTypeFactory.resetValue(block);
    }

    /**
     * Layouts in order: explicit length field under extended encoding, size 0 with no bits, fixed
     * size of at most 2 octets read in place, fixed size under 65536 aligned, everything else with
     * a length determinant.
     */
    protected void __decodeOctetStringType(Asn1OctetStringType type) throws Asn1Exception {
        byte[] data;
        PerOctetString block = PerTypeFactory.newOctetString();
        block.setGranularity(2);
        if (!type.__isPerConstraintExtensible() || !this.bitReader.readBoolean()) {
            if (this._isExtendedEncodingEnabled && (type.__getPerLengthSize() != -1 || type.__isPerLengthIn())) {
                int delta;
                int nbBits;
                if (type.__isPerLengthIn()) {
                    nbBits = type.__getPerLength();
                } else {
                    nbBits = (int) readBits(type.__getPerLengthSize());
                }
                if (type.__getPerCountDelta() != 0) {
                    delta = nbBits - (type.__getPerCountDelta() >> 3);
                } else {
                    delta = nbBits;
                }
                readBitsInto(false, block, delta);
            } else if (type.getUpperSize() == 0) {
                this.bitReader.release();
            } else if (type.getUpperSize() == -1 || type.getLowerSize() != type.getUpperSize() || type.getUpperSize() > 2) {
                if (type.getUpperSize() != -1 && type.getLowerSize() == type.getUpperSize() && type.getUpperSize() < 65536) {
                    readBitsInto(true, block, (int) type.getLowerSize());
                } else {
                    readConstrainedLength(true, type.getLowerSize(), type.getUpperSize(), block);
                }
            } else {
                readBitsInto(false, block, (int) type.getLowerSize());
            }
            data = block.getData();
            // Octets are reversed only when extended encoding is on and the type asks for it.
            if (!this._isExtendedEncodingEnabled || !type.__isPerReverseOctets()) {
                type.setValue(data);
            } else {
                type.setValue(ByteArray.reverseByteArray(data));
            }
            if (type.__isContainingType()) {
                type.__setDecoder(getReader());
                this._isContentToBeResolved = true;
            }
            PerTypeFactory.resetValue(block);
            return;
        }
        // A set extension bit means an unconstrained aligned length; this path stores the octets
        // without containing-type resolution.
        readConstrainedLength(true, 0, -1, block);
        data = block.getData();
        type.setValue(data);
        PerTypeFactory.resetValue(block);
    }

    /**
     * Reads the open-type octets from the current reader and makes a nested reader over them
     * current.
     */
    protected void __decodeOpenHelper_Begin() throws Asn1Exception {
        openNestedReader(readOpenTypeBytes(this._isAllowingZeroLengthExtensions));
    }

    /**
     * Consumes the nested reader's final padding before popping back to the outer reader.
     */
    protected void __decodeOpenHelper_End() throws Asn1Exception {
        alignToOctet();
        restoreReader();
    }

    /**
     * An open type must not be empty whatever the setting, so false is passed; the octets are kept
     * with a fresh reader for later resolution.
     */
    protected void __decodeOpenType(Asn1OpenType type) throws Asn1Exception {
        byte[] data = readOpenTypeBytes(false);
        type.setValue(data);
        type.__setDecoder(getReader());
        this._isContentToBeResolved = true;
    }

    /**
     * The contents are an unconstrained octet string whose bytes are decoded by the BER reader's
     * REAL logic over a byte stream of that length.
     */
    protected void __decodeRealType(Asn1RealType type) throws Asn1Exception {
        PerOctetString block = PerTypeFactory.newOctetString();
        block.setGranularity(2);
        readConstrainedLength(true, 0, -1, block);
        byte[] data = block.getData();
        PerTypeFactory.resetValue(block);
        new Asn1TypeBerReader().__decodeRealValue(new ByteArrayInputStream(data), type, data.length);
    }

    /**
     * Same layout as OBJECT IDENTIFIER: aligned unconstrained length, then octets, and an empty
     * block leaves the value unset.
     */
    protected void __decodeRelativeOIDType(Asn1RelativeOIDType type) throws Asn1Exception {
        PerOctetString block = PerTypeFactory.newOctetString();
        block.setGranularity(2);
        readConstrainedLength(true, 0, -1, block);
        if (block.getLength() != 0) {
            type.setValue(block.getData());
        }
        PerTypeFactory.resetValue(block);
    }

    /**
     * The adapter returned by PerTimeCodec reads the time fields from this reader; afterwards the
     * type is given a null string value.
     */
    protected void __decodeTimeType(Asn1TimeType type) throws Asn1Exception {
        PerTimeCodec.encodeAdapter(type).__read(this);
        type.setValue((String) null);
    }

    /**
     * An unconstrained aligned length and octets; setValue may reject the bytes with
     * UnsupportedEncodingException, which is rethrown as an Asn1Exception naming the type.
     */
    protected void __decodeUnknownMultiplierStringValue(Asn1UnknownMultiplierStringType type) throws Asn1Exception {
        PerOctetString block = PerTypeFactory.newOctetString();
        block.setGranularity(2);
        readConstrainedLength(true, 0, -1, block);
        try {
            type.setValue(block.getData());
            PerTypeFactory.resetValue(block);
        } catch (UnsupportedEncodingException exc) {
            throw new Asn1Exception(21, "exception " + exc.getMessage() + " for type <" + type.getClass().getName() + ">");
        }
    }

    /**
     * Decodes the root components in order, leaving component 1 unread.
     */
    protected void __decodeUnrestrictedCharacterStringValue(Asn1ConstructedType type) throws Asn1Exception {
        for (int i = 0; i < type.__getNbRootComponents(); i++) {
            if (i != 1) {
                type.__getMatchingComponent(i).__read(this);
            }
        }
    }

    /**
     * Callback for value buffers: reads nbSigBits at the given offset from the current reader,
     * which is the nested one while an open type is being decoded.
     */
    public void __read(PerValueType value, int offset, int nbSigBits) throws Asn1Exception {
        value.readBits(offset, nbSigBits, this.bitReader);
    }

    /**
     * The nested reader is created with the outer reader's getTotalBits value and the same padding
     * check; a null array becomes an empty one.
     */
    private ByteArrayBitInputStream openNestedReader(byte[] bytes) {
        if (this.savedReaders == null) {
            this.savedReaders = new Stack();
        }
        this.savedReaders.push(this.bitReader);
        ByteArrayBitInputStream newReader = new ByteArrayBitInputStream(bytes == null ? new byte[0] : bytes, this.bitReader.getTotalBits());
        newReader.setCheckPadding(!this._isIgnoringPaddingBitValue);
        this.bitReader = newReader;
        return newReader;
    }

    private void restoreReader() {
        // Must match an earlier push; popping an empty or null stack fails.
        this.bitReader = (BitInputStream) this.savedReaders.pop();
    }

    /**
     * Takes the byte count from the reader current at this point and drops any saved readers.
     */
    @Override // com.quavavo.asn1RT.type.Asn1TypeReader
    protected void close() {
        if (this.bitReader != null) {
            this.usedByteCount = this.bitReader.getByteCount();
        }
        if (this.savedReaders != null) {
            this.savedReaders.removeAllElements();
        }
    }

    /**
     * Trailing alignment runs before close so the padding of the last octet is counted in
     * usedBytes.
     */
    @Override // com.quavavo.asn1RT.type.Asn1TypeReader
    protected void decodeImpl(InputStream istream, Asn1Type t) throws Asn1Exception {
        init(istream);
        t.__read(this);
        if (!this._isIgnoringPostPaddingBits) {
            alignToOctet();
        }
        close();
    }

    /**
     * Boolean settings come back as true or false strings, internalErrorLogDir as stored, and
     * unknown keys as null; key must be non-null because equals is called on it.
     */
    @Override // com.quavavo.asn1RT.type.Asn1TypeReader
    public String getProperty(String key) {
        Boolean boolValue;
        if (key.equals("validating")) {
            boolValue = new Boolean(this._isValidating);
        } else if (key.equals("resolvingContent")) {
            boolValue = new Boolean(this._isResolvingContent);
        } else if (key.equals("internalErrorLogDir")) {
            return this._internalErrorLogDir;
        } else {
            if (key.equals(KEY_IGNORING_POST_PADDING_BITS)) {
                boolValue = new Boolean(this._isIgnoringPostPaddingBits);
            } else if (key.equals(KEY_IGNORING_PADDING_BIT_VALUE)) {
                boolValue = new Boolean(this._isIgnoringPaddingBitValue);
            } else if (!key.equals(KEY_ALLOWING_ZERO_LENGTH_EXTENSIONS)) {
                return null;
            } else {
                boolValue = new Boolean(this._isAllowingZeroLengthExtensions);
            }
        }
        return boolValue.toString();
    }

    /**
     * Builds a reader for deferred content that copies the resolving, aligned, validating and
     * three padding or extension flags; other fields keep the constructor values.
     */
    public Asn1TypeReader getReader() {
        Asn1TypePerReader reader = new Asn1TypePerReader();
        reader._isResolvingContent = this._isResolvingContent;
        reader._aligned = this._aligned;
        reader._isValidating = this._isValidating;
        reader._isIgnoringPostPaddingBits = this._isIgnoringPostPaddingBits;
        reader._isIgnoringPaddingBitValue = this._isIgnoringPaddingBitValue;
        reader._isAllowingZeroLengthExtensions = this._isAllowingZeroLengthExtensions;
        return reader;
    }

    /**
     * Must run before any decode method, since bitReader is null until then; it also clears the
     * byte count and the content-to-resolve flag.
     */
    @Override // com.quavavo.asn1RT.type.Asn1TypeReader
    protected void init(InputStream istream) {
        this.bitReader = new BitInputStream(istream, 0);
        this.bitReader.setCheckPadding(!this._isIgnoringPaddingBitValue);
        this.usedByteCount = 0;
        this._isContentToBeResolved = false;
    }

    public boolean isAligned() {
        return this._aligned;
    }

    public boolean isAllowingZeroLengthExtensions() {
        return this._isAllowingZeroLengthExtensions;
    }

    public boolean isIgnoringPaddingBitValue() {
        return this._isIgnoringPaddingBitValue;
    }

    public boolean isIgnoringPostPaddingBits() {
        return this._isIgnoringPostPaddingBits;
    }

    public void setAllowingZeroLengthExtensions(boolean isAllowingZeroLengthExtensions) {
        this._isAllowingZeroLengthExtensions = isAllowingZeroLengthExtensions;
    }

    /**
     * Takes effect on readers created after the call, as the padding check is applied in init and
     * openNestedReader.
     */
    public void setIgnoringPaddingBitValue(boolean isIgnoringPaddingBitValue) {
        this._isIgnoringPaddingBitValue = isIgnoringPaddingBitValue;
    }

    public void setIgnoringPostPaddingBits(boolean isIgnoringPostPaddingBits) {
        this._isIgnoringPostPaddingBits = isIgnoringPostPaddingBits;
    }

    /**
     * Only keys listed by propertyNames are applied, others are ignored; Boolean.valueOf maps any
     * value other than true in any case to false.
     */
    @Override // com.quavavo.asn1RT.type.Asn1TypeReader
    public void setProperty(String key, String value) {
        Enumeration propertyNames = propertyNames();
        if (propertyNames != null) {
            while (propertyNames.hasMoreElements()) {
                if (key.equals((String) propertyNames.nextElement())) {
                    if (key.equals("validating")) {
                        this._isValidating = Boolean.valueOf(value).booleanValue();
                    } else if (key.equals("resolvingContent")) {
                        this._isResolvingContent = Boolean.valueOf(value).booleanValue();
                    } else if (key.equals("internalErrorLogDir")) {
                        this._internalErrorLogDir = value;
                    } else if (key.equals(KEY_IGNORING_POST_PADDING_BITS)) {
                        this._isIgnoringPostPaddingBits = Boolean.valueOf(value).booleanValue();
                    } else if (key.equals(KEY_IGNORING_PADDING_BIT_VALUE)) {
                        this._isIgnoringPaddingBitValue = Boolean.valueOf(value).booleanValue();
                    } else if (key.equals(KEY_ALLOWING_ZERO_LENGTH_EXTENSIONS)) {
                        this._isAllowingZeroLengthExtensions = Boolean.valueOf(value).booleanValue();
                    }
                }
            }
        }
    }

    /**
     * Reflects the last close; after init and before close it is 0.
     */
    @Override // com.quavavo.asn1RT.type.Asn1TypeReader
    public int usedBytes() {
        return this.usedByteCount;
    }

    /**
     * Semi-constrained value: an aligned unconstrained length in octets, then the value added to
     * offset; for example offset 5 and contents 3 give 8.
     */
    private long readLengthWithOffset(long offset) throws Asn1Exception {
        PerBitString data = PerTypeFactory.newBitString();
        data.setGranularity(2);
        readConstrainedLength(true, 0, -1, data);
        long value = offset + readValue(data);
        PerTypeFactory.resetValue(data);
        return value;
    }

    /**
     * BigInteger form of readLengthWithOffset, taking the bytes as a BigInteger when the buffer
     * holds them and the long value otherwise.
     */
    private BigInteger readBigIntegerWithLowerBound(BigInteger bigIntegerLowerBound) throws Asn1Exception {
        PerBitString data = PerTypeFactory.newBitString();
        data.setGranularity(2);
        readConstrainedLength(true, 0, -1, data);
        BigInteger value = bigIntegerLowerBound.add(readBigIntegerOrLong(data));
        PerTypeFactory.resetValue(data);
        return value;
    }

    /**
     * Reads a field of nbSigBits bits without alignment and returns it as a long.
     */
    private long readBits(int nbSigBits) throws Asn1Exception {
        PerBitString data = PerTypeFactory.newBitString();
        data.setGranularity(1);
        readBitsInto(false, data, nbSigBits);
        long value = readValue(data);
        PerTypeFactory.resetValue(data);
        return value;
    }

    /**
     * Same layout as readConstrainedWholeNumber, but for BigInteger bounds. Ranges above 65536
     * take the length-prefixed form, because rangeLongValue is -1 for them.
     */
    private BigInteger readConstrainedBigInteger(BigInteger lowerBound, BigInteger upperBound, boolean isPerReverseOctets) throws Asn1Exception {
        long rangeLongValue;
        int nbBytes;
        // Range is upper - lower + 1; for bounds 10..20 that is 11.
        BigInteger rangeBigValue = upperBound.add(lowerBound.negate()).add(BigInteger.ONE);
        if (rangeBigValue.equals(BigInteger.ONE)) {
            return lowerBound;
        }
        PerBitString data = PerTypeFactory.newBitString();
        int nbBits;
        if (this._aligned) {
            // ranges above 65536 are only handled as big values
            if (rangeBigValue.compareTo(BigInteger.valueOf(65536)) != 1) {
                rangeLongValue = rangeBigValue.longValue();
            } else {
                rangeLongValue = -1;
            }
            if (rangeLongValue == -1 || 2 > rangeLongValue || rangeLongValue >= 256) {
                if (rangeLongValue == -1 || rangeLongValue != 256) {
                    if (rangeLongValue == -1 || 256 >= rangeLongValue || rangeLongValue > 65536) {
                        // The upper byte count is the bit length of range - 1 rounded up to
                        // whole octets. For example, a range of 2^20 gives 20 bits and an upper
                        // bound of 3 units.
                        nbBytes = (rangeBigValue.add(BigInteger.ONE.negate()).bitLength() + 7) >> 3;
                        data.setGranularity(2);
                        data.setBytes(new byte[0]);
                        readConstrainedLength(true, 1, nbBytes, data);
                    } else {
                        data.setGranularity(2);
                        readBitsInto(true, data, 2);
                    }
                } else {
                    data.setGranularity(2);
                    readBitsInto(true, data, 1);
                }
            } else {
                nbBits = Tools.nbBitsForPositiveNumber(rangeLongValue - 1);
                data.setGranularity(1);
                readBitsInto(false, data, nbBits);
            }
        } else {
            // Unaligned form uses the bit length of range - 1; for example a range of 10 gives 9,
            // which needs 4 bits.
            nbBits = rangeBigValue.add(BigInteger.ONE.negate()).bitLength();
            data.setGranularity(1);
            data.setBytes(new byte[0]);
            if (this._isExtendedEncodingEnabled) {
                data.setLittleEndian(isPerReverseOctets);
            }
            readBitsInto(false, data, nbBits);
        }
        // The field holds the offset from the lower bound, so the bound is added back.
        BigInteger value = lowerBound.add(readBigIntegerOrLong(data));
        PerTypeFactory.resetValue(data);
        return value;
    }

    /**
     * Returns lowerBound plus an offset whose layout depends on the range and on alignment.
     */
    private long readConstrainedWholeNumber(long lowerBound, long upperBound, boolean isPerReverseOctets) throws Asn1Exception {
        int nbBits;
        long range = (upperBound - lowerBound) + 1;
        if (range == 1) {
            return lowerBound;
        }
        PerBitString data = PerTypeFactory.newBitString();
        if (this._aligned) {
            // Ranges 2..255 use a bit field just wide enough for upper - lower, with no alignment;
            // for example 0..5 is read unaligned.
            if (2 <= range && range < 256) {
                nbBits = Tools.nbBitsForPositiveNumber(upperBound - lowerBound);
                data.setGranularity(1);
                readBitsInto(false, data, nbBits);
            } else if (range == 256) {
                data.setGranularity(2);
                readBitsInto(true, data, 1);
            } else if (256 >= range || range > 65536) {
                int nbBytes = Tools.nbBytesForPositiveNumber(upperBound - lowerBound);
                data.setGranularity(2);
                readConstrainedLength(true, 1, nbBytes, data);
            } else {
                // Ranges 257..65536 are two aligned octets; for example 0..1000 is read this way.
                data.setGranularity(2);
                readBitsInto(true, data, 2);
            }
        } else {
            // Unaligned PER uses the minimal bit field for upper - lower at any range; extended
            // encoding may read it little-endian.
            nbBits = Tools.nbBitsForPositiveNumber(upperBound - lowerBound);
            data.setGranularity(1);
            if (this._isExtendedEncodingEnabled) {
                data.setLittleEndian(isPerReverseOctets);
            }
            readBitsInto(false, data, nbBits);
        }
        long value = lowerBound + readValue(data);
        PerTypeFactory.resetValue(data);
        return value;
    }

    /**
     * General length determinant, aligned first in aligned mode: a 0 bit starts a 7-bit count, 10
     * starts a 14-bit count, and 11 starts a 6-bit multiplier for a full fragment, after which
     * another determinant follows.
     */
    private void readFragmentedContent(int startIndex, long lowerSize, long upperSize, PerTypeBase value) throws Asn1Exception {
        int nbBits;
        PerBitString data;
        int nbSigBits;
        alignIfAligned();
        if (!this.bitReader.readBoolean()) {
            data = PerTypeFactory.newBitString();
            data.setGranularity(1);
            readBitsInto(false, data, 7);
            nbSigBits = (int) readValue(data);
            value.read(startIndex, nbSigBits, this);
            PerTypeFactory.resetValue(data);
        } else if (!this.bitReader.readBoolean()) {
            data = PerTypeFactory.newBitString();
            data.setGranularity(1);
            readBitsInto(false, data, 14);
            nbSigBits = (int) readValue(data);
            value.read(startIndex, nbSigBits, this);
            PerTypeFactory.resetValue(data);
        } else {
            PerBitString multiplierField = PerTypeFactory.newBitString();
            multiplierField.setGranularity(1);
            readBitsInto(false, multiplierField, 6);
            // fragments come in multiples of 16K, followed by the remaining length
            int fragmentCount = (int) readValue(multiplierField);
            // Multipliers 2, 3 and 4 pick their fragment sizes; any other value, including 1,
            // falls back to Tools.k_16K.
            if (fragmentCount == 4) {
                nbBits = Tools.k_64K;
            } else if (fragmentCount == 3) {
                nbBits = Tools.k_48K;
            } else if (fragmentCount == 2) {
                nbBits = Tools.k_32K;
            } else {
                nbBits = Tools.k_16K;
            }
            PerTypeFactory.resetValue(multiplierField);
            value.read(startIndex, nbBits, this);
            // The next determinant is read for the units after this fragment; only the 11 form
            // recurses, so a count determinant always ends the chain.
            readFragmentedContent(startIndex + nbBits, 0, -1, value);
        }
    }

    /**
     * Returns the buffer's bits as a long.
     */
    private long readValue(PerBitString value) {
        return value.getBits();
    }

    /**
     * Normally small length: a 0 bit then 6 bits n giving n + 1, so 1..64; for example 000100
     * means 5. A 1 bit switches to the general length determinant.
     */
    private void readLengthPrefixed(PerTypeBase value) throws Asn1Exception {
        if (!this.bitReader.readBoolean()) {
            PerBitString data = PerTypeFactory.newBitString();
            data.setGranularity(1);
            readBitsInto(false, data, 6);
            long nbBits = readValue(data);
            PerTypeFactory.resetValue(data);
            value.read(0, ((int) nbBits) + 1, this);
            return;
        }
        readFragmentedContent(0, 0, -1, value);
    }

    /**
     * Normally small number: a 0 bit then a 6-bit value 0..63, otherwise a semi-constrained value
     * from 0.
     */
    private long readExtensionIndex() throws Asn1Exception {
        long positiveVal;
        if (!this.bitReader.readBoolean()) {
            PerBitString data = PerTypeFactory.newBitString();
            data.setGranularity(1);
            readBitsInto(false, data, 6);
            positiveVal = readValue(data);
            PerTypeFactory.resetValue(data);
        } else {
            positiveVal = readLengthWithOffset(0);
        }
        return positiveVal;
    }

    /**
     * Reads a count and then that many units into value. Bounded counts under 65536 use a
     * constrained whole number in aligned mode or a minimal bit field in unaligned mode; unbounded
     * or larger bounds use readFragmentedContent.
     */
    private void readConstrainedLength(boolean isAligned, long lowerSize, long upperSize, PerTypeBase value) throws Asn1Exception {
        if (this._aligned) {
            if (upperSize != -1 && upperSize < 65536) {
                int length = (int) readConstrainedWholeNumber(lowerSize, upperSize, false);
                // Contents are aligned only if the caller asks and the count is nonzero, so an
                // empty value adds no padding.
                if (isAligned && length != 0) {
                    alignIfAligned();
                }
                value.read(0, length, this);
                return;
            }
        } else if (upperSize != -1 && upperSize < 65536) {
            PerBitString data = PerTypeFactory.newBitString();
            long length = lowerSize;
            // When lower and upper sizes are equal no count bits are read; for example 3..10 reads
            // an offset field for 7 and adds 3, while 4..4 reads nothing.
            if ((upperSize - lowerSize) + 1 > 1) {
                int nbBits = Tools.nbBitsForPositiveNumber(upperSize - lowerSize);
                data.setGranularity(1);
                readBitsInto(false, data, nbBits);
                length = readValue(data) + lowerSize;
            }
            value.read(0, (int) length, this);
            PerTypeFactory.resetValue(data);
            return;
        }
        readFragmentedContent(0, lowerSize, upperSize, value);
    }

    /**
     * Reads the presence bitmap for componentCount components starting at componentCountOffset,
     * then decodes them in order; each optional or default component uses the next bitmap bit.
     */
    private void readOptionalComponents(Asn1ConstructedType type, BitString optDefDescriptor, int componentCountOffset, int componentCount) throws Asn1Exception {
        int presenceIndex = 0;
        // A null descriptor skips the bitmap; the loop then reads it only for optional or default
        // components.
        if (optDefDescriptor != null) {
            PerOctetString descriptor = PerTypeFactory.newOctetString();
            descriptor.setGranularity(1);
            optDefDescriptor.clearAll();
            // the presence bits are read straight into the descriptor's buffer
            descriptor.setData(optDefDescriptor.getInternalBytes());
            // Under extended encoding the type may supply the optionality descriptor, in which
            // case no bitmap is read from the stream.
            if (this._isExtendedEncodingEnabled && type.__isPerOptionalityIn()) {
                optDefDescriptor = type.__getPerOptionalityDescriptor();
            } else if (optDefDescriptor.length() < 65536) {
                readBitsInto(false, descriptor, optDefDescriptor.length());
            } else {
                // Bitmaps of 65536 bits or more are read with a length determinant fixed to their
                // own length.
                readConstrainedLength(false, (long) optDefDescriptor.length(), (long) optDefDescriptor.length(), descriptor);
            }
            PerTypeFactory.resetValue(descriptor);
        }
        if (this._isExtendedEncodingEnabled && (type.__getPerLengthSize() != -1 || type.__isPerLengthIn())) {
            int lengthSize = type.__getPerLengthSize();
            int nbBits;
            if (type.__isPerLengthIn()) {
                nbBits = type.__getPerLength();
            } else {
                nbBits = (int) readBits(lengthSize);
            }
            // Octet counts are converted to bits; for example 12 becomes 96.
            if (type.__isPerCountOctets()) {
                nbBits <<= 3;
            }
            if (type.__isPerTerminatingComponent()) {
                // The length and the current stream position are handed to the type for its
                // terminating component.
                type.__setPerTerminateInfos(nbBits, this.bitReader.getTotalBits());
            }
        }
        int i = componentCountOffset;
        while (i < componentCountOffset + componentCount) {
            if (type.isComponentDefault(i) || type.isComponentOptional(i)) {
                if (optDefDescriptor.get(presenceIndex)) {
                    type.__getMatchingComponent(i).__read(this);
                } else if (type.isComponentDefault(i)) {
                    type.__setComponentDefaultInstance(i);
                }
                presenceIndex++;
            } else {
                type.__getMatchingComponent(i).__read(this);
            }
            i++;
        }
    }

    /**
     * Signed integer: an aligned unconstrained length in octets, then the value in two's
     * complement; a buffer without bytes is read as a long, otherwise as a BigInteger.
     */
    private void readIntegerValue(Asn1IntegerType type) throws Asn1Exception {
        PerBitString data = PerTypeFactory.newBitString();
        data.setGranularity(2);
        data.setUnsigned(false);
        readConstrainedLength(true, 0, -1, data);
        if (data.getBytes() == null) {
            type.setValue(readRawValue(data));
        } else {
            type.setValue(readRawBigInteger(data));
        }
        PerTypeFactory.resetValue(data);
    }

    /**
     * Open-type wrapper: an aligned unconstrained length and that many octets; an empty result
     * raises an exception unless zero length is allowed.
     */
    private byte[] readOpenTypeBytes(boolean isAllowingZeroLengthExtensions) throws Asn1Exception {
        PerOctetString myData = PerTypeFactory.newOctetString();
        myData.setGranularity(2);
        readConstrainedLength(true, 0, -1, myData);
        byte[] octets = myData.getData();
        if (octets.length == 0 && !isAllowingZeroLengthExtensions) {
            throw new Asn1Exception(12, "should not be '0' for a complete encoding");
        }
        PerTypeFactory.resetValue(myData);
        return octets;
    }

    private long readRawValue(PerBitString value) {
        return value.getBits();
    }

    /**
     * BigInteger(byte[]) reads big-endian two's complement; for example a single 0xFF octet is -1.
     */
    private BigInteger readRawBigInteger(PerBitString value) {
        return new BigInteger(value.getBytes());
    }

    /**
     * Prefers the byte form when the buffer holds bytes, otherwise converts the long value.
     */
    private BigInteger readBigIntegerOrLong(PerBitString data) {
        BigInteger bigInteger = data.getBytes() != null ? new BigInteger(data.getBytes()) : null;
        if (bigInteger == null) {
            bigInteger = new BigInteger(String.valueOf(readValue(data)));
        }
        return bigInteger;
    }

    /**
     * Aligns only when the reader is aligned and the caller asks, then reads nbSigBits into value
     * from offset 0.
     */
    private void readBitsInto(boolean isAligned, PerValueType value, int nbSigBits) throws Asn1Exception {
        if (this._aligned && isAligned) {
            this.bitReader.alignToByte();
        }
        value.readBits(0, nbSigBits, this.bitReader);
    }

    private void alignIfAligned() throws Asn1Exception {
        if (this._aligned) {
            this.bitReader.alignToByte();
        }
    }

    /**
     * When the stream reports zero total bits, eight padding bits are checked with verifyPadding;
     * otherwise it moves to the next octet boundary.
     */
    private void alignToOctet() throws Asn1Exception {
        if (this.bitReader.getTotalBits() == 0) {
            this.bitReader.verifyPadding(8);
        } else {
            this.bitReader.alignToByte();
        }
    }
}
