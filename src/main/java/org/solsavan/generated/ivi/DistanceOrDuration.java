package org.solsavan.generated.ivi;

/**
 * A two-component sequence. Index 0 is value and index 1 is unit, and __initialize,
 * __instantiateTypeByIndex and __getNbRootComponents must all keep to that order.
 */
public class DistanceOrDuration extends com.quavavo.asn1RT.type.Asn1SequenceType	
{

///////////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////////

	// Default constructor
	public DistanceOrDuration()
	{
	}


///////////////////////////////////////////////////////
// Initialisation
///////////////////////////////////////////////////////

	protected void __initialize ()
	{
		// Two slots, one per component. Neither component is optional, so no optional-bit
		// descriptor is declared.
		__initializeComponents (2);
	}
	
	/**
	 * Creates a component on first request and stores it in its slot, so later calls return the
	 * same instance. Any index other than 0 or 1 yields null.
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
					roID0 = new _value();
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
					roID1 = new _unit();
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
	 * Compares this object to the specified object.
	 * The result is true if and only if the argument is not null and 
	 * is a DistanceOrDuration object that 
	 * contains the same values as this DistanceOrDuration.
	 * @param obj the object to be compared for equality with this object.
	 * @return true if the specified object is equals to this object, false otherwise.
	 */
	public boolean equals (Object obj) {
		// The instanceof test rejects null and any other class before the superclass compares
		// component values.
		if (!(obj instanceof DistanceOrDuration))
		{
			return false;
		}

		return super.equals(obj);
	}

	/**
	 * Returns the superclass's type name rather than the "DistanceOrDuration" given by the
	 * override below.
	 */
	public String getReferenceTypeName (){
		return super.getTypeName();
	}

///////////////////////////////////////////////////////
// Asn.1 types declaration
///////////////////////////////////////////////////////

	/**
	 * This type 'RSCUnit' is declared in the sequence:
	 *
	 *	DistanceOrDuration ::= SEQUENCE 
	 *	{
	 *		value	INTEGER (1..16384), 
	 *		unit	RSCUnit (2..9)
	 *	}
	 * 
	 */
	public static class _unit extends org.solsavan.generated.ivi.RSCUnit 	{
	/***************************************************
	 * Type instantiation
	 ***************************************************/
		public _unit()
		{
		}
		/**
		 * unit narrows RSCUnit to 2..9, so a value accepted by RSCUnit may still fall outside this
		 * component's range.
		 */
		public boolean isUpperBoundDefined()
		{
			return true;
		}
		public long getUpperBound()
		{
			return 9L;
		}
		public boolean isLowerBoundDefined()
		{
			return true;
		}
		public long getLowerBound()
		{
			return 2L;
		}
		protected boolean __isInRootValueSet ()
		{
			if ((2L <= this.longValue()) && 
					(this.longValue() <= 9L))
				return true;
			return false;
		}
		/**
		 * Not extensible, so a unit outside 2..9 is outside the only value set the constraint has.
		 */
		protected boolean __isPerConstraintExtensible()
		{
			return false;
		}
		/**
		 * Returns the type name of the sequence component 'unit'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "unit";
		}
		/**
		 * Returns the reference type name. The unit is derived from
		 * class 'RSCUnit'.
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
	 *	DistanceOrDuration ::= SEQUENCE 
	 *	{
	 *		value	INTEGER (1..16384), 
	 *		unit	RSCUnit (2..9)
	 *	}
	 * 
	 */
	public static class _value extends com.quavavo.asn1RT.type.Asn1IntegerType 	{
	/***************************************************
	 * Type instantiation
	 ***************************************************/
		public _value()
		{
		}
		public boolean isUpperBoundDefined()
		{
			return true;
		}
		public long getUpperBound()
		{
			return 16384L;
		}
		public boolean isLowerBoundDefined()
		{
			return true;
		}
		public long getLowerBound()
		{
			return 1L;
		}
		/**
		 * Both bounds are inclusive: 1 and 16384 pass, while 0 and 16385 fail.
		 */
		protected boolean __isInRootValueSet ()
		{
			if ((1L <= this.longValue()) && 
					(this.longValue() <= 16384L))
				return true;
			return false;
		}
		protected boolean __isPerConstraintExtensible()
		{
			return false;
		}
		/**
		 * Returns the type name of the sequence component 'value'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "value";
		}
		/**
		 * Returns the reference type name. The value is derived from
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
		return 2;
	}
	
	public String getTypeName()
	{
		return "DistanceOrDuration";
	}
	
}
