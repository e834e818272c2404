/*
 * Holds one to thirty-two road segments as an ASN.1 SEQUENCE OF. Each element is a static
 * RoadSegment subclass with no field name of its own. __instantiateType creates an element and
 * registers it in the list, while createElement and newAsn1Type only create one. setAsn1TypeList
 * rebuilds the list from a plain Java list.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class RoadSegmentList extends Asn1SequenceOfType {

    /**
     * Declared static, unlike the inner wrappers in RoadSegment, so an element can be built
     * without an enclosing list.
     */
    public static class _element_ extends RoadSegment {

        public _element_() {
            super();
        }

        @Override
        public String getTypeName() {
            return null;
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    public RoadSegmentList() {
        super();
    }

    /**
     * Hands out a new decoder only while ETSI_APIFactory's post-decoding flag is set;
     * __getPreEncoder does the same for encoding.
     */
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

    @Override
    protected Asn1Type __instantiateType() {
        _element_ newType = createElement();
        __addNewElementInstance(newType);
        return newType;
    }

    @Override
    protected boolean __isPostDecoding() {
        return ETSI_APIFactory.isPostDecoding();
    }

    @Override
    public String getTypeName() {
        return "RoadSegmentList";
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    @Override
    public long getLowerSize() {
        return 1;
    }

    /**
     * Together with getLowerSize, this allows 1 to 32 segments, with no PER extension beyond that
     * range.
     */
    @Override
    public long getUpperSize() {
        return 32;
    }

    @Override
    public boolean equals(Object anotherObject) {
        if (!(anotherObject instanceof RoadSegmentList)) {
            return false;
        }
        return super.equals(anotherObject);
    }

    /**
     * Clears the list first, so a null argument leaves it empty. The _element_ test must come
     * before the RoadSegment test because every _element_ is also a RoadSegment. A plain
     * RoadSegment is passed to __addNewElementInstance together with a fresh element from
     * createElement, and values of any other type are dropped.
     */
    @Override
    public void setAsn1TypeList(List values) {
        clear();
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                Object value = values.get(i);
                if (value instanceof _element_) {
                    __addNewElementInstance((Asn1Type) value);
                }
                else if (value instanceof RoadSegment) {
                    __addNewElementInstance((Asn1Type) value, createElement());
                }
            }
        }
    }

    @Override
    public Asn1Type newAsn1Type() {
        return createElement();
    }

    public _element_ createElement() {
        return new _element_();
    }
}
