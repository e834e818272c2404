package nl.lanbetec.movesmarter.measurement;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.domain.SLAward;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.SLPeriodStatistic;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip;
import nl.lanbetec.movesmarter.measurement.domain.SLSpentAward;
import nl.lanbetec.movesmarter.measurement.domain.SLVRIPath;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState;

/**
 * Callback and notification scheme for SensingLibrary.
 */
public interface SensingLibraryListener {
	/**
	 * Notify listener of the current status of the Sensing Library.
	 */
	void statusChanged(boolean isRunning, Boolean isSuspended, Long since, Double sinceInMeters, String confidence);
    /**
     * Notify listener that sensing has been resumed.
	 */
    void notifySensingResumed();
	/**
	 * Notify listener of the device state.
	 */
	void notifyDeviceState(EnumSet<SLDeviceState> state);
	/**
	 * Notify listener that the trip list has changed.
	 */
	void notifyTripListChanged();

	/**
	 * Notify listener that the trip may have ended. */
	void notifyTripMayHaveEnded();
	/**
	 * Notify the activity that the library has started.
	 */
	void libraryStarted();

	/**
	 * Notify listener that the mobility profiles have changed.
	 */
	void notifyMobilityProfilesChanged();

	/**
	 * Notify listener that the incentives have changed.
	 */
	void notifyIncentivesChanged();

	/**
	 * Notify listener that the awards have changed.
	 */
	void notifyAwardsChanged();

	/**
	 * Notify listener that the location has changed.
	 */
	void locationChanged();

	/** Notify listener that the user properties have changed.
	 */
	void notifyUserPropertiesChanged();

	/**
	 * Notify listener of a custom event.
	 */
	void notifyCustomEvent(String type, Map<String, String> properties);

	/**
	 * Notify listener that period statistics have been loaded.
	 */
	void periodStatisticsLoaded(long requestId, SLPeriodStatistic[] statistics);
	/**
	 * Notify listener that awards have been loaded.
	 */
	void awardsLoaded(List<SLAward> recentAwards, List<SLAward> expiredAwards, boolean success);
	/**
	 * Notify listener that spent awards have been loaded.
	 */
	void spentAwardsLoaded(List<SLSpentAward> spentAwards, List<SLSpentAward> pendingAwards, boolean success);

	/**
	 * Inform listeners that awards have been spent.
	 */
	void awardsSpent(long awardId, boolean result, String refId);

	/** Notify listener that personal places have been loaded. */
	void personalPlacesLoaded(List<SLPersonalPlace> personalPlaces, boolean success);

	/**
	 * Notify listener that regular trips have been loaded.
	 */
	void regularTripsLoaded(List<SLRegularTrip> regularTrips, boolean success);
	/**
	 * The single-trip counterpart of regularTripsLoaded. tripId lets a listener match this
	 * callback to the getRegularTripDetails(long) request it answers, and success tells whether
	 * regularTrip was loaded.
	 */
	void regularTripLoaded(long tripId, SLRegularTrip regularTrip, boolean success);

	/** Notify listener that incentives have been loaded. */
	void incentivesLoaded(List<SLIncentive> incentives, boolean success);

	/**
	 * Notify listener that a mobility profile has been loaded.
	 */
	void mobilityProfileLoaded(SLMeasurement profile, boolean success);

    /**
     * Notify listener that VRI paths have been loaded.
     */
	void vriPathsLoaded(List<SLVRIPath> paths, boolean success);

	/**
	 * Notify listener that the current trip locations have been loaded.
	 */
	void currentTripLocationsLoaded(List<SLMeasurement> measurements, boolean success);

	/**
	 * Notify listener that trips have been loaded.
	 */
	void tripsLoaded(List<SLMeasurement> trips, boolean success);

	/**
	 * Notify listener that a trip measurement has been loaded.
	 */
	void tripMeasurementLoaded(String tripId, SLMeasurement measurement, boolean success);

	// access to back-end properties
	void userPropertiesLoaded(Map<String, String> properties);
}
