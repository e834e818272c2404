/*
 * Treats INSTANCE OF as a sequence: universal tag 8 and XER tag SEQUENCE, with sequence equality
 * used only when the other object is also an INSTANCE OF.
 */
package com.quavavo.asn1RT.type;

public class Asn1InstanceOfType extends Asn1SequenceType
{

protected int __getUniversalTagNumber()
{
    return 8;
}

protected String __getXerTag()
{
    return "SEQUENCE";
}

public 
boolean
equals(Object anyObject)
{
	if (anyObject instanceof Asn1InstanceOfType)
	{
		return super.equals(anyObject);
	}
	return false;
}

public
String
getTypeName()
{
    return "INSTANCE OF";
}

}
