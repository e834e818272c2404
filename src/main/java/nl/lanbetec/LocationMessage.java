/*
 * Builds a location measurement from either a LocationFix or a platform Location. Both convenience
 * constructors pass id -1 with a null remote id and UNKNOWN quality. They copy latitude, longitude
 * and accuracy, and they leave altitude, bearing and speed null when the source lacks them.
 */
package nl.lanbetec;

import android.location.Location;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;

public class LocationMessage extends AbstractMeasurement {
   public LocationMessage(long timeMillis, LocationFix fix) {
      // Time and timezone offset are divided from milliseconds into whole seconds with truncation,
      // so 1500 ms becomes timestamp 1.
      this(-1L, null, timeMillis / 1000L, AppUtils.getTimezoneOffset() / 1000L, DataQuality.UNKNOWN, new GeoPoint(fix.getLatitude(), fix.getLongitude(), Double.valueOf(fix.getAccuracy()), fix.hasAltitude() ? Double.valueOf(fix.getAltitude()) : null, fix.hasBearing() ? Double.valueOf(fix.getBearing().doubleValue()) : null, fix.hasSpeed() ? Double.valueOf(fix.getSpeed()) : null, null, null, null));
   }

   public LocationMessage(long id, Long remoteId, long timestamp, long timezone, DataQuality quality, GeoPoint point) {
      super(id, remoteId, timestamp, timezone, point);
      this.setQuality(quality);
   }

   public LocationMessage(long timeMillis, Location location) {
      this(-1L, null, timeMillis / 1000L, AppUtils.getTimezoneOffset() / 1000L, DataQuality.UNKNOWN, new GeoPoint(location.getLatitude(), location.getLongitude(), (double)location.getAccuracy(), location.hasAltitude() ? location.getAltitude() : null, location.hasBearing() ? (double)location.getBearing() : null, location.hasSpeed() ? (double)location.getSpeed() : null, null, null, null));
   }
}
