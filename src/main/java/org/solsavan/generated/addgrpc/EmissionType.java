/*
 * Defines an extensible ASN.1 enumerated type whose root holds six identifiers paired by position
 * with the values 0 to 5. The base type reads both sets through the two protected getters, and
 * RestrictionUserType_addGrpC uses it through a renamed subclass.
 */
package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class EmissionType extends Asn1EnumeratedType {

	/**
	 * Position i here pairs with position i in rootValues, so "euro4" at index 3 maps to 3L; both
	 * arrays must keep the same length and order.
	 */
	private static final String[] rootIdentifiers = {
		"euro1",
		"euro2",
		"euro3",
		"euro4",
		"euro5",
		"euro6"
	};

	private static final long[] rootValues = {
		0L,
		1L,
		2L,
		3L,
		4L,
		5L
	};

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public EmissionType(){
		super();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method <code>__getRootIdentifierSet</code>.
	 *
	 * @return String[]
	 */
	protected String[] __getRootIdentifierSet(){
		// Every instance gets this same static array, so callers must not change its contents.
		return rootIdentifiers;
	}

	/**
	 * Method <code>__getRootValueSet</code>.
	 *
	 * @return long[]
	 */
	protected long[] __getRootValueSet(){
		return rootValues;
	}

	/**
	 * Method <code>equals</code>.
	 *
	 * @param obj an Object
	 * @return boolean
	 */
	public boolean equals(Object obj){
		// Objects of any other class, including null, fail this check and compare unequal;
		// subclasses such as the renamed component still pass it.
		if (!(obj instanceof EmissionType)){
			return false;
		}
		return super.equals(obj);
	}

	/**
	 * Method <code>getReferenceTypeName</code>.
	 *
	 * @return String
	 */
	public String getReferenceTypeName(){
		return super.getTypeName();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Base methods
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method <code>getTypeName</code>.
	 *
	 * @return String
	 */
	public String getTypeName(){
		return "EmissionType";
	}

	/**
	 * Method <code>isExtensible</code>.
	 *
	 * @return boolean
	 */
	public boolean isExtensible(){
		return true;
	}
}
