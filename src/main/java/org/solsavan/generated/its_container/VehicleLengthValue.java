/*
 * Defines an integer type limited to 1 through 1023. The bound getters report the limits, and
 * __isInRootValueSet checks the current value against them. Three values carry names: 1 is
 * "tenCentimeters", 1022 "outOfRange" and 1023 "unavailable".
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class VehicleLengthValue extends Asn1IntegerType {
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
    return 1023;
  }

  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }

  /**
   * Each named number pairs with the identifier at the same position in identifiers, so a change
   * to one array needs the same change to the other.
   */
  private static final long[] namedNumbers = {
      1L,
      1022L,
      1023L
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
    // Inclusive on both ends, so 1023 passes while 0 and 1024 fail; these literals repeat
    // getLowerBound and getUpperBound and must change with them.
    return 1 <= value && value <= 1023;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof VehicleLengthValue)) {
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
    return "VehicleLengthValue";
  }
}
