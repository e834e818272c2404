package com.quavavo.asn1RT.interfaces;

import com.quavavo.asn1RT.Asn1Exception;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Decodes into a caller-supplied instance, which is filled in place rather than returned.
 * usedBytes then reports how many input bytes that took. Only names returned by getPropertyNames
 * are recognized by setProperties.
 */
public interface IAsn1TypeDecoder {
	
	/**
	 * Decodes from the given <code>InputStream</code> and stores data in the
	 * given <code>Asn1Type</code> type instance.
	 *
	 * @param input  the <code>InputStream</code> to read from.
	 * @param dst    the <code>IAsn1Type</code> to decode into.
	 */
	public void decodeIAsn1Type(InputStream input, IAsn1Type dst) throws Asn1Exception;
	
	/**
	 * Decodes from the given byte array and stores data in the given <code>Asn1Type</code>
	 * type instance.
	 *
	 * @param bytes  the byte array to read from.
	 * @param dst    the <code>IAsn1Type</code> to decode into.
	 */
	public void decodeIAsn1Type(byte[] bytes, IAsn1Type dst) throws Asn1Exception;

	/**
	 * Specifies if the decoder must check the padding bytes during alignment.
	 *
	 * @param checkPadding if <code>true</code>, then padding check is activated.
	 */
	public void setValidating(boolean checkPadding);

	/**
	 * Sets properties on the implementation. Properties are decoder specific and
	 * the recognized properties are returned by the <code>getPropertyNames</code>
	 * method.
	 *
	 * @param additionalProperties the specific properties for the decoder.
	 * @see #getPropertyNames
	 */
	public void setProperties(Properties additionalProperties);

	/**
	 * Returns the possible properties names which can be set for this decoder
	 * by using the <code>setProperties</code> method.
	 *
	 * @return the possible properties for this decoder.
	 * @see #setProperties
	 */
	public Enumeration<String> getPropertyNames();

	/**
	 * Returns the number of bytes that have been used during the
	 * decoding.
	 *
	 * @return the number of bytes consumed.
	 */
	public int usedBytes();

}
