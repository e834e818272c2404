/*
 * Tests that SPATEM, SSEM, MAPEM, DENM and IVIM parsers turn encoded ETSI messages into the SDK's
 * data objects. Each test builds a message from the generated ASN.1 classes, encodes it to bytes
 * with uper, decodes it with the matching decoder, passes it to the parser's onMessage with a
 * stream name, then checks what dequeue returns. Every parser shares one quiet logger and an error
 * sink that records reports into errors, and each test asserts that list is empty before reading
 * results. The component helper uses reflection to mark and create fields the generated classes
 * give no getter for.
 */
package com.obvitor.tt2sdk.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.configuration.VehicleRole;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.decode.decoder.DenmDecoder;
import com.obvitor.tt2sdk.decode.decoder.IvimDecoder;
import com.obvitor.tt2sdk.decode.decoder.MapemDecoder;
import com.obvitor.tt2sdk.event.EventType;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.IntersectionMap;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.Lane;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.ManeuverType;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.SignalGroup;
import com.obvitor.tt2sdk.spdp.data.IntersectionStatus;
import com.obvitor.tt2sdk.restriction.MaxSpeedRestriction;
import com.obvitor.tt2sdk.restriction.ZonedSegment;
import com.obvitor.tt2sdk.service.sign.MessageText;
import com.obvitor.tt2sdk.decode.decoder.SpatemDecoder;
import com.obvitor.tt2sdk.decode.decoder.SsemDecoder;
import com.obvitor.tt2sdk.spdp.data.SsmMessage;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.engine.NtpClock;
import com.obvitor.tt2sdk.error.TT2Exception;
import com.obvitor.tt2sdk.logging.LogHandler;
import com.obvitor.tt2sdk.logging.LogLevel;
import com.obvitor.tt2sdk.spdp.data.ObjectCollection;
import com.obvitor.tt2sdk.trafficlight.spat.PhaseStateType;
import com.obvitor.tt2sdk.trafficlight.spat.StateTimeSpeed;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1BitStringType;
import com.quavavo.asn1RT.type.Asn1ConstructedOfType;
import com.quavavo.asn1RT.type.Asn1EnumeratedType;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.junit.Test;
import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.denm_pdu_descriptions.DENM;
import org.solsavan.generated.denm_pdu_descriptions.ManagementContainer;
import org.solsavan.generated.denm_pdu_descriptions.SituationContainer;
import org.solsavan.generated.dsrc.AdvisorySpeed;
import org.solsavan.generated.dsrc.Connection;
import org.solsavan.generated.dsrc.GenericLane;
import org.solsavan.generated.dsrc.IntersectionGeometry;
import org.solsavan.generated.dsrc.NodeXY;
import org.solsavan.generated.dsrc.Node_XY_32b;
import org.solsavan.generated.its_container.DeltaReferencePosition;
import org.solsavan.generated.its_container.PathPoint;
import org.solsavan.generated.mapem_pdu_descriptions.MAPEM;
import org.solsavan.generated.dsrc.IntersectionState;
import org.solsavan.generated.dsrc.MovementEvent;
import org.solsavan.generated.dsrc.MovementState;
import org.solsavan.generated.dsrc.SignalStatus;
import org.solsavan.generated.dsrc.SignalStatusPackage;
import org.solsavan.generated.its_container.ItsPduHeader;
import org.solsavan.generated.ssem_pdu_descriptions.SSEM;
import org.solsavan.generated.ivi.DeltaPosition;
import org.solsavan.generated.ivi.GeographicLocationContainer;
import org.solsavan.generated.ivi.GicPart;
import org.solsavan.generated.ivi.GlcPart;
import org.solsavan.generated.ivi.IVIManagementContainer;
import org.solsavan.generated.ivi.IviContainer;
import org.solsavan.generated.ivi.RSCode;
import org.solsavan.generated.ivi.SPE;
import org.solsavan.generated.ivi.Text;
import org.solsavan.generated.ivim_pdu_descriptions.IVIM;
import org.solsavan.generated.spatem_pdu_descriptions.SPATEM;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Each parser reads a UPER message built with the generated classes: a wrongly mapped accessor
 * gives a wrong field or a parse failure.
 */
public class AsnMessageParsersTest {

    /**
     * A log handler that reports every level as not loggable and drops whatever it is handed, so
     * parsers under test write nothing.
     */
    private static final LogHandler QUIET = new LogHandler() {
        public boolean isLoggable(LogLevel level) { return false; }
        public void handleLog(LogLevel level, String message, Throwable throwable) { }
    };
    private final AppLogger logger = new AppLogger(QUIET);
    private final List<TT2Exception> errors = new ArrayList<>();
    /**
     * Built with a null argument; report is overridden to collect each exception into errors,
     * whose toString becomes the assertion message when a test finds it non-empty. JUnit 4 makes a
     * fresh test instance per method, so the list starts empty in each test.
     */
    private final ErrorHandler sink = new ErrorHandler(null) {
        @Override
        public void report(TT2Exception e) {
            errors.add(e);
        }
    };

    static {
        // Runs once at class load, before any test or builder asks ETSI_APIFactory for an encoder
        // or decoder.
        ETSI_APIFactory.enableEncodingRules();
    }

    // The component at a field index, marked present (for fields the generated class has no getter for).
    static Asn1Type component(Asn1Type parent, int index) throws Exception {
        // Climbs to the highest class whose direct superclass is in the com.quavavo runtime
        // package; findMethod then searches from there upward. The field is marked defined before
        // it is instantiated, and the created component object is returned so the caller can fill
        // it in.
        Class<?> c = parent.getClass();
        while (c.getSuperclass() != null && !c.getSuperclass().getName().startsWith("com.quavavo")) {
            c = c.getSuperclass();
        }
        Method defined = findMethod(c, "__setComponentIsDefined");
        Method instance = findMethod(c, "__instantiateTypeByIndex");
        defined.invoke(parent, index);
        return (Asn1Type) instance.invoke(parent, index);
    }

    /**
     * Returns the first declared method with the given name and exactly one parameter, searching
     * the class and then each superclass up to Object. It is made accessible because the runtime's
     * own methods need not be public; if no class has it, an IllegalArgumentException carrying the
     * name is thrown.
     */
    private static Method findMethod(Class<?> c, String name) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == 1) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new IllegalArgumentException(name);
    }

    /**
     * Creates a new element with the list's own factory and appends it before returning it. The
     * cast to T is unchecked, so asking for the wrong element type fails with a ClassCastException
     * at the caller's assignment rather than here.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Asn1Type> T add(Asn1ConstructedOfType list) {
        Asn1Type element = list.newAsn1Type();
        list.addAsn1Type(element);
        return (T) element;
    }

    /**
     * Uses a new encoder per call, so no encoded data carries over between messages.
     */
    public static byte[] uper(Asn1Type message) {
        IEncoder encoder = ETSI_APIFactory.newEncoder();
        encoder.encode(message);
        return encoder.getData();
    }

    /**
     * Field 0 of every PDU built here is the ITS PDU header. The builders pass message id 1 for
     * DENM, 4 for SPATEM, 5 for MAPEM, 6 for IVIM and 10 for SSEM, all from station 99.
     */
    static void header(Asn1Type pdu, int messageId) throws Exception {
        ItsPduHeader header = (ItsPduHeader) component(pdu, 0);
        header.setProtocolVersion(2);
        header.setMessageId(messageId);
        header.setStationId(99);
    }

    // Tenths of a second within the hour, the given seconds from now.
    private static long timeMark(long now, int seconds) {
        // now modulo 3,600,000 is the milliseconds into the current hour, divided by 100 gives
        // tenths, then the offset is added and the sum wraps at 36,000. Example: 3,599,500 ms into
        // the hour gives 35,995; plus 5 s is 36,045, which wraps to 45. The division drops up to
        // 99 ms, one reason the tests allow 300 ms.
        return ((now % 3_600_000L) / 100 + seconds * 10L) % 36_000;
    }

    /** A SPATEM for intersection 1234, signal group 2 in the given phase, likely to change in 10 s. */
    public static SPATEM spatem(long now, int eventState) throws Exception {
        // Field 3 of the intersection state below has no getter, so component marks it and it is
        // set to sixteen zero bits. Min, max and likely end times are 5, 20 and 10 s after now;
        // the advisory speed of 50 applies over a distance of 100.
        SPATEM spatem = new SPATEM();
        header(spatem, 4);
        IntersectionState state = add(spatem.getSpat().getIntersections());
        state.getId().setId(1234);
        state.getRevision().setValue(7);
        ((Asn1BitStringType) component(state, 3)).setBinaryStringValue("0000000000000000");
        MovementState movement = add(state.getStates());
        movement.getSignalGroup().setValue(2);
        MovementEvent event = add(movement.getStateTimeSpeed());
        event.getEventState().setValue(eventState);
        event.getTiming().getMinEndTime().setValue(timeMark(now, 5));
        event.getTiming().getMaxEndTime().setValue(timeMark(now, 20));
        event.getTiming().getLikelyTime().setValue(timeMark(now, 10));
        AdvisorySpeed advice = add(event.getSpeeds());
        advice.getType().setValue(2);
        advice.getSpeed().setValue(50);
        advice.getDistance().setValue(100);
        return spatem;
    }

    /**
     * A MAPEM for intersection 1234 at the given point: ingress bike lane 1 (approach 1, nodes 10 m
     * and 40 m south of it, straight on to lane 2 under signal group 2) and a car-only lane 3.
     */
    public static MAPEM mapem(long latE7, long lonE7) throws Exception {
        // Field 1 of the map and field 2 of the geometry are set through component because they
        // have no getters. The reference point is in ten-millionths of a degree, so 522215000
        // reads back as 52.2215. The connection's twelve-bit maneuver string has only its first
        // bit set.
        MAPEM mapem = new MAPEM();
        header(mapem, 5);
        ((Asn1IntegerType) component(mapem.getMap(), 1)).setValue(1);
        IntersectionGeometry geometry = add(mapem.getMap().getIntersections());
        geometry.getId().setId(1234);
        ((Asn1IntegerType) component(geometry, 2)).setValue(1);
        geometry.getRefPoint().getLatitude().setValue(latE7);
        geometry.getRefPoint().getLongitude().setValue(lonE7);
        GenericLane bike = lane(geometry, 1, "0000000100");
        bike.getIngressApproach().setValue(1);
        Connection connection = add(bike.getConnectsTo());
        connection.getConnectingLane().getLane().setValue(2);
        connection.getConnectingLane().getManeuver().setBinaryStringValue("100000000000");
        connection.getSignalGroup().setValue(2);
        connection.getConnectionID().setValue(1);
        lane(geometry, 3, "0001000000");
        return mapem;
    }

    /**
     * Field 0 of the lane attributes gets the two-bit string "10", and field 2 of the attribute
     * set's field 2 gets sixteen zero bits; sharedWith is the ten-bit string that the mapem test
     * relies on to keep one lane and drop the other for a cyclist.
     */
    private static GenericLane lane(IntersectionGeometry geometry, int id, String sharedWith) throws Exception {
        GenericLane lane = add(geometry.getLaneSet());
        lane.getLaneID().setValue(id);
        ((Asn1BitStringType) component(lane.getLaneAttributes(), 0)).setBinaryStringValue("10");
        lane.getLaneAttributes().getSharedWith().setBinaryStringValue(sharedWith);
        ((Asn1BitStringType) component(component(lane.getLaneAttributes(), 2), 2)).setBinaryStringValue("0000000000000000");
        // Offsets are in centimetres with x always 0, so the first node lies 10 m south of the
        // reference point and the second a further 30 m south, 40 m in all.
        for (int yCm : new int[] {-1000, -3000}) { // each node offset is from the one before
            Node_XY_32b xy = ((NodeXY) add(lane.getNodeList().getNodes())).getDelta().getXy6();
            xy.getX().setValue(0);
            xy.getY().setValue(yCm);
        }
        return lane;
    }

    @Test
    public void spatemGivesSignalGroupStateTimesAndAdvice() throws Exception {
        System.setProperty("tt2sdk.ntp.host", "127.0.0.1");
        long now = System.currentTimeMillis();
        // Event state 6 is expected to come back as PROTECTED_MOVEMENT_ALLOWED.
        SPATEM spatem = spatem(now, 6);

        SPATEM decoded = new SpatemDecoder(ETSI_APIFactory.newDecoder()).decode(uper(spatem));
        // The NTP host property is set before this clock is built, and now is read before the
        // message is made, so times below are compared against it.
        SpatMessageParser parser = new SpatMessageParser(logger, sink, new NtpClock(logger));
        parser.onMessage(decoded, "spat");

        assertTrue(errors.toString(), errors.isEmpty());
        ObjectCollection collection = parser.dequeue();
        assertEquals(1234, collection.getId());
        // The revision 7 given to the intersection state is read back through getStart.
        assertEquals(7, collection.getStart());
        StateTimeSpeed timing = collection.getIntersectionById(1234).getStateById(2).getTimeSpeeds().get(0);
        assertEquals(PhaseStateType.PROTECTED_MOVEMENT_ALLOWED, timing.getEventState());
        // The change time is compared as an absolute time against now, while min and max time
        // below are compared as milliseconds from now; the 300 ms tolerance covers the
        // tenth-of-second truncation in timeMark and the time between reading now and parsing.
        assertEquals(10_000, timing.getChangeTime() - now, 300);
        assertEquals(5_000, timing.getMinTime(), 300);
        assertEquals(20_000, timing.getMaxTime(), 300);
        // The advice was encoded as speed 50 over distance 100; the parser is expected to give 5.0
        // at 80 m, inside that distance, and 0 at 150 m, beyond it.
        assertEquals(5.0f, timing.getSpeedAt(80), 0.001f);
        assertEquals(0f, timing.getSpeedAt(150), 0.001f);
    }

    @Test
    public void spatemConfidenceGivesSigmaInMillisFromNow() throws Exception {
        System.setProperty("tt2sdk.ntp.host", "127.0.0.1");
        long now = System.currentTimeMillis();
        SPATEM spatem = spatem(now, 6);
        // The first elements of each list are the ones spatem() added, so this reaches the single
        // movement event and changes its confidence before the message is encoded.
        IntersectionState state = (IntersectionState) spatem.getSpat().getIntersections().getAsn1TypeList().get(0);
        MovementState movement = (MovementState) state.getStates().getAsn1TypeList().get(0);
        ((MovementEvent) movement.getStateTimeSpeed().getAsn1TypeList().get(0)).getTiming().getConfidence().setValue(0); // 21 %

        SpatMessageParser parser = new SpatMessageParser(logger, sink, new NtpClock(logger));
        parser.onMessage(new SpatemDecoder(ETSI_APIFactory.newDecoder()).decode(uper(spatem)), "spat");

        StateTimeSpeed timing = parser.dequeue().getIntersectionById(1234).getStateById(2).getTimeSpeeds().get(0);
        // With the likely change 10 s ahead, 79 % of it is 7,900 ms.
        assertEquals("79 % of the 10 s left, in ms like min and max time", 7_900, timing.getSigmaTime(), 300);
    }

    /** An SSEM of intersection 1234 answering the request of the given station with the given status. */
    public static SSEM ssem(long stationId, long requestId, int status) throws Exception {
        // Field 1 of the SSM and field 0 of the signal status are set through component because
        // they have no getters. The requester's role is written with VehicleRoleCodes so the test
        // can check it comes back as the same role.
        SSEM ssem = new SSEM();
        header(ssem, 10);
        ((Asn1IntegerType) component(ssem.getSsm(), 1)).setValue(0);
        SignalStatus signalStatus = add(ssem.getSsm().getStatus());
        ((Asn1IntegerType) component(signalStatus, 0)).setValue(1);
        signalStatus.getId().setId(1234);
        SignalStatusPackage pkg = add(signalStatus.getSigStatus());
        pkg.getRequester().getId().setStationID(stationId);
        pkg.getRequester().getRequest().setValue(requestId);
        pkg.getRequester().getSequenceNumber().setValue(3);
        pkg.getRequester().getTypeData().setRole(VehicleRoleCodes.vehicleRoleToCode(VehicleRole.EMERGENCY));
        // The inbound lane 3 is what the test expects back as the connection id.
        pkg.getInboundOn().setLane(3);
        pkg.getSecond().setValue(0);
        pkg.getStatus().setValue(status);
        return ssem;
    }

    @Test
    public void ssemGivesRequesterAndGrantedStatus() throws Exception {
        // Station 77, request 5 and status 4; the assertions expect the station id through
        // getIngressId and status 4 as GRANTED.
        SSEM ssem = ssem(77, 5, 4);

        SSEM decoded = new SsemDecoder(ETSI_APIFactory.newDecoder()).decode(uper(ssem));
        SignalStatusParser parser = new SignalStatusParser(logger, sink);
        parser.onMessage(decoded, "ssm");

        assertTrue(errors.toString(), errors.isEmpty());
        SsmMessage ssm = parser.dequeue();
        assertEquals(1234, ssm.getIntersectionId());
        assertEquals(77, ssm.getIngressId());
        assertEquals(5, ssm.getRequestId());
        assertEquals(3, ssm.getSequenceNumber());
        assertEquals(3, ssm.getConnectionId());
        assertEquals(VehicleRole.EMERGENCY, ssm.getVehicleRole());
        assertEquals(PriorityRequestState.GRANTED, ssm.getStatus());
    }

    @Test
    public void mapemGivesLaneGeometryAndSignalGroupsForTheVehicleType() throws Exception {
        // 522215000 and 68937000 are 52.2215 and 6.8937 degrees in ten-millionths of a degree.
        MAPEM decoded = new MapemDecoder(ETSI_APIFactory.newDecoder()).decode(uper(mapem(522215000, 68937000)));
        // The vehicle type given to the handler decides which lanes are kept, which the lane count
        // assertion below checks.
        MapMessageHandler parser = new MapMessageHandler(logger, sink, VehicleType.CYCLIST);
        parser.onMessage(decoded, "map");

        assertTrue(errors.toString(), errors.isEmpty());
        IntersectionMap intersection = parser.dequeue().getIntersectionMaps().get(0);
        assertEquals(1234, intersection.getId());
        assertEquals("map", intersection.getStreamName());
        assertEquals(52.2215, intersection.getReferencePoint().getLatitude(), 1e-9);
        assertEquals("the car-only lane is left out for a cyclist", 1, intersection.getLanes().size());
        Lane lane = intersection.getLanes().get(0);
        assertEquals(1, lane.getId());
        assertTrue(lane.isIngressApproach());
        assertEquals(1, lane.getIngressApproachNumber());
        List<Point> points = lane.getSegment().getPoints();
        // Degrees spanned by one metre of arc on a sphere of radius 6,378,137 m; 10 and 40 of
        // these give the expected node latitudes south of the reference point.
        double meter = Math.toDegrees(1 / 6378137.0);
        assertEquals(52.2215 - 10 * meter, points.get(0).getLatitude(), 1e-7);
        assertEquals(52.2215 - 40 * meter, points.get(1).getLatitude(), 1e-7);
        // Both node offsets have x 0, so the longitude stays at the reference value.
        assertEquals(6.8937, points.get(1).getLongitude(), 1e-9);
        SignalGroup group = lane.getConnectedSignalGroups().get(0);
        assertEquals(2, group.getId());
        // The maneuver string with only its first bit set is expected to give exactly this one
        // maneuver type.
        assertEquals(java.util.EnumSet.of(ManeuverType.MANEUVER_STRAIGHT_ALLOWED), group.getAllowedManeuverTypes());
        assertEquals(2, lane.getConnectionDataList().get(0).getLaneId());
    }

    @Test
    public void denmGivesCauseEventPositionAndTrace() throws Exception {
        // Field 2 and field 9 of the management container and field 0 of the situation container
        // have no getters, so component sets them to 1000, 5 and 1. Each of the three fields of
        // the confidence ellipse is set to 0.
        DENM denm = new DENM();
        header(denm, 1);
        ManagementContainer management = denm.initDenm().initManagement();
        management.getActionID().getOriginatingStationID().setValue(5);
        management.getActionID().getSequenceNumber().setValue(2);
        management.getDetectionTime().setValue(1000);
        ((Asn1IntegerType) component(management, 2)).setValue(1000);
        management.getEventPosition().setLatitude(522215000);
        management.getEventPosition().setLongitude(68937000);
        management.getEventPosition().getAltitude().setAltitudeValue(0);
        management.getEventPosition().getAltitude().setAltitudeConfidence(0);
        for (int i = 0; i < 3; i++) {
            ((Asn1IntegerType) component(management.getEventPosition().getPositionConfidenceEllipse(), i)).setValue(0);
        }
        ((Asn1IntegerType) component(management, 9)).setValue(5);
        SituationContainer situation = denm.initDenm().initSituation();
        ((Asn1IntegerType) component(situation, 0)).setValue(1);
        // Cause code 3 is expected back as ROADWORKS and sub-cause 4 as event sub-type 4.
        situation.getEventType().getCauseCode().setValue(3);
        situation.getEventType().getSubCauseCode().setValue(4);
        Asn1ConstructedOfType trace = add(denm.initDenm().initLocation().getTraces());
        // Deltas are in ten-millionths of a degree: two path points of +100 then +200 in latitude
        // and the same negated in longitude.
        for (int delta : new int[] {100, 200}) {
            DeltaReferencePosition position = ((PathPoint) add(trace)).getPathPosition();
            position.getDeltaLatitude().setValue(delta);
            position.getDeltaLongitude().setValue(-delta);
            ((Asn1IntegerType) component(position, 2)).setValue(0);
        }

        DENM decoded = new DenmDecoder(ETSI_APIFactory.newDecoder()).decode(uper(denm));
        DenmHandler parser = new DenmHandler(logger, sink);
        parser.onMessage(decoded, "denm");

        assertTrue(errors.toString(), errors.isEmpty());
        IntersectionStatus status = parser.dequeue();
        assertEquals(EventType.ROADWORKS, status.getEventType());
        assertEquals(4, status.getEventSubType());
        assertEquals(52.2215, status.getEventPosition().getLatitude(), 1e-9);
        assertEquals(6.8937, status.getEventPosition().getLongitude(), 1e-9);
        List<Point> trace0 = status.getLocationTraces().get(0).getSegment().getPoints();
        // The second point lies 100 + 200 = 300 units from the event position: 52.2215 + 0.00003 =
        // 52.22153 and 6.8937 - 0.00003 = 6.89367, so the event position itself is not the first
        // trace point.
        assertEquals("deltas add up from the event position", 52.2215300, trace0.get(1).getLatitude(), 1e-9);
        assertEquals(6.8936700, trace0.get(1).getLongitude(), 1e-9);
    }

    /**
     * An IVIM: zone 1 runs 200 m north from the given point, and a GIC part for it carries an
     * ISO 14823 maximum-speed pictogram (nature 5, serial 57) with the given km/h.
     */
    public static IVIM ivim(long latE7, long lonE7, int kmh) throws Exception {
        // Field 0 of the provider id, field 2 of the management container and the various road
        // sign code fields have no getters, so component creates and sets them. The timestamp in
        // field 2 is the current time in milliseconds counted from IviMessageParser.ETSI_EPOCH_MS.
        IVIM ivim = new IVIM();
        header(ivim, 6);
        IVIManagementContainer mandatory = ivim.getIvi().getMandatory();
        ((Asn1BitStringType) component(mandatory.getServiceProviderId(), 0)).setBinaryStringValue("0000000000");
        mandatory.getServiceProviderId().getProviderIdentifier().setValue(3);
        mandatory.getIviIdentificationNumber().setValue(7);
        ((Asn1IntegerType) component(mandatory, 2)).setValue(System.currentTimeMillis() - IviMessageParser.ETSI_EPOCH_MS);
        mandatory.getIviStatus().setValue(0);
        // The first optional element is filled as a geographic location container (its field 0),
        // and the second optional element, added further on, as a list of GIC parts (its field 1).
        GeographicLocationContainer glc = (GeographicLocationContainer) component(add(ivim.getIvi().getOptional()), 0);
        glc.getReferencePosition().setLatitude(latE7);
        glc.getReferencePosition().setLongitude(lonE7);
        glc.getReferencePosition().getAltitude().setAltitudeValue(0);
        glc.getReferencePosition().getAltitude().setAltitudeConfidence(0);
        for (int i = 0; i < 3; i++) {
            ((Asn1IntegerType) component(glc.getReferencePosition().getPositionConfidenceEllipse(), i)).setValue(0);
        }
        GlcPart zone = add(glc.getParts());
        zone.getZoneId().setValue(1);
        Asn1ConstructedOfType deltas = (Asn1ConstructedOfType) component(zone.getZone().getSegment().getLine(), 0);
        for (int i = 0; i < 2; i++) { // 100 m north each
            DeltaPosition delta = add(deltas);
            // Each delta is 8,993 ten-millionths of a degree of latitude; two of them add
            // 0.0017986 degrees, which the IVIM test expects at the zone's third point.
            delta.getDeltaLatitude().setValue(8993);
            delta.getDeltaLongitude().setValue(0);
        }
        // The part is tied to zone 1 through its relevance zone ids, matching the zone id set
        // above; field 7 of the part is also set to 1.
        GicPart part = add((Asn1ConstructedOfType) component(add(ivim.getIvi().getOptional()), 1));
        ((Asn1IntegerType) add(part.getRelevanceZoneIds())).setValue(1);
        ((Asn1IntegerType) component(part, 7)).setValue(1);
        // Field 1 of the sign code holds the pictogram in its field 0 and, in its own field 1, a
        // list whose first element's field 4 is the SPE carrying the speed in km/h in its field 0.
        Asn1Type code = component(((RSCode) add(part.getRoadSignCodes())).code(), 1);
        Asn1Type pictogram = component(code, 0);
        ((Asn1EnumeratedType) component(component(pictogram, 1), 0)).setValue(1);
        Asn1Type category = component(pictogram, 2);
        ((Asn1IntegerType) component(category, 0)).setValue(5);
        ((Asn1IntegerType) component(category, 1)).setValue(57);
        SPE spe = (SPE) component(add((Asn1ConstructedOfType) component(code, 1)), 4);
        ((Asn1IntegerType) component(spe, 0)).setValue(kmh);
        ((Asn1IntegerType) component(spe, 2)).setValue(0);
        return ivim;
    }

    @Test
    public void ivimGivesMaxSpeedRestrictionForItsZone() throws Exception {
        System.setProperty("tt2sdk.ntp.host", "127.0.0.1");
        // 50 km/h is expected back in metres per second, 50 / 3.6, about 13.889.
        IVIM decoded = new IvimDecoder(ETSI_APIFactory.newDecoder()).decode(uper(ivim(522215000, 68937000, 50)));
        IviMessageParser parser = new IviMessageParser(logger, sink);
        parser.onMessage(decoded, "ivi");

        assertTrue(errors.toString(), errors.isEmpty());
        com.obvitor.tt2sdk.spdp.data.SignalGroup sign = parser.dequeue();
        // The sign id combines provider 3 in the upper bits with identification number 7: 3 << 16
        // is 196,608, plus 7 gives 196,615.
        assertEquals((3 << 16) + 7, sign.getId());
        assertEquals(52.2215, sign.getLocation().getLatitude(), 1e-9);
        // Only checks the sign's time lies after the current moment.
        assertTrue("valid for ten minutes", sign.getTime() > System.currentTimeMillis());
        ZonedSegment zone = sign.getLanes().get(0);
        assertEquals(1, zone.getZoneId());
        // Point 0 is the reference point and point 2 follows both 8,993 deltas.
        assertEquals(52.2215 + 0.0017986, zone.getSegment().getPoints().get(2).getLatitude(), 1e-9);
        MaxSpeedRestriction limit = (MaxSpeedRestriction) sign.getRestrictionsByRelevanceZone(1).get(0);
        assertEquals(50 / 3.6, limit.getValue(), 1e-6);
    }

    @Test
    public void ivimTextKeepsItsLanguage() throws Exception {
        System.setProperty("tt2sdk.ntp.host", "127.0.0.1");
        IVIM ivim = ivim(522215000, 68937000, 50);
        // Element 1 of the optional list is the GIC container built by ivim(), and element 0 of it
        // is the single part holding the speed pictogram.
        GicPart part = ivim.getIvi().getOptional().getElement(1).getGiv().elementAtOrNull(0);
        Text text = add(part.getExtraText());
        // The ten bits are two five-bit letter numbers, 10011 = 19 and 10110 = 22.
        text.getLanguageComponent().setBinaryStringValue("1001110110"); // "sv": letters 19 and 22
        text.getTextContentComponent().setValue("Vägarbete");
        IviMessageParser parser = new IviMessageParser(logger, sink);
        parser.onMessage(new IvimDecoder(ETSI_APIFactory.newDecoder()).decode(uper(ivim)), "ivi");

        assertTrue(errors.toString(), errors.isEmpty());
        MessageText message = parser.dequeue().getRestrictionsByRelevanceZone(1).get(0).getTextMessages().get(0);
        // The language comes back in upper case, and the text with its non-ASCII letter survives
        // encoding and decoding unchanged.
        assertEquals("SV", message.getLanguage());
        assertEquals("Vägarbete", message.getText());
    }
}
