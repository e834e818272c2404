/*
 * Holds which of three directions (straight, left, right) a traffic light allows, as final
 * booleans, and gives TrafficLightManeuver value behaviour. equals compares through the other
 * object's getters, hashCode mixes the three flags in field order, and toString lists them.
 */
package com.obvitor.tt2sdk.service.trafficlight;

abstract class $AutoValue_TrafficLightManeuver extends TrafficLightManeuver {

  private final boolean allowedStraight;
  private final boolean allowedLeft;
  private final boolean allowedRight;

  $AutoValue_TrafficLightManeuver(
      boolean allowedStraight,
      boolean allowedLeft,
      boolean allowedRight) {
    this.allowedStraight = allowedStraight;
    this.allowedLeft = allowedLeft;
    this.allowedRight = allowedRight;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TrafficLightManeuver with the same three flags is equal, so there are exactly eight
    // distinct values.
    if (o instanceof TrafficLightManeuver) {
      TrafficLightManeuver that = (TrafficLightManeuver) o;
      return (this.allowedStraight == that.isAllowedStraight())
           && (this.allowedLeft == that.isAllowedLeft())
           && (this.allowedRight == that.isAllowedRight());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each flag adds 1231 for true or 1237 for false after a multiply by 1000003. Because order
    // matters, swapping the left and right values changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= allowedStraight ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= allowedLeft ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= allowedRight ? 1231 : 1237;
    return h$;
  }

  @Override
  public boolean isAllowedLeft() {
    return allowedLeft;
  }

  @Override
  public boolean isAllowedRight() {
    return allowedRight;
  }

  @Override
  public boolean isAllowedStraight() {
    return allowedStraight;
  }

  @Override
  public String toString() {
    return "TrafficLightManeuver{"
        + "allowedStraight=" + allowedStraight + ", "
        + "allowedLeft=" + allowedLeft + ", "
        + "allowedRight=" + allowedRight
        + "}";
  }

}
