/*
 * Tokenizes an XML document from an InputStream for an XER decoder. The first call to next decodes
 * the whole stream into one string, and a position cursor then moves forward through it. readToken
 * picks the token kind from the markup at the cursor, and readStartTag, readText and the helper
 * methods advance the cursor. The depth, the stack of open element names and the namespace
 * bindings form the scope: readStartTag pushes them, and next pops them on the call after an
 * END_TAG, so the END_TAG still sees its element's names. reset starts a further document where
 * the last one ended.
 */
package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.Asn1Exception;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

/**
 * A pull tokenizer of UTF-8 XML, with the event codes of XmlPull: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG,
 * 4 TEXT, 8 PROCESSING_INSTRUCTION, 9 COMMENT, 10 DOCDECL. An empty-element tag gives a START_TAG and an
 * END_TAG. Character data, references and CDATA sections come as one TEXT; processing instructions and
 * comments are reported. The depth is 1 for the root element, the same for its END_TAG and its text.
 * <p>Namespace URIs are interned, so they can be compared with ==, and are "" when there is none. The raw
 * text of the tokens read can be recorded, to keep unknown elements as XML.</p>
 */
public class XerTokenReader {
    /**
     * Interned so it compares with == like the interned URIs of bindings; the xml prefix resolves
     * to it without a declaration.
     */
    private static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace".intern();

    private final InputStream input;
    /**
     * Holds the whole decoded input and is null until the first next. After a read or decoding
     * failure it becomes empty, so later calls see an empty document instead of reading again.
     */
    private String buffer;
    private int position;
    /**
     * Where the current document began, or 1 after a byte order mark; getUsedChars and
     * getUsedBytes count from here.
     */
    private int documentStart;

    private boolean namespaceAware;
    private boolean ignoringUTF8ParsingError;

    /**
     * 0 before the first token and after reset; readToken also returns 0 for an XML declaration,
     * so that next reads on.
     */
    private int eventType;
    private int depth;
    private String name;
    private String namespace;
    private String text;
    /**
     * Set by a start tag that ends in '/>'; the next call then returns a synthesized END_TAG.
     */
    private boolean emptyElementTag;

    private final List<String[]> attributes = new ArrayList<String[]>();
    /** Raw names of the open elements. */
    private final List<String> elements = new ArrayList<String>();
    /** Namespace bindings: prefix, URI and the depth that declares them. */
    private final List<Object[]> bindings = new ArrayList<Object[]>();

    private StringBuilder recorded;

    public XerTokenReader(InputStream input) {
        this.input = input;
    }

    /**
     * Starts a new document from the current position of the input.
     */
    public void reset() {
        // Keeps buffer and position, so the next document starts where this one stopped; clearing
        // the stacks lets a new root element be read at depth 0.
        documentStart = position;
        eventType = 0;
        depth = 0;
        name = null;
        namespace = null;
        text = null;
        emptyElementTag = false;
        attributes.clear();
        elements.clear();
        bindings.clear();
        recorded = null;
    }

    public void setNamespaceAware(boolean namespaceAware) {
        this.namespaceAware = namespaceAware;
    }

    public void setExtendedEncodingEnabled(boolean extendedEncodingEnabled) {
        // Processing instructions and comments are reported in both modes; the reader decides.
    }

    public void setIgnoringUTF8ParsingError(boolean ignoringUTF8ParsingError) {
        this.ignoringUTF8ParsingError = ignoringUTF8ParsingError;
    }

    public int getEventType() {
        return eventType;
    }

    public int getTokenType() {
        return eventType;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * The local name of a tag (the whole name when not namespace aware).
     */
    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * The text of a TEXT, the content of a processing instruction or comment, otherwise null.
     */
    public String getText() {
        return text;
    }

    public void appendText(StringBuilder sb) {
        if (text != null)
            sb.append(text);
    }

    public boolean isWhitespace() {
        if (eventType != 4)
            return false;
        for (int i = 0; i < text.length(); i++)
            if (!isXmlSpace(text.charAt(i)))
                return false;
        return true;
    }

    public boolean isEmptyElementTag() {
        return eventType == 2 && emptyElementTag;
    }

    public int getAttributeCount() {
        // Returns -1 outside a START_TAG; the list is emptied by the next token.
        return eventType == 2 ? attributes.size() : -1;
    }

    public String getAttributeName(int index) {
        return attributes.get(index)[0];
    }

    public String getAttributeNamespace(int index) {
        return attributes.get(index)[1];
    }

    public String getAttributeValue(int index) {
        return attributes.get(index)[2];
    }

    public String findAttributeValue(String nsUri, String localName) {
        // A null nsUri means no namespace. Without namespace awareness every attribute has
        // namespace "" and keeps its full raw name.
        for (String[] attribute : attributes)
            if (attribute[0].equals(localName) && attribute[1].equals(nsUri == null ? "" : nsUri))
                return attribute[2];
        return null;
    }

    /**
     * The URI bound to a prefix in the current scope, or null.
     */
    public String getNamespaceForPrefix(String prefix) {
        if ("xml".equals(prefix))
            return XML_NAMESPACE;
        // The innermost binding wins: inside <a xmlns:p="u1"><b xmlns:p="u2">, prefix p gives u2.
        // A null prefix asks for the default namespace, which is stored as "".
        for (int i = bindings.size() - 1; i >= 0; i--)
            if (bindings.get(i)[0].equals(prefix == null ? "" : prefix))
                return (String) bindings.get(i)[1];
        return null;
    }

    public String getQNameLocalPart(String qName) {
        return (qName == null) ? null : qName.substring(qName.indexOf(':') + 1);
    }

    public String getQNameNamespace(String qName) {
        if (qName == null)
            return null;
        int colon = qName.indexOf(':');
        // An unprefixed QName takes the default namespace; an unbound prefix, or no default, gives
        // "" rather than null.
        String uri = getNamespaceForPrefix(colon < 0 ? "" : qName.substring(0, colon));
        return (uri == null) ? "" : uri;
    }

    /**
     * With true, starts recording the raw text of the tokens read from now on; with false, stops.
     */
    public void setRecording(boolean recording) {
        // Starting again discards the earlier record. The current token is not included, only the
        // tokens read by later next calls.
        recorded = recording ? new StringBuilder() : null;
    }

    /**
     * The raw text recorded, or null when none.
     */
    public String getRecordedText() {
        return (recorded == null || recorded.length() == 0) ? null : recorded.toString();
    }

    /**
     * The recorded element, with the namespace declarations of its ancestors added to its start tag so that
     * it stands alone, and the given namespace declared with the given prefix when it is not declared.
     */
    public String getRecordedElement(String tag, String nsUri, String prefix) {
        String xml = getRecordedText();
        if (xml == null)
            return null;
        // The first '<' of the record is taken as the element's start tag, so recording must begin
        // just before that START_TAG is read.
        int start = xml.indexOf('<');
        int end = (start < 0) ? -1 : xml.indexOf('>', start);
        if (end < 0)
            return xml;
        // For an empty-element tag the declarations go before the '/' of '/>': <x/> becomes <x
        // xmlns:p="u"/>.
        if (end > 0 && xml.charAt(end - 1) == '/')
            end--;
        String startTag = xml.substring(start, end);
        StringBuilder declarations = new StringBuilder();
        List<String> declared = new ArrayList<String>();
        // Walks the bindings innermost first and takes each prefix once, so an outer binding
        // shadowed by an inner one is never added.
        for (int i = bindings.size() - 1; i >= 0; i--) {
            String p = (String) bindings.get(i)[0];
            String attribute = p.length() == 0 ? "xmlns" : "xmlns:" + p;
            // Only bindings declared at the current depth or an outer one count; a prefix whose
            // declaration already appears in the start tag text is skipped.
            if ((Integer) bindings.get(i)[2] <= depth && !declared.contains(p)
                    && !startTag.contains(" " + attribute + "=")) {
                declared.add(p);
                declarations.append(' ').append(attribute).append("=\"").append(bindings.get(i)[1]).append('"');
            }
        }
        // The caller's namespace is added only when it is non-empty, a prefix is given and that
        // prefix is not declared yet.
        if (nsUri != null && nsUri.length() > 0 && prefix != null && !declared.contains(prefix)
                && !startTag.contains(" xmlns:" + prefix + "="))
            declarations.append(" xmlns:").append(prefix).append("=\"").append(nsUri).append('"');
        return xml.substring(0, end) + declarations + xml.substring(end);
    }

    /**
     * Steps over an empty-element tag: from its START_TAG to its END_TAG.
     */
    public void consumeEmptyElement() throws Asn1Exception {
        if (isEmptyElementTag())
            next();
    }

    /**
     * From a START_TAG, reads up to the matching END_TAG.
     */
    public void skipSubTree() throws Asn1Exception {
        if (eventType != 2)
            return;
        // An empty element gives a START_TAG and an END_TAG, so it balances. The loop stops on the
        // matching END_TAG, which becomes the current token.
        for (int level = 1; level > 0;) {
            int token = next();
            if (token == 2)
                level++;
            else if (token == 3)
                level--;
            else if (token == 1)
                throw error("unexpected end of document");
        }
    }

    public int nextToken() throws Asn1Exception {
        return next();
    }

    /**
     * Reads the next token; the XML declaration is skipped.
     */
    public int next() throws Asn1Exception {
        load();
        // The scope of the element whose END_TAG was returned last is dropped only now. While the
        // reader is on an END_TAG, the depth, name and prefix bindings still match its START_TAG.
        if (eventType == 3) {
            depth--;
            elements.remove(elements.size() - 1);
            for (int i = bindings.size() - 1; i >= 0 && (Integer) bindings.get(i)[2] > depth; i--)
                bindings.remove(i);
        }
        attributes.clear();
        text = null;
        // This is the second half of an empty element. END_TAG is returned with the START_TAG's
        // name and namespace, and nothing is read or recorded, since '/>' was already consumed.
        if (eventType == 2 && emptyElementTag) {
            // the END_TAG of an empty element, whose raw text was read with its START_TAG
            emptyElementTag = false;
            return eventType = 3;
        }
        emptyElementTag = false;
        name = null;
        namespace = null;
        int start = position;
        // start is reset on each pass, so a skipped XML declaration is left out of the recorded
        // text.
        do {
            start = position;
            eventType = readToken();
        } while (eventType == 0);
        if (recorded != null)
            recorded.append(buffer, start, position);
        return eventType;
    }

    private int readToken() throws Asn1Exception {
        // At the end of input, an open element means the document is incomplete; otherwise
        // END_DOCUMENT is returned on this and every later call.
        if (position >= buffer.length()) {
            if (depth > 0)
                throw error("unexpected end of document");
            return 1;
        }
        if (!buffer.startsWith("<", position) || buffer.startsWith("<![CDATA[", position))
            return readText();
        if (buffer.startsWith("<?", position)) {
            String content = readUntil("<?", "?>");
            // The target is the content up to the first white space: for "<?pi a b?>" the target
            // is "pi" and the text is "pi a b". A target of "xml" in any case is the declaration,
            // which returns 0.
            String target = content.split("[ \t\r\n]", 2)[0];
            if (target.length() == 0)
                throw error("processing instruction without target");
            if (target.equalsIgnoreCase("xml"))
                return 0;
            text = content;
            return 8;
        }
        if (buffer.startsWith("<!--", position)) {
            text = readUntil("<!--", "-->");
            // Content such as "x-" from "<!--x--->", or content holding "--", is rejected as XML
            // requires.
            if (text.contains("--") || text.endsWith("-"))
                throw error("'--' in comment");
            return 9;
        }
        if (buffer.startsWith("<!DOCTYPE", position)) {
            // With an internal subset, a '[' before the first '>' moves the end to the first "]>"
            // after it. If that is missing, indexOf gives -1, plus one is 0, and the check below
            // fails. The DOCTYPE text is not kept.
            int bracket = buffer.indexOf('[', position);
            int close = buffer.indexOf('>', position);
            if (bracket >= 0 && bracket < close)
                close = buffer.indexOf("]>", bracket) + 1;
            if (close <= 0)
                throw error("unterminated DOCTYPE");
            position = close + 1;
            return 10;
        }
        if (buffer.startsWith("</", position)) {
            position += 2;
            String rawName = readName();
            skipSpaces();
            expect('>');
            // The raw name must equal the innermost open one, prefix included, so <p:a> closed by
            // </a> fails.
            if (elements.isEmpty() || !elements.get(elements.size() - 1).equals(rawName))
                throw error("unexpected end tag </" + rawName + ">");
            setName(rawName, false);
            return 3;
        }
        return readStartTag();
    }

    private int readStartTag() throws Asn1Exception {
        if (depth == 0 && !elements.isEmpty())
            throw error("content after the root element");
        position++;
        String rawName = readName();
        List<String[]> raw = new ArrayList<String[]>();
        while (true) {
            // Each attribute needs white space before it, so <a x='1'y='2'> fails.
            boolean spaced = skipSpaces();
            if (buffer.startsWith("/>", position) || buffer.startsWith(">", position))
                break;
            if (!spaced)
                throw error("space expected in start tag <" + rawName + ">");
            String attributeName = readName();
            skipSpaces();
            expect('=');
            skipSpaces();
            char quote = (position < buffer.length()) ? buffer.charAt(position) : 0;
            if (quote != '"' && quote != '\'')
                throw error("quoted attribute value expected");
            // The value ends at the next matching quote, so the other quote character may appear
            // inside it.
            int end = buffer.indexOf(quote, position + 1);
            if (end < 0)
                throw error("unterminated attribute value");
            // References are decoded first, so a tab, newline or CR given as a reference such as
            // &#10; also becomes a space.
            String value = decodeReferences(buffer.substring(position + 1, end)).replace('\t', ' ').replace('\n', ' ')
                    .replace('\r', ' ');
            position = end + 1;
            raw.add(new String[] { attributeName, value });
        }
        emptyElementTag = buffer.startsWith("/>", position);
        position += emptyElementTag ? 2 : 1;
        // The depth and element stack grow before any name is resolved. Declarations on this tag
        // therefore bind at the new depth and apply to its own name and attributes.
        depth++;
        elements.add(rawName);
        if (namespaceAware) {
            // Declarations are collected in a first pass, so an attribute may use a prefix
            // declared later in the same tag.
            for (String[] attribute : raw) {
                if (attribute[0].equals("xmlns"))
                    bindings.add(new Object[] { "", attribute[1].intern(), depth });
                else if (attribute[0].startsWith("xmlns:"))
                    bindings.add(new Object[] { attribute[0].substring(6), attribute[1].intern(), depth });
            }
        }
        for (String[] attribute : raw) {
            if (namespaceAware && (attribute[0].equals("xmlns") || attribute[0].startsWith("xmlns:")))
                continue;
            int colon = namespaceAware ? attribute[0].indexOf(':') : -1;
            // An unprefixed attribute gets namespace "", not the default namespace.
            String uri = (colon < 0) ? "" : getNamespaceForPrefix(attribute[0].substring(0, colon));
            if (uri == null)
                throw error("unbound prefix in attribute " + attribute[0]);
            attributes.add(new String[] { attribute[0].substring(colon + 1), uri, attribute[1] });
        }
        setName(rawName, true);
        return 2;
    }

    private void setName(String rawName, boolean start) throws Asn1Exception {
        // Without namespace awareness colon is -1, so the name keeps any prefix such as "p:x" and
        // the namespace is always "".
        int colon = namespaceAware ? rawName.indexOf(':') : -1;
        name = rawName.substring(colon + 1);
        if (!namespaceAware) {
            namespace = "";
            return;
        }
        namespace = getNamespaceForPrefix(colon < 0 ? "" : rawName.substring(0, colon));
        // An unprefixed name with no default namespace gets "", while an unbound prefix is an
        // error.
        if (namespace == null) {
            if (colon >= 0)
                throw error("unbound prefix in <" + rawName + ">");
            namespace = "";
        }
    }

    private int readText() throws Asn1Exception {
        // Collects character data and CDATA up to the next '<' that does not open a CDATA section.
        // "a&amp;<![CDATA[<b>]]>c" gives "a&<b>c", with the CDATA content taken as is.
        StringBuilder sb = new StringBuilder();
        while (position < buffer.length()) {
            if (buffer.startsWith("<![CDATA[", position)) {
                sb.append(readUntil("<![CDATA[", "]]>"));
            } else if (buffer.charAt(position) == '<') {
                break;
            } else {
                // Each run between markup is decoded on its own, so a reference cannot span a
                // CDATA section.
                int end = buffer.indexOf('<', position);
                if (end < 0)
                    end = buffer.length();
                sb.append(decodeReferences(buffer.substring(position, end)));
                position = end;
            }
        }
        text = sb.toString();
        eventType = 4;
        // At depth 0 only white space may appear, between the prolog, the root element and what
        // follows it.
        if (depth == 0 && !isWhitespace())
            throw error("text outside the root element");
        return 4;
    }

    private String decodeReferences(String raw) throws Asn1Exception {
        if (raw.indexOf('&') < 0)
            return raw;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c != '&') {
                sb.append(c);
                continue;
            }
            int end = raw.indexOf(';', i);
            if (end < 0)
                throw error("unterminated reference");
            String ref = raw.substring(i + 1, end);
            if (ref.equals("lt"))
                sb.append('<');
            else if (ref.equals("gt"))
                sb.append('>');
            else if (ref.equals("amp"))
                sb.append('&');
            else if (ref.equals("quot"))
                sb.append('"');
            else if (ref.equals("apos"))
                sb.append('\'');
            else if (ref.startsWith("#")) {
                try {
                    // "#x41" and "#65" both give 'A'. A bad number throws NumberFormatException
                    // and an out-of-range code point makes appendCodePoint throw; both are
                    // IllegalArgumentException and are reported here.
                    int code = ref.startsWith("#x") ? Integer.parseInt(ref.substring(2), 16)
                            : Integer.parseInt(ref.substring(1));
                    sb.appendCodePoint(code);
                } catch (IllegalArgumentException e) {
                    throw error("bad character reference &" + ref + ";");
                }
            } else
                throw error("unknown entity &" + ref + ";");
            i = end;
        }
        return sb.toString();
    }

    private String readUntil(String open, String close) throws Asn1Exception {
        // The close is searched for after the opener, so "<!---->" yields an empty comment;
        // position then moves past the close.
        int end = buffer.indexOf(close, position + open.length());
        if (end < 0)
            throw error("'" + close + "' expected");
        String content = buffer.substring(position + open.length(), end);
        position = end + close.length();
        return content;
    }

    private String readName() throws Asn1Exception {
        int start = position;
        // The name ends at white space or a delimiter, and its characters are not checked further.
        // An empty name, as in "</>", is an error.
        while (position < buffer.length()) {
            char c = buffer.charAt(position);
            if (isXmlSpace(c) || c == '>' || c == '/' || c == '=' || c == '<' || c == '"' || c == '\'')
                break;
            position++;
        }
        if (position == start)
            throw error("name expected");
        return buffer.substring(start, position);
    }

    private boolean skipSpaces() {
        int start = position;
        while (position < buffer.length() && isXmlSpace(buffer.charAt(position)))
            position++;
        return position > start;
    }

    private void expect(char c) throws Asn1Exception {
        if (position >= buffer.length() || buffer.charAt(position) != c)
            throw error("'" + c + "' expected");
        position++;
    }

    private static boolean isXmlSpace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    /**
     * Reads and decodes the whole input on first use.
     */
    private void load() throws Asn1Exception {
        // The whole stream is read into memory and decoded once, so the input must end before the
        // first token can be returned.
        if (buffer != null)
            return;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = input.read(chunk)) > 0;)
                bytes.write(chunk, 0, n);
            // REPLACE puts U+FFFD in place of undecodable bytes; REPORT throws
            // CharacterCodingException.
            CodingErrorAction action = ignoringUTF8ParsingError ? CodingErrorAction.REPLACE : CodingErrorAction.REPORT;
            buffer = Charset.forName("UTF-8").newDecoder().onMalformedInput(action).onUnmappableCharacter(action)
                    .decode(ByteBuffer.wrap(bytes.toByteArray())).toString();
        } catch (CharacterCodingException e) {
            buffer = "";
            throw new Asn1Exception(Asn1Exception.E_XERUTF8ParsingError, e.toString());
        } catch (IOException e) {
            buffer = "";
            throw new Asn1Exception(Asn1Exception.E_InputStreamError, e.toString());
        }
        // A leading byte order mark is skipped and left out of the used counts.
        if (buffer.startsWith("\uFEFF"))
            position = documentStart = 1;
    }

    private Asn1Exception error(String message) {
        return new Asn1Exception(Asn1Exception.E_XERParsingError, message + " (" + getPositionDescription() + ")");
    }

    public String getPositionDescription() {
        if (buffer == null)
            return "line 1 column 1";
        int line = 1;
        int column = 1;
        for (int i = 0; i < position; i++) {
            if (buffer.charAt(i) == '\n') {
                line++;
                column = 1;
            } else
                column++;
        }
        return "line " + line + " column " + column;
    }

    public int getUsedChars() {
        return position - documentStart;
    }

    public int getUsedBytes() {
        // Re-encodes the consumed slice, so "é" counts as 1 char but 2 bytes. With replacement on,
        // a replaced sequence counts as the 3 bytes of U+FFFD, not its original length.
        return (buffer == null) ? 0 : buffer.substring(documentStart, position).getBytes(Charset.forName("UTF-8")).length;
    }

    /**
     * Collapses XML white space: leading and trailing white space removed, inner runs made one space.
     */
    public static String normalizeText(String value) {
        // "  a \n b  " gives "a b": runs collapse and leading space is never appended, so only one
        // trailing space can remain. All white space gives "".
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (!isXmlSpace(c))
                sb.append(c);
            else if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ')
                sb.append(' ');
        }
        int n = sb.length();
        return (n > 0 && sb.charAt(n - 1) == ' ') ? sb.substring(0, n - 1) : sb.toString();
    }

    /**
     * The control character that an empty element of X.693 stands for, such as &lt;nul/&gt;.
     *
     * @throws Asn1Exception if the name is not one of them.
     */
    public static String decodeControlCharacter(String elementName) throws Asn1Exception {
        // The index in CONTROL_NAMES is the character code, so "nul" gives char 0; null entries
        // never match.
        for (int c = 0; c < XmlWriter.CONTROL_NAMES.length; c++)
            if (elementName.equals(XmlWriter.CONTROL_NAMES[c]))
                return String.valueOf((char) c);
        throw new Asn1Exception(Asn1Exception.E_BadXERControlSequence, elementName);
    }
}
