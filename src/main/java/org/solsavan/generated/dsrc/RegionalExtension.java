/*
 * Pairs a region id with an open-typed value whose concrete type is looked up from that id.
 * Component 0 is the id and component 1 is the value. __instantiateTypeByIndex creates each one on
 * first use, and neither is marked optional. The value's resolveContent reads the enclosing
 * extension's region id and matches it against the shared tables in
 * REG_EXT_ID_AND_TYPE_objectClass.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class RegionalExtension extends Asn1SequenceType {

	public _regionId getRegionId() {
		// Calls __setComponentIsDefined(0) before fetching, so even a plain read flags regionId as
		// defined.
		__setComponentIsDefined(0);
		return (_regionId) __instantiateTypeByIndex(0);
	}

	@Override
	protected void __initialize() {
		__initializeComponents(2);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof RegionalExtension) {
			return super.equals(obj);
		}
		return false;
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int idx) {
		Asn1Type componentType = null;
		// Reuses the instance getAsn1Type holds for the index, and builds and registers a new one
		// only when that is null; any index other than 0 or 1 yields null.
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
		return "RegionalExtension";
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

		// Resolves the open type from the object set entry whose id matches the region id
		@Override
		public void resolveContent() {
			Asn1IntegerType tableConstraintIdField;
			// Only an unresolved value is looked up. The first entry whose id equals the region id
			// and whose type name is non-null decides the type, and if nothing matches the content
			// stays unresolved.
			if (typeValue() == null) {
				for (int i = 0; i < REG_EXT_ID_AND_TYPE_objectClass.typeNames.length - 1; i++) {
					tableConstraintIdField = REG_EXT_ID_AND_TYPE_objectClass.idValues[i];
					if (((RegionalExtension) RegionalExtension.this).getRegionId().hasEqualValue(tableConstraintIdField)) {
						String tableConstraintTypeNameField = REG_EXT_ID_AND_TYPE_objectClass.typeNames[i];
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

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
}
