/*
 * Immutable value holder for an opening time and a closing time, each stored as hour, minute and
 * second. Any implementation with the same six values is equal to it, and the hash mixes the six
 * ints in the order opening hour, minute, second, then closing hour, minute, second.
 */
package com.obvitor.tt2sdk.service.parking;

abstract class $AutoValue_ParkingOpeningHours extends ParkingOpeningHours {

  private final int openingHour;
  private final int openingMinute;
  private final int openingSecond;
  private final int closingHour;
  private final int closingMinute;
  private final int closingSecond;

  $AutoValue_ParkingOpeningHours(
      int openingHour,
      int openingMinute,
      int openingSecond,
      int closingHour,
      int closingMinute,
      int closingSecond) {
    // None of the six values is range-checked, so out-of-range hours or minutes, and a closing
    // time earlier than the opening time, are stored as given.
    this.openingHour = openingHour;
    this.openingMinute = openingMinute;
    this.openingSecond = openingSecond;
    this.closingHour = closingHour;
    this.closingMinute = closingMinute;
    this.closingSecond = closingSecond;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ParkingOpeningHours) {
      ParkingOpeningHours that = (ParkingOpeningHours) o;
      // Equality needs all six ints to match. For example, 08:00:00–18:00:00 and 08:00:00–18:00:01
      // are not equal.
      return (this.openingHour == that.getOpeningHour())
          && (this.openingMinute == that.getOpeningMinute())
          && (this.openingSecond == that.getOpeningSecond())
          && (this.closingHour == that.getClosingHour())
          && (this.closingMinute == that.getClosingMinute())
          && (this.closingSecond == that.getClosingSecond());
    }
    return false;
  }

  @Override
  public int getClosingHour() {
    return closingHour;
  }

  @Override
  public int getClosingMinute() {
    return closingMinute;
  }

  @Override
  public int getClosingSecond() {
    return closingSecond;
  }

  @Override
  public int getOpeningHour() {
    return openingHour;
  }

  @Override
  public int getOpeningMinute() {
    return openingMinute;
  }

  @Override
  public int getOpeningSecond() {
    return openingSecond;
  }

  @Override
  public int hashCode() {
    // For example, with openingHour 8, the first step gives 1 × 1000003 = 1000003 (0xF4243), and
    // XOR 8 gives 0xF424B = 1000011. The result is then multiplied by 1000003 again before the
    // next field is XORed in, with overflow wrapping.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= openingHour;
    h$ *= 1000003;
    h$ ^= openingMinute;
    h$ *= 1000003;
    h$ ^= openingSecond;
    h$ *= 1000003;
    h$ ^= closingHour;
    h$ *= 1000003;
    h$ ^= closingMinute;
    h$ *= 1000003;
    h$ ^= closingSecond;
    return h$;
  }

  @Override
  public String toString() {
    return "ParkingOpeningHours{"
        + "openingHour=" + openingHour
        + ", openingMinute=" + openingMinute
        + ", openingSecond=" + openingSecond
        + ", closingHour=" + closingHour
        + ", closingMinute=" + closingMinute
        + ", closingSecond=" + closingSecond
        + "}";
  }

}
