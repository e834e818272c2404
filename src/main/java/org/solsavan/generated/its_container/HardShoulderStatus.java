/*
 * An enumerated type with three root values, 0 to 2, named through parallel arrays that the base
 * class reads via the two getters.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class HardShoulderStatus extends Asn1EnumeratedType {
    
    
        /**
         * Index i of rootValues is named by index i of rootIdentifiers: 0 is availableForStopping,
         * 1 closed and 2 availableForDriving.
         */
        private final static long[] rootValues = {
            0,
                1,
                2,
        };
    
        private final static String[] rootIdentifiers = {
            "availableForStopping",
                "closed",
                "availableForDriving",
        };
    
        protected String[] __getRootIdentifierSet() {	
            return rootIdentifiers;
        }
    
        protected long[] __getRootValueSet() {
            return rootValues;
        }
    
    
        /**
         * Only HardShoulderStatus instances, subclasses included, reach the base comparison.
         */
        public boolean equals(Object value) {
            if (!(value instanceof HardShoulderStatus)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
        public String getTypeName() {		
            return "HardShoulderStatus";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        
        
    
    }
