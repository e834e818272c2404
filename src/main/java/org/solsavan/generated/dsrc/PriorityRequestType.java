/*
 * Models an extensible ASN.1 enumerated type. Its root values 0 to 3 pair by position with the
 * four identifiers, and the runtime base class reads both arrays through the two root-set hooks.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class PriorityRequestType extends Asn1EnumeratedType {
	/**
	 * Order matters: rootValues[i] is named by rootIdentifiers[i], so 2 is priorityRequestUpdate.
	 */
	private static final long[] rootValues = { 0, 1, 2, 3 };
	private static final String[] rootIdentifiers = { "priorityRequestTypeReserved", "priorityRequest", "priorityRequestUpdate", "priorityCancellation" };

	@Override
	public boolean isExtensible() {
		return true;
	}

	@Override
	protected String[] __getRootIdentifierSet() {
		return rootIdentifiers;
	}

	@Override
	protected long[] __getRootValueSet() {
		return rootValues;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof PriorityRequestType) {
			return super.equals(obj);
		}
		return false;
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "PriorityRequestType";
	}

}
