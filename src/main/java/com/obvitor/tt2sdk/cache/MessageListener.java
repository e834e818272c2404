/*
 * Callback that receives only the MessageType that changed, not the message itself.
 */
package com.obvitor.tt2sdk.cache;

import com.obvitor.tt2sdk.internal.message.MessageType;

public interface MessageListener {
    void onMessage(MessageType type);
}
