/*
 * Models a six-component sequence. Owner, version and pictogram code are mandatory, while value,
 * unit and attributes are optional. __initialize registers which components are optional, and a
 * three-bit descriptor returned by __getRootOptDefDescriptor accompanies them. Components are
 * created lazily by index. The three integer components carry their own bounds and root-value
 * checks.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.efcdsrcapplication.Provider;

public class AnyCatalogue extends Asn1SequenceType {
	/**
	 * Sized to match the three components flagged optional in __initialize; the two counts move
	 * together if a component is added or removed.
	 */
	private BitString optDefBits = new BitString(3);

	protected BitString __getRootOptDefDescriptor() {
		return optDefBits;
	}

	protected int __getNbRootComponents() {
		return 6;
	}

	protected void __initialize() {
		// Only indexes 3 to 5 are flagged optional, so indexes 0 to 2 stay mandatory.
		__initializeComponents(6);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
		__setComponentIsOptional(5);
	}

	public boolean equals(Object o) {
		if(!(o instanceof AnyCatalogue)) return false;
		return super.equals(o);
	}

	/**
	 * Builds and registers the component for indexes 0 to 5 on first request and returns the held
	 * instance afterwards. Any other index returns null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		Asn1Type __type = null;
		switch(index) {
		case 0:
			{		       
				 __type = getAsn1Type(0);
				 if(__type == null ) {
					 __type = new _owner();
					 __setComponentTypeInstance(0,__type);
				 }	
				break;
			}
		case 1:
			{		       
				 __type = getAsn1Type(1);
				 if(__type == null ) {
					 __type = new _version();
					 __setComponentTypeInstance(1,__type);
				 }	
				break;
			}
		case 2:
			{		       
				 __type = getAsn1Type(2);
				 if(__type == null ) {
					 __type = new _pictogramCode();
					 __setComponentTypeInstance(2,__type);
				 }	
				break;
			}
		case 3:
			{		       
				 __type = getAsn1Type(3);
				 if(__type == null ) {
					 __type = new _value();
					 __setComponentTypeInstance(3,__type);
				 }	
				break;
			}
		case 4:
			{		       
				 __type = getAsn1Type(4);
				 if(__type == null ) {
					 __type = new _unit();
					 __setComponentTypeInstance(4,__type);
				 }	
				break;
			}
		case 5:
			{		       
				 __type = getAsn1Type(5);
				 if(__type == null ) {
					 __type = new _attributes();
					 __setComponentTypeInstance(5,__type);
				 }	
				break;
			}
		default:
			break;
		}
		return __type;
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	public String getTypeName() {return "AnyCatalogue";}

	/**
	 * Non-extensible integer limited to 0 to 255. For example, 255 passes __isInRootValueSet,
	 * while 256 or -1 fail it.
	 */
	public static class _version extends Asn1IntegerType {
		public long getLowerBound() {return 0;}
		public boolean isLowerBoundDefined() {return true;}

		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getUpperBound() {return 255;}
		public boolean isUpperBoundDefined() {return true;}

		protected boolean __isInRootValueSet() {
			long __value = longValue();
			return (0<=__value && __value<=255);
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "version";}
	}

	/**
	 * Range 0 to 65535, a 16-bit unsigned span. 65535 passes the root check and 65536 fails it.
	 */
	public static class _pictogramCode extends Asn1IntegerType {
		public long getLowerBound() {return 0;}
		public boolean isLowerBoundDefined() {return true;}

		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getUpperBound() {return 65535;}
		public boolean isUpperBoundDefined() {return true;}

		protected boolean __isInRootValueSet() {
			long __value = longValue();
			return (0<=__value && __value<=65535);
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "pictogramCode";}
	}

	/**
	 * Same range as the pictogram code. It is a separate class so that its type name reports the
	 * value field.
	 */
	public static class _value extends Asn1IntegerType {
		public long getLowerBound() {return 0;}
		public boolean isLowerBoundDefined() {return true;}

		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getUpperBound() {return 65535;}
		public boolean isUpperBoundDefined() {return true;}

		protected boolean __isInRootValueSet() {
			long __value = longValue();
			return (0<=__value && __value<=65535);
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "value";}
	}

	/**
	 * Wrappers from here on only rename referenced types to their field names.
	 */
	public static class _attributes extends ISO14823Attributes {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "attributes";}
	}

	public static class _owner extends Provider {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "owner";}
	}

	public static class _unit extends RSCUnit {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "unit";}
	}
}
