/*
 * Callback for location fixes. MeasurementService's Bridge implements it and forwards only the
 * live updates to data listeners.
 */
package nl.lanbetec;

/**
 * Receives each stored trip fix and each location update, together with a time value.
 */
public interface TripLocationListener {
   void onTripLocation(long time, LocationFix fix);

   void onLocationUpdate(long time, LocationFix fix);
}
