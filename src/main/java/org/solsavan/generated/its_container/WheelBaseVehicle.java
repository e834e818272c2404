/*
 * Defines an integer type limited to 1 through 127, naming 1 "tenCentimeters" and 127
 * "unavailable". The limits are stated in the bound getters and again in __isInRootValueSet, so
 * both places must change together.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class WheelBaseVehicle extends Asn1IntegerType {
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
    return 127;
  }

  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }

  /**
   * Matched by position with identifiers; each array has two entries.
   */
  private static final long[] namedNumbers = {
      1L,
      127L
  };

  private static final String[] identifiers = {
      "tenCentimeters",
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
    // Inclusive test: 127 passes, while 128 and 0 fail.
    return 1 <= value && value <= 127;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof WheelBaseVehicle)) {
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
    return "WheelBaseVehicle";
  }
}
