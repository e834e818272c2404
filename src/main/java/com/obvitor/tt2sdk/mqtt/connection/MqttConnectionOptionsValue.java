/*
 * An immutable ConnectionOptions value that stores the six arguments of ConnectionOptions.create
 * and returns them from its accessors. equals accepts any ConnectionOptions and compares all six
 * fields through the accessors, and hashCode mixes the same six fields, so equal values hash
 * alike.
 */
package com.obvitor.tt2sdk.mqtt.connection;

import com.obvitor.tt2sdk.internal.mqtt.stream.MessageStream;

import java.util.List;

final class MqttConnectionOptionsValue extends ConnectionOptions {
	private final String brokerEndpoint;
	private final String userName;
	private final List<MessageStream> messageStreams;
	private final boolean testToken;
	private final int brokerPort;
	private final long expiry;

	MqttConnectionOptionsValue(String brokerEndpoint, String userName, List<MessageStream> messageStreams,
							   boolean testToken, int brokerPort, long expiry) {
		this.brokerEndpoint = brokerEndpoint;
		this.userName = userName;
		// Only messageStreams is rejected when null; endpoint and username may be null, and equals
		// and hashCode handle that case.
		if (messageStreams == null) {
			throw new NullPointerException("Null messageStreams");
		}
		// The list is stored as given, not copied, so later changes by the caller show through
		// messageStreams().
		this.messageStreams = messageStreams;
		this.testToken = testToken;
		this.brokerPort = brokerPort;
		this.expiry = expiry;
	}

	@Override
	public String brokerEndpoint() {
		return brokerEndpoint;
	}

	@Override
	public int brokerPort() {
		return brokerPort;
	}

	@Override
	public long expiry() {
		return expiry;
	}

	@Override
	public List<MessageStream> messageStreams() {
		return messageStreams;
	}

	@Override
	public String userName() {
		return userName;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ConnectionOptions) {
			ConnectionOptions that = (ConnectionOptions) o;
			return (brokerEndpoint == null ? that.brokerEndpoint() == null : brokerEndpoint.equals(that.brokerEndpoint()))
					&& (userName == null ? that.userName() == null : userName.equals(that.userName()))
					&& messageStreams.equals(that.messageStreams())
					&& testToken == that.testToken()
					&& brokerPort == that.brokerPort()
					&& expiry == that.expiry();
		}
		return false;
	}

	@Override
	public boolean testToken() {
		return testToken;
	}

	@Override
	public int hashCode() {
		// Each field is folded in by multiplying by 1000003 and XOR-ing in the field's hash. The
		// boolean contributes 1231 or 1237, the same values as Boolean.hashCode.
		int h = 1;
		h *= 1000003;
		h ^= (brokerEndpoint == null) ? 0 : brokerEndpoint.hashCode();
		h *= 1000003;
		h ^= (userName == null) ? 0 : userName.hashCode();
		h *= 1000003;
		h ^= messageStreams.hashCode();
		h *= 1000003;
		h ^= testToken ? 1231 : 1237;
		h *= 1000003;
		h ^= brokerPort;
		h *= 1000003;
		// Folds the 64-bit expiry into 32 bits by XOR-ing its high and low halves, as
		// Long.hashCode does.
		h ^= (int) ((expiry >>> 32) ^ expiry);
		return h;
	}

	@Override
	public String toString() {
		return "MqttConnectionOptions{brokerEndpoint=" + brokerEndpoint + ", userName=" + userName
				+ ", messageStreams=" + messageStreams + ", testToken=" + testToken + ", brokerPort=" + brokerPort
				+ ", expiry=" + expiry + "}";
	}
}
