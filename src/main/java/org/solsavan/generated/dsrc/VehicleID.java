package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.StationID;

/**
 * Choice with two alternatives: index 0 is entityID and index 1 is stationID. The component count
 * and the switch cases must stay in step.
 */
public class VehicleID extends Asn1ChoiceType {

    public VehicleID()
    {
    	super();
    }

    @Override
    protected void __initialize() {
        __initializeComponents(2);
    }
    
    public static class _stationID extends StationID {

        public _stationID()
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
            return "stationID";
        }
    }
    
    public static class _entityID extends TemporaryID {

        public _entityID()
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
            return "entityID";
        }
    }
    
    /**
     * Goes through getStationIDComponent, so it selects the stationID alternative before it stores
     * the value.
     */
    public void setStationID(final long val) {
        getStationIDComponent().setValue(val);
    }
    /**
     * Reading also goes through getStationIDComponent, so calling this marks stationID as the
     * selected alternative even when entityID was set before.
     */
    public long getStationID() {
        return getStationIDComponent().longValue();
    }
    
    /**
     * Compares using the inherited equals, but only against instances of this type.
     *
     * @param obj The object to have equals comparison to.
     * @return    The equals comparison result.
     */
    @Override
    public boolean equals(final Object obj) {
    	if( !(obj instanceof VehicleID  ) ) {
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
     * Selects the stationID alternative and returns its instance.
     */
    public _stationID getStationIDComponent() {
        // Index 1 here must match the stationID case in __instantiateTypeByIndex. If the two
        // diverge, the cast fails on the _entityID instance.
        __setComponentIsDefined(1);
        return (_stationID) __instantiateTypeByIndex(1);
    }

    /**
     * getTypeName
     *
     * @return "type name" of this type.
     */
    @Override
    public String getTypeName() {
        return "VehicleID";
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
        
        // Each alternative is created only when none is stored yet, then reused on later calls.
        switch(index) {
            case 0: 
                type = getAsn1Type(0);
                if (type == null) {
                    type = new _entityID();
                    __setComponentTypeInstance(0, type);
                }
                break;
            case 1: 
                type = getAsn1Type(1);
                if (type == null) {
                    type = new _stationID();
                    __setComponentTypeInstance(1, type);
                }
                break;
            
            // Indexes other than 0 and 1 give null.
            default: type = null;
        }
        return type;        
    }
}
