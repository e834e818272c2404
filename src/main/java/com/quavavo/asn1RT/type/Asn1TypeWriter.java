package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.io.ByteBufferOutputStream;
import com.quavavo.asn1RT.util.Report;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;

/**
 * Base for encoders. Every encode overload ends up in encode(Asn1Type, OutputStream), which
 * validates first when enabled, calls encodeImpl, and always calls reset afterwards, even on
 * failure.
 */
public abstract class Asn1TypeWriter implements IEncoder, Serializable {

	/** Are the default values encoded ? */
	protected boolean	_isEncodingDefaultValues		= false;
	protected String	_internalErrorLogDir			= null;
	protected PrintWriter _internalErrorLogWriter		= null;
	private static boolean enabled;

	/** Is the encoded object value validated or not. */
	protected boolean	_isValidating				= false;

	/** Keyword to configure the internal error log directory. */
	public static final String	KEY_INTERNAL_ERROR_LOG_DIR			= "internalErrorLogDir";
	/** Keyword to configure the encoding of default values. */
	public final static String	KEY_ENCODING_DEFAULT_VALUES			= "encodingDefaultValues";
	/** Keyword to configure the validation of the encoded object */
	public final static String	KEY_VALIDATING						= "validating";

	private ByteArrayOutputStream encodedBuffer;

	/**
	 * Encodes a contained value with another encoder, declaring the Asn1Exception that encode throws
	 * undeclared.
	 */
	protected static void encodeWith(IEncoder encoder, Asn1Type asn1Object) throws Asn1Exception {
		encoder.encode(asn1Object);
	}

	/**
	 * A fresh buffer is allocated on each call and getData returns its content. The other
	 * overloads never touch this buffer.
	 */
	public void encode(Asn1Type asn1Object) {
		encode(asn1Object, encodedBuffer = new ByteArrayOutputStream(512));
	}

	/**
	 * The outer catch rethrows every throwable unchanged through sneakyThrow. This lets the
	 * checked Asn1Exception reach callers even though this method declares no throws clause.
	 */
	public void encode(Asn1Type asn1Object, OutputStream outputStream) {
		try {
			if (asn1Object == null || outputStream == null) {
				throw new IllegalArgumentException("parameter is null");
			}
			try {
				if (_isValidating) {
					// validates the object before encoding it
					asn1Object.validate();
				}
				encodeImpl(asn1Object, outputStream);
			} catch (OutOfMemoryError oome_) {
				throw new Asn1Exception(98, oome_.toString());
			} catch (Asn1Exception obe_) {
				// transfers the exception to the calling class
				throw obe_;
			} catch (Exception e_) {
				// An explicit log writer takes precedence over the log directory.
				if (_internalErrorLogWriter != null) {
					Report.logException(_internalErrorLogWriter, e_);
				}
				else {
					Report.logException(_internalErrorLogDir, e_);
				}
				throw new Asn1Exception(99, e_.toString());
			} finally {
				// Runs on success and on every failure path, so the writer state is cleared before
				// the next encode.
				reset();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void encode(Asn1Type asn1Object, ByteBuffer bb) {
		if (bb == null) {
			throw new IllegalArgumentException("data parameter is null");
		}
		encode(asn1Object, new ByteBufferOutputStream(bb));
	}

	@Override
	public void encode(Asn1Type asn1Object, ByteBuffer[] data, int offset, int length) {
		if (data == null) {
			throw new IllegalArgumentException("data parameter is null");
		}
		// offset and offset + length must fall within data. For data.length 4 and offset 1, a
		// length of 3 passes and a length of 4 fails.
		if (offset < 0 || (offset + length) > data.length) {
			throw new IllegalArgumentException("offset (" + offset + ") and length (" + length
					+ ") are not correct for data.length (" + data.length + ").");
		}
		encode(asn1Object, new ByteBufferOutputStream(data, offset, length));
	}

	protected abstract void encodeImpl(Asn1Type asn1Object, OutputStream outputStream) throws Asn1Exception;

	protected abstract void init(OutputStream outputStream) throws Asn1Exception;

	protected abstract void reset();

	protected abstract void flush() throws Asn1Exception;

	public byte[] getData() {
		// Stays null until the single-argument encode has run at least once.
		return (encodedBuffer != null) ? encodedBuffer.toByteArray() : null;
	}

	public String getInternalErrorLogDir() {
		return (_internalErrorLogDir);
	}

	public PrintWriter getInternalErrorLogWriter() {
		return (_internalErrorLogWriter);
	}

	/**
	 * Returns the value of the property corresponding to <code>key</code>
	 * (default values can be encoded or not).
	 * 
	 * @param key the property key
	 * @return the property value
	 */
	public abstract String getProperty(String key);

	public Enumeration<String> getPropertyNames() {
		return propertyNames();
	}

	public boolean isValidating() {
		return _isValidating;
	}

	public Enumeration<String> propertyNames() {
		return null;
	}

	public void setInternalErrorLogDir(String internalErrorLogDir) {
		_internalErrorLogDir = internalErrorLogDir;
	}

	public void setInternalErrorLogWriter(PrintWriter internalErrorLogWriter) {
		_internalErrorLogWriter = internalErrorLogWriter;
	}

	public void setProperties(Properties props) {
		if (props != null) {
			// Keys and values are cast to String, so a non-String entry throws ClassCastException.
			for (Map.Entry<Object, Object> entry : props.entrySet()) {
				setProperty((String) entry.getKey(), (String) entry.getValue());
			}
		}
	}

	/**
	 * Sets an external properties (default values can be encoded or not)
	 * 
	 * @param key the property key
	 * @param value the property value
	 */
	public abstract void setProperty(String key, String value);

	public void setValidating(boolean isValidating) {
		_isValidating = isValidating;
	}

	/** Rethrows any throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased at runtime, so the original throwable passes through
		// unchanged. The RuntimeException return type only lets callers write "throw
		// sneakyThrow(...)".
		throw (T) thrown;
	}

}
