/*
 * Defines a non-extensible ASN.1 INTEGER limited to -4096..4095, a span of 8192 values, which is
 * 2^13.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Offset_B13 extends Asn1IntegerType {
  @Override
  protected boolean __isInRootValueSet() {
    // Accepts exactly the bounds that the getters report, so -4096 passes and -4097 is rejected.
    long value = longValue();
    return -4096 <= value && value <= 4095;
  }
  @Override
  public boolean equals(Object obj) { if (!(obj instanceof Offset_B13)) return false; return super.equals(obj); }
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }
  @Override
  public long getLowerBound() {
    return -4096;
  }
  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }
  @Override
  public String getTypeName() {
    return "Offset-B13";
  }
  @Override
  public long getUpperBound() {
    return 4095;
  }
  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }
}
