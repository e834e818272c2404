/*
 * Represents the ASN.1 DURATION type, which offers only empty and string constructors and no
 * Calendar constructor, unlike the date types. It reports universal tag 34, sets property slots 0
 * and 5, and passes BER reading and writing to the duration routines of the BER reader and writer.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

public class Asn1DurationType extends Asn1TimeType {
    
    public Asn1DurationType() {
        super();
    }

    public Asn1DurationType(String value) {
        super(value);
    }

    protected int __getUniversalTagNumber() {
        return 34;
    }

    protected String __getXerTag() {
        return "DURATION";
    }

    protected void __initPropertySettings() {
        __setPropertySetting(0, 3);
        __setPropertySetting(5, 1);
    }

    protected void __read(Asn1TypeBerReader reader, boolean verifyTag, boolean includeTagAndLength, long length) throws Asn1Exception {
        reader.__decodeDurationType(this, verifyTag, includeTagAndLength, length);
    }

    protected void __write(Asn1TypeBerWriter brWriter) throws Asn1Exception {
        brWriter.__encodeDurationType(this, __getUniversalTagNumber(), 1);
    }

    /**
     * Here the tag number arrives as tagValue and the class as tagClass, in the same order as the
     * date types' classTag and classType.
     */
    protected void __write(Asn1TypeBerWriter brWriter, int tagValue, int tagClass) throws Asn1Exception {
        brWriter.__encodeDurationType(this, tagValue, tagClass);
    }

    public String getTypeName() {
        return "DURATION";
    }
}
