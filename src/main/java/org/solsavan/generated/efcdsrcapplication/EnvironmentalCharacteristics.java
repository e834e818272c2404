package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Sequence of two components: index 0 is euroValue and index 1 is copValue. The nested classes are
 * declared in the opposite order.
 */
public class EnvironmentalCharacteristics extends Asn1SequenceType {

    public EnvironmentalCharacteristics()
    {
    	super();
    }

    @Override
    protected void __initialize() {
        __initializeComponents(2);
    }
    
    /**
     * The reference name comes from CopValue.getTypeName and is "CopValue", while the type name is
     * "copValue".
     */
    public static class _copValue extends CopValue {

        public _copValue()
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
            return "copValue";
        }
    }
    
    /**
     * The reference name comes from EuroValue.getTypeName and is "EuroValue", while the type name
     * is "euroValue".
     */
    public static class _euroValue extends EuroValue {

        public _euroValue()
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
            return "euroValue";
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
    	if( !(obj instanceof EnvironmentalCharacteristics  ) ) {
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
        return "EnvironmentalCharacteristics";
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
        
        // Each component is created once on first request and stored, so later calls return the
        // same object.
        switch(index) {
            case 0: 
                type = getAsn1Type(0);
                if (type == null) {
                    type = new _euroValue();
                    __setComponentTypeInstance(0, type);
                }
                break;
            case 1: 
                type = getAsn1Type(1);
                if (type == null) {
                    type = new _copValue();
                    __setComponentTypeInstance(1, type);
                }
                break;
            
            // Indexes other than 0 and 1 give null.
            default: type = null;
        }
        return type;        
    }
}
