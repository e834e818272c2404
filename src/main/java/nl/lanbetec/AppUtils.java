package nl.lanbetec;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import nl.lanbetec.movesmarter.measurement.MeasurementService;

/**
 * Static helpers only; the class is abstract and is never instantiated here.
 */
public abstract class AppUtils {

	/**
	 * The application's log directory on primary storage. Will be <code>null</code>
	 * if the directory could not be determined.
	 */
	private static File logDir;

	/**
	 * Compose the log dir.
	 */
	static {
		// Any failure leaves logDir null. The directory is only described here and is created when
		// first used.
		try {
			// File.canWrite() is not always reliable when storage is removeable
			logDir = new File(Environment.getExternalStorageDirectory(), "movesmarter");
		} catch(Throwable t) {
		}
	}

	/**
	 * Open a stream to save some output to. If SD card (external storage) is ready for
	 * writing, we will use that. If not, and a non-<code>null</code> context is given,
	 * internal storage is used.
	 *
	 * @param context An application context. May be <code>null</code>.
	 * @param namePrefix Prefix for the log file.
	 * @param fixedName Whether to use the exact name without a date suffix.
	 * @return The print stream, or <code>null</code> if SD card is not ready and
	 *         non-<code>null</code> context was not specified.
	 */
	public static PrintStream openLogStream(Context context, String namePrefix,
			boolean fixedName) {
		// Name example: prefix "trace" gives "trace.log" when fixedName is set. Otherwise it gives
		// "trace-", then the formatted current date, then ".log".
		String logName = namePrefix;
		if(!fixedName) {
			logName += "-" + DateFormats.formatDateTime(new Date());
		}
		logName += ".log";

		// External storage is tried first. Any failure there falls through to internal storage.
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// Storage available, open it
			if(!logDir.exists()) {
				logDir.mkdir();
			}
			// File.canWrite()/canRead() is not always reliable when storage is removable
			PrintStream result = AppUtils.createLogStream(logDir, logName);
			if(result != null) {
				return result;
			}
		}

		// Reached when external storage is not mounted or its file could not be opened.
		if(context == null) {
			// Can't retrieve internal storage dir, return null
			return null;
		}

		// No storage available (for some reason), use internal storage
		final File logDir = new File(context.getFilesDir(), "movesmarter");
		if(!logDir.exists()) {
			logDir.mkdirs();
		}
		return AppUtils.createLogStream(logDir, logName);
	}

	/**
	 * Check if we have the {@link android.Manifest.permission#ACTIVITY_RECOGNITION} permission.
	 * The permission was introduced in Android 10 so will always be <code>true</code> lower.
	 *
	 * @return The result.
	 */
	public static boolean hasActivityRecognitionPermission(Context context) {
		// API 29 is Android 10. Below it there is no such permission to check.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return context.checkPermission("android.permission.ACTIVITY_RECOGNITION",
					android.os.Process.myPid(), android.os.Process.myUid())
					== PackageManager.PERMISSION_GRANTED;
		} else {
			return true;
		}
	}

	/**
	 * Check if we have the
	 * {@link android.Manifest.permission#ACCESS_BACKGROUND_LOCATION} permission.
	 * The permission was introduced in Android 10 so will always be <code>true</code>
	 * lower.
	 *
	 * @param context {@link Context}
	 * @return The result.
	 */
	public static boolean hasBackgroundLocationPermission(Context context) {
		// Same API 29 threshold as the activity recognition check.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return context.checkPermission("android.permission.ACCESS_BACKGROUND_LOCATION",
					android.os.Process.myPid(), android.os.Process.myUid())
					== PackageManager.PERMISSION_GRANTED;
		} else {
			return true;
		}
	}

	/**
	 * Whether the app can schedule exact alarms. Only checked from API 31 (Android 12),
	 * and always <code>true</code> for anything lower (as
	 * {@link AlarmManager#canScheduleExactAlarms()} is not available).
	 *
	 * @param context A context.
	 */
	public static boolean canScheduleExactAlarms(Context context) {
		boolean result;
		// AlarmManager.canScheduleExactAlarms exists only from API 31.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			final AlarmManager alarmManager = (AlarmManager)context
					.getSystemService(Context.ALARM_SERVICE);
			result = alarmManager.canScheduleExactAlarms();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Checks if sensing is enabled. The measuring state is saved in the shared
	 * preferences named after {@link MeasurementService}. If the shared preferences
	 * don't contain the key <code>sensing_stopped</code> the config file
	 * is checked (<code>start_measuring_automatically</code>). If this is not
	 * found, <code>true</code> is returned.
	 *
	 * @param context {@link Context}
	 * @return <code>true</code> if sensing is enabled.
	 */
	public static boolean isMeasuringEnabled(Context context) {
		String SHARED_PREFERENCES_NAME = MeasurementService.class.getName();
		String KEY_SENSING_STOPPED = "sensing_stopped";
		SharedPreferences components = context.getSharedPreferences(SHARED_PREFERENCES_NAME,
				Context.MODE_PRIVATE);

		boolean enabled = true;
		// A stored flag always wins over the config file.
		if(components.contains(KEY_SENSING_STOPPED)) {
			enabled = !components.getBoolean(KEY_SENSING_STOPPED, false);
		} else {
			Map<String, String> config = LibraryConfig.loadLibraryConfiguration(context);
			if(config != null && config.containsKey("start_measuring_automatically")) {
				// Only the exact lower-case "false" disables. Any other value, e.g. "False" or
				// "no", leaves measuring enabled.
				enabled = !config.get("start_measuring_automatically").equals("false");
			}
		}

		return enabled;
	}

	/**
	 * Indicates if the Core Library can ignore battery optimizations or not.
	 *
	 * @param context {@link Context}
	 * @return <code>true</code> If the Core Library can ignore battery optimizations,
	 *         <code>false</code> otherwise. If the value cannot be retrieved,
	 *         <code>false</code> will be returned
	 */
	public static boolean isIgnoringBatteryOptimizations(Context context) {
		String packageName = context.getPackageName();
		PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		// A missing PowerManager counts as not ignoring optimizations.
		return (powerManager != null && powerManager.isIgnoringBatteryOptimizations(
				packageName));
	}

	/**
	 * Check if we have coarse location permissions (network location).
	 * 
	 * @param context {@link Context}
	 * @return The result.
	 */
	public static boolean hasCoarseLocationPermission(Context context) {
		return context.checkPermission("android.permission.ACCESS_COARSE_LOCATION",
				android.os.Process.myPid(), android.os.Process.myUid())
				== PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Check if we have fine location permission (GPS).
	 * 
	 * @param context {@link Context}
	 * @return The result.
	 */
	public static boolean hasFineLocationPermission(Context context) {
		return context.checkPermission("android.permission.ACCESS_FINE_LOCATION",
				android.os.Process.myPid(), android.os.Process.myUid())
				== PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Check if we're connected to a wireless LAN (Wi-Fi).
	 * 
	 * @param connectivityManager {@link ConnectivityManager}
	 * @return The result.
	 */
	public static boolean isWifiConnected(ConnectivityManager connectivityManager) {
		final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// Only the active network is checked. Wi-Fi that is connected but not the active network
		// gives false.
		return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
	}

	/**
	 * This will report the connection type to the log, if an active connection
	 * is available. Useful for quick connection info for devices that support it.
	 * 
	 * @param connectivityManager {@link ConnectivityManager}
	 */
	public static void logConnectionType(ConnectivityManager connectivityManager) {
		final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if(networkInfo != null) {
			DebugLog.debug("Utils", "Mobile connection type: " + networkInfo.getTypeName());
		}
	}

	/**
	 * Create a print stream to the specified file.
	 *
	 * @param logDir The log dir.
	 * @param logName The name of the log file (without directory).
	 */
	private static PrintStream createLogStream(File logDir, String logName) {
		// Use the specified filename within the specified directory
		File logFile = new File(logDir, logName);
		// A failed createNewFile returns null, so openLogStream can try the internal directory.
		if(!logFile.exists()) {
			try {
				// Create new file
				logFile.createNewFile();
			} catch(IOException e) {
				// Can't create file, return with null
				return null;
			}
		}

		// Open PrintStream to file
		try {
			// The file is not opened in append mode, so an existing file of the same name is
			// truncated.
			return new PrintStream(new FileOutputStream(logFile));
		} catch(FileNotFoundException e) {
			// Can't open file even if it seems to exist, return null.
			return null;
		}
	}

	/**
	 * Get the directories to access the application's log files.
	 *
	 * @param context {@link Context}
	 * @return The directories, from highest to lowest priority as: Primary (SD) storage
	 *         (<code>element 0</code>), if it's ready for writing, and then specified
	 *         context's application storage (<code>element 1</code>).
	 *         If this context is <code>null</code>, the latter is not available.
	 */
	public static List<File> getLogDirs(Context context) {
		final List<File> result = new ArrayList<File>();

		// Order matters: external first, then internal, the same preference openLogStream uses.
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// SD is available and mounted for reading/writing
			if(!logDir.exists()) {
				logDir.mkdir();
			}
			result.add(logDir);
		}

		if(context != null) {
			// Add internal application files folder
			final File internalLogDir = new File(context.getFilesDir(), "movesmarter");
			if(!internalLogDir.exists()) {
				internalLogDir.mkdirs();
			}
			result.add(internalLogDir);
		}

		return result;
	}

	/**
	 * Get the current timezone offset.
	 *
	 * @return The offset in milliseconds.
	 */
	public static long getTimezoneOffset() {
		final TimeZone tz = TimeZone.getDefault();
		// Offset at the current instant, DST included. A UTC+1 zone with summer time gives 7 200
		// 000 in summer and 3 600 000 in winter.
		return tz.getOffset(System.currentTimeMillis());
	}

	/**
	 * Create a new wake lock using a partial wake lock. Such a lock ensures the CPU is
	 * running, but neither the screen nor the keyboard back lights are forces to turn on,
	 * saving battery when lock screen is active.
	 * 
	 * The returned wake lock is marked as reference counted.
	 *
	 * @param context An application context.
	 * @param tag The tag to identify the lock with.
	 * @return The wake lock as described above.
	 */
	public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
		final PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		// A partial lock keeps only the CPU on. Because it is reference counted, each acquire
		// needs its own release before the lock is freed.
		final PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
		// Mark reference counted, so we don't need to do that ourselves
		lock.setReferenceCounted(true);
		return lock;
	}

	/**
	 * Basic formatter to display a location fix as text. The returned string has the format
	 * <code><latitude>,<longitude> (<provider>:<accuracy></code>, where <code>latitude</code>
	 * and <code>longitude</code> are the decimal values and <code>provider</code> is a a
	 * character identifying the location provider (see
	 * {@link LocationFix#getProvider()}) and <code>accuracy</code> is the fix's accuracy.
	 *
	 * @param location A location fix.
	 * @return The formatted string.
	 */
	public static String formatLocation(LocationFix location) {
		final StringBuilder sb = new StringBuilder();
		sb.append(location.getLatitude())
			.append(",").append(location.getLongitude())
			.append(" (")
			.append(location.getProvider())
			.append(":")
			.append(location.getAccuracy())
			.append(")");
		return sb.toString();
	}
	
	/**
	 * Reads a string from the specified stream.
	 *
	 * @param stream A stream. If its <code>null</code>, so is the return value.
	 */
	public static String readStream(InputStream stream) throws IOException {
		String response = null;

		if(stream != null) {
			final StringBuilder sb = new StringBuilder();
			final BufferedReader br = new BufferedReader(new InputStreamReader(stream));
			String s = null;
			// readLine drops line breaks, so "a\nb" becomes "ab".
			while((s = br.readLine()) != null) {
				sb.append(s);
			}
			// Closing the reader also closes the given stream.
			br.close();
			response = sb.toString();
		}

		return response;
	}

	/**
	 * Check whether location is enabled on the device.
	 *
	 * @param contentResolver
	 * @param locationManager
	 * @return <code>true</code> if we can expect fixes. If <code>false</code>, this can occur
	 *         if the user disabled location in Android's settings.
	 */
	public static boolean isLocationEnabled(ContentResolver contentResolver,
			LocationManager locationManager) {
		final boolean result;
		// API 28 is Android 9.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// As of SDK_INT 28 (Android 9)
			result = locationManager.isLocationEnabled();
		} else {
			// -1 marks a missing setting, which triggers the GPS provider check below.
			final int mode = Settings.Secure.getInt(contentResolver,
					Settings.Secure.LOCATION_MODE, -1);
			// Battery-saving (network-only) mode counts as disabled. Only high-accuracy and
			// sensors-only modes pass.
			if(mode >= 0) {
				result = (mode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
						|| mode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY);
			} else {
				// Unknown mode
				result = locationManager.isProviderEnabled(
						LocationManager.GPS_PROVIDER);
			}
		}
		return result;
	}

	/**
	 * Whether the network provider is enabled or not (this does not say anything about the
	 * permission to access it).
	 *
	 * @param locationManager
	 * @return <code>true</code> if enabled, <code>false</code> otherwise.
	 */
	public static boolean isNetworkProviderEnabled(LocationManager locationManager) {
		return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	/**
	 * Whether Wi-Fi is enabled.
	 *
	 * @param wifiManager
	 * @return The evaluation result.
	 */
	public static boolean isWifiEnabled(WifiManager wifiManager) {
		return wifiManager.isWifiEnabled();
	}

	/**
	 * Checks if an active network is available.
	 *
	 * @param connectivityManager
	 * @return The evaluation result.
	 */
	public static boolean isNetworkAvailable(ConnectivityManager connectivityManager) {
		final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isAvailable());
	}

	/**
	 * Resolve an intent to a service. The returned intent has the full component name of
	 * the resolved service.
	 *
	 * @param context
	 * @param intent The intent to resolve. Must have an action.
	 * @return The resolved intent, or <code>null</code> in case of no or multiple matches.
	 */
	public static Intent resolveService(Context context, Intent intent) {
		final List<ResolveInfo> services = context.getPackageManager()
				.queryIntentServices(intent, 0);
		// Zero matches and ambiguous matches both give null.
		if(services == null || services.size() != 1) {
			DebugLog.error("Utils", "PackageManager.queryIntentServices returned a list with size != 1");
			// return null rather than throwing an exception. The caller can take action then
			return null;
		}

		final ServiceInfo service = services.get(0).serviceInfo;
		final String packageName = service.packageName;
		final String className = service.name;
		final ComponentName component = new ComponentName(packageName, className);

		// Copy the intent to not overwrite the expected original
		final Intent result = new Intent(intent);
		result.setComponent(component);

		return result;
	}

	/**
	 * Apply configuration settings to a shared preferences object.
	 *
	 * @param configuration The configuration with the settings.
	 * @param preferenceEditor The preferences' editor.
	 * @param preferenceKeys The preferences to apply. Only these will be considered from
	 *            <code>configuration</code> and will be added to the preferences, if found
	 *            in configuration.
	 */
	public static void applyPreferences(	Map<String, UserProperty> configuration,
											SharedPreferences.Editor preferenceEditor,
											List<String> preferenceKeys) {
		// Keys not in the list are left untouched. Nothing is committed here, so the caller must
		// commit or apply the editor.
		for(String key : preferenceKeys) {
			final UserProperty setting = configuration.get(key);
			// Null, empty or whitespace-only values remove the key; "  " removes it, for example.
			// Other values are stored untrimmed.
			if(setting == null || setting.getValue() == null
					|| setting.getValue().trim().length() == 0) {
				// Remove from preferences as there's no value
				preferenceEditor.remove(key);
			} else {
				// save new value in preferences
				preferenceEditor.putString(key, setting.getValue());
			}
		}
	}
	
}
