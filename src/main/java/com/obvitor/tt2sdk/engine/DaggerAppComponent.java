/*
 * Builds an AppComponent that holds no state. Both builder().build() and create() return a new,
 * empty DaggerAppComponent.
 */
package com.obvitor.tt2sdk.engine;

import dagger.internal.Preconditions;

public  final class DaggerAppComponent implements AppComponent {

  
  /**
   * The builder carries no state, and this constructor ignores it.
   */
  private DaggerAppComponent(DaggerAppComponentBuilder builder) {

  }

  public static DaggerAppComponentBuilder builder() {
    return new DaggerAppComponentBuilder();
  }

  /**
   * Shortcut for builder().build(), for callers that have no module to pass.
   */
  public static AppComponent create() {
    return new DaggerAppComponentBuilder().build();
  }

  
  public static final class DaggerAppComponentBuilder {
    private DaggerAppComponentBuilder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    
    @Deprecated
    public DaggerAppComponentBuilder configModule(ConfigModule configModule) {
      // The module is only null-checked and then dropped; nothing keeps it.
      Preconditions.checkNotNull(configModule);
      return this;
    }

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }
  }
}
