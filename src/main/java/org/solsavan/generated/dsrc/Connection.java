/*
 * Models a five-part sequence. The nested ConnectingLane at index 0 is required and the other four
 * components are optional. Components are built lazily by index and kept in the base sequence, so
 * the getters and the long-valued shortcuts share one instance per component. Each getter passes
 * its index to __setComponentIsDefined before it calls __instantiateTypeByIndex. The remote
 * intersection and user class components have no getter here and are reached through the index
 * switch.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public  class Connection extends Asn1SequenceType   {
	@Override
	protected BitString __getRootOptDefDescriptor()
	{
		BitString bstr = rootBits;
		return bstr;
	}
	@Override
	protected void __initialize()
	{
		// This index order must match the switch cases and the getter indexes: 0 connectingLane, 1
		// remoteIntersection, 2 signalGroup, 3 userClass, 4 connectionID.
		__initializeComponents(5);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
	}
	@Override
	protected Asn1Type __instantiateTypeByIndex(int anIndex)
	{
		// The first access creates and stores the wrapper, and later calls get the stored object
		// back from getAsn1Type. Indexes outside 0 to 4 return null.
		switch(anIndex )
		 {
			case 0:
				Asn1Type connectingLane = getAsn1Type(0);
				if(connectingLane  == null)
				{
					connectingLane = new _connectingLane();
					__setComponentTypeInstance( 0 , connectingLane );
				}
				return connectingLane;
			case 1:
				Asn1Type remoteIntersection = getAsn1Type(1);
				if(remoteIntersection  == null)
				{
					remoteIntersection = new _remoteIntersection();
					__setComponentTypeInstance( 1 , remoteIntersection );
				}
				return remoteIntersection;
			case 2:
				Asn1Type signalGroup = getAsn1Type(2);
				if(signalGroup  == null)
				{
					signalGroup = new _signalGroup();
					__setComponentTypeInstance( 2 , signalGroup );
				}
				return signalGroup;
			case 3:
				Asn1Type userClass = getAsn1Type(3);
				if(userClass  == null)
				{
					userClass = new _userClass();
					__setComponentTypeInstance( 3 , userClass );
				}
				return userClass;
			case 4:
				Asn1Type connectionID = getAsn1Type(4);
				if(connectionID  == null)
				{
					connectionID = new _connectionID();
					__setComponentTypeInstance( 4 , connectionID );
				}
				return connectionID;
			default:
				return null;
		 }
	}

	public Connection()
	{
		super();

	}
	/**
	 * Holds four bits, one for each component that __initialize flags optional (indexes 1 to 4).
	 * The required component 0 has no bit.
	 */
	private 	BitString  rootBits = new BitString(4);


/**
 * Calls getSignalGroup, so reading the number also defines optional component 2 and creates it if
 * needed.
 */
public  long getSignalGroupValue() 
{
		return getSignalGroup().longValue();
}

/**
 * Works the same way for optional component 4, through getConnectionID.
 */
public  long getConnectionIdValue() 
{
		return getConnectionID().longValue();
}

	@Override
	protected int __getNbRootComponents()
	{
		return 5;
	}
	@Override
	public boolean equals(Object o)
	{
		// Anything that is not a Connection fails before the structural comparison.
		// ConnectsToList._element_ extends Connection, so it passes this check.
		if(!(o instanceof Connection))
			return false;
		return super.equals(o);
	}
	@Override
	public java.lang.String getTypeName()
	{
		return "Connection";
	}

	@Override
	public java.lang.String getReferenceTypeName()
	{
		return super.getTypeName();
	}


	public _connectingLane getConnectingLane() 
	{
		__setComponentIsDefined(0);
		return (_connectingLane)__instantiateTypeByIndex(0);
	}



	/**
	 * Each wrapper's getTypeName returns the field name, while getReferenceTypeName reports the
	 * parent type's name. Callers can therefore see both the component name and its declared type.
	 */
	public static  class _connectingLane extends ConnectingLane
	{
		@Override
		public java.lang.String getTypeName()
		{
			return "connectingLane";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	public static  class _remoteIntersection extends IntersectionReferenceID
	{
		@Override
		public java.lang.String getTypeName()
		{
			return "remoteIntersection";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	public _signalGroup getSignalGroup() 
	{
		__setComponentIsDefined(2);
		return (_signalGroup)__instantiateTypeByIndex(2);
	}



	public static  class _signalGroup extends SignalGroupID
	{
		@Override
		public java.lang.String getTypeName()
		{
			return "signalGroup";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	public static  class _userClass extends RestrictionClassID
	{
		@Override
		public java.lang.String getTypeName()
		{
			return "userClass";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	public _connectionID getConnectionID() 
	{
		__setComponentIsDefined(4);
		return (_connectionID)__instantiateTypeByIndex(4);
	}



	public static  class _connectionID extends LaneConnectionID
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

	}
