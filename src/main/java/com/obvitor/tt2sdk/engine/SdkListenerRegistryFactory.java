/*
 * A factory for the ListenerRegistry bound in SdkModule. SdkModule.provideListenerRegistry
 * constructs a new registry on each call, so two direct get() calls on this factory return
 * different objects.
 */
package com.obvitor.tt2sdk.engine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class SdkListenerRegistryFactory implements Factory<ListenerRegistry> {
  /**
   * Built once at class load; create() always returns this same object.
   */
  private static final SdkListenerRegistryFactory INSTANCE = new SdkListenerRegistryFactory();

  public static Factory<ListenerRegistry> create() {
    return INSTANCE;
  }

  /**
   * Unlike get(), this skips the null check.
   */
  public static ListenerRegistry provideListenerRegistry() {
    return SdkModule.provideListenerRegistry();
  }

  @Override public ListenerRegistry get() {
    // A null result from the module throws here instead of reaching the graph.
    return Preconditions.checkNotNull(SdkModule.provideListenerRegistry(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
