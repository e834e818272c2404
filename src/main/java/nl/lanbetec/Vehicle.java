/*
 * Holds one vehicle's SLVehicle data, filled either through the full constructor or from a JSON
 * object, and afterwards only read through getters. The JSON path requires an id, defaults owner,
 * fuel and modality codes to 0, leaves text fields null when their keys are absent, and leaves
 * ownership times null unless present.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLVehicle;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.FuelType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

import org.json.JSONException;
import org.json.JSONObject;

public class Vehicle extends SerializableBase implements SLVehicle {
	
	private Long id;

	private Long ownerId;
	
	private FuelType fuelType;
	
	private ModalityType modalityType;

	private String vehicleName;

	private String vehicleType;

	private String vehicleBrandName;
	
	private String vehicleIdentificationCode;
	
	private Long ownerStartTime;
	
	private Long ownerEndTime;

	/**
	 * Every argument is stored as given, nulls included, so ownerId must be non-null here for
	 * isPersonal to work.
	 */
	public Vehicle(	final Long id,
					final Long ownerId,
					final FuelType fuelType,
					final ModalityType modalityType,
					final String vehicleName,
					final String vehicleType,
					final String vehicleBrandName,
					final String vehicleIdentificationCode,
					final Long ownerStartTime,
					final Long ownerEndTime ) {
		
		this.id = id;
		this.ownerId = ownerId;
		this.fuelType = fuelType;
		this.modalityType = modalityType;
		this.vehicleName = vehicleName;
		this.vehicleType = vehicleType;
		this.vehicleBrandName = vehicleBrandName;
		this.vehicleIdentificationCode = vehicleIdentificationCode;
		this.ownerStartTime = ownerStartTime;
		this.ownerEndTime = ownerEndTime;
	}
	
	public Long getOwnerId() {
		return this.ownerId;
	}

	@Override
	public FuelType getFuelType() {
		return this.fuelType;
	}

	@Override
	public Long getId() {
		return this.id;
	}

	@Override
	public ModalityType getModalityType() {
		return this.modalityType;
	}

	@Override
	public Long getOwnerEndTime() {
		return this.ownerEndTime;
	}

	@Override
	public Long getOwnerStartTime() {
		return this.ownerStartTime;
	}

	@Override
	public String getVehicleBrandName() {
		return this.vehicleBrandName;
	}

	@Override
	public String getVehicleIdentificationCode() {
		return this.vehicleIdentificationCode;
	}

	@Override
	public String getVehicleName() {
		return this.vehicleName;
	}

	@Override
	public String getVehicleType() {
		return this.vehicleType;
	}

	/**
	 * The comparison unboxes ownerId, so it must not be null; the JSON constructor defaults it to
	 * 0, which makes a vehicle without an ownerId key report false.
	 */
	@Override
	public boolean isPersonal() {
		// If personal, the owner ID specified is that of the user.
		return (this.ownerId != 0);
	}

	public Vehicle(JSONObject vehicleObj) throws JSONException {
		super();
		// getLong throws JSONException when id is missing, making id the one key this constructor
		// cannot do without.
		this.id = vehicleObj.getLong("id");
		this.ownerId = vehicleObj.optLong("ownerId", 0);
		// Missing fuel and modality keys are passed to fromInt as 0 rather than left null.
		this.fuelType = FuelType.fromInt(vehicleObj.optInt("fuelType", 0));
		this.modalityType = ModalityType.fromInt(vehicleObj.optInt("modalityType", 0)); 
		// Passing null as the optString fallback keeps absent text fields null instead of turning
		// them into strings.
		this.vehicleName = vehicleObj.optString("vehicleName", null);
		this.vehicleBrandName = vehicleObj.optString("vehicleBrandName", null);
		this.vehicleIdentificationCode = vehicleObj.optString("vehicleIdentificationCode", null);
		this.vehicleType = vehicleObj.optString("vehicleType", null);
		// The has checks keep optional ownership times null when absent, instead of letting
		// getLong throw.
		if(vehicleObj.has("ownerStartTime")) {
			this.ownerStartTime = vehicleObj.getLong("ownerStartTime");
		}
		if(vehicleObj.has("ownerEndTime")) {
			this.ownerEndTime = vehicleObj.getLong("ownerEndTime");
		}

		
		
	}
}
