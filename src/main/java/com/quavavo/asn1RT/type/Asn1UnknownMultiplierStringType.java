package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

/***************************************************************************************
 * ASN.1 abstract UnknownMultiplierStringType object.
 ***************************************************************************************/
public abstract class Asn1UnknownMultiplierStringType extends Asn1StringType {

	public Asn1UnknownMultiplierStringType() {
		super();
	}

	public Asn1UnknownMultiplierStringType(String value) {
		super(value);
	}

	/**
	 * Reads the type corresponding to the ASN.1 PER. Meant to be overridden in inherited classes.
	 * 
	 * @param decoder PER decoder whose the type is read in.
	 * @exception Asn1Exception an exception occurred during the reading.
	 */
	protected void __read(Asn1TypePerReader decoder) throws Asn1Exception {
		// PER decoding for every subclass is routed to the decoder's unknown-multiplier path.
		decoder.__decodeUnknownMultiplierStringValue(this);
	}

	/**
	 * Writes the type corresponding to the ASN.1 PER. Meant to be overridden in inherited classes.
	 * 
	 * @param encoder PER encoder that allows writing the type.
	 * @exception Asn1Exception an exception occurred during the writing.
	 */
	protected void __write(Asn1TypePerWriter encoder) throws Asn1Exception {
		// PER encoding for every subclass is routed to the encoder's unknown-multiplier path.
		encoder.__encodeUnknownMultiplierStringType(this);
	}

}
