/*
 * AlacarteContainer is a sequence of six components, each marked optional in __initialize. Each
 * component is typed by a nested subclass that only renames its parent type. Component objects are
 * created on demand by __instantiateTypeByIndex and registered through __setComponentTypeInstance,
 * so a lookup first takes whatever getAsn1Type already holds for that index. Only roadWorks, at
 * index 3, has a presence test and an initializer in this class.
 */
package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.its_container.LanePosition;
import org.solsavan.generated.its_container.PositioningSolutionType;
import org.solsavan.generated.its_container.Temperature;

public class AlacarteContainer extends Asn1SequenceType {

	public static class _stationaryVehicle extends StationaryVehicleContainer {

		public String getTypeName() {
			return "stationaryVehicle";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _positioningSolution extends PositioningSolutionType {

		public String getTypeName() {
			return "positioningSolution";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _roadWorks extends RoadWorksContainerExtended {

		public String getTypeName() {
			return "roadWorks";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _externalTemperature extends Temperature {

		public String getTypeName() {
			return "externalTemperature";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _impactReduction extends ImpactReductionContainer {

		public String getTypeName() {
			return "impactReduction";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _lanePosition extends LanePosition {

		public String getTypeName() {
			return "lanePosition";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	/**
	 * Holds one bit per optional component. Its six bits match indexes 0 to 5, all of which
	 * __initialize marks optional, and __getRootOptDefDescriptor hands out this same object.
	 */
	private BitString optionalDefinedBits = new BitString(6);

	@Override
	protected int __getNbRootComponents() {
		return 6;
	}

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return optionalDefinedBits;
	}

	public String getTypeName() {
		return "AlacarteContainer";
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	/**
	 * Index order here must agree with __instantiateTypeByIndex: 0 lanePosition, 1
	 * impactReduction, 2 externalTemperature, 3 roadWorks, 4 positioningSolution, 5
	 * stationaryVehicle.
	 */
	@Override
	protected void __initialize() {
		__initializeComponents(6);
		__setComponentIsOptional(0);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
		__setComponentIsOptional(5);
	}

	/**
	 * Each case returns the instance from getAsn1Type when it is non-null, and otherwise builds
	 * the nested subclass and registers it at the same index. Indexes outside 0..5 return null.
	 */
	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch (index) {
		case 5:
			Asn1Type _componentType5 = getAsn1Type(5);
			if (_componentType5 == null) {
				_componentType5 = new _stationaryVehicle();
				__setComponentTypeInstance(5, _componentType5);
			}
			return _componentType5;

		case 4:
			Asn1Type _componentType4 = getAsn1Type(4);
			if (_componentType4 == null) {
				_componentType4 = new _positioningSolution();
				__setComponentTypeInstance(4, _componentType4);
			}
			return _componentType4;

		case 3:
			Asn1Type _componentType3 = getAsn1Type(3);
			if (_componentType3 == null) {
				_componentType3 = new _roadWorks();
				__setComponentTypeInstance(3, _componentType3);
			}
			return _componentType3;

		case 2:
			Asn1Type _componentType2 = getAsn1Type(2);
			if (_componentType2 == null) {
				_componentType2 = new _externalTemperature();
				__setComponentTypeInstance(2, _componentType2);
			}
			return _componentType2;

		case 1:
			Asn1Type _componentType1 = getAsn1Type(1);
			if (_componentType1 == null) {
				_componentType1 = new _impactReduction();
				__setComponentTypeInstance(1, _componentType1);
			}
			return _componentType1;

		case 0:
			Asn1Type _componentType0 = getAsn1Type(0);
			if (_componentType0 == null) {
				_componentType0 = new _lanePosition();
				__setComponentTypeInstance(0, _componentType0);
			}
			return _componentType0;

		default:
			return null;
		}
	}

	@Override
	public boolean equals(Object testedObject) {
		if (!(testedObject instanceof AlacarteContainer)) {
			return false;
		}
		return super.equals(testedObject);
	}

	/**
	 * Reports whether index 3, roadWorks, has been marked defined, for example by initRoadWorks.
	 */
	public boolean hasRoadWorks() {
		return __isComponentDefined(3);
	}

	/**
	 * Marks index 3 defined before fetching the instance, so hasRoadWorks then returns true. The
	 * cast relies on case 3 creating a _roadWorks when nothing is registered at that index.
	 */
	public _roadWorks initRoadWorks() {
		__setComponentIsDefined(3);
		return (_roadWorks) this.__instantiateTypeByIndex(3);
	}

	/**
	 * Returns true unconditionally, so the sequence reports itself as extensible beyond the six
	 * root components counted by __getNbRootComponents.
	 */
	@Override
	public boolean isExtensible() {
		return true;
	}
}
