package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class UnitType extends Asn1EnumeratedType {
  
	/**
	 * Parallel to rootIdentifiers: value 0 is "mg-km" and value 1 is "mg-kWh". Reordering either
	 * array remaps them.
	 */
	private static final long[] rootValues = {
		0x0l,
		0x1l		
	};

	private static final String[] rootIdentifiers = {
		"mg-km",
		"mg-kWh"		
	};

  
/**
 * Return an array which contains values of all enumerated identifiers
 * of this enumerated type.
 */
protected long[]   __getRootValueSet() {
    // Returns the shared static array, so writes to it affect every instance.
    return rootValues;
}

/**
 * Return an array which contains identifiers of this enumerated type.
 */
protected String[] __getRootIdentifierSet() {
    return rootIdentifiers;
  }

  

@Override
public String getReferenceTypeName() {
	return super.getTypeName();
}

@Override
public String getTypeName() {
	return "UnitType";
}


public boolean equals(Object obj) {
	if(!(obj instanceof UnitType)) return false;
	return (super.equals(obj));
}


}
