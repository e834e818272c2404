/*
 * Defines an integer type limited to 1 through 1024, where 1 is named "hundredKg" and 1024
 * "unavailable". The range appears twice, in the bound getters and in __isInRootValueSet, and the
 * two places must agree.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class VehicleMass extends Asn1IntegerType {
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
    return 1024;
  }

  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }

  private static final long[] namedNumbers = {
      1L,
      1024L
  };

  private static final String[] identifiers = {
      "hundredKg",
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
    // Inclusive check on the stored value: 1024 is accepted, 1025 is not.
    return 1 <= value && value <= 1024;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    // Reports the range constraint as closed, with no extension beyond 1 through 1024.
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof VehicleMass)) {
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
    return "VehicleMass";
  }
}
