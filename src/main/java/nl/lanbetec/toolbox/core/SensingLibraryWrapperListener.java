/*
 * Implements every SensingLibraryListener callback as an empty method, so a subclass overrides
 * only what it needs. SensingLibraryEventEmitter is one such subclass and overrides seven of them.
 * A callback that the subclass leaves alone has no effect, whatever its arguments or success flag.
 */
package nl.lanbetec.toolbox.core;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.SensingLibraryListener;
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
 * The class is abstract although it has no abstract members, so it is only used through a
 * subclass. A callback added to SensingLibraryListener needs an empty body here, or every subclass
 * has to implement it.
 */
public abstract class SensingLibraryWrapperListener implements SensingLibraryListener {

    /**
     * Status reports are ignored by default. The emitter does not override this method, so its
     * assumed measuring and sensing states are not updated from these reports.
     */
    @Override
    public void statusChanged(boolean isRunning, Boolean isSuspended, Long since, Double sinceInMeters, String confidence) {

    }

    @Override
    public void notifyMobilityProfilesChanged() {

    }

    @Override
    public void mobilityProfileLoaded(SLMeasurement profile, boolean success) {

    }

    @Override
    public void currentTripLocationsLoaded(List<SLMeasurement> measurements, boolean success) {

    }

    @Override
    public void regularTripLoaded(long tripId, SLRegularTrip regularTrip, boolean success) {

    }

    @Override
    public void tripMeasurementLoaded(String tripId, SLMeasurement measurement, boolean success) {

    }

    /**
     * The emitter overrides this to post tripListChanged. A subclass that does not override it
     * drops the notification.
     */
    @Override
    public void notifyTripListChanged() {

    }

    @Override
    public void tripsLoaded(List<SLMeasurement> trips, boolean success) {

    }

    @Override
    public void regularTripsLoaded(List<SLRegularTrip> regularTrips, boolean success) {

    }

    @Override
    public void periodStatisticsLoaded(long requestId, SLPeriodStatistic[] statistics) {

    }

    @Override
    public void personalPlacesLoaded(List<SLPersonalPlace> personalPlaces, boolean success) {

    }

    @Override
    public void incentivesLoaded(List<SLIncentive> incentives, boolean success) {

    }

    @Override
    public void notifyIncentivesChanged() {

    }

    @Override
    public void awardsSpent(long awardId, boolean result, String refId) {

    }

    @Override
    public void spentAwardsLoaded(List<SLSpentAward> spentAwards, List<SLSpentAward> pendingAwards, boolean success) {

    }

    @Override
    public void awardsLoaded(List<SLAward> recentAwards, List<SLAward> expiredAwards, boolean success) {

    }

    @Override
    public void notifyAwardsChanged() {

    }

    @Override
    public void notifyUserPropertiesChanged() {

    }

    /**
     * This stays empty in the emitter. The emitter reacts to property changes through the
     * subscription it makes on loadUserProperties, not through this callback.
     */
    @Override
    public void userPropertiesLoaded(Map<String, String> properties) {

    }

    @Override
    public void locationChanged() {

    }

    @Override
    public void vriPathsLoaded(List<SLVRIPath> paths, boolean success) {

    }

    @Override
    public void notifySensingResumed() {

    }

    @Override
    public void notifyTripMayHaveEnded() {

    }

    @Override
    public void libraryStarted() {

    }

    /**
     * Custom events and their properties are dropped unless a subclass overrides this. The emitter
     * does not forward them.
     */
    @Override
    public void notifyCustomEvent(String type, Map<String, String> properties) {

    }

    /**
     * The set can hold several states at once, which is why the emitter tests it with contains
     * rather than with equality.
     */
    @Override
    public void notifyDeviceState(EnumSet<SLDeviceState> state) {

    }
}
