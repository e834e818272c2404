/*
 * Models a sequence of nine optional components, each held as a nested subclass of an existing
 * type that reports its own field name while still giving the wrapped type's name. Components are
 * addressed only by index 0 to 8. __instantiateTypeByIndex maps each index to one wrapper class
 * and builds it when none is stored yet. __initialize flags all nine as optional. The public
 * getters for closedLanes and speedLimit mark their index defined before returning the instance,
 * so even a read through them marks the component present.
 */
package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.its_container.CauseCode;
import org.solsavan.generated.its_container.ClosedLanes;
import org.solsavan.generated.its_container.DeltaReferencePosition;
import org.solsavan.generated.its_container.ItineraryPath;
import org.solsavan.generated.its_container.LightBarSirenInUse;
import org.solsavan.generated.its_container.RestrictedTypes;
import org.solsavan.generated.its_container.SpeedLimit;
import org.solsavan.generated.its_container.TrafficRule;

public class RoadWorksContainerExtended extends Asn1SequenceType {

	@Override
	public boolean equals(Object other) {
		// Rejects any object of another class before delegating, so a different sequence type with
		// matching contents never compares equal to this one.
		if (!(other instanceof RoadWorksContainerExtended)) return false;
			return super.equals(other);
		}

	/**
	 * Each nested wrapper below follows the same pattern: getTypeName returns the component's
	 * field name, and getReferenceTypeName returns the wrapped type's own name through super.
	 */
	public static class _lightBarSirenInUse extends LightBarSirenInUse {
		@Override
		public String getTypeName() {
			return "lightBarSirenInUse";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _closedLanes extends ClosedLanes {
		@Override
		public String getTypeName() {
			return "closedLanes";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _restriction extends RestrictedTypes {
		@Override
		public String getTypeName() {
			return "restriction";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _speedLimit extends SpeedLimit {
		@Override
		public String getTypeName() {
			return "speedLimit";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _incidentIndication extends CauseCode {
		@Override
		public String getTypeName() {
			return "incidentIndication";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _recommendedPath extends ItineraryPath {
		@Override
		public String getTypeName() {
			return "recommendedPath";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _startingPointSpeedLimit extends DeltaReferencePosition {
		@Override
		public String getTypeName() {
			return "startingPointSpeedLimit";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _trafficFlowRule extends TrafficRule {
		@Override
		public String getTypeName() {
			return "trafficFlowRule";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _referenceDenms extends ReferenceDenms {
		@Override
		public String getTypeName() {
			return "referenceDenms";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	
	/**
	 * Sized nine, matching the nine components that __initialize flags optional; the other
	 * sequences shown likewise size this to their count of optional components.
	 */
	private BitString rootOptDefDescriptor = new BitString(9);
	
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefDescriptor;
	}
	
	public _closedLanes getClosedLanes() {
		// Index 1 maps to _closedLanes in __instantiateTypeByIndex, which makes the cast hold.
		// Because the defined flag is set before the fetch, a caller who only reads still leaves
		// the component marked present.
		__setComponentIsDefined(1);
		return (_closedLanes)__instantiateTypeByIndex(1);
	}
	
	/**
	 * Goes through getSpeedLimit, so it also marks index 3 defined and creates the component if
	 * none is stored, then returns that component's longValue.
	 */
	public long getSpeedLimitValue() {
		return getSpeedLimit().longValue();
	}

	public _speedLimit getSpeedLimit()	{
		__setComponentIsDefined(3);
		return (_speedLimit)__instantiateTypeByIndex(3);
	}
			
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	/**
	 * Must agree with the switch in __instantiateTypeByIndex, which handles indices 0 to 8, and
	 * with the nine slots allocated in __initialize.
	 */
	@Override
	protected int __getNbRootComponents() {
		return 9;
	}
	
	public String getTypeName() {
		return "RoadWorksContainerExtended";
	}
		
	@Override
	protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
		Asn1Type componentType = null;
		// Each case first asks getAsn1Type for an instance already stored at that index. Only on
		// null does it build the matching wrapper and record it with __setComponentTypeInstance,
		// and then it returns the instance. For example, index 3 yields a _speedLimit.
		switch (componentIndex) {
		case 0:
			componentType = getAsn1Type(0);
			if (componentType == null) {
				componentType = new _lightBarSirenInUse();
				__setComponentTypeInstance(0, componentType);
			}
			return componentType;

		case 1:
			componentType = getAsn1Type(1);
			if (componentType == null) {
				componentType = new _closedLanes();
				__setComponentTypeInstance(1, componentType);
			}
			return componentType;

		case 2:
			componentType = getAsn1Type(2);
			if (componentType == null) {
				componentType = new _restriction();
				__setComponentTypeInstance(2, componentType);
			}
			return componentType;

		case 3:
			componentType = getAsn1Type(3);
			if (componentType == null) {
				componentType = new _speedLimit();
				__setComponentTypeInstance(3, componentType);
			}
			return componentType;

		case 4:
			componentType = getAsn1Type(4);
			if (componentType == null) {
				componentType = new _incidentIndication();
				__setComponentTypeInstance(4, componentType);
			}
			return componentType;

		case 5:
			componentType = getAsn1Type(5);
			if (componentType == null) {
				componentType = new _recommendedPath();
				__setComponentTypeInstance(5, componentType);
			}
			return componentType;

		case 6:
			componentType = getAsn1Type(6);
			if (componentType == null) {
				componentType = new _startingPointSpeedLimit();
				__setComponentTypeInstance(6, componentType);
			}
			return componentType;

		case 7:
			componentType = getAsn1Type(7);
			if (componentType == null) {
				componentType = new _trafficFlowRule();
				__setComponentTypeInstance(7, componentType);
			}
			return componentType;

		case 8:
			componentType = getAsn1Type(8);
			if (componentType == null) {
				componentType = new _referenceDenms();
				__setComponentTypeInstance(8, componentType);
			}
			return componentType;

		// Any index outside 0 to 8, including a negative one, returns null rather than throwing.
		// The typed getters pass only fixed valid indices, so their casts never receive it.
		default:
			return null;
		}
	}
	
	@Override
	protected void __initialize() {
		// Allocates the nine component slots before flagging them. Every index from 0 to 8 is then
		// marked optional, so none of them is required.
		__initializeComponents(9);
		__setComponentIsOptional(0);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
		__setComponentIsOptional(5);
		__setComponentIsOptional(6);
		__setComponentIsOptional(7);
		__setComponentIsOptional(8);

	}
}
