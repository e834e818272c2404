/*
 * Holds a list of TcPart entries: one to sixteen in the root size range, with an extensible size
 * constraint. Entries are wrapped in _element_, a TcPart subclass, whether they are appended
 * through __instantiateType or supplied to setAsn1TypeList. As with the lists inside TcPart, an
 * extra decoder or encoder comes from ETSI_APIFactory only while the matching flag is on.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

/**
 * TextContainer ::= SEQUENCE (SIZE(1..16,...)) OF TcPart
 */
@SuppressWarnings({"unchecked"})
public class TextContainer extends Asn1SequenceOfType {
    @Override
    protected IDecoder __getPostDecoder() {
        if (ETSI_APIFactory.isPostDecoding()) {
            return ETSI_APIFactory.newDecoder();
        }
        return null;
    }

    @Override
    protected IEncoder __getPreEncoder() {
        if (ETSI_APIFactory.isPreEncoding()) {
            return ETSI_APIFactory.newEncoder();
        }
        return null;
    }

    // Each call appends one new TcPart element and returns it.
    @Override
    protected Asn1Type __instantiateType() {
        _element_ textContainer = new _element_();
        __addNewElementInstance(textContainer);
        return textContainer;
    }

    @Override
    protected boolean __isPostDecoding() {
        return ETSI_APIFactory.isPostDecoding();
    }

    public _element_ newElement() {
        return new _element_();
    }

    // Passes any TcPart subclass instance that is also a TextContainer; anything else is rejected
    // before the base comparison.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TextContainer)) {
            return false;
        }
        return super.equals(object);
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    @Override
    public Asn1Type newAsn1Type() {
        return newElement();
    }

    // Clears first, so null leaves the container empty. _element_ entries are kept as they are,
    // other TcPart values are added with a fresh element, and anything else is skipped. The
    // _element_ test comes first because _element_ is itself a TcPart.
    @Override
    public void setAsn1TypeList(List asn1TypeList) {
        clear();
        if (asn1TypeList != null) {
            for (int k = 0; k < asn1TypeList.size(); k++) {
                Object obj = asn1TypeList.get(k);
                if (obj instanceof _element_) {
                    __addNewElementInstance((Asn1Type) obj);
                } else if (obj instanceof TcPart) {
                    __addNewElementInstance((Asn1Type) obj, newElement());
                }
            }
        }
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return true;
    }

    @Override
    public long getLowerSize() {
        return 1;
    }

    @Override
    public String getTypeName() {
        return "TextContainer";
    }

    // At most sixteen parts in the root range, with getLowerSize requiring at least one.
    @Override
    public long getUpperSize() {
        return 16;
    }

    /**
     * SEQUENCE OF component.
     */
    public static class _element_ extends TcPart {
        /**
         * Resolves to TcPart.getTypeName, so each entry reports "TcPart".
         */
        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        public String getTypeName() {
            return null;
        }
    }
}
