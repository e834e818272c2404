/*
 * VarLengthNumber is a choice whose content integer holds 0..127 and whose extension is an Ext1,
 * which in turn nests Ext2 and then Ext3. The content ranges join without gaps: 0..127,
 * 128..16511, 16512..2113663 and 2113664..270549119, with sizes 128, 16384, 2097152 and 268435456.
 * So a value such as 200 lies outside content here and fits only inside Ext1's content band,
 * reached through extension.
 */
package org.solsavan.generated.citsapplmgmtids;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1Type;

public class VarLengthNumber extends Asn1ChoiceType {

	public static class _content extends Asn1IntegerType {

		@Override
		public long getLowerBound() {
			return 0L;
		}

		@Override
		public long getUpperBound() {
			return 127L;
		}

		@Override
		protected boolean __isInRootValueSet() {
			long value = this.longValue();
			if ((0L <= value && value <= 127L)) {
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

	/**
	 * Being a subclass of Ext1, instances also pass Ext1.equals's instanceof check, and
	 * getReferenceTypeName returns "Ext1".
	 */
	public static class _extension extends Ext1 {

		public String getTypeName() {
			return "extension";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	@Override
	protected int __getNbRootComponents() {
		return 2;
	}

	public String getTypeName() {
		return "VarLengthNumber";
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected void __initialize() {
		__initializeComponents(2);

	}

	/**
	 * Index 0 maps to content and 1 to extension. Any other index yields null, in line with the
	 * count of 2 from __getNbRootComponents.
	 */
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

	@Override
	public boolean equals(Object testedObject) {
		if (!(testedObject instanceof VarLengthNumber)) {
			return false;
		}
		return super.equals(testedObject);
	}

}
