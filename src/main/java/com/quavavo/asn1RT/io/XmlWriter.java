/*
 * Produces XML text on an OutputStream through a UTF-8 writer, tracking the open elements and each
 * in-scope namespace binding with the element depth that declared it. startElement writes only
 * "<name" and leaves the tag open, so attributes and declarations can be appended until content, a
 * child or endElement closes it. endElement pops the element and drops the bindings declared
 * inside it, and names are qualified by looking up the prefix bound to their URI. writeBytes sends
 * raw bytes past the writer after flushing it.
 */
package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes XML text in UTF-8: elements with their namespace declarations, attributes, escaped content, and
 * optional line breaks and indentation between elements. A start tag stays open until content, a child
 * element or the end of the element is written, so attributes and declarations can still be added.
 */
public class XmlWriter {
	/**
	 * Names of the control characters 0 to 31 written as empty elements (X.693), null where the character
	 * is written as is.
	 */
	static final String[] CONTROL_NAMES = { "nul", "soh", "stx", "etx", "eot", "enq", "ack", "bel", "bs", null,
			null, "vt", "ff", null, "so", "si", "dle", "dc1", "dc2", "dc3", "dc4", "nak", "syn", "etb", "can", "em",
			"sub", "esc", "is4", "is3", "is2", "is1" };

	private OutputStream stream;
	/**
	 * Buffers encoded text, so it must be flushed before raw bytes go to stream.
	 */
	private Writer writer;
	/**
	 * Counts the chars passed to write plus the raw byte counts from writeBytes; a non-ASCII char
	 * counts as 1.
	 */
	private int position;
	/**
	 * A negative value means no indentation; line breaks still follow lineSeparator.
	 */
	private int indentSpaces = -1;
	/**
	 * Null or empty means no line breaks between elements.
	 */
	private String lineSeparator;
	private char quote = '"';
	private String listSeparator = " ";
	private boolean closeEmptyElement = true;

	/**
	 * True after "<name" and any attributes are written but not yet the closing '>'.
	 */
	private boolean startTagOpen;
	/**
	 * Whether the innermost open element has child elements; this decides whether its end tag goes
	 * on a new line.
	 */
	private boolean childElements;
	private final List<String> openElements = new ArrayList<String>();
	private final List<Boolean> openHaveChildren = new ArrayList<Boolean>();
	/** In-scope declarations as prefix/URI pairs, with the element depth that declares them. */
	private final List<String[]> namespaces = new ArrayList<String[]>();
	private final List<String[]> pendingNamespaces = new ArrayList<String[]>();
	/**
	 * Never reset, so generated prefixes keep counting up: ns1, ns2 and so on.
	 */
	private int generatedPrefixes;

	public XmlWriter(OutputStream stream) throws Asn1Exception {
		setOutputStream(stream);
	}

	public void setOutputStream(OutputStream stream) throws Asn1Exception {
		// On the first call, from the constructor, writer is null. Later calls flush the old
		// writer so its buffered text reaches the old stream; position is not reset.
		if (writer != null)
			flush();
		this.stream = stream;
		try {
			this.writer = new OutputStreamWriter(stream, "UTF-8");
		} catch (IOException e) {
			throw new Asn1Exception(Asn1Exception.E_WriterCreationError, e.toString());
		}
	}

	public void setIndentSpaces(int indentSpaces) {
		this.indentSpaces = indentSpaces;
	}

	public void setLineSeparator(String lineSeparator) {
		this.lineSeparator = lineSeparator;
	}

	public void setAttributeSingleQuoted(boolean singleQuoted) {
		this.quote = singleQuoted ? '\'' : '"';
	}

	public void setListSeparator(String listSeparator) {
		this.listSeparator = listSeparator;
	}

	/**
	 * With true an element without content is written as one empty-element tag.
	 */
	public void setCloseEmptyElement(boolean closeEmptyElement) {
		this.closeEmptyElement = closeEmptyElement;
	}

	/**
	 * Returns the number of characters and raw bytes written so far.
	 */
	public int getPosition() {
		return position;
	}

	public boolean isStartTagOpen() {
		return startTagOpen;
	}

	public void writeXmlDeclaration() throws Asn1Exception {
		write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		if (lineSeparator != null)
			write(lineSeparator);
	}

	/**
	 * Makes a namespace declared on the next start tag, unless the prefix is already bound to this URI.
	 */
	public void addNamespace(String prefix, String uri) {
		// Checked against the bindings in scope now, not when the tag is written; a null or empty
		// URI is ignored.
		if (uri == null || uri.length() == 0 || uri.equals(lookupUri(prefix)))
			return;
		pendingNamespaces.add(new String[] { prefix, uri });
	}

	/**
	 * Declares a namespace on the open start tag, when the prefix is not already bound to this URI or when
	 * force is true.
	 */
	public void declareNamespace(String prefix, String uri, boolean force) throws Asn1Exception {
		// Writes straight into the open start tag, so it must be called before anything closes
		// that tag; the binding is stored at the open element's depth.
		if (uri == null || (!force && uri.equals(lookupUri(prefix))))
			return;
		writeDeclaration(prefix, uri);
	}

	/**
	 * Returns the prefix bound to a namespace URI, declaring a new one on the open start tag when there is
	 * none or when force is true and the URI is not bound yet.
	 *
	 * @return the prefix, or null for the default namespace.
	 */
	public String declareNamespaceUri(String uri, boolean force) throws Asn1Exception {
		String[] binding = lookup(uri);
		if (binding != null)
			return binding[0];
		String prefix;
		// Picks the next free generated prefix: if ns1 is still bound and the counter is 0, ns2 is
		// chosen.
		do {
			prefix = "ns" + (++generatedPrefixes);
		} while (lookupUri(prefix) != null);
		writeDeclaration(prefix, uri);
		return prefix;
	}

	public void startElement(String nsUri, String localName) throws Asn1Exception {
		if (startTagOpen)
			closeStartTag();
		// A child of another element marks the parent as having children and starts a new line
		// indented by the number of open elements; the root gets no break before it.
		if (!openElements.isEmpty()) {
			childElements = true;
			writeLineBreak(openElements.size());
		}
		// The parent's flag is pushed, and the new element starts with no children.
		openHaveChildren.add(childElements);
		childElements = false;
		// Declarations given before the tag are in scope for its name.
		List<String[]> declared = new ArrayList<String[]>(pendingNamespaces);
		pendingNamespaces.clear();
		// Recorded at the new element's depth, the open count plus one, so endElement drops them
		// together with it.
		for (String[] binding : declared)
			namespaces.add(new String[] { binding[0], binding[1], String.valueOf(openElements.size() + 1) });
		String name = qualify(nsUri, localName);
		write("<" + name);
		openElements.add(name);
		startTagOpen = true;
		for (String[] binding : declared)
			writeDeclarationText(binding[0], binding[1]);
	}

	public void endElement(String nsUri, String localName) throws Asn1Exception {
		String name = openElements.remove(openElements.size() - 1);
		// With closeEmptyElement false, an element without content is written as <a></a>.
		if (startTagOpen && closeEmptyElement) {
			write("/>");
			startTagOpen = false;
		} else {
			if (startTagOpen)
				closeStartTag();
			else if (childElements)
				writeLineBreak(openElements.size());
			write("</" + name + ">");
		}
		// Bindings declared at a depth greater than the number of elements still open belonged to
		// the closed element and go out of scope.
		for (int i = namespaces.size() - 1; i >= 0; i--)
			if (Integer.parseInt(namespaces.get(i)[2]) > openElements.size())
				namespaces.remove(i);
		childElements = openHaveChildren.remove(openHaveChildren.size() - 1);
	}

	public void writeAttribute(String nsUri, String name, String value) throws Asn1Exception {
		// Appends to the open start tag, so it must come after startElement and before any content
		// or child; quotes in the value are escaped.
		write(" " + qualify(nsUri, name) + "=" + quote + escape(value, true) + quote);
	}

	public void writeListAttribute(String nsUri, String name, String[] values) throws Asn1Exception {
		writeAttribute(nsUri, name, join(values));
	}

	/**
	 * Writes text content, escaping the XML markup characters.
	 */
	public void writeContent(String text) throws Asn1Exception {
		content();
		write(escape(text, false));
	}

	/**
	 * Writes text content. With escapeControls the control characters are written as empty elements such as
	 * &lt;nul/&gt;, qualified by the given prefix when there is one.
	 */
	public void writeText(String text, boolean escapeControls, String controlPrefix) throws Asn1Exception {
		content();
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Control characters that have a name become elements, so a char 0 between a and b
			// gives a<nul/>b. Tab, LF and CR have no name and go through escape.
			if (escapeControls && c < 32 && CONTROL_NAMES[c] != null) {
				sb.append('<');
				if (controlPrefix != null && controlPrefix.length() > 0)
					sb.append(controlPrefix).append(':');
				sb.append(CONTROL_NAMES[c]).append("/>");
			} else
				sb.append(escape(String.valueOf(c), false));
		}
		write(sb.toString());
	}

	/**
	 * Writes a value token such as an enumerated identifier as an empty element: &lt;token/&gt;.
	 */
	public void writeToken(String token) throws Asn1Exception {
		content();
		write("<" + token + "/>");
	}

	public void writeList(String[] values, boolean escape) throws Asn1Exception {
		content();
		String text = join(values);
		write(escape ? escape(text, false) : text);
	}

	public void writeCData(String text) throws Asn1Exception {
		content();
		// A "]]>" inside the text is split over two sections: "a]]>b" becomes
		// "<![CDATA[a]]]]><![CDATA[>b]]>".
		write("<![CDATA[" + text.replace("]]>", "]]]]><![CDATA[>") + "]]>");
	}

	/**
	 * Writes bytes of XML as they are.
	 */
	public void writeBytes(byte[] xml) throws Asn1Exception {
		if (startTagOpen)
			closeStartTag();
		// Flushing first keeps the earlier text ahead of the raw bytes in the stream.
		flush();
		try {
			stream.write(xml);
		} catch (IOException e) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, e.toString());
		}
		position += xml.length;
	}

	public void flush() throws Asn1Exception {
		try {
			writer.flush();
		} catch (IOException e) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, e.toString());
		}
	}

	private void content() throws Asn1Exception {
		if (startTagOpen)
			closeStartTag();
	}

	private void closeStartTag() throws Asn1Exception {
		write(">");
		startTagOpen = false;
	}

	private void writeLineBreak(int depth) throws Asn1Exception {
		if (lineSeparator == null || lineSeparator.length() == 0)
			return;
		write(lineSeparator);
		// Writes depth times indentSpaces spaces, so depth 2 with indentSpaces 3 gives 6; a
		// negative setting counts as 0.
		for (int i = 0; i < depth * Math.max(indentSpaces, 0); i++)
			write(" ");
	}

	private void writeDeclaration(String prefix, String uri) throws Asn1Exception {
		namespaces.add(new String[] { prefix, uri, String.valueOf(openElements.size()) });
		writeDeclarationText(prefix, uri);
	}

	private void writeDeclarationText(String prefix, String uri) throws Asn1Exception {
		write(" xmlns" + (prefix == null || prefix.length() == 0 ? "" : ":" + prefix) + "=" + quote + escape(uri, true)
				+ quote);
	}

	private String[] lookup(String uri) {
		for (int i = namespaces.size() - 1; i >= 0; i--)
			if (namespaces.get(i)[1].equals(uri) && uri.equals(lookupUri(namespaces.get(i)[0])))
				return namespaces.get(i);
		return null;
	}

	private String lookupUri(String prefix) {
		for (int i = namespaces.size() - 1; i >= 0; i--) {
			String p = namespaces.get(i)[0];
			// A binding stored with a null prefix is the default namespace and answers both null
			// and empty-string queries.
			if (p == null ? prefix == null || prefix.length() == 0 : p.equals(prefix))
				return namespaces.get(i)[1];
		}
		return null;
	}

	/**
	 * The name with the prefix bound to the namespace; "xml" for the XML namespace.
	 */
	private String qualify(String nsUri, String name) {
		if (nsUri == null || nsUri.length() == 0)
			return name;
		if (nsUri.equals("http://www.w3.org/XML/1998/namespace"))
			return "xml:" + name;
		String[] binding = lookup(nsUri);
		// An unbound URI, or one bound as the default, gives the bare name.
		return (binding == null || binding[0] == null || binding[0].length() == 0) ? name : binding[0] + ":" + name;
	}

	private String join(String[] values) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; values != null && i < values.length; i++) {
			if (i > 0)
				sb.append(listSeparator);
			sb.append(values[i]);
		}
		return sb.toString();
	}

	private static String escape(String text, boolean attribute) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '&':
				sb.append("&amp;");
				break;
			case '"':
				sb.append(attribute ? "&quot;" : "\"");
				break;
			case '\'':
				sb.append(attribute ? "&apos;" : "'");
				break;
			// CR is always written as a reference; other controls below 32, except tab and LF,
			// become hex references, so char 1 gives "&#x1;".
			case '\r':
				sb.append("&#xD;");
				break;
			default:
				if (c < 32 && c != '\t' && c != '\n')
					sb.append("&#x").append(Integer.toHexString(c).toUpperCase()).append(';');
				else
					sb.append(c);
			}
		}
		return sb.toString();
	}

	private void write(String text) throws Asn1Exception {
		try {
			writer.write(text);
		} catch (IOException e) {
			throw new Asn1Exception(Asn1Exception.E_BadStreamAccess, e.toString());
		}
		position += text.length();
	}
}
