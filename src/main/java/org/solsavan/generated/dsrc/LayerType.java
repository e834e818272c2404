/*
 * Defines an extensible enumeration of eight layer kinds, valued 0 to 7, which the runtime base
 * class reads from two tables.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class LayerType extends Asn1EnumeratedType {
  /**
   * Entry i here is the numeric value of rootIdentifiers[i], so both arrays need the same length
   * and order. For example, index 3 pairs 3 with intersectionData.
   */
  private static final long[] rootValues = new long[] {
    0, // none(0)
    1, // mixedContent(1)
    2, // generalMapData(2)
    3, // intersectionData(3)
    4, // curveData(4)
    5, // roadwaySectionData(5)
    6, // parkingAreaData(6)
    7 // sharedLaneData(7)
  };
  
  private static final String[] rootIdentifiers = new String[] {
    "none", // none(0)
    "mixedContent", // mixedContent(1)
    "generalMapData", // generalMapData(2)
    "intersectionData", // intersectionData(3)
    "curveData", // curveData(4)
    "roadwaySectionData", // roadwaySectionData(5)
    "parkingAreaData", // parkingAreaData(6)
    "sharedLaneData" // sharedLaneData(7)
  };
  
  protected String[] __getRootIdentifierSet() {
    return rootIdentifiers;
  }
  
  protected long[] __getRootValueSet() {
    return rootValues;
  }
  
  public String getTypeName() {
    return "LayerType";
  }
  
  /**
   * Marked extensible, so the eight listed values are the root set and not a closed list.
   */
  public boolean isExtensible() {
    return true;
  }
  
  public boolean equals(Object o) {
    if(!(o instanceof LayerType)) {
      return false;
    }
    return super.equals(o);
  }
  
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
}
