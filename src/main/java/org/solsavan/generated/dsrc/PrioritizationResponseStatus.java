/*
 * Defines an extensible ASN.1 ENUMERATED whose eight root identifiers map, in order, to the values
 * 0 through 7.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class PrioritizationResponseStatus extends Asn1EnumeratedType {
  /**
   * rootIdentifierSet and rootValueSet are parallel arrays: the identifier at index i pairs with
   * the value at index i, so "granted" is 4. Both arrays must keep the same length and order.
   */
  private static final String[] rootIdentifierSet = { "unknown", "requested", "processing", "watchOtherTraffic", "granted", "rejected", "maxPresence", "reserviceLocked" };
  private static final long[] rootValueSet = { 0, 1, 2, 3, 4, 5, 6, 7 };
  @Override
  protected String[] __getRootIdentifierSet() {
    return rootIdentifierSet;
  }
  @Override
  protected long[] __getRootValueSet() {
    return rootValueSet;
  }
  @Override
  public boolean equals(Object obj) { if (!(obj instanceof PrioritizationResponseStatus)) return false; return super.equals(obj); }
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  @Override
  public boolean isExtensible() {
    return true;
  }
  @Override
  public String getTypeName() {
    return "PrioritizationResponseStatus";
  }
}
