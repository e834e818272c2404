/*
 * Implements OID-IRI as a UTF8String with universal tag 35 and XER tag OID_IRI. Values are copied
 * only from other IRI objects, and clone takes the superclass clone and then sets the string value
 * on it again through setValue.
 */
package com.quavavo.asn1RT.type;

public 
class  Asn1IRIType 
extends Asn1UTF8StringType {

public Asn1IRIType()   { super(); }
public Asn1IRIType(String strValue)
{ super(strValue); }

protected int __getUniversalTagNumber()
{
    return 35;
}

protected String __getXerTag()
{
	return "OID_IRI";
}

protected void __setTypeValue(Asn1Type newValue)
{
    if (newValue == null) {
        resetType();
        return;
    }

    if (newValue instanceof Asn1IRIType) {
        setValue(((Asn1IRIType) newValue).stringValue());
        return;
    }
}

public 
Object 
clone() 
throws CloneNotSupportedException
{
	Asn1IRIType p = (Asn1IRIType) super.clone();
	
	p.setValue(this.stringValue());
	return p;
}

public
String
getTypeName()
{
    return "OID-IRI";
}

}
