/*
 * Serializes a tree of ASN.1 values as XER text through an XmlWriter that wraps the caller's
 * output stream. encodeImpl creates the writer, resets the per-run state and calls the root
 * value's __write, which calls back into the matching __encodeXxxType method here; constructed,
 * list, choice and open types recurse the same way into their components. Each type method decides
 * from rootPending, tagSuppressed and the type's untagged flag whether to emit its own element,
 * writes any attached comments at positions 0 to 3 when extended encoding is on, writes its value
 * text and closes the element. tagSuppressed is a one-shot flag that a parent sets for the next
 * child, and embedMark and embeddedValueIterator carry embed-values state across nested calls.
 * Options come in through setProperty, and getWriter copies them into a fresh writer for contained
 * encodings.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.io.XmlWriter;
import com.quavavo.asn1RT.util.Base64;
import com.quavavo.asn1RT.util.BitString;
import com.quavavo.asn1RT.util.ByteArray;
import com.quavavo.asn1RT.util.PiOrComment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class Asn1TypeXerWriter extends Asn1TypeWriter {
	/**
	 * True from the start of encodeImpl until the first start tag is written; while set, the
	 * outermost value gets its element even if it is marked untagged or its tag was suppressed, so
	 * the output has a root element.
	 */
	private boolean rootPending;
	/**
	 * Stream the XmlWriter currently targets. While a SET OF is sorted it points at a per-element
	 * buffer, and it is kept in step with the writer so that a nested sorting list saves and
	 * restores the right destination.
	 */
	private OutputStream outputStream;
	private XmlWriter writer;
	/**
	 * Set by a parent (a use-type or use-union choice, or a use-nil component) so that the next
	 * type written omits its own tag; every type method that reads it clears it at once, so it
	 * never reaches grandchildren.
	 */
	private boolean tagSuppressed;
	/**
	 * Writer position recorded around embed-values output, or -1 when no embed-values component is
	 * in progress; comparing it with writer.getPosition() tells whether anything was written since
	 * it was recorded.
	 */
	private int embedMark;
	/**
	 * Shared cursor over the current embed-values string list; each writeEmbeddedValues call
	 * advances it by at most one element.
	 */
	private Iterator<Object> embeddedValueIterator;

	/**
	 * Null by default; passed to the XmlWriter in init, and the newlines property reports true
	 * only when it is non-null and non-empty.
	 */
	protected String _lineSeparator;
	/**
	 * -1 by default and also when the indentSpaces property cannot be parsed as an integer; handed
	 * to XmlWriter.setIndentSpaces.
	 */
	protected int _indentSpaces;
	/**
	 * When true, SET OF elements are each encoded into a buffer and emitted in the order
	 * ByteArray.addToSortedArray gives them.
	 */
	protected boolean _isSortingSetOf;
	protected boolean _isCanonicalizingTimeValues;
	protected boolean _isEncodingXMLDeclaration;
	protected boolean _isEncodingEnumeratedValuesAsText;
	protected boolean _isHexStringFormattingUnresolvedOpenTypes;
	/**
	 * Gates all encoding-instruction behaviour in this class: comments, attributes, namespaces,
	 * use-nil, embed-values, use-type, text, base64 and decimal forms. With it off, values are
	 * written in their basic forms.
	 */
	protected boolean _isExtendedEncodingEnabled;
	protected boolean _isEncodingAttributeSingleQuoted;
	/**
	 * Placed between identifiers in text-form bit strings and also given to the XmlWriter as its
	 * list separator; a single space by default.
	 */
	protected String _whitespaceWithEscapesListSeparator;
	protected boolean _isEncodingTypeIdentificationForUseTypeChoiceFirstAlt;
	protected boolean _isEncodingTypeIdentificationForUseTypeChoiceUseUnionAlt;
	/**
	 * Both maps are keyed by the namespace URI a type declares; this one gives the replacement URI
	 * and the next gives the replacement prefix. Both are filled by the overriddenNamespaces
	 * property.
	 */
	protected Map<String, String> _overriddenNamespacesUri;
	protected Map<String, String> _overriddenNamespacesPrefix;

	/**
	 * Property keys accepted by getProperty and setProperty; setProperty acts on a key only when
	 * propertyNames() also lists it.
	 */
	public static final String KEY_LINE_SEPARATOR = "lineSeparator";
	public static final String KEY_NEWLINES = "newlines";
	public static final String KEY_INDENT_SPACES = "indentSpaces";
	public static final String KEY_SORTING_SET_OF = "sortingSetOf";
	public static final String KEY_CANONICALIZING_TIME_VALUES = "canonicalizingTimeValues";
	public static final String KEY_ENCODING_XML_DECLARATION = "encodingXMLDeclaration";
	public static final String KEY_ENCODING_ENUMERATED_VALUES_AS_TEXT = "encodingEnumeratedValuesAsText";
	public static final String KEY_HEXSTRING_FORMATTING_UNRESOLVED_OPEN_TYPES = "hexStringFormattingUnresolvedOpenTypes";
	public static final String KEY_ENCODING_ATTRIBUTE_SINGLE_QUOTED = "encodingAttributeSingleQuoted";
	public static final String KEY_WHITESPACE_WITH_ESCAPES_LIST_SEPARATOR = "whitespaceWithEscapesListSeparator";
	public static final String KEY_ENCODING_TYPE_IDENTIFICATION_FOR_USE_TYPE_CHOICE_FIRST_ALT = "encodingTypeIdentificationForUseTypeChoiceFirstAlt";
	public static final String KEY_ENCODING_TYPE_IDENTIFICATION_FOR_USE_TYPE_CHOICE_USE_UNION_ALT = "encodingTypeIdentificationForUseTypeChoiceUseUnionAlt";
	public static final String KEY_OVERRIDDEN_NAMESPACES = "overriddenNamespaces";

	/**
	 * Sets the default options; writer stays null until init runs at the start of each encoding.
	 */
	public Asn1TypeXerWriter() {
		writer = null;

		_lineSeparator = null;
		_indentSpaces = -1;
		_isSortingSetOf = false;
		_isCanonicalizingTimeValues = true;

		// Inherited flag; passed to __getXerDefinedComponentTypeInstances to decide whether
		// components holding default values are written.
		_isEncodingDefaultValues = true;
		_isEncodingXMLDeclaration = false;
		_isEncodingEnumeratedValuesAsText = false;
		_isHexStringFormattingUnresolvedOpenTypes = false;
		_isExtendedEncodingEnabled = false;
		_isEncodingAttributeSingleQuoted = false;
		_whitespaceWithEscapesListSeparator = " ";
		_isEncodingTypeIdentificationForUseTypeChoiceFirstAlt = false;
		_isEncodingTypeIdentificationForUseTypeChoiceUseUnionAlt = false;
		_overriddenNamespacesUri = null;
		_overriddenNamespacesPrefix = null;
	}

	/**
	 * Builds a QName string from a two-component value: component 0 is an optional namespace URI,
	 * component 1 the mandatory local name. Any other component count yields an empty string. With
	 * a URI the writer declares it and returns the prefix to use, so a URI declared as prefix p
	 * with local name item gives p:item; with no URI, or a null prefix, only the local name is
	 * returned.
	 */
	private String buildQName(Asn1ConstructedType v) throws Asn1Exception {
		if (v.length() != 2)
			return "";
		Asn1UTF8StringType s0, s1;
		// A missing local name is an error (code 39) rather than an empty name.
		if (!v.__isComponentDefined(1)) // mandatory
			throw new Asn1Exception(39, "USE-QNAME mandatory component is not defined in type <" + v.getClass().getName() + ">"); //$NON-NLS-1$ //$NON-NLS-2$
		s1 = (Asn1UTF8StringType) v.__getDefinedComponentTypeInstance(1);
		String ns;
		if (v.__isComponentDefined(0)) {
			s0 = (Asn1UTF8StringType) v.__getDefinedComponentTypeInstance(0);
			String uri = s0.stringValue();
			// Declares the URI on the writer so the returned prefix is bound in the output before
			// the QName text refers to it.
			ns = writer.declareNamespaceUri(uri, true);
		} else {
			ns = null;
		}
		if (ns == null)
			return s1.stringValue();
		else
			return ns + ":" + s1.stringValue(); //$NON-NLS-1$
	}

	/**
	 * Writes the next string of the current embed-values list, if any is left; a null iterator or
	 * an exhausted one makes the call do nothing.
	 */
	private void writeEmbeddedValues() throws Asn1Exception {
		if (embeddedValueIterator != null) {
			if (embeddedValueIterator.hasNext()) {
				Asn1UTF8StringType o = (Asn1UTF8StringType) embeddedValueIterator.next();
				String ns = null;
				// The control-character namespace is declared only while a start tag is still
				// open, because a declaration has to sit on that element; a fixed prefix is used
				// when the value has one, otherwise the writer picks one.
				if (writer.isStartTagOpen() && o.__getXerControlCharacterNamespaceUri() != null) {
					ns = o.__getXerControlCharacterNamespacePrefix();
					if (ns == null)
						ns = writer.declareNamespaceUri(o.__getXerControlCharacterNamespaceUri(), true);
					else
						writer.declareNamespace(ns, o.__getXerControlCharacterNamespaceUri(), false);
				}
				// A null string is still consumed from the iterator but writes nothing.
				if (o.stringValue() != null)
					writer.writeText(o.stringValue(), true, ns);
			}
		}
	}

	/**
	 * Turns each string of an any-attributes list into an attribute. Each entry has the form
	 * name="value" or name='value', optionally preceded by a namespace and a space. For example
	 * urn:x a="1" splits at the first '=' into urn:x a and "1", the quotes are stripped, and the
	 * first space gives namespace urn:x and name a.
	 */
	private void writeAnyAttributes(Asn1ConstructedOfType v) throws Asn1Exception {
		int nbE = v.nbElements();
		if (nbE == 0)
			return;
		for (int i = 0; i < nbE; i++) {
			String s = ((Asn1UTF8StringType) v.__getElementAt(i)).stringValue();
			String name, value;
			int mark = s.indexOf('=');
			if (mark == -1) {
				// An entry without '=' fails with error 60, naming the offending string.
				throw new Asn1Exception(60, "for the attribute '" + s + "' in type <" + v.getClass().getName() + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			name = s.substring(0, mark);
			value = s.substring(mark + 1);
			// The value must be at least two characters long and begin and end with a quote
			// character, otherwise error 60.
			if (value.length() < 2
					|| (value.charAt(0) != '\'' && value.charAt(0) != '"')
					|| (value.charAt(value.length() - 1) != '\'' && value
							.charAt(value.length() - 1) != '"')) {
				throw new Asn1Exception(60, "for the attribute '" + s + "' in type <" + v.getClass().getName() + ">");
			}
			value = value.substring(1, value.length() - 1);
			mark = name.indexOf(' ');
			String ns;
			if (mark != -1) {
				ns = name.substring(0, mark);
				name = name.substring(mark + 1);
			} else
				ns = null;
			writer.writeAttribute(ns, name, value);
		}
	}

	/**
	 * Shared by SEQUENCE OF and SET OF. Elements are either type instances, written recursively,
	 * or raw byte arrays kept from decoding. When the list's post-decoder is not an XER reader,
	 * raw elements are fetched through __getElementAt rather than writing the stored bytes. With
	 * bForceSorting each element is encoded into its own buffer and the sorted buffers are written
	 * in one piece at the end.
	 */
	private void writeListElements(Asn1ConstructedOfType t, boolean bForceSorting) throws Asn1Exception {
		String lTag = null;
		boolean writeDfeAsByteArray = false;
		if (t.__getTypePostDecoder() != null) {
			writeDfeAsByteArray = !isCompatible(t.__getTypePostDecoder());
			if (_isExtendedEncodingEnabled) {
				Asn1Type e = t.newAsn1Type();
				// When the element type is untagged under extended encoding, lTag is set so that
				// raw stored elements later lose their outer element markup.
				if (e.__isXerUntagged()) { // flatten a tagged dfe
					lTag = e.__getXerTag();
				}
			}
		}

		String tag = t.__getXerTag();
		// The element is written when the tag is non-empty and either the type is not untagged and
		// no parent suppressed it, or this is still the root; for example an untagged root list
		// still gets its tag.
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		// Clearing the one-shot flag here keeps it from suppressing the tags of this list's
		// elements.
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		OutputStream save = null;
		ByteArrayOutputStream tmpOut = null;
		ArrayList v = null;

		int nbE = t.nbElements();
		if (nbE > 0) {
			// A list-form value under extended encoding becomes one text content of the element
			// values joined by the list separator, instead of one child element per value.
			if (_isExtendedEncodingEnabled && t.__isXerList()) {
				writer.writeList(collectElementValues(t), true); // space separated value of list elements
			} else {
				if (bForceSorting) {
					v = new ArrayList<byte[]>();
					// The real destination is saved here, and the field is swapped with each
					// per-element buffer, so that a nested sorted list saves and restores the
					// correct stream.
					save = outputStream; // save the destination output stream
				}

				Object e;
				for (int i = 0; i < nbE; i++) {
					if (bForceSorting) {
						tmpOut = new ByteArrayOutputStream();
						writer.setOutputStream(tmpOut); // use tmpOut as destination output stream
						outputStream = tmpOut;
					}

					e = t.getAsn1TypeList().get(i);
					// Raw stored bytes are not written directly when the post-decoder is
					// incompatible; the element is fetched through __getElementAt instead.
					if (writeDfeAsByteArray && !(e instanceof Asn1Type))
						e = t.__getElementAt(i);

					if (e instanceof Asn1Type)
						((Asn1Type) e).__write(this); // creates tags
					else {
						byte[] b = (byte[]) e;
						// Keeps only the bytes between the first '>' and the last '<'. For example
						// <v>12</v> gives start 3 and end 5, leaving 12. When start is not below
						// end, as in <v/> where start is 4 and end is 0, the bytes are written
						// unchanged.
						if (lTag != null) {
							// We have to remove the <tag></tag> to fit the encoding
							int start = 0;
							for (int index = 0; index < b.length; index++) {
								if (b[index] == '>') {
									start = index + 1;
									break;
								}
							}
							int end = b.length;
							for (int index = b.length - 1; index >= 0; index--) {
								if (b[index] == '<') {
									end = index;
									break;
								}
							}
							if (start < end) {
								byte[] buf = new byte[end - start];
								System.arraycopy(b, start, buf, 0, end - start);
								b = buf;
							}
						}
						writer.writeBytes(b);
					}
					if (bForceSorting) {
						// Flushing pushes any text still buffered in the writer into tmpOut before
						// its bytes are taken for sorting.
						writer.flush(); // flush tmpOut
						ByteArray.addToSortedArray(v, tmpOut.toByteArray()); // try a sorting insertion of the heap buffer
					}
				}
				if (bForceSorting) {
					// The stream must be restored before the joined, sorted bytes are written, or
					// they would go into the last element's buffer.
					outputStream = save; // restore the destination output stream
					writer.setOutputStream(save);
					byte[] b = ByteArray.getTotalByteArray(v);
					writer.writeBytes(b);
					writer.flush();
				}
			}
		}

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	/**
	 * Writes comments stored for position 3, after the end tag. If embed-values output is in
	 * progress and nothing has been written since embedMark was recorded, the next embedded string
	 * follows.
	 */
	private void writeTrailingComments(Asn1Type t) throws Asn1Exception {
		writeComments(t, 3);
		if (_isExtendedEncodingEnabled && embedMark != -1 && embedMark == writer.getPosition())
			writeEmbeddedValues();
	}

	/**
	 * Writes, in list order, every comment or processing instruction attached to t whose position
	 * matches. The callers use 0 before the start tag, 1 just after it, 2 before the end tag and 3
	 * after it.
	 */
	private void writeComments(Asn1Type t, int position) throws Asn1Exception {
		List<PiOrComment> list = t.getPiOrCommentList();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				PiOrComment comment = list.get(i);
				if (comment.getPosition() == position) {
					writer.writeContent(comment.getValue());
				}
			}

		}

	}

	/**
	 * Under extended encoding, the position-0 comments come first, and the resolved namespace is
	 * registered with its prefix before the element starts so the start tag can carry the
	 * declaration.
	 */
	private void writeStartTag(Asn1Type t, String tag) throws Asn1Exception {
		String ns = null;
		if (_isExtendedEncodingEnabled) {
			writeComments(t, 0);
			ns = resolveNamespaceUri(t);
			writer.addNamespace(resolvePrefix(t), ns);
			writer.startElement(ns, tag);
		} else
			writer.startElement(null, tag);
		// The first element written ends root forcing for all later types.
		rootPending = false;
	}

	/**
	 * A SEQUENCE OF or SET OF has a value text only when it is empty, which gives an empty string;
	 * any element makes it error 39.
	 */
	private String checkListValue(Asn1ConstructedOfType v, boolean sort) throws Asn1Exception {
		int n = v.nbElements();
		if (n != 0)
			throw new Asn1Exception(39, "not a character encodable value to be encoded in type <" + v.getClass().getName() + ">"); //$NON-NLS-1$ //$NON-NLS-2$

		return ""; //$NON-NLS-1$
	}

	/**
	 * Applies the URI override map when one is set; a URI that has no entry in the map then
	 * resolves to null.
	 */
	private String resolveNamespaceUri(Asn1Type t) {
		String ns = t.__getXerNamespaceUri();
		if (_overriddenNamespacesUri != null && ns != null)
			ns = _overriddenNamespacesUri.get(ns);
		return ns;
	}

	private void writeEndTag(Asn1Type t, String tag) throws Asn1Exception {
		if (_isExtendedEncodingEnabled) {
			writer.endElement(resolvePrefix(t), tag);
			writeTrailingComments(t);
		} else
			writer.endElement(null, tag);
	}

	/**
	 * Picks the prefix for t's namespace. If the type has a URI and a prefix and an override map
	 * exists, the mapped prefix is returned, or null when the URI is not mapped. With no prefix
	 * and a URI that is the same string as the XML namespace literal, the prefix xml is used.
	 */
	private String resolvePrefix(Asn1Type t) {
		String ns = t.__getXerNamespaceUri();
		String pre = t.__getXerNamespacePrefix();
		if (ns != null) {
			if (pre != null && _overriddenNamespacesPrefix != null)
				return _overriddenNamespacesPrefix.get(ns);
			if ((pre == null || pre.length() == 0) && ns == "http://www.w3.org/XML/1998/namespace") {
				pre = "xml"; //$NON-NLS-1$
			}
		}
		return pre;
	}

	/**
	 * Gives the value text of each element in order, for list content or list attributes; an empty
	 * list yields null instead of an empty array.
	 */
	private String[] collectElementValues(Asn1Type t) throws Asn1Exception {
		Asn1ConstructedOfType c = (Asn1ConstructedOfType) t;
		int n = c.nbElements();
		if (n == 0)
			return null;
		String[] list = new String[n];
		for (int i = 0; i < n; i++)
			list[i] = c.__getElementAt(i).__writeValue(this);
		return list;
	}

	/**
	 * Declares no checked exceptions, so any Throwable, including Asn1Exception, is passed on
	 * unchanged through sneakyThrow. A containing bit string encodes its contained value, stores
	 * the resulting bytes as its own value and writes them: as bit string text when it has its own
	 * encoder, or as raw bytes from a nested XER writer otherwise. Without a contained value the
	 * stored bytes are used, and an ordinary bit string is written as value text.
	 */
	protected void __encodeBitStringType(Asn1BitStringType t) {
		try {
			String tag = t.__getXerTag();
			boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
			tagSuppressed = false;
			if (bTagged)
				writeStartTag(t, tag);

			if (_isExtendedEncodingEnabled)
				writeComments(t, 1);

			if (t.__isContainingType()) {
				IEncoder coder = null;
				boolean _isEncoding = false;
				if (t.__getEncoder() != null) {
					coder = t.__getEncoder();
					_isEncoding = true;
				} else
					coder = getWriter();

				if (t.__getType() != null) {
					try {
						coder.encode(t.__getType());
						byte[] by = coder.getData();
						t.setValue(by);
						if (_isEncoding == false)
							writer.writeBytes(by);
						else {
							BitString b = t.__getBitString();
							writer.writeContent(b.toString());
						}
					} catch (Asn1ValidationException e) {
						// Validation errors pass through unchanged; any other Asn1Exception is
						// wrapped as error 51 naming the contained type and the outer type.
						throw e;
					} catch (Asn1Exception e) {
						throw new Asn1Exception(51, "type <" + t.__getType().getClass().getName() //$NON-NLS-1$
								+ "> for BIT SRING type <" + t.getClass().getName() + "> " //$NON-NLS-1$ //$NON-NLS-2$
								+ "[internal exception : " + e.toString() + "]");
					}

				} else {
					// With no contained value the stored bytes must be non-empty (error 48
					// otherwise). They become hex text with an own encoder, raw bytes by default,
					// or bit string text of b.length << 3 bits when hex formatting is set, for
					// example 16 bits for 2 bytes.
					byte[] b = t.byteArrayValue();
					if (b == null || b.length == 0)
						throw new Asn1Exception(48, " for type <" + t.getClass().getName() + ">");
					if (_isEncoding)
						writer.writeContent(ByteArray.byteArrayToHexString(b, null, -1, true));
					else if (!_isHexStringFormattingUnresolvedOpenTypes)
						writer.writeBytes(b);
					else
						writer.writeContent(new BitString(b, b.length << 3).toString());
				}
			} else {
				String vde = __encodeBitStringValue(t);
				// An empty value text writes no content, leaving the element empty.
				if (vde.length() > 0)
					writer.writeContent(vde);
			}

			if (_isExtendedEncodingEnabled)
				writeComments(t, 2);

			if (bTagged)
				writeEndTag(t, tag);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Gives the value text of a bit string. A missing value yields a single space when
	 * default-for-empty is set, else an empty string. In text mode with identifiers, the
	 * identifier list from __getIdentifierList is joined by the list separator, so a and c with a
	 * single space give a c. Otherwise the bit characters are used, trimmed when the type has a
	 * named bit list.
	 */
	protected String __encodeBitStringValue(Asn1BitStringType t) {
		String s;

		BitString b = t.__getBitString();
		if (b == null) {
			if (t.__isXerDefaultForEmpty())
				return " ";
			else
				return "";
		}
		String[] identifiers = t.__getXerIdentifierSet();
		// XER-specific identifiers are preferred only under extended encoding; otherwise the plain
		// identifier set is used.
		if (!_isExtendedEncodingEnabled || identifiers == null)
			identifiers = t.__getIdentifierSet();
		List<String> v = null;
		if (_isExtendedEncodingEnabled && t.__isXerText() && identifiers != null)
			v = t.__getIdentifierList(identifiers);
		if (v != null) {
			StringBuilder buf = new StringBuilder();
			int nPos = v.size();
			for (int i = 0; i < nPos; i++) {
				buf.append(v.get(i));
				if (i < nPos - 1)
					buf.append(_whitespaceWithEscapesListSeparator);
			}
			s = buf.toString();
		} else
			s = null;
		// Only a null identifier list falls back to bit characters; an empty one leaves an empty
		// string, which the next check may turn into a space.
		if (s == null) {
			if (t.__isWithNamedBitList())
				s = b.trimmedToString();
			else
				s = b.toString();
		}

		if (s == null || s.length() == 0) {
			if (t.__isXerDefaultForEmpty())
				s = " ";
		}

		return s;
	}

	/**
	 * Text mode writes the value as content; otherwise it goes through writeToken.
	 */
	protected void __encodeBooleanType(Asn1BooleanType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		if (_isExtendedEncodingEnabled && t.__isXerText())
			writer.writeContent(__encodeBooleanValue(t));
		else
			writer.writeToken(__encodeBooleanValue(t));

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	/**
	 * XER identifiers, when present under extended encoding, give index 1 for true and index 0 for
	 * false; otherwise the literals true and false are used.
	 */
	protected String __encodeBooleanValue(Asn1BooleanType t) {
		String[] identifiers = t.__getXerIdentifierSet();
		if (_isExtendedEncodingEnabled && identifiers != null) {
			if (t.booleanValue())
				return identifiers[1];
			else
				return identifiers[0];
		} else if (t.booleanValue())
			return "true"; //$NON-NLS-1$
		else
			return "false"; //$NON-NLS-1$
	}

	/**
	 * Rewrites a digit string and power-of-ten exponent as one digit, a point, the rest and E
	 * exponent. For 12345 with exponent 2, length 5 minus offset 1 adds 4, giving 1.2345E6. For
	 * -25 with exponent -1 the offset is 2, giving -2.5E0. A single digit 7 with exponent 3 gives
	 * 7.0E3.
	 */
	protected String __encodeCanonicalRealValue(Asn1RealType t, String decimalString, long exponent) {
		// Puts a '.' after the first digit and adjusts the exponent accordingly
		StringBuilder b = new StringBuilder(decimalString);
		int offset = 1;
		if (b.length() > 1) {
			if (b.charAt(0) == '-')
				offset = 2;
			exponent += b.length() - offset;
			b.insert(offset, '.');
		} else
			b.append(".0");

		return b.append("E").append(exponent).toString();
	}

	/**
	 * Writes a CHOICE by writing its chosen alternative. Unlike the other types, rootPending does
	 * not force the choice's own element; an untagged root choice just clears it. With use-type or
	 * use-union, the chosen alternative's own tag is suppressed and may be replaced by a type
	 * attribute in the control namespace on the choice's element.
	 */
	protected void __encodeChoiceType(Asn1ChoiceType t) throws Asn1Exception {
		Asn1Type v = t.typeValue();
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && !t.__isXerUntagged() && !tagSuppressed;
		tagSuppressed = false;
		if (bTagged) {
			if (_isExtendedEncodingEnabled) {
				writeComments(t, 0);
				String ns = resolveNamespaceUri(t);
				writer.addNamespace(resolvePrefix(t), ns);
				if (t.__isXerUseType() || t.__isXerUseUnion()) {
					String tid = v.__getXerTag(); // xerUseType
					// For a use-type choice whose chosen alternative is itself a use-union choice,
					// and with that option on, the type attribute names the inner choice's
					// alternative instead.
					if (t.__isXerUseType() && t.__isChosenInstanceUseUnion() && _isEncodingTypeIdentificationForUseTypeChoiceUseUnionAlt) {
						Asn1Type xerUseUnionChoice = ((Asn1ChoiceType) v).typeValue();
						if (xerUseUnionChoice != null) {
							tid = xerUseUnionChoice.__getXerTag();
						}
					}
					// Under use-type, the first alternative gets no type attribute unless the
					// first-alternative option is on or that alternative is a use-union choice.
					if (t.__isXerUseType() && _isEncodingTypeIdentificationForUseTypeChoiceFirstAlt == false && t.__isChosenInstanceFirstComponent()
							&& t.__isChosenInstanceUseUnion() == false)
						tid = null;
					// The control namespace is registered before the element starts, and the type
					// identifier is qualified with the alternative's prefix when it has one, for
					// example prefix p and tag T give p:T.
					if (tid != null && tid.length() > 0) {
						writer.addNamespace(t.__getXerControlNamespacePrefix(), t.__getXerControlNamespaceUri());
						String ns1 = resolvePrefix(v);
						if (ns1 != null && ns1.length() > 0) {
							writer.addNamespace(resolvePrefix(v), resolveNamespaceUri(v));
							tid = ns1 + ":" + tid; //$NON-NLS-1$
						}
					}
					writer.startElement(ns, tag);
					if (tid != null && tid.length() > 0)
						writer.writeAttribute(t.__getXerControlNamespaceUri(), "type", tid);
				} else {
					writer.startElement(ns, tag);
				}
			} else {
				writer.startElement(null, tag);
			}
			rootPending = false;
		}
		else if (t.__isXerUntagged() && rootPending)
			rootPending = false;

		// The suppression is set even when the choice itself wrote no element, so the alternative
		// never writes its own tag under use-type or use-union.
		if (t.__isXerUseType() || t.__isXerUseUnion())
			tagSuppressed = true;

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		// With no chosen alternative only the choice's tags and comments are written.
		if (v != null)
			v.__write(this);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	/**
	 * A choice's value text is that of its chosen alternative.
	 */
	protected String __encodeChoiceValue(Asn1ChoiceType t) throws Asn1Exception {
		Asn1Type v = t.typeValue();
		return v.__writeValue(this);
	}

	/**
	 * Writes a constructed value. Components come from __getXerDefinedComponentTypeInstances, and
	 * a null entry ends the array. Attribute components are written first, while the start tag is
	 * still open. A use-nil type then writes a nil attribute and either stops or writes its
	 * optional component without that component's tag. Otherwise the remaining element components
	 * follow, possibly reordered by use-order and interleaved with embed-values strings.
	 */
	protected void __encodeConstructedType(Asn1ConstructedType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bUseOrder = _isExtendedEncodingEnabled && (t.__isXerUseOrder() || t.__isXerEnclosingTypeUseOrder());
		Asn1Type v[] = t.__getXerDefinedComponentTypeInstances(_isEncodingDefaultValues);
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		// Attributes can be added only while the start tag is open, so this pass must run before
		// any content is written.
		if (_isExtendedEncodingEnabled && writer.isStartTagOpen() && v != null) { // attributes
			for (int i = 0; i < v.length; i++) {
				if (v[i] == null)
					break;
				if (v[i].__isXerAttribute()) {
					if (v[i].__isXerUseQName()) {
						// A QName attribute carries its own prefix inside the value, so the
						// attribute itself is written with no namespace.
						String str = buildQName((Asn1ConstructedType) v[i]);
						writer.writeAttribute(null, v[i].__getXerTag(), str);
					} else {
						String ns = resolveNamespaceUri(v[i]);
						writer.declareNamespace(resolvePrefix(v[i]), ns, false);
						if (v[i].__isXerList())
							writer.writeListAttribute(ns, v[i].__getXerTag(), collectElementValues(v[i]));
						else
							writer.writeAttribute(ns, v[i].__getXerTag(), v[i].__writeValue(this));
					}
				} else if (v[i].__isXerAnyAttributes()) {
					writeAnyAttributes((Asn1ConstructedOfType) v[i]);
				}
			} // for each attribute
		}

		if (_isExtendedEncodingEnabled && t.__isXerUseNil()) {
			writer.declareNamespace(t.__getXerControlNamespacePrefix(), t.__getXerControlNamespaceUri(), false);
			Asn1Type oc = t.__getXerDefinedUseNilOptionalComponent();
			// An absent optional component gives nil true and no content. When it is present, nil
			// false is written and the component follows with its tag suppressed, so its content
			// sits directly in this element.
			if (oc == null)
				writer.writeAttribute(t.__getXerControlNamespaceUri(), "nil", "true");
			else {
				writer.writeAttribute(t.__getXerControlNamespaceUri(), "nil", "false");
				if (_isExtendedEncodingEnabled && t.__isXerEmbedValues() && t.__getXerEmbedValuesComponent().getAsn1TypeList() != null) {
					embedMark = writer.getPosition();
					embeddedValueIterator = t.__getXerEmbedValuesComponent().getAsn1TypeList().iterator();
					writeEmbeddedValues();
				}
				tagSuppressed = true;
				oc.__write(this);
			}
		} else {
			if (_isExtendedEncodingEnabled)
				writeComments(t, 1);
			// A QName-typed value is written as one prefixed name string instead of components.
			if (_isExtendedEncodingEnabled && t.__isXerUseQName()) {
				String str = buildQName(t);
				writer.writeContent(str);
			} else {
				if (bUseOrder)
					v = t.__getXerUseOrderComponentTypeInstances(v);
				// With embed-values the component at index 0 is the string list itself, so
				// component writing starts at index 1.
				int start = 0;
				if (_isExtendedEncodingEnabled && t.__isXerEmbedValues())
					start = 1;

				Iterator<Object> savedIt = null;
				// The first embedded string is written before the first component, and embedMark
				// records the position before that write.
				if (_isExtendedEncodingEnabled && t.__isXerEmbedValues() && t.__getXerEmbedValuesComponent().getAsn1TypeList() != null) {
					embedMark = writer.getPosition();
					savedIt = t.__getXerEmbedValuesComponent().getAsn1TypeList().iterator();
					embeddedValueIterator = savedIt;
					writeEmbeddedValues();
				}

				if (v != null) {
					for (int i = start; i < v.length; i++) {
						if (v[i] == null)
							break;
						// Attributes were already written in the pass above, so they are skipped
						// here under extended encoding.
						if (_isExtendedEncodingEnabled == false || (!v[i].__isXerAttribute() && !v[i].__isXerAnyAttributes())) {
							v[i].__write(this);

							if (_isExtendedEncodingEnabled && t.__isXerEmbedValues() && t.__getXerEmbedValuesComponent().getAsn1TypeList() != null) {
								// After each component the shared iterator is restored, because a
								// nested embed-values component replaces it and then clears it. A
								// nested one also resets embedMark to -1, and then the next string
								// is written at once. embedMark then takes the current position
								// for later checks.
								embeddedValueIterator = savedIt;
								if (embedMark == -1)
									writeEmbeddedValues();
								embedMark = writer.getPosition();
							}
						}
					}
				}
				// Clearing the state here keeps later siblings and parents from writing strings
				// from this list.
				if (_isExtendedEncodingEnabled && t.__isXerEmbedValues() && t.__getXerEmbedValuesComponent().getAsn1TypeList() != null) {
					embedMark = -1;
					embeddedValueIterator = null;
				}
			}

			if (_isExtendedEncodingEnabled)
				writeComments(t, 2);
		} // not use-nil

		if (bTagged)
			writeEndTag(t, tag);
	}

	/**
	 * Only a QName-typed constructed value has a value text; every other one gives an empty
	 * string.
	 */
	protected String __encodeConstructedValue(Asn1ConstructedType t) throws Asn1Exception {
		if (t.__isXerUseQName())
			return buildQName(t);
		return "";
	}

	/**
	 * Writes digits times ten to the exponent as a plain decimal. An exponent too large for an
	 * int, or one that fails while building the string, including an out-of-memory error, becomes
	 * error 59.
	 */
	protected String __encodeDecimalRealValue(Asn1RealType t, String decimalString, long exponent) throws Asn1Exception {
		if (exponent > Integer.MAX_VALUE)
			throw new Asn1Exception(59, "mantissa '" + decimalString + "' and exponent '" + exponent //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ "' cannot be rendered as DECIMAL in type <" + t.getClass().getName() + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (exponent == 0)
			return decimalString;
		try {
			StringBuilder b;
			// A positive exponent appends that many zeros, so 125 with exponent 2 becomes 12500.
			if (exponent > 0) {
				b = new StringBuilder(decimalString);
				char[] cs = new char[(int) exponent];
				for (int i = 0; i < exponent; i++)
					cs[i] = '0';
				b.append(cs);
			} else {
				b = new StringBuilder(decimalString);
				int mark = decimalString.length();
				int offset = mark;
				if (decimalString.charAt(0) == '-')
					offset--;
				// iValid is the count of digits left of the point. For 125 with -1 it is 2, giving
				// 12.5. For 125 with -3 it is 0, giving 0.125. For -125 with -5 it is -2, so 0.00
				// is inserted after the sign, giving -0.00125.
				int iValid = (int) (offset + exponent);
				if (iValid == 0)
					b.insert(mark - offset, "0."); // insert "0." before the digits
				else if (iValid > 0)
					b.insert((int) (mark + exponent), "."); // insert "." after iValid digits
				else {
					char[] c = new char[2 - iValid];
					c[0] = '0';
					c[1] = '.';
					for (int i = 2, imax = c.length; i < imax; i++)
						c[i] = '0';
					b.insert(mark - offset, c); // insert "0." followed by (-iValid) '0' after the potential sign, before the digits
				}
			}
			return b.toString();
		} catch (Exception e) {
			throw new Asn1Exception(59, "mantissa '" + decimalString + "' and exponent '" + exponent //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ "' cannot be rendered as DECIMAL in type <" + t.getClass().getName() + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} catch (OutOfMemoryError e) {
			throw new Asn1Exception(59, "mantissa '" + decimalString + "' and exponent '" + exponent //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ "' cannot be rendered as DECIMAL in type <" + t.getClass().getName() + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * The enumerated value is written as content for text or use-number forms, or when the
	 * enumerated-as-text option is set; otherwise it goes through writeToken.
	 */
	protected void __encodeEnumeratedType(Asn1EnumeratedType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		String vde = __encodeEnumeratedValue(t);

		if ((_isExtendedEncodingEnabled && (t.__isXerText() || t.__isXerUseNumber())) || _isEncodingEnumeratedValuesAsText)
			writer.writeContent(vde); // encoding as spe-list
		else
			writer.writeToken(vde); // encoding as token

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	/**
	 * Picks XER identifier sets under extended encoding when present, else the root and extension
	 * sets. Use-number gives the decimal number. Otherwise the identifier for the value is used,
	 * and a value with no identifier is error 25.
	 */
	protected String __encodeEnumeratedValue(Asn1EnumeratedType t) throws Asn1Exception {
		String[] rootIdentifiers = t.__getXerIdentifierSet();
		String[] additionalsIdentifiers = t.__getXerAdditionalIdentifierSet();
		if (!_isExtendedEncodingEnabled || rootIdentifiers == null) {
			rootIdentifiers = t.__getRootIdentifierSet();
			additionalsIdentifiers = t.__getExtensionIdentifierSet();
		}

		if (_isExtendedEncodingEnabled && t.__isXerUseNumber())
			return Long.toString(t.longValue());
		else {
			String s = t.__getIdentifier(rootIdentifiers, additionalsIdentifiers);
			if (s == null)
				throw new Asn1Exception(25, t.longValue() + " is not authorized in type <" + t.getClass().getName() //$NON-NLS-1$
						+ ">"); //$NON-NLS-1$
			return s;
		}
	}

	/**
	 * An empty time string writes no content; the canonicalize option decides the form of the
	 * text.
	 */
	protected void __encodeGeneralizedTimeType(Asn1GeneralizedTimeType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		String vde = __encodeGeneralizedTimeValue(t);
		if (vde.length() > 0)
			writer.writeContent(vde);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	/**
	 * A null or empty string from the type becomes an empty string, so callers only need the
	 * length check.
	 */
	protected String __encodeGeneralizedTimeValue(Asn1GeneralizedTimeType t) throws Asn1Exception {
		String s = t.stringValue(_isCanonicalizingTimeValues);
		if (s == null || s.length() == 0)
			return "";
		else
			return s;
	}

	/**
	 * Integer content is always written, even when an identifier replaces the number.
	 */
	protected void __encodeIntegerType(Asn1IntegerType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		String vde = __encodeIntegerValue(t);
		writer.writeContent(vde);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	/**
	 * In text mode the identifier for the value is used when one exists. Otherwise the big integer
	 * form is used if present, else the long value.
	 */
	protected String __encodeIntegerValue(Asn1IntegerType t) {
		String[] rootIdentifiers = t.__getXerIdentifierSet();
		if (!_isExtendedEncodingEnabled || rootIdentifiers == null)
			rootIdentifiers = t.__getIdentifierSet();
		String s = (_isExtendedEncodingEnabled && t.__isXerText() && rootIdentifiers != null ? t.__getIdentifier(rootIdentifiers) : null);
		if (s == null) {
			if (t.bigIntegerValue() == null)
				s = Long.toString(t.longValue());
			else
				s = t.bigIntegerValue().toString();
		}

		return s;
	}

	/**
	 * A NULL value has no content; only its tags and the position 1 and 2 comments are written.
	 */
	protected void __encodeNullType(Asn1NullType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		if (_isExtendedEncodingEnabled) {
			writeComments(t, 1);
			writeComments(t, 2);
		}

		if (bTagged)
			writeEndTag(t, tag);

		return;
	}

	protected String __encodeNullValue(Asn1NullType t) {
		return "";
	}

	protected void __encodeObjectIdentifierType(Asn1ObjectIdentifierType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		String vde = __encodeObjectIdentifierValue(t);
		writer.writeContent(vde);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	protected String __encodeObjectIdentifierValue(Asn1ObjectIdentifierType t) {
		return t.stringValue();
	}

	/**
	 * Same flow as the bit string case. A contained value encoded by its own encoder is written as
	 * hex text, while one encoded by a nested XER writer is copied as raw bytes. Stored bytes are
	 * hex or base64 text when there is an own encoder or hex formatting is on, else raw bytes. Any
	 * Throwable passes through sneakyThrow.
	 */
	protected void __encodeOctetStringType(Asn1OctetStringType t) {
		try {
			String tag = t.__getXerTag();
			boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
			tagSuppressed = false;
			if (bTagged)
				writeStartTag(t, tag);

			if (_isExtendedEncodingEnabled)
				writeComments(t, 1);

			if (t.__isContainingType()) {
				IEncoder coder = null;
				boolean _isEncoding = false;
				if (t.__getEncoder() != null) {
					coder = t.__getEncoder();
					_isEncoding = true;
				} else
					coder = getWriter();
				if (t.__getType() != null) {
					try {
						coder.encode(t.__getType());
						byte[] by = coder.getData();
						t.setValue(by);
						if (_isEncoding == false)
							writer.writeBytes(by);
						else
							writer.writeContent(ByteArray.byteArrayToHexString(by, null, -1, true));
					} catch (Asn1ValidationException e) {
						throw e;
					} catch (Asn1Exception e) {
						throw new Asn1Exception(51, "type <" + t.__getType().getClass().getName() //$NON-NLS-1$
								+ "> for OCTET SRING type <" + t.getClass().getName() + "> " //$NON-NLS-1$ //$NON-NLS-2$
								+ "[internal exception : " + e.toString() + "]");
					}
				} else {
					byte[] b = t.byteArrayValue();
					if (b == null || b.length == 0)
						throw new Asn1Exception(48, " for type <" + t.getClass().getName() + ">");
					if (_isEncoding || _isHexStringFormattingUnresolvedOpenTypes)
						writer.writeContent(__encodeOctetStringValue(t));
					else
						writer.writeBytes(b);
				}
			} else {
				String vde = __encodeOctetStringValue(t);
				if (vde.length() > 0)
					writer.writeContent(vde);
			}

			if (_isExtendedEncodingEnabled)
				writeComments(t, 2);

			if (bTagged)
				writeEndTag(t, tag);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Empty bytes yield a single space under default-for-empty, else an empty string. Base64 is
	 * used only under extended encoding with the base64 flag; hex otherwise.
	 */
	protected String __encodeOctetStringValue(Asn1OctetStringType t) {
		byte[] b = t.byteArrayValue();
		String s;
		if (b == null || b.length == 0) {
			if (t.__isXerDefaultForEmpty())
				return " ";
			else
				return "";
		}
		if (_isExtendedEncodingEnabled && t.__isXerBase64())
			s = Base64.encode(b, false);
		else
			s = ByteArray.byteArrayToHexString(b, null, -1, true);

		return s;
	}

	/**
	 * A resolved open type writes its value with that value's own tags. Unresolved stored bytes
	 * must be non-empty (error 48), and are written raw or, with hex formatting on, as hex or
	 * base64 text.
	 */
	protected void __encodeOpenType(Asn1OpenType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		Asn1Type v = t.typeValue();
		if (v != null) {
			v.__write(this);
		} else {
			byte[] b = t.byteArrayValue();
			if (b == null || b.length == 0)
				throw new Asn1Exception(48, " for type <" + t.getClass().getName() + ">");
			if (_isHexStringFormattingUnresolvedOpenTypes)
				writer.writeContent(__encodeOpenValue(t));
			else
				writer.writeBytes(b);
		}

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	/**
	 * Unlike octet strings, empty bytes give an empty string here with no default-for-empty space.
	 */
	protected String __encodeOpenValue(Asn1OpenType t) {
		byte[] b = t.byteArrayValue();
		String s;
		if (b == null || b.length == 0) {
			return "";
		}

		if (_isExtendedEncodingEnabled && t.__isXerBase64())
			s = Base64.encode(b, false);
		else
			s = ByteArray.byteArrayToHexString(b, null, -1, true);

		return s;
	}

	/**
	 * Value texts beginning with a letter (PLUS-INFINITY, MINUS-INFINITY, NOT-A-NUMBER, INF, NaN)
	 * go through writeToken unless special-as-text is set under extended encoding; -INF starts
	 * with '-', so it is written as content.
	 */
	protected void __encodeRealType(Asn1RealType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		String vde = __encodeRealValue(t);
		if ((!_isExtendedEncodingEnabled && Character.isLetter(vde.charAt(0)))
				|| (!t.__isXerSpecialAsText() && Character.isLetter(vde.charAt(0))))
			writer.writeToken(vde); // encode as token to avoid whitespace
		else
			writer.writeContent(vde); // encode as spe-list

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	/**
	 * Base 2 values are read as a double. Signed zero is told apart through the string value,
	 * infinities and NaN get names, and other values are canonicalized into mantissa E exponent
	 * form and split at E: 15E-1 gives mantissa 15 and exponent -1, which becomes 1.5E0, or 1.5 in
	 * decimal form. Other bases use the stored mantissa and exponent directly, and a zero mantissa
	 * is 0.
	 */
	protected String __encodeRealValue(Asn1RealType t) throws Asn1Exception {
		String vde;
		long exp;

		if (t.base().intValue() == 2) {
			double d = t.doubleValue();
			if (d == 0.) {
				if ("-0".equals(t.stringValue())) //$NON-NLS-1$
					vde = "-0"; //$NON-NLS-1$
				else
					vde = "0"; //$NON-NLS-1$
				return vde;
			} else if (d == Double.POSITIVE_INFINITY) {
				if (_isExtendedEncodingEnabled && t.__isXerSpecialAsText())
					vde = "INF"; //$NON-NLS-1$
				else
					vde = "PLUS-INFINITY"; //$NON-NLS-1$
				return vde;
			} else if (d == Double.NEGATIVE_INFINITY) {
				if (_isExtendedEncodingEnabled && t.__isXerSpecialAsText())
					vde = "-INF"; //$NON-NLS-1$
				else
					vde = "MINUS-INFINITY"; //$NON-NLS-1$
				return vde;
			} else if (new Double(d).equals(new Double(Double.NaN))) {
				if (_isExtendedEncodingEnabled && t.__isXerSpecialAsText())
					vde = "NaN"; //$NON-NLS-1$
				else
					vde = "NOT-A-NUMBER"; //$NON-NLS-1$
				return vde;
			}
			String str = t.__canonicalizeRealValue(Double.toString(d), false);
			int epos = str.indexOf('E');
			String emantissa = str.substring(0, epos);
			exp = Long.parseLong(str.substring(epos + 1));
			if (_isExtendedEncodingEnabled && t.__isXerDecimal())
				vde = __encodeDecimalRealValue(t, emantissa, exp);
			else
				vde = __encodeCanonicalRealValue(t, emantissa, exp);
		} else {
			long mantissa = t.getMantissa();
			if (mantissa == 0)
				vde = "0"; //$NON-NLS-1$
			else {
				exp = t.getExponent();
				if (_isExtendedEncodingEnabled && t.__isXerDecimal())
					vde = __encodeDecimalRealValue(t, String.valueOf(mantissa), exp);
				else
					vde = this.__encodeCanonicalRealValue(t, String.valueOf(mantissa), exp);
			}
		}
		return vde;
	}

	protected void __encodeRelativeOIDType(Asn1RelativeOIDType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		String vde = __encodeRelativeOIDValue(t);
		if (vde.length() > 0)
			writer.writeContent(vde);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	protected String __encodeRelativeOIDValue(Asn1RelativeOIDType t) {
		return t.stringValue();
	}

	/**
	 * SEQUENCE OF keeps element order; it is never sorted.
	 */
	protected void __encodeSequenceOfType(Asn1SequenceOfType t) throws Asn1Exception {
		writeListElements(t, false);
	}

	protected String __encodeSequenceOfValue(Asn1SequenceOfType t) throws Asn1Exception {
		return checkListValue(t, false);
	}

	/**
	 * SET OF elements are sorted only when the sortingSetOf option is set.
	 */
	protected void __encodeSetOfType(Asn1SetOfType t) throws Asn1Exception {
		writeListElements(t, _isSortingSetOf);
	}

	protected String __encodeSetOfValue(Asn1SetOfType t) throws Asn1Exception {
		return checkListValue(t, _isSortingSetOf);
	}

	/**
	 * Writes a character string. An any-element string writes no tag of its own: its text is
	 * written as content, followed by the next embedded string when nothing else was written since
	 * embedMark. Other strings are written as CDATA when marked so, otherwise as escaped text that
	 * may use a control-character namespace declared while the start tag is still open.
	 */
	protected void __encodeStringType(Asn1StringType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;

		if (_isExtendedEncodingEnabled && t.__isXerAnyElement())
			bTagged = false;

		if (bTagged)
			writeStartTag(t, tag);

		String ns = null;
		if (_isExtendedEncodingEnabled && writer.isStartTagOpen() && t.__getXerControlCharacterNamespaceUri() != null) {
			ns = t.__getXerControlCharacterNamespacePrefix();
			if (ns == null)
				ns = writer.declareNamespaceUri(t.__getXerControlCharacterNamespaceUri(), true);
			else
				writer.declareNamespace(ns, t.__getXerControlCharacterNamespaceUri(), false);
		}

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		if (_isExtendedEncodingEnabled && t.__isXerAnyElement()) {
			String str = t.stringValue();
			if (str != null && str.length() > 0) {
				writer.writeContent(str);
				if (embedMark != -1 && embedMark == writer.getPosition())
					writeEmbeddedValues();
			}
		} else {
			String vde = __encodeStringValue(t);
			if (vde.length() > 0) {
				if (_isExtendedEncodingEnabled && t.__isCDATAValue())
					writer.writeCData(vde);
				else
					writer.writeText(vde, true, ns);
			}
		}

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	/**
	 * Under extended encoding with the base64 flag, the UTF-8 bytes of the string are base64
	 * encoded. An empty string yields a single space only under default-for-empty combined with
	 * base64 or whitespace collapse; otherwise it is an empty string.
	 */
	protected String __encodeStringValue(Asn1StringType t) throws Asn1Exception {
		String vde = t.stringValue();
		if (vde != null && vde.length() != 0) {
			if (_isExtendedEncodingEnabled && t.__isXerBase64()) {
				try {
					String str = Base64.encode(vde.getBytes("UTF-8"), false);
					vde = str;
				} catch (UnsupportedEncodingException e) {
					throw new Asn1Exception(21, "exception " + e.getMessage() + " for type <" + t.getClass().getName() + ">");
				}
			}
			return vde;
		} else {
			if (t.__isXerDefaultForEmpty()) {
				if (t.__isXerBase64() || t.__isXerWhiteSpaceCollapse()) // collapse or base64
					return " ";
			}
		}

		return "";
	}

	/**
	 * Same flow as the other time types: canonicalized text, or no content when it is empty.
	 */
	protected void __encodeTimeType(Asn1TimeType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);
		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		String vde = __encodeTimeValue(t);
		if (vde.length() > 0)
			writer.writeContent(vde);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);
	}

	/**
	 * A null or empty result from stringValue becomes an empty string.
	 */
	protected String __encodeTimeValue(Asn1TimeType t) {
		String s = t.stringValue(_isCanonicalizingTimeValues);
		if (s == null || s.length() == 0)
			return "";
		else
			return s;
	}

	/**
	 * Same flow as the generalized time type, using the UTC value text.
	 */
	protected void __encodeUTCTimeType(Asn1UTCTimeType t) throws Asn1Exception {
		String tag = t.__getXerTag();
		boolean bTagged = tag.length() > 0 && ((!t.__isXerUntagged() && !tagSuppressed) || rootPending);
		tagSuppressed = false;
		if (bTagged)
			writeStartTag(t, tag);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 1);

		String vde = __encodeUTCTimeValue(t);
		if (vde.length() > 0)
			writer.writeContent(vde);

		if (_isExtendedEncodingEnabled)
			writeComments(t, 2);

		if (bTagged)
			writeEndTag(t, tag);

	}

	protected String __encodeUTCTimeValue(Asn1UTCTimeType t) throws Asn1Exception {
		String s = t.stringValue(_isCanonicalizingTimeValues);
		if (s == null || s.length() == 0)
			return "";
		else
			return s;
	}

	/**
	 * init must come first because it creates the writer. The per-run state is reset so one
	 * instance can be reused, the XML declaration has to precede the root element, and the final
	 * flush pushes buffered output to the stream.
	 */
	@Override
	protected void encodeImpl(Asn1Type t, OutputStream outputStream) throws Asn1Exception {
		init(outputStream);
		rootPending = true;
		tagSuppressed = false;
		embedMark = -1;
		embeddedValueIterator = null;
		if (_isEncodingXMLDeclaration)
			writer.writeXmlDeclaration();
		t.__write(this);
		flush();
	}

	@Override
	protected void flush() throws Asn1Exception {
		writer.flush();
	}

	/**
	 * Returns option values as strings, and null for unknown keys. overriddenNamespaces is rebuilt
	 * as entries joined by ';', each being uri, a comma, an optional prefix followed by '=', and
	 * the new URI; for example urn:a mapped to urn:b with prefix p gives urn:a,p=urn:b. HashMap
	 * order decides the entry order.
	 */
	@Override
	public String getProperty(String key) {
		if (key.equals("validating"))
			return new Boolean(_isValidating).toString();
		if (key.equals("internalErrorLogDir"))
			return _internalErrorLogDir;
		if (key.equals(KEY_SORTING_SET_OF))
			return new Boolean(_isSortingSetOf).toString();
		if (key.equals(KEY_CANONICALIZING_TIME_VALUES))
			return new Boolean(_isCanonicalizingTimeValues).toString();
		if (key.equals(KEY_ENCODING_ENUMERATED_VALUES_AS_TEXT))
			return new Boolean(_isEncodingEnumeratedValuesAsText).toString();
		if (key.equals("encodingDefaultValues"))
			return new Boolean(_isEncodingDefaultValues).toString();
		if (key.equals(KEY_LINE_SEPARATOR))
			return _lineSeparator;
		if (key.equals(KEY_NEWLINES))
			return new Boolean(_lineSeparator != null && _lineSeparator.length() > 0).toString();
		if (key.equals(KEY_INDENT_SPACES))
			return String.valueOf(_indentSpaces);
		if (key.equals(KEY_ENCODING_XML_DECLARATION))
			return new Boolean(_isEncodingXMLDeclaration).toString();
		if (key.equals(KEY_HEXSTRING_FORMATTING_UNRESOLVED_OPEN_TYPES))
			return new Boolean(_isHexStringFormattingUnresolvedOpenTypes).toString();
		if (key.equals(KEY_ENCODING_ATTRIBUTE_SINGLE_QUOTED))
			return new Boolean(_isEncodingAttributeSingleQuoted).toString();
		if (key.equals(KEY_WHITESPACE_WITH_ESCAPES_LIST_SEPARATOR))
			return _whitespaceWithEscapesListSeparator;
		if (key.equals(KEY_ENCODING_TYPE_IDENTIFICATION_FOR_USE_TYPE_CHOICE_FIRST_ALT))
			return (new Boolean(_isEncodingTypeIdentificationForUseTypeChoiceFirstAlt).toString());
		if (key.equals(KEY_ENCODING_TYPE_IDENTIFICATION_FOR_USE_TYPE_CHOICE_USE_UNION_ALT))
			return (new Boolean(_isEncodingTypeIdentificationForUseTypeChoiceUseUnionAlt).toString());
		if (key.equals(KEY_OVERRIDDEN_NAMESPACES) && _overriddenNamespacesUri != null) {
			StringBuilder buff = new StringBuilder();
			for (Map.Entry<String, String> currentEntry : _overriddenNamespacesUri.entrySet()) {
				if (buff.length() > 0)
					buff.append(";"); //$NON-NLS-1$
				buff.append(currentEntry.getKey());
				buff.append(","); //$NON-NLS-1$
				if (_overriddenNamespacesPrefix != null && _overriddenNamespacesPrefix.get(currentEntry.getKey()) != null) {
					buff.append(_overriddenNamespacesPrefix.get(currentEntry.getKey()));
					buff.append("="); //$NON-NLS-1$
				}
				buff.append(currentEntry.getValue());
			}
			return buff.toString();
		} else
			return null;
	}

	/**
	 * Builds a writer for contained encodings with this one's options. The XML declaration is
	 * always off there because its output is embedded inside this document; the namespace override
	 * maps are shared rather than rebuilt.
	 */
	public Asn1TypeWriter getWriter() {
		Asn1TypeXerWriter writer = new Asn1TypeXerWriter();

		writer._isValidating = this._isValidating;
		writer._lineSeparator = this._lineSeparator;
		writer._indentSpaces = this._indentSpaces;
		writer._isSortingSetOf = this._isSortingSetOf;
		writer._isCanonicalizingTimeValues = this._isCanonicalizingTimeValues;
		writer._isEncodingDefaultValues = this._isEncodingDefaultValues;
		writer._isEncodingXMLDeclaration = false;
		writer._isEncodingEnumeratedValuesAsText = this._isEncodingEnumeratedValuesAsText;
		writer._isHexStringFormattingUnresolvedOpenTypes = this._isHexStringFormattingUnresolvedOpenTypes;
		writer._isExtendedEncodingEnabled = this._isExtendedEncodingEnabled;
		writer._isEncodingAttributeSingleQuoted = this._isEncodingAttributeSingleQuoted;
		writer._isEncodingTypeIdentificationForUseTypeChoiceFirstAlt = this._isEncodingTypeIdentificationForUseTypeChoiceFirstAlt;
		writer._isEncodingTypeIdentificationForUseTypeChoiceUseUnionAlt = this._isEncodingTypeIdentificationForUseTypeChoiceUseUnionAlt;
		writer._overriddenNamespacesUri = this._overriddenNamespacesUri;
		writer._overriddenNamespacesPrefix = this._overriddenNamespacesPrefix;

		return writer;
	}

	/**
	 * A new XmlWriter is created for each encoding run, and the current options are applied before
	 * anything is written.
	 */
	@Override
	protected void init(OutputStream stream) throws Asn1Exception {
		writer = new XmlWriter(stream);
		outputStream = stream;
		writer.setIndentSpaces(_indentSpaces);
		writer.setLineSeparator(_lineSeparator);
		writer.setAttributeSingleQuoted(_isEncodingAttributeSingleQuoted);
		writer.setListSeparator(_whitespaceWithEscapesListSeparator);
		writer.setCloseEmptyElement(false);
	}

	/**
	 * Only an XER reader counts as compatible; for such lists the raw bytes stored from decoding
	 * are written as they are.
	 */
	protected boolean isCompatible(Object decoder) {
		if (decoder != null && decoder instanceof com.quavavo.asn1RT.type.Asn1TypeXerReader)
			return true;
		return false;
	}

	@Override
	protected void reset() {
		writer = null;
	}

	/**
	 * Ignores keys not listed by propertyNames(). Boolean values use Boolean.valueOf, so anything
	 * other than true in any case is false. Any value for newlines sets the separator to
	 * ByteArray.NL, and an unparsable indentSpaces gives -1.
	 */
	@Override
	public void setProperty(String key, String data) {
		Enumeration<String> e = propertyNames();
		if (e != null) {
			while (e.hasMoreElements()) {
				if (key.equals(e.nextElement())) {
					if (key.equals("validating"))
						_isValidating = Boolean.valueOf(data).booleanValue();
					else if (key.equals("internalErrorLogDir"))
						_internalErrorLogDir = data;
					else if (key.equals(KEY_SORTING_SET_OF))
						_isSortingSetOf = Boolean.valueOf(data).booleanValue();
					else if (key.equals(KEY_CANONICALIZING_TIME_VALUES))
						_isCanonicalizingTimeValues = Boolean.valueOf(data).booleanValue();
					else if (key.equals(KEY_ENCODING_ENUMERATED_VALUES_AS_TEXT))
						_isEncodingEnumeratedValuesAsText = Boolean.valueOf(data).booleanValue();
					else if (key.equals("encodingDefaultValues"))
						_isEncodingDefaultValues = Boolean.valueOf(data).booleanValue();
					else if (key.equals(KEY_LINE_SEPARATOR))
						_lineSeparator = data;
					else if (key.equals(KEY_NEWLINES))
						_lineSeparator = ByteArray.NL;
					else if (key.equals(KEY_INDENT_SPACES)) {
						try {
							_indentSpaces = Integer.valueOf(data).intValue();
						} catch (NumberFormatException ex) {
							_indentSpaces = -1;
						}
					} else if (key.equals(KEY_ENCODING_XML_DECLARATION))
						_isEncodingXMLDeclaration = Boolean.valueOf(data).booleanValue();
					else if (key.equals(KEY_HEXSTRING_FORMATTING_UNRESOLVED_OPEN_TYPES))
						_isHexStringFormattingUnresolvedOpenTypes = Boolean.valueOf(data).booleanValue();
					else if (key.equals(KEY_ENCODING_ATTRIBUTE_SINGLE_QUOTED))
						_isEncodingAttributeSingleQuoted = Boolean.valueOf(data).booleanValue();
					else if (key.equals(KEY_WHITESPACE_WITH_ESCAPES_LIST_SEPARATOR))
						_whitespaceWithEscapesListSeparator = data;
					else if (key.equals(KEY_ENCODING_TYPE_IDENTIFICATION_FOR_USE_TYPE_CHOICE_FIRST_ALT))
						_isEncodingTypeIdentificationForUseTypeChoiceFirstAlt = Boolean.valueOf(data).booleanValue();
					else if (key.equals(KEY_ENCODING_TYPE_IDENTIFICATION_FOR_USE_TYPE_CHOICE_USE_UNION_ALT))
						_isEncodingTypeIdentificationForUseTypeChoiceUseUnionAlt = Boolean.valueOf(data).booleanValue();
					else if (key.equals(KEY_OVERRIDDEN_NAMESPACES)) {
						// Parses entries of the form origUri,prefix=newUri separated by ';', where
						// the prefix and '=' are optional and newUri may be in single quotes. For
						// example urn:a,p='urn:b' maps urn:a to prefix p and URI urn:b. Entries
						// without exactly two comma parts or with an empty side are skipped, and
						// new entries are added to the existing maps.
						StringTokenizer namespaceTokenizer = new StringTokenizer(data, ";");
						while (namespaceTokenizer.hasMoreTokens()) {
							StringTokenizer namespaceDefinitionTokenizer = new StringTokenizer(namespaceTokenizer.nextToken().trim(), ",");
							if (namespaceDefinitionTokenizer.countTokens() == 2) {
								String namespaceOriginalUri = namespaceDefinitionTokenizer.nextToken().trim();
								String namespaceDef = namespaceDefinitionTokenizer.nextToken().trim();
								if (namespaceOriginalUri.length() > 0 && namespaceDef.length() > 0) {
									String namespacePrefix = null, namespaceFinalUri;
									StringTokenizer namespaceUriTokenizer = new StringTokenizer(namespaceDef, "=");
									if (namespaceUriTokenizer.countTokens() == 2) {
										namespacePrefix = namespaceUriTokenizer.nextToken().trim();
										namespaceFinalUri = namespaceUriTokenizer.nextToken().trim();
									} else
										namespaceFinalUri = namespaceUriTokenizer.nextToken().trim();
									// A leading single quote makes the first and last characters
									// be dropped.
									if (namespaceFinalUri.indexOf("'") == 0) { //$NON-NLS-1$
										namespaceFinalUri = namespaceFinalUri.substring(1, namespaceFinalUri.length() - 1);
									}
									if (namespacePrefix != null) {
										if (_overriddenNamespacesPrefix == null)
											_overriddenNamespacesPrefix = new HashMap<String, String>();
										_overriddenNamespacesPrefix.put(namespaceOriginalUri, namespacePrefix);
									}
									if (namespaceFinalUri != null) {
										if (_overriddenNamespacesUri == null)
											_overriddenNamespacesUri = new HashMap<String, String>();
										_overriddenNamespacesUri.put(namespaceOriginalUri, namespaceFinalUri);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	// rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is to an erased type variable, so no check happens at run time and the original
		// Throwable is thrown as is; the method never returns normally, and the RuntimeException
		// return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
