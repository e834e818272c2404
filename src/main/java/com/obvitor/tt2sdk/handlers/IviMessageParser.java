/*
 * Decodes IVIM messages into SignalGroup objects. The message's optional containers are split into
 * geographic location containers and general containers. Location parts with a zone segment become
 * ZonedSegment polylines, built from a reference position plus delta or absolute points. Each ISO
 * 14823 road sign code in the general parts becomes a Restriction carrying zone ids, lane numbers,
 * an optional time window, a speed, a vehicle type and texts. onMessage then anchors the group at
 * a reference position, stamps start and expiry times and enqueues it. Most helpers are static and
 * read only their arguments; the instance methods also use the inherited logger and sink.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.TT2Api;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.spdp.data.SignalGroup;
import com.obvitor.tt2sdk.restriction.AdvisedSpeedSign;
import com.obvitor.tt2sdk.restriction.CarriagewayNarrowsLeftSign;
import com.obvitor.tt2sdk.restriction.CarriagewayNarrowsRightSign;
import com.obvitor.tt2sdk.restriction.ClearLaneToLeftSign;
import com.obvitor.tt2sdk.restriction.ClearLaneToRightSign;
import com.obvitor.tt2sdk.restriction.DayRule;
import com.obvitor.tt2sdk.restriction.EndOfPeakTimeLaneRestriction;
import com.obvitor.tt2sdk.internal.model.traffic.restriction.ExitSign;
import com.obvitor.tt2sdk.internal.model.traffic.restriction.LaneAdvisorySign;
import com.obvitor.tt2sdk.restriction.LaneClosedRestriction;
import com.obvitor.tt2sdk.restriction.LaneConvergenceRestriction;
import com.obvitor.tt2sdk.restriction.LaneOpenRestriction;
import com.obvitor.tt2sdk.restriction.MaxSpeedRestriction;
import com.obvitor.tt2sdk.restriction.MergeHereRestriction;
import com.obvitor.tt2sdk.internal.model.traffic.restriction.OvertakingAdvisedSign;
import com.obvitor.tt2sdk.internal.model.traffic.restriction.PassageRestriction;
import com.obvitor.tt2sdk.restriction.Restriction;
import com.obvitor.tt2sdk.restriction.MotorwayExit;
import com.obvitor.tt2sdk.restriction.OvertakingProhibited;
import com.obvitor.tt2sdk.restriction.PeakTimeLaneOpen;
import com.obvitor.tt2sdk.restriction.ZonedSegment;
import com.obvitor.tt2sdk.restriction.SwingBridge;
import com.obvitor.tt2sdk.restriction.TemporalValidity;
import com.obvitor.tt2sdk.restriction.TidalLaneClosed;
import com.obvitor.tt2sdk.restriction.BlankSign;
import com.obvitor.tt2sdk.restriction.TidalLaneOpen;
import com.obvitor.tt2sdk.restriction.SignVehicleTypes;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.geo.Polyline;
import com.obvitor.tt2sdk.geo.Vector;
import com.obvitor.tt2sdk.support.BearingCalculator;
import com.obvitor.tt2sdk.internal.support.PictogramCodes;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.error.MessageParsingException;
import com.obvitor.tt2sdk.service.sign.MessageText;
import com.quavavo.asn1RT.type.Asn1BitStringType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.solsavan.generated.its_container.ReferencePosition;
import org.solsavan.generated.ivi.AbsolutePosition;
import org.solsavan.generated.ivi.CompleteVehicleCharacteristics;
import org.solsavan.generated.ivi.DTM;
import org.solsavan.generated.ivi.DeltaPosition;
import org.solsavan.generated.ivi.GeneralIviContainer;
import org.solsavan.generated.ivi.GeographicLocationContainer;
import org.solsavan.generated.ivi.GicPart;
import org.solsavan.generated.ivi.GlcPart;
import org.solsavan.generated.ivi.ISO14823Attributes;
import org.solsavan.generated.ivi.ISO14823Code;
import org.solsavan.generated.ivi.IviContainer;
import org.solsavan.generated.ivi.IviStructure;
import org.solsavan.generated.ivi.PolygonalLine;
import org.solsavan.generated.ivi.RSCode;
import org.solsavan.generated.ivi.SPE;
import org.solsavan.generated.ivi.Segment;
import org.solsavan.generated.ivi.Text;
import org.solsavan.generated.ivi.TractorCharacteristics;
import org.solsavan.generated.ivi.Zone;
import org.solsavan.generated.ivim_pdu_descriptions.IVIM;

/**
 * Consumes IVIM input and hands SignalGroup output to the inherited enqueue. It keeps no fields of
 * its own, so repeated onMessage calls do not share decoding state.
 */
public class IviMessageParser extends MessageHandler<SignalGroup, IVIM> {
    /**
     * Kilometres per hour in one metre per second, used as a divisor: a sign reading 90 with unit
     * 0 gives 90 / 3.6 = 25.0 m/s.
     */
    private static final double KMH_PER_MS = 3.6;
    /**
     * Miles per hour in one metre per second, used as a divisor: a reading of 50 with unit 1 gives
     * about 22.35 m/s.
     */
    private static final double MPH_PER_MS = 2.2369362920544;
    public static final long ETSI_EPOCH_MS = 1072915200000L;
    public static final long SHORT_DELAY_MS = 5000L;
    public static final long TWO_MINUTES_MS = 120_000L;

    /**
     * The logger and sink passed here back the logger and sink fields that buildPictogramEntries
     * and onMessage use to record failures.
     */
    public IviMessageParser(AppLogger logger, ErrorHandler sink) {
        super(logger, sink);
    }

    public static List<ZonedSegment> buildLocatedEntries(final List<GeographicLocationContainer> containers) {
        final List<ZonedSegment> entries = new ArrayList<>();
        for (final GeographicLocationContainer container : containers) {
            // Every part of this container is drawn from the same container-level reference
            // position, read below as the path origin.
            final GeographicLocationContainer._parts parts = container.getParts();
            for (int i = 0; i < parts.size(); i++) {
                final GlcPart part = parts.elementAtOrNull(i);
                // Zone heading arrives in tenths of a degree and is scaled to degrees, so 1800
                // becomes 180.0. When the part has no heading it stays null and buildPath keeps
                // the ASCENDING direction.
                final Double heading = part.hasZoneHeading() ? part.getZoneHeading().longValue() / 10.0 : null;
                // Parts without a zone, or whose zone is not a segment, add no entry. This is not
                // an error and nothing is logged.
                if (!part.hasZone()) {
                    continue;
                }
                final Zone zone = part.getZone();
                if (!zone.hasSegment()) {
                    continue;
                }
                final GeographicLocationContainer._referencePosition origin = container.getReferencePosition();
                final Segment._line line = zone.getSegment().getLine();
                // The zone id is taken per part, so one container can yield several segments with
                // different ids that share one origin.
                final long zoneId = part.getZoneIdValue();
                final Polyline path = buildPath(line, origin, heading);
                // buildPath returns null when only the origin point exists, and such a line is
                // dropped rather than added as a one-point path.
                if (path != null) {
                    entries.add(ZonedSegment.create(zoneId, path));
                }
            }
        }
        return entries;
    }

    private static List<Integer> getLaneNumbers(final GicPart part) {
        // Returns an empty list when the part names no lanes, and the restriction factories then
        // receive no lane numbers.
        final List<Integer> lanes = new ArrayList<>();
        if (part.hasApplicableLanes()) {
            final int laneCount = part.getApplicableLanes().size();
            for (int i = 0; i < laneCount; i++) {
                // Lane ids in the message count from 0 and are shifted up by one, so lane id 0
                // becomes lane number 1 and id 2 becomes 3.
                lanes.add(Long.valueOf(part.getApplicableLanes().getLaneIdAt(i) + 1).intValue());
            }
        }
        return lanes;
    }

    /**
     * Picks the element later used for the time window. Null when no element has a DTM, which
     * leaves the window null.
     */
    public static ISO14823Attributes._element_ findPrimaryElement(final List<ISO14823Attributes._element_> elements) {
        // List order decides: the first element with a DTM wins, and DTMs on later elements are
        // never read.
        for (ISO14823Attributes._element_ elem : elements) {
            if (elem.isDtmDefined()) {
                return elem;
            }
        }
        return null;
    }

    public static List<GeneralIviContainer> filterGeneralContainers(final List<IviContainer> all) {
        // Keeps container order and skips any container that has no general part. onMessage
        // depends on this order because it reads only the first general container.
        final ArrayList<GeneralIviContainer> result = new ArrayList<>();
        for (IviContainer ivi : all) {
            if (ivi.hasGiv()) {
                result.add(ivi.getGiv());
            }
        }
        return result;
    }

    public static List<GeographicLocationContainer> filterLocationContainers(final List<IviContainer> all) {
        // Keeps container order and skips any container without a location part. findPositionById
        // searches this list in the same order.
        final ArrayList<GeographicLocationContainer> result = new ArrayList<>();
        for (IviContainer ivi : all) {
            if (ivi.hasGlc()) {
                result.add(ivi.getGlc());
            }
        }
        return result;
    }

    private long getExpiryTime(final IVIM message) {
        // Returns epoch milliseconds. Zero is returned for status 2, for status 3, and for a
        // message whose validFrom lies after the current time.
        long time = 0L;
        if (message.getIvi().getMandatory().getIviStatus().longValue() == 2L){
            time = 0L;
        } else if (message.getIvi().getMandatory().getIviStatus().longValue() == 3L) {
            time = 0L;
        } else {
            // The clock is read once, so the future-start test and the default expiry use the same
            // instant.
            final long now = TT2Api.getCurrentTime().getTime();
            boolean startTimeInTheFuture = false;
            if (message.getIvi().getMandatory().hasValidFrom()) {
                // validFrom is converted with the same offset as validTo before the comparison. A
                // message whose start equals now counts as started.
                if (etsiToEpochMillis(message.getIvi().getMandatory().getValidFromValue()) > now) {
                    startTimeInTheFuture = true;
                }
            }
            if (startTimeInTheFuture) {
                time = 0L;
            } else if (message.getIvi().getMandatory().hasValidTo()) {
                // When validTo is present it is the expiry as is; it is not checked against now,
                // so a past validTo is returned unchanged.
                time = etsiToEpochMillis(message.getIvi().getMandatory().getValidToValue());
            } else  {
                // With no validTo the message lasts 600000 ms (ten minutes) from now. The product
                // is computed in int but fits easily before widening to long.
                time = now + 1000 * 60 * 10;
            }
        }
        return time;
    }

    private List<MessageText> buildMessageTexts(final GicPart part) {
        // One MessageText is made per extra text entry, in order. Each pairs the two-letter code
        // decoded from the entry with the entry's text.
        final List<MessageText> texts = new ArrayList<>();
        final GicPart._extraText extraText = part.getExtraText();
        for (int i = 0; i < extraText.size(); i++) {
            final Text t = extraText.getElementSafe(i);
            texts.add(MessageText.create(decodeCountryCode(t.hasTrain()), t.getTrain()));
        }
        return texts;
    }

    public static double getSpeedLimit(final List<ISO14823Attributes._element_> elements) {
        // Only the first element carrying an SPE is used. Returns 0 when no element has one, and
        // also when that element's unit is neither 0 nor 1.
        for (ISO14823Attributes._element_ element : elements) {
            if (element.isSpeDefined()) {
                return toMetersPerSecond(element);
            }
        }
        return 0;
    }

    private VehicleType getVehicleType(final GicPart part) {
        // The vehicle type comes from the first vehicle characteristics entry with a train and an
        // equalTo list, and only element 0 of that list is read.
        if (part.hasVehicleCharacteristics()) {
            final GicPart._vehicleCharacteristics complete = part.getVehicleCharacteristics();
            for (int i = 0; i < complete.size(); i++) {
                final CompleteVehicleCharacteristics vc = complete.getElementSafe(i);
                if (vc.hasTrain()) {
                    final TractorCharacteristics tc = vc.getTrain();
                    if (tc.isEqualToDefined()) {
                        return SignVehicleTypes.fromId(tc.getEqualTo().getElementOrNull(0).getSimpleVehicleTypeValue());
                    }
                }
            }
        }
        // With no vehicle characteristics, or none that match, the id passed to SignVehicleTypes
        // is 0.
        return SignVehicleTypes.fromId(0L);
    }

    public static List<IviContainer> getContainers(IviStructure ivi) {
        // Returns an empty list when the structure has no optional containers; otherwise it copies
        // them in order.
        final List<IviContainer> result = new ArrayList<>();
        if (ivi.hasOptional()) {
            final IviStructure._optional optional = ivi.getOptional();
            for (int i = 0; i < optional.size(); i++) {
                result.add(optional.getElementOrNull(i));
            }
        }
        return result;
    }

    public static List<Long> getRelevantIds(final GicPart part) {
        // Collects the relevance zone ids in order. onMessage uses the first id of the first
        // general part as the key for the group's position.
        final List<Long> zoneIds = new ArrayList<>();
        if (part.hasRelevanceZoneIds()) {
            for (int i = 0; i < part.getRelevanceZoneIds().size(); i++) {
                zoneIds.add(part.getRelevanceZoneIds().getZidValueAt(i));
            }
        }
        return zoneIds;
    }

    public static Polyline buildPath(final PolygonalLine line, final ReferencePosition origin, final Double heading) {
        final List<Point> points = new ArrayList<>();
        // The reference position is always the first point, whether the line uses delta or
        // absolute positions.
        Point current = Point.ofE7(origin.getLatitude(), origin.getLongitude());
        points.add(current);
        if (line.hasDeltaPositions()) {
            final PolygonalLine._deltaPositions deltas = line.deltaPositions();
            // Deltas are cumulative: each one offsets the previous point, not the origin. For
            // example, deltas (+10, 0) and (+10, 0) put the third point 20 units north of the
            // origin.
            for (int i = 0; i < deltas.size(); i++) {
                final DeltaPosition d = deltas.safeElementAt(i);
                final Point next = Point.offsetE7(current, d.getDeltaLatitudeValue(), d.getDeltaLongitudeValue());
                points.add(next);
                current = next;
            }
        } else if (line.hasAbsolutePositions()) {
            final PolygonalLine._absolutePositions positions = line.absolutePositions();
            for (int i = 0; i < positions.size(); i++) {
                final AbsolutePosition a = positions.safeElementAt(i);
                points.add(Point.ofE7(a.getLatitude(), a.getLongitude()));
            }
        }
        // With neither list, or with an empty list, only the origin is present and the result is
        // null.
        if (points.isEmpty() || points.size() <= 1) {
            return null;
        }

        Polyline.Direction direction = Polyline.Direction.ASCENDING;
        // The bearing of the first leg is compared with the zone heading. For example, a leg
        // bearing 0 degrees against a heading of 180 differs by more than 90 and gives DESCENDING.
        if (null != heading) {
            final Point first = points.get(0);
            final Point second = points.get(1);
            final Vector start = Vector.between(first, second);
            if(BearingCalculator.angleDifference(start.getBearing(), heading.doubleValue()) > 90f){
                direction = Polyline.Direction.DESCENDING;
            }
        }
        return Polyline.create(points, direction, 6.0);
    }

    public static TemporalValidity getTimeWindow(final ISO14823Attributes._element_ first) {
        // Callers must pass an element whose DTM is defined; buildPictogramEntries ensures this
        // through findPrimaryElement.
        final DTM dtm = first.getDtm();
        // Only an hour and minute range yields a window. A DTM that carries only other fields
        // gives null, just as when no element has a DTM.
        if (dtm.hasHourMinutes()) {
            final DTM._hourMinutes hourMinutes = dtm.getHourMinutes();
            final int startHour = hourMinutes.getShm().getHoursValue();
            final int startMin = hourMinutes.getShm().getMinutesValue();
            final int endHour = hourMinutes.getEhm().getHoursValue();
            final int endMin = hourMinutes.getEhm().getMinutesValue();
            final List<DayRule> days;
            if (dtm.hasDayOfWeek()) {
                final Asn1BitStringType dow = dtm.getDayOfWeek();
                days = new ArrayList<>();
                for (DayRule day : DayRule.values()) {
                    // Each DayRule's ISO number is used directly as the bit index in the
                    // day-of-week bit string. A day is included only when its bit is set.
                    if (dow.get(day.getIsoNumber())) {
                        days.add(day);
                    }
                }
            } else {
                // With no day-of-week field the window applies on every day.
                days = Arrays.asList(DayRule.values());
            }
            return TemporalValidity.of(startHour, startMin, endHour, endMin, days);
        }
        return null;
    }

    public static List<ISO14823Attributes._element_> getAttributes(final ISO14823Code code) {
        // Returns an empty list when the code has no attributes; then both the time window and the
        // speed come out as null and 0.
        final List<ISO14823Attributes._element_> results = new ArrayList<>();
        if (code.isAttributesDefined()) {
            final ISO14823Code._attributes attributes = code.getAttributes();
            for (int j = 0; j < attributes.size(); j++) {
                results.add(attributes.getElementOrNull(j));
            }
        }
        return results;
    }

    public static List<Long> getReferencedIds(final GicPart part) {
        // Detection ids come first and driver-awareness ids follow them. Duplicates across the two
        // lists are kept.
        final List<Long> ids = new ArrayList<>();
        if (part.hasDetectionZoneIds()) {
            for (int i = 0; i < part.getDetectionZoneIds().size(); i++) {
                ids.add(part.getDetectionZoneIds().getZidValueAt(i));
            }
        }
        if (part.hasDriverAwarenessZoneIds()) {
            for (int i = 0; i < part.getDriverAwarenessZoneIds().size(); i++) {
                ids.add(part.getDriverAwarenessZoneIds().getZidValueAt(i));
            }
        }
        return ids;
    }

    public static double toMetersPerSecond(final ISO14823Attributes._element_ el) {
        final SPE spe = el.getSpe();
        // Unit 0 is divided by the km/h factor and unit 1 by the mph factor. A missing spm value
        // or any other unit gives 0.0.
        if (spe.hasSpm() && spe.getUnit().intValue() == 0) {
            return spe.getSpmValue() / KMH_PER_MS;
        }
        if (spe.hasSpm() && spe.getUnit().intValue() == 1) {
            return spe.getSpmValue() / MPH_PER_MS;
        }
        return 0.0;
    }

    // Unpacks two 5-bit letter codes from the first two bytes, each offset from '@'.
    private String decodeCountryCode(byte[] trainBytes) {
        // Only the first two bytes are read, and any further bytes are ignored.
        byte firstByte = trainBytes[0];
        byte secondByte = trainBytes[1];

        // Worked example: bytes 0x08 and 0x40 give letter values 1 and 1, so the result is "AA".
        // The array needs at least two bytes.
        byte secondLetter = (byte) (((firstByte & 0b00000111) << 2) + ((secondByte & 0xff) >> 6));
        // The mask with 0xff stops sign extension, so a byte of 0x80 or more still shifts to a
        // value from 16 to 31 rather than a negative one.
        byte firstLetter = (byte) ((firstByte & 0xff) >> 3);

        return Character.toString((char) (64 + (firstLetter & 0xff)))
                + Character.toString((char) (64 + (secondLetter & 0xff)));
    }

    private List<Restriction> buildPictogramEntries(final List<GeneralIviContainer> containers) {
        final List<Restriction> results = new ArrayList<>();
        // Every general container and part adds to one flat list. The position of a restriction in
        // that list says nothing about which part it came from.
        for (final GeneralIviContainer container : containers) {
            for (int j = 0; j < container.size(); j++) {
                final GicPart part = container.elementAtOrNull(j);
                // Zones, referenced ids, lanes and texts are computed once per part and shared by
                // all road sign codes of that part.
                final List<Long> zones = getRelevantIds(part);
                final List<Long> refs = getReferencedIds(part);
                final List<Integer> lanes = getLaneNumbers(part);
                final List<MessageText> texts = buildMessageTexts(part);

                final GicPart._roadSignCodes roadSignCodes = part.getRoadSignCodes();
                for (int i = 0; i < roadSignCodes.size(); i++) {
                    final RSCode rsc = roadSignCodes.getElementSafe(i);
                    // Road sign codes that are not ISO 14823 are skipped without logging.
                    if (rsc.code().hasIso14823()) {
                        final ISO14823Code code = rsc.code().iso14823();
                        final ISO14823Code._pictogramCode._pictogramCategoryCode pictogramCategoryCode = code.getPictogramCode().getPictogramCategoryCode();
                        final List<ISO14823Attributes._element_> attributes = getAttributes(code);
                        // The time window comes from the first element that has a DTM, while
                        // getSpeedLimit separately picks the first element with an SPE, so the two
                        // can come from different attributes.
                        final ISO14823Attributes._element_ first = findPrimaryElement(attributes);

                        Restriction restriction = null;
                        TemporalValidity window = null;
                        if (first != null) {
                            window = getTimeWindow(first);
                        }

                        // The first matching test wins. If a category code satisfies more than one
                        // of these tests, the order of the chain decides which restriction type it
                        // becomes.
                        if (PictogramCodes.isMaxSpeed(pictogramCategoryCode)) {
                            restriction = MaxSpeedRestriction.createMaxSpeed(
                                    zones,
                                    refs,
                                    lanes,
                                    window,
                                    getSpeedLimit(attributes),
                                    getVehicleType(part),
                                    texts);
                        } else if (PictogramCodes.isAdvisedSpeed(pictogramCategoryCode)) {
                            restriction = AdvisedSpeedSign.of(
                                    zones, refs, lanes, window,
                                    getSpeedLimit(attributes), getVehicleType(part), texts);
                        } else if (PictogramCodes.isOvertakingProhibited(pictogramCategoryCode)) {
                            restriction = OvertakingProhibited.create(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isOvertakingProhibitedForHeavyVehicles(pictogramCategoryCode)) {
                            // This branch ignores the part's vehicle characteristics and always
                            // passes HEAVY_TRUCK.
                            restriction = OvertakingProhibited.create(
                                    zones, refs, lanes, window,
                                    VehicleType.HEAVY_TRUCK, texts);
                        } else if (PictogramCodes.isLaneConvergence(pictogramCategoryCode)) {
                            restriction = LaneConvergenceRestriction.createLaneConvergence(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isLaneAdvisory(pictogramCategoryCode)) {
                            restriction = LaneAdvisorySign.create(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isSwingBridge(pictogramCategoryCode)) {
                            restriction = SwingBridge.create(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isMergeHere(pictogramCategoryCode)) {
                            restriction = MergeHereRestriction.createMergeHere(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isCarriagewayNarrowsLeft(pictogramCategoryCode)) {
                            restriction = CarriagewayNarrowsLeftSign.of(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isCarriagewayNarrowsRight(pictogramCategoryCode)) {
                            restriction = CarriagewayNarrowsRightSign.of(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isPeakTimeLaneOpen(pictogramCategoryCode)) {
                            restriction = PeakTimeLaneOpen.create(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isExit(pictogramCategoryCode)) {
                            restriction = ExitSign.create(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isOvertakingAdvised(pictogramCategoryCode)) {
                            restriction = OvertakingAdvisedSign.create(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isEndOfPeakTimeLane(pictogramCategoryCode)) {
                            restriction = EndOfPeakTimeLaneRestriction.create(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isTidalLaneOpen(pictogramCategoryCode)) {
                            restriction = TidalLaneOpen.create(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isTidalLaneClosed(pictogramCategoryCode)) {
                            restriction = TidalLaneClosed.create(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isLaneOpen(pictogramCategoryCode)) {
                            restriction = LaneOpenRestriction.createLaneOpen(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isBlankSign(pictogramCategoryCode)) {
                            restriction = BlankSign.of(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isClearLaneToLeft(pictogramCategoryCode)) {
                            restriction = ClearLaneToLeftSign.of(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isClearLaneToRight(pictogramCategoryCode)) {
                            restriction = ClearLaneToRightSign.of(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isLaneClosed(pictogramCategoryCode)) {
                            restriction = LaneClosedRestriction.createLaneClosed(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isPassage(pictogramCategoryCode)) {
                            restriction = PassageRestriction.create(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else if (PictogramCodes.isMotorwayExit(pictogramCategoryCode)) {
                            restriction = MotorwayExit.create(
                                    zones, refs, lanes, window,
                                    getVehicleType(part), texts);
                        } else {
                            // An unhandled category is logged and reported, but decoding goes on.
                            // The other codes of the part and later parts are still turned into
                            // restrictions, and no exception reaches onMessage.
                            logger.error(String.format(Locale.getDefault(), "pictogram case not handled: %s", pictogramCategoryCode));
                            sink.report(
                                    new MessageParsingException(
                                            String.format(Locale.getDefault(), "pictogram case not handled: %s", pictogramCategoryCode)));
                        }

                        // The restriction stays null only in the unhandled branch, unless a
                        // factory returns null.
                        if (restriction != null) {
                            results.add(restriction);
                        }
                    }
                }
            }
        }
        return results;
    }

    /**
     * Finds the reference position of the first location container whose first part has the
     * zone id {@code id}.
     *
     * @param id     zone id being searched for
     * @param inputs all location containers present in the message
     * @return the matching reference point, or {@code null} when no container matches {@code id}
     */
    private Point findPositionById(
            final long id,
            final List<GeographicLocationContainer> inputs) {
        for (final GeographicLocationContainer container : inputs) {
            // Only part 0 of each container is compared, so a zone id that appears only in a later
            // part never matches and yields null.
            if (id == container.getParts().elementAtOrNull(0).getZoneIdValue()) {
                return Point.ofE7(container.getReferencePosition().getLatitude(),
                        container.getReferencePosition().getLongitude());
            }
        }
        return null;
    }

    /**
     * Decodes an IVIM message, constructs the corresponding {@link SignalGroup} and enqueues it.
     *
     * <p>The decoding pipeline:
     * <ol>
     *   <li>Unwrap containers and segregate by kind (see {@link #filterLocationContainers} /
     *       {@link #filterGeneralContainers}).</li>
     *   <li>Build all {@link ZonedSegment}s from the location containers.</li>
     *   <li>Build all {@link Restriction}s from the general containers.</li>
     *   <li>Compute an anchor {@link Point} by looking up the first zone id referenced by the
     *       first general container (see {@link #findPositionById}).</li>
     *   <li>Assemble the final {@link SignalGroup} with a group id encoding both the provider id
     *       and the message id, a start time and an expiry computed from the message status and
     *       times (see {@link #getExpiryTime}).</li>
     * </ol>
     *
     * <p>Any exception during decoding is caught, logged and reported via the error handler.</p>
     *
     * @param message       parsed IVIM PDU
     * @param sourceAdapter adapter through which the message arrived
     * @throws NullPointerException when {@code message} is {@code null}
     */
    @Override
    public void onMessage(final IVIM message, final String sourceAdapter) {
        // A null message throws before the try block, so it is not caught, logged or reported like
        // other decoding failures.
        if (message == null) {
            throw new NullPointerException("IVI message must not be null");
        }

        try {
            List<IviContainer> inputs = getContainers(message.getIvi());
            final List<GeographicLocationContainer> locationContainers = filterLocationContainers(inputs);
            final List<GeneralIviContainer> containers = filterGeneralContainers(inputs);
            // Segments and restrictions are built before the checks below. A message that then
            // returns early still does all the decoding work and may report unhandled pictograms,
            // yet nothing is enqueued.
            final List<ZonedSegment> segments = buildLocatedEntries(locationContainers);
            final List<Restriction> pictograms = buildPictogramEntries(containers);

            // Returns silently, with no log or report, when there is no general container or the
            // first one has no parts.
            if (containers.isEmpty() || containers.get(0).size() <= 0) {
                return;
            }

            // Only the first part of the first general container sets the anchor. Its first
            // relevance zone id is the key, and without such ids the message is dropped.
            List<Long> ids = getRelevantIds(containers.get(0).elementAtOrNull(0));
            if (ids.isEmpty()) {
                return;
            }

            // The position is null when no location container's first part carries that zone id.
            // The group is still built and enqueued.
            Point position = findPositionById(ids.get(0), locationContainers);
            final long id = message.getIvi().getMandatory().getIviIdentificationNumberValue();
            // The group id places the provider id above the low 16 bits and adds the IVI id.
            // Provider 5 with id 42 gives 5 × 65536 + 42 = 327722. The start time uses the same
            // 1072915195000 offset as etsiToEpochMillis.
            final SignalGroup sg = SignalGroup.of((message.getIvi().getMandatory().getServiceProviderId().getProviderIdentifierValue() << 16) + id,
                    1072915195000L + message.getIvi().getMandatory().getTimeStampValue(), segments, pictograms, position, getExpiryTime(message), sourceAdapter);
            logger.debug("Parsed IVI:" + sg.toString());
            // Enqueue runs only after full assembly, so a failure anywhere above leaves the queue
            // untouched.
            enqueue(sg);
        } catch (Exception e) {
            // Any exception thrown while decoding ends up here. It is logged and reported wrapped
            // in a MessageParsingException, and nothing is enqueued for that message.
            logger.error(e, "Unable to parse IVI message");
            sink.report(new MessageParsingException("Unable to parse IVI message", e));
        }
    }

    /**
     * Converts an ETSI timestamp in milliseconds into Unix-epoch milliseconds, using an offset
     * five seconds short of {@link #ETSI_EPOCH_MS}.
     *
     * @param time raw ETSI time in milliseconds
     * @return equivalent Unix-epoch milliseconds
     */
    public static long etsiToEpochMillis(final long time) {
        // For example, a raw time of 5000 gives 1072915200000, which equals ETSI_EPOCH_MS, and a
        // raw time of 0 gives 1072915195000.
        return time + 1072915195000L;
    }
}
