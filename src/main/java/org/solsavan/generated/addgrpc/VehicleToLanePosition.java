/*
 * Describes an extensible sequence that ties a station ID and a lane ID to an optional time
 * reference, as components 0, 1 and 2. Components are built lazily by index. Each is a nested
 * subclass that reports its field name, while getReferenceTypeName keeps the imported type's name.
 * A one-bit descriptor goes with the single optional component, and equals only matches
 * VehicleToLanePosition instances.
 */
package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.dsrc.LaneID;
import org.solsavan.generated.its_container.StationID;

public class VehicleToLanePosition extends Asn1SequenceType {

    /**
     * One bit because only the time reference is optional; the size follows the count of optional
     * components, not all three.
     */
    private BitString optionalDefaultBits = new BitString(1);

    @Override
    protected void __initialize() {
        __initializeComponents(3);
        // Only index 2 is optional; stationID and laneID stay mandatory.
        __setComponentIsOptional(2);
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
        return "VehicleToLanePosition";
    }

    /**
     * An empty slot gets a new wrapper, which is stored for reuse; any index outside 0 to 2
     * returns null.
     */
    protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
        switch (componentIndex) {
            case 0: {
                Asn1Type obj = getAsn1Type(0);
                if (obj == null) {
                    obj = new _stationID();
                    __setComponentTypeInstance(0, obj);
                }
                return obj;
            }
            case 1: {
                Asn1Type obj = getAsn1Type(1);
                if (obj == null) {
                    obj = new _laneID();
                    __setComponentTypeInstance(1, obj);
                }
                return obj;
            }
            case 2: {
                Asn1Type obj = getAsn1Type(2);
                if (obj == null) {
                    obj = new _timeReference();
                    __setComponentTypeInstance(2, obj);
                }
                return obj;
            }
        }
        return null;
    }
    public static class _stationID extends StationID {
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            public String getTypeName() {
                return "stationID";
            }

    }

    public static class _laneID extends LaneID {
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            public String getTypeName() {
                return "laneID";
            }

    }

    /**
     * Wraps the TimeReference from this package, so its 0..65535 range applies to this field.
     */
    public static class _timeReference extends TimeReference {
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            public String getTypeName() {
                return "timeReference";
            }

    }

    protected BitString __getRootOptDefDescriptor() {
        return optionalDefaultBits;
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof VehicleToLanePosition)) {
            return false;
        }
        return super.equals(obj);
    }
}
