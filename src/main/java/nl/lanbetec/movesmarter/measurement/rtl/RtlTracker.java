/*
 * Decides, for every incoming fix, whether to upload the current location. Trip notifications set
 * the trip type, activity events update per-modality timestamps, and preferences set enabled and
 * cycling-check flags. handleLocation combines these with the cached area list from the database.
 * A fix is sent only when tracking is enabled, the trip is en route, cycling is the latest
 * modality (if checked) and the fix lies in an area. Uploads are rate-limited and run on a private
 * handler thread. reloadAreas may replace the list from another thread, so it and the reader share
 * this object's monitor.
 */
package nl.lanbetec.movesmarter.measurement.rtl;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import nl.lanbetec.DatabaseManager;
import nl.lanbetec.GeoArea;
import nl.lanbetec.DebugLog;
import nl.lanbetec.LocationFix;
import nl.lanbetec.LocationMessage;
import nl.lanbetec.TripListener;
import nl.lanbetec.TripLocationListener;
import nl.lanbetec.LocationCollector.Trip;
import nl.lanbetec.movesmarter.measurement.MeasurementService;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

/**
 * Sends the current location to the server on location updates while the user
 * is en route inside an RTL area and, unless configured otherwise, cycling.
 * 
 */
public class RtlTracker implements TripListener, TripLocationListener {

	private boolean rtlEnabled = false;
	private boolean checkCycling = true;
	/**
	 * Starts as STATIC, so nothing is sent until a trip notification reports ENROUTE.
	 */
	private TripType tripType = TripType.STATIC;
	private List areas;
	private GeoArea currentArea;

	private DatabaseManager store;
	private SharedPreferences prefs;
	private MeasurementService measurementService;
	private LocationManager locationManager;
	private LocationListener locationListener;
	
	/**
	 * Uploads run one at a time on this background thread, off the caller's thread.
	 */
	private volatile HandlerThread locationThread = new HandlerThread("RTL_SDK_THREAD", android.os.Process.THREAD_PRIORITY_BACKGROUND);
	private Handler handler;
	private long lastSentMillis = 0;
	/**
	 * With these starting values foot (10) is later than bike (1), which is later than other (0),
	 * so isBikeMostRecent returns true before any activity event arrives.
	 */
	private long lastBikeMillis = 1, lastFootMillis = 10, lastOtherMillis = 0;
	
	

	protected RtlTracker(MeasurementService serv, DatabaseManager store, SharedPreferences prefs) {
		this.measurementService = serv;
		this.store = store;
		this.prefs = prefs;
		loadConfig();
		reloadAreas();
		
		locationManager = (LocationManager) serv.getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationListener() {

			@Override
			public void onLocationChanged(Location fix) {
				// Mock fixes are dropped here just as in onTripLocation.
				if (fix.isFromMockProvider()) {
					return;
				}
				handleLocation(new nl.lanbetec.LocationFix(System.currentTimeMillis(), fix));
			}

			@Override
			public void onProviderDisabled(String arg0) {}

			@Override
			public void onProviderEnabled(String arg0) {}

			@Override
			public void onStatusChanged(String arg0, int arg1, Bundle arg2) {}
		};
		// The thread must be started first; getLooper waits until its looper exists.
		locationThread.start();
		handler = new Handler(locationThread.getLooper());
	}

	private void loadConfig() {
		// "true" enables tracking with the cycling check, "always" enables it without the check,
		// and "false", a missing key or any other value disables it; parseBoolean ignores case.
		String p = prefs.getString("client.android.rtl", "false");
		checkCycling = !"always".equals(p);
		rtlEnabled = Boolean.parseBoolean(p) || "always".equals(p);
		DebugLog.info("RTLExtension", "RTL enabled: " + rtlEnabled + ", check cycling: " + checkCycling);
	}

	@Override
	public final void onTripLocation(final long timestamp, final nl.lanbetec.LocationFix location) {
		if (location.isMockProvider()) {
			return;
		}
		handleLocation(location);
	}

	@Override
	public final void onLocationUpdate(final long arg0, final nl.lanbetec.LocationFix arg1) {}

	@Override
	public final void notify(final Trip trip) {
		tripType = trip.getTripType();
	}

	@Override
	public final void sensingResumed() {}

	@Override
	public final void tripAdded() {}

	public void recordModality(final ModalityType type, final int confidence, final long timestamp) {
		// A BIKE event at confidence 55 or below counts as "other". The current clock is recorded,
		// not the timestamp argument.
		if (type == ModalityType.BIKE && confidence > 55) {
			lastBikeMillis = System.currentTimeMillis();
		} else if (type == ModalityType.FOOT || type == ModalityType.UNKNOWN) {
			lastFootMillis = System.currentTimeMillis();
		} else {
			lastOtherMillis = System.currentTimeMillis();
		}
	}

	/**
	 * Synchronized so the snapshot taken in handleLocation always sees one whole list.
	 */
	public synchronized void reloadAreas() {
		areas = store.getRtlAreas();
		DebugLog.info("RTLExtension", "RTL has areas: " + areas.size());
	}

	private boolean isBikeMostRecent() {
		// Equal timestamps fail both tests and count as not cycling.
		if (lastBikeMillis > lastFootMillis && lastBikeMillis > lastOtherMillis) {
			return true;
		} else if (lastFootMillis > lastBikeMillis && lastBikeMillis > lastOtherMillis) {
			// walking after cycling, with no other modality in between, still counts
			return true;
		} else {
			return false;
		}
	}
		
	private void handleLocation( final LocationFix location) {
		if (rtlEnabled) {
			if (tripType == TripType.ENROUTE && (!checkCycling || isBikeMostRecent())) {
				GeoArea area = currentArea;
				// The cached area is reused while fixes stay inside it. Otherwise the list is
				// scanned again, and a miss sets currentArea to null.
				if (area == null || !isInsideArea(area, location)) {
					List candidates;
					synchronized (this) {
						candidates = areas;
					}
					if (candidates == null) {
						return;
					}
					area = findAreaFor(candidates, location);
				}
				currentArea = area;
				// network fixes are sent at most every 5 seconds, others at most every second
				if (area != null && (System.currentTimeMillis() - lastSentMillis >= 5000 || !LocationManager.NETWORK_PROVIDER.equalsIgnoreCase(location.getProvider()))) {
						long giveUpTime = System.currentTimeMillis();
						if (giveUpTime - lastSentMillis > 1000) {
							DebugLog.info("RTLExtension", "Sending real-time location");
							lastSentMillis = giveUpTime;
							// The message is built here on the caller's thread; only the network
							// call moves to the handler thread.
							LocationMessage msg = new LocationMessage(System.currentTimeMillis(), location);
							handler.post(new RtlCommsManager.UploadTask(msg));
					}
				}
			}
		}
	}

	/**
	 * Copy relevant user properties into shared preferences and reload the
	 * configuration.
	 *
	 * @param props
	 *            The new userproperties
	 */
	protected void applyUserProperties(final Map props) {
		final SharedPreferences.Editor edit = prefs.edit();
		RTLExtension.copyProps(props, edit, Arrays.asList(new String[] { "client.android.rtl" }));
		// commit writes synchronously, so loadConfig below reads the new value.
		edit.commit();
		loadConfig();
	}

	private boolean isInsideArea(GeoArea area, LocationFix location) {
		return containsPoint(area, location.getLatitude(), location.getLongitude());
	}
	
	/**
	 * Type 1 is a circle compared against the radius in distanceBetween's units, and type 0 is an
	 * inclusive latitude/longitude box. Any other type never matches.
	 */
	private boolean containsPoint(GeoArea area, double latitude, double longitude) {
		switch (area.getType()) {
			case 1:
				return LocationFix.distanceBetween(latitude, longitude, area.getCenterLat(), area.getCenterLng()) <= area.getRadius();
			case 0:
				return latitude >= area.getMinLat() && latitude <= area.getMaxLat() && longitude >= area.getMinLng() && longitude <= area.getMaxLng();
			default:
				return false;
		}
	}

	/**
	 * When areas overlap, the first match in list order wins; the cast assumes the list holds
	 * GeoArea elements.
	 */
	private GeoArea findAreaFor(List candidates, LocationFix fix) {
		double lat = fix.getLatitude(), lon = fix.getLongitude();
		for (GeoArea candidate: (List<GeoArea>)candidates) {
			if (containsPoint(candidate, lat, lon)) {
				return candidate;
			}
		}
		return null;
	}

	@Override
	public final void manualTripEnded() {}

	@Override
	public final void manualTripEndDetected(boolean arg0) {}
}
