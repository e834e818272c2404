/*
 * Defines an enumerated type with four root values 0 to 3, named o1 to o4; alternative 3 of
 * EuVehicleCategoryCode extends it.
 */
package org.solsavan.generated.electronicregistrationidentificationvehicledatamodule;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class EuVehicleCategoryO extends Asn1EnumeratedType {

    /**
     * Matches rootIdentifiers position by position, so 3 is "o4"; both arrays must keep the same
     * length and order.
     */
    private static final long rootValues[] = {
            0L, 1L, 2L, 3L
    };

    private static final String rootIdentifiers[] = {
            "o1", "o2", "o3", "o4"
    };

    protected String[] __getRootIdentifierSet() {
        return rootIdentifiers;
    }

    protected long[] __getRootValueSet() {
        return rootValues;
    }

    public EuVehicleCategoryO()
    {

    }

    public boolean equals(Object o) {
        if (!(o instanceof EuVehicleCategoryO))
            return false;
        else
            return super.equals(o);
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public String getTypeName() {
        return "EuVehicleCategoryO";
    }
}
