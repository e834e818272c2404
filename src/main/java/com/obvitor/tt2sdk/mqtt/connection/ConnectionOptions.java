/*
 * Defines the read-only settings the MQTT manager needs to reach a broker: endpoint, optional
 * port, username, message streams, test-token flag and session expiry. The static create method is
 * the only way to get an instance, and it returns the immutable MqttConnectionOptionsValue
 * implementation.
 */
package com.obvitor.tt2sdk.mqtt.connection;

import com.obvitor.tt2sdk.internal.mqtt.stream.MessageStream;

import java.util.List;

public abstract class ConnectionOptions {

	/**
	 * Broker endpoint.
	 */
	public abstract String brokerEndpoint();

	/**
	 * Backend provided broker port.
	 *
	 * @return port of the broker or -1 if no custom value required.
	 */
	public abstract int brokerPort();

	/**
	 * Expiration time of the current session.
	 */
	public abstract long expiry();

	/**
	 * Message streams available for this device.
	 */
	public abstract List<MessageStream> messageStreams();

	/**
	 * Username of the device.
	 */
	public abstract String userName();

	/**
	 * Is test token (used for device certification) or actual one?
	 *
	 * @return true for token used in test environment.
	 */
	public abstract boolean testToken();

	/**
	 * Creates a new connection object.
	 */
	public static ConnectionOptions create(String brokerEndpoint, String userName, List<MessageStream> messageStreams,
										   boolean testToken, int brokerPort, long expiry) {
		// A null messageStreams makes this constructor throw NullPointerException. All other
		// values are stored as given, so a port of -1 reaches MqttClientManager.connect, which
		// then picks its default port.
		return new MqttConnectionOptionsValue(brokerEndpoint, userName, messageStreams, testToken, brokerPort, expiry);
	}
}
