/*
 * Accepts bytes singly, at an index, inserted, or from arrays; ByteArrayBuffer keeps them in a
 * growing array, while StreamByteSink forwards them to an OutputStream.
 */
package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;

import java.io.OutputStream;

public interface ByteSink {

	public OutputStream getOutputStream() ;

	public void writeByte(byte b) throws Asn1Exception;

	public void writeByteAt(byte i, int offset) throws Asn1Exception;

	public void insertByte(int offset, byte b) throws Asn1Exception;

	public void writeTo(ByteSink sink) throws Asn1Exception;

	public void writeBytes(byte[] buffer) throws Asn1Exception;

	public void writeBytesLength(byte[] buffer, int len) throws Asn1Exception;

	public void flush() throws Asn1Exception;

	/**
	 * StreamByteSink returns -1, as it keeps no count.
	 */
	public int size();
	
	public byte[] toByteArray();

}
