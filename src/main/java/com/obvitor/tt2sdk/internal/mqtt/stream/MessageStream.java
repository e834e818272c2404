/*
 * Describes one granted stream, which MessageBuilder turns into topics and matches incoming topics
 * against. Several getters are aliases: getType and getMessageType return the type, getTopic and
 * getName the name, and getBasePath and getPrefix the prefix.
 */
package com.obvitor.tt2sdk.internal.mqtt.stream;

import com.obvitor.tt2sdk.internal.message.MessageType;

import java.util.Objects;

/**
 * A stream granted by the token: its type, name, direction and topic prefix. Every topic of the
 * stream starts with prefix/name.
 */
public final class MessageStream {
    private final MessageType type;
    private final String name;
    private final StreamDirection direction;
    private final String prefix;

    /**
     * No argument is checked; equals and hashCode handle a null name or prefix through Objects.
     */
    private MessageStream(MessageType type, String name, StreamDirection direction, String prefix) {
        this.type = type;
        this.name = name;
        this.direction = direction;
        this.prefix = prefix;
    }

    public static MessageStream create(MessageType type, String name, StreamDirection direction, String prefix) {
        return new MessageStream(type, name, direction, prefix);
    }

    public MessageType getType() {
        return type;
    }

    public MessageType getMessageType() {
        return type;
    }

    public String getTopic() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getBasePath() {
        return prefix;
    }

    public String getPrefix() {
        return prefix;
    }

    public StreamDirection getDirection() {
        return direction;
    }

    /**
     * Two streams are equal only when all four fields match, so the same prefix and name with
     * another direction make a different stream.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageStream)) return false;
        MessageStream that = (MessageStream) o;
        return type == that.type && direction == that.direction
                && Objects.equals(name, that.name) && Objects.equals(prefix, that.prefix);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name, direction, prefix);
    }

    @Override
    public String toString() {
        // Shows prefix/name the way its topics begin.
        return "MessageStream{" + type + ", " + prefix + "/" + name + ", " + direction + "}";
    }
}
