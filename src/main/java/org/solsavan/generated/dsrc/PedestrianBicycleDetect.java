/*
 * Wraps an ASN.1 BOOLEAN named "PedestrianBicycleDetect"; equals matches only instances of this
 * class and then defers to the base comparison.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BooleanType;

public class PedestrianBicycleDetect extends Asn1BooleanType {
  @Override
  public boolean equals(Object obj) { if (!(obj instanceof PedestrianBicycleDetect)) return false; return super.equals(obj); }
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  @Override
  public String getTypeName() {
    return "PedestrianBicycleDetect";
  }
}
