/*
 * Models a sequence of six components, all of them optional. Each component's type is wrapped in a
 * nested subclass: its getTypeName returns the field name, and its getReferenceTypeName returns
 * the wrapped type's name. __instantiateTypeByIndex maps indices 0 to 5 to these wrappers and
 * builds each one only when getAsn1Type has none stored for that index. No typed getters are
 * declared here, so nothing in this class marks a component defined.
 */
package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.its_container.CauseCode;
import org.solsavan.generated.its_container.DangerousGoodsExtended;
import org.solsavan.generated.its_container.EnergyStorageType;
import org.solsavan.generated.its_container.NumberOfOccupants;
import org.solsavan.generated.its_container.StationarySince;
import org.solsavan.generated.its_container.VehicleIdentification;

public class StationaryVehicleContainer extends Asn1SequenceType {

	@Override
	public boolean equals(Object other) {
		// Rejects other classes before the base comparison, so a sequence of a different type
		// never equals this one.
		if (!(other instanceof StationaryVehicleContainer)) return false;
			return super.equals(other);
		}

	
	public static class _stationarySince extends StationarySince {
		@Override
		public String getTypeName() {
			return "stationarySince";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	/**
	 * Extends the same CauseCode type that other sequences wrap under different field names; only
	 * the returned type name differs.
	 */
	public static class _stationaryCause extends CauseCode {
		@Override
		public String getTypeName() {
			return "stationaryCause";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _carryingDangerousGoods extends DangerousGoodsExtended {
		@Override
		public String getTypeName() {
			return "carryingDangerousGoods";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _numberOfOccupants extends NumberOfOccupants {
		@Override
		public String getTypeName() {
			return "numberOfOccupants";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _vehicleIdentification extends VehicleIdentification {
		@Override
		public String getTypeName() {
			return "vehicleIdentification";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _energyStorageType extends EnergyStorageType {
		@Override
		public String getTypeName() {
			return "energyStorageType";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}		
	
	
	/**
	 * Six bits, matching the six components that __initialize flags optional.
	 */
	private BitString rootOptDefDescriptor = new BitString(6);
	
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefDescriptor;
	}
	
			
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	@Override
	protected int __getNbRootComponents() {
		// Must match the six cases in __instantiateTypeByIndex and the six slots allocated in
		// __initialize.
		return 6;
	}
	
	public String getTypeName() {
		return "StationaryVehicleContainer";
	}
		
	@Override
	protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
		Asn1Type componentType = null;
		// Each case reuses the instance that getAsn1Type returns for its index. On null it builds
		// the wrapper, records it with __setComponentTypeInstance and returns it. For example,
		// index 2 yields a _carryingDangerousGoods.
		switch (componentIndex) {
		case 0:
			componentType = getAsn1Type(0);
			if (componentType == null) {
				componentType = new _stationarySince();
				__setComponentTypeInstance(0, componentType);
			}
			return componentType;

		case 1:
			componentType = getAsn1Type(1);
			if (componentType == null) {
				componentType = new _stationaryCause();
				__setComponentTypeInstance(1, componentType);
			}
			return componentType;

		case 2:
			componentType = getAsn1Type(2);
			if (componentType == null) {
				componentType = new _carryingDangerousGoods();
				__setComponentTypeInstance(2, componentType);
			}
			return componentType;

		case 3:
			componentType = getAsn1Type(3);
			if (componentType == null) {
				componentType = new _numberOfOccupants();
				__setComponentTypeInstance(3, componentType);
			}
			return componentType;

		case 4:
			componentType = getAsn1Type(4);
			if (componentType == null) {
				componentType = new _vehicleIdentification();
				__setComponentTypeInstance(4, componentType);
			}
			return componentType;

		case 5:
			componentType = getAsn1Type(5);
			if (componentType == null) {
				componentType = new _energyStorageType();
				__setComponentTypeInstance(5, componentType);
			}
			return componentType;

		// An index above 5, or a negative one, yields null rather than throwing.
		default:
			return null;
		}
	}
	
	@Override
	protected void __initialize() {
		// Allocates the six slots first, then flags each index from 0 to 5 optional, so no
		// component is required.
		__initializeComponents(6);
		__setComponentIsOptional(0);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
		__setComponentIsOptional(5);

	}
}
