/*
 * Decodes ASN.1 values from XER (XML) input by pulling events from an XerTokenReader and
 * dispatching on the kind of ASN.1 type being read. Most __decodeXxxType methods read the type's
 * start tag unless it is suppressed, read the content, and close the element through endElement;
 * they then pass the text to a matching __decodeXxxValue method, which converts it and stores it
 * in the type object. Nested reads share state through the instance fields: a parent sets
 * tagSuppressed, anyElementMode, embeddedValueHolder or embedDepth before calling a component's
 * __read, and the child uses or clears them. contentEnded lets a token that one call has already
 * read be returned again to the next caller. decodeImpl resets this state around one top-level
 * read, init prepares the token reader, and close records how much input was used. Extended mode
 * enables attributes, comments and processing instructions, lists, embedded values and other
 * encoding instructions, and basic mode rejects them.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.io.XerTokenReader;
import com.quavavo.asn1RT.util.Base64;
import com.quavavo.asn1RT.util.BitString;
import com.quavavo.asn1RT.util.ByteArray;
import com.quavavo.asn1RT.util.PiOrComment;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The reader holds per-decode position state, so getReader builds a fresh instance for deferred
 * content; that instance copies only the option flags, not the token reader or the stream.
 */
public class Asn1TypeXerReader extends Asn1TypeReader
{
  /**
   * Property keys understood by getProperty and setProperty, next to the inherited keys
   * "validating", "resolvingContent" and "internalErrorLogDir".
   */
  public final static String KEY_IGNORING_NAMESPACE         = "ignoringNamespace";
  public final static String KEY_IGNORING_EPILOG            = "ignoringEpilog";
  public final static String KEY_IGNORING_UTF8_PARSING_ERROR = "ignoringUTF8ParsingError";
  public final static String KEY_DECODING_ENUMERATED_VALUES_AS_TEXT = "decodingEnumeratedValuesAsText";

  /**
   * Created in init for each new stream and reset in place when the same stream is passed again;
   * every read and every error position goes through it.
   */
  private XerTokenReader      tokenReader;
  /**
   * Remembered only so init can tell a repeated stream, which it resets, from a new one, which
   * needs a new token reader.
   */
  private InputStream         inputStream  = null;
  /**
   * Option flags are protected so getReader can copy them into the reader it creates; the extended
   * flag is set outside this class, because setProperty has no key for it.
   */
  protected boolean           _isExtendedEncodingEnabled = false;
  protected boolean           _isIgnoringNamespace       = false;
  protected boolean           _isIgnoringEpilog          = false;
  protected boolean           _isIgnoringUTF8ParsingError= false;
  protected boolean           _isDecodingEnumeratedValuesAsText = false;
  /**
   * Filled from the token reader by close and zeroed by init, so after a decode that throws they
   * stay at zero.
   */
  private int                 bytesUsed;
  private int                 charsUsed;
  /**
   * Set by decodeImpl so the outermost value keeps its start tag even when marked untagged;
   * expectStartTag clears it on the first start tag, and an untagged CHOICE clears it too.
   */
  private boolean             emptyTagPending;
  /**
   * Set by a parent just before a component's __read so that the component skips its own start and
   * end tag; each type decoder reads it once and then sets it back to false.
   */
  private boolean             tagSuppressed;
  /**
   * While true, readTokenWithComments returns the current event instead of advancing. It becomes
   * true on every advance, so callers set it false after using the token; a child that stops on a
   * tag it cannot handle sets it true so the parent gets that same tag.
   */
  private boolean             contentEnded;
  /**
   * True while the token reader records raw XML for an extension, an any-element component or
   * post-decoding; nested decoders test it so they neither restart nor stop a recording that an
   * outer level owns.
   */
  private boolean             anyElementMode;
  /**
   * List that receives the text found between child elements under EMBED-VALUES; null when no
   * embedding is active, and then readEmbeddedValue does nothing.
   */
  private Asn1ConstructedOfType embeddedValueHolder;
  /**
   * Depth of the element whose children alternate with embedded text, or -1 when none;
   * readTrailingComments and __decodeStringType compare embedDepth + 1 with the reader depth to
   * know a direct child has just ended.
   */
  private int                 embedDepth;



  /**
   * Returns the current event unchanged when it is already 1, 2, 3 or 4, after first stepping over
   * one whitespace-only text event. Otherwise it advances, storing each processing instruction (8)
   * or comment (9) on the requester with position 0 when before is true and 2 otherwise, and it
   * drops other events. Example: on whitespace followed by <a>, it advances once and returns 2
   * without reading further.
   */
  private int readTokenCollectingComments (
    Asn1Type  requester,
    boolean   before)
  throws Asn1Exception
  {
    int token = tokenReader.getEventType();

    if (token == 4
        && tokenReader.isWhitespace()
    ) {
      token = tokenReader.next();
    }

    // The check comes before the next() inside the loop, so a current event of 1 to 4 is never
    // skipped; any other event makes the loop advance at least once.
    while (token != 2
           && token != 3
           && token != 4
           && token != 1
    ) {
      PiOrComment comment;

      token = tokenReader.next();

      if (token == 8) {
        // Without extended encoding a processing instruction or comment in this place fails the
        // decode rather than being dropped.
        if (! _isExtendedEncodingEnabled) {
          throw new Asn1Exception (35,
            "PI or Comment are not allowed in type " + requester.getClass().getName()
              + getPositionMessage());
        }

        comment = new PiOrComment ("<?" + tokenReader.getText() + "?>",
          (before ? 0 : 2));
      }
      else if (token == 9) {
        if (! _isExtendedEncodingEnabled) {
          throw new Asn1Exception (35,
            "PI or Comment are not allowed in type " + requester.getClass().getName()
              + getPositionMessage());
        }

        comment = new PiOrComment ("<!--" + tokenReader.getText() + "-->",
          (before ? 0 : 2));
      }
      else {
        // A text event ends the loop on the next check whether or not it is whitespace, so callers
        // can receive text as well as tags.
        if (token == 4) {
          tokenReader.isWhitespace();
        }

        continue;
      }

      requester.addPiOrComment (comment);
    }

    return token;
  }



  /**
   * Advances to the next significant event and stores processing instructions and comments met on
   * the way, with position 1 when hasElementContext is true and 2 otherwise. When ignoreWhiteSpace
   * is true it also skips event 7 and whitespace-only text; when false those are returned, which
   * lets readTrailingComments keep the exact text between embedded children.
   */
  private int readTokenWithComments (
    Asn1Type  requester,
    boolean   hasElementContext,
    boolean   ignoreWhiteSpace)
  throws Asn1Exception
  {
    // A token already read by an earlier call is handed out again without moving the reader.
    if (contentEnded) {
      return tokenReader.getEventType();
    }

    // Set before reading, so a second call made without resetting the flag returns the same event;
    // callers reset it once they have used the token.
    contentEnded = true;

    while (true) {
      int token = tokenReader.next();

      // Any event that is not skippable under the current flags ends the loop and is returned to
      // the caller unchanged.
      if (   (token != 7 || ! ignoreWhiteSpace)
          && token != 8
          && token != 9
          && (token != 4 || ! ignoreWhiteSpace || ! tokenReader.isWhitespace())
      ) {
        return token;
      }

      // Stays null for event 7 and whitespace text, which are then skipped without being stored
      // anywhere.
      PiOrComment comment = null;

      if (token == 8) {
        if (! _isExtendedEncodingEnabled) {
          throw new Asn1Exception (35,
            "PI or Comment are not allowed in type " + requester.getClass().getName()
              + getPositionMessage());
        }

        comment = new PiOrComment ("<?" + tokenReader.getText() + "?>",
          (hasElementContext ? 1 : 2));
      }
      else if (token == 9) {
        if (! _isExtendedEncodingEnabled) {
          throw new Asn1Exception (35,
            "PI or Comment are not allowed in type " + requester.getClass().getName()
              + getPositionMessage());
        }

        comment = new PiOrComment ("<!--" + tokenReader.getText() + "-->",
          (hasElementContext ? 1 : 2));
      }
    
      if (comment != null) {
        requester.addPiOrComment (comment);
      }
    }
  }



  /**
   * Adds one entry to the list through its matching element, for instance the text of an attribute
   * that no component claims; an empty string adds nothing.
   */
  private void readEmbeddedElementValue (
    Asn1ConstructedOfType embeddedList,
    String                value)
  throws Asn1Exception
  {
    if (value.length() == 0) {
      return;
    }

    embeddedList.__getMatchingElement().__readValue (this, value);
  }



  /**
   * Runs after an end tag. Each stored entry with position 3 must be followed by one processing
   * instruction or comment, consumed in order. Then, when a direct child of an EMBED-VALUES
   * element has just ended, the text that follows it up to the next tag is read and passed to the
   * embedded-value list.
   */
  private void readTrailingComments (
    Asn1Type requester)
  throws Asn1Exception
  {
    if (_isExtendedEncodingEnabled
        && requester.getPiOrCommentList() != null
    ) {
      List<PiOrComment> commentList = requester.getPiOrCommentList();

      for (int j = 0; j < commentList.size(); j++) {
        if (commentList.get(j).getPosition() == 3) {
          // One token is read for each position-3 entry; with two such entries, two processing
          // instructions or comments must follow, or exception 35 is thrown.
          int token = tokenReader.next();
           
          if (token != 8
              && token != 9
          ) {
            throw new Asn1Exception (35,
              "PI or Comment is expected AFTER_TAG in type " + requester.getClass().getName() +
              getPositionMessage());
          }
        }
      }
    }

    // Requires extended mode and an active embedding, and only runs when the reader is one level
    // below the embedding element, so text after deeper descendants is not taken.
    if (_isExtendedEncodingEnabled
        && embedDepth != -1
        && (embedDepth+1) == tokenReader.getDepth()
    ) {
      // Whitespace is kept (false, false) because embedded text must be kept exactly as written.
      readTokenWithComments (requester, false, false);
      String value = "";

      // If a tag follows at once, the value stays empty and is still passed on, unlike
      // readEmbeddedElementValue, which drops empty strings.
      if (   tokenReader.getEventType() != 2
          && tokenReader.getEventType() != 3
      ) {
        value = readTextContent (requester, true, false);
      }

      readEmbeddedValue (value);
      // The reader now sits on the tag that ended the text; setting this lets the enclosing loop
      // read that same tag instead of skipping it.
      contentEnded = true;
    }
  }



  /**
   * Moves to the end tag of expectedTag, checks it, then handles trailing comments and embedded
   * text. expectedDepth is the depth recorded at the element's start tag.
   */
  private void endElement (
    Asn1Type  requester,
    String    expectedTag,
    int       expectedDepth)
  throws Asn1Exception
  {
    // Advances only when the reader is still inside the element or sits on text or a start tag;
    // when the child decoder already stopped on the end tag, nothing is read.
    if (   tokenReader.getDepth() == (expectedDepth+1)
        || tokenReader.getEventType() == 4
        || tokenReader.getEventType() == 2)
    {
      // If contentEnded is still true this returns the current event without moving, which reuses
      // a tag left by a child.
      readNextToken (requester, false);
      contentEnded = false;
    }

    // Example: with expectedTag "Age", the reader must stand on </Age>; on <Name> or </Other>
    // exception 35 is thrown with the position.
    if (   tokenReader.getEventType() != 3
        || ! tokenReader.getName().equals (expectedTag)
    ) {
      throw new Asn1Exception (35,
        "expecting a END_TAG </" + expectedTag + "> in type " + requester.getClass().getName()
          + getPositionMessage());
    }

    readTrailingComments (requester);
  }



  /**
   * Passes every value, including the empty string, to the element matched by the current
   * embedded-value list; does nothing when no list is active.
   */
  private void readEmbeddedValue (
    String value)
  throws Asn1Exception
  {
    if (embeddedValueHolder == null) {
      return;
    }

    embeddedValueHolder.__getMatchingElement().__readValue (this, value);
  }



  /**
   * Reads the start tag of a type and checks its name and namespace.
   * @param   requester   The type that requests decoding
   * @param   tag         The expected tag name
   * @return              True if the start tag is an empty element
   */
  private boolean expectStartTag (
    Asn1Type  requester,
    String    tag)
  throws Asn1Exception
  {
    // Uses before = true, so comments seen ahead of the tag are stored with position 0. The
    // returned event must be 2 and its name must equal tag, or exception 35 is thrown.
    if (readTokenCollectingComments (requester, true) != 2
        || ! tokenReader.getName().equals (tag)
    ) {
      throw new Asn1Exception (35,
        "expecting a START_TAG <" + tag + "> in type " + requester.getClass().getName()
          + getPositionMessage());
    }

    // Clearing this here means the forced tag applies only to the first start tag of the decode.
    emptyTagPending = false;

    // Skipped when namespaces are ignored; it passes when the two namespace values are the same
    // String, or when the type declares none and the element has an empty namespace.
    if (! _isIgnoringNamespace
        && requester.__getXerNamespaceUri() != tokenReader.getNamespace()
        && (requester.__getXerNamespaceUri() != null
            || tokenReader.getNamespace().length() != 0)
    ) {
      throw new Asn1Exception (35,
        "expecting a START_TAG <" + tag + ">"
        + (requester.__getXerNamespaceUri() == null ?
             ""
           : " in namespace '" + requester.__getXerNamespaceUri() + "'")
           + " in type " + requester.getClass().getName()
           + getPositionMessage());
    }

    // Callers that get true must step past the empty element themselves with next() before doing
    // anything else.
    return (tokenReader.isEmptyElementTag());
  }



  /**
   * Called after the root value in extended mode. It skips events 7, 8, 9 and 10 and whitespace
   * text, stores processing instructions and comments with position 3, and returns the first other
   * event; if the reader is already at event 1 it returns at once.
   */
  private int skipEpilogComments (
    Asn1Type  requester)
  throws Asn1Exception
  {
    if (tokenReader.getEventType() == 1) {
      return tokenReader.getEventType();
    }

    while (true) {
      int token = tokenReader.next();

      if (   token != 7
          && token != 8
          && token != 9
          && token != 10
          && (token != 4 || ! tokenReader.isWhitespace())
      ) {
        return token;
      }

      PiOrComment comment = null;

      if (token == 8) {
        if (! _isExtendedEncodingEnabled) {
          throw new Asn1Exception (35,
            "PI or Comment are not allowed in type " + requester.getClass().getName()
              + getPositionMessage());
        }

        comment = new PiOrComment ("<?" + tokenReader.getText() + "?>", 3);
      }
      else if (token == 9) {
        if (! _isExtendedEncodingEnabled) {
          throw new Asn1Exception (35,
            "PI or Comment are not allowed in type " + requester.getClass().getName()
              + getPositionMessage());
        }

        comment = new PiOrComment ("<!--" + tokenReader.getText() + "-->", 3);
      }

      if (comment != null) {
        requester.addPiOrComment (comment);
      }
    }
  }



  /**
   * The normal way to step into content: whitespace, event 7, comments and processing instructions
   * are skipped, and the current event is returned unchanged while contentEnded is true.
   */
  private int readNextToken (
    Asn1Type  requester,
    boolean   hasElementContext)
  throws Asn1Exception
  {
    return readTokenWithComments (requester, hasElementContext, true);
  }



  /**
   * Collects the element's text starting from the current event and stops on an end tag or, with
   * hasElementContext, on a start tag. Text from events 4, 5 and 6 is appended, comments are
   * stored with position 1 if no text has been gathered yet and 2 otherwise, and an empty element
   * is turned into one control character.
   */
  private String readTextContent (
    Asn1Type  requester,
    boolean   hasElementContext,
    boolean   bufferContentEnabled)
  throws Asn1Exception
  {
    StringBuilder bufferBuilder = new StringBuilder();

    // Text the reader already stands on is part of the value, since the loop below begins by
    // advancing.
    if (tokenReader.getEventType() == 4
        || tokenReader.getEventType() == 5
    ) {
      bufferBuilder.append (tokenReader.getText());
    }

    // With bufferContentEnabled the reader records while advancing but not while text is appended,
    // and the method returns with recording still on; callers turn it off themselves when no outer
    // recording needs it.
    if (bufferContentEnabled) {
      tokenReader.setRecording (true);
    }

    int token = tokenReader.next();

    while (token == 8
           || token == 9
           || token == 4
           || token == 6
           || token == 5
           || (token == 2
               && tokenReader.isEmptyElementTag())
    ) {
      String value = null;
      PiOrComment comment = null;

      if (token == 8) {
        if (! _isExtendedEncodingEnabled) {
          throw new Asn1Exception (35,
            "PI or Comment are not allowed in type " + requester.getClass().getName()
              + getPositionMessage());
        }

        comment = new PiOrComment ("<?" + tokenReader.getText() + "?>",
          (bufferBuilder.length() == 0 ? 1 : 2));
      }
      else if (token == 9) {
        if (! _isExtendedEncodingEnabled) {
          throw new Asn1Exception (35,
            "PI or Comment are not allowed in type " + requester.getClass().getName()
              + getPositionMessage());
        }

        comment = new PiOrComment ("<!--" + tokenReader.getText() + "-->",
          (bufferBuilder.length() == 0 ? 1 : 2));
      }
      else if (token == 4
               || token == 6
               || token == 5
      ) {
        if (bufferContentEnabled) {
          tokenReader.setRecording (false);
        }

        tokenReader.appendText (bufferBuilder);
      }
      else if (token == 2) {
        // an empty element stands for a character
        value = tokenReader.getName();

        // A name that decodeControlCharacter cannot decode ends the text when element context is
        // allowed, leaving the reader on that start tag so the caller can decode it as a child;
        // without element context it is exception 57.
        try {
          bufferBuilder.append (XerTokenReader.decodeControlCharacter (value));
        }
        catch (Exception e) {
          if (hasElementContext) {
            break;
          }

          throw new Asn1Exception (57,
            "'" + value + "' in type " + requester.getClass().getName()
              + getPositionMessage());
        }

        // Only a decoded control element is consumed; the break above leaves the unknown element
        // for the caller.
        tokenReader.consumeEmptyElement();
      }

      if (comment != null) {
        requester.addPiOrComment (comment);
      }

      if (bufferContentEnabled) {
        tokenReader.setRecording (true);
      }

      token = tokenReader.next();
    }

    // The text must end on an end tag, or on a start tag when hasElementContext is true; example:
    // with false, "12<x>" fails at <x> unless x decodes as a control character.
    if (token != 3
        && (! hasElementContext || token != 2)
    ) {
      throw new Asn1Exception (35,
        "expecting a TEXT element in type " + requester.getClass().getName()
          + getPositionMessage());
    }

    return(bufferBuilder.toString());
  }



  /**
   * Reads text with no child elements allowed; used where the value is pure character data.
   */
  private String readTextOnly (
    Asn1Type  requester)
  throws Asn1Exception
  {
    return readTextContent (requester, false, false);
  }



  /**
   * Reads a BIT STRING as binary digits, as a list of empty elements naming bits, as text
   * identifiers in extended mode, or as raw contained content. keepTagValue needs a non-empty tag
   * and either a tagged, unsuppressed type or the forced outermost tag; example: an untagged root
   * type with tag "Flags" still reads <Flags>.
   */
  protected void __decodeBitStringType (
    Asn1BitStringType type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (keepTagValue) {
      // For an empty element <Flags/>, a type with DEFAULT-FOR-EMPTY in extended mode keeps its
      // current value; otherwise the empty string gives an empty bit string.
      if (expectStartTag (type, xerTag)) {
        tokenReader.next();
        readTrailingComments (type);
        if (_isExtendedEncodingEnabled
            && type.__isXerDefaultForEmpty()
        ) {
          return;
        }
        __decodeBitStringValue (type, "");
        return;
      }

      // The depth of this start tag; endElement uses it to tell whether the reader is still inside
      // the element.
      parentDepth = tokenReader.getDepth(); // always > 0
    }

    boolean isDecodingEnabled = (type.__getEncoder() != null);
    String  value;
    boolean keepXMLTypedValue = false;

    // A containing type without an encoder keeps its content for later: a text event is taken as
    // the value, anything else is recorded as an XML subtree and stored as UTF-8 bytes. Either way
    // a fresh reader is set as decoder and _isContentToBeResolved is raised.
    if (type.__isContainingType()
        && ! isDecodingEnabled) {
      tokenReader.setRecording (true);
      readNextToken (type, true);
      contentEnded = false;

      if (tokenReader.getEventType() == 4) {
        value = tokenReader.getText();
      }
      else {
        tokenReader.skipSubTree();
        value = tokenReader.getRecordedText();
        keepXMLTypedValue = true;
        tokenReader.setRecording (false);
      }

      type.__setDecoder (getReader());
      _isContentToBeResolved = true;
    }
    else {
      readNextToken (type, true);
      contentEnded = false;

      // An end tag straight after the start tag means an empty value; its name is checked only
      // when this type read its own start tag.
      if (tokenReader.getEventType() == 3) {
        if (keepTagValue && ! tokenReader.getName().equals (xerTag)) {
          throw new Asn1Exception (35,
            "expecting a END_TAG </" + xerTag + "> in type "
              + type.getClass().getName()
              + getPositionMessage());
        }

        readTrailingComments (type);
        __decodeBitStringValue (type, "");
        return;
      }

      // A start tag here must be one or more empty elements naming bits, allowed only when the
      // type has an identifier set and empty-element encoding is enabled.
      if (tokenReader.getEventType() == 2) {
        if (   type.__getIdentifierSet() == null
            || ! type.__isXerEmptyElementEnabled()
        ) {
          throw new Asn1Exception (38,
            "empty elements are not authorized in type "
              + type.getClass().getName()
              + getPositionMessage());
        }

        StringBuilder buffer = new StringBuilder();
         
        // Example: <a/><c/> builds "a c", which __decodeBitStringValue then resolves through the
        // identifiers; the first non-start event ends the loop.
        while (readTokenCollectingComments (type, true) == 2) {
          if (! tokenReader.isEmptyElementTag()) {
            throw new Asn1Exception (38,
              "expecting empty elements in type " + type.getClass().getName()
                + getPositionMessage());
          }

          tokenReader.consumeEmptyElement();

          if (buffer.length() > 0) {
            buffer.append (' ');
          }

          buffer.append(tokenReader.getName());
          readNextToken (type, true);
          contentEnded = false;
        }

        value = buffer.toString();
      }
      else {
        value = readTextOnly (type);

        // A contained type given as text needs non-blank binary digits; blank text is exception
        // 37.
        if (type.__isContainingType()) {
          if (value.trim().length() == 0) {
            throw new Asn1Exception (37,
              "contained type should be encoded as an 'xmlbstring' for BIT STRING type "
                + type.getClass().getName() + getPositionMessage());
          }

          type.__setDecoder (getReader());
          _isContentToBeResolved = true;
        }
      }
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }

    if (keepXMLTypedValue) {
      __decodeBitStringXMLTypedValue (type, value);
    }
    else {
      __decodeBitStringValue (type, value);
    }
  }



  /**
   * Converts the text into the type's value. Blank text yields an empty BitString. In extended
   * mode a first character that is not a digit starts an identifier list, each
   * whitespace-separated word set through the XER identifiers or else the ASN.1 ones. Otherwise
   * '1' and '0' set successive bits and whitespace is skipped.
   */
  protected void __decodeBitStringValue (
    Asn1BitStringType type,
    String            value)
  throws Asn1Exception
  {
    BitString array = new BitString();

    if (value.trim().length() > 0) {
      char firstChar = value.charAt(0);

      if (_isExtendedEncodingEnabled
          && ! Character.isDigit (firstChar)
      ) {
        if (type.__getIdentifierSet() == null) {
          throw new Asn1Exception (38,
            "text elements are not authorized in type "
              + type.getClass().getName()
              + getPositionMessage());
        }

        String[] identifiers = type.__getXerIdentifierSet();

        if (identifiers == null) {
          identifiers = type.__getIdentifierSet();
        }

        if (! _isExtendedEncodingEnabled) {
          throw new Asn1Exception (38,
            "'" + value + "' text or empty element encoding is not enabled for BIT STRING type "
              + type.getClass().getName() + getPositionMessage());
        }

        // Example: "read write" calls __setValue twice, once for each word.
        StringTokenizer tokenizer = new StringTokenizer (value);

        while (tokenizer.hasMoreTokens()) {
          type.__setValue (tokenizer.nextToken(), identifiers);
        }

        return;
      }

      char[] buffer = value.toCharArray();
      int globalLength = 0;

      // globalLength counts only the digits, so "10 1" sets bit 0 true, bit 1 false and bit 2
      // true, three bits in all; any other non-space character is exception 39.
      for (int i = 0; i < buffer.length; i++) {
        char c = buffer[i];

        if (c == '1') {
          array.setTrue (globalLength++);
        }
        else if (c == '0') {
          array.setFalse (globalLength++);
        }
        else if (! Character.isWhitespace (c)) {
          throw new Asn1Exception (39,
            c + " is incorrect for BIT STRING type " + type.getClass().getName()
              + getPositionMessage());
        }
      }
    }

    type.__setValue (array);
  }





  /**
   * Stores recorded XML content of a containing type as its UTF-8 bytes, unparsed, for later
   * resolution by the decoder set on the type.
   */
  protected void __decodeBitStringXMLTypedValue (
    Asn1BitStringType type,
    String            value)
  throws Asn1Exception
  {
    try {
      type.setValue (value.getBytes("UTF-8"));
    }
    catch (UnsupportedEncodingException e) {
      throw new Asn1Exception (21,
        "UTF-8 is not supported (exception " + e.getMessage()
          + " for type " + type.getClass().getName() + ")"
          + getPositionMessage());
    }
  }



  /**
   * Reads a BOOLEAN either as an empty element named by the value, such as <true/>, or, in
   * extended TEXT mode, as character data. An empty own element is allowed only with
   * DEFAULT-FOR-EMPTY in extended mode, and then the value is left unchanged.
   */
  protected void __decodeBooleanType (
    Asn1BooleanType type)
  throws Asn1Exception
  {
    String xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        if (! _isExtendedEncodingEnabled
            || ! type.__isXerDefaultForEmpty()
        ) {
          throw new Asn1Exception (35,
            "empty value is not authorized in type "
              + type.getClass().getName() + getPositionMessage());
        }

        tokenReader.next();
        readTrailingComments (type);
        return;
      }

      parentDepth = tokenReader.getDepth(); // always > 0
    }

    String value;

    // The final else serves an untagged value whose parent left the reader on the empty element
    // itself; every other case goes through the first branch.
    if ((  _isExtendedEncodingEnabled
         && type.__isXerText())
        || tokenReader.getEventType() != 2
        || ! tokenReader.isEmptyElementTag()
    ) {
      if (_isExtendedEncodingEnabled
          && type.__isXerText()
      ) {
        value = readTextOnly (type);
      }
      else {
        readNextToken (type, true);
        contentEnded = false;

        // Example: <Flag></Flag> is accepted only with DEFAULT-FOR-EMPTY in extended mode and
        // leaves the value unchanged.
        if (tokenReader.getEventType() == 3) {
          if (! _isExtendedEncodingEnabled
              || ! type.__isXerDefaultForEmpty()
          ) {
            throw new Asn1Exception (35,
              "empty value is not authorized in type "
                + type.getClass().getName() + getPositionMessage());
          }

          readTrailingComments (type);
          return;
        }
        else {
          // Example: <Flag><true/></Flag> yields "true"; text or a non-empty element here is
          // exception 36.
          if (readTokenCollectingComments (type, true) != 2
              || ! tokenReader.isEmptyElementTag()
          ) {
            throw new Asn1Exception (36,
              "expecting an empty element tag in type "
                + type.getClass().getName() + getPositionMessage());
          }

          value = tokenReader.getName();
          tokenReader.consumeEmptyElement();
        }
      }
    }
    else {
      value = tokenReader.getName();
      tokenReader.consumeEmptyElement();
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }

    __decodeBooleanValue (type, value);
  }



  /**
   * Maps text to true or false. Empty text is an error only in extended mode without
   * DEFAULT-FOR-EMPTY, and otherwise leaves the value unchanged.
   */
  protected void __decodeBooleanValue (
    Asn1BooleanType type,
    String          value)
  throws Asn1Exception
  {
    if (value.length() == 0) {
      if (_isExtendedEncodingEnabled
          && ! type.__isXerDefaultForEmpty()
      ) {
        throw new Asn1Exception (35,
          "empty value is not authorized in type "
            + type.getClass().getName() + getPositionMessage());
      }

      return;
    }

    String[] identifiers = type.__getXerIdentifierSet();

    // With XER identifiers, index 1 means true and index 0 false, with "1" and "0" also accepted;
    // TEXT mode normalizes the text before comparing.
    if (   _isExtendedEncodingEnabled
        && identifiers != null
    ) {
      if (_isExtendedEncodingEnabled
          && type.__isXerText()
      ) {
        value = XerTokenReader.normalizeText (value);
      }

      if (identifiers[1].equals (value)) {
        type.setValue (true);
        return;
      }

      if (! identifiers[0].equals (value)) {
        if ("1".equals (value)) {
          type.setValue (true);
          return;
        }

        if (! "0".equals (value)) {
          throw new Asn1Exception (36,
            "'" + value + "' is incorrect (expected " +
              identifiers[1] + " or " + identifiers[0] +
              ") in type " + type.getClass().getName()
              + getPositionMessage());
        }
      }
    }
    else if ("true".equals (value)) {
      type.setValue (true);
      return;
    }
    else if (! "false".equals (value)) {
      if (   _isExtendedEncodingEnabled
          && "1".equals (value)
      ) {
        type.setValue (true);
        return;
      }

      if (! _isExtendedEncodingEnabled
          || ! "0".equals (value)
      ) {
        throw new Asn1Exception (36,
          "'" + value + "' is incorrect (expected true or false)"
            + " in type " + type.getClass().getName()
            + getPositionMessage());
      }
    }

    type.setValue (false);
  }



  /**
   * Selects a CHOICE alternative by a type attribute under USE-TYPE or USE-UNION, by the child
   * element's name, or by text content under USE-UNION. An unmatched element goes to an
   * any-element component, or is recorded as an unknown extension when the type is extensible or
   * USE-TYPE. Here keepTagValue ignores emptyTagPending, so an untagged CHOICE never reads a tag
   * of its own.
   */
  protected void __decodeChoiceType (
    Asn1ChoiceType type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    // Initialized before any branch, since the USE-TYPE paths read the first component index.
    type.__initXerFirstComponentIndex();
    boolean keepTagValue = (xerTag.length() > 0
      && (! type.__isXerUntagged() && ! tagSuppressed));
    tagSuppressed = false;
    int parentDepth = -1;
    String tag = null;
    String value = null;
    Asn1Type  requiredComponent = null;
    boolean   startTagExpected = false;

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        // An empty element with no attributes gives the empty value: under USE-TYPE the first
        // component reads ""; otherwise DEFAULT-FOR-EMPTY in extended mode is needed. An empty
        // element with attributes carries on to the attribute handling below.
        if (tokenReader.getAttributeCount() == 0) {
          if (_isExtendedEncodingEnabled
              && type.__isXerUseType()
          ) {
            Asn1Type matchingComponent = type.__getMatchingComponent (
              type.__getXerFirstComponentIndex());
            matchingComponent.__readValue (this, "");
          }
          else if (! _isExtendedEncodingEnabled
                   || ! type.__isXerDefaultForEmpty()
          ) {
            throw new Asn1Exception (35,
              "empty value is not authorized in type "
                + type.getClass().getName() + getPositionMessage());
          }

          tokenReader.next();
          readTrailingComments (type);
          return;
        }
      }

      parentDepth = tokenReader.getDepth(); // always > 0

      // The type attribute is looked up in the control namespace and split into its QName parts
      // for matching.
      if (   _isExtendedEncodingEnabled && tokenReader.getAttributeCount() > 0
          && (type.__isXerUseType() || type.__isXerUseUnion())
      ) {
        // the alternative is given by the type attribute
        tag = tokenReader.findAttributeValue (type.__getXerControlNamespaceUri(), "type");
        String localNameCheck = tokenReader.getQNameLocalPart (tag);
        String namespaceUriCheck = tokenReader.getQNameNamespace (tag);

        if (type.__isXerUseType()
            && tag != null
        ) {
          // Under USE-TYPE the whole attribute value is first tried against ambiguous components;
          // a match means the element's own text is that component's value.
          requiredComponent = type.__getMatchingAmbiguousComponent (tag);
        }

        if (requiredComponent != null) {
          startTagExpected = true;
        }
        else {
          if (tag != null) {
            requiredComponent = type.__getMatchingComponent (
              localNameCheck, (! _isIgnoringNamespace ? namespaceUriCheck : null));

            // Under USE-TYPE, failing a match by name, a USE-UNION style match is tried; if that
            // fails too, recording starts so the content can be kept as an unknown extension.
            if (   requiredComponent == null && type.__isXerUseType()) {
              requiredComponent = type.__getMatchingUseUnionComponent (
                localNameCheck, (_isIgnoringNamespace ? null : namespaceUriCheck));

              if (requiredComponent == null) {
                tokenReader.setRecording (true);
                anyElementMode = true;
                readNextToken (type, true);
                contentEnded = false;
              }
            }
          }

          // The chosen component is read inside this element, so it must not look for its own tag.
          tagSuppressed = true;
        }
      }
      else {
        // Without a type attribute, raw recording starts for extensible types or any-element
        // components so an unknown alternative can be kept.
        if (   type.isExtensible()
            || (_isExtendedEncodingEnabled && type.__containsXerAnyElementComponent())
        ) {
          tokenReader.setRecording (true);
          anyElementMode = true;
        }

        // USE-TYPE keeps the reader on the start tag because the first component then reads its
        // content in place.
        if (! _isExtendedEncodingEnabled
            || ! type.__isXerUseType()
        ) {
          readNextToken (type, true);
          contentEnded = false;
        }
      }
    }
    else {
      // Clearing the flag makes the alternative follow its own untagged setting instead of the
      // forced outermost tag.
      if (type.__isXerUntagged()
          && emptyTagPending
      ) {
        emptyTagPending = false;
      }

      if (   type.isExtensible()
          || (_isExtendedEncodingEnabled && type.__containsXerAnyElementComponent())
      ) {
        tokenReader.setRecording (true);
        anyElementMode = true;
      }

      if (type.__isXerUseUnion()) {
        readNextToken (type, true);
        contentEnded = false;
      }
    }

    // An end tag at this point means empty content; under USE-TYPE the first component reads "",
    // under USE-UNION the empty string is matched as a value, otherwise DEFAULT-FOR-EMPTY is
    // required.
    if (tokenReader.getEventType() == 3
        && tag == null
    ) {
      if (_isExtendedEncodingEnabled
          && type.__isXerUseType()
      ) {
        Asn1Type matchingComponent = type.__getMatchingComponent (
          type.__getXerFirstComponentIndex());
        matchingComponent.__readValue (this, "");
      }
      else if (type.__isXerUseUnion()) {
       __decodeChoiceValue (type, "");
      }
      else if (! _isExtendedEncodingEnabled
               || ! type.__isXerDefaultForEmpty()
        ) {
        throw new Asn1Exception (35,
          "empty value is not authorized in type "
            + type.getClass().getName() + getPositionMessage());
      }

      readTrailingComments (type);
      tokenReader.setRecording (false);
      return;
    }

    Asn1Type component = null;

    // Without a type attribute: USE-TYPE picks the first component; an extended USE-UNION type
    // standing on text reads it as a value; any other case needs a start tag, matched by name and
    // namespace.
    if (tag == null) {
      if (_isExtendedEncodingEnabled
          && type.__isXerUseType()
      ) {
        requiredComponent = type.__getMatchingComponent (
          type.__getXerFirstComponentIndex());
        tagSuppressed = true;
      }
      else if (   ! _isExtendedEncodingEnabled
               || ! type.__isXerUseUnion()
               || (   tokenReader.getEventType() != 4
                   && tokenReader.getEventType() != 5)
      ) {
        if (readTokenCollectingComments (type, true) == 2) {
          tag = tokenReader.getName();
        }

        if (tag == null) {
          throw new Asn1Exception (49,
            "START_TAG is expected for CHOICE type "
              + type.getClass().getName());
        }

        requiredComponent = type.__getMatchingComponent (
          tag, (! _isIgnoringNamespace ? tokenReader.getNamespace() : null));
      }
      else {
        value = readTextOnly (type);
      }
    }
    else if (startTagExpected) {
      value = readTextOnly (type);
    }

    // Text content goes to the component already picked, or else to the ambiguous match in
    // __decodeChoiceValue.
    if (value != null) {
      tokenReader.setRecording (false);

      if (requiredComponent != null) {
        requiredComponent.__readValue (this, value);
      }
      else {
        __decodeChoiceValue (type, value);
      }
    }
    else if (requiredComponent != null) {
      tokenReader.setRecording (false);

      anyElementMode = false;
      requiredComponent.__read (this);
    }
    else if ((component = type.__getXerAnyElementComponent()) != null) {
      anyElementMode = true;
      component.__read (this);
      anyElementMode = false;
    }
    else if (type.isExtensible()
             || (_isExtendedEncodingEnabled && type.__isXerUseType())
    ) {
      tokenReader.skipSubTree();
      String binDataValue = tokenReader.getRecordedText();
      tokenReader.setRecording (false);

      anyElementMode = false;

      if (binDataValue != null) {
        try {
          type.__addUnknownExtension (binDataValue.getBytes ("UTF-8"));
        }
        catch (UnsupportedEncodingException e) {
          throw new Asn1Exception (21,
            "UTF-8 is not supported (exception " + e.getMessage() +
              " for type " + type.getClass().getName() + ").");
        }
      }
    }
    else {
      throw new Asn1Exception (49,
        tag + " for CHOICE type " + type.getClass().getName()
          + " (tag = " + tag + "/namespace = " + tokenReader.getNamespace() + ")");
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }
  }



  /**
   * Decodes text for a USE-UNION or USE-TYPE CHOICE by letting __readAmbiguousValue try the
   * alternatives; any other CHOICE, or text that no alternative accepts, is exception 38.
   */
  protected void __decodeChoiceValue (
    Asn1ChoiceType  type,
    String          value)
  throws Asn1Exception
  {
    if (   ! type.__isXerUseUnion()
        && ! type.__isXerUseType()
    ) {
      throw new Asn1Exception (38,
        "for decoding '" + value + "' encoding instruction is not USE-UNION in CHOICE type " + type.getClass().getName()
          + getPositionMessage());
    }

    Asn1Type component = type.__readAmbiguousValue (this, value);

    if (component == null) {
      throw new Asn1Exception (38,
        "no alternatives match for decoding '" + value + "' in CHOICE type " + type.getClass().getName()
          + getPositionMessage());
    }
  }



  /**
   * Reads a SEQUENCE OF or SET OF. Extended LIST types take whitespace-separated text; other types
   * read one child element per iteration until the first event that is not a start tag, or a start
   * tag that no element matches.
   */
  protected void __decodeConstructedOfType (
    Asn1ConstructedOfType type)
  throws Asn1Exception
  {
    boolean bufferingEnabled = false;

    if (   _isExtendedEncodingEnabled
        && type.__containsXerAnyElementComponent()
    ) {
      bufferingEnabled = true;
    }

    Asn1TypeReader  reader        = null;
    Asn1Type        binExtension  = null;

    // Post-decoding types keep each element's raw XML as bytes and attach a fresh reader to decode
    // them later, instead of decoding them now.
    if (type.__isPostDecoding()
        && ! type.__isXerList()
    ) {
      reader = getReader();
      type.__setTypePostDecoder (reader);

      // In extended mode an untagged, non-CHOICE element type has its tag, namespace and prefix
      // passed to getRecordedElement; otherwise binExtension becomes null and the recorded element
      // is taken without them.
      if (_isExtendedEncodingEnabled) {
         binExtension = type.newAsn1Type();
      
         if (! binExtension.__isXerUntagged()
             || binExtension instanceof Asn1ChoiceType
         ) {
            binExtension = null;
         } 
      }
    }

    String xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;

    // An empty list element adds no entries.
    if (keepTagValue
        && expectStartTag (type, xerTag)
    ) {
      tokenReader.next();
      readTrailingComments (type);
      return;
    }

    // Taken at the list's own start tag when tagged; when untagged it is the depth of whatever
    // event the parent left current.
    int   parentDepth = tokenReader.getDepth();
    String value;

    // Example: under LIST, "1 2  3" gives three entries, split by __decodeConstructedOfValue.
    if ((  _isExtendedEncodingEnabled
         && type.__isXerList())
    ) {
      value = readTextOnly (type);
      __decodeConstructedOfValue (type, value);
      if (keepTagValue) {
        endElement (type, xerTag, parentDepth);
      }
      return;
    }

    if (! anyElementMode) {
      if (reader != null || bufferingEnabled) {
        tokenReader.setRecording (true);
        anyElementMode = true;
      }
    }

    // A tagged list steps inside; an untagged one expects the parent to have left the reader on
    // the first element.
    if (! type.__isXerUntagged()) {
      // moves to the first element
      readNextToken (type, true);
      contentEnded = false;
    }

    boolean emptyTagDetected = (   tokenReader.getEventType() == 2);

    while ((emptyTagDetected
            ? tokenReader.getName() : null) != null
    ) {
      Asn1Type  component;

      if (_isExtendedEncodingEnabled) {
        component = type.__getMatchingElement (
          tokenReader.getName(), (! _isIgnoringNamespace ? tokenReader.getNamespace() : null));
      }
      else {
        component = type.__getMatchingElement();
      }

      // No matching element: contentEnded is set so the enclosing type reads this same start tag
      // instead of skipping past it.
      if (component == null) {
        contentEnded = true;
        break;
      }

      // The subtree is skipped and its recorded text overwrites the last entry of the list as
      // UTF-8 bytes; recording is then stopped for the next element.
      if (reader != null) {
        tokenReader.skipSubTree();
        String binDataValue;

        if (_isExtendedEncodingEnabled) {
          binDataValue = (binExtension != null ? 
              tokenReader.getRecordedElement (   binExtension.__getXerTag()
                ,binExtension.__getXerNamespaceUri()
                ,binExtension.__getXerNamespacePrefix())
            : tokenReader.getRecordedElement (null, null, null));  
        }
        else {
          binDataValue = tokenReader.getRecordedText();
        }

        tokenReader.setRecording (false);
        anyElementMode = false;

        try {
          type.getAsn1TypeList().set(type.getAsn1TypeList().size()-1, binDataValue.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e) {
          throw new Asn1Exception (21,
            "UTF-8 is not supported (in type " + type.getClass().getName() + ").");
        }
      }
      else {
        // Recording is stopped for a normal element read unless an outer level owns it.
        if (! anyElementMode) {
          tokenReader.setRecording (false);
          anyElementMode = false;
        }
        component.__read (this);
      }

      if (! anyElementMode) {
        if (reader != null || bufferingEnabled) {
          tokenReader.setRecording (true);
          anyElementMode = true;
        }
      }

      // After an element the reader advances when it is deeper than the list, or at the same depth
      // in extended mode when the list's tag was not read; otherwise the current event is examined
      // as it stands.
      if (tokenReader.getDepth() > parentDepth
          || (tokenReader.getDepth() == parentDepth
              && _isExtendedEncodingEnabled
              && ! keepTagValue)
      ) {
        readNextToken (type, true);
        contentEnded = false;
      }

      if (! anyElementMode) {
        if (reader != null || bufferingEnabled) {
          tokenReader.setRecording (true);
          anyElementMode = true;
        }
      }

      emptyTagDetected = (   tokenReader.getEventType() == 2);
    }

    // Recording and anyElementMode are reset before the end tag so the enclosing type starts from
    // a clean state.
    tokenReader.setRecording (false);
    anyElementMode = false;
    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }
  }



  /**
   * Splits LIST text on whitespace and reads each word as one element; empty text adds none. For a
   * non-list type the whole text goes to the element only if the type has an any-element
   * component, and otherwise it is ignored.
   */
  protected void __decodeConstructedOfValue (
    Asn1ConstructedOfType type,
    String      value)
  throws Asn1Exception
  {
    if (type.__isXerList()) {
      if (value.length() == 0) {
        return;
      }

      StringTokenizer tokenizer = new StringTokenizer (value);

      while (tokenizer.hasMoreTokens()) {
        type.__getMatchingElement().__readValue (this, tokenizer.nextToken());
      }
    }
    else {
      // the whole text is the value of the any element component
      if (type.__containsXerAnyElementComponent()) {
        type.__getMatchingElement().__readValue (this, value);
      }
    }
  }



  /**
   * Reads a SEQUENCE or SET: attributes first in extended mode, then the empty-element, USE-NIL,
   * text-content and child-element cases. resetType clears earlier values so a reused type object
   * starts empty.
   */
  protected void __decodeConstructedType (
    Asn1ConstructedType   type)
  throws Asn1Exception
  {
    String xerTag = type.__getXerTag();
    type.resetType();
    
    boolean useOrderEnabled = (_isExtendedEncodingEnabled
      && (type.__isXerUseOrder()
          || type.__isXerEnclosingTypeUseOrder()));

    boolean extensibleEnclosingMode = (_isExtendedEncodingEnabled
      && type.__containsXerAnyElementComponent());
    
    boolean attributeExtensionEnabled = (_isExtendedEncodingEnabled
      && type.__containsXerAnyAttributesComponent());

    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;

    // The returned emptiness is ignored here and checked again after the attributes are read,
    // because an empty element may still carry attribute values.
    if (keepTagValue) {
      expectStartTag (type, xerTag);
    }

    int parentDepth = tokenReader.getDepth();
    type.__initXerFirstComponentIndex();

    Asn1ConstructedOfType   attributeTypeExtension = null;
    boolean                 missingOptionalNilAllowed = false;

    if (attributeExtensionEnabled) {
      attributeTypeExtension = type.__getXerAnyAttributesComponent();    
    }

    // Attributes belong only to a tagged element standing on its start tag; in basic mode any
    // attribute is exception 49.
    if (tokenReader.getEventType() == 2
        && ! type.__isXerUntagged()
    ) {
      // attributes are only allowed in extended mode
      int     count = tokenReader.getAttributeCount();
  
      if (! _isExtendedEncodingEnabled
          && count > 0
      ) {
        throw new Asn1Exception (49,
          "attributes are not supported in Basic XER for SEQUENCE/SET"
            + " type " + type.getClass().getName());
      }
  
      for (int i = 0; i < count; i++) {
        String  attributeName  = tokenReader.getAttributeName (i);

        // type attributes are skipped
        if (   (   tokenReader.getAttributeNamespace(i) != type.__getXerControlNamespaceUri()
                || ! attributeName.equals ("type"))
            && (   tokenReader.getAttributeNamespace(i).length() != 0
                || type.__getXerControlNamespaceUri() != "urn:oid:2.1.5.2.0.1"
                || ! attributeName.equals ("type"))
        ) {
          String  attributeValue = tokenReader.getAttributeValue (i);
          Asn1Type        firstAttribute  = null;

          // Under USE-NIL, nil="true" or nil="1" sets the nil flag; any other value leaves it
          // false.
          if (   type.__isXerUseNil()
              && (   (   tokenReader.getAttributeNamespace(i) == type.__getXerControlNamespaceUri()
                      && attributeName.equals ("nil"))
                  || (   tokenReader.getAttributeNamespace(i).length() == 0
                      && attributeName.equals ("nil")))
          ) {
            if (   attributeValue.equals ("true")
                || attributeValue.equals ("1")
            ) {
              missingOptionalNilAllowed = true;
            }
          }
          else if ((firstAttribute = type.__getMatchingComponent (
                    attributeName,
                    (! _isIgnoringNamespace ? tokenReader.getAttributeNamespace(i) : null),
                    true)
          ) != null) {
            firstAttribute.__readValue (this, attributeValue);
          }
          else {
            // An unmatched attribute becomes text such as "U lang='en'" for namespace U, or
            // "lang='en'" without one, and goes to the any-attributes list, to the unknown
            // extensions, or to exception 49.
            String text = "";

            if (tokenReader.getAttributeNamespace(i).length() > 0) {
              text += tokenReader.getAttributeNamespace(i) + " ";
            }

            text += attributeName + "='" + attributeValue + "'";

            if (attributeTypeExtension != null) {
              readEmbeddedElementValue (attributeTypeExtension, text);
            }
            else if (type.isExtensible()
                     || tokenReader.getAttributeNamespace(i) == type.__getXerControlNamespaceUri()
                     || (   tokenReader.getAttributeNamespace(i).length() == 0
                         && type.__getXerControlNamespaceUri() == "urn:oid:2.1.5.2.0.1")
            ) {
              try {
                type.__addUnknownExtension (text.getBytes("UTF-8"));
              }
              catch (UnsupportedEncodingException e) {
                throw new Asn1Exception (21,
                  "UTF-8 is not supported (exception " + e.getMessage() +
                    " for type " + type.getClass().getName() + ").");
              }
            }
            else {
              throw new Asn1Exception (49,
                "for SEQUENCE/SET type " + type.getClass().getName()
                  + " (attribute = " + attributeName + "/namespace = "
                  + tokenReader.getAttributeNamespace(i) + ")");
            }
          }
        }
      }

      // Empty element: with DEFAULT-FOR-EMPTY, defaults are applied unless nil was given; without
      // it, a USE-NIL type that has no nil reads its optional component from "".
      if (tokenReader.isEmptyElementTag()
          && ! type.__isXerUntagged()
      ) {
        // empty tag detected and checked
        
        if (_isExtendedEncodingEnabled
            && type.__isXerDefaultForEmpty()
        ) {
          if (! type.__isXerUseNil()
              || ! missingOptionalNilAllowed
          ) {
            type.__setDefaultForEmptyComponents();
          }
        }
        else {
          if (type.__isXerUseNil()
              && ! missingOptionalNilAllowed
          ) {
            Asn1Type  component
              = type.__getXerUseNilOptionalComponent();

            tagSuppressed = true;
            component.__readValue (this, "");
          }
        }

        // moves past the empty tag
        tokenReader.next();
        readTrailingComments (type);
        type.__ensureUntaggedComponentsDefined();
        return;
      }
    }
    else {
      // Off a start tag there are no attributes, so the nil flag stays false.
      missingOptionalNilAllowed = false;
    }

    if (   _isExtendedEncodingEnabled
        && type.__isXerUseNil()
    ) {
      // When nil was given, no content is read here and only the end tag follows.
      if (! missingOptionalNilAllowed) {
        // go to next xml token
        readNextToken (type, true);

        if (   tokenReader.getEventType() == 3
            && type.__isXerDefaultForEmpty()
        ) {
          type.__setDefaultForEmptyComponents();
        }
        else {
          // Text before the component is stored as the first embedded value, and the embedding
          // state stays set while the component is read.
          if (type.__isXerEmbedValues()) {
            Asn1ConstructedOfType embeddedList
              = type.__getXerEmbedValuesComponent();
            String[] value = new String[1];

            embedDepth = parentDepth;
            embeddedValueHolder = embeddedList;
            value[0] = "";

            if (tokenReader.getEventType() != 2
              && tokenReader.getEventType() != 3
            ) {
              value[0] = readTextContent (type, true, false);
            }

            readEmbeddedValue (value[0]);
          }

          Asn1Type component
            = type.__getXerUseNilOptionalComponent();
          tagSuppressed = true;
          component.__read (this);

          if (type.__isXerEmbedValues()) {
            embeddedValueHolder = null;
            embedDepth = -1;
          }
        }
      }
    }
    else {
      // Recording starts only if no outer level already owns it, so unknown children of extensible
      // types can be kept as raw XML.
      if (! anyElementMode
          && (   type.isExtensible()
              || extensibleEnclosingMode)
      ) {
        tokenReader.setRecording (true);
        anyElementMode = true;
      }

      if (! type.__isXerUntagged()) {
        readNextToken (type, true);
        contentEnded = false;
      }

      if (_isExtendedEncodingEnabled
          && tokenReader.getEventType() == 3
          && type.__isXerDefaultForEmpty()
      ) {
        type.__setDefaultForEmptyComponents();
      }
      else if (_isExtendedEncodingEnabled
               && ! type.__isXerEmbedValues()
               && (   tokenReader.getEventType() == 4
                  || tokenReader.getEventType() == 5)
      ) {
        tokenReader.setRecording (false);
        __decodeConstructedValue (type, readTextOnly (type));
      }
      else {
        Asn1ConstructedOfType embeddedList = null;
        String[] value = new String[1];

        // Text ahead of the first child becomes the first embedded value; readTextContent leaves
        // recording on, so it is turned off unless an outer level owns it.
        if (_isExtendedEncodingEnabled
            && type.__isXerEmbedValues()
        ) {
          embeddedList = type.__getXerEmbedValuesComponent();
          embedDepth = parentDepth;
          embeddedValueHolder = embeddedList;
          value[0] = "";

          if (tokenReader.getEventType() != 2
              && tokenReader.getEventType() != 3
          ) {
            value[0] = readTextContent (type, true, extensibleEnclosingMode);

            if (! anyElementMode) {
              tokenReader.setRecording (false);
            }
          }

          readEmbeddedValue (value[0]);
        }

        String  tag = null;

        if (tokenReader.getEventType() == 2) {
          tag = tokenReader.getName();
        }

        while (tag != null) {
          // Components are matched by name and namespace; with USE-ORDER the matched names are
          // recorded in the order the children appear.
          Asn1Type  component = type.__getMatchingComponent(
            tag,
            (! _isIgnoringNamespace ? tokenReader.getNamespace() : null),
            useOrderEnabled);

          if (component != null) {
            tokenReader.setRecording (false);
            anyElementMode = false;
            component.__read (this);

            if (useOrderEnabled) {
              type.__addXerUseOrderComponent (component.getTypeName());
            }
          }
          else if (extensibleEnclosingMode) {
            component = type.__getXerAnyElementComponent();

            if (component != null) {
              anyElementMode = true;
              component.__read (this);
              anyElementMode = false;
            }
          }
          else if (type.isExtensible()) {
            tokenReader.skipSubTree();
            String binDataValue = tokenReader.getRecordedText();
            tokenReader.setRecording (false);
            anyElementMode = false;

            if (binDataValue != null) {
              try {
                type.__addUnknownExtension (binDataValue.getBytes("UTF-8"));
              }
              catch (UnsupportedEncodingException e) {
                throw new Asn1Exception (21,
                  "UTF-8 is not supported (exception " + e.getMessage() +
                    " for type " + type.getClass().getName() + ").");
              }
            }
          }
          else if (type.__isXerUntagged()) {
            contentEnded = true;
            break;
          }
          else {
            throw new Asn1Exception (49,
              "for SEQUENCE/SET type " + type.getClass().getName()
                + " (tag = " + tag + "/namespace = " + tokenReader.getNamespace() + ")");
          }

          if (! anyElementMode) {
            if (type.isExtensible()
                || extensibleEnclosingMode
            ) {
              tokenReader.setRecording (true);
              anyElementMode = true;
            }
          }

          if (tokenReader.getDepth() > parentDepth
              || (tokenReader.getDepth() == parentDepth
                  && _isExtendedEncodingEnabled
                  && ! keepTagValue)) {
            readNextToken (type, true);
            contentEnded = false;
          }

          if (_isExtendedEncodingEnabled
              && type.__isXerEmbedValues()) {
            embeddedValueHolder = embeddedList;

            // A nested EMBED-VALUES type resets embedDepth to -1 when it finishes, so the text
            // after it was not read by readTrailingComments; it is read here and the embedding
            // depth restored.
            if (embedDepth == -1) {
              readTokenWithComments (type, true, false);
              value[0] = "";
              contentEnded = false;

              if (   tokenReader.getEventType() != 2
                  && tokenReader.getEventType() != 3
              ) {
                value[0] = readTextContent (type, true, extensibleEnclosingMode);

                if (! anyElementMode) {
                  tokenReader.setRecording (false);
                }
              }

              readEmbeddedValue (value[0]);
            }

            embedDepth = parentDepth;
          }

          if (! anyElementMode) {
            if (type.isExtensible()
                || extensibleEnclosingMode)
            {
              tokenReader.setRecording (true);
              anyElementMode = true;
            }
          }

          if (tokenReader.getEventType() == 2) {
            tag = tokenReader.getName();
          }
          else {
            tag = null;
          }
        }

        // Embedding state is cleared so later siblings of this type are not treated as embedded.
        if (type.__isXerEmbedValues()) {
          embeddedValueHolder = null;
          embedDepth = -1;
        }

        tokenReader.setRecording (false);
        anyElementMode = false;
        type.__ensureUntaggedComponentsDefined();
      }
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }
  }



  /**
   * Handles text content: the type's single untagged component receives it, an extensible type
   * without one keeps it as an unknown extension, and otherwise it is exception 49. A USE-QNAME
   * type with exactly two components splits the text on the first ':' and resolves the prefix
   * through the reader's namespace bindings.
   */
  protected void __decodeConstructedValue (
    Asn1ConstructedType   type,
    String                value)
  throws Asn1Exception
  {
    // text content of a SEQUENCE/SET: value of its single untagged
    // component or of a QName
  
    if (value.length() == 0) {
      return;
    }

    if (! type.__isXerUseQName()) {
      Asn1Type  component = type.__getXerSingleUntaggedComponent();
  
      if (component == null) {
        if (type.isExtensible()) {
          try {
            type.__addUnknownExtension (value.getBytes("UTF-8"));
            return;
          }
          catch (UnsupportedEncodingException e) {
            throw new Asn1Exception (21,
              "UTF-8 is not supported (exception " + e.getMessage() +
                " for type " + type.getClass().getName() + ").");
          }
        }
  
        throw new Asn1Exception (49,
          "for SEQUENCE/SET type " + type.getClass().getName()
            + " (text element is '" + value + "')");
      }
  
      component.__readValue (this, value);
      return;
    }

    if (type.length() == 2) { 
      String  namespaceAtom = null;
      String  prefix = null;

      // Example: "x:foo" with x bound to U sets component 0 to U and component 1 to "foo"; an
      // unbound prefix still strips to "foo" and leaves component 0 unset.
      int index = value.indexOf (':');

      if (index != -1) {
        prefix = value.substring (0, index);
        value = value.substring (index+1);
      }

      if (prefix != null) {
        namespaceAtom = tokenReader.getNamespaceForPrefix (prefix);
      }

      if (namespaceAtom != null) {
        type.__getMatchingComponent (0).__readValue (this, namespaceAtom);
      }

      Asn1Type  component = type.__getMatchingComponent (1);
      component.__readValue (this, value);
    }
  }





  /**
   * Reads an ENUMERATED as an empty element named by the identifier, as text when TEXT mode or the
   * decoding-as-text property is on, or as a number under USE-NUMBER. An empty own element needs
   * DEFAULT-FOR-EMPTY in extended mode.
   */
  protected void __decodeEnumeratedType (
    Asn1EnumeratedType type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        if (! _isExtendedEncodingEnabled
            || ! type.__isXerDefaultForEmpty()
        ) {
          throw new Asn1Exception (35,
            "empty value is not authorized in type "
              + type.getClass().getName() + getPositionMessage());
        }

        tokenReader.next();
        readTrailingComments (type);
        return;
      }

      parentDepth = tokenReader.getDepth(); // always > 0
    }

    String value;

    if ((  _isExtendedEncodingEnabled
         && type.__isXerText())
        || tokenReader.getEventType() != 2
        || ! tokenReader.isEmptyElementTag()
    ) {
      if ((  _isExtendedEncodingEnabled
             && type.__isXerText())
          || _isDecodingEnumeratedValuesAsText
      ) {
        value = readTextOnly (type);
      }
      else {
        readNextToken (type, true);
        contentEnded = false;

        if (   _isExtendedEncodingEnabled
            && tokenReader.getEventType() == 3
        ) {
          if (! _isExtendedEncodingEnabled
              || ! type.__isXerDefaultForEmpty()
          ) {
            throw new Asn1Exception (35,
              "empty value is not authorized in type "
                + type.getClass().getName() + getPositionMessage());
          }

          readTrailingComments (type);
          return;
        }

        // USE-NUMBER takes the text of one text event; any other event is exception 35.
        if (_isExtendedEncodingEnabled
            && type.__isXerUseNumber()
        ) {
          if (tokenReader.getEventType() != 4) {
            throw new Asn1Exception (35,
              "expecting a TEXT element in type "
                + type.getClass().getName() + getPositionMessage());
          }
            
          value = tokenReader.getText();
        }
        else {
          // Example: <Color><red/></Color> yields "red"; anything but an empty element is
          // exception 25.
          if (readTokenCollectingComments (type, true) != 2
              || ! tokenReader.isEmptyElementTag()
          ) {
            throw new Asn1Exception (25,
              "expecting an empty element tag in type "
                + type.getClass().getName() + getPositionMessage());
          }
        
          value = tokenReader.getName();
          tokenReader.consumeEmptyElement();
        }
      }
    }
    else {
      value = tokenReader.getName();
      tokenReader.consumeEmptyElement();
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }

    __decodeEnumeratedValue (type, value);
  }



  /**
   * Empty text is an error only in extended mode without DEFAULT-FOR-EMPTY. The XER identifier
   * sets are used in extended mode when present, else the root and extension sets; USE-NUMBER
   * parses a long, so "3" sets 3 and "x" is exception 39.
   */
  protected void __decodeEnumeratedValue (
    Asn1EnumeratedType type,
    String             value)
  throws Asn1Exception
  {
    if (value.length() == 0) {
      if (_isExtendedEncodingEnabled
          && ! type.__isXerDefaultForEmpty()
      ) {
        throw new Asn1Exception (35,
          "empty value is not authorized in type "
            + type.getClass().getName() + getPositionMessage());
      }

      return;
    }

    String[]  identifiers = type.__getXerIdentifierSet();
    String[]  additionalIdentifiers = type.__getXerAdditionalIdentifierSet();

    if (   ! _isExtendedEncodingEnabled
        || identifiers == null
    ) {
      identifiers = type.__getRootIdentifierSet();
      additionalIdentifiers = type.__getExtensionIdentifierSet();
    }

    if (   _isExtendedEncodingEnabled
        && type.__isXerUseNumber()
    ) {
      try {
        type.setValue(Long.parseLong (value));
      }
      catch (NumberFormatException e) {
        throw new Asn1Exception (39,
          "'" + value + "' cannot be parsed for ENUMERATED type "
            + type.getClass().getName() + getPositionMessage());
      }

      return;
    }

    if (_isExtendedEncodingEnabled
        && type.__isXerText()
    ) {
      value = XerTokenReader.normalizeText (value);
    }

    type.__setValue (value, identifiers, additionalIdentifiers);
  }



  /**
   * Reads an INTEGER from one text event or, when the type has identifiers and allows empty
   * elements, from an empty element naming a value. An immediate end tag needs DEFAULT-FOR-EMPTY
   * in extended mode.
   */
  protected void __decodeIntegerType (
    Asn1IntegerType type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        if (! _isExtendedEncodingEnabled
            || ! type.__isXerDefaultForEmpty()
        ) {
          throw new Asn1Exception (35,
            "empty value is not authorized in type "
              + type.getClass().getName() + getPositionMessage());
        }

        tokenReader.next();
        readTrailingComments (type);
        return;
      }

      parentDepth = tokenReader.getDepth(); // always > 0
    }

    readNextToken (type, true);
    contentEnded = false;

    if (tokenReader.getEventType() == 3) {
      if (! _isExtendedEncodingEnabled
          || ! type.__isXerDefaultForEmpty()
      ) {
        throw new Asn1Exception (35,
          "empty value is not authorized in type "
            + type.getClass().getName() + getPositionMessage());
      }

      readTrailingComments (type);
      return;
    }

    String value;

    if (tokenReader.getEventType() == 2) {
      if (   type.__getIdentifierSet() != null
          && type.__isXerEmptyElementEnabled()
      ) {
        value = tokenReader.getName();
        tokenReader.consumeEmptyElement();
      }
      else {
        throw new Asn1Exception (38,
          "empty elements are not authorized in type "
            + type.getClass().getName() + getPositionMessage());
      }
    }
    else if (tokenReader.getEventType() == 4) {
      value = tokenReader.getText();
    }
    else {
      throw new Asn1Exception (35,
        "expecting a TEXT element in type " + type.getClass().getName()
          + getPositionMessage());
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }

    __decodeIntegerValue (type, value);
  }



  /**
   * Empty text is accepted in basic mode or with DEFAULT-FOR-EMPTY. In extended mode a value not
   * starting with '+', '-' or a digit is looked up as a named number. A leading '+' needs the
   * plus-sign flag and is stripped, a long is tried first and BigInteger handles larger values;
   * example: "99999999999999999999" overflows long and is stored as a BigInteger.
   */
  protected void __decodeIntegerValue (
    Asn1IntegerType type,
    String          value)
  throws Asn1Exception
  {
    if (value.length() == 0) {
      if (! _isExtendedEncodingEnabled
          || type.__isXerDefaultForEmpty()
      ) {
        return;
      }

      throw new Asn1Exception (35,
        "empty value is not authorized in type " + type.getClass().getName()
          + getPositionMessage());
    }

    String[]  identifiers = type.__getXerIdentifierSet();

    if (identifiers == null) {
      identifiers = type.__getIdentifierSet();
    }

    char firstChar = value.charAt(0);
    boolean isNumeric = (firstChar == '+'
        || firstChar == '-'
        || Character.isDigit (firstChar));

    if (   _isExtendedEncodingEnabled
        && identifiers != null
        && ! isNumeric
    ) {
      type.__setValue (value, identifiers);
      return;
    }

    String cleanValue = value;

    if (value.charAt(0) == '+') {
      if (! _isExtendedEncodingEnabled
          || ! type.__isXerPositiveWithPlusSignEnabled()
        ) {
        throw new Asn1Exception (39,
          "+ in '" + value + "' is not authorized for INTEGER type "
            + type.getClass().getName() + getPositionMessage());
      }

      cleanValue = new String (value.toCharArray(), 1, value.length()-1);
    }

    try {
      type.setValue(Long.parseLong (cleanValue));
      return;
    }
    catch (NumberFormatException e) {
      try {
        type.setValue (new BigInteger (cleanValue));
      }
      catch (NumberFormatException f) {
        throw new Asn1Exception (39,
          "'" + value + "' cannot be parsed for INTEGER type "
            + type.getClass().getName() + getPositionMessage());
      }
    }
  }



  /**
   * A NULL allows only an empty element or an immediate end tag; any content is exception 35.
   */
  protected void __decodeNullType (
    Asn1NullType type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        tokenReader.next();
        readTrailingComments (type);
        return;
      }

      parentDepth = tokenReader.getDepth(); // always > 0
    }

    readNextToken (type, true);
    contentEnded = false;

    if (tokenReader.getEventType() != 3) {
      throw new Asn1Exception (35,
        "expecting an emtpy text in NULL type " + type.getClass().getName()
          + getPositionMessage());
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }
  }



  /**
   * Used when NULL appears as text, for example inside a list or attribute; only the empty string
   * passes.
   */
  protected void __decodeNullValue (
    Asn1NullType type,
    String       value)
  throws Asn1Exception
  {
    if (value.length() != 0) {
      throw new Asn1Exception (35,
        "expecting an emtpy text for NULL type " + type.getClass().getName()
          + getPositionMessage());
    }
  }



  /**
   * Reads an OBJECT IDENTIFIER from one text event; an immediate end tag leaves the value
   * unchanged.
   */
  protected void __decodeObjectIdentifierType (
    Asn1ObjectIdentifierType type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        tokenReader.next();
        readTrailingComments (type);
        return;
      }

      parentDepth = tokenReader.getDepth(); // always > 0
    }

    readNextToken (type, true);
    contentEnded = false;
    String value;

    if (tokenReader.getEventType() == 3) {
      if (! tokenReader.getName().equals (xerTag)) {
        throw new Asn1Exception (35,
          "expecting a END_TAG </" + xerTag + "> in type "
            + type.getClass().getName() + getPositionMessage());
      }

      readTrailingComments (type);
      return;
    }
    else if (tokenReader.getEventType() == 4) {
      value = tokenReader.getText();
    }
    else {
      throw new Asn1Exception (35,
        "expecting a TEXT element in type " + type.getClass().getName()
          + getPositionMessage());
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }

    __decodeObjectIdentifierValue (type, value);
  }



  /**
   * Empty text leaves the value unchanged; a one-character value is rejected before setValue
   * parses it.
   */
  protected void __decodeObjectIdentifierValue (
    Asn1ObjectIdentifierType  type,
    String                    value)
  throws Asn1ValidationException
  {
    if (value.length() == 0) {
      return;
    }

    if (value.length() < 2) {
      throw new Asn1ValidationException (18,
        "at least two arcs should be defined in type "
          + type.getClass().getName() + getPositionMessage());
    }

    type.setValue(value);
  }



  /**
   * Reads an OCTET STRING as hex or Base64 text, or as raw contained content for a containing type
   * without an encoder; a child start tag is exception 37.
   */
  protected void __decodeOctetStringType (
    Asn1OctetStringType type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        tokenReader.next();
        readTrailingComments (type);
        if (_isExtendedEncodingEnabled
            && type.__isXerDefaultForEmpty()
        ) {
          return;
        }
        __decodeOctetStringValue (type, "");
        return;
      }

      parentDepth = tokenReader.getDepth(); // always > 0
    }

    String value;

    boolean isDecodingEnabled = (type.__getEncoder() != null);

    boolean keepXMLTypedValue = false;

    if (type.__isContainingType()
        && ! isDecodingEnabled) {
      tokenReader.setRecording (true);
      readNextToken (type, true);
      contentEnded = false;

      if (tokenReader.getEventType() == 4) {
        value = tokenReader.getText();
      }
      else {
        tokenReader.skipSubTree();
        value = tokenReader.getRecordedText();
        keepXMLTypedValue = true;
        tokenReader.setRecording (false);
      }

      type.__setDecoder (getReader());
      _isContentToBeResolved = true;
    }
    else {
      readNextToken (type, true);
      contentEnded = false;

      if (tokenReader.getEventType() == 3) {
        if (keepTagValue && ! tokenReader.getName().equals (xerTag)) {
          throw new Asn1Exception (35,
            "expecting a END_TAG </" + xerTag + "> in type "
              + type.getClass().getName()
              + getPositionMessage());
        }

        readTrailingComments (type);
        __decodeOctetStringValue (type, "");
        return;
      }

      if (tokenReader.getEventType() == 2) {
        throw new Asn1Exception (37,
          "a START_TAG is unexpected for OCTET STRING type "
            + type.getClass().getName()
            + getPositionMessage());
      }

      value = readTextOnly (type);

      if (type.__isContainingType()) {
        if (value.trim().length() == 0) {
          throw new Asn1Exception (37,
            "contained type should be encoded as an 'xmlhstring' for"
              + " OCTET STRING type " + type.getClass().getName()
              + getPositionMessage());
        }

        type.__setDecoder (getReader());
        _isContentToBeResolved = true;
      }
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }

    if (keepXMLTypedValue) {
      __decodeOctetStringXMLTypedValue (type, value);
    }
    else {
      __decodeOctetStringValue (type, value);
    }
  }



  /**
   * BASE64 in extended mode decodes Base64, otherwise hex via ByteArray; a decoding
   * IllegalArgumentException becomes exception 63 or 62 with the value quoted.
   */
  protected void __decodeOctetStringValue (
    Asn1OctetStringType type,
    String              value)
  throws Asn1Exception
  {
    if (_isExtendedEncodingEnabled
        && type.__isXerBase64()
    ) {
      try {
        type.setValue (Base64.decode (value));
      }
      catch (IllegalArgumentException e) {
        throw new Asn1Exception (63,
          "in '" + value + "' " + e.getMessage() + ".");
      }

      return;
    }

    try {
      type.setValue (ByteArray.hexStringToByteArray (value));
    }
    catch (IllegalArgumentException e) {
      throw new Asn1Exception (62,
        "in '" + value + "' " + e.getMessage() + ".");
    }
  }



  /**
   * Stores the recorded XML of a containing type as UTF-8 bytes for later resolution.
   */
  protected void __decodeOctetStringXMLTypedValue (
    Asn1OctetStringType     type,
    String                  value)
  throws Asn1Exception
  {
    try {
      type.setValue (value.getBytes("UTF-8"));
    }
    catch (UnsupportedEncodingException e) {
      throw new Asn1Exception (21,
        "UTF-8 is not supported (exception " + e.getMessage()
          + " for type " + type.getClass().getName() + ")"
          + getPositionMessage());
    }
  }



  /**
   * An open type always records its content: a text event is hex or Base64, anything else is a
   * whole XML subtree kept as bytes. A fresh reader is always set as decoder so the value can be
   * resolved once its actual type is known.
   */
  protected void __decodeOpenType (
    Asn1OpenType  type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        tokenReader.next();
        readTrailingComments (type);
        __decodeOpenValue (type, "");
        return;
      }
      parentDepth = tokenReader.getDepth(); // always > 0
    }

    tokenReader.setRecording (true);
    readNextToken (type, true);
    contentEnded = false;
    String value;
    boolean keepXMLTypedValue = false;

    if (tokenReader.getEventType() == 4) {
      value = tokenReader.getText();
    }
    else {
      tokenReader.skipSubTree ();
      value = tokenReader.getRecordedText();
      keepXMLTypedValue = true;
    }

    tokenReader.setRecording (false);
    type.__setDecoder (getReader());
    _isContentToBeResolved = true;

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }

    if (keepXMLTypedValue) {
      __decodeOpenXMLTypedValue (type, value);
    }
    else {
      __decodeOpenValue (type, value);
    }
  }



  /**
   * Empty text yields a zero-length byte array, so an open type is never left without a value
   * here.
   */
  protected void __decodeOpenValue (
    Asn1OpenType  type,
    String        value)
  throws Asn1Exception
  {
    if (value.length() == 0) {
      type.setValue (new byte[] {});
      return;
    }

    if (_isExtendedEncodingEnabled
        && type.__isXerBase64()
    ) {
      try {
        type.setValue (Base64.decode (value));
      }
      catch (IllegalArgumentException e) {
        throw new Asn1Exception (63,
          "in '" + value + "' " + e.getMessage() + ".");
      }

      return;
    }

    try {
      type.setValue (ByteArray.hexStringToByteArray (value));
    }
    catch (IllegalArgumentException e) {
      throw new Asn1Exception (62,
        "in '" + value + "' " + e.getMessage() + ".");
    }
  }



  protected void __decodeOpenXMLTypedValue (
    Asn1OpenType  type,
    String        value)
  throws Asn1Exception
  {
    try {
      type.setValue (value.getBytes("UTF-8"));
    }
    catch (UnsupportedEncodingException e) {
      throw new Asn1Exception (21,
        "UTF-8 is not supported (exception " + e.getMessage() +
          " for type " + type.getClass().getName() + ").");
    }
  }



  /**
   * Reads a REAL from one text event or an empty element naming a special value; an empty element
   * is refused when SPECIAL-AS-TEXT is set, since special values then come as text.
   */
  protected void __decodeRealType (
    Asn1RealType  type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        if (! _isExtendedEncodingEnabled
            || ! type.__isXerDefaultForEmpty()
        ) {
          throw new Asn1Exception (35,
            "empty value is not authorized in type "
              + type.getClass().getName() + getPositionMessage());
        }

        tokenReader.next();
        readTrailingComments (type);
        return;
      }

      parentDepth = tokenReader.getDepth(); // always > 0
    }

    readNextToken (type, true);
    contentEnded = false;

    if (tokenReader.getEventType() == 3) {
      if (! _isExtendedEncodingEnabled
          || ! type.__isXerDefaultForEmpty()
      ) {
        throw new Asn1Exception (35,
          "empty value is not authorized in type "
            + type.getClass().getName() + getPositionMessage());
      }

      readTrailingComments (type);
      return;
    }

    String value;

    if (tokenReader.getEventType() == 2
        && tokenReader.isEmptyElementTag()
    ) {
      if (type.__isXerSpecialAsText()) {
        throw new Asn1Exception (35,
          "empty elements are not authorized in type "
            + type.getClass().getName() + getPositionMessage());
      }

      value = tokenReader.getName();
      tokenReader.consumeEmptyElement();
    }
    else if (tokenReader.getEventType() == 4) {
      value = tokenReader.getText();
    }
    else {
      throw new Asn1Exception (35,
        "expecting a TEXT element in type " + type.getClass().getName()
          + getPositionMessage());
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }

    __decodeRealValue (type, value);
  }



  /**
   * Empty text is accepted in basic mode or with DEFAULT-FOR-EMPTY. Numeric text starts with '+',
   * a digit, or '-' not followed by 'I', so "-INF" goes to the special values while "-1.5" is
   * numeric.
   */
  protected void __decodeRealValue (
    Asn1RealType  type,
    String        value)
  throws Asn1Exception
  {
    if (value.length() == 0) {
      if (! _isExtendedEncodingEnabled
          || type.__isXerDefaultForEmpty()
      ) {
        return;
      }

      throw new Asn1Exception (35,
        "empty value is not authorized in type " + type.getClass().getName()
          + getPositionMessage());
    }

    double realValue;
    char firstChar  = value.charAt(0);
    char secondChar = (value.length() > 1 ? value.charAt(1) : ' ');

    if (firstChar == '+'
        || (firstChar == '-' && secondChar != 'I')
        || Character.isDigit(firstChar)
    ) {
      String  cleanValue = value;

      if (firstChar == '+') {
        if (! _isExtendedEncodingEnabled
            || ! type.__isXerPositiveWithPlusSignEnabled()
        ) {
          throw new Asn1Exception (39,
            "+ in '" + value + "' is not authorized for REAL type "
              + type.getClass().getName() + getPositionMessage());
        }

        cleanValue = new String (value.toCharArray(), 1, value.length()-1);
      }

      // "-0" is stored as a string so that the negative zero is kept.
      if ("-0".equals(cleanValue)) {
        type.setValue("-0");
        return;
      }

      try {
        // Under DECIMAL an exponent is refused; example: "1E3" is exception 39. A
        // NumberFormatException from setValue is also reported as exception 39.
        if (_isExtendedEncodingEnabled
            && type.__isXerDecimal()
            && (cleanValue.toUpperCase().indexOf ('E') != -1)
        ) {
        throw new Asn1Exception (39,
          "e or E in '" + value + "' is not authorized for DECIMAL encoded REAL type "
            + type.getClass().getName() + getPositionMessage());
        }

        type.setValue(cleanValue);
      }
      catch (NumberFormatException e) {
        throw new Asn1Exception (39,
          "'" + value + "' is incorrect for REAL type " + type.getClass().getName()
            + getPositionMessage());
      }
    
      return;
    }

    // SPECIAL-AS-TEXT accepts INF, -INF and NaN, and is refused with DECIMAL; otherwise the names
    // PLUS-INFINITY, MINUS-INFINITY and NOT-A-NUMBER are expected.
    if (_isExtendedEncodingEnabled
        && type.__isXerSpecialAsText()
    ) {
      if (type.__isXerDecimal()) {
        throw new Asn1Exception (38,
          "special values like '" + value + "' are not authorized for DECIMAL encoded REAL type "
            + type.getClass().getName() + getPositionMessage());
      }

      if ("INF".equals (value)) {
        realValue = Double.POSITIVE_INFINITY;
      }
      else if ("-INF".equals (value)) {
        realValue = Double.NEGATIVE_INFINITY;
      }
      else if ("NaN".equals (value)) {
        realValue = Double.NaN;
      }
      else {
        throw new Asn1Exception (38,
          "special values should be INF/-INF/NaN for REAL type "
            + type.getClass().getName() + getPositionMessage());
      }
    }
    else if ("PLUS-INFINITY".equals (value)) {
      realValue = Double.POSITIVE_INFINITY;
    }
    else if ("MINUS-INFINITY".equals (value)) {
      realValue = Double.NEGATIVE_INFINITY;
    }
    else if ("NOT-A-NUMBER".equals (value)) {
      realValue = Double.NaN;
    }
    else {
      throw new Asn1Exception (38,
        "special values should be PLUS-INFINITY/MINUS-INFINITY/NOT-A-NUMBER for REAL type "
          + type.getClass().getName() + getPositionMessage());
    }

    type.setValue(realValue);
  }



  /**
   * Same shape as __decodeObjectIdentifierType: one text event, or an immediate end tag that
   * leaves the value unchanged.
   */
  protected void __decodeRelativeOIDType (
    Asn1RelativeOIDType  type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        tokenReader.next();
        readTrailingComments (type);
        return;
      }

      parentDepth = tokenReader.getDepth(); // always > 0
    }

    readNextToken (type, true);
    contentEnded = false;
    String value;

    if (tokenReader.getEventType() == 3) {
      if (! tokenReader.getName().equals (xerTag)) {
        throw new Asn1Exception (35,
          "expecting a END_TAG </" + xerTag + "> in type "
            + type.getClass().getName() + getPositionMessage());
      }

      readTrailingComments (type);
      return;
    }
    else if (tokenReader.getEventType() == 4) {
      value = tokenReader.getText();
    }
    else {
      throw new Asn1Exception (35,
        "expecting a TEXT element in type " + type.getClass().getName()
          + getPositionMessage());
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }

    __decodeRelativeOIDValue (type, value);
  }



  protected void __decodeRelativeOIDValue (
    Asn1RelativeOIDType type,
    String              value)
  {
    if (value.length() == 0) {
      return;
    }

    type.setValue(value);
  }



  /**
   * Reads a character string as text, or under extended ANY-ELEMENT as the raw XML of the next
   * element. An ANY-ELEMENT string never reads a tag of its own, and when anyElementMode is
   * already set the parent has left the reader recording on the element.
   */
  protected void __decodeStringType (
    Asn1StringType  type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (   _isExtendedEncodingEnabled
        && type.__isXerAnyElement()
    ) {
      keepTagValue = false;
    }

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        tokenReader.next();
        readTrailingComments (type);
        if (_isExtendedEncodingEnabled
            && type.__isXerDefaultForEmpty()
        ) {
          return;
        }
        __decodeStringValue (type, "");
        return;
      }
      parentDepth = tokenReader.getDepth(); // always > 0
    }

    String value;

    if (   _isExtendedEncodingEnabled
        && type.__isXerAnyElement()
    ) {
      if (! anyElementMode) {
        tokenReader.setRecording (true);
        readNextToken (type, true);
        contentEnded = false;

        // Without a start tag there is no element to capture, which is exception 37.
        if (tokenReader.getEventType() != 2) {
          throw new Asn1Exception (37,
            "expecting any element for UTF8String type "
              + type.getClass().getName() + getPositionMessage());
        }
      }

      tokenReader.skipSubTree();
      value = tokenReader.getRecordedText();
      tokenReader.setRecording (false);
      anyElementMode = false;
    }
    else {
      value = readTextOnly (type);
    }

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }

    __decodeStringValue (type, value);

    // Inside an EMBED-VALUES parent, the text after the captured element is read here, with
    // recording left on so that a following any element is also captured.
    if (   _isExtendedEncodingEnabled
        && type.__isXerAnyElement()
    ) {
      if (   embedDepth != -1
          && (embedDepth+1) == tokenReader.getDepth()
      ) {
        anyElementMode = true;
        tokenReader.setRecording (true);
        readNextToken (type, true);
        value = "";

        if (   tokenReader.getEventType() != 2
            && tokenReader.getEventType() != 3
        ) {
          value = readTextContent (type, true, true);
        }

        readEmbeddedValue (value);
        contentEnded = true;
      }
    }
  }



  /**
   * Extended BASE64 decodes the text and reads the bytes as UTF-8; WHITESPACE COLLAPSE normalizes
   * spaces; otherwise the text is stored as it is.
   */
  protected void __decodeStringValue (
    Asn1StringType  type,
    String          value)
  throws Asn1Exception
  {
    if (_isExtendedEncodingEnabled
        && type.__isXerBase64()
    ) {
      try {
        type.setValue (Base64.decode(value), "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new Asn1Exception (21,
          "exception " + e.getMessage()
            + " for type <" + type.getClass().getName() + ">");
      }
      return;
    }

    if (_isExtendedEncodingEnabled
        && type.__isXerWhiteSpaceCollapse()
    ) {
      // Collapse trims the ends and turns inner whitespace runs into one space, so "  a  b " gives "a b".
      type.setValue (value.trim().replaceAll ("[ \\t\\n\\r]+", " "));
      return;
    }

    type.setValue (value);
  }



  /**
   * Reads time values as plain text; an empty element without DEFAULT-FOR-EMPTY passes "" to
   * __decodeTimeValue.
   */
  protected void __decodeTimeType (
    Asn1TimeType  type)
  throws Asn1Exception
  {
    String  xerTag = type.__getXerTag();
    boolean keepTagValue = (xerTag.length() > 0
      && (   (! type.__isXerUntagged() && ! tagSuppressed)
          || emptyTagPending));
    tagSuppressed = false;
    int parentDepth = -1;

    if (keepTagValue) {
      if (expectStartTag (type, xerTag)) {
        tokenReader.next();
        readTrailingComments (type);
        if (_isExtendedEncodingEnabled
            && type.__isXerDefaultForEmpty()
        ) {
          return;
        }
        __decodeTimeValue (type, "");
        return;
      }
      parentDepth = tokenReader.getDepth(); // always > 0
    }
    String value = readTextOnly (type);

    if (keepTagValue) {
      endElement (type, xerTag, parentDepth);
    }

    __decodeTimeValue (type, value);
  }



  protected void __decodeTimeValue (
    Asn1TimeType  type,
    String        value)
  {
    type.setValue(value);
  }



  /**
   * Saves the token reader's byte and character counts for usedBytes and usedChars; it runs only
   * when decodeImpl finishes normally.
   */
  @Override
  protected void close()
  {
    if (tokenReader != null) {
      bytesUsed = tokenReader.getUsedBytes();
      charsUsed = tokenReader.getUsedChars();
    }
  }



  /**
   * Resets all shared decoding state before the read, so state from an earlier decode on this
   * instance cannot leak in; emptyTagPending forces the root's start tag.
   */
  @Override
  protected void decodeImpl (
    InputStream inputStream,
    Asn1Type    type)
  throws Asn1Exception
  {
    init (inputStream);
    emptyTagPending = true;
    tagSuppressed = false;
    contentEnded = false;
    anyElementMode = false;
    embeddedValueHolder = null;
    embedDepth = -1;

    // Decodes the next ASN.1 type available in the stream
    type.__read (this);

    // In extended mode, unless the epilog is ignored, trailing comments and processing
    // instructions are stored on the root type.
    if (_isExtendedEncodingEnabled
        && ! _isIgnoringEpilog
    ) {
      skipEpilogComments (type);
    }

    close ();
  }



  /**
   * Returns an empty string before the first init, so error texts can always append it.
   */
  @Override
  public String getPositionMessage()
  {
    String msg = "";

    if (tokenReader != null) {
      msg = " (position:" + tokenReader.getPositionDescription() + ")";
    }

    return (msg);
  }



  /**
   * Flag values come back as "true" or "false"; an unknown key gives null.
   */
  @Override
  public String getProperty (String key)
  {
    String value = null;

    if (key.equals ("validating")) {
      value = (new Boolean (_isValidating)).toString();
    }
    else if (key.equals ("resolvingContent")) {
      value = (new Boolean (_isResolvingContent)).toString();
    }
    else if (key.equals ("internalErrorLogDir")) {
      value = _internalErrorLogDir;
    }
    else if (key.equals (KEY_IGNORING_NAMESPACE)) {
      value = (new Boolean (_isIgnoringNamespace)).toString();
    }
    else if (key.equals (KEY_IGNORING_EPILOG)) {
      value = (new Boolean (_isIgnoringEpilog)).toString();
    }
    else if (key.equals (KEY_IGNORING_UTF8_PARSING_ERROR)) {
      value = (new Boolean (_isIgnoringUTF8ParsingError)).toString();
    }
    else if (key.equals (KEY_DECODING_ENUMERATED_VALUES_AS_TEXT)) {
      value = (new Boolean (_isDecodingEnumeratedValuesAsText)).toString();
    }

    return (value);
  }



  /**
   * Creates a reader for deferred decoding of contained and open types; it gets its own token
   * reader when init is called with that content.
   */
  @Override
  public Asn1TypeReader getReader()
  {
    Asn1TypeXerReader reader = new Asn1TypeXerReader();

    reader._isResolvingContent = _isResolvingContent;
    reader._isValidating = _isValidating;
    reader._isExtendedEncodingEnabled = _isExtendedEncodingEnabled;
    reader._isIgnoringNamespace = _isIgnoringNamespace;
    reader._isIgnoringEpilog = _isIgnoringEpilog;
    reader._isIgnoringUTF8ParsingError = _isIgnoringUTF8ParsingError;
    reader._isDecodingEnumeratedValuesAsText = _isDecodingEnumeratedValuesAsText;

    return(reader);
  }



  /**
   * A new token reader takes the namespace, extended and UTF-8 settings at creation only, so later
   * changes to them do not reach a reset reader for the same stream.
   */
  @Override
  protected void init (
    InputStream inputStream)
  {
    if (inputStream == this.inputStream) {
      tokenReader.reset();
    }
    else {
      tokenReader = new XerTokenReader (inputStream);
      tokenReader.setNamespaceAware (_isExtendedEncodingEnabled);
      tokenReader.setExtendedEncodingEnabled (_isExtendedEncodingEnabled);
      tokenReader.setIgnoringUTF8ParsingError (_isIgnoringUTF8ParsingError);
      this.inputStream = inputStream;
    }

    bytesUsed = 0;
    charsUsed = 0;
    _isContentToBeResolved = false;
  }



  /**
   * Applies a key only when it appears in propertyNames(); Boolean.valueOf treats any text other
   * than "true", in any case, as false.
   */
  @Override
  public void setProperty (String key, String value)
  {
    Enumeration<String> keys = this.propertyNames();

    if (keys != null) {
      while (keys.hasMoreElements()) {
        String name = (String) keys.nextElement();

        if (key.equals (name)) {
          if (key.equals ("validating")) {
            _isValidating = (Boolean.valueOf (value)).booleanValue();
          }
          else if (key.equals ("resolvingContent")) {
            _isResolvingContent = (Boolean.valueOf (value)).booleanValue();
          }
          else if (key.equals ("internalErrorLogDir")) {
            _internalErrorLogDir = value;
          }
          else if (key.equals (KEY_IGNORING_NAMESPACE)) {
            _isIgnoringNamespace = (Boolean.valueOf (value)).booleanValue();
          }
          else if (key.equals (KEY_IGNORING_EPILOG)) {
            _isIgnoringEpilog = (Boolean.valueOf (value)).booleanValue();
          }
          else if (key.equals (KEY_IGNORING_UTF8_PARSING_ERROR)) {
            _isIgnoringUTF8ParsingError = (Boolean.valueOf (value)).booleanValue();
          }
          else if (key.equals (KEY_DECODING_ENUMERATED_VALUES_AS_TEXT)) {
            _isDecodingEnumeratedValuesAsText = (Boolean.valueOf (value)).booleanValue();
          }
        }
      }
    }
  }



  /**
   * Byte count saved by the last close; zero after init or after a decode that threw.
   */
  @Override
  public int usedBytes()
  {
    return(bytesUsed);
  }



  public int usedChars()
  {
    return(charsUsed);
  }
}
