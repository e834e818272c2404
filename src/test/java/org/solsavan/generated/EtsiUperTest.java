/*
 * Round-trips ETSI messages through the UPER encoder and decoder from ETSI_APIFactory. fill()
 * completes a partly set message by creating every missing mandatory component, and init() gives
 * each new leaf its smallest value, so validate() and encode() get a complete value. roundTrip()
 * encodes, decodes into a fresh instance, compares the values, then re-encodes the decoded copy
 * and compares bytes. Each test sets a few fields of interest and checks that they survive, and
 * the last test checks both directions against fixed bytes.
 */
package org.solsavan.generated;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1BitStringType;
import com.quavavo.asn1RT.type.Asn1BooleanType;
import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1ConstructedOfType;
import com.quavavo.asn1RT.type.Asn1ConstructedType;
import com.quavavo.asn1RT.type.Asn1EnumeratedType;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1OctetStringType;
import com.quavavo.asn1RT.type.Asn1StringType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.junit.Test;
import org.solsavan.generated.cam_pdu_descriptions.CAM;
import org.solsavan.generated.denm_pdu_descriptions.DENM;
import org.solsavan.generated.dsrc.GenericLane;
import org.solsavan.generated.dsrc.IntersectionGeometry;
import org.solsavan.generated.dsrc.IntersectionState;
import org.solsavan.generated.dsrc.IntersectionStatusObject;
import org.solsavan.generated.dsrc.RequestorType;
import org.solsavan.generated.dsrc.SignalRequestPackage;
import org.solsavan.generated.dsrc.SignalStatus;
import org.solsavan.generated.dsrc.SignalStatusPackage;
import org.solsavan.generated.ivim_pdu_descriptions.IVIM;
import org.solsavan.generated.mapem_pdu_descriptions.MAPEM;
import org.solsavan.generated.spatem_pdu_descriptions.SPATEM;
import org.solsavan.generated.srem_pdu_descriptions.SREM;
import org.solsavan.generated.ssem_pdu_descriptions.SSEM;

/** UPER encoding and decoding of the ETSI messages through ETSI_APIFactory. */
public class EtsiUperTest {

    /** Fills every absent mandatory component (first alternative, smallest size, lower bound); set values stay. */
    private static <T extends Asn1Type> T fill(T t) throws Exception {
        if (t instanceof Asn1ChoiceType) {
            Asn1ChoiceType c = (Asn1ChoiceType) t;
            // A choice with no alternative chosen gets alternative 0; one already chosen keeps its
            // value and is filled recursively.
            fill(c.typeValue() != null ? c.typeValue() : init(c.newAsn1Type(0)));
        } else if (t instanceof Asn1ConstructedType) {
            Asn1ConstructedType s = (Asn1ConstructedType) t;
            for (int i = 0; i < s.length(); i++) {
                Asn1Type v = s.getAsn1Type(i);
                // Absent optional and DEFAULT components stay absent, so only mandatory gaps are
                // created. Components already present keep their values and are filled in turn.
                if (v == null && !s.isComponentOptional(i) && !s.isComponentDefault(i)) v = init(s.newAsn1Type(i));
                if (v != null) fill(v);
            }
        } else if (t instanceof Asn1ConstructedOfType) {
            Asn1ConstructedOfType l = (Asn1ConstructedOfType) t;
            while (l.size() < l.getLowerSize()) l.addAsn1Type(init(l.newAsn1Type()));
            for (Object e : l.getAsn1TypeList()) fill((Asn1Type) e);
        }
        return t;
    }

    private static Asn1Type init(Asn1Type v) {
        // Each leaf gets its lowest value. Integers get their lower bound only when one is
        // defined, enumerations get index 0, octet strings get lowerSize zero bytes, strings get
        // lowerSize copies of x but at least one, and booleans get true; any other type is
        // returned as created.
        if (v instanceof Asn1IntegerType && ((Asn1IntegerType) v).isLowerBoundDefined()) ((Asn1IntegerType) v).setValue(((Asn1IntegerType) v).getLowerBound());
        else if (v instanceof Asn1EnumeratedType) ((Asn1EnumeratedType) v).setValue(0);
        else if (v instanceof Asn1BitStringType) {
            // A bit string of n bits needs (n + 7) / 8 bytes, all clear: 12 bits take 2 bytes and
            // 0 bits take 0 bytes.
            int n = (int) ((Asn1BitStringType) v).getLowerSize();
            ((Asn1BitStringType) v).setValue(new byte[(n + 7) / 8], n);
        } else if (v instanceof Asn1OctetStringType) ((Asn1OctetStringType) v).setValue(new byte[(int) ((Asn1OctetStringType) v).getLowerSize()]);
        else if (v instanceof Asn1StringType) ((Asn1StringType) v).setValue("x".repeat((int) Math.max(1, ((Asn1StringType) v).getLowerSize())));
        else if (v instanceof Asn1BooleanType) ((Asn1BooleanType) v).setValue(true);
        return v;
    }

    /** Encodes with the factory's encoder, decodes into {@code empty}, and checks value and bytes. */
    private static <T extends Asn1Type> T roundTrip(Asn1Type msg, T empty) throws Exception {
        // Validation runs after fill, so a constraint violation fails the test before any
        // encoding.
        fill(msg).validate();
        IEncoder encoder = ETSI_APIFactory.newEncoder();
        encoder.encode(msg);
        byte[] bytes = encoder.getData();
        ETSI_APIFactory.newDecoder().decode(bytes, empty);
        // Value equality is checked first; re-encoding the decoded copy must then give the very
        // same bytes.
        assertEquals(msg, empty);
        encoder = ETSI_APIFactory.newEncoder();
        encoder.encode(empty);
        assertArrayEquals(bytes, encoder.getData());
        return empty;
    }

    @Test
    public void camCarriesAltitudeConfidence() throws Exception {
        CAM cam = new CAM();
        // Only this field is set; fill in roundTrip supplies the rest of the mandatory structure.
        cam.getCam().getCamParameters().getBasicContainer().getReferencePosition().getAltitude().setAltitudeConfidence(15);
        CAM back = roundTrip(cam, new CAM());
        assertEquals(15, back.getCam().getCamParameters().getBasicContainer().getReferencePosition()
                .getAltitude().getAltitudeConfidence().intValue());
    }

    @Test
    public void denmRoundTrips() throws Exception {
        DENM denm = new DENM();
        denm.initDenm();
        roundTrip(denm, new DENM());
    }

    @Test
    public void ivimRoundTrips() throws Exception {
        IVIM ivim = new IVIM();
        ivim.getIvi();
        roundTrip(ivim, new IVIM());
    }

    @Test
    public void mapemCarriesGenericLane() throws Exception {
        MAPEM mapem = new MAPEM();
        // Each list element is made with newElement and then added with addAsn1Type, the same two
        // steps used for every list in these tests.
        IntersectionGeometry geometry = mapem.getMap().getIntersections().newElement();
        mapem.getMap().getIntersections().addAsn1Type(geometry);
        GenericLane lane = geometry.getLaneSet().newElement();
        geometry.getLaneSet().addAsn1Type(lane);
        lane.getLaneID().setValue(7);
        lane.getName().setValue("Lane 7");
        lane.getIngressApproach().setValue(2);
        // Sets a bit string of 12 bits from two bytes. After the round trip the assertion below
        // expects bits 2 and 11 set and bit 1 clear.
        lane.getManeuvers().setValue(new byte[] {(byte) 0xA0, 0x10}, 12);
        GenericLane back = roundTrip(mapem, new MAPEM()).getMap().getIntersections().getElementAt(0).getLaneSet().getElementAt(0);
        assertEquals("Lane 7", back.getName().stringValue());
        assertTrue(back.getManeuvers().get(2) && back.getManeuvers().get(11) && !back.getManeuvers().get(1));
        // connectsTo is never set, so it must still be absent after decoding.
        assertFalse(back.hasConnectsTo());
    }

    @Test
    public void spatemCarriesIntersectionStatus() throws Exception {
        SPATEM spatem = new SPATEM();
        IntersectionState state = spatem.getSpat().getIntersections().newElement();
        // fill runs before the status is edited, so the status object at component 3 exists by the
        // time it is set.
        spatem.getSpat().getIntersections().addAsn1Type(fill(state));
        ((IntersectionStatusObject) state.getAsn1Type(3)).set(13, true);
        // fill skips optional components, so this one is created explicitly; the assertion below
        // expects exactly one element after the round trip.
        fill(state.newAsn1Type(6)); // enabledLanes: one LaneID
        IntersectionState back = roundTrip(spatem, new SPATEM()).getSpat().getIntersections().getElement(0);
        assertTrue(((IntersectionStatusObject) back.getAsn1Type(3)).get(13));
        assertEquals(1, ((Asn1ConstructedOfType) back.getAsn1Type(6)).size());
    }

    @Test
    public void sremCarriesRequestorAndAccessPoint() throws Exception {
        SREM srem = new SREM();
        SignalRequestPackage request = new SignalRequestPackage();
        request.getRequest().getInBoundLane().setLane(3);
        srem.getSrm().getRequests().add(request);
        RequestorType type = srem.getSrm().getRequestor().getType();
        type.setRole(12);
        type.setSubrole(5);
        // A negative value checks that signed values survive encoding.
        srem.getSrm().getRequestor().setTransitScheduleValue(-122);
        SREM back = roundTrip(srem, new SREM());
        assertEquals(12, back.getSrm().getRequestor().getType().getRoleValue());
        assertEquals(-122, back.getSrm().getRequestor().getTransitSchedule().longValue());
    }

    @Test
    public void ssemCarriesAccessPoint() throws Exception {
        SSEM ssem = new SSEM();
        SignalStatus status = ssem.getSsm().getStatus().newElement();
        ssem.getSsm().getStatus().addAsn1Type(status);
        SignalStatusPackage pkg = status.getSigStatus().newElement();
        status.getSigStatus().addAsn1Type(pkg);
        pkg.getInboundOn().setApproach(4);
        SSEM back = roundTrip(ssem, new SSEM());
        assertEquals(4, back.getSsm().getStatus().getElementAt(0).getSigStatus().getElementAt(0).getInboundOn().getApproach());
    }

    /** Bytes worked out by hand from X.691 (unaligned PER). */
    @Test
    public void decodesHandEncodedBytes() throws Exception {
        // RequestorType { role police(12), subrole 5, request 14, iso3883 11, hpmsType bus(6) }:
        // ext 0 | presence 1111 0 | role ext 0, index 01100 | 0101 | 1110 | 0001011 (0..100) | ext 0, index 0110
        byte[] bytes = {0x78, (byte) 0xC5, (byte) 0xE1, 0x66};
        RequestorType expected = new RequestorType();
        expected.setRole(12);
        expected.setSubrole(5);
        expected.setRequest(14);
        ((Asn1IntegerType) expected.newAsn1Type(3)).setValue(11);
        ((Asn1EnumeratedType) expected.newAsn1Type(4)).setValue(6);
        RequestorType decoded = new RequestorType();
        // Decoding the fixed bytes must give the expected value, and encoding that value must
        // reproduce the same bytes, so both directions are checked.
        ETSI_APIFactory.newDecoder().decode(bytes, decoded);
        assertEquals(expected, decoded);
        IEncoder encoder = ETSI_APIFactory.newEncoder();
        encoder.encode(expected);
        assertArrayEquals(bytes, encoder.getData());

        // IntersectionStatusObject, SIZE(16) fixed: no length, bit 0 is the first bit sent
        IntersectionStatusObject status = new IntersectionStatusObject();
        ETSI_APIFactory.newDecoder().decode(new byte[] {(byte) 0x80, 0x04}, status);
        // Only bits 0 and 13 may be set; every other of the 16 bits must be clear.
        for (int i = 0; i < 16; i++) assertEquals("bit " + i, i == 0 || i == 13, status.get(i));
    }
}
