/*
 * Reuses Distance, but equality requires a DBV instance and the type name reports "DBV".
 */
package org.solsavan.generated.ivi;

public class DBV extends Distance {

	public boolean equals(Object o) {
		if(!(o instanceof DBV)) return false;
		return super.equals(o);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	public String getTypeName() {return "DBV";}
}
