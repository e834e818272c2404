/*
 * Immutable value grouping intersections under an id, a name and start and end values, with a
 * lookup of one intersection by id; AutoValue supplies equals, hashCode and toString.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.trafficlight.spat.Intersection;
import com.google.auto.value.AutoValue;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
@AutoValue
public abstract class ObjectCollection implements DataClass {

    public static ObjectCollection of(long id, String name, long start, long end, List<Intersection> items) {
        return new AutoValue_ObjectCollection(id, name, start, end, items);
    }

    public abstract long getId();

    public abstract String getName();

    public abstract long getStart();

    public abstract long getEnd();

    public abstract List<Intersection> getItems();

    // Scans items in order and returns the first intersection with a matching id, so a later
    // duplicate id is never returned; no match or an empty list gives null.
    public Intersection getIntersectionById(long id) {
        for(Intersection intersection : this.getItems()) {
            if(intersection.getId() == id) {
                return intersection;
            }
        }
        return null;
    }

}
