package nl.lanbetec.movesmarter.measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.comms.OAuthRequestHelperInterface;
import nl.lanbetec.movesmarter.measurement.domain.SLPeriodTimePoint;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.SLSensingSuspendedState;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLPeriodType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

/**
 * Interface to the Sensing Library.
 *
 * <p>Use this interface to interact with the core of the sensing library.
 */
public interface SensingLibraryInterface {

	// configuration options
	/** Configuration key for disabling the notification. */
	final String NO_NOTIFICATION = "no_notification";
	/** Configuration key for the permanent notification. */
	final String PERMANENT_NOTIFICATION = "permanent_notification";
	/** Configuration key for starting measuring automatically. */
	final String START_MEASURING_AUTOMATICALLY = "start_measuring_automatically";
	/** Configuration key for enabling the loading of awards. */
	final String LOAD_AWARDS = "load_awards";
	/** Configuration key for enabling the loading of incentives. */
	final String LOAD_INCENTIVES = "load_incentives";
	/** Configuration key for enabling the loading of mobility profiles. */
	final String LOAD_MOBILITY_PROFILES = "load_mobility_profiles";
	/** Configuration key for enabling the loading of VRIs. */
	final String LOAD_VRIS = "load_vris";
	/** Configuration key for enabling the loading of trip locations. */
	final String LOAD_TRIP_LOCATIONS = "load_trip_locations";
	/** The callback address (Intent URI) of the calling app. */
	final String INTENT_URI = "intent_uri";
	/** Override default class name for library plugin to use. */
	final String SENSINGLIBRARY_PLUGIN_CLASSNAME = "sensinglibrary_plugin_classname";
	/** Configuration key for the sensing type. */
	final String SENSING_TYPE = "sensing_type";
	/** Configuration key for using raw data only. */
	final String USE_RAW_DATA_ONLY = "use_raw_data_only";
	/** Configuration key for the debug app attestation key. */
	final String DEBUG_APP_ATTESTATION_KEY = "debug_app_attestation_key";
	/** Allow measurement start while manually attempting to enable measuring outside a set measurement period. */
	final String ALLOW_MANUAL_OUTSIDE_SENSING_PERIOD = "allow_manual_outside_sensing_period";

	/** Successfully authenticated. */
	final int AUTH_RESULT_OK = 0;
	/** I/O error. */
	final int AUTH_RESULT_IO_ERROR = 1;
	/** Username has been used before. */
	final int AUTH_RESULT_DUPLICATE_USERNAME = 2;
	/** Unknown email address. */
	final int AUTH_RESULT_UNKNOWN_EMAIL = 2;
	/** Validation required. */
	final int AUTH_RESULT_VALIDATION_REQUIRED = 3;
	/** Unknown activation code. */
	final int AUTH_RESULT_UNKNOWN_ACTIVATIONCODE = 4;
	/** Calling method on Sensing Library before it has been started. */
	final int AUTH_RESULT_LIBRARY_NOT_STARTED = 5;
	/** No consumer credentials available. */
	final int AUTH_RESULT_NO_CONSUMER_CREDENTIALS = 6;
	/** Internal error. */
	final int AUTH_RESULT_INTERNAL_ERROR = 7;
	/** Parameter error. */
	final int AUTH_RESULT_PARAMETER_ERROR = 8;
	/** The request was refused. */
	final int AUTH_RESULT_REQUEST_REFUSED = 9;
	/** Server error. */
	final int AUTH_RESULT_SERVER_ERROR = 10;
	/** Not online. */
	final int AUTH_RESULT_NOT_ONLINE = 11;
	/** The request was invalid. */
	final int AUTH_RESULT_REQUEST_INVALID = 12;

	/**
	 * Returns the version of Sensing Library
	 *
	 * @return			The version of Sensing Library
	 */
	String getVersion();

	/* BEGIN initialisation */

	/**
	 * Initialize the Sensing Library with a context.
	 *
	 * @param context		The context in which the Sensing Library runs
	 */
	void initContext (Context context);
	/**
	 * Initialize the Sensing Library with an activity.
	 * @param activity		The activity with which the Sensing Library should start up
	 */
	void initActivity (Activity activity);

	/**
	 * Add a listener to the Sensing Library. This can be used to get updates from the Sensing Library.
	 * @param sml	The SensingLibraryListener implementation
	 */
	void addSensingModuleListener(SensingLibraryListener sml);
	/**
	 * Remove a SensingModuleListener.
	 * @param sml	The SensingLibraryListener implementation
	 */
	void removeSensingModuleListener(SensingLibraryListener sml);

	/**
	 * Add a listener for data collected by the Sensing Library.
	 * @param dll	The DataListenerInterface implementation
	 */
	void addDataListener(DataListenerInterface dll);
	/**
	 * Remove a DataListenerInterface.
	 * @param dll	The DataListenerInterface implementation
	 */
	void removeDataListener(DataListenerInterface dll);

	/**
	 * Deprecated. Its values are untyped Objects, unlike the String-to-String map taken by
	 * setLibraryConfiguration.
	 */
	@Deprecated
	void setSensingConfiguration(Map<String, Object> config);
	/**
	 * Deprecated. Takes a String-to-String map, the same shape as the configuration handed to
	 * ILibraryExtension.init.
	 */
	@Deprecated
	void setLibraryConfiguration(Map<String, String> config);

	/**  Start the Sensing Library. */
	void start();

	/** Enable or disable logging. */
	void setLogging(boolean enabled);

	/* BEGIN interface maintenance */

	/** Check current state of the device. */
	void checkDeviceState();

	/**
	 * Retrieve the current service status.
	 */
	void refreshStatus();
	/**
	 * Returns if measuring is enabled.
	 *
	 * @return		<code>true</code> if measuring is enabled, <code>false</code> otherwise
	 */
	boolean isMeasuring();

	/**
	 * Start measuring.
	 */
	void startMeasuring();
	/**
	 * Stop measuring.
	 */
	void stopMeasuring();

	/** Start measuring manually.
	 *
	 * @return whether measuring was started.
	 */
	boolean startMeasuringManually();

	/**
	 * Suspend sensing until the given timeout.
	 */
	void suspendSensingForTimeout(long timeout);
	/**
	 * Resume the suspended sensing.
	 */
	void resumeSensing();

	/**
	 * Get current suspended state of sensing. */
	SLSensingSuspendedState getSuspendedState();

	/**
	 * Get the moment since which the library has been started.
	 */
	long getStartedSince();

	/** Set the default modality. */
	void setDefaultModality(ModalityType modality);

	/* BEGIN notification system */

	/**
	 * Display a notification.
	 * @param id			The identification of the notification
	 * @param mainTitle		The title of the notification
	 * @param content		The content of the notification
	 * @param tag			A string associated with the notification
	 * @param resourceMask	A bitmask for the icon
	 */
	void displayNotification(int id, CharSequence mainTitle, CharSequence content, CharSequence tag, Integer resourceMask);

	/**
	 * Set the measurement periods.
	 */
	int setMeasurementPeriods(List<SLPeriodTimePoint[]> periods);
	/**
	 * Get the current measurement periods.
	 *
	 * @return		A list of measurement periods
	 */
	List<SLPeriodTimePoint[]> getMeasurementPeriods();

	/**
	 * Add a new user to the server.
	 * @param login			The username provided by the user
	 * @param password		The password provided by the user
	 * @param email			The email address of the new user
	 * @param name			The name of the new user
	 * @param surname		The surname of the new user
	 * @return				A suitable AUTH_RESULT_... code
	 */
	int createAccountForUser(String login, String password, String email, String name, String surname);
	/**
	 * Add a new user to the server.
	 *
	 * @param login			The username provided by the user
	 * @param password		The password provided by the user
	 * @param email			The email address of the new user
	 * @param name			The name of the new user
	 * @param language		Details of the user
	 * @return				A suitable AUTH_RESULT_... code
	 */
	int createAccountForUser(String login, String password, String email, String name, Map<String, String> language);
	/**
	 * Like the other account calls, this returns an int status code; the AUTH_RESULT_ constants
	 * above are the codes the account methods document.
	 */
	int renameAccount(String newname, String email, Map<String,String> detail);
	/**
	 * Here the token is a map, while the createAccountForToken overloads below take it as a single
	 * String.
	 */
	int renameAccountForToken(String newname, Map<String, String> token);
	/**
	 * A literal null as the last argument does not compile, because it matches both this String
	 * overload and the Map overload below. The argument needs a cast to pick one.
	 */
	int createAccountForToken(String token, String email, String name, String password);
	/**
	 * Same call shape as the String-password overload above; only the type of the last argument
	 * selects between them.
	 */
	int createAccountForToken(String token, String email, String name, Map<String, String> details);
	/**
	 * Add a new user to the server, validated with an activation code.
	 * @param login			The username provided by the user
	 * @param password		The password provided by the user
	 * @param email			The email address of the new user
	 * @param name			The name of the new user
	 * @param activationcode		The activation code
	 * @param language		Details of the new user
	 */
	int createAccountForUserWithActivationCode(String login, String password, String email, String name, String activationcode, Map<String, String> language);
	/**
	 * Send forgot password request to backend.
	 * @return			A status code indicating the result of the operation
	 */
	int forgotPassword(String login, String email);

	/** Removes the current user from the remote server.
	 * @return			A status code indicating the result of the operation*/
	int deleteCurrentUser();
	/** Logs in a user with a remote server.
	 *
	 * @param login		The username provided by the user
	 * @param password	The plain-text password to login with
	 * @param language	The locale used at the client
	 * @return			A suitable AUTH_RESULT_ code, AUTH_RESULT_OK if the user was logged in
	 */
	int login(String login, String password, String language);
	/**
	 * Store the credentials to use for future communications with the server.
	 */
	void setOAuthCredentials(String login, String token);
	/**
	 * Store consumer details that identify the application with the back-end.
	 * @param key		API (consumer) key used in OAuth communications with the server
	 * @param secret	API (consumer) secret used in OAuth communications with the server
	 * @param name		Name of the application
	 */
	void setOAuthConsumer(String key, String secret, String name);
	/**
	 * Returns the OAuth token.
	 * @return			The OAuth user token
	 */
	String getOAuthKey();
	/**
	 * Returns the OAuth secret key to use with the token.
	 * @return			The OAuth secret key
	 */
	String getOAuthSecret();
	/**
	 * Returns the OAuth consumer key to use.
	 * @return			The OAuth consumer key
	 */
	String getOAuthConsumerKey();
	/**
	 * Returns the OAuth consumer secret to use.
	 * @return			The OAuth consumer secret
	 */
	String getOAuthConsumerSecret();
	/**
	 * Returns whether the Sensing Library currently has user credentials to communicate with the backend server.
	 */
	boolean hasOAuthCredentials();
	/**
	 * Returns an OAuthRequestHelper.
	 * @return			OAuthRequestHelper
	 */

	OAuthRequestHelperInterface getOAuthRequestHelper();

	/** Invalidate the current login credentials. */
	void logout();
	/** Clear cookies. */
	void clearCookies();

	/**
	 * Generate a signature.
	 */
	String generateSignature(long dateInMillis, String mimeType);

	/**
	 * Stores user properties on the server.
	 */
	void setUserProperties(Map<String, String> properties);

	/**
	 * Adds user properties.
	 */
	void addUserProperties(Map<String, String> properties);

	/** Register a custom event.
	 *
	 * @return success or not
	 */
	boolean addEvent(String eventProperty, String eventAction, String eventData);
	/**
	 * Handle a push message.
	 *
	 * @param type		The push message type
	 * @param params	Additional properties
     *
     * @deprecated use {@link #handlePushMessage(Context, String, Bundle)}
	 */
	@Deprecated
	void handlePushMessage(String type, Bundle params);
	/**
	 * A third overload next to the deprecated one and the Bundle one. A bare null as params does
	 * not compile, since it matches both Map and Bundle; cast it to pick one.
	 */
	void handlePushMessage(Context context, String type, Map<String, String> params);

	/**
	 * Handle a push message.
	 *
	 * @param type		The push message type
	 * @param params	Additional properties
	 */
	void handlePushMessage(Context context, String type, Bundle params);

	/**
	 * Post feedback from the end user to the server-side.
	 *
	 * @param feedback		Feedback from user
	 * @param tripTime		Trip timestamp
	 * @param feedbackType	Used to classify feedback
	 */
	void sendFeedback(String feedback, Long tripTime, String feedbackType);

	/* BEGIN lists and other metadata retrieval operations */
	/**
	 * Request the trips that were recorded for the end user.
	 *
	 * @param includeGeometry	Whether or not to include the geometry of the trips
	 */
	void getTrips(boolean includeGeometry);
	/**
	 * Request the details of a trip.
	 */
	void getTripDetails(String tripId);
	/** Request the locations of the current trip. */
	void getCurrentTripLocations();
	/** Request the locations of the current trip.
	 */
	void getCurrentTripLocations(int limit);

	/** Set the maximum length of the trip list. */
	void setTripListMaxLength(int limit, long cutoff);

	/** Create a trip. */
	boolean createTrip(long start, long end, ModalityType modality, SLPersonalPlace origin, SLPersonalPlace destination, Double distance, TravelObjectiveType objective, ModalityRole role, Long referenceId);

	/** Set multiple properties on a trip. */
	void setTripProperties(String tripId, Map<String, Object> properties);
	/** Set a single property on a trip. */
	void setTripProperty(String tripId, String property, Object value);

    /**
     * Set multiple properties on a regular trip.
     *
     * @param regularTripID a Long value identifying the regularTrip.
     * @param properties	a Map with containing property/values pairs.
     */
    void setRegularTripProperties(long regularTripID, Map<String, Object> properties);
    /**
     * Set a single property on a regular trip.
     *
     * @param regularTripId a Long value identifying the regularTrip.
     * @param property	a String containing name of property to update.
     * @param value 	the new value
     */
    void setRegularTripProperty(long regularTripId, String property, Object value);

    /** Request the personal places. */
    void getPersonalPlaces();

    /** Create a personal place. */
    SLPersonalPlace createPersonalPlace(String name, double latitude, double longitude, String type);

    /**
     * Set multiple properties on a personal place.
     *
     * @param personalPlaceId a Long value identifying the personal place
     * @param properties	a Map with containing property/values pairs
     */
    void setPersonalPlaceProperties(long personalPlaceId, Map<String, Object> properties);
    /**
     * Set a single property on a personal place.
     *
     * @param personalPlaceId a Long value identifying the personal place
     * @param property	a String containing name of property to update
     * @param value 	the new value
     */
    void setPersonalPlaceProperty(long personalPlaceId, String property, Object value);

	/**
	 * Request the user properties.
	 */
	void getUserProperties();
	/**
	 * Request the user properties.
	 */
	void getUserProperties(boolean update);

	// meta-data retrieval node calls
    /**
     * Update the list of Mobility Profiles held by the device.
     */
    void refreshMobilityProfiles();

    /**
     * Retrieve the details of a single mobility profile.
     *
     * @param profileId       A Long value identifying a single mobility profile.
     */
    void getMobilityProfile(long profileId);

    /**
     * Retrieve VRIs for coordinates.
     */
    void getVRIPaths(double easting, double northing);

	// regular trip object development
    /**
     * Request the list of regular trips.
	 */
	void getRegularTrips();

    /**
     * Request the details of a regular trip.
     */
    void getRegularTripDetails(long regularTripId);

	/* BEGIN incentive scheme operations */
	/**
	 * Request the spent awards.
	 */
	void getSpentAwards();
	/**
	 * Spend awards.
	 * @param value			Value to be paid
	 * @param subscriptionUnit		The unit of the value
	 * @param serviceId		Which service the award is spent on
	 * @param description	Description of the spending
	 * @return				A status code indicating the result of the operation
	 */
	long spendAwards(double value, UnitType subscriptionUnit, long serviceId, String description, String notificationTitle);

	/**
	 * Retrieves the recent period statistics.
	 */
	long getRecentPeriodStatistics(SLPeriodType periodType, boolean rebateAsCurrency, long since, long until);
	/**
	 * Retrieves the period statistics.
	 */
	long getPeriodStatistics(SLPeriodType periodType, boolean rebateAsCurrency, long since, long until);

    /**
     * Request the awards.
     */
    void getAwards();
    /**
     * Returns nothing, so awards reach the caller only through a callback.
     * SensingLibraryListener.awardsLoaded carries recent and expired lists with a success flag.
     */
    void getAwards(boolean refresh);

    /**
     * Request the incentives.
     */
    void getIncentives();
    /**
     * Returns nothing; SensingLibraryListener.incentivesLoaded is the callback carrying incentives
     * with a success flag.
     */
    void getIncentives(boolean refresh);

	/**
	 * Sets the sensing period.
	 */
	void setSensingPeriod(long from, long until);
}
