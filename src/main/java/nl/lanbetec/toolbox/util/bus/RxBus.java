/*
 * Event bus: send pushes each event to all current subscribers, who get it on the Android main
 * thread; events sent before a subscription are not delivered to it.
 */
package nl.lanbetec.toolbox.util.bus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * RX EventBus
 */
public class RxBus {

    /**
     * The serialized wrapper lets send be called from several threads.
     */
    private final Subject<BusEvent, BusEvent> _bus = new SerializedSubject<>(PublishSubject.create());

    public void send(BusEvent o) {

        _bus.onNext(o);
    }

    public Observable<BusEvent> toObservable() {

        return _bus.observeOn(AndroidSchedulers.mainThread());
    }

    public boolean hasObservers() {

        return _bus.hasObservers();
    }
}
