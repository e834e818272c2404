package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

/**
 * CHARACTER STRING is handled as a SEQUENCE; only PER reading and writing use the unrestricted
 * character string routines.
 */
public class Asn1CharacterStringType extends Asn1SequenceType {

    /**
     * Returns the universal tag number.
     *
     * @return the unique tag number
     */
    @Override
    protected int __getUniversalTagNumber() {
        // Universal tag 29 identifies CHARACTER STRING in BER.
        return 29;
    }

    /**
     * Returns a string containing the xer type name that will appear in the XER encoding as the XML tag.
     *
     * @return the XER tag.
     */
    @Override
    protected String __getXerTag() {
        // XER writes this type under the SEQUENCE tag, not a CHARACTER STRING tag.
        return "SEQUENCE";
    }

    @Override
    protected void __read(Asn1TypePerReader reader) throws Asn1Exception {
        reader.__decodeUnrestrictedCharacterStringValue(this);
    }

    @Override
    protected void __write(Asn1TypePerWriter writer) throws Asn1Exception {
        writer.__encodeUnrestrictedCharacterStringType(this);
    }

    /**
     * Returns a string containing the ASN.1 type name.
     *
     * @return the type name
     */
    @Override
    public String getTypeName() {
        return "CHARACTER STRING";
    }

}
