/*
 * Singleton that passes each reported TT2Exception unchanged to ListenerRegistry.notifyError,
 * adding no filtering or logging of its own.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.error.TT2Exception;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Forwards SDK errors to the event sink.
 */
@Singleton
public class ErrorHandler {
    private final ListenerRegistry sink;

    @Inject
    public ErrorHandler(ListenerRegistry sink) {
        this.sink = sink;
    }

    public void report(TT2Exception e){
        sink.notifyError(e);
    }
}
