/*
 * An integer type constrained to 0 through 255 in which only 0, 1 and 2 have names; the range
 * check and the bound getters state the same limits.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class EmergencyVehicleApproachingSubCauseCode extends Asn1IntegerType {
    
        /**
         * Paired with identifiers by index, so 0 is named unavailable and 2
         * prioritizedVehicleApproaching.
         */
        private final static long[] namedNumbers = {
                    0,
                    1,
                    2,
        };   
                    
        private final static String[] identifiers = {
                    "unavailable",
                        "emergencyVehicleApproaching",
                        "prioritizedVehicleApproaching",
        };
    
        protected String[] __getIdentifierSet() {	
            return identifiers;
        }
    
        protected long[] __getNamedNumberSet() {
            return namedNumbers;
        }
    
        protected boolean __isInRootValueSet() {
            long value = longValue();
            // Any value from 3 to 255 is valid but unnamed; for example 3 passes this check, while
            // 256 or -1 fails.
            return 0 <= value && value <= 255;
        }
    
        public long getLowerBound() {
            return 0;
        }
        
        public long getUpperBound() {
            return 255;
        }
        
        public boolean isLowerBoundDefined() {
            return true;
        }
        
        public boolean isUpperBoundDefined() {
            return true;
        }
        
        /**
         * Reports the 0 to 255 range as not extensible.
         */
        protected boolean __isPerConstraintExtensible() {
            return false;
        }
        
        public String getTypeName() {		
            return "EmergencyVehicleApproachingSubCauseCode";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        /**
         * Only instances of this class or a subclass reach the base comparison; any other object
         * is unequal at once.
         */
        public boolean equals(Object value) {
            if (!(value instanceof EmergencyVehicleApproachingSubCauseCode)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
    }
