package com.obvitor.tt2sdk.restriction;

public enum DayRule {
  MONDAY,
  TUESDAY,
  WEDNESDAY,
  THURSDAY,
  FRIDAY,
  SATURDAY,
  SUNDAY;

  static {
    // Numbers are set by name rather than taken from ordinal, so reordering the constants keeps
    // them. isoNumber runs from MONDAY 1 to SUNDAY 7.
    MONDAY.isoNumber = 1;
    TUESDAY.isoNumber = 2;
    WEDNESDAY.isoNumber = 3;
    THURSDAY.isoNumber = 4;
    FRIDAY.isoNumber = 5;
    SATURDAY.isoNumber = 6;
    SUNDAY.isoNumber = 7;
    // The Sunday-first number equals isoNumber % 7 + 1, so SUNDAY 7 gives 1 and MONDAY 1 gives 2.
    MONDAY.sundayFirstNumber = 2;
    TUESDAY.sundayFirstNumber = 3;
    WEDNESDAY.sundayFirstNumber = 4;
    THURSDAY.sundayFirstNumber = 5;
    FRIDAY.sundayFirstNumber = 6;
    SATURDAY.sundayFirstNumber = 7;
    SUNDAY.sundayFirstNumber = 1;
  }

  private int isoNumber;
  private int sundayFirstNumber;

  /**
   * The number of this day based on Monday being the first day of the week.
   * @return A number representing this day.
   */
  public int getIsoNumber() {
    return isoNumber;
  }

  /**
   * Get the number of this day if Sunday is the first day of the week.
   * @return A number representing this day.
   */
  public int getSundayFirstNumber() {
    return sundayFirstNumber;
  }
}
