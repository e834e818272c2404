package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * Class for ASN.1 type VcOption
 *
 */
public class VcOption extends Asn1IntegerType {

    /**
     * The list of Named Numbers of this IntegerType.
     * 
     */
    private static final long[] namedNumbers = { 0, 1, 2, 3, 4, 5, 6, 7 };

    /**
     * The list of Identifiers of this IntegerType.
     * 
     */
    private static final String[] identifiers = { "none", "a", "b", "c", "d", "e", "f", "g" };

    /**
     * Returns the list of named numbers of the current IntegerType.
     *
     * @return the list of named numbers of the current IntegerType.
     * 
     */
    protected long[] __getNamedNumberSet() {
        // Returns the shared static array itself, so a caller that writes into it changes the
        // named numbers for every instance.
        return namedNumbers;
    }

    /**
     * Returns the list of identifiers of the current IntegerType.
     *
     * @return the list of identifiers of the current IntegerType.
     * 
     */
    protected String[] __getIdentifierSet() {
        // Parallel to namedNumbers by position: 0 pairs with "none", 3 with "c" and 7 with "g".
        // Both arrays must keep the same length and order.
        return identifiers;
    }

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
        // 0..7 covers exactly the eight named numbers, 3 bits when constrained; 8 or -1 fail.
        return (0 <= integerValue) && (integerValue <= 7);
    }

    /**
     * Redefinition of equals method.
     *
     * @return true if objects have the same values, false otherwise.
     * @param object object to compare to current.
     * 
     */
    public boolean equals(Object object) {
        if(!(object instanceof VcOption)) {
            return false;
        }
        return super.equals(object);
    }

    /**
     * Returns the name of the referenced ASN.1 type.
     *
     * @return A <code>String</code> object which is the name of the referenced ASN.1 type.
     * 
     */
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * Returns the ASN.1 type name of the current class.
     *
     * @return A <code>String</code> object which is the ASN.1 type name of the current 
     * class.
     * 
     */
    public String getTypeName() {
        return "VcOption";
    }

    /**
     * Getter for Lower bound constraint.
     *
     * @return Lower bound constraint.
     * 
     */
    public long getLowerBound() {
        return 0;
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
        return 7;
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
        // The 0..7 range is closed; no further options can be sent as extensions.
        return false;
    }

}
