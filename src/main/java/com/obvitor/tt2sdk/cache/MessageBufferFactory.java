/*
 * One shared, stateless factory whose get call builds a new MessageBuffer every time and never
 * reuses one.
 */
package com.obvitor.tt2sdk.cache;

import dagger.internal.Factory;

public final class MessageBufferFactory implements Factory<MessageBuffer> {
    private static final MessageBufferFactory INSTANCE = new MessageBufferFactory();

    public static Factory<MessageBuffer> create() {
        return INSTANCE;
    }

    @Override public MessageBuffer get() {
        return new MessageBuffer();
    }
}
