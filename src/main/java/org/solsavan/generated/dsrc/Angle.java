/*
 * An integer type limited to 0 through 28800 inclusive, whose PER constraint is not extensible.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Angle extends Asn1IntegerType
{
/**
 * Inclusive range check: 28800 passes, while 28801 and -1 fail. These literals must stay equal to
 * getLowerBound and getUpperBound.
 */
protected boolean __isInRootValueSet() {
    long value = longValue();
    return 0 <= value && value <= 28800; }


  public boolean equals(Object obj) {
    if (obj instanceof Angle) return super.equals(obj);
    return false;
  }

  public String getReferenceTypeName() { return super.getTypeName(); }

  protected boolean __isPerConstraintExtensible() { return false; }

  public long getLowerBound() { return 0; }

  public String getTypeName() { return "Angle"; }

  public long getUpperBound() { return 28800; }

  public boolean isLowerBoundDefined() { return true; }

  public boolean isUpperBoundDefined() { return true; }
}
