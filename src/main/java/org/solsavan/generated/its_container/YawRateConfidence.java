/*
 * Defines an enumeration of nine root values, 0 through 8, matched by position to identifiers, so
 * 0 is "degSec-000-01", 7 "outOfRange" and 8 "unavailable".
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class YawRateConfidence extends Asn1EnumeratedType {
  @Override
  protected String[] __getRootIdentifierSet() {
    return this.rootIdentifiers;
  }

  @Override
  protected long[] __getRootValueSet() {
    return this.rootValues;
  }

  /**
   * Both arrays must keep nine entries in the same order; they are static and returned directly by
   * the two getters above.
   */
  private static final long[] rootValues = {
      0L,
      1L,
      2L,
      3L,
      4L,
      5L,
      6L,
      7L,
      8L
  };

  private static final String[] rootIdentifiers = {
      "degSec-000-01",
      "degSec-000-05",
      "degSec-000-10",
      "degSec-001-00",
      "degSec-005-00",
      "degSec-010-00",
      "degSec-100-00",
      "outOfRange",
      "unavailable"
  };

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof YawRateConfidence)) {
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
    return "YawRateConfidence";
  }
}
