/*
 * Pairs a zone id with its road polyline, so that a zone's segment can be handled wherever a
 * SegmentWrapper<Polyline> is expected. Instances come only from create, and both fields are fixed
 * after construction.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.controller.SegmentWrapper;
import com.obvitor.tt2sdk.geo.Polyline;

import java.util.Objects;

/**
 * The road segment of one relevance or detection zone of a sign.
 */
public final class ZonedSegment implements SegmentWrapper<Polyline> {
    private final long zoneId;
    private final Polyline segment;

    private ZonedSegment(long zoneId, Polyline segment) {
        // zoneId is a primitive and cannot be null; only the segment needs this check, which
        // equals and hashCode rely on.
        if (segment == null) {
            throw new NullPointerException("Null segment");
        }
        this.zoneId = zoneId;
        this.segment = segment;
    }

    public static ZonedSegment create(long zoneId, Polyline segment) {
        return new ZonedSegment(zoneId, segment);
    }

    public long getZoneId() {
        return zoneId;
    }

    @Override
    public Polyline getSegment() {
        return segment;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ZonedSegment)) return false;
        ZonedSegment that = (ZonedSegment) o;
        return zoneId == that.zoneId && segment.equals(that.segment);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal segments give equal hashes; zoneId is boxed
        // to a Long for Objects.hash.
        return Objects.hash(zoneId, segment);
    }

    @Override
    public String toString() {
        return "ZonedSegment{zoneId=" + zoneId + ", segment=" + segment + "}";
    }
}
