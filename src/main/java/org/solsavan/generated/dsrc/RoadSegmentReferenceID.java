/*
 * Identifies a road segment by an optional region (index 0) and a required segment id (index 1),
 * as an ASN.1 SEQUENCE. Both components are static nested subclasses that report their field
 * names. Each is built on first request by __instantiateTypeByIndex, then kept and reused.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class RoadSegmentReferenceID extends Asn1SequenceType {

    public static class _region extends RoadRegulatorID {

        public _region() {
            super();
        }

        @Override
        public String getTypeName() {
            return "region";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    /**
     * Takes the 0 to 65535 range of RoadSegmentID, reporting "id" as its type name while
     * getReferenceTypeName gives the parent's name.
     */
    public static class _id extends RoadSegmentID {

        public _id() {
            super();
        }

        @Override
        public String getTypeName() {
            return "id";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    public RoadSegmentReferenceID() {
        super();
    }

    /**
     * A single presence bit, because only the region component at index 0 is marked optional in
     * __initialize.
     */
    private BitString optionalDefaultBits = new BitString(1);

    @Override
    protected BitString __getRootOptDefDescriptor() {
        return optionalDefaultBits;
    }

    @Override
    protected void __initialize() {
        __initializeComponents(2);
        __setComponentIsOptional(0);
    }

    /**
     * Returns the cached component for index 0 or 1, creating and storing it with
     * __setComponentTypeInstance when getAsn1Type gives null. Any other index returns null.
     */
    @Override
    protected Asn1Type __instantiateTypeByIndex(int index) {
        switch(index) {
            case 0: {
                Asn1Type typeInstance = getAsn1Type(0);
                if (typeInstance == null) {
                    typeInstance = new _region();
                    __setComponentTypeInstance(0, typeInstance);
                }
                return typeInstance;
            }
            case 1: {
                Asn1Type typeInstance = getAsn1Type(1);
                if (typeInstance == null) {
                    typeInstance = new _id();
                    __setComponentTypeInstance(1, typeInstance);
                }
                return typeInstance;
            }
            default : {
                return null;
            }
        }
    }

    @Override
    protected int __getNbRootComponents() {
        return 2;
    }

    @Override
    public String getTypeName() {
        return "RoadSegmentReferenceID";
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * A null argument or a non-RoadSegmentReferenceID is rejected before super.equals compares
     * components.
     */
    @Override
    public boolean equals(Object anotherObject) {
        if (!(anotherObject instanceof RoadSegmentReferenceID)) {
            return false;
        }
        return super.equals(anotherObject);
    }
}
