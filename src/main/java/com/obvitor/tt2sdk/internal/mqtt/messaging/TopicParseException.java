/*
 * Checked exception that MessageBuilder.parseTopic throws when no matching stream holds a topic.
 */
package com.obvitor.tt2sdk.internal.mqtt.messaging;

/**
 * A topic that belongs to none of the known message streams.
 */
public class TopicParseException extends Exception {
    public TopicParseException(String message) {
        super(message);
    }
}
