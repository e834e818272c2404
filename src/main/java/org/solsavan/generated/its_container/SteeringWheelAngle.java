/*
 * Two-component sequence holding a steering wheel angle value and its confidence, each built
 * lazily on first access and cached so later calls return the same object. Neither component is
 * marked optional. The count of 2 appears in __initialize, in the switch cases and in
 * __getNbRootComponents, and all three must stay in step.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class SteeringWheelAngle extends Asn1SequenceType 
{

	protected void __initialize()
	{
		__initializeComponents(2);
	}

	protected Asn1Type __instantiateTypeByIndex (int __componentIndex)
	{
		switch (__componentIndex)
		{
			case 0:
			{
				Asn1Type instance = getAsn1Type(0);

				// Creates and registers a new component only when none is stored yet, so a value
				// set earlier is kept.
				if (instance == null)
				{
					instance = new _steeringWheelAngleValue();
					__setComponentTypeInstance(0, instance);
				}

				return instance;
			}
			case 1:
			{
				Asn1Type instance = getAsn1Type(1);

				if (instance == null)
				{
					instance = new _steeringWheelAngleConfidence();
					__setComponentTypeInstance(1, instance);
				}

				return instance;
			}
			default:
			{
				return null;
			}
		}
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof SteeringWheelAngle))
		{
			return false;
		}

		return super.equals(o);
	}

	public String getReferenceTypeName()
	{
		return super.getTypeName();
	}

	protected int __getNbRootComponents()
	{
		return 2;
	}

	public String getTypeName()
	{
		return "SteeringWheelAngle";
	}


	/**
	 * Field wrapper: getTypeName gives the field name, while getReferenceTypeName gives the
	 * referenced type name SteeringWheelAngleConfidence.
	 */
	public static class _steeringWheelAngleConfidence extends SteeringWheelAngleConfidence
	{
	
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	
	
		public String getTypeName()
		{
			return "steeringWheelAngleConfidence";
		}
	}

	public static class _steeringWheelAngleValue extends SteeringWheelAngleValue
	{
	
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	
	
		public String getTypeName()
		{
			return "steeringWheelAngleValue";
		}
	}
}
