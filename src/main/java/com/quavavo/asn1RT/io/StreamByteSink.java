package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Represents a stream to write bytes to.
 * <p>
 * This class keeps track of the underlying stream and provides
 * a way to write only one byte at a time to it.
 *
 */

public class StreamByteSink implements ByteSink {

	/**
	 * Writes go straight to the stream and nothing is kept, so size is -1 and toByteArray returns
	 * null.
	 */
	protected OutputStream out;

	public StreamByteSink(OutputStream out) {
		this.out = out;
	}

	@Override
    public OutputStream getOutputStream() { return out; }

	/**
	 * Writes only one byte to the underlying stream.
	 */
	@Override
    public void writeByte(byte i) throws Asn1Exception {
		try {
			out.write(i);
		} catch (IOException e) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, e.getMessage());
		}
	}

	@Override
    public void writeByteAt(byte b, int index) throws Asn1Exception {
		// The index is ignored; a stream can only append.
		writeByte(b);
	}

	@Override
    public void insertByte(int index, byte b) throws Asn1Exception {
		// Uses code 2, as write failures do; a stream cannot take bytes before those already
		// written.
		throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, "Insertion is not supported.");
	}

	@Override
    public void writeBytes(byte[] buffer) throws Asn1Exception {
		try {
			out.write(buffer);
		} catch (IOException e) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, e.getMessage());
		}
	}

	@Override
    public void writeBytesLength(byte[] buffer, int length) throws Asn1Exception {
		try {
			out.write(buffer,0,length);
		} catch (IOException e) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, e.getMessage());
		}
	}

	@Override
    public void flush() throws Asn1Exception {
		try {
			out.flush();
		} catch (IOException e) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, e.getMessage());
		}
	}

	@Override
    public int size() {
		return -1;
	}

	@Override
    public byte[] toByteArray() {
		return null;
	}

	@Override
    public void writeTo(ByteSink sink) throws Asn1Exception {
		throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, "writeTo is not supported.");
	}
}
