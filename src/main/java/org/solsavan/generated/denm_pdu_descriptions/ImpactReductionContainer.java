/*
 * Describes a twelve-component ASN.1 sequence for the Asn1SequenceType runtime. Each component is
 * a small nested subclass of an its_container type that only renames it, and
 * __instantiateTypeByIndex turns a component index from 0 to 11 into that subclass on demand.
 * __initialize sizes the component table and __getNbRootComponents reports the root count, so both
 * must agree with the switch cases. __initialize marks no component optional or default, and the
 * class declares no optional-flag descriptor.
 */
package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.HeightLonCarr;
import org.solsavan.generated.its_container.PosCentMass;
import org.solsavan.generated.its_container.PosFrontAx;
import org.solsavan.generated.its_container.PosLonCarr;
import org.solsavan.generated.its_container.PositionOfOccupants;
import org.solsavan.generated.its_container.PositionOfPillars;
import org.solsavan.generated.its_container.RequestResponseIndication;
import org.solsavan.generated.its_container.TurningRadius;
import org.solsavan.generated.its_container.VehicleMass;
import org.solsavan.generated.its_container.WheelBaseVehicle;

/**
 * ASN.1 Sequence Type ImpactReductionContainer.
 */
public class ImpactReductionContainer extends Asn1SequenceType {

	/**
	 * Adds no setup of its own; the component table is sized in __initialize instead.
	 */
	public ImpactReductionContainer() {
		super();
	}


	/**
	 * Wraps HeightLonCarr so the component reports its field name, heightLonCarrLeft, from
	 * getTypeName, while getReferenceTypeName still returns the name HeightLonCarr itself reports;
	 * every nested class in this file follows the same pattern for its own field.
	 */
	public static class _heightLonCarrLeft extends HeightLonCarr {


		@Override
		public String getTypeName() {
			return "heightLonCarrLeft";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	/**
	 * Shares its base type with the left variant, so the reported field name is the only thing
	 * that separates the two components by name.
	 */
	public static class _heightLonCarrRight extends HeightLonCarr {


		@Override
		public String getTypeName() {
			return "heightLonCarrRight";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	/**
	 * The second pair sharing one base type, PosLonCarr, again differs only in the name it
	 * reports.
	 */
	public static class _posLonCarrLeft extends PosLonCarr {


		@Override
		public String getTypeName() {
			return "posLonCarrLeft";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _posLonCarrRight extends PosLonCarr {


		@Override
		public String getTypeName() {
			return "posLonCarrRight";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _positionOfPillars extends PositionOfPillars {


		@Override
		public String getTypeName() {
			return "positionOfPillars";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _posCentMass extends PosCentMass {


		@Override
		public String getTypeName() {
			return "posCentMass";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _wheelBaseVehicle extends WheelBaseVehicle {


		@Override
		public String getTypeName() {
			return "wheelBaseVehicle";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _turningRadius extends TurningRadius {


		@Override
		public String getTypeName() {
			return "turningRadius";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _posFrontAx extends PosFrontAx {


		@Override
		public String getTypeName() {
			return "posFrontAx";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _positionOfOccupants extends PositionOfOccupants {


		@Override
		public String getTypeName() {
			return "positionOfOccupants";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _vehicleMass extends VehicleMass {


		@Override
		public String getTypeName() {
			return "vehicleMass";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _requestResponseIndication extends RequestResponseIndication {


		@Override
		public String getTypeName() {
			return "requestResponseIndication";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	/**
	 * @see Asn1SequenceType#__initialize()
	 */
	@Override
	protected void __initialize() {
		// Twelve slots, matching cases 0 to 11 and the value returned by __getNbRootComponents;
		// changing one of the three without the others leaves indices out of step.
		__initializeComponents(12);
	}

	/**
	 * Instantiate a type given its index.
	 * @see Asn1SequenceType#__instantiateTypeByIndex(int)
	 */
	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		// Stays null for any index outside 0 to 11, so such an index returns null rather than
		// throwing.
		Asn1Type componentType = null;
		switch (index) {

		case 0: {
			// Looks for an instance already held at this index; a fresh wrapper is built and
			// stored with __setComponentTypeInstance only when this returns null, and both calls
			// must use the same index as the case label.
			componentType = getAsn1Type(0);
			if (componentType == null) {
				componentType = new _heightLonCarrLeft();
				__setComponentTypeInstance(0, componentType);
			}
			break;
		}

		case 1: {
			componentType = getAsn1Type(1);
			if (componentType == null) {
				componentType = new _heightLonCarrRight();
				__setComponentTypeInstance(1, componentType);
			}
			break;
		}

		case 2: {
			componentType = getAsn1Type(2);
			if (componentType == null) {
				componentType = new _posLonCarrLeft();
				__setComponentTypeInstance(2, componentType);
			}
			break;
		}

		case 3: {
			componentType = getAsn1Type(3);
			if (componentType == null) {
				componentType = new _posLonCarrRight();
				__setComponentTypeInstance(3, componentType);
			}
			break;
		}

		case 4: {
			componentType = getAsn1Type(4);
			if (componentType == null) {
				componentType = new _positionOfPillars();
				__setComponentTypeInstance(4, componentType);
			}
			break;
		}

		case 5: {
			componentType = getAsn1Type(5);
			if (componentType == null) {
				componentType = new _posCentMass();
				__setComponentTypeInstance(5, componentType);
			}
			break;
		}

		case 6: {
			componentType = getAsn1Type(6);
			if (componentType == null) {
				componentType = new _wheelBaseVehicle();
				__setComponentTypeInstance(6, componentType);
			}
			break;
		}

		case 7: {
			componentType = getAsn1Type(7);
			if (componentType == null) {
				componentType = new _turningRadius();
				__setComponentTypeInstance(7, componentType);
			}
			break;
		}

		case 8: {
			componentType = getAsn1Type(8);
			if (componentType == null) {
				componentType = new _posFrontAx();
				__setComponentTypeInstance(8, componentType);
			}
			break;
		}

		case 9: {
			componentType = getAsn1Type(9);
			if (componentType == null) {
				componentType = new _positionOfOccupants();
				__setComponentTypeInstance(9, componentType);
			}
			break;
		}

		case 10: {
			componentType = getAsn1Type(10);
			if (componentType == null) {
				componentType = new _vehicleMass();
				__setComponentTypeInstance(10, componentType);
			}
			break;
		}

		case 11: {
			componentType = getAsn1Type(11);
			if (componentType == null) {
				// Index 11 is the last root component; a new component needs its own case here and
				// both counts raised to match.
				componentType = new _requestResponseIndication();
				__setComponentTypeInstance(11, componentType);
			}
			break;
		}

		}
		return componentType;
	}

	/**
	 * Compare this object with the given object.
	 */
	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false before the base comparison
		// runs.
		if (! (obj instanceof ImpactReductionContainer)) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		// Calls the base getTypeName, bypassing the override below that returns
		// ImpactReductionContainer.
		return super.getTypeName();
	}

	@Override
	protected int __getNbRootComponents() {
		// Root component count; it must equal the argument to __initializeComponents and the
		// number of switch cases.
		return 12;
	}

	/**
	 * Get the ASN.1 type name (ImpactReductionContainer).
	 */
	@Override
	public String getTypeName() {
		return "ImpactReductionContainer";
	}

}
