package nl.lanbetec.toolbox.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Turns a raw response string into a stream of processed results, delivered on the main thread.
 */
public abstract class HttpResponseProcessor<T> {

    public Observable.Transformer<String, T> toTransformer() {

        // Each string is processed on its own new thread, and results come back on the main
        // thread, merged in whatever order they complete.
        return input -> input.flatMap(
            s -> process(s)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        );
    }

    protected abstract Observable<T> process(String data);

}
