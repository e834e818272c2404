/*
 * Header made of three components in a fixed order: protocol version, message id and station id.
 * Each typed getter flags its component as defined, then creates it on first access through
 * __instantiateTypeByIndex and caches it in its slot; the setters write through the getters.
 * Message id and protocol version are inline integer classes bounded 0 to 255 with named values,
 * while station id reuses StationID under a renamed component class.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class ItsPduHeader extends Asn1SequenceType {

	// stationId
	public static class _stationID extends StationID {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "stationID";
		}
	};

	// messageId
	public static class _messageID extends Asn1IntegerType {

		/**
		 * Index-aligned with identifiers: 1 is denm, 2 cam and 10 ssm; 8 and 9 have no name but
		 * still pass the 0 to 255 range check.
		 */
		private static final long[] namedNumbers = new long[] { 1L, 2L, 3L, 4L, 5L, 6L, 7L, 10L };
		private static final String[] identifiers = new String[] { "denm", "cam", "poi", "spat", "map", "ivi", "srm",
				"ssm" };

		protected String[] __getIdentifierSet() {
			return identifiers;
		}

		protected long[] __getNamedNumberSet() {
			return namedNumbers;
		}

		protected boolean __isInRootValueSet() {
			long v = this.longValue();
			return 0L <= v && v <= 255L;
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getLowerBound() {
			return 0L;
		}

		public String getTypeName() {
			return "messageID";
		}

		public long getUpperBound() {
			return 255L;
		}

		public boolean isLowerBoundDefined() {
			return true;
		}

		public boolean isUpperBoundDefined() {
			return true;
		}
	};

	// protocolVersion
	public static class _protocolVersion extends Asn1IntegerType {

		/**
		 * Only 1 is named, as currentVersion; any value from 0 to 255 still passes the range
		 * check.
		 */
		private static final long[] namedNumbers = new long[] { 1L };
		private static final String[] identifiers = new String[] { "currentVersion" };

		protected String[] __getIdentifierSet() {
			return identifiers;
		}

		protected long[] __getNamedNumberSet() {
			return namedNumbers;
		}

		protected boolean __isInRootValueSet() {
			long v = this.longValue();
			return 0L <= v && v <= 255L;
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getLowerBound() {
			return 0L;
		}

		public String getTypeName() {
			return "protocolVersion";
		}

		public long getUpperBound() {
			return 255L;
		}

		public boolean isLowerBoundDefined() {
			return true;
		}

		public boolean isUpperBoundDefined() {
			return true;
		}

	}

	public ItsPduHeader() {
	}

	protected void __initialize() {
		__initializeComponents(3);
	}

	/**
	 * Index 0 is protocol version, 1 message id and 2 station id. The getters, the count 3 in
	 * __initialize and __getNbRootComponents all depend on this order. Any other index returns
	 * null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch (index) {
		case 0: {
			Asn1Type asn1Type = this.getAsn1Type(0);
			if (asn1Type != null) {
				return asn1Type;
			}
			asn1Type = new _protocolVersion();
			this.__setComponentTypeInstance(0, asn1Type);
			return asn1Type;
		}
		case 1: {
			Asn1Type asn1Type = this.getAsn1Type(1);
			if (asn1Type != null) {
				return asn1Type;
			}
			asn1Type = new _messageID();
			this.__setComponentTypeInstance(1, asn1Type);
			return asn1Type;
		}
		case 2: {
			Asn1Type asn1Type = this.getAsn1Type(2);
			if (asn1Type != null) {
				return asn1Type;
			}
			asn1Type = new _stationID();
			this.__setComponentTypeInstance(2, asn1Type);
			return asn1Type;
		}
		}
		return null;
	}

	public void setStationId(long value) {
		this.getStationId().setValue(value);
	}
	
	/**
	 * Does no range check itself, so an int such as 300 is handed straight to setValue.
	 */
	public void setMessageId(int messageId) {
		this.getMessageId().setValue(messageId);
	}
	
	public void setProtocolVersion(int pVersion) {
		this.getProtocolVersion().setValue(pVersion);
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof ItsPduHeader)) {
			return false;
		}
		return super.equals(obj);
	}

	public ItsPduHeader._messageID getMessageId() {
		// Because the flag is set before the fetch, a plain read through this getter marks message
		// id as present.
		this.__setComponentIsDefined(1);
		return (ItsPduHeader._messageID) this.__instantiateTypeByIndex(1);
	}

	public ItsPduHeader._protocolVersion getProtocolVersion() {
		this.__setComponentIsDefined(0);
		return (ItsPduHeader._protocolVersion) this.__instantiateTypeByIndex(0);
	}

	public ItsPduHeader._stationID getStationId() {
		this.__setComponentIsDefined(2);
		return (ItsPduHeader._stationID) this.__instantiateTypeByIndex(2);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	/**
	 * Must match the count passed to __initializeComponents in __initialize.
	 */
	protected int __getNbRootComponents() {
		return 3;
	}

	public String getTypeName() {
		return "ItsPduHeader";
	}
}
