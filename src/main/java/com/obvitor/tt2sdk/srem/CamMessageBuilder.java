/*
 * Assembles a CAM from a location fix, static vehicle configuration, optional dynamic role
 * configuration, location history and an optional intersection map with a planned maneuver.
 * buildCam first bounds vehicle length and width, bundles them with the station id, vehicle type,
 * trailer flag and turn intention into a TurningMovement, then fillCam writes the header,
 * reference position, high-frequency and low-frequency containers and, through fillVehicleRole,
 * any special-vehicle container. Inputs that fail a range check are not rejected: each is replaced
 * by a bound or default while an InvalidConfigurationException is reported to the ErrorHandler and
 * logged, so one call can report several errors and still return a CAM.
 */
package com.obvitor.tt2sdk.srem;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.engine.PerformanceTracker;
import com.obvitor.tt2sdk.handlers.VehicleRoleCodes;
import com.obvitor.tt2sdk.locationhistory.BoundedLocationHistory;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;
import com.obvitor.tt2sdk.restriction.SignVehicleTypes;
import com.obvitor.tt2sdk.spdp.data.TurningMovement;
import com.obvitor.tt2sdk.support.LaneLookup;
import com.obvitor.tt2sdk.support.PublicTransportCodec;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.IntersectionMap;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.LaneInfo;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.Lane;
import com.obvitor.tt2sdk.configuration.Configuration;
import com.obvitor.tt2sdk.configuration.DangerousGoods;
import com.obvitor.tt2sdk.configuration.DynamicConfiguration;
import com.obvitor.tt2sdk.configuration.EmergencyParameters;
import com.obvitor.tt2sdk.configuration.PedestrianParameters;
import com.obvitor.tt2sdk.configuration.PublicTransportParameters;
import com.obvitor.tt2sdk.configuration.VehicleRole;
import com.obvitor.tt2sdk.error.InvalidConfigurationException;
import com.obvitor.tt2sdk.location.Location;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;
import com.quavavo.asn1RT.type.Asn1BitStringType;

import java.util.BitSet;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.solsavan.generated.cam_pdu_descriptions.BasicContainer;
import org.solsavan.generated.cam_pdu_descriptions.BasicVehicleContainerHighFrequency;
import org.solsavan.generated.cam_pdu_descriptions.BasicVehicleContainerLowFrequency;
import org.solsavan.generated.cam_pdu_descriptions.CAM;
import org.solsavan.generated.cam_pdu_descriptions.CamParameters;
import org.solsavan.generated.cam_pdu_descriptions.CoopAwareness;
import org.solsavan.generated.cam_pdu_descriptions.PublicTransportContainer;
import org.solsavan.generated.its_container.Heading;
import org.solsavan.generated.its_container.ItsPduHeader;
import org.solsavan.generated.its_container.ReferencePosition;
import org.solsavan.generated.its_container.Speed;

@Singleton
public class CamMessageBuilder extends SignalPublisher<CAM> {

    /**
     * Substituted when the configured length is 9 or less, so a too-short length becomes 420
     * instead of being raised to the 10 minimum that width uses.
     */
    private static final int DEFAULT_VEHICLE_LENGTH_CM = 420;
    /**
     * Upper bounds substituted by validatedLength and validatedWidth; a configured value equal to
     * the bound is also reported, because those checks use >=.
     */
    private static final int MAX_VEHICLE_LENGTH_CM = 10200;
    private static final int MAX_VEHICLE_WIDTH_CM = 600;
    private ErrorHandler errorReporter;
    /**
     * Degrees are multiplied by this and truncated toward zero, e.g. 48.5 becomes 485000000 and
     * -12.34567891 becomes -123456789.
     */
    private static final double MICRODEGREE_SCALE = 1e7;
    private static final double CENTIMETERS_PER_METER = 100.0;
    private static final double TENTHS_SCALE = 10.0;

    /**
     * Subtracted from millisecond timestamps in encodeTimestamp so the count starts at the ITS
     * epoch; COUNT_LIMIT below is the number of seconds added afterwards.
     */
    private static final long TIME_EPOCH_MS = 1072915200000L;
    private static final int COUNT_LIMIT = 5;

    private static final double MAX_LATITUDE = 90.0;
    private static final double MIN_LATITUDE = -90.0;
    private static final double MAX_LONGITUDE = 180.0;
    private static final double MIN_LONGITUDE = -180.0;
    private static final double MAX_ALTITUDE_M = 8000.0;
    private static final double MIN_ALTITUDE_M = -1000.0;
    private static final double FULL_CIRCLE_DEGREES = 360.0;
    private static final double MIN_BEARING = 0.0;
    private static final double MAX_SPEED_MPS = 163.82;
    private static final double MIN_SPEED_MPS = 0.0;
    private static final int MAX_BYTE_VALUE = 255;
    private static final int MAX_FIVE_BIT_VALUE = 31;

    @Inject
    CamMessageBuilder(AppLogger logger, ErrorHandler errorReporter, MqttClientManager mqttClientManager, PerformanceTracker statistics) {
        super(logger, mqttClientManager, statistics);
        this.errorReporter = errorReporter;
    }

    /**
     * Bounds the configured width to 10..600: 9 or less becomes 10, 600 or more becomes 600, each
     * replacement reported and logged; e.g. 650 yields 600 with one report, and 600 itself is
     * reported though returned unchanged.
     */
    private int validatedWidth(Configuration configuration) {
        int vehicleWidth = configuration.getVehicleWidthInCentimeters();
        if (vehicleWidth <= 9) {
            InvalidConfigurationException error = new InvalidConfigurationException(
                    "Vehicle width must be equal or greater than 10");
            errorReporter.report(error);
            logger.error(error);
            vehicleWidth = 10;
        }
        if (vehicleWidth >= 600) {
            InvalidConfigurationException error = new InvalidConfigurationException(
                    "Vehicle width must be less than 600");
            errorReporter.report(error);
            logger.error(error);
            vehicleWidth = MAX_VEHICLE_WIDTH_CM;
        }
        return vehicleWidth;
    }

    /**
     * Both size checks run on every call before the TurningMovement is built, so fillCam only sees
     * bounded values. locationHistory must have a current entry, because its bearing supplies the
     * heading; dynamicConfiguration may be null (role code 0, no special container), and a null
     * intersectionMap or maneuver only skips deriving the turn intention from the map.
     */
    public CAM buildCam(long stationId, Location location, Configuration configuration,
            DynamicConfiguration dynamicConfiguration, BoundedLocationHistory locationHistory,
            IntersectionMap intersectionMap, VehicleIntersectionManeuver maneuver) {
        int vehicleLength = validatedLength(configuration);
        int vehicleWidth = validatedWidth(configuration);
        TurningMovement turningMovement = TurningMovement.of(stationId,
                configuration.getVehicleType(), vehicleLength, vehicleWidth, configuration.isVehicleHasTrailer(),
                location.getTurnIntention());
        CAM cam = fillCam(turningMovement, location, locationHistory, dynamicConfiguration, intersectionMap, maneuver);
        return cam;
    }

    /**
     * Same pattern as validatedWidth, but a length of 9 or less falls back to 420 and 10200 or
     * more becomes 10200; e.g. 5 yields 420 and 12000 yields 10200, each with one report.
     */
    private int validatedLength(Configuration configuration) {
        int vehicleLength = configuration.getVehicleLengthInCentimeters();
        if (vehicleLength <= 9) {
            InvalidConfigurationException error = new InvalidConfigurationException(
                    "vehicleLength must be equal or greater than 10");
            errorReporter.report(error);
            logger.error(error);
            vehicleLength = DEFAULT_VEHICLE_LENGTH_CM;
        }
        if (vehicleLength >= 10200) {
            InvalidConfigurationException error = new InvalidConfigurationException(
                    "vehicleLength must be less than 10200");
            errorReporter.report(error);
            logger.error(error);
            vehicleLength = MAX_VEHICLE_LENGTH_CM;
        }
        return vehicleLength;
    }

    /**
     * Mixes the pedestrian extra function into the width field: the low five bits of xorresult are
     * XORed with 1 for AUDIBLE_INDICATION or 2 for OTHER, then incremented, giving 1..32. For
     * station id 300 the low bits are 12, so AUDIBLE_INDICATION gives 13 + 1 = 14 and OTHER gives
     * 14 + 1 = 15. Null parameters, a null function or any other value yield 62, outside that
     * range.
     */
    private long encodeExtraFunction(PedestrianParameters parameters, long xorresult) {
        if (parameters == null || parameters.getExtraFunction() == null) {
            return 62; // Default value
        }

        long xor;
        switch (parameters.getExtraFunction()) {
            case AUDIBLE_INDICATION:
                xor = (xorresult & MAX_FIVE_BIT_VALUE) ^ 1;
                break;
            case OTHER:
                xor = (xorresult & MAX_FIVE_BIT_VALUE) ^ 2;
                break;
            default:
                return 62; // Default value
        }
        xor = xor + 1;
        return xor;
    }

    /**
     * Fills a new CAM in place through its nested getters; the role code returned by
     * fillVehicleRole is kept until the low-frequency container is written at the end.
     */
    private CAM fillCam(TurningMovement turningMovement, Location location, BoundedLocationHistory locationHistory,
            DynamicConfiguration dynamicConfiguration, IntersectionMap intersectionMap, VehicleIntersectionManeuver maneuver) {
        CAM cam = new CAM();

        /*
         * protocolVersion = 1 messageID = 2 for CAM
         */
        ItsPduHeader header = cam.getHeader();
        header.setProtocolVersion(1);
        header.setMessageId(2); // 2 for CAM
        header.setStationId(turningMovement.getId());

        /*
         * Encode generationDeltaTime: milliseconds since the ITS epoch, modulo 65536
         */
        CoopAwareness coopAwareness = cam.getCam();
        coopAwareness.setGenerationDeltaTime(this.encodeTimestamp(location.getTimestamp()));

        /*
         * basicContainer
         */
        CamParameters camParameters = coopAwareness.getCamParameters();
        BasicContainer basicContainer = camParameters.getBasicContainer();
        // Station type comes from SignVehicleTypes.toId on the movement's type, independent of the
        // dynamic vehicle role.
        basicContainer.setStationType(SignVehicleTypes.toId(turningMovement.getType()));
        /*
         * referencePosition
         */
        ReferencePosition referencePosition = basicContainer.getReferencePosition();
        // Clamping precedes scaling, so the stored values stay within ±900000000 for latitude and
        // ±1800000000 for longitude.
        double latitude = clampValue(location.getLatitude(), MIN_LATITUDE, MAX_LATITUDE, "latitude");
        referencePosition.setLatitude((long) (latitude*MICRODEGREE_SCALE));
        double longitude = clampValue(location.getLongitude(), MIN_LONGITUDE, MAX_LONGITUDE, "longitude");
        referencePosition.setLongitude((long) (longitude*MICRODEGREE_SCALE));
        double locationAltitude = clampValue(location.getAltitude(), MIN_ALTITUDE_M, MAX_ALTITUDE_M, "altitude");
        // Metres become centimetres, e.g. 250.5 becomes 25050; the clamp keeps the result within
        // -100000..800000.
        referencePosition.getAltitude().setAltitudeValue(
                (long) (locationAltitude *CENTIMETERS_PER_METER));
        referencePosition.getAltitude().setAltitudeConfidence(4);

        /*
         * positionConfidenceEllipse
         */
        long majorConfidence;
        // A positive accuracy is multiplied by 100 and truncated, e.g. 5 gives 500; zero or
        // negative accuracy selects 4095, which the next check leaves alone because it only caps
        // positive accuracies.
        if (location.getAccuracy() > 0) {
            majorConfidence = (long) (location.getAccuracy() * 100.0F);
        } else {
            majorConfidence = 4095L; // unavailable
        }
        // A positive accuracy of about 40.95 or more would reach the unavailable marker 4095 or
        // beyond, so it is capped at 4094; e.g. 50 gives 5000, stored as 4094.
        if (majorConfidence > 4094L && location.getAccuracy() > 0) {
            majorConfidence = 4094L; // out of range
        }

        // The ellipse is written as a circle: both semi-axes get the same value and orientation is
        // 0.
        referencePosition.getPositionConfidenceEllipse().setSemiMajorConfidence(majorConfidence);
        referencePosition.getPositionConfidenceEllipse().setSemiMinorConfidence(majorConfidence);
        referencePosition.getPositionConfidenceEllipse().setSemiMajorOrientation(0L);

        /*
         * basicVehicleContainer
         */

        int vehicleRole = fillVehicleRole(camParameters, dynamicConfiguration);

        BasicVehicleContainerHighFrequency basicVehicleContainerHighFrequency = camParameters
                .getHighFrequencyContainer().getBasicVehicleContainerHighFrequency();
        /*
         * heading value
         */
        // The heading is taken from the location history rather than from the current location.
        double locationHeading = locationHistory.getCurrent().getBearing();
        // Bearings are clamped to 0..360 inclusive, so exactly 360 passes and encodes as 3600;
        // e.g. 90.5 degrees encodes as 905 tenths.
        locationHeading = clampValue(locationHeading, MIN_BEARING, FULL_CIRCLE_DEGREES, "heading");

        Heading heading = basicVehicleContainerHighFrequency.getHeading();
        heading.setHeadingValue(
                (long) (locationHeading * TENTHS_SCALE));
        heading.setHeadingConfidence(10L);

        /*
         * speed
         */
        Speed speed = basicVehicleContainerHighFrequency.getSpeed();
        double locationSpeed = location.getSpeed();
        // Negative speeds are clamped to 0 and reported; e.g. 12.5 m/s is stored as 1250.
        locationSpeed = clampValue(locationSpeed, MIN_SPEED_MPS, MAX_SPEED_MPS, "speed(m/s)");
        speed.setSpeedValue((long) (locationSpeed * CENTIMETERS_PER_METER)); // m/s convert to
                                                                 // cm/s
        speed.setSpeedConfidence(100L); // cm/s

        basicVehicleContainerHighFrequency.setDriveDirection(2); // driveDirection
                                                 // unavailable

        /*
         * vehicleLength and vehicleWidth
         */
        if (dynamicConfiguration != null
                && dynamicConfiguration.getVehicleRole() == VehicleRole.PEDESTRIAN_SPECIAL) {
            // The role attribute is cast to PedestrianParameters, so another attribute type throws
            // ClassCastException, while a null attribute reaches the encoders, which then return
            // their defaults 1023 and 62.
            PedestrianParameters pedestrianParameters = (PedestrianParameters) dynamicConfiguration
                    .getVehicleRoleAttribute();
            // Both pedestrian codes are derived from the movement's id, so the same id and
            // parameters always give the same length and width values.
            basicVehicleContainerHighFrequency.getVehicleLength()
                    .setVehicleLengthValue(encodeMobilityClass(pedestrianParameters, turningMovement.getId()));
            basicVehicleContainerHighFrequency
                    .setVehicleWidth(encodeExtraFunction(pedestrianParameters, turningMovement.getId()));
        } else {
            // Outside the pedestrian branch both fields are taken from the TurningMovement built
            // in buildCam and divided by 10.
            basicVehicleContainerHighFrequency.getVehicleLength().setVehicleLengthValue(turningMovement.getRequestId() / 10);
            basicVehicleContainerHighFrequency.setVehicleWidth(turningMovement.getTime() / 10);
        }

        /*
         * vehicleLengthConfidenceIndication
         */
        if (turningMovement.isActive()) {
            basicVehicleContainerHighFrequency.getVehicleLength().setVehicleLengthConfidenceIndication(2);
        } else {
            basicVehicleContainerHighFrequency.getVehicleLength().setVehicleLengthConfidenceIndication(0);
        }
        /*
         * longitudinalAcceleration - unavailable
         */
        basicVehicleContainerHighFrequency.getLongitudinalAcceleration().setLongitudinalAccelerationValue(161L);
        basicVehicleContainerHighFrequency.getLongitudinalAcceleration().setLongitudinalAccelerationConfidence(102L);

        /*
         * curvature - unavailable
         */
        basicVehicleContainerHighFrequency.getCurvature().setCurvatureValue(30001L);
        basicVehicleContainerHighFrequency.getCurvature().setCurvatureConfidence(7);

        /*
         * curvatureCalculationMode and yawRate - unavailable
         */
        basicVehicleContainerHighFrequency.setCurvatureCalculationMode(2);
        basicVehicleContainerHighFrequency.getYawRate().setYawRateValue(32767L);
        basicVehicleContainerHighFrequency.getYawRate().setYawRateConfidence(8);

        /*
         * low frequency container
         */
        TurnIntention turnIntention = turningMovement.getIntention();
        // Only an UNKNOWN intention is refined from the map; a known intention is kept without
        // consulting the map, and a missing ingress lane or connection leaves it UNKNOWN.
        if (turningMovement.getIntention() == TurnIntention.UNKNOWN && intersectionMap != null && maneuver != null) {

            Lane ingressLane = LaneLookup.findLane(maneuver.getIngressLaneId(),
                    intersectionMap.getLanes());

            if (ingressLane != null) {
                LaneInfo egressLane = LaneLookup.findConnection(maneuver.getEgressLaneId(),
                        ingressLane.getConnectionDataList());
                if (egressLane != null) {
                    turnIntention = toTurnIntention(egressLane.getManeuver());
                }
            }
        }

        BasicVehicleContainerLowFrequency basicVehicleContainerLowFrequency = camParameters
                .getLowFrequencyContainer().getBasicVehicleContainerLowFrequency();
        // The code from fillVehicleRole, 0 when there is no dynamic configuration.
        basicVehicleContainerLowFrequency.setVehicleRole(vehicleRole);
        Asn1BitStringType lightbarBitString = basicVehicleContainerLowFrequency
                .getExteriorLights();
        // Intentions other than LEFT_TURN and RIGHT_TURN leave the exterior-light bit string
        // unchanged; no bit is cleared here.
        switch (turnIntention) {
            case LEFT_TURN:
                lightbarBitString.set(2, true);
                break;
            case RIGHT_TURN:
                lightbarBitString.set(3, true);
                break;
            default:
                break;
        }
        basicVehicleContainerLowFrequency.getPathHistory();

        return cam;
    }

    /**
     * Mixes the pedestrian mobility class into the length field: the low eight bits of xorresult
     * are XORed with 10, 20, 30 or 40 for SLOW, VERY_SLOW, SMALL_GROUP or LARGE_GROUP, then
     * incremented, giving 1..256. For station id 300 the low bits are 44, and SLOW gives 44 ^ 10 =
     * 38, then 39. Null parameters, a null class or any other class return 1023, outside that
     * range.
     */
    private long encodeMobilityClass(PedestrianParameters pedestrianParameters,
            long xorresult) {
        if (pedestrianParameters == null || pedestrianParameters.getMobilityClass() == null) {
            return 1023; // Default value
        }

        long stationXor;
        long classXor;

        switch (pedestrianParameters.getMobilityClass()) {
            case SLOW:
                xorresult = xorresult & 255; // 0xFF
                stationXor = 10;
                break;

            case VERY_SLOW:
                xorresult = xorresult & 255; // 0xFF
                stationXor = 20;
                break;
            case SMALL_GROUP:
                xorresult = xorresult & 255; // 0xFF
                stationXor = 30;
                break;
            case LARGE_GROUP:
                xorresult = xorresult & 255; // 0xFF
                stationXor = 40;
                break;
            default:
                return 1023; // Default value
        }
        classXor = xorresult ^ stationXor;
        classXor = classXor + 1;
        return classXor;
    }

    /**
     * Below min returns min and above max returns max, each after reporting and logging an
     * InvalidConfigurationException naming the value; the bounds themselves are accepted. NaN
     * fails both comparisons and is returned unchanged without a report.
     */
    private double clampValue(double value, double min, double max, String valueName) {
        if (value < min) {
            InvalidConfigurationException error = new InvalidConfigurationException(
                    valueName + " invalid value:" + value);
            errorReporter.report(error);
            logger.error(error);
            return min;
        } else if (value > max) {
            InvalidConfigurationException error = new InvalidConfigurationException(
                    valueName + " invalid value:" + value);
            errorReporter.report(error);
            logger.error(error);
            return max;
        }
        return value;
    }

    /**
     * Returns the role code, 0 without dynamic configuration, and as a side effect fills the
     * public transport, emergency or dangerous goods container for those roles; other roles touch
     * no container. A null role throws NullPointerException in vehicleRoleToCode, and each branch
     * casts the role attribute, so an attribute of another type throws ClassCastException.
     */
    private int fillVehicleRole(CamParameters camParameters,
            DynamicConfiguration dynamicConfiguration) {
        int vehicleRole = 0; // Default
        if (dynamicConfiguration != null) {
            VehicleRole role = dynamicConfiguration.getVehicleRole();
            vehicleRole = VehicleRoleCodes.vehicleRoleToCode(role);
            switch (role) {
                case PUBLIC_TRANSPORT:
                    PublicTransportParameters publicTransportParameters = (PublicTransportParameters) dynamicConfiguration
                            .getVehicleRoleAttribute();
                    // Without parameters no public transport container is written, yet the
                    // returned role code stays 1.
                    if (publicTransportParameters != null) {

                        PublicTransportContainer publicTransportContainer = camParameters
                                .getSpecialVehicleContainer()
                                .getPublicTransportContainer();
                        publicTransportContainer
                                .setEmbarkationStatus(publicTransportParameters.getEmbarkationStatus());
                        publicTransportContainer.getPtActivation().setActivationType(3L);
                        publicTransportContainer.getPtActivation()
                                .setActivationData(PublicTransportCodec.encode(publicTransportParameters));
                    }
                    break;
                case EMERGENCY:
                    EmergencyParameters emergencyParameters = (EmergencyParameters) dynamicConfiguration
                            .getVehicleRoleAttribute();
                    // Bits 0 and 1 always move together; with null parameters or lightbar and
                    // siren off they are explicitly cleared, so the emergency container is touched
                    // whenever the role is EMERGENCY.
                    if (emergencyParameters != null && emergencyParameters.getLightbarSirenInUse()) {
                        camParameters.getSpecialVehicleContainer().getEmergencyContainer()
                                .setLightBarSirenInUseBit(0, true);
                        camParameters.getSpecialVehicleContainer().getEmergencyContainer()
                                .setLightBarSirenInUseBit(1, true);
                    } else {
                        camParameters.getSpecialVehicleContainer().getEmergencyContainer()
                                .setLightBarSirenInUseBit(0, false);
                        camParameters.getSpecialVehicleContainer().getEmergencyContainer()
                                .setLightBarSirenInUseBit(1, false);
                    }
                    break;
                case DANGEROUS_GOODS:
                    // if there is no dynamic dangerous goods class, use the default
                    DangerousGoods dangerousGoods = (DangerousGoods) dynamicConfiguration
                            .getVehicleRoleAttribute();
                    if (dangerousGoods != null) {
                        camParameters.getSpecialVehicleContainer().getDangerousGoodsContainer()
                                .setDangerousGoodsBasic(DangerousGoodsCodes.dangerousGoodsToCode(dangerousGoods));
                    } else {
                        camParameters.getSpecialVehicleContainer().getDangerousGoodsContainer()
                                .setDangerousGoodsBasic(DangerousGoodsCodes.dangerousGoodsToCode(
                                        DangerousGoods.MISCELLANEOUS_DANGEROUS_SUBSTANCES));

                    }
                    break;
                default:
                    break;
            }
        }
        return vehicleRole;
    }

    /**
     * Bits are tested in the order 0, 1, 2 and the first set bit wins, so bits {0, 1} give NO_TURN
     * and bits {1, 2} give LEFT_TURN; none of these bits gives UNKNOWN, and a null set throws
     * NullPointerException.
     */
    TurnIntention toTurnIntention(BitSet allowedManeuvers) {
        if (allowedManeuvers.get(0)) { // Bit 0 is maneuverStraightAllowed, bit 2 is rightTurnAllowed
            return TurnIntention.NO_TURN;
        } else if (allowedManeuvers.get(1)) {
            return TurnIntention.LEFT_TURN;
        } else if (allowedManeuvers.get(2)) {
            return TurnIntention.RIGHT_TURN;
        } else {
            return TurnIntention.UNKNOWN;
        }

    }
    /**
     * The low 16 bits wrap every 65536 ms; e.g. a timestamp 70000 ms after the epoch gives 75000 &
     * 0xFFFF = 9464. The mask also maps a timestamp before the epoch into 0..65535.
     */
    private long encodeTimestamp(long timeInMilliseconds) {
        /*
         * Milliseconds since the ITS epoch, shifted by COUNT_LIMIT seconds, modulo 65536
         */
        return (timeInMilliseconds - TIME_EPOCH_MS + COUNT_LIMIT * 1000L) & 0xFFFF;
    }
}
