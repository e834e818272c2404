/*
 * Models a sequence of sixteen numbered components for the ASN.1 runtime, fourteen of them
 * optional. Nested classes bind each component to its element type, its field name and its size or
 * value limits. __initialize registers the components and which of them are optional.
 * __instantiateTypeByIndex builds the object for an index on first request and returns that same
 * object afterwards. The public getters mark a component as present and then go through that
 * method, while the has methods only read the presence flag. Each list-valued component is an
 * Asn1SequenceOfType whose entries are wrapped in a nested _element_ subclass, and whose
 * setAsn1TypeList rebuilds its contents from a plain list.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.citsapplmgmtids.VarLengthNumber;
import org.solsavan.generated.its_container.LanePosition;

public class GicPart extends Asn1SequenceType {

	/**
	 * One bit per optional component. The fourteen optional indices set in __initialize (0 to 6, 8
	 * to 13 and 15) match the width of 14; components 7 and 14 are required and get no bit.
	 */
	private BitString rootOptDefDescriptor = new BitString(14);

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefDescriptor;
	}

	@Override
	protected void __initialize() {
		// Sixteen components, indices 0 to 15, matching __getNbRootComponents and the cases in
		// __instantiateTypeByIndex; the calls below mark which of them may be absent.
		__initializeComponents(16);
		__setComponentIsOptional(0);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
		__setComponentIsOptional(5);
		__setComponentIsOptional(6);
		// Index 7 is skipped, so iviType is a required component.
		__setComponentIsOptional(8);
		__setComponentIsOptional(9);
		__setComponentIsOptional(10);
		__setComponentIsOptional(11);
		__setComponentIsOptional(12);
		__setComponentIsOptional(13);
		// Index 14 is skipped, so roadSignCodes is required. If a component's optionality changes
		// here, the width of rootOptDefDescriptor has to change with it to keep one bit per
		// optional component.
		__setComponentIsOptional(15);
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
		// Every case follows the same lazy pattern. It looks up the stored instance for the index,
		// creates and registers the matching nested type only when none exists yet, and returns
		// it. Repeated calls therefore hand back the same object along with any values already set
		// on it.
		switch (componentIndex) {
		case 0:
			Asn1Type _detectionZoneIds1 = getAsn1Type(0);
			if (_detectionZoneIds1 == null) {
				_detectionZoneIds1 = new _detectionZoneIds();
				__setComponentTypeInstance(0, _detectionZoneIds1);
			}
			return _detectionZoneIds1;
		case 1:
			Asn1Type _its_Rrid1 = getAsn1Type(1);
			if (_its_Rrid1 == null) {
				_its_Rrid1 = new _its_Rrid();
				__setComponentTypeInstance(1, _its_Rrid1);
			}
			return _its_Rrid1;
		case 2:
			Asn1Type _relevanceZoneIds1 = getAsn1Type(2);
			if (_relevanceZoneIds1 == null) {
				_relevanceZoneIds1 = new _relevanceZoneIds();
				__setComponentTypeInstance(2, _relevanceZoneIds1);
			}
			return _relevanceZoneIds1;
		case 3:
			Asn1Type _direction1 = getAsn1Type(3);
			if (_direction1 == null) {
				_direction1 = new _direction();
				__setComponentTypeInstance(3, _direction1);
			}
			return _direction1;
		case 4:
			Asn1Type _driverAwarenessZoneIds1 = getAsn1Type(4);
			if (_driverAwarenessZoneIds1 == null) {
				_driverAwarenessZoneIds1 = new _driverAwarenessZoneIds();
				__setComponentTypeInstance(4, _driverAwarenessZoneIds1);
			}
			return _driverAwarenessZoneIds1;
		case 5:
			Asn1Type _minimumAwarenessTime1 = getAsn1Type(5);
			if (_minimumAwarenessTime1 == null) {
				_minimumAwarenessTime1 = new _minimumAwarenessTime();
				__setComponentTypeInstance(5, _minimumAwarenessTime1);
			}
			return _minimumAwarenessTime1;
		case 6:
			Asn1Type _applicableLanes1 = getAsn1Type(6);
			if (_applicableLanes1 == null) {
				_applicableLanes1 = new _applicableLanes();
				__setComponentTypeInstance(6, _applicableLanes1);
			}
			return _applicableLanes1;
		case 7:
			Asn1Type _iviType1 = getAsn1Type(7);
			if (_iviType1 == null) {
				_iviType1 = new _iviType();
				__setComponentTypeInstance(7, _iviType1);
			}
			return _iviType1;
		case 8:
			Asn1Type _iviPurpose1 = getAsn1Type(8);
			if (_iviPurpose1 == null) {
				_iviPurpose1 = new _iviPurpose();
				__setComponentTypeInstance(8, _iviPurpose1);
			}
			return _iviPurpose1;
		case 9:
			Asn1Type _laneStatus1 = getAsn1Type(9);
			if (_laneStatus1 == null) {
				_laneStatus1 = new _laneStatus();
				__setComponentTypeInstance(9, _laneStatus1);
			}
			return _laneStatus1;
		case 10:
			Asn1Type _vehicleCharacteristics1 = getAsn1Type(10);
			if (_vehicleCharacteristics1 == null) {
				_vehicleCharacteristics1 = new _vehicleCharacteristics();
				__setComponentTypeInstance(10, _vehicleCharacteristics1);
			}
			return _vehicleCharacteristics1;
		case 11:
			Asn1Type _driverCharacteristics1 = getAsn1Type(11);
			if (_driverCharacteristics1 == null) {
				_driverCharacteristics1 = new _driverCharacteristics();
				__setComponentTypeInstance(11, _driverCharacteristics1);
			}
			return _driverCharacteristics1;
		case 12:
			Asn1Type _layoutId1 = getAsn1Type(12);
			if (_layoutId1 == null) {
				_layoutId1 = new _layoutId();
				__setComponentTypeInstance(12, _layoutId1);
			}
			return _layoutId1;
		case 13:
			Asn1Type _preStoredlayoutId1 = getAsn1Type(13);
			if (_preStoredlayoutId1 == null) {
				_preStoredlayoutId1 = new _preStoredlayoutId();
				__setComponentTypeInstance(13, _preStoredlayoutId1);
			}
			return _preStoredlayoutId1;
		case 14:
			Asn1Type _roadSignCodes1 = getAsn1Type(14);
			if (_roadSignCodes1 == null) {
				_roadSignCodes1 = new _roadSignCodes();
				__setComponentTypeInstance(14, _roadSignCodes1);
			}
			return _roadSignCodes1;
		case 15:
			Asn1Type _extraText1 = getAsn1Type(15);
			if (_extraText1 == null) {
				_extraText1 = new _extraText();
				__setComponentTypeInstance(15, _extraText1);
			}
			return _extraText1;
		}
		// Any index outside 0 to 15 has no component and yields null.
		return null;
	}

	@Override
	public boolean isExtensible() {
		// Declares the sequence open to extension beyond its sixteen root components.
		return true;
	}

	@Override
	protected int __getNbRootComponents() {
		// Must stay equal to the count passed to __initializeComponents in __initialize.
		return 16;
	}

	/**
	 * Marks component 6 as present before fetching it, so merely calling this getter makes
	 * hasApplicableLanes return true from then on. When reading decoded data, test with the has
	 * method first if absence matters.
	 */
	public _applicableLanes getApplicableLanes() {
		__setComponentIsDefined(6);
		return (_applicableLanes)__instantiateTypeByIndex(6);
	}

	@Override
	public String getTypeName() {
		return "GicPart";
	}

	@Override
	public boolean equals(Object value) {
		// Rejects anything that is not a GicPart, including null, before the superclass compares
		// components.
		if (!(value instanceof GicPart)) {
			return false;
		}
		return super.equals(value);
	}

	/**
	 * Same mark-then-fetch pattern as getApplicableLanes, on index 0; calling it makes
	 * hasDetectionZoneIds true.
	 */
	public _detectionZoneIds getDetectionZoneIds() {
		__setComponentIsDefined(0);
		return (_detectionZoneIds)__instantiateTypeByIndex(0);
	}

	/**
	 * Mark-then-fetch on index 4; afterwards hasDriverAwarenessZoneIds reports true.
	 */
	public _driverAwarenessZoneIds getDriverAwarenessZoneIds() {
		__setComponentIsDefined(4);
		return (_driverAwarenessZoneIds)__instantiateTypeByIndex(4);
	}

	@Override
	public String getReferenceTypeName() {
		// Gives the name the superclass reports, as opposed to the literal GicPart from this
		// class's getTypeName.
		return super.getTypeName();
	}

	/**
	 * Mark-then-fetch on index 15, which creates the extraText list on first use.
	 */
	public _extraText getExtraText() {
		__setComponentIsDefined(15);
		return (_extraText)__instantiateTypeByIndex(15);
	}

	/**
	 * Reads the presence flag only and creates nothing, unlike getApplicableLanes, so it is
	 * side-effect free.
	 */
	public boolean hasApplicableLanes() {
		return __isComponentDefined(6);
	}

	public boolean hasDetectionZoneIds() {
		return __isComponentDefined(0);
	}

	public boolean hasDriverAwarenessZoneIds() {
		return __isComponentDefined(4);
	}

	public boolean hasRelevanceZoneIds() {
		return __isComponentDefined(2);
	}

	public boolean hasVehicleCharacteristics() {
		return __isComponentDefined(10);
	}

	/**
	 * Mark-then-fetch on index 2; afterwards hasRelevanceZoneIds reports true.
	 */
	public _relevanceZoneIds getRelevanceZoneIds() {
		__setComponentIsDefined(2);
		return (_relevanceZoneIds)__instantiateTypeByIndex(2);
	}

	/**
	 * Index 14 is required, yet this getter still marks it present and creates the list on first
	 * call.
	 */
	public _roadSignCodes getRoadSignCodes() {
		__setComponentIsDefined(14);
		return (_roadSignCodes)__instantiateTypeByIndex(14);
	}

	/**
	 * Mark-then-fetch on index 10; afterwards hasVehicleCharacteristics reports true.
	 */
	public _vehicleCharacteristics getVehicleCharacteristics() {
		__setComponentIsDefined(10);
		return (_vehicleCharacteristics)__instantiateTypeByIndex(10);
	}

	/**
	 * List of one to eight LanePosition entries, each stored as the nested _element_ subclass.
	 */
	public static class _applicableLanes extends Asn1SequenceOfType {

		public static class _element_ extends LanePosition {

			public _element_() {
				super();
			}

			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}

			/**
			 * A list entry has no field name of its own, so this returns null, while
			 * getReferenceTypeName gives the name that LanePosition reports.
			 */
			@Override
			public String getTypeName() {
				return null;
			}
		}

		/**
		 * Supplies a fresh decoder from ETSI_APIFactory only while its post-decoding flag is on;
		 * otherwise it returns null.
		 */
		@Override
		protected IDecoder __getPostDecoder() {
			if (ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			}
			return null;
		}

		/**
		 * Supplies a fresh encoder only while the factory's pre-encoding flag is on; otherwise it
		 * returns null.
		 */
		@Override
		protected IEncoder __getPreEncoder() {
			if (ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			}
			return null;
		}

		/**
		 * Creates an empty element, appends it to this list through __addNewElementInstance and
		 * returns it so the caller can fill it in place.
		 */
		@Override
		protected Asn1Type __instantiateType() {
			_element_ elementInstance =
				new _element_();
			__addNewElementInstance(elementInstance);
			return elementInstance;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}

		/**
		 * Casts whatever __getElementAt holds at the index; an Asn1Exception from that lookup
		 * propagates to the caller.
		 */
		public _element_ getElement(int index) throws Asn1Exception {
			return (_element_)__getElementAt(index);
		}

		/**
		 * Unwraps the entry at the index to a number by calling longValue on the result of
		 * getLaneOrNull.
		 */
		public long getLaneIdAt(int index) {
			return getLaneOrNull(index).longValue();
		}

		/**
		 * Turns an Asn1Exception from getElement into a null return instead of propagating it.
		 */
		public _element_ getLaneOrNull(int index) {
			try {
				return (_element_)getElement(index);
			} catch (Asn1Exception exp) {
				return null;
			}
		}

		/**
		 * Builds a detached element; unlike __instantiateType it does not add it to the list.
		 */
		public _element_ newElement() {
			return new _element_();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public Asn1Type newAsn1Type() {
			return newElement();
		}

		@Override
		public void setAsn1TypeList(List value) {
			// Clearing first means each call replaces the contents rather than appending, and a
			// null argument leaves the list empty.
			clear();
			if (value != null) {
				for (int i = 0; i < value.size(); i++) {
					Object item = value.get(i);
					// The _element_ test must come first: an _element_ is also a LanePosition, so
					// swapping the branches would send it through the two-argument path. A plain
					// LanePosition is passed on together with a new _element_, and items of any
					// other type are skipped silently. For example, a list holding one
					// LanePosition and one String ends with one entry.
					if (item instanceof _element_) {
						__addNewElementInstance((_element_)item);
					}
					else if (item instanceof LanePosition) {
						__addNewElementInstance(
							(LanePosition)item, newElement());
					}
				}
			}
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			// Marks the size constraint below as extensible.
			return true;
		}

		@Override
		public long getLowerSize() {
			// With getUpperSize this bounds the list to 1 through 8 entries, so an empty list is
			// below the lower bound.
			return 1;
		}

		@Override
		public String getTypeName() {
			return "applicableLanes";
		}

		@Override
		public long getUpperSize() {
			return 8;
		}
	}

	/**
	 * List of one to eight Zid entries, wrapped, filled and bounded the same way as
	 * _applicableLanes.
	 */
	public static class _detectionZoneIds extends Asn1SequenceOfType {

		public static class _element_ extends Zid {

			public _element_() {
				super();
			}

			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}

			@Override
			public String getTypeName() {
				return null;
			}
		}

		@Override
		protected IDecoder __getPostDecoder() {
			if (ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			}
			return null;
		}

		@Override
		protected IEncoder __getPreEncoder() {
			if (ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			}
			return null;
		}

		@Override
		protected Asn1Type __instantiateType() {
			_element_ _element_1 =
				new _element_();
			__addNewElementInstance(_element_1);
			return _element_1;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}

		public _element_ getElement(int index) throws Asn1Exception {
			return (_element_)__getElementAt(index);
		}

		/**
		 * Returns the numeric value of the Zid at the index, read through getElementOrNull.
		 */
		public long getZidValueAt(int index) {
			return getElementOrNull(index).longValue();
		}

		/**
		 * An Asn1Exception from getElement becomes a null return.
		 */
		public _element_ getElementOrNull(int index) {
			try {
				return (_element_)getElement(index);
			} catch (Asn1Exception exp) {
				return null;
			}
		}

		public _element_ newElement() {
			return new _element_();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public Asn1Type newAsn1Type() {
			return newElement();
		}

		@Override
		public void setAsn1TypeList(List value) {
			clear();
			if (value != null) {
				for (int i = 0; i < value.size(); i++) {
					Object item = value.get(i);
					// A wrapped entry is stored as is. A plain Zid is paired with a fresh element
					// from newElement, and other types are dropped. The subclass check has to
					// precede the Zid check.
					if (item instanceof _element_) {
						__addNewElementInstance((_element_)item);
					}
					else if (item instanceof Zid) {
						__addNewElementInstance((Zid)item, newElement());
					}
				}
			}
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}

		@Override
		public long getLowerSize() {
			return 1;
		}

		@Override
		public String getTypeName() {
			return "detectionZoneIds";
		}

		@Override
		public long getUpperSize() {
			// Caps the list at eight entries; the lower bound is one.
			return 8;
		}
	}

	/**
	 * Binds Direction to the field name direction; getReferenceTypeName still reports the name
	 * Direction itself gives.
	 */
	public static class _direction extends Direction {

		public _direction() {
			super();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "direction";
		}
	}

	/**
	 * List of one to eight Zid entries for component 4, built exactly like _detectionZoneIds but
	 * with its own field name.
	 */
	public static class _driverAwarenessZoneIds extends Asn1SequenceOfType {

		public static class _element_ extends Zid {

			public _element_() {
				super();
			}

			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}

			@Override
			public String getTypeName() {
				return null;
			}
		}

		@Override
		protected IDecoder __getPostDecoder() {
			if (ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			}
			return null;
		}

		@Override
		protected IEncoder __getPreEncoder() {
			if (ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			}
			return null;
		}

		@Override
		protected Asn1Type __instantiateType() {
			_element_ _element_1 =
				new _element_();
			__addNewElementInstance(_element_1);
			return _element_1;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}

		public _element_ getElement(int index) throws Asn1Exception {
			return (_element_)__getElementAt(index);
		}

		/**
		 * Numeric value of the Zid at the index, read through getElementOrNull.
		 */
		public long getZidValueAt(int index) {
			return getElementOrNull(index).longValue();
		}

		public _element_ getElementOrNull(int index) {
			try {
				return (_element_)getElement(index);
			} catch (Asn1Exception exp) {
				return null;
			}
		}

		public _element_ newElement() {
			return new _element_();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public Asn1Type newAsn1Type() {
			return newElement();
		}

		@Override
		public void setAsn1TypeList(List value) {
			clear();
			if (value != null) {
				for (int i = 0; i < value.size(); i++) {
					Object item = value.get(i);
					// Same replace-on-set rule: clear, then keep wrapped entries, pair plain Zid
					// values with a fresh element, and skip anything else.
					if (item instanceof _element_) {
						__addNewElementInstance((_element_)item);
					}
					else if (item instanceof Zid) {
						__addNewElementInstance((Zid)item, newElement());
					}
				}
			}
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}

		@Override
		public long getLowerSize() {
			return 1;
		}

		@Override
		public String getTypeName() {
			return "driverAwarenessZoneIds";
		}

		@Override
		public long getUpperSize() {
			return 8;
		}
	}

	/**
	 * Binds DriverCharacteristics to the field name driverCharacteristics for component 11.
	 */
	public static class _driverCharacteristics extends DriverCharacteristics {

		public _driverCharacteristics() {
			super();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "driverCharacteristics";
		}
	}

	/**
	 * List of Text entries for component 15, limited to one through four entries rather than the
	 * eight allowed for the zone lists.
	 */
	public static class _extraText extends Asn1SequenceOfType {

		public static class _element_ extends Text {

			public _element_() {
				super();
			}

			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}

			@Override
			public String getTypeName() {
				return null;
			}
		}

		@Override
		protected IDecoder __getPostDecoder() {
			if (ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			}
			return null;
		}

		@Override
		protected IEncoder __getPreEncoder() {
			if (ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			}
			return null;
		}

		@Override
		protected Asn1Type __instantiateType() {
			_element_ _element_1 =
				new _element_();
			__addNewElementInstance(_element_1);
			return _element_1;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}

		public _element_ getElement(int index) throws Asn1Exception {
			return (_element_)__getElementAt(index);
		}

		/**
		 * Like the OrNull helpers elsewhere, this maps an Asn1Exception from getElement to null.
		 */
		public _element_ getElementSafe(int index) {
			try {
				return (_element_)getElement(index);
			} catch (Asn1Exception exp) {
				return null;
			}
		}

		public _element_ newElement() {
			return new _element_();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public Asn1Type newAsn1Type() {
			return newElement();
		}

		@Override
		public void setAsn1TypeList(List value) {
			clear();
			if (value != null) {
				for (int i = 0; i < value.size(); i++) {
					Object item = value.get(i);
					// Wrapped Text entries are stored directly. Plain Text values get a fresh
					// element from newElement, and other items are ignored.
					if (item instanceof _element_) {
						__addNewElementInstance((_element_)item);
					}
					else if (item instanceof Text) {
						__addNewElementInstance((Text)item, newElement());
					}
				}
			}
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}

		@Override
		public long getLowerSize() {
			return 1;
		}

		@Override
		public String getTypeName() {
			return "extraText";
		}

		@Override
		public long getUpperSize() {
			// Four is the most entries extraText accepts; a fifth entry exceeds the upper size.
			return 4;
		}
	}

	/**
	 * Binds IviPurpose to the field name iviPurpose for optional component 8.
	 */
	public static class _iviPurpose extends IviPurpose {

		public _iviPurpose() {
			super();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "iviPurpose";
		}
	}

	/**
	 * Binds IviType to the field name iviType for component 7, one of the two required components.
	 */
	public static class _iviType extends IviType {

		public _iviType() {
			super();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "iviType";
		}
	}

	/**
	 * Wraps VarLengthNumber under the hyphenated field name its-Rrid, which differs from the Java
	 * class name.
	 */
	public static class _its_Rrid extends VarLengthNumber {

		public _its_Rrid() {
			super();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "its-Rrid";
		}
	}

	/**
	 * Binds LaneStatus to the field name laneStatus for optional component 9.
	 */
	public static class _laneStatus extends LaneStatus {

		public _laneStatus() {
			super();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "laneStatus";
		}
	}

	/**
	 * Integer for component 12 whose root range is 1 through 4, kept in step by __isInRootValueSet
	 * and the two bound getters.
	 */
	public static class _layoutId extends Asn1IntegerType {

		@Override
		protected boolean __isInRootValueSet() {
			// For example, 4 passes the check, while 0 and 5 fail it and are reported as outside
			// the root value set.
			long longValue = longValue();
			return ((1 <= longValue)
				&& (longValue <= 4));
		}

		@Override
		public boolean isLowerBoundDefined() {
			return true;
		}

		@Override
		public boolean isUpperBoundDefined() {
			return true;
		}

		@Override
		public long getLowerBound() {
			return 1L;
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		/**
		 * Unlike _minimumAwarenessTime, this range is marked extensible.
		 */
		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}

		@Override
		public String getTypeName() {
			return "layoutId";
		}

		@Override
		public long getUpperBound() {
			return 4L;
		}
	}

	/**
	 * Integer for component 5 with a fixed range of 0 through 255.
	 */
	public static class _minimumAwarenessTime extends Asn1IntegerType {

		public _minimumAwarenessTime() {
			super();
		}

		@Override
		protected boolean __isInRootValueSet() {
			// For example, 255 is accepted, and 256 or -1 fall outside the root set.
			long longValue = longValue();
			return ((0 <= longValue) && (longValue <= 255));
		}

		@Override
		public boolean isLowerBoundDefined() {
			return true;
		}

		@Override
		public boolean isUpperBoundDefined() {
			return true;
		}

		@Override
		public long getLowerBound() {
			return 0L;
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			// The only integer field in this class whose range is not marked extensible.
			return false;
		}

		@Override
		public String getTypeName() {
			return "minimumAwarenessTime";
		}

		@Override
		public long getUpperBound() {
			return 255L;
		}
	}

	/**
	 * Integer for component 13 whose root range is 1 through 64.
	 */
	public static class _preStoredlayoutId extends Asn1IntegerType {

		@Override
		protected boolean __isInRootValueSet() {
			// For example, 64 passes while 65 and 0 fail; the bound getters below must return the
			// same 1 and 64.
			long longValue = longValue();
			return ((1 <= longValue)
				&& (longValue <= 64));
		}

		@Override
		public boolean isLowerBoundDefined() {
			return true;
		}

		@Override
		public boolean isUpperBoundDefined() {
			return true;
		}

		@Override
		public long getLowerBound() {
			return 1L;
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}

		@Override
		public String getTypeName() {
			return "preStoredlayoutId";
		}

		@Override
		public long getUpperBound() {
			return 64L;
		}
	}

	/**
	 * List of one to eight Zid entries for component 2, with the same wrapping and replace-on-set
	 * behaviour as the other zone lists.
	 */
	public static class _relevanceZoneIds extends Asn1SequenceOfType {

		public static class _element_ extends Zid {

			public _element_() {
				super();
			}

			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}

			@Override
			public String getTypeName() {
				return null;
			}
		}

		@Override
		protected IDecoder __getPostDecoder() {
			if (ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			}
			return null;
		}

		@Override
		protected IEncoder __getPreEncoder() {
			if (ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			}
			return null;
		}

		@Override
		protected Asn1Type __instantiateType() {
			_element_ _element_1 =
				new _element_();
			__addNewElementInstance(_element_1);
			return _element_1;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}

		public _element_ getElement(int index) throws Asn1Exception {
			return (_element_)__getElementAt(index);
		}

		/**
		 * Numeric value of the Zid at the index, read through getElementOrNull.
		 */
		public long getZidValueAt(int index) {
			return getElementOrNull(index).longValue();
		}

		public _element_ getElementOrNull(int index) {
			try {
				return (_element_)getElement(index);
			} catch (Asn1Exception exp) {
				return null;
			}
		}

		public _element_ newElement() {
			return new _element_();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public Asn1Type newAsn1Type() {
			return newElement();
		}

		@Override
		public void setAsn1TypeList(List value) {
			clear();
			if (value != null) {
				for (int i = 0; i < value.size(); i++) {
					Object item = value.get(i);
					// Subclass check first, then plain Zid values paired with a fresh element, and
					// other item types skipped.
					if (item instanceof _element_) {
						__addNewElementInstance((_element_)item);
					}
					else if (item instanceof Zid) {
						__addNewElementInstance((Zid)item, newElement());
					}
				}
			}
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}

		@Override
		public long getLowerSize() {
			return 1;
		}

		@Override
		public String getTypeName() {
			return "relevanceZoneIds";
		}

		@Override
		public long getUpperSize() {
			return 8;
		}
	}

	/**
	 * List of RSCode entries for required component 14, holding one to four entries.
	 */
	public static class _roadSignCodes extends Asn1SequenceOfType {

		public static class _element_ extends RSCode {

			public _element_() {
				super();
			}

			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}

			@Override
			public String getTypeName() {
				return null;
			}
		}

		@Override
		protected IDecoder __getPostDecoder() {
			if (ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			}
			return null;
		}

		@Override
		protected IEncoder __getPreEncoder() {
			if (ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			}
			return null;
		}

		@Override
		protected Asn1Type __instantiateType() {
			_element_ _element_1 =
				new _element_();
			__addNewElementInstance(_element_1);
			return _element_1;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}

		public _element_ getElement(int index) throws Asn1Exception {
			return (_element_)__getElementAt(index);
		}

		/**
		 * Maps an Asn1Exception from getElement to null rather than propagating it.
		 */
		public _element_ getElementSafe(int index) {
			try {
				return (_element_)getElement(index);
			} catch (Asn1Exception exp) {
				return null;
			}
		}

		public _element_ newElement() {
			return new _element_();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public Asn1Type newAsn1Type() {
			return newElement();
		}

		@Override
		public void setAsn1TypeList(List value) {
			clear();
			if (value != null) {
				for (int i = 0; i < value.size(); i++) {
					Object item = value.get(i);
					// Wrapped RSCode entries are stored directly. Plain RSCode values get a fresh
					// element from newElement, and other items are dropped.
					if (item instanceof _element_) {
						__addNewElementInstance((_element_)item);
					}
					else if (item instanceof RSCode) {
						__addNewElementInstance((RSCode)item, newElement());
					}
				}
			}
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}

		@Override
		public long getLowerSize() {
			return 1;
		}

		@Override
		public String getTypeName() {
			return "roadSignCodes";
		}

		@Override
		public long getUpperSize() {
			// Four entries at most, matching extraText rather than the eight of the zone and lane
			// lists.
			return 4;
		}
	}

	/**
	 * List of one to eight CompleteVehicleCharacteristics entries for optional component 10.
	 */
	public static class _vehicleCharacteristics extends Asn1SequenceOfType {

		public static class _element_ extends CompleteVehicleCharacteristics {

			public _element_() {
				super();
			}

			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}

			@Override
			public String getTypeName() {
				return null;
			}
		}

		@Override
		protected IDecoder __getPostDecoder() {
			if (ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			}
			return null;
		}

		@Override
		protected IEncoder __getPreEncoder() {
			if (ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			}
			return null;
		}

		@Override
		protected Asn1Type __instantiateType() {
			_element_ _element_1 =
				new _element_();
			__addNewElementInstance(_element_1);
			return _element_1;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}

		public _element_ getElement(int index) throws Asn1Exception {
			return (_element_)__getElementAt(index);
		}

		/**
		 * Maps an Asn1Exception from getElement to null.
		 */
		public _element_ getElementSafe(int index) {
			try {
				return (_element_)getElement(index);
			} catch (Asn1Exception exp) {
				return null;
			}
		}

		public _element_ newElement() {
			return new _element_();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public Asn1Type newAsn1Type() {
			return newElement();
		}

		@Override
		public void setAsn1TypeList(List value) {
			clear();
			if (value != null) {
				for (int i = 0; i < value.size(); i++) {
					Object item = value.get(i);
					// The subclass test precedes the CompleteVehicleCharacteristics test for the
					// same reason as in the other lists. Plain values are paired with a fresh
					// element from newElement.
					if (item instanceof _element_) {
						__addNewElementInstance((_element_)item);
					}
					else if (item instanceof CompleteVehicleCharacteristics) {
						__addNewElementInstance(
							(CompleteVehicleCharacteristics)item, newElement());
					}
				}
			}
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}

		@Override
		public long getLowerSize() {
			return 1;
		}

		@Override
		public String getTypeName() {
			return "vehicleCharacteristics";
		}

		@Override
		public long getUpperSize() {
			// Upper size of eight; together with the lower size of one, an empty list is out of
			// range.
			return 8;
		}
	}
}
