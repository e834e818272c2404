/*
 * Loads library settings through a class found by name at run time. Each entry goes either into
 * the private SharedPreferences file named after MeasurementService or into a map of the remaining
 * settings. That map goes to the CommsManager instance, if one exists, and is returned to the
 * caller.
 */
package nl.lanbetec;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.MeasurementService;
import nl.lanbetec.movesmarter.measurement.MeasurementServiceResourceInterface;
import nl.lanbetec.movesmarter.measurement.comms.CommsManager;

public abstract class LibraryConfig
{
    /**
     * Returns null when the class is missing or cannot be instantiated, when it gives no map, or
     * when applying the map throws. Any Throwable is logged and swallowed, including class-cast
     * errors from keys or values that are not Strings.
     */
    public static Map loadLibraryConfiguration(Context context) {
        try {
            MeasurementServiceResourceInterface resources = (MeasurementServiceResourceInterface) Class.forName("nl.lanbetec.movesmarter.measurement.MeasurementServiceResourceManager").newInstance();
            final Map libConfig = resources.getLibraryConfiguration();
            if (libConfig != null) {
                return applyLibraryConfiguration(context, libConfig);
            }
        } catch (Throwable t) {
            DebugLog.error("SensingModule", "Error retrieving library config", t);
        }

        return null;
    }

    /**
     * Each call opens its own editor and commits synchronously, so every recognized key is saved
     * as a separate write.
     */
    private static void putStringPreference(Context context, String key, String value) {
        String name = MeasurementService.class.getName();

        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(key, value);
        editor.commit();
    }

    private static void putBooleanPreference(Context context, String key, boolean value) {
        String name = MeasurementService.class.getName();

        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean(key, value);
        editor.commit();
    }

    public static Map applyLibraryConfiguration(Context context, Map libConfig) {
        Map map = new HashMap();

        for (Object key : libConfig.keySet()) {
            if (((String) key).equals("permanent_notification")) {
                putStringPreference(context, "permanent_notification", (String) libConfig.get(key));
            } else if (((String) key).equals("no_notification")) {
                putStringPreference(context, "no_notification", (String) libConfig.get(key));
            } else if (((String) key).equals("start_measuring_automatically")) {
                String name = MeasurementService.class.getName();
                SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                // Writes sensing_stopped only when it was never stored, so this setting never
                // overrides an existing value. For example, "false" stores sensing_stopped as
                // true, while "true" or any other text stores false.
                if (!preferences.contains("sensing_stopped")) {
                    SharedPreferences.Editor editor = preferences.edit();
                    DebugLog.info("SensingModule", "SensingModule::setLibraryConfiguration sensing stopped at start = " + ((String) libConfig.get(key)).equals("false"));
                    editor.putBoolean("sensing_stopped", ((String) libConfig.get(key)).equals("false"));
                    editor.commit();
                }
            } else if (((String) key).equals("use_raw_data_only")) {
                // The match is case-sensitive: only the exact text "true" enables it, and "TRUE"
                // stores false.
                putBooleanPreference(context, "use_raw_data_only", ((String) libConfig.get(key)).equals("true"));
            } else if (((String) key).equals("allow_manual_outside_sensing_period")) {
                putStringPreference(context, "allow_manual_outside_sensing_period", (String) libConfig.get(key));
            } else {
                // Any key not recognized above is passed through unchanged and ends up in the map
                // given to CommsManager.
                map.put(key, (String) libConfig.get(key));
            }
        }

        if (CommsManager.getInstance() != null) {
            CommsManager.getInstance().loadSettings(map);
        }

        return map;
    }
}
