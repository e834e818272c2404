/*
 * Models an extensible ASN.1 SEQUENCE of seven components on the quavavo runtime. __initialize
 * fixes the count and marks indices 2 to 5 optional. __instantiateTypeByIndex creates each
 * component's wrapper on first request and stores it. Each public getter flags its component as
 * defined before fetching it, so reading a field also adds it to the value. Nested classes give
 * reused types the field names they carry here, and one of them holds the bounded list of
 * connected identification numbers.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.efcdsrcapplication.Provider;
import org.solsavan.generated.its_container.TimestampIts;

public class IVIManagementContainer extends Asn1SequenceType {
	
	/**
	 * Returns the base class's type name instead of the overridden "IVIManagementContainer". Every
	 * nested field class follows the same pattern, so each one reports both its field name and the
	 * name of the type it reuses.
	 */
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	@Override
	public String getTypeName() {
		return "IVIManagementContainer";
	}
	
	@Override
	public boolean isExtensible() {
		return true;
	}

	/**
	 * The four bits match the four optional indices, 2 to 5, set in __initialize.
	 */
	private BitString rootOptDefBits = new BitString(4);
	
	@Override
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefBits;
	}
	
	@Override
	protected void __initialize() {
		__initializeComponents(7);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
		__setComponentIsOptional(5);
	}
	
	@Override
	protected int __getNbRootComponents() {
		return 7;
	}
	
	@Override
	protected Asn1Type __instantiateTypeByIndex(int _idx) {
		// Each case reuses a stored instance and creates a new one only when none exists, so
		// repeated calls return the same object and keep any value already set. An index outside 0
		// to 6 returns null.
		Asn1Type result = null;
		
		switch (_idx) {
		case 0:
			result = getAsn1Type(0);
			if (result == null) {
				result = new _serviceProviderId();
				__setComponentTypeInstance(0, result);
			}
			break;
		case 1:
			result = getAsn1Type(1);
			if (result == null) {
				result = new _iviIdentificationNumber();
				__setComponentTypeInstance(1, result);
			}
			break;
		case 2:
			result = getAsn1Type(2);
			if (result == null) {
				result = new _timeStamp();
				__setComponentTypeInstance(2, result);
			}
			break;
		case 3:
			result = getAsn1Type(3);
			if (result == null) {
				result = new _validFrom();
				__setComponentTypeInstance(3, result);
			}
			break;
		case 4:
			result = getAsn1Type(4);
			if (result == null) {
				result = new _validTo();
				__setComponentTypeInstance(4, result);
			}
			break;
		case 5:
			result = getAsn1Type(5);
			if (result == null) {
				result = new _connectedIviStructures();
				__setComponentTypeInstance(5, result);
			}
			break;
		case 6:
			result = getAsn1Type(6);
			if (result == null) {
				result = new _iviStatus();
				__setComponentTypeInstance(6, result);
			}
			break;
		default:
			break;
		}
		
		return result;
	}
	
	/**
	 * Marks component 0 as defined before fetching it, so even a read puts the field into the
	 * value being built.
	 */
	public _serviceProviderId getServiceProviderId() {
		__setComponentIsDefined(0);
		return (_serviceProviderId) __instantiateTypeByIndex(0);
	}

	public _iviIdentificationNumber getIviIdentificationNumber() {
		__setComponentIsDefined(1);
		return (_iviIdentificationNumber) __instantiateTypeByIndex(1);
	}
	
	public long getIviIdentificationNumberValue() {
		return getIviIdentificationNumber().longValue();
	}

	public _timeStamp getTimeStamp() {
		__setComponentIsDefined(2);
		return (_timeStamp) __instantiateTypeByIndex(2);
	}
	
	public long getTimeStampValue() {
		return getTimeStamp().longValue();
	}
	
	/**
	 * Reads the flag that getValidFrom sets. Test presence here first, because calling
	 * getValidFrom on a decoded value that lacks validFrom would switch the field on.
	 */
	public boolean hasValidFrom() {
		return __isComponentDefined(3);
	}

	public _validFrom getValidFrom() {
		__setComponentIsDefined(3);
		return (_validFrom) __instantiateTypeByIndex(3);
	}
	
	public long getValidFromValue() {
		return getValidFrom().longValue();
	}
	
	public boolean hasValidTo() {
		return __isComponentDefined(4);
	}

	public _validTo getValidTo() {
		__setComponentIsDefined(4);
		return (_validTo) __instantiateTypeByIndex(4);
	}
	
	public long getValidToValue() {
		return getValidTo().longValue();
	}
	
	public _iviStatus getIviStatus() {
		__setComponentIsDefined(6);
		return (_iviStatus) __instantiateTypeByIndex(6);
	}
	
	@Override
	public boolean equals(Object _value) {
		if (!(_value instanceof IVIManagementContainer))
			return false;
		return super.equals(_value);
	}
	
	/**
	 * SEQUENCE OF component at index 5 holding 1 to 8 identification numbers. Its size constraint
	 * is not extensible, so lists of 0 or 9 entries fall outside it.
	 */
	public static class _connectedIviStructures extends Asn1SequenceOfType {
		
		/**
		 * Anonymous list item. getTypeName is null because the item has no field name, while
		 * getReferenceTypeName still gives "IviIdentificationNumber".
		 */
		public static class _element_ extends IviIdentificationNumber {
			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}
	
			@Override
			public String getTypeName() {
				return null;
			}
		}
		
		@Override
		public long getLowerSize() {
			return 1;
		}
		
		@Override
		public long getUpperSize() {
			return 8;
		}
		
		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}
		
		public _element_ createElement() {
			return new _element_();
		}
		
		@Override
		public Asn1Type newAsn1Type() {
			return createElement();
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "connectedIviStructures";
		}
		
		@Override
		protected Asn1Type __instantiateType() {
			Asn1Type result = null;
			_element_ _element = new _element_();
			__addNewElementInstance(_element);
			result = _element;
			return result;
		}
		
		@Override
		public void setAsn1TypeList(List list) {
			// Replaces the whole content. The list is cleared first, a null argument leaves it
			// empty, and entries of any other class are skipped without error.
			clear();
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Object elem = list.get(i);
					// This test must come before the IviIdentificationNumber test because
					// _element_ is a subclass. Reversed, ready-made elements would take the
					// wrapping branch.
					if (elem instanceof _element_) {
						Asn1Type _elem = (_element_) elem;
						__addNewElementInstance(_elem);
					}
					else if (elem instanceof IviIdentificationNumber) {
						Asn1Type _elem = (IviIdentificationNumber) elem;
						// A plain IviIdentificationNumber is added together with a fresh _element_
						// made for it.
						__addNewElementInstance(_elem, createElement());
					}
				}
			}
		}
		
		@Override
		protected IDecoder __getPostDecoder() {
			// Builds a new decoder only while the factory's post-decoding switch is on, and
			// returns null otherwise. __getPreEncoder applies the same rule to the pre-encoding
			// switch.
			if (ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			} else {
				return null;
			}
		}
		
		@Override
		protected IEncoder __getPreEncoder() {
			if (ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			} else {
				return null;
			}
		}
		
		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}
	}
	
	public static class _timeStamp extends TimestampIts {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "timeStamp";
	    }		
	}
	
	public static class _validFrom extends TimestampIts {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "validFrom";
	    }		
	}
	
	public static class _validTo extends TimestampIts {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "validTo";
	    }		
	}
	/**
	 * Keeps IviStatus's 0 to 7 range and its named values. Only the reported field name changes,
	 * to "iviStatus".
	 */
	public static class _iviStatus extends IviStatus {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "iviStatus";
	    }		
	}
	
	public static class _serviceProviderId extends Provider {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "serviceProviderId";
	    }		
	}
	
	public static class _iviIdentificationNumber extends IviIdentificationNumber {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "iviIdentificationNumber";
	    }		
	}


}
