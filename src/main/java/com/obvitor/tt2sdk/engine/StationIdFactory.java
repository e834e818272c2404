/*
 * Supplies the station id from ConfigModule as a boxed Integer, through one shared factory
 * instance.
 */
package com.obvitor.tt2sdk.engine;

import dagger.internal.Factory;

/**
 * Unlike the other factories here, get() has no null check, because the int result can never be
 * null.
 */
public final class StationIdFactory implements Factory<Integer> {
  private static final StationIdFactory INSTANCE = new StationIdFactory();

  public static Factory<Integer> getInstance() {
    return INSTANCE;
  }

  /**
   * Returns the primitive int; get() does the boxing.
   */
  public static int provideStationId() {
    return ConfigModule.provideStationId();
  }

  @Override
  public Integer get() {
    // Reads ConfigModule.provideStationId on every call and boxes the result without caching it.
    return ConfigModule.provideStationId();
  }
}
