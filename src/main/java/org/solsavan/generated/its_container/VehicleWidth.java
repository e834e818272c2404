/*
 * Defines an integer type limited to 1 through 62, with 1 named "tenCentimeters", 61 "outOfRange"
 * and 62 "unavailable". The same limits appear in both the bound getters and __isInRootValueSet.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class VehicleWidth extends Asn1IntegerType {
  @Override
  public long getLowerBound() {
    return 1;
  }

  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }

  @Override
  public long getUpperBound() {
    return 62;
  }

  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }

  /**
   * Lines up by position with identifiers; both arrays are static and shared by all instances.
   */
  private static final long[] namedNumbers = {
      1L,
      61L,
      62L
  };

  private static final String[] identifiers = {
      "tenCentimeters",
      "outOfRange",
      "unavailable"
  };

  @Override
  protected String[] __getIdentifierSet() {
    return identifiers;
  }

  @Override
  protected long[] __getNamedNumberSet() {
    return namedNumbers;
  }

  @Override
  protected boolean __isInRootValueSet() {
    long value = longValue();
    // Inclusive range test on longValue(): 62 passes, 63 fails.
    return 1 <= value && value <= 62;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof VehicleWidth)) {
      return false;
    }
    return super.equals(obj);
  }

  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  @Override
  public String getTypeName() {
    return "VehicleWidth";
  }
}
