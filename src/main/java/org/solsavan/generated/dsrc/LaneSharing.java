/*
 * Describes a bit string of exactly ten bits, numbered 0 to 9, each with a name, by giving the
 * runtime base class two tables and fixed size limits. The base type reads the tables through
 * __getNamedBitSet and __getIdentifierSet, so position i in one array must stay in step with
 * position i in the other.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class LaneSharing extends Asn1BitStringType {
  /**
   * Bit positions in the same order as identifiers. Adding a bit means adding an entry at the same
   * index in both arrays, or the names shift onto the wrong bits.
   */
  private static final int[] namedBits = new int[] {
    0, // overlappingLaneDescriptionProvided(0)
    1, // multipleLanesTreatedAsOneLane(1)
    2, // otherNonMotorizedTrafficTypes(2)
    3, // individualMotorizedVehicleTraffic(3)
    4, // busVehicleTraffic(4)
    5, // taxiVehicleTraffic(5)
    6, // pedestriansTraffic(6)
    7, // cyclistVehicleTraffic(7)
    8, // trackedVehicleTraffic(8)
    9 // pedestrianTraffic(9)
  };
  
  private static final String[] identifiers = new String[] {
    "overlappingLaneDescriptionProvided", // overlappingLaneDescriptionProvided(0)
    "multipleLanesTreatedAsOneLane", // multipleLanesTreatedAsOneLane(1)
    "otherNonMotorizedTrafficTypes", // otherNonMotorizedTrafficTypes(2)
    "individualMotorizedVehicleTraffic", // individualMotorizedVehicleTraffic(3)
    "busVehicleTraffic", // busVehicleTraffic(4)
    "taxiVehicleTraffic", // taxiVehicleTraffic(5)
    "pedestriansTraffic", // pedestriansTraffic(6)
    "cyclistVehicleTraffic", // cyclistVehicleTraffic(7)
    "trackedVehicleTraffic", // trackedVehicleTraffic(8)
    "pedestrianTraffic" // pedestrianTraffic(9)
  };
  
  protected String[] __getIdentifierSet() {
    return identifiers;
  }
  
  protected int[] __getNamedBitSet() {
    return namedBits;
  }
  
  /**
   * Lower and upper size are both 10, so only strings of exactly ten bits fit, one bit per named
   * entry.
   */
  public long getLowerSize() {
    return 10;
  }
  
  public String getTypeName() {
    return "LaneSharing";
  }
  
  public long getUpperSize() {
    return 10;
  }
  
  /**
   * Any object that is not a LaneSharing, including null, is unequal before the base comparison
   * runs.
   */
  public boolean equals(Object o) {
    if(!(o instanceof LaneSharing)) {
      return false;
    }
    return super.equals(o);
  }
  
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  
  protected boolean __isPerConstraintExtensible() {
    return false;
  }
  
  protected boolean __isWithNamedBitList() {
    return true;
  }
}
