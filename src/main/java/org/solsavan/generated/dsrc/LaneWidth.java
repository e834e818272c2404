/*
 * Constrains an integer to the inclusive range 0 to 32767 and exposes those same limits as defined
 * lower and upper bounds.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class LaneWidth extends Asn1IntegerType {
  /**
   * Checks the current value against the bounds. 0 and 32767 pass, while 32768 or -1 returns
   * false.
   */
  protected boolean __isInRootValueSet() {
    long value = longValue();
    return 0L <= value && value <= 32767L;
  }
  
  public long getLowerBound() {
    return 0L;
  }
  
  public String getTypeName() {
    return "LaneWidth";
  }
  
  public long getUpperBound() {
    return 32767L;
  }
  
  public boolean isLowerBoundDefined() {
    return true;
  }
  
  public boolean isUpperBoundDefined() {
    return true;
  }
  
  public boolean equals(Object o) {
    if(!(o instanceof LaneWidth)) {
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
