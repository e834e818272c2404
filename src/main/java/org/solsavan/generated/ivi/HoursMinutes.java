package org.solsavan.generated.ivi;

/**
 * A time of day as hours 0..23 and mins 0..59, both mandatory. For example, 09:30 is hours 9 with
 * mins 30, and the latest value is 23:59.
 */
public class HoursMinutes extends com.quavavo.asn1RT.type.Asn1SequenceType	
{

///////////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////////

	// Default constructor
	public HoursMinutes()
	{
	}


///////////////////////////////////////////////////////
// Initialisation
///////////////////////////////////////////////////////

	protected void __initialize ()
	{
		// There are no optional components, so no optional-bit descriptor is needed.
		__initializeComponents(2);
	}
	
	/**
	 * Index 0 is hours and index 1 is mins, and other indices return null. Each component is
	 * created once and then reused.
	 */
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex (int index) 
	{
		switch (index)
		{
			case 0:
			{
				com.quavavo.asn1RT.type.Asn1Type roID0 = this.getAsn1Type(0);
				if (roID0 == null)
				{
					roID0 = new _hours();
					this.__setComponentTypeInstance(0, roID0);
					return roID0;
				}
				else
				{
					return roID0;
				}
			}
			case 1:
			{
				com.quavavo.asn1RT.type.Asn1Type roID1 = this.getAsn1Type(1);
				if (roID1 == null)
				{
					roID1 = new _mins();
					this.__setComponentTypeInstance(1, roID1);
					return roID1;
				}
				else
				{
					return roID1;
				}
			}
		}

		return null;
	}
	

///////////////////////////////////////////////////////
// Setters and getters
///////////////////////////////////////////////////////

	/**
	 * Returns the component of a sequence of type 'hoursMinutes' denoted 'hours',
	 * creating it if needed
	 * (sequence component index: 0)
	 *	@return the component
	 */
	 public _hours getHours()
	 {
		// Marks hours defined before fetching it, so even a read leaves the component defined.
		this.__setComponentIsDefined(0);
		return (_hours) this.__instantiateTypeByIndex(0);
	 }
	/**
	 * intValue is enough because hours is at most 23. This goes through getHours, so it also
	 * creates hours if needed.
	 */
	public int getHoursValue()
	{
		return this.getHours().intValue();
	}
	 
	/**
	 * Returns the component of a sequence of type 'hoursMinutes' denoted 'mins',
	 * creating it if needed
	 * (sequence component index: 1)
	 *	@return the component
	 */
	 public _mins getMins()
	 {
		this.__setComponentIsDefined(1);
		return (_mins) this.__instantiateTypeByIndex(1);
	 }
	/**
	 * Named for minutes, but it reads the mins component at index 1.
	 */
	public int getMinutesValue()
	{
		return this.getMins().intValue();
	}
	 

	/**
	 * Compares this object to the specified object.
	 * The result is true if and only if the argument is not null and 
	 * is a HoursMinutes object that 
	 * contains the same values as this HoursMinutes.
	 * @param obj the object to be compared for equality with this object.
	 * @return true if the specified object is equals to this object, false otherwise.
	 */
	public boolean equals (Object obj) {
		if (!(obj instanceof HoursMinutes))
		{
			return false;
		}

		return super.equals(obj);
	}

	public String getReferenceTypeName (){
		return super.getTypeName();
	}

///////////////////////////////////////////////////////
// Asn.1 types declaration
///////////////////////////////////////////////////////

	/**
	 * This type 'INTEGER' is declared in the sequence:
	 *
	 *	HoursMinutes ::= SEQUENCE 
	 *	{
	 *		hours	INTEGER (0..23), 
	 *		mins	INTEGER (0..59)
	 *	}
	 * 
	 */
	public static class _hours extends com.quavavo.asn1RT.type.Asn1IntegerType 	{
	/***************************************************
	 * Type instantiation
	 ***************************************************/
		public _hours()
		{
		}
		public boolean isUpperBoundDefined()
		{
			return true;
		}
		public long getUpperBound()
		{
			return 23L;
		}
		public boolean isLowerBoundDefined()
		{
			return true;
		}
		public long getLowerBound()
		{
			return 0L;
		}
		/**
		 * 24 fails, so midnight is written as 0, not 24.
		 */
		protected boolean __isInRootValueSet ()
		{
			if ((0L <= this.longValue()) && 
					(this.longValue() <= 23L))
				return true;
			return false;
		}
		protected boolean __isPerConstraintExtensible()
		{
			return false;
		}
		/**
		 * Returns the type name of the sequence component 'hours'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "hours";
		}
		/**
		 * Returns the reference type name. The hours is derived from
		 * class 'Asn1IntegerType'.
		 * @return reference type name
		 */
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}
	

	/**
	 * This type 'INTEGER' is declared in the sequence:
	 *
	 *	HoursMinutes ::= SEQUENCE 
	 *	{
	 *		hours	INTEGER (0..23), 
	 *		mins	INTEGER (0..59)
	 *	}
	 * 
	 */
	public static class _mins extends com.quavavo.asn1RT.type.Asn1IntegerType 	{
	/***************************************************
	 * Type instantiation
	 ***************************************************/
		public _mins()
		{
		}
		public boolean isUpperBoundDefined()
		{
			return true;
		}
		public long getUpperBound()
		{
			return 59L;
		}
		public boolean isLowerBoundDefined()
		{
			return true;
		}
		public long getLowerBound()
		{
			return 0L;
		}
		/**
		 * Inclusive 0..59, so 60 fails rather than rolling over into the next hour.
		 */
		protected boolean __isInRootValueSet ()
		{
			if ((0L <= this.longValue()) && 
					(this.longValue() <= 59L))
				return true;
			return false;
		}
		protected boolean __isPerConstraintExtensible()
		{
			return false;
		}
		/**
		 * Returns the type name of the sequence component 'mins'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "mins";
		}
		/**
		 * Returns the reference type name. The mins is derived from
		 * class 'Asn1IntegerType'.
		 * @return reference type name
		 */
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}
	


//////////////////////////////////////////////////////////////////////////////
//
//   Redefinition of the super type members
//
//////////////////////////////////////////////////////////////////////////////

	protected int __getNbRootComponents()
	{
		// Must match the two slots set up in __initialize.
		return 2;
	}
	
	public String getTypeName()
	{
		return "HoursMinutes";
	}
	
}
