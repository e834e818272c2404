package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Sequence of two components: index 0 is transmisson and index 1 is speed. The count in
 * __initializeComponents, the value of __getNbRootComponents and the cases in
 * __instantiateTypeByIndex must all agree.
 */
public class TransmissionAndSpeed extends Asn1SequenceType {

    public TransmissionAndSpeed()
    {
    	super();
    }

    @Override
    protected void __initialize() {
        __initializeComponents(2);
    }
    
    /**
     * The reference name comes from Velocity.getTypeName, so it is "Velocity" while the type name
     * is "speed".
     */
    public static class _speed extends Velocity {

        public _speed()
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
            return "speed";
        }
    }
    
    /**
     * The reference name comes from TransmissionState.getTypeName, so it is "TransmissionState"
     * while the type name is "transmisson".
     */
    public static class _transmisson extends TransmissionState {

        public _transmisson()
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
            return "transmisson";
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
    	if( !(obj instanceof TransmissionAndSpeed  ) ) {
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
        return "TransmissionAndSpeed";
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
        
        // A component is created on first request and then stored, so later calls with the same
        // index return the same object.
        switch(index) {
            case 0: 
                type = getAsn1Type(0);
                if (type == null) {
                    type = new _transmisson();
                    __setComponentTypeInstance(0, type);
                }
                break;
            case 1: 
                type = getAsn1Type(1);
                if (type == null) {
                    type = new _speed();
                    __setComponentTypeInstance(1, type);
                }
                break;
            
            // Any index other than 0 or 1 yields null rather than an exception.
            default: type = null;
        }
        return type;        
    }
}
