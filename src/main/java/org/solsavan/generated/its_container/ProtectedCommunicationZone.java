/*
 * Models a six-component sequence: zone type, expiry time, latitude, longitude, radius and ID, at
 * indices 0 to 5 in that order. __initialize sets up six slots and marks components 1, 4 and 5 as
 * optional. __instantiateTypeByIndex creates each component the first time its index is requested
 * and stores it in its slot, so later calls return the same object. Each component uses a nested
 * subclass of its field type. getTypeName returns the component name, while getReferenceTypeName
 * returns the underlying type's name.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class ProtectedCommunicationZone extends Asn1SequenceType {
	/**
	 * Three bits, handed to the runtime as the root optional/default descriptor. The size of 3
	 * matches the three components marked optional in __initialize.
	 */
	private BitString optionalDefaultBits = new BitString(3);
		
	public ProtectedCommunicationZone() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof ProtectedCommunicationZone)) {
			return false;
		}
		return super.equals(obj);
	}
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
		
	@Override
	protected BitString __getRootOptDefDescriptor() {
		return optionalDefaultBits;
	}
	/**
	 * Must agree with the count passed to __initializeComponents and with the cases in
	 * __instantiateTypeByIndex.
	 */
	@Override
	protected int __getNbRootComponents() {
		return 6;
	}
	@Override
	protected void __initialize() {
		this.__initializeComponents(6);
		// These indices use the same positions as __instantiateTypeByIndex: 1 is expiryTime, 4 is
		// protectedZoneRadius and 5 is protectedZoneID. Indices 0, 2 and 3 stay mandatory.
		this.__setComponentIsOptional(1);
		this.__setComponentIsOptional(4);
		this.__setComponentIsOptional(5);
				
	}
	@Override
	protected Asn1Type __instantiateTypeByIndex(int i) {
		// Each case reuses the stored component when one exists. An index outside 0..5 matches no
		// case and yields null.
		switch(i) {
			case 0: {
				Asn1Type component = this.getAsn1Type(0);
				if(component == null) {
					component = new _protectedZoneType();
					this.__setComponentTypeInstance(0, component);
				}
				return component;
			}
			case 1: {
				Asn1Type component = this.getAsn1Type(1);
				if(component == null) {
					component = new _expiryTime();
					this.__setComponentTypeInstance(1, component);
				}
				return component;
			}
			case 2: {
				Asn1Type component = this.getAsn1Type(2);
				if(component == null) {
					component = new _protectedZoneLatitude();
					this.__setComponentTypeInstance(2, component);
				}
				return component;
			}
			case 3: {
				Asn1Type component = this.getAsn1Type(3);
				if(component == null) {
					component = new _protectedZoneLongitude();
					this.__setComponentTypeInstance(3, component);
				}
				return component;
			}
			case 4: {
				Asn1Type component = this.getAsn1Type(4);
				if(component == null) {
					component = new _protectedZoneRadius();
					this.__setComponentTypeInstance(4, component);
				}
				return component;
			}
			case 5: {
				Asn1Type component = this.getAsn1Type(5);
				if(component == null) {
					component = new _protectedZoneID();
					this.__setComponentTypeInstance(5, component);
				}
				return component;
			}
		}
		return null;
	}
	@Override
	public String getTypeName() {
		return "ProtectedCommunicationZone";
	}
	
		
	public static class _protectedZoneID extends ProtectedZoneID{
		public _protectedZoneID() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "protectedZoneID";
		}
		
	}
	public static class _protectedZoneRadius extends ProtectedZoneRadius{
		public _protectedZoneRadius() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "protectedZoneRadius";
		}
		
	}
	public static class _protectedZoneLongitude extends Longitude{
		public _protectedZoneLongitude() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "protectedZoneLongitude";
		}
		
	}
	public static class _protectedZoneLatitude extends Latitude{
		public _protectedZoneLatitude() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "protectedZoneLatitude";
		}
		
	}
	/**
	 * Reuses TimestampIts unchanged and only gives it the expiryTime component name.
	 */
	public static class _expiryTime extends TimestampIts{
		public _expiryTime() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "expiryTime";
		}
		
	}
	public static class _protectedZoneType extends ProtectedZoneType{
		public _protectedZoneType() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "protectedZoneType";
		}
		
	}
}
