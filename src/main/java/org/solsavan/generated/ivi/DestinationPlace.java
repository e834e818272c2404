package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1OctetStringType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.type.Asn1UTF8StringType;
import com.quavavo.asn1RT.util.BitString;

/**
 * depType at index 0 is mandatory, while depRSCode, depBlob, plnId and plnText at 1..4 are
 * optional. There are no typed getters, so components are reached through
 * __instantiateTypeByIndex.
 */
public class DestinationPlace extends Asn1SequenceType {


	//========Components=====
	/*depType */
	//depRSCode
	//depBlob
	//plnId
	//plnText
	//========================

	private BitString rootOptDefBits = new BitString(4);

	public static class _depType extends DDD_DEP {
		@Override
		public String getTypeName() {
			return "depType";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	} //end of type depType
	//Component depRSCode
	public static class _depRSCode extends ISO14823Code {
		@Override
		public String getTypeName() {
			return "depRSCode";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	} //end of type depRSCode

	public static class _depBlob extends Asn1OctetStringType  {
		@Override
		public String getTypeName() {
			return "depBlob";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	} //end of type depBlob

	public static class _plnId extends Asn1IntegerType {

		/**
		 * The root range is 1..999 inclusive, which is 999 values. The range is not extensible, so
		 * 0 and 1000 fail.
		 */
		protected boolean __isInRootValueSet() {
			long l = this.longValue();

			return( (((1 <= l) && (l <= 999))
					));
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		@Override
		public long getLowerBound() {
			return 1;
		}

		@Override
		public String getTypeName() {
			return "plnId";
		}

		@Override
		public long getUpperBound() {
			return 999;
		}

		@Override
		public boolean isLowerBoundDefined() {
			return true;
		}

		@Override
		public boolean isUpperBoundDefined() {
			return true;
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	} /*End of type plnId*/

	
	public static class _plnText extends Asn1UTF8StringType {
		@Override
		public String getTypeName() {
			return "plnText";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	} //end of type plnText

	/**
	 * Four bits, matching the four optional components; the mandatory depType is not counted.
	 */
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefBits;
	}


	//Initialize content of Sequence DestinationPlace
	protected void __initialize() {
		__initializeComponents(5);

		//Component depType
		//Id: 0
		//Optional : false
		//Default : false

		//Component depRSCode
		//Id: 1
		//Optional : true
		//Default : false
		__setComponentIsOptional(1);

		//Component depBlob
		//Id: 2
		//Optional : true
		//Default : false
		__setComponentIsOptional(2);

		//Component plnId
		//Id: 3
		//Optional : true
		//Default : false
		__setComponentIsOptional(3);

		//Component plnText
		//Id: 4
		//Optional : true
		//Default : false
		__setComponentIsOptional(4);

	} //__initialize()

	/**
	 * Creates each component on first request and keeps it. Only indexes 0..4 are handled, and
	 * anything else gives null.
	 */
	protected Asn1Type __instantiateTypeByIndex( int p_compoIndex) {
		Asn1Type __type = null;
		switch( p_compoIndex) {

		case 0:
			//Initialization of AnonymousType for depType
			__type = (Asn1Type) getAsn1Type(0);
			if (__type == null) {
				__type = new _depType();
				__setComponentTypeInstance(0,__type);
			}
			break;

		case 1:
			//Initialization of AnonymousType for depRSCode
			__type = (Asn1Type) getAsn1Type(1);
			if (__type == null) {
				__type = new _depRSCode();
				__setComponentTypeInstance(1,__type);
			}
			break;

		case 2:
			//Initialization of AnonymousType for depBlob
			__type = (Asn1Type) getAsn1Type(2);
			if (__type == null) {
				__type = new _depBlob();
				__setComponentTypeInstance(2,__type);
			}
			break;

		case 3:
			//Initialization of AnonymousType for plnId
			__type = (Asn1Type) getAsn1Type(3);
			if (__type == null) {
				__type = new _plnId();
				__setComponentTypeInstance(3,__type);
			}
			break;

		case 4:
			//Initialization of AnonymousType for plnText
			__type = (Asn1Type) getAsn1Type(4);
			if (__type == null) {
				__type = new _plnText();
				__setComponentTypeInstance(4,__type);
			}
			break;

		} //switch
		return __type;
	} //__instantiateTypeByIndex()

	/**
	 * instanceof rejects null and any object that is not a DestinationPlace before super.equals is
	 * consulted.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof DestinationPlace == false) {
			return false;
		}
		return super.equals(obj);
	}


	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	/**
	 * Five components in all, one mandatory and four optional. This must equal the count passed to
	 * __initializeComponents.
	 */
	protected int __getNbRootComponents() {
		return 5;
	}

	public String getTypeName() {
		return "DestinationPlace";
	}
} /*End of class DestinationPlace*/
