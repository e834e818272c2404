/*
 * Lets the engine hand the MQTT connection the list of message streams to use.
 */
package com.obvitor.tt2sdk.internal.mqtt.messaging;

import com.obvitor.tt2sdk.internal.mqtt.stream.MessageStream;

import java.util.List;

/**
 * The MQTT connection as the engine sees it.
 */
public interface MqttClient {
    void setMessageStreams(List<MessageStream> messageStreams);
}
