/*
 * Creates the PER encoders, whose bit and octet string constructors are package-private.
 * resetValue can call the protected reset because the factory is in the same package as every
 * encoder.
 */
package com.quavavo.asn1RT.type.encoding;

public class PerTypeFactory {
    public static PerOctetString newOctetString() {
        return new PerOctetString();
    }

    public static void resetValue(PerTypeBase value) {
        value.reset();
    }

    public static PerBitString newBitString() {
        return new PerBitString();
    }

    public static PerOffsetString newOffsetString() {
        return new PerOffsetString();
    }

    public static PerAlphabetString newAlphabetString() {
        return new PerAlphabetString();
    }

    public static PerConstructedOf newConstructedOf() {
        return new PerConstructedOf();
    }
}
