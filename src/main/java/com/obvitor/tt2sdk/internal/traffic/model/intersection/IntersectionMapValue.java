/*
 * Holds one intersection map as an immutable value behind the abstract IntersectionMap type, built
 * by its create factories, which wrap the speed-limit and lane lists as unmodifiable views before
 * passing them in. The constructor stores each field once and rejects null object fields, so the
 * getters, equals, hashCode and toString use them without further null checks. Equality and
 * hashing cover all eight fields, and equals accepts any IntersectionMap by reading the other side
 * through its getters.
 */
package com.obvitor.tt2sdk.internal.traffic.model.intersection;

import com.obvitor.tt2sdk.geo.Point;

import java.util.List;

final class IntersectionMapValue extends IntersectionMap {

    private final long id;
    private final long topicId;
    private final long region;
    private final Point referencePoint;
    private final List<SpeedLimit> speedLimits;
    private final List<Lane> lanes;
    private final float generalSpeedLimit;
    private final String streamName;

    IntersectionMapValue(
            long id,
            long topicId,
            long region,
            Point referencePoint,
            List<SpeedLimit> speedLimits,
            List<Lane> lanes,
            float generalSpeedLimit,
            String streamName) {
        this.id = id;
        this.topicId = topicId;
        this.region = region;
        // Checks run in field order, so the first null among referencePoint, speedLimits, lanes
        // and streamName decides the exception message; the primitive fields need no check.
        if (referencePoint == null) {
            throw new NullPointerException("Null referencePoint");
        }
        this.referencePoint = referencePoint;
        if (speedLimits == null) {
            throw new NullPointerException("Null speedLimits");
        }
        this.speedLimits = speedLimits;
        if (lanes == null) {
            throw new NullPointerException("Null lanes");
        }
        this.lanes = lanes;
        this.generalSpeedLimit = generalSpeedLimit;
        if (streamName == null) {
            throw new NullPointerException("Null streamName");
        }
        this.streamName = streamName;
    }

    public float getGeneralSpeedLimit() {
        return generalSpeedLimit;
    }

    public long getId() {
        return id;
    }

    public List<Lane> getLanes() {
        return lanes;
    }

    public Point getReferencePoint() {
        return referencePoint;
    }

    public long getRegion() {
        return region;
    }

    public List<SpeedLimit> getSpeedLimits() {
        return speedLimits;
    }

    public String getStreamName() {
        return streamName;
    }

    public long getTopicId() {
        return topicId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IntersectionMap) {
            IntersectionMap that = (IntersectionMap) o;
            // The other map's fields come from its getters, so another IntersectionMap subclass
            // can be equal to this one; the float is compared by bit pattern, which makes NaN
            // equal to NaN but 0.0f unequal to -0.0f.
            return (this.id == that.getId())
                    && (this.topicId == that.getTopicId())
                    && (this.region == that.getRegion())
                    && (this.referencePoint.equals(that.getReferencePoint()))
                    && (this.speedLimits.equals(that.getSpeedLimits()))
                    && (this.lanes.equals(that.getLanes()))
                    && (Float.floatToIntBits(this.generalSpeedLimit) == Float.floatToIntBits(that.getGeneralSpeedLimit()))
                    && (this.streamName.equals(that.getStreamName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying the running value by 1000003 and then XOR-ing the
        // field's hash, in the same field order as equals, so equal maps hash alike.
        int h = 1;
        h *= 1000003;
        // A long is folded by XOR-ing its high half into its low half, and the compound assignment
        // keeps only the low 32 bits; for id 0x100000002 this gives 1 ^ 0x100000002 = 0x100000003,
        // which contributes 3.
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= (topicId >>> 32) ^ topicId;
        h *= 1000003;
        h ^= (region >>> 32) ^ region;
        h *= 1000003;
        h ^= referencePoint.hashCode();
        h *= 1000003;
        h ^= speedLimits.hashCode();
        h *= 1000003;
        h ^= lanes.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(generalSpeedLimit);
        h *= 1000003;
        h ^= streamName.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Intersection{"
                + "id=" + id + ", "
                + "topicId=" + topicId + ", "
                + "region=" + region + ", "
                + "referencePoint=" + referencePoint + ", "
                + "speedLimits=" + speedLimits + ", "
                + "lanes=" + lanes + ", "
                + "generalSpeedLimit=" + generalSpeedLimit + ", "
                + "streamName=" + streamName
                + "}";
    }

}
