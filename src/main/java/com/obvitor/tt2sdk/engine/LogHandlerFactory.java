/*
 * Dagger factory that asks the given ConfigModule for a LogHandler on every get() and caches
 * nothing. The static provideLogHandler does the same for a module passed in directly.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.logging.LogHandler;

import dagger.internal.Factory;

public final class LogHandlerFactory implements Factory<LogHandler> {
    private final ConfigModule module;

    public LogHandlerFactory(ConfigModule module) {
        this.module = module;
    }

    public static LogHandler provideLogHandler(ConfigModule module) {
        return module.provideLogHandler();
    }

    @Override
    public LogHandler get() {
        LogHandler result = module.provideLogHandler();
        return result;
    }

    public static Factory<LogHandler> create(ConfigModule module) {
        return new LogHandlerFactory(module);
    }
}
