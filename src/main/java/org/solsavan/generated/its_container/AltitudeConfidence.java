/*
 * Gives the runtime base class the sixteen root values of an altitude-confidence ENUMERATED and
 * their names. The base class pairs each value with the name at the same index. Both arrays are
 * static and shared by all instances.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

/**
 * Sixteen root values and no extension, so a PER encoding of the index takes 4 bits: alt-000-01
 * (0.01 m) to alt-200-00 (200 m), then outOfRange (14) and unavailable (15).
 */
public class AltitudeConfidence extends Asn1EnumeratedType {
  @Override
  protected String[] __getRootIdentifierSet() {
    // The static field is reached through this, which still returns the single shared array.
    return this.rootIdentifiers;
  }

  @Override
  protected long[] __getRootValueSet() {
    return this.rootValues;
  }

  private static final long[] rootValues = {
      0L,
      1L,
      2L,
      3L,
      4L,
      5L,
      6L,
      7L,
      8L,
      9L,
      10L,
      11L,
      12L,
      13L,
      14L,
      15L
  };

  /**
   * Index i names value i: 6 is alt-001-00, 13 is alt-200-00, and the last two are outOfRange and
   * unavailable.
   */
  private static final String[] rootIdentifiers = {
      "alt-000-01",
      "alt-000-02",
      "alt-000-05",
      "alt-000-10",
      "alt-000-20",
      "alt-000-50",
      "alt-001-00",
      "alt-002-00",
      "alt-005-00",
      "alt-010-00",
      "alt-020-00",
      "alt-050-00",
      "alt-100-00",
      "alt-200-00",
      "outOfRange",
      "unavailable"
  };

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof AltitudeConfidence)) {
      return false;
    }
    // Only another AltitudeConfidence reaches the base value comparison; anything else is unequal.
    return super.equals(obj);
  }

  @Override
  public String getReferenceTypeName() {
    // super.getTypeName() skips the override below, so this returns the base type's name.
    return super.getTypeName();
  }

  @Override
  public String getTypeName() {
    return "AltitudeConfidence";
  }
}
