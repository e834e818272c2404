/*
 * Describes one layout component as a sequence of six mandatory components: an id, height, width,
 * x and y positions, and a text scripting direction. __instantiateTypeByIndex builds each
 * component lazily by index and caches it in its slot, so repeated calls return the same object.
 * Every component is a nested integer type whose range check in __isInRootValueSet repeats the
 * bounds reported by getLowerBound and getUpperBound. Only the id has a constraint marked
 * extensible.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class LayoutComponent extends Asn1SequenceType {

	@Override
	protected void __initialize() {
		// Six matches __getNbRootComponents and the six switch cases. No component is flagged
		// optional, and this class keeps no optional-component descriptor.
		__initializeComponents(6);
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int i) {
		// Indexes 0 to 5 map in order to id, height, width, x, y and textScripting. Any other
		// index returns null without touching the slots.
		switch (i) {
			case 0 :
				Asn1Type asn1Type = getAsn1Type(0);
				if(asn1Type == null) {
					asn1Type = new _layoutComponentId();
					__setComponentTypeInstance(0, asn1Type);
				}
				return asn1Type;
			case 1 :
				Asn1Type asn1Type2 = getAsn1Type(1);
				if(asn1Type2 == null) {
					asn1Type2 = new _height();
					__setComponentTypeInstance(1, asn1Type2);
				}
				return asn1Type2;
			case 2 :
				Asn1Type asn1Type3 = getAsn1Type(2);
				if(asn1Type3 == null) {
					asn1Type3 = new _width();
					__setComponentTypeInstance(2, asn1Type3);
				}
				return asn1Type3;
			case 3 :
				Asn1Type asn1Type4 = getAsn1Type(3);
				if(asn1Type4 == null) {
					asn1Type4 = new _x();
					__setComponentTypeInstance(3, asn1Type4);
				}
				return asn1Type4;
			case 4 :
				Asn1Type asn1Type5 = getAsn1Type(4);
				if(asn1Type5 == null) {
					asn1Type5 = new _y();
					__setComponentTypeInstance(4, asn1Type5);
				}
				return asn1Type5;
			case 5 :
				Asn1Type asn1Type6 = getAsn1Type(5);
				if(asn1Type6 == null) {
					asn1Type6 = new _textScripting();
					__setComponentTypeInstance(5, asn1Type6);
				}
				return asn1Type6;
		}
		return null;
	}

	/**
	 * Accepts only LayoutComponent instances, including the list element subclass used by
	 * LayoutContainer, before the base class compares the contents.
	 */
	public boolean equals(Object obj) {
		if(!(obj instanceof LayoutComponent)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	protected int __getNbRootComponents() {
		return 6;
	}

	public String getTypeName() {
		return "LayoutComponent";
	}

	/**
	 * Only 0 (horizontal) and 1 (vertical) are in range, and the constraint is not extensible, so
	 * a value of 2 fails the root check.
	 */
	public static class _textScripting extends Asn1IntegerType {

		private static final long[] namedNumbers = {0L, 1L};

		private static final String[] identifiers = {"horizontal", "vertical"};

		@Override
		protected String[] __getIdentifierSet() {
			return identifiers;
		}

		@Override
		protected long[] __getNamedNumberSet() {
			return namedNumbers;
		}

		@Override
		protected boolean __isInRootValueSet() {
			long value = longValue();
			return 0L <= value && value <= 1L;
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getLowerBound() {
			return 0L;
		}

		public String getTypeName() {
			return "textScripting";
		}

		public long getUpperBound() {
			return 1L;
		}

		public boolean isLowerBoundDefined() {
			return true;
		}

		public boolean isUpperBoundDefined() {
			return true;
		}
	}

	/**
	 * The vertical position shares the 10 to 73 range used by height, while x and width use 10 to
	 * 265. For example, y = 74 fails the check, whereas x = 74 passes.
	 */
	public static class _y extends Asn1IntegerType {

		@Override
		protected boolean __isInRootValueSet() {
			long value = longValue();
			return 10L <= value && value <= 73L;
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getLowerBound() {
			return 10L;
		}

		public String getTypeName() {
			return "y";
		}

		public long getUpperBound() {
			return 73L;
		}

		public boolean isLowerBoundDefined() {
			return true;
		}

		public boolean isUpperBoundDefined() {
			return true;
		}
	}

	public static class _x extends Asn1IntegerType {

		@Override
		protected boolean __isInRootValueSet() {
			long value = longValue();
			return 10L <= value && value <= 265L;
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getLowerBound() {
			return 10L;
		}

		public String getTypeName() {
			return "x";
		}

		public long getUpperBound() {
			return 265L;
		}

		public boolean isLowerBoundDefined() {
			return true;
		}

		public boolean isUpperBoundDefined() {
			return true;
		}
	}

	/**
	 * Uses the same 10 to 265 range as x. __isInRootValueSet, getLowerBound and getUpperBound each
	 * hold their own copy of these numbers, so changing a limit means changing all three.
	 */
	public static class _width extends Asn1IntegerType {

		@Override
		protected boolean __isInRootValueSet() {
			long value = longValue();
			return 10L <= value && value <= 265L;
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getLowerBound() {
			return 10L;
		}

		public String getTypeName() {
			return "width";
		}

		public long getUpperBound() {
			return 265L;
		}

		public boolean isLowerBoundDefined() {
			return true;
		}

		public boolean isUpperBoundDefined() {
			return true;
		}
	}

	public static class _height extends Asn1IntegerType {

		@Override
		protected boolean __isInRootValueSet() {
			long value = longValue();
			return 10L <= value && value <= 73L;
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getLowerBound() {
			return 10L;
		}

		public String getTypeName() {
			return "height";
		}

		public long getUpperBound() {
			return 73L;
		}

		public boolean isLowerBoundDefined() {
			return true;
		}

		public boolean isUpperBoundDefined() {
			return true;
		}
	}

	/**
	 * The id runs from 1 to 8, so 0 and 9 both fail the root check. It is the only component here
	 * whose constraint is marked extensible.
	 */
	public static class _layoutComponentId extends Asn1IntegerType {

		@Override
		protected boolean __isInRootValueSet() {
			long value = longValue();
			return 1L <= value && value <= 8L;
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}

		public long getLowerBound() {
			return 1L;
		}

		public String getTypeName() {
			return "layoutComponentId";
		}

		public long getUpperBound() {
			return 8L;
		}

		public boolean isLowerBoundDefined() {
			return true;
		}

		public boolean isUpperBoundDefined() {
			return true;
		}
	}
}
