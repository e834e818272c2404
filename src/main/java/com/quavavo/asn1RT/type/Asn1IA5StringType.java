/*
 * Implements IA5String on the known-multiplier string base: the alphabet spans 0 to 127 with 7
 * bits per character unaligned and 8 aligned, and the universal tag is 22. Values are copied from
 * and compared equal only with other IA5String objects. The printable form comes from the base's
 * __getCharsDefnPrintableValue, called with false.
 */
package com.quavavo.asn1RT.type;

/** 
  * The IA5String type, whose characters range from 0 to 127.
  */
public 
class  Asn1IA5StringType 
extends Asn1KnownMultiplierStringType {
    
public Asn1IA5StringType()  { super(); }
public Asn1IA5StringType(String strValue)
{ super(strValue); }

protected int __getBaseAlphabetAlignedNbBitPerChar()
{
    return 8;
}

protected long __getBaseAlphabetLowerBound()
{
    return 0;
}

/**
 * Seven bits cover all 128 codes from 0 to 127.
 */
protected int __getBaseAlphabetUnalignedNbBitPerChar()
{
    return 7;
}

protected long __getBaseAlphabetUpperBound()
{
    return 127;
}

protected int __getUniversalTagNumber()
{
    return 22;
}

protected void __setTypeValue(Asn1Type newValue)
{
    if (newValue == null) {
        resetType();
        return;
    }

    if (newValue instanceof Asn1IA5StringType) {
        setValue(((Asn1IA5StringType) newValue).stringValue());
        return;
    }
}

public
boolean
equals(Object anyObject)
{
    if (this == anyObject) return true;
    
	if (anyObject instanceof Asn1IA5StringType)
	{
		return this.hasEqualValue((Asn1IA5StringType)anyObject);
	}
	return false;
}

public
String
getPrintableValue()
{
    return __getCharsDefnPrintableValue(false);
}

public
String
getTypeName()
{
    return "IA5String";
}

}
