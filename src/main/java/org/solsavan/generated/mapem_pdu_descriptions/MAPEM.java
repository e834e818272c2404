/*
 * Models a two-part message: a header slot and a map slot. Each holds a renamed subclass of its
 * referenced type. Slots are built lazily by index and cached, so each repeated request returns
 * the same instance. The getter for slot 1 marks it defined before building it. Equality first
 * requires another MAPEM and then defers to the inherited comparison.
 */
package org.solsavan.generated.mapem_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.dsrc.MapData;
import org.solsavan.generated.its_container.ItsPduHeader;

public  class  MAPEM extends Asn1SequenceType  
{

	public MAPEM()
	{
	}
	
	@Override
	protected void __initialize()
	{
		__initializeComponents(2);
	}
	
	@Override
	protected Asn1Type __instantiateTypeByIndex(int index)
	{
		switch(index)
		{
		
			case 0:
				// The slot is empty until first requested. Caching the new instance keeps later
				// lookups on one object.
				Asn1Type attributeParent_header =	getAsn1Type(0);
				if(attributeParent_header==null)
				{
					attributeParent_header = new _header();
					__setComponentTypeInstance(0,attributeParent_header);
				}
				return attributeParent_header;
			case 1:
				Asn1Type attributeParent_map =	getAsn1Type(1);
				if(attributeParent_map==null)
				{
					attributeParent_map = new _map();
					__setComponentTypeInstance(1,attributeParent_map);
				}
				return attributeParent_map;
		}
		// Indexes other than 0 and 1 give null.
		return null;
	}

	
	
	
	
	/**
	 * Component header, reference type ItsPduHeader.
	 */
	public static class _header extends ItsPduHeader  
	{
			
		@Override
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
			
		@Override
		public String getTypeName()
		{
			return "header";
		}
		
	}
	
	/**
	 * attribute getter
	 */
	public _map getMap()
	{
		// The slot is marked before it is built, so calling this getter alone counts the component
		// as present.
		__setComponentIsDefined(1);
		return (_map) __instantiateTypeByIndex(1);
	}
	
	
	
	
	/**
	 * Component map, reference type MapData.
	 */
	public static class _map extends MapData  
	{
			
		@Override
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
			
		@Override
		public String getTypeName()
		{
			return "map";
		}
		
	}
	
	
	
	@Override	protected int	__getNbRootComponents()
	{
		return 2;
	}
	

	@Override
	public boolean equals(Object obj)
	{
		if(!(obj instanceof MAPEM))
		{
			return false;
		}
		return super.equals(obj);
	}
	
	@Override
	public String getTypeName()
	{

			return "MAPEM";

	}
	
	@Override
	public String getReferenceTypeName()
	{
			return super.getTypeName();
	}
	
}
