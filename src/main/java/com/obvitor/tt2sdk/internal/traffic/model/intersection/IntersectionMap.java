package com.obvitor.tt2sdk.internal.traffic.model.intersection;

import com.obvitor.tt2sdk.geo.Point;

import java.util.Collections;
import java.util.List;

public abstract class IntersectionMap {

    public abstract long getTopicId();

    public abstract long getId();

    public abstract long getRegion();

    /**
     * Returns a key that combines region and id.
     */
    public long getKey() {
        // Example: region 3 and id 5 give 3 * 65536 + 5 = 196613. Ids from 0 to 65535 keep
        // different regions apart.
        return buildId(this.getId(), this.getRegion());
    }


    public static long buildId(long id, long region) {
        return (region << 16) + id;
    }

    /**
     * Gets the reference point of this intersection.
     *
     * @return Point representing the reference point.
     */
    public abstract Point getReferencePoint();

    /**
     * Returns speed limits that are active for whole intersection.
     *
     * @return speed limits that are active for whole intersection
     */
    public abstract List<SpeedLimit> getSpeedLimits();

    /**
     * Returns the list of Lane belonging to this intersection.
     */
    public abstract List<Lane> getLanes();

    /**
     * Returns the lanes read as approaches ({@link ApproachInfo}); the ingress lanes are the
     * active ones.
     */
    public List<Lane> getApproaches() {
        return getLanes();
    }

    /**
     * general speed limit to the intersection.
     */
    public abstract float getGeneralSpeedLimit();

    /**
     * @return stream name this intersection belongs to.
     */
    public abstract String getStreamName();

    /**
     * Creates a new {@link IntersectionMap} for the given data.
     *
     * @return new {@link IntersectionMap}.
     */
    public static IntersectionMap create(long id, long topicId, long region, Point referencePoint, List<SpeedLimit> speedLimits, List<Lane> lanes) {
        // Defaults are a general speed limit of 14.0 and the stream name "map". A null list fails
        // in Collections.unmodifiableList, before the constructor's own check.
        return new IntersectionMapValue(id, topicId, region,
                referencePoint,
                Collections.unmodifiableList(speedLimits),
                Collections.unmodifiableList(lanes),
                14.f,
                "map");
    }

    /**
     * Creates a new {@link IntersectionMap} for the given data.
     *
     * @return new {@link IntersectionMap}.
     */
    public static IntersectionMap create(long id,
                                         long topicId,
                                         long region,
                                         Point referencePoint,
                                         List<SpeedLimit> speedLimits,
                                         List<Lane> lanes,
                                         float generalSpeedLimit,
                                         String streamName) {
        return new IntersectionMapValue(id, topicId, region,
                referencePoint,
                Collections.unmodifiableList(speedLimits),
                Collections.unmodifiableList(lanes),
                generalSpeedLimit,
                streamName);
    }

    /**
     * Returns the first VEHICLE_MAX_SPEED entry in list order, in m/s. Returns null when there is
     * none, so callers must not unbox without checking.
     */
    public Float getVehicleMaxSpeed() {
        List<SpeedLimit> speedLimits = this.getSpeedLimits();
        for (SpeedLimit speedLimit : speedLimits) {
            if (speedLimit.getType() == SpeedLimitType.VEHICLE_MAX_SPEED) {
                return speedLimit.getSpeedInMps();
            }
        }
        return null;
    }


}
