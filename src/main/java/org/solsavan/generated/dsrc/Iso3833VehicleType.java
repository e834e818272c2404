/*
 * Holds an integer restricted to 0 through 100, with both bounds reported to the runtime and the
 * current value checked against them.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * <!--
 * Iso3833VehicleType ::= INTEGER (0..100)
 * -->
 */
public class Iso3833VehicleType extends Asn1IntegerType {
    /* Iso3833VehicleType Constructors */
    public Iso3833VehicleType() {
        super();
    }

    protected boolean __isInRootValueSet() {
        // A value of 100 passes the root value set check, while 101 or -1 fails it.
        long uvalue = longValue();
        return(((0 <= uvalue) && (uvalue <= 100)));
    }

    public boolean equals(Object o) {
        if (!(o instanceof Iso3833VehicleType)) return(false);
        return super.equals(o);
    }

    protected boolean __isPerConstraintExtensible() { return false; }
    public long getLowerBound() { return(0); }
    public long getUpperBound() { return(100); }
    public String getTypeName() { return("Iso3833VehicleType"); }
    public boolean isLowerBoundDefined() { return(true); }
    public boolean isUpperBoundDefined() { return(true); }
    public String getReferenceTypeName() { return super.getTypeName(); }

}
