package com.obvitor.tt2sdk.controller;

import java.util.Comparator;

/**
 * Compares two SegmentMatches based on their score, the highest score first.
 *
 * @param <T> the type of the matched segment
 */
public class SegmentMatchScoreComparator<T> implements Comparator<SegmentMatch<T>> {
  @Override
  public int compare(SegmentMatch<T> match1, SegmentMatch<T> match2) {
    // Higher scores sort first. Equal scores, or a comparison involving NaN, return 0.
    if (match1.getScore() < match2.getScore()) {
      return 1;
    } else if (match1.getScore() > match2.getScore()) {
      return -1;
    } else {
      return 0;
    }
  }
}
