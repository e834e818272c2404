/*
 * Value behind SignalGroup, made by SignalGroup.create, pairing a signal group id with the set of
 * maneuver types it allows; the set must not be null and is stored as passed.
 */
package com.obvitor.tt2sdk.internal.traffic.model.intersection;

import java.util.Set;

final class SignalGroupValue extends SignalGroup {

    private final long id;
    private final Set<ManeuverType> allowedManeuverTypes;

    SignalGroupValue(long id,
                     Set<ManeuverType> allowedManeuverTypes) {
        this.id = id;
        if (allowedManeuverTypes == null) {
            throw new NullPointerException("Null allowedManeuverTypes");
        }
        this.allowedManeuverTypes = allowedManeuverTypes;
    }

    public Set<ManeuverType> getAllowedManeuverTypes() {
        return allowedManeuverTypes;
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SignalGroup) {
            SignalGroup that = (SignalGroup) o;
            // Set equality matches on elements only, so two groups with the same id and maneuvers
            // are equal whatever Set implementations they hold, and any SignalGroup subclass can
            // match through its getters.
            return (this.id == that.getId())
                    && (this.allowedManeuverTypes.equals(that.getAllowedManeuverTypes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= allowedManeuverTypes.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SignalGroup{"
                + "id=" + id + ", "
                + "allowedManeuverTypes=" + allowedManeuverTypes
                + "}";
    }

}
