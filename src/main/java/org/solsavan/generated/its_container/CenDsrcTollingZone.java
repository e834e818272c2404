/*
 * Models a SEQUENCE of three components, a latitude, a longitude and an optional tolling zone ID,
 * each held in a slot of the Asn1SequenceType base and created on first request. __initialize
 * reserves the slots and marks the third optional, __getRootOptDefDescriptor hands the base a
 * one-bit descriptor, and __instantiateTypeByIndex builds or reuses the instance for each index.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class CenDsrcTollingZone extends Asn1SequenceType {
  /**
   * The nested classes are declared in a different order from their slots; the switch below sets
   * the order: latitude 0, longitude 1, zone ID 2.
   */
  static public class _cenDsrcTollingZoneID extends CenDsrcTollingZoneID {
    @Override
    public String getTypeName() {
      return "cenDsrcTollingZoneID";
    }
    
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
  }
  static public class _protectedZoneLongitude extends Longitude {
    @Override
    public String getTypeName() {
      return "protectedZoneLongitude";
    }
    
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
  }
  static public class _protectedZoneLatitude extends Latitude {
    @Override
    public String getTypeName() {
      return "protectedZoneLatitude";
    }
    
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
  }
  
  @Override
  protected BitString __getRootOptDefDescriptor() {
     return optionalDefaults;
  }
  
  /**
   * One bit long, matching the single component, index 2, that __initialize marks optional.
   */
  private BitString optionalDefaults = new BitString(1);
  
  @Override
  protected void __initialize() {
    __initializeComponents(3);
    // Only index 2 is optional; 0 and 1 stay mandatory.
    __setComponentIsOptional(2);
  }
  
  @Override
  protected int __getNbRootComponents() {
    return 3;
  }
  
  @Override
  protected Asn1Type __instantiateTypeByIndex(int idx) {
    Asn1Type result = null;
    // Any index outside 0 to 2 returns null.
    switch (idx) {
      case 0: 
        result = getAsn1Type(0);
        if (result == null) {
          result = new _protectedZoneLatitude();
          __setComponentTypeInstance(0, result);
        }
        break;
      case 1: 
        result = getAsn1Type(1);
        if (result == null) {
          result = new _protectedZoneLongitude();
          __setComponentTypeInstance(1, result);
        }
        break;
      case 2: 
        result = getAsn1Type(2);
        if (result == null) {
          result = new _cenDsrcTollingZoneID();
          __setComponentTypeInstance(2, result);
        }
        break;
    }
    return result;
  }
  
  @Override
  public String getTypeName() {
    return "CenDsrcTollingZone";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof CenDsrcTollingZone)) 
      return false;
    return super.equals(anOther);
  }
}
