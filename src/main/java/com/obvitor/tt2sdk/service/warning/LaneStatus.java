/*
 * Lane number and closed flag for one lane; create returns the immutable, parcelable
 * implementation.
 */
package com.obvitor.tt2sdk.service.warning;

import android.os.Parcelable;

public abstract class LaneStatus implements Parcelable {

  public abstract int getLaneNumber();

  public abstract boolean isClosed();

  public static LaneStatus create(int laneNumber, boolean closed) {
    return new AutoValue_LaneStatus(laneNumber, closed);
  }
}
