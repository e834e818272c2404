/*
 * Models a two-part message: a header slot and an ivi slot. Each holds a renamed subclass of its
 * referenced type. Slots are created lazily by index and cached, so each repeated request returns
 * the same instance. The getter for slot 1 marks it defined before building it. Equality first
 * requires another IVIM and then defers to the inherited comparison.
 */
package org.solsavan.generated.ivim_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.ItsPduHeader;
import org.solsavan.generated.ivi.IviStructure;

public  class  IVIM extends Asn1SequenceType  
{

	public IVIM()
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
				// The slot stays null until first requested. Storing the new instance keeps later
				// lookups on the same object.
				Asn1Type attributeParent_header =	getAsn1Type(0);
				if(attributeParent_header==null)
				{
					attributeParent_header = new _header();
					__setComponentTypeInstance(0,attributeParent_header);
				}
				return attributeParent_header;
			case 1:
				Asn1Type attributeParent_ivi =	getAsn1Type(1);
				if(attributeParent_ivi==null)
				{
					attributeParent_ivi = new _ivi();
					__setComponentTypeInstance(1,attributeParent_ivi);
				}
				return attributeParent_ivi;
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
	public _ivi getIvi()
	{
		// The slot is marked before it is built, so merely calling this getter counts the
		// component as present.
		__setComponentIsDefined(1);
		return (_ivi) __instantiateTypeByIndex(1);
	}
	
	
	
	
	/**
	 * Component ivi, reference type IviStructure.
	 */
	public static class _ivi extends IviStructure  
	{
			
		@Override
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
			
		@Override
		public String getTypeName()
		{
			return "ivi";
		}
		
	}
	
	
	
	@Override	protected int	__getNbRootComponents()
	{
		return 2;
	}
	

	@Override
	public boolean equals(Object obj)
	{
		if(!(obj instanceof IVIM))
		{
			return false;
		}
		return super.equals(obj);
	}
	
	@Override
	public String getTypeName()
	{

			return "IVIM";

	}
	
	@Override
	public String getReferenceTypeName()
	{
			return super.getTypeName();
	}
	
}
