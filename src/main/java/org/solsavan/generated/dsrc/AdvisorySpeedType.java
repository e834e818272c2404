/*
 * Defines an extensible enumeration with four root values, 0 to 3, named none, greenwave, ecoDrive
 * and transit.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class AdvisorySpeedType extends Asn1EnumeratedType
{

  /**
   * Parallel to rootIdentifiers: position i pairs a name with a value, so ecoDrive maps to 2; both
   * arrays must keep the same length and order.
   */
  private static final long[] rootValues = { 0, 1, 2, 3 };
  private static final String[] rootIdentifiers = { "none", "greenwave", "ecoDrive", "transit" };

  protected String[] __getRootIdentifierSet() { return rootIdentifiers; }
  protected long[] __getRootValueSet() { return rootValues; }

  public boolean equals(Object obj) {
    if (obj instanceof AdvisorySpeedType) return super.equals(obj);
    return false;
  }

  public String getReferenceTypeName() { return super.getTypeName(); }

  public String getTypeName() { return "AdvisorySpeedType"; }

    public boolean isExtensible() { return true; }
}
