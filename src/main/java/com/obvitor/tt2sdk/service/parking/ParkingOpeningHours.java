/*
 * Parcelable opening and closing times of a parking facility, each split into hour, minute and
 * second ints. create forwards all six ints in parameter order, opening fields first and closing
 * fields after them.
 */
package com.obvitor.tt2sdk.service.parking;

import android.os.Parcelable;

public abstract class ParkingOpeningHours implements Parcelable {

    public static ParkingOpeningHours create(
            int openingHour, int openingMinute, int openingSecond,
            int closingHour, int closingMinute, int closingSecond) {
        return new AutoValue_ParkingOpeningHours(
                openingHour, openingMinute, openingSecond, closingHour, closingMinute, closingSecond
        );
    }

    public abstract int getOpeningHour();

    public abstract int getOpeningMinute();

    public abstract int getOpeningSecond();

    public abstract int getClosingHour();

    public abstract int getClosingMinute();

    public abstract int getClosingSecond();

}
