/*
 * Keeps the SDK's listeners in six groups and passes each event to the group that matches it. The
 * groups are info-message listeners keyed by message class, plus error, visualisation,
 * performance-counter, connection and token listeners. Every add, remove and notify in a group
 * synchronizes on that group's own lock, so different groups never block each other. Listeners sit
 * in hash sets, so adding one already present changes nothing, and removal goes by equals.
 * LocationWatchdog asks the has-methods whether anyone is listening before it reports.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.credentials.FlowSenseTokenListener;
import com.obvitor.tt2sdk.error.ErrorListener;
import com.obvitor.tt2sdk.error.TT2Exception;
import com.obvitor.tt2sdk.service.InfoMessageListener;
import com.obvitor.tt2sdk.stats.ConnectionListener;
import com.obvitor.tt2sdk.stats.ConnectionState;
import com.obvitor.tt2sdk.stats.PerformanceCounter;
import com.obvitor.tt2sdk.stats.PerformanceCounterListener;
import com.obvitor.tt2sdk.visualisation.VisualisationListener;
import com.obvitor.tt2sdk.visualisation.WorldviewPolyline;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListenerRegistry {
    /**
     * Maps a message class to the listeners registered for it. A listener added under one class is
     * notified only when messages are passed with that same key. Sets emptied by removal stay in
     * the map.
     */
    private final Map<Class, Set<InfoMessageListener>> infoMessageListeners = new HashMap<>();
    private final Object infoLock = new Object();

    private final Set<ErrorListener> errorListeners = new HashSet<>();
    private final Object errorLock = new Object();

    private final Set<VisualisationListener> visualisationListeners = new HashSet<>();
    private final Object visualisationLock = new Object();

    private final Set<PerformanceCounterListener> performanceListeners = new HashSet<>();
    private final Object performanceLock = new Object();

    private final Set<ConnectionListener> connectionListeners = new HashSet<>();
    private final Object connectionLock = new Object();

    private final Set<FlowSenseTokenListener> tokenListeners = new HashSet<>();
    private final Object tokenLock = new Object();

    /**
     * The set for a key is created when its first listener arrives, so the map only holds keys
     * that were registered at least once.
     */
    void addInfoMessageListener(InfoMessageListener listener, Class key) {
        synchronized (infoLock) {
            Set<InfoMessageListener> set = infoMessageListeners.get(key);
            if (set == null) {
                set = new HashSet<>();
                infoMessageListeners.put(key, set);
            }
            set.add(listener);
        }
    }

    /**
     * A key that was never registered returns at once. Removing the last listener leaves an empty
     * set in place, which hasInfoMessageListeners treats as having no listeners.
     */
    void removeInfoMessageListener(InfoMessageListener listener, Class key) {
        synchronized (infoLock) {
            Set<InfoMessageListener> set = infoMessageListeners.get(key);
            if (set == null) {
                return;
            }
            set.remove(listener);
        }
    }

    void removeErrorListener(ErrorListener listener) {
        synchronized (errorLock) {
            errorListeners.remove(listener);
        }
    }

    void addErrorListener(ErrorListener listener) {
        synchronized (errorLock) {
            errorListeners.add(listener);
        }
    }

    void removeVisualisationListener(VisualisationListener listener) {
        synchronized (visualisationLock) {
            visualisationListeners.remove(listener);
        }
    }

    void addVisualisationListener(VisualisationListener listener) {
        synchronized (visualisationLock) {
            visualisationListeners.add(listener);
        }
    }

    void removePerformanceCounterListener(PerformanceCounterListener listener) {
        synchronized (performanceLock) {
            performanceListeners.remove(listener);
        }
    }

    void addPerformanceCounterListener(PerformanceCounterListener listener) {
        synchronized (performanceLock) {
            performanceListeners.add(listener);
        }
    }

    void removeConnectionListener(ConnectionListener listener) {
        synchronized (connectionLock) {
            connectionListeners.remove(listener);
        }
    }

    void addConnectionListener(ConnectionListener listener) {
        synchronized (connectionLock) {
            connectionListeners.add(listener);
        }
    }

    public void removeFlowSenseTokenListener(FlowSenseTokenListener listener) {
        synchronized (tokenLock) {
            tokenListeners.remove(listener);
        }
    }

    public void addFlowSenseTokenListener(FlowSenseTokenListener listener) {
        synchronized (tokenLock) {
            tokenListeners.add(listener);
        }
    }

    /**
     * Each listener for the key is called while infoLock is still held. A listener that adds or
     * removes under the same key from inside onMessagesUpdated changes the set during iteration
     * and gets a ConcurrentModificationException. Another thread doing so waits until every
     * callback returns. A key with no set does nothing.
     */
    void notifyInfoMessages(List messages, Class key) {
        synchronized (infoLock) {
            Set<InfoMessageListener> set = infoMessageListeners.get(key);
            if (set == null) {
                return;
            }
            for (InfoMessageListener listener : set) {
                listener.onMessagesUpdated(messages);
            }
        }
    }

    /**
     * Like the other notify methods, this holds its group's lock for the whole loop, so a slow
     * listener delays registration changes in this group only.
     */
    void notifyError(TT2Exception error) {
        synchronized (errorLock) {
            for (ErrorListener listener : errorListeners) {
                listener.onError(error);
            }
        }
    }

    void notifyVisualisationChanged(List<WorldviewPolyline> visualisation) {
        synchronized (visualisationLock) {
            for (VisualisationListener listener : visualisationListeners) {
                listener.onVisualisationChanged(visualisation);
            }
        }
    }

    void notifyPerformanceCounter(PerformanceCounter counter) {
        synchronized (performanceLock) {
            for (PerformanceCounterListener listener : performanceListeners) {
                listener.onCounterChanged(counter);
            }
        }
    }

    public void notifyConnectionState(ConnectionState connectionState) {
        synchronized (connectionLock) {
            for (ConnectionListener listener : connectionListeners) {
                listener.onConnectionStateChanged(connectionState);
            }
        }
    }

    public void notifyFlowSenseToken(String token) {
        synchronized (tokenLock) {
            for (FlowSenseTokenListener listener : tokenListeners) {
                listener.onNewFlowSenseToken(token);
            }
        }
    }

    /**
     * Example: after addInfoMessageListener(a, ParkingInfoMessage.class) and then
     * removeInfoMessageListener(a, ParkingInfoMessage.class), the key remains with an empty set,
     * so this returns false. A key that was never added also returns false.
     */
    boolean hasInfoMessageListeners(Class key) {
        if (infoMessageListeners.containsKey(key)) {
            return !infoMessageListeners.get(key).isEmpty();
        }
        return false;
    }

    /**
     * LocationWatchdog combines this with the info-message checks to decide whether a timeout is
     * worth reporting.
     */
    boolean hasVisualisationListeners() {
        return !visualisationListeners.isEmpty();
    }
}
