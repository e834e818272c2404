/*
 * Wraps one Paho asynchronous MQTT client. connect(deviceId, options) builds the connect options
 * and server URI and replaces the client, then connect() opens the session, after which subscribe,
 * unsubscribe and publish go through that client. Subscriptions are also kept per message type in
 * a local map so they can be restored after an automatic reconnect. Incoming messages are matched
 * against the message streams and handed to every MessageListener. State changes go to the
 * ListenerRegistry, and repeated failures post a delayed credentials request on a background
 * Handler.
 */
package com.obvitor.tt2sdk.mqtt.connection;

import android.os.Handler;
import android.os.HandlerThread;

import com.obvitor.tt2sdk.internal.mqtt.stream.MessageBuilder;
import com.obvitor.tt2sdk.internal.mqtt.stream.MessageStream;
import com.obvitor.tt2sdk.internal.mqtt.messaging.MqttClient;
import com.obvitor.tt2sdk.internal.mqtt.messaging.TopicParseException;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.engine.ListenerRegistry;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.internal.message.MessageType;
import com.obvitor.tt2sdk.support.CertificateStore;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;
import com.obvitor.tt2sdk.error.CloudConnectivityException;
import com.obvitor.tt2sdk.stats.ConnectionState;

import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

@Singleton
public class MqttClientManager implements MqttClient {

	/**
	 * Threshold to determine how many reconnections happen before trying to
	 * request new credentials.
	 */
	private static final int MAX_RECONNECTS = 3; // allow 3 reconnections
	/**
	 * Counts credential requests scheduled since the last successful connect; connect's onSuccess
	 * resets it, and scheduleReconnect reads it to choose between the short and long delay.
	 */
	private int reconnectAttempts = 0;

	/**
	 * The first five scheduled credential requests wait this long; from the sixth on,
	 * LONG_RETRY_DELAY_MS applies.
	 */
	private static final long SHORT_RETRY_DELAY_MS = 5 * 1000;
	private static final long LONG_RETRY_DELAY_MS = 60 * 1000;

	/**
	 * Used for every subscription, both first-time and those restored after a reconnect.
	 */
	private static final int QOS_LEVEL = 1;

	/**
	 * Port to be used in case no port is specified for the broker.
	 */
	private static final int SSL_PORT = 8883;

	/**
	 * Logger to be used for info messages
	 */
	private final AppLogger logger;

	/**
	 * Collection of the registered callbacks from the client implementing the
	 * library
	 */
	private final Set<MessageListener> messageListeners = new HashSet<>();

	/**
	 * Guards messageListeners for add, remove and dispatch, since messages arrive on Paho's
	 * threads.
	 */
	private final Object listenersLock = new Object();

	/**
	 * Stores all active subscriptions.
	 */
	private final Map<MessageType, Set<MessageBuilder>> subscriptions =
			new EnumMap<>(MessageType.class);
	/**
	 * Guards the subscriptions map and its per-type sets, which are changed from callers and from
	 * Paho callbacks alike.
	 */
	private final Object subscriptionsLock = new Object();

	/**
	 * Guards messageStreams, which setMessageStreams replaces and resolveMessageType reads.
	 */
	private final Object messageStreamsLock = new Object();

	/**
	 * One instance is reused for every connection; connect(deviceId, options) overwrites its
	 * settings before each new client is created.
	 */
	private final MqttConnectOptions connectOptions = new MqttConnectOptions();
	/**
	 * Shared by every client this manager creates, so in-flight message state is held only in
	 * memory.
	 */
	private final MemoryPersistence persistence = new MemoryPersistence();

	/**
	 * Runs retryRunnable on handlerThread's looper, so credential requests run neither on the
	 * caller's thread nor on Paho's.
	 */
	private Handler handler;

	private boolean connected = false;

	/**
	 * Thread handler used in the delaying requests mechanism.
	 */
	final HandlerThread handlerThread = new HandlerThread("request handling", 10);
	/**
	 * Set by disconnect and cleared by connect(). While it is set, connection loss and connect
	 * exceptions schedule no credential requests.
	 */
	private boolean disconnecting = false;

	/**
	 * Automatic reconnects since the last fresh connection. connectComplete raises it on each
	 * reconnect, and connectionLost compares it with MAX_RECONNECTS.
	 */
	private int reconnectCount = 0;

	private CredentialsProvider credentialsProvider;
	/**
	 * The lambda reads credentialsProvider when it runs, so a provider set later through
	 * setCredentialsProvider also serves requests that are already scheduled.
	 */
	private Runnable retryRunnable;

	/**
	 * Instance of the current client
	 */
	private IMqttAsyncClient mqttClient;

	/**
	 * Built by configureCertificates. It supplies the socket factory for non-test connections and
	 * is told about certificate failures from connect().
	 */
	private CertificateStore certificateStore;

	/**
	 * Handler used to process errors in the SDK
	 */
	private final ErrorHandler errorHandler;

	/**
	 * Server URI of the broker
	 */
	private String serverUri;

	/**
	 * List of active message streams
	 */
	private List<MessageStream> messageStreams;

	/**
	 * Is test token
	 */
	private boolean testMode;
	/**
	 * Receives every connection state change through notifyConnectionState.
	 */
	private final ListenerRegistry connectionStateListener;

	/**
	 * Creates the manager with an existing client.
	 *
	 * @param client	client that implements IMqttAsyncClient interface
	 * @param logger	application logger used
	 * @param errorHandler	error handler used to report errors back to the
	 *						client
	 */
	public MqttClientManager(IMqttAsyncClient client, AppLogger logger, ErrorHandler errorHandler,
							   CredentialsProvider credentialsProvider, ListenerRegistry connectionStateListener
							 ) {
		// No callback is set on the given client here; only clients built later by createClient
		// get one.
		mqttClient = client;

		this.logger = logger;
		this.errorHandler = errorHandler;
		this.credentialsProvider = credentialsProvider;
		this.connectionStateListener = connectionStateListener;

		configureCertificates();
		initSubscriptionMap();

		// The thread has to be started before getLooper, which returns null for a thread that was
		// never started.
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());
		retryRunnable = () -> this.credentialsProvider.requestNewCredentials();
	}

	/**
	 * Leaves mqttClient null, so isConnected returns false and connect() does nothing until
	 * connect(deviceId, options) has created a client.
	 */
	@Inject
	public MqttClientManager(AppLogger logger, ErrorHandler errorHandler,
							   CredentialsProvider credentialsProvider, ListenerRegistry connectionStateListener) {
		this.logger = logger;
		this.errorHandler = errorHandler;
		this.credentialsProvider = credentialsProvider;
		this.connectionStateListener = connectionStateListener;

		configureCertificates();
		initSubscriptionMap();

		handlerThread.start();
		if (handler == null) {
			handler = new Handler(handlerThread.getLooper());
		}
		if (retryRunnable == null) {
			retryRunnable = () -> this.credentialsProvider.requestNewCredentials();
		}

	}

	/**
	 * Creates SSL socket factory from the configured certificate collection.
	 *
	 * @return SSL socket factory to be used by MQTT client, or null to use the
	 *		   default one.
	 */
	private SSLSocketFactory createSslSocketFactory() {
		// With no certificates loaded, null is returned and the connect options get no custom
		// socket factory.
		if (certificateStore.getCertificates().isEmpty()) {
			logger.debug("Using the default SSL Socket factory()");
			return null;
		}
		return certificateStore.createSocketFactory();
	}

	/**
	 * Configures certificate store used to create SSL Socket factory.
	 */
	private void configureCertificates() {
		// Loading CA certificate
		certificateStore = new CertificateStore();
		// Registers three CA certificate resources by path; createSslSocketFactory builds its
		// factory from this collection when it is not empty.
		certificateStore.addCertificate("res/raw/staatdernederlanden_2020_ca.pem");
		certificateStore.addCertificate("res/raw/letsencryptr3.pem");
		certificateStore.addCertificate("res/raw/letsencryptauthorityx3.crt");
	}

	/**
	 * Prepares internal structures used to store subscription informations.
	 */
	private void initSubscriptionMap() {
		// Creates an empty set for every MessageType, so the rest of the class can call
		// subscriptions.get(type) without a null check.
		synchronized (subscriptionsLock) {
			for (MessageType type : MessageType.values()) {
				subscriptions.put(type, new HashSet<>());
			}
		}
	}

	/**
	 * Each call counts one more attempt and posts a credentials request. Attempts 1 to 5 wait 5
	 * seconds and attempt 6 onward waits 60 seconds, until a successful connect resets the count.
	 */
	private void scheduleReconnect() {
		reconnectAttempts++;
		if (reconnectAttempts <= 5) {
			handler.postDelayed(retryRunnable, SHORT_RETRY_DELAY_MS);
		} else {
			handler.postDelayed(retryRunnable, LONG_RETRY_DELAY_MS);
		}
	}

	/**
	 * Disconnect this client from the specified broker
	 */
	public void disconnect() {
		// disconnecting is set first so that connection loss and connect failures after this point
		// do not schedule credential requests.
		reconnectCount = 0;
		disconnecting = true;
		if (mqttClient != null) {
			logger.info("Disconnecting mqtt client.");
			// Listeners get DISCONNECTED immediately, because the broker disconnect below finishes
			// asynchronously.
			notifyConnectionState(ConnectionState.DISCONNECTED);
			connected = false;
			try {
				mqttClient.disconnect("Disconnecting", new IMqttActionListener() {
					@Override
					public void onSuccess(IMqttToken asyncActionToken) {
						connected = false;
						logger.info("Successfully disconnected from the broker: %1$s", serverUri);
					}

					@Override
					public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
						logger.error("Failed to disconnect from the broker: " + serverUri
								+ " error:" + exception.getLocalizedMessage());
					}
				});
			} catch (MqttException exception) {
				logger.error("Failed to disconnect from the broker: " + serverUri + " error:" + exception.getLocalizedMessage());
			}
			// Close is attempted even when the disconnect call threw; a failure here is only
			// logged.
			try {
				if (mqttClient != null) {
					mqttClient.close();
				}
			} catch (MqttException exception) {
				logger.error(exception, "Unable to close the MQTT client.");
			}
		}
	}

	public boolean isConnected() {
		if (mqttClient != null) {
			return mqttClient.isConnected();
		}
		return false;
	}

	/**
	 * Subscribe to topic for the specific message builder
	 *
	 * @param builder builder that contains information about the message stream
	 *				to subscribe to.
	 */
	synchronized public void subscribe(final MessageBuilder builder) {
		// While disconnected the builder is not recorded either, so nothing is restored for it on
		// reconnect; the caller has to subscribe again once connected.
		if (!mqttClient.isConnected()) {
			return;
		}

		final String topic = builder.getTopic();
		// The builder is stored before the broker call, so a repeated subscribe for an equal
		// builder is skipped while the first is pending. Both failure paths remove it again and
		// report a CloudConnectivityException.
		if (!isSubscribed(builder)) {
			synchronized (subscriptionsLock) {
				subscriptions.get(builder.getMessageStream().getMessageType()).add(builder);
			}

			try {
				logger.debug("sub: Subscribing to topic %1$s", topic);
				// The topic string also serves as the token's user context.
				mqttClient.subscribe(topic, QOS_LEVEL, topic, new IMqttActionListener() {
					@Override
					public void onSuccess(IMqttToken asyncActionToken) {
					}

					@Override
					public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
						synchronized (subscriptionsLock) {
							subscriptions.get(builder.getMessageStream().getMessageType()).remove(builder);
						}

						logger.error(exception, "Failed to subscribe to topic %1$s", topic);

						errorHandler.report(new CloudConnectivityException(
								"Failed to subscribe to topic " + topic, exception));
					}
				});
			} catch (MqttException exception) {
				synchronized (subscriptionsLock) {
					subscriptions.get(builder.getMessageStream().getMessageType()).remove(builder);
				}

				logger.error(exception, "Failed to subscribe to topic %1$s", topic);

				errorHandler.report(new CloudConnectivityException(
						"Failed to subscribe to topic " + topic, exception));
			}
		}
	}

	/**
	 * Method to set custom credentials request provider
	 * @param credentialsProvider provider used to request new credentials
	 */
	public void setCredentialsProvider(CredentialsProvider credentialsProvider) {
		this.credentialsProvider = credentialsProvider;
	}

	/**
	 * Connect to the specified connection endpoint with the credentials provided.
	 *
	 * @param deviceId		token used as the password for the broker.
	 * @param connection	connection options required to connect to the broker.
	 */
	public void connect(String deviceId, ConnectionOptions connection) {
		// The deviceId argument becomes the broker password, and connection.userName() serves as
		// both the MQTT username and the client id given to createClient.
		final String token = deviceId;
		final long expiry = connection.expiry();
		final String brokerEndpoint = connection.brokerEndpoint();
		testMode = connection.testToken();
		int port = connection.brokerPort();

		// Because of the clean session, the broker forgets subscriptions between connections,
		// which is why connectComplete resubscribes from the local map. Automatic reconnect is on,
		// and both the timeout and the keep-alive are 30 seconds.
		connectOptions.setCleanSession(true);
		connectOptions.setAutomaticReconnect(true);
		connectOptions.setConnectionTimeout(30);
		connectOptions.setKeepAliveInterval(30);

		// A missing endpoint returns before createClient, so any earlier client stays in place.
		if (brokerEndpoint == null || brokerEndpoint.isEmpty()) {
			logger.error("Error in token. No broker endpoint defined");
			errorHandler.report(new CloudConnectivityException("Error in token. No broker endpoint defined"));
			notifyConnectionState(ConnectionState.DISCONNECTED);
			return;
		}

		connectOptions.setUserName(connection.userName());
		connectOptions.setPassword(token.toCharArray());
		connectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
		// Test tokens use plain TCP with no socket factory and default to port 443; otherwise
		// SSL_PORT and the certificate store's factory apply. A port other than -1 is always kept;
		// for example, test mode with 1883 stays 1883.
		if (testMode) {
			connectOptions.setSocketFactory(null);
			if (port == -1) {
				port = 443;
			}
		} else {
			if (port == -1) {
				port = SSL_PORT;
			}
			connectOptions.setSocketFactory(createSslSocketFactory());
			logger.debug("Using mqtt username:" + connectOptions.getUserName());
		}
		// This only builds and configures the new client; connect() must be called afterwards to
		// open the session.
		createClient(connection.userName(), brokerEndpoint, port);
	}

	/**
	 * Cancel subscription for the specific subscription builder
	 *
	 * @param builder builder that contains information about the message stream
	 *				to unsubscribe from.
	 */
	public void unsubscribe(final MessageBuilder builder) {
		final String topic = builder.getTopic();
		boolean removed;

		synchronized (subscriptionsLock) {
			// Local state is dropped first, so isSubscribed returns false right away, even before
			// the broker answers.
			removed = subscriptions.get(builder.getMessageStream().getMessageType()).remove(builder);
		}

		if (!removed) {
			// already unsubscribed or unknown
			logger.warn("Topic was not in the subscription list %1$s", topic);
		}

		// While disconnected there is no need to unsubscribe at the broker.
		if (!mqttClient.isConnected()) {
			return;
		}

		try {
			mqttClient.unsubscribe(topic, "Unsubscribing", new IMqttActionListener() {
				@Override
				public void onSuccess(IMqttToken asyncActionToken) {

				}

				@Override
				public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
					logger.error(exception, "Failed to unsubscribe from topic %1$s", topic);
					// On broker failure the builder is put back, unless a concurrent subscribe
					// already did so, so the local map again matches what the broker still holds.
					if (!isSubscribed(builder)) {
						synchronized (subscriptionsLock) {
							subscriptions.get(builder.getMessageStream().getMessageType()).add(builder);
						}
					}
				}
			});
		} catch (MqttException exception) {
			logger.error(exception, "Failed to unsubscribe from topic %1$s", topic);
		}
	}

	/**
	 * Cancel all subscriptions for a message type.
	 *
	 * @param messageType type of message that the client needs to unsubscribe
	 *					 from.
	 */
	public void unsubscribeAll(MessageType messageType) {
		Set<MessageBuilder> builders;
		synchronized (subscriptionsLock) {
			// The loop runs over a copy because unsubscribe removes entries from the live set.
			builders = new HashSet<>(subscriptions.get(messageType));
		}

		logger.debug("Unsubscribing from all %1$s messages. Subscriptions: %2$s",
				messageType.toString(), builders.size());

		for (MessageBuilder builder : builders) {
			unsubscribe(builder);
		}
	}

	/**
	 * Connect the client to the broker the client was created for.
	 */
	public void connect() {
		// Without a client, nothing happens; this is the case after the injectable constructor
		// until connect(deviceId, options) has run.
		if (mqttClient != null) {
			try {
				reconnectCount = 0;
				disconnecting = false;
				// Listeners see DISCONNECTED while the attempt runs, and CONNECTED only from
				// onSuccess or connectComplete.
				notifyConnectionState(ConnectionState.DISCONNECTED);
				logger.info("Connecting to %1$s, with username: %2$s and clientid: %3$s",
						mqttClient.getServerURI(),
						connectOptions.getUserName(),
						mqttClient.getClientId());

				// waitForCompletion blocks the caller until the attempt ends. If the attempt
				// fails, it throws MqttException in addition to the onFailure call, so both
				// onFailure and the catch block below run.
				mqttClient.connect(connectOptions, "Connecting", new IMqttActionListener() {
					@Override
					public void onSuccess(IMqttToken iMqttToken) {
						connected = true;
						reconnectAttempts = 0;
						logger.info("Successfully connected to the broker.");
						notifyConnectionState(ConnectionState.CONNECTED);
					}

					@Override
					public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
						// Takes the cause's message when a cause exists, otherwise the throwable's
						// own message.
						String reason = throwable.getCause() != null
								? throwable.getCause().getMessage() : throwable.getMessage();
						logger.error(String.format("Failed to connect to: %s with username: %s and clientid: %s error: %s",
								mqttClient.getServerURI(), connectOptions.getUserName(), mqttClient.getClientId(), reason));

						errorHandler.report(new CloudConnectivityException(
								"Failed to connect to the broker.", throwable));

						notifyConnectionState(ConnectionState.DISCONNECTED);
					}
				}).waitForCompletion();
			} catch (MqttException exception) {
				logger.error("Exception is fired. Failed to connect to: %1$s", serverUri);
				notifyConnectionState(ConnectionState.DISCONNECTED);
				errorHandler.report(new CloudConnectivityException(
						"Failed to connect to the broker.", exception));

				if (!disconnecting) {
					// Already connected or already connecting does not schedule anything. Any
					// other reason code schedules a credentials request, unless disconnect was
					// called.
					if (exception.getReasonCode() == MqttException.REASON_CODE_CLIENT_CONNECTED ||
							exception.getReasonCode() == MqttException.REASON_CODE_CONNECT_IN_PROGRESS) {
						logger.info("Probably already connected or connection in progress");
					} else {
						logger.info("Requesting new credentials, because of MQTT error, reasonCode=" +
										exception.getReasonCode());
						// SSL certificate issue
						if (exception.getCause() != null
								&& exception.getCause().getCause() instanceof CertificateException) {
							certificateStore.onCertificateError();
						}

						scheduleReconnect();
					}
				}
			}
		}
	}

	/**
	 * Remove the registered listener from the collection.
	 *
	 * @param listener	listener to be removed.
	 */
	public void removeMessageListener(MessageListener listener) {
		synchronized (listenersLock) {
			messageListeners.remove(listener);
		}
	}

	/**
	 * Creates callback used to receive messages from the broker.
	 *
	 * @return callback to be used by MQTT client.
	 */
	private MqttCallbackExtended createCallback() {
		// Installed on every client that createClient builds; Paho calls these methods on its own
		// threads.
		return new MqttCallbackExtended() {
			@Override
			public void connectComplete(boolean reconnect, String serverURI) {
				// After an automatic reconnect, every stored builder is resubscribed from a
				// snapshot taken under the lock. A failed resubscribe is only logged, and the
				// builder stays in the map.
				if (reconnect) {
					logger.debug("Reconnected to: %1$s", serverURI);
					reconnectCount++;
					List<MessageBuilder> restore = new ArrayList<>();
					synchronized (subscriptionsLock) {
						for (Set<MessageBuilder> builders : subscriptions.values()) {
							restore.addAll(builders);
						}
					}
					for (MessageBuilder builder : restore) {
						try {
							mqttClient.subscribe(builder.getTopic(), QOS_LEVEL);
						} catch (MqttException exception) {
							logger.error(exception, "Failed to subscribe to topic %1$s", builder.getTopic());
						}
					}
				} else {
					logger.debug("Connection complete callback, connected to: %1$s", serverURI);
					// A fresh connection resets the counter, so only reconnects with no full
					// connect in between count toward MAX_RECONNECTS.
					reconnectCount = 0;
				}

				notifyConnectionState(ConnectionState.CONNECTED);

				connected = true;
			}

			/**
			 * In the case of a lost connection after too many reconnections
			 * the client is disconnected and new credentials are requested.
			 *
			 * @param cause cause of the lost connection
			 */
			@Override
			public void connectionLost(Throwable cause) {
				logger.error(cause, "Connection to the broker was lost.");

				errorHandler.report(
						new CloudConnectivityException(
								"Connection to the broker was lost.", cause));

				notifyConnectionState(ConnectionState.DISCONNECTED);

				connected = false;

				if (!disconnecting) {
					// A loss tears the client down and requests new credentials only after three
					// automatic reconnects; before that, Paho's automatic reconnect handles it.
					// disconnect sets disconnecting, so further losses stay quiet until connect()
					// runs again.
					if (reconnectCount >= MAX_RECONNECTS) {
						disconnect();
						logger.debug("Too many reconnections, try to request new credentials");
						scheduleReconnect();
					}
				}
			}

			@Override
			public void messageArrived(String topic, MqttMessage message) {
				try {
					logger.debug("Received new message on topic: %1$s bytes:" + message.getPayload().length, topic);
					String[] parts = topic.split("/");
					MessageType messageType = resolveMessageType(topic);

					// The id is the last path segment; for example, topic a/b/c/42 gives 42.
					final String id = parts[parts.length - 1];
					// The instance id is parsed against the current streams even when the type is
					// NOT_SUPPORTED.
					final String instanceId = MessageBuilder.parseTopic(messageStreams, messageType, topic);

					dispatchMessage(messageType, message.getPayload(), id, instanceId);
				} catch (TopicParseException exception) {
					errorHandler.report(new CloudConnectivityException("Failed to parse topic "
							+ topic, exception));
				}
			}

			@Override
			public void deliveryComplete(IMqttDeliveryToken token) {
			}
		};
	}

	/**
	 * Notifies client about the current connection state.
	 *
	 * @param status current connection state
	 */
	synchronized private void notifyConnectionState(ConnectionState status) {
		// Synchronized on the manager, so state notifications reach the registry one at a time.
		logger.debug("Informing current connection state:" + status);
		connectionStateListener.notifyConnectionState(status);
	}

	/**
	 * Set message streams used to resolve the type of arriving messages.
	 *
	 * @param messageStreams	new list of message streams.
	 */
	@Override
	public void setMessageStreams(List<MessageStream> messageStreams) {
		synchronized (messageStreamsLock) {
			// The elements are copied, so later changes to the caller's list do not affect topic
			// resolution.
			this.messageStreams = new ArrayList<>(messageStreams.size());
			this.messageStreams.addAll(messageStreams);
		}
	}

	/**
	 * Subscribe to multiple topics using the list of message builders provided
	 *
	 * @param builders list of message builders to be subscribed to.
	 */
	public void subscribeAll(MessageBuilder... builders) {
		// Each builder goes through subscribe, so a disconnected client or an already-subscribed
		// builder is skipped builder by builder.
		for (MessageBuilder builder : builders) {
			subscribe(builder);
		}
	}

	/**
	 * Check if the client is subscribed to the specified message stream
	 *
	 * @param builder	builder used to setup message stream.
	 * @return true if already active subscription.
	 */
	public boolean isSubscribed(MessageBuilder builder) {
		synchronized (subscriptionsLock) {
			// The builder's message type picks the set, and membership follows MessageBuilder's
			// equals and hashCode.
			return subscriptions.get(builder.getMessageStream().getMessageType()).contains(builder);
		}
	}

	/**
	 * Checks if the client is subscribed to any messages of the particular
	 * type.
	 */
	public boolean hasSubscriptions(MessageType messageType) {
		synchronized (subscriptionsLock) {
			return !subscriptions.get(messageType).isEmpty();
		}
	}

	/**
	 * Publish data to remote service.
	 *
	 * @param data		data to be published
	 * @param builder	builder that determines the topic message has to be
	 *					arrived to.
	 * @param qos		quality of service: 0, 1 or 2.
	 * @param retained	mark published message as a retained.
	 */
	public void publish(final byte[] data, final MessageBuilder builder,
						int qos, boolean retained) {
		// While disconnected, the message is dropped with only a debug log and no error report.
		if (!mqttClient.isConnected()) {
			logger.debug("Not Connected, skip publishing message to topic %1$s", builder.getTopic());
			return;
		}
		try {
			logger.debug("Publishing to topic %1$s", builder.getTopic());
			mqttClient.publish(builder.getTopic(), data, qos, retained, "Publishing", new IMqttActionListener() {
				@Override
				public void onSuccess(IMqttToken asyncActionToken) {

				}

				@Override
				public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
					// The topic is read from the token rather than from the builder.
					logger.error(exception, "Failed to publish message to topic %1$s", asyncActionToken.getTopics()[0]);
					errorHandler.report(new CloudConnectivityException(
							"Failed to publish a message to topic "
									+ asyncActionToken.getTopics()[0], exception));
				}
			});
		} catch (MqttException exception) {
			logger.error(exception, "Failed to publish a message to topic %1$s", builder.getTopic());
			errorHandler.report(new CloudConnectivityException(
					"Failed to publish a message to topic " + builder.getTopic(), exception));
		}
	}

	/**
	 * Registers the listener to receive messages.
	 *
	 * @param listener listener to be registered
	 */
	public void addMessageListener(MessageListener listener) {
		synchronized (listenersLock) {
			messageListeners.add(listener);
		}
	}

	/**
	 * Deliver the message to all registered listeners.
	 *
	 * @param messageType	type of the received message
	 * @param messageBody	body of the message
	 * @param id			identifier identified from the topic
	 * @param topic			value resolved from the topic and the message streams
	 */
	private void dispatchMessage(MessageType messageType, byte[] messageBody, String id, String topic) {
		synchronized (listenersLock) {
			// Listeners run on the thread that delivered the message while listenersLock is held,
			// so add and remove calls from other threads wait until delivery ends.
			for (MessageListener listener : messageListeners) {
				listener.onMessage(messageType, messageBody, id, topic);
			}
		}
	}

	private void createClient(String id, String brokerEndpoint, int port) {
		logger.info("Creating MQTT client with clientId:" + id);
		try {
			// Any previous client is disconnected and closed before being replaced. disconnect
			// also sets disconnecting, which stays set until connect() clears it.
			if (mqttClient != null) {
				disconnect();
				mqttClient.close();
			}
		} catch (MqttException exception) {
			logger.error(exception, "Unable to close the MQTT client.");
		}

		mqttClient = null;

		try {
			serverUri = buildServerUri(brokerEndpoint, port);

			if (serverUri.contains("kpn")) {
				mqttClient = new MqttAsyncClient(serverUri, id, persistence);
			} else {
				mqttClient = new MqttAsyncClient(serverUri, id, persistence);
			}
			// The callback has to be in place before connect() for connectComplete, connectionLost
			// and messageArrived to be delivered. If construction throws, mqttClient stays null
			// and connect() does nothing.
			mqttClient.setCallback(createCallback());
		} catch (MqttException exception) {
			logger.error(exception, "Unable to create the MQTT client.");
		}
	}

	/**
	 * Preparing server uri from the endpoint and the port.
	 *
	 * @param endpoint endpoint to build the uri from.
	 * @param port port of the broker.
	 * @return server uri of the broker.
	 */
	private String buildServerUri(String endpoint, int port) {
		if (testMode) {
			if (endpoint.contains(":")) {
				return String.format("tcp://%1$s", endpoint);
			}
			return String.format("tcp://%1$s:%2$d", endpoint, port);
		}
		String[] parts = endpoint.split(":");
		// Sometimes we get uri already defined in endpoint with protocol for broker.
		if (!endpoint.startsWith("ssl://")) {
			if (parts.length == 1) {
				// No port present
				return String.format("ssl://%1$s:%2$d", endpoint, port);
			} else {
				return "ssl://" + endpoint;
			}
		} else {
			if (parts.length == 2) {
				return String.format("%1$s:%2$d", endpoint, port);
			} else {
				return endpoint;
			}
		}
	}

	/**
	 * Based on the current list of message streams, the topic of the
	 * message provided can be resolved to message type.
	 *
	 * @param topic topic of the message.
	 * @return type of the message based on topic.
	 */
	private MessageType resolveMessageType(String topic) {
		synchronized (messageStreamsLock) {
			// Streams are checked in list order and the first one whose prefix/name begins the
			// topic wins; for example, prefix dev with name data matches dev/data/7. With no list
			// set, every topic is NOT_SUPPORTED.
			if (messageStreams != null) {
				for (MessageStream messageStream : messageStreams) {
					String topicPrefix = messageStream.getPrefix() + "/" + messageStream.getName();
					if (topic.startsWith(topicPrefix)) {
						return messageStream.getMessageType();
					}
				}
			}
		}
		return MessageType.NOT_SUPPORTED;
	}
}
