/*
 * Models an extensible sequence of four text components, all optional. Each is an IA5 string of 1
 * to 255 characters. Components are created on first access by __instantiateTypeByIndex and kept
 * in the base sequence, so repeated lookups of an index share one instance. No typed getters are
 * declared in this class.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IA5StringType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public  class DataParameters extends Asn1SequenceType   {
	@Override
	protected BitString __getRootOptDefDescriptor()
	{
		BitString bstr = rootBits;
		return bstr;
	}
	@Override
	protected void __initialize()
	{
		// All four components are optional, which matches the four bits in rootBits.
		__initializeComponents(4);
		__setComponentIsOptional(0);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
	}
	@Override
	protected Asn1Type __instantiateTypeByIndex(int anIndex)
	{
		// Uses the same lazy pattern: the first lookup builds and stores the wrapper and later
		// ones return it. The order is 0 processMethod, 1 processAgency, 2 lastCheckedDate, 3
		// geoidUsed; any other index returns null.
		switch(anIndex )
		 {
			case 0:
				Asn1Type processMethod = getAsn1Type(0);
				if(processMethod  == null)
				{
					processMethod = new _processMethod();
					__setComponentTypeInstance( 0 , processMethod );
				}
				return processMethod;
			case 1:
				Asn1Type processAgency = getAsn1Type(1);
				if(processAgency  == null)
				{
					processAgency = new _processAgency();
					__setComponentTypeInstance( 1 , processAgency );
				}
				return processAgency;
			case 2:
				Asn1Type lastCheckedDate = getAsn1Type(2);
				if(lastCheckedDate  == null)
				{
					lastCheckedDate = new _lastCheckedDate();
					__setComponentTypeInstance( 2 , lastCheckedDate );
				}
				return lastCheckedDate;
			case 3:
				Asn1Type geoidUsed = getAsn1Type(3);
				if(geoidUsed  == null)
				{
					geoidUsed = new _geoidUsed();
					__setComponentTypeInstance( 3 , geoidUsed );
				}
				return geoidUsed;
			default:
				return null;
		 }
	}

	public DataParameters()
	{
		super();

	}
	/**
	 * Holds four bits, one for each optional component.
	 */
	private 	BitString  rootBits = new BitString(4);

	@Override
	protected int __getNbRootComponents()
	{
		return 4;
	}
	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof DataParameters))
			return false;
		return super.equals(o);
	}
	@Override
	public java.lang.String getTypeName()
	{
		return "DataParameters";
	}

	/**
	 * Returning true marks the sequence as extensible, so additions beyond the four root
	 * components are allowed.
	 */
	@Override
	public boolean isExtensible()	{		return true;	}
	@Override
	public java.lang.String getReferenceTypeName()
	{
		return super.getTypeName();
	}


	/**
	 * All four string wrappers share the 1 to 255 size limit with PER extensibility off, so an
	 * empty string or a 256-character string falls outside it. They differ only in the name they
	 * report.
	 */
	public static  class _processMethod extends Asn1IA5StringType
	{
		public _processMethod()
		{
			super();
		}
		@Override
		protected boolean __isPerConstraintExtensible()
		{
			return false;
		}
		@Override
		public long getLowerSize()	{		return 1L;	}
		@Override
		public long getUpperSize()	{		return 255L;	}
		@Override
		public java.lang.String getTypeName()
		{
			return "processMethod";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	public static  class _processAgency extends Asn1IA5StringType
	{
		public _processAgency()
		{
			super();
		}
		@Override
		protected boolean __isPerConstraintExtensible()
		{
			return false;
		}
		@Override
		public long getLowerSize()	{		return 1L;	}
		@Override
		public long getUpperSize()	{		return 255L;	}
		@Override
		public java.lang.String getTypeName()
		{
			return "processAgency";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	/**
	 * The date is kept as plain IA5 text under the same size limit; this class applies no date
	 * format check.
	 */
	public static  class _lastCheckedDate extends Asn1IA5StringType
	{
		public _lastCheckedDate()
		{
			super();
		}
		@Override
		protected boolean __isPerConstraintExtensible()
		{
			return false;
		}
		@Override
		public long getLowerSize()	{		return 1L;	}
		@Override
		public long getUpperSize()	{		return 255L;	}
		@Override
		public java.lang.String getTypeName()
		{
			return "lastCheckedDate";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	public static  class _geoidUsed extends Asn1IA5StringType
	{
		public _geoidUsed()
		{
			super();
		}
		@Override
		protected boolean __isPerConstraintExtensible()
		{
			return false;
		}
		@Override
		public long getLowerSize()	{		return 1L;	}
		@Override
		public long getUpperSize()	{		return 255L;	}
		@Override
		public java.lang.String getTypeName()
		{
			return "geoidUsed";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	}
