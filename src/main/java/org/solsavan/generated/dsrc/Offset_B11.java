/*
 * Defines a non-extensible ASN.1 INTEGER limited to -1024..1023, a span of 2048 values, which is
 * 2^11.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Offset_B11 extends Asn1IntegerType {
  @Override
  protected boolean __isInRootValueSet() {
    // Checks the current value against the bounds the getters report, so -1024 is accepted and
    // -1025 is not.
    long value = longValue();
    return -1024 <= value && value <= 1023;
  }
  @Override
  public boolean equals(Object obj) { if (!(obj instanceof Offset_B11)) return false; return super.equals(obj); }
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
    return -1024;
  }
  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }
  @Override
  public String getTypeName() {
    return "Offset-B11";
  }
  @Override
  public long getUpperBound() {
    return 1023;
  }
  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }
}
