/*
 * Common base for Parcelable info messages, giving each one an id, a priority and a revision.
 */
package com.obvitor.tt2sdk.service;

import android.os.Parcelable;

public abstract class InfoMessage implements Parcelable {
  public abstract long getId();

  public abstract int getPriority();

  public abstract long getRevision();
}
