package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Sequence of five Int2 components, where index i holds the limit for axle i + 1: index 0 is axle
 * 1 and index 4 is axle 5. The nested classes are declared in reverse, and the index in
 * __instantiateTypeByIndex decides which is which.
 */
public class AxleWeightLimits extends Asn1SequenceType {

    public AxleWeightLimits()
    {
    	super();
    }

    @Override
    protected void __initialize() {
        // Must equal __getNbRootComponents and the number of switch cases below, so adding an axle
        // means changing all three.
        __initializeComponents(5);
    }
    
    /**
     * The reference name comes from Int2.getTypeName, while the type name is
     * "maxLadenweightOnAxle5". The other four axle classes follow the same pattern.
     */
    public static class _maxLadenweightOnAxle5 extends Int2 {

        public _maxLadenweightOnAxle5()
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
            return "maxLadenweightOnAxle5";
        }
    }
    
    public static class _maxLadenweightOnAxle4 extends Int2 {

        public _maxLadenweightOnAxle4()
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
            return "maxLadenweightOnAxle4";
        }
    }
    
    public static class _maxLadenweightOnAxle3 extends Int2 {

        public _maxLadenweightOnAxle3()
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
            return "maxLadenweightOnAxle3";
        }
    }
    
    public static class _maxLadenweightOnAxle2 extends Int2 {

        public _maxLadenweightOnAxle2()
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
            return "maxLadenweightOnAxle2";
        }
    }
    
    public static class _maxLadenweightOnAxle1 extends Int2 {

        public _maxLadenweightOnAxle1()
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
            return "maxLadenweightOnAxle1";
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
    	if( !(obj instanceof AxleWeightLimits  ) ) {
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
        return 5;
    }

    /**
     * getTypeName
     *
     * @return "type name" of this type.
     */
    @Override
    public String getTypeName() {
        return "AxleWeightLimits";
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
        
        // Each case creates its component only when none is stored yet and then keeps it, so
        // repeated calls with one index share one instance.
        switch(index) {
            case 0: 
                type = getAsn1Type(0);
                if (type == null) {
                    type = new _maxLadenweightOnAxle1();
                    __setComponentTypeInstance(0, type);
                }
                break;
            case 1: 
                type = getAsn1Type(1);
                if (type == null) {
                    type = new _maxLadenweightOnAxle2();
                    __setComponentTypeInstance(1, type);
                }
                break;
            case 2: 
                type = getAsn1Type(2);
                if (type == null) {
                    type = new _maxLadenweightOnAxle3();
                    __setComponentTypeInstance(2, type);
                }
                break;
            case 3: 
                type = getAsn1Type(3);
                if (type == null) {
                    type = new _maxLadenweightOnAxle4();
                    __setComponentTypeInstance(3, type);
                }
                break;
            case 4: 
                type = getAsn1Type(4);
                if (type == null) {
                    type = new _maxLadenweightOnAxle5();
                    __setComponentTypeInstance(4, type);
                }
                break;
            
            // Indexes outside 0 to 4 give null.
            default: type = null;
        }
        return type;        
    }
}
