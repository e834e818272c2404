package org.solsavan.generated.region;

import com.quavavo.asn1RT.type.Asn1IntegerType;

import org.solsavan.generated.dsrc.RegionId;

/**
 * One entry: typeNames[0] is the binary name, ending in Reg_MapData_1_object$Type.
 */
public class Reg_MapData_objectSet
{
	/**
	 * A separate instance from Reg_MapData_1_object.regionId; both must stay at 3.
	 */
	private static final RegionId regionId = new RegionId() ;
	static
	{
		regionId.setValue((long)3);
	}
	
	/**
	 * Region ids of the object set, ending with null.
	 */
	public static Asn1IntegerType[] integerObjects =
	{
		
		regionId,		
		null,
	};

	/**
	 * Class names of the types matching the region ids, ending with null.
	 */
	public static String[] typeNames =
	{
		
		Reg_MapData_1_object.Type.class.getName(),		
		null,
	};
}
