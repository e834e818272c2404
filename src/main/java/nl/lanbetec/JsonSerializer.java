/*
 * Converts domain records into org.json objects by dispatching on each object's exact runtime
 * class. A static map, filled once when the class loads, pairs each supported class with a
 * producer, and toJson looks up that producer and hands it the object. Measurement-style producers
 * share a base that writes reading, time, timezone, id, validity and quality. Several producers
 * call back into toJson for nested values such as readings, trip places and vehicles, so every
 * nested type must also be registered. Millisecond times are mostly converted to whole seconds by
 * integer division.
 */
package nl.lanbetec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.domain.SLLocation;
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonSerializer {

    /**
     * Raw map from Class to Producer, written only in the static initializer below and read by
     * toJson. Lookups use the exact class, so a subclass of a registered type finds no entry.
     */
    static Map producers;

    static {
        producers = new HashMap<>();

        // Each key must match the cast inside its producer's produce method; pairing a class with
        // the wrong producer fails with ClassCastException when an object is serialized, not here.
        producers.put(BaseRecord.class, new UnsupportedProducer());
        producers.put(InfraSegment.class, new LocationTrackProducer());
        producers.put(GeoPoint.class, new PositionProducer());
        producers.put(LocationMessage.class, new ReadingProducer());
        producers.put(LogEntry.class, new LogEntryProducer());
        producers.put(PersonalPlace.class, new PlaceProducer());
        producers.put(BatteryState.class, new BatteryProducer());

        producers.put(TimedMeasurement.class, new MeasurementProducer());
        producers.put(Trip.class, new TripProducer());

        producers.put(ClientMeasurement.class, new ClientMeasurementProducer());
        producers.put(SensingEvent.class, new SensingStateProducer());
        producers.put(DiagnosticMessage.class, new DiagnosticProducer());
        producers.put(TimedRecord.class, new BasicMeasurementProducer());
        producers.put(Vehicle.class, new VehicleProducer());
    }

    /**
     * A null object throws NullPointerException from getClass. An unregistered class, including an
     * unregistered subclass of a registered one, throws JSONException naming that class.
     */
    public static JSONObject toJson(Object object) throws JSONException {
        Producer producer = (Producer) producers.get(object.getClass());
        if (producer != null) {
            return producer.produce(object);
        } else {
            throw new JSONException("No JSONProducer for " + object.getClass().getName());
        }
    }

    /**
     * Common entry point stored in the map: each implementation casts the Object to the one class
     * it is registered for and delegates to its typed toJson.
     */
    private static interface Producer {
        JSONObject produce(Object obj) throws JSONException ;
    }

    /**
     * Registered for BaseRecord, but produce never returns a value because produceUnsupported
     * throws unconditionally. The caller therefore sees a NullPointerException rather than the
     * JSONException used for unknown classes.
     */
    static class UnsupportedProducer implements Producer {
        @Override
        public JSONObject produce(Object obj) {
            Validator.checkNotNull(obj);

            return produceUnsupported((BaseRecord)null);
        }

        public JSONObject produceUnsupported(BaseRecord record) {
            // Not supported: always fails
            throw new NullPointerException();
        }
    }

    abstract static class MeasurementProducerBase {
        /**
         * Builds the envelope shared by measurement producers, and subclasses add their own keys
         * to the returned object. The reading is serialized recursively through
         * JsonSerializer.toJson, so its class must be registered. The id is written only when
         * positive, and validity and quality only when present.
         */
        public JSONObject measurementFields(SLMeasurement measurement) throws JSONException {
            // Milliseconds to whole seconds with truncation: 1500 ms becomes 1.
            long timestamp = measurement.getTimestamp() / 1000;

            JSONObject object = new JSONObject();
            object.put("reading", JsonSerializer.toJson(measurement.getReading()));
            object.put("time", timestamp);
            // The timezone value is likewise divided by 1000 with truncation.
            object.put("timezone", measurement.getTimezone() / 1000);

            if (measurement.getId() != null && measurement.getId() > 0) {
                object.put("id", measurement.getId());
            }
            if (measurement.getValidity() != null) {
                // Validity is sent as the truncated end second minus the truncated start second,
                // not as validity / 1000. For example, timestamp 1500 and validity 600 give 2100 /
                // 1000 - 1 = 1, while 600 / 1000 alone would give 0.
                object.put("validity", (measurement.getTimestamp() + measurement.getValidity()) / 1000 - timestamp);
            }
            if (measurement.getQuality() != null) {
                object.put("quality", measurement.getQuality().getValue());
            }

            return object;
        }
    }

    static class LocationTrackProducer implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((InfraSegment)obj);
        }

        /**
         * Writes only the coordinates of each location, in list order, as an array under
         * locations; an empty track gives an empty array.
         */
        public JSONObject toJson(InfraSegment locationTrack) throws JSONException {
            JSONArray points = new JSONArray();
            for (SLLocation loc : (List<SLLocation>) locationTrack.getLocations()) {
                JSONObject pointObj = new JSONObject();
                pointObj.put("latitude", loc.getLatitude());
                pointObj.put("longitude", loc.getLongitude());
                points.put(pointObj);
            }

            JSONObject object = new JSONObject();
            object.put("locations", points);

            return object;
        }
    }

    static class PositionProducer implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((GeoPoint)obj);
        }

        /**
         * Latitude and longitude are always written; accuracy and altitude are left out when null.
         */
        public JSONObject toJson(GeoPoint point) throws JSONException {
            JSONObject object = new JSONObject();

            object.put("latitude", point.getLatitude());
            object.put("longitude", point.getLongitude());
            if (point.getAccuracy() != null) object.put("accuracy", point.getAccuracy());
            if (point.getAltitude() != null) object.put("altitude", point.getAltitude());

            return object;
        }
    }

    static class ReadingProducer extends MeasurementProducerBase implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((LocationMessage)obj);
        }

        /**
         * Starts from the shared measurement fields and adds each optional GeoPoint attribute only
         * when it is non-null.
         */
        public JSONObject toJson(LocationMessage message) throws JSONException {
            JSONObject object = super.measurementFields(message);

            // Requires the reading of a LocationMessage to be a GeoPoint; any other type throws
            // ClassCastException.
            GeoPoint reading = (GeoPoint)message.getReading();
            if (reading.getBearing() != null) object.put("bearing", reading.getBearing());
            if (reading.getSpeed() != null) object.put("speed", reading.getSpeed());
            if (reading.getModality() != null) object.put("modality", reading.getModality());
            if (reading.getCorridor() != null) object.put("corridor", reading.getCorridor());

            // The null check is needed because a switch on a null String throws
            // NullPointerException. Known type names map to codes 0 to 19, so OnRails becomes 3;
            // any other name leaves type out of the object.
            if (reading.getType() != null) {
                switch (reading.getType()) {
                    case "Corner": object.put("type", 0); break;
                    case "OnRoad": object.put("type", 1); break;
                    case "OffRoad": object.put("type", 2); break;
                    case "OnRails": object.put("type", 3); break;
                    case "OnPlatform": object.put("type", 4); break;
                    case "InBuilding": object.put("type", 5); break;
                    case "InStation": object.put("type", 6); break;
                    case "Transit": object.put("type", 7); break;
                    case "Estimated": object.put("type", 8); break;
                    case "TurningPoint": object.put("type", 9); break;
                    case "Corridor": object.put("type", 10); break;
                    case "AtTrafficSignal": object.put("type", 11); break;
                    case "AtFuel": object.put("type", 12); break;
                    case "AtParking": object.put("type", 13); break;
                    case "AtWater": object.put("type", 14); break;
                    case "AtAerialway": object.put("type", 15); break;
                    case "OffOtpRoute": object.put("type", 16); break;
                    case "IgnoredBySensing": object.put("type", 17); break;
                    case "Indoor": object.put("type", 18); break;
                    case "Drifted": object.put("type", 19); break;
                }
            }

            return object;
        }
    }

    static class LogEntryProducer implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((LogEntry)obj);
        }

        /**
         * Unlike the measurement producers, this writes the timestamp as stored, without dividing
         * by 1000.
         */
        public JSONObject toJson(LogEntry logEntry) throws JSONException {
            JSONObject object = new JSONObject();
            object.put("timestamp", logEntry.getTimestamp());
            if (logEntry.getMessage() != null) object.put("message", logEntry.getMessage());
            if (logEntry.getDescription() != null) object.put("description", logEntry.getDescription());

            return object;
        }
    }

    static class PlaceProducer implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((PersonalPlace)obj);
        }

        /**
         * Name and type have no null check, and org.json's put removes the key when the value is
         * null, so a null one is simply absent. The id appears only when positive, and lastChanged
         * is converted to whole seconds.
         */
        public JSONObject toJson(PersonalPlace place) throws JSONException {
            JSONObject object = new JSONObject();

            if (place.getId() != null && place.getId() > 0) object.put("id", place.getId());
            object.put("name", place.getName());
            object.put("type", place.getType());
            if (place.getLevel() != null) object.put("level", place.getLevel());
            object.put("latitude", place.getLatitude());
            object.put("longitude", place.getLongitude());
            if (place.getAccuracy() != null) object.put("accuracy", place.getAccuracy());
            if (place.getLastChanged() != null) object.put("lastChanged", place.getLastChanged() / 1000);

            return object;
        }
    }

    static class BatteryProducer implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((BatteryState)obj);
        }

        public JSONObject toJson(BatteryState battery) throws JSONException {
            JSONObject object = new JSONObject();
            object.put("batteryPercentage", battery.getBatteryPercentage());
            object.put("source", battery.getSource());

            return object;
        }
    }

    static class MeasurementProducer extends MeasurementProducerBase implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((TimedMeasurement)obj);
        }

        /**
         * Emits only the shared envelope; no keys are added for TimedMeasurement.
         */
        public JSONObject toJson(TimedMeasurement message) throws JSONException {
            return super.measurementFields(message);
        }
    }

    static class TripProducer extends MeasurementProducerBase implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((Trip)obj);
        }

        /**
         * Builds only trip keys and does not call the shared envelope, so no time, reading or id
         * is written. Type, raw modality, modality level, user role and main objective are
         * dereferenced without null checks, so each must be non-null or a NullPointerException
         * ends serialization.
         */
        public JSONObject toJson(Trip trip) throws JSONException {
            JSONObject object = new JSONObject();
            object.put("averageSpeed", trip.getSpeed());
            object.put("totalDistance", trip.getDistance());
            object.put("tripType", trip.getType().getValue());
            object.put("tripModality", trip.getRawModality().getValue());
            object.put("tripModalityLevel", trip.getModalityLevel().getValue());

            JSONArray places = new JSONArray();
            // tripPlaces is always present and is an empty array when places is null. Each place
            // goes through JsonSerializer.toJson, so its runtime class must be registered.
            if (trip.getPlaces() != null) {
                for (SLPersonalPlace place : (List<SLPersonalPlace>) trip.getPlaces()) {
                    places.put(JsonSerializer.toJson(place));
                }
            }
            object.put("tripPlaces", places);
            object.put("userRole", trip.getUserRole().getValue());
            object.put("tripMainObjective", trip.getMainObjective().getValue());
            object.put("numberOfPassengers", trip.getNumberOfPassengers());
            if (trip.getVehicleLevel() != null) object.put("vehicleLevel", trip.getVehicleLevel().getValue());
            // The vehicle also goes through the registry, so its class must be exactly a
            // registered one.
            if (trip.getVehicle() != null) object.put("vehicle", JsonSerializer.toJson(trip.getVehicle()));

            // tagstore is an array of Key/Value pairs; here it holds a single pair carrying the
            // extra parameters from the Capabilities singleton.
            JSONArray tags = new JSONArray();
            JSONObject capabilities = new JSONObject();
            capabilities.put("Key", "sensingCapabilities");
            capabilities.put("Value", Capabilities.getInstance().getExtraParams());
            tags.put(capabilities);
            object.put("tagstore", tags);

            return object;
        }
    }

    static class ClientMeasurementProducer extends MeasurementProducerBase implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((ClientMeasurement)obj);
        }

        /**
         * Shared envelope plus clientId when it is set.
         */
        public JSONObject toJson(ClientMeasurement clientMeasurement) throws JSONException {
            JSONObject object = super.measurementFields(clientMeasurement);
            if (clientMeasurement.getClientId() != null) object.put("clientId", clientMeasurement.getClientId());
            return object;
        }
    }

    static class SensingStateProducer implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((SensingEvent)obj);
        }

        /**
         * Builds a measurement-shaped object by hand instead of using the shared envelope. The
         * sensing state becomes the reading, and time and timezone are divided by 1000. Validity
         * and quality are fixed at 1 and GOOD rather than read from the event.
         */
        public JSONObject toJson(SensingEvent message) throws JSONException {
            JSONObject sensingState = new JSONObject();
            sensingState.put("isSensing", message.isSensing());
            sensingState.put("isManual", message.isManual());
            sensingState.put("measurementType", message.getMeasurementType());
            sensingState.put("stateName",  message.getStateName());
            sensingState.put("stateValue",  message.getStateValue());

            JSONObject object = new JSONObject();
            object.put("reading", sensingState);
            object.put("time", message.getTimestamp() / 1000);
            object.put("timezone", message.getTimezone() / 1000);
            object.put("validity", 1L);
            object.put("quality", DataQuality.GOOD.getValue());


            return object;
        }
    }

    static class DiagnosticProducer implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((DiagnosticMessage)obj);
        }

        /**
         * Message, trace and source are copied without null checks or truncation.
         */
        public JSONObject toJson(DiagnosticMessage message) throws JSONException {
            JSONObject object = new JSONObject();
            object.put("message", message.getMessage());
            object.put("trace", message.getTrace());
            object.put("source", message.getSource());

            return object;
        }
    }

    static class BasicMeasurementProducer extends MeasurementProducerBase implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((TimedRecord)obj);
        }

        public JSONObject toJson(TimedRecord message) throws JSONException {
            return super.measurementFields(message);
        }
    }

    static class VehicleProducer implements Producer {
        @Override
        public JSONObject produce(Object obj) throws JSONException {
            return toJson((Vehicle)obj);
        }

        /**
         * id, fuelType and modalityType are always written, and the two enum getters must return
         * non-null values. The other fields appear only when non-null, and owner times are passed
         * as stored rather than converted to seconds.
         */
        public JSONObject toJson(Vehicle vehicle) throws JSONException {
            JSONObject object = new JSONObject();
            object.put("id", vehicle.getId());
            if (vehicle.getOwnerId() != null) object.put("ownerId", vehicle.getOwnerId());
            object.put("fuelType", vehicle.getFuelType().getValue());
            object.put("modalityType", vehicle.getModalityType().getValue());
            if (vehicle.getVehicleName() != null) object.put("vehicleName", vehicle.getVehicleName());
            if (vehicle.getVehicleType() != null) object.put("vehicleType", vehicle.getVehicleType());
            if (vehicle.getVehicleBrandName() != null) object.put("vehicleBrandName", vehicle.getVehicleBrandName());
            if (vehicle.getVehicleIdentificationCode() != null) object.put("vehicleIdentificationCode", vehicle.getVehicleIdentificationCode());
            if (vehicle.getOwnerStartTime() != null) object.put("ownerStartTime", vehicle.getOwnerStartTime());
            if (vehicle.getOwnerEndTime() != null) object.put("ownerEndTime", vehicle.getOwnerEndTime());

            return object;
        }
    }
}
