/*
 * Models a bounded integer whose legal range is -131071 to 131072, with three values given names;
 * the range test, the bound getters and the named-number tables together describe that constraint
 * to the ASN.1 runtime base class.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class DeltaLongitude extends Asn1IntegerType {
    
        /**
         * Parallel to identifiers: the number at index i is named by the string at index i, so
         * both arrays must keep the same order and length.
         */
        private final static long[] namedNumbers = {
                    10,
                    -10,
                    131072,
        };   
                    
        private final static String[] identifiers = {
                    "oneMicrodegreeEast",
                        "oneMicrodegreeWest",
                        "unavailable",
        };
    
        protected String[] __getIdentifierSet() {	
            return identifiers;
        }
    
        protected long[] __getNamedNumberSet() {
            return namedNumbers;
        }
    
        protected boolean __isInRootValueSet() {
            long value = longValue();
            // Uses the same limits the bound getters report; for example -131072 fails, while
            // 131072, which is also the named "unavailable" value, passes.
            return -131071 <= value && value <= 131072;
        }
    
        public long getLowerBound() {
            return -131071;
        }
        
        public long getUpperBound() {
            return 131072;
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
            return "DeltaLongitude";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        /**
         * Rejects anything that is not a DeltaLongitude before the base class compares values; a
         * subclass such as a component wrapper still qualifies.
         */
        public boolean equals(Object value) {
            if (!(value instanceof DeltaLongitude)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
    }
