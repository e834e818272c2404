/*
 * Defines the checked exception the runtime uses to report coding failures by numeric error code.
 * Each code is a public int constant, and a static table maps codes to a short description. Every
 * constructor builds its message either through formatMessage or from another Asn1Exception, then
 * stores the code, so callers can test getErrorCode instead of parsing text. The coders in this
 * package, for example, raise E_InvalidEncodingRules when their encoding rules have not been
 * enabled for the generated classes. Asn1ValidationException extends this class and reuses the
 * same codes.
 */
package com.quavavo.asn1RT;

import com.quavavo.asn1RT.interfaces.IAsn1Exception;

import java.io.Serializable;

public class Asn1Exception extends Exception implements IAsn1Exception, Serializable {
	/**
	 * Codes serve as indices into messages, so each must stay between 0 and 99 to get its
	 * description; this class defines no constant for 69 to 96.
	 */
	public static final int E_BadTagNumberValue = 1;
	public static final int E_BadStreamAccess = 2;
	public static final int E_NoChosenAlternativeForChoice = 3;
	public static final int E_OverflowTagNumber = 4;
	public static final int E_OverflowLength = 5;
	public static final int E_OverflowInteger = 6;
	public static final int E_NoMoreData = 7;
	public static final int E_ValueShouldBeConstructed = 8;
	public static final int E_ValueShouldBePrimitive = 9;
	public static final int E_ValueBadClass = 10;
	public static final int E_ValueBadTag = 11;
	public static final int E_ValueBadLength = 12;
	public static final int E_OidOverflow = 13;
	public static final int E_NoEndOfContent = 14;
	public static final int E_MandatoryComponentIsNotGiven = 15;
	public static final int E_OpenTypeCannotBeDecodedWithClass = 16;
	public static final int E_BadClassForOpenType = 17;
	public static final int E_InvalidObjectIdentifierValue = 18;
	/**
	 * Shares the value 18 with E_InvalidObjectIdentifierValue, so both produce the invalid OBJECT
	 * IDENTIFIER text, and getErrorCode cannot tell them apart.
	 */
	public static final int E_NotEnoughIdsForObjectIdentifierValue = 18;
	public static final int E_InvalidLowerSize = 19;
	public static final int E_InvalidUpperSize = 20;
	public static final int E_UnsupportedCharacterEncoding = 21;
	public static final int E_ReceivedNegativeLength = 22;
	public static final int E_InvalidLowerBound = 23;
	public static final int E_InvalidUpperBound = 24;
	public static final int E_BadValueForEnumerated = 25;
	public static final int E_InvalidDecoderForType = 26;
	public static final int E_InvalidIntegerValue = 27;
	public static final int E_InvalidRelativeOIDValue = 28;
	/**
	 * Shares the value 28 with E_InvalidRelativeOIDValue, so both produce the invalid RELATIVE-OID
	 * text, and getErrorCode returns 28 for either.
	 */
	public static final int E_NotEnoughIdsForRelativeOIDValue = 28;
	public static final int E_ChosenRootIndexOutOfBounds = 29;
	public static final int E_BadIndexForEnumerated = 30;
	public static final int E_CharacterNotInAlphabet = 31;
	public static final int E_StringIndexOutOfBounds = 32;
	public static final int E_InvalidBaseForReal = 33;
	public static final int E_WriterCreationError = 34;
	public static final int E_XERParsingError = 35;
	public static final int E_BadXERBooleanValue = 36;
	public static final int E_UnexpectedXMLChild = 37;
	public static final int E_UnexpectedXERValue = 38;
	public static final int E_UnexpectedXERValueFormat = 39;
	public static final int E_IncorrectXMLEncoding = 40;
	public static final int E_InvalidEncoderProperty = 41; 
	public static final int E_InvalidDecoderProperty = 42;
	public static final int E_InvalidTypeProperty = 43;
	public static final int E_InvalidEncodingRules = 44;
	public static final int E_ContainedTypeCannotBeDecodedWithType = 45;
	public static final int E_InputStreamError = 46;
	public static final int E_InvalidPaddingBit = 47;
	public static final int E_EmptyOpenValue = 48;
	public static final int E_UnexpectedElement = 49;
	public static final int E_BigIntegerNotSupported = 50; 
	public static final int E_ContainedTypeCannotBeEncodedWithType = 51;
	public static final int E_InvalidGeneralizedTimeType = 52;
	public static final int E_InvalidUTCTimeType = 53;
	public static final int E_InvalidPiOrCommentPosition = 54;
	public static final int E_InvalidPiOrCommentSyntax = 55;
	public static final int E_InvalidIntegerNamedNumber = 56;
	public static final int E_BadXERControlSequence = 57;
	public static final int E_InvalidBitStringNamedBit = 58;
	public static final int E_OverflowDecimalReal = 59;
	public static final int E_InvalidAnyAttributeFormat = 60;
	public static final int E_OrderedComponentNotDefined = 61;
	public static final int E_InvalidHexString = 62;
	public static final int E_InvalidBase64String = 63;
	public static final int E_InvalidTimeValue = 64;
	public static final int E_JSONERParsingError = 65;
	public static final int E_BadJSONERBooleanValue = 66;
	public static final int E_UnexpectedJSONERValue = 67;
	public static final int E_XERUTF8ParsingError = 68;
	public static final int E_LicenseError = 97;
	public static final int E_CaughtVMError = 98;
	public static final int E_InternalError = 99;
	
	/**
	 * Sized 100 so that indices 0 to 99 cover every code above, up to E_InternalError (99); a code
	 * of 100 or more falls outside it and gets the plain fallback format in formatMessage.
	 */
	private final static String[] messages = new String[100];
	static{
		// Fills every slot with an empty string first, so a code without a description, such as 0
		// or 70, formats as "[70]  (info)" instead of showing null.
		for (int i = 0; i < messages.length; i++) {
			messages[i] = "";
		}
		messages[E_BadTagNumberValue] = "Coding bad tag number";
		messages[E_BadStreamAccess] = "Cannot access the underlying stream";
		messages[E_NoChosenAlternativeForChoice] = "Coding CHOICE with no chosen alternative";
		messages[E_OverflowTagNumber] = "Received too big tag number";
		messages[E_OverflowLength] = "Received too long length";
		messages[E_OverflowInteger] = "Integer received is too big";
		messages[E_NoMoreData] = "Cannot read any more data";
		messages[E_ValueShouldBeConstructed] = "Received value should be constructed";
		messages[E_ValueShouldBePrimitive] = "Received value should be primitive";
		messages[E_ValueBadClass] = "Received bad tag class";
		messages[E_ValueBadTag] = "Received bad tag";
		messages[E_ValueBadLength] = "Received bad length";
		messages[E_OidOverflow] = "Received too much ids for Object Identifier or RelativeOID";
		messages[E_NoEndOfContent] = "Received no indefinite length end";
		messages[E_MandatoryComponentIsNotGiven] = "Mandatory component is not valued";
		messages[E_OpenTypeCannotBeDecodedWithClass] = "Open type cannot be decoded with given type";
		messages[E_BadClassForOpenType] = "Given Class cannot be used for decoding open type";
		messages[E_InvalidObjectIdentifierValue] = "Invalid OBJECT IDENTIFIER value";
		messages[E_InvalidLowerSize] = "Lower size is not valid";
		messages[E_InvalidUpperSize] = "Upper size is not valid";
		messages[E_UnsupportedCharacterEncoding] = "Unsupported character encoding";
		messages[E_ReceivedNegativeLength] = "Received negative length";
		messages[E_InvalidLowerBound] = "Lower bound value is not respected";
		messages[E_InvalidUpperBound] = "Upper bound value is not respected";
		messages[E_BadValueForEnumerated] = "Bad value for ENUMERATED";
		messages[E_InvalidDecoderForType] = "Invalid decoder for type";
		messages[E_InvalidIntegerValue] = "Invalid INTEGER value";
		messages[E_InvalidRelativeOIDValue] = "Invalid RELATIVE-OID value";
		messages[E_ChosenRootIndexOutOfBounds] = "Index out of root choice bounds";
		messages[E_BadIndexForEnumerated] = "Bad index for ENUMERATED";
		messages[E_CharacterNotInAlphabet] = "Character not in alphabet";
		messages[E_StringIndexOutOfBounds] = "Character index out of bounds";
		messages[E_InvalidBaseForReal] = "Invalid base for REAL";
		messages[E_WriterCreationError] = "Creation of the underlying UTF-8 writer is impossible";
		messages[E_XERParsingError] = "XER parsing error";
		messages[E_BadXERBooleanValue] = "Bad XER BOOLEAN value";
		messages[E_UnexpectedXMLChild] = "Unexpected XML child";
		messages[E_UnexpectedXERValue] = "Unexpected XER value";
		messages[E_UnexpectedXERValueFormat] = "Unexpected XER value format";
		messages[E_IncorrectXMLEncoding] = "Incorrect XER encoding"; 
		messages[E_InvalidEncoderProperty] = "Invalid encoder property";
		messages[E_InvalidDecoderProperty] = "Invalid decoder property";
		messages[E_InvalidTypeProperty] = "Invalid type property";
		messages[E_InvalidEncodingRules] = "Invalid encoding rules";
		messages[E_ContainedTypeCannotBeDecodedWithType] = "Contained type cannot be decoded with given type";
		messages[E_InputStreamError] = "Exception is thrown on input stream";
		messages[E_InvalidPaddingBit] = "Invalid padding bit";
		messages[E_EmptyOpenValue] = "Open value contains no encoding";
		messages[E_UnexpectedElement] = "Component or alternative is unexpected";
		messages[E_BigIntegerNotSupported] = "BigInteger is not supported";
		messages[E_ContainedTypeCannotBeEncodedWithType] = "Contained type cannot be encoded with given type";
		messages[E_InvalidGeneralizedTimeType] = "GeneralizedTime value is invalid";
		messages[E_InvalidUTCTimeType] = "UTCTime value is invalid";
		messages[E_InvalidPiOrCommentPosition] = "XML PI or comment position is invalid"; 
		messages[E_InvalidPiOrCommentSyntax] = "XML PI or comment syntax is invalid"; 
		messages[E_InvalidIntegerNamedNumber] = "Invalid INTEGER named number";
		messages[E_BadXERControlSequence] = "Invalid XER escape sequence for a control character";
		messages[E_InvalidBitStringNamedBit] = "Invalid BIT STRING named bit";
		messages[E_OverflowDecimalReal] = "Overflow while encoding DECIMAL REAL";
		messages[E_InvalidAnyAttributeFormat] = "Invalid format for an attribute specified by ANY-ATTRIBUTES";
		messages[E_OrderedComponentNotDefined] = "Ordered component (specified by USE-ORDER) is not defined";
		messages[E_InvalidHexString] = "Invalid hexadecimal string";
		messages[E_InvalidBase64String] = "Invalid BASE64 string";
		messages[E_InvalidTimeValue] = "Invalid TIME (or useful time type) value";
		messages[E_JSONERParsingError] = "JSON parsing error";
		messages[E_BadJSONERBooleanValue] = "Bad JSON BOOLEAN value";
		messages[E_UnexpectedJSONERValue] = "Unexpected JSON value";
		messages[E_XERUTF8ParsingError] = "XER UTF8 parsing error";
		
		// Codes 97 to 99 sit apart from the consecutive run above, so their slots must be set
		// explicitly here or they keep the empty text.
		messages[E_LicenseError] = "License error";
		messages[E_CaughtVMError] = "Caugth execution environment error - see documentation -";
		messages[E_InternalError] = "Internal error (see documentation for sending log file to support)";
	}
	
	/**
	 * Builds the message as "[code] description (info)"; for example, code 44 with info "x" gives
	 * "[44] Invalid encoding rules (x)".
	 */
	public Asn1Exception(int code, String info) { 
		super(formatMessage(code, info));
		errorCode=code; 
	}
	
	/**
	 * Appends suffix right after the closing parenthesis with no separator, so the caller must
	 * supply any spacing.
	 */
	public Asn1Exception(int code, String info, String suffix) { 
		super(formatMessage(code, info) + suffix);
		errorCode=code; 
	}
	
	/**
	 * Keeps previous as the cause, so its stack trace is chained under this exception's own.
	 */
	public Asn1Exception(int code, String info, Throwable previous) {
		super(formatMessage(code, info), previous);
		errorCode=code;
	}

	/**
	 * Copies only the already formatted message and the code of e; e is not set as the cause, so
	 * its stack trace is not carried over.
	 */
	public Asn1Exception(Asn1Exception e) { 
		super(e.getMessage());
		errorCode=e.getErrorCode();
	}
	
	/**
	 * Appends info to e's message with no separator or formatting, keeps e's code and sets
	 * previous as the cause.
	 */
	public Asn1Exception(Asn1Exception e, String info, Throwable previous) {
		super(e.getMessage() + info, previous);
		errorCode = e.getErrorCode();
	}
	
	/**
	 * Produces the text shared by the code-based constructors; info is concatenated as given, so a
	 * null info appears as "null".
	 */
	static private String formatMessage(int code, String info) { 
		// The bounds check stops negative or too large codes from indexing past the table; for
		// example, code 150 with info "y" yields "code = 150 info = y".
		if (code >= 0 && code < messages.length){
			return "[" + code + "] " + messages[code] + " (" + info + ")";
		} else {
			return "code = " + code + " info = " + info;
		}
	}
	
	@Override
	public int getErrorCode() { return errorCode; }
	
	/**
	 * Returns the full detail message set by the constructor, not just the table description,
	 * since it delegates to Throwable's getMessage.
	 */
	@Override
	public String getErrorMessage() { return super.getMessage(); }
	
	/**
	 * Assigned in every constructor; it is protected and not final, so a subclass can read or
	 * reassign it.
	 */
	protected int errorCode;
}
