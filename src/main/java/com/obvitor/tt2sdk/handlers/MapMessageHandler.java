package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.IntersectionMap;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.LaneInfo;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.LaneInfo2;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.ManeuverType;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.SignalGroup;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.SpeedLimit2;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.SpeedLimitType;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.error.MessageParsingException;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.geo.Polyline;
import com.obvitor.tt2sdk.spdp.data.DetectorList;
import com.obvitor.tt2sdk.support.BearingCalculator;
import com.obvitor.tt2sdk.visualisation.GeoPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.solsavan.generated.dsrc.Connection;
import org.solsavan.generated.dsrc.GenericLane;
import org.solsavan.generated.dsrc.IntersectionGeometry;
import org.solsavan.generated.dsrc.LaneSharing;
import org.solsavan.generated.dsrc.NodeOffsetPointXY;
import org.solsavan.generated.dsrc.NodeXY;
import org.solsavan.generated.dsrc.RegulatorySpeedLimit;
import org.solsavan.generated.mapem_pdu_descriptions.MAPEM;

/**
 * Turns each MAPEM into one DetectorList of intersection maps, keeping only lanes open to the
 * configured vehicle type. Once past the null check, any failure is logged and reported, not
 * thrown.
 */
public class MapMessageHandler extends MessageHandler<DetectorList,MAPEM> {
    /**
     * Raw node offsets are multiplied by this before being applied to the previous point. For
     * example, an x offset of 250 is passed on as 2.5.
     */
    private static final double OFFSET_SCALE = 0.01;
    /**
     * Raw speed values are multiplied by this. For example, 700 becomes 14.0.
     */
    private static final float SPEED_SCALE = 0.02f;
    protected final VehicleType vehicleType;

    public MapMessageHandler(AppLogger logger, ErrorHandler sink, VehicleType vehicleType) {
        super(logger, sink);
        this.vehicleType = vehicleType;
    }

    /**
     * Groups connections by connection.h(), so each key appears once with the union of the
     * maneuvers of all its connections. The list is empty when lane.h() is false, and its order
     * follows the HashMap, not the message.
     */
    private static List<SignalGroup> connectionGroups(GenericLane lane) {
        Map<Long, SignalGroup> result = new HashMap<>();
        if (lane.h()) {
            var signals = lane.e();
            for (int i = 0; i < signals.size(); i++) {
                Connection connection = signals.d(i);
                connection.e().e();
                var moves = new HashSet<ManeuverType>();
                // A maneuver is included only when its bit is set in connection.e().
                for (var op : ManeuverType.values()) {
                    if (connection.e().c(op.getBit())) {
                        moves.add(op);
                    }
                }
                var existing = result.get(connection.h());
                if (existing != null) {
                    moves.addAll(existing.getManeuvers());
                }
                // The new group replaces the stored one and carries the merged set, so repeated
                // keys only ever add maneuvers.
                result.put(
                        connection.h(),
                        SignalGroup.create(
                                connection.h(),
                                new HashSet<>(moves)));
            }
        }
        return new ArrayList<>(result.values());
    }

    /**
     * Behaves the same as connectionGroups: one group per connection.h() key, with merged
     * maneuvers, and an empty list when lane.h() is false.
     */
    private static List<SignalGroup> connectionGroupList(GenericLane lane) {
        Map<Long, SignalGroup> result = new HashMap<>();
        if (lane.h()) {
            var signals = lane.e();
            for (int i = 0; i < signals.size(); i++) {
                var connection = signals.d(i);
                connection.e().e();
                var moves = new HashSet<ManeuverType>();
                for (var op : ManeuverType.values()) {
                    if (connection.e().c(op.getBit())) {
                        moves.add(op);
                    }
                }
                var existing = result.get(connection.h());
                if (existing != null) {
                    moves.addAll(existing.getManeuvers());
                }
                result.put(
                        connection.h(),
                        SignalGroup.create(
                                connection.h(),
                                new HashSet<>(moves)));
            }
        }
        return new ArrayList<>(result.values());
    }

    /**
     * Builds the lane polyline. When lane.i() holds, it also records a limit entry at every node
     * whose limit differs from the current one, placed by distance along the path.
     */
    private static LaneShape buildLaneShape(GenericLane lane, Point regional, float initialSpeed) {
        List<GeoPoint> points = new ArrayList<>();
        LaneShape shape = new LaneShape();
        shape.speedLimits = new ArrayList<>();
        var nodes = lane.m().e();
        float speed = initialSpeed;
        double dist = 0;
        // The first relative offset is measured from the reference point, and each later one from
        // the last accepted node.
        GeoPoint last = regional;
        for (int i = 0; i < nodes.size(); i++) {
            NodeXY node = nodes.d(i);
            NodeOffsetPointXY offset = node.f();
            Point lla;
            // An absolute node is used as is and becomes the base for the next relative offset.
            if (offset.e()) {
                lla = Point.of(
                        offset.l().e(),
                        offset.l().f());
            } else {
                var xy = toOffset(offset);
                // A node with no recognised offset variant is dropped, and the next offset is
                // still applied from the last accepted point.
                if (xy == null) {
                    continue;
                }
                lla = Point.of(
                        BearingCalculator.offsetLatitude(last.getLatitude(), xy.getY() * OFFSET_SCALE),
                        BearingCalculator.offsetLongitude(last.getLatitude(), last.getLongitude(), xy.getX() * OFFSET_SCALE));
            }
            if (lane.i()) {
                var nSpeed = findSpeedLimit(node, speed);
                // The 0.001 tolerance stops float noise from adding entries. For example, 13.9995
                // against 14 records nothing.
                if (!(Math.abs(nSpeed - speed) < 0.001)) {
                    // This runs before the current segment is added, so the entry's distance is
                    // that of the preceding node.
                    shape.speedLimits.add(SpeedLimit2.create(
                            SpeedLimitType.VEHICLE_MAX_SPEED,
                            nSpeed,
                            dist));
                    speed = nSpeed;
                }
                // Skips the leg from the reference point at index 0. If node 0 was dropped, the
                // first accepted node still adds its distance from the reference point.
                if (i > 0) {
                    dist += BearingCalculator
                            .distance(last.getLatitude(),
                                    last.getLongitude(),
                                    lla.getLatitude(),
                                    lla.getLongitude());
                }
            }
            points.add(lla);
            last = lla;
        }
        shape.path = Polyline.create(
                points,
                lane.i() ? Polyline.Direction.DESCENDING : Polyline.Direction.ASCENDING,
                3);
        return shape;
    }

    /**
     * Walks the nodes the same way as buildLaneShape, but returns only the polyline.
     */
    private static Polyline buildLanePath(GenericLane lane, Point regional) {
        List<GeoPoint> points = new ArrayList<>();
        var nodes = lane.m().e();
        GeoPoint last = regional;
        for (int i = 0; i < nodes.size(); i++) {
            var node = nodes.d(i);
            var offset = node.f();
            Point lla;
            if (offset.e()) {
                lla = Point.of(
                        offset.l().e(),
                        offset.l().f());
            } else {
                var xy = toOffset(offset);
                if (xy == null) {
                    continue;
                }
                lla = Point.of(
                        BearingCalculator.offsetLatitude(last.getLatitude(), xy.getY() * OFFSET_SCALE),
                        BearingCalculator.offsetLongitude(last.getLatitude(), last.getLongitude(), xy.getX() * OFFSET_SCALE));
            }
            if (i > 0) {
                BearingCalculator
                        .distance(last.getLatitude(),
                                last.getLongitude(),
                                lla.getLatitude(),
                                lla.getLongitude());
            }
            points.add(lla);
            last = lla;
        }
        return Polyline.create(
                points,
                lane.i() ? Polyline.Direction.DESCENDING : Polyline.Direction.ASCENDING,
                3);
    }

    /**
     * Keeps only the entries whose f() is 5, each placed at distance 0. The list is empty when
     * geom.e() is false.
     */
    private static List<SpeedLimit2> extractSpeedLimits(IntersectionGeometry geom) {
        var limits = new ArrayList<SpeedLimit2>();
        if (geom.e()) {
            for (int i = 0; i < geom.i().size(); i++) {
                RegulatorySpeedLimit item = geom.i().d(i);
                if (item.f() == 5) {
                    float speed = item.e() * SPEED_SCALE;
                    limits.add(SpeedLimit2.create(SpeedLimitType.VEHICLE_MAX_SPEED, speed, 0));
                }
            }
        }
        return limits;
    }

    /**
     * Takes x and y from the first variant that is set, checking f() through k() in order. Returns
     * null when none is set, and callers then skip the node.
     */
    private static Offset toOffset(NodeOffsetPointXY node) {
        long x;
        long y;
        if (node.f()) {
            x = node.m().e();
            y = node.m().f();
        } else if (node.g()) {
            x = node.n().e();
            y = node.n().f();
        } else if (node.h()) {
            x = node.o().e();
            y = node.o().f();
        } else if (node.i()) {
            x = node.p().e();
            y = node.p().f();
        } else if (node.j()) {
            x = node.q().e();
            y = node.q().f();
        } else if (node.k()) {
            x = node.r().e();
            y = node.r().f();
        } else {
            return null;
        }
        return Offset.of(x, y);
    }

    // Checks the lane's sharing bits against the configured vehicle type
    boolean allowsVehicleType(LaneSharing sharing) {
        // Types with no case fall to default and accept every lane. Each listed type accepts a
        // lane only if one of its bits is set; for example, BUS accepts bit 3 or bit 4.
        switch(vehicleType) {
            case PASSENGER_CAR:
            case LIGHT_TRUCK:
            case HEAVY_TRUCK:
            case MOPED:
            case MOTORCYCLE:
            case SPECIAL_VEHICLES:
                if (sharing.get(3)) {
                    return true;
                }
                break;
            case BUS:
                if (sharing.get(4) || sharing.get(3))
                    return true;
                break;
            case PEDESTRIAN:
                if (sharing.get(6)) {
                    return true;
                }
                break;
            case CYCLIST:
                if (sharing.get(7) || sharing.get(2)) {
                    return true;

                }
                break;
            case TRAM:
                if (sharing.get(8)) {

                    return true;
                }
                break;
            default:
                return true;
        }
        return false;
    }

    /**
     * Two passes. The first merges the signal groups of every allowed lane where lane.i() holds,
     * keyed by lane.f(). Because both passes use the same filter, the lookup for such a lane in
     * the second pass always finds an entry.
     */
    private List<LaneInfo2> buildLanes(IntersectionGeometry geom, Point regional, float initial) {
        List<LaneInfo2> lanes = new ArrayList<>();

        var signalInter = new HashMap<Long, HashMap<Long, SignalGroup>>();
        var laneSet = geom.g();
        for (int j = 0; j < laneSet.size(); j++) {
            GenericLane lane = laneSet.d(j);
            if (allowsVehicleType(lane.k().e())) {
                if (lane.i()) {
                    var sigs = signalInter.get(lane.f());
                    if (sigs == null) {
                        sigs = new HashMap<>();
                    }
                    var data = connectionGroupList(lane);
                    for (var sig : data) {
                        if (sigs.containsKey(sig.getId())) {
                            for (var op : sig.getManeuvers()) {
                                // Adds into the set of the group already stored, so the first
                                // group seen for an id ends up holding every maneuver for that
                                // key.
                                sigs.get(sig.getId()).getManeuvers().add(op);
                            }
                        } else {
                            sigs.put(sig.getId(), sig);
                        }
                    }
                    signalInter.put(lane.f(), sigs);
                }
            }
        }

        for (int i = 0; i < laneSet.size(); i++) {
            GenericLane lane = laneSet.d(i);
            if (allowsVehicleType(lane.k().e())) {
                List<LaneInfo> paths = new ArrayList<>();
                for (int j = 0; j < lane.e().size(); j++) {
                    Connection conn = lane.e().d(j);
                    conn.e().f();
                    var moves = conn.e().f();
                    LaneInfo path = LaneInfo.create(
                            conn.g(),
                            conn.e().e(),
                            moves);
                    paths.add(path);
                }

                // lane.g() becomes the id of the created lane.
                long j = lane.g();
                var shape = buildLaneShape(lane, regional, initial);
                var spath = shape.path;
                boolean ingress = lane.i();
                var info = LaneInfo2.create(
                        j,
                        spath,
                        ingress ? new ArrayList<>(signalInter.get(lane.f()).values()) : connectionGroupList(lane),
                        paths,
                        ingress,
                        lane.f(),
                        shape.speedLimits);
                lanes.add(info);
            }
        }
        return lanes;
    }

    /**
     * Uses the first limit with f() equal to 5 from the first attribute entry where e() holds.
     * Later entries are never read, even when that entry has no match; otherwise the initial value
     * is returned unchanged.
     */
    private static float findSpeedLimit(NodeXY node, float initial) {
        float nSpeed = initial;
        if (node.g()) {
            var attrs = node.e();
            var spat = (attrs.f())
                    ? attrs.e()
                    : null;
            if (spat != null) {
                for(int i = 0; i < spat.size(); i++) {
                    var sett = spat
                            .d(i);
                    if (sett.e()) {
                        for(int j = 0; j < sett.f().size(); j++) {
                            var limit = sett
                                    .f()
                                    .d(j);
                            if (limit.f() == 5) {
                                nSpeed = limit.e() * SPEED_SCALE;
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        return nSpeed;
    }

    @Override
    public void onMessage(MAPEM message, String name) {
        // Null is rejected before the try block, so it reaches the caller instead of being
        // reported as a parsing error.
        if (message == null) {
            throw new NullPointerException("MAP message must not be null");
        }
        try {
            var data = message.e();
            List<IntersectionMap> intersections = new ArrayList<>();
            if (data.e()) {
                var list = data.f();
                for (int i = 0; i < list.size(); i++) {
                    var item = list.d(i);
                    long oid = item.f().e();
                    long region = item.f().f();
                    // Without the region flag, gid equals oid.
                    long gid = oid;
                    // The region is shifted into the upper bits of the id
                    if (item.f().g()) {
                        // For example, region 3 and id 12 give 3 × 65536 + 12 = 196620.
                        gid = (item.f().f() << 16) + oid;
                    }
                    Point point = Point.of(
                            item.h().e(),
                            item.h().f());
                    var lims = extractSpeedLimits(item);
                    // Fallback speed when the intersection declares no limit
                    float initial = 14;
                    if (lims.size() > 0) {
                        initial = lims.get(0).getSpeed();
                    }
                    var lanes = buildLanes(item, point, initial);
                    intersections.add(IntersectionMap.create(
                            oid,
                            gid,
                            region,
                            point,
                            lims,
                            lanes,
                            initial,
                            name));
                }
            }
            // A message with no intersection list still enqueues an empty DetectorList.
            var result = DetectorList.create(intersections);
            enqueue(result);
        } catch (Exception e) {
            logger.error(e, "Unable to parse MAP message");
            sink.report(new MessageParsingException( "Unable to parse MAP message", e));
        }
    }

    /**
     * Holds x and y in raw message units; OFFSET_SCALE is applied where they are used.
     */
    abstract static class Offset {
        public static Offset of(long x, long y) {
            return new PointOffset(x, y);
        }

        public abstract long getX();
        public abstract long getY();
    }

    /**
     * Mutable holder. speedLimits stays empty when lane.i() is false.
     */
    static class LaneShape {
        public List<SpeedLimit2> speedLimits;
        public Polyline path;
    }
}
