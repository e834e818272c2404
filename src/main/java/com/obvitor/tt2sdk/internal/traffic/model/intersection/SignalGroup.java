/*
 * Abstract signal group exposing an id and its allowed maneuver types; create builds a
 * SignalGroupValue.
 */
package com.obvitor.tt2sdk.internal.traffic.model.intersection;

import java.util.Set;

public abstract class SignalGroup {
    public abstract long getId();

    public abstract Set<ManeuverType> getAllowedManeuverTypes();

    public static SignalGroup create(long id, Set<ManeuverType> allowedManeuverTypes) {
        return new SignalGroupValue(id, allowedManeuverTypes);
    }

}
