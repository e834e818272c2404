package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.type.Asn1UTF8StringType;
import com.quavavo.asn1RT.util.BitString;

/**
 * derType at index 0 is mandatory, while ronId and ronText at 1 and 2 are optional, which is why
 * the presence bits are two wide.
 */
public class DestinationRoad extends Asn1SequenceType {


	//========Components=====
	/*		derType */
	//ronId
	//ronText
	//========================

	private BitString rootOptDefBits = new BitString(2);

	public static class _derType extends DDD_DER {
		@Override
		public String getTypeName() {
			return "derType";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	} //end of type derType
	//Component ronId
	public static class _ronId extends Asn1IntegerType {

		/**
		 * The root range is 1..999, the same as plnId in DestinationPlace. It is not extensible,
		 * so 0 and 1000 are rejected.
		 */
		protected boolean __isInRootValueSet() {
			long l = this.longValue();

			return ( ( (1<= l) && (l<= 999) )
					);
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
			return "ronId";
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

	} /*End of type ronId*/
	
	public static class _ronText extends Asn1UTF8StringType {
		@Override
		public String getTypeName() {
			return "ronText";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	} //end of type ronText

	/**
	 * Two bits, one per optional component; derType is not counted.
	 */
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefBits;
	}


	//Initialize content of Sequence DestinationRoad
	protected void __initialize() {
		__initializeComponents(3);

		//Component derType
		//Id: 0
		//Optional : false
		//Default : false

		//Component ronId
		//Id: 1
		//Optional : true
		//Default : false
		__setComponentIsOptional(1);

		//Component ronText
		//Id: 2
		//Optional : true
		//Default : false
		__setComponentIsOptional(2);

	} //__initialize()

	/**
	 * Each component is created once per index and reused. Indexes outside 0..2 return null.
	 */
	protected Asn1Type __instantiateTypeByIndex( int p_compoIndex) {
		Asn1Type __type = null;
		switch( p_compoIndex) {

		case 0:
			//Initialization of AnonymousType for derType
			__type = (Asn1Type) getAsn1Type(0);
			if (__type == null) {
				__type = new _derType();
				__setComponentTypeInstance(0,__type);
			}
			break;

		case 1:
			//Initialization of AnonymousType for ronId
			__type = (Asn1Type) getAsn1Type(1);
			if (__type == null) {
				__type = new _ronId();
				__setComponentTypeInstance(1,__type);
			}
			break;

		case 2:
			//Initialization of AnonymousType for ronText
			__type = (Asn1Type) getAsn1Type(2);
			if (__type == null) {
				__type = new _ronText();
				__setComponentTypeInstance(2,__type);
			}
			break;

		} //switch
		return __type;
	} //__instantiateTypeByIndex()

	public boolean equals(Object obj) {
		if (obj instanceof DestinationRoad == false) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	/**
	 * Three components in all. This must match the count passed to __initializeComponents and the
	 * cases in __instantiateTypeByIndex.
	 */
	protected int __getNbRootComponents() {
		return 3;
	}

	public String getTypeName() {
		return "DestinationRoad";
	}
} /*End of class DestinationRoad*/
