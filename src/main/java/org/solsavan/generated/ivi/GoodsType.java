package org.solsavan.generated.ivi;

/**
 * An integer in 0..15, with named values only for 0..13.
 */
public class GoodsType extends com.quavavo.asn1RT.type.Asn1IntegerType	
{

///////////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////////

	// Default constructor
	public GoodsType()
	{
	}


///////////////////////////////////////////////////////
// Setters and getters
///////////////////////////////////////////////////////


	/**
	 * Compares this object to the specified object.
	 * The result is true if and only if the argument is not null and 
	 * is a GoodsType object that 
	 * contains the same values as this GoodsType.
	 * @param obj the object to be compared for equality with this object.
	 * @return true if the specified object is equals to this object, false otherwise.
	 */
	public boolean equals (Object obj) {
		if (!(obj instanceof GoodsType))
		{
			return false;
		}

		return super.equals(obj);
	}

	public String getReferenceTypeName (){
		return super.getTypeName();
	}

///////////////////////////////////////////////////////
// Asn.1 types constraints
///////////////////////////////////////////////////////

	public boolean isUpperBoundDefined()
	{
		return true;
	}
	
	public long getUpperBound()
	{
		return 15L;
	}
	
	public boolean isLowerBoundDefined()
	{
		return true;
	}
	
	public long getLowerBound()
	{
		return 0L;
	}
	
	protected boolean __isInRootValueSet ()
	{
		if ((0L <= this.longValue()) && 
				(this.longValue() <= 15L))
			return true;
		return false;
	}
	
	/**
	 * The constraint is extensible, so 0..15 is only the root value set.
	 */
	protected boolean __isPerConstraintExtensible()
	{
		return true;
	}
	

//////////////////////////////////////////////////////////////////////////////
//
//   Redefinition of the super type members
//
//////////////////////////////////////////////////////////////////////////////

	private static final long[] namedNumbers = {
			0L, 
			1L, 
			2L, 
			3L, 
			4L, 
			5L, 
			6L, 
			7L, 
			8L, 
			9L, 
			10L, 
			11L, 
			12L, 
			13L
	};
	
	/**
	 * This runs parallel to namedNumbers, with 14 entries each. The values 14 and 15 are in range
	 * but have no name.
	 */
	private static final String[] identifiers = {
			"ammunition", 
			"chemicals", 
			"empty", 
			"fuel", 
			"glass", 
			"dangerous", 
			"liquid", 
			"liveStock", 
			"dangerousForPeople", 
			"dangerousForTheEnvironment", 
			"dangerousForWater", 
			"perishableProducts", 
			"pharmaceutical", 
			"vehicles"
	};
	
	protected long[] __getNamedNumberSet()
	{
		return this.namedNumbers;
	}
	
	protected String[] __getIdentifierSet()
	{
		return this.identifiers;
	}
	
	public String getTypeName()
	{
		return "GoodsType";
	}
	

}
