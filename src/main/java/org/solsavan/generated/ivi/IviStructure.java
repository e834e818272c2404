/*
 * Models an ASN.1 SEQUENCE of a mandatory management part followed by an optional list of one to
 * eight containers. The mandatory part reuses IVIManagementContainer under the name "mandatory".
 * The optional part is a SEQUENCE OF IviContainer elements whose size constraint is extensible.
 * Component wrappers are created by index on first use, and the getters flag their component as
 * defined before returning it.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class IviStructure extends Asn1SequenceType {
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	@Override
	public String getTypeName() {
		return "IviStructure";
	}

	/**
	 * One bit for the single optional component, at index 1.
	 */
	private BitString rootOptDefBits = new BitString(1);
	
	@Override
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefBits;
	}
	
	@Override
	protected void __initialize() {
		__initializeComponents(2);
		__setComponentIsOptional(1);
	}
	
	@Override
	protected int __getNbRootComponents() {
		return 2;
	}
	
	/**
	 * Index 0 yields _mandatory and index 1 yields _optional, each stored and reused after the
	 * first call. Any other index yields null.
	 */
	@Override
	protected Asn1Type __instantiateTypeByIndex(int _idx) {
		Asn1Type result = null;
		
		switch (_idx) {
		case 0:
			result = getAsn1Type(0);
			if (result == null) {
				result = new _mandatory();
				__setComponentTypeInstance(0, result);
			}
			break;
		case 1:
			result = getAsn1Type(1);
			if (result == null) {
				result = new _optional();
				__setComponentTypeInstance(1, result);
			}
			break;
		default:
			break;
		}
		
		return result;
	}
	
	
	public _mandatory getMandatory() {
		__setComponentIsDefined(0);
		return (_mandatory) __instantiateTypeByIndex(0);
	}
	
	/**
	 * Reads the flag that getOptional sets. Test it before calling getOptional on a decoded value
	 * so the list is not marked present by accident.
	 */
	public boolean hasOptional() {
		return __isComponentDefined(1);
	}
	
	public _optional getOptional() {
		__setComponentIsDefined(1);
		return (_optional) __instantiateTypeByIndex(1);
	}
	
	@Override
	public boolean equals(Object _value) {
		if (!(_value instanceof IviStructure))
			return false;
		return super.equals(_value);
	}
	
	public static class _optional extends Asn1SequenceOfType {
		
		public static class _element_ extends IviContainer {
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
		
		/**
		 * Unlike the list in IVIManagementContainer, this size constraint is flagged as
		 * extensible.
		 */
		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}
		
		public _element_ getElement(int _idx) throws Asn1Exception {
			return (_element_) __getElementAt(_idx);
		}
		
		/**
		 * Any Asn1Exception from getElement is swallowed and returned as null, so a null result
		 * carries no reason for the failure.
		 */
		public _element_ getElementOrNull(int _idx) {
			_element_ result = null;
			try {
				result = getElement(_idx);
			} catch (Asn1Exception e) {
				result = null;
			}
			return result;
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
			return "optional";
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
			// Uses the same replacement rules as the other list. It clears first, and a null list
			// leaves it empty. _element_ is tested before its parent IviContainer so ready
			// elements are added directly. Other IviContainer values get a fresh element beside
			// them, and anything else is skipped.
			clear();
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Object elem = list.get(i);
					if (elem instanceof _element_) {
						Asn1Type _elem = (_element_) elem;
						__addNewElementInstance(_elem);
					}
					else if (elem instanceof IviContainer) {
						Asn1Type _elem = (IviContainer) elem;
						__addNewElementInstance(_elem, createElement());
					}
				}
			}
		}
		
		@Override
		protected IDecoder __getPostDecoder() {
			// The decoder and encoder hooks depend on the factory's global post-decoding and
			// pre-encoding switches and return null while those are off.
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
	
	public static class _mandatory extends IVIManagementContainer {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "mandatory";
	    }		
	}
	
}
