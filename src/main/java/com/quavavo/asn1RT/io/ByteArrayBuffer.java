package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;

import java.io.IOException;
import java.io.OutputStream;

/**
 *
 * Provides cache operations (write to cache, etc.).
 *
 */
public class ByteArrayBuffer implements ByteSink {

	/**
	 * Only the first count bytes of buffer hold data; the rest is spare capacity.
	 */
	protected byte[] buffer;
	protected int count;

	/**
	 * Creates a new buffer with a default size of 256 bytes.
	 */
	public ByteArrayBuffer() {
		this(256);
	}

	/**
	 * Creates a new buffer with the given size, if valid.
	 * Otherwise, the default size is used (see constructor
	 * <code>ByteArrayBuffer()</code>).
	 * @param aBufferSize the buffer size.
	 * @see #ByteArrayBuffer()
	 */
	public ByteArrayBuffer(int aBufferSize) {
		// Zero or negative sizes fall back to 256 instead of failing.
		if (aBufferSize <=0 ) {
			// Use default size instead.
			buffer = new byte[256];
			return;
		}

		buffer = new byte[aBufferSize];
	}

	@Override
    public OutputStream getOutputStream()  { return null; }

	/**
	 * Writes the provided byte to the cache, expanding
	 * the stream if necessary.
	 * @param i the byte to write.
	 */
	@Override
    public void writeByte(byte i) {
		int newcount = count+1;
        if (newcount > buffer.length) {
            // Doubles the capacity, or grows to exactly the needed size if that is larger: a full
            // 256 plus 1 gives 512.
            byte[] newbuf = new byte[Math.max(buffer.length<<1,newcount)];
            System.arraycopy(buffer, 0, newbuf, 0, count);
            buffer = newbuf;
        }
        buffer[count] = i;
        count = newcount;
	}

	@Override
    public void writeByteAt(byte b, int offset) {
		// A negative offset appends, growing the data by one.
		if (offset < 0) {
		    // Add the byte at the end of the array.
			writeByte(b);
			return;
		}

		// Otherwise only existing bytes can be overwritten; an offset equal to count is rejected.
		if (offset >= count) {
			throw new IndexOutOfBoundsException("Invalid index " + offset + " for a <" + count +"> bytes array.");
		}

		buffer[offset] = b;
	}

	/*
		insert the byte b in position offset, shifting the bytes
		originally at that position and following.
		Use with care.
	*/
	@Override
    public void insertByte(int offset, byte b) {
		// offset may equal count, which appends.
		if ((offset<0) || (offset>count)) {
			throw new IndexOutOfBoundsException("Invalid index " + offset + " to insert byte at in a <" + count +"> bytes array.");
		}

		int newcount = count+1;
        if (newcount > buffer.length) {
            byte[] newbuf = new byte[Math.max(buffer.length<<1,newcount)];
            System.arraycopy(buffer, 0, newbuf, 0, count);
            buffer = newbuf;
        }

        // Move the bytes around
        System.arraycopy(buffer, offset, buffer, offset+1, count-offset);

        // System.arraycopy handles the overlapping shift above. Inserting 9 at 1 into [1,2,3]
        // gives [1,9,2,3].
        buffer[offset] = b;
        count = newcount;
	}

	/**
	 * Writes the content of this stream in the given stream.
	 * @param outs stream where to copy this stream's data.
	 * @throws Asn1Exception if the target has no underlying stream or the write fails.
	 */
	@Override
    public void writeTo(ByteSink outs) throws Asn1Exception {
		// The target must expose an OutputStream; a ByteArrayBuffer target returns null there and
		// is refused with code 2.
		if (outs.getOutputStream() == null) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, "Underlying stream doesn't exist.");
		}
		try {
			// Copies only the count valid bytes; this buffer is left unchanged.
			outs.getOutputStream().write(buffer, 0, count);
	    } catch (IOException e) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, e.getMessage());
		}
	}

    /**
     * Writes all the entire byte array to this stream.
     * @param b bytes to append to this stream
     */
    @Override
    public void writeBytes(byte[] b) {
        // A null array writes nothing here, while writeBytesLength with null throws
        // IndexOutOfBoundsException.
        if (b == null) return;
        writeBytesRange(b, 0, b.length);
    }

	@Override
    public void writeBytesLength(byte[] b, int length) {
		writeBytesRange(b, 0, length);
	}

    /**
     * Writes the specified part of the provided byte array to this stream.
     * The length of the buffer will increase by the number of copied bytes.
     * @param b bytes to append to this stream
     * @param offset offset in the array of the first byte to copy
     * @param len number of bytes to copy (if <code>len</code> is <code>0</code>
     * nothing is copied).
     */
    public void writeBytesRange(byte[] b, int offset, int len) {
        // The last test catches int overflow of offset + len. A null b also throws
        // IndexOutOfBoundsException here.
        if ((b == null) || (offset < 0) || (offset > b.length) || (len < 0)
            || ((offset + len) > b.length) || ((offset + len) < 0)) {
        	throw new IndexOutOfBoundsException("Invalid parameters (" + b + ").");
        }

        if (len == 0) return;
        int newcount = count + len;
        if (newcount > buffer.length) {
            byte[] newbuf = new byte[Math.max(buffer.length << 1, newcount)];
            System.arraycopy(buffer, 0, newbuf, 0, count);
            buffer = newbuf;
        }
        System.arraycopy(b, offset, buffer, count, len);
        count = newcount;
    }

	@Override
    public void flush() {}

	/**
	 * Returns the number of bytes currently written to the stream.
	 * @return the number of bytes.
	 */
	@Override
    public int size() {
		return count;
	}

    /**
     * Return a byte array which contains a copy of the data contained in this stream.
     *
     * @return the byte array.
     */
	@Override
    public byte[] toByteArray() {
		// A copy of exactly count bytes; later writes do not change it.
		byte[] result = new byte[count];
		System.arraycopy(buffer, 0, result, 0, count);
		return result;
    }
}
