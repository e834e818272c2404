/*
 * Immutable alert value; of hands both fields to AutoValue_AlertMessage, which supplies equals,
 * hashCode and toString.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.google.auto.value.AutoValue;

/**
 * A priority alert: its text, and until when it holds (-1 when open-ended).
 */
@AutoValue
public abstract class AlertMessage implements DataClass {

    public static AlertMessage of(String message, long until) {
        return new AutoValue_AlertMessage(message, until);
    }

    public abstract String getMessage();

    public abstract long getUntil();
}
