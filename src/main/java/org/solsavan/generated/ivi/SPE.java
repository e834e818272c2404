/*
 * Models an ASN.1 SEQUENCE of three integers: two optional values, spm and mns, each limited to
 * 0..250, and a unit limited to 0..1 that is not marked optional. Each nested subclass carries its
 * component's name, its bounds and a root-value check. __instantiateTypeByIndex creates a
 * component on first use and returns the stored one afterwards. The getters mark their component
 * as defined before fetching it, so reading through them also makes the component present; hasSpm
 * tests presence without that side effect.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class SPE extends Asn1SequenceType {

	/**
	 * Holds one presence bit for each of the two optional root components, spm and mns.
	 */
	private BitString rootOptDefBits = new BitString(2);



	@Override
	protected void __initialize() {
		__initializeComponents(3);
		// Only indexes 0 and 1 are optional; index 2, the unit, is mandatory.
		__setComponentIsOptional(0);
		__setComponentIsOptional(1);
	}


	@Override
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefBits;
	}
	

	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {

		Asn1Type  typeInsatnce = null;

		// Indexes other than 0 to 2 match no case and yield null.
		switch(index) {
			case 0:
				typeInsatnce = (Asn1Type) getAsn1Type(0);
	      if(typeInsatnce == null) {
		      	typeInsatnce = new _spm();
		      	__setComponentTypeInstance(0, typeInsatnce);
			  }
				break;

			case 1:
				typeInsatnce = (Asn1Type) getAsn1Type(1);
	      if(typeInsatnce == null) {
		      	typeInsatnce = new _mns();
		      	__setComponentTypeInstance(1, typeInsatnce);
			  }
				break;

			case 2:
				typeInsatnce = (Asn1Type) getAsn1Type(2);
	      if(typeInsatnce == null) {
		      	typeInsatnce = new _unit();
		      	__setComponentTypeInstance(2, typeInsatnce);
			  }
				break;

		}

		return typeInsatnce;
	}


	/**
	 * Goes through getSpm, so it marks spm as defined and creates it if it is missing; call hasSpm
	 * first to avoid adding the component.
	 */
	public int getSpmValue() {
		return getSpm().intValue();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SPE)) return false;

		return super.equals(obj);
	}

	public boolean hasSpm() {
		return __isComponentDefined(0);
	}

	
	public _spm getSpm() {
	    // Marking comes before instantiation, so even a read-only call makes spm present.
	    __setComponentIsDefined(0);
	    return (_spm) __instantiateTypeByIndex(0);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	
	public _unit getUnit() {
	    __setComponentIsDefined(2);
	    return (_unit) __instantiateTypeByIndex(2);
	}

	@Override
	protected int __getNbRootComponents() {
		return 3;
	}

	@Override
	public String getTypeName() {
	    return ("SPE");
	}
	
	static public class _spm extends Asn1IntegerType {

	    @Override
	    public long getLowerBound() {
	        return 0;
	    }

	    @Override
	    public boolean isLowerBoundDefined() {
	        return true;
	    }

	    @Override
	    public long getUpperBound() {
	        return 250;
	    }

	    @Override
	    public boolean isUpperBoundDefined() {
	        return true;
	    }

	    @Override    // <= display ASN.1 referenced type name
	    public String getReferenceTypeName() {
	        return super.getTypeName();
	    }

	    @Override
	    public String getTypeName() {
	        return ("spm");
	    }

	    /**
	     * The 0..250 range has no extension marker, so the root bounds are the only accepted
	     * range.
	     */
	    @Override
	    protected boolean __isPerConstraintExtensible() {
	        return false;
	    }

	    @Override
	    protected boolean __isInRootValueSet() {
	        long value = longValue();
	        // Accepts 0 through 250 inclusive, matching the bounds above: 250 passes, while 251
	        // and -1 fail.
	        if ((0 <= value) && (value <= 250)) {
	            return true;
	        } else return false;
	    }
	}

	static public class _mns extends Asn1IntegerType {

	    @Override
	    public long getLowerBound() {
	        return 0;
	    }

	    @Override
	    public boolean isLowerBoundDefined() {
	        return true;
	    }

	    @Override
	    public long getUpperBound() {
	        return 250;
	    }

	    @Override
	    public boolean isUpperBoundDefined() {
	        return true;
	    }

	    @Override    // <= display ASN.1 referenced type name
	    public String getReferenceTypeName() {
	        return super.getTypeName();
	    }

	    @Override
	    public String getTypeName() {
	        return ("mns");
	    }

	    @Override
	    protected boolean __isPerConstraintExtensible() {
	        return false;
	    }

	    @Override
	    protected boolean __isInRootValueSet() {
	        long value = longValue();
	        if ((0 <= value) && (value <= 250)) {
	            return true;
	        } else return false;
	    }
	}

	
	/**
	 * Narrows the RSCUnit base to 0..1, rechecked in __isInRootValueSet; a value of 2, for
	 * example, is rejected.
	 */
	static public class _unit extends RSCUnit {

	    @Override
	    public long getLowerBound() {
	        return 0;
	    }

	    @Override
	    public boolean isLowerBoundDefined() {
	        return true;
	    }

	    @Override
	    public long getUpperBound() {
	        return 1;
	    }

	    @Override
	    public boolean isUpperBoundDefined() {
	        return true;
	    }

	    @Override    // <= display ASN.1 referenced type name
	    public String getReferenceTypeName() {
	        return super.getTypeName();
	    }

	    @Override
	    public String getTypeName() {
	        return ("unit");
	    }

	    @Override
	    protected boolean __isPerConstraintExtensible() {
	        return false;
	    }

	    @Override
	    protected boolean __isInRootValueSet() {
	        long value = longValue();
	        if ((0 <= value) && (value <= 1)) {
	            return true;
	        } else return false;
	    }
	}
}
