package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1Type;

import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.util.Properties;

/**
 * This is an interface for constructing ASN.1 decoders.
 */
public interface IDecoder {

    /**
     * Decodes the data previously supplied to the decoder into the given type.
     *
     * @param type root type
     * @throws Asn1Exception if decoding errors occur.
     */
    public void decode(Asn1Type type) throws Asn1Exception;

    /**
     * Decodes an ASN.1 encoded stream into the given type.
     *
     * @param is   the input stream.
     * @param type root type
     * @throws Asn1Exception if decoding errors occur.
     */
    public void decode(InputStream is, Asn1Type type) throws Asn1Exception;

    /**
     * Decodes an ASN.1 encoded NIO buffer into the given type.
     *
     * @param buff the buffer.
     * @param type root type
     * @throws Asn1Exception if decoding errors occur.
     */
    public void decode(ByteBuffer buff, Asn1Type type) throws Asn1Exception;

    /**
     * Decodes a part of an ASN.1 encoded byte[] array into the given type.
     *
     * @param buff   the input byte array
     * @param offset the offset within the array of the first byte to be read.
     * @param len    the number of bytes to be read.
     * @param type   root type
     * @throws Asn1Exception if decoding errors occur.
     */
    public void decode(byte[] buff, int offset, int len, Asn1Type type) throws Asn1Exception;

    /**
     * Decodes an ASN.1 encoded byte[] array into the given type.
     *
     * @param buff the input byte array.
     * @param type root type
     * @throws Asn1Exception if decoding errors occur.
     */
    public void decode(byte[] buff, Asn1Type type) throws Asn1Exception;

    /**
     * Decodes ASN.1 encoded data held in an array of buffers into the given type.
     *
     * @param buff the input buffer array
     * @param offs the offset within the array of the first buffer to be read.
     * @param len  the number of buffers to be read.
     * @param type root type
     * @throws Asn1Exception if decoding errors occur.
     */
    public void decode(ByteBuffer[] buff, int offs, int len, Asn1Type type) throws Asn1Exception;

    /**
     * Gets the path name to the directory where the decoder error log files are created.
     *
     * @return the path name to the directory where the decoder error log files are created.
     */
    public String getInternalErrorLogDir();

    /**
     * Returns the writer used for the decoder internal error log.
     *
     * @return the writer used for the decoder internal error log.
     */
    public PrintWriter getInternalErrorLogWriter();

    /**
     * Gets the value of the named property supported by the coder.
     *
     * @param name the name of the property.
     * @return the value of the named property.
     * @see java.util.Properties
     */
    public String getProperty(String name);

    /**
     * Returns whether or not the decoder tries to resolve open type content.
     *
     * @return TRUE the decoder tries to resolve open type content, FALSE otherwise.
     */
    public boolean isResolvingContent();

    /**
     * Returns whether or not the decoder is set to check the structure of the data being decoded.
     *
     * @return TRUE set as validating, FALSE non-validating.
     */
    public boolean isValidating();

    /**
     * Specifies the data to be used by the decoder.
     *
     * @param buffer the incoming data
     */
    public void setData(byte[] buffer);

    /**
     * Sets the directory where to create the log file(s) when reporting an internal error.
     *
     * @param dir the path name to the directory where the decoder error log files are created.
     */
    public void setInternalErrorLogDir(String dir);

    /**
     * Sets a writer to be used for the decoder internal error log.
     *
     * @param writer the writer for the decoder internal error log.
     */
    public void setInternalErrorLogWriter(PrintWriter writer);

    /**
     * Sets the decoder properties.
     *
     * @param datas the decoder properties.
     * @see java.util.Properties
     */
    public void setProperties(Properties datas);

    /**
     * Sets a decoder property. A property is a tuple (name, value); the same name is used by the <code>getProperty</code> method.
     *
     * @param name  the property name.
     * @param value the property value.
     * @see java.util.Properties
     */
    public void setProperty(String name, String value);

    /**
     * Enables or disables the decoder to try to resolve open type content.
     *
     * @param bool use TRUE in case of open type content resolution during decoding, FALSE otherwise.
     */
    public void setResolvingContent(boolean bool);

    /**
     * Sets or resets the decoder as validating or non-validating. If set the decoder validates the structure of the incoming data.
     *
     * @param bool use TRUE to set the decoder as validating otherwise FALSE for non-validating.
     */
    public void setValidating(boolean bool);

    /**
     * Returns the number of bytes consumed by the last decoding.
     *
     * @return the number of bytes consumed by the last decoding.
     */
    public int usedBytes();
}
