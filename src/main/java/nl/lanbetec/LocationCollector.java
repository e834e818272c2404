/*
 * Forms the shared base for location collectors. It holds the injected services, tracks the trip
 * in progress and the latest modality, and writes locations and trips to storage while notifying
 * registered listeners. init must supply the services before anything logs, stores or reads
 * preferences. A trip is then driven through startTrip, addDistance and setTripType, and stored
 * with storeCurrentTrip or storeStaticTrip. Each listener list has its own lock and is read
 * through a cached clone, while trip snapshots and modality updates lock the collector itself.
 */
package nl.lanbetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import nl.lanbetec.movesmarter.measurement.comms.CommsManager;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

public abstract class LocationCollector implements Lifecycle {
	/**
	 * Mutable state of the trip in progress: start time, a base distance plus a provisional delta,
	 * and the time spent in each modality as measured by the outer clock.
	 */
	public class Trip implements Cloneable {
		private double distance;
		/**
		 * Extra provisional distance that getDistance includes until addDistance folds measured
		 * distance into the base.
		 */
		private double distanceDelta;
		private long startTime;
		private ModalityType modality = ModalityType.UNKNOWN;
		private long modalityStart;
		/**
		 * Maps each modality to the milliseconds already closed off for it. The running time since
		 * modalityStart is not yet included for the current modality.
		 */
		private Map modalityTimes = new HashMap();
		protected TripType tripType;

		protected boolean forced = false;
		protected boolean excluded;
		protected boolean finalized = false;

		protected Trip(long startTime, TripType tripType) {
			this.startTime = startTime;
			this.tripType = tripType;
			this.distance = 0D;
			this.modalityStart = startTime;
			this.excluded = false;
		}

		/**
		 * The argument becomes the copy's finalized flag, and notifyTripListeners passes its
		 * distanceUpdate value here.
		 */
		public Trip copy(boolean finalized) {
			Trip t = new Trip(this.startTime, this.tripType);
			t.distance = this.distance;
			t.distanceDelta = this.distanceDelta;
			t.modality = this.modality;
			t.modalityStart = this.modalityStart;
			t.modalityTimes = this.modalityTimes;
			t.excluded = this.excluded;
			t.finalized = finalized;
			return t;
		}

		/**
		 * Adds the running time of the current modality before comparing. For example, FOOT at
		 * 60000 ms loses to BIKE at 30000 ms closed plus 40000 ms running, which totals 70000.
		 * With an empty map, or when CAR wins, the result is UNKNOWN.
		 */
		public ModalityType dominantModality() {
			long max = 0;
			ModalityType result = ModalityType.UNKNOWN;
			for (Map.Entry e : (Set<Map.Entry>) modalityTimes.entrySet()) {
				long v = (Long) e.getValue();
				if (e.getKey() == modality) {
					v += clock.getTimeMillis() - modalityStart;
				}
				if (v > max) {
					max = v;
					result = (ModalityType) e.getKey();
				}
			}
			if (result == ModalityType.CAR) {
				return ModalityType.UNKNOWN;
			}
			return result;
		}

		public long getStartTime() {
			return startTime;
		}

		public TripType getTripType() {
			return tripType;
		}

		public boolean isFinal() {
			return this.finalized;
		}

		public void setDistanceDelta(double d) {
			this.distanceDelta = d;
		}

		public double getDistance() {
			return distance + distanceDelta;
		}

		/**
		 * Clears the delta while adding to the base, so getDistance never counts both.
		 */
		protected void addDistance(double d) {
			distance += d;
			distanceDelta = 0D;
		}

		protected void setBaseDistance(double d) {
			this.distance = d;
		}

		/**
		 * Switching to STATIC zeroes only the base distance; a pending distanceDelta remains.
		 */
		protected void setTripType(TripType tripType) {
			this.tripType = tripType;
			if (tripType == TripType.STATIC) {
				distance = 0D;
			}
		}

		/**
		 * Closes the old modality's interval into modalityTimes and opens a new one at the current
		 * clock time. For example, leaving FOOT after 5000 ms adds 5000 to FOOT's total. Seeding
		 * the new key with 0 lets dominantModality count its running time.
		 */
		public void switchModality(ModalityType newModality) {
			if (newModality != this.modality) {
				long time = clock.getTimeMillis();
				long duration = time - modalityStart;
				Long val = (Long) modalityTimes.get(modality);
				if (val == null) {
					val = duration;
				}
				else {
					val = duration + val;
				}
				modalityTimes.put(modality, val);
				modality = newModality;
				modalityStart = time;
				if (!modalityTimes.containsKey(modality)) {
					modalityTimes.put(modality, 0L);
				}
			}
		}
	}

	protected ClockSource clock;
	protected Logger logger;
	protected CommsManager comms;

	protected Trip currentTrip = null;

	/**
	 * Each list is changed only under its own lock, and the cached clones let notifications
	 * iterate without holding that lock.
	 */
	protected final ArrayList locationListeners = new ArrayList();
	protected ArrayList cachedLocationListeners;
	protected final ArrayList tripListeners = new ArrayList();
	protected ArrayList cachedTripListeners;

	protected SharedPreferences preferences;

	protected boolean active = false;

	protected PrintStream debugLocationStream = null;
	protected PrintStream debugTripStream  = null;
	protected Scheduler scheduler;
	protected Context context;

	protected Sensors sensorManager = null;

	protected DatabaseManager storage = null;

	/**
	 * Cleared by storeTrip for the first trip longer than one second.
	 */
	protected boolean awaitingFirstTrip = true;

	/**
	 * Value and sample time of the last modality with confidence of at least 65. Stored with each
	 * location, and null after a less confident sample.
	 */
	protected Integer modalityValue = null;
	protected long modalityTime = 0L;
	protected boolean modalityChanged = false;

	public static boolean isStaticTrip(Trip trip) {
		return trip == null || trip.getTripType() == TripType.STATIC;
	}

	/**
	 * A listener already in the list is not added twice, but it still receives a snapshot of the
	 * current trip right away when one exists.
	 */
	public void addTripListener(TripListener listener) {
		synchronized (tripListeners) {
			if (!tripListeners.contains(listener)) {
				tripListeners.add(listener);
				cachedTripListeners = null;
				logger.warn("LocationCollector", "Added currenttriplistener, count is now " + tripListeners.size());
			}
		}
		// Triggering the TripListener outside synchronization block.
		Trip cloneTrip = snapshotTrip(false);
		if (cloneTrip != null) {
			listener.notify(cloneTrip);
		}
	}

	public void addLocationListener(TripLocationListener l) {
		synchronized (locationListeners) {
			locationListeners.add(l);
			cachedLocationListeners = null;
			logger.warn("LocationCollector", "Added locationlistener, count is now " + locationListeners.size());
		}
	}

	public void removeLocationListener(TripLocationListener l) {
		synchronized (locationListeners) {
			locationListeners.remove(l);
			cachedLocationListeners = null;
			logger.warn("LocationCollector", "Removed locationlistener, count is now " + locationListeners.size());
		}
	}

	public synchronized boolean isActive() {
		return active;
	}

	public synchronized void setActive(boolean active) {
		if (active != this.active) {
			this.active = active;
		}
	}

	/**
	 * Takes one snapshot and hands the same copy to every listener. Listeners receive null when no
	 * trip is running.
	 */
	public void notifyTripListeners(boolean distanceUpdate) {
		ArrayList aTripListeners = getTripListeners();
		Trip clonedTrip = snapshotTrip(distanceUpdate);
		for (TripListener tripListener : (ArrayList<TripListener>) aTripListeners) {
			tripListener.notify(clonedTrip);
		}
	}

	public synchronized Trip snapshotTrip(boolean distanceUpdate) {
		if (currentTrip == null) {
			return null;
		}

		return currentTrip.copy(distanceUpdate);
	}

	/**
	 * Returns a shared clone that is rebuilt only after addTripListener clears the cache. Callers
	 * must not modify it, because later readers get the same list.
	 */
	public ArrayList getTripListeners() {
		synchronized (tripListeners) {
			if (cachedTripListeners == null) {
				cachedTripListeners = (ArrayList) tripListeners.clone();
			}
			return cachedTripListeners;
		}
	}

	public ArrayList getLocationListeners() {
		synchronized (locationListeners) {
			if (cachedLocationListeners == null) {
				cachedLocationListeners = (ArrayList) locationListeners.clone();
			}
			return cachedLocationListeners;
		}
	}

	public void init(Context context,
			PrintStream debugLocationStream,
			PrintStream debugTripStream,
			Sensors sensorManager,
			DatabaseManager storage,
			SharedPreferences preferences,
			ClockSource clock,
			Scheduler scheduler,
			Logger logger,
			CommsManager comms
			) {
		this.scheduler = scheduler;
		this.context = context;
		this.debugLocationStream = debugLocationStream;
		this.debugTripStream = debugTripStream;
		this.sensorManager = sensorManager;
		this.storage = storage;
		this.preferences = preferences;
		this.clock = clock;
		this.logger = logger;
		this.comms = comms;
	}

	public abstract void onHeartbeat();
	public abstract void onConfigurationChanged();

	/**
	 * Returns the new row id, or -1 if SQLite throws; the debug line and listener callbacks still
	 * run after a failed insert. The distance, duration and speed arguments go only to the debug
	 * stream, while storage receives the fix, quality, modality state and corridor.
	 */
	protected long storeLocation(long measurementTime, DataQuality quality, LocationFix fix, double measurementDistance, long measurementDuration, double measurementSpeed, double tripDistance, double tripDuration, String corridor, boolean notifyListeners) {
		long locationId = -1L;
		try {
			locationId = this.storage.insertLocation(
					measurementTime,
					AppUtils.getTimezoneOffset(),
					quality,
					fix,
					modalityValue,
					modalityTime,
					corridor,
					null);
		} catch (SQLiteException e) {
			logger.error("LocationCollector", "Error storing location measurement", e);
		}

		if (debugLocationStream != null) {
			debugLocationStream.printf(Locale.ENGLISH,
					"%s,%s,%f,%f,%f,%f,%d,%f,%f,%f,%d,%s%n",
					DateFormats.formatTimeMillis(measurementTime),
					DateFormats.formatTimeMillis(fix.getTime()),
					fix.getLatitude(),
					fix.getLongitude(),
					fix.getAccuracy(),
					measurementDistance,
					measurementDuration,
					measurementSpeed,
					tripDistance,
					tripDuration,
					modalityValue != null ? modalityValue : -1,
					corridor
					);
		}

		if (notifyListeners) {
			for (TripLocationListener l : (ArrayList<TripLocationListener>) getLocationListeners()) {
				l.onTripLocation(measurementTime, fix);
			}
		}

		return locationId;
	}

	/**
	 * Fixed at two minutes (120000 ms) unless a subclass overrides it.
	 */
	public long getStaleLimit() {
		return 2 * 60 * 1000L;
	}

	/**
	 * Always stores the trip as ENROUTE, whatever its own type. A known dominant modality gives
	 * AUTOMATIC and UNKNOWN gives NONE. When force is set and "manual_trip_modality" parses to a
	 * known modality, that modality wins with MANUAL.
	 */
	protected void storeCurrentTrip(Trip trip, long endTime, boolean force) {
		ModalityType modality = trip.dominantModality();

		DecisionLevel decisionLevel = DecisionLevel.NONE;
		if (modality != ModalityType.UNKNOWN) {
			decisionLevel = DecisionLevel.AUTOMATIC;
		}

		if (force) {
			String tripModalityStr = this.preferences.getString("manual_trip_modality", null);
			if (tripModalityStr != null) {
				try {
					ModalityType manualModality = ModalityType.fromInt(Integer.parseInt(tripModalityStr));
					if (manualModality != null) {
						modality = manualModality;
						decisionLevel = DecisionLevel.MANUAL;
					}
				} catch (NumberFormatException e) {
					// ignore
				}
			}
		}

		storeTrip(trip.getStartTime(), endTime, trip.getDistance(), TripType.ENROUTE, modality, decisionLevel, buildTripId(trip.getStartTime() / 1000L, force));
	}

	/**
	 * Needs a two-character "client.clientIDPrefix" preference and otherwise returns null. Manual
	 * trips take its first character and others its second, followed by the start in seconds:
	 * prefix "AB" with start 12345 gives "A12345" or "B12345".
	 */
	private String buildTripId(long startTime, boolean manual) {
		String clientIDPrefix = this.preferences.getString("client.clientIDPrefix", null);
		if (clientIDPrefix != null && clientIDPrefix.length() == 2) {
			String platformIDHalf = clientIDPrefix.substring(manual?0:1, manual?1:2);
			return String.valueOf(platformIDHalf) + startTime;
		}
		return null;
	}

	protected void storeStaticTrip(long startTime, long endTime, double distance, ModalityType modality, boolean force) {
		// force selects the manual character of the id prefix.
		storeTrip(startTime, endTime, distance, TripType.STATIC, modality, DecisionLevel.NONE, buildTripId(startTime / 1000L, force));
	}

	private void storeTrip(long startTime, long endTime, double distance, TripType tripType, ModalityType modality, DecisionLevel decisionLevel, String tripId) {
		long tripDuration = endTime - startTime;
		// Trips of 1000 ms or less are discarded with only a log line.
		if (tripDuration > 1000L) {
			logger.debug("LocationCollector", "Storing trip from " + DateFormats.formatTimeMillis(startTime) + " to " + DateFormats.formatTimeMillis(endTime) + " (distance: " + distance + ") as " + tripType.toString());

			// The stored speed is 1000 * distance / duration, so distance per second: 500 over
			// 100000 ms gives 5.0.
			try {
				storage.insertTrip(
						startTime,
						AppUtils.getTimezoneOffset(),
						endTime,
						distance,
						tripType,
						modality,
						decisionLevel,
						ModalityRole.UNKNOWN,
						TravelObjectiveType.UNKNOWN,
						endTime > startTime ? (1000D * distance / tripDuration) : 0.0,
								0L,
								tripId);
			} catch (SQLiteException e) {
				logger.error("LocationCollector", "Error storing trip measurement", e);
			}

			if (debugTripStream != null) {
				double tripSpeed = distance / (tripDuration / 1000D);
				if (Double.isInfinite(tripSpeed) || Double.isNaN(tripSpeed)) {
					tripSpeed = 0D;
				}
				debugTripStream.printf(Locale.ENGLISH,
						"%s,%s,%s,%f,%f,%s%n",
						DateFormats.formatTimeMillis(clock.getTimeMillis()),
						DateFormats.formatTimeMillis(startTime),
						DateFormats.formatTimeMillis(endTime),
						distance,
						tripSpeed,
						tripType.toString()
						);
			}
			// Runs even when the insert threw, so listeners get tripAdded after a failed store as
			// well.
			awaitingFirstTrip = false;
			for (TripListener tripListener : (ArrayList<TripListener>) getTripListeners()) {
				tripListener.tripAdded();
			}
		} else {
			logger.info("LocationCollector", "Attempt to store trip with duration < 1s - discarded");
		}

	}

	/**
	 * Needs a started trip, because currentTrip is null until startTrip runs.
	 */
	protected void setTripType(TripType tripType) {
		currentTrip.setTripType(tripType);
		notifyTripListeners(false);
	}

	/**
	 * Replaces any trip in progress without storing it.
	 */
	protected void startTrip(long startTimeMillis, TripType tripType) {
		currentTrip = new Trip(startTimeMillis, tripType);
		notifyTripListeners(false);
	}

	/**
	 * Needs a started trip. Notifies with distanceUpdate true, which copy turns into the
	 * snapshot's finalized flag.
	 */
	protected void addDistance(double distance) {
		currentTrip.addDistance(distance);
		notifyTripListeners(true);
	}

	/**
	 * A numeric argument is compared with the device API level, so "21" means API 21 or newer. Any
	 * other text is read as a boolean: "true" in any case gives true, anything else false.
	 */
	protected boolean sdkAtLeast(String versionStr) {
		try {
			int versionMin = Integer.parseInt(versionStr);
			return Build.VERSION.SDK_INT >= versionMin;
		}
		catch (NumberFormatException e) {
			return Boolean.parseBoolean(versionStr);
		}
	}

	protected synchronized void updateModality(ModalityType newModality, int confidence, long timestamp) {
		// Ignore a sample when it comes in long after capturing
		if (System.currentTimeMillis() - timestamp >= 15000L) {
			return;
		}

		// The callback needs confidence above 65, while the trip switch and the stored modality
		// also accept exactly 65. UNKNOWN never reaches the callback or the trip.
		if (confidence > 65 && newModality != ModalityType.UNKNOWN) {
			onModalityChanged(newModality);
		}

		if (currentTrip != null && confidence >= 65 && newModality != ModalityType.UNKNOWN) {
			currentTrip.switchModality(newModality);
		}

		if (confidence >= 65) {
			if (newModality == ModalityType.FOOT) {
				// Modality changed to foot
				if (modalityValue == null || modalityValue != ModalityType.FOOT.getValue()) {
					modalityChanged = true;
				}
			}
			else {
				modalityChanged = false;
			}

			modalityValue = newModality.getValue();
			modalityTime = timestamp;
		}
		else {
			// A low-confidence sample clears the stored modality, so later locations are stored
			// without one until a confident sample arrives.
			modalityValue = null;
			modalityChanged = false;
		}
	}

	/**
	 * Called from updateModality while it holds the collector's lock.
	 */
	protected abstract void onModalityChanged(ModalityType newModality);
}
