/*
 * Immutable value holding an id, revision, size, restrictions, location, time, lanes and name,
 * with two filters that pick restrictions by detection-zone or relevance-zone id. The factories
 * wrap both lists in unmodifiable views before AutoValue stores them, and the filters read the
 * restrictions through that view.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.restriction.Restriction;
import com.obvitor.tt2sdk.restriction.ZonedSegment;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("WeakerAccess")
@AutoValue
public abstract class SignalGroup implements DataClass {

    /**
     * Arguments are reordered to the getter order that the AutoValue constructor follows; a null
     * list fails inside Collections.unmodifiableList with NullPointerException.
     */
    public static SignalGroup of(long id, long revision, List<ZonedSegment> lanes, List<Restriction> groups, Point location, int size, long time, String name) {
        return new AutoValue_SignalGroup(id, revision, size, Collections.unmodifiableList(groups), location, time, Collections.unmodifiableList(lanes), name);
    }

    /**
     * Same as the other factory, with size fixed at 1.
     */
    public static SignalGroup of(long id, long revision, List<ZonedSegment> lanes, List<Restriction> groups, Point location, long time, String name) {
        return new AutoValue_SignalGroup(id, revision, 1, Collections.unmodifiableList(groups), location, time, Collections.unmodifiableList(lanes), name);
    }

    public abstract long getId();

    public abstract long getRevision();

    public abstract int getSize();

    public abstract List<Restriction> getGroups();

    public abstract Point getLocation();

    public abstract long getTime();

    public abstract List<ZonedSegment> getLanes();

    public abstract String getName();

    /**
     * Returns a new mutable list of the restrictions whose detection-zone ids contain the given
     * id, in group order; it is empty when none match.
     */
    public List<Restriction> getRestrictionsByDetectionZone(long detectionZoneId) {
        List<Restriction> restrictions = new ArrayList<>();
        for(Restriction restriction : getGroups()) {
            if(restriction.getDetectionZoneIds().contains(detectionZoneId)) {
                restrictions.add(restriction);
            }
        }
        return restrictions;
    }

    /**
     * Same filter as above, over relevance-zone ids instead.
     */
    public List<Restriction> getRestrictionsByRelevanceZone(long relevanceZoneId) {
        List<Restriction> restrictions = new ArrayList<>();
        for(Restriction restriction : getGroups()) {
            if(restriction.getRelevanceZoneIds().contains(relevanceZoneId)) {
                restrictions.add(restriction);
            }
        }
        return restrictions;
    }

}
