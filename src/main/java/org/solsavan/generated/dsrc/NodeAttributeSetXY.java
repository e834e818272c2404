/*
 * Models a SEQUENCE of seven optional components for the ASN.1 runtime: a node attribute list, two
 * segment attribute lists, lane data attributes, width and elevation offsets, and a list of
 * regional extensions. Each component is a nested subclass of its referenced type that only
 * renames it. __instantiateTypeByIndex creates each component on first request and keeps it for
 * reuse. Regional entries pair a region id with an open-type value, resolved through the
 * Reg_NodeAttributeSetXY_objectSet tables. Encoder and decoder hooks for that list follow global
 * flags in ETSI_APIFactory.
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
 * Component indices are 0 localNode, 1 disabled, 2 enabled, 3 data, 4 dWidth, 5 dElevation, 6
 * regional. __initialize, getData, hasData and __instantiateTypeByIndex all rely on this order.
 */
public class NodeAttributeSetXY extends Asn1SequenceType
{
    /**
     * Default constructor
     */
    public NodeAttributeSetXY()
    {
    }

    /**
     * Wrappers keep the field name in getTypeName and report the referenced type's name, here
     * LaneDataAttributeList's, through getReferenceTypeName.
     */
    public class _data extends LaneDataAttributeList
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("data");
        }
    }

    /**
     * dWidth and dElevation both wrap Offset_B10 and differ only in the field name they return.
     */
    public class _dWidth extends Offset_B10
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("dWidth");
        }
    }

    public class _dElevation extends Offset_B10
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("dElevation");
        }
    }

    /**
     * The size bounds allow 1 to 4 entries, and __isPerConstraintExtensible returning false marks
     * that size constraint as not extensible.
     */
    public class _regional extends Asn1SequenceOfType
    {
        /**
         * Each entry holds the region id at index 0 and the open-type value at index 1. The value
         * reaches its own entry's id through _element_.this.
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
                @Override
                public void resolveContent()
                {
                    // Leaves an existing value alone. If no table entry matches, nothing is
                    // resolved and the value stays unset.
                    if (typeValue() == null)
                    {
                        // integerObjects and typeNames are read at the same index, and the first
                        // id equal to this region id with a non-null name wins. Example: a match
                        // at index 1 with typeNames[1] set calls resolveContent(typeNames[1]) and
                        // stops.
                        for (int i = 0; i < (org.solsavan.generated.region.Reg_NodeAttributeSetXY_objectSet.typeNames.length -1); i++)
                        {
                            // getRegionId calls __setComponentIsDefined(0) and creates the id if
                            // missing, so this lookup also changes the entry's state.
                            if (_element_.this.getRegionId().hasEqualValue(org.solsavan.generated.region.Reg_NodeAttributeSetXY_objectSet.integerObjects[i]) == true)
                            {
                                String typeName = org.solsavan.generated.region.Reg_NodeAttributeSetXY_objectSet.typeNames[i];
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
             * Returns the stored component, or builds and registers the wrapper for index 0 or 1.
             * Repeated calls give the same object, and other indices give null.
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
            // Creates an entry tied to this list without appending it; __instantiateType both
            // creates and appends.
            return(new _element_());
        }

        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        protected IDecoder __getPostDecoder()
        {
            // A decoder is returned only while ETSI_APIFactory's post-decoding flag is on,
            // otherwise null. __getPreEncoder does the same for encoding with its own flag.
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
            // Clears before copying, so a null argument empties the list. Entries that are not
            // _element_ instances are dropped silently.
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

    public class _localNode extends NodeAttributeXYList
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("localNode");
        }
    }

    /**
     * disabled and enabled both wrap SegmentAttributeXYList and differ only in the field name they
     * return.
     */
    public class _disabled extends SegmentAttributeXYList
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("disabled");
        }
    }

    public class _enabled extends SegmentAttributeXYList
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("enabled");
        }
    }

    /**
     * Descriptor of the optional and default root components
     */
    private BitString optDefBits = new BitString(7);

    /**
     * Returns the same BitString field each time. It is sized seven, matching the seven components
     * __initialize marks optional.
     */
    @Override
    protected BitString __getRootOptDefDescriptor()
    {
        return optDefBits;
    }

    @Override
    protected void __initialize()
    {
        // All seven components are marked optional; none is mandatory.
        super.__initializeComponents(7);
        super.__setComponentIsOptional(0);
        super.__setComponentIsOptional(1);
        super.__setComponentIsOptional(2);
        super.__setComponentIsOptional(3);
        super.__setComponentIsOptional(4);
        super.__setComponentIsOptional(5);
        super.__setComponentIsOptional(6);
    }

    /**
     * Returns the data component of this type instance
     * @return concrete component value of type _data
     */
    public _data getData()
    {
        // Calls __setComponentIsDefined(3) before fetching or creating the data list, so even a
        // read marks it. Use hasData to test without that effect.
        super.__setComponentIsDefined(3);
        return((_data) __instantiateTypeByIndex(3));
    }

    /**
     * Returns true if the data component of this type instance has been defined
     * @return true when data is defined
     */
    public boolean hasData()
    {
        // Only queries component 3's state and builds nothing, unlike getData.
        return(super.__isComponentDefined(3));
    }

    /**
     * Uses the lazy build-and-register pattern for indices 0 to 6 in the order listed for the
     * class; any other index gives null.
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
                componentType = new _localNode();
                __setComponentTypeInstance(0, componentType);
            }
            return(componentType);
        }
        case 1:
        {
            Asn1Type componentType = getAsn1Type(1);
            if (componentType == null)
            {
                componentType = new _disabled();
                __setComponentTypeInstance(1, componentType);
            }
            return(componentType);
        }
        case 2:
        {
            Asn1Type componentType = getAsn1Type(2);
            if (componentType == null)
            {
                componentType = new _enabled();
                __setComponentTypeInstance(2, componentType);
            }
            return(componentType);
        }
        case 3:
        {
            Asn1Type componentType = getAsn1Type(3);
            if (componentType == null)
            {
                componentType = new _data();
                __setComponentTypeInstance(3, componentType);
            }
            return(componentType);
        }
        case 4:
        {
            Asn1Type componentType = getAsn1Type(4);
            if (componentType == null)
            {
                componentType = new _dWidth();
                __setComponentTypeInstance(4, componentType);
            }
            return(componentType);
        }
        case 5:
        {
            Asn1Type componentType = getAsn1Type(5);
            if (componentType == null)
            {
                componentType = new _dElevation();
                __setComponentTypeInstance(5, componentType);
            }
            return(componentType);
        }
        case 6:
        {
            Asn1Type componentType = getAsn1Type(6);
            if (componentType == null)
            {
                componentType = new _regional();
                __setComponentTypeInstance(6, componentType);
            }
            return(componentType);
        }
        default:
            return(null);
        }
    }

    public boolean equals(Object object)
    {
        // Rejects objects that are not NodeAttributeSetXY before deferring to the runtime
        // comparison in super.equals.
        if (!(object instanceof NodeAttributeSetXY))
            return(false);
        return(super.equals(object));
    }

    public String getReferenceTypeName()
    {
        return(super.getTypeName());
    }

    protected int __getNbRootComponents()
    {
        return(7);
    }

    public String getTypeName()
    {
        return("NodeAttributeSetXY");
    }

    /**
     * The sequence itself is extensible, while its regional list's size bound is not.
     */
    public boolean isExtensible()
    {
        return(true);
    }

}
