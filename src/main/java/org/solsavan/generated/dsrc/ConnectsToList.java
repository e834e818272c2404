/*
 * Holds a list of one to sixteen Connection entries, each stored as the unnamed subclass
 * _element_. Elements are added one at a time by __instantiateType, or all at once by
 * setAsn1TypeList, which replaces the contents and also accepts plain Connection objects. Indexed
 * reads come in a throwing form and a null-returning form.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public  class ConnectsToList extends Asn1SequenceOfType   {
	public ConnectsToList()
	{
		super();
	}
	@Override
	public long getLowerSize()	{		return 1L;	}
	@Override
	public long getUpperSize()	{		return 16L;	}
	@Override
	protected IDecoder __getPostDecoder()
	{
		 if(ETSI_APIFactory.isPostDecoding())
		 {
			  return ETSI_APIFactory.newDecoder();
		 }
	 	 else { return null; }
	}
	@Override
	protected IEncoder __getPreEncoder()
	{
		 if(ETSI_APIFactory.isPreEncoding())
		 {
			  return ETSI_APIFactory.newEncoder();
		 }
	 	 else { return null; }
	}

	@Override
	protected Asn1Type __instantiateType()
	{
		// Creates and adds the element in one step, whereas newElement only builds one without
		// adding it.
		_element_ element = new _element_();
		__addNewElementInstance(element);
		return element;
	}

	public _element_ newElement()
	{
		return new _element_();
	}
	@Override
	public Asn1Type newAsn1Type()
			{return newElement();
		}
	@SuppressWarnings("rawtypes")
	@Override
	public void setAsn1TypeList(List aTypeList)
	{
		// The list is cleared first, so a null list or an empty list leaves it empty.
		clear();
		if(aTypeList==null)
			return;
		for(int i=0;i<aTypeList.size();i++)
		{
			Object o = aTypeList.get(i);
			// _element_ must be tested before Connection because it extends Connection; in the
			// reverse order, every _element_ would take the Connection branch.
			if(o instanceof _element_)
				{
					__addNewElementInstance((Asn1Type)o);
				}
			else
			if(o instanceof Connection)
				{
					// A plain Connection is passed to the two-argument __addNewElementInstance
					// together with a new _element_. Entries of any other class are dropped.
					__addNewElementInstance((Asn1Type)o , newElement());
				}
		}
	}
	@Override
	protected boolean __isPostDecoding()
	{
		 return ETSI_APIFactory.isPostDecoding();
	}
	@Override
	protected boolean __isPerConstraintExtensible()
	{
		return false;
	}
	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof ConnectsToList))
			return false;
		return super.equals(o);
	}
	public _element_ getElementAt(int anIndex ) throws Asn1Exception
	{
		// Casts whatever __getElementAt returns. Failures there reach the caller as the declared
		// Asn1Exception.
		return (_element_)__getElementAt(anIndex);
	}
	public _element_ getElement(int anIndex )
	{
		// Delegates to the null-returning variant, so callers must check the result for null.
		return getElementOrNull(anIndex);
	}
	// Returns null instead of propagating an Asn1Exception
	public _element_ getElementOrNull(int anIndex )
	{
		try
		{
			if (false)
			{
				throw (Asn1Exception) null;
			}
			return getElementAt(anIndex);
		}
		catch (Asn1Exception e)
		{
			return null;
		}
	}
	@Override
	public java.lang.String getTypeName()
	{
		return "ConnectsToList";
	}
	@Override
	public java.lang.String getReferenceTypeName()
	{
		return super.getTypeName();
	}


	public static  class _element_ extends Connection
	{
		@Override
		public java.lang.String getTypeName()
		{
			return null;
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	}
