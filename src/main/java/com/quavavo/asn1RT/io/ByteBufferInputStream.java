package com.quavavo.asn1RT.io;

import java.io.InputStream;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Provides an implementation of the java io 
 * <code>InputStream</code> for
 * the java nio buffer 
 * <code>java.nio.ByteBuffer</code>.
 *
 * @see java.nio.ByteBuffer
 */

public class ByteBufferInputStream extends InputStream implements Serializable {

  /**
   * Buffers are read in order up to index bufferCount - 1; each buffer's own position records what
   * was read.
   */
  private ByteBuffer[] buffers;
  private int currentIndex;
  private int bufferCount;

  /**
   * Creates the stream from a <code>java.nio.ByteBuffer</code>.
   *
   * @param buffer the nio <code>ByteBuffer</code> .
   */
	public ByteBufferInputStream(ByteBuffer buffer) {
    buffers = new ByteBuffer[] { buffer };
    currentIndex = 0;
    bufferCount = 1;
	}

	public ByteBufferInputStream(ByteBuffer[] buffers,int startIndex,int bufferCount) {
    this.buffers = buffers;
    currentIndex = startIndex;
    this.bufferCount = startIndex + bufferCount;
	}

  /**
   * Marks the current position in the buffer.
   *
   * @param len not actually used.
   */
  @Override
  public void mark (int len) {
    ((Buffer) buffers[currentIndex]).mark();
  }

  /**
   *
   * Return whether the mark or reset operations are supported.
   *
   * @return <code>true</code> since mark is supported.
   */
  @Override
  public boolean markSupported () {
    // mark and reset act only on the buffer current at call time. The casts to Buffer bind them to
    // Buffer's methods, present on every Java version, rather than the ByteBuffer overrides added
    // in Java 9.
    return true;
  }

  /**
   * Reads and return the next byte from the buffer.
   *
   */
  @Override
  public int read () {
    // Moves on only when the current buffer is empty, past any empty buffers, as read(byte[],
    // int, int) does.
    while (buffers[currentIndex].remaining()<1) {
      if (currentIndex>=(bufferCount-1)) return -1;
      currentIndex++;
    }
    // & 0xFF maps bytes to 0..255, so -1 only ever means the end of data.
    return (buffers[currentIndex].get() & 0xFF);
  }

  @Override
  public int read (byte[] b, int off, int len) {
    // The off + len < 0 test catches int overflow.
    if (b == null) {
      throw new NullPointerException("ByteBufferInputStream read(byte b[], int off, int len)");
    } else if ((off < 0) || (off > b.length) || (len < 0) ||
               ((off + len) > b.length) || ((off + len) < 0)) {
      throw new IndexOutOfBoundsException("ByteBufferInputStream read(byte b[], int off, int len)");
    } else if (len == 0) {
      return 0;
    }
    int offset = 0;
    // Copies across buffers as needed; returns the number of bytes copied, or -1 when none remained.
    while (offset<len) {
      int remaining = buffers[currentIndex].remaining();
      if (remaining>0) {
        int n = Math.min(len-offset,remaining);
        buffers[currentIndex].get(b,off+offset,n);
        offset+=n;
      }
      if (offset<len) {
        if (currentIndex<(bufferCount-1)) currentIndex++;
        else return (offset>0) ? offset : -1;
      }
    }
    return offset;
  }

  /**
   * Reposition the current position to the last marked position.
   */
  @Override
  public void reset () {
    ((Buffer) buffers[currentIndex]).reset();
  }

}
