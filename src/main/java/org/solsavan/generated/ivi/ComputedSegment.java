/*
 * Models a five-component sequence. Zone id, lane number and lane width are mandatory, while
 * offset distance and offset position are optional. A two-bit descriptor accompanies the two
 * optional components, and __instantiateTypeByIndex builds each component on first use and keeps
 * it for reuse.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.its_container.DeltaReferencePosition;
import org.solsavan.generated.its_container.LanePosition;

public class ComputedSegment extends Asn1SequenceType {
	/**
	 * Two bits, matching the two components flagged optional in __initialize.
	 */
	private BitString optDefBits = new BitString(2);

	protected BitString __getRootOptDefDescriptor() {
		return optDefBits;
	}

	protected int __getNbRootComponents() {
		return 5;
	}

	protected void __initialize() {
		// Indexes 3 and 4 are flagged optional; indexes 0 to 2 remain mandatory.
		__initializeComponents(5);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
	}

	public boolean equals(Object o) {
		if(!(o instanceof ComputedSegment)) return false;
		return super.equals(o);
	}

	/**
	 * Handles indexes 0 to 4 in component order, creating and registering a component only when
	 * getAsn1Type returns null. Any other index yields null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		Asn1Type __type = null;
		switch(index) {
		case 0:
			{		       
				 __type = getAsn1Type(0);
				 if(__type == null ) {
					 __type = new _zoneId();
					 __setComponentTypeInstance(0,__type);
				 }	
				break;
			}
		case 1:
			{		       
				 __type = getAsn1Type(1);
				 if(__type == null ) {
					 __type = new _laneNumber();
					 __setComponentTypeInstance(1,__type);
				 }	
				break;
			}
		case 2:
			{		       
				 __type = getAsn1Type(2);
				 if(__type == null ) {
					 __type = new _laneWidth();
					 __setComponentTypeInstance(2,__type);
				 }	
				break;
			}
		case 3:
			{		       
				 __type = getAsn1Type(3);
				 if(__type == null ) {
					 __type = new _offsetDistance();
					 __setComponentTypeInstance(3,__type);
				 }	
				break;
			}
		case 4:
			{		       
				 __type = getAsn1Type(4);
				 if(__type == null ) {
					 __type = new _offsetPosition();
					 __setComponentTypeInstance(4,__type);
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

	public String getTypeName() {return "ComputedSegment";}

	public static class _zoneId extends Zid {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "zoneId";}
	}

	public static class _laneNumber extends LanePosition {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "laneNumber";}
	}

	public static class _laneWidth extends IVILaneWidth {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "laneWidth";}
	}

	/**
	 * Signed 16-bit range from -32768 to 32767 with no extension marker. -32768 passes
	 * __isInRootValueSet, while 32768 fails it.
	 */
	public static class _offsetDistance extends Asn1IntegerType {
		public long getLowerBound() {return -32768;}
		public boolean isLowerBoundDefined() {return true;}

		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getUpperBound() {return 32767;}
		public boolean isUpperBoundDefined() {return true;}

		protected boolean __isInRootValueSet() {
			long __value = longValue();
			return (-32768<=__value && __value<=32767);
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "offsetDistance";}
	}

	public static class _offsetPosition extends DeltaReferencePosition {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "offsetPosition";}
	}
}
