/*
 * Immutable value wrapping a list of intersection maps, with a lookup by map id; AutoValue
 * supplies equals, hashCode and toString.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.internal.traffic.model.intersection.IntersectionMap;
import com.google.auto.value.AutoValue;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
@AutoValue
public abstract class DetectorList implements DataClass {

    public static DetectorList of(List<IntersectionMap> intersectionMaps) {
        return new AutoValue_DetectorList(intersectionMaps);
    }

    public abstract List<IntersectionMap> getIntersectionMaps();

    // Linear scan in list order: the first map with a matching id wins when ids repeat, and null
    // comes back when none match or the list is empty.
    public final IntersectionMap getIntersectionMapById(long id) {
        for (IntersectionMap intersectionMap : this.getIntersectionMaps()) {
            if (intersectionMap.getId() == id) {
                return intersectionMap;
            }
        }
        return null;
    }

}
