/*
 * Keeps the latest decoded message of each kind in its own map, keyed by an id or name the caller
 * supplies, and tells registered listeners which message type changed. All message maps share
 * cacheLock, and the listener set has its own listenerLock; the put methods release cacheLock
 * before they notify. Readers get point-in-time copies wrapped as unmodifiable, so later puts and
 * removals do not show through. Location-based expiry and the alert and IVI flushes hand the live
 * maps to the injected IviFilter while cacheLock is held. Only some put methods notify, and the
 * others store silently.
 */
package com.obvitor.tt2sdk.cache;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.internal.message.MessageType;
import com.obvitor.tt2sdk.spdp.data.AlertMessage;
import com.obvitor.tt2sdk.spdp.data.DetectorList;
import com.obvitor.tt2sdk.spdp.data.IntersectionStatus;
import com.obvitor.tt2sdk.spdp.data.ObjectCollection;
import com.obvitor.tt2sdk.spdp.data.SignalGroup;
import com.obvitor.tt2sdk.spdp.data.SpdpData;
import com.obvitor.tt2sdk.spdp.data.SpdpDynamicMessage;
import com.obvitor.tt2sdk.spdp.data.SrmMessage;
import com.obvitor.tt2sdk.spdp.data.SsmMessage;
import com.obvitor.tt2sdk.spdp.data.SuppressionMessage;
import com.obvitor.tt2sdk.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessageCache {


    private final AppLogger                        logger;
    private final IviFilter                        iviFilter;
    /**
     * A HashSet, so registering the same listener twice keeps a single entry, and the order in
     * which listeners are called is unspecified.
     */
    private final Set<MessageListener>             listeners              = new HashSet<>();
    private final Object                           listenerLock           = new Object();
    /**
     * Guards every message map below. It is held only for one map operation or one IviFilter call,
     * never while listeners run.
     */
    private final Object                           cacheLock              = new Object();
    private final Map<String, SignalGroup>         iviMessages            = new HashMap<>();
    private final Map<String, IntersectionStatus>  denmMessages           = new HashMap<>();
    private final Map<String, DetectorList>        mapMessages            = new HashMap<>();
    private final Map<String, SpdpDynamicMessage>  spdpDynamic            = new HashMap<>();
    private final Map<String, SpdpDynamicMessage>  spdpDynamicSecondary   = new HashMap<>();
    private final Map<String, SpdpData>            spdpStatic             = new HashMap<>();
    private final Map<String, SpdpData>            spdpStaticSecondary    = new HashMap<>();
    private final Map<String, ObjectCollection>    spatMessages           = new HashMap<>();
    private final Map<String, SrmMessage>          srmMessages            = new HashMap<>();
    private final Map<String, SsmMessage>          ssmMessages            = new HashMap<>();
    private final Map<String, AlertMessage>        alertMessages          = new HashMap<>();
    private final Map<String, SuppressionMessage>  camMessages            = new HashMap<>();


    @Inject
    public MessageCache(final IviFilter iviFilter, final AppLogger logger) {
        this.iviFilter = iviFilter;
        this.logger = logger;
    }

    /**
     * Passes the live alert map to IviFilter under cacheLock. It is reached only from expireAll,
     * after the other expiry steps.
     */
    private void sendAlerts() {
        synchronized (cacheLock) {
            iviFilter.processAlerts(alertMessages);
        }
    }

    /**
     * Stores without notifying, and a repeated id replaces the earlier message. Listeners hear of
     * it only through notifyIvi, notifyAllSpdp or publish.
     */
    public void putIviMessage(SignalGroup message, String id) {
        synchronized (cacheLock) {
            iviMessages.put(id, message);
        }
    }

    public void putSpdpDynamicSecondary(SpdpDynamicMessage message, String id) {
        synchronized (cacheLock) {
            spdpDynamicSecondary.put(id, message);
        }
    }

    /**
     * This and the other remove methods return true only when an entry with that key existed. A
     * missing key leaves the map unchanged.
     */
    public boolean removeIvi(String id) {
        synchronized (cacheLock) {
            return iviMessages.remove(id) != null;
        }
    }

    public boolean removeMap(String name) {
        synchronized (cacheLock) {
            return mapMessages.remove(name) != null;
        }
    }

    public boolean removeSpat(String name) {
        synchronized (cacheLock) {
            return spatMessages.remove(name) != null;
        }
    }

    public boolean removeSpdpStatic(String name) {
        synchronized (cacheLock) {
            return spdpStatic.remove(name) != null;
        }
    }

    public boolean removeSpdpStaticSecondary(String name) {
        synchronized (cacheLock) {
            return spdpStaticSecondary.remove(name) != null;
        }
    }

    public boolean removeSpdpDynamic(String id) {
        synchronized (cacheLock) {
            return spdpDynamic.remove(id) != null;
        }
    }

    public boolean removeSpdpDynamicSecondary(String name) {
        synchronized (cacheLock) {
            return spdpDynamicSecondary.remove(name) != null;
        }
    }

    public boolean removeSrm(String name) {
        synchronized (cacheLock) {
            return srmMessages.remove(name) != null;
        }
    }

    public boolean removeSsm(String name) {
        synchronized (cacheLock) {
            return ssmMessages.remove(name) != null;
        }
    }

    public boolean removeCam(String name) {
        synchronized (cacheLock) {
            return camMessages.remove(name) != null;
        }
    }

    /**
     * Copies under the lock and wraps after releasing it. The entries are the same message
     * objects, so only the map itself is a snapshot.
     */
    public Map<String, SuppressionMessage> getCamMessages() {
        HashMap<String, SuppressionMessage> copy = new HashMap<>();
        synchronized (cacheLock) {
            copy.putAll(camMessages);
        }
        return Collections.unmodifiableMap(copy);
    }

    /**
     * Hands the live IVI map to IviFilter while cacheLock is held, so no put or remove can
     * interleave with what it does to the map. It sends no notification.
     */
    public void flushIvi() {
        synchronized (cacheLock) {
            iviFilter.processIvi(iviMessages);
        }
    }

    public void clearSpat() {
        synchronized (cacheLock) {
            spatMessages.clear();
        }
    }

    public void clearSrm() {
        synchronized (cacheLock) {
            srmMessages.clear();
        }
    }


    public void notifyIvi() {
        notifyListeners(MessageType.IVI);
    }

    public void notifyMap() {
        notifyListeners(MessageType.MAP);
    }

    /**
     * Sends six notifications in a fixed order, IVI and MAP first and then the four SPDP types.
     * Each listener handles them one at a time.
     */
    public void notifyAllSpdp() {
        notifyListeners(MessageType.IVI);
        notifyListeners(MessageType.MAP);
        notifyListeners(MessageType.SPDP_STATIC_V1);
        notifyListeners(MessageType.SPDP_STATIC_V2);
        notifyListeners(MessageType.SPDP_DYNAMIC_V1);
        notifyListeners(MessageType.SPDP_DYNAMIC_V2);

    }
    public void notifySpdp() {
        notifyListeners(MessageType.SPDP_STATIC_V1);
        notifyListeners(MessageType.SPDP_STATIC_V2);
        notifyListeners(MessageType.SPDP_DYNAMIC_V1);
        notifyListeners(MessageType.SPDP_DYNAMIC_V2);
    }

    /**
     * Stores, releases cacheLock and then notifies DENM, so a listener that reads back through
     * getDenmMessages is not blocked by this put.
     */
    public void putDenmMessage(IntersectionStatus message, String name) {
        synchronized (cacheLock) {
            denmMessages.put(name, message);
        }

        notifyListeners(MessageType.DENM);
    }

    public void putSpdpStaticSecondary(SpdpData message, String id) {
        synchronized (cacheLock) {
            spdpStaticSecondary.put(id, message);
        }
    }

    public Map<String, IntersectionStatus> getDenmMessages() {
        HashMap<String, IntersectionStatus> copy = new HashMap<>();
        synchronized (cacheLock) {
            copy.putAll(denmMessages);
        }
        return Collections.unmodifiableMap(copy);
    }

    public Map<String, SignalGroup> getIviMessages() {
        HashMap<String, SignalGroup> copy = new HashMap<>();
        synchronized (cacheLock) {
            copy.putAll(iviMessages);
        }
        return Collections.unmodifiableMap(copy);
    }

    public Map<String, DetectorList> getMapMessages() {
        HashMap<String, DetectorList> copy = new HashMap<>();
        synchronized (cacheLock) {
            copy.putAll(mapMessages);
        }
        return Collections.unmodifiableMap(copy);
    }

    /**
     * Unlike the other getters, it returns only the values and drops the names. The list order
     * follows HashMap iteration and is not stable between calls.
     */
    public List<ObjectCollection> getSpatMessages() {
        List<ObjectCollection> messages;
        synchronized (cacheLock) {
            messages = new ArrayList<>(spatMessages.values());
        }
        return Collections.unmodifiableList(messages);
    }

    public Map<String, SpdpData> getSpdpStaticMessages() {
        HashMap<String, SpdpData> copy = new HashMap<>();
        synchronized (cacheLock) {
            copy.putAll(spdpStatic);
        }
        return Collections.unmodifiableMap(copy);
    }

    public Map<String, SpdpData> getSpdpStaticSecondaryMessages() {
        HashMap<String, SpdpData> copy = new HashMap<>();
        synchronized (cacheLock) {
            copy.putAll(spdpStaticSecondary);
        }
        return Collections.unmodifiableMap(copy);
    }

    public Map<String, SpdpDynamicMessage> getSpdpDynamicMessages() {
        HashMap<String, SpdpDynamicMessage> copy = new HashMap<>();
        synchronized (cacheLock) {
            copy.putAll(spdpDynamic);
        }
        return Collections.unmodifiableMap(copy);
    }

    public Map<String, SpdpDynamicMessage> getSpdpDynamicSecondaryMessages() {
        HashMap<String, SpdpDynamicMessage> copy = new HashMap<>();
        synchronized (cacheLock) {
            copy.putAll(spdpDynamicSecondary);
        }
        return Collections.unmodifiableMap(copy);
    }

    public Map<String, SrmMessage> getSrmMessages() {
        HashMap<String, SrmMessage> copy = new HashMap<>();
        synchronized (cacheLock) {
            copy.putAll(srmMessages);
        }
        return Collections.unmodifiableMap(copy);
    }

    public Map<String, SsmMessage> getSsmMessages() {
        HashMap<String, SsmMessage> copy = new HashMap<>();
        synchronized (cacheLock) {
            copy.putAll(ssmMessages);
        }
        return Collections.unmodifiableMap(copy);
    }

    public boolean removeDenm(String name) {
        synchronized (cacheLock) {
            return denmMessages.remove(name) != null;
        }
    }

    public void putMapMessage(DetectorList message, String name) {
        synchronized (cacheLock) {
            mapMessages.put(name, message);
        }

        notifyListeners(MessageType.MAP);
    }

    /**
     * Lets callers send a notification for any type, for example after one of the silent put
     * methods.
     */
    public void publish(MessageType type) {
        notifyListeners(type);
    }

    /**
     * The Location is passed straight to IviFilter, and the filter decides what counts as expired.
     */
    public void expireIvi(Location location) {
        synchronized (cacheLock) {
            iviFilter.filterIvi(iviMessages, location);
        }
    }

    public void expireMap(Location location) {
        synchronized (cacheLock) {
            iviFilter.filterMap(mapMessages, location);
        }
    }

    /**
     * All four SPDP maps go to IviFilter in one call under a single lock hold, so no reader can
     * see some of them filtered and others not.
     */
    public void expireSpdp(Location location) {
        synchronized (cacheLock) {
            iviFilter.filterSpdp(spdpDynamic, spdpDynamicSecondary, spdpStatic, spdpStaticSecondary, location);
        }
    }

    public Map<String, AlertMessage> getAlertMessages() {
        HashMap<String, AlertMessage> copy = new HashMap<>();
        synchronized (cacheLock) {
            copy.putAll(alertMessages);
        }
        return Collections.unmodifiableMap(copy);
    }

    public void putSpdpDynamic(SpdpDynamicMessage message, String id) {
        synchronized (cacheLock) {
            spdpDynamic.put(id, message);
        }
    }

    public void putSpdpStatic(SpdpData message, String id) {
        synchronized (cacheLock) {
            spdpStatic.put(id, message);
        }
    }

    public void expireDenm(Location location) {
        synchronized (cacheLock) {
            iviFilter.filterDenm(denmMessages, location);
        }
    }

    /**
     * Keeps, per name, the message whose getEnd is later or equal. For example, with a stored end
     * of 100 a new end of 90 returns early with no notification, while 100 or 120 replaces it and
     * notifies SPAT. The first message for a name is always stored.
     */
    public void putSpatMessage(ObjectCollection message, String name) {
        synchronized (cacheLock) {
            ObjectCollection previous = spatMessages.get(name);
            if (previous != null && message.getEnd() < previous.getEnd()) {
                return;
            }
            spatMessages.put(name, message);
        }

        notifyListeners(MessageType.SPAT);
    }

    public void removeListener(final MessageListener listener) {
        synchronized (listenerLock) {
            listeners.remove(listener);
        }
    }

    public void putSrmMessage(SrmMessage message, String name) {
        synchronized (cacheLock) {
            srmMessages.put(name, message);
        }

        notifyListeners(MessageType.SRM);
    }

    public void putSsmMessage(final SsmMessage message, final String name) {
        synchronized (cacheLock) {
            ssmMessages.put(name, message);
        }

        notifyListeners(MessageType.SSM);
    }

    /**
     * Notifies ALERT right away. Alert entries are not touched by clearAll and leave only through
     * removeAlert or whatever IviFilter does during expireAll.
     */
    public void putAlertMessage(final AlertMessage message, final String id) {
        synchronized (cacheLock) {
            alertMessages.put(id, message);
        }

        notifyListeners(MessageType.ALERT);
    }
    /**
     * Stores silently. Cam entries survive clearAll and are removed only by removeCam.
     */
    public void putCamMessage(SuppressionMessage message, final String id) {
        synchronized (cacheLock) {
            camMessages.put(id, message);
        }
    }

    /**
     * The debug line is written before the lock is taken, so it appears even when the id is not
     * present.
     */
    public boolean removeAlert(String id) {
        logger.debug("removing alert message:" + id);
        synchronized (cacheLock) {
            return alertMessages.remove(id) != null;
        }
    }

    /**
     * Stores nothing and takes no lock. The result is only IviFilter's relevance decision for this
     * signal group.
     */
    public boolean sendIvi(final SignalGroup signalGroup) {
        return iviFilter.isRelevant(signalGroup);
    }

    /**
     * Each step takes cacheLock separately, so other threads may run between steps. Alerts are
     * processed last, after IVI, DENM, MAP and SPDP expiry, and nothing here notifies listeners.
     */
    public void expireAll(Location location) {
        expireIvi(location);
        expireDenm(location);
        expireMap(location);
        expireSpdp(location);
        sendAlerts();
    }

    public void addListener(final MessageListener listener) {
        synchronized (listenerLock) {
            listeners.add(listener);
        }
    }

    /**
     * Calls each listener on the current thread while holding listenerLock. addListener and
     * removeListener on other threads wait until every onMessage has returned.
     */
    private void notifyListeners(MessageType type) {
        synchronized (listenerLock) {
            for (MessageListener listener : listeners) {
                listener.onMessage(type);
            }
        }
    }

    /**
     * Empties ten of the twelve maps, keeping alert and cam messages, and notifies no listener.
     */
    public void clearAll() {
        synchronized (cacheLock) {
            logger.debug("clear all processed messages");
            iviMessages.clear();
            denmMessages.clear();
            mapMessages.clear();
            spdpStatic.clear();
            spdpStaticSecondary.clear();
            spatMessages.clear();
            spdpDynamic.clear();
            spdpDynamicSecondary.clear();
            srmMessages.clear();
            ssmMessages.clear();
        }
    }
}
