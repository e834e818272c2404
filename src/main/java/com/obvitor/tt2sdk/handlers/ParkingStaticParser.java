/*
 * Converts static parking facility descriptions into SpdpData and queues them. onMessage sends
 * text containing the static root key through parseV1, which reads name, identifier, display
 * location and tariffs with org.json. All other text goes through parseV2, which reads the typed
 * model with Moshi, picks a location and works out today's opening hours, taking "now" from the
 * NtpClock. When a parser returns null, a warning is logged and nothing is queued; any exception
 * is logged and reported to the sink together with the topic.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.engine.NtpClock;
import com.obvitor.tt2sdk.error.MessageParsingException;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.service.parking.NullPrimitiveAdapter;
import com.obvitor.tt2sdk.service.parking.ParkingOpeningHours;
import com.obvitor.tt2sdk.service.parking.models.AccessPoint;
import com.obvitor.tt2sdk.service.parking.models.AccessPointLocation;
import com.obvitor.tt2sdk.service.parking.models.EntryHoursMinutesSeconds;
import com.obvitor.tt2sdk.service.parking.models.EntryTime;
import com.obvitor.tt2sdk.service.parking.models.OpeningTime;
import com.obvitor.tt2sdk.service.parking.models.ParkingFacilityInformation;
import com.obvitor.tt2sdk.service.parking.models.ParkingStaticV2;
import com.obvitor.tt2sdk.service.parking.models.SpecialDays;
import com.obvitor.tt2sdk.spdp.data.SpdpData;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParkingStaticParser extends MessageHandler<SpdpData, String> {

    private static final String STATIC_ROOT_KEY = "parkingFacilityStaticInformation";
    private static final long VERSION_1 = 1;
    private static final long VERSION_2 = 2;

    /**
     * Built once in the constructor with NullPrimitiveAdapter registered, then reused for every
     * message.
     */
    private final JsonAdapter<ParkingStaticV2> parkingStaticAdapter;
    private final NtpClock clock;

    public ParkingStaticParser(AppLogger logger, ErrorHandler sink, NtpClock clock) {
        super(logger, sink);
        this.clock = clock;
        parkingStaticAdapter = new Moshi.Builder()
                .add(new NullPrimitiveAdapter())
                .build()
                .adapter(ParkingStaticV2.class);
    }

    @Override
    public void onMessage(String msg, String topic) {
        Objects.requireNonNull(msg, "SPDP message must not be null");
        Exception thrownException;
        SpdpData data = null;
        // True only when the static root key is absent; text containing the key goes to parseV1,
        // everything else to parseV2.
        boolean v2 = msg.contains(STATIC_ROOT_KEY) ? false : true;
        if (!v2) {
            logger.debug("park: V1 " + topic);
            try {
                data = parseV1(msg, topic);
            } catch (Exception e) {
                thrownException = e;
                logger.error(thrownException, "Unable to parse SPDP message");
                sink.report(new MessageParsingException("Unable to parse static SPDP message:" + topic, thrownException));
                return;
            }
        } else {
            logger.debug("park: V2 " + topic);
            try {
                data = parseV2(msg, topic);
            } catch (Exception e) {
                thrownException = e;
                logger.error(thrownException, "Unable to parse SPDP message");
                sink.report(new MessageParsingException("Unable to parse static SPDP message:" + topic, thrownException));
                return;
            }
        }
        // Queueing is guarded separately, so a failure inside enqueue is reported the same way as
        // a parse failure.
        try {
            if (data != null) {
                enqueue(data);
            } else {
                logger.warn("Unable to parse SPDP message due to incomplete data. Message skipped.");
            }
            return;
        } catch (Exception e) {
            thrownException = e;
        }
        logger.error(thrownException, "Unable to parse SPDP message");
        sink.report(new MessageParsingException("Unable to parse static SPDP message:" + topic, thrownException));
    }

    private SpdpData parseV1(String msg, String topic) throws JSONException {
        final JSONObject obj = new JSONObject(msg);
        final JSONObject root = obj.getJSONObject(STATIC_ROOT_KEY);
        final String name = root.getString("name");
        final String identifier = root.getString("identifier");
        // The id is the String hash widened to long, so equal identifiers always map to the same
        // id across messages.
        final long objectId = identifier.hashCode();
        // default: open all day
        final ParkingOpeningHours openingHours = ParkingOpeningHours.create(0, 0, 0, 23, 59, 59);
        final JSONObject location = root.getJSONObject("locationForDisplay");
        final double lat = location.getDouble("latitude");
        final double lon = location.getDouble("longitude");
        final JSONArray tariffArray = root.optJSONArray("tariff");
        // Tariffs are kept as the raw JSON array text; an absent array becomes an empty string.
        final String tariff = tariffArray != null ? tariffArray.toString() : "";

        if (name == null) {
            return null;
        }

        return SpdpData.of(objectId, VERSION_1, identifier, name, Point.of(lat, lon), tariff, openingHours, topic);
    }

    private SpdpData parseV2(String msg, String topic) throws JSONException, IOException {
        // The text is parsed twice: org.json supplies the raw tariff array, and Moshi supplies the
        // typed fields.
        final JSONObject obj = new JSONObject(msg);
        final JSONObject root = obj.getJSONObject("parkingFacilityInformation");
        final ParkingStaticV2 parkingStaticV2 = this.parkingStaticAdapter.fromJson(msg);
        final ParkingFacilityInformation parkingFacilityInformation = parkingStaticV2.getParkingFacilityInformation();
        final String name = parkingFacilityInformation.getName();
        final String identifier = parkingFacilityInformation.getIdentifier();
        final ParkingOpeningHours openingHours = buildOpeningHours(parkingFacilityInformation);
        final Point point = buildLocation(parkingFacilityInformation);

        final long objectId;
        // Without an identifier there is no id to build, so the facility is skipped.
        if (identifier != null) {
            objectId = identifier.hashCode();
        } else {
            return null;
        }

        final JSONArray tariffArray = root.optJSONArray("tariffs");
        final String tariff = tariffArray != null ? tariffArray.toString() : "";

        if (name == null || point == null || tariff == null) {
            return null;
        }

        // Every occurrence of "stat" in the topic is replaced, so for example "parking/stat/42"
        // becomes "parking/dyn/42"; parseV1 keeps the topic as received.
        return SpdpData.of(objectId, VERSION_2, identifier, name, point, tariff, openingHours, topic.replace("stat", "dyn"));
    }

    /**
     * Picks a position in a fixed order: the first vehicle entrance whose first location is valid
     * now, then the first location of the first selling point, then the display location. Returns
     * null when none applies, which makes parseV2 skip the facility.
     */
    private Point buildLocation(ParkingFacilityInformation parkingFacilityInformation) {
        final List<AccessPoint> accessPoints = parkingFacilityInformation.getAccessPoints();

        for (int accessPointIndex = 0; accessPointIndex < accessPoints.size(); accessPointIndex++) {
            final AccessPoint accessPoint = accessPoints.get(accessPointIndex);
            if (accessPoint.isVehicleEntrance()
                    && accessPoint.getAccessPointLocation() != null
                    && !accessPoint.getAccessPointLocation().isEmpty()) {
                // Only the first location of an entrance is checked; later locations of the same
                // entrance are never considered.
                final AccessPointLocation accessPointLocation = accessPoint.getAccessPointLocation().get(0);
                if (isValidPeriod(accessPointLocation.getValidityStartOfPeriod(), accessPointLocation.getValidityEndOfPeriod())) {
                    return Point.of(accessPointLocation.getLatitude(), accessPointLocation.getLongitude());
                }
            }
        }

        if (parkingFacilityInformation.getSellingPoints() != null
                && !parkingFacilityInformation.getSellingPoints().isEmpty()
                && parkingFacilityInformation.getSellingPoints().get(0).getSellingPointLocation() != null
                && !parkingFacilityInformation.getSellingPoints().get(0).getSellingPointLocation().isEmpty()) {
            // Selling point locations are taken without a validity check.
            final AccessPointLocation sellingPointLocation = parkingFacilityInformation
                    .getSellingPoints().get(0).getSellingPointLocation().get(0);
            return Point.of(sellingPointLocation.getLatitude(), sellingPointLocation.getLongitude());
        } else if (parkingFacilityInformation.getLocationForDisplay() != null) {
            return Point.of(parkingFacilityInformation.getLocationForDisplay().getLatitude(),
                    parkingFacilityInformation.getLocationForDisplay().getLongitude());
        }

        return null;
    }

    /**
     * Returns today's entry window from the first opening time entry, falling back to 00:00:00 to
     * 23:59:59 whenever no narrower window can be found.
     */
    private ParkingOpeningHours buildOpeningHours(ParkingFacilityInformation parkingFacilityInformation) {
        try {
            final OpeningTime openingTime = parkingFacilityInformation.getOpeningTimes().get(0);
            // An opening time outside its period, or one marked open all year, gives the full-day
            // window without looking up entry times.
            if (!isValidPeriod(openingTime.getStartOfPeriod(), openingTime.getEndOfPeriod()) || openingTime.isOpenAllYear()) {
                return ParkingOpeningHours.create(0, 0, 0, 23, 59, 59);
            }
            final EntryTime entryTime = findEntryTime(
                    openingTime.getEntryTimes(),
                    parkingFacilityInformation.getSpecialDays()
            );
            final EntryHoursMinutesSeconds enterFrom = entryTime.getEnterFrom();
            final EntryHoursMinutesSeconds enterUntil = entryTime.getEnterUntil();
            return ParkingOpeningHours.create(
                    enterFrom.getHours(), enterFrom.getMinutes(), enterFrom.getSeconds(),
                    enterUntil.getHours(), enterUntil.getMinutes(), enterUntil.getSeconds()
            );
        } catch (NullPointerException npe) {
            // Also covers a missing opening time list, missing special days, and no entry time
            // matching today, because findEntryTime then returns null and the next dereference
            // throws.
            logger.info("Unable to extract Parking Hours, setting default values");
            return ParkingOpeningHours.create(0, 0, 0, 23, 59, 59);
        }
    }

    /**
     * Both bounds are epoch seconds and the start is exclusive; an end of 0 means no end. For
     * example, start 100, end 0 and now 200 is valid, while start 200 with now 200 is not.
     */
    private boolean isValidPeriod(long startOfPeriod, long endOfPeriod) {
        final long now = clock.now().getTime() / 1000;

        return (now > startOfPeriod) && (endOfPeriod == 0 || now < endOfPeriod);
    }

    private EntryTime findEntryTime(List<EntryTime> entryTimes, List<SpecialDays> specialDays) {
        // "E" with Locale.US yields short English day names such as "Mon", which must match the
        // day names in the entry times exactly.
        final SimpleDateFormat format = new SimpleDateFormat("E", Locale.US);
        // When today is a special day, its name replaces the weekday, so entry times listing that
        // name are chosen instead of the weekday ones.
        String dayName = findSpecialDayName(specialDays);
        if (dayName == null) {
            dayName = format.format(clock.now());
        }

        // Returns the first entry time whose day names include the day, so list order decides when
        // several match.
        for (int entryTimeIndex = 0; entryTimeIndex < entryTimes.size(); entryTimeIndex++) {
            final List<String> dayNames = entryTimes.get(entryTimeIndex).getDayNames();
            for (int dayNameIndex = 0; dayNameIndex < dayNames.size(); dayNameIndex++) {
                if (dayName.equals(dayNames.get(dayNameIndex))) {
                    return entryTimes.get(entryTimeIndex);
                }
            }
        }
        return null;
    }

    private String findSpecialDayName(List<SpecialDays> specialDays) {
        // Both calendars use the default time zone, so "the same day" is judged by the local date
        // rather than UTC.
        final Calendar now = Calendar.getInstance();
        now.setTime(clock.now());
        final Calendar special = Calendar.getInstance();
        for (int specialDaysIndex = 0; specialDaysIndex < specialDays.size(); specialDaysIndex++) {
            final SpecialDays specialDayObj = specialDays.get(specialDaysIndex);
            final List<Long> specialDayDates = specialDayObj.getSpecialDayDates();
            for (int specialDayDatesIndex = 0; specialDayDatesIndex < specialDayDates.size(); specialDayDatesIndex++) {
                // Special day dates are epoch seconds and are scaled to milliseconds here.
                special.setTimeInMillis(1000 * specialDayDates.get(specialDayDatesIndex));
                // Era, year and day of year together identify a calendar date regardless of the
                // time of day; the first matching special day wins.
                if ((now.get(Calendar.ERA) == special.get(Calendar.ERA))
                        && (now.get(Calendar.YEAR) == special.get(Calendar.YEAR))
                        && (now.get(Calendar.DAY_OF_YEAR) == special.get(Calendar.DAY_OF_YEAR))) {
                    return specialDayObj.getSpecialDayName();
                }
            }
        }
        return null;
    }

}
