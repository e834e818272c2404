/*
 * Writes JSON text to a byte stream through a buffered UTF-8 writer. A depth counter tracks
 * nesting: the begin and end calls for objects and arrays, plus writeComma, add the optional
 * newline and indentation for the current level. Callers write the separators themselves with
 * writeColon and writeComma. Text stays in the buffer until flushWriter or writeBytes is called.
 */
package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.util.ByteArray;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class JsonWriter {
	private OutputStream stream;

	private Writer writer = null;
	private String newline;
	private String indent;
	private int depth;

	/**
	 * reset must run before setStream: it nulls the writer, so setStream skips the flush, and it
	 * zeroes depth. Newline and indent start null, so output stays compact until setNewline or
	 * setIndent is called.
	 */
	public JsonWriter(OutputStream stream) throws Asn1Exception {
		super();

		reset();
		setStream(stream);
	}

	/**
	 * set the output stream the writer writes to, flushing any previous writer first
	 */
	private void setStream(OutputStream stream) throws Asn1Exception {
		if (this.writer != null)
			flushWriter();

		// Kept so writeBytes can bypass the character writer and write raw bytes.
		this.stream = stream;
		try {
			this.writer = new BufferedWriter(new OutputStreamWriter(stream, "UTF-8"));
		} catch (IOException ioException) {
			throw new Asn1Exception(Asn1Exception.E_WriterCreationError, ioException.toString());
		}
	}

	private void reset() {
		this.writer = null;
		this.depth = 0;
	}

	private void writeNewline() throws Asn1Exception {
		if ((this.newline != null) && (this.newline.length() > 0))
			writeRaw(this.newline);
	}

	/**
	 * With a 2-space indent and depth 3, this writes six spaces; a depth of zero or less writes
	 * nothing.
	 */
	private void writeIndent() throws Asn1Exception {
		if (this.indent == null || this.depth <= 0)
			return;

		for (int j = 0; j < this.depth; j++)
			writeRaw(this.indent);
	}

	public void beginObject() throws Asn1Exception {
		// Depth rises before the newline and indent, so the members sit one level deeper than the
		// brace.
		++this.depth;
		writeRaw("{");
		writeNewline();
		writeIndent();
	}

	public void writeChar(char c) throws Asn1Exception {
		try {
			this.writer.write(c);
		} catch (IOException ioException) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, ioException.getMessage(), ioException);
		}
	}

	public void setIndent(int numberOfSpaces) {
		String indentTemp;
		// Zero or a negative count clears the indent, so writeIndent writes nothing.
		if (numberOfSpaces > 0) { //indent
			StringBuilder buffer = new StringBuilder();
			for (int i = 0; i < numberOfSpaces; ++i)
				buffer.append(' ');

			indentTemp = buffer.toString();
		} else {
			indentTemp = null;
		} //indent

		this.indent = indentTemp;
	}

	public void setNewline(String newline) {
		this.newline = newline;
	}

	/**
	 * write a string into the stream
	 * @param value
	 * @param doEscaping
	 * @throws Asn1Exception
	 */
	public void writeString(String value, boolean doEscaping) throws Asn1Exception {
		// Null and empty values both come out as "".
		if ((value == null) || (value.length() == 0)) {
			writeRaw("\"\"");
		} else { //write
			int length_m1 = value.length() - 1;

			writeChar('"');
			// The value goes out verbatim between quotes, so a quote inside it would end the JSON
			// string early.
			if (!doEscaping) {
				writeRaw(value);
			} else {
				String subString;
				for (int i = 0; i <= length_m1; ++i) { //strings
					char c = value.charAt(i);
					switch (c) {
						case '"':
						case '\\':
							writeChar('\\');
							writeChar(c);
							// continue skips the writeRaw at the loop end, because the escaped
							// pair is already written.
							continue;

						case '\b':
							subString = "\\b";
							break;

						case '\f':
							subString = "\\f";
							break;

						case '\n':
							subString = "\\n";
							break;

						case '\r':
							subString = "\\r";
							break;
						case '\t':
							subString = "\\t";
							break;

						default:
							// Printable characters go out as they are; characters below space,
							// 0x80 to 0x9F, and 0x2000 to 0x20FF are escaped.
							if ((c >= ' ') && ((c < '\u0080') || (c >= '\u00a0')) && ((c < '\u2000') || (c >= '\u2100'))) {
								writeChar(c);
								continue;
							}

							// Left-pads the hex and keeps the last four digits: 0x1 gives "0001",
							// and 0x2028 gives "0002028", which becomes "2028".
							subString = "000" + Integer.toHexString(c);
							subString = "\\u" + subString.substring(subString.length() - 4);
					} //switch strings

					writeRaw(subString);
				}
			}

			writeChar('"');
		} //write
	} //writeString

	/**
	 * write byte array into the stream
	 * @param byteArray
	 * @throws Asn1Exception
	 */
	public void writeBytes(byte[] byteArray) throws Asn1Exception {

		if(byteArray == null){
			return;
		} 
		
		// Flushing first makes the raw bytes follow any text still in the buffer.
		flushWriter();

		try {
			stream.write(byteArray);
		} catch (IOException ioException) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, ByteArray.byteArrayToHexString(byteArray, null, -1) + " can't be written in the stream.");
		}

	}

	public void endObject() throws Asn1Exception {
		// Depth drops before the indent, so the closing brace lines up with the level of its
		// opening brace.
		--this.depth;
		writeNewline();
		writeIndent();
		writeRaw("}");
	}

	/**
	 * write a specified raw string to the writer
	 * @param s
	 * @throws Asn1Exception
	 */
	public void writeRaw(String s) throws Asn1Exception {
		try {
			this.writer.write(s);
		} catch (IOException ioException) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, ioException.getMessage(), ioException);
		}
	}

	public void beginArray() throws Asn1Exception {
		++this.depth;
		writeRaw("[");
		writeNewline();
		writeIndent();
	}

	public void endArray() throws Asn1Exception {
		--this.depth;
		writeNewline();
		writeIndent();
		writeRaw("]");
	}

	public void writeComma() throws Asn1Exception {
		// The newline and indent after the comma start the next member on its own line at the
		// current depth.
		writeRaw(",");
		writeNewline();
		writeIndent();
	}

	public void writeColon() throws Asn1Exception {
		writeRaw(":");
	}

	/**
	 * make sure all output that might be buffered is sent to the output
	 * @throws Asn1Exception
	 */
	public void flushWriter() throws Asn1Exception {
		try {
			this.writer.flush();
		} catch (IOException ioException) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, ioException.getMessage(), ioException);
		}
	}
}
