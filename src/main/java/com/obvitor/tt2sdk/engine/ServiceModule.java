package com.obvitor.tt2sdk.engine;

import dagger.internal.Preconditions;

public  final class ServiceModule implements AppComponent {

  
  /**
   * The builder carries no state, and this constructor ignores it.
   */
  private ServiceModule(ServiceModuleBuilder builder) {

  }

  public static ServiceModuleBuilder builder() {
    return new ServiceModuleBuilder();
  }

  public static AppComponent create() {
    return new ServiceModuleBuilder().build();
  }

  
  public static final class ServiceModuleBuilder {
    private ServiceModuleBuilder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    
    @Deprecated
    public ServiceModuleBuilder withRetainedModule(ConfigModule configModule) {
      // The module is only null-checked and then dropped; nothing keeps it.
      Preconditions.checkNotNull(configModule);
      return this;
    }

    public AppComponent build() {
      return new ServiceModule(this);
    }
  }
}
