/*
 * Wires real-time location sharing into the measurement service: it builds an RtlCommsManager that
 * downloads areas and an RtlTracker that decides when to upload, then hooks the tracker to trip,
 * location, data-change and activity events. RtlCommsManager reports new areas under "RtlArea",
 * and the listener passes that on to the tracker. User-property updates reach the tracker through
 * the same listener and switch tracking on or off.
 */
package nl.lanbetec.movesmarter.measurement.rtl;

import android.content.SharedPreferences;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import nl.lanbetec.ActivitySensor.ActivityEvent;
import nl.lanbetec.DataListener;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.DebugLog;
import nl.lanbetec.SensorListener;
import nl.lanbetec.Sensors;
import nl.lanbetec.UserProperty;
import nl.lanbetec.movesmarter.measurement.ILibraryExtension;
import nl.lanbetec.movesmarter.measurement.MeasurementService;
import nl.lanbetec.movesmarter.measurement.comms.CommsManager;

public class RTLExtension implements ILibraryExtension {

	private MeasurementService measurementService;
	private DatabaseManager store;
	private SharedPreferences prefs;

	private RtlCommsManager commsManager;
	private RtlTracker tracker;

	private class RtlListener implements DataListener {

		@Override
		public void dataChanged(String resource) {
			// "RtlArea" is the resource name RtlCommsManager reports after it stores freshly
			// downloaded areas, so this reload picks them up.
			if (resource.equals("RtlArea")) {
				tracker.reloadAreas();
			}
		}

		@Override
		public void awardsChanged() {}

		@Override
		public void incentivesChanged() {}

		@Override
		public void tripsChanged() {}

		@Override
		public void userPropertiesChanged(Map props) {
			refreshState();
			// The tracker rewrites its stored setting and reloads its config, so a change takes
			// effect at the next location fix.
			tracker.applyUserProperties(props);
		}

		@Override
		public void sensingConfigurationChanged() {}

		@Override
		public void mobilityProfilesChanged() {}

		@Override
		public void deviceStateChanged(EnumSet state) {}
		
	}

	@Override
	public void init(MeasurementService service, DatabaseManager db, Sensors sensors, Map<String, String> props, SharedPreferences prefs) {
		DebugLog.info("RTLExtension", "Initializing RTL extension");

		this.measurementService = service;
		this.store = db;
		this.prefs = prefs;
		
		commsManager = new RtlCommsManager();
		// Attaching puts the comms manager at the head of the auth listener chain, so areas are
		// downloaded whenever authorization happens.
		commsManager.attach(db);
		// The tracker is built outside the try, so a failure while constructing it propagates to
		// the caller of init.
		tracker = new RtlTracker(measurementService, db, prefs);
		// If any registration throws, the error is logged, the remaining registrations are skipped
		// and init still finishes.
		try {
			service.getTripDetector().addTripListener(tracker);
			service.getTripDetector().addLocationListener(tracker);
			CommsManager.getInstance().addListener(new RtlListener());
			if (sensors.hasActivitySensor()) {
				sensors.getActivitySensor().addListener(new SensorListener() {

					@Override
					public void onSensorUpdate(long eventTime, Object ev) {
						// The cast assumes the activity sensor delivers ActivityEvent objects.
						ActivityEvent event = (ActivityEvent)ev;
						tracker.recordModality(event.getType(), event.getConfidence(), event.getTimestamp());
					}
					
				}, false);
			}
			DebugLog.info("RTLExtension", "RTL extension initialized");
		} catch (Throwable t) {
			DebugLog.error("RTLExtension", t.toString());
		}
		refreshState();
	}
	
	private void refreshState() {
	}
	
	/**
	 * A missing, null or whitespace-only value removes the key, so readers fall back to their
	 * default; for example "  " is removed while "always" is stored as is. Nothing is saved until
	 * the caller commits the editor.
	 */
	public static void copyProps(Map<String, UserProperty> props, SharedPreferences.Editor edit, List<String> properties) {
		for (String name : properties) {
			UserProperty prop = props.get(name);
			if (prop == null || prop.getValue() == null || prop.getValue().trim().length() == 0) {
				edit.remove(name);
			} else {
				edit.putString(name, prop.getValue());
			}
		}		
	}
}
