/*
 * Defines an enumerated type with three root values 0 to 2, named n1 to n3; alternative 2 of
 * EuVehicleCategoryCode extends it.
 */
package org.solsavan.generated.electronicregistrationidentificationvehicledatamodule;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class EuVehicleCategoryN extends Asn1EnumeratedType {

    /**
     * Matches rootIdentifiers position by position, so 1 is "n2"; both arrays must keep the same
     * length and order.
     */
    private static final long rootValues[] = {
            0L, 1L, 2L
    };

    private static final String rootIdentifiers[] = {
            "n1", "n2", "n3"
    };

    protected String[] __getRootIdentifierSet() {
        return rootIdentifiers;
    }

    protected long[] __getRootValueSet() {
        return rootValues;
    }

    public EuVehicleCategoryN()
    {

    }

    public boolean equals(Object o) {
        if (!(o instanceof EuVehicleCategoryN))
            return false;
        else
            return super.equals(o);
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public String getTypeName() {
        return "EuVehicleCategoryN";
    }
}
