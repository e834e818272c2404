/*
 * A bit string of 1 to 14 bits in which only bits 1 and 2 carry names; the named-bit tables and
 * size getters describe the constraint to the base class, which is told it is not extensible.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class DrivingLaneStatus extends Asn1BitStringType {
    
        /**
         * Parallel to identifiers by index: bit 1 is outermostLaneClosed and bit 2 is
         * secondLaneFromOutsideClosed, while bit 0 has no name.
         */
        private final static int[] namedBits = {
                1,
            2,
        };
        
            private final static String[] identifiers = {
                "outermostLaneClosed",
                    "secondLaneFromOutsideClosed",
                        
        };
        
            protected String[] __getIdentifierSet() {	
                return identifiers;
            }
        
            protected int[] __getNamedBitSet() {
                return namedBits;
            }
        
            protected boolean __isWithNamedBitList() {
                return true;
            }
        
            public long getLowerSize() {
                // At the minimum size of 1 only bit 0 fits, so setting outermostLaneClosed needs a
                // length of at least 2 and the second named bit at least 3.
                return 1;
            }
        
            public long getUpperSize() {
                return 14;
            }
            
    
        protected boolean __isPerConstraintExtensible() {
            return false;
        }
    
        public String getTypeName() {		
            return "DrivingLaneStatus";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        public boolean equals(Object value) {
            if (!(value instanceof DrivingLaneStatus)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
    }
