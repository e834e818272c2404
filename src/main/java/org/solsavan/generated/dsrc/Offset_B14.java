/*
 * Defines a non-extensible ASN.1 INTEGER limited to -8192..8191, a span of 16384 values, which is
 * 2^14.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Offset_B14 extends Asn1IntegerType {
  @Override
  protected boolean __isInRootValueSet() {
    // Must agree with getLowerBound and getUpperBound; for example, 8191 is in range and 8192 is
    // not.
    long value = longValue();
    return -8192 <= value && value <= 8191;
  }
  @Override
  public boolean equals(Object obj) { if (!(obj instanceof Offset_B14)) return false; return super.equals(obj); }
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
    return -8192;
  }
  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }
  @Override
  public String getTypeName() {
    return "Offset-B14";
  }
  @Override
  public long getUpperBound() {
    return 8191;
  }
  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }
}
