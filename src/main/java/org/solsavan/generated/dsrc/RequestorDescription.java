/*
 * Describes a requestor as a nine-component extensible sequence: a mandatory vehicle id at index 0
 * and eight optional parts covering type, position, names, transit status, occupancy, schedule and
 * a regional list. The typed getters flag their index as defined and then get the component from
 * __instantiateTypeByIndex, which creates it on first use, and the set helpers go through those
 * getters. The regional part is a list of one to four elements. Each element pairs a region id
 * with an open value whose type is resolved from Reg_RequestorDescription_objectSet, and
 * ETSI_APIFactory flags decide whether the list gets pre-encoding and post-decoding codecs.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.region.Reg_RequestorDescription_objectSet;

public class RequestorDescription extends Asn1SequenceType {

	/**
	 * Component 0 is the only one that __initialize leaves mandatory.
	 */
	public _id getId() {
		__setComponentIsDefined(0);
		return (_id) __instantiateTypeByIndex(0);
	}

	public _type getType() {
		__setComponentIsDefined(1);
		return (_type) __instantiateTypeByIndex(1);
	}

	/**
	 * Getter indexes jump from 1 to 3 because position takes index 2, and each one must match its
	 * case in __instantiateTypeByIndex or the cast fails.
	 */
	public _name getName() {
		__setComponentIsDefined(3);
		return (_name) __instantiateTypeByIndex(3);
	}

	public _routeName getRouteName() {
		__setComponentIsDefined(4);
		return (_routeName) __instantiateTypeByIndex(4);
	}

	public _transitStatus getTransitStatus() {
		__setComponentIsDefined(5);
		return (_transitStatus) __instantiateTypeByIndex(5);
	}

	public _transitSchedule getTransitSchedule() {
		__setComponentIsDefined(7);
		return (_transitSchedule) __instantiateTypeByIndex(7);
	}

	public void setName(String valueReference) {
		// getName flags component 3 as defined first, so setting a name also marks this optional
		// field as defined.
		getName().setValue(valueReference);
	}

	public void setRouteName(String valueReference) {
		getRouteName().setValue(valueReference);
	}

	public void setTransitStatusBit(int idx, boolean flag) {
		// Sets or clears one bit of the transit status after getTransitStatus has flagged
		// component 5 as defined.
		getTransitStatus().set(idx, flag);
	}

	public void setTransitScheduleValue(long b) {
		// Stores b in the DeltaTime-based schedule component and flags index 7 as defined along
		// the way.
		getTransitSchedule().setValue(b);
	}

	@Override
	protected void __initialize() {
		// Nine slots, with each index from 1 to 8 flagged optional, so only the id at 0 is
		// required.
		__initializeComponents(9);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
		__setComponentIsOptional(5);
		__setComponentIsOptional(6);
		__setComponentIsOptional(7);
		__setComponentIsOptional(8);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof RequestorDescription) {
			return super.equals(obj);
		}
		return false;
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	/**
	 * Holds one bit for each optional component, which makes eight bits for indexes 1 through 8;
	 * __getRootOptDefDescriptor hands it out.
	 */
	private BitString optDefBits = new BitString(8);

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return optDefBits;
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int idx) {
		Asn1Type componentType = null;
		// Each case reuses the instance getAsn1Type holds, and creates and registers a new one
		// only when that is null; an index outside 0 to 8 returns null.
		switch (idx) {
		case 0:
			componentType = getAsn1Type(0);
			if (componentType == null) {
				componentType = new _id();
				__setComponentTypeInstance(0, componentType);
			}
			break;
		case 1:
			componentType = getAsn1Type(1);
			if (componentType == null) {
				componentType = new _type();
				__setComponentTypeInstance(1, componentType);
			}
			break;
		case 2:
			componentType = getAsn1Type(2);
			if (componentType == null) {
				componentType = new _position();
				__setComponentTypeInstance(2, componentType);
			}
			break;
		case 3:
			componentType = getAsn1Type(3);
			if (componentType == null) {
				componentType = new _name();
				__setComponentTypeInstance(3, componentType);
			}
			break;
		case 4:
			componentType = getAsn1Type(4);
			if (componentType == null) {
				componentType = new _routeName();
				__setComponentTypeInstance(4, componentType);
			}
			break;
		case 5:
			componentType = getAsn1Type(5);
			if (componentType == null) {
				componentType = new _transitStatus();
				__setComponentTypeInstance(5, componentType);
			}
			break;
		case 6:
			componentType = getAsn1Type(6);
			if (componentType == null) {
				componentType = new _transitOccupancy();
				__setComponentTypeInstance(6, componentType);
			}
			break;
		case 7:
			componentType = getAsn1Type(7);
			if (componentType == null) {
				componentType = new _transitSchedule();
				__setComponentTypeInstance(7, componentType);
			}
			break;
		case 8:
			componentType = getAsn1Type(8);
			if (componentType == null) {
				componentType = new _regional();
				__setComponentTypeInstance(8, componentType);
			}
			break;
		}
		return componentType;
	}

	@Override
	protected int __getNbRootComponents() {
		return 9;
	}

	@Override
	public String getTypeName() {
		return "RequestorDescription";
	}

	@Override
	public boolean isExtensible() {
		return true;
	}

	/**
	 * These inner wrappers only rename their base type: getTypeName gives the field name and
	 * getReferenceTypeName the base type's name. They are non-static, so each needs an enclosing
	 * RequestorDescription, which __instantiateTypeByIndex supplies.
	 */
	public class _id extends VehicleID {
		@Override
		public String getTypeName() {
			return "id";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public class _type extends RequestorType {
		@Override
		public String getTypeName() {
			return "type";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public class _position extends RequestorPositionVector {
		@Override
		public String getTypeName() {
			return "position";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	/**
	 * name and routeName share DescriptiveName and differ only in the field name they report.
	 */
	public class _name extends DescriptiveName {
		@Override
		public String getTypeName() {
			return "name";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public class _routeName extends DescriptiveName {
		@Override
		public String getTypeName() {
			return "routeName";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public class _transitStatus extends TransitVehicleStatus {
		@Override
		public String getTypeName() {
			return "transitStatus";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public class _transitOccupancy extends TransitVehicleOccupancy {
		@Override
		public String getTypeName() {
			return "transitOccupancy";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public class _transitSchedule extends DeltaTime {
		@Override
		public String getTypeName() {
			return "transitSchedule";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	/**
	 * List of regional extensions, sized 1 to 4 by getLowerSize and getUpperSize.
	 */
	public class _regional extends Asn1SequenceOfType {
		@Override
		protected Asn1Type __instantiateType() {
			_element_ elem = new _element_();
			__addNewElementInstance(elem);
			return elem;
		}

		/**
		 * Returns a detached element, which the caller must add, for example through
		 * setAsn1TypeList.
		 */
		public _element_ newElement() {
			return new _element_();
		}

		@Override
		public long getLowerSize() {
			return 1l;
		}

		@Override
		public String getTypeName() {
			return "regional";
		}

		@Override
		public long getUpperSize() {
			return 4l;
		}

		@Override
		public Asn1Type newAsn1Type() {
			return newElement();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public void setAsn1TypeList(List asn1TypeList) {
			clear();
			if (asn1TypeList == null)
				return;
			Object o;
			for (int i = 0; i < asn1TypeList.size(); i++) {
				o = asn1TypeList.get(i);
				if (o instanceof _element_)
					__addNewElementInstance((Asn1Type) o);
			}
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		@Override
		protected IDecoder __getPostDecoder() {
			// Returns a new decoder from the factory only when post-decoding is on, and null
			// otherwise.
			return ETSI_APIFactory.isPostDecoding() ? ETSI_APIFactory.newDecoder() : null;
		}

		@Override
		protected IEncoder __getPreEncoder() {
			// Follows the same pattern for encoding: a new encoder when pre-encoding is on, and
			// null otherwise.
			return ETSI_APIFactory.isPreEncoding() ? ETSI_APIFactory.newEncoder() : null;
		}

		/**
		 * One regional entry: component 0 is the region id and component 1 is the value typed by
		 * it, and neither is flagged optional.
		 */
		public class _element_ extends Asn1SequenceType {
			public _regionId getRegionId() {
				__setComponentIsDefined(0);
				return (_regionId) __instantiateTypeByIndex(0);
			}

			@Override
			protected void __initialize() {
				__initializeComponents(2);
			}

			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}

			@Override
			protected Asn1Type __instantiateTypeByIndex(int idx) {
				Asn1Type componentType = null;
				switch (idx) {
				case 0:
					componentType = getAsn1Type(0);
					if (componentType == null) {
						componentType = new _regionId();
						__setComponentTypeInstance(0, componentType);
					}
					break;
				case 1:
					componentType = getAsn1Type(1);
					if (componentType == null) {
						componentType = new _regExtValue();
						__setComponentTypeInstance(1, componentType);
					}
					break;
				}
				return componentType;
			}

			@Override
			protected int __getNbRootComponents() {
				return 2;
			}

			@Override
			public String getTypeName() {
				return null;
			}

			public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {
				@Override
				public String getTypeName() {
					return "regionId";
				}

				@Override
				public String getReferenceTypeName() {
					return super.getTypeName();
				}
			}

			public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {

				@Override
				public String getReferenceTypeName() {
					return super.getTypeName();
				}

				// Resolves the open type from the object set entry whose id matches the region id
				@Override
				public void resolveContent() {
					Asn1IntegerType tableConstraintIdField;
					// Only an unresolved value is looked up. integerObjects and typeNames are read
					// as parallel arrays. This element's own region id is compared with
					// integerObjects[i], and at the first equal entry whose typeNames[i] is
					// non-null the content is resolved by that name and the scan stops. If nothing
					// matches, nothing is resolved.
					if (typeValue() == null) {
						for (int i = 0; i < Reg_RequestorDescription_objectSet.typeNames.length - 1; i++) {
							tableConstraintIdField = Reg_RequestorDescription_objectSet.integerObjects[i];
							// Reading the region id through getRegionId also flags component 0 of
							// this element as defined.
							if (_element_.this.getRegionId().hasEqualValue(tableConstraintIdField)) {
								String tableConstraintTypeNameField = Reg_RequestorDescription_objectSet.typeNames[i];
								if (tableConstraintTypeNameField != null) {
									resolveContent(tableConstraintTypeNameField);
									return;
								}
							}
						}
					}
				}

				@Override
				public String getTypeName() {
					return "regExtValue";
				}
			}
		}
	}
}
