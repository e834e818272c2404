/*
 * Defines an extensible ASN.1 enumerated type with five root identifiers paired by position with
 * the values 0 to 4; Control_addGrpC uses it, through a renamed subclass, as its single component.
 */
package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class PtvRequestType extends Asn1EnumeratedType {

	/**
	 * Index i names the value at index i of rootValues, so "cancelRequest" at index 3 stands for
	 * 3L; the two arrays must stay the same length.
	 */
	private static final String[] rootIdentifiers = {
		"preRequest",
		"mainRequest",
		"doorCloseRequest",
		"cancelRequest",
		"emergencyRequest"
	};

	private static final long[] rootValues = {
		0L,
		1L,
		2L,
		3L,
		4L
	};

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public PtvRequestType(){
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
		return rootIdentifiers;
	}

	/**
	 * Method <code>__getRootValueSet</code>.
	 *
	 * @return long[]
	 */
	protected long[] __getRootValueSet(){
		// One static array serves every instance and is returned without copying, so it must not
		// be modified.
		return rootValues;
	}

	/**
	 * Method <code>equals</code>.
	 *
	 * @param obj an Object
	 * @return boolean
	 */
	public boolean equals(Object obj){
		if (!(obj instanceof PtvRequestType)){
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
		return "PtvRequestType";
	}

	/**
	 * Method <code>isExtensible</code>.
	 *
	 * @return boolean
	 */
	public boolean isExtensible(){
		// Returning true tells the base type that the enumeration carries an extension marker
		// beyond these five root values.
		return true;
	}
}
