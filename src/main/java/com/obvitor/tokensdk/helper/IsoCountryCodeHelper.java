/*
 * Contract for finding an ISO country code, from device state or a given Location.
 */
package com.obvitor.tokensdk.helper;

import android.content.Context;
import android.location.Location;

public interface IsoCountryCodeHelper {
    public String getCountry(Context context);
    public String determineCCFromLocation(Location location, Context context);
}
