/*
 * Models a text entry as an ASN.1 sequence of an optional layout component id, a 10-bit language
 * field and a UTF-8 string. Components are built on demand by __instantiateTypeByIndex, which
 * reuses an instance once it is stored. The public getters mark a component as defined before
 * fetching it, so reading through them also flags that component as present. hasTrain and getTrain
 * return the language bits as bytes and the text content as a String by way of those getters.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1BitStringType;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.type.Asn1UTF8StringType;
import com.quavavo.asn1RT.util.BitString;

/**
 * Text ::= SEQUENCE {
 * layoutComponentId                INTEGER (1..4,...) OPTIONAL,
 * language                         BIT STRING (SIZE(10)),
 * textContent                      UTF8String
 * }
 */
@SuppressWarnings({"unchecked"})
public class Text extends Asn1SequenceType {
    // One bit for the single optional component, layoutComponentId at index 0.
    private BitString rootOptDefDescriptor = new BitString(1);

    @Override
    protected BitString __getRootOptDefDescriptor() {
        return rootOptDefDescriptor;
    }

    // Three components; only index 0 is optional, so language and textContent are required.
    @Override
    protected void __initialize() {
        __initializeComponents(3);
        __setComponentIsOptional(0); // layoutComponentId
    }

    // Same pattern as TcPart: return a stored instance if getAsn1Type has one, else create, store
    // and return it. Indices other than 0 to 2 give null.
    @Override
    protected Asn1Type __instantiateTypeByIndex(int index) {
        switch (index) {
            case 0:
                Asn1Type layoutComponentId = getAsn1Type(0);
                if (layoutComponentId == null) {
                    layoutComponentId = new _layoutComponentId();
                    __setComponentTypeInstance(0, layoutComponentId);
                }
                return layoutComponentId;
            case 1:
                Asn1Type language = getAsn1Type(1);
                if (language == null) {
                    language = new _language();
                    __setComponentTypeInstance(1, language);
                }
                return language;
            case 2:
                Asn1Type textContent = getAsn1Type(2);
                if (textContent == null) {
                    textContent = new _textContent();
                    __setComponentTypeInstance(2, textContent);
                }
                return textContent;
        }
        return null;
    }

    // Goes through getLanguageComponent, so even this read marks language as defined and creates
    // it if it is absent.
    public byte[] hasTrain(){
        return getLanguageComponent().byteArrayValue();
    }
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Text)) {
            return false;
        }
        return super.equals(object);
    }

    // Also marks textContent as defined through getTextContentComponent before reading its string.
    public String getTrain(){
        return getTextContentComponent().stringValue();
    }
    // Marks index 1 as defined first, then fetches or creates the _language instance.
    public _language getLanguageComponent() {
        __setComponentIsDefined(1);
        return (_language) __instantiateTypeByIndex(1);
    }
    
    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    // Marks index 2 as defined, then fetches or creates the _textContent instance.
    public _textContent getTextContentComponent() {
        __setComponentIsDefined(2);
        return (_textContent) __instantiateTypeByIndex(2);
    }



    // Three, matching the slots declared in __initialize and the cases 0 to 2.
    @Override
    protected int __getNbRootComponents() {
        return 3;
    }

    /**
     * SEQUENCE component.
     */
    public static class _language extends Asn1BitStringType {
        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * With lower and upper size both 10 and no extension, language is always exactly 10 bits.
         */
        @Override
        protected boolean __isPerConstraintExtensible() {
            return false;
        }

        @Override
        public long getLowerSize() {
            return 10;
        }

        @Override
        public String getTypeName() {
            return "language";
        }

        @Override
        public long getUpperSize() {
            return 10;
        }
    }

    /**
     * SEQUENCE component.
     */
    public static class _layoutComponentId extends Asn1IntegerType {
        /**
         * Root range is 1 to 4, as for TcPart's layoutId: 3 passes, while 0 and 5 fail.
         */
        @Override
        protected boolean __isInRootValueSet() {
            long value = longValue();
            return 1 <= value && value <= 4;
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * True, matching the ,... in INTEGER (1..4,...).
         */
        @Override
        protected boolean __isPerConstraintExtensible() {
            return true;
        }

        @Override
        public long getLowerBound() {
            return 1;
        }

        @Override
        public String getTypeName() {
            return "layoutComponentId";
        }

        @Override
        public long getUpperBound() {
            return 4;
        }

        @Override
        public boolean isLowerBoundDefined() {
            return true;
        }

        @Override
        public boolean isUpperBoundDefined() {
            return true;
        }
    }

    /**
     * SEQUENCE component.
     */
    public static class _textContent extends Asn1UTF8StringType {
        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        public String getTypeName() {
            return "textContent";
        }
    }

    @Override
    public String getTypeName() {
        return "Text";
    }

}
