/*
 * Base for handlers that turn one incoming message type S into data items T, held in a first-in
 * first-out queue. Subclasses call enqueue from onMessage, and consumers drain items with dequeue,
 * which returns null when nothing is waiting.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.spdp.data.DataClass;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class MessageHandler<T extends DataClass, S> {
    private final Queue<T> queue = new ArrayDeque<>();

    protected final AppLogger logger;
    protected final ErrorHandler sink;

    public MessageHandler(AppLogger logger, ErrorHandler sink) {
        this.logger = logger;
        this.sink = sink;
    }

    protected void enqueue(T message) {
        queue.add(message);
    }

    protected boolean isQueued(T message) { return queue.contains(message); }

    public T dequeue() {
        if ( !queue.isEmpty()) {
            return queue.remove();
        }
        return null;
    }

    abstract public void onMessage(S message, String name);
}
