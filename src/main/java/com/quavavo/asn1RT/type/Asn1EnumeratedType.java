/*
 * Holds an ENUMERATED value as a long, together with a lazily computed combined index: positions
 * from 0 to the root size minus one are root values, and extension entry i sits at the root size
 * plus i. Subclasses supply the root and extension value and identifier sets through protected
 * hooks that return null here, and the lookups search those arrays linearly. setValue(long) clears
 * the cached index, and __getIndex, __isValueOutOfRoot and __getIdentifier recompute it from the
 * value, while __setIndex and __setValue write the value and the index together. An index at or
 * past the root size plus the extension size marks an unknown extension, and encoding and decoding
 * go to the BER, PER, JSON and XER readers and writers.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.util.Tools;

public class Asn1EnumeratedType extends Asn1Type {
    /**
     * Numeric enumeration value; equals, hashCode and validate look only at this field.
     */
    private long value;
    /**
     * Cached combined index, -1 until computed; roots use 0 to root size minus one, extension i
     * uses root size plus i, and anything past the known extensions is an unknown extension.
     */
    private int index;
    /**
     * Identifier kept for an unknown extension that __setValue set by name; setValue(long) clears
     * it.
     */
    private String identifierName;

    public Asn1EnumeratedType() {
        resetType();
    }

    /**
     * Only stores the number and clears the cached index; unlike the no-argument constructor it
     * does not call resetType, so __resetCommons and any default instance are skipped.
     */
    public Asn1EnumeratedType(long value) {
        setValue(value);
    }

    /**
     * Linear search for the value in the root set; with duplicates the first match wins, and a
     * null set gives -1.
     */
    private int findRootIndex() {
        long[] rootValueSet = __getRootValueSet();
        if (rootValueSet != null) {
            for (int i = 0; i < rootValueSet.length; i++) {
                if (this.value == rootValueSet[i]) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Checks newIndex against the root set and takes the value from it, throwing code 30 when the
     * set is missing or the index is out of range; this.index is left for __setIndex to assign.
     */
    private void setRootIndex(int newIndex) throws Asn1Exception {
        long[] roots = __getRootValueSet();
        if (roots == null || newIndex < 0 || newIndex > roots.length - 1) {
            throw new Asn1Exception(30, "invalid root index in type <" + getClass().getName() + "> : " + newIndex);
        }
        this.value = roots[newIndex];
    }

    /**
     * Same search over the extension set; the result is a position inside that set, not the
     * combined index.
     */
    private int findExtensionIndex() {
        long[] extensionValueSet = __getExtensionValueSet();
        if (extensionValueSet != null) {
            for (int i = 0; i < extensionValueSet.length; i++) {
                if (this.value == extensionValueSet[i]) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Rejects negative indexes and a missing extension set; an index past the last known extension
     * leaves the value unchanged, and __setIndex then records it as an unknown extension.
     */
    private void setExtensionIndex(int newIndex) throws Asn1Exception {
        long[] extensionValues = __getExtensionValueSet();
        if (newIndex < 0 || extensionValues == null) {
            throw new Asn1Exception(30, "invalid extension index in type <" + getClass().getName() + "> : " + newIndex);
        } else if (newIndex <= extensionValues.length - 1) {
            this.value = extensionValues[newIndex];
        }
    }

    /**
     * This hook and the other set hooks return null in this class, meaning no set; __setValue
     * reads the identifier arrays by position in step with the value arrays.
     */
    protected String[] __getExtensionIdentifierSet() {
        return null;
    }

    protected long[] __getExtensionValueSet() {
        return null;
    }

    protected String __getIdentifier(String[] rootValueIdentifierSet, String[] extensionIdentifierSet) {
        // __getIndex also fills this.index from the value when it is still -1, so the check below
        // sees the computed index.
        int indexInSet = __getIndex();
        // The stored combined index chooses the set, and indexInSet is the position inside it.
        // Unresolvable cases fall back to identifierName, which may be null.
        if (this.index != -1) {
            if (this.index < rootValueIdentifierSet.length) {
                return rootValueIdentifierSet[indexInSet];
            }
            if (extensionIdentifierSet != null && indexInSet < extensionIdentifierSet.length) {
                return extensionIdentifierSet[indexInSet];
            }
        }
        return this.identifierName;
    }

    /**
     * Computes and caches the combined index on first use, then returns the position inside its
     * own set. Example: with roots {0,1,2}, extensions {5,7} and value 7, the root search fails,
     * the extension search gives 1, the index becomes 4, and 4 minus 3 returns 1. A value in
     * neither set returns -1 and leaves the index at -1.
     */
    protected int __getIndex() {
        int rootValueSetSize = __getRootValueSetSize();
        // The assignment inside the condition stores a found root index directly, so the extension
        // search runs only when that fails.
        if (this.index == -1 && (this.index = findRootIndex()) == -1) {
            int extensionIndex = findExtensionIndex();
            if (extensionIndex == -1) {
                return -1;
            }
            this.index = extensionIndex + rootValueSetSize;
        }
        return this.index >= rootValueSetSize ? this.index - rootValueSetSize : this.index;
    }

    protected String[] __getRootIdentifierSet() {
        return null;
    }

    protected long[] __getRootValueSet() {
        return null;
    }

    /**
     * Returns -1, not 0, when there is no root set.
     */
    protected int __getRootValueSetSize() {
        long[] rootValueSet = __getRootValueSet();
        if (rootValueSet != null) {
            return rootValueSet.length;
        }
        return -1;
    }

    protected int __getUniversalTagNumber() {
        return 10;
    }

    protected String[] __getXerAdditionalIdentifierSet() {
        return null;
    }

    protected String[] __getXerIdentifierSet() {
        return null;
    }

    protected String __getXerTag() {
        return "ENUMERATED";
    }

    /**
     * __getIndex is called only so that this.index gets cached; a combined index at or past the
     * root size means the value lies outside the root.
     */
    protected boolean __isValueOutOfRoot() {
        __getIndex();
        return this.index >= __getRootValueSetSize();
    }

    protected boolean __isXerText() {
        return false;
    }

    protected boolean __isXerUseNumber() {
        return false;
    }

    protected boolean __isXerWhiteSpaceCollapse() {
        return false;
    }

    protected boolean __isXerWhiteSpaceReplace() {
        return false;
    }

    protected void __read(Asn1TypeBerReader reader, boolean verifyTag, boolean includeTagAndLength, long length) throws Asn1Exception {
        reader.__decodeEnumeratedType(this, verifyTag, includeTagAndLength, length);
    }

    protected void __read(Asn1TypeJSONerReader reader) throws Asn1Exception {
        reader.__decodeEnumeratedType(this);
    }

    protected void __read(Asn1TypePerReader reader) throws Asn1Exception {
        reader.__decodeEnumeratedType(this);
    }

    protected void __read(Asn1TypeXerReader xerReader) throws Asn1Exception {
        xerReader.__decodeEnumeratedType(this);
    }

    protected void __readValue(Asn1TypeXerReader reader, String identifier) throws Asn1Exception {
        reader.__decodeEnumeratedValue(this, identifier);
    }

    /**
     * The setter runs before this.index is assigned, so an invalid index throws and leaves the
     * cached index as it was. Extension positions are stored as root size plus newIndex; for
     * example, newIndex 1 with three roots stores 4.
     */
    protected void __setIndex(int newIndex, boolean isRootValue) throws Asn1Exception {
        if (isRootValue) {
            setRootIndex(newIndex);
            this.index = newIndex;
            return;
        }
        setExtensionIndex(newIndex);
        this.index = __getRootValueSetSize() + newIndex;
    }

    /**
     * Copies only from another enumerated value, through setValue, which clears the index and the
     * identifier; null resets the type, and other types are ignored.
     */
    protected void __setTypeValue(Asn1Type asn1Type) {
        if (asn1Type == null) {
            resetType();
        } else if (asn1Type instanceof Asn1EnumeratedType) {
            setValue(((Asn1EnumeratedType) asn1Type).longValue());
        }
    }

    /**
     * Matches the identifier against the root identifiers and then the extension identifiers,
     * setting the value from the parallel value array and the combined index. An unmatched
     * identifier throws code 25 unless the type is extensible.
     */
    protected void __setValue(String identifier, String[] rootIdentifierSet, String[] extensionIdentifierSet) throws Asn1Exception {
        for (int i = 0; i < rootIdentifierSet.length; i++) {
            if (identifier.equals(rootIdentifierSet[i])) {
                this.value = __getRootValueSet()[i];
                this.index = i;
                return;
            }
        }
        if (extensionIdentifierSet != null) {
            for (int i = 0; i < extensionIdentifierSet.length; i++) {
                if (identifier.equals(extensionIdentifierSet[i])) {
                    this.value = __getExtensionValueSet()[i];
                    this.index = i + __getRootValueSetSize();
                    return;
                }
            }
        }
        if (!isExtensible()) {
            throw new Asn1Exception(25, "invalid identifier (" + identifier + ") in type <" + getClass().getName() + ">");
        }
        // unknown identifier of an extensible type: value and index follow all known ones
        long maxRootValue = Tools.maxLong(__getRootValueSet());
        long maxExtensionValue;
        // An empty or missing extension set falls back to the root maximum, so maxLong is never
        // called on it.
        if (__getExtensionValueSet() != null && __getExtensionValueSet().length != 0) {
            maxExtensionValue = Tools.maxLong(__getExtensionValueSet());
        } else {
            maxExtensionValue = maxRootValue;
        }
        // With roots {0,1,2} and extensions {5,7} the index becomes 3 plus 2, that is 5, one past
        // the known entries, so getUnknownExtensionIndex reports 2; the value becomes one more
        // than the larger of the two maxima.
        long maxValue = maxExtensionValue > maxRootValue ? maxExtensionValue : maxRootValue;
        this.index = __getExtensionValueSet() != null ? __getExtensionValueSet().length + __getRootValueSetSize()
                : __getRootValueSetSize();
        this.value = maxValue + 1L;
        this.identifierName = identifier;
    }

    /**
     * Without tag arguments the value is written under universal tag 10 with class value 1.
     */
    protected void __write(Asn1TypeBerWriter berWriter) throws Asn1Exception {
        berWriter.__encodeEnumeratedType(this, __getUniversalTagNumber(), 1);
    }

    protected void __write(Asn1TypeBerWriter berWriter, int classTag, int classType) throws Asn1Exception {
        berWriter.__encodeEnumeratedType(this, classTag, classType);
    }

    protected void __write(Asn1TypeJSONerWriter writer) throws Asn1Exception {
        writer.__encodeEnumeratedType(this);
    }

    protected void __write(Asn1TypePerWriter writer) throws Asn1Exception {
        writer.__encodeEnumeratedType(this);
    }

    protected void __write(Asn1TypeXerWriter xerWriter) throws Asn1Exception {
        xerWriter.__encodeEnumeratedType(this);
    }

    protected String __writeValue(Asn1TypeXerWriter xerWriter) throws Asn1Exception {
        return xerWriter.__encodeEnumeratedValue(this);
    }

    /**
     * Equality depends only on the numeric value, so enumerations with the same number but
     * different identifiers or indexes are equal, even across subclasses.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Asn1EnumeratedType)) {
            return false;
        }
        return hasEqualValue((Asn1EnumeratedType) obj);
    }

    public String getIdentifier() {
        return __getIdentifier(__getRootIdentifierSet(), __getExtensionIdentifierSet());
    }

    /**
     * Unknown extensions of an extensible type print as, for example, unknownExtension --
     * value:foo / index:2 --, using the stored identifier or else the number; known values print
     * their identifier, and a value without one prints <<invalid identifier>> (n).
     */
    public String getPrintableValue() {
        StringBuilder sb;
        String end;
        if (isUnknownExtension() && isExtensible()) {
            sb = new StringBuilder();
            sb.append("unknownExtension -- value:");
            if (this.identifierName == null) {
                sb.append(this.value);
            } else {
                sb.append(this.identifierName);
            }
            sb.append(" / index:");
            sb.append(getUnknownExtensionIndex());
            end = " --";
        } else {
            String identifier = getIdentifier();
            if (identifier != null) {
                return identifier;
            }
            sb = new StringBuilder();
            sb.append("<<invalid identifier>> (");
            sb.append(this.value);
            end = ")";
        }
        sb.append(end);
        return sb.toString();
    }

    public String getTypeName() {
        return "ENUMERATED";
    }

    /**
     * Falls back to the fixed text unknownExtension when the value was set by number rather than
     * by name.
     */
    public String getUnknownExtensionIdentifier() {
        if (!isUnknownExtension()) {
            return null;
        }
        if (this.identifierName != null) {
            return this.identifierName;
        }
        return "unknownExtension";
    }

    /**
     * With no cached index, a value in neither set gets the slot right after the known extensions,
     * which is the extension count, or 0 when there is no extension set. With a cached index,
     * anything at or past root plus extension size gives the index minus the root size. Example:
     * roots {0,1,2}, extensions {5,7} and setValue(9) return 2. Every other case, including known
     * values, returns -1, and the cache is not updated here.
     */
    public int getUnknownExtensionIndex() {
        int rootLength = __getRootValueSetSize();
        if (this.index == -1) {
            if (findRootIndex() == -1 && findExtensionIndex() == -1) {
                if (__getExtensionValueSet() != null) {
                    return __getExtensionValueSet().length;
                }
                return 0;
            }
        } else if (this.index >= (__getExtensionValueSet() != null ? __getExtensionValueSet().length + rootLength : rootLength)) {
            return this.index - rootLength;
        }
        return -1;
    }

    /**
     * A value set by number returns itself; once the index has been set by position or identifier,
     * the result is the last extension entry plus one, for example 8 for extensions {5,7}, or 0
     * without extensions.
     */
    public long getUnknownExtensionValue() {
        if (!isUnknownExtension()) {
            return 0;
        }
        if (this.index == -1) {
            return this.value;
        }
        long[] extensionValues = __getExtensionValueSet();
        if (extensionValues != null && extensionValues.length != 0) {
            return 1 + extensionValues[extensionValues.length - 1];
        }
        return 0;
    }

    public boolean hasEqualValue(Asn1EnumeratedType valueSet) {
        if (valueSet == null) {
            return false;
        }
        if (this.value == valueSet.longValue()) {
            return true;
        }
        return false;
    }

    /**
     * Folds the high and low 32 bits together, consistent with equals, which also uses only the
     * value.
     */
    public int hashCode() {
        return (int) (this.value ^ (this.value >>> 32));
    }

    /**
     * The narrowing cast keeps the low 32 bits, so values outside the int range wrap; for example,
     * 4294967297 gives 1.
     */
    public int intValue() {
        return (int) this.value;
    }

    /**
     * Returns false in this class; __setValue, getPrintableValue and validate check it, so a
     * subclass returning true accepts unknown identifiers and values outside the root.
     */
    public boolean isExtensible() {
        return false;
    }

    public boolean isUnknownExtension() {
        return getUnknownExtensionIndex() != -1;
    }

    public long longValue() {
        return this.value;
    }

    /**
     * setValue(0) runs first, so the value is 0 with a cleared index whenever there is no default
     * instance.
     */
    public void resetType() {
        __resetCommons();
        setValue(0);
        if (__getDefaultInstance() != null) {
            __setTypeValue(__getDefaultInstance());
        }
    }

    /**
     * Clearing the index makes the next __getIndex recompute it from the new value.
     */
    public void setValue(long value) {
        this.value = value;
        this.index = -1;
        this.identifierName = null;
    }

    /**
     * Null is rejected with IllegalArgumentException before any lookup.
     */
    public void setValue(String identifier) throws Asn1Exception {
        if (identifier == null) {
            throw new IllegalArgumentException("identifier should not be null.");
        }
        __setValue(identifier, __getRootIdentifierSet(), __getExtensionIdentifierSet());
    }

    /**
     * Only root values pass for a non-extensible type; an extension value fails here too, because
     * only findRootIndex is consulted.
     */
    public void validate() throws Asn1ValidationException {
        if (!isExtensible() && findRootIndex() == -1) {
            throw new Asn1ValidationException(25, ((long) this.value) + " is not authorized in type <" + getClass().getName() + ">");
        }
    }
}
