package com.obvitor.tt2sdk.controller;

/**
 * Location relative to a segment.
 */
public enum MatchPosition {
  /**
   * Strategies use BEFORE for the start of the first vector, ON for a projection onto a vector,
   * and AFTER for past the last vector.
   */
  BEFORE,
  ON,
  AFTER;
}
