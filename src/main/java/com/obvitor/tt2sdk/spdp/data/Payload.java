/*
 * Immutable value pairing a message type and raw bytes with a name and content type.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.internal.message.MessageType;
import com.google.auto.value.AutoValue;

@SuppressWarnings({"unused", "WeakerAccess"})
@AutoValue
public abstract class Payload {

    // Content type defaults to the empty string; AutoValue rejects null for every argument with
    // NullPointerException.
    public static Payload of(MessageType type, byte[] bytes, String name) {
        return new AutoValue_Payload(type, bytes, name, "");
    }

    public static Payload of(MessageType type, byte[] bytes, String name, String contentType) {
        return new AutoValue_Payload(type, bytes, name, contentType);
    }

    public abstract MessageType getType();

    public abstract byte[] getBytes();

    public abstract String getName();

    public abstract String getContentType();

}
