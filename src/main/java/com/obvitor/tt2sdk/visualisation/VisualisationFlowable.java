/*
 * Adapts the engine's listener callbacks into an RxJava Flowable. Each subscription registers a
 * fresh VisualisationListener that forwards every polyline list to its emitter, and disposing the
 * subscription unregisters that listener. When the subscriber falls behind, only the most recent
 * list is kept and older ones are dropped.
 */
package com.obvitor.tt2sdk.visualisation;

import com.obvitor.tt2sdk.TT2Engine;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VisualisationFlowable {

    /**
     * Holds only a static factory, so it is never instantiated.
     */
    private VisualisationFlowable() {
    }

    public static Flowable<List<WorldviewPolyline>> visualisation(TT2Engine tt2Engine) {
        return Flowable.create(new FlowableOnSubscribe<List<WorldviewPolyline>>() {
            // Set by dispose after the listener is unregistered, and returned by isDisposed.
            boolean disposed;

            @Override
            public void subscribe(final FlowableEmitter<List<WorldviewPolyline>> flowableEmitter) {
                final VisualisationListener visualisationListener = new VisualisationListener() {
                    @Override
                    public void onVisualisationChanged(List<WorldviewPolyline> worldviewPolylineList) {
                        flowableEmitter.onNext(worldviewPolylineList);
                    }
                };
                tt2Engine.registerVisualisationListener(visualisationListener);
                // Tying unregistration to the emitter's disposable means cancelling downstream
                // removes the listener, so the engine stops calling into a finished subscriber.
                flowableEmitter.setDisposable(new Disposable() {
                    @Override
                    public void dispose() {
                        tt2Engine.unregisterVisualisationListener(visualisationListener);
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
