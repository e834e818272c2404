/*
 * Makes a BasePoint an Android Parcelable by writing the latitude and then the longitude as two
 * doubles, and reading them back in the same order through CREATOR. Point.of returns instances of
 * this class.
 */
package com.obvitor.tt2sdk.geo;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelablePoint extends BasePoint {
    public static final Parcelable.Creator<ParcelablePoint> CREATOR =
            new Parcelable.Creator<ParcelablePoint>() {
                @Override
                public ParcelablePoint createFromParcel(final Parcel in) {
                    // Java evaluates arguments left to right, so the first double read becomes the
                    // latitude, matching the order writeToParcel uses.
                    return new ParcelablePoint(in.readDouble(), in.readDouble());
                }

                @Override
                public ParcelablePoint[] newArray(final int size) {
                    return new ParcelablePoint[size];
                }
            };

    ParcelablePoint(double latitude, double longitude) {
        super(latitude, longitude);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeDouble(getLatitude());
        dest.writeDouble(getLongitude());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
