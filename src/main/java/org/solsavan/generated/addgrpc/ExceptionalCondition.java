/*
 * Defines an extensible ASN.1 enumerated type whose root lists thirteen identifiers paired by
 * position with the values 0 to 12. The base type reads both sets through the protected getters,
 * and MovementEvent_addGrpC reuses them through a subclass that only changes the reported names.
 */
package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class ExceptionalCondition extends Asn1EnumeratedType {

	/**
	 * Identifier and value are matched by index: "weather" at index 6 pairs with 6L, so a new
	 * entry has to go at the same position in both arrays.
	 */
	private static final String[] rootIdentifiers = {
		"unknown",
		"publicTransportPriority",
		"emergencyVehiclePriority",
		"trainPriority",
		"bridgeOpen",
		"vehicleHeight",
		"weather",
		"trafficJam",
		"tunnelClosure",
		"meteringActive",
		"truckPriority",
		"bicyclePlatoonPriority",
		"vehiclePlatoonPriority"
	};

	private static final long[] rootValues = {
		0L,
		1L,
		2L,
		3L,
		4L,
		5L,
		6L,
		7L,
		8L,
		9L,
		10L,
		11L,
		12L
	};

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public ExceptionalCondition(){
		super();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method <code>__getRootIdentifierSet</code>.
	 *
	 * @return String[]
	 */
	protected String[] __getRootIdentifierSet(){
		return rootIdentifiers;
	}

	/**
	 * Method <code>__getRootValueSet</code>.
	 *
	 * @return long[]
	 */
	protected long[] __getRootValueSet(){
		// The shared static array is returned directly, so its contents must stay unchanged.
		return rootValues;
	}

	/**
	 * Method <code>equals</code>.
	 *
	 * @param obj an Object
	 * @return boolean
	 */
	public boolean equals(Object obj){
		// Objects of any other class, including null, fail this check and compare unequal before
		// the base comparison runs.
		if (!(obj instanceof ExceptionalCondition)){
			return false;
		}
		return super.equals(obj);
	}

	/**
	 * Method <code>getReferenceTypeName</code>.
	 *
	 * @return String
	 */
	public String getReferenceTypeName(){
		return super.getTypeName();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Base methods
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method <code>getTypeName</code>.
	 *
	 * @return String
	 */
	public String getTypeName(){
		return "ExceptionalCondition";
	}

	/**
	 * Method <code>isExtensible</code>.
	 *
	 * @return boolean
	 */
	public boolean isExtensible(){
		return true;
	}
}
