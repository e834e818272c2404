/*
 * A sequence with universal tag 8 and type name EXTERNAL, still written under the SEQUENCE XER
 * tag.
 */
package com.quavavo.asn1RT.type;

public class Asn1ExternalType extends Asn1SequenceType {

    protected int __getUniversalTagNumber() {
        return 8;
    }

    protected String __getXerTag() {
        return "SEQUENCE";
    }

    public String getTypeName() {
        return "EXTERNAL";
    }
}
