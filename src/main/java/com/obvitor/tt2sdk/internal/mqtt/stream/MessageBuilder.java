/*
 * Builds MQTT topic strings for a message stream and maps received topics back to stream names.
 * Every factory starts from base, prefix/name, and may add tile digits joined by the separator. It
 * then appends either an id or the multi-level wildcard #. The result pairs the topic with its
 * stream, and equality covers both.
 */
package com.obvitor.tt2sdk.internal.mqtt.stream;

import com.obvitor.tt2sdk.geo.Quadkey;
import com.obvitor.tt2sdk.internal.message.MessageType;
import com.obvitor.tt2sdk.internal.mqtt.messaging.TopicParseException;

import java.util.List;
import java.util.Objects;

/**
 * The MQTT topic of a stream: prefix/name, then the quadkey levels of a tile, then an id. A tile
 * without an id subscribes to everything below the tile.
 */
public final class MessageBuilder {
    private static final String SEPARATOR = "/";

    private final MessageStream messageStream;
    private final String topic;

    private MessageBuilder(MessageStream messageStream, String topic) {
        this.messageStream = messageStream;
        this.topic = topic;
    }

    /**
     * The factories and parseTopic both use this, so topics built here start with the same base
     * that parseTopic tests for.
     */
    private static String base(MessageStream stream) {
        return stream.getPrefix() + SEPARATOR + stream.getName();
    }

    /** The whole stream. */
    public static MessageBuilder create(MessageStream stream) {
        return new MessageBuilder(stream, base(stream) + SEPARATOR + "#");
    }

    /** Everything of the stream within a tile. */
    public static MessageBuilder create(MessageStream stream, Quadkey tile) {
        // For example, prefix p, name spat and tile digits 1,2,0,2 give p/spat/1/2/0/2/#.
        return new MessageBuilder(stream, base(stream) + SEPARATOR + tile.join(SEPARATOR) + SEPARATOR + "#");
    }

    /** One item of the stream. */
    public static MessageBuilder create(MessageStream stream, String id) {
        // Without a tile the id follows the name directly, as in p/spat/42.
        return new MessageBuilder(stream, base(stream) + SEPARATOR + id);
    }

    /** One item of the stream within a tile. */
    public static MessageBuilder create(MessageStream stream, Quadkey tile, String id) {
        return new MessageBuilder(stream, base(stream) + SEPARATOR + tile.join(SEPARATOR) + SEPARATOR + id);
    }

    public static MessageBuilder build(MessageStream stream, String id) {
        return create(stream, id);
    }

    public String getTopic() {
        return topic;
    }

    public MessageStream getMessageStream() {
        return messageStream;
    }

    /**
     * Returns the name of the stream of the given type that the topic belongs to.
     *
     * @throws TopicParseException when no such stream holds the topic
     */
    public static String parseTopic(List<MessageStream> streams, MessageType type, String topic)
            throws TopicParseException {
        // A null list or a null topic skips the search and ends in the exception.
        if (streams != null && topic != null) {
            for (MessageStream stream : streams) {
                // The trailing separator keeps a stream named spat from claiming a topic of a
                // stream named spatx. The first match in list order wins.
                if (stream.getMessageType() == type && topic.startsWith(base(stream) + SEPARATOR)) {
                    return stream.getName();
                }
            }
        }
        throw new TopicParseException("No " + type + " stream for topic " + topic);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageBuilder)) return false;
        MessageBuilder that = (MessageBuilder) o;
        return topic.equals(that.topic) && Objects.equals(messageStream, that.messageStream);
    }

    @Override
    public int hashCode() {
        return Objects.hash(messageStream, topic);
    }

    @Override
    public String toString() {
        return topic;
    }
}
