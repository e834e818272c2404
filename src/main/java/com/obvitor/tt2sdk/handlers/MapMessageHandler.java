/*
 * Converts a decoded MAPEM message into intersection maps and enqueues them as a single
 * DetectorList. onMessage goes through each intersection and derives a global id, a reference
 * point and an initial speed, then passes these to buildLanes. buildLanes keeps only the lanes
 * that allowsVehicleType accepts. It merges signal groups per ingress approach and builds each
 * lane through buildLaneShape, which places every node relative to the one before it using
 * toOffset and tracks limit changes with findSpeedLimit. If anything fails inside the parse,
 * onMessage logs it and reports it to the error sink, and nothing is enqueued for that message.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.IntersectionMap;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.LaneInfo;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.Lane;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.ManeuverType;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.SignalGroup;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.SpeedLimit;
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
 * Every lane filter in buildLanes reads the vehicle type fixed at construction, so a handler
 * instance always produces lanes for one vehicle type.
 */
public class MapMessageHandler extends MessageHandler<DetectorList,MAPEM> {
    /**
     * Multiplies the raw x and y node offsets before they go to BearingCalculator, so a raw 250
     * becomes 2.5.
     */
    private static final double OFFSET_SCALE = 0.01;
    /**
     * Multiplies raw speed values, so a raw 700 becomes 14.0, which equals the fallback initial
     * speed used in onMessage.
     */
    private static final float SPEED_SCALE = 0.02f;
    protected final VehicleType vehicleType;

    public MapMessageHandler(AppLogger logger, ErrorHandler sink, VehicleType vehicleType) {
        super(logger, sink);
        this.vehicleType = vehicleType;
    }

    /**
     * Groups connections by connection.getSignalGroupValue(), so each key appears once with the union of the
     * maneuvers of all its connections. The list is empty when lane.hasConnectsTo() is false, and its order
     * follows the HashMap, not the message.
     */
    private static List<SignalGroup> connectionGroups(GenericLane lane) {
        Map<Long, SignalGroup> result = new HashMap<>();
        if (lane.hasConnectsTo()) {
            var signals = lane.getConnectsTo();
            for (int i = 0; i < signals.size(); i++) {
                Connection connection = signals.getElementOrNull(i);
                connection.getConnectingLane().getLaneId();
                var moves = new HashSet<ManeuverType>();
                // A maneuver is included only when its bit is set in the connecting lane.
                for (var op : ManeuverType.values()) {
                    if (connection.getConnectingLane().isManeuverBitSet(op.getValue())) {
                        moves.add(op);
                    }
                }
                // If an earlier connection already used this signal group id, its maneuvers are
                // added before the entry is replaced. For example, group 2 seen first with
                // maneuver A and then with B ends up holding both.
                var existing = result.get(connection.getSignalGroupValue());
                if (existing != null) {
                    moves.addAll(existing.getAllowedManeuverTypes());
                }
                result.put(
                        connection.getSignalGroupValue(),
                        SignalGroup.create(
                                connection.getSignalGroupValue(),
                                new HashSet<>(moves)));
            }
        }
        return new ArrayList<>(result.values());
    }

    /**
     * Behaves the same as connectionGroups: one group per connection.getSignalGroupValue() key, with merged
     * maneuvers, and an empty list when lane.hasConnectsTo() is false.
     */
    private static List<SignalGroup> connectionGroupList(GenericLane lane) {
        Map<Long, SignalGroup> result = new HashMap<>();
        if (lane.hasConnectsTo()) {
            var signals = lane.getConnectsTo();
            for (int i = 0; i < signals.size(); i++) {
                var connection = signals.getElementOrNull(i);
                connection.getConnectingLane().getLaneId();
                var moves = new HashSet<ManeuverType>();
                for (var op : ManeuverType.values()) {
                    if (connection.getConnectingLane().isManeuverBitSet(op.getValue())) {
                        moves.add(op);
                    }
                }
                // Replacing the entry would otherwise lose the maneuvers of earlier connections
                // with the same signal group id, so they are merged first.
                var existing = result.get(connection.getSignalGroupValue());
                if (existing != null) {
                    moves.addAll(existing.getAllowedManeuverTypes());
                }
                result.put(
                        connection.getSignalGroupValue(),
                        SignalGroup.create(
                                connection.getSignalGroupValue(),
                                new HashSet<>(moves)));
            }
        }
        return new ArrayList<>(result.values());
    }

    /**
     * Builds the lane polyline. When lane.hasIngressApproach() holds, it also records a limit entry at every node
     * whose limit differs from the current one, placed by distance along the path.
     */
    private static LaneShape buildLaneShape(GenericLane lane, Point regional, float initialSpeed) {
        List<Point> points = new ArrayList<>();
        LaneShape shape = new LaneShape();
        shape.speedLimits = new ArrayList<>();
        var nodes = lane.getNodeList().getNodes();
        // speed holds the limit currently in force and starts from the intersection value, so the
        // first node only records an entry if it differs from that value.
        float speed = initialSpeed;
        // dist is the running path length from the first node, and it only grows for ingress
        // lanes.
        double dist = 0;
        // Each offset node is placed relative to the previous placed point, starting from the
        // intersection reference point, so an error in one node shifts every later node.
        GeoPoint last = regional;
        for (int i = 0; i < nodes.size(); i++) {
            NodeXY node = nodes.getElementOrNull(i);
            NodeOffsetPointXY offset = node.getDelta();
            Point lla;
            // A node with an absolute latitude and longitude in 1e-7 degree units is placed
            // directly, and later offset nodes continue from it.
            if (offset.hasLatLon()) {
                lla = Point.ofE7(
                        offset.getLatLon().getLatitudeValue(),
                        offset.getLatLon().getLongitudeValue());
            } else {
                var xy = toOffset(offset);
                if (xy == null) {
                    // The skipped node never becomes last, so the next node is offset from the
                    // node before the skipped one.
                    continue;
                }
                lla = Point.of(
                        BearingCalculator.offsetLatitude(last.getLatitude(), xy.getY() * OFFSET_SCALE),
                        BearingCalculator.offsetLongitude(last.getLatitude(), last.getLongitude(), xy.getX() * OFFSET_SCALE));
            }
            if (lane.hasIngressApproach()) {
                var nSpeed = findSpeedLimit(node, speed);
                // The 0.001 tolerance stops float rounding of the same limit, such as 13.9999
                // against 14.0, from producing a new entry.
                if (!(Math.abs(nSpeed - speed) < 0.001)) {
                    // The limit is recorded before this node's segment is added to dist, so it
                    // sits at the distance of the previous node. For example, with segments of 10
                    // and 20 between nodes 0, 1 and 2, a change found at node 2 is placed at 10,
                    // not 30.
                    shape.speedLimits.add(SpeedLimit.create(
                            SpeedLimitType.VEHICLE_MAX_SPEED,
                            nSpeed,
                            dist));
                    speed = nSpeed;
                }
                // Node 0 adds no distance, so the gap between the reference point and the first
                // node is never counted.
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
                lane.hasIngressApproach() ? Polyline.Direction.DESCENDING : Polyline.Direction.ASCENDING,
                3);
        return shape;
    }

    /**
     * Places nodes the same way as buildLaneShape, including skipping nodes without an offset, but
     * returns only the polyline and records no speed limits.
     */
    private static Polyline buildLanePath(GenericLane lane, Point regional) {
        List<Point> points = new ArrayList<>();
        var nodes = lane.getNodeList().getNodes();
        GeoPoint last = regional;
        for (int i = 0; i < nodes.size(); i++) {
            var node = nodes.getElementOrNull(i);
            var offset = node.getDelta();
            Point lla;
            if (offset.hasLatLon()) {
                lla = Point.ofE7(
                        offset.getLatLon().getLatitudeValue(),
                        offset.getLatLon().getLongitudeValue());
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
                lane.hasIngressApproach() ? Polyline.Direction.DESCENDING : Polyline.Direction.ASCENDING,
                3);
    }

    /**
     * Keeps only the entries whose type is 5 (vehicleMaxSpeed), each placed at distance 0. The list is empty when
     * geom.hasSpeedLimits() is false.
     */
    private static List<SpeedLimit> extractSpeedLimits(IntersectionGeometry geom) {
        var limits = new ArrayList<SpeedLimit>();
        if (geom.hasSpeedLimits()) {
            for (int i = 0; i < geom.getSpeedLimits().size(); i++) {
                RegulatorySpeedLimit item = geom.getSpeedLimits().getElementOrNull(i);
                if (item.getTypeValue() == 5) {
                    // A raw speed of 1250 gives 25.0.
                    float speed = item.getSpeed() * SPEED_SCALE;
                    limits.add(SpeedLimit.create(SpeedLimitType.VEHICLE_MAX_SPEED, speed, 0));
                }
            }
        }
        return limits;
    }

    /**
     * Takes x and y from the first variant that is set, checking XY1 through XY6 in order. Returns
     * null when none is set, and callers then skip the node.
     */
    private static Offset toOffset(NodeOffsetPointXY node) {
        long x;
        long y;
        if (node.hasXy1()) {
            x = node.getXy1().getXValue();
            y = node.getXy1().getYValue();
        } else if (node.hasXy2()) {
            x = node.getXy2().getXValue();
            y = node.getXy2().getYValue();
        } else if (node.hasXy3()) {
            x = node.getXy3().getXValue();
            y = node.getXy3().getYValue();
        } else if (node.hasXy4()) {
            x = node.getXy4().getXValue();
            y = node.getXy4().getYValue();
        } else if (node.hasXy5()) {
            x = node.getXy5().getXValue();
            y = node.getXy5().getYValue();
        } else if (node.hasXy6()) {
            x = node.getXy6().getXValue();
            y = node.getXy6().getYValue();
        } else {
            return null;
        }
        return Offset.of(x, y);
    }

    // Checks the lane's sharing bits against the configured vehicle type
    boolean allowsVehicleType(LaneSharing sharing) {
        // Returns true as soon as any sharing bit listed for the configured type is set, and false
        // otherwise. A bus, for example, is accepted on a lane with bit 3 or bit 4 set. A type
        // with no case here falls to default and accepts every lane.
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
     * Two passes. The first merges the signal groups of every allowed lane where lane.hasIngressApproach() holds,
     * keyed by lane.getIngressApproach().longValue(). Because both passes use the same filter, the lookup for such a lane in
     * the second pass always finds an entry.
     */
    private List<Lane> buildLanes(IntersectionGeometry geom, Point regional, float initial) {
        List<Lane> lanes = new ArrayList<>();

        // Maps an ingress approach id to a map from signal group id to group, collecting the
        // groups of every allowed lane on that approach.
        var signalInter = new HashMap<Long, HashMap<Long, SignalGroup>>();
        var laneSet = geom.getLaneSet();
        for (int j = 0; j < laneSet.size(); j++) {
            GenericLane lane = laneSet.getElementOrNull(j);
            if (allowsVehicleType(lane.getLaneAttributes().getSharedWith())) {
                if (lane.hasIngressApproach()) {
                    var sigs = signalInter.get(lane.getIngressApproach().longValue());
                    if (sigs == null) {
                        sigs = new HashMap<>();
                    }
                    var data = connectionGroupList(lane);
                    for (var sig : data) {
                        if (sigs.containsKey(sig.getId())) {
                            for (var op : sig.getAllowedManeuverTypes()) {
                                // Merges into the group already stored for this id instead of
                                // replacing it. For example, two lanes on one approach that both
                                // use group 2, with maneuvers A and B, yield one group 2 holding A
                                // and B.
                                sigs.get(sig.getId()).getAllowedManeuverTypes().add(op);
                            }
                        } else {
                            sigs.put(sig.getId(), sig);
                        }
                    }
                    // Written back on every lane because a map created a few lines above is not
                    // yet in signalInter.
                    signalInter.put(lane.getIngressApproach().longValue(), sigs);
                }
            }
        }

        for (int i = 0; i < laneSet.size(); i++) {
            GenericLane lane = laneSet.getElementOrNull(i);
            if (allowsVehicleType(lane.getLaneAttributes().getSharedWith())) {
                List<LaneInfo> paths = new ArrayList<>();
                // Putting hasConnectsTo in the loop condition leaves paths empty for lanes without
                // connections instead of reading a missing list.
                for (int j = 0; lane.hasConnectsTo() && j < lane.getConnectsTo().size(); j++) {
                    Connection conn = lane.getConnectsTo().getElementOrNull(j);
                    conn.getConnectingLane().getManeuverBits();
                    var moves = conn.getConnectingLane().getManeuverBits();
                    LaneInfo path = LaneInfo.create(
                            conn.getConnectionIdValue(),
                            conn.getConnectingLane().getLaneId(),
                            moves);
                    paths.add(path);
                }

                // The lane id becomes the id of the created lane.
                long j = lane.getLaneID().longValue();
                // Each lane starts its shape from the intersection reference point and the
                // intersection's initial speed, not from the end of another lane.
                var shape = buildLaneShape(lane, regional, initial);
                var spath = shape.path;
                boolean ingress = lane.hasIngressApproach();
                // Ingress lanes receive every signal group of their approach, so lanes on the same
                // approach share the same group objects. Other lanes get only the groups of their
                // own connections.
                var info = Lane.create(
                        j,
                        spath,
                        ingress ? new ArrayList<>(signalInter.get(lane.getIngressApproach().longValue()).values()) : connectionGroupList(lane),
                        paths,
                        ingress,
                        lane.getIngressApproach().longValue(),
                        shape.speedLimits);
                lanes.add(info);
            }
        }
        return lanes;
    }

    /**
     * Uses the first limit of type 5 from the first attribute entry that holds speed limits.
     * Later entries are never read, even when that entry has no match; otherwise the initial value
     * is returned unchanged.
     */
    private static float findSpeedLimit(NodeXY node, float initial) {
        float nSpeed = initial;
        if (node.hasAttributes()) {
            var attrs = node.getAttributes();
            var spat = (attrs.hasData())
                    ? attrs.getData()
                    : null;
            if (spat != null) {
                for(int i = 0; i < spat.size(); i++) {
                    var sett = spat
                            .getElementOrNull(i);
                    if (sett.isSpeedLimitsDefined()) {
                        for(int j = 0; j < sett.getSpeedLimits().size(); j++) {
                            var limit = sett
                                    .getSpeedLimits()
                                    .getElementOrNull(j);
                            // Only type 5 is read, so a raw 500 of that type yields 10.0, while
                            // limits of other types leave the speed unchanged.
                            if (limit.getTypeValue() == 5) {
                                nSpeed = limit.getSpeed() * SPEED_SCALE;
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

    /**
     * A null message throws before the try block, so it reaches the caller instead of the sink.
     * Every failure inside the try is logged and reported, and nothing is enqueued for that
     * message.
     */
    @Override
    public void onMessage(MAPEM message, String name) {
        if (message == null) {
            throw new NullPointerException("MAP message must not be null");
        }
        try {
            var data = message.getMap();
            List<IntersectionMap> intersections = new ArrayList<>();
            // Without intersections, an empty DetectorList is still enqueued, so every parsed
            // message yields exactly one item.
            if (data.hasIntersections()) {
                var list = data.getIntersections();
                for (int i = 0; i < list.size(); i++) {
                    var item = list.findElement(i);
                    long oid = item.getId().getIdValue();
                    long region = item.getId().getRegionValue();
                    // gid stays equal to the plain id when the intersection has no region.
                    long gid = oid;
                    // The region is shifted into the upper bits of the id
                    if (item.getId().hasRegion()) {
                        // For example, region 3 with id 12 gives 3 << 16 plus 12, which is 196620.
                        gid = (item.getId().getRegionValue() << 16) + oid;
                    }
                    Point point = Point.ofE7(
                            item.getRefPoint().getLatitudeValue(),
                            item.getRefPoint().getLongitudeValue());
                    var lims = extractSpeedLimits(item);
                    // Fallback speed when the intersection declares no limit
                    float initial = 14;
                    if (lims.size() > 0) {
                        // Only the first type 5 limit of the intersection sets the initial speed.
                        // A raw 1000 there gives 20.0, and later limits are ignored for this
                        // purpose.
                        initial = lims.get(0).getSpeedInMps();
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
            // All intersections of one message go into one DetectorList, so a consumer dequeues
            // one item per MAP message.
            var result = DetectorList.of(intersections);
            enqueue(result);
        } catch (Exception e) {
            logger.error(e, "Unable to parse MAP message");
            // The original exception is kept as the cause of the reported error.
            sink.report(new MessageParsingException( "Unable to parse MAP message", e));
        }
    }

    /**
     * Carries the raw x and y of a node before OFFSET_SCALE is applied.
     */
    abstract static class Offset {
        public static Offset of(long x, long y) {
            return new PointOffset(x, y);
        }

        public abstract long getX();
        public abstract long getY();
    }

    /**
     * Mutable holder. speedLimits stays empty when lane.hasIngressApproach() is false.
     */
    static class LaneShape {
        public List<SpeedLimit> speedLimits;
        /**
         * Stays null until the end of buildLaneShape, after all nodes have been placed.
         */
        public Polyline path;
    }
}
