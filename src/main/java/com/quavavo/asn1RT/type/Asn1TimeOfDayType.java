/*
 * Represents an ASN.1 TIME-OF-DAY value under universal tag 32, with XER tag TIME_OF_DAY. It
 * builds on Asn1TimeType, sets three property entries for that base, and forwards BER decoding and
 * encoding to dedicated time-of-day methods on the reader and writer.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

import java.util.Calendar;

public class Asn1TimeOfDayType extends Asn1TimeType {

    public Asn1TimeOfDayType() {
        super();
    }

    public Asn1TimeOfDayType(String value) {
        super(value);
    }

    public Asn1TimeOfDayType(Calendar calendar) {
        super(calendar);
    }

    @Override
    protected int __getUniversalTagNumber() {
        return 32;
    }

    @Override
    protected String __getXerTag() {
        return "TIME_OF_DAY";
    }

    @Override
    protected void __initPropertySettings() {
        // These three key/value pairs are handed to the Asn1TimeType property table through
        // __setPropertySetting.
        __setPropertySetting(0, 1);
        __setPropertySetting(3, 2);
        __setPropertySetting(4, 0);
    }

    @Override
    protected void __read(Asn1TypeBerReader reader, boolean isImplicitTagged, boolean internalIsContructed, long length) throws Asn1Exception {
        reader.__decodeTimeOfDayType(this, isImplicitTagged, internalIsContructed, length);
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer) throws Asn1Exception {
        // Unlike the string and constructed types, no indefinite-length flag is passed to the
        // writer here. Only the tag and tag class are sent.
        writer.__encodeTimeOfDayType(this, __getUniversalTagNumber(), 1);
    }

  @Override
    protected void __write(Asn1TypeBerWriter writer, int tagNumber, int tagClass) throws Asn1Exception {
        writer.__encodeTimeOfDayType(this, tagNumber, tagClass);
    }

    @Override
    public String getTypeName() {
        return "TIME-OF-DAY";
    }
}
