/*
 * Defines a non-extensible ASN.1 INTEGER limited to -512..511, a span of 1024 values, which is
 * 2^10.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Offset_B10 extends Asn1IntegerType {
  @Override
  protected boolean __isInRootValueSet() {
    // Uses the same bounds that getLowerBound and getUpperBound report; for example, 511 passes
    // and 512 fails.
    long value = longValue();
    return -512 <= value && value <= 511;
  }
  @Override
  public boolean equals(Object obj) { if (!(obj instanceof Offset_B10)) return false; return super.equals(obj); }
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
    return -512;
  }
  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }
  @Override
  public String getTypeName() {
    return "Offset-B10";
  }
  @Override
  public long getUpperBound() {
    return 511;
  }
  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }
}
