/*
 * Holds three separate sets of pending payloads, each keyed by the payload's name, so a later
 * payload with the same name replaces the earlier one until that set is drained. One lock guards
 * all three maps. Each drain copies and empties its map in one step, so producers and a consumer
 * can work from different threads.
 */
package com.obvitor.tt2sdk.cache;

import com.obvitor.tt2sdk.spdp.data.Payload;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessageBuffer {

    /**
     * Checked before every put. A map is cleared only when it already holds more than 250 entries,
     * so it can reach 251. The 252nd distinct name then lands in an emptied map and leaves it with
     * a single entry.
     */
    private static final int MAX_SIZE = 250;

    /**
     * The same lock guards all three maps, so a put on one set waits while another set is drained.
     */
    private final Object                    lock        = new Object();
    private final Map<String, Payload>      firstBuffer = new HashMap<>();
    private final Map<String, Payload>      secondBuffer = new HashMap<>();
    private final Map<String, Payload>      thirdBuffer = new HashMap<>();

    @Inject
    public MessageBuffer() {

    }

    /**
     * message must not be null, because getName is called on it. When the limit trips, every
     * pending payload in this map is dropped, not just the oldest.
     */
    public void putFirst(final Payload message) {
        synchronized (lock) {
            if (this.firstBuffer.size() > MAX_SIZE) {
                this.firstBuffer.clear();
            }
            this.firstBuffer.put(message.getName(), message);
        }
    }

    public void putThird (final Payload message) {
        synchronized (lock) {
            if (this.thirdBuffer.size() > MAX_SIZE) {
                this.thirdBuffer.clear();
            }
            this.thirdBuffer.put(message.getName(), message);
        }
    }

    public void putSecond(final Payload message) {
        synchronized (lock) {
            if (this.secondBuffer.size() > MAX_SIZE) {
                this.secondBuffer.clear();
            }
            this.secondBuffer.put(message.getName(), message);
        }
    }

    /**
     * Copy and clear happen under one lock hold, so a concurrent put lands in exactly one drain:
     * it is never lost between the two steps and never returned twice. When nothing is pending the
     * result is an empty map.
     */
    public Map<String, Payload> drainSecond() {
        synchronized (lock) {
            Map<String, Payload> copy = new HashMap<>();
            copy.putAll(secondBuffer);
            secondBuffer.clear();
            return copy;
        }
    }

    /**
     * Returns true only when a payload under that name was still pending.
     */
    public boolean removeFirst(final String id) {
        synchronized (lock) {
            return firstBuffer.remove(id) != null;
        }
    }

    public boolean removeThird(final String id) {
        synchronized (lock) {
            return thirdBuffer.remove(id) != null;
        }
    }

    public boolean removeSecond(final String id) {
        synchronized (lock) {
            return secondBuffer.remove(id) != null;
        }
    }


    public void clearAll() {
        synchronized (lock) {
            firstBuffer.clear();
            secondBuffer.clear();
            thirdBuffer.clear();
        }
    }
    public Map<String, Payload> drainFirst() {
        synchronized (lock) {
            Map<String, Payload> copy = new HashMap<>();
            copy.putAll(firstBuffer);
            firstBuffer.clear();
            return copy;
        }

    }

    public Map<String, Payload> drainThird() {
        synchronized (lock) {
            Map<String, Payload> copy = new HashMap<>();
            copy.putAll(thirdBuffer);
            thirdBuffer.clear();
            return copy;
        }
    }
}
