/*
 * Models a SEQUENCE of five components for the ASN.1 runtime: a name, a signal group, an event
 * list, a maneuver assist list and a list of regional extensions. The first component and the last
 * two are optional. Each component is held by a nested subclass of its referenced type that only
 * renames it, and __instantiateTypeByIndex builds a component on first request and stores it for
 * reuse. Each regional entry pairs a region id with an open-type value, which is resolved by
 * looking the id up in the Reg_MovementState_objectSet tables. Encoder and decoder hooks for that
 * list depend on global flags in ETSI_APIFactory.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

/**
 * Component indices are fixed: 0 movementName, 1 signalGroup, 2 state-time-speed, 3
 * maneuverAssistList, 4 regional. __initialize, the getters and __instantiateTypeByIndex must all
 * agree on this order.
 */
public class MovementState extends Asn1SequenceType
{
    /**
     * Default constructor
     */
    public MovementState()
    {
    }

    /**
     * Each nested wrapper has getTypeName give its field name within this sequence.
     * getReferenceTypeName returns what the superclass's getTypeName reports, here
     * DescriptiveName's.
     */
    public class _movementName extends DescriptiveName
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("movementName");
        }
    }

    public class _signalGroup extends SignalGroupID
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("signalGroup");
        }
    }

    /**
     * The field name keeps its hyphens, which a Java identifier cannot, so the class name uses
     * underscores while getTypeName returns state-time-speed.
     */
    public class _state_time_speed extends MovementEventList
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("state-time-speed");
        }
    }

    public class _maneuverAssistList extends ManeuverAssistList
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("maneuverAssistList");
        }
    }

    /**
     * The size bounds allow 1 to 4 entries, and __isPerConstraintExtensible returning false marks
     * that size constraint as not extensible.
     */
    public class _regional extends Asn1SequenceOfType
    {
        /**
         * One list entry holds the region id at index 0 and the open-type value at index 1.
         * Because this is an inner class, each value reaches its own entry through _element_.this.
         */
        public class _element_ extends Asn1SequenceType
        {
            public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id
            {
                public String getReferenceTypeName()
                {
                    return(super.getTypeName());
                }

                public String getTypeName()
                {
                    return("regionId");
                }
            }

            public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type
            {
                public String getReferenceTypeName()
                {
                    return(super.getTypeName());
                }

                @Override
                public String getTypeName()
                {
                    return("regExtValue");
                }

                /*
                 * Resolves the open type from the region id when no value is set yet.
                 */
                public void resolveContent()
                {
                    // Acts only while no value is present, so an assigned or decoded value is left
                    // alone. If no table entry matches, the method ends without resolving
                    // anything.
                    if (typeValue() == null)
                    {
                        // integerObjects and typeNames are parallel arrays read at the same index.
                        // The scan stops at the first id that equals this entry's region id and
                        // has a non-null name. Example: a match at index 2 with typeNames[2] set
                        // calls resolveContent(typeNames[2]) and returns.
                        for (int i = 0; i < (org.solsavan.generated.region.Reg_MovementState_objectSet.typeNames.length - 1); i++)
                        {
                            // getRegionId calls __setComponentIsDefined(0) and builds the id if it
                            // is missing, so this check is not a pure read.
                            if (_element_.this.getRegionId().hasEqualValue(org.solsavan.generated.region.Reg_MovementState_objectSet.integerObjects[i]) == true)
                            {
                                String typeName = org.solsavan.generated.region.Reg_MovementState_objectSet.typeNames[i];
                                if (typeName != null)
                                {
                                    resolveContent(typeName);
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            protected void __initialize()
            {
                super.__initializeComponents(2);
            }

            /**
             * Returns the stored component from getAsn1Type if there is one. Otherwise it builds
             * the wrapper and registers it with __setComponentTypeInstance, so repeated calls
             * yield the same object. Any other index gives null.
             */
            protected Asn1Type __instantiateTypeByIndex(int cmpId)
            {
                switch(cmpId)
                {
                case 0:
                {
                    Asn1Type componentType = getAsn1Type(0);
                    if (componentType == null)
                    {
                        componentType = new _regionId();
                        __setComponentTypeInstance(0, componentType);
                    }
                    return(componentType);
                }
                case 1:
                {
                    Asn1Type componentType = getAsn1Type(1);
                    if (componentType == null)
                    {
                        componentType = new _regExtValue();
                        __setComponentTypeInstance(1, componentType);
                    }
                    return(componentType);
                }
                default:
                    return(null);
                }
            }

            /**
             * Returns the regionId component of this type instance
             * @return concrete component value of type _regionId
             */
            public _regionId getRegionId()
            {
                super.__setComponentIsDefined(0);
                return((_regionId) __instantiateTypeByIndex(0));
            }

            public String getReferenceTypeName()
            {
                return(super.getTypeName());
            }

            public String getTypeName()
            {
                return(null);
            }

            protected int __getNbRootComponents()
            {
                return(2);
            }
        }

        /**
         * Create and return a new element of this list
         * 
         * @return a newly created _element_ element
         */
        public _element_ createElement()
        {
            // Returns a new entry tied to this list without adding it; __instantiateType is the
            // path that both creates and appends.
            return(new _element_());
        }

        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        protected IDecoder __getPostDecoder()
        {
            // Hands out a fresh decoder only while ETSI_APIFactory reports post-decoding on, and
            // returns null otherwise. __getPreEncoder mirrors this for encoding.
            if (org.solsavan.generated.ETSI_APIFactory.isPostDecoding())
                return(org.solsavan.generated.ETSI_APIFactory.newDecoder());
            return(null);
        }

        protected IEncoder __getPreEncoder()
        {
            if (org.solsavan.generated.ETSI_APIFactory.isPreEncoding())
                return(org.solsavan.generated.ETSI_APIFactory.newEncoder());
            return(null);
        }

        protected boolean __isPostDecoding()
        {
            return(org.solsavan.generated.ETSI_APIFactory.isPostDecoding());
        }

        protected Asn1Type __instantiateType()
        {
            _element_ newElement = new _element_();
            __addNewElementInstance(newElement);
            return(newElement);
        }

        public Asn1Type newAsn1Type()
        {
            return createElement();
        }

        public void setAsn1TypeList(List asn1TypeList)
        {
            // Replaces the content: the list is cleared first, so a null argument leaves it empty.
            // Entries that are not _element_ instances are skipped without error.
            this.clear();
            if (asn1TypeList == null)
                return;
            for (int i = 0; i < asn1TypeList.size(); i++)
            {
                Object entry = asn1TypeList.get(i);
                if (entry instanceof _element_)
                {
                    super.__addNewElementInstance((Asn1Type) entry);
                }
            }
        }

        protected boolean __isPerConstraintExtensible()
        {
            return(false);
        }

        public long getLowerSize()
        {
            return 1;
        }

        public String getTypeName()
        {
            return("regional");
        }

        public long getUpperSize()
        {
            return 4;
        }

    }

    /**
     * Descriptor of the optional and default root components
     */
    private BitString optDefBits = new BitString(3);

    /**
     * Returns the same BitString field each time. It is sized three, matching the three components
     * that __initialize marks optional (0, 3 and 4).
     */
    @Override
    protected BitString __getRootOptDefDescriptor()
    {
        return optDefBits;
    }

    @Override
    protected void __initialize()
    {
        // signalGroup and state-time-speed are not marked optional, so they stay mandatory.
        super.__initializeComponents(5);
        super.__setComponentIsOptional(0);
        super.__setComponentIsOptional(3);
        super.__setComponentIsOptional(4);
    }

    /**
     * Returns the signalGroup component of this type instance
     * @return concrete component value of type _signalGroup
     */
    public _signalGroup getSignalGroup()
    {
        // Calls __setComponentIsDefined(1) before fetching or creating the component, so even
        // reading it on a fresh instance marks it.
        super.__setComponentIsDefined(1);
        return((_signalGroup) __instantiateTypeByIndex(1));
    }

    /**
     * Returns signalGroup value
     * @return long value
     */
    public long getSignalGroupValue()
    {
        // Goes through getSignalGroup, so it shares that side effect, and reads the integer as a
        // long.
        return getSignalGroup().longValue();
    }

    /**
     * Returns the state-time-speed component of this type instance
     * @return concrete component value of type _state_time_speed
     */
    public _state_time_speed getStateTimeSpeed()
    {
        super.__setComponentIsDefined(2);
        return((_state_time_speed) __instantiateTypeByIndex(2));
    }

    /**
     * Uses the same lazy build-and-register pattern as the entry class for indices 0 to 4; any
     * other index gives null.
     */
    protected Asn1Type __instantiateTypeByIndex(int cmpId)
    {
        switch(cmpId)
        {
        case 0:
        {
            Asn1Type componentType = getAsn1Type(0);
            if (componentType == null)
            {
                componentType = new _movementName();
                __setComponentTypeInstance(0, componentType);
            }
            return(componentType);
        }
        case 1:
        {
            Asn1Type componentType = getAsn1Type(1);
            if (componentType == null)
            {
                componentType = new _signalGroup();
                __setComponentTypeInstance(1, componentType);
            }
            return(componentType);
        }
        case 2:
        {
            Asn1Type componentType = getAsn1Type(2);
            if (componentType == null)
            {
                componentType = new _state_time_speed();
                __setComponentTypeInstance(2, componentType);
            }
            return(componentType);
        }
        case 3:
        {
            Asn1Type componentType = getAsn1Type(3);
            if (componentType == null)
            {
                componentType = new _maneuverAssistList();
                __setComponentTypeInstance(3, componentType);
            }
            return(componentType);
        }
        case 4:
        {
            Asn1Type componentType = getAsn1Type(4);
            if (componentType == null)
            {
                componentType = new _regional();
                __setComponentTypeInstance(4, componentType);
            }
            return(componentType);
        }
        default:
            return(null);
        }
    }

    public boolean equals(Object object)
    {
        // Rejects anything that is not a MovementState before deferring to the runtime's
        // comparison in super.equals.
        if (!(object instanceof MovementState))
            return(false);
        return(super.equals(object));
    }

    public String getReferenceTypeName()
    {
        return(super.getTypeName());
    }

    protected int __getNbRootComponents()
    {
        return(5);
    }

    public String getTypeName()
    {
        return("MovementState");
    }

    public boolean isExtensible()
    {
        return(true);
    }

}
