/*
 * Immutable left-narrowing restriction created by CarriagewayNarrowsLeftSign.of. After null checks
 * the constructor stores its seven arguments as given; getters hand them back unchanged, and
 * equals, hashCode and toString all cover the same seven fields, so signs that compare equal also
 * share a hash.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

final class CarriagewayNarrowsLeftSignValue extends CarriagewayNarrowsLeftSign {
	private final RestrictionType type;
	private final List<Long> relevanceZoneIds;
	private final List<Long> detectionZoneIds;
	private final List<Integer> relevantLanes;
	private final VehicleType vehicleType;
	private final List<MessageText> textMessages;
	private final TemporalValidity temporalValidity;

	CarriagewayNarrowsLeftSignValue(RestrictionType type, List<Long> relevanceZoneIds, List<Long> detectionZoneIds,
			List<Integer> relevantLanes, VehicleType vehicleType, List<MessageText> textMessages,
			TemporalValidity temporalValidity) {
		// Fails on the first null among type, the three id lists and vehicleType, in that order;
		// textMessages and temporalValidity may stay null.
		if (type == null) {
			throw new NullPointerException("Null type");
		}
		this.type = type;
		if (relevanceZoneIds == null) {
			throw new NullPointerException("Null relevanceZoneIds");
		}
		// The list is kept by reference, so later changes to a mutable caller list alter what
		// getters return and what equals and hashCode see.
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
		// Nullable; equals treats two nulls as equal and hashCode adds 0 for it.
		this.textMessages = textMessages;
		this.temporalValidity = temporalValidity;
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
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any CarriagewayNarrowsLeftSign qualifies, with its fields read through getters, so
		// equality does not depend on the concrete class.
		if (o instanceof CarriagewayNarrowsLeftSign) {
			CarriagewayNarrowsLeftSign that = (CarriagewayNarrowsLeftSign) o;
			// The type is compared too, since the constructor accepts any type even though of
			// always passes CARRIAGEWAY_NARROWS_FROM_THE_LEFT.
			return (this.type.equals(that.getType()))
					&& (this.relevanceZoneIds.equals(that.getRelevanceZoneIds()))
					&& (this.detectionZoneIds.equals(that.getDetectionZoneIds()))
					&& (this.relevantLanes.equals(that.getRelevantLanes()))
					&& (this.vehicleType.equals(that.getVehicleType()))
					&& ((this.textMessages == null) ? (that.getTextMessages() == null) : this.textMessages.equals(that.getTextMessages()))
					&& ((this.temporalValidity == null) ? (that.getTemporalValidity() == null) : this.temporalValidity.equals(that.getTemporalValidity()));
		}
		return false;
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
	public int hashCode() {
		// Starting from 1, each field multiplies the running hash by 1000003 and XORs its own
		// hash, or 0 when null; int overflow simply wraps.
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
		return h;
	}

	@Override
	public String toString() {
		// The printed prefix is CarriageWayNarrowsLeft with a capital W, not the class name;
		// fields follow in constructor order and nulls print as null.
		return "CarriageWayNarrowsLeft{"
				+ "type=" + type + ", "
				+ "relevanceZoneIds=" + relevanceZoneIds + ", "
				+ "detectionZoneIds=" + detectionZoneIds + ", "
				+ "relevantLanes=" + relevantLanes + ", "
				+ "vehicleType=" + vehicleType + ", "
				+ "textMessages=" + textMessages + ", "
				+ "temporalValidity=" + temporalValidity
				+ "}";
	}

}
