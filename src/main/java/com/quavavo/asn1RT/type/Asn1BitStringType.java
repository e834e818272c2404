package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.util.BitString;
import com.quavavo.asn1RT.util.ByteArray;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * The value is held as a BitString; a null bitString means no value, and size() then reports 0.
 */
public class Asn1BitStringType extends Asn1Type {

    /**
     * These display settings are static, so setPrintableValueDisplay changes the printable form of
     * every bit string, not just one instance.
     */
    private static int printableLineWidth = 128;
    private static boolean printableAsBinary = true;
    private BitString bitString;

    public Asn1BitStringType() {

        resetType();
    }

    public Asn1BitStringType(String value) {

        setBinaryStringValue(value);
    }

    public Asn1BitStringType(BitSet value) {

        setValue(value);
    }

    public Asn1BitStringType(BitSet value, int nbBits) {

        setValue(value, nbBits);
    }

    public Asn1BitStringType(byte[] value) {

        setValue(value);
    }

    public Asn1BitStringType(byte[] value, int nbBits) {
        setValue(value, nbBits);
    }

    public static void setPrintableValueDisplay(boolean asBinaryField, int lineWidth) {
        printableLineWidth = lineWidth;
        printableAsBinary = asBinaryField;
    }

    protected BitString __getBitString() {
        return bitString;
    }

    protected IDecoder __getDecoder() {
        return null;
    }

    protected IEncoder __getEncoder() {
        return null;
    }

    /**
     * Returns null when no named bits are defined. Returns an empty list when named bits exist but
     * the value is null. isSet is indexed in parallel with __getNamedBitSet().
     */
    protected List<String> __getIdentifierList(String[] isSet) {

        int[] bits = __getNamedBitSet();
        if (bits != null) {

            List<String> identList = new ArrayList<String>();
            if (bitString != null) {

                for (int i = 0; i < size(); i++) {

                    if (!bitString.get(i)) continue;

                    String ident = null;
                    for (int j = 0; j < bits.length; j++) {

                        if (i == bits[j]) {
                            ident = isSet[j];
                            break;
                        }

                    }

                    // A single set bit without a name makes the whole result null rather than a
                    // partial list.
                    if (ident == null) return null; // default behaviour if a bit is set but not defined
                    identList.add(ident);

                }
            }

            return identList;
        }

        return null; // default behaviour if no named bits are defined
    }

    protected String[] __getIdentifierSet() {
        return null;
    }

    protected int[] __getNamedBitSet() {
        return null;
    }

    protected Asn1Type __getType() {
        return null;
    }

    /**
     * Returns the universal tag number.
     *
     * @return the unique tag number.
     */
    @Override
    protected int __getUniversalTagNumber() {
        return 3;
    }

    protected String[] __getXerIdentifierSet() {
        return null;
    }

    /**
     * Returns a string containing the xer type name that will appear in the XER encoding as the XML tag.
     *
     * @return the XER tag.
     */
    @Override
    protected String __getXerTag() {
        return "BIT_STRING";
    }

    protected boolean __isContainingType() {
        return false;
    }

    /**
     * A lower size of 0 means no lower bound, and an upper size of -1 means no upper bound.
     */
    protected boolean __isValueOutOfRoot() {

        int len = 0;
        if (null != bitString) {
            len = bitString.length();
        }

        if (getLowerSize() != 0 && len < getLowerSize()) return true;
        if (getUpperSize() != -1 && getUpperSize() < len) return true;
        return false;
    }

    protected boolean __isWithNamedBitList() {
        return false;
    }

    protected boolean __isXerEmptyElementEnabled() {
        return false;
    }

    protected boolean __isXerText() {
        return false;
    }

    /**
     * Read the value data of this BIT STRING type using the passed AsnBerReader.
     *
     * @param reader the reader to read data
     * @throws Asn1Exception if decoding fails
     */
    @Override
    protected void __read(Asn1TypeBerReader reader, boolean isConstructed, boolean isParameterized, long nbDecodedBytes) throws Asn1Exception {
        reader.__decodeBitStringType(this, isConstructed, isParameterized, nbDecodedBytes);
    }

    @Override
    protected void __read(Asn1TypeJSONerReader reader) throws Asn1Exception {
        reader.__decodeBitStringType(this);
    }

    /**
     * Read the value data of this BIT STRING type using the passed AsnPerReader.
     *
     * @param reader the reader to read data
     * @throws Asn1Exception if decoding fails
     */
    @Override
    protected void __read(Asn1TypePerReader reader) throws Asn1Exception {
        reader.__decodeBitStringType(this);
    }

    @Override
    protected void __read(Asn1TypeXerReader reader) throws Asn1Exception {
        reader.__decodeBitStringType(this);
    }

    @Override
    protected void __readValue(Asn1TypeXerReader reader, String typeName) throws Asn1Exception {
        reader.__decodeBitStringValue(this, typeName);
    }

    /**
     * The decoder to use by this type.
     */
    protected void __setDecoder(IDecoder decoder) {
    }

    /**
     * Sets the type of the CONTAINING type.
     *
     * @param value the value to be contained.
     */
    protected void __setType(Asn1Type value) {
    }

    /**
     * Copies the bit string of <code>value</code> into this bit string of this type.
     *
     * @param value The bit string value.
     */
    @Override
    protected void __setTypeValue(Asn1Type value) {

        if (value == null) {
            resetType();
        }
        else if (value instanceof Asn1BitStringType) {

            // The bytes are copied into a new array before wrapping, so this instance does not
            // keep the other instance's byte array.
            BitString tempVal = ((Asn1BitStringType) value).__getBitString();
            if (tempVal == null) {
                __setValue((BitString) null);
            }
            else {

                byte[] dest = tempVal.getBytes();
                byte[] source = new byte[dest.length];
                System.arraycopy(dest, 0, source, 0, dest.length);
                __setValue((new BitString(source, tempVal.length())));
            }
        }
    }

    protected void __setValue(BitString value) {

        if (value == null) {
            bitString = null;
        }
        else if (__isWithNamedBitList()) {
            // With a named bit list, the stored length is value.trimmedLength() instead of the
            // full length; otherwise the given BitString is kept as the same object.
            bitString = new BitString(value.getBytes(), value.trimmedLength());
        }
        else {
            bitString = value;
        }
    }

    /**
     * The identifier's position in isSet selects the bit number at the same position in
     * __getNamedBitSet(), so both arrays must line up.
     */
    protected void __setValue(String value, String[] isSet) throws Asn1Exception {

        if (value == null || isSet == null) {
            throw new IllegalArgumentException("identifier and isSet must not be null.");
        }

        int index = -1;
        for (int i = 0; i < isSet.length; i++) {
            if (value.equals(isSet[i])) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            setValue(__getNamedBitSet()[index]);
        }
        else {
            // An identifier not found in isSet raises error 58 and no bit is changed.
            throw new Asn1Exception(58, "invalid identifier (" + value + ") in type <" + getClass().getName() + ">");
        }
    }

    /**
     * Write the value data of this BIT STRING type using the passed AsnBerWriter.
     *
     * @param writer the writer to write data
     */
    @Override
    protected void __write(Asn1TypeBerWriter writer) {
        writer.__encodeBitStringType(this, __getUniversalTagNumber(), 1, isIndefiniteLengthForm());
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer, int tagNumber, int tagClass) {
        writer.__encodeBitStringType(this, tagNumber, tagClass, isIndefiniteLengthForm());
    }

    @Override
    protected void __write(Asn1TypeJSONerWriter writer) {
        writer.__encodeBitStringType(this);
    }

    /**
     * Write the value data of this BIT STRING type using the passed AsnPerWriter.
     *
     * @param writer the writer to write data
     * @throws Asn1Exception if encoding fails
     */
    @Override
    protected void __write(Asn1TypePerWriter writer) throws Asn1Exception {
        writer.__encodeBitStringType(this);
    }

    @Override
    protected void __write(Asn1TypeXerWriter writer) {
        writer.__encodeBitStringType(this);
    }

    @Override
    protected String __writeValue(Asn1TypeXerWriter writer) {
        return writer.__encodeBitStringValue(this);
    }

    /**
     * @return returns the binary string corresponding to the bit string value of length = size.
     */
    public String binaryStringValue() {

        // A missing value gives null, not an empty string.
        if (bitString == null) return null;

        StringBuilder sb = new StringBuilder(size());

        for (int i = 0; i < size(); i++) {
            sb.append((bitString.get(i)) ? "1" : "0");

        }

        return sb.toString();
    }

    /**
     * @return returns the exact bit set of the bit string type. If null value, null is returned.
     */
    public BitSet bitSetValue() {

        BitSet retBitSet;
        if (bitString == null) {
            retBitSet = null;
        }
        else {

            // Only the first bitString.length() bits are copied into the new BitSet.
            retBitSet = new BitSet(bitString.length());
            for (int i = 0; i < bitString.length(); i++)
                retBitSet.set(i, bitString.get(i));

        }

        return retBitSet;
    }

    /**
     * bitString aligned on a 8 bit boundary
     *
     * @return the byte array value of the bitString.getBytes(), if bitString is null, then null is returned.
     */
    public byte[] byteArrayValue() {

        if (bitString == null) return null;
        return bitString.getBytes();
    }

    /**
     * Returns a clone of this <code>Asn1BitStringType</code> instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {

        Asn1BitStringType ret = (Asn1BitStringType) super.clone();
        // The BitString is cloned so the copy and the original never share bit storage.
        if (bitString != null) ret.bitString = (BitString) bitString.clone();
        if (__getType() != null) ret.__setType((Asn1Type) __getType().clone());
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Asn1BitStringType))
            return false;
        return hasEqualValue((Asn1BitStringType) o);
    }

    /**
     * Gets the value of the bit at the specified ASN.1 position <code>position</code>.
     *
     * @param index the ASN.1 position of the required bit.
     * @return An boolean value whose value is true if and only if the bit at the specified position is set to 1.
     * @throws IndexOutOfBoundsException If the specified index if negative.
     */
    public boolean get(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException();
        }

        // Reading a bit of a missing value answers false instead of failing.
        if (bitString == null) {
            return false;
        }

        return bitString.get(index);
    }

    /**
     * Return the list of the set identifiers which are asserted in this type.
     *
     * @return the list of set identifiers.
     */
    public List<String> getIdentifierList() {
        return __getIdentifierList(__getIdentifierSet());
    }

    public long getLowerSize() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPrintableValue() {
        // With named bits, the value prints as "{id1,id2}" in bit order. If no named bits are
        // defined, or any set bit has no name, it falls back to the binary or hex form.
        int[] bits = __getNamedBitSet();
        if (bits != null) {

            StringBuilder sb = new StringBuilder(64);

            sb.append('{');

            if (bitString != null) {

                for (int i = 0; i < size(); i++) {

                    if (!bitString.get(i)) continue;

                    String ident = null;
                    for (int j = 0; j < bits.length; j++) {

                        if (i == bits[j]) {
                            ident = __getIdentifierSet()[j];
                            break;
                        }

                    }

                    if (ident == null) {
                        // A null builder marks that some set bit has no name and forces the
                        // fallback below.
                        sb = null;
                        break;
                    }
                    else if (sb.length() != 1) sb.append(',');
                    sb.append(ident);
                }
            }

            if (sb != null) {
                sb.append('}');
                return sb.toString();
            }
        }

        if (printableAsBinary == true)
            return BitString.binStringToAsn1PrintableValue(bitString, printableLineWidth);
        else
            return ByteArray.byteArrayToAsn1PrintableValue(hexStringValue(), printableLineWidth);
    }

    @Override
    public String getPrintableValue(String file, String className) {
        // When a contained type is set, its value is printed in place of the raw bits.
        if (__getType() != null) return "CONTAINING " + __getType().getPrintableValue(file, className);
        return getPrintableValue();
    }

    @Override
    public String getTypeName() {
        return "BIT STRING";
    }

    public long getUpperSize() {
        return -1;
    }

    public boolean hasEqualValue(Asn1BitStringType other) {
        if (other == null)
            return false;
        // Two missing values compare equal; a missing and a present value do not.
        if (bitString == null)
            return other.bitString == null;
        return bitString.equals(other.__getBitString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // A missing value hashes to 0, consistent with equals treating two missing values as
        // equal.
        if (bitString == null)
            return 0;
        return bitString.hashCode();
    }

    /**
     * @return returns the hexa string corresponding to the bit string value length/4.
     */
    public String hexStringValue() {

        if (bitString == null) return null;

        String str = ByteArray.byteArrayToHexString(bitString.getBytes(), "", -1);

        // With two hex characters per byte, 12 bits in 2 bytes give "ABCD" (16 bits); shift is 4,
        // so one character is dropped, leaving 3. For 10 bits, shift is 6, 6 >> 2 drops one, and 3
        // characters remain.
        int shift = (str.length() << 2) - size(); // *4 (4 bits per hex character)
        return (size() > 0 && shift > 0) ? str.substring(0, str.length() - (shift >> 2)) : str;
    }

    /**
     * Resets the type i.e. to an undefined state.
     *
     * @see #__resetCommons()
     */
    @Override
    public void resetType() {
        __resetCommons();
        bitString = null;
        // The default instance is applied after clearing, so a reset type ends up holding its
        // default value when one exists.
        setIndefiniteLengthForm(false);
        __setType(null);
        if (__getDefaultInstance() != null) {
            __setTypeValue(__getDefaultInstance());
        }
    }

    public void resolveContent(Asn1Type asnType, IDecoder thisDecoder) {

        // Decodes the bit string's bytes into asnType, using thisDecoder when given and the type's
        // own decoder otherwise. Nothing happens when the value is missing.
        try {
            if (bitString != null) {
                if (asnType == null) throw new IllegalArgumentException("type should not be null.");

                IDecoder decoder = __getDecoder();
                if (thisDecoder == null && decoder == null)
                    throw new Asn1Exception(45, "type <" + asnType.getClass().getName() + "> for BIT SRING type <" + getClass().getName() + "> [internal exception : no reader is defined]");

                try {

                    // The enclosing type is set before decoding so asnType is linked to this bit
                    // string during decoding.
                    asnType.__setEnclosingType(this);
                    if (thisDecoder != null) thisDecoder.decode(bitString.getBytes(), asnType);
                    else if (decoder != null) decoder.decode(bitString.getBytes(), asnType);

                }
                catch (Asn1ValidationException e) {
                    // Validation errors pass through unchanged. Any other failure is wrapped as
                    // error 45, with the decoder's usedBytes() position and a hex dump of the
                    // content.
                    throw e;
                }
                catch (Exception e) {
                    String bitStr = ByteArray.byteArrayToHexString(bitString.getBytes(), ".", -1);
                    String localExc = "internal exception at index '" + ((thisDecoder != null) ? thisDecoder.usedBytes() : decoder.usedBytes()) + "' in (" + bitStr + ") : " + e.toString();
                    throw new Asn1Exception(45, "type <" + asnType.getClass().getName() + "> for BIT SRING type <" + getClass().getName() + "> [" + localExc + "]");
                }


            }
        }
        catch (Throwable thrown) {
            // sneakyThrow lets the checked Asn1Exception leave this method without a throws
            // clause.
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Sets the bit that is a given ASN.1 position to the value specified.
     *
     * @param index the ASN.1 position of the bit to set with value val.
     * @param val   The value to set the bit with.
     * @throws IndexOutOfBoundsException If the specified index is negative.
     */
    public void set(int index, boolean val) {

        if (index < 0) {
            throw new IndexOutOfBoundsException();
        }

        if (bitString == null) {
            // Setting a bit on a missing value first creates an empty BitString.
            bitString = new BitString();
        }

        if (val) {
            bitString.setTrue(index);
        }
        else {
            bitString.setFalse(index);
        }
    }

    /**
     * assigns a binary string to the bit string value.<br/>
     * this character string must be build only with 1s and 0s. The size of the bit string is the length of the string.
     *
     * @param val the binary string to assign
     */
    public void setBinaryStringValue(String val) {

        if (val == null) {
            bitString = null;
            return;
        }

        // The string length is the bit count, so "101" gives a 3-bit value.
        bitString = new BitString(ByteArray.binStringToByteArray(val), val.length());

    }

    /**
     * Assigns a hexa string to the value of the bit string.<br/>
     * The size of the bit string is four times the length of the string; a string of odd length is padded with "0".
     *
     * @param val the hexa string to assigns.
     */
    public void setHexStringValue(String val) {

        if (val == null) {
            bitString = null;
            return;
        }

        int length = val.length();

        // An odd-length string is padded to whole bytes, but the bit count stays four per
        // character: "ABC" is parsed as "ABC0" into 2 bytes and gives 12 bits.
        if (length % 2 == 0)
            setValue(ByteArray.hexStringToByteArray(val), length << 2);
        else setValue(ByteArray.hexStringToByteArray(val + "0"), length << 2);

    }

    /**
     * Sets the bit at the specified ASN.1 position {@code index} to 1.
     *
     * @param index the ASN.1 position of the bit to set.
     * @throws IndexOutOfBoundsException If the specified index is negative.
     */
    public void setValue(int index) {

        if (index < 0) {
            throw new IndexOutOfBoundsException();
        }

        if (bitString == null) {
            bitString = new BitString();
        }

        bitString.setTrue(index);
    }

    /**
     * Sets the bit that is associated to the given bit identifier {@code identifier} to the 1 value. It assigns the bit that is defined by the <code>identifier</code> according to the type definition.
     *
     * @param identifier the bit that is associated to the bit identifier {@code identifier}.
     * @throws Asn1Exception if <code>identifier</code> is unknown or no named bits are defined.
     */
    public void setValue(String identifier) throws Asn1Exception {

        if (identifier == null) {
            throw new IllegalArgumentException("identifier should not be null.");
        }

        if (__getIdentifierSet() == null) {
            throw new Asn1Exception(58, "no named bits defined in type <" + getClass().getName() + ">");
        }
        __setValue(identifier, __getIdentifierSet());
    }

    /**
     * Sets the value of the bit string to the given bit set {@code value}. If <code>value</code> equals <code>null</code>, the BitSet is set to <code>null</code>.
     *
     * @param value The byte array value to set.
     * @see java.util.BitSet
     */
    public void setValue(BitSet value) {

        if (value == null) {
            bitString = null;
        }
        else {

            if (bitString == null) {
                bitString = new BitString();
            }

            // The loop runs to value.length(), the BitSet's logical bit count, not its allocated size().
            // An existing bitString is written into, not replaced.
            for (int i = 0; i < value.length(); i++) {
                bitString.set(i, value.get(i));
            }
        }
    }

    /**
     * Sets the first {@code nbBits} bits of the bit string from the given bit set.
     *
     * @param value  The {@code java.util.BitSet} to set.
     * @param nbBits the number of bits to copy
     * @see java.util.BitSet
     */
    public void setValue(BitSet value, int nbBits) {

        if (value == null) {
            bitString = null;
            return;
        }

        if (nbBits < 0) {
            throw new IllegalArgumentException("parameter length is negative");
        }

        if (bitString == null) {
            bitString = new BitString();
        }

        // Exactly nbBits bits are written into the existing or new BitString; the existing
        // BitString is not replaced.
        for (int i = 0; i < nbBits; i++) {
            bitString.set(i, value.get(i));
        }

    }

    /**
     * Transforms the bytes array to this BIT STRING type. The size of the bit string is eight times the length of the array. Otherwise use <code>{@link #setBinaryStringValue(String)}</code> method.
     *
     * @param value The byte array value to set.
     */
    public void setValue(byte[] value) {

        if (value == null) {
            bitString = null;
            return;
        }
        // The bit count is always a whole number of bytes: 3 bytes give 24 bits.
        bitString = new BitString(value, value.length << 3);
    }

    /**
     * Assigns the byte array to the BitString with <code>nbBits</code> as the number of bits expected.
     *
     * @param value  The byte array to set.
     * @param nbBits The number of bits in the bit string.
     */
    public void setValue(byte[] value, int nbBits) {

        if (value == null) {
            bitString = null;
            return;
        }

        if (nbBits < 0) {
            throw new IllegalArgumentException();
        }

        // nbBits cannot exceed the data supplied: 2 bytes allow at most 16 bits.
        if (nbBits > (value.length << 3)) {
            throw new IllegalArgumentException("There is not " + nbBits + " bits in data");
        }

        bitString = new BitString(value, nbBits);
    }

    /**
     * Returns the length (the number of bits) of the internal bit string.
     *
     * @return the size (or length i.e. the number of bits) of the bit string. If BIT STRING is null, the size is 0.
     */
    public int size() {
        if (bitString == null) {
            return 0;
        }
        return bitString.length();
    }

    @Override
    public void validate() throws Asn1ValidationException {

        // A contained type is validated on its own, and the size bounds of this bit string are
        // then not checked.
        if (__getType() != null) {
            __getType().validate();
        }
        else if (!__isPerConstraintExtensible()) {

            // Size bounds are checked only when the PER constraint is not extensible; a missing
            // value counts as length 0.
            int len = 0;
            if (null != bitString) {
                len = size();
            }

            // Types with a named bit list skip the lower size check.
            if (len < getLowerSize() && !__isWithNamedBitList()) {
                throw new Asn1ValidationException(19, len + " < " + getLowerSize() + " in type <" + getClass().getName() + ">");
            }

            if (getUpperSize() != -1 && len > getUpperSize()) {
                throw new Asn1ValidationException(20, len + " > " + getUpperSize() + " in type <" + getClass().getName() + ">");
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so any Throwable is rethrown as is, including
        // checked ones.
        throw (T) thrown;
    }

}
