/*
 * Defines a non-extensible ASN.1 INTEGER limited to -32768..32767, a span of 65536 values, which
 * is 2^16.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Offset_B16 extends Asn1IntegerType {
  @Override
  protected boolean __isInRootValueSet() {
    // Checks the same bounds the getters report, so 32767 passes and 32768 fails.
    long value = longValue();
    return -32768 <= value && value <= 32767;
  }
  @Override
  public boolean equals(Object obj) { if (!(obj instanceof Offset_B16)) return false; return super.equals(obj); }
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
    return -32768;
  }
  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }
  @Override
  public String getTypeName() {
    return "Offset-B16";
  }
  @Override
  public long getUpperBound() {
    return 32767;
  }
  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }
}
