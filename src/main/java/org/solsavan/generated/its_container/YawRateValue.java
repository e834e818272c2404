/*
 * Defines an integer type limited to -32766 through 32767. Four values are named: 0 is "straight",
 * -1 "degSec-000-01ToRight", 1 "degSec-000-01ToLeft" and 32767 "unavailable". The limits appear in
 * the bound getters and again in __isInRootValueSet, which must stay in step.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class YawRateValue extends Asn1IntegerType {
  @Override
  public long getLowerBound() {
    return -32766;
  }

  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }

  @Override
  public long getUpperBound() {
    return 32767;
  }

  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }

  private static final long[] namedNumbers = {
      0L,
      -1L,
      1L,
      32767L
  };

  private static final String[] identifiers = {
      "straight",
      "degSec-000-01ToRight",
      "degSec-000-01ToLeft",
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
    // Inclusive test on longValue(): -32766 and 32767 pass, while -32767 and 32768 fail.
    return -32766 <= value && value <= 32767;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof YawRateValue)) {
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
    return "YawRateValue";
  }
}
