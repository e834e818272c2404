/*
 * Represents a requestor's position as an extensible three-part sequence: a mandatory 3D position
 * at index 0, plus an optional heading at 1 and an optional speed at 2. __instantiateTypeByIndex
 * creates the components on first use. Each one is wrapped in a static nested class that only
 * renames its base type.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class RequestorPositionVector extends Asn1SequenceType {

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof RequestorPositionVector) {
			return super.equals(obj);
		}
		return false;
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	/**
	 * Two bits, one for each optional component, matching the two indexes that __initialize flags
	 * optional.
	 */
	private BitString optDefBits = new BitString(2);

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return optDefBits;
	}

	@Override
	protected void __initialize() {
		__initializeComponents(3);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int idx) {
		Asn1Type componentType = null;
		// Index 0 is position, 1 is heading and 2 is speed; a missing instance is created and
		// registered, and any other index yields null.
		switch (idx) {
		case 0:
			componentType = getAsn1Type(0);
			if (componentType == null) {
				componentType = new _position();
				__setComponentTypeInstance(0, componentType);
			}
			break;
		case 1:
			componentType = getAsn1Type(1);
			if (componentType == null) {
				componentType = new _heading();
				__setComponentTypeInstance(1, componentType);
			}
			break;
		case 2:
			componentType = getAsn1Type(2);
			if (componentType == null) {
				componentType = new _speed();
				__setComponentTypeInstance(2, componentType);
			}
			break;

		}
		return componentType;
	}

	@Override
	protected int __getNbRootComponents() {
		return 3;
	}

	@Override
	public String getTypeName() {
		return "RequestorPositionVector";
	}

	@Override
	public boolean isExtensible() {
		return true;
	}

	/**
	 * These wrappers are static, so they need no enclosing instance, unlike the inner classes in
	 * RequestorDescription.
	 */
	public static class _position extends Position3D {
		@Override
		public String getTypeName() {
			return "position";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _heading extends Angle {
		@Override
		public String getTypeName() {
			return "heading";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _speed extends TransmissionAndSpeed {
		@Override
		public String getTypeName() {
			return "speed";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
}
