package nl.lanbetec;

import android.content.Context;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base class representing sensor objects.
 *
 * <p/>The class allows to register listeners by calling {@link #addListener(SensorListener, boolean)}. Listeners
 * are only notified upon registering when requested. You should call {@link #notifyListeners(long, Object)}
 * to notify.
 */
public abstract class SensorBase {

    /**
     * Listener list with copy-on-write reads: every change drops the cached copy, and
     * notifications iterate a snapshot.
     */
    protected Context context;
    protected PrintStream stream;

    /**
     * List of listeners.
     */
    private final ArrayList listeners = new ArrayList();

    /**
     * Copy of the list of listeners, cleared every time the list is updated in order
     * to force a reload.
     */
    private ArrayList cachedListeners;

    /**
     * The value of the last notification, for convenience
     */
    private Object lastValue = null;

    /**
     * The timestamp of the last notification, for convenience.
     */
    private long lastTimestamp;

    public SensorBase(Context context, PrintStream stream) {
        this.context = context;
        this.stream = stream;
    }

    /**
     * Start the listener/service.
     */
    public abstract void start(Object... args);

    /**
     * Terminate the listener/service.
     */
    public abstract void stop();

    /**
     * Restart the listener/service with the given interval in milliseconds.
     */
    public void setInterval(Long interval) {
        stop();
        start(interval);
    }

    /**
     * Reset the listener/service.
     */
    public void reset(){
    };

    /**
     * Add a listener.
     *
     * @param listener    the listener object
     * @param notifyNow   if True, the listener will be notified of the last timestamp and value now.
     *                    If there is no result yet, it receives a null value.
     */
    public void addListener(SensorListener listener, boolean notifyNow) {
        // The lock only guards the list. The immediate callback below runs outside it.
        synchronized (listeners) {
            listeners.add(listener);
            this.cachedListeners = null;
        }
        if (notifyNow) {
            // Before any notification this delivers timestamp 0 and a null value.
            listener.onSensorUpdate(lastTimestamp, lastValue);
        }
    }

    /**
     * Remove a listener
     */
    public void removeListener(SensorListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            this.cachedListeners = null;
        }
    }

    /**
     * Copy list of listeners to the cached listeners.
     */
    protected ArrayList copyListeners() {
        synchronized (listeners) {
            if (cachedListeners == null) {
                // A snapshot is never changed after creation, because add and remove replace it
                // rather than edit it. Listeners may therefore add or remove themselves during a
                // notification without disturbing the iteration.
                this.cachedListeners = (ArrayList) listeners.clone();
            }
            return cachedListeners;
        }
    }

    /**
     * Notify all listeners of a particular timestamp and value.
     */
    public void notifyListeners(long timestamp, Object value) {
        // Stored before notifying so a listener added during this call with notifyNow sees the new
        // value.
        this.lastValue = value;
        this.lastTimestamp = timestamp;
        ArrayList listeners = copyListeners();
        for (Iterator it = listeners.iterator(); it.hasNext(); ) {
            ((SensorListener) it.next()).onSensorUpdate(timestamp, value);
        }
    }
}
