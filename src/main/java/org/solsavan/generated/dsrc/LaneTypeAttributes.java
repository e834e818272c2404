/*
 * Defines a choice among eight lane-attribute alternatives, numbered 0 to 7, which the runtime
 * base class drives through index-based hooks. __initialize reserves eight component slots,
 * __getNbRootComponents reports the same eight, and __instantiateTypeByIndex builds the
 * alternative for a slot the first time it is asked for. Each alternative is a nested subclass
 * that gives an existing attribute type its field name in this choice, while its
 * getReferenceTypeName still reports the parent type's name.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class LaneTypeAttributes extends Asn1ChoiceType {
  protected void __initialize() {
    // The slot count 8 must agree with __getNbRootComponents and with the cases 0 to 7 handled in
    // __instantiateTypeByIndex.
    __initializeComponents(8);
  }
  
  /**
   * For each index 0 to 7 it first asks getAsn1Type for an instance already stored in that slot,
   * and only creates and registers a new one with __setComponentTypeInstance when that is null, so
   * a later call can find the same object. Any other index, such as 8 or -1, falls through to
   * null.
   */
  protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
    switch(componentIndex) {
      case 0:
        {
          Asn1Type result = getAsn1Type(0);
          if(result == null) {
            result = new _vehicle();
            __setComponentTypeInstance(0, result);
          }
          return result;
        }
      case 1:
        {
          Asn1Type result = getAsn1Type(1);
          if(result == null) {
            result = new _crosswalk();
            __setComponentTypeInstance(1, result);
          }
          return result;
        }
      case 2:
        {
          Asn1Type result = getAsn1Type(2);
          if(result == null) {
            result = new _bikeLane();
            __setComponentTypeInstance(2, result);
          }
          return result;
        }
      case 3:
        {
          Asn1Type result = getAsn1Type(3);
          if(result == null) {
            result = new _sidewalk();
            __setComponentTypeInstance(3, result);
          }
          return result;
        }
      case 4:
        {
          Asn1Type result = getAsn1Type(4);
          if(result == null) {
            result = new _median();
            __setComponentTypeInstance(4, result);
          }
          return result;
        }
      case 5:
        {
          Asn1Type result = getAsn1Type(5);
          if(result == null) {
            result = new _striping();
            __setComponentTypeInstance(5, result);
          }
          return result;
        }
      case 6:
        {
          Asn1Type result = getAsn1Type(6);
          if(result == null) {
            result = new _trackedVehicle();
            __setComponentTypeInstance(6, result);
          }
          return result;
        }
      case 7:
        {
          Asn1Type result = getAsn1Type(7);
          if(result == null) {
            result = new _parking();
            __setComponentTypeInstance(7, result);
          }
          return result;
        }
    }
    return null;
  }
  
  public String getTypeName() {
    return "LaneTypeAttributes";
  }
  
  /**
   * Reports the choice as extensible even though only eight root alternatives are listed here.
   */
  public boolean isExtensible() {
    return true;
  }
  
  protected int __getNbRootComponents() {
    return 8;
  }
  
  public boolean equals(Object o) {
    if(!(o instanceof LaneTypeAttributes)) {
      return false;
    }
    return super.equals(o);
  }
  
  /**
   * Alternative 0: getTypeName gives the field name vehicle, and getReferenceTypeName returns
   * whatever LaneAttributes_Vehicle's own getTypeName gives.
   */
  public static class _vehicle extends LaneAttributes_Vehicle {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "vehicle";
    }
  }
  
  public static class _crosswalk extends LaneAttributes_Crosswalk {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "crosswalk";
    }
  }
  
  public static class _bikeLane extends LaneAttributes_Bike {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "bikeLane";
    }
  }
  
  public static class _sidewalk extends LaneAttributes_Sidewalk {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "sidewalk";
    }
  }
  
  /**
   * Alternative 4 is named median but carries LaneAttributes_Barrier, so its reference name comes
   * from that type.
   */
  public static class _median extends LaneAttributes_Barrier {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "median";
    }
  }
  
  public static class _striping extends LaneAttributes_Striping {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "striping";
    }
  }
  
  public static class _trackedVehicle extends LaneAttributes_TrackedVehicle {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "trackedVehicle";
    }
  }
  
  public static class _parking extends LaneAttributes_Parking {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "parking";
    }
  }
  
  /**
   * Returns the name from the base choice type's getTypeName rather than this class's override.
   */
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
}
