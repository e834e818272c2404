/*
 * Holds region id 3, set when the class loads, and a Type subclass whose name methods only
 * delegate upward. The MovementEvent object set pairs Type's class name with that id.
 */
package org.solsavan.generated.region;

import org.solsavan.generated.addgrpc.MovementEvent_addGrpC;
import org.solsavan.generated.dsrc.RegionId;

public class Reg_MovementEvent_1_object
{

	public static final RegionId regionId = new RegionId() ;
	static
	{
		regionId.setValue((long)3);
	}
	
	public static class Type extends MovementEvent_addGrpC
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
