/*
 * Defines an extensible enumeration of fourteen user categories, numbered 0 to 13. The
 * Asn1EnumeratedType base gets parallel arrays of numeric values and identifiers through the two
 * __getRoot accessors.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class RestrictionAppliesTo extends Asn1EnumeratedType {

  /**
   * Paired by index with identifierSet, so both arrays must keep the same length and order. For
   * example, value 8 sits at index 8, and identifierSet[8] is pedestrians.
   */
  private final static long valueSet[] = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
  private final static String identifierSet[] = {"none",
                                                 "equippedTransit",
                                                 "equippedTaxis",
                                                 "equippedOther",
                                                 "emissionCompliant",
                                                 "equippedBicycle",
                                                 "weightCompliant",
                                                 "heightCompliant",
                                                 "pedestrians",
                                                 "slowMovingPersons",
                                                 "wheelchairUsers",
                                                 "visualDisabilities",
                                                 "audioDisabilities",
                                                 "otherUnknownDisabilities"};

  protected String[] __getRootIdentifierSet() {
    return identifierSet;
  }

  protected long[] __getRootValueSet() {
    return valueSet;
  }

  /**
   * Returns true, which declares the enumeration open to values beyond this root set.
   */
  public boolean isExtensible() {
    return true;
  }

  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  public String getTypeName() {
    return "RestrictionAppliesTo";
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof RestrictionAppliesTo)) {
      return false;
    } else {
      return super.equals(obj);
    }
  }
}
