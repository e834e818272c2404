/*
 * Holds an ordered list of VehicleToLanePosition entries, declared with 1 to 5 elements and a size
 * constraint that is not extensible. Entries are created as _element_ objects by __instantiateType
 * or newElement, and setAsn1TypeList replaces the contents in one pass. The pre-encoder and
 * post-decoder are returned only while the matching ETSI_APIFactory switch is on; otherwise they
 * are null.
 */
package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class VehicleToLanePositionList extends Asn1SequenceOfType {

    /**
     * Appends the new element before returning it, so each call grows the list by one.
     */
    protected Asn1Type __instantiateType() {
        _element_ obj = new _element_();
        __addNewElementInstance(obj);
        return obj;
    }

    @Override
    public String getTypeName() {
        return "VehicleToLanePositionList";
    }
    public static class _element_ extends VehicleToLanePosition {
        /**
         * Entries carry no field name, hence null; getReferenceTypeName still gives
         * "VehicleToLanePosition".
         */
        public String getTypeName() {
            return null;
        }
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    @Override
    public long getUpperSize() {
        return 5;
    }

    @Override
    public long getLowerSize() {
        return 1;
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    protected IEncoder __getPreEncoder() {
        if (ETSI_APIFactory.isPreEncoding()) {
            return ETSI_APIFactory.newEncoder();
        }
        return null;
    }

    @Override
    protected boolean __isPostDecoding() {
        return ETSI_APIFactory.isPostDecoding();
    }

    protected IDecoder __getPostDecoder() {
        if (ETSI_APIFactory.isPostDecoding()) {
            return ETSI_APIFactory.newDecoder();
        }
        return null;
    }

    public _element_ newElement() {
        return new _element_();
    }

    public Asn1Type newAsn1Type() {
        return newElement();
    }

    /**
     * Clearing first means a null argument yields an empty list. _element_ items are added
     * directly, plain VehicleToLanePosition items are passed with a new _element_, and anything
     * else is ignored.
     */
    public void setAsn1TypeList(List elements) {
        clear();
        if (elements != null) {
            for (int i = 0; i < elements.size(); ++i) {
                Object o = elements.get(i);
                if (o instanceof _element_) {
                    __addNewElementInstance(((Asn1Type) o));
                } else if (o instanceof org.solsavan.generated.addgrpc.VehicleToLanePosition) {
                    __addNewElementInstance((Asn1Type) o, newElement());
                }
            }
        }
    }
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof VehicleToLanePositionList)) {
            return false;
        }
        return super.equals(obj);
    }
}
