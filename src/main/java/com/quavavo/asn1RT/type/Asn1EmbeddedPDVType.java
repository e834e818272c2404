/*
 * Models EMBEDDED PDV as a sequence with universal tag 11 that keeps the SEQUENCE XER tag but
 * overrides the PER read and write to call dedicated embedded-PDV routines.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

public class Asn1EmbeddedPDVType extends Asn1SequenceType {

    protected int __getUniversalTagNumber() {
        return 11;
    }

    protected String __getXerTag() {
        return "SEQUENCE";
    }

    protected void __read(Asn1TypePerReader perReader) throws Asn1Exception {
        perReader.__decodeEmbeddedPdvValue(this);
    }

    protected void __write(Asn1TypePerWriter perWriter) throws Asn1Exception {
        perWriter.__encodeEmbeddedPdvType(this);
    }

    public String getTypeName() {
        return "EMBEDDED PDV";
    }
}
