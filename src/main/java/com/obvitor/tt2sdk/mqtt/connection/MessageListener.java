package com.obvitor.tt2sdk.mqtt.connection;

import com.obvitor.tt2sdk.internal.message.MessageType;

/**
 * Listener for messages arriving to the connection.
 */
public interface MessageListener {
	/**
	 * Called when a message arrives from the broker.
	 *
	 * @param messageType	type of message received
	 * @param messageBody	body of the received message
	 * @param id			id of the message based on the topic.
	 * @param topic			value resolved from the topic and the message streams
	 */
	void onMessage(MessageType messageType, byte[] messageBody, String id, String topic);
}
