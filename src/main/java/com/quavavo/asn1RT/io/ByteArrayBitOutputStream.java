package com.quavavo.asn1RT.io;

import java.io.ByteArrayOutputStream;

/**
 * <code>ByteArrayBitOutputStream</code> wraps <code>BitOutputStream</code>
 * to provide a mechanism to write, as stream, to a byte array.
 */
public class ByteArrayBitOutputStream extends BitOutputStream {

  /**
  * Creates a new bit output stream writing to a byte array.
  *
  * @param size the initial size of the byte array.
  */
  public ByteArrayBitOutputStream (int size) {
    // size is only the starting capacity; the array grows as needed.
    super(new ByteArrayOutputStream(size));
  }

  /**
  * Gets a copy of the content of the underlying byte array stream.
  * @return the content of the underlying byte array stream.
  */
  public byte [] toByteArray() {
    // Holds only complete bytes; cached bits are missing until flush or padToByte writes them.
    return ((ByteArrayOutputStream)out).toByteArray();
  }
}
