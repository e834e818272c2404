/*
 * Defines a non-extensible ASN.1 INTEGER limited to -2048..2047, a span of 4096 values, which is
 * 2^12.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Offset_B12 extends Asn1IntegerType {
  @Override
  protected boolean __isInRootValueSet() {
    // Root-set test matching getLowerBound and getUpperBound; 2047 is inside the set, and 2048
    // falls outside it.
    long value = longValue();
    return -2048 <= value && value <= 2047;
  }
  @Override
  public boolean equals(Object obj) { if (!(obj instanceof Offset_B12)) return false; return super.equals(obj); }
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
    return -2048;
  }
  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }
  @Override
  public String getTypeName() {
    return "Offset-B12";
  }
  @Override
  public long getUpperBound() {
    return 2047;
  }
  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }
}
