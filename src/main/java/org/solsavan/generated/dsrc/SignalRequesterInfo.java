/*
 * Models an extensible record identifying a signal requester, with a vehicle id, request id and
 * sequence number that are mandatory and a role and requestor type that are optional. Components
 * are created lazily and cached per index by __instantiateTypeByIndex, and each getter marks its
 * field defined before fetching it. The two value helpers read their numbers through those
 * getters. The wrapper classes are static nested types that only rename their base types.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class SignalRequesterInfo extends Asn1SequenceType {
	/**
	 * Two bits, matching the two optional components, role and typeData.
	 */
	private BitString rootOptDefBits = new BitString(2);

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefBits;
	}

	@Override
	protected void __initialize() {
		// Index order is 0 id, 1 request, 2 sequenceNumber, 3 role, 4 typeData; the first three
		// are mandatory.
		__initializeComponents(5);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		// Creates each component on its first lookup and stores it, so every later call returns
		// the cached instance; an unknown index gives null.
		switch (index) {
		case 1:
			Asn1Type requestData = getAsn1Type(1);
			if (requestData == null) {
				requestData = new _request();
				__setComponentTypeInstance(1, requestData);
			}
			return requestData;
		case 0:
			Asn1Type idData = getAsn1Type(0);
			if (idData == null) {
				idData = new _id();
				__setComponentTypeInstance(0, idData);
			}
			return idData;
		case 2:
			Asn1Type sequenceNumberData = getAsn1Type(2);
			if (sequenceNumberData == null) {
				sequenceNumberData = new _sequenceNumber();
				__setComponentTypeInstance(2, sequenceNumberData);
			}
			return sequenceNumberData;
		case 3:
			Asn1Type roleData = getAsn1Type(3);
			if (roleData == null) {
				roleData = new _role();
				__setComponentTypeInstance(3, roleData);
			}
			return roleData;
		case 4:
			Asn1Type typeData = getAsn1Type(4);
			if (typeData == null) {
				typeData = new _typeData();
				__setComponentTypeInstance(4, typeData);
			}
			return typeData;
		default:
			return null;
		}
	}

	@Override
	protected int __getNbRootComponents() {
		return 5;
	}

	@Override
	public String getTypeName() {
		return "SignalRequesterInfo";
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SignalRequesterInfo)) {
			return false;
		}
		return super.equals(o);
	}

	@Override
	public boolean isExtensible() {
		return true;
	}

	public long getRequestValue() {
		// Reads through getRequest, so the call also creates the request component if absent and
		// marks it defined.
		return getRequest().longValue();
	}

	public long getSequenceNumberValue() {
		// Like getRequestValue, reading the number creates the sequenceNumber component if needed.
		return getSequenceNumber().longValue();
	}

	public _id getId() {
		__setComponentIsDefined(0);
		return (_id) __instantiateTypeByIndex(0);
	}
	
	public _request getRequest() {
		__setComponentIsDefined(1);
		return (_request) __instantiateTypeByIndex(1);
	}
	
	public _sequenceNumber getSequenceNumber() {
		__setComponentIsDefined(2);
		return (_sequenceNumber) __instantiateTypeByIndex(2);
	}
	
	public _typeData getTypeData() {
		// The typeData component is optional, so calling this getter, even just to read, adds it
		// to the record.
		__setComponentIsDefined(4);
		return (_typeData) __instantiateTypeByIndex(4);
	}
	
	/**
	 * Declared static, so these wrappers can be created without an enclosing SignalRequesterInfo,
	 * unlike the inner component classes of the message and package types.
	 */
	public static class _id extends VehicleID {
		@Override
		public String getTypeName() {
			return "id";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _request extends RequestID {
		@Override
		public String getTypeName() {
			return "request";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _sequenceNumber extends MsgCount {
		@Override
		public String getTypeName() {
			return "sequenceNumber";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _role extends BasicVehicleRole {
		@Override
		public String getTypeName() {
			return "role";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _typeData extends RequestorType {
		@Override
		public String getTypeName() {
			return "typeData";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
}
