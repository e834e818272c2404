package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.interfaces.IAsn1Type;
import com.quavavo.asn1RT.interfaces.IAsn1TypeDecoder;
import com.quavavo.asn1RT.io.ByteBufferInputStream;
import com.quavavo.asn1RT.util.Report;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Map;

/**
 * Class to read ASN1 message to ASN1 bean easily
 */
public abstract class Asn1TypeReader
	implements
		IDecoder,
		IAsn1TypeDecoder,
		Serializable
{
	//	important property keys
	public static final String KEY_RESOLVING_CONTENT =
		"resolvingContent";

	public static final String KEY_VALIDATING =
		"validating";

	public static final String KEY_INTERNAL_ERROR_LOG_DIR =
		"internalErrorLogDir";

	/**
	 * cached input data for decode(Asn1Type instance) method
	 */
	private ByteArrayInputStream data = null;

	/**
	 * if false, the Asn1 decoded instance contents are not resolved
	 */
	protected boolean _isResolvingContent = true;

	/**
	 * if the decoding of a content is deferred by user or already decoded
	 */
	protected boolean _isContentToBeResolved = false;

	/**
	 * if true, read Asn1 bean is validated (default false)
	 */
	protected boolean _isValidating = false;

	/**
	 * log directory used for internal errors in DECODING
	 */
	protected String _internalErrorLogDir = null;

	/**
	 * stream where internal errors in DECODING are printed
	 */
	protected PrintWriter _internalErrorLogWriter = null;


	//	Asn1TypeReader
	/**
	 * default Asn1TypeReader constructor
	 */
	public Asn1TypeReader()
	{
	}//	Asn1TypeReader


	/**
	 * Decodes ASN bean from cached binary data, if any
	 * @param a_instance decoded type
	 * @exception Asn1ValidationException if decoded message is not valid
	 * @exception Asn1Exception for any decoding errors
	 */
	public void decode(Asn1Type	a_instance)
		throws
			Asn1Exception
	{
		// Uses the stream cached by setData. A ByteArrayInputStream is consumed by reading and not
		// rewound here, so call setData again before each further decode.
		if (data == null)
            throw new IllegalArgumentException("data parameter has not been set");
		decode(data, a_instance);
	}//decode


	/**
	 * Decodes ASN bean from passed binary data.
	 * @param a_bytes decoded bytes array
	 * @param a_instance decoded type
	 * @exception Asn1ValidationException if decoded message is not valid
	 * @exception Asn1Exception for any decoding errors
	 */
	public void decode(	byte[]		a_bytes,
				Asn1Type	a_instance)
		throws
			Asn1Exception
	{
		if (a_bytes == null)
            throw new IllegalArgumentException("data parameter is null");
		decode(new ByteArrayInputStream(a_bytes), a_instance);
	}//decode


	/**
	 * Decodes ASN bean from passed binary data.
	 * @param a_bytes decoded bytes array
	 * @param a_offset decoded bytes array start index
	 * @param a_length decoded bytes array length
	 * @param a_instance decoded type
	 * @exception Asn1ValidationException if decoded message is not valid
	 * @exception Asn1Exception for any decoding errors
	 */
	public void decode(	byte[]		a_bytes,
				int		a_offset,
				int		a_length,
				Asn1Type	a_instance)
		throws
			Asn1Exception
	{
		if (a_bytes == null)
            throw new IllegalArgumentException("data parameter is null");
		// Offset and length must fit inside the array, e.g. offset 2 and length 5 need at least 7
		// bytes.
		if (	(a_offset < 0) ||
			((a_offset + a_length) > a_bytes.length))
        	throw new IllegalArgumentException("offset (" + a_offset +
                                               ") and length (" + a_length +
                                               ") are not correct for data.length (" + a_bytes.length + ").");
		else decode(new ByteArrayInputStream(a_bytes, a_offset, a_length), a_instance);
	}//decode


	/**
	 * Decode ASN bean from passed binary data.
	 * @param a_inputStream the input stream to decode
	 * @param a_instance decoded type
	 * @exception Asn1ValidationException if decoded message is not valid
	 * @exception Asn1Exception for any decoding errors
	 */
	public void decode(	java.io.InputStream	a_inputStream,
				Asn1Type		a_instance)
		throws
			Asn1Exception
	{
		if (a_inputStream == null)
			throw new IllegalArgumentException("inputStream parameter is null");
		if (a_instance == null)
			throw new IllegalArgumentException("type parameter is null");
		try
		{		
			// Clears state from any earlier decode before new data is read into the instance.
			a_instance.resetType();
			decodeImpl(a_inputStream, a_instance);
			// Content resolution runs only when the pending flag is raised and resolving is
			// enabled. It comes before validation so the resolved content is validated too.
			if (	(_isContentToBeResolved) &&
				(_isResolvingContent))
			{
				a_instance.resolveContent();
			}
			if (_isValidating)
			{
				a_instance.validate();
			}
		}
		catch (OutOfMemoryError ome)
		{
			close();
			Asn1Exception aex = new Asn1Exception(98,
								ome.toString(),
								getPositionMessage());
			throw aex;
		}
		catch (Asn1ValidationException avex_copy)
		{
			// Validation errors are rethrown as is, without the position message.
			close();
			throw avex_copy;
		}
		catch (Asn1Exception aex_copy)
		{
			close();
			// Other Asn1Exceptions are rewrapped to add the byte position where decoding stopped,
			// keeping the original cause.
			Asn1Exception aex = new Asn1Exception(aex_copy,
							      getPositionMessage(),
							      aex_copy.getCause());
			throw aex;
		}
        catch (Exception e)
        {
            close();
            
            // Unexpected exceptions are logged to the writer when one is set, else to the log
            // directory, then reported as code 99.
            if (_internalErrorLogWriter != null)
            {
            	Report.logException(_internalErrorLogWriter,
									e);
            }
            else
            {
				Report.logException(_internalErrorLogDir,
									e);
            }
            
            throw new Asn1Exception(99, e.toString());
        }
	}//decode


	/**
	 * Decodes ASN bean from passed binary data.
	 * @param a_bytes decoded byte buffer
	 * @param a_instance decoded type
	 * @exception Asn1ValidationException if decoded message is not valid
	 * @exception Asn1Exception for any decoding errors
	 */
	public void decode(	java.nio.ByteBuffer		a_bytes,
				Asn1Type		a_instance)
		throws
			Asn1Exception
	{
		if (a_bytes == null)
            		throw new IllegalArgumentException("data parameter is null");
		decode(new ByteBufferInputStream(a_bytes), a_instance);
	}//decode


	/**
	 * Decodes ASN bean from passed binary data.
	 * @param a_bytes decoded byte buffers array
	 * @param a_offset decoded byte buffers array start index
	 * @param a_length decoded byte buffers array length
	 * @param a_instance decoded type
	 * @exception Asn1ValidationException if decoded message is not valid
	 * @exception Asn1Exception for any decoding errors
	 */
	public void decode(	java.nio.ByteBuffer[]	a_bytes,
				int			a_offset,
				int			a_length,
				Asn1Type		a_instance)
		throws
			Asn1Exception
	{
		if (a_bytes == null)
            		throw new IllegalArgumentException("data parameter is null");
		// Same bound as for byte arrays, counted in buffers rather than bytes.
		if (	(a_offset < 0) ||
			((a_offset + a_length) > a_bytes.length))
        		throw new IllegalArgumentException("offset (" + a_offset +
                            		           ") and length (" + a_length +
                        		           ") are not correct for data.length (" + a_bytes.length + ").");
		decode(new ByteBufferInputStream(a_bytes, a_offset, a_length),
		       a_instance);
	}//decode


	public void decodeIAsn1Type(	java.io.InputStream	a_inputStream,
					IAsn1Type		a_instance)
		throws
			Asn1Exception
	{
		// The instance must be an Asn1Type; any other IAsn1Type fails the cast.
		decode(a_inputStream,
		       (Asn1Type)a_instance);
	}//decodeIAsn1Type


	public void decodeIAsn1Type(	byte[]	a_bytes,
					IAsn1Type		a_instance)
		throws
			Asn1Exception
	{
		decode(a_bytes,
		       (Asn1Type)a_instance);
	}//decodeIAsn1Type


	protected abstract void decodeImpl(	java.io.InputStream	a_inputStream,
						Asn1Type		a_instance)
		throws
			Asn1Exception;


	public String getInternalErrorLogDir()
	{
		return _internalErrorLogDir;
	}//getInternalErrorLogDir


	public java.io.PrintWriter getInternalErrorLogWriter()
	{
		return _internalErrorLogWriter;
	}//getInternalErrorLogWriter


	/**
	 * Rendering of decoder location in input data stream
	 * @return location message
	 */
	public String getPositionMessage()
	{
		// With 12 bytes used this gives " <stopped after '12' bytes>", appended to error messages.
		return " <stopped after '" + usedBytes() + "' bytes>";
	}//getPositionMessage


	public abstract String getProperty(String a_key);


	public Enumeration<String> getPropertyNames()
	{
		return propertyNames();
	}//getPropertyNames


	/**
	 * Initializes decoder with passed input stream
	 * @param a_inputStream used input stream
	 * @throws Asn1Exception when stream cannot be read
	 */
	protected abstract void init(	java.io.InputStream	a_inputStream)
		throws
			Asn1Exception;


	public boolean isResolvingContent()
	{
		return _isResolvingContent;
	}//isResolvingContent


	/**
	 * Getter of validation option
	 * @return validation option
	 */
	public boolean isValidating()
	{
		return _isValidating;
	}//isValidating


	public Enumeration<String> propertyNames()
	{
		// No properties by default; subclasses list the keys that setProperty accepts.
		return null;
	}//propertyNames


	/**
	 * encoded binary value setter method
	 */
	public void setData(byte[] a_bytes)
	{
		if (a_bytes == null)
            		throw new IllegalArgumentException("data parameter is null");
		// Each call replaces the cached stream and starts reading from the first byte.
		data = new ByteArrayInputStream(a_bytes);
	}//setData


	public void setInternalErrorLogDir(String a_value)
	{
		_internalErrorLogDir = a_value;
	}//setInternalErrorLogDir


	public void setInternalErrorLogWriter(java.io.PrintWriter a_writer)
	{
		_internalErrorLogWriter = a_writer;
	}//setInternalErrorLogWriter


	/**
	 * Load properties from Properties class
	 * @param a_properties properties to set
	 */
	public void setProperties(	java.util.Properties	a_properties)
	{
		if (a_properties != null)
		{
			// Keys and values must be Strings, or the casts fail; a null Properties is ignored.
			for (Map.Entry<Object, Object> l_entry : a_properties.entrySet())
			{
				setProperty((String)l_entry.getKey(),
					    (String)l_entry.getValue());
			}
		}
	}//setProperties


	public abstract void setProperty(	String	a_key,
						String	a_instance);
	
	public void setResolvingContent(boolean a_value)
	{
		_isResolvingContent = a_value;
	}//setResolvingContent


	/**
	 * Setter for validation option
	 * @param a_value validation option
	 */
	public void setValidating(	boolean	a_value)
	{
		_isValidating = a_value;
	}//setValidating


	/**
	 * Returns the used bytes amount from the input stream
	 * @return used bytes amount
	 */
	public abstract int usedBytes();

	/**
	 * Releases the input after a decoding that failed
	 */
	protected abstract void close();

	/**
	 * Returns a new reader of the same encoding rules, for the values decoded later (contained or deferred)
	 * @return the reader
	 */
	public abstract Asn1TypeReader getReader();
}//Asn1TypeReader
