/*
 * Implements GraphicString on the unknown-multiplier string base, with universal tag 25 and its
 * type name. Values are copied only from other GraphicString objects, a null resets, and equals is
 * true only for GraphicString objects whose value hasEqualValue accepts.
 */
package com.quavavo.asn1RT.type;

public 
class  Asn1GraphicStringType 
extends Asn1UnknownMultiplierStringType {

public Asn1GraphicStringType()  { super(); }
public Asn1GraphicStringType(String strValue)
{ super(strValue); }

protected int __getUniversalTagNumber()
{
    return 25;
}

protected void __setTypeValue(Asn1Type newValue)
{
    if (newValue == null) {
        resetType();
        return;
    }

    if (newValue instanceof Asn1GraphicStringType) {
        setValue(((Asn1GraphicStringType) newValue).stringValue());
        return;
    }
}

public
boolean
equals(Object anyObject)
{
    if (this == anyObject) return true;
    
	if (anyObject instanceof Asn1GraphicStringType)
	{
		return this.hasEqualValue((Asn1GraphicStringType)anyObject);
	}
	return false;
}

public
String
getTypeName()
{
    return "GraphicString";
}

}
