/*
 * A sequence of three components, the position delta, time delta and information quality, where
 * the time delta at index 1 is optional. Components are created on demand in
 * __instantiateTypeByIndex and cached in their slots, each wrapped in a nested subclass that
 * reports its field name. A bit string of size 1 is handed to the base class as the descriptor of
 * optional or default root components.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class EventPoint extends Asn1SequenceType {
    
        /**
         * Size 1 matches the single component marked optional in __initialize, so adding another
         * optional component means changing both.
         */
        private BitString optionalDefaultBits = new BitString(1);
        protected BitString __getRootOptDefDescriptor() {
            return optionalDefaultBits;
        }
        
            protected void __initialize(){
                __initializeComponents(3);
                // Only index 1, the eventDeltaTime slot, is marked optional here.
                __setComponentIsOptional(1);
            }
        
            protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
                // Returns the cached component when its slot already holds one; otherwise it
                // creates the wrapper and stores it, and an index outside 0 to 2 yields null.
                Asn1Type result = null;
                switch (componentIndex) {            case 0:
                        result = getAsn1Type(0);
                        if (result == null) {
                            result = new _eventPosition();
                            this.__setComponentTypeInstance(0, result);
                        }
                        break;            case 1:
                        result = getAsn1Type(1);
                        if (result == null) {
                            result = new _eventDeltaTime();
                            this.__setComponentTypeInstance(1, result);
                        }
                        break;            case 2:
                        result = getAsn1Type(2);
                        if (result == null) {
                            result = new _informationQuality();
                            this.__setComponentTypeInstance(2, result);
                        }
                        break;            }
                return result;
            }
            
            /**
             * The position wrapper extends DeltaReferencePosition, so it carries its own three
             * components, each created on first access.
             */
            public static class _eventPosition extends DeltaReferencePosition {
                public String getTypeName() {
                    return  "eventPosition";
                    }
        
                public String getReferenceTypeName() {
                    return super.getTypeName();        }
            }	
            
            public _eventPosition getEventPosition() {
                // Marks the component defined before creating or fetching it, so calling this
                // getter alone makes eventPosition present.
                this.__setComponentIsDefined(0);
                return (_eventPosition) this.__instantiateTypeByIndex(0);
            }
        
            
            public static class _eventDeltaTime extends PathDeltaTime {
                public String getTypeName() {
                    return  "eventDeltaTime";
                    }
        
                public String getReferenceTypeName() {
                    return super.getTypeName();        }
            }	
            
        
            
            public static class _informationQuality extends InformationQuality {
                public String getTypeName() {
                    return  "informationQuality";
                    }
        
                public String getReferenceTypeName() {
                    return super.getTypeName();        }
            }	
            
        
    
        public boolean equals(Object value) {
            if (!(value instanceof EventPoint)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
        public String getTypeName() {		
            return "EventPoint";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        /**
         * Must agree with the 3 passed to __initializeComponents and with the switch cases.
         */
        protected int __getNbRootComponents() {
            return 3;
        }
        
    
        
        
    
    }
