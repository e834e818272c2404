package org.solsavan.generated.ivi;

/**
 * Five root components, with zoneId mandatory and the other four optional, followed by an
 * extension marker.
 */
public class GlcPart extends com.quavavo.asn1RT.type.Asn1SequenceType	
{

///////////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////////

	// Default constructor
	public GlcPart()
	{
	}


	/**
	 * Four bits, one per optional component at indices 1..4. Keep this size in step with the
	 * __setComponentIsOptional calls.
	 */
	private com.quavavo.asn1RT.util.BitString rootOptDefBits = new com.quavavo.asn1RT.util.BitString(4);
	
	protected com.quavavo.asn1RT.util.BitString __getRootOptDefDescriptor()
	{
		return rootOptDefBits;
	}
	
///////////////////////////////////////////////////////
// Initialisation
///////////////////////////////////////////////////////

	protected void __initialize ()
	{
		__initializeComponents(5);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
	}
	
	/**
	 * Indices 0..4 map to zoneId, laneNumber, zoneExtension, zoneHeading and zone, and any other
	 * index gives null. Each instance is created once and then reused.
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
					roID0 = new _zoneId();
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
					roID1 = new _laneNumber();
					this.__setComponentTypeInstance(1, roID1);
					return roID1;
				}
				else
				{
					return roID1;
				}
			}
			case 2:
			{
				com.quavavo.asn1RT.type.Asn1Type roID2 = this.getAsn1Type(2);
				if (roID2 == null)
				{
					roID2 = new _zoneExtension();
					this.__setComponentTypeInstance(2, roID2);
					return roID2;
				}
				else
				{
					return roID2;
				}
			}
			case 3:
			{
				com.quavavo.asn1RT.type.Asn1Type roID3 = this.getAsn1Type(3);
				if (roID3 == null)
				{
					roID3 = new _zoneHeading();
					this.__setComponentTypeInstance(3, roID3);
					return roID3;
				}
				else
				{
					return roID3;
				}
			}
			case 4:
			{
				com.quavavo.asn1RT.type.Asn1Type roID4 = this.getAsn1Type(4);
				if (roID4 == null)
				{
					roID4 = new _zone();
					this.__setComponentTypeInstance(4, roID4);
					return roID4;
				}
				else
				{
					return roID4;
				}
			}
		}

		return null;
	}
	

///////////////////////////////////////////////////////
// Setters and getters
///////////////////////////////////////////////////////

	/**
	 * Returns the component of a sequence of type 'glcPart' denoted 'zoneId',
	 * creating it if needed
	 * (sequence component index: 0)
	 *	@return the component
	 */
	 public _zoneId getZoneId()
	 {
		this.__setComponentIsDefined(0);
		return (_zoneId) this.__instantiateTypeByIndex(0);
	 }
	/**
	 * Goes through getZoneId, so it also marks zoneId defined and creates it if absent.
	 */
	public long getZoneIdValue()
	{
		return this.getZoneId().longValue();
	}
	 
	/**
	 * Returns the component of a sequence of type 'glcPart' denoted 'zoneHeading',
	 * creating it if needed
	 * (sequence component index: 3)
	 *	@return the component
	 */
	 public _zoneHeading getZoneHeading()
	 {
		// This getter marks zoneHeading defined, so afterwards hasZoneHeading returns true. To
		// test for presence only, call hasZoneHeading first.
		this.__setComponentIsDefined(3);
		return (_zoneHeading) this.__instantiateTypeByIndex(3);
	 }
	/**
	 * Reads the index-3 flag that getZoneHeading sets.
	 */
	public boolean hasZoneHeading()
	{
		return this.__isComponentDefined(3);
	}
	 
	/**
	 * Returns the component of a sequence of type 'glcPart' denoted 'zone',
	 * creating it if needed
	 * (sequence component index: 4)
	 *	@return the component
	 */
	 public _zone getZone()
	 {
		// The same rule applies as for getZoneHeading: call hasZone first, since this getter marks
		// zone defined.
		this.__setComponentIsDefined(4);
		return (_zone) this.__instantiateTypeByIndex(4);
	 }
	public boolean hasZone()
	{
		return this.__isComponentDefined(4);
	}
	 

	/**
	 * Compares this object to the specified object.
	 * The result is true if and only if the argument is not null and 
	 * is a GlcPart object that 
	 * contains the same values as this GlcPart.
	 * @param obj the object to be compared for equality with this object.
	 * @return true if the specified object is equals to this object, false otherwise.
	 */
	public boolean equals (Object obj) {
		if (!(obj instanceof GlcPart))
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
	 * This type 'Zid' is declared in the sequence:
	 *
	 *	GlcPart ::= SEQUENCE 
	 *	{
	 *		zoneId	Zid, 
	 *		laneNumber	LanePosition OPTIONAL, 
	 *		zoneExtension	INTEGER (0..255) OPTIONAL, 
	 *		zoneHeading	HeadingValue OPTIONAL, 
	 *		zone	Zone OPTIONAL, 
	 *		...
	 *	}
	 * 
	 */
	public static class _zoneId extends org.solsavan.generated.ivi.Zid 	{
		/**
		 * Returns the type name of the sequence component 'zoneId'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "zoneId";
		}
		/**
		 * Returns the reference type name. The zoneId is derived from
		 * class 'Zid'.
		 * @return reference type name
		 */
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}
	

	/**
	 * This type 'LanePosition' is declared in the sequence:
	 *
	 *	GlcPart ::= SEQUENCE 
	 *	{
	 *		zoneId	Zid, 
	 *		laneNumber	LanePosition OPTIONAL, 
	 *		zoneExtension	INTEGER (0..255) OPTIONAL, 
	 *		zoneHeading	HeadingValue OPTIONAL, 
	 *		zone	Zone OPTIONAL, 
	 *		...
	 *	}
	 * 
	 */
	public static class _laneNumber extends org.solsavan.generated.its_container.LanePosition 	{
		/**
		 * Returns the type name of the sequence component 'laneNumber'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "laneNumber";
		}
		/**
		 * Returns the reference type name. The laneNumber is derived from
		 * class 'LanePosition'.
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
	 *	GlcPart ::= SEQUENCE 
	 *	{
	 *		zoneId	Zid, 
	 *		laneNumber	LanePosition OPTIONAL, 
	 *		zoneExtension	INTEGER (0..255) OPTIONAL, 
	 *		zoneHeading	HeadingValue OPTIONAL, 
	 *		zone	Zone OPTIONAL, 
	 *		...
	 *	}
	 * 
	 */
	public static class _zoneExtension extends com.quavavo.asn1RT.type.Asn1IntegerType 	{
	/***************************************************
	 * Type instantiation
	 ***************************************************/
		public _zoneExtension()
		{
		}
		public boolean isUpperBoundDefined()
		{
			return true;
		}
		public long getUpperBound()
		{
			return 255L;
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
		 * Inclusive 0..255: 255 passes and 256 fails.
		 */
		protected boolean __isInRootValueSet ()
		{
			if ((0L <= this.longValue()) && 
					(this.longValue() <= 255L))
				return true;
			return false;
		}
		protected boolean __isPerConstraintExtensible()
		{
			return false;
		}
		/**
		 * Returns the type name of the sequence component 'zoneExtension'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "zoneExtension";
		}
		/**
		 * Returns the reference type name. The zoneExtension is derived from
		 * class 'Asn1IntegerType'.
		 * @return reference type name
		 */
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}
	

	/**
	 * This type 'HeadingValue' is declared in the sequence:
	 *
	 *	GlcPart ::= SEQUENCE 
	 *	{
	 *		zoneId	Zid, 
	 *		laneNumber	LanePosition OPTIONAL, 
	 *		zoneExtension	INTEGER (0..255) OPTIONAL, 
	 *		zoneHeading	HeadingValue OPTIONAL, 
	 *		zone	Zone OPTIONAL, 
	 *		...
	 *	}
	 * 
	 */
	public static class _zoneHeading extends org.solsavan.generated.its_container.HeadingValue 	{
		/**
		 * Returns the type name of the sequence component 'zoneHeading'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "zoneHeading";
		}
		/**
		 * Returns the reference type name. The zoneHeading is derived from
		 * class 'HeadingValue'.
		 * @return reference type name
		 */
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}
	

	/**
	 * This type 'Zone' is declared in the sequence:
	 *
	 *	GlcPart ::= SEQUENCE 
	 *	{
	 *		zoneId	Zid, 
	 *		laneNumber	LanePosition OPTIONAL, 
	 *		zoneExtension	INTEGER (0..255) OPTIONAL, 
	 *		zoneHeading	HeadingValue OPTIONAL, 
	 *		zone	Zone OPTIONAL, 
	 *		...
	 *	}
	 * 
	 */
	public static class _zone extends org.solsavan.generated.ivi.Zone 	{
		/**
		 * Returns the type name of the sequence component 'zone'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "zone";
		}
		/**
		 * Returns the reference type name. The zone is derived from
		 * class 'Zone'.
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
		// Equals the count given to __initializeComponents, and the four optional bits cover
		// indices 1..4.
		return 5;
	}
	
	public String getTypeName()
	{
		return "GlcPart";
	}
	
	/**
	 * Extensible, matching the "..." in the definition.
	 */
	public boolean isExtensible()
	{
		return true;
	}
	
}
