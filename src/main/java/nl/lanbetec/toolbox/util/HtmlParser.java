/*
 * Converts HTML to a Spanned through Html.fromHtml while showing a TagHandler every element with
 * its attributes. A leading inject tag makes the Html.TagHandler callback fire first, and
 * handleTag then stores the output Editable, keeps the reader's ContentHandler as wrapped and
 * installs this object instead. From then on, startElement asks the handler first and passes
 * refused elements to wrapped. A stack records each choice so endElement routes the close the same
 * way, and every other SAX event goes straight to wrapped.
 */
package nl.lanbetec.toolbox.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.util.ArrayDeque;

/**
 * Html.fromHtml with a tag handler that also sees each tag's attributes: the parser's content
 * handler is taken over at a leading &lt;inject/&gt; tag, and each tag goes first to the given
 * handler and, when that does not handle it, to Android's own converter.
 */
public class HtmlParser implements Html.TagHandler, ContentHandler {

    public interface TagHandler {
        /** Returns true when the tag was handled here. */
        boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes);
    }

    public static Spanned buildSpannedText(String html, TagHandler handler) {
        // The converter does not know the inject tag, so it hands that tag to handleTag.
        return Html.fromHtml("<inject/>" + html, null, new HtmlParser(handler));
    }

    /** The value of the attribute name, or null. */
    public static String getValue(Attributes attributes, String name) {
        // Returns null for null attributes, which endElement passes to the handler, and also for a
        // name that is not present; matching uses the local name.
        if (attributes == null) return null;
        for (int i = 0; i < attributes.getLength(); i++) {
            if (name.equals(attributes.getLocalName(i))) return attributes.getValue(i);
        }
        return null;
    }

    private final TagHandler handler;
    private ContentHandler wrapped;
    private Editable text;
    /** Per open tag: whether handler took it. */
    private final ArrayDeque<Boolean> handled = new ArrayDeque<>();

    private HtmlParser(TagHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Only the first call, for the opening inject tag, does any work; later calls find wrapped
        // already set and do nothing.
        if (wrapped == null) {
            text = output;
            wrapped = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
            // the end of the inject tag itself goes on to the converter
            handled.push(Boolean.FALSE);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // The handler sees the element's local name, and if it returns true the converter never
        // hears of the element.
        boolean mine = handler.handleTag(true, localName, text, atts);
        handled.push(mine);
        if (!mine) wrapped.startElement(uri, localName, qName, atts);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Example for "<inject/><b>x</b>" with b refused: handleTag pushes false and the inject
        // end pops it for wrapped. b's start then pushes false, and its end pops it for wrapped
        // too. An accepted tag would push true, so its end goes back to the handler. An empty
        // stack sends the close to wrapped.
        if (!handled.isEmpty() && handled.pop()) {
            handler.handleTag(false, localName, text, null);
        } else {
            wrapped.endElement(uri, localName, qName);
        }
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        wrapped.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        wrapped.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        wrapped.endDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        wrapped.startPrefixMapping(prefix, uri);
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        wrapped.endPrefixMapping(prefix);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        wrapped.characters(ch, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        wrapped.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        wrapped.processingInstruction(target, data);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        wrapped.skippedEntity(name);
    }
}
