/*
 * Defines an enumerated type with seven root values 0 to 6, named l1 to l7; alternative 0 of
 * EuVehicleCategoryCode extends it.
 */
package org.solsavan.generated.electronicregistrationidentificationvehicledatamodule;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class EuVehicleCategoryL extends Asn1EnumeratedType {

    /**
     * Matches rootIdentifiers by position, so value 2 goes with "l3"; both arrays must keep the
     * same length and order.
     */
    private static final long rootValues[] = {
            0L, 1L, 2L, 3L, 4L, 5L, 6L
    };

    private static final String rootIdentifiers[] = {
            "l1", "l2", "l3", "l4", "l5", "l6", "l7"
    };

    protected String[] __getRootIdentifierSet() {
        return rootIdentifiers;
    }

    protected long[] __getRootValueSet() {
        return rootValues;
    }

    public EuVehicleCategoryL()
    {

    }

    public boolean equals(Object o) {
        if (!(o instanceof EuVehicleCategoryL))
            return false;
        else
            return super.equals(o);
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public String getTypeName() {
        return "EuVehicleCategoryL";
    }

}
