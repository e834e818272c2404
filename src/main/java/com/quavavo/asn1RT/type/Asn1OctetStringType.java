/*
 * Holds an ASN.1 OCTET STRING as a private byte array and hands each BER, PER, XER and JSON read
 * or write to the matching reader or writer, passing itself as the target. Values enter through
 * setValue, setHexStringValue or setBinaryStringValue, and the byte-array setters copy the
 * caller's array. The static printable settings are shared by every instance in the class loader
 * and shape both getPrintableValue forms. resolveContent decodes the stored bytes into a
 * caller-supplied type. validate checks the size bounds from getLowerSize and getUpperSize unless
 * a contained type, returned by __getType, takes over validation.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.util.BitString;
import com.quavavo.asn1RT.util.ByteArray;

/**
 * OCTET_STRING representation.
 */
public class Asn1OctetStringType extends Asn1Type {
    /**
     * Column limit shared by all instances for printable output, with -1 meaning no line
     * splitting; setPrintableValueDisplay changes it for every instance at once.
     */
    private static int printableWidth = -1;
    private static boolean printableBinary = false;
    private byte[] value = null;

    /**
     * Constructs an Asn1OctetStringType object.
     */
    public Asn1OctetStringType() {
        // Runs the full reset so that a default instance, when one is defined, is applied from the
        // start.
        resetType();
    }

    /**
     * Constructs an Asn1OctetStringType object from a byte array.
     */
    public Asn1OctetStringType(byte[] value) {
        setValue(value);
    }

    /**
     * Sets data representation for printable value formatting methods.
     * <br>(0x12,0x34,0xAB,...,0x3A) or (0b10101011,0b10101010,...,0b00111110)
     *
     * @param binary <br>if true, binary representation is used, if false, hexadecimal representation is used.
     * @param width  <br>maximum number of column, use -1 to disable splitting.
     */
    public static void setPrintableValueDisplay(boolean binary, int width) {
        printableWidth = width;
        printableBinary = binary;
    }

    @Override
    protected String __getXerTag() {
        return "OCTET_STRING";
    }

    @Override
    protected int __getUniversalTagNumber() {
        return 4;
    }

    protected boolean __isXerBase64() {
        return false;
    }

    @Override
    protected void __read(Asn1TypeBerReader decoder, boolean checkTag, boolean checkLength, long nbByte) throws Asn1Exception {
        decoder.__decodeOctetStringType(this, checkTag, checkLength, nbByte);
    }

    @Override
    protected void __read(Asn1TypePerReader decoder) throws Asn1Exception {
        decoder.__decodeOctetStringType(this);
    }

    @Override
    protected void __read(Asn1TypeXerReader decoder) throws Asn1Exception {
        decoder.__decodeOctetStringType(this);
    }

    @Override
    protected void __readValue(Asn1TypeXerReader decoder, String sourceNs) throws Asn1Exception {
        decoder.__decodeOctetStringValue(this, sourceNs);
    }

    @Override
    protected void __read(Asn1TypeJSONerReader decoder) throws Asn1Exception {
        decoder.__decodeOctetStringType(this);
    }

    @Override
    protected void __write(Asn1TypeBerWriter encoder, int tagNumber, int tagMode) {
        encoder.__encodeOctetStringType(this, tagNumber, tagMode, this.isIndefiniteLengthForm());
    }

    @Override
    protected void __write(Asn1TypeBerWriter encoder) {
        // With no explicit tag, it writes under this type's universal tag number with tag mode 1
        // and the instance's current indefinite-length flag.
        encoder.__encodeOctetStringType(this, this.__getUniversalTagNumber(), 1, this.isIndefiniteLengthForm());
    }

    @Override
    protected void __write(Asn1TypePerWriter encoder) throws Asn1Exception {
        encoder.__encodeOctetStringType(this);
    }

    @Override
    protected void __write(Asn1TypeXerWriter encoder) {
        encoder.__encodeOctetStringType(this);
    }

    @Override
    protected String __writeValue(Asn1TypeXerWriter encoder) {
        return encoder.__encodeOctetStringValue(this);
    }

    @Override
    protected void __write(Asn1TypeJSONerWriter encoder) {
        encoder.__encodeOctetStringType(this);
    }

    @Override
    protected void __setTypeValue(Asn1Type value) {
        // A null source resets this instance, which clears the bytes and reapplies any default
        // instance.
        if (value == null) {
            resetType();
            return;
        }
        // Sources of any other type are ignored and the current value is kept; a matching source
        // has its bytes copied through setValue.
        if (value instanceof Asn1OctetStringType) {
            Asn1OctetStringType converted = (Asn1OctetStringType) value;
            setValue(converted.byteArrayValue());
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        Asn1OctetStringType octetStringType = (Asn1OctetStringType) super.clone();
        // __getType returns null in this class, so the contained type is cloned only when a
        // subclass overrides it.
        if (__getType() != null) {
            octetStringType.__setType((Asn1Type) __getType().clone());
        }
        return octetStringType;
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }
        if (object instanceof Asn1OctetStringType) {
            // Compares only the byte contents, so any subclass instance holding the same bytes
            // also counts as equal.
            return hasEqualValue((Asn1OctetStringType)object);
        }
        return false;
    }

    @Override
    public String getPrintableValue(String ns, String parentTag) {
        if (__getType() != null) {
            // A contained type, when present, is printed in place of the raw bytes, with a
            // "CONTAINING " prefix.
            return "CONTAINING " + __getType().getPrintableValue(ns, parentTag);
        }
        return getPrintableValue();
    }

    /**
     * Gets lower size constraint.
     */
    public long getLowerSize() {
        return 0;
    }

    @Override
    public String getPrintableValue() {
        if (printableBinary) {
            // In binary mode the bit length is the byte count times 8, so 3 bytes give a 24-bit
            // string; a null value is passed as a null BitString.
            return BitString.binStringToAsn1PrintableValue((value != null) ? new BitString(value, value.length * Byte.SIZE) : null, printableWidth);
        }
        return ByteArray.byteArrayToAsn1PrintableValue(this.hexStringValue(), printableWidth);
    }

    /**
     * Get Type Name.
     *
     * @return type name
     */
    @Override
    public String getTypeName() {
        return "OCTET STRING";
    }

    /**
     * Gets upper size constraint.
     */
    public long getUpperSize() {
        return -1; // infinity
    }

    /**
     * Indicates whether some byte array has equal value.
     *
     * @param otherValue <br><code>Asn1OctetStringType</code> object to compare
     * @return true if equal, false else.
     */
    public boolean hasEqualValue(Asn1OctetStringType otherValue) {
        // Two null byte arrays are equal, and a null array never equals a non-null one, even an
        // empty one; otherwise lengths and then each byte are compared.
        if (otherValue == null) {
            return false;
        }
        if (value == null) {
            return (otherValue.byteArrayValue() == null);
        }
        if (otherValue.byteArrayValue() == null) {
            return false;
        }
        if (otherValue.byteArrayValue().length != value.length) {
            return false;
        }
        for (int i = 0; i < value.length; i++) {
            if (otherValue.byteArrayValue()[i] != value[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
    byte [] octets = byteArrayValue();
    if (octets == null) return 0;
    // Uses the same 31-based fold as Arrays.hashCode, so equal byte contents always give equal
    // hashes. For example, {1, 2} gives 31*1+1 = 32, then 31*32+2 = 994.
    int result = 1;
    for (int i = 0; i < octets.length; i++) {
      result = (31 * result) + octets[i];
    }
    return result;
  }

    /**
     * Gets byte array representation.
     */
    public byte[] byteArrayValue() {
        return value;
    }

    /**
     * Gets byte string value in Hexa representation.
     * Notation suggested by ASN1 printable value representation.
     */
    public String hexStringValue() {
        return ByteArray.byteArrayToHexString(value, "", -1);
    }

    /**
     * Gets byte string value in binary representation.
     * Notation suggested by ASN1 printable value representation.
     */
    public String binaryStringValue() {
        return ByteArray.byteArrayToBinaryString(value, "", -1);
    }

    /**
     * Resets data type instance.
     */
    @Override
    public void resetType() {
        // Clears common state, the bytes, the contained type and the indefinite-length flag first,
        // so a default instance applied afterwards starts from an empty object.
        __resetCommons();
        value = null;
        __setType(null);
        setIndefiniteLengthForm(false);
        if (__getDefaultInstance() != null) {
            __setTypeValue(__getDefaultInstance());
        }
    }

    /**
     * Resolves octets.
     *
     * @param type    <br>Asn1Type instance into which the octets are decoded
     * @param decoder <br>Specific decoder, if the value is not null, this decoder is used instead of default decoder.
     */
    public void resolveContent(Asn1Type type, IDecoder decoder) {
        // With no stored bytes this does nothing, even when type is null.
        if (value != null) {
            if (type == null) {
                throw new IllegalArgumentException("type should not be null.");
            }

            IDecoder ruleDecoder = __getDecoder();
            // An explicit decoder takes precedence over the one from __getDecoder. If neither
            // exists, the call fails with error 45.
            if ((decoder == null) && (ruleDecoder == null)) {
                throw sneakyThrow(new Asn1Exception(45,
                        "type <" + type.getClass().getName() + "> for OCTET SRING type <" + getClass().getName() + "> [internal exception : no reader is defined]"));
            } else {
                try {
                    // Links the target to this octet string before decoding.
                    type.__setEnclosingType(this);
                    if (decoder != null) {
                        decoder.decode(value, type);
                    } else if (ruleDecoder != null) {
                        ruleDecoder.decode(value, type);
                    }
                } catch (Asn1ValidationException ex) {
                    // Validation failures are rethrown unchanged, and sneakyThrow lets the checked
                    // exception pass without a throws clause.
                    throw sneakyThrow(ex);
                } catch (Exception ex) {
                    String dataString = ByteArray.byteArrayToHexString(value, ".", -1);
                    // The message gives the byte position reached by whichever decoder was used,
                    // plus a dot-separated hex dump of the bytes. The cause is wrapped as error
                    // 45.
                    String message = "internal exception at index '" + ((decoder != null) ? decoder.usedBytes() : ruleDecoder.usedBytes()) + "' in (" + dataString + ") : " + ex.toString();
                    throw sneakyThrow(new Asn1Exception(45,
                            "type <" + type.getClass().getName() + "> for OCTET SRING type <" + getClass().getName() + "> [" + message + "]"));
                }
            }
        }
    }

    /**
     * Sets hexadecimal string value
     */
    public void setHexStringValue(String value) {
        if (value == null) {
            this.value = null;
        } else {
            // Parses the string into bytes and stores them through setValue, so the parsed result
            // is copied again.
            setValue(ByteArray.hexStringToByteArray(value));
        }
    }

    /**
     * Sets binary string value
     */
    public void setBinaryStringValue(String value) {
        if (value == null) {
            this.value = null;
        } else {
            setValue(ByteArray.binStringToByteArray(value));
        }
    }

    /**
     * Sets byte array value
     */
    public void setValue(byte[] value) {
        if (value == null) {
            this.value = null;
        } else {
            // Copies the array so that later changes to the caller's array do not alter this
            // value.
            this.value = new byte[value.length];
            System.arraycopy(value, 0, this.value, 0, value.length);
        }
    }

    /**
     * Sets partial byte array value
     *
     * @param offset byte offset
     * @param length number of byte to use
     */
    public void setValue(byte[] value, int offset, int length) {
        if (value == null) {
            this.value = null;
        } else {
            if (offset < 0) {
                throw new IllegalArgumentException("Offset (" + offset + ") should be positive or zero.");
            }
            if (length < 0) {
                throw new IllegalArgumentException("Length (" + length + ") should not be negative.");
            }
            // The selected range must fit inside the source. For example, offset 2 with length 3
            // on a 4-byte array gives 5 > 4 and throws.
            if ((offset + length) > value.length) {
                throw new IllegalArgumentException("Length (" + length + ") and offset (" + offset + ") are not consistent with data.length (" + value.length + ").");
            }
            this.value = new byte[length];
            System.arraycopy(value, offset, this.value, 0, length);
        }
    }

    /**
     * Validates data instance
     */
    @Override
    public void validate() throws Asn1ValidationException {
        // A contained type is validated on its own, and the size bounds of the raw bytes are then
        // skipped.
        if (__getType() != null) {
            __getType().validate();
            return;
        }

        if (!__isPerConstraintExtensible()) {
            // A null value counts as length 0. With bounds 2..4, for instance, a 1-byte value
            // throws 19 and a 5-byte value throws 20.
            int n = (value != null) ? value.length : 0;
            if (n < getLowerSize()) {
                throw
                        new Asn1ValidationException(19,
                                n + " < " + getLowerSize() + " in type <" + getClass().getName() + ">");
            }
            // An upper size of -1 means there is no upper bound.
            if (getUpperSize() != -1) {
                if (n > getUpperSize()) {
                    throw
                            new Asn1ValidationException(20,
                                    n + " > " + getUpperSize() + " in type <" + getClass().getName() + ">");
                }
            }
        }
    }

    protected IDecoder __getDecoder() {
        return null;
    }

    protected IEncoder __getEncoder() {
        return null;
    }

    protected Asn1Type __getType() {
        return null;
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    protected boolean __isValueOutOfRoot() {
        // A lower bound of 0 is treated as no lower check, and an upper bound of -1 as no upper
        // check. With the base bounds 0 and -1, this returns false for any length.
        long n = (value != null) ? value.length : 0;
        if (getLowerSize() != 0 && n < getLowerSize()) {
            return true;
        }
        if (getUpperSize() != -1 && getUpperSize() < n) {
            return true;
        }
        return false;
    }

    protected boolean __isContainingType() {
        return false;
    }

    protected void __setDecoder(IDecoder decoder) {
    }

    protected boolean __isPerReverseOctets() {
        return false;
    }

    protected void __setType(Asn1Type instance) {
    }

    /**
     * Throws a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
