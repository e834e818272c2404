/*
 * Creates and owns the sensors for one Context: a battery monitor, an accelerometer that serves as
 * the trip sensor, GPS and network location sensors fed by the given LocationManager, and, when
 * Play services allow, an activity sensor and a Play-services location sensor. Debug log streams
 * are opened once in the constructor and handed to the sensors. The GPS stream is shared by the
 * GPS sensor and the Play-services location sensor. Callers fetch sensors through the getters. The
 * activity and location sensors may be null, so getActivitySensor and ensureLocationSensor retry
 * their creation on demand.
 */
package nl.lanbetec;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.GoogleApiAvailability;

import java.io.PrintStream;

public class Sensors {

	/**
	 * Kept so that initActivitySensor and ensureLocationSensor can retry creating sensors long
	 * after construction.
	 */
	private Context context;
	private LocationSensor locationSensor = null;
	private GpsSensor gpsSensor  = null;
	private NetworkLocationSensor networkLocationSensor  = null;
	private BatteryMonitor batteryMonitor = null;
	private ActivitySensor activitySensor = null;
	private AccelerometerSensor accelerometerSensor = null;
	/**
	 * Opened once in the constructor and reused whenever ensureLocationSensor recreates the
	 * location sensor, so the GPS and location sensors write to the same stream. It is null when
	 * logging is off.
	 */
	private PrintStream gpsStream = null;
	private PrintStream accelerometerStream = null;

	/**
	 * Only the battery monitor, accelerometer, GPS and network location sensors are always
	 * created. The activity and Play-services location sensors stay null when Play services are
	 * unavailable or their constructor throws.
	 */
	public Sensors(Context context, LocationManager locationManager) {
		this.context = context;

		this.batteryMonitor = new BatteryMonitor(context, null);
		// Debug streams are opened only while DebugLog is enabled. Otherwise sensors get a null
		// stream.
		if (DebugLog.isLoggingEnabled()) {
			this.gpsStream = AppUtils.openLogStream(context, "gps", false);
		}
		
		initActivitySensor();

		if (DebugLog.isLoggingEnabled()) {
			this.accelerometerStream = AppUtils.openLogStream(context, "accelerometer", false);
		}
		// Built before the location sensors and regardless of Play services, so getTripSensor
		// returns a sensor once construction finishes.
		this.accelerometerSensor = new AccelerometerSensor(context, accelerometerStream);

		if (LocationSensor.isPlayServicesAvailable(context)) {
			DebugLog.debug("SensorManager", "LocationSensor available");
			try {
				// May throw RuntimeException
				this.locationSensor = new LocationSensor(context, this.gpsStream);
			} catch(RuntimeException e) {
				DebugLog.error("SensorManager", "On second thoughts, LocationSensor not available", e);
			}
		}
		
		PrintStream networkLocationStream = null;
		if (DebugLog.isLoggingEnabled()) {
			networkLocationStream = AppUtils.openLogStream(context, "networklocation", false);
		}

		this.gpsSensor = new GpsSensor(context, locationManager, this.gpsStream);
		this.networkLocationSensor = new NetworkLocationSensor(context, locationManager, networkLocationStream);
	}
	
	/**
	 * Leaves activitySensor unchanged when Play services are missing or the constructor throws, so
	 * a later getActivitySensor call can try again.
	 */
	private void initActivitySensor() {
		if (ActivitySensor.isPlayServicesAvailable(context)) {
			DebugLog.debug("SensorManager", "ActivitySensor available");
			try {
				// May throw RuntimeException
				PrintStream activityStream = null;
				if (DebugLog.isLoggingEnabled()) {
					activityStream = AppUtils.openLogStream(context, "activity", false);
				}
				this.activitySensor = new ActivitySensor(context, activityStream);
			}
			catch (RuntimeException e) {
				DebugLog.error("SensorManager", "On second thoughts, ActivitySensor not available", e);
			}
		}
	}
	
	public SensorBase getTripSensor() {
		return this.accelerometerSensor;
	}
	
	/**
	 * Retries creating the activity sensor on each call while it is null. The method is
	 * synchronized so two callers cannot both construct one.
	 */
	public synchronized SensorBase getActivitySensor() {
		if (this.activitySensor == null) {
			initActivitySensor();
		}
		return this.activitySensor;
	}

	public SensorBase getBatteryMonitor() {
		return this.batteryMonitor;
	}

	public SensorBase getGpsSensor() {
		return this.gpsSensor;
	}

	public SensorBase getLocationSensor() {
		// This may be null. Use ensureLocationSensor to retry creating it first.
		return this.locationSensor;
	}

	public SensorBase getNetworkLocationSensor() {
		return this.networkLocationSensor;
	}

	/**
	 * False when the accelerometer reports itself unavailable, even though the object exists.
	 */
	public boolean isTripSensorActive() {
		return this.accelerometerSensor != null && this.accelerometerSensor.isAvailable();
	}

	/**
	 * Calling this may create the activity sensor as a side effect.
	 */
	public boolean hasActivitySensor() {
		return this.getActivitySensor() != null;
	}

	/**
	 * Retries creating the location sensor while it is null. Returns whether one exists
	 * afterwards.
	 */
	public boolean ensureLocationSensor() {
		if (this.locationSensor == null) {
			if (LocationSensor.isPlayServicesAvailable(context)) {
				DebugLog.debug("SensorManager", "LocationSensor available");

				try {
					// May throw RuntimeException
					this.locationSensor = new LocationSensor(context, this.gpsStream);
				} catch(RuntimeException e) {
					DebugLog.error("SensorManager", "On second thoughts, LocationSensor not available", e);
				}
			} else {
				// Logs only the Play services status code. No sensor is created on this path, and
				// the next call checks again.
				DebugLog.debug("SensorManager", "GooglePlayAvailable = "+GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context));
			}
		}

		return this.locationSensor != null;
	}
}
