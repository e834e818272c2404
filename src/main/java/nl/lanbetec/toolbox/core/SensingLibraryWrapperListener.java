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
 * Empty implementations of every SensingLibraryListener callback, so subclasses override only what
 * they need. Removing one of these would force every subclass to implement it. Parameter names are
 * kept as they stand.
 */
public abstract class SensingLibraryWrapperListener implements SensingLibraryListener {

    /**
     * Status updates are dropped unless a subclass overrides this.
     */
    @Override
    public void statusChanged(boolean b, Boolean aBoolean, Long aLong, Double aDouble, String s) {

    }

    @Override
    public void notifyMobilityProfilesChanged() {

    }

    @Override
    public void mobilityProfileLoaded(SLMeasurement slMeasurement, boolean b) {

    }

    @Override
    public void currentTripLocationsLoaded(List<SLMeasurement> list, boolean b) {

    }

    @Override
    public void regularTripLoaded(long l, SLRegularTrip slRegularTrip, boolean b) {

    }

    @Override
    public void tripMeasurementLoaded(String s, SLMeasurement slMeasurement, boolean b) {

    }

    /**
     * Does nothing here. SensingLibraryEventEmitter overrides it to send tripListChanged.
     */
    @Override
    public void notifyTripListChanged() {

    }

    @Override
    public void tripsLoaded(List<SLMeasurement> list, boolean b) {

    }

    @Override
    public void regularTripsLoaded(List<SLRegularTrip> list, boolean b) {

    }

    @Override
    public void periodStatisticsLoaded(long l, SLPeriodStatistic[] slPeriodStatistics) {

    }

    @Override
    public void personalPlacesLoaded(List<SLPersonalPlace> list, boolean b) {

    }

    @Override
    public void incentivesLoaded(List<SLIncentive> list, boolean b) {

    }

    @Override
    public void notifyIncentivesChanged() {

    }

    @Override
    public void awardsSpent(long l, boolean b, String s) {

    }

    @Override
    public void spentAwardsLoaded(List<SLSpentAward> list, List<SLSpentAward> list1, boolean b) {

    }

    @Override
    public void awardsLoaded(List<SLAward> list, List<SLAward> list1, boolean b) {

    }

    @Override
    public void notifyAwardsChanged() {

    }

    /**
     * Does nothing here. SensingLibraryEventEmitter overrides it to reload the required properties
     * before notifying.
     */
    @Override
    public void notifyUserPropertiesChanged() {

    }

    @Override
    public void userPropertiesLoaded(Map<String, String> map) {

    }

    @Override
    public void locationChanged() {

    }

    @Override
    public void vriPathsLoaded(List<SLVRIPath> list, boolean b) {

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

    @Override
    public void notifyCustomEvent(String s, Map<String, String> map) {

    }

    /**
     * The set may hold several states at once. Subclasses must check each one they care about.
     */
    @Override
    public void notifyDeviceState(EnumSet<SLDeviceState> enumSet) {

    }
}
