/*
 * Dagger singleton component built from ConfigModule's bindings; it declares no accessor methods.
 */
package com.obvitor.tt2sdk.engine;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ConfigModule.class})
public interface AppComponent {
}
