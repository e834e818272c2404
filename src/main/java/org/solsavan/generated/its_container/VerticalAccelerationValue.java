/*
 * Defines an integer type limited to -160 through 161. Three values are named: 1 is
 * "pointOneMeterPerSecSquaredUp", -1 is "pointOneMeterPerSecSquaredDown" and 161 is "unavailable".
 * They are listed out of numeric order, so each pairing rests on array position alone.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class VerticalAccelerationValue extends Asn1IntegerType {
  @Override
  public long getLowerBound() {
    return -160;
  }

  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }

  @Override
  public long getUpperBound() {
    return 161;
  }

  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }

  private static final long[] namedNumbers = {
      1L,
      -1L,
      161L
  };

  private static final String[] identifiers = {
      "pointOneMeterPerSecSquaredUp",
      "pointOneMeterPerSecSquaredDown",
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
    // Inclusive on both sides, so -160 and 161 pass while -161 and 162 fail; keep these literals
    // equal to the bound getters.
    return -160 <= value && value <= 161;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof VerticalAccelerationValue)) {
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
    return "VerticalAccelerationValue";
  }
}
