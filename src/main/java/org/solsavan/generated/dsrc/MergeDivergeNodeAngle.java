/*
 * Constrains an integer to -180 through 180 inclusive, exposes both limits as defined bounds, and
 * returns false from __isPerConstraintExtensible.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class MergeDivergeNodeAngle extends Asn1IntegerType {
  /**
   * Both ends are included: -180 and 180 pass, while -181 or 181 returns false. Keep these in step
   * with getLowerBound and getUpperBound.
   */
  protected boolean __isInRootValueSet() {
    long value = longValue();
    return -180L <= value && value <= 180L;
  }
  
  public long getLowerBound() {
    return -180L;
  }
  
  public String getTypeName() {
    return "MergeDivergeNodeAngle";
  }
  
  public long getUpperBound() {
    return 180L;
  }
  
  public boolean isLowerBoundDefined() {
    return true;
  }
  
  public boolean isUpperBoundDefined() {
    return true;
  }
  
  public boolean equals(Object o) {
    if(!(o instanceof MergeDivergeNodeAngle)) {
      return false;
    }
    return super.equals(o);
  }
  
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  
  protected boolean __isPerConstraintExtensible() {
    return false;
  }
}
