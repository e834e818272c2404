package org.solsavan.generated.ivi;

/**
 * An integer limited to 0..3, with a name for each of the four values.
 */
public class DriverCharacteristics extends com.quavavo.asn1RT.type.Asn1IntegerType	
{

///////////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////////

	// Default constructor
	public DriverCharacteristics()
	{
	}
	

///////////////////////////////////////////////////////
// Setters and getters
///////////////////////////////////////////////////////


	/**
	 * Compares this object to the specified object.
	 * The result is true if and only if the argument is not null and 
	 * is a DriverCharacteristics object that 
	 * contains the same values as this DriverCharacteristics.
	 * @param obj the object to be compared for equality with this object.
	 * @return true if the specified object is equals to this object, false otherwise.
	 */
	public boolean equals (Object obj) {
		if (!(obj instanceof DriverCharacteristics))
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
		return 3L;
	}
	
	public boolean isLowerBoundDefined()
	{
		return true;
	}
	
	public long getLowerBound()
	{
		return 0L;
	}
	
	/**
	 * The range is inclusive and not extensible, so 4 or any negative value lies outside the only
	 * value set.
	 */
	protected boolean __isInRootValueSet ()
	{
		if ((0L <= this.longValue()) && 
				(this.longValue() <= 3L))
			return true;
		return false;
	}
	
	protected boolean __isPerConstraintExtensible()
	{
		return false;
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
			3L
	};
	
	/**
	 * This runs parallel to namedNumbers: the name at index i belongs to the number at index i.
	 * Both arrays must keep the same length and order, 4 entries each.
	 */
	private static final String[] identifiers = {
			"unexperiencedDrivers", 
			"experiencedDrivers", 
			"rfu1", 
			"rfu2"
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
		return "DriverCharacteristics";
	}
	

}
