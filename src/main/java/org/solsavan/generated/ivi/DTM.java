package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

/**
 * Six components, all optional: 0 year, 1 month-day, 2 pmd, 3 hourMinutes, 4 dayOfWeek, 5 period.
 * __initialize, __instantiateTypeByIndex and the presence bits all use this index, so the three
 * must keep the same order.
 */
public class DTM extends Asn1SequenceType {


	//========Components=====
	/*      year */
    //		month-day
	/*	pmd */
	/*	hourMinutes */
	/*	dayOfWeek  */
	/*	period  */
	//========================

	private BitString rootOptDefBits = new BitString(6);

	/**
	 * Two mandatory components: index 0 is syr and index 1 is eyr. The index order sets the
	 * component order, not the order in which the nested classes are declared.
	 */
	public static class _year extends Asn1SequenceType {
		//Start of eyr
		public static class _eyr extends Asn1IntegerType {

			/**
			 * The root range is 2000..2127 inclusive, which is 128 values, so 1999 and 2128 fail
			 * this check.
			 */
			@Override
			protected boolean __isInRootValueSet() {
				long l = this.longValue();

				return (((2000 <= l) && (l <= 2127))
						);
			}

			/**
			 * Returns true, so 2000..2127 is only the root set of an extensible range. _syr has
			 * the same range and the same flag.
			 */
			@Override
			protected boolean __isPerConstraintExtensible() {
				return true;
			}

			@Override
			public long getLowerBound() {
				return 2000;
			}

			@Override
			public String getTypeName() {
				return "eyr";
			}

			@Override
			public long getUpperBound() {
				return 2127;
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

		} /*End of type eyr*/

		//Component syr
		//Start of syr
		public static class _syr extends Asn1IntegerType {

			/**
			 * Each year is checked only against its own range. Nothing here compares syr with eyr.
			 */
			@Override
			protected boolean __isInRootValueSet() {
				long l = this.longValue();

				return (((2000 <= l) && (l <= 2127))
						);
			}

			@Override
			protected boolean __isPerConstraintExtensible() {
				return true;
			}

			@Override
			public long getLowerBound() {
				return 2000;
			}

			@Override
			public String getTypeName() {
				return "syr";
			}

			@Override
			public long getUpperBound() {
				return 2127;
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

		} /*End of type syr*/

		protected void __initialize() {
			__initializeComponents(2);
		}

		/**
		 * Creates each component on first request and stores it with __setComponentTypeInstance,
		 * so later calls return the same instance. An index other than 0 or 1 returns null.
		 */
		protected Asn1Type __instantiateTypeByIndex( int p_compoIndex) {
			Asn1Type __type = null;
			switch( p_compoIndex) {
			case 0:
				//component syr
				__type = (Asn1Type) getAsn1Type(0);
				if (__type == null) {
					__type = new _syr();
					__setComponentTypeInstance(0, __type);
				}
				break; //case 0

			case 1:
				//component eyr
				__type = (Asn1Type) getAsn1Type(1);
				if (__type == null) {
					__type = new _eyr();
					__setComponentTypeInstance(1, __type);
				}
				break; //case 1

			} //switch

			return __type;
		} //__instantiateTypeByIndex()

		protected int __getNbRootComponents() {
			return 2;
		}

		public String getTypeName() {
			return "year";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	} /*End of composite type year*/


	/*BEGIN SEQUENCE month-day*/
	public static class _month_day extends Asn1SequenceType {

		//Component smd
		//Start of smd
		public static class _smd extends MonthDay {


			@Override
			public String getTypeName() {
				return "smd";
			}

			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}

		} /*End of type smd*/

		//Component emd
		public static class _emd extends MonthDay {


			@Override
			public String getTypeName() {
				return "emd";
			}

			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}

		} /*End of type emd*/

		protected void __initialize() {
			__initializeComponents(2);
		}

		/**
		 * Index 0 is smd and index 1 is emd, both MonthDay. Each is created once and reused, and
		 * any other index gives null.
		 */
		protected Asn1Type __instantiateTypeByIndex(
				int p_compoIndex) {
			Asn1Type __type = null;
			switch (p_compoIndex) {
			case 0:
				//component smd
				__type = (Asn1Type) getAsn1Type(0);
				if (__type == null) {
					__type = new _smd();
					__setComponentTypeInstance(0, __type);
				}
				break;
			case 1:
				//component emd
				__type = (Asn1Type) getAsn1Type(1);
				if (__type == null) {
					__type = new _emd();
					__setComponentTypeInstance(1, __type);
				}
				break;

		} //switch

		return __type;
	} //__instantiateTypeByIndex()

	protected int __getNbRootComponents() {
		return 2;
	}

	public String getTypeName() {
		return "month-day";
	}


	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
} /*End of composite type month-day*/

/*TYPE PMD */

public static class _pmd extends PMD {

	@Override
	public String getTypeName() {
		return "pmd";
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

} /*End of type pmd*/

/**
 * Pairs shm at index 0 with ehm at index 1. Both are HoursMinutes, and neither is marked optional
 * inside this sequence.
 */
public static class _hourMinutes extends Asn1SequenceType {

	//Component shm
	//Start of shm
	public static class _shm extends HoursMinutes {
		@Override
		public String getTypeName() {
			return "shm";
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	} /*End of type shm*/


	public static class _ehm extends HoursMinutes {

		@Override
		public String getTypeName() {
			return "ehm";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	} /*End of type ehm*/


	protected void __initialize() {
		__initializeComponents(2);
	}

	protected Asn1Type __instantiateTypeByIndex(
			int p_compoIndex) {
		Asn1Type __type = null;
		switch (p_compoIndex) {
		case 0:
			//component shm
			__type = (Asn1Type) getAsn1Type(0);
			if (__type == null) {
				__type = new _shm();
				__setComponentTypeInstance(0, __type);
			}
			break;
		case 1:
			//component ehm
			__type = (Asn1Type) getAsn1Type(1);
			if (__type == null) {
				__type = new _ehm();
				__setComponentTypeInstance(1, __type);
			}
			break;

	} //switch

	return __type;
} //__instantiateTypeByIndex()

/**
 * Marks ehm as defined before returning it, so calling this only to read still makes the component
 * present.
 */
public _ehm getEhm() {
	this.__setComponentIsDefined(1);
	return (_ehm) this.__instantiateTypeByIndex(1);
}

public _shm getShm() {
	this.__setComponentIsDefined(0);
	return (_shm) this.__instantiateTypeByIndex(0);
}

protected int __getNbRootComponents() {
	return 2;
}

public String getTypeName() {
	return "hourMinutes";
}

@Override
public String getReferenceTypeName() {
	return super.getTypeName();
}

} /*End of composite type hourMinutes*/

/*TYPE DayOfWeek*/

public static class _dayOfWeek extends DayOfWeek {

	@Override
	public String getTypeName() {
		return "dayOfWeek";
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

} /*End of type dayOfWeek*/

/*TYPE HoursMinutes*/
public static class _period extends HoursMinutes {

	@Override
	public String getTypeName() {
		return "period";
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

} /*End of type period*/


/**
 * Six bits, matching the six optional components and the count from __getNbRootComponents.
 */
protected BitString __getRootOptDefDescriptor() {
	return rootOptDefBits;
}


//Initialize content of Sequence DTM
protected void __initialize() {
	__initializeComponents(6);

	//Component year
	//Id: 0
	//Optional : true
	//Default : false
	__setComponentIsOptional(0);

	//Component month-day
	//Id: 1
	//Optional : true
	//Default : false
	__setComponentIsOptional(1);

	//Component pmd
	//Id: 2
	//Optional : true
	//Default : false
	__setComponentIsOptional(2);

	//Component hourMinutes
	//Id: 3
	//Optional : true
	//Default : false
	__setComponentIsOptional(3);

	//Component dayOfWeek
	//Id: 4
	//Optional : true
	//Default : false
	__setComponentIsOptional(4);

	//Component period
	//Id: 5
	//Optional : true
	//Default : false
	__setComponentIsOptional(5);

} //__initialize()

/**
 * Lazily creates and caches the component for indexes 0..5, and any other index returns null. This
 * method does not call __setComponentIsDefined itself; the public getters do.
 */
protected Asn1Type __instantiateTypeByIndex( int p_compoIndex) {
	Asn1Type __type = null;
	switch( p_compoIndex) {

	case 0:
		//Initialization of AnonymousType for year
		__type = (Asn1Type) getAsn1Type(0);
		if (__type == null) {
			__type = new _year();
			__setComponentTypeInstance(0,__type);
		}
		break;

	case 1:
		//Initialization of AnonymousType for month-day
		__type = (Asn1Type) getAsn1Type(1);
		if (__type == null) {
			__type = new _month_day();
			__setComponentTypeInstance(1,__type);
		}
		break;

	case 2:
		//Initialization of AnonymousType for pmd
		__type = (Asn1Type) getAsn1Type(2);
		if (__type == null) {
			__type = new _pmd();
			__setComponentTypeInstance(2,__type);
		}
		break;

	case 3:
		//Initialization of AnonymousType for hourMinutes
		__type = (Asn1Type) getAsn1Type(3);
		if (__type == null) {
			__type = new _hourMinutes();
			__setComponentTypeInstance(3,__type);
		}
		break;

	case 4:
		//Initialization of AnonymousType for dayOfWeek
		__type = (Asn1Type) getAsn1Type(4);
		if (__type == null) {
			__type = new _dayOfWeek();
			__setComponentTypeInstance(4,__type);
		}
		break;

	case 5:
		//Initialization of AnonymousType for period
		__type = (Asn1Type) getAsn1Type(5);
		if (__type == null) {
			__type = new _period();
			__setComponentTypeInstance(5,__type);
		}
		break;

	} //switch
	return __type;
} //__instantiateTypeByIndex()

/**
 * instanceof rejects null and any object that is not a DTM before super.equals compares the
 * components.
 */
public boolean equals(Object obj) {
	if (obj instanceof DTM == false) {
		return false;
	}
	return super.equals(obj);
}

/**
 * Check this before calling getDayOfWeek. That getter marks component 4 as defined, so afterwards
 * this returns true even if no value was set.
 */
public boolean hasDayOfWeek() {
	return  this.__isComponentDefined(4);
}

public _dayOfWeek getDayOfWeek(){
	this.__setComponentIsDefined(4);
	return (_dayOfWeek) this.__instantiateTypeByIndex(4);
}

public boolean hasHourMinutes() {
	return  this.__isComponentDefined(3);
}

/**
 * Works like getDayOfWeek but for index 3: calling it makes hasHourMinutes return true.
 */
public _hourMinutes getHourMinutes(){
	this.__setComponentIsDefined(3);
	return (_hourMinutes) this.__instantiateTypeByIndex(3);
}

@Override
public String getReferenceTypeName() {
	return super.getTypeName();
}

/**
 * Must equal the count passed to __initializeComponents and the cases handled in
 * __instantiateTypeByIndex.
 */
protected int __getNbRootComponents() {
	return 6;
}

public String getTypeName() {
	return "DTM";
}
} /*End of class DTM*/
