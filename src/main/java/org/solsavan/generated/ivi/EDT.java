package org.solsavan.generated.ivi;

/**
 * Adds nothing to DTM but its own type name.
 */
public class EDT extends org.solsavan.generated.ivi.DTM	
{

///////////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////////

	// Default constructor
	public EDT()
	{
	}


///////////////////////////////////////////////////////
// Setters and getters
///////////////////////////////////////////////////////


	/**
	 * Compares this object to the specified object.
	 * The result is true if and only if the argument is not null and 
	 * is a EDT object that 
	 * contains the same values as this EDT.
	 * @param obj the object to be compared for equality with this object.
	 * @return true if the specified object is equals to this object, false otherwise.
	 */
	public boolean equals (Object obj) {
		// A plain DTM never equals an EDT here, even with the same values, because the argument
		// must itself be an EDT.
		if (!(obj instanceof EDT))
		{
			return false;
		}

		return super.equals(obj);
	}

	public String getReferenceTypeName (){
		return super.getTypeName();
	}

//////////////////////////////////////////////////////////////////////////////
//
//   Redefinition of the super type members
//
//////////////////////////////////////////////////////////////////////////////
	

	public String getTypeName()
	{
		return "EDT";
	}
	

}
