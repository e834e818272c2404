/*
 * Ext2 is a two-way choice between an integer limited to 16512..2113663 and a nested Ext3,
 * continuing directly after Ext1's upper bound of 16511. Component instances come from
 * __instantiateTypeByIndex, with index 0 for content and 1 for extension. It returns an existing
 * instance when getAsn1Type has one, and otherwise creates the instance and registers it.
 */
package org.solsavan.generated.citsapplmgmtids;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1Type;

public class Ext2 extends Asn1ChoiceType {

	public static class _content extends Asn1IntegerType {

		@Override
		public long getLowerBound() {
			return 16512L;
		}

		@Override
		public long getUpperBound() {
			return 2113663L;
		}

		/**
		 * The inclusive band spans 2113663 - 16512 + 1 = 2097152 values. Both 16511 and 2113664
		 * fail here; the latter is Ext3's lower bound.
		 */
		@Override
		protected boolean __isInRootValueSet() {
			long value = this.longValue();
			if ((16512L <= value && value <= 2113663L)) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		@Override
		public boolean isLowerBoundDefined() {
			return true;
		}

		@Override
		public boolean isUpperBoundDefined() {
			return true;
		}

		public String getTypeName() {
			return "content";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _extension extends Ext3 {

		public String getTypeName() {
			return "extension";
		}

		/**
		 * Returns "Ext3", the name from the shown superclass Ext3, while getTypeName reports the
		 * field name.
		 */
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	@Override
	protected int __getNbRootComponents() {
		return 2;
	}

	public String getTypeName() {
		return "Ext2";
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected void __initialize() {
		__initializeComponents(2);

	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch (index) {
		case 1:
			Asn1Type _componentType1 = getAsn1Type(1);
			if (_componentType1 == null) {
				_componentType1 = new _extension();
				__setComponentTypeInstance(1, _componentType1);
			}
			return _componentType1;

		case 0:
			Asn1Type _componentType0 = getAsn1Type(0);
			if (_componentType0 == null) {
				_componentType0 = new _content();
				__setComponentTypeInstance(0, _componentType0);
			}
			return _componentType0;

		default:
			return null;
		}
	}

	/**
	 * Rejects null and non-Ext2 objects before deferring to the inherited comparison.
	 */
	@Override
	public boolean equals(Object testedObject) {
		if (!(testedObject instanceof Ext2)) {
			return false;
		}
		return super.equals(testedObject);
	}

}
