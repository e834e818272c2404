/*
 * Defines an integer type limited to 0 through 255, of which only 0, 1 and 2 carry names:
 * "unavailable", "wrongLane" and "wrongDirection". Values 3 through 255 are in range but unnamed.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class WrongWayDrivingSubCauseCode extends Asn1IntegerType {
  @Override
  public long getLowerBound() {
    return 0;
  }

  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }

  @Override
  public long getUpperBound() {
    return 255;
  }

  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }

  private static final long[] namedNumbers = {
      0L,
      1L,
      2L
  };

  private static final String[] identifiers = {
      "unavailable",
      "wrongLane",
      "wrongDirection"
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
    // Inclusive check: 255 passes and 256 fails; with a lower bound of 0, any negative value
    // fails.
    return 0 <= value && value <= 255;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    // Not extensible, so the 0 to 255 range is the whole constraint.
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof WrongWayDrivingSubCauseCode)) {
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
    return "WrongWayDrivingSubCauseCode";
  }
}
