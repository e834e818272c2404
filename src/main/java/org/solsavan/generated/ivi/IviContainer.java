/*
 * Models an extensible ASN.1 CHOICE among five alternatives. Nested classes rename reused
 * container types to the short alternative names glc, giv, rcc, tc and lac.
 * __instantiateTypeByIndex creates and stores the wrapper for an index on first use, and getGlc
 * and getGiv flag their alternative as defined before fetching it.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class IviContainer extends Asn1ChoiceType {
	
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	@Override
	public String getTypeName() {
		return "IviContainer";
	}
	
	@Override
	public boolean isExtensible() {
		return true;
	}

	@Override
	protected void __initialize() {
		// Five alternatives, matching __getNbRootComponents. Indices 0 to 4 map to glc, giv, rcc,
		// tc and lac.
		__initializeComponents(5);
	}
	
	@Override
	protected int __getNbRootComponents() {
		return 5;
	}
	
	@Override
	protected Asn1Type __instantiateTypeByIndex(int _idx) {
		Asn1Type result = null;
		
		switch (_idx) {
		case 0:
			result = getAsn1Type(0);
			if (result == null) {
				result = new _glc();
				__setComponentTypeInstance(0, result);
			}
			break;
		case 1:
			result = getAsn1Type(1);
			if (result == null) {
				result = new _giv();
				__setComponentTypeInstance(1, result);
			}
			break;
		case 2:
			result = getAsn1Type(2);
			if (result == null) {
				result = new _rcc();
				__setComponentTypeInstance(2, result);
			}
			break;
		case 3:
			result = getAsn1Type(3);
			if (result == null) {
				result = new _tc();
				__setComponentTypeInstance(3, result);
			}
			break;
		case 4:
			result = getAsn1Type(4);
			if (result == null) {
				result = new _lac();
				__setComponentTypeInstance(4, result);
			}
			break;
		default:
			break;
		}
		
		return result;
	}

	@Override
	public boolean equals(Object _value) {
		if (!(_value instanceof IviContainer))
			return false;
		return super.equals(_value);
	}

	/**
	 * Reads the flag that getGlc sets. Checking with hasGlc has no side effect, whereas getGlc
	 * itself would mark alternative 0.
	 */
	public boolean hasGlc() {
		return __isComponentDefined(0);
	}

	public _glc getGlc() {
		__setComponentIsDefined(0);
		return (_glc) __instantiateTypeByIndex(0);
	}
	
	public boolean hasGiv() {
		return __isComponentDefined(1);
	}

	public _giv getGiv() {
		__setComponentIsDefined(1);
		return (_giv) __instantiateTypeByIndex(1);
	}
	
	public static class _lac extends LayoutContainer {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "lac";
	    }		
	}

	public static class _tc extends TextContainer {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "tc";
	    }		
	}
	
	public static class _rcc extends RoadConfigurationContainer {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "rcc";
	    }		
	}


	public static class _giv extends GeneralIviContainer {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "giv";
	    }		
	}
	
	public static class _glc extends GeographicLocationContainer {
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	
	    @Override
	    public String getTypeName() {
	    	return "glc";
	    }		
	}
}
