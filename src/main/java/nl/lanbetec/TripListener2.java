package nl.lanbetec;

/**
 * Receives each fix as it is added or removed, together with a time value.
 */
public interface TripListener2 {
   void onSampleAdded(long time, LocationFix fix);

   void onSampleRemoved(long time, LocationFix fix);
}
