/*
 * A fixed-size 8-bit string whose every bit, 0 through 7, is a named light state, so each light is
 * an independent on/off flag. The name and bit tables and the fixed size are read by the base
 * class, and the constraint is reported as not extensible.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class ExteriorLights extends Asn1BitStringType {
    
        /**
         * Parallel to identifiers: bit 0 is lowBeamHeadlightsOn, bit 2 leftTurnSignalOn and bit 7
         * parkingLightsOn; for example, low beam with the left signal sets bits 0 and 2.
         */
        private final static int[] namedBits = {
                0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
        };
        
            private final static String[] identifiers = {
                "lowBeamHeadlightsOn",
                    "highBeamHeadlightsOn",
                    "leftTurnSignalOn",
                    "rightTurnSignalOn",
                    "daytimeRunningLightsOn",
                    "reverseLightOn",
                    "fogLightOn",
                    "parkingLightsOn",
                        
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
                // Lower equals upper, so every value is exactly 8 bits long.
                return 8;
            }
        
            public long getUpperSize() {
                return 8;
            }
            
    
        protected boolean __isPerConstraintExtensible() {
            return false;
        }
    
        public String getTypeName() {		
            return "ExteriorLights";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        public boolean equals(Object value) {
            if (!(value instanceof ExteriorLights)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
    }
