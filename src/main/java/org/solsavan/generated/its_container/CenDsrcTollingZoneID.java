/*
 * Subclasses ProtectedZoneID to give it the type name CenDsrcTollingZoneID and an equality that
 * first requires an instance of this class.
 */
package org.solsavan.generated.its_container;

public class CenDsrcTollingZoneID extends ProtectedZoneID {
  @Override
  public String getTypeName() {
    return "CenDsrcTollingZoneID";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof CenDsrcTollingZoneID)) 
      return false;
    return super.equals(anOther);
  }
}
