package com.quavavo.asn1RT.type;

import java.util.Calendar;
import java.util.Comparator;

/**
 * This class provides a total ordering relation on native Asn1Type values.
 */

public class Asn1TypeComparator implements Comparator<Asn1Type> {

    /*
     * (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Asn1Type o1, Asn1Type o2) {
        /** 
         *                                                                                                         
         * This method compares two native Asn1Type values. It returns a negative integer, zero, or a                   
         * positive integer as o1 is less than, equal to, or greater than o2. Both native Asn1Type                      
         * values must be instances of the same supported type described below, otherwise an                            
         * IllegalArgumentException is thrown.                                                                          
         *                                                                                                              
         * Supported native Asn1Type:                                                                                   
         * <ul>                                                                                                         
         * <li>Asn1BitStringType: compared through their binary string values,                                          
         * </li>                                                                                                        
         * <li>Asn1BooleanType: false is less than true,                                                                
         * </li>                                                                                                        
         * <li>Asn1EnumeratedType: compared through their long values,                                                  
         * </li>                                                                                                        
         * <li>Asn1IntegerType: compared through their long values,                                                     
         * </li>                                                                                                        
         * <li>Asn1ObjectIdentifierType: compared through their string values,                                          
         * </li>                                                                                                        
         * <li>Asn1RelativeOIDType: compared through their string values,                                               
         * </li>                                                                                                        
         * <li>Asn1OctetStringType: compared through their hexadecimal string values,                                   
         * </li>                                                                                                        
         * <li>Asn1RealType: compared through their double values,                                                      
         * </li>                                                                                                        
         * <li>Asn1StringType: compared through their string values,                                                    
         * </li>                                                                                                        
         * <li>Asn1TimeType: compared through their Calendar values,                                                    
         * </li>                                                                                                        
         * </ul>                                                                                                        
         * @param o1 the first value to be compared.                                                                    
         * @param o2 the second value to be compared.                                                                   
         * @return a negative integer, zero, or a positive integer as o1 is less than, equal to, or                     
         *         greater than o2.                                                                                     
         */

        String s1, s2;

        // Null is rejected rather than ordered, so this comparator cannot sort collections that
        // contain null entries.
        if (o1 == null || o2 == null) {
            throw new java.lang.IllegalArgumentException("o1 and o2 should not be null.");
        }

        // Asn1BitStringType
        if (o1 instanceof Asn1BitStringType && o2 instanceof Asn1BitStringType) {
            // Bit strings are compared as text of '0' and '1' characters, so a prefix sorts first.
            // For example, "10" is less than "100", and "011" is less than "1".
            s1 = ((Asn1BitStringType) o1).binaryStringValue();
            s2 = ((Asn1BitStringType) o2).binaryStringValue();
            // Each side is checked separately so that the message names the operand that has no
            // value.
            if (s1 == null) {
                throw new java.lang.IllegalArgumentException("Asn1BitString o1 does not contain a value.");
            }
            if (s2 == null) {
                throw new java.lang.IllegalArgumentException("Asn1BitString o2 does not contain a value.");
            } else {
                return s1.compareTo(s2);
            }
        }
        // Asn1BooleanType
        else if (o1 instanceof Asn1BooleanType && o2 instanceof Asn1BooleanType) {
            boolean b1 = ((Asn1BooleanType) o1).booleanValue();
            boolean b2 = ((Asn1BooleanType) o2).booleanValue();
            // Equal values return 0. Otherwise the true side is the greater one, so false sorts
            // before true.
            if (b1 == b2) {
                return 0;
            } else if (b1) {
                return 1;
            }
            return -1;
        }
        // Asn1EnumeratedType
        else if (o1 instanceof Asn1EnumeratedType && o2 instanceof Asn1EnumeratedType) {
            Long l1, l2;
            // Enumerated values are ordered by their numeric value, not by their names.
            l1 = new Long(((Asn1EnumeratedType) o1).longValue());
            l2 = new Long(((Asn1EnumeratedType) o2).longValue());
            return l1.compareTo(l2);
        }
        // Asn1IntegerType
        else if (o1 instanceof Asn1IntegerType && o2 instanceof Asn1IntegerType) {
            Long l1, l2;
            l1 = new Long(((Asn1IntegerType) o1).longValue());
            l2 = new Long(((Asn1IntegerType) o2).longValue());
            return l1.compareTo(l2);
        }
        // Asn1ObjectIdentifierType
        else if (o1 instanceof Asn1ObjectIdentifierType && o2 instanceof Asn1ObjectIdentifierType) {
            // The text is compared character by character, not number by number. For dotted text,
            // "1.2.10" sorts before "1.2.9" because '1' is less than '9'.
            s1 = ((Asn1ObjectIdentifierType) o1).stringValue();
            s2 = ((Asn1ObjectIdentifierType) o2).stringValue();
            if (s1 == null) {
                throw new java.lang.IllegalArgumentException("Asn1ObjectIdentifierType o1 does not contain a value.");
            }
            if (s2 == null) {
                throw new java.lang.IllegalArgumentException("Asn1ObjectIdentifierType o2 does not contain a value.");
            } else {
                return s1.compareTo(s2);
            }
        }
        // Asn1RelativeOIDType
        else if (o1 instanceof Asn1RelativeOIDType && o2 instanceof Asn1RelativeOIDType) {
            // The same character-by-character rule as object identifiers applies here: "3.10"
            // sorts before "3.9".
            s1 = ((Asn1RelativeOIDType) o1).stringValue();
            s2 = ((Asn1RelativeOIDType) o2).stringValue();
            if (s1 == null) {
                throw new java.lang.IllegalArgumentException("Asn1RelativeOIDType o1 does not contain a value.");
            }
            if (s2 == null) {
                throw new java.lang.IllegalArgumentException("Asn1RelativeOIDType o2 does not contain a value.");
            } else {
                return s1.compareTo(s2);
            }
        }
        // Asn1OctetStringType
        else if (o1 instanceof Asn1OctetStringType && o2 instanceof Asn1OctetStringType) {
            // Hex text is compared character by character, so a longer value can sort before a
            // shorter one: "0100" is less than "ff".
            s1 = ((Asn1OctetStringType) o1).hexStringValue();
            s2 = ((Asn1OctetStringType) o2).hexStringValue();
            if (s1 == null) {
                throw new java.lang.IllegalArgumentException("Asn1OctetStringType o1 does not contain a value.");
            }
            if (s2 == null) {
                throw new java.lang.IllegalArgumentException("Asn1OctetStringType o2 does not contain a value.");
            } else {
                return s1.compareTo(s2);
            }
        }
        // Asn1RealType
        else if (o1 instanceof Asn1RealType && o2 instanceof Asn1RealType) {
            Double d1, d2;
            // Double.compareTo gives a total order. NaN is greater than every other value,
            // including positive infinity, and -0.0 is less than 0.0.
            d1 = new Double(((Asn1RealType) o1).doubleValue());
            d2 = new Double(((Asn1RealType) o2).doubleValue());
            return d1.compareTo(d2);
        }
        // Asn1StringType
        else if (o1 instanceof Asn1StringType && o2 instanceof Asn1StringType) {
            // String.compareTo orders by UTF-16 code units, so uppercase letters sort before
            // lowercase: "Z" is less than "a".
            s1 = ((Asn1StringType) o1).stringValue();
            s2 = ((Asn1StringType) o2).stringValue();
            if (s1 == null) {
                throw new java.lang.IllegalArgumentException("Asn1StringType o1 does not contain a value.");
            }
            if (s2 == null) {
                throw new java.lang.IllegalArgumentException("Asn1StringType o2 does not contain a value.");
            } else {
                return s1.compareTo(s2);
            }
        }
        // Asn1TimeType
        else if (o1 instanceof Asn1TimeType && o2 instanceof Asn1TimeType) {
            Calendar c1, c2;
            // Equality is checked first so that identical values return 0. Otherwise the order
            // follows the point in time through before and after.
            c1 = ((Asn1TimeType) o1).calendarValue();
            c2 = ((Asn1TimeType) o2).calendarValue();

            if (c1.compareTo(c2) == 0) {
                return 0;
            } else if (c1.before(c2)) {
                return -1;
            } else if (c1.after(c2)) {
                return 1;
            }
        }

        // This is reached when the arguments are of different kinds, such as an integer and an
        // enumerated value, or of a kind not listed above.
        throw new java.lang.IllegalArgumentException("o1 and o2 cannot be compared.");
    }

}
