/*
 * Models an extensible six-part sequence. Only the connection identifier at index 0 is required;
 * the rest, including a regional extension list, are optional. Components are created lazily by
 * index and kept in the base sequence. The regional list holds one to four elements, each pairing
 * a region id with an open-typed value. That value finds its concrete type by looking up the
 * region id in Reg_ConnectionManeuverAssist_objectSet, so the id must be set before resolveContent
 * runs. All nested types are inner classes, and regExtValue relies on its enclosing element to
 * reach the sibling regionId.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.region.Reg_ConnectionManeuverAssist_objectSet;

public  class ConnectionManeuverAssist extends Asn1SequenceType   {
	@Override
	protected BitString __getRootOptDefDescriptor()
	{
		BitString bstr = rootBits;
		return bstr;
	}
	@Override
	protected void __initialize()
	{
		// Indexes 1 to 5 are marked optional. This order fixes the case numbers used in
		// __instantiateTypeByIndex.
		__initializeComponents(6);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
		__setComponentIsOptional(5);
	}
	@Override
	protected Asn1Type __instantiateTypeByIndex(int anIndex)
	{
		// The first access creates and stores the wrapper, and later calls return the stored one.
		// Indexes outside 0 to 5 return null.
		switch(anIndex )
		 {
			case 0:
				Asn1Type connectionID = getAsn1Type(0);
				if(connectionID  == null)
				{
					connectionID = new _connectionID();
					__setComponentTypeInstance( 0 , connectionID );
				}
				return connectionID;
			case 1:
				Asn1Type queueLength = getAsn1Type(1);
				if(queueLength  == null)
				{
					queueLength = new _queueLength();
					__setComponentTypeInstance( 1 , queueLength );
				}
				return queueLength;
			case 2:
				Asn1Type availableStorageLength = getAsn1Type(2);
				if(availableStorageLength  == null)
				{
					availableStorageLength = new _availableStorageLength();
					__setComponentTypeInstance( 2 , availableStorageLength );
				}
				return availableStorageLength;
			case 3:
				Asn1Type waitOnStop = getAsn1Type(3);
				if(waitOnStop  == null)
				{
					waitOnStop = new _waitOnStop();
					__setComponentTypeInstance( 3 , waitOnStop );
				}
				return waitOnStop;
			case 4:
				Asn1Type pedBicycleDetect = getAsn1Type(4);
				if(pedBicycleDetect  == null)
				{
					pedBicycleDetect = new _pedBicycleDetect();
					__setComponentTypeInstance( 4 , pedBicycleDetect );
				}
				return pedBicycleDetect;
			case 5:
				Asn1Type regional = getAsn1Type(5);
				if(regional  == null)
				{
					regional = new _regional();
					__setComponentTypeInstance( 5 , regional );
				}
				return regional;
			default:
				return null;
		 }
	}

	public ConnectionManeuverAssist()
	{
		super();

	}
	/**
	 * Holds five bits, one for each optional component set in __initialize.
	 */
	private 	BitString  rootBits = new BitString(5);

	@Override
	protected int __getNbRootComponents()
	{
		return 6;
	}
	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof ConnectionManeuverAssist))
			return false;
		return super.equals(o);
	}
	@Override
	public java.lang.String getTypeName()
	{
		return "ConnectionManeuverAssist";
	}

	/**
	 * Returning true marks the sequence as extensible, so extension additions beyond the six root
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
	 * Unlike the static wrappers in Connection, this is a non-static inner class. Creating one
	 * outside this class needs an enclosing ConnectionManeuverAssist instance.
	 */
	public class _connectionID extends LaneConnectionID
	{
		@Override
		public java.lang.String getTypeName()
		{
			return "connectionID";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	/**
	 * queueLength and availableStorageLength both extend ZoneLength. They stay separate classes so
	 * that each reports its own field name.
	 */
	public class _queueLength extends ZoneLength
	{
		@Override
		public java.lang.String getTypeName()
		{
			return "queueLength";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	public class _availableStorageLength extends ZoneLength
	{
		@Override
		public java.lang.String getTypeName()
		{
			return "availableStorageLength";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	public class _waitOnStop extends WaitOnStopline
	{
		@Override
		public java.lang.String getTypeName()
		{
			return "waitOnStop";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	public class _pedBicycleDetect extends PedestrianBicycleDetect
	{
		@Override
		public java.lang.String getTypeName()
		{
			return "pedBicycleDetect";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	/**
	 * The size must be between 1 and 4, and the constraint is not PER-extensible, so a list of 0
	 * or 5 elements falls outside it.
	 */
	public class _regional extends Asn1SequenceOfType
	{
		public _regional()
		{
			super();
		}
		@Override
		public long getLowerSize()	{		return 1L;	}
		@Override
		public long getUpperSize()	{		return 4L;	}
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
			// The list is cleared first, so its contents are replaced rather than extended. A null
			// argument leaves the list empty, and entries that are not _element_ instances are
			// skipped without any error.
			clear();
			if(aTypeList==null)
				return;
			for(int i=0;i<aTypeList.size();i++)
			{
				Object o = aTypeList.get(i);
				if(o instanceof _element_)
					{
						__addNewElementInstance((Asn1Type)o);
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
		public java.lang.String getTypeName()
		{
			return "regional";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}


		/**
		 * Both components are required: __initialize flags neither as optional, and there is no
		 * root descriptor override.
		 */
		public class _element_ extends Asn1SequenceType
		{
			public _element_()
			{
				super();
			}

			@Override
			protected void __initialize()
			{
				__initializeComponents(2);
			}
			@Override
			protected Asn1Type __instantiateTypeByIndex(int anIndex)
			{
				switch(anIndex )
				 {
					case 0:
						Asn1Type regionId = getAsn1Type(0);
						if(regionId  == null)
						{
							regionId = new _regionId();
							__setComponentTypeInstance( 0 , regionId );
						}
						return regionId;
					case 1:
						Asn1Type regExtValue = getAsn1Type(1);
						if(regExtValue  == null)
						{
							regExtValue = new _regExtValue();
							__setComponentTypeInstance( 1 , regExtValue );
						}
						return regExtValue;
					default:
						return null;
				 }
			}

			@Override
			protected int __getNbRootComponents()
			{
				return 2;
			}
			@Override
			public java.lang.String getTypeName()
			{
				// List elements have no field name of their own, so this returns null.
				return null;
			}
			@Override
			public java.lang.String getReferenceTypeName()
			{
				return super.getTypeName();
			}


			public _regionId getRegionId()
			{
				__setComponentIsDefined(0);
				return (_regionId)__instantiateTypeByIndex(0);
			}



			public class _regionId extends
				REG_EXT_ID_AND_TYPE_objectClass._id{
				@Override
				public java.lang.String getTypeName()
				{
					return "regionId";
				}
				@Override
				public java.lang.String getReferenceTypeName()
				{
					return super.getTypeName();
				}
			}

			public class _regExtValue extends
				REG_EXT_ID_AND_TYPE_objectClass._Type{
				@Override
				public java.lang.String getTypeName()
				{
					return "regExtValue";
				}
				@Override
				public java.lang.String getReferenceTypeName()
				{
					return super.getTypeName();
				}
				@Override
				public void resolveContent()
				{
					// This runs only while no value type is set. The loop stops at
					// typeNames.length - 2, so the last entry is never compared; with three
					// entries, only indexes 0 and 1 are tried. The first index whose integer
					// object equals the region id and whose type name is non-null picks the type.
					// If nothing matches, the content stays unresolved.
					if ( typeValue( )== null )
					{
						for (int i = 0; i < Reg_ConnectionManeuverAssist_objectSet.typeNames.length - 1; i++)
						{
							// _element_.this reaches the enclosing element. Calling getRegionId
							// also marks that component defined and creates it if it is absent.
							if (_element_.this.getRegionId().hasEqualValue(
									Reg_ConnectionManeuverAssist_objectSet.integerObjects[i]) )
							{
								String typeName = Reg_ConnectionManeuverAssist_objectSet.typeNames[i];
								if ( typeName != null)
								{
									resolveContent(typeName);
									break;
								}
							}
						}
					}
				}
			}

		}
	}


	}
