/*
 * Pluggable source of the notification's look, created by reflection in
 * MeasurementService.onCreate. Without one, the service falls back to the app icon and label. An
 * implementation of the V2 subtype builds the whole notification itself.
 */
package nl.lanbetec.movesmarter.measurement;

import java.util.Map;

/**
 * Supplies the app's look and settings to the measurement service: the notification's icon,
 * colour, texts and launch target, and the library configuration. The implementation is loaded
 * by name (MeasurementServiceResourceManager).
 */
public interface MeasurementServiceResourceInterface {

    int getNotificationIcon(MeasurementService service);

    Integer getNotificationBackgroundColor(MeasurementService service);

    String getMainActivityClassName(MeasurementService service);

    CharSequence getServiceTitle(MeasurementService service);

    CharSequence getServiceActiveText(MeasurementService service);

    CharSequence getServiceStartedMessage(MeasurementService service);

    Map<String, String> getLibraryConfiguration();
}
