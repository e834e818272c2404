package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/**
 * Character-level reader for a lenient JSON syntax: strings may use single quotes, ';' separates
 * like ',', and a key may be followed by ':', '=' or '=>'. It holds at most one character of
 * pushback and tracks the count, line and column for error messages.
 */
public class JsonTokenReader {

	private Reader reader;

	private boolean endReached;
	private boolean stepBackPending;
	private char lastChar;
	private int charCount;
	private int column;
	private int line;

	/**
	 * create a JSON reader from an input stream. The stream is read as UTF-8.
	 * A reader will be constructed and will be used to read from.
	 * @param inputStream the input stream
	 * @throws UnsupportedEncodingException if UTF-8 is not supported
	 */
	public JsonTokenReader(InputStream inputStream) throws UnsupportedEncodingException {
		this(new InputStreamReader(inputStream, "UTF8"));
	}

	public JsonTokenReader(Reader reader) {
		super();
		// The stored reader always supports mark, because a reader without it is wrapped in a
		// BufferedReader.
		if (!reader.markSupported())
			reader = new BufferedReader(reader);
		this.reader = reader;

		this.endReached = false;
		this.stepBackPending = false;
		this.lastChar = 0;
		this.charCount = 0;
		// Line and column are 1-based.
		this.column = 1;
		this.line = 1;
	}

	private Asn1Exception newError(String format){
		return new Asn1Exception(Asn1Exception.E_JSONERParsingError, format);
	}
	
	/**
	 * read a number of characters from the reader and return them as a string
	 * In case of not enough content an error is thrown.
	 * @param number the number of characters to read
	 * @return the characters
	 * @throws Asn1Exception if the stream does not have enough characters
	 */
	private String readChars(int number) throws Asn1Exception {
		String result;
		if (number == 0) {
			result = "";
		} else {
			char[] digit = new char[number];
			for (int i = 0; i < number; i++) {
				// End of input shows up as the character 0, so the end is checked after each read.
				// A short input then throws instead of padding the result with zeros.
				digit[i] = nextChar();
				if (isAtEnd())
					throw newError("not enough characters to be read (needing " + number + ")");
			}
			result = new String(digit);
		}

		return result;
	}

	/**
	 * read a quoted string from the the reader using a start character as the terminating character and return it
	 * @param startCharacter the character that starts and ends the string
	 * @return the string without the quotes
	 * @throws Asn1Exception
	 */
	private String readQuotedString(char startCharacter) throws Asn1Exception {
		StringBuilder result = new StringBuilder();

		do {
			char c = nextChar();
			// The character 0 means end of input. A raw line break inside quotes is rejected, so a
			// multi-line value has to use \n or \r.
			if ((c == 0) || (c == '\n') || (c == '\r')) {
				throw newError("unterminated string");
			} else if (c == '\\') { // escape
				c = nextChar();

				switch (c) {
					case 'b':
						c = '\b';
						break;
					case 't':
						c = '\t';
						break;
					case 'n':
						c = '\n';
						break;
					case 'f':
						c = '\f';
						break;
					case 'r':
						c = '\r';
						break;
					case 'u':
						c = (char) Integer.parseInt(readChars(4), 16);
						break;
					// These keep the escaped character itself, so \' and \" are accepted inside
					// either quote style.
					case '"':
					case '\'':
					case '/':
					case '\\':
						break;
					default:
						throw newError("illegal escape " + c);
				}
			} else if (c == startCharacter) {
				break;
			}

			result.append(c);
		} while (true);

		return result.toString();
	}

	/**
	 * return if the end of the reader is reached
	 * @return <code>true</code> if the end is reached
	 */
	private boolean isAtEnd() {
		// A pushed-back character is still to be delivered, so the input is not at its end yet.
		return this.endReached && !this.stepBackPending;
	}

	/**
	 * retrieve the next character from the reader
	 * @return the next character
	 * @throws Asn1Exception
	 */
	private char nextChar() throws Asn1Exception {
		int currentChar;

		if (this.stepBackPending) {
			currentChar = this.lastChar;
			this.stepBackPending = false;
		} else {
			try {
				currentChar = this.reader.read();
			} catch (IOException ioException) {
				throw new Asn1Exception(Asn1Exception.E_InputStreamError, ioException.getMessage(), ioException);
			}

			// read() returns -1 at the end. A NUL character in the input is treated as the end as
			// well. After that, every call returns 0.
			if (currentChar <= 0) {
				this.endReached = true;
				currentChar = 0;
			}
		}

		// The count also grows for each 0 returned past the end.
		++this.charCount;

		// The line is counted when the character after '\r' is read. For "\r\n", the '\n' takes
		// this branch and is not counted a second time, so the pair makes one line.
		if (this.lastChar == '\r') {
			++this.line;

			this.column = (currentChar == '\n') ? 0 : 1;
		} else if (currentChar == '\n') {
			++this.line;
			this.column = 0;
		} else {
			++this.column;
		}

		return this.lastChar = (char) currentChar;
	}

	/**
	 * @return the number of characters read from the reader
	 */
	public int getCharCount() {
		return charCount;
	}

	/**
	 * read a string delimited by the given delimiter from the input and return it.
	 * @param delimiter
	 * @return the string that has been read
	 * @throws Asn1Exception
	 */
	public String expectString(char delimiter) throws Asn1Exception {
		char character = nextNonWhitespace();
		if (character != delimiter)
			throw newError("expected a '" + delimiter + "' found '" + character + "'");

		return readQuotedString(character);
	}

	/**
	 * @return return a string to mark the current position in the input, for the purpose of error reporting
	 */
	public String describe() {
		return toString();
	}

	/**
	 * step back one character from the position
	 * @throws Asn1Exception if nothing has been read yet or more than one character is stepped back
	 */
	public void stepBack() throws Asn1Exception {
		// Only one character can be pushed back, and only after something has been read. The
		// column goes back by one, but the line is left as it is.
		if (!this.stepBackPending && this.charCount > 0)
		{
			--this.charCount;
			--this.column;
			this.stepBackPending = true;
			// The replayed character has to be delivered before the reader reports its end again.
			this.endReached = false;
		} else {
			throw new Asn1Exception(Asn1Exception.E_JSONERParsingError, "stepping back two steps is not supported");
		}
	} //stepBack

	/**
	 * skip whitespace from the input and return the next non-whitespace character
	 * @return a character which is not whitespace
	 * @throws Asn1Exception
	 */
	public char nextNonWhitespace() throws Asn1Exception {
		char character;
		do {
			character = nextChar();

			if (character == 0)
				break;
		} while (character <= ' ');

		return character;
	}

	/**
	 * read a quoted string from the input and return it
	 * @return the string without the quotes
	 * @throws Asn1Exception
	 */
	public String readQuotedString() throws Asn1Exception {
		char character = nextNonWhitespace();
		if ((character != '"') && (character != '\''))
			throw newError("should be a quoted string");

		return readQuotedString(character);
	} //readQuotedString

	/**
	 * skip whitespace from the current position consuming up to one beginning of an object token, throw an error otherwise
	 * @throws Asn1Exception
	 */
	public void expectObjectStart() throws Asn1Exception {
		if (nextNonWhitespace() != '{')
			throw newError("expected a '{'");
	}

	/**
	 * skip whitespace from the current position consuming up to one end of an object token, throw an error otherwise
	 * @throws Asn1Exception
	 */
	public void expectObjectEnd() throws Asn1Exception {
		if (nextNonWhitespace() != '}')
			throw newError("expected a '}'");
	}

	/**
	 * skip whitespace from the current position consuming up to one beginning of an array token, throw an error otherwise
	 * @throws Asn1Exception
	 */
	public void expectArrayStart() throws Asn1Exception {
		if (nextNonWhitespace() != '[')
			throw newError("expected a '['");
	}

	/**
	 * skip whitespace from the current position and inspect the next character. if it ends the array, then <code>true</code> otherwise <code>false</code>. In any case the character is taken back.
	 * @return true if the next token is array end
	 * @throws Asn1Exception
	 */
	public boolean peekArrayEnd() throws Asn1Exception {
		// Skipped whitespace stays consumed; only the inspected character is pushed back.
		char c = nextNonWhitespace();
		stepBack();
		return (c == ']');
	}

	/**
	 * skip whitespace from the current position consuming up to one end of an array token, throw an error otherwise
	 * @throws Asn1Exception
	 */
	public void expectArrayEnd() throws Asn1Exception {
		if (nextNonWhitespace() != ']')
			throw newError("expected a ']'");
	}

	/**
	 * read a quoted key from the current position followed by ':', '=' or '=>' and return it. If no quoted
	 * key starts here, the character read is stepped back and <code>null</code> is returned.
	 * @return the key without quotation marks or <code>null</code> if no key can be detected.
	 * @throws Asn1Exception
	 */
	public String readKey() throws Asn1Exception {
		char c = nextNonWhitespace();
		if ((c == '"') || (c == '\'')) { // find a key
			String key = readQuotedString(c);

			c = nextNonWhitespace();
			if (c == '=') {
				// For a bare '=', the character after it is pushed back so the value can start
				// right after the '='.
				if (nextChar() != '>') {
					stepBack();
				}
			} else if (c != ':') {
				throw newError("expected a ':' after a key");
			}

			return key;
		} else {
			// The non-quote character, for example '}' of an empty object, is left for the caller.
			stepBack();
			return null;
		}

	}

	/**
	 * skip whitespace and read the separator after an object member. A ',' or ';' is consumed,
	 * a '}' is stepped back, anything else is an error.
	 * @return true if more members are available and false otherwise.
	 * @throws Asn1Exception
	 */
	public boolean hasNextObjectMember() throws Asn1Exception {
		char c = nextNonWhitespace();
		switch (c) {
			case ',':
			case ';':
				return true;
			case '}':
				// The '}' is pushed back so that expectObjectEnd can consume it.
				stepBack();
				return false;
			default:
				throw newError("expected ',' or '}' found '" + c);
		}
	}

	/**
	 * skip whitespace and read the separator after an array element. A ',' or ';' is consumed,
	 * a ']' is stepped back, anything else is an error.
	 * @return true if more elements are available and false otherwise.
	 * @throws Asn1Exception
	 */
	public boolean hasNextArrayElement() throws Asn1Exception {
		char c = nextNonWhitespace();
		switch (c) {
			case ',':
			case ';':
				return true;
			case ']':
				stepBack();
				return false;
			default:
				throw newError("expected ',' or ']' found '" + c);
		}
	}

	/**
	 * skip whitespace and read until a delimiter, the delimiting character is stepped back
	 * @return the string, trimmed
	 * @throws Asn1Exception
	 */
	public String readUnquotedValue() throws Asn1Exception {
		char c;

		c = nextNonWhitespace();

		StringBuilder buffer = new StringBuilder();
		// The value stops at a control character (including the end marker 0) or at a delimiter.
		// Inner spaces are kept and trailing ones trimmed, so "  true ," gives "true".
		while ((c >= ' ') && (",:]}/\\\"[{;=#".indexOf(c) < 0)) {
			buffer.append(c);

			c = nextChar();
		}

		// The terminator is left for the next read.
		stepBack(); //here just peek

		String result = buffer.toString().trim();
		// This also fires when the first non-whitespace character is itself a delimiter.
		if (result.equals(""))
			throw newError("missing value");

		return result;
	}

	/**
	 * read the next value, including any leading whitespace.
	 * @return the next value whether quoted or not.
	 * @throws Asn1Exception
	 */
	public String readRawValue() throws Asn1Exception {
		StringBuilder buffer = new StringBuilder();

		char currentChar;
		// Leading whitespace is kept in the result; only the end marker 0 is dropped.
		do {
			currentChar = nextChar();
			if (currentChar != '\0')
				buffer.append(currentChar);
		} while ((currentChar != 0) && (currentChar <= ' '));

		switch (currentChar) {
			case '"':
			case '\'':
				char quote = currentChar;
				do {
					char c = currentChar;
					currentChar = nextChar();
					if ((currentChar == '\0') || (currentChar == quote && c != '\\'))
						break;

					buffer.append(currentChar);
				} while (true);

				if (currentChar != '\0')
					buffer.append(currentChar);

				break;

			case '[': {
				// Brackets are counted even inside quoted strings. "[1,[2]]" is returned whole,
				// including the closing bracket.
				int nestingLevel = 0;
				do {
					currentChar = nextChar();
					if ((currentChar == '\0') || (currentChar == ']' && nestingLevel <= 0))
						break;

					if (currentChar == '[') {
						++nestingLevel;
					} else if (currentChar == ']') {
						--nestingLevel;
					}

					buffer.append(currentChar);
				} while (true);

				if (currentChar != '\0')
					buffer.append(currentChar);
				break;
			}

			case '{': {
				int nestingLevel = 0;
				do {
					currentChar = nextChar();
					if ((currentChar == '\0') || (currentChar == '}' && nestingLevel <= 0))
						break;

					if (currentChar == '{') {
						++nestingLevel;
					} else if (currentChar == '}') {
						--nestingLevel;
					}

					buffer.append(currentChar);
				} while (true);

				if (currentChar != '\0')
					buffer.append(currentChar);
				break;
			}

			default:
				// Unlike readUnquotedValue, this does not stop at whitespace, so "12 }" gives "12
				// ".
				while (true) {
					currentChar = nextChar();
					if (currentChar == '\0')
						break;

					if (",:]}/\\\"[{;=#".indexOf(currentChar) >= 0)
						break;

					buffer.append(currentChar);
				}

				stepBack();
		}

		return buffer.toString();
	}

	/**
	 * return a string describing the position within the input
	 */
	@Override
	public String toString() {
		// Gives text such as " 42 chars (3:7)", with a leading space so it can be appended to a
		// message.
		return " " + this.charCount + " chars (" + this.line + ":" + this.column + ")";
	}

}
