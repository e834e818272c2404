/*
 * An integer type limited to 0 through 15 inclusive, a range of 16 values, whose PER constraint is
 * not extensible.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class ApproachID extends Asn1IntegerType
{
/**
 * Inclusive check: 0 and 15 pass, 16 fails; the literals must match getLowerBound and
 * getUpperBound.
 */
protected boolean __isInRootValueSet() {
    long value = longValue();
    return 0 <= value && value <= 15; }


  public boolean equals(Object obj) {
    if (obj instanceof ApproachID) return super.equals(obj);
    return false;
  }

  public String getReferenceTypeName() { return super.getTypeName(); }

  protected boolean __isPerConstraintExtensible() { return false; }

  public long getLowerBound() { return 0; }

  public String getTypeName() { return "ApproachID"; }

  public long getUpperBound() { return 15; }

  public boolean isLowerBoundDefined() { return true; }

  public boolean isUpperBoundDefined() { return true; }
}
