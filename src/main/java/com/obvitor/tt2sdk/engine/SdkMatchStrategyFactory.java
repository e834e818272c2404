/*
 * A factory for the MatchStrategy bound in SdkModule. SdkModule.provideMatchStrategy builds a new
 * NarrowMatchStrategy on each call, so two direct get() calls return different objects.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.controller.MatchStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class SdkMatchStrategyFactory implements Factory<MatchStrategy> {
  /**
   * Built once at class load; create() always returns this same object.
   */
  private static final SdkMatchStrategyFactory INSTANCE = new SdkMatchStrategyFactory();

  public static Factory<MatchStrategy> create() {
    return INSTANCE;
  }

  /**
   * Unlike get(), this skips the null check.
   */
  public static MatchStrategy provideMatchStrategy() {
    return SdkModule.provideMatchStrategy();
  }

  @Override public MatchStrategy get() {
    // A null strategy from the module throws here.
    return Preconditions.checkNotNull(SdkModule.provideMatchStrategy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
