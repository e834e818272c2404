/*
 * A fixed-size bit string of exactly 2 bits, both named and not extensible; the named-bit and
 * identifier arrays and the size getters are read by the base class.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class EmergencyPriority extends Asn1BitStringType {
    
        /**
         * Parallel to identifiers: bit 0 is requestForRightOfWay and bit 1
         * requestForFreeCrossingAtATrafficLight, which covers every position the fixed size
         * allows.
         */
        private final static int[] namedBits = {
                0,
            1,
        };
        
            private final static String[] identifiers = {
                "requestForRightOfWay",
                    "requestForFreeCrossingAtATrafficLight",
                        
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
                // Equal lower and upper sizes fix the length, so a 1-bit or 3-bit value falls
                // outside the constraint.
                return 2;
            }
        
            public long getUpperSize() {
                return 2;
            }
            
    
        protected boolean __isPerConstraintExtensible() {
            return false;
        }
    
        public String getTypeName() {		
            return "EmergencyPriority";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        public boolean equals(Object value) {
            if (!(value instanceof EmergencyPriority)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
    }
