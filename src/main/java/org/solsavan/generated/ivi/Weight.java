package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Class for ASN.1 type Weight
 *
 */
public class Weight extends Asn1SequenceType {

    /**
     * Narrows RSCUnit to 10..12 for this field alone by overriding the range test and both bounds.
     * A unit valid for RSCUnit elsewhere can still fail here.
     */
    public static class _unit extends RSCUnit {

        /**
         * Test function that checks if the current IntegerType is included in the root
         * IntegerValue set.
         *
         * @return a <code>boolean</code> with <code>true</code> value if the current IntegerType
         * is included, otherwise <code>false</code>
         * 
         */
        protected boolean __isInRootValueSet() {
            long integerValue = this.longValue();
            // Only three values pass, 2 bits when constrained; 9 and 13 fail.
            return (10 <= integerValue) && (integerValue <= 12);
        }

        /**
         * Returns the name of the referenced ASN.1 type.
         *
         * @return A <code>String</code> object which is the name of the referenced ASN.1 type
         * 
         */
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * Returns the ASN.1 type name of the current class.
         *
         * @return A <code>String</code> object which is the ASN.1 type name of the current class.
         * 
         */
        public String getTypeName() {
            return "unit";
        }

        /**
         * Getter for Lower bound constraint.
         *
         * @return Lower bound constraint.
         * 
         */
        public long getLowerBound() {
            // The bounds must match the range test above, or encoding and validation disagree.
            return 10;
        }

        /**
         * Indicates whether the lower bound constraint is defined.
         *
         * @return <code>true</code> if the lower bound is defined.
         * 
         */
        public boolean isLowerBoundDefined() {
            return true;
        }

        /**
         * Getter for Upper bound constraint.
         *
         * @return Upper bound constraint.
         * 
         */
        public long getUpperBound() {
            return 12;
        }

        /**
         * Indicates whether the upper bound constraint is defined.
         *
         * @return <code>true</code> if the upper bound is defined.
         * 
         */
        public boolean isUpperBoundDefined() {
            return true;
        }

        /**
         * Getter for extensibility constraint.
         *
         * @return Extensibility constraint.
         * 
         */
        protected boolean __isPerConstraintExtensible() {
            // Closed range: no unit outside 10..12 can be carried as an extension.
            return false;
        }

    }

    /**
     * Weight amount limited to 1..16384; zero is outside the range.
     */
    public static class _value extends Asn1IntegerType {

        /**
         * Test function that checks if the current IntegerType is included in the root
         * IntegerValue set.
         *
         * @return a <code>boolean</code> with <code>true</code> value if the current IntegerType
         * is included, otherwise <code>false</code>
         * 
         */
        protected boolean __isInRootValueSet() {
            long integerValue = this.longValue();
            // 1..16384 holds 16384 values, so the offset from 1 (0..16383) fits in 14 bits. 0 and
            // 16385 fail.
            return (1 <= integerValue) && (integerValue <= 16384);
        }

        /**
         * Returns the name of the referenced ASN.1 type.
         *
         * @return A <code>String</code> object which is the name of the referenced ASN.1 type
         * 
         */
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * Returns the ASN.1 type name of the current class.
         *
         * @return A <code>String</code> object which is the ASN.1 type name of the current class.
         * 
         */
        public String getTypeName() {
            return "value";
        }

        /**
         * Getter for Lower bound constraint.
         *
         * @return Lower bound constraint.
         * 
         */
        public long getLowerBound() {
            return 1;
        }

        /**
         * Indicates whether the lower bound constraint is defined.
         *
         * @return <code>true</code> if the lower bound is defined.
         * 
         */
        public boolean isLowerBoundDefined() {
            return true;
        }

        /**
         * Getter for Upper bound constraint.
         *
         * @return Upper bound constraint.
         * 
         */
        public long getUpperBound() {
            return 16384;
        }

        /**
         * Indicates whether the upper bound constraint is defined.
         *
         * @return <code>true</code> if the upper bound is defined.
         * 
         */
        public boolean isUpperBoundDefined() {
            return true;
        }

        /**
         * Getter for extensibility constraint.
         *
         * @return Extensibility constraint.
         * 
         */
        protected boolean __isPerConstraintExtensible() {
            // No extension bit; 16384 is a hard limit.
            return false;
        }

    }

    /**
     * Initializes the component list of the current class generated from ASN.1
     * 
     */
    protected void __initialize() {
        // Two mandatory components in the order value, then unit; no presence bits are needed.
        __initializeComponents(2);
    }

    /**
     * Instantiates asn.1 type by index.
     *
     * @return A instance of the type included in the current class.
     * @param index the index to generate.
     * 
     */
    protected Asn1Type __instantiateTypeByIndex(int index) {
        // Index 0 is value and index 1 is unit. An existing instance is reused; any other index
        // returns null.
        Asn1Type result = null;
        switch(index) {
            case 0:
                // Instantiation of value
                {
                    result = getAsn1Type(0);
                    if(result == null) {
                        result = new _value();
                        __setComponentTypeInstance(0, result);
                    }
                }
                break;
            case 1:
                // Instantiation of unit
                {
                    result = getAsn1Type(1);
                    if(result == null) {
                        result = new _unit();
                        __setComponentTypeInstance(1, result);
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Redefinition of equals method.
     *
     * @return true if objects have the same values, false otherwise.
     * @param object object to compare to current.
     * 
     */
    public boolean equals(Object object) {
        // Null or another class gives false before the component comparison.
        if(!(object instanceof Weight)) {
            return false;
        }
        return super.equals(object);
    }

    /**
     * Returns the name of the referenced ASN.1 type.
     *
     * @return A <code>String</code> object which is the name of the referenced ASN.1 type
     * 
     */
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * Returns the ASN.1 type name of the current class.
     *
     * @return A <code>String</code> object which is the ASN.1 type name of the current class.
     * 
     */
    public String getTypeName() {
        return "Weight";
    }

    /**
     * Returns nb root components of the current type.
     *
     * @return the number of root components.
     * 
     */
    protected int __getNbRootComponents() {
        return 2;
    }

}
