/*
 * A boolean type that adds only its ASN.1 name and an equality check limited to EmbarkationStatus
 * instances on top of the base class.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1BooleanType;

public class EmbarkationStatus extends Asn1BooleanType {
    
    
        public String getTypeName() {		
            return "EmbarkationStatus";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        public boolean equals(Object value) {
            if (!(value instanceof EmbarkationStatus)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
    }
