/*
 * Renders ASN.1 value beans as JSON text through a JsonWriter, one protected __encodeXxx method
 * per kind of value. encodeImpl binds a new JsonWriter to the output stream with init, calls
 * __write(this) on the value, then flushes. Nested components, choice alternatives and list
 * elements are written the same way, by calling __write(this) on each. The jsonWriter field is
 * shared by every method: init must run before any __encodeXxx call, and reset clears it. The
 * option fields are set through setProperty and copied by getWriter into the separate writers that
 * encode contained types.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.io.JsonWriter;
import com.quavavo.asn1RT.util.ByteArray;

import java.io.OutputStream;
import java.util.Enumeration;

/**
 * Class to write ASN1 message from ASN1 beans easily
 *
 **/


public class Asn1TypeJSONerWriter
	extends
		Asn1TypeWriter
{
	//	property keys
	public static final String KEY_LINE_SEPARATOR =
		"lineSeparator";
	/**
	 * In setProperty any value given for this key sets the separator to ByteArray.NL; getProperty
	 * reports true whenever the separator is non-null and non-empty.
	 */
	public static final String KEY_NEWLINES =
		"newlines";
	/**
	 * Parsed as an int by setProperty; a value that is not a number resets it to -1, the initial
	 * value.
	 */
	public static final String KEY_INDENT_SPACES =
		"indentSpaces";
	/**
	 * Controls the argument passed to stringValue for GeneralizedTime, UTCTime and Time values.
	 */
	public static final String KEY_CANONICALIZING_TIME_VALUES =
		"canonicalizingTimeValues";
	/**
	 * When true, unresolved open-type bytes and containing strings without an encoder of their own
	 * are written as hex strings instead of going through writeBytes.
	 */
	public static final String KEY_HEXSTRING_FORMATTING_UNRESOLVED_OPEN_TYPES =
		"hexStringFormattingUnresolvedOpenTypes";

	/**
	 * JSONer writer instance
	 */
	private JsonWriter jsonWriter = null;

	/**
	 * JSONer writer line separator
	 */
	protected String _lineSeparator = null;

	/**
	 * JSONer writer indent spaces
	 */
	protected int _indentSpaces = -1;

	/**
	 * Use GeneralizedTime and UTCTIme canonical rules
	 */
	protected boolean _isCanonicalizingTimeValues = true;

	/**
	 * When a type has an unresolved open type, it is Hex string formatted than
	 * raw formatted
	 */
	protected boolean _isHexStringFormattingUnresolvedOpenTypes = false;



	/**
	 * default Asn1TypeJSONerWriter constructor
	 */
	public Asn1TypeJSONerWriter()
	{
		// With this on, __encodeConstructedType also writes components whose value is a default.
		_isEncodingDefaultValues = true;
		_isHexStringFormattingUnresolvedOpenTypes = false;

	}//	Asn1TypeJSONerWriter



	/**
	 * JSONer encoding method for BitString types
	 * @param a_instance instance being encoded
	 */
	protected void __encodeBitStringType(	Asn1BitStringType	a_instance)
	{
		// The method declares no checked exception, so every Throwable is passed to rethrow, which
		// throws it again unchanged.
		try
		{
			if (a_instance.__isContainingType())
			{
				// Contained BitString type
				IEncoder l_encoder =
					a_instance.__getEncoder();
				// An encoder supplied by the instance marks the content as raw-encoded, and its
				// bytes are written as a hex string; otherwise a fresh JSON writer from getWriter
				// encodes the contained type and its bytes go to writeBytes.
				boolean l_isRawEncoded =
					l_encoder != null;
				if (!l_isRawEncoded)
					l_encoder = getWriter();
				if (	a_instance.__getType() != null)
				{
					try
					{
						l_encoder.encode(a_instance.__getType());
						byte[] l_data = l_encoder.getData();
						// The encoded bytes are stored back into the instance, so its value
						// matches the contained type that was just written.
						a_instance.setValue(l_data);
						if (!l_isRawEncoded)
							jsonWriter.writeBytes(l_data);
						else
							jsonWriter.writeString(ByteArray.byteArrayToHexString(l_data, null, -1, true),
									false);
					}
					catch (Asn1ValidationException avex)
					{
						// Validation errors propagate unchanged; any other Asn1Exception is
						// wrapped with code 51, naming both the contained and the containing
						// class.
						throw avex;
					}
					catch (Asn1Exception aex)
					{
						throw new Asn1Exception(51,
											"type <" +
											a_instance.__getType().getClass().getName() +
											"> for OCTET SRING type <" +
											a_instance.getClass().getName() +
											"> [internal exception : " +
											aex.toString() +
											"]");
					}
				}
				else
				{
					// With no contained type object, the bytes already held are written, and null
					// or empty bytes raise code 48.
					byte[] l_data = a_instance.byteArrayValue();
					if (	(l_data == null) ||
						(l_data.length == 0))
						throw new Asn1Exception(48,
											" for type <" + a_instance.getClass().getName() + ">");
					if (!l_isRawEncoded)
					{
						if (	_isHexStringFormattingUnresolvedOpenTypes)
						{
							jsonWriter.writeString(ByteArray.byteArrayToHexString(l_data, null, -1, true),
									false);
						}
						else
						{
							jsonWriter.writeBytes(l_data);
						}
					}
					else
					{
						jsonWriter.writeString(ByteArray.byteArrayToHexString(l_data, null, -1, true),
								false);
					}
				}			
			}
			else
			{
				// A plain bit string is rendered from its byte array as hex.
				String l_hexBytes = ByteArray.byteArrayToHexString(a_instance.byteArrayValue(), null, -1, true);
				
				// Fixed size bit strings are written as plain hex strings
				if (	(a_instance.getUpperSize() != -1) &&
					(a_instance.getLowerSize() == a_instance.getUpperSize()))
				{					
						// Fixed size means the upper bound is set and equals the lower bound, as
						// in SIZE(16); only the hex text is written then.
						jsonWriter.writeString(l_hexBytes, false);
				}
				else
				{
					// A null hex value becomes an empty string, so the object still holds a quoted
					// value; the length field takes size() of the instance, giving
					// {"length":N,"value":"..."}.
					if (l_hexBytes == null)
						l_hexBytes = "";
					jsonWriter.writeRaw("{\"length\":" + a_instance.size() + ",\"value\":\"" + l_hexBytes + "\"}");
				}
			}
		}
		catch (Throwable l_thrown)
		{
			throw rethrow(l_thrown);
		}
	}//__encodeBitStringType


	protected void __encodeBooleanType(	Asn1BooleanType	a_instance)
		throws
			Asn1Exception
	{
		// JSON booleans are bare literals, so writeRaw is used instead of writeString.
		jsonWriter.writeRaw(a_instance.booleanValue() ? "true" : "false");
	}//__encodeBooleanType


	/**
	 * JSONer encoding method for Choice type
	 * @param a_instance instance being encoded
	 */
	protected void __encodeChoiceType(	Asn1ChoiceType	a_instance)
		throws
			Asn1Exception
	{
		    // A choice becomes a one-member object whose key is the type name of the chosen
		    // alternative, for example {"alt":value}.
		    jsonWriter.beginObject();	
			Asn1Type l_type =
				a_instance.typeValue();
			// JSONER type name
			jsonWriter.writeString(l_type.getTypeName(),
					false);
			jsonWriter.writeColon();
			// Write content
			l_type.__write(this);
			jsonWriter.endObject();
	}//__encodeChoiceType


	protected void __encodeConstructedOfType(	Asn1ConstructedOfType	a_instance)
		throws
			Asn1Exception
	{
		jsonWriter.beginArray();
		// True only when a post-decoder is set and isCompatible rejects it; in that case list
		// entries may still be undecoded.
		boolean l_isCompatibleTypePostDecoder = 
				(a_instance.__getTypePostDecoder() != null) ? !isCompatible(a_instance.__getTypePostDecoder()) : false;

		for (int i = 0 ;
			 i < a_instance.nbElements() ;
			 i++)
		{	
			// A comma goes before every element except the first.
			if (i != 0) {
			    jsonWriter.writeComma();
			}
			Object l_object =
				a_instance.getAsn1TypeList().get(i);
			// An entry that is not yet an Asn1Type is fetched again through __getElementAt, which
			// may return a decoded value.
			if ((l_isCompatibleTypePostDecoder) && !(l_object instanceof Asn1Type))
			{
				// Object has not been resolved by an incompatible type PostDecoder
				l_object = 
					a_instance.__getElementAt(i);
			}
			// Asn1Type elements are written recursively; any other non-null element is cast to
			// byte[] and passed to writeBytes.
			if (l_object instanceof Asn1Type)
				((Asn1Type)l_object).__write(this);
			else
				if (l_object != null)
					jsonWriter.writeBytes((byte[])l_object);
		}
		jsonWriter.endArray();
	}//__encodeConstructedOfType


	protected void __encodeConstructedType(Asn1ConstructedType	a_instance)
			throws
				Asn1Exception
	{
		// Components are visited in the order given by __getBerFirstComponentIndex and
		// __getBerNextComponentIndex, stopping at -1 or at length().
		jsonWriter.beginObject();
		boolean isFirst =  true;
		int l_maxIndex =
			a_instance.length();
		Asn1Type l_componentType =
			null;
		for (int l_indexComponent = a_instance.__getBerFirstComponentIndex();
		     (l_indexComponent < l_maxIndex) &&
		     (l_indexComponent != -1);
		     l_indexComponent = a_instance.__getBerNextComponentIndex(l_indexComponent))
		{
			// An absent component with a default gets its default instance first, so it counts as
			// defined in the test below.
			if (	(a_instance.getAsn1Type(l_indexComponent) == null) &&
				(a_instance.isComponentDefault(l_indexComponent)))
			{
				a_instance.__setComponentDefaultInstance(l_indexComponent);
			}
			// A defined component is written if default values are being encoded, or if it has no
			// default value at all.
			if (	(a_instance.__isComponentDefined(l_indexComponent)) &&
				((_isEncodingDefaultValues) || (!a_instance.hasComponentDefaultValue(l_indexComponent))))
			{
				l_componentType =
					a_instance.__getDefinedComponentTypeInstance(l_indexComponent);
				// isFirst keeps the comma off the first written member, since skipped components
				// make the index useless for this.
				if (isFirst) {
				    isFirst = false;
				} else {
				    jsonWriter.writeComma();
				}
				// Members are keyed by each component's type name, followed by its value.
				jsonWriter.writeString(l_componentType.getTypeName(), false);		
				jsonWriter.writeColon();
				l_componentType.__write(this);
			}
		}
		jsonWriter.endObject();
	}//__encodeConstructedType


	/**
	 * Encodes a value with float/exponent notation to Decimal notation
	 * @param a_instance encoded instance
	 * @param a_mantissa value mantissa
	 * @param a_exponent value exponent (as Long because is larger than mantissa)
	 * @return Decimal notation value
	 * @throws Asn1Exception
	 */
	protected String __encodeDecimalRealValue(	Asn1RealType	a_instance,
												String			a_mantissa,
												long			a_exponent)
		throws
			Asn1Exception
	{
		// Due to memory limitation, Decimal exponent must be limited to int max length
		// instead of Real base exponent which is long
		if (a_exponent > Integer.MAX_VALUE)
			throw new Asn1Exception(59,
									"mantissa '" + a_mantissa +
									"' and exponent '" + String.valueOf(a_exponent) +
									"' cannot be rendered as DECIMAL in type <" +
									a_instance.getClass().getName() +
									">");
		// Exponents above Integer.MAX_VALUE were already rejected with code 59; exponent 0 returns
		// the mantissa unchanged.
		if (a_exponent == 0)
			return a_mantissa;
		StringBuilder l_buf_val;
		try
		{
			// Positive exponents append that many zeros, for example "12" with exponent 3 gives
			// "12000".
			if (a_exponent > 0)
			{
				l_buf_val = new StringBuilder(a_mantissa);
				char[] l_addchar = new char[(int)a_exponent];
				for (int l_index = 0 ;
					 l_index < (int)a_exponent ;
					 l_index++)
					l_addchar[l_index] = '0';
				l_buf_val.append(l_addchar);
			}
			else
			{
				l_buf_val = new StringBuilder(a_mantissa);
				int l_mantissa_len = a_mantissa.length();
				int l_addlen = 0;
				// l_addlen counts digits only, leaving out a leading minus sign.
				if (a_mantissa.charAt(0) == '-')
					l_addlen = l_mantissa_len - 1;
				else l_addlen = l_mantissa_len;
				// Position of the decimal point among the digits; for "-125" and exponent -2 it is
				// 3-2=1, and the insert at 4-2=2 gives "-1.25".
				int l_decimal_point_index = (int) (l_addlen + a_exponent);
				// Point before the first digit: "125" with exponent -3 gives "0.125", and "-125"
				// gives "-0.125" because the insert skips the sign.
				if (l_decimal_point_index == 0)
				{
					l_buf_val.insert(l_mantissa_len - l_addlen,
								"0.");
				}
				else if (l_decimal_point_index > 0)
				{
					l_buf_val.insert((int) (l_mantissa_len +
												a_exponent), ".");
				}
				else
				{
					// Point further left: "125" with exponent -5 gives index -2, so the 4-char
					// prefix "0.00" is inserted and the result is "0.00125".
					char[] l_addchar = new char[2 - l_decimal_point_index];
					l_addchar[0] = '0';
					l_addchar[1] = '.';
					for (int l_index = 2 ;
						 l_index < (2 - l_decimal_point_index) ;
						 l_index++)
						l_addchar[l_index] = '0';
					l_buf_val.insert(l_mantissa_len - l_addlen,
							l_addchar);
				}
			}
			return l_buf_val.toString();
		}
		catch (Exception e)
		{
			// Any failure while building the text, such as an empty mantissa, is reported as code
			// 59; a string too large for memory is caught below with the same code.
			throw new Asn1Exception(59,
									"mantissa '" + a_mantissa +
									"' and exponent '" + String.valueOf(a_exponent) +
									"' cannot be rendered as DECIMAL in type <" +
									a_instance.getClass().getName() +
									">");
		}
		catch (OutOfMemoryError e_mem)
		{
			// Mantissa * 10^exponent cannot be mapped in a string due to memory limitation
			throw new Asn1Exception(59,
									"mantissa '" + a_mantissa +
									"' and exponent '" + String.valueOf(a_exponent) +
									"' cannot be rendered as DECIMAL in type <" +
									a_instance.getClass().getName() +
									">");
		}
		
		
	}//__encodeDecimalRealValue


	protected void __encodeEnumeratedType(Asn1EnumeratedType a_instance)
		throws
			Asn1Exception
	{
		jsonWriter.writeString(a_instance.getIdentifier(), true);
	}//__encodeEnumeratedType


	protected void __encodeGeneralizedTimeType(Asn1GeneralizedTimeType a_instance)
		throws
			Asn1Exception
	{
		// Canonical or not is chosen by the canonicalizingTimeValues option, which is true unless
		// set otherwise.
		jsonWriter.writeString(a_instance.stringValue(_isCanonicalizingTimeValues),
				false);
	}//__encodeGeneralizedTimeType


	protected void __encodeIntegerType(Asn1IntegerType a_instance)
		throws
			Asn1Exception
	{
		// The big integer form is used when present; otherwise the long value is written.
		jsonWriter.writeRaw((a_instance.bigIntegerValue() == null) ? Long.toString(a_instance.longValue())
									   : a_instance.bigIntegerValue().toString());
	}//__encodeIntegerType


	protected void __encodeNullType(Asn1NullType a_instance)
		throws
			Asn1Exception
	{
		jsonWriter.writeRaw("null");
	}//__encodeNullType


	protected void __encodeObjectIdentifierType(Asn1ObjectIdentifierType a_instance)
		throws
			Asn1Exception
	{
		jsonWriter.writeString(a_instance.stringValue(), false);
	}//__encodeObjectIdentifierType


	/**
	 * JSONer encoding method for OctetString types
	 * @param a_instance instance being encoded
	 */
	protected void __encodeOctetStringType(	Asn1OctetStringType	a_instance)
	{
		// Same flow as for bit strings; only a non-containing octet string differs, and it is
		// always written as one hex string.
		try
		{
			if (a_instance.__isContainingType())
			{
				// Contained OctetString type
				IEncoder l_encoder = a_instance.__getEncoder();
				boolean l_isRawEncoded = (l_encoder != null);
				if (!l_isRawEncoded)
					l_encoder = getWriter();
				if (	a_instance.__getType() != null)
				{
					try
					{
						l_encoder.encode(a_instance.__getType());
						byte[] l_data = l_encoder.getData();
						a_instance.setValue(l_data);
						if (!l_isRawEncoded)
						{
							jsonWriter.writeBytes(l_data);
						}
						else
						{
							jsonWriter.writeString(ByteArray.byteArrayToHexString(l_data, null, -1, true),
									false);
						}
					}
					catch (Asn1ValidationException avex)
					{
						throw avex;
					}
					catch (Asn1Exception aex)
					{
						throw new Asn1Exception(51,
											"type <" +
											a_instance.__getType().getClass().getName() +
											"> for OCTET SRING type <" +
											a_instance.getClass().getName() +
											"> [internal exception : " +
											aex.toString() +
											"]");
					}
				}
				else
				{
					byte[] l_data = a_instance.byteArrayValue();
					if (	(l_data == null) ||
						(l_data.length == 0))
						throw new Asn1Exception(48,
											" for type <" + a_instance.getClass().getName() + ">");
					if (!l_isRawEncoded)
					{
						if (	_isHexStringFormattingUnresolvedOpenTypes)
						{
							jsonWriter.writeString(ByteArray.byteArrayToHexString(l_data, null, -1, true),
									false);
						}
						else
						{
							jsonWriter.writeBytes(l_data);
						}
					}
					else
					{
						jsonWriter.writeString(ByteArray.byteArrayToHexString(l_data, null, -1, true),
								false);
					}
				}			
			}
			else
			{
				// Non-containing octet strings are always plain hex strings, whatever their size
				// constraints.
				jsonWriter.writeString(ByteArray.byteArrayToHexString(a_instance.byteArrayValue(), null, -1, true),
						false);
			}
		}
		catch (Throwable l_thrown)
		{
			throw rethrow(l_thrown);
		}
	}//__encodeOctetStringType


	/**
	 * JSONer encoding method for Open types
	 * @param a_instance instance being encoded
	 */
	protected void __encodeOpenType(Asn1OpenType a_instance)
		throws
			Asn1Exception
	{
		// A resolved open type is written as its own value; otherwise the stored bytes are
		// written, and null or empty bytes raise code 48.
		Asn1Type l_type = a_instance.typeValue();
		if (l_type != null)
		{
			l_type.__write(this);
		}
		else
		{
			// Encode binary value
			byte[] l_data =
				a_instance.byteArrayValue();
			if (	(l_data == null) ||
				(l_data.length == 0))
				throw new Asn1Exception(48,
									" for type <" + a_instance.getClass().getName() + ">");
			if (!_isHexStringFormattingUnresolvedOpenTypes)
			{
				jsonWriter.writeBytes(l_data);
			}
			else
			{
				jsonWriter.writeString(ByteArray.byteArrayToHexString(l_data, null, -1, true),
						false);
			}
		}
	}//__encodeOpenType


	/**
	 * JSONer encoding method for Real types
	 * @param a_instance instance being encoded
	 */
	protected void __encodeRealType(Asn1RealType a_instance)
		throws
			Asn1Exception
	{
		// Base 2 values are read through doubleValue; other bases use the mantissa and exponent
		// fields directly.
		if (a_instance.base().intValue() == 2)
		{
			// Base 2 value
			double l_value = a_instance.doubleValue();
			if (l_value != 0)
			{
				// Infinities and NaN have no JSON number form, so they become objects such as
				// {"specialValue":"INF"}.
				if (l_value == Double.POSITIVE_INFINITY)
					jsonWriter.writeRaw("{\"specialValue\":\"INF\"}");
				else if (l_value == Double.NEGATIVE_INFINITY)
					jsonWriter.writeRaw("{\"specialValue\":\"-INF\"}");
				else if (new Double(l_value).equals(new Double(Double.NaN)))
					jsonWriter.writeRaw("{\"specialValue\":\"NaN\"}");
				else
				{
					// Decimal value
					String l_double_base = a_instance.__canonicalizeRealValue(Double.toString(l_value),
													false);
					// Exponent marker
					int l_mantisse_len = l_double_base.indexOf('E');
					String l_mantisse = null;
					// Extract value mantissa
					l_mantisse = l_double_base.substring(0, l_mantisse_len);
					// Extract exponent from string from mantissa rendering
					long l_exponent = Long.parseLong(l_double_base.substring(l_mantisse_len + 1));
					jsonWriter.writeRaw(__encodeDecimalRealValue(	a_instance,
														l_mantisse,
														l_exponent));					
				}
			}
			else
			{
				// Zero is written as "-0" only when the instance's string form is "-0", which
				// keeps the sign of negative zero.
				if ("-0".equals(a_instance.stringValue()))
					jsonWriter.writeRaw("-0");
				else jsonWriter.writeRaw("0");
			}
		}
		else
		{
			// Non-zero mantissas are expanded as mantissa times ten to the exponent, for example
			// 314 with exponent -2 gives "3.14".
			if (a_instance.getMantissa() != 0)
			{
				// Decimal value or exponent base 10
				long l_exponent =
					a_instance.getExponent();
				String l_mantisse = String.valueOf(a_instance.getMantissa());
				// Mantissa * 10^exponent
				// Render as Decimal notation
				jsonWriter.writeRaw(__encodeDecimalRealValue(	a_instance,
														l_mantisse,
														l_exponent));
			}
			else
			{
				// mantissa is 0
				jsonWriter.writeRaw("0");
			}
		}
	}//__encodeRealType


	protected void __encodeRelativeOIDType(Asn1RelativeOIDType a_instance)
		throws
			Asn1Exception
	{
		jsonWriter.writeString(a_instance.stringValue(), false);
	}//__encodeRelativeOIDType


	protected void __encodeStringType(Asn1StringType a_instance)
		throws
			Asn1Exception
	{
		jsonWriter.writeString(a_instance.stringValue(), true);
	}//__encodeStringType


	protected void __encodeTimeType(Asn1TimeType a_instance)
		throws
			Asn1Exception
	{
		jsonWriter.writeString(a_instance.stringValue(_isCanonicalizingTimeValues),
				false);
	}//__encodeTimeType


	protected void __encodeUTCTimeType(Asn1UTCTimeType a_instance)
		throws
			Asn1Exception
	{
		jsonWriter.writeString(a_instance.stringValue(_isCanonicalizingTimeValues),
				false);
	}//__encodeUTCTimeType


	/**
	 * init must come first so jsonWriter exists for every __encodeXxx call; flush pushes the
	 * buffered text out to the stream.
	 */
	protected void encodeImpl(	Asn1Type		a_instance,
						OutputStream	a_outputStream)
		throws
			Asn1Exception
	{
		init(a_outputStream);
		a_instance.__write(this);
		flush();
	}//encodeImpl


	protected void flush()
		throws
			Asn1Exception
	{
		this.jsonWriter.flushWriter();
	}//flush


	/**
	 * Unknown keys return null; the newlines value is derived from the line separator, not stored.
	 */
	public String getProperty(String a_key)
	{
		if (a_key.equals("validating"))
			return (new Boolean(_isValidating)).toString();
		else
			if (a_key.equals("internalErrorLogDir"))
				return _internalErrorLogDir;
			else if (a_key.equals(KEY_CANONICALIZING_TIME_VALUES))
				return (new Boolean(_isCanonicalizingTimeValues)).toString();  
			else if (a_key.equals("encodingDefaultValues"))
				return (new Boolean(_isEncodingDefaultValues)).toString();  
			else if (a_key.equals(KEY_LINE_SEPARATOR))
				return _lineSeparator;
			else if (a_key.equals(KEY_NEWLINES))
				return (new Boolean((_lineSeparator != null) && 
						(_lineSeparator.length() > 0))).toString();
			else if (a_key.equals(KEY_INDENT_SPACES))
				return String.valueOf(_indentSpaces);
			else if (a_key.equals(KEY_HEXSTRING_FORMATTING_UNRESOLVED_OPEN_TYPES))
				return (new Boolean(_isHexStringFormattingUnresolvedOpenTypes)).toString();              
			else
				return null;
	}//getProperty


	/**
	 * A fresh writer for contained types, with the validating, layout, time, default and hex
	 * options copied; its jsonWriter stays null until it encodes.
	 */
	public Asn1TypeWriter getWriter()
	{
		Asn1TypeJSONerWriter l_writer = new Asn1TypeJSONerWriter();
		l_writer._isValidating = _isValidating;
		l_writer._lineSeparator = _lineSeparator;
		l_writer._indentSpaces = _indentSpaces;
		l_writer._isCanonicalizingTimeValues = _isCanonicalizingTimeValues;
		l_writer._isEncodingDefaultValues = _isEncodingDefaultValues;
		l_writer._isHexStringFormattingUnresolvedOpenTypes = _isHexStringFormattingUnresolvedOpenTypes;
		return l_writer;
	}//getWriter


	/**
	 * Each call creates a new JsonWriter, so state from an earlier encoding is not reused; -1 and
	 * null are the unset indent and separator.
	 */
	protected void init(OutputStream	a_outputStream)
		throws
			Asn1Exception
	{
		jsonWriter  = new JsonWriter(a_outputStream);
		jsonWriter.setIndent(_indentSpaces);
		jsonWriter.setNewline(_lineSeparator);
	}//init


	protected boolean isCompatible(	Object	a_object)
	{
		// Only a JSON reader counts as compatible; null gives false.
		if (a_object != null)
			return a_object instanceof Asn1TypeJSONerReader;
		return false;
	}//isCompatible


	protected void reset()
	{
		jsonWriter  = null;
	}//reset


	public void setProperty(	String	a_key,
					String	a_value)
	{
		// A key is applied only if it appears in propertyNames(); a null enumeration means nothing
		// is set. Boolean values that are not "true" parse as false.
		for (	Enumeration<String> l_enum = this.propertyNames();
			(l_enum != null) &&
			(l_enum.hasMoreElements()) ;
			)
		{
			if (a_key.equals(l_enum.nextElement()))
			{
				if (a_key.equals("validating"))
					_isValidating = Boolean.valueOf(a_value).booleanValue();
				else if (a_key.equals("internalErrorLogDir"))
					_internalErrorLogDir = a_value;
				else if (a_key.equals(KEY_CANONICALIZING_TIME_VALUES))
					_isCanonicalizingTimeValues = Boolean.valueOf(a_value).booleanValue();
				else if (a_key.equals("encodingDefaultValues"))
					_isEncodingDefaultValues = Boolean.valueOf(a_value).booleanValue();
				else if (a_key.equals(KEY_LINE_SEPARATOR))
					_lineSeparator = a_value;
				else if (a_key.equals(KEY_NEWLINES))
					_lineSeparator = ByteArray.NL;
				else if (a_key.equals(KEY_INDENT_SPACES))
				{
					try
					{
						_indentSpaces = Integer.valueOf(a_value).intValue();
					}
					catch (NumberFormatException nfex)
					{
						// ignore, use default value
						_indentSpaces = -1;
					}
				}
				else if (a_key.equals(KEY_HEXSTRING_FORMATTING_UNRESOLVED_OPEN_TYPES))
					_isHexStringFormattingUnresolvedOpenTypes = Boolean.valueOf(a_value).booleanValue();
			}
		}
	}//setProperty


	/**
	 * Rethrows any throwable without declaring it
	 * @param a_thrown throwable to rethrow
	 * @return never returns
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable a_thrown)
		throws
			T
	{
		// The unchecked cast to T is erased, so checked exceptions leave without being declared;
		// the RuntimeException return type lets callers write throw rethrow(...).
		throw (T) a_thrown;
	}//rethrow
}//Asn1TypeJSONerWriter
