/*
 * An integer type constrained to 0 through 255 with five named values, 0 to 4; the range check and
 * the bound getters repeat the same limits. Its ASN.1 name uses a hyphen where the Java class name
 * has an underscore.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class HazardousLocation_AnimalOnTheRoadSubCauseCode extends Asn1IntegerType {
    
        /**
         * Paired by index with identifiers, so 1 is wildAnimals and 4 largeAnimals; both arrays
         * must change together.
         */
        private final static long[] namedNumbers = {
                    0,
                    1,
                    2,
                    3,
                    4,
        };   
                    
        private final static String[] identifiers = {
                    "unavailable",
                        "wildAnimals",
                        "herdOfAnimals",
                        "smallAnimals",
                        "largeAnimals",
        };
    
        protected String[] __getIdentifierSet() {	
            return identifiers;
        }
    
        protected long[] __getNamedNumberSet() {
            return namedNumbers;
        }
    
        protected boolean __isInRootValueSet() {
            long value = longValue();
            // Values 5 to 255 pass even though they have no name; 256 fails.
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
        
        protected boolean __isPerConstraintExtensible() {
            return false;
        }
        
        public String getTypeName() {		
            return "HazardousLocation-AnimalOnTheRoadSubCauseCode";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        /**
         * Any object that is not this type or a subclass is unequal without reaching the base
         * comparison.
         */
        public boolean equals(Object value) {
            if (!(value instanceof HazardousLocation_AnimalOnTheRoadSubCauseCode)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
    }
