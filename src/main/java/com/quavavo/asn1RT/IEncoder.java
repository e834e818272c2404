package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1Type;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.util.Properties;

/**
 * This is an interface for constructing ASN.1 encoders.
 */
public interface IEncoder {

    /**
     * Encodes an ASN.1 item; the result is available through <code>getData()</code>.
     *
     * @param item the item to encode.
     */
    public void encode(Asn1Type item);

    /**
     * Encodes an ASN.1 item into an output stream.
     *
     * @param item the item to encode
     * @param os   the outputStream to receive the encoded data.
     */
    public void encode(Asn1Type item, OutputStream os);

    /**
     * Encodes an ASN.1 item into a Java ByteBuffer.
     *
     * @param item the item to encode.
     * @param buff the ByteBuffer to receive the encoded data.
     */
    public void encode(Asn1Type item, ByteBuffer buff);

    /**
     * Encodes an ASN.1 item into an array of ByteBuffers.
     *
     * @param item the item to encode.
     * @param buff an array of ByteBuffers to receive the encoded data.
     * @param offs the offset of the first buffer.
     * @param len  the number of buffers to use.
     */
    public void encode(Asn1Type item, ByteBuffer[] buff, int offs, int len);

    /**
     * Returns the encoded data.
     *
     * @return the encoded data.
     */
    public byte[] getData();

    /**
     * Gets the path name to the directory where the encoder error log files are created.
     *
     * @return the path name to the directory where the encoder error log files are created.
     */
    public String getInternalErrorLogDir();

    /**
     * Returns the writer used for the encoder internal error log.
     *
     * @return the writer used for the encoder internal error log.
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
     * Returns whether or not to check the structure of the data being encoded.
     *
     * @return TRUE set as validating, FALSE non-validating.
     */
    public boolean isValidating();

    /**
     * Sets or resets the encoder as validating or non-validating. If set the encoder validates the structure of the data.
     *
     * @param bool use TRUE to set the encoder as validating otherwise FALSE for non-validating.
     */
    public void setValidating(boolean bool);

    /**
     * Sets the directory where to create the log file(s) when reporting an internal error.
     *
     * @param dir the path name to the directory where the encoder error log files are created.
     */
    public void setInternalErrorLogDir(String dir);

    /**
     * Sets a writer to be used for the encoder internal error log.
     *
     * @param writer the writer for the encoder internal error log.
     */
    public void setInternalErrorLogWriter(PrintWriter writer);

    /**
     * Sets the encoder properties.
     *
     * @param datas the encoder properties.
     * @see java.util.Properties
     */
    public void setProperties(Properties datas);

    /**
     * Sets an encoder property. A property is a tuple (name, value); the same name is used by the <code>getProperty</code> method.
     *
     * @param name  the property name.
     * @param value the property value.
     * @see java.util.Properties
     */
    public void setProperty(String name, String value);
}
