/*
 * Holds an ASN.1 open type either as encoded bytes or as a decoded Asn1Type instance. Each
 * setValue overload clears the other form. resolveContent turns stored bytes into a typed value
 * once, using the decoder supplied through __setDecoder, and can build the target from a Class or
 * a class name. Equality and hashing compare the decoded value when one exists and the raw bytes
 * otherwise. Comparing a decoded instance with an undecoded one makes the undecoded side decode
 * and keep the result.
 */
package com.quavavo.asn1RT.type;

import java.util.Arrays;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.util.ByteArray;

/**
 * ASN1 OPEN TYPE generic representation.
 */
public class Asn1OpenType extends Asn1Type {
    /**
     * Raw encoding of the contained value. setValue(Asn1Type) clears it.
     */
    private byte[] encodedValue = null;
    private Asn1Type decodedType = null;
    /**
     * Used by resolveContent(Asn1Type) to decode encodedValue. It is set only through __setDecoder
     * and cleared by resetType.
     */
    private IDecoder decoder = null;

    /**
     * Constructs an Asn1OpenType object.
     */
    public Asn1OpenType() {
        resetType();
    }

    /**
     * Constructs an Asn1OpenType object from byte array.
     */
    public Asn1OpenType(byte[] data) {
        setValue(data);
    }

    /**
     * Constructs a Asn1OpenType object from ASN1 type.
     */
    public Asn1OpenType(Asn1Type type) {
        setValue(type);
    }

    @Override
    protected String __getXerTag() {
        return "OPEN_TYPE";
    }

    protected boolean __isXerBase64() {
        return false;
    }

    @Override
    protected void __read(Asn1TypeBerReader decoder, boolean checkTag, boolean checkLength, long nbByte) throws Asn1Exception {
        // Only the tag-check flag is forwarded, and the length arguments are not used for an open
        // type.
        decoder.__decodeOpenType(this, checkTag);
    }

    @Override
    protected void __read(Asn1TypePerReader decoder) throws Asn1Exception {
        decoder.__decodeOpenType(this);
    }

    @Override
    protected void __read(Asn1TypeXerReader decoder) throws Asn1Exception {
        decoder.__decodeOpenType(this);
    }

    @Override
    protected void __readValue(Asn1TypeXerReader decoder, String sourceNs) throws Asn1Exception {
        decoder.__decodeOpenValue(this, sourceNs);
    }

    @Override
    protected void __read(Asn1TypeJSONerReader decoder) throws Asn1Exception {
        decoder.__decodeOpenType(this);
    }

    @Override
    protected void __write(Asn1TypeBerWriter encoder, int tagnb, int tagtag) throws Asn1Exception {
        // The tag number and mode are ignored, and the open type is written the same way as the
        // untagged form.
        encoder.__encodeOpenType(this);
    }

    @Override
    protected void __write(Asn1TypeBerWriter encoder) throws Asn1Exception {
        encoder.__encodeOpenType(this);
    }

    @Override
    protected void __write(Asn1TypePerWriter encoder) throws Asn1Exception {
        encoder.__encodeOpenType(this);
    }

    @Override
    protected void __write(Asn1TypeXerWriter encoder) throws Asn1Exception {
        encoder.__encodeOpenType(this);
    }

    @Override
    protected String __writeValue(Asn1TypeXerWriter encoder) {
        return encoder.__encodeOpenValue(this);
    }

    @Override
    protected void __write(Asn1TypeJSONerWriter encoder) throws Asn1Exception {
        encoder.__encodeOpenType(this);
    }

    @Override
    protected Asn1Type __getMatchingInstance(int tag, int tagMode) {
        // Returns itself for any tag, so an open type accepts whatever element appears at its
        // position.
        return this;
    }

    @Override
    protected Asn1Type __getMatchingInstance(String tag, String tagAsFieldName) {
        return this;
    }

    @Override
    protected void __setTypeValue(Asn1Type value) {
        if (value == null) {
            resetType();
            return;
        }

        if (value instanceof Asn1OpenType) {
            Asn1OpenType converted = (Asn1OpenType) value;
            // Copies the decoded value by reference when the source has one, and otherwise copies
            // the source's bytes.
            if (converted.typeValue() != null) {
                setValue(converted.typeValue());
            } else {
                setValue(converted.byteArrayValue());
            }
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        Asn1OpenType openType = (Asn1OpenType) super.clone();
        // The decoded value is cloned separately, so the copy does not share it.
        if (decodedType != null) {
            openType.decodedType = (Asn1Type) decodedType.clone();
        }
        return openType;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (this == object) {
            return true;
        }

        if (!(object instanceof Asn1OpenType)) {
            return false;
        }
        Asn1OpenType converted = (Asn1OpenType) object;
        // When neither side is decoded, the raw bytes are compared. If this instance has no bytes,
        // the result is false even when the other also has none.
        if (converted.typeValue() == null && typeValue() == null) {
            if (byteArrayValue() != null) {
                return Arrays.equals(byteArrayValue(), converted.byteArrayValue());
            }
            return false;
        } else if (converted.typeValue() != null && typeValue() != null) {
            return converted.typeValue().equals(typeValue());
        } else if (typeValue() != null) {
            // Only one side is decoded, so the undecoded side is asked to decode its bytes into
            // the decoded side's class and compare.
            return converted.hasEqualValue(typeValue());
        } else {
            return hasEqualValue(converted.typeValue());
        }
    }

    @Override
    public String getPrintableValue() {
        if (encodedValue == null) {
            return "''H";
        }
        return "'" + ByteArray.byteArrayToHexString(encodedValue, "", -1, true) + "'H";
    }

    @Override
    public String getPrintableValue(String ns, String parentTag) {
        StringBuilder builder = new StringBuilder();
        Asn1Type type = typeValue();
        if (type != null) {
            // A decoded value prints as its type name, " : " and its own printable value.
            // Otherwise the bytes print in 'hex'H notation, with ''H when empty.
            return builder.append(type.getTypeName()).append(" : ").append(type.getPrintableValue(ns, parentTag)).toString();
        }
        if (encodedValue == null) {
            return "''H";
        }
        return "'" + ByteArray.byteArrayToHexString(encodedValue, "", -1, true) + "'H";
    }

    /**
     * Gets Type Name.
     *
     * @return type name
     */
    @Override
    public String getTypeName() {
        return "OPEN TYPE";
    }

    /**
     * Indicates if Asn1Type has equal value to the specified Asn1Type value.
     *
     * @param obj <br>Asn1Type object to compare
     *            <br>matching tags and tag numbers is done on best effort
     * @return true if type has equal value, else false
     */
    public boolean hasEqualValue(Asn1Type obj) {
        if (obj == null) {
            return false;
        }

        try {
            // Decodes the stored bytes into an instance of obj's class, which stores that instance
            // as decodedType, then compares with equals. Any Asn1Exception from creating or
            // decoding the instance yields false.
            resolveContent(obj.getClass());
            return typeValue().equals(obj);
        } catch (Asn1Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the decoded value's hash when present, and otherwise the same 31-based fold over
        // the bytes as Arrays.hashCode.
        if (decodedType != null) {
            return decodedType.hashCode();
        }
        byte[] octets = byteArrayValue();
        if (octets == null) {
            return 0;
        }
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
        return encodedValue;
    }

    /**
     * Gets typed value.
     *
     * @return ASN1 Type instance.
     */
    public Asn1Type typeValue() {
        return decodedType;
    }

    /**
     * Resets data type instance.
     */
    @Override
    public void resetType() {
        // Drops the bytes, decoded value and decoder before applying any default instance, so a
        // default starts from a clear state.
        __resetCommons();
        encodedValue = null;
        decodedType = null;
        decoder = null;
        if (__getDefaultInstance() != null) {
            __setTypeValue(__getDefaultInstance());
        }
    }

    /**
     * Decodes the byte array into the given type instance.
     */
    public void resolveContent(Asn1Type type) {
        if ((encodedValue != null) && (type != null)) {
            // Decodes only once. After decodedType is set, later calls are ignored even with a
            // different type. The type is recorded before decoding and is cleared again if
            // decoding throws.
            if (decodedType == null) {
                // Recording the target first lets typeValue return the instance being filled while
                // decoding runs.
                __setType(type);
                try {
                    decoder.decode(encodedValue, type);
                } catch (Asn1ValidationException ex) {
                    decodedType = null;
                    throw sneakyThrow(ex);
                } catch (Exception ex) {
                    decodedType = null;
                    String dataString = ByteArray.byteArrayToHexString(encodedValue, ".", -1);
                    // If no decoder was set, the failing call lands here, and '?' stands in for
                    // the byte position. The error is reported as 16 with a dot-separated hex
                    // dump.
                    String message = "internal exception at index '" + (decoder == null ? "?" : String.valueOf(decoder.usedBytes())) + "' in (" + dataString + ") : " + ex.toString();
                    throw sneakyThrow(new Asn1Exception(16,
                            "trying decoding with type <" + type.getClass().getName() + "> for open type <" + getClass().getName() + "> [" + message + "]"));
                }
            }
        }
    }

    /**
     * Resolves byte array to object of specified type;
     */
    public void resolveContent(Class<?> clazz) throws Asn1Exception {
        if (clazz == null) {
            return;
        }
        // Returns before creating an instance if a decoded value already exists, matching the
        // decode-once rule in resolveContent(Asn1Type).
        if (decodedType != null) {
            return;
        }
        Asn1Type type = null;
        try {
            // Needs an accessible no-argument constructor. Any failure to create the instance,
            // including a class that is not an Asn1Type, becomes error 17.
            type = (Asn1Type) clazz.newInstance();
        } catch (Exception ex) {
            throw new Asn1Exception(17,
                    clazz + " for open type <" + getClass().getName() + "> : " + ex.toString());
        }
        resolveContent(type);
    }

    /**
     * Resolves byte array to some defined instance;
     */
    public void resolveContent(String className) {
        if (className == null) {
            return;
        }
        if (decodedType != null) {
            return;
        }

        Class<?> clazz = null;
        try {
            // Loads and initializes the class through this class's own loader. An unknown name
            // becomes error 17, thrown without a throws clause.
            clazz = Class.forName(className, true, this.getClass().getClassLoader());
        } catch (ClassNotFoundException ex) {
            throw sneakyThrow(new Asn1Exception(17, "for open type <" + getClass().getName() + "> : " + ex.toString()));
        }

        try {
            resolveContent(clazz);
        } catch (Asn1Exception ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Sets byte array value.
     */
    public void setValue(byte[] data) {
        if (data == null) {
            encodedValue = null;
        } else {
            // Copies the input, and clearing decodedType below makes sure the next resolveContent
            // decodes these new bytes.
            this.encodedValue = new byte[data.length];
            System.arraycopy(data, 0, this.encodedValue, 0, data.length);
        }
        decodedType = null;
    }

    /**
     * Sets typed value.
     */
    public void setValue(Asn1Type type) {
        // Stores the instance itself, not a copy, and drops any bytes so that only the typed form
        // remains.
        decodedType = type;
        encodedValue = null;
    }

    /**
     * Validates the data instance.
     *
     * @throws Asn1ValidationException
     */
    @Override
    public void validate() throws Asn1ValidationException {
        // Error 48 is raised when there is neither bytes nor a decoded value, or when the bytes
        // are empty. A decoded value is then validated as well.
        if (encodedValue == null) {
            if (decodedType == null) {
                throw new Asn1ValidationException(48, " for type <" + getClass().getName() + ">");
            }
        } else if (encodedValue.length == 0) {
            throw new Asn1ValidationException(48, " for type <" + getClass().getName() + ">");
        }
        if (decodedType != null) {
            decodedType.validate();
        }
    }

    protected void __setType(Asn1Type instance) {
        this.decodedType = instance;
    }

    protected void __setDecoder(IDecoder decoder) {
        this.decoder = decoder;
    }

    /**
     * Throws a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
