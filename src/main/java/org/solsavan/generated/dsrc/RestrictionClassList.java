/*
 * Holds a list of 1 to 254 RestrictionClassAssignment entries stored as _element_ instances. The
 * pre-encoding and post-decoding hooks depend on flags in ETSI_APIFactory, which are read again on
 * every call.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class RestrictionClassList extends Asn1SequenceOfType {


    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public long getLowerSize() {
        return 1;
    }

    public long getUpperSize() {
        return 254;
    }

    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    /**
     * Each call appends a new element to the list and returns it. createElement, by contrast, only
     * builds an element without adding it.
     */
    protected Asn1Type __instantiateType() {
        _element_ element = new _element_();
        __addNewElementInstance(element);
        return element;
    }

    public String getTypeName() {
        return "RestrictionClassList";
    }

    protected boolean __isPostDecoding() {
        return ETSI_APIFactory.isPostDecoding();
    }

    /**
     * Asks the factory for a new decoder only while post-decoding is enabled and returns null
     * otherwise. The pre-encoder below follows the same rule with the pre-encoding flag.
     */
    protected IDecoder __getPostDecoder() {
        return ETSI_APIFactory.isPostDecoding() ? ETSI_APIFactory.newDecoder() : null;
    }

    protected IEncoder __getPreEncoder() {
        return ETSI_APIFactory.isPreEncoding() ? ETSI_APIFactory.newEncoder() : null;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RestrictionClassList)) {
            return false;
        } else {
            return super.equals(obj);
        }
    }

    public _element_ createElement() {
        return new _element_();
    }

    public Asn1Type newAsn1Type() {
        return createElement();
    }

    /**
     * Replaces the contents: the list is cleared first, so a null argument leaves it empty.
     * _element_ is tested before RestrictionClassAssignment because every _element_ is also a
     * RestrictionClassAssignment. A plain assignment goes to the two-argument
     * __addNewElementInstance together with a fresh _element_. Objects of any other type are
     * skipped.
     */
    public void setAsn1TypeList(List pObjectList) {
        clear();
        if (pObjectList != null) {
            for (int i = 0; i < pObjectList.size(); i++) {
                Object object = pObjectList.get(i);
                if (object instanceof _element_) {
                    _element_ element = (_element_) object;
                    __addNewElementInstance(element);
                } else if (object instanceof RestrictionClassAssignment) {
                    RestrictionClassAssignment element = (RestrictionClassAssignment) object;
                    _element_ seqOfElement = createElement();
                    __addNewElementInstance(element, seqOfElement);
                }
            }
        }
    }

    public static class _element_ extends RestrictionClassAssignment {

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * List entries have no field name, so this returns null, while getReferenceTypeName
         * reports RestrictionClassAssignment.
         */
        public String getTypeName() {
            return null;
        }
    }
}
