/*
 * A latitude and longitude pair that can be passed through an Android Parcel.
 */
package com.obvitor.tt2sdk.visualisation;

import android.os.Parcelable;

public interface GeoPoint extends Parcelable {

    double getLatitude();

    double getLongitude();

}
