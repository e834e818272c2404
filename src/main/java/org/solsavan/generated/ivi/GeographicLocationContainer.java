package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.Asn1Exception;

import java.util.List;

/**
 * Five root components in this order: referencePosition, referencePositionTime,
 * referencePositionHeading, referencePositionSpeed, parts. Indices 0..4 in every method below
 * follow that order, and the type is extensible.
 */
public class GeographicLocationContainer extends com.quavavo.asn1RT.type.Asn1SequenceType	
{

///////////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////////

	// Default constructor
	public GeographicLocationContainer()
	{
	}


	/**
	 * One bit per optional component, so indices 1, 2 and 3 give 3 bits. Changing which components
	 * are optional means changing this size too.
	 */
	private com.quavavo.asn1RT.util.BitString rootOptDefBits = new com.quavavo.asn1RT.util.BitString(3);
	
	protected com.quavavo.asn1RT.util.BitString __getRootOptDefDescriptor()
	{
		return rootOptDefBits;
	}
	
///////////////////////////////////////////////////////
// Initialisation
///////////////////////////////////////////////////////

	protected void __initialize ()
	{
		// Components 0 (referencePosition) and 4 (parts) stay mandatory.
		__initializeComponents(5);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
	}
	
	/**
	 * Creates each component once and reuses it on later calls. Indices outside 0..4 give null.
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
					roID0 = new _referencePosition();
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
					roID1 = new _referencePositionTime();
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
					roID2 = new _referencePositionHeading();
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
					roID3 = new _referencePositionSpeed();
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
					roID4 = new _parts();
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
	 * Returns the component of a sequence of type 'geographicLocationContainer' denoted 'referencePosition',
	 * creating it if needed
	 * (sequence component index: 0)
	 *	@return the component
	 */
	 public _referencePosition getReferencePosition()
	 {
		// The defined mark is set before the lookup, so calling this getter always leaves the
		// component defined, even when it is only read.
		this.__setComponentIsDefined(0);
		return (_referencePosition) this.__instantiateTypeByIndex(0);
	 }

	/**
	 * Returns the component of a sequence of type 'geographicLocationContainer' denoted 'parts',
	 * creating it if needed
	 * (sequence component index: 4)
	 *	@return the component
	 */
	 public _parts getParts()
	 {
		// parts is mandatory and must hold 1 to 16 elements to meet its size constraint.
		this.__setComponentIsDefined(4);
		return (_parts) this.__instantiateTypeByIndex(4);
	 }


	/**
	 * Compares this object to the specified object.
	 * The result is true if and only if the argument is not null and 
	 * is a GeographicLocationContainer object that 
	 * contains the same values as this GeographicLocationContainer.
	 * @param obj the object to be compared for equality with this object.
	 * @return true if the specified object is equals to this object, false otherwise.
	 */
	public boolean equals (Object obj) {
		if (!(obj instanceof GeographicLocationContainer))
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
	 * This type 'ReferencePosition' is declared in the sequence:
	 *
	 *	GeographicLocationContainer ::= SEQUENCE 
	 *	{
	 *		referencePosition	ReferencePosition, 
	 *		referencePositionTime	TimestampIts OPTIONAL, 
	 *		referencePositionHeading	Heading OPTIONAL, 
	 *		referencePositionSpeed	Speed OPTIONAL, 
	 *		parts	SEQUENCE (SIZE(1..16)) OF 
	 *	GlcPart ...
	 *	}
	 * 
	 */
	public static class _referencePosition extends org.solsavan.generated.its_container.ReferencePosition 	{
		/**
		 * Returns the type name of the sequence component 'referencePosition'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "referencePosition";
		}
		/**
		 * Returns the reference type name. The referencePosition is derived from
		 * class 'ReferencePosition'.
		 * @return reference type name
		 */
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}
	

	/**
	 * This type 'TimestampIts' is declared in the sequence:
	 *
	 *	GeographicLocationContainer ::= SEQUENCE 
	 *	{
	 *		referencePosition	ReferencePosition, 
	 *		referencePositionTime	TimestampIts OPTIONAL, 
	 *		referencePositionHeading	Heading OPTIONAL, 
	 *		referencePositionSpeed	Speed OPTIONAL, 
	 *		parts	SEQUENCE (SIZE(1..16)) OF 
	 *	GlcPart ...
	 *	}
	 * 
	 */
	public static class _referencePositionTime extends org.solsavan.generated.its_container.TimestampIts 	{
		/**
		 * Returns the type name of the sequence component 'referencePositionTime'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "referencePositionTime";
		}
		/**
		 * Returns the reference type name. The referencePositionTime is derived from
		 * class 'TimestampIts'.
		 * @return reference type name
		 */
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}
	

	/**
	 * This type 'Heading' is declared in the sequence:
	 *
	 *	GeographicLocationContainer ::= SEQUENCE 
	 *	{
	 *		referencePosition	ReferencePosition, 
	 *		referencePositionTime	TimestampIts OPTIONAL, 
	 *		referencePositionHeading	Heading OPTIONAL, 
	 *		referencePositionSpeed	Speed OPTIONAL, 
	 *		parts	SEQUENCE (SIZE(1..16)) OF 
	 *	GlcPart ...
	 *	}
	 * 
	 */
	public static class _referencePositionHeading extends org.solsavan.generated.its_container.Heading 	{
		/**
		 * Returns the type name of the sequence component 'referencePositionHeading'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "referencePositionHeading";
		}
		/**
		 * Returns the reference type name. The referencePositionHeading is derived from
		 * class 'Heading'.
		 * @return reference type name
		 */
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}
	

	/**
	 * This type 'Speed' is declared in the sequence:
	 *
	 *	GeographicLocationContainer ::= SEQUENCE 
	 *	{
	 *		referencePosition	ReferencePosition, 
	 *		referencePositionTime	TimestampIts OPTIONAL, 
	 *		referencePositionHeading	Heading OPTIONAL, 
	 *		referencePositionSpeed	Speed OPTIONAL, 
	 *		parts	SEQUENCE (SIZE(1..16)) OF 
	 *	GlcPart ...
	 *	}
	 * 
	 */
	public static class _referencePositionSpeed extends org.solsavan.generated.its_container.Speed 	{
		/**
		 * Returns the type name of the sequence component 'referencePositionSpeed'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "referencePositionSpeed";
		}
		/**
		 * Returns the reference type name. The referencePositionSpeed is derived from
		 * class 'Speed'.
		 * @return reference type name
		 */
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}
	

	/**
	 * This type '' is declared in the sequence of:
	 *
	 *	GeographicLocationContainer ::= SEQUENCE 
	 *	{
	 *		referencePosition	ReferencePosition, 
	 *		referencePositionTime	TimestampIts OPTIONAL, 
	 *		referencePositionHeading	Heading OPTIONAL, 
	 *		referencePositionSpeed	Speed OPTIONAL, 
	 *		parts	SEQUENCE (SIZE(1..16)) OF 
	 *	GlcPart ...
	 *	}
	 * 
	 */
	public static class _parts extends com.quavavo.asn1RT.type.Asn1SequenceOfType 	{
	/***************************************************
	 * Type instantiation
	 ***************************************************/

		protected boolean __isPostDecoding ()
		{
			return org.solsavan.generated.ETSI_APIFactory.isPostDecoding();
		}

		/**
		 * Uses the same factory switches as the top-level list, returning null when post-decoding
		 * is off.
		 */
		protected com.quavavo.asn1RT.IDecoder __getPostDecoder()
		{
			if (org.solsavan.generated.ETSI_APIFactory.isPostDecoding())
				return org.solsavan.generated.ETSI_APIFactory.newDecoder();
			return null;
		}

		protected com.quavavo.asn1RT.IEncoder __getPreEncoder()
		{
			if (org.solsavan.generated.ETSI_APIFactory.isPreEncoding())
				return org.solsavan.generated.ETSI_APIFactory.newEncoder();
			return null;
		}

		/**
		 * Appends the new element, whereas newElement leaves the list alone.
		 */
		protected com.quavavo.asn1RT.type.Asn1Type __instantiateType ()
		{
			_element_ element = new _element_();
			__addNewElementInstance(element);
			return element;
		}
		
		public _element_ elementAt (int i) throws Asn1Exception
		{
			return (_element_) this.__getElementAt(i);
		}
		
		/**
		 * Both this method and safeElementAt return null wherever elementAt throws Asn1Exception.
		 */
		public _element_ elementAtOrNull(int i)
		{
			return this.safeElementAt(i);
		}
		
		public _element_ safeElementAt(int i)
		{
			try
			{
				return this.elementAt(i);
			}
			catch (com.quavavo.asn1RT.Asn1Exception e)
			{
				return null;
			}
		}
		
		public _element_ newElement()
		{
			return new _element_();
		}
		
		public _parts()
		{
		}
		/**
		 * Returns the type name of the sequence component 'parts'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			return "parts";
		}
		/**
		 * Returns the reference type name. The parts is derived from
		 * class 'Asn1SequenceOfType'.
		 * @return reference type name
		 */
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
		public long getLowerSize()
		{
			return 1L;
		}
		public long getUpperSize()
		{
			return 16L;
		}
		/**
		 * The 1..16 size constraint on parts is extensible.
		 */
		protected boolean __isPerConstraintExtensible()
		{
			return true;
		}
		/**
		 * The element wrapper for GlcPart. Its getTypeName returns null because list entries carry
		 * no component name.
		 */
		public static class _element_ extends org.solsavan.generated.ivi.GlcPart 			{
			public _element_()
			{
			}
			/**
			 * Returns the type name of the sequence of component '_element_'
			 *	@return the type name
			 */
			public String getTypeName()
			{
				return null;
			}
			/**
			 * Returns the reference type name. The _element_ is derived from
			 * class 'GlcPart'.
			 * @return reference type name
			 */
			public String getReferenceTypeName()
			{
				return super.getTypeName();
			}
		}
		
	/***************************************************
	 * Sequence of: Asn1Type override
	 ***************************************************/
		public com.quavavo.asn1RT.type.Asn1Type newAsn1Type() 
		{
			return newElement();
		}
		
		/**
		 * Clears first, so a null list empties parts. GlcPart items that are not _element_ are
		 * added with a fresh _element_ alongside, and anything else is skipped.
		 */
		public void setAsn1TypeList(List list) 
		{
			this.clear();
			if (list != null)
			{
				for (int i = 0; i < list.size(); i++)
				{
					Object obj = list.get(i);
					if (obj instanceof _element_)
					{
						__addNewElementInstance((com.quavavo.asn1RT.type.Asn1Type)obj);
					}
					else if (obj instanceof org.solsavan.generated.ivi.GlcPart)
					{
						__addNewElementInstance((com.quavavo.asn1RT.type.Asn1Type)obj, newElement());
					}
				}
			}
		}
	}
	

//////////////////////////////////////////////////////////////////////////////
//
//   Redefinition of the super type members
//
//////////////////////////////////////////////////////////////////////////////

	protected int __getNbRootComponents()
	{
		// Must equal the count passed to __initializeComponents.
		return 5;
	}
	
	public String getTypeName()
	{
		return "GeographicLocationContainer";
	}
	
	/**
	 * Matches the "..." in the definition, so later components may follow the five root ones.
	 */
	public boolean isExtensible()
	{
		return true;
	}
	
}
