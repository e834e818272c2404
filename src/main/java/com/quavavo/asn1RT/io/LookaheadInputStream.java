package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * A wrapper for an <code>InputStream</code> which allows stream resets
 * to a particular position.
 */
public class LookaheadInputStream implements Serializable {

    /**
     * The buffer where data is stored.
     */
    private byte[] buffer;
    
    /*
     * Length of valid data in buffer
     */
    private int bufferedCount;

    /**
     * The current position in the buffer.
     */
    private int position;

    /**
     * Holds the position of the last mark.
     */
    private int markPosition;

    /**
     * The underlying stream, if this LookaheadInputStream object
     * has wrapped one.
     */
    private InputStream source;

    /**
     * Creates a new LookaheadInputStream object from the given
     * InputStream object.
     *
     * @param source the InputStream object to wrap.
     */
	public LookaheadInputStream(InputStream source) {
		position = 0;
		markPosition = 0;
		this.source = source;
		// A source with its own mark support is used directly. Otherwise a growing buffer keeps
		// the bytes read so reset can replay them.
		buffer = source.markSupported() ? null: new byte[256];
	}

	private void appendByte(byte b) {
		int n = bufferedCount+1;
		if (n > buffer.length) {
			// Grows to at least double, e.g. 256 to 512, keeping the cost of appends low.
			byte[] copy = new byte[Math.max(buffer.length<<1,n)];
			System.arraycopy(buffer,0,copy,0,bufferedCount);
			buffer = copy;
		}
		buffer[bufferedCount] = b;
		bufferedCount = n;
	}
	
    /**
     * Returns the current position in the buffered data.
     *
     * @return the current position.
     */
    public long getPosition() {
		// Counts bytes handed out, moved back by reset.
		return position;
	}

    /**
     * Reads several bytes at once and returns them in a new
     * byte array.
     *
     * @param len the number of bytes to read.
     */
	public byte[] readBytes(int len) throws Asn1Exception {
		byte[] out = new byte[len];
		int bytesRead = 0;
		if (buffer != null) {
			for (int k = 0; k < len; k++) out[k] = readByte();
			return out;
		}

		try {
			// InputStream.read may return fewer bytes than asked, so the loop below keeps reading
			// until len bytes arrive.
			bytesRead = source.read(out,0,len);
		} catch (Exception e) {
			throw new Asn1Exception(Asn1Exception.E_InputStreamError, "upon read(buffer, 0, buffer.length) " + e.toString(), e);
		}
		// End of data at any point is code 7; read failures are code 46.
		if (bytesRead == -1) {
			throw new Asn1Exception(Asn1Exception.E_NoMoreData, "end of stream");
		} else if (bytesRead != len) {
			// read only a few bytes
			while (bytesRead < len) {
				int i = 0;
				try {
					i = source.read(out, bytesRead, len-bytesRead);
				} catch (Exception e) {
					throw new Asn1Exception(
						46, 
						"upon read(buffer, readBytes, len-readBytes) " + e.toString(),
						e
					);
				}
				if (i == -1) {
					throw new Asn1Exception(Asn1Exception.E_NoMoreData, "end of stream");
				}
				bytesRead += i;
			}
		}
		// len must not be negative, or creating the array throws NegativeArraySizeException.
		position += len;
		return out;
	}

    /**
     * Marks the current position in the stream.
     */
	public void mark() {
		if (buffer == null) {
			// The source's reset is only required to work within 12 bytes read after this mark.
			source.mark(12);
		}
		markPosition = position;
	}

    /**
     * Moves back the current position in the stream to the last mark.
     */
	public void reset() {
		// Position moves back in both modes; in buffered mode the following readByte calls replay
		// from the buffer.
		position = markPosition;
		if (buffer == null) {
			try {
				source.reset();
			} catch (IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		}
	}

    /**
     * Reads one byte from the buffered data.
     *
     * @return the value of the byte.
     */
	public byte readByte() throws Asn1Exception {
		int i = -1;
		// At the end of the buffered data a new byte comes from the source and is kept; behind
		// that end, bytes are replayed without touching the source.
		if (buffer != null) {
			if (position==bufferedCount) {
				try {
					i = source.read();
				} catch (Exception e) {
					throw new Asn1Exception(Asn1Exception.E_InputStreamError, e.toString(), e);
				}
                if (i != -1) {
                    appendByte((byte)i);
                }
            }
            else if (position<bufferedCount) i = (buffer[position]&0xFF);
		} else {
			try {
				i = source.read();
			} catch (Exception e) {
				throw new Asn1Exception(
					46, 
					"upon read() " + e.getMessage(), e
				);
			}
		}
		// i stays -1 at the end of data, which gives code 7 and leaves position unchanged.
		if (i == -1) {
			throw new Asn1Exception(Asn1Exception.E_NoMoreData, "end of stream");
		}

		position++;
		// Values from 0 to 255 become signed bytes; 200 becomes -56.
		return (byte)i;
	}
}
