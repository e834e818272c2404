/*
 * Supplies the parts a regional extension uses: a region id type with RegionId's range, an open
 * value type, and parallel id and type-name tables that each hold one null.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1OpenType;

public class REG_EXT_ID_AND_TYPE_objectClass {
	public static Asn1IntegerType[] idValues = { null };
	public static String[] typeNames = { null };

	public static class _id extends RegionId {
		@Override
		public String getTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getReferenceTypeName() {
			return super.getReferenceTypeName();
		}
	}

	public static class _Type extends Asn1OpenType {
	}
}
