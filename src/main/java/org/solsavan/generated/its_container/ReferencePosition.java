/*
 * Models a four-component position: latitude, longitude, position confidence ellipse and altitude
 * at indices 0 to 3. All four are mandatory, as __initialize marks none optional.
 * __instantiateTypeByIndex creates component objects on first use and keeps them in their slots.
 * Each accessor flags its component as defined before fetching it. Latitude and longitude also
 * have long-valued getters and setters that go through latitudeComponent and longitudeComponent.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class ReferencePosition extends Asn1SequenceType {
		
	public ReferencePosition() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof ReferencePosition)) {
			return false;
		}
		return super.equals(obj);
	}
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
		
	
	/**
	 * Must equal the count passed to __initializeComponents and the highest switch index plus one.
	 */
	@Override
	protected int __getNbRootComponents() {
		return 4;
	}
	@Override
	protected void __initialize() {
		this.__initializeComponents(4);
				
	}
	@Override
	protected Asn1Type __instantiateTypeByIndex(int i) {
		// Reuses a stored component, or creates and stores the matching nested subclass. Indices
		// outside 0..3 return null.
		switch(i) {
			case 0: {
				Asn1Type component = this.getAsn1Type(0);
				if(component == null) {
					component = new _latitude();
					this.__setComponentTypeInstance(0, component);
				}
				return component;
			}
			case 1: {
				Asn1Type component = this.getAsn1Type(1);
				if(component == null) {
					component = new _longitude();
					this.__setComponentTypeInstance(1, component);
				}
				return component;
			}
			case 2: {
				Asn1Type component = this.getAsn1Type(2);
				if(component == null) {
					component = new _positionConfidenceEllipse();
					this.__setComponentTypeInstance(2, component);
				}
				return component;
			}
			case 3: {
				Asn1Type component = this.getAsn1Type(3);
				if(component == null) {
					component = new _altitude();
					this.__setComponentTypeInstance(3, component);
				}
				return component;
			}
		}
		return null;
	}
	@Override
	public String getTypeName() {
		return "ReferencePosition";
	}
	public void setLatitude(long value) {
		this.latitudeComponent().setValue(value);
	}
	public void setLongitude(long value) {
		this.longitudeComponent().setValue(value);
	}
	/**
	 * Reading goes through latitudeComponent, which calls __setComponentIsDefined. A get on a
	 * fresh object therefore creates the component and marks it defined before reading its value.
	 */
	public long getLatitude() {
		return this.latitudeComponent().longValue();
	}
	
	public long getLongitude() {
		return this.longitudeComponent().longValue();
	}
	
	/**
	 * Altitude and the confidence ellipse expose only their component objects. Callers set their
	 * contents on the returned instance.
	 */
	public _altitude getAltitude() {
		this.__setComponentIsDefined(3);
		return (_altitude)this.__instantiateTypeByIndex(3);
	}
	
	public _latitude latitudeComponent() {
		this.__setComponentIsDefined(0);
		return (_latitude)this.__instantiateTypeByIndex(0);
	}
	
	public _longitude longitudeComponent() {
		this.__setComponentIsDefined(1);
		return (_longitude)this.__instantiateTypeByIndex(1);
	}
	
	public _positionConfidenceEllipse getPositionConfidenceEllipse() {
		this.__setComponentIsDefined(2);
		return (_positionConfidenceEllipse)this.__instantiateTypeByIndex(2);
	}
	
		
	public static class _latitude extends Latitude{
		public _latitude() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "latitude";
		}
		
	}
	public static class _longitude extends Longitude{
		public _longitude() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "longitude";
		}
		
	}
	public static class _positionConfidenceEllipse extends PosConfidenceEllipse{
		public _positionConfidenceEllipse() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "positionConfidenceEllipse";
		}
		
	}
	public static class _altitude extends Altitude{
		public _altitude() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "altitude";
		}
		
	}
}
