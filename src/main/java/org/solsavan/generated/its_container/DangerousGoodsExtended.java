/*
 * Describes a dangerous-goods entry as an eight-slot sequence. The slots hold a goods class, a
 * number from 0 to 9999, three booleans, and three optional text fields of 1 to 24 characters
 * each. Nested classes narrow the library types with these bounds and give each slot its field
 * name. __instantiateTypeByIndex creates slot objects lazily and stores them through the base
 * class, and __initialize marks slots 5 to 7 as the optional ones.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1BooleanType;
import com.quavavo.asn1RT.type.Asn1IA5StringType;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.type.Asn1UTF8StringType;
import com.quavavo.asn1RT.util.BitString;

public class DangerousGoodsExtended extends Asn1SequenceType {

	/**
	 * Three bits, one for each slot marked optional in __initialize.
	 */
	private BitString optDefDescriptor = new BitString(3);

	/**
	 * Slot 7, optional: a UTF8 string of 1 to 24 characters whose size range is fixed for PER, so
	 * an empty string falls outside it.
	 */
	public static class _companyName extends Asn1UTF8StringType {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		@Override
		public long getLowerSize() {
			return 1;
		}

		public String getTypeName() {
			return "companyName";
		}

		@Override
		public long getUpperSize() {
			return 24;
		}
	}

	/**
	 * Slot 0. getReferenceTypeName returns "DangerousGoodsBasic", the name the parent reports,
	 * while getTypeName gives the field name.
	 */
	public static class _dangerousGoodsType extends DangerousGoodsBasic {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "dangerousGoodsType";
		}
	}

	/**
	 * Slot 2, a boolean whose only change is its reported name.
	 */
	public static class _elevatedTemperature extends Asn1BooleanType {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "elevatedTemperature";
		}
	}

	/**
	 * Slot 5, optional: an IA5 string of 1 to 24 characters with a fixed size range, so 25
	 * characters fall outside it.
	 */
	public static class _emergencyActionCode extends Asn1IA5StringType {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		@Override
		public long getLowerSize() {
			return 1;
		}

		public String getTypeName() {
			return "emergencyActionCode";
		}

		@Override
		public long getUpperSize() {
			return 24;
		}
	}

	/**
	 * Slot 4, a boolean whose only change is its reported name.
	 */
	public static class _limitedQuantity extends Asn1BooleanType {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "limitedQuantity";
		}
	}

	/**
	 * Slot 6, optional, with the same fixed 1..24 IA5 limits as the emergency action code.
	 */
	public static class _phoneNumber extends Asn1IA5StringType {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		@Override
		public long getLowerSize() {
			return 1;
		}

		public String getTypeName() {
			return "phoneNumber";
		}

		@Override
		public long getUpperSize() {
			return 24;
		}
	}

	/**
	 * Slot 3, a boolean whose only change is its reported name.
	 */
	public static class _tunnelsRestricted extends Asn1BooleanType {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "tunnelsRestricted";
		}
	}

	/**
	 * Slot 1: an integer with a fixed inclusive range of 0..9999, so 1203 passes and 10000 fails.
	 */
	public static class _unNumber extends Asn1IntegerType {
		@Override
		protected boolean __isInRootValueSet() {
			long value = longValue();
			// Kept in step with the getLowerBound and getUpperBound values below.
			return (0 <= value && value <= 9999);
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		@Override
		public long getLowerBound() {
			return 0;
		}

		public String getTypeName() {
			return "unNumber";
		}

		@Override
		public long getUpperBound() {
			return 9999;
		}

		@Override
		public boolean isLowerBoundDefined() {
			return true;
		}

		@Override
		public boolean isUpperBoundDefined() {
			return true;
		}
	}

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return optDefDescriptor;
	}

	@Override
	protected void __initialize() {
		// Sets up eight slots in the order the switch below builds them, and slots 0 to 4 stay
		// mandatory.
		__initializeComponents(8);
		__setComponentIsOptional(5);
		__setComponentIsOptional(6);
		__setComponentIsOptional(7);
	}

	/**
	 * Each case returns the stored instance if one exists. Otherwise it creates the nested type,
	 * stores it with __setComponentTypeInstance and returns it, so repeated calls yield the same
	 * object. Indexes outside 0..7 return null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch (index) {
		case 0: {
			Asn1Type alreadyInstantiated = getAsn1Type(0);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _dangerousGoodsType();
			__setComponentTypeInstance(0, componentType);
			return componentType;
		}
		case 1: {
			Asn1Type alreadyInstantiated = getAsn1Type(1);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _unNumber();
			__setComponentTypeInstance(1, componentType);
			return componentType;
		}
		case 2: {
			Asn1Type alreadyInstantiated = getAsn1Type(2);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _elevatedTemperature();
			__setComponentTypeInstance(2, componentType);
			return componentType;
		}
		case 3: {
			Asn1Type alreadyInstantiated = getAsn1Type(3);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _tunnelsRestricted();
			__setComponentTypeInstance(3, componentType);
			return componentType;
		}
		case 4: {
			Asn1Type alreadyInstantiated = getAsn1Type(4);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _limitedQuantity();
			__setComponentTypeInstance(4, componentType);
			return componentType;
		}
		case 5: {
			Asn1Type alreadyInstantiated = getAsn1Type(5);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _emergencyActionCode();
			__setComponentTypeInstance(5, componentType);
			return componentType;
		}
		case 6: {
			Asn1Type alreadyInstantiated = getAsn1Type(6);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _phoneNumber();
			__setComponentTypeInstance(6, componentType);
			return componentType;
		}
		case 7: {
			Asn1Type alreadyInstantiated = getAsn1Type(7);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _companyName();
			__setComponentTypeInstance(7, componentType);
			return componentType;
		}
		}
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DangerousGoodsExtended))
			return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected int __getNbRootComponents() {
		// Agrees with the count passed to __initializeComponents and with the eight cases in
		// __instantiateTypeByIndex.
		return 8;
	}

	@Override
	public String getTypeName() {
		return "DangerousGoodsExtended";
	}

}
