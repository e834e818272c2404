/*
 * Models a code made of a required pictogram code (index 0) and an optional list of attributes
 * (index 1). The pictogram code nests three parts: an optional two-octet country code, a three-way
 * choice whose alternatives are extensible enumerations, and a pair of bounded integers, a nature
 * from 1 to 9 and a serial number from 0 to 99. At every level, components sit at fixed indices,
 * are created on first access and cached, and each typed getter marks its index as defined before
 * returning the instance. The attributes component reuses ISO14823Attributes, so that type's
 * one-to-eight size range applies here too.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1EnumeratedType;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1OctetStringType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class ISO14823Code extends Asn1SequenceType
{
    /**
     * Component indices are 0 countryCode (optional), 1 serviceCategoryCode and 2
     * pictogramCategoryCode; __initialize and __instantiateTypeByIndex must agree on this order.
     */
    public static class _pictogramCode extends Asn1SequenceType
    {
        /**
         * One bit, matching the single component marked optional in __initialize; the field is not
         * static, so each instance has its own descriptor.
         */
        private BitString optDefBits = new BitString(1);

        @Override
        protected BitString __getRootOptDefDescriptor()
        {
            return optDefBits;
        }
        /**
         * Two required integers: nature at index 0 and serialNumber at index 1, neither marked
         * optional.
         */
        public static class _pictogramCategoryCode extends Asn1SequenceType
        {

            @Override
            protected void __initialize()
            {
                __initializeComponents(2);
            }

            @Override
            protected Asn1Type __instantiateTypeByIndex(final int i)
            {
                // Returns the cached component, or creates and stores it on first use; an index
                // other than 0 or 1 yields null.
                Asn1Type componentType = null;
                switch (i)
                {
                    case 0:
                        componentType = getAsn1Type(0);
                        if (componentType == null)
                        {
                            componentType = new _nature();
                            __setComponentTypeInstance(0, componentType);
                        }
                        break;
                    case 1:
                        componentType = getAsn1Type(1);
                        if (componentType == null)
                        {
                            componentType = new _serialNumber();
                            __setComponentTypeInstance(1, componentType);
                        }
                        break;
                }
                return componentType;
            }

            protected int __getNbRootComponents()
            {
                return 2;
            }

            public _nature getNature()
            {
                __setComponentIsDefined(0);
                return (_nature) __instantiateTypeByIndex(0);
            }

            /**
             * Goes through getNature, so just reading the value marks nature as defined and
             * creates it if it is absent.
             */
            public int getNatureValue()
            {
                return getNature().intValue();
            }

            public _serialNumber getSerialNumber()
            {
                __setComponentIsDefined(1);
                return (_serialNumber) __instantiateTypeByIndex(1);
            }

            public int getSerialNumberValue()
            {
                // Same side effect as getNatureValue: index 1 is marked defined and created before
                // its value is read.
                return getSerialNumber().intValue();
            }
            public static class _nature extends Asn1IntegerType
            {
                protected boolean __isInRootValueSet()
                {
                    // Range check against 1..9: for 10, the test 1 <= 10 holds but 10 <= 9 fails,
                    // so 10 is outside the root set; 0 fails the lower test.
                    final long n_longValue = longValue();
                    return ((1L <= n_longValue) && (n_longValue <= 9L));
                }
                public boolean isLowerBoundDefined()
                {
                    return true;
                }
                public long getLowerBound()
                {
                    return 1L;
                }
                public boolean isUpperBoundDefined()
                {
                    return true;
                }
                public long getUpperBound()
                {
                    return 9L;
                }

                public String getTypeName()
                {
                    return "nature";
                }

                public String getReferenceTypeName()
                {
                    return super.getTypeName();
                }

                @Override
                protected boolean __isPerConstraintExtensible()
                {
                    // With no extension, the bounds 1 and 9 reported above are the whole allowed
                    // range.
                    return false;
                }
            }
            public static class _serialNumber extends Asn1IntegerType
            {
                protected boolean __isInRootValueSet()
                {
                    // Inclusive 0..99: 0 and 99 pass, while -1 and 100 each fail one side.
                    final long n_longValue = longValue();
                    return ((0L <= n_longValue) && (n_longValue <= 99L));
                }
                public boolean isLowerBoundDefined()
                {
                    return true;
                }
                public long getLowerBound()
                {
                    return 0L;
                }
                public boolean isUpperBoundDefined()
                {
                    return true;
                }
                public long getUpperBound()
                {
                    return 99L;
                }

                public String getTypeName()
                {
                    return "serialNumber";
                }

                public String getReferenceTypeName()
                {
                    return super.getTypeName();
                }

                @Override
                protected boolean __isPerConstraintExtensible()
                {
                    return false;
                }
            }
            public String getTypeName()
            {
                return "pictogramCategoryCode";
            }

            public String getReferenceTypeName()
            {
                return super.getTypeName();
            }
        }
        /**
         * A choice of three extensible enumerations. Its index order (0 traffic sign, 1 public
         * facilities, 2 ambient or road condition) differs from the order in which the nested
         * classes are declared, and only the switch below fixes the index.
         */
        public static class _serviceCategoryCode extends Asn1ChoiceType
        {
            public static class _trafficSignPictogram extends Asn1EnumeratedType
            {
                /**
                 * Parallel to rootIdentifiers: position i pairs a value with a name, so 0L goes
                 * with dangerWarning, 1L with regulatory and 2L with informative. Both arrays must
                 * keep the same length and order.
                 */
                private static final long[] rootValues =
                        {
                                0L,
                                1L,
                                2L
                        };
                private static final String[] rootIdentifiers =
                        { "dangerWarning",
                                "regulatory",
                                "informative"
                        };

                /**
                 * Returns the shared static array itself, so callers must not change its contents,
                 * since every instance reads the same array.
                 */
                protected long[] __getRootValueSet()
                {
                    return rootValues;
                }

                protected String[] __getRootIdentifierSet()
                {
                    return rootIdentifiers;
                }

                public boolean isExtensible()
                {
                    // Declares the enumeration extensible in addition to its three root values.
                    return true;
                }
                public String getTypeName()
                {
                    return "trafficSignPictogram";
                }

                public String getReferenceTypeName()
                {
                    return super.getTypeName();
                }
            }
            public static class _ambientOrRoadConditionPictogram extends Asn1EnumeratedType
            {
                /**
                 * Two root values, 0L for ambientCondition and 1L for roadCondition, matched by
                 * position with rootIdentifiers.
                 */
                private static final long[] rootValues =
                        {
                                0L,
                                1L
                        };
                private static final String[] rootIdentifiers =
                        { "ambientCondition",
                                "roadCondition"
                        };

                protected long[] __getRootValueSet()
                {
                    return rootValues;
                }

                protected String[] __getRootIdentifierSet()
                {
                    return rootIdentifiers;
                }

                public boolean isExtensible()
                {
                    return true;
                }
                public String getTypeName()
                {
                    return "ambientOrRoadConditionPictogram";
                }

                public String getReferenceTypeName()
                {
                    return super.getTypeName();
                }
            }
            public static class _publicFacilitiesPictogram extends Asn1EnumeratedType
            {
                /**
                 * A single root value, 0L paired with publicFacilities; the type still reports
                 * itself as extensible below.
                 */
                private static final long[] rootValues =
                        {
                                0L
                        };
                private static final String[] rootIdentifiers =
                        { "publicFacilities"
                        };

                protected long[] __getRootValueSet()
                {
                    return rootValues;
                }

                protected String[] __getRootIdentifierSet()
                {
                    return rootIdentifiers;
                }

                public boolean isExtensible()
                {
                    return true;
                }
                public String getTypeName()
                {
                    return "publicFacilitiesPictogram";
                }

                public String getReferenceTypeName()
                {
                    return super.getTypeName();
                }
            }

            public boolean isExtensible()
            {
                // The choice itself is extensible, separately from each enumeration alternative
                // inside it.
                return true;
            }

            @Override
            protected void __initialize()
            {
                __initializeComponents(3);
            }

            @Override
            protected Asn1Type __instantiateTypeByIndex(final int i)
            {
                // This mapping must stay in step with __initializeComponents(3) and
                // __getNbRootComponents, which both use 3; any other index yields null.
                Asn1Type componentType = null;
                switch (i)
                {
                    case 0:
                        componentType = getAsn1Type(0);
                        if (componentType == null)
                        {
                            componentType = new _trafficSignPictogram();
                            __setComponentTypeInstance(0, componentType);
                        }
                        break;
                    case 1:
                        componentType = getAsn1Type(1);
                        if (componentType == null)
                        {
                            componentType = new _publicFacilitiesPictogram();
                            __setComponentTypeInstance(1, componentType);
                        }
                        break;
                    case 2:
                        componentType = getAsn1Type(2);
                        if (componentType == null)
                        {
                            componentType = new _ambientOrRoadConditionPictogram();
                            __setComponentTypeInstance(2, componentType);
                        }
                        break;
                }
                return componentType;
            }

            protected int __getNbRootComponents()
            {
                return 3;
            }

            public String getTypeName()
            {
                return "serviceCategoryCode";
            }

            public String getReferenceTypeName()
            {
                return super.getTypeName();
            }
        }
        public static class _countryCode extends Asn1OctetStringType
        {
            public long getLowerSize()
            {
                // Lower and upper size are both 2, so the value is exactly two octets; no
                // extensible constraint widens that, as __isPerConstraintExtensible returns false.
                return 2L;
            }

            public long getUpperSize()
            {
                return 2L;
            }

            public String getTypeName()
            {
                return "countryCode";
            }

            public String getReferenceTypeName()
            {
                return super.getTypeName();
            }

            @Override
            protected boolean __isPerConstraintExtensible()
            {
                return false;
            }
        }

        @Override
        protected void __initialize()
        {
            __initializeComponents(3);
            // Only countryCode at index 0 is optional; the service category at 1 and the pictogram
            // category at 2 are required.
            __setComponentIsOptional(0);
        }

        @Override
        protected Asn1Type __instantiateTypeByIndex(final int i)
        {
            // Index 0 becomes _countryCode, 1 becomes _serviceCategoryCode and 2 becomes
            // _pictogramCategoryCode, each created once and cached.
            Asn1Type componentType = null;
            switch (i)
            {
                case 0:
                    componentType = getAsn1Type(0);
                    if (componentType == null)
                    {
                        componentType = new _countryCode();
                        __setComponentTypeInstance(0, componentType);
                    }
                    break;
                case 1:
                    componentType = getAsn1Type(1);
                    if (componentType == null)
                    {
                        componentType = new _serviceCategoryCode();
                        __setComponentTypeInstance(1, componentType);
                    }
                    break;
                case 2:
                    componentType = getAsn1Type(2);
                    if (componentType == null)
                    {
                        componentType = new _pictogramCategoryCode();
                        __setComponentTypeInstance(2, componentType);
                    }
                    break;
            }
            return componentType;
        }

        public _pictogramCategoryCode getPictogramCategoryCode()
        {
            // Every call marks index 2 as defined, so calling this just to inspect still leaves
            // the component marked present.
            __setComponentIsDefined(2);
            return (_pictogramCategoryCode) __instantiateTypeByIndex(2);
        }

        protected int __getNbRootComponents()
        {
            return 3;
        }

        public String getTypeName()
        {
            return "pictogramCode";
        }

        public String getReferenceTypeName()
        {
            return super.getTypeName();
        }

    }
    public static class _attributes extends ISO14823Attributes
    {
        /**
         * Inherits all the list behaviour of ISO14823Attributes, including its 1..8 size range and
         * element handling; only the reported name changes.
         */
        public String getTypeName()
        {
            return "attributes";
        }

        public String getReferenceTypeName()
        {
            return super.getTypeName();
        }
    }

    @Override
    protected BitString __getRootOptDefDescriptor()
    {
        return optDefBits;
    }

    /**
     * One bit for the single optional component, attributes at index 1.
     */
    private BitString optDefBits = new BitString(1);

    @Override
    protected void __initialize()
    {
        __initializeComponents(2);
        // Only attributes at index 1 is optional; the pictogram code at index 0 is required.
        __setComponentIsOptional(1);
    }

    @Override
    protected Asn1Type __instantiateTypeByIndex(final int i)
    {
        // Index 0 is created as _pictogramCode and index 1 as _attributes, each once and then
        // cached; other indices return null.
        Asn1Type componentType = null;
        switch (i)
        {
            case 0:
                componentType = getAsn1Type(0);
                if (componentType == null)
                {
                    componentType = new _pictogramCode();
                    __setComponentTypeInstance(0, componentType);
                }
                break;
            case 1:
                componentType = getAsn1Type(1);
                if (componentType == null)
                {
                    componentType = new _attributes();
                    __setComponentTypeInstance(1, componentType);
                }
                break;
        }
        return componentType;
    }

    protected int __getNbRootComponents()
    {
        return 2;
    }

    public _pictogramCode getPictogramCode()
    {
        __setComponentIsDefined(0);
        return (_pictogramCode) __instantiateTypeByIndex(0);
    }

    public boolean isAttributesDefined()
    {
        // Checks presence without creating anything; getAttributes, by contrast, marks the
        // optional component present, so call this first when you only need to know whether
        // attributes exist.
        return __isComponentDefined(1);
    }

    public _attributes getAttributes()
    {
        __setComponentIsDefined(1);
        return (_attributes) __instantiateTypeByIndex(1);
    }

    @Override
    public boolean equals(Object other)
    {
        // Objects of other classes, and null, compare unequal before the inherited comparison
        // runs.
        if (!(other instanceof ISO14823Code))
        {
            return false;
        }
        return super.equals(other);
    }

    public String getTypeName()
    {
        return "ISO14823Code";
    }

    public String getReferenceTypeName()
    {
        return super.getTypeName();
    }

}
