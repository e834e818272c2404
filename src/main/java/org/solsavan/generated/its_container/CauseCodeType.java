/*
 * Defines a constrained INTEGER from 0 to 255, not extensible, with twenty-five named values
 * spread unevenly over that range. The overrides pass names, numbers and bounds to the
 * Asn1IntegerType base, which holds the value.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class CauseCodeType extends Asn1IntegerType {
  /**
   * Twenty-five names for twenty-five numbers, matched in order: trafficCondition is 1,
   * adverseWeatherCondition-Adhesion is 6 and dangerousSituation is 99. Gaps such as 4, 5 or 100
   * to 255 pass the range check but have no name.
   */
  private static final String[] identifiers = new String[] { "reserved","trafficCondition","accident","roadworks","adverseWeatherCondition-Adhesion","hazardousLocation-SurfaceCondition","hazardousLocation-ObstacleOnTheRoad","hazardousLocation-AnimalOnTheRoad","humanPresenceOnTheRoad","wrongWayDriving","rescueAndRecoveryWorkInProgress","adverseWeatherCondition-ExtremeWeatherCondition","adverseWeatherCondition-Visibility","adverseWeatherCondition-Precipitation","slowVehicle","dangerousEndOfQueue","vehicleBreakdown","postCrash","humanProblem","stationaryVehicle","emergencyVehicleApproaching","hazardousLocation-DangerousCurve","collisionRisk","signalViolation","dangerousSituation" };
  private static final long[] namedNumbers = new long[] { 0,1,2,3,6,9,10,11,12,14,15,17,18,19,26,27,91,92,93,94,95,96,97,98,99 };
  
  @Override
  protected String[] __getIdentifierSet() {
    return identifiers;
  }
  
  @Override
  protected long[] __getNamedNumberSet() {
    return namedNumbers;
  }
  
  @Override
  protected boolean __isInRootValueSet() {
    long val = longValue();
    // Inclusive, matching getLowerBound and getUpperBound; 255 passes and 256 fails.
    return 0 <= val && val <= 255;
  }
  
  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }

  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }

  @Override
  public long getLowerBound() {
    return 0;
  }

  @Override
  public long getUpperBound() {
    return 255;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  @Override
  public String getTypeName() {
    return "CauseCodeType";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof CauseCodeType)) 
      return false;
    return super.equals(anOther);
  }
}
