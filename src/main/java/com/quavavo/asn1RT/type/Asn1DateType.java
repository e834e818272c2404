/*
 * Represents the ASN.1 DATE type and shares construction from nothing, a Calendar or a string with
 * the other time types. It reports universal tag 31, sets property slots 0 to 2, and routes BER
 * decoding and encoding to the date routines of the reader and writer.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

import java.util.Calendar;

public class Asn1DateType extends Asn1TimeType {

    public Asn1DateType() {
        super();
    }

    public Asn1DateType(Calendar value) {
        super(value);
    }

    public Asn1DateType(String value) {
        super(value);
    }

    protected int __getUniversalTagNumber() {
        return 31;
    }

    protected String __getXerTag() {
        return "DATE";
    }

    protected void __initPropertySettings() {
        __setPropertySetting(0, 0);
        __setPropertySetting(1, 3);
        __setPropertySetting(2, 0);
    }

    protected void __read(Asn1TypeBerReader reader, boolean verifyTag, boolean includeTagAndLength, long length) throws Asn1Exception {
        reader.__decodeDateType(this, verifyTag, includeTagAndLength, length);
    }

    protected void __write(Asn1TypeBerWriter brWriter) throws Asn1Exception {
        // Without tag arguments the value is written under universal tag 31 with class value 1;
        // the overload below passes an explicit tag and class instead.
        brWriter.__encodeDateType(this, __getUniversalTagNumber(), 1);
    }

    protected void __write(Asn1TypeBerWriter brWriter, int classTag, int classType) throws Asn1Exception {
        brWriter.__encodeDateType(this, classTag, classType);
    }

    public String getTypeName() {
        return "DATE";
    }
}
