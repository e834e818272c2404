/*
 * Maps an intersection status's event type to a WarningInfoType, using the numeric event subtype
 * to refine the result for some types. It also converts a detection distance band to a meter
 * value. Both methods are static and keep no state. An event type without a case is logged through
 * the given AppLogger and returns null, so callers must handle a null result.
 */
package com.obvitor.tt2sdk.support;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.spdp.data.IntersectionStatus;
import com.obvitor.tt2sdk.event.DetectionDistance;
import com.obvitor.tt2sdk.event.EventType;
import com.obvitor.tt2sdk.service.warning.WarningInfoType;

public class WarningInfoTypeMapper {

  private WarningInfoTypeMapper() {
    // Helper class
  }

  /**
   * The event type is read once and switched on. Most cases map one to one, and five also look at
   * getEventSubType. A null intersectionStatus or a null event type throws before any mapping
   * happens.
   */
  public static WarningInfoType toWarningInfoType(IntersectionStatus intersectionStatus,
                                                  AppLogger logger) {
    EventType eventType = intersectionStatus.getEventType();
    switch (eventType) {
      case DANGEROUS_END_OF_QUEUE:
        // Only subtype 1 gives QUEUE_HEAD; every other subtype, including 0, gives
        // DANGEROUS_END_OF_QUEUE.
        return (intersectionStatus.getEventSubType() != 1)
            ? WarningInfoType.DANGEROUS_END_OF_QUEUE
            : WarningInfoType.QUEUE_HEAD;

      case HUMAN_PRESENCE_ON_THE_ROAD:
        return WarningInfoType.PEOPLE_ON_ROADWAY;

      case ROADWORKS:
        return WarningInfoType.ROADWORKS;

      case HAZARDOUS_LOCATION_SURFACE_CONDITION:
        return WarningInfoType.HAZARDOUS_DRIVING_CONDITIONS;

      case HAZARDOUS_LOCATION_OBSTACLE_ON_THE_ROAD:
        // Subtype 7 gives STATIONARY_VEHICLE; any other value, for example 3, gives
        // OBJECTS_ON_THE_ROAD.
        return (intersectionStatus.getEventSubType() != 7)
            ? WarningInfoType.OBJECTS_ON_THE_ROAD
            : WarningInfoType.STATIONARY_VEHICLE;

      case HAZARDOUS_LOCATION_ANIMAL_ON_THE_ROAD:
        // Subtypes 1 and 4 both give WILD_ANIMALS_ON_ROADWAY, and 3 gives
        // SMALL_ANIMALS_ON_ROADWAY. Subtypes 0 and 2, and any unlisted value such as 9, fall to
        // ANIMALS_ON_ROADWAY.
        switch (intersectionStatus.getEventSubType()) {
          case 1:
            return WarningInfoType.WILD_ANIMALS_ON_ROADWAY;

          case 3:
            return WarningInfoType.SMALL_ANIMALS_ON_ROADWAY;

          case 4:
            return WarningInfoType.WILD_ANIMALS_ON_ROADWAY;

          case 0:
          case 2:
          default:
            return WarningInfoType.ANIMALS_ON_ROADWAY;
        }

      case ADVERSE_WEATHER_CONDITION_ADHESION:
        return WarningInfoType.SLIPPERY_ROAD;

      case ADVERSE_WEATHER_CONDITION_VISIBILITY:
        return WarningInfoType.VISIBILITY_REDUCED;

      case ADVERSE_WEATHER_CONDITION_PRECIPITATION:
        return WarningInfoType.PRECIPITATION;

      case ADVERSE_WEATHER_CONDITION_EXTREME_WEATHER_CONDITION:
        return WarningInfoType.EXTREME_WEATHER;

      case WRONG_WAY_DRIVING:
        return WarningInfoType.VEHICLE_ON_WRONG_CARRIAGEWAY;

      case RESCUE_AND_RECOVERY_WORK_IN_PROGRESS:
        // Subtype 4 gives the ambulance variant and 3 the police variant. Subtypes 0 and 1, and
        // every other value such as 7, give the road operator variant, so the explicit 0 and 1
        // cases return the same as default.
        switch (intersectionStatus.getEventSubType()) {
          case 4:
            return WarningInfoType.RESCUE_AND_RECOVERY_WORK_IN_PROGRESS_AMBULANCE;

          case 3:
            return WarningInfoType.RESCUE_AND_RECOVERY_WORK_IN_PROGRESS_POLICE;

          case 0:
          case 1:
            return WarningInfoType.RESCUE_AND_RECOVERY_WORK_IN_PROGRESS_ROAD_OPERATOR;

          default:
            return WarningInfoType.RESCUE_AND_RECOVERY_WORK_IN_PROGRESS_ROAD_OPERATOR;
        }

      case VEHICLE_BREAKDOWN:
        return WarningInfoType.BROKEN_DOWN_VEHICLES;

      case COLLISION_RISK:
        // Subtypes 1 to 4 select, in order, the longitudinal, crossing, lateral and vulnerable
        // road user warnings.
        switch (intersectionStatus.getEventSubType()) {
          case 1:
            return WarningInfoType.LONGITUDINAL_COLLISION_RISK;

          case 2:
            return WarningInfoType.CROSSING_COLLISION_RISK;

          case 3:
            return WarningInfoType.LATERAL_COLLISION_RISK;

          case 4:
            return WarningInfoType.VULNERABLE_ROAD_USER;

          /**
           * Any other subtype maps to the generic collision risk
           */
          case 0:
          default:
            return WarningInfoType.COLLISION_RISK;
        }

      case ACCIDENT:
        return WarningInfoType.ACCIDENT;

      case TRAFFIC_CONGESTION:
        return WarningInfoType.TRAFFIC_CONGESTION;

      case EMERGENCY_VEHICLE_APPROACHING:
        return WarningInfoType.EMERGENCY_VEHICLE_APPROACHING;

      case AQUAPLANING:
        return WarningInfoType.AQUAPLANING;

      case MAJOR_EVENT:
        return WarningInfoType.MAJOR_EVENT;

      // This is reached only by event types with no case above. The error is logged, and control
      // falls out of the switch to return null.
      default:
        logger.error("Unknown warning type %s", eventType.toString());
    }

    return null;
  }

  /**
   * Each distance band is mapped to its named limit in meters, and OVER_10_KM returns 15000. A
   * constant without a case returns 0, and a null argument throws from the switch. The cases are
   * not in ascending order, since LESS_THAN_1000_M comes after the kilometre bands.
   */
  public static int toMeters(DetectionDistance detectionDistance) {
    switch (detectionDistance) {
      case LESS_THAN_50_M:
        return 50;

      case LESS_THAN_100_M:
        return 100;

      case LESS_THAN_200_M:
        return 200;

      case LESS_THAN_500_M:
        return 500;

      case LESS_THAN_5_KM:
        return 5_000;

      case LESS_THAN_10_KM:
        return 10_000;

      case LESS_THAN_1000_M:
        return 1000;

      case OVER_10_KM:
        return 15_000;

      default:
        return 0;
    }
  }
}
