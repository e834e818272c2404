/*
 * A sequence of three components, the latitude, longitude and altitude deltas, each created on
 * first access and cached in its slot. The public getters mark a component as defined and then
 * fetch it through __instantiateTypeByIndex, so reading a component also makes it present. Each
 * component is a nested subclass that reports its field name in place of the referenced type's
 * name.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class DeltaReferencePosition extends Asn1SequenceType {
    
    
    
        protected void __initialize(){
            // The count of 3 must match the switch cases below and __getNbRootComponents.
            __initializeComponents(3);
        }
    
        protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
            // An index outside 0 to 2 matches no case, so null is returned.
            Asn1Type result = null;
            switch (componentIndex) {            case 0:
                    result = getAsn1Type(0);
                    if (result == null) {
                        result = new _deltaLatitude();
                        this.__setComponentTypeInstance(0, result);
                    }
                    break;            case 1:
                    result = getAsn1Type(1);
                    if (result == null) {
                        result = new _deltaLongitude();
                        this.__setComponentTypeInstance(1, result);
                    }
                    break;            case 2:
                    result = getAsn1Type(2);
                    if (result == null) {
                        result = new _deltaAltitude();
                        this.__setComponentTypeInstance(2, result);
                    }
                    break;            }
            return result;
        }
        
        /**
         * getTypeName gives the component's field name, while getReferenceTypeName returns
         * whatever DeltaLatitude reports as its type name.
         */
        public static class _deltaLatitude extends DeltaLatitude {
            public String getTypeName() {
                return  "deltaLatitude";
                }
    
            public String getReferenceTypeName() {
                return super.getTypeName();        }
        }	
        
        public _deltaLatitude getDeltaLatitude() {
            // Marking the component defined comes first, so even a plain read makes it part of the
            // value; the cast relies on slot 0 holding a _deltaLatitude, which case 0 creates.
            this.__setComponentIsDefined(0);
            return (_deltaLatitude) this.__instantiateTypeByIndex(0);
        }
    
        
        /**
         * For this wrapper getReferenceTypeName yields "DeltaLongitude", the name
         * DeltaLongitude.getTypeName returns.
         */
        public static class _deltaLongitude extends DeltaLongitude {
            public String getTypeName() {
                return  "deltaLongitude";
                }
    
            public String getReferenceTypeName() {
                return super.getTypeName();        }
        }	
        
        public _deltaLongitude getDeltaLongitude() {
            this.__setComponentIsDefined(1);
            return (_deltaLongitude) this.__instantiateTypeByIndex(1);
        }
    
        
        public static class _deltaAltitude extends DeltaAltitude {
            public String getTypeName() {
                return  "deltaAltitude";
                }
    
            public String getReferenceTypeName() {
                return super.getTypeName();        }
        }	
    
    
        public _deltaAltitude getDeltaAltitude() {
            this.__setComponentIsDefined(2);
            return (_deltaAltitude) this.__instantiateTypeByIndex(2);
        }
    
        public boolean equals(Object value) {
            if (!(value instanceof DeltaReferencePosition)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
        public long getDeltaLatitudeValue() {
            // Goes through the getter, so the call creates the component on first use and marks it
            // defined.
            return this.getDeltaLatitude().longValue();
        }
        
        public long getDeltaLongitudeValue() {
            return this.getDeltaLongitude().longValue();
        }
    
    
        public String getTypeName() {		
            return "DeltaReferencePosition";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        protected int __getNbRootComponents() {
            return 3;
        }
        
    
        
        
    
    }
