/*
 * An enumerated type with three root values, 0 to 2, each paired with a name through two parallel
 * arrays that the base class reads via the two getters.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class DriveDirection extends Asn1EnumeratedType {
    
    
        /**
         * Index i of rootValues is named by index i of rootIdentifiers, so adding or reordering an
         * entry means editing both arrays together.
         */
        private final static long[] rootValues = {
            0,
                1,
                2,
        };
    
        private final static String[] rootIdentifiers = {
            "forward",
                "backward",
                "unavailable",
        };
    
        protected String[] __getRootIdentifierSet() {	
            return rootIdentifiers;
        }
    
        protected long[] __getRootValueSet() {
            return rootValues;
        }
    
    
        public boolean equals(Object value) {
            if (!(value instanceof DriveDirection)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
        public String getTypeName() {		
            return "DriveDirection";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        
        
    
    }
