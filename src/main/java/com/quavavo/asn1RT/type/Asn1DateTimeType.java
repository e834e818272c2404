/*
 * Represents the ASN.1 DATE-TIME type on top of the shared time-type behaviour, built empty, from
 * a Calendar or from a string through the superclass constructors. It reports universal tag 33 and
 * the DATE_TIME XER tag, fills its property settings, and hands BER reading and writing to the
 * date-time routines of the BER reader and writer.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

import java.util.Calendar;

public class Asn1DateTimeType extends Asn1TimeType {
    
    public Asn1DateTimeType() {
        super();
    }

    public Asn1DateTimeType(Calendar value) {
        super(value);
    }

    public Asn1DateTimeType(String value) {
        super(value);
    }

    protected int __getUniversalTagNumber() {
        return 33;
    }

    protected String __getXerTag() {
        return "DATE_TIME";
    }

    /**
     * Sets property slots 0 to 4, while the DATE type sets only slots 0 to 2 and DURATION sets
     * slots 0 and 5, so each time subclass picks its own subset.
     */
    protected void __initPropertySettings() {
        __setPropertySetting(0, 2);
        __setPropertySetting(1, 3);
        __setPropertySetting(2, 0);
        __setPropertySetting(3, 2);
        __setPropertySetting(4, 0);
    }

    protected void __read(Asn1TypeBerReader reader, boolean verifyTag, boolean includeTagAndLength, long length) throws Asn1Exception {
        reader.__decodeDateTimeType(this, verifyTag, includeTagAndLength, length);
    }

    protected void __write(Asn1TypeBerWriter brWriter) throws Asn1Exception {
        // The untagged form encodes with this type's own universal tag number and class value 1;
        // the three-argument overload takes a tag and class chosen by the caller.
        brWriter.__encodeDateTimeType(this, __getUniversalTagNumber(), 1);
    }

    protected void __write(Asn1TypeBerWriter brWriter, int classTag, int classType) throws Asn1Exception {
        brWriter.__encodeDateTimeType(this, classTag, classType);
    }

    public String getTypeName() {
        return "DATE-TIME";
    }
}
