/*
 * Holds region id 3, set once when the class loads, and a Type subclass whose name overrides only
 * delegate upward. The RestrictionUserType object set pairs Type's class name with that id.
 */
package org.solsavan.generated.region;

import org.solsavan.generated.addgrpc.RestrictionUserType_addGrpC;
import org.solsavan.generated.dsrc.RegionId;

public class Reg_RestrictionUserType_1_object
{

	public static final RegionId regionId = new RegionId() ;
	static
	{
		regionId.setValue((long)3);
	}
	
	public static class Type extends RestrictionUserType_addGrpC
	{

		@Override	public String getReferenceTypeName()
		{
			return super.getReferenceTypeName();
		}
		

		@Override	public String getTypeName()
		{
			return super.getTypeName();
		}
		

	}

	

	
}
