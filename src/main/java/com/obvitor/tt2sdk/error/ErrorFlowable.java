package com.obvitor.tt2sdk.error;

import com.obvitor.tt2sdk.TT2Engine;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;

/**
 * <h2>Usage</h2>
 * To use this class use
 * <pre>
 *      {@code
 *      errorFlowable.subscribe(new Subscriber<TT2Exception>() {yourImplementionsHere});
 *      }
 * </pre>
 */
public class ErrorFlowable {

    private ErrorFlowable() {
        //This is a utility class
    }

    /**
     * This method eases the consumption of errors from the TT2Engine.
     * The error listener stays registered as long as the subscription is kept.
     *
     * Note that onComplete() will never be called on the subscriber.
     *
     * This Flowable uses the LATEST backpressure strategy, so only the last received error is kept when the subscriber lags behind.
     *
     * @return a flowable emitting the errors of the engine
     */
    public static Flowable<TT2Exception> errors(final TT2Engine tt2Engine) {
        // Each subscriber registers its own ErrorListener on the engine. That listener stays
        // registered until the subscription is cancelled or disposed.
        return Flowable.create(new FlowableOnSubscribe<TT2Exception>() {
            boolean disposed;
            @Override
            public void subscribe(final FlowableEmitter<TT2Exception> flowableEmitter) {
                final ErrorListener errorListener = new ErrorListener() {
                    @Override
                    public void onError(final TT2Exception payload) {
                        // Engine errors travel as items rather than through onError, so the stream
                        // never terminates because of them.
                        flowableEmitter.onNext(payload);
                    }
                };

                // The listener is registered before the disposable is set. Errors raised from this
                // point on reach the subscriber.
                tt2Engine.registerErrorListener(errorListener);

                // Cancelling the subscription calls dispose, which unregisters the listener so the
                // engine no longer holds a reference to it.
                flowableEmitter.setDisposable(new Disposable() {
                    @Override
                    public void dispose() {
                        tt2Engine.unregisterErrorListener(errorListener);
                        disposed = true;
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                });

            }

        }, BackpressureStrategy.LATEST);
    }
}
