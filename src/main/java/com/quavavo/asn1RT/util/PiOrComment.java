package com.quavavo.asn1RT.util;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.io.XerTokenReader;

import java.io.ByteArrayInputStream;

/**
 * Container for XML Processing Instruction or Comment.
 * <p>
 * The position tells where the Processing Instruction or Comment is placed
 * relative to the tag and the value.
 */
public class PiOrComment {
	/**
	 * Before the tag.
	 */
	public static final int BEFORE_TAG = 0;
	/**
	 * After the tag.
	 */
	public static final int AFTER_TAG = 3;
	/**
	 * Before the value.
	 */
	public static final int BEFORE_VALUE = 1;
	/**
	 * After the value.
	 */
	public static final int AFTER_VALUE = 2;

	/**
	 * @param	textXML the XML markup.
	 * <p>
	 * throws Asn1Exception if it is not an XML 1.0 Processing Instruction or Comment
	 */
	public static void validateSyntax(String textXML) throws Asn1Exception {
		// A null markup is concatenated as the text "null", so it is checked like any other string
		// rather than rejected up front.
		byte[] inJavaBytes;
		try {
			// an empty element is appended after the markup before reading it
			inJavaBytes = (textXML + "<T/>").getBytes("UTF-8");
		} catch (Exception e) {
			throw new Asn1Exception(54,
					"'" + textXML
							+ "' cannot be decoded since UTF-8 is not supported");
		}
		XerTokenReader in = new XerTokenReader(new ByteArrayInputStream(
				inJavaBytes));
		// Only the first token is checked, so anything that follows a valid Processing Instruction
		// or Comment in the markup is not looked at.
		in.nextToken();
		// the first token must be a Processing Instruction or a Comment
		if (in.getTokenType() != 8
				&& in.getTokenType() != 9)
			throw new Asn1Exception(54, "'" + textXML
					+ "' does not conform to an XML 1.0 Processing Instruction or Comment");
	}

	/**
	 * @param value
	 *            the XML markup.
	 * @param position
	 *            must be <i>BEFORE_TAG</i>, <i>AFTER_TAG</i>, <i>BEFORE_VALUE</i> or <i>AFTER_VALUE</i>.
	 * @throws Asn1Exception
	 *             if position is not one of the values above.
*/
	public PiOrComment(String value, int position) throws Asn1Exception {
		// The value is stored as given and its syntax is not checked here; call validateSyntax
		// beforehand when needed.
		setPosition(position);
		setValue(value);
	}

	/**
	 * creates an empty Processing Instruction or Comment
	 * container.
	 */
	public PiOrComment() {
	}

	/**
	 * see constructor.
	 */
	private int position;
	/**
	 * see constructor.
	 */
	private String value;

	/**
	 * @return the position. See the constructor parameter position.
	 */
	public int getPosition() {
		// Stays 0, which is BEFORE_TAG, when the no-argument constructor was used and setPosition
		// never succeeded.
		return this.position;
	}

	/**
	 * @return the XML markup.
	 */
	public String getValue() {
		// Null until setValue is called, when the no-argument constructor was used.
		return this.value;
	}

	/**
	 * @param position
	 * @see PiOrComment(String, int)
	 * 
	 * @throws Asn1Exception
	 *             if position is not <i>BEFORE_TAG</i>, <i>AFTER_TAG</i>,
	 *             <i>BEFORE_VALUE</i> or <i>AFTER_VALUE</i>.
	 */
	public void setPosition(int position) throws Asn1Exception {
		// The four constants are exactly 0 to 3, and only those values are accepted.
		if (position == BEFORE_TAG || position == AFTER_TAG
				|| position == AFTER_VALUE || position == BEFORE_VALUE) {
			this.position = position;
			return;
		}
		// On failure the current position is left unchanged.
		throw new Asn1Exception(54, "position '"
				+ position
				+ "' is not in BEFORE_TAG, BEFORE_VALUE, AFTER_VALUE or AFTER_TAG.");
	}

	/**
	 * @param value
	 *            the XML markup.
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
