package nl.lanbetec.movesmarter.measurement;

import android.app.Notification;
import android.app.NotificationManager;

/**
 * Extends the original MeasurementServiceResourceInterface to allow notifications to be created with an associated
 * channel.
 */
public interface MeasurementServiceResourceInterfaceV2 extends MeasurementServiceResourceInterface{

    /**
     * From Android O on, a notification must name a channel registered with the
     * NotificationManager, so the manager is handed in for the implementation to register one
     * before building the notification.
     */
    Notification createNotification(MeasurementService service, NotificationManager nm);
}
