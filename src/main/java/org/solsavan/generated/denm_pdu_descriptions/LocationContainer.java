package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.its_container.Heading;
import org.solsavan.generated.its_container.RoadType;
import org.solsavan.generated.its_container.Speed;
import org.solsavan.generated.its_container.Traces;

/**
 * ASN.1 Sequence Type LocationContainer.
 */
public class LocationContainer extends Asn1SequenceType {

	public LocationContainer() {
		super();
	}


	public static class _eventSpeed extends Speed {


		@Override
		public String getTypeName() {
			return "eventSpeed";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _eventPositionHeading extends Heading {


		@Override
		public String getTypeName() {
			return "eventPositionHeading";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _traces extends Traces {


		@Override
		public String getTypeName() {
			return "traces";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _roadType extends RoadType {


		@Override
		public String getTypeName() {
			return "roadType";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	/**
	 * Optional standard fields
	 */
	private BitString optionalFlags = new BitString( 3);

	/**
	 * @see Asn1SequenceType#__getRootOptDefDescriptor()
	 */
	@Override
	protected BitString __getRootOptDefDescriptor() {
		// One bit per optional component: eventSpeed, eventPositionHeading and roadType. The
		// mandatory traces has no bit, so the size 3 must change together with the optional set.
		return this.optionalFlags;
	}

	/**
	 * @see Asn1SequenceType#__initialize()
	 */
	@Override
	protected void __initialize() {
		// Indices 0, 1 and 3 are optional, and index 2 (traces) is required. Indices must follow
		// the case numbers in __instantiateTypeByIndex.
		__initializeComponents(4);
		__setComponentIsOptional(0);
		__setComponentIsOptional(1);
		__setComponentIsOptional(3);
	}

	@Override
	public boolean isExtensible() {
		// Extension additions are allowed after the 4 root components.
		return true;
	}

	/**
	 * Instantiate a type given its index.
	 * @see Asn1SequenceType#__instantiateTypeByIndex(int)
	 */
	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		// Lazily creates and stores each component. An index outside 0..3 returns null.
		Asn1Type componentType = null;
		switch (index) {

		case 0: {
			componentType = getAsn1Type(0);
			if (componentType == null) {
				componentType = new _eventSpeed();
				__setComponentTypeInstance(0, componentType);
			}
			break;
		}

		case 1: {
			componentType = getAsn1Type(1);
			if (componentType == null) {
				componentType = new _eventPositionHeading();
				__setComponentTypeInstance(1, componentType);
			}
			break;
		}

		case 2: {
			componentType = getAsn1Type(2);
			if (componentType == null) {
				componentType = new _traces();
				__setComponentTypeInstance(2, componentType);
			}
			break;
		}

		case 3: {
			componentType = getAsn1Type(3);
			if (componentType == null) {
				componentType = new _roadType();
				__setComponentTypeInstance(3, componentType);
			}
			break;
		}

		}
		return componentType;
	}

	/**
	 * Check if Optional field eventPositionHeading is present.
	 * @return true if is field is present
	 */
	public boolean hasEventPositionHeading() {
		// Reports presence without creating or marking the component. Call it before the getter
		// when presence must not change.
		return __isComponentDefined(1);
	}

	/**
	 * Get field eventPositionHeading value.
	 */
	public _eventPositionHeading getEventPositionHeading() {
		// Marks the optional field as defined even on a pure read. Calling it on a value without
		// eventPositionHeading makes the field present.
		__setComponentIsDefined(1);
		return (_eventPositionHeading) __instantiateTypeByIndex(1);
	}

	/**
	 * Check if Optional field eventSpeed is present.
	 * @return true if is field is present
	 */
	public boolean hasEventSpeed() {
		return __isComponentDefined(0);
	}

	/**
	 * Get field eventSpeed value.
	 */
	public _eventSpeed getEventSpeed() {
		// Same side effect as the other getters: eventSpeed becomes defined.
		__setComponentIsDefined(0);
		return (_eventSpeed) __instantiateTypeByIndex(0);
	}

	/**
	 * Get field traces value.
	 */
	public _traces getTraces() {
		__setComponentIsDefined(2);
		return (_traces) __instantiateTypeByIndex(2);
	}

	/**
	 * Check if Optional field roadType is present.
	 * @return true if is field is present
	 */
	public boolean hasRoadType() {
		return __isComponentDefined(3);
	}

	/**
	 * Get field roadType value.
	 */
	public _roadType getRoadType() {
		// Reading roadType marks it defined; use hasRoadType to test presence.
		__setComponentIsDefined(3);
		return (_roadType) __instantiateTypeByIndex(3);
	}

	/**
	 * Compare this object with the given object.
	 */
	@Override
	public boolean equals(Object obj) {
		if (! (obj instanceof LocationContainer)) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected int __getNbRootComponents() {
		return 4;
	}

	/**
	 * Get the ASN.1 type name (LocationContainer).
	 */
	@Override
	public String getTypeName() {
		return "LocationContainer";
	}

}
