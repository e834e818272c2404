/*
 * Supplies a country code, worked out either from the device context or from a given location.
 */
package com.obvitor.tt2sdk.core.engine.credentials;

import android.content.Context;
import android.location.Location;

public interface CountryCodeProvider {

  String getCountryCode(Context context);

  String getCountryCodeFromLocation(Location location, Context context);
}
