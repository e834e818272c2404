/*
 * Describes an ASN.1 sequence for a signal head's location with three parts: an XY node offset, a
 * height delta and a signal group ID, held as components 0 to 2. The runtime asks
 * __instantiateTypeByIndex for each component object by index. Each nested subclass wraps an
 * imported type so that getTypeName reports the field name, while getReferenceTypeName still gives
 * the imported type's own name. The sequence is marked extensible.
 */
package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.dsrc.NodeOffsetPointXY;
import org.solsavan.generated.dsrc.SignalGroupID;
import org.solsavan.generated.its_container.DeltaAltitude;

public class SignalHeadLocation extends Asn1SequenceType {

    @Override
    protected void __initialize() {
        // This count must match __getNbRootComponents and the cases in __instantiateTypeByIndex;
        // none of the three components is marked optional.
        __initializeComponents(3);
    }

    @Override
    protected int __getNbRootComponents() {
        return 3;
    }

    @Override
    public boolean isExtensible() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "SignalHeadLocation";
    }

    /**
     * Builds components lazily: an empty slot gets a new wrapper, which is stored so the next call
     * can return it instead of creating another; any index outside 0 to 2 falls through to null.
     */
    protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
        switch (componentIndex) {
            case 0: {
                Asn1Type obj = getAsn1Type(0);
                if (obj == null) {
                    obj = new _nodeXY();
                    __setComponentTypeInstance(0, obj);
                }
                return obj;
            }
            case 1: {
                Asn1Type obj = getAsn1Type(1);
                if (obj == null) {
                    obj = new _nodeZ();
                    __setComponentTypeInstance(1, obj);
                }
                return obj;
            }
            case 2: {
                Asn1Type obj = getAsn1Type(2);
                if (obj == null) {
                    obj = new _signalGroupID();
                    __setComponentTypeInstance(2, obj);
                }
                return obj;
            }
        }
        return null;
    }
    public static class _nodeXY extends NodeOffsetPointXY {
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            public String getTypeName() {
                return "nodeXY";
            }

    }

    public static class _nodeZ extends DeltaAltitude {
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            public String getTypeName() {
                return "nodeZ";
            }

    }

    public static class _signalGroupID extends SignalGroupID {
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            public String getTypeName() {
                return "signalGroupID";
            }

    }
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * Subclass instances, such as the list's _element_, also pass this instanceof check before
     * super.equals compares them.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SignalHeadLocation)) {
            return false;
        }
        return super.equals(obj);
    }
}
