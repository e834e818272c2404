/*
 * Turns sensing library callbacks into named NotifyBusEvent messages on the Toolbox event bus, so
 * the rest of the app can react to an event name instead of implementing the listener. It extends
 * the empty SensingLibraryWrapperListener and overrides only the seven callbacks it forwards. Two
 * boolean fields hold the assumed measuring and sensing state. Their setters post a start or stop
 * event only when the value flips, so setting the same value again posts nothing.
 */
package nl.lanbetec.toolbox.core;

import android.util.Log;

import java.util.EnumSet;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState;
import nl.lanbetec.toolbox.BuildConfig;
import nl.lanbetec.toolbox.util.bus.NotifyBusEvent;

public class SensingLibraryEventEmitter extends SensingLibraryWrapperListener {

    /**
     * Both start false, so the first set to true posts a started event. They should change only
     * through the setters, because the setters are what post the events.
     */
    private boolean assumedMeasuringState = false;
    private boolean assumedSensingState = false;

    public boolean isAssumedMeasuringState() {
        return assumedMeasuringState;
    }

    public void setAssumedMeasuringState(boolean assumedMeasuringState) {
        // The old and new values are compared before the assignment because the event depends on
        // the transition. For example, false to true sends measuringStarted, true to false sends
        // measuringStopped, and true to true sends nothing.
        if (!this.assumedMeasuringState && assumedMeasuringState) {
            Toolbox.INSTANCE.getEventBus().send(new NotifyBusEvent("measuringStarted"));
        } else if (this.assumedMeasuringState && !assumedMeasuringState) {
            Toolbox.INSTANCE.getEventBus().send(new NotifyBusEvent("measuringStopped"));
        }
        this.assumedMeasuringState = assumedMeasuringState;
    }

    public boolean isAssumedSensingState() {
        return assumedSensingState;
    }

    public void setAssumedSensingState(boolean assumedSensingState) {
        if (!this.assumedSensingState && assumedSensingState) {
            Toolbox.INSTANCE.getEventBus().send(new NotifyBusEvent("sensingStarted"));
        } else if (this.assumedSensingState && !assumedSensingState) {
            Toolbox.INSTANCE.getEventBus().send(new NotifyBusEvent("sensingStopped"));
        }
        this.assumedSensingState = assumedSensingState;
    }

    @Override
    public void libraryStarted() {
        Toolbox.INSTANCE.getEventBus().send(new NotifyBusEvent("libraryStarted"));
    }

    @Override
    public void notifySensingResumed() {
        // This goes through the setter, so a resume posts sensingStarted only when sensing was
        // assumed off. No callback in this class sets sensing back to false, so it stays true
        // until setAssumedSensingState(false) is called.
        this.setAssumedSensingState(true);
    }

    @Override
    public void notifyTripListChanged() {
        Toolbox.INSTANCE.getEventBus().send(new NotifyBusEvent("tripListChanged"));
    }

    @Override
    public void notifyIncentivesChanged() {
        Toolbox.INSTANCE.getEventBus().send(new NotifyBusEvent("incentivesChanged"));
    }

    @Override
    public void notifyUserPropertiesChanged() {
        // The event is posted only after the required user properties have loaded. If loading
        // fails, the error handler does nothing and no event is sent.
        SensingLib.INSTANCE.loadUserProperties(BuildConfig.REQUIRED_USER_PROPERTIES)
                .subscribe(
                        properties -> Toolbox.INSTANCE.getEventBus().send(new NotifyBusEvent("userPropertiesChanged")),
                        err -> {}
                );
    }

    @Override
    public void notifyDeviceState(EnumSet<SLDeviceState> states) {
        // Only GPSDisabled is forwarded and other states in the set are ignored, so an empty set
        // posts nothing.
        if (states.contains(SLDeviceState.GPSDisabled)) {
            Toolbox.INSTANCE.getEventBus().send(new NotifyBusEvent("deviceGpsDisabled"));
        }
    }

    @Override
    public void notifyTripMayHaveEnded() {
        // Only this callback logs at debug level before posting. The others post without logging.
        Log.d("LanbetecToolbox", "Event emitted: notifyTripMayHaveEnded");
        Toolbox.INSTANCE.getEventBus().send(new NotifyBusEvent("tripMayHaveEnded"));
    }
}
