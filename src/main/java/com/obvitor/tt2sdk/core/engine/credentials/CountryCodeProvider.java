package com.obvitor.tt2sdk.core.engine.credentials;

import android.content.Context;
import android.location.Location;

public interface CountryCodeProvider {

  String getDeviceKey(Context context);

  String getLocationDeviceKey(Location location, Context context);
}
