/*
 * Describes one lane as an ASN.1 SEQUENCE of four components: directionalUse at index 0,
 * sharedWith at 1, laneType at 2 and an optional regional extension at 3. Component objects are
 * created lazily by __instantiateTypeByIndex and cached per index, and __initialize flags only
 * index 3 as optional, matching the one-bit presence buffer. The regional component pairs a region
 * id with an open-type value that resolves its concrete type by looking up that id in the lane
 * attributes object set.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.region.Reg_LaneAttributes_objectSet;

/**
 * <!--
 * LaneAttributes ::= SEQUENCE {
 *    directionalUse LaneDirection,
 *    sharedWith LaneSharing,
 *    laneType LaneTypeAttributes,
 *    regional SEQUENCE { regionId, regExtValue } OPTIONAL
 * }
 * -->
 */
public class LaneAttributes extends Asn1SequenceType {
    // One presence bit for the optional regional component
    private BitString rootOptDefBuffer = new BitString(1);

    /**
     * <!-- directionalUse ::=
     * LaneDirection -->
     * <p>
     */
    public class _directionalUse extends LaneDirection {
        public _directionalUse() {
            super();
        }
        public String getTypeName() {
            return("directionalUse");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /**
     * <!-- sharedWith ::=
     * LaneSharing -->
     * <p>
     */
    public class _sharedWith extends LaneSharing {
        public _sharedWith() {
            super();
        }
        public String getTypeName() {
            return("sharedWith");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /**
     * <!-- laneType ::=
     * LaneTypeAttributes -->
     * <p>
     */
    public class _laneType extends LaneTypeAttributes {
        public _laneType() {
            super();
        }
        public String getTypeName() {
            return("laneType");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /**
     * <!-- regional ::=
     * SEQUENCE { regionId, regExtValue } -->
     * <p>
     */
    public class _regional extends Asn1SequenceType {
        /**
         * The region id whose value selects the open type in resolveContent.
         */
        public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {
            public String getTypeName() { return "regionId"; }

            public String getReferenceTypeName() { return super.getTypeName(); }
        }

        public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {
            public String getTypeName() { return "regExtValue"; }

            public String getReferenceTypeName() { return super.getTypeName(); }

            // Resolves the open type from the region id of the enclosing component
            public void resolveContent() {
                // Skips resolution if a value is already attached; otherwise the first
                // integerObjects entry equal to the sibling region id supplies the type name at
                // the same index, and a null name lets the scan continue. Reading the id through
                // getRegionId also marks it as defined in the enclosing sequence.
                if (typeValue() == null) {
                    for (int i=0 ; i<Reg_LaneAttributes_objectSet.typeNames.length - 1 ; i++) {
                        if (_regional.this.getRegionId().hasEqualValue(Reg_LaneAttributes_objectSet.integerObjects[i])) {
                            String typeName = Reg_LaneAttributes_objectSet.typeNames[i];
                            if (typeName != null) {
                                resolveContent(typeName);
                                return;
                            }
                        }
                    }
                }
            }
        }

        public _regional() {
            super();
        }
        /**
         * Both components of regional are required, so no optional flags are set here.
         */
        protected void __initialize() {
            __initializeComponents(2);
        }

        /**
         * Marks the regionId component as defined and returns it.
         */
        public _regionId getRegionId() {
            // Marking first means a read-only call still counts regionId as present.
            __setComponentIsDefined(0);
            return (_regionId)__instantiateTypeByIndex(0);
        }

        protected int __getNbRootComponents() { return 2; }
        /**
         * Creates the region id (0) or the extension value (1) on first request and returns the
         * cached instance after that; other indices give null.
         */
        protected Asn1Type __instantiateTypeByIndex(int index) {
            switch (index) {
                case 0:
                    Asn1Type value_regionId = getAsn1Type(0);
                    if (value_regionId == null) {
                        value_regionId = new _regionId();
                        __setComponentTypeInstance(0, value_regionId);
                    }
                    return(value_regionId);
                case 1:
                    Asn1Type value_regExtValue = getAsn1Type(1);
                    if (value_regExtValue == null) {
                        value_regExtValue = new _regExtValue();
                        __setComponentTypeInstance(1, value_regExtValue);
                    }
                    return(value_regExtValue);
            }
            return(null);
        }

        public String getReferenceTypeName() { return super.getTypeName(); }

        public String getTypeName() {
            return("regional");
        }
    }

    /* LaneAttributes Constructors */
    public LaneAttributes() {
        super();
    }

    /**
     * Marks the sharedWith component as defined and returns it.
     */
    public _sharedWith getSharedWith() {
        // Marks index 1 defined before fetching it, the same pattern as the other typed getters.
        __setComponentIsDefined(1);
        return (_sharedWith)__instantiateTypeByIndex(1);
    }

    public boolean equals(Object o) {
        // Only another LaneAttributes may compare equal; the component comparison is left to the
        // base type.
        if (!(o instanceof LaneAttributes)) return(false);
        return super.equals(o);
    }

    public String getReferenceTypeName() { return super.getTypeName(); }
    /**
     * Four root components; keep this in step with __initializeComponents(4) and the switch cases
     * 0 to 3.
     */
    protected int __getNbRootComponents() { return 4; }
    /**
     * Each case builds its wrapper once, stores it with __setComponentTypeInstance, and returns
     * the stored instance on later calls; indices beyond 3 yield null.
     */
    protected Asn1Type __instantiateTypeByIndex(int index) {
        switch (index) {
            case 0:
                Asn1Type value_directionalUse = getAsn1Type(0);
                if (value_directionalUse == null) {
                    value_directionalUse = new _directionalUse();
                    __setComponentTypeInstance(0, value_directionalUse);
                }
                return(value_directionalUse);
            case 1:
                Asn1Type value_sharedWith = getAsn1Type(1);
                if (value_sharedWith == null) {
                    value_sharedWith = new _sharedWith();
                    __setComponentTypeInstance(1, value_sharedWith);
                }
                return(value_sharedWith);
            case 3:
                Asn1Type value_regional = getAsn1Type(3);
                if (value_regional == null) {
                    value_regional = new _regional();
                    __setComponentTypeInstance(3, value_regional);
                }
                return(value_regional);
            case 2:
                Asn1Type value_laneType = getAsn1Type(2);
                if (value_laneType == null) {
                    value_laneType = new _laneType();
                    __setComponentTypeInstance(2, value_laneType);
                }
                return(value_laneType);
        }
        return(null);
    }
    protected void __initialize() {
        // Only regional at index 3 is optional, which is why rootOptDefBuffer holds a single bit.
        __initializeComponents(4);
        __setComponentIsOptional(3);
    }
    public String getTypeName() {
        return("LaneAttributes");
    }
    /**
     * Returns the single presence-bit buffer used for the optional regional component.
     */
    protected BitString __getRootOptDefDescriptor() { return rootOptDefBuffer; }
}
