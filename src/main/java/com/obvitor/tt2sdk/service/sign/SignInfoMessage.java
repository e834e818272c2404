package com.obvitor.tt2sdk.service.sign;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.InfoMessage;
import com.obvitor.tt2sdk.visualisation.GeoPoint;

import java.util.List;
import java.util.Objects;

/**
 * Holds {@link SignInfoMessage} information.
 */
public abstract class SignInfoMessage extends InfoMessage {

    /**
     * Used by the overloads that take no speed, so those messages report 0 m/s.
     */
    private static final float DEFAULT_SPEED = 0.0f;

    /**
     * Create a Sign Info Message.
     *
     * @param priority the priority
     * @param id the ID
     * @param revision revision
     * @param type traffic sign type
     * @param distanceInMeters distance to the event
     * @param position GPS position of the event
     * @param relevantLane list of relevant lanes
     * @param textMessages list of text messages for the drivers
     * @param streamName source stream
     * @return SignInfoMessage
     */
    public static SignInfoMessage create(int priority, long id, long revision, SignInfoType type,
                                         int distanceInMeters, GeoPoint position,
                                         List<LaneRelevancyStatus> relevantLane,
                                         List<MessageText> textMessages, String streamName) {
        // Speed falls back to DEFAULT_SPEED and vehicle type to UNKNOWN. Every overload ends in
        // the eleven-argument create.
        return create(priority, id, revision, type, distanceInMeters, DEFAULT_SPEED, VehicleType.UNKNOWN, position, relevantLane, textMessages, streamName);
    }

    /**
     * Create a Sign Info Message.
     *
     * @param priority the priority
     * @param id the ID
     * @param revision revision
     * @param type traffic sign type
     * @param distanceInMeters distance to the event
     * @param speedImMps target velocity in m/s
     * @param position GPS position of the event
     * @param relevantLane list of relevant lanes
     * @param textMessages list of text messages for the drivers
     * @param streamName source stream
     * @return SignInfoMessage
     */
    public static SignInfoMessage create(int priority, long id, long revision, SignInfoType type,
                                         int distanceInMeters, float speedImMps, GeoPoint position,
                                         List<LaneRelevancyStatus> relevantLane,
                                         List<MessageText> textMessages, String streamName) {
        return create(priority, id, revision, type, distanceInMeters, speedImMps, VehicleType.UNKNOWN, position, relevantLane,
                textMessages, streamName);
    }

    /**
     * Create a Sign Info Message.
     *
     * @param priority the priority
     * @param id the ID
     * @param revision revision
     * @param type traffic sign type
     * @param distanceInMeters distance to the event
     * @param vehicleType the vehicle type
     * @param position GPS position of the event
     * @param relevantLane list of relevant lanes
     * @param textMessages list of text messages for the drivers
     * @param streamName source stream
     * @return SignInfoMessage
     */
    public static SignInfoMessage create(int priority, long id, long revision, SignInfoType type,
                                         int distanceInMeters, VehicleType vehicleType, GeoPoint position,
                                         List<LaneRelevancyStatus> relevantLane,
                                         List<MessageText> textMessages, String streamName) {
        // Speed defaults to 0 m/s here, while the given vehicle type is kept.
        return create(priority, id, revision, type, distanceInMeters, DEFAULT_SPEED, vehicleType, position,
                relevantLane, textMessages, streamName);
    }

    /**
     * Create a Sign Info Message.
     *
     * @param priority the priority
     * @param id the ID
     * @param revision revision
     * @param type traffic sign type
     * @param distanceInMeters distance to the event
     * @param speedImMps target velocity in m/s
     * @param vehicleType the vehicle type
     * @param position GPS position of the event
     * @param relevantLane list of relevant lanes
     * @param textMessages list of text messages for the drivers
     * @param streamName source stream
     * @return SignInfoMessage
     */
    public static SignInfoMessage create(int priority, long id, long revision, SignInfoType type,
                                         int distanceInMeters, float speedImMps, VehicleType vehicleType, GeoPoint position,
                                         List<LaneRelevancyStatus> relevantLane,
                                         List<MessageText> textMessages, String streamName) {
        // Throws NullPointerException when type, vehicleType or streamName is null. The other
        // references may be null.
        return new AutoValue_SignInfoMessage(priority, id, revision, type, distanceInMeters, speedImMps,
                                             vehicleType, position, relevantLane, textMessages, streamName);
    }

    /**
     * Distance to the event.
     *
     * @return distance in meters
     */
    public abstract int getDistanceInMeters();

    /**
     * GPS position of the event.
     *
     * @return position
     */
    public abstract GeoPoint getPosition();

    /**
     * List of relevant lanes.
     *
     * @return relevant lane
     */
    public abstract List<LaneRelevancyStatus> getRelevantLane();

    /**
     * Speed of this SignInfoMessage.
     *
     * @return speed in m/s
     */
    public abstract float getSpeedImMps();

    /**
     * Source stream name.
     *
     * @return stream name
     */
    public abstract String getStreamName();

    /**
     * List of text messages for the drivers.
     *
     * @return text messages
     */
    public abstract List<MessageText> getTextMessages();

    /**
     * Traffic sign type.
     *
     * @return type
     */
    public abstract SignInfoType getType();

    /**
     * Vehicle type of the event.
     *
     * @return vehicle type
     */
    public abstract VehicleType getVehicleType();

    /**
     * Equality covers priority, id, revision, type, speed, position and relevant lanes only. Two
     * messages that differ only in distance, vehicle type, text messages or stream name are equal.
     */
    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof SignInfoMessage)) {
            return false;
        }

        SignInfoMessage other = (SignInfoMessage) o;

        // Speed is compared with ==, so a message with NaN speed is equal only to itself, through
        // the identity check above.
        return getPriority() == other.getPriority()
                && getId() == other.getId()
                && getRevision() == other.getRevision()
                && getType() == other.getType()
                && getSpeedImMps() == other.getSpeedImMps()
                && Objects.equals(getPosition(), other.getPosition())
                && Objects.equals(getRelevantLane(), other.getRelevantLane());
    }

    /**
     * Hashes the same seven fields that equals compares. A null position or list adds 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getPriority(), getId(), getRevision(), getType(),
                            getSpeedImMps(), getPosition(), getRelevantLane());
    }
}
