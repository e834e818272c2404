/*
 * Supplies PeriodicIdScheduler from one static factory whose get builds a new default scheduler
 * each call; DoubleCheck in DaggerSdkComponent keeps one.
 */
package com.obvitor.tt2sdk.engine;

import dagger.internal.Factory;

public final class PeriodicIdSchedulerFactory implements Factory<PeriodicIdScheduler> {
  private static final PeriodicIdSchedulerFactory INSTANCE = new PeriodicIdSchedulerFactory();

  
  @Override
  public PeriodicIdScheduler get() {
    return new PeriodicIdScheduler();
  }

  
  public static Factory<PeriodicIdScheduler> create() {
    return INSTANCE;
  }


}
