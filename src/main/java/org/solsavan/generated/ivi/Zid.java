package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * Class for ASN.1 type Zid
 *
 */
public class Zid extends Asn1IntegerType {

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
        // 1..32 holds 32 values, 5 bits for the offset from 1; 0 and 33 fall outside the root set.
        return (1 <= integerValue) && (integerValue <= 32);
    }

    /**
     * Redefinition of equals method.
     *
     * @return true if objects have the same values, false otherwise.
     * @param object object to compare to current.
     * 
     */
    public boolean equals(Object object) {
        // Null or another class gives false; the value comparison is left to the base class.
        if(!(object instanceof Zid)) {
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
        return "Zid";
    }

    /**
     * Getter for Lower bound constraint.
     *
     * @return Lower bound constraint.
     * 
     */
    public long getLowerBound() {
        // Must stay equal to the lower end of the range test.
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
        return 32;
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
        // Unlike the other integers in these files, the bounds are marked extensible, so 1..32 is
        // only the root range and not a closed limit.
        return true;
    }

}
