/*
 * Constrains an integer to 0 to 100 inclusive and reports both limits as defined bounds, which
 * __isInRootValueSet repeats.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class LayerID extends Asn1IntegerType {
  /**
   * A value of 100 passes and 101 fails. Keep these literals equal to getLowerBound and
   * getUpperBound.
   */
  protected boolean __isInRootValueSet() {
    long value = longValue();
    return 0L <= value && value <= 100L;
  }
  
  public long getLowerBound() {
    return 0L;
  }
  
  public String getTypeName() {
    return "LayerID";
  }
  
  public long getUpperBound() {
    return 100L;
  }
  
  public boolean isLowerBoundDefined() {
    return true;
  }
  
  public boolean isUpperBoundDefined() {
    return true;
  }
  
  public boolean equals(Object o) {
    if(!(o instanceof LayerID)) {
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
