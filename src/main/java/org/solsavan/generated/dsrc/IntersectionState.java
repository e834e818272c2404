/*
 * Models one intersection's signal state as an ASN.1 SEQUENCE of ten root components, indexed 0 to
 * 9 in the order name, id, revision, status, moy, timeStamp, enabledLanes, states,
 * maneuverAssistList, regional. Each component has a nested subclass that only renames its base
 * type, and __instantiateTypeByIndex lazily creates and caches one instance per index. The typed
 * getters first mark a component as defined and then fetch it through that method, so reading an
 * optional component also makes it present. __initialize flags the six optional indices, whose
 * presence bits live in rootOptDefBuffer, and each regional list element resolves its open-type
 * value from its own region id.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.region.Reg_IntersectionState_objectSet;

/**
 * <!--
 * IntersectionState ::= SEQUENCE {
 *    name DescriptiveName OPTIONAL,
 *    id IntersectionReferenceID,
 *    revision MsgCount,
 *    status IntersectionStatusObject,
 *    moy MinuteOfTheYear OPTIONAL,
 *    timeStamp DSecond OPTIONAL,
 *    enabledLanes EnabledLaneList OPTIONAL,
 *    states MovementList,
 *    maneuverAssistList ManeuverAssistList OPTIONAL,
 *    regional SEQUENCE (SIZE(1..4)) OF SEQUENCE { regionId, regExtValue } OPTIONAL,
 *    ...
 * }
 * -->
 */
public class IntersectionState extends Asn1SequenceType {
    // One presence bit per optional component
    private BitString rootOptDefBuffer = new BitString(6);

    /**
     * <!-- regional ::=
     * SEQUENCE (SIZE(1..4)) OF SEQUENCE { regionId, regExtValue } -->
     * <p>
     */
    public class _regional extends Asn1SequenceOfType {
        /**
         * Hands the runtime a fresh encoder from the factory only while the factory reports
         * pre-encoding mode; otherwise it returns null.
         */
        protected IEncoder __getPreEncoder() {
            return ((ETSI_APIFactory.isPreEncoding())? ETSI_APIFactory.newEncoder(): null);
        }

        /**
         * Same pattern for decoding: a new decoder only while the factory is in post-decoding
         * mode, else null.
         */
        protected IDecoder __getPostDecoder() {
            return ((ETSI_APIFactory.isPostDecoding())? ETSI_APIFactory.newDecoder(): null);
        }

        /**
         * Returns true if this SEQUENCE OF is currently post decoded, otherwise false
         */
        protected boolean __isPostDecoding() { return ETSI_APIFactory.isPostDecoding(); }

        /**
         * The SIZE(1..4) constraint has no extension marker, so PER treats these bounds as fixed.
         */
        protected boolean __isPerConstraintExtensible() { return false; }

        /**
         * The list must hold at least one and at most four elements.
         */
        public long getLowerSize() { return 1; }
        public long getUpperSize() { return 4; }

        /**
         * One list entry: a two-component sequence where index 0 is the region id and index 1 is
         * the open-type value that id selects.
         */
        public class _element_ extends Asn1SequenceType {
            /**
             * getTypeName gives the field name, while getReferenceTypeName exposes the name
             * reported by the base class.
             */
            public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {
                public String getTypeName() { return "regionId"; }

                public String getReferenceTypeName() { return super.getTypeName(); }
            }

            public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {
                public String getTypeName() { return "regExtValue"; }

                public String getReferenceTypeName() { return super.getTypeName(); }

                // Resolves the open type from the region id of the enclosing element
                public void resolveContent() {
                    // Resolution runs only if no typed value is attached yet. It walks the object
                    // set's parallel arrays, and the first integerObjects entry equal to this
                    // element's region id picks the type name at the same index; a null name there
                    // lets the scan move on, and no match leaves the value unresolved. Reading the
                    // id through getRegionId also marks it as defined in the element.
                    if (typeValue() == null) {
                        for (int i=0 ; i<Reg_IntersectionState_objectSet.typeNames.length - 1 ; i++) {
                            if (_element_.this.getRegionId().hasEqualValue(Reg_IntersectionState_objectSet.integerObjects[i])) {
                                String typeName = Reg_IntersectionState_objectSet.typeNames[i];
                                if (typeName != null) {
                                    resolveContent(typeName);
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            public _element_() {
                super();
            }
            /**
             * Allocates slots for the two components; neither is flagged optional, so both are
             * required.
             */
            protected void __initialize() {
                __initializeComponents(2);
            }

            /**
             * Marks the regionId component as defined and returns it.
             */
            public _regionId getRegionId() {
                // Marking first means even a read-only call makes regionId count as present.
                __setComponentIsDefined(0);
                return (_regionId)__instantiateTypeByIndex(0);
            }

            public String getReferenceTypeName() { return super.getTypeName(); }
            /**
             * Builds each component on first request and caches it in its slot, so later calls
             * return the same object; any index other than 0 or 1 yields null.
             */
            protected Asn1Type __instantiateTypeByIndex(int index) {
                switch (index) {
                    case 1:
                        Asn1Type value_regExtValue = getAsn1Type(1);
                        if (value_regExtValue == null) {
                            value_regExtValue = new _regExtValue();
                            __setComponentTypeInstance(1, value_regExtValue);
                        }
                        return(value_regExtValue);
                    case 0:
                        Asn1Type value_regionId = getAsn1Type(0);
                        if (value_regionId == null) {
                            value_regionId = new _regionId();
                            __setComponentTypeInstance(0, value_regionId);
                        }
                        return(value_regionId);
                }
                return(null);
            }
            /**
             * Must stay in step with the two slots allocated in __initialize.
             */
            protected int __getNbRootComponents() { return 2; }
            public String getTypeName() {
                // List elements carry no field name of their own, so null is returned.
                return(null);
            }
        }

        public _regional() {
            super();
        }

        /**
         * Instantiates a element object
         */
        public _element_ newElement() {
            // Only constructs the element; __instantiateType is the path shown that also appends
            // it to the list.
            return new _element_();
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
        /**
         * Used when the list needs a new entry: builds an element, appends it, and returns it so
         * the caller can fill it in.
         */
        protected Asn1Type __instantiateType() {
            _element_ element = newElement();
            __addNewElementInstance(element);
            return(element);
        }
        /**
         * Unlike __instantiateType, this returns a new element without appending it.
         */
        public Asn1Type newAsn1Type() { return newElement(); }
        public String getTypeName() {
            return("regional");
        }
        public void setAsn1TypeList(List asn1TypeList) {
            // Replaces the whole content: the list is cleared first, a null argument leaves it
            // empty, and entries that are not _element_ instances are skipped without error, so a
            // list of three items with one foreign object yields two elements.
            this.clear();
            if (asn1TypeList != null) {
                for (int i = 0 ; i < asn1TypeList.size() ; i++) {
                    Object element = asn1TypeList.get(i);
                    if (element instanceof _element_)
                        __addNewElementInstance((Asn1Type)element);
                }
            }
        }
    }

    /**
     * <!-- maneuverAssistList ::=
     * ManeuverAssistList -->
     * <p>
     */
    public class _maneuverAssistList extends ManeuverAssistList {
        public _maneuverAssistList() {
            super();
        }
        /**
         * Reports the field name maneuverAssistList while getReferenceTypeName still returns the
         * base type's name; the other component wrappers in this class follow the same pattern.
         */
        public String getTypeName() {
            return("maneuverAssistList");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /**
     * <!-- states ::=
     * MovementList -->
     * <p>
     */
    public class _states extends MovementList {
        public _states() {
            super();
        }
        public String getTypeName() {
            return("states");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /**
     * <!-- enabledLanes ::=
     * EnabledLaneList -->
     * <p>
     */
    public class _enabledLanes extends EnabledLaneList {
        public _enabledLanes() {
            super();
        }
        public String getTypeName() {
            return("enabledLanes");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /**
     * <!-- timeStamp ::=
     * DSecond -->
     * <p>
     */
    public class _timeStamp extends DSecond {
        public _timeStamp() {
            super();
        }
        public String getTypeName() {
            return("timeStamp");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /**
     * Goes through getTimeStamp, which marks the optional timeStamp as defined; check hasTimeStamp
     * beforehand to avoid turning an absent component into a present one.
     */
    public long getTimeStampValue() { return getTimeStamp().longValue(); }

    /**
     * <!-- moy ::=
     * MinuteOfTheYear -->
     * <p>
     */
    public class _moy extends MinuteOfTheYear {
        public _moy() {
            super();
        }

        public String getTypeName() {
            return("moy");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /**
     * <!-- status ::=
     * IntersectionStatusObject -->
     * <p>
     */
    public class _status extends IntersectionStatusObject {
        public _status() {
            super();
        }
        public String getTypeName() {
            return("status");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /**
     * <!-- revision ::=
     * MsgCount -->
     * <p>
     */
    public class _revision extends MsgCount {
        public _revision() {
            super();
        }
        public String getTypeName() {
            return("revision");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /**
     * Revision is a required component, so marking it defined through getRevision does not change
     * which optional bits are set.
     */
    public long getRevisionValue() { return getRevision().longValue(); }

    /**
     * <!-- id ::=
     * IntersectionReferenceID -->
     * <p>
     */
    public class _id extends IntersectionReferenceID {
        public _id() {
            super();
        }

        public String getTypeName() {
            return("id");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /**
     * <!-- name ::=
     * DescriptiveName -->
     * <p>
     */
    public class _name extends DescriptiveName {
        public _name() {
            super();
        }
        public String getTypeName() {
            return("name");
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }

    /* IntersectionState Constructors */
    public IntersectionState() {
        super();
    }

    /**
     * Returns true if component 'moy' is defined
     */
    public boolean hasMoy() { return __isComponentDefined(4); }

    /**
     * Like getTimeStampValue, this goes through getMoy and so sets the presence flag at index 4.
     */
    public long getMoyValue() { return getMoy().longValue(); }

    /**
     * Returns true if component 'timeStamp' is defined
     */
    public boolean hasTimeStamp() { return __isComponentDefined(5); }

    /**
     * Marks the id component as defined and returns it.
     */
    public _id getId() {
        __setComponentIsDefined(1);
        return (_id)__instantiateTypeByIndex(1);
    }

    /**
     * Marks the revision component as defined and returns it.
     */
    public _revision getRevision() {
        __setComponentIsDefined(2);
        return (_revision)__instantiateTypeByIndex(2);
    }

    /**
     * Marks the moy component as defined and returns it.
     */
    public _moy getMoy() {
        // Getters for optional components switch them on: after getMoy returns, hasMoy reports
        // true.
        __setComponentIsDefined(4);
        return (_moy)__instantiateTypeByIndex(4);
    }

    /**
     * Marks the timeStamp component as defined and returns it.
     */
    public _timeStamp getTimeStamp() {
        __setComponentIsDefined(5);
        return (_timeStamp)__instantiateTypeByIndex(5);
    }

    /**
     * Marks the states component as defined and returns it.
     */
    public _states getStates() {
        // states is the required MovementList at index 7, between the optional enabledLanes and
        // maneuverAssistList.
        __setComponentIsDefined(7);
        return (_states)__instantiateTypeByIndex(7);
    }

    public boolean equals(Object o) {
        // Rejects objects of any other class before the component-wise comparison in the base
        // type.
        if (!(o instanceof IntersectionState)) return(false);
        return super.equals(o);
    }

    /**
     * Returns true, matching the extension marker after regional in the sequence definition.
     */
    public boolean isExtensible() { return true; }

    /**
     * Ten root components, indices 0 to 9; this must match __initializeComponents and the switch
     * cases below.
     */
    protected int __getNbRootComponents() { return 10; }
    /**
     * Case order does not matter: each case creates its component wrapper on first access, stores
     * it with __setComponentTypeInstance, and returns that stored instance thereafter. An index
     * outside 0 to 9 returns null.
     */
    protected Asn1Type __instantiateTypeByIndex(int index) {
        switch (index) {
            case 4:
                Asn1Type value_moy = getAsn1Type(4);
                if (value_moy == null) {
                    value_moy = new _moy();
                    __setComponentTypeInstance(4, value_moy);
                }
                return(value_moy);
            case 9:
                Asn1Type value_regional = getAsn1Type(9);
                if (value_regional == null) {
                    value_regional = new _regional();
                    __setComponentTypeInstance(9, value_regional);
                }
                return(value_regional);
            case 1:
                Asn1Type value_id = getAsn1Type(1);
                if (value_id == null) {
                    value_id = new _id();
                    __setComponentTypeInstance(1, value_id);
                }
                return(value_id);
            case 5:
                Asn1Type value_timeStamp = getAsn1Type(5);
                if (value_timeStamp == null) {
                    value_timeStamp = new _timeStamp();
                    __setComponentTypeInstance(5, value_timeStamp);
                }
                return(value_timeStamp);
            case 6:
                Asn1Type value_enabledLanes = getAsn1Type(6);
                if (value_enabledLanes == null) {
                    value_enabledLanes = new _enabledLanes();
                    __setComponentTypeInstance(6, value_enabledLanes);
                }
                return(value_enabledLanes);
            case 0:
                Asn1Type value_name = getAsn1Type(0);
                if (value_name == null) {
                    value_name = new _name();
                    __setComponentTypeInstance(0, value_name);
                }
                return(value_name);
            case 7:
                Asn1Type value_states = getAsn1Type(7);
                if (value_states == null) {
                    value_states = new _states();
                    __setComponentTypeInstance(7, value_states);
                }
                return(value_states);
            case 3:
                Asn1Type value_status = getAsn1Type(3);
                if (value_status == null) {
                    value_status = new _status();
                    __setComponentTypeInstance(3, value_status);
                }
                return(value_status);
            case 8:
                Asn1Type value_maneuverAssistList = getAsn1Type(8);
                if (value_maneuverAssistList == null) {
                    value_maneuverAssistList = new _maneuverAssistList();
                    __setComponentTypeInstance(8, value_maneuverAssistList);
                }
                return(value_maneuverAssistList);
            case 2:
                Asn1Type value_revision = getAsn1Type(2);
                if (value_revision == null) {
                    value_revision = new _revision();
                    __setComponentTypeInstance(2, value_revision);
                }
                return(value_revision);
        }
        return(null);
    }
    protected void __initialize() {
        // Allocates the ten slots, then flags name, moy, timeStamp, enabledLanes,
        // maneuverAssistList and regional as optional; those six flags correspond to the six bits
        // of rootOptDefBuffer.
        __initializeComponents(10);
        __setComponentIsOptional(0);
        __setComponentIsOptional(4);
        __setComponentIsOptional(5);
        __setComponentIsOptional(6);
        __setComponentIsOptional(8);
        __setComponentIsOptional(9);
    }

    public String getReferenceTypeName() { return super.getTypeName(); }

    public String getTypeName() {
        return("IntersectionState");
    }
    /**
     * Gives the runtime the presence buffer for the optional components; the same BitString
     * instance is returned on every call.
     */
    protected BitString __getRootOptDefDescriptor() { return rootOptDefBuffer; }
}
