/*
 * List type of PathHistory elements whose size is bounded 1..7 and is not extensible. Elements are
 * wrapped in the nested _element_ class; __instantiateType appends a fresh one to the list, while
 * newElement only creates one. Whether an extra encoder or decoder pass runs depends on flags read
 * from ETSI_APIFactory at each call.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class Traces extends Asn1SequenceOfType 
{

	protected IDecoder __getPostDecoder()
	{
		return ETSI_APIFactory.isPostDecoding() ?
			ETSI_APIFactory.newDecoder() : null;
	}

	protected IEncoder __getPreEncoder()
	{
		return ETSI_APIFactory.isPreEncoding() ?
			ETSI_APIFactory.newEncoder() : null;
	}

	protected Asn1Type __instantiateType()
	{
		final Asn1Type instance = new _element_();
		__addNewElementInstance(instance);
		return instance;
	}

	protected boolean __isPostDecoding()
	{
		return ETSI_APIFactory.isPostDecoding();
	}

	public _element_ getElementAt(int index) throws Asn1Exception
	{
		return (_element_)__getElementAt(index);
	}

	public _element_ tryGetElementAt(int index)
	{
		try
		{
			return getElementAt(index);

		}
		catch (Asn1Exception e)
		{
			// Any Asn1Exception from getElementAt is swallowed and reported as null, so callers
			// must check for null.
			return null;

		}
	}

	public _element_ newElement()
	{
		return new _element_();
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof Traces))
		{
			return false;
		}

		return super.equals(o);
	}

	@Override
	public String getReferenceTypeName()
	{
		return super.getTypeName();
	}

	public Asn1Type newAsn1Type()
	{
		return newElement();
	}

	public void setAsn1TypeList(List list)
	{
		// Clears the list first, so a null list leaves the sequence empty, and entries of any
		// other type are dropped without error.
		clear();
		if (list != null)
		{
			for (int i = 0; i < list.size(); i++)
			{
				final Object value = list.get(i);
				// _element_ is tested first because it is itself a PathHistory; a plain
				// PathHistory value is passed along with a new _element_ instead of being added as
				// is.
				if (value instanceof _element_)
				{
					__addNewElementInstance((Asn1Type)value);
				}

				else if (value instanceof PathHistory)
				{
					final _element_ autoTypeValue = newElement();
					__addNewElementInstance((Asn1Type)value, autoTypeValue);
				}
			}
		}
	}

	protected boolean __isPerConstraintExtensible()
	{
		return false;
	}

	@Override
	public long getLowerSize()
	{
		return 1;
	}

	@Override
	public String getTypeName()
	{
		return "Traces";
	}

	@Override
	public long getUpperSize()
	{
		return 7;
	}


	public static class _element_ extends PathHistory
	{
	
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	
		public String getTypeName()
		{
			return null;
		}
	}
}
