/*
 * Dagger factory that builds a new SegmentMatcher on every get(), asking its provider for a
 * MatchStrategy each time; this class keeps no single instance.
 */
package com.obvitor.tt2sdk.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentMatcherFactory implements Factory<SegmentMatcher> {
  private final Provider<MatchStrategy> strategyProvider;

  public SegmentMatcherFactory(Provider<MatchStrategy> strategyProvider) {
    this.strategyProvider = strategyProvider;
  }

  @Override
  public SegmentMatcher get() {
    return new SegmentMatcher(strategyProvider.get());
  }

  public static Factory<SegmentMatcher> create(Provider<MatchStrategy> strategyProvider) {
    return new SegmentMatcherFactory(strategyProvider);
  }
}
