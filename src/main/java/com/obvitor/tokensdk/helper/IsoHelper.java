package com.obvitor.tokensdk.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.List;
import java.util.Locale;

public class IsoHelper implements IsoCountryCodeHelper
{
    static final String TAG = IsoHelper.class.getName ();
    private Location lastUsedLocation = null;
    private String country = "";
    final float MINIMAL_DISTANCE = 150;

    /**
     * Get the ISO Country Code. If network is available then use the network country.
     * Otherwise use the last known location.
     *
     * @return uppercase 2 character country code.
     */
    @Override
    public String getCountry(Context context)
    {
        // determineCCFromNetwork returns "" when the network is not usable. Both null and "" fall
        // back to the location path.
        String result = determineCCFromNetwork(context);
        Log.d(TAG, "CC from network:" + result);
        if (result == null || result.isEmpty())
        {
            Location location = getLocation(context);
            // This can be "" when there is no location or the geocoder finds no address, so
            // getCountry may return "".
            this.country = determineCCFromLocation(location, context);
            lastUsedLocation = location;
        } else
        {
            // Uppercased so that the network result matches the uppercase codes from the location
            // path.
            this.country = result.toUpperCase();
        }
        return this.country;
    }

    /**
     * Get a location from a location provider.
     *
     * @param context Application context
     * @return android.location.Location or null if no location is available
     */
    private Location getLocation(Context context) {
        Location result = null;
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Either fine or coarse permission is enough. With neither, this returns null, and
            // determineCCFromLocation then yields "".
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "No location permissions.");
                return result;
            }
            // Only cached last-known fixes are read, with GPS preferred over network. No new fix
            // is requested, so both can be null.
            Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gpsLocation == null) {
                Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                result = networkLocation;

            } else {

                result = gpsLocation;
            }
        }

        return result;
    }

    /**
     * Determine the country from the network information.
     *
     * @param context Application context.
     * @return ISO Country Code
     */
    private String determineCCFromNetwork(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The network country is used only on a GSM phone with a ready SIM. An operator named
        // "Android" is rejected too.
        if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM) {
            return "";
        } else if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return "";
        } else if (tm.getNetworkOperatorName().toUpperCase().equals("ANDROID")) {
            return "";
        } else {
            return tm.getNetworkCountryIso();
        }
    }

    /**
     * Use Geocoder to determine the country code and return it.
     *
     * @param location
     * @return uppercase ISO country code like "NL", "BE", "GB", "DE", etc.
     */
    @Override
    public String determineCCFromLocation(Location location, Context context) {
        String result = "";
        // Without a Geocoder backend, this always returns "NL" whatever the location. With one, a
        // null location, no address or a lookup failure gives "".
        if (Geocoder.isPresent() == true) {
            if (location != null) {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                try {
                    // getFromLocation does a blocking lookup, so this method should not run on the
                    // main thread.
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),
                            location.getLongitude(), 1);

                    if (addresses == null || addresses.isEmpty()) {
                    } else {
                        Address address = addresses.get(0);
                        result = address.getCountryCode().toUpperCase();
                        lastUsedLocation = location;
                    }
                } catch (Exception xc) {
                    xc.printStackTrace();
                }
            }
        } else
            result = "NL";
        return result;
    }

}
