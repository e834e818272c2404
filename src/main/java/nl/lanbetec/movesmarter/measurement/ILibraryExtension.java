/*
 * Declares the one initialisation hook for library extensions.
 */
package nl.lanbetec.movesmarter.measurement;

import android.content.SharedPreferences;

import java.util.Map;

import nl.lanbetec.Sensors;
import nl.lanbetec.DatabaseManager;

/**
 * Interface to run library extensions.
 */
public interface ILibraryExtension {
    /**
     * Hands the extension the running service, database and sensor managers, string configuration
     * and shared preferences in one call.
     */
    void init(MeasurementService service, DatabaseManager dbManager, Sensors sensorManager,
            Map<String, String> configuration, SharedPreferences sharedPrefs);

}
