package com.quavavo.asn1RT.interfaces;

/**
 * An abstract representation of the instantiated ASN.1 type.
 */

public interface IAsn1Type {
}
