/*
 * Implements ISO646String on the known-multiplier string base, limited to characters 32 to 126
 * with 7 bits unaligned and 8 aligned, under universal tag 26. Unlike the other types here, it
 * also accepts VisibleString values.
 */
package com.quavavo.asn1RT.type;

public class Asn1ISO646StringType extends Asn1KnownMultiplierStringType
{

public Asn1ISO646StringType() { super(); }
public Asn1ISO646StringType (String s) { super(s); }

protected int __getBaseAlphabetAlignedNbBitPerChar()
{
    return 8;
}

protected long __getBaseAlphabetLowerBound()
{
    return 32;
}

protected int __getBaseAlphabetUnalignedNbBitPerChar()
{
    return 7;
}

protected long __getBaseAlphabetUpperBound()
{
    return 126;
}

protected int __getUniversalTagNumber()
{
    return 26;
}
    
protected void __setTypeValue(Asn1Type newValue)
{
    if (newValue == null) {
        resetType();
        return;
    }

    // Both accepted classes are read through the shared Asn1StringType view; any other type is
    // ignored, leaving the value unchanged.
    Asn1StringType t = null;
    
    if (newValue instanceof Asn1ISO646StringType) {
        t = (Asn1ISO646StringType) newValue;
    }
    else if (newValue instanceof Asn1VisibleStringType) {
        t = (Asn1VisibleStringType) newValue;
    }
    else {
        return;
    }

    setValue(t.stringValue());
}

public
boolean
equals(Object anyObject)
{
    if (this == anyObject) return true;
    
	// A VisibleString with the same value counts as equal.
	if ((anyObject instanceof Asn1ISO646StringType) ||
	    (anyObject instanceof Asn1VisibleStringType))
	{
		return this.hasEqualValue((Asn1StringType)anyObject);
	}
	return false;
}

public
String
getTypeName()
{
    return "ISO646String";
}

}
