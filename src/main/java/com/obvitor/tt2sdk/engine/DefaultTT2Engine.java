/*
 * Turns location fixes, credentials and incoming MQTT payloads into typed info messages for
 * registered listeners. When credentials arrive, the engine reconnects MQTT, reads the stream
 * definitions from the token's claims and subscribes to them. Payloads pass through the
 * MessageDispatcher's decoders and parsers into a MessageCache, whose change callback refreshes
 * and republishes the affected info type. Each location fix records history, recomputes the map
 * tile (re-checking suppression and resubscribing when it changes), sends a CAM when connected,
 * and publishes everything. A self-reposting Handler task re-checks suppression, flushes the
 * dispatcher and subscribes to dynamic parking streams. These paths all read and change the
 * current tile, the suppressed flag and the active stream list.
 */
package com.obvitor.tt2sdk.engine;

import android.content.Context;
import android.os.Handler;

import com.obvitor.tt2sdk.TT2Api;
import com.obvitor.tt2sdk.TT2Engine;
import com.obvitor.tt2sdk.configuration.Configuration;
import com.obvitor.tt2sdk.configuration.DangerousGoods;
import com.obvitor.tt2sdk.configuration.DynamicConfiguration;
import com.obvitor.tt2sdk.configuration.VehicleRole;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.credentials.Credentials;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;
import com.obvitor.tt2sdk.credentials.DefaultCredentialsProvider;
import com.obvitor.tt2sdk.credentials.FlowSenseTokenListener;
import com.obvitor.tt2sdk.error.ErrorListener;
import com.obvitor.tt2sdk.error.InvalidConfigurationException;
import com.obvitor.tt2sdk.internal.message.MessageType;
import com.obvitor.tt2sdk.spdp.data.AlertMessage;
import com.obvitor.tt2sdk.spdp.data.SpdpData;
import com.obvitor.tt2sdk.spdp.data.SpdpDynamicMessage;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.decode.MessageDispatcher;
import com.obvitor.tt2sdk.decode.decoder.DenmDecoder;
import com.obvitor.tt2sdk.decode.decoder.IvimDecoder;
import com.obvitor.tt2sdk.decode.decoder.MapemDecoder;
import com.obvitor.tt2sdk.decode.decoder.PlainTextDecoder;
import com.obvitor.tt2sdk.decode.decoder.SpatemDecoder;
import com.obvitor.tt2sdk.decode.decoder.SsemDecoder;
import com.obvitor.tt2sdk.decode.decoder.StringDecoder;
import com.obvitor.tt2sdk.decode.decoder.Utf8StringDecoder;
import com.obvitor.tt2sdk.handlers.AlertHandler;
import com.obvitor.tt2sdk.handlers.DenmHandler;
import com.obvitor.tt2sdk.handlers.IviMessageParser;
import com.obvitor.tt2sdk.handlers.MapMessageHandler;
import com.obvitor.tt2sdk.handlers.ParkingDynamicParser;
import com.obvitor.tt2sdk.handlers.ParkingStaticParser;
import com.obvitor.tt2sdk.handlers.SignalStatusParser;
import com.obvitor.tt2sdk.handlers.SpatMessageParser;
import com.obvitor.tt2sdk.handlers.SuppressionMessageHandler;
import com.obvitor.tt2sdk.geo.Quadkey;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.locationhistory.BoundedLocationHistory;
import com.obvitor.tt2sdk.controller.SegmentMatcher;
import com.obvitor.tt2sdk.controller.WideMatchStrategy;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.mqtt.connection.ConnectionOptions;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;
import com.obvitor.tt2sdk.internal.mqtt.stream.MessageBuilder;
import com.obvitor.tt2sdk.internal.mqtt.stream.MessageStream;
import com.obvitor.tt2sdk.internal.mqtt.stream.StreamDirection;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;
import com.obvitor.tt2sdk.support.BearingCalculator;
import com.obvitor.tt2sdk.support.SignInfoTypeMapper;
import com.obvitor.tt2sdk.location.Location;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.service.alert.AlertInfoListener;
import com.obvitor.tt2sdk.service.alert.AlertInfoMessage;
import com.obvitor.tt2sdk.service.parking.ParkingCost;
import com.obvitor.tt2sdk.service.parking.ParkingInfoListener;
import com.obvitor.tt2sdk.service.parking.ParkingInfoMessage;
import com.obvitor.tt2sdk.service.parking.ParkingLocation;
import com.obvitor.tt2sdk.service.priority.PriorityInfoListener;
import com.obvitor.tt2sdk.service.priority.PriorityInfoMessage;
import com.obvitor.tt2sdk.service.route.RouteManager;
import com.obvitor.tt2sdk.service.sign.SignInfoListener;
import com.obvitor.tt2sdk.service.sign.SignInfoMessage;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoListener;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;
import com.obvitor.tt2sdk.service.warning.WarningInfoListener;
import com.obvitor.tt2sdk.service.warning.WarningInfoMessage;
import com.obvitor.tt2sdk.stats.ConnectionListener;
import com.obvitor.tt2sdk.stats.ConnectionState;
import com.obvitor.tt2sdk.stats.PerformanceCounting;
import com.obvitor.tt2sdk.visualisation.VisualisationListener;
import com.obvitor.tt2sdk.visualisation.WorldviewPolyline;
import com.quavavo.asn1RT.IDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.solsavan.generated.ETSI_APIFactory;

/**
 * The constructor has side effects: it wires listeners into shared collaborators and posts a
 * repeating Handler task. A second instance would repeat all of them, which is why the engine is
 * scoped as a single instance.
 */
@Singleton
public class DefaultTT2Engine implements TT2Engine, PeriodicIdScheduler.Listener {

    /**
     * Bound for the location history, so warnings, signs, intersections and CAMs see at most the
     * five most recent fixes.
     */
    private static final int CACHE_CAPACITY = 5;
    static final int FLOW_TIMEOUT_MS = 5000;
    /**
     * Delay between maintenance ticks while at least one sign listener is registered.
     */
    static final int HALF_SECOND_DELAY_MS = 500;
    static final int SHORT_DELAY_MS = 1000;
    /**
     * Delay between maintenance ticks when no sign listener is registered.
     */
    static final int LONG_DELAY_MS = 2500;
    /**
     * Copy-on-write lets the subscription loops iterate over a snapshot while
     * onCredentialsReceived clears and refills the list. The list is final, so it is emptied and
     * refilled in place rather than replaced.
     */
    private final List<MessageStream> activeStreams = new CopyOnWriteArrayList<>();
    private final Context context;
    private final Configuration configuration;
    private final ListenerRegistry listenerRegistry;
    private final LocationProvider locationProvider;
    /**
     * Not final because initialise swaps an injected DefaultCredentialsProvider for the
     * CredentialsManager that wraps it.
     */
    private CredentialsProvider credentialsProvider;
    private final ClaimsParser claimsParser;
    private final AppLogger logger;
    private final ErrorHandler errorHandler;
    private final MqttClientManager mqttClient;
    private final MessageDispatcher messageDispatcher;
    /**
     * The dispatcher's own sink, so the cache the decoders write into is the same one the engine
     * reads and listens to.
     */
    private final MessageCache dataStore;
    /**
     * Calls back into onIdGenerated once initialise registers this engine as its listener.
     */
    private PeriodicIdScheduler periodicIdScheduler;

    private final BoundedLocationHistory locationHistory = new BoundedLocationHistory(CACHE_CAPACITY); // recent vehicle locations
    private final NtpClock ntpClock;
    private final LocationWatchdog locationWatchdog;
    private final PerformanceTracker performanceCounting;
    /**
     * Taken from the latest fix, so it is null until the first location arrives. It is passed to
     * SSM processing and to intersection matching.
     */
    private TurnIntention turnIntention;
    /**
     * Stays 0 until onIdGenerated assigns it. It is used both in CAMs and in intersection
     * matching.
     */
    private int stationId;
    /**
     * Null before the first fix and after stop(). While it is null, every tile-filtered stream is
     * skipped by subscribeStreams.
     */
    private Quadkey currentTile = null;

    private final WarningReporter warningReporter;
    private final SignInfoManager signInfoManager;
    private final PriorityManager priorityManager;
    private final TrafficLightManager trafficLightManager;
    private final RouteManagerImpl routeManager;
    private final CamDispatcher camDispatcher;
    private final SuppressionManager suppressionHandler;
    private final SegmentMatcher segmentMatcher;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread. The engine must
     * therefore be built on a Looper thread, and the maintenance task runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Created once by schedulePeriodicUpdates; stop() uses the same reference to cancel it.
     */
    private Runnable periodicTask;

    /**
     * Non-null only when the injected provider was a DefaultCredentialsProvider. stop() relies on
     * this to know that a CredentialsManager was created.
     */
    private DefaultCredentialsProvider defaultCredentialsProvider = null;

    /**
     * Last suppression state that was applied; updateSuppression only acts when isSuppressed
     * disagrees with it.
     */
    private boolean suppressed = false;
    private String identity;
    private final CountryCodeDetector countryResolver;

    /**
     * Null until updateDynamicConfiguration accepts a valid value; it is handed to the CAM builder
     * as it stands.
     */
    private DynamicConfiguration dynamicConfiguration;

    @Inject
    public DefaultTT2Engine(
            ListenerRegistry listenerRegistry,
            Context context,
            Configuration configuration,
            LocationProvider locationProvider,
            CredentialsProvider credentialsProvider,
            ClaimsParser claimsParser,
            AppLogger logger,
            ErrorHandler errorHandler,
            MqttClientManager mqttClient,
            MessageDispatcher messageDispatcher,
            PeriodicIdScheduler periodicIdScheduler,
            PerformanceTracker performanceCounting,
            LocationWatchdog locationWatchdog,
            NtpClock ntpClock,
            WarningReporter warningReporter,
            SignInfoManager signInfoManager,
            TrafficLightManager trafficLightManager,
            RouteManagerImpl routeManager,
            PriorityManager priorityManager,
            CamDispatcher camDispatcher,
            RouteCalculator routeCalculator,
            ManeuverTracker maneuverTracker,
            SuppressionManager suppressionHandler,
            SegmentMatcher segmentMatcher,
            CountryCodeDetector countryResolver) {

        this.listenerRegistry = listenerRegistry;
        this.configuration = configuration;
        this.context = context;
        this.locationProvider = locationProvider;
        this.credentialsProvider = credentialsProvider;
        this.claimsParser = claimsParser;
        this.logger = logger;
        this.errorHandler = errorHandler;
        this.mqttClient = mqttClient;
        this.messageDispatcher = messageDispatcher;
        this.periodicIdScheduler = periodicIdScheduler;
        // Read from the dispatcher rather than injected, so the engine and the dispatcher share
        // one cache.
        this.dataStore = messageDispatcher.getSink();
        this.performanceCounting = performanceCounting;
        this.locationWatchdog = locationWatchdog;
        this.ntpClock = ntpClock;
        this.warningReporter = warningReporter;
        this.signInfoManager = signInfoManager;
        this.trafficLightManager = trafficLightManager;
        // Runs after listenerRegistry and logger are assigned, because
        // registerTrafficLightInfoListener uses both. routeCalculator and maneuverTracker are not
        // stored in fields; they stay reachable only through these registrations.
        if (configuration.isPriorityVehicle()) {
            trafficLightManager.addListener(maneuverTracker);
            trafficLightManager.addListener(routeCalculator);
            trafficLightManager.addListener(priorityManager);
            registerTrafficLightInfoListener(priorityManager);

        }

        this.priorityManager = priorityManager;
        this.camDispatcher = camDispatcher;

        this.routeManager = routeManager;
        this.suppressionHandler = suppressionHandler;
        this.segmentMatcher = segmentMatcher;

        priorityManager.setEnabled(configuration.isPriorityVehicle()); // Enable priority handling for priority vehicles
        priorityManager.setVehicleType(configuration.getVehicleType());

        this.countryResolver = countryResolver;

        // Called last because the callbacks it installs read fields assigned above, such as
        // countryResolver and priorityManager.
        initialise();

    }

    // Bootstraps engine services, configures credentials handling, and kicks off periodic flow management.
    private void initialise() {
        // From here on, generated ids reach onIdGenerated.
        periodicIdScheduler.setListener(this);
        logger.info("Starting Engine instance");

        // Pedestrians get a WideMatchStrategy installed on the shared segment matcher. Every other
        // vehicle type leaves the matcher's existing strategy untouched.
        if (configuration.getVehicleType() == VehicleType.PEDESTRIAN) {
          logger.info("Using PedestrianMatchingStrategy"); // Pedestrian matching needs to be set in shared instance
          WideMatchStrategy newMatcher = new WideMatchStrategy();
          segmentMatcher.setStrategy(newMatcher);
        } else {
            logger.info("Using DefaultMatchingStrategy");
        }
        // On every fix the watchdog timeout is re-read from the traffic light manager, so it
        // follows changes to the update interval.
        locationProvider.setLocationListener((location) -> {
            // wire location updates into session tracking and ingest logic
            locationWatchdog.setTimeoutMillis(trafficLightManager.getUpdateInterval());
            onLocationUpdate(location);
        });
        locationProvider.setInterval(trafficLightManager.getUpdateInterval()); //Apply requested update interval for our location provider

        if (credentialsProvider instanceof DefaultCredentialsProvider) {
            // Default providers require the manager to wrap them for token lifecycle handling
            defaultCredentialsProvider = (DefaultCredentialsProvider) credentialsProvider;
            // The manager reports new tokens straight to onCredentialsReceived. It is also
            // installed as the MQTT client's provider, and the identity then comes from the
            // manager rather than from the configuration.
            CredentialsManager credentialsManager = new CredentialsManager(configuration.getVehicleType(), defaultCredentialsProvider.getConfiguration(), logger, errorHandler, countryResolver, context, this::onCredentialsReceived);
            credentialsProvider = credentialsManager;
            identity = credentialsManager.getIdentity();
            priorityManager.setIdentity(identity);
            mqttClient.setCredentialsProvider(credentialsProvider);
        } else {
            // Custom providers keep the identity from the static configuration.
            priorityManager.setIdentity(configuration.getIdentity());
            identity = configuration.getIdentity();
        }
        // Register credentials listener which will be called when new credentials are available
        credentialsProvider.setCredentialsListener(this::onCredentialsReceived);

        // Called with the type of the message that changed the cache. Each branch first refreshes
        // derived state, such as sign matches, intersections or warnings, and only then publishes,
        // and only if listeners for that type exist. SSM data is processed on every change,
        // whether or not anyone listens.
        dataStore.addListener((messageType) -> {

            // Push notifications for the updated InfoMessages to affected listeners
            if (messageType == MessageType.IVI) {
                // The sign matches are rebuilt from the new IVI data first, so the published
                // messages reflect it.
                clearSigns();
                if (listenerRegistry.hasInfoMessageListeners(SignInfoMessage.class))
                    publishSignInfo();
            }
            if (messageType == MessageType.MAP || messageType == MessageType.SPAT) {
                // Only a MAP change asks for the own route to be shown; a SPAT-only change passes
                // false.
                updateVisualisation(messageType == MessageType.MAP);
                if (listenerRegistry.hasInfoMessageListeners(TrafficLightInfoMessage.class))
                    publishTrafficLightInfo();
            }
            if (messageType == MessageType.SPDP_STATIC_V1 || messageType == MessageType.SPDP_STATIC_V2) {
                // New static parking records carry identifiers that need their own dynamic topic
                // subscriptions.
                subscribeParkingDynamicStreams();
                if (listenerRegistry.hasInfoMessageListeners(ParkingInfoMessage.class))
                    publishParkingInfo();
            }
            if (messageType == MessageType.ALERT) {
                if (listenerRegistry.hasInfoMessageListeners(AlertInfoMessage.class))
                    publishAlertInfo();
            }
            if (messageType == MessageType.DENM) {
                clearWarnings();
                if (listenerRegistry.hasInfoMessageListeners(WarningInfoMessage.class))
                    publishWarningInfo();
            }
            if (messageType == MessageType.SSM) {
                // Uses the turn intention of the last fix, which may still be null. A null or
                // empty result notifies no one.
                List<PriorityInfoMessage> messages = priorityManager.processSsmData(turnIntention);
                if (messages != null && !messages.isEmpty()) {
                    listenerRegistry.notifyInfoMessages(messages, PriorityInfoMessage.class);
                }

            }
            // SPAT is not in this list, so signal phase changes alone do not rebuild the
            // polylines.
            if ((messageType == MessageType.DENM || messageType == MessageType.MAP || messageType == MessageType.IVI) && listenerRegistry.hasVisualisationListeners())
                publishWorldviewPolylines();
        });

        // Runs before registerDecoders, which builds the shared decoder from the same factory.
        ETSI_APIFactory.enableEncodingRules();

        registerDecoders(messageDispatcher); // Register decoder and parsers that should handle all the incoming mqtt messages

        // Incoming MQTT payloads reach the decoders only from this point; stop() removes this
        // listener again.
        mqttClient.addMessageListener(messageDispatcher); //Connect the MessageDispatcher to the MQTT client
        // A second listener counts the byte size of every received payload, of any message type.
        mqttClient.addMessageListener((messageType, message, topic, timestamp) -> performanceCounting.recordReceived(message.length)); // Counts the size of each MQTT message

        // Starts the self-reposting maintenance loop.
        schedulePeriodicUpdates();
    }

    // Publishes parking information messages to registered parking info listeners.
    private void publishParkingInfo() {
        // Merges parking built from the first and the secondary SPDP stores. The version number (1
        // or 2) is passed through to ParkingCost.create. Listeners are notified even when both
        // lists are empty.
        List<ParkingInfoMessage> messages = new ArrayList<>();
        List<ParkingInfoMessage> parkingMessages = buildParkingMessages(dataStore.getSpdpStaticMessages(), dataStore.getSpdpDynamicMessages(), 1);
        List<ParkingInfoMessage> parkingMessagesV2 = buildParkingMessages(dataStore.getSpdpStaticSecondaryMessages(), dataStore.getSpdpDynamicSecondaryMessages(), 2);

        messages.addAll(parkingMessages);
        messages.addAll(parkingMessagesV2);
        listenerRegistry.notifyInfoMessages(messages, ParkingInfoMessage.class);
    }

    // Publishes alert messages to registered alert info listeners.
    private void publishAlertInfo() {
        Map<String, AlertMessage> cache = dataStore.getAlertMessages();
        List<AlertInfoMessage> messages = new ArrayList<>();
        // Each cache key is parsed as the valid-from time in milliseconds. A key "1500" gives
        // 1500, while a non-numeric key such as "x" falls back to the current time. The third
        // argument is always the current time.
        for (Map.Entry<String, AlertMessage> entry : cache.entrySet()) {
            AlertMessage message = entry.getValue();
            long validFrom;
            try {
                validFrom = Long.parseLong(entry.getKey());
            } catch (NumberFormatException ex) {
                validFrom = TT2Api.getCurrentTime().getTime();
            }
            AlertInfoMessage info = AlertInfoMessage.create(
                    1,
                    validFrom,
                    TT2Api.getCurrentTime().getTime(),
                    message.getMessage(),
                    message.getUntil()
            );
            messages.add(info);
        }
        listenerRegistry.notifyInfoMessages(messages, AlertInfoMessage.class);
    }

    // Publishes all info messages to the listeners that are registered for them.
    private void publishAllInfo() {
        // Priority messages are absent here; they are published only from the SSM branch of the
        // cache listener.
        if (listenerRegistry.hasInfoMessageListeners(SignInfoMessage.class))
            publishSignInfo();
        if (listenerRegistry.hasInfoMessageListeners(WarningInfoMessage.class))
            publishWarningInfo();
        if (listenerRegistry.hasInfoMessageListeners(TrafficLightInfoMessage.class))
            publishTrafficLightInfo();
        if (listenerRegistry.hasInfoMessageListeners(ParkingInfoMessage.class))
            publishParkingInfo();
        if (listenerRegistry.hasInfoMessageListeners(AlertInfoMessage.class))
            publishAlertInfo();
        if (listenerRegistry.hasVisualisationListeners())
            publishWorldviewPolylines();
    }

    // Publishes sign info messages to registered sign info listeners.
    private void publishSignInfo() {
        // Build sign-related view models from captured IVI updates
        List<SignInfoMessage> signMessages = signInfoManager.buildSignInfoMessages();
        // Logs every sign message at debug level before notifying.
        for (SignInfoMessage message : signMessages) {
            logger.debug("SignInfoMessage:" + message.toString());
        }
        listenerRegistry.notifyInfoMessages(signMessages, SignInfoMessage.class);
    }

    // Gathers intersection data from MAP/SPAT feeds for traffic light listeners.
    private void publishTrafficLightInfo() {

        List<TrafficLightInfoMessage> messages = trafficLightManager.getTrafficLightMessages();
        listenerRegistry.notifyInfoMessages(messages, TrafficLightInfoMessage.class);

    }

    // Aggregates DENM warnings and their locations for warning listeners.
    private void publishWarningInfo() {
        // Warnings are built against the bounded location history, not just the latest fix.
        List<WarningInfoMessage> messages = warningReporter.createWarnings(locationHistory);
        listenerRegistry.notifyInfoMessages(messages, WarningInfoMessage.class);
    }

    // Generates map polylines used by the visualisation layer.
    private void publishWorldviewPolylines() {

        // Sign, traffic and warning polylines are concatenated in that order and delivered in a
        // single notification.
        List<WorldviewPolyline> polylines = new ArrayList<>();
        polylines.addAll(signInfoManager.buildPolylines());
        polylines.addAll(getTrafficPolylines());
        polylines.addAll(warningReporter.getPolylines());

        listenerRegistry.notifyVisualisationChanged(polylines);
    }

    // Schedules periodic tasks to prune stale data and resubscribe to parking streams.
    private void schedulePeriodicUpdates() {
        // The null check keeps repeated calls from starting a second loop.
        if (periodicTask == null) {
            // Suppression is re-checked on every tick, so a change takes effect even without new
            // fixes. Parking subscriptions are topped up on every tick as well.
            periodicTask = () -> {
                updateSuppression();
                messageDispatcher.stop();
                messageDispatcher.flushPending();

                subscribeParkingDynamicStreams(); //Keep subscribing for parking streams

                // The next delay is chosen on each tick. Registering a sign listener shortens the
                // period from 2500 ms to 500 ms from the following tick on.
                if (listenerRegistry.hasInfoMessageListeners(SignInfoMessage.class))
                    handler.postDelayed(periodicTask, HALF_SECOND_DELAY_MS);
                else
                    handler.postDelayed(periodicTask, LONG_DELAY_MS);
            };
            // The first tick uses the same listener-dependent delay as the later ones.
            if (listenerRegistry.hasInfoMessageListeners(SignInfoMessage.class))
                handler.postDelayed(periodicTask, HALF_SECOND_DELAY_MS);
            else
                handler.postDelayed(periodicTask, LONG_DELAY_MS);
        }
    }

    // Cancels every active subscription.
    private void unsubscribeAllStreams() {
        // Walks every message type but only unsubscribes those the client reports as subscribed.
        for (MessageType type : MessageType.values()) {
            if (mqttClient.hasSubscriptions(type)) {
                mqttClient.unsubscribeAll(type);
            }
        }
    }

    // Refreshes the warnings for the recent locations.
    private void clearWarnings() {
        // Despite the method name, nothing is cleared here: the warnings are recomputed for the
        // recent locations.
        warningReporter.refresh(locationHistory);
    }

    // Updates the sign matches for the recent locations.
    private void clearSigns() {
        signInfoManager.updateMatches(locationHistory);
    }

    /**
     * Pairs each static parking record with every active stream of the matching dynamic type:
     * first-store records with V1 streams, secondary records with V2. Each pair gives one
     * per-identifier topic. With 3 records and 1 V1 stream, 3 topics are checked. The isSubscribed
     * check prevents duplicates, since this runs on every tick and on every static update.
     */
    private void subscribeParkingDynamicStreams() {

        for (SpdpData spdpData : dataStore.getSpdpStaticMessages().values()) {
            for (MessageStream messageStream : activeStreams) {
                if (messageStream.getType() == MessageType.SPDP_DYNAMIC_V1) {
                    MessageBuilder dynamicMessageBuilder = MessageBuilder.create(messageStream, spdpData.getIdentifier());
                    if (!mqttClient.isSubscribed(dynamicMessageBuilder)) {
                        logger.debug("park: %s subscribing for dynamic data, topic: %s ", spdpData.getName(), dynamicMessageBuilder.getTopic());
                        mqttClient.subscribe(dynamicMessageBuilder);
                    }
                }
            }
        }

        for (SpdpData spdpData : dataStore.getSpdpStaticSecondaryMessages().values()) {
            for (MessageStream messageStream : activeStreams) {
                if (messageStream.getType() == MessageType.SPDP_DYNAMIC_V2) {
                    MessageBuilder dynamicMessageBuilder = MessageBuilder.create(messageStream, spdpData.getIdentifier());
                    if (!mqttClient.isSubscribed(dynamicMessageBuilder)) {
                        logger.debug("park: %s subscribing for dynamic data, topicm %s ", spdpData.getName(), dynamicMessageBuilder.getTopic());
                        mqttClient.subscribe(dynamicMessageBuilder);
                    }
                }
            }
        }
    }

    // Evaluates suppression requirements and adjusts MQTT subscriptions accordingly.
    private void updateSuppression() {
        // currentTile is still null before the first fix and is passed on as it is.
        if (suppressionHandler.isSuppressed(currentTile)) {
            if (!suppressed) {
                logger.info("Suppression active, unsubscribe to all relevant topics and clearing all data from memory.");
                // The flag is set before resubscribing, so that subscribeStreams below filters out
                // the suppressed topics.
                suppressed = true;

                for (MessageType type : MessageType.values()) {
                    // SUPPRESSION topics are kept, so suppression updates keep arriving and can
                    // lift the state later.
                    if (mqttClient.hasSubscriptions(type) && type != MessageType.SUPPRESSION) {
                        mqttClient.unsubscribeAll(type);
                    }
                }

                // Starts the message dispatcher while suppression is being entered.
                messageDispatcher.start();

                subscribeStreams(false); // Resubscribe to the streams that are not suppressed
            }

        } else {

            // Lifting suppression resubscribes without unsubscribing first; subscribeStreams now
            // skips no topics.
            if (suppressed) {
                suppressed = false;
                logger.info("Suppression is deactivated, resubscribe to all relevant topics.");
                subscribeStreams(false);
            }
        }
    }

    @Override
    public String getCountryCode() {
        return countryResolver.getCountryCode2();
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public PerformanceCounting getPerformanceCounting() {
        return performanceCounting;
    }

    @Override
    public RouteManager getRouteManager() {
        return routeManager;
    }

    @Override
    public void registerAlertInfoListener(AlertInfoListener listener) {
        logger.info("AlertInfoListener registered.");
        // Registering a listener does not subscribe by itself. Matching topics are requested on
        // the next subscribeStreams call, which runs on each location fix and on suppression
        // changes.
        listenerRegistry.addInfoMessageListener(listener, AlertInfoMessage.class);
    }

    @Override
    public void registerConnectionStateListener(ConnectionListener listener) {
        logger.info("ConnectionListener registered.");
        listenerRegistry.addConnectionListener(listener);
        // Pushes the current connection state right after adding the listener, instead of waiting
        // for the next change.
        listenerRegistry.notifyConnectionState(mqttClient.isConnected() ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED);
    }

    @Override
    public void registerErrorListener(ErrorListener listener) {
        logger.info("ErrorListener registered.");
        listenerRegistry.addErrorListener(listener);
    }

    @Override
    public void registerFlowSenseTokenListener(FlowSenseTokenListener flowSenseTokenListener) {
        logger.info("FlowSenseTokenListener registered.");
        listenerRegistry.addFlowSenseTokenListener(flowSenseTokenListener);
    }

    @Override
    public void registerParkingInfoListener(ParkingInfoListener listener) {
        logger.info("ParkingInfoListener registered.");
        listenerRegistry.addInfoMessageListener(listener, ParkingInfoMessage.class);
    }

    @Override
    public void registerPriorityInfoListener(PriorityInfoListener listener) {
        logger.info("PriorityInfoListener registered.");
        listenerRegistry.addInfoMessageListener(listener, PriorityInfoMessage.class);
    }

    @Override
    public void registerSignInfoListener(SignInfoListener listener) {
        logger.info("SignInfoListener registered.");
        listenerRegistry.addInfoMessageListener(listener, SignInfoMessage.class);
    }

    @Override
    public void registerTrafficLightInfoListener(TrafficLightInfoListener listener) {
        logger.info("TrafficLightInfoListener registered.");
        listenerRegistry.addInfoMessageListener(listener, TrafficLightInfoMessage.class);
    }

    @Override
    public void registerVisualisationListener(VisualisationListener listener) {
        logger.info("VisualisationListener registered.");
        listenerRegistry.addVisualisationListener(listener);
    }

    @Override
    public void registerWarningInfoListener(WarningInfoListener listener) {
        logger.info("WarningInfoListener registered.");
        listenerRegistry.addInfoMessageListener(listener, WarningInfoMessage.class);
    }

    @Override
    public void stop() {
        // The maintenance task is cancelled first, so it cannot resubscribe after the disconnect.
        handler.removeCallbacks(periodicTask); //Remove scheduled tasks

        //disconnect mqtt
        mqttClient.disconnect();
        mqttClient.removeMessageListener(messageDispatcher); //Stop forwarding MQTT messages to the dispatcher

        locationWatchdog.stop();
        priorityManager.reset();
        // Clearing the tile means a later fix is treated as a first tile, so no unsubscribe pass
        // runs for it.
        currentTile = null;
        trafficLightManager.reset();
        countryResolver.stop();

        // Only a CredentialsManager created by initialise is stopped; an injected custom provider
        // is left running.
        if (defaultCredentialsProvider != null && credentialsProvider instanceof CredentialsManager) {
            // Stop the credentials manager that wraps the default provider
            ((CredentialsManager) credentialsProvider).stop();
        }
    }

    @Override
    public void unregisterAlertInfoListener(AlertInfoListener listener) {
        logger.info("AlertInfoListener unregistered.");
        listenerRegistry.removeInfoMessageListener(listener, AlertInfoMessage.class);
        // The last alert listener going away drops the alert subscriptions.
        if (!listenerRegistry.hasInfoMessageListeners(AlertInfoMessage.class)) {
            mqttClient.unsubscribeAll(MessageType.ALERT);
        }
    }

    @Override
    public void unregisterConnectionStateListener(ConnectionListener listener) {
        logger.info("ConnectionListener unregistered.");
        listenerRegistry.removeConnectionListener(listener);
    }

    @Override
    public void unregisterErrorListener(ErrorListener listener) {
        logger.info("ErrorListener unregistered.");
        listenerRegistry.removeErrorListener(listener);
    }

    @Override
    public void unregisterFlowSenseTokenListener(FlowSenseTokenListener flowSenseTokenListener) {
        logger.info("FlowSenseTokenListener unregistered.");
        listenerRegistry.removeFlowSenseTokenListener(flowSenseTokenListener);
    }

    @Override
    public void unregisterParkingInfoListener(ParkingInfoListener listener) {
        logger.info("ParkingInfoListener unregistered.");
        listenerRegistry.removeInfoMessageListener(listener, ParkingInfoMessage.class);
        if (!listenerRegistry.hasInfoMessageListeners(ParkingInfoMessage.class)) {
            // With no parking listeners left, both the static and the dynamic topics of both
            // versions are dropped, and cached parking data is expired. The cast picks the
            // Location overload for the null argument.
            mqttClient.unsubscribeAll(MessageType.SPDP_STATIC_V1);
            mqttClient.unsubscribeAll(MessageType.SPDP_STATIC_V2);
            mqttClient.unsubscribeAll(MessageType.SPDP_DYNAMIC_V1);
            mqttClient.unsubscribeAll(MessageType.SPDP_DYNAMIC_V2);
            dataStore.expireSpdp((Location) null);
        }
    }

    @Override
    public void unregisterPriorityInfoListener(PriorityInfoListener listener) {
        logger.info("PriorityInfoListener unregistered.");
        listenerRegistry.removeInfoMessageListener(listener, PriorityInfoMessage.class);
        if (!listenerRegistry.hasInfoMessageListeners(TrafficLightInfoMessage.class)) {
            mqttClient.unsubscribeAll(MessageType.SSM);
            dataStore.expireMap((Location) null);
            dataStore.clearSpat();
        }
    }

    @Override
    public void unregisterSignInfoListener(SignInfoListener listener) {
        logger.info("SignInfoListener unregistered.");
        listenerRegistry.removeInfoMessageListener(listener, SignInfoMessage.class);
        if (!listenerRegistry.hasInfoMessageListeners(SignInfoMessage.class)) {
            mqttClient.unsubscribeAll(MessageType.IVI);
            dataStore.expireIvi((Location) null);
        }
    }

    @Override
    public void unregisterTrafficLightInfoListener(TrafficLightInfoListener listener) {
        logger.info("TrafficLightInfoListener unregistered.");
        listenerRegistry.removeInfoMessageListener(listener, TrafficLightInfoMessage.class);
        // MAP, SPAT and SSM are dropped together, and MAP and SPAT data are removed from the
        // cache.
        if (!listenerRegistry.hasInfoMessageListeners(TrafficLightInfoMessage.class)) {
            mqttClient.unsubscribeAll(MessageType.MAP);
            mqttClient.unsubscribeAll(MessageType.SPAT);
            mqttClient.unsubscribeAll(MessageType.SSM);
            dataStore.expireMap((Location) null);
            dataStore.clearSpat();
        }
    }

    @Override
    public void unregisterVisualisationListener(VisualisationListener listener) {
        logger.info("VisualisationListener unregistered.");
        listenerRegistry.removeVisualisationListener(listener);
    }

    @Override
    public void unregisterWarningInfoListener(WarningInfoListener listener) {
        logger.info("WarningInfoListener unregistered.");
        listenerRegistry.removeInfoMessageListener(listener, WarningInfoMessage.class);
        // The last warning listener going away drops DENM topics and expires the cached DENMs.
        if (!listenerRegistry.hasInfoMessageListeners(WarningInfoMessage.class)) {
            mqttClient.unsubscribeAll(MessageType.DENM);
            dataStore.expireDenm((Location) null);
        }
    }

    @Override
    public void updateDynamicConfiguration(DynamicConfiguration dynamicConfiguration) {
        logger.debug("Dynamic Configuration updated." + dynamicConfiguration.toString());

        // Validate that Dangerous goods vehicle role needs a dangerous goods attribute
        if (dynamicConfiguration.getVehicleRole() == VehicleRole.DANGEROUS_GOODS &&
                !(dynamicConfiguration.getVehicleRoleAttribute() instanceof DangerousGoods)) {
            InvalidConfigurationException e = new InvalidConfigurationException("Dangerous goods vehicle role attribute needs to be set for dangerous goods vehicle role");
            logger.error("Dangerous goods vehicle role attribute needs to be set for dangerous goods vehicle role", e);
            errorHandler.report(e);
            return;
        }
        this.dynamicConfiguration = dynamicConfiguration;
        // The priority manager is reconfigured against the current active streams every time an
        // update is accepted.
        priorityManager.configure(activeStreams, configuration.getVehicleType(), this.dynamicConfiguration, configuration.isPriorityVehicle());
    }

    // Called when new credentials are available
    private synchronized void onCredentialsReceived(Credentials credentials) {
        // Unsubscribe from all current streams before applying the new token
        unsubscribeAllStreams();

        // The method is synchronized, so two token deliveries cannot interleave teardown and
        // setup. The stream list is emptied so that subscription code running meanwhile sees no
        // streams.
        activeStreams.clear();

        // Disconnect before connecting with the new token
        mqttClient.disconnect();

        // Any exception from parsing or connecting lands in the catch. The client then stays
        // disconnected with an empty stream list until the requested replacement credentials
        // arrive.
        try {
            String mqqtToken = credentials.getAuthenticationToken();
            logger.info("Received a new credentials token.");

            // The token's claims supply the connection options, including the stream definitions
            // used below.
            ConnectionOptions connectionOptions = claimsParser.parseClaims(mqqtToken, logger);
            mqttClient.connect(mqqtToken, connectionOptions);
            mqttClient.connect();

            for (MessageStream stream : connectionOptions.messageStreams()) {
                logger.debug("Adding stream for (" + stream.getType() + "): " + stream.getBasePath() + "/" + stream.getTopic() + " (" + stream.getDirection().toString() + ")");
            }
            // Streams are added only after connecting. subscribeStreams(true) then first drops
            // every type except SPAT, SSM and SUPPRESSION before subscribing again.
            activeStreams.addAll(connectionOptions.messageStreams());
            subscribeStreams(true);
            // The same list object is handed to the priority manager and the MQTT client.
            priorityManager.setTopics(activeStreams);
            mqttClient.setMessageStreams(activeStreams);

            // Token listeners hear about the new token only when the connection setup succeeded.
            listenerRegistry.notifyFlowSenseToken(credentials.getFlowSenseToken());
        } catch (Exception e) {
            logger.warn("Invalid token received. Requesting new token.");
            errorHandler.report(new InvalidConfigurationException(e));

            // Must request new token as the current one is invalid
            credentialsProvider.requestNewCredentials();
        }

    }

    /**
     * A single ASN.1 decoder instance is shared by the IVI, MAP, SPAT, DENM and SSM decoders. A
     * single UTF-8 decoder serves all four parking types.
     */
    private void registerDecoders(MessageDispatcher messageDispatcher) {
        // Registering decoders for all messages to handle.
        // Every message type requires a Decoder and a Handler

        IDecoder asn1Decoder = ETSI_APIFactory.newDecoder();

        // IVI
        IvimDecoder iviDecoder = new IvimDecoder(asn1Decoder);
        IviMessageParser iviMessageParser = new IviMessageParser(logger, errorHandler);
        messageDispatcher.register(MessageType.IVI, iviDecoder, iviMessageParser);

        // MAP
        MapemDecoder mapemDecoder = new MapemDecoder(asn1Decoder);
        // The MAP handler receives the vehicle type from the static configuration.
        MapMessageHandler mapMessageParser = new MapMessageHandler(logger, errorHandler, configuration.getVehicleType());
        messageDispatcher.register(MessageType.MAP, mapemDecoder, mapMessageParser);

        // SPAT
        SpatemDecoder spatemDecoder = new SpatemDecoder(asn1Decoder);
        SpatMessageParser spatMessageParser = new SpatMessageParser(logger, errorHandler, ntpClock);
        messageDispatcher.register(MessageType.SPAT, spatemDecoder, spatMessageParser);

        // DENM
        DenmDecoder denmDecoder = new DenmDecoder(asn1Decoder);
        DenmHandler denmMessageParser = new DenmHandler(logger, errorHandler);
        messageDispatcher.register(MessageType.DENM, denmDecoder, denmMessageParser);

        // Setup UTF-8 parser for both SPDP streams
        Utf8StringDecoder utf8Decoder = new Utf8StringDecoder();
        // The same static parser instance handles both SPDP versions; the dynamic parser below is
        // shared in the same way.
        ParkingStaticParser parkingStaticParser = new ParkingStaticParser(logger, errorHandler, ntpClock);
        ParkingDynamicParser parkingDynamicParser = new ParkingDynamicParser(logger, errorHandler);

        messageDispatcher.register(MessageType.SPDP_STATIC_V1, utf8Decoder, parkingStaticParser);
        messageDispatcher.register(MessageType.SPDP_STATIC_V2, utf8Decoder, parkingStaticParser);
        messageDispatcher.register(MessageType.SPDP_DYNAMIC_V1, utf8Decoder, parkingDynamicParser);
        messageDispatcher.register(MessageType.SPDP_DYNAMIC_V2, utf8Decoder, parkingDynamicParser);

        // Alert
        StringDecoder stringDecoder = new StringDecoder();
        AlertHandler alertHandler = new AlertHandler(logger, errorHandler, ntpClock);
        messageDispatcher.register(MessageType.ALERT, stringDecoder, alertHandler);

        // Suppression
        PlainTextDecoder suppressionDecoder = new PlainTextDecoder();
        // This local parser shadows the suppressionHandler field, which is a separate
        // SuppressionManager used for the suppression checks.
        SuppressionMessageHandler suppressionHandler = new SuppressionMessageHandler(logger, errorHandler, ntpClock);
        messageDispatcher.register(MessageType.SUPPRESSION, suppressionDecoder, suppressionHandler);

        // SSM
        SsemDecoder ssemDecoder = new SsemDecoder(asn1Decoder);
        SignalStatusParser signalStatusParser = new SignalStatusParser(logger, errorHandler);
        messageDispatcher.register(MessageType.SSM, ssemDecoder, signalStatusParser);
    }

    // Filters the incoming streams when the vehicle crosses tile boundaries and publishes the info for the new location.
    private void onLocationUpdate(Location location) {

        // The country resolver sees every fix, not only the fixes that change the tile.
        countryResolver.setLastLocation(location);
        // Replaced on every fix, including with null.
        turnIntention = location.getTurnIntention();
        // Add every incoming gps position to locationHistory (LocationHistory)
        locationHistory.addLocation(location);

        // Filter streams for tile segments in which we are driving now
        Quadkey tile = BearingCalculator.tileFor(location.getLatitude(), location.getLongitude());
        // True only when the tile changes after an earlier tile was known. On the first fix
        // currentTile is null, so no unsubscribe pass runs; moving from tile A to tile B sets it
        // to true.
        boolean updateStreams = false;

        // tile.equals(null) is false, so the first fix always counts as a tile change.
        if (!tile.equals(currentTile)) {
            // Set updateStreams to true, if we where already on a tile
            if (currentTile != null)
                updateStreams = true;

            currentTile = tile;
            // Suppression is evaluated only after currentTile holds the new tile.
            updateSuppression();

            // Pass the new location to the message dispatcher
            messageDispatcher.pushLocation(location);

        }

        // Runs on every fix, so listeners registered since the last fix get their topics now.
        subscribeStreams(updateStreams);

        // Fixes with a zero timestamp, or arriving while disconnected, send no CAM.
        if (location.getTimestamp() != 0 && mqttClient.isConnected()) // Create and send the CAM message if the connection is good
            camDispatcher.buildAndSendCam(stationId, location, configuration, dynamicConfiguration, locationHistory, currentTile, activeStreams);

        // Process the pending messages
        messageDispatcher.flushPending();

        // Refresh warnings and signs for the recent locations
        clearWarnings();
        clearSigns();

        // Fix-driven refreshes always ask for the own route to be shown.
        updateVisualisation(true);

        // Gets all the warnings / signs / traffic info for the Gui
        publishAllInfo();

    }

    // Utility: check if a string is in a list.
    private boolean containsString(List<String> list, String id) {
        for (String s : list) {
            if (s.equals(id)) {
                return true;
            }
        }
        return false;
    }

    // Builds parking info messages from SPDP static/dynamic data and current position.
    private List<ParkingInfoMessage> buildParkingMessages(Map<String, SpdpData> staticMessages, Map<String, SpdpDynamicMessage> dynamicMessagesMap, int spdpVersion) {
        // This method combines parking static and dynamic data
        //Static and dynamic are synchronized using identifier
        //Construct parking view models with static descriptin and dynamic status

        List<ParkingInfoMessage> messages = new ArrayList<>();

        // Uses the union of static and dynamic identifiers. An identifier that appears only in
        // dynamic data yields no message, because a static record is required below.
        Set<String> identifiers = new HashSet<>(); //Combine all parking id's
        // The distances in every message are measured from the newest fix in the history.
        Point driverPoint = Point.fromLocation(locationHistory.getCurrent());

        for (SpdpData spdpData : staticMessages.values()) {
            identifiers.add(spdpData.getIdentifier());
        }

        for (SpdpDynamicMessage message : dynamicMessagesMap.values()) {
            identifiers.add(message.getIdentifier());
        }

        for (String id : identifiers) {
            try {
                SpdpData spdpData = null;
                SpdpDynamicMessage messageData = null;

                //Fill both dataObjects
                for (SpdpData data : staticMessages.values()) {
                    if (data.getIdentifier().equalsIgnoreCase(id)) {
                        spdpData = data;
                        break;
                    }
                }
                for (SpdpDynamicMessage message : dynamicMessagesMap.values()) {
                    if (message.getIdentifier().equalsIgnoreCase(id)) {
                        messageData = message;
                        break;
                    }
                }

                if (spdpData != null) {

                    double distance = spdpData.getLocation().distanceTo(driverPoint);
                    ParkingLocation location = ParkingLocation.create(spdpData.getLocation().getLatitude(), spdpData.getLocation().getLongitude(), distance);
                    ParkingCost cost = ParkingCost.create(spdpData.getTariffs(), spdpVersion);

                    //Create public parking message object
                    int messageId = SignInfoTypeMapper.nextId();
                    // Capacity and free space stay -1 when no dynamic record matches.
                    int capacity = -1;
                    int freeSpace = -1;
                    if (messageData != null) {
                        capacity = messageData.getCapacity();
                        freeSpace = messageData.getVacantSpaces();
                    }

                    ParkingInfoMessage parkingInfoMessage = ParkingInfoMessage.create(messageId, spdpData.getId(), spdpData.getRevision(), spdpData.getName(), location, cost, spdpData.getParkingOpeningHours(),
                            0, capacity, freeSpace);
                    // Add any parking messages to SDK Internal list
                    if (!messages.contains(parkingInfoMessage))
                        messages.add(parkingInfoMessage);
                }

            } catch (Exception e) {
                logger.verbose(e, "Failed to create parking info message for: " + id);
            }
        }
        return messages;
    }

    // Registers MQTT subscriptions based on the current tile and suppression state.
    private void subscribeStreams(boolean updateStreams) { // Subscribes to all streams again if updateStreams == true
        // A refresh drops every type except SPAT, SSM and SUPPRESSION; those three survive tile
        // changes.
        if (updateStreams) {
            for (MessageType type : MessageType.values()) {
                if (mqttClient.hasSubscriptions(type) && type != MessageType.SPAT && type != MessageType.SSM && type != MessageType.SUPPRESSION) {
                    mqttClient.unsubscribeAll(type);
                }
            }
        }

        // The set is fetched on every call, but it only matters while the suppressed flag is set.
        HashSet<String> suppressedStreams = suppressionHandler.collectSuppressedQuads();

        for (MessageStream stream : activeStreams) {
            // Only SUB-direction streams are subscribed; streams in the other direction are left
            // for sending.
            if (stream.getDirection() == StreamDirection.SUB) {

                if (suppressed && suppressedStreams.contains(stream.getTopic())) {
                    logger.debug("Suppressing stream:" + stream.getTopic());
                } else {

                    switch (stream.getType()) {
                        // Alerts are subscribed for the tile without checking listeners, as long
                        // as a tile is known.
                        case ALERT:
                            if (currentTile != null)
                                mqttClient.subscribe(MessageBuilder.create(stream, currentTile));
                            break;
                        case IVI:
                            if (listenerRegistry.hasInfoMessageListeners(SignInfoMessage.class)) {
                                if (currentTile != null) //Filter streams for tiles in which we are driving now
                                    mqttClient.subscribe(MessageBuilder.create(stream, currentTile));
                            }
                            break;
                        case MAP:
                            if (listenerRegistry.hasInfoMessageListeners(TrafficLightInfoMessage.class)) {
                                if (currentTile != null) //Filter streams for tiles in which we are driving now
                                    mqttClient.subscribe(MessageBuilder.create(stream, currentTile));
                            }
                            break;
                        case DENM:
                            if (listenerRegistry.hasInfoMessageListeners(WarningInfoMessage.class)) {
                                if (currentTile != null) //Filter streams for tiles in which we are driving now
                                    mqttClient.subscribe(MessageBuilder.create(stream, currentTile));
                            }
                            break;

                        // Suppression topics are tile-independent and are subscribed whenever the
                        // stream is not itself suppressed.
                        case SUPPRESSION:
                            mqttClient.subscribe(MessageBuilder.create(stream));
                            break;
                        // Types without a case here, such as SPAT, SSM and the dynamic parking
                        // streams, are not subscribed by this method.
                        case SPDP_STATIC_V1:
                        case SPDP_STATIC_V2:

                            if (listenerRegistry.hasInfoMessageListeners(ParkingInfoMessage.class)) {
                                if (currentTile != null) //Filter streams for tiles in which we are driving now
                                    mqttClient.subscribe(MessageBuilder.create(stream, currentTile));
                            }
                            break;
                    }
                }
            }
        }
    }

    // Retrieves the current traffic polylines for visualisation purposes.
    private List<WorldviewPolyline> getTrafficPolylines() {
        return trafficLightManager.getPolylines();
    }

    // Refreshes the intersection matches for the recent locations.
    private void updateVisualisation(boolean showOwnRoute) {
        // Matching uses the bounded history, the station id, the current tile and the last turn
        // intention.
        trafficLightManager.updateMatchesNotifying(locationHistory, activeStreams, stationId, currentTile, turnIntention, showOwnRoute);
    }

    // Applies a newly generated station id, unless map data is present.
    @Override
    public void onIdGenerated(int id) {
        // Generated ids are ignored while map data is held, so the station id used in intersection
        // matching stays fixed during that time.
        if (!trafficLightManager.hasMapData()) {
            this.stationId = id;
            logger.info("StationId changed to %1$d", id);
        }
    }

}
