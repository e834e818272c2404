/*
 * Models a choice of three alternatives: segment, area and computedSegment. Each is a thin
 * subclass of its referenced type that only renames itself. Alternatives are built lazily by index
 * and cached in the parent's component slots. Only segment has a getter and a presence check, and
 * both work on slot 0.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1Type;

public  class  Zone extends Asn1ChoiceType  
{

	public Zone()
	{
	}
	
	@Override
	protected void __initialize()
	{
		// Three slots, matching __getNbRootComponents; the switch below uses indexes 0 to 2.
		__initializeComponents(3);
	}
	
	@Override
	protected Asn1Type __instantiateTypeByIndex(int index)
	{
		switch(index)
		{
		
			case 0:
				Asn1Type attributeParent_segment =	getAsn1Type(0);
				// The slot is empty until it is first requested. Storing the new instance makes
				// later calls return the same object instead of a fresh one.
				if(attributeParent_segment==null)
				{
					attributeParent_segment = new _segment();
					__setComponentTypeInstance(0,attributeParent_segment);
				}
				return attributeParent_segment;
			case 1:
				Asn1Type attributeParent_area =	getAsn1Type(1);
				if(attributeParent_area==null)
				{
					attributeParent_area = new _area();
					__setComponentTypeInstance(1,attributeParent_area);
				}
				return attributeParent_area;
			case 2:
				Asn1Type attributeParent_computedSegment =	getAsn1Type(2);
				if(attributeParent_computedSegment==null)
				{
					attributeParent_computedSegment = new _computedSegment();
					__setComponentTypeInstance(2,attributeParent_computedSegment);
				}
				return attributeParent_computedSegment;
		}
		// Any index outside 0 to 2 gives null rather than an exception.
		return null;
	}

	/**
	 * attribute getter
	 */
	public _segment getSegment()
	{
		// The slot is marked before it is built, so calling this getter alone makes hasSegment
		// return true, even if nothing is then set on the result.
		__setComponentIsDefined(0);
		return (_segment) __instantiateTypeByIndex(0);
	}
	
	/**
	 * attribute isDefined
	 */
	public boolean hasSegment()
	{
		return __isComponentDefined(0);
	}
	
	/**
	 * Reference type:Segment
	 */
	public static class _segment extends Segment  
	{
			
		@Override
		public String getReferenceTypeName()
		{
			// Gives the name the referenced parent type reports, while getTypeName below gives the
			// component name.
			return super.getTypeName();
		}
			
		@Override
		public String getTypeName()
		{
			return "segment";
		}
		
	}
	
	/**
	 * Reference type:PolygonalLine
	 */
	public static class _area extends PolygonalLine  
	{
			
		@Override
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
			
		@Override
		public String getTypeName()
		{
			return "area";
		}
		
	}
	
	/**
	 * Reference type:ComputedSegment
	 */
	public static class _computedSegment extends ComputedSegment  
	{
			
		@Override
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
			
		@Override
		public String getTypeName()
		{
			return "computedSegment";
		}
		
	}
	
	
	
	@Override
	public boolean isExtensible()
	{
		return true;
	}
	
	@Override	protected int	__getNbRootComponents()
	{
		return 3;
	}
	

	@Override
	public boolean equals(Object obj)
	{
		// Any object that is not a Zone fails here before the inherited comparison runs.
		if(!(obj instanceof Zone))
		{
			return false;
		}
		return super.equals(obj);
	}
	
	@Override
	public String getTypeName()
	{

			return "Zone";

	}
	
	@Override
	public String getReferenceTypeName()
	{
			return super.getTypeName();
	}
	
}
