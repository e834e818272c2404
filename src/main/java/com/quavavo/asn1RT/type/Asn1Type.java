/*
 * Root of every ASN.1 value type. It pairs abstract read and write methods for BER, JSON, PER and
 * XER, which subclasses forward to the given reader or writer, with many encoding hooks whose
 * defaults here are null, -1 or false. Subclasses override only the hooks they need. The
 * __getMatchingInstance overloads let a decoder pick this instance by BER tag, by type name or by
 * XER tag and namespace. toString combines getTypeName and getPrintableValue.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.interfaces.IAsn1Type;
import com.quavavo.asn1RT.util.ByteArray;
import com.quavavo.asn1RT.util.PiOrComment;

import java.io.Serializable;
import java.util.List;

/**
 * This is base implementation class for ASN.1 types.
 */
abstract public class Asn1Type implements IAsn1Type, Serializable, Cloneable {
    /**
     * Set through __setEnclosingType and read by getEnclosingAsn1Type. It stays null for a value
     * that has no enclosing type.
     */
    protected Asn1Type __enclosingType = null;

    protected Asn1Type() {
        __resetCommons();

    }

    protected boolean __containsXerAnyAttributesComponent() {
        return false;
    }

    protected boolean __containsXerAnyElementComponent() {
        return false;
    }

    protected Asn1Type __getDefaultInstance() {
        return null;
    }

    /**
     * Matches only the type's universal tag with tag class 1. For example, a SEQUENCE asked for
     * tag 16 in class 1 returns itself, and any other pair gives null.
     */
    protected Asn1Type __getMatchingInstance(final int tagNumber, final int tagClass) {
        if ((tagNumber == this.__getUniversalTagNumber())
                && (tagClass == 1)) {
            return this;
        }
        return null;
    }

    protected Asn1Type __getMatchingInstance(final String xtlTypeName) {
        if ((xtlTypeName != null) && (xtlTypeName.equals(
                this.getTypeName()))) {
            return this;
        }
        return null;
    }

    protected Asn1Type __getMatchingInstance(final String xerTag, final String namespaceUri) {
        // xerTag must not be null, since equals is called on it. A null or empty namespace matches
        // any namespace, while a non-empty one must equal __getXerNamespaceUri, which is null here
        // and so never matches.
        if (xerTag.equals(__getXerTag())) {
            if ((namespaceUri == null) || (namespaceUri.length() <= 0)) return this;
            else if (namespaceUri.equals(__getXerNamespaceUri())) return this;
        }
        return null;
    }

    protected int __getPerCountBeforeTerminated(int countDelta) {
        return -1;
    }

    protected int __getPerCountBeforeTerminated(Asn1Type subject, int countDelta) {
        // A null subject gives -1, the same value as the default one-argument hook.
        return subject == null ? -1 : subject.__getPerCountBeforeTerminated(countDelta);
    }

    protected int __getPerCountDelta() {
        return 0;
    }

    protected int __getPerLength() {
        return -1;
    }

    protected int __getPerLengthSize() {
        return -1;
    }

    protected int __getTagClass() {
        return -1;
    }

    protected int __getTagNumber() {
        return -1;
    }

    /**
     * -1 means no universal tag. With this default, the tag-based __getMatchingInstance can never
     * match.
     */
    protected int __getUniversalTagNumber() {
        return -1;
    }

    protected Asn1Type __getXerAnyElementComponent() {
        return null;
    }

    protected String __getXerControlNamespacePrefix() {
        return "asn1";
    }

    protected String __getXerControlNamespaceUri() {
        return "urn:oid:2.1.5.2.0.1";
    }

    protected String __getXerNamespacePrefix() {
        return null;
    }

    protected String __getXerNamespaceUri() {
        return null;
    }

    protected String __getXerTag() {
        // By default the XER element name is the type name. Subclasses such as SEQUENCE OF
        // override it where the name has spaces or hyphens.
        return getTypeName();
    }

    protected boolean __hasDefaultInstance() {
        return false;
    }

    protected boolean __hasMatchingComponent(final String xerTag, final String namespaceUri) {
        return false;
    }

    protected boolean __isPerAlignRightToOctet() {
        return false;
    }

    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    protected boolean __isPerCountBits() {
        return false;
    }

    protected boolean __isPerCountOctets() {
        return false;
    }

    protected boolean __isPerLengthIn() {
        return false;
    }

    protected boolean __isPerTerminatedByCarrier() {
        return false;
    }

    protected boolean __isPerTerminatedByEndOf() {
        return false;
    }

    protected boolean __isXerAnyAttributes() {
        return false;
    }

    protected boolean __isXerAnyElement() {
        return false;
    }

    protected boolean __isXerAttribute() {
        return false;
    }

    protected boolean __isXerDefaultForEmpty() {
        return false;
    }

    protected boolean __isXerEmbedValues() {
        return false;
    }

    protected boolean __isXerList() {
        return false;
    }

    protected boolean __isXerUntagged() {
        return false;
    }

    protected boolean __isXerUseQName() {
        return false;
    }

    /**
     * Each subclass routes these methods into the matching reader or writer method, so a new
     * encoding needs an abstract pair here and an override in every concrete type.
     */
    protected abstract void __read(Asn1TypeBerReader reader, boolean isImplicitTagged,
                                   boolean internalIsConstructed,
                                   long length) throws Asn1Exception;

    protected abstract void __read(Asn1TypeJSONerReader reader) throws Asn1Exception;

    protected abstract void __read(Asn1TypePerReader reader) throws Asn1Exception;

    protected abstract void __read(Asn1TypeXerReader reader) throws Asn1Exception;

    protected abstract void __readValue(Asn1TypeXerReader reader, String value) throws Asn1Exception;

    protected void __resetCommons() {
    }

    protected void __setEnclosingType(Asn1Type asn1Type) {
        __enclosingType = asn1Type;
    }

    protected abstract void __setTypeValue(Asn1Type asn1Type);

    protected abstract void __write(Asn1TypeBerWriter writer) throws Asn1Exception;

    protected abstract void __write(Asn1TypeBerWriter writer, int tagNumber, int tagClass) throws Asn1Exception;

    protected abstract void __write(Asn1TypeJSONerWriter asn1TypeJSONerWriter) throws Asn1Exception;

    protected abstract void __write(Asn1TypePerWriter writer) throws Asn1Exception;

    protected abstract void __write(Asn1TypeXerWriter writer) throws Asn1Exception;

    protected abstract String __writeValue(Asn1TypeXerWriter writer) throws Asn1Exception;

    public void addPiOrComment(final PiOrComment pair) {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so a clone shares the same __enclosingType
        // reference.
        return super.clone();
    }

    public Asn1Type getEnclosingAsn1Type() {
        return this.__enclosingType;
    }

    public List<PiOrComment> getPiOrCommentList() {
        return null;
    }

    public String getPrintableValue() {
        return null;
    }

    public String getPrintableValue(String indentString, String newLineString) {
        // The default ignores indent and newline and returns the flat value. Types with nested
        // layout override this method.
        return getPrintableValue();
    }

    public String getReferenceTypeName() {
        return null;
    }

    public String[] getSmartValue() {
        return null;
    }

    public String getTypeName() {
        return null;
    }

    public boolean isIndefiniteLengthForm() {
        // This default always reports false, and setIndefiniteLengthForm below does nothing, so
        // the flag only holds in subclasses that override both.
        return false;
    }

    /**
     * Reset this object to the initial state of the type.
     * Calls __resetCommons.
     */
    public void resetType() {
        // Subclasses such as Asn1StringType override this to clear their own value as well, then
        // apply a default instance.
        __resetCommons();
    }

    public void resolveContent() {
    }

    public void setIndefiniteLengthForm(final boolean isIndefiniteLengthForm) {
    }

    @Override
    public String toString() {
        // For a TeletexString holding abc, this gives value TeletexString ::= "abc". A type that
        // keeps the null defaults prints null for both parts.
        return "value " + getTypeName() + " ::= " + getPrintableValue("", ByteArray.NL);
    }

    public void validate() throws Asn1ValidationException {

    }
}
