/*
 * Appends byte arrays to one backing buffer, with size counting the bytes in use. When an append
 * does not fit, capacity doubles, or grows to exactly the needed size if doubling falls short.
 * toByteArray copies out only the first size bytes.
 */
package com.quavavo.asn1RT.util;

import java.util.Arrays;

/**
 * A byte buffer that grows as bytes are added.
 */
public class DynamicByteArray {
    private byte[] buffer;
    private int size;

    public DynamicByteArray(int initialCapacity) {
        buffer = new byte[Math.max(initialCapacity, 1)];
    }

    public void addBytes(byte[] bytes) {
        if (size + bytes.length > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, size + bytes.length));
        }
        System.arraycopy(bytes, 0, buffer, size, bytes.length);
        size += bytes.length;
    }

    /**
     * A copy of the bytes added so far.
     */
    public byte[] toByteArray() {
        return Arrays.copyOf(buffer, size);
    }
}
