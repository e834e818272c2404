/*
 * Hands out new ClaimsParser objects through one shared factory instance that holds no state.
 */
package com.obvitor.tt2sdk.engine;

import dagger.internal.Factory;

/**
 * Shared stateless factory. Each get() creates a new ClaimsParser.
 */
public final class ClaimsParserFactory implements Factory<ClaimsParser> {
  
  private static final ClaimsParserFactory INSTANCE = new ClaimsParserFactory();
  
  public static Factory<ClaimsParser> getFactory() {
    return INSTANCE;
  }
  
  @Override
  public ClaimsParser get() {
    // No provider is needed, because ClaimsParser is built without arguments.
    return new ClaimsParser();
  }

}
