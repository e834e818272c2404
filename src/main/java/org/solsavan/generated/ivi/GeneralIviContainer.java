package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.Asn1Exception;

import java.util.List;

/**
 * A list of 1 to 16 GicPart elements. The size constraint is extensible.
 */
@SuppressWarnings("rawtypes")
public class GeneralIviContainer extends com.quavavo.asn1RT.type.Asn1SequenceOfType	
{

///////////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////////

	// Default constructor
	public GeneralIviContainer()
	{
	}


///////////////////////////////////////////////////////
// Initialisation
///////////////////////////////////////////////////////

	protected boolean __isPostDecoding ()
	{
		return org.solsavan.generated.ETSI_APIFactory.isPostDecoding();
	}

	/**
	 * Returns null when post-decoding is switched off in ETSI_APIFactory.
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
	 * Unlike newElement, this also appends the new element to the list.
	 */
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateType ()
	{
		_element_ element = new _element_();
		__addNewElementInstance(element);
		return element;
	}
	
///////////////////////////////////////////////////////
// Setters and getters
///////////////////////////////////////////////////////

	public _element_ elementAt (int i) throws Asn1Exception
	{
		return (_element_) this.__getElementAt(i);
	}
	
	/**
	 * Returns null wherever elementAt throws Asn1Exception, instead of passing the exception on.
	 */
	public _element_ elementAtOrNull(int i)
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
	

	/**
	 * Compares this object to the specified object.
	 * The result is true if and only if the argument is not null and 
	 * is a GeneralIviContainer object that 
	 * contains the same values as this GeneralIviContainer.
	 * @param obj the object to be compared for equality with this object.
	 * @return true if the specified object is equals to this object, false otherwise.
	 */
	public boolean equals (Object obj) {
		if (!(obj instanceof GeneralIviContainer))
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
	 * This type '' is declared in the sequence of:
	 *
	 *	GeneralIviContainer ::= SEQUENCE (SIZE(1..16)) OF 
	 *	GicPart
	 *
	 * 
	 */
	public static class _element_ extends org.solsavan.generated.ivi.GicPart 	{
		/**
		 * Returns the type name of the sequence of component '_element_'
		 *	@return the type name
		 */
		public String getTypeName()
		{
			// List entries have no component name of their own, hence null.
			return null;
		}
		/**
		 * Returns the reference type name. The _element_ is derived from
		 * class 'GicPart'.
		 * @return reference type name
		 */
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}
	
///////////////////////////////////////////////////////
// Sequence of: Asn1Type override
///////////////////////////////////////////////////////

	public com.quavavo.asn1RT.type.Asn1Type newAsn1Type() 
	{
		// Returns a detached element and leaves the list unchanged.
		return newElement();
	}

	/**
	 * Replaces the whole content, and a null list leaves this empty. _element_ items are added as
	 * they are, and other GicPart items go in along with a fresh _element_. Items of any other
	 * type are silently dropped.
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
				else if (obj instanceof org.solsavan.generated.ivi.GicPart)
				{
					__addNewElementInstance((com.quavavo.asn1RT.type.Asn1Type)obj, newElement());
				}
			}
		}
	}
	


//////////////////////////////////////////////////////////////////////////////
//
//   Redefinition of the super type members
//
//////////////////////////////////////////////////////////////////////////////
	
	public String getTypeName()
	{
		return "GeneralIviContainer";
	}
	
	public long getLowerSize()
	{
		return 1L;
	}
	
	public long getUpperSize()
	{
		return 16L;
	}
	
	protected boolean __isPerConstraintExtensible()
	{
		return true;
	}
	
}
