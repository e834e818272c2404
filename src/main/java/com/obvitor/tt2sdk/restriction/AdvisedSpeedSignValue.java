/*
 * Immutable advised-speed restriction built by AdvisedSpeedSign.of. The constructor stores its
 * arguments as given after null checks, the getters return them unchanged, and equals and hashCode
 * combine all eight fields in the same order so equal signs hash alike. There is no toString here,
 * so the inherited one prints only the speed.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

final class AdvisedSpeedSignValue extends AdvisedSpeedSign {
	private final RestrictionType type;
	private final List<Long> relevanceZoneIds;
	private final List<Long> detectionZoneIds;
	private final List<Integer> relevantLanes;
	private final VehicleType vehicleType;
	private final List<MessageText> textMessages;
	private final TemporalValidity temporalValidity;
	private final double advisedSpeed;

	AdvisedSpeedSignValue(RestrictionType type, List<Long> relevanceZoneIds, List<Long> detectionZoneIds,
			List<Integer> relevantLanes, VehicleType vehicleType, List<MessageText> textMessages,
			TemporalValidity temporalValidity, double advisedSpeed) {
		// Checks run in parameter order, so the first null among type, the three lists and
		// vehicleType names itself in the NullPointerException; textMessages and temporalValidity
		// may be null.
		if (type == null) {
			throw new NullPointerException("Null type");
		}
		this.type = type;
		if (relevanceZoneIds == null) {
			throw new NullPointerException("Null relevanceZoneIds");
		}
		// Lists are kept by reference, so later changes to a mutable caller list show through the
		// getters and shift equals and hashCode.
		this.relevanceZoneIds = relevanceZoneIds;
		if (detectionZoneIds == null) {
			throw new NullPointerException("Null detectionZoneIds");
		}
		this.detectionZoneIds = detectionZoneIds;
		if (relevantLanes == null) {
			throw new NullPointerException("Null relevantLanes");
		}
		this.relevantLanes = relevantLanes;
		if (vehicleType == null) {
			throw new NullPointerException("Null vehicleType");
		}
		this.vehicleType = vehicleType;
		this.textMessages = textMessages;
		this.temporalValidity = temporalValidity;
		this.advisedSpeed = advisedSpeed;
	}

	@Override
	public VehicleType getVehicleType() {
		return vehicleType;
	}

	@Override
	public List<Long> getDetectionZoneIds() {
		return detectionZoneIds;
	}

	@Override
	public RestrictionType getType() {
		return type;
	}

	@Override
	public List<Long> getRelevanceZoneIds() {
		return relevanceZoneIds;
	}

	@Override
	public double getValue() {
		return advisedSpeed;
	}

	@Override
	public TemporalValidity getTemporalValidity() {
		return temporalValidity;
	}

	@Override
	public List<MessageText> getTextMessages() {
		return textMessages;
	}

	@Override
	public List<Integer> getRelevantLanes() {
		return relevantLanes;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Accepts any AdvisedSpeedSign and reads its side through getters, comparing the two
		// nullable fields null-safely.
		if (o instanceof AdvisedSpeedSign) {
			AdvisedSpeedSign that = (AdvisedSpeedSign) o;
			// The speed compares by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ.
			return (this.type.equals(that.getType()))
					&& (this.relevanceZoneIds.equals(that.getRelevanceZoneIds()))
					&& (this.detectionZoneIds.equals(that.getDetectionZoneIds()))
					&& (this.relevantLanes.equals(that.getRelevantLanes()))
					&& (this.vehicleType.equals(that.getVehicleType()))
					&& ((this.textMessages == null) ? (that.getTextMessages() == null) : this.textMessages.equals(that.getTextMessages()))
					&& ((this.temporalValidity == null) ? (that.getTemporalValidity() == null) : this.temporalValidity.equals(that.getTemporalValidity()))
					&& (Double.doubleToLongBits(this.advisedSpeed) == Double.doubleToLongBits(that.getValue()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 1000003 then XORs a field hash, with 0 standing for a null
		// field; int overflow simply wraps.
		int h = 1;
		h *= 1000003;
		h ^= type.hashCode();
		h *= 1000003;
		h ^= relevanceZoneIds.hashCode();
		h *= 1000003;
		h ^= detectionZoneIds.hashCode();
		h *= 1000003;
		h ^= relevantLanes.hashCode();
		h *= 1000003;
		h ^= vehicleType.hashCode();
		h *= 1000003;
		h ^= (textMessages == null) ? 0 : textMessages.hashCode();
		h *= 1000003;
		h ^= (temporalValidity == null) ? 0 : temporalValidity.hashCode();
		h *= 1000003;
		// The double's 64 bits are folded by XORing their halves and narrowed to int by the
		// compound assignment; bit patterns agree with equals.
		h ^= (Double.doubleToLongBits(advisedSpeed) >>> 32) ^ Double.doubleToLongBits(advisedSpeed);
		return h;
	}

}
