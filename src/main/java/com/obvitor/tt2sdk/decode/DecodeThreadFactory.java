/*
 * Supplies DecodeThread instances: get creates and starts a new thread on every call, and the
 * factory itself holds no state, so one INSTANCE is shared.
 */
package com.obvitor.tt2sdk.decode;

import dagger.internal.Factory;

public final class DecodeThreadFactory implements Factory<DecodeThread> {
  private static final DecodeThreadFactory INSTANCE = new DecodeThreadFactory();

  @Override
  public DecodeThread get() {
    return new DecodeThread();
  }

  public static Factory<DecodeThread> getInstance() {
    return INSTANCE;
  }
}
