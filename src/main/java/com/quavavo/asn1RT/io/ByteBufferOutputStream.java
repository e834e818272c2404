package com.quavavo.asn1RT.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * Provides an implementation of the java io 
 * <code>OutputStream</code> for
 * the java nio buffer
 * <code>java.nio.ByteBuffer</code>.
 *
 * @see java.nio.ByteBuffer
 */

public class ByteBufferOutputStream extends OutputStream implements Serializable {

  /**
   * Buffers are filled in order up to index bufferCount - 1; each put advances that buffer's
   * position.
   */
  private ByteBuffer[] buffers;
  private int currentIndex;
  private int bufferCount;

  /**
   * Creates the stream from a <code>java.nio.ByteBuffer</code>.
   *
   * @param buffer the nio <code>ByteBuffer</code> .
   */
  public ByteBufferOutputStream(ByteBuffer buffer) {
    buffers = new ByteBuffer[] { buffer };
    currentIndex = 0;
    bufferCount = 1;
  }

  public ByteBufferOutputStream(ByteBuffer[] buffers,int startIndex,int bufferCount) {
    this.buffers = buffers;
    currentIndex = startIndex;
    this.bufferCount = startIndex + bufferCount;
  }

  /**
   * Writes a single byte to the buffer.
   *
   * @param i the value of the byte to write.
   */
  @Override
  public void write (int i) throws IOException {
    // A full last buffer raises IOException.
    while (buffers[currentIndex].remaining()<1) {
      if (currentIndex>=(bufferCount-1)) {
        throw new IOException("not enough space in the ByteBuffer");
      }
      currentIndex++;
    }
    // Keeps only the low 8 bits of i, as OutputStream.write(int) requires.
    buffers[currentIndex].put((byte)(i & 0xFF));
  }

  @Override
  public void write (byte[] b, int off, int len) throws IOException {
    // The off + len < 0 test catches int overflow.
    if (b == null) {
      throw new NullPointerException("ByteBufferOutputStream write(byte b[], int off, int len)");
    } else if ((off < 0) || (off > b.length) || (len < 0) ||
               ((off + len) > b.length) || ((off + len) < 0)) {
      throw new IndexOutOfBoundsException("ByteBufferOutputStream write(byte b[], int off, int len)");
    } else if (len == 0) {
      return;
    }
    int offset = 0;
    // Spreads the bytes over the remaining buffers. If space runs out, the bytes already put stay
    // in the buffers and IOException is thrown.
    while (offset<len) {
      int remaining = buffers[currentIndex].remaining();
      if (remaining>0) {
        int n = Math.min(len-offset,remaining);
        buffers[currentIndex].put(b,off+offset,n);
        offset+=n;
      }
      if (offset<len) {
        if (currentIndex<(bufferCount-1)) currentIndex++;
        else {
          throw new IOException("not enough space in the ByteBuffer");
        }
      }
    }
  }
}
