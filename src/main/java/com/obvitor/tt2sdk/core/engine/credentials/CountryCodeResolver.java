/*
 * Resolves a country code for the device, first from the GSM network the SIM is registered on and,
 * when that gives nothing, by reverse-geocoding the last known GPS or network location.
 * getCountryCode drives the flow: getSimCountryIso, then findLastKnownLocation feeding
 * getCountryCodeFromLocation. Each call stores its answer in countryCode, and the geocoding path
 * also stores the location it used in lastLocation.
 */
package com.obvitor.tt2sdk.core.engine.credentials;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.List;
import java.util.Locale;

public class CountryCodeResolver implements CountryCodeProvider {
    static final String TAG = "com.obvitor.tt2sdk.core.engine.credentials.e";
    final float radius;
    /**
     * Set by getCountryCode on every fallback to location, even to null, and by
     * getCountryCodeFromLocation only after a successful lookup.
     */
    private Location lastLocation = null;
    /**
     * Holds the code last returned by getCountryCode; it stays empty until the first call.
     */
    private String countryCode = "";

    public CountryCodeResolver() {
        radius = 150;
    }

    /**
     * Returns the empty string unless the phone is GSM, the SIM is ready and the operator name is
     * not ANDROID; otherwise returns the network country ISO in whatever case it is reported.
     */
    private String getSimCountryIso(Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM)
            return "";
        if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY)
            return "";
        // Upper-casing makes the check case-insensitive, so an operator named Android is rejected
        // too.
        if (telephonyManager.getNetworkOperatorName().toUpperCase().equals("ANDROID"))
            return "";
        return telephonyManager.getNetworkCountryIso();
    }

    /**
     * Prefers the GPS fix and falls back to the network fix; returns null when there is no
     * LocationManager or neither provider has a fix.
     */
    private Location findLastKnownLocation(Context context) {
        final LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (null != lm) {
            Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            //If no GPS location use network location
            if (null == location)
                location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return location;
        }
        return null;
    }

    @Override
    public String getCountryCode(Context context) {
        String cc = getSimCountryIso(context);
        Log.d(TAG, "CC from network:" + cc);

        // An empty or null network code sends the lookup to the last known location instead.
        if (null == cc || cc.isEmpty()) {
            Location location = findLastKnownLocation(context);
            cc = getCountryCodeFromLocation(location, context);
            countryCode = cc;

            // Overwritten even when no location was found, so it can become null here.
            lastLocation = location;
        } else {
            // The network ISO is upper-cased here, e.g. de becomes DE.
            countryCode = cc.toUpperCase();
        }

        return countryCode;
    }

    @Override
    public String getCountryCodeFromLocation(Location location, Context context) {
        // Without a geocoder backend the answer is the fixed code NL, whatever the location, even
        // null.
        if (!Geocoder.isPresent()) {
            return "NL";
        }

        // Stays empty for a null location, an empty address list or any exception during lookup.
        String result = "";
        if (null != location) {
            final Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                // Asks for at most one address, and only the first is used.
                final List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    final Address address = list.get(0);
                    final String code = address.getCountryCode().toUpperCase();
                    result = code;

                    lastLocation = location;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }
}
