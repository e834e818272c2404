package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Sequence of two components: index 0 is particulate, itself a two-component sequence, and index 1
 * is absorptionCoeff. The count must match __getNbRootComponents and the switch below.
 */
public class DieselEmissionValues extends Asn1SequenceType {

    public DieselEmissionValues()
    {
    	super();
    }

    @Override
    protected void __initialize() {
        __initializeComponents(2);
    }
    
    /**
     * Nested sequence in which index 0 is unitType and index 1 is value. It does not override
     * equals, so comparison is left entirely to the inherited method, without the type check the
     * outer classes add.
     */
    public static class _particulate extends Asn1SequenceType {

        public _particulate()
        {
        	super();
        }
    
        @Override
        protected void __initialize() {
            __initializeComponents(2);
        }
        
        /**
         * Inline integer from 0 to 32767, which is 2^15 - 1, so the range fits in 15 bits. The
         * bound getters below must match the range check.
         */
        public static class _value extends Asn1IntegerType {

            public _value()
            {
            	super();
            }

            @Override
            protected boolean __isInRootValueSet() {
                final long     val = longValue();
                
                // Both ends are inclusive: 32767 passes and 32768 fails.
                return (0 <= val && val <= 32767);
            }

            /**
             * getReferenceTypeName
             *
             * @return this type's reference name (implied).
             */
            @Override
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            @Override
            protected boolean __isPerConstraintExtensible() {
                return false;
            }

            @Override
            public long getLowerBound(){
                return 0;
            }
            
            /**
             * getTypeName
             *
             * @return "type name" of this type.
             */
            @Override
            public String getTypeName() {
                return "value";
            }

            @Override
            public long getUpperBound(){
                return 32767;
            }

            @Override
            public boolean isLowerBoundDefined(){
                return true;
            }

            @Override
            public boolean isUpperBoundDefined(){
                return true;
            }
        }
        
        /**
         * The reference name comes from UnitType.getTypeName, while the type name is "unitType".
         */
        public static class _unitType extends UnitType {

            public _unitType()
            {
            	super();
            }
            
            /**
            * getReferenceTypeName
            *
            * @return this type's reference name (implied).
            */
            @Override
            public String getReferenceTypeName() {
                return super.getTypeName();
            }
         
            /**
             * getTypeName
             *
             * @return "type name" of this type.
             */
            @Override
            public String getTypeName() {
                return "unitType";
            }
        }
        
        /**
         * getReferenceTypeName
         *
         * @return this type's reference name (implied).
         */
        @Override
        public String getReferenceTypeName() {
            // Resolves to Asn1SequenceType.getTypeName, because _particulate extends that class
            // directly.
            return super.getTypeName();
        }

        @Override
        protected int __getNbRootComponents(){
            return 2;
        }

        /**
         * getTypeName
         *
         * @return "type name" of this type.
         */
        @Override
        public String getTypeName() {
            return "particulate";
        }
        
        /**
         * __instantiateTypeByIndex
         *
         * @param  index index of the component to be instantiated.
         * @return instantiated type
         */
        @Override
        protected Asn1Type __instantiateTypeByIndex(final int index) {
            
            Asn1Type     type;
            
            // Components are created lazily and cached per index, and the order here is unitType
            // first and then value.
            switch(index) {
                case 0: 
                    type = getAsn1Type(0);
                    if (type == null) {
                        type = new _unitType();
                        __setComponentTypeInstance(0, type);
                    }
                    break;
                case 1: 
                    type = getAsn1Type(1);
                    if (type == null) {
                        type = new _value();
                        __setComponentTypeInstance(1, type);
                    }
                    break;
                
                // Indexes other than 0 and 1 give null.
                default: type = null;
            }
            return type;        
        }
    }
    
    /**
     * The reference name comes from Int2.getTypeName, while the type name is "absorptionCoeff".
     */
    public static class _absorptionCoeff extends Int2 {

        public _absorptionCoeff()
        {
        	super();
        }
        
        /**
        * getReferenceTypeName
        *
        * @return this type's reference name (implied).
        */
        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
     
        /**
         * getTypeName
         *
         * @return "type name" of this type.
         */
        @Override
        public String getTypeName() {
            return "absorptionCoeff";
        }
    }
    
    /**
     * Compares using the inherited equals, but only against instances of this type.
     *
     * @param obj The object to have equals comparison to.
     * @return    The equals comparison result.
     */
    @Override
    public boolean equals(final Object obj) {
    	if( !(obj instanceof DieselEmissionValues  ) ) {
    		return false;
    	}
  
        final boolean    _superEqual = super.equals(obj);
        
        return _superEqual;
    }
    
    /**
     * getReferenceTypeName
     *
     * @return this type's reference name (implied).
     */
    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    @Override
    protected int __getNbRootComponents(){
        return 2;
    }

    /**
     * getTypeName
     *
     * @return "type name" of this type.
     */
    @Override
    public String getTypeName() {
        return "DieselEmissionValues";
    }
    
    /**
     * __instantiateTypeByIndex
     *
     * @param  index index of the component to be instantiated.
     * @return instantiated type
     */
    @Override
    protected Asn1Type __instantiateTypeByIndex(final int index) {
        
        Asn1Type     type;
        
        // Same lazy create-and-store pattern as the nested sequence, so each index always maps to
        // one stored instance.
        switch(index) {
            case 0: 
                type = getAsn1Type(0);
                if (type == null) {
                    type = new _particulate();
                    __setComponentTypeInstance(0, type);
                }
                break;
            case 1: 
                type = getAsn1Type(1);
                if (type == null) {
                    type = new _absorptionCoeff();
                    __setComponentTypeInstance(1, type);
                }
                break;
            
            // Indexes other than 0 and 1 give null.
            default: type = null;
        }
        return type;        
    }
}
