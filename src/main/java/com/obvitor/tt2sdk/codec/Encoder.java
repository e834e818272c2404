/*
 * Single-method contract turning a message of type T into encoded bytes.
 */
package com.obvitor.tt2sdk.codec;

public interface Encoder<T> {

    byte[] encode(T message);
}
