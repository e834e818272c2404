package org.solsavan.generated.region;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * An empty set: both arrays hold only the null terminator.
 */
public class Reg_AdvisorySpeed_objectSet
{
	/**
	 * Region ids of the object set, ending with null.
	 */
	public static Asn1IntegerType[] integerObjects =
	{
		
		null,
	};

	/**
	 * Class names of the types matching the region ids, ending with null.
	 */
	public static String[] typeNames =
	{
		
		null,
	};
}
