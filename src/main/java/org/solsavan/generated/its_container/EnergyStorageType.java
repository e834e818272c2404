/*
 * A fixed-size 7-bit string in which every bit, 0 to 6, carries a name, so each bit acts as an
 * independent flag; the tables and size getters feed the base class, and the constraint is
 * reported as not extensible.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class EnergyStorageType extends Asn1BitStringType {
    
        /**
         * Parallel to identifiers: bit 0 is hydrogenStorage, bit 4 diesel and bit 6 ammonia.
         */
        private final static int[] namedBits = {
                0,
            1,
            2,
            3,
            4,
            5,
            6,
        };
        
            private final static String[] identifiers = {
                "hydrogenStorage",
                    "electricEnergyStorage",
                    "liquidPropaneGas",
                    "compressedNaturalGas",
                    "diesel",
                    "gasoline",
                    "ammonia",
                        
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
                // Lower and upper sizes are both 7, so a 6-bit or 8-bit value breaks the
                // constraint.
                return 7;
            }
        
            public long getUpperSize() {
                return 7;
            }
            
    
        protected boolean __isPerConstraintExtensible() {
            return false;
        }
    
        public String getTypeName() {		
            return "EnergyStorageType";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        public boolean equals(Object value) {
            if (!(value instanceof EnergyStorageType)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
    }
