/*
 * Decodes ASN.1 values from JSON text by walking a token scanner in step with the type tree. Each
 * Asn1Type calls __read with this reader, which dispatches back to the matching __decode method,
 * and constructed, choice and list types recurse by calling __read on their components with the
 * same reader. decodeImpl must run init before reading and close afterwards, because init creates
 * the scanner and resets the counters that close then fills in. Containing types, open types and
 * post-decoded lists can be stored as raw UTF-8 JSON bytes together with a fresh reader from
 * getReader, and _isContentToBeResolved records that this happened. The properties set on this
 * reader decide which flags getReader copies into those child readers.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.io.JsonTokenReader;
import com.quavavo.asn1RT.util.ByteArray;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Enumeration;

/**
 * To read an ASN.1 type from a JSON encoded message flow.
 */
public class Asn1TypeJSONerReader
  extends Asn1TypeReader
{

  /***************************/
  /** INTERNAL USE ONLY     **/
  /***************************/

  protected void __decodeBitStringType( Asn1BitStringType p_bitsString)
    throws Asn1Exception
  {
    // Two JSON forms are accepted for a BIT STRING: a quoted hex string, or an object holding a
    // "length" member with the bit count and a "value" member with the hex text, in either order.
    // A containing type with no encoder is instead kept as its raw JSON value.
    String v_content;

    // special case if to be decoded with ASN.1
    if( p_bitsString.__isContainingType()
        && (p_bitsString.__getEncoder() == null))
    {
      // The whole raw JSON value, whatever its shape, is kept unparsed as UTF-8 bytes, and the
      // attached reader and the raised flag go with those bytes instead of any hex decoding.
      v_content = scanner.readRawValue();
      p_bitsString.__setDecoder (getReader());
      _isContentToBeResolved = true;

      try
      {
        p_bitsString.setValue (v_content.getBytes ("UTF-8"));
      }
      catch (UnsupportedEncodingException u_e)
      {
        throw new Asn1Exception (21,
                                 "UTF-8 is not supported (exception " +
                                 u_e.getMessage() +
                                 " for type " +
                                 p_bitsString.getClass().getName() +
                                 ")" +
                                 scanner.describe());
      }
    }
    else
    {
      // A containing type that does have an encoder still gets a decoder attached, but its bits
      // are read from hex below like any other BIT STRING.
      if( p_bitsString.__isContainingType())
      {
        p_bitsString.__setDecoder (getReader());
        _isContentToBeResolved = true;
      }

      // nextNonWhitespace consumes one character, so the non-object branch must step back before
      // reading the string.
      if( scanner.nextNonWhitespace() == '{')
      {
        String v_sb;
        // The first key decides which of the two branches below reads the remaining member. Any
        // key other than "length" or "value" is rejected at once with code 67.
        String v_key = scanner.readKey();
        
        if( (! "length".equals (v_key)) &&
            (! "value".equals (v_key)))
        {
          throw new Asn1Exception (67,
                                   "not allowed key " + v_key +
                                   " for BIT STRING type " +
                                   p_bitsString.getClass().getName() +
                                   scanner.describe());
        }
        else
        {
          String v_content1;
          
          // For example {"length": 12, "value": "ABC0"} takes this branch: "12" is read unquoted,
          // then the second key must be "value" and its quoted text becomes v_sb. A lone "length"
          // with no second member fails with code 67.
          if( "length".equals (v_key))
          {
            v_content1 = scanner.readUnquotedValue();
            
            if (scanner.hasNextObjectMember())
            {
              v_key = scanner.readKey();

              if( "value".equals (v_key))
              {
                v_sb = scanner.expectString ('"');
              }
              else
              {
                throw new Asn1Exception (67,
                                         "not allowed key " + v_key +
                                         " for BIT STRING type " +
                                         p_bitsString.getClass().getName() +
                                         scanner.describe());
              }
            }
            else
            {
              throw new Asn1Exception (67,
                                       "expecting 'length' and 'value' key " +
                                       "for BIT STRING type " +
                                       p_bitsString.getClass().getName() +
                                       scanner.describe());
            }
          }
          else
          {
            // Here "value" came first, so {"value": "ABC0", "length": 12} reads the hex text first
            // and then requires "length" as the second key.
            v_sb = scanner.expectString ('"');
            
            if (scanner.hasNextObjectMember())
            {
              v_key = scanner.readKey();

              if( "length".equals (v_key))
              {
                v_content1 = scanner.readUnquotedValue();
              }
              else
              {
                throw new Asn1Exception (67,
                                         "not allowed key " + v_key +
                                         " for BIT STRING type " +
                                         p_bitsString.getClass().getName() +
                                         scanner.describe());
              }
            }
            else
            {
              throw new Asn1Exception (67,
                                       "expecting 'length' and 'value' key " +
                                       "for BIT STRING type " +
                                       p_bitsString.getClass().getName() +
                                       scanner.describe());
            }
          }
          
          // Both members have been read at this point. The object must close right after them, so
          // a third member is rejected rather than ignored.
          if( v_content1 != null)
          {
            if( scanner.nextNonWhitespace() != '}')
            {
              throw new Asn1Exception (67,
                                       "expecting the end of JSON object '}' " +
                                       "for BIT STRING type " +
                                       p_bitsString.getClass().getName() +
                                       scanner.describe());
            }

            try
            {
              // The length text is parsed as a decimal int: "12" gives 12, while "twelve" or a
              // number beyond int range throws NumberFormatException, which is reported as code
              // 67.
              p_bitsString.setValue 
                    (ByteArray.hexStringToByteArray (v_sb),
                     Integer.parseInt (v_content1));
            }
            catch( NumberFormatException u_e)
            {
              throw new Asn1Exception (67,
                                       "length '" + v_content1 +
                                       "' is incorrect " +
                                       "for BIT STRING type " +
                                       p_bitsString.getClass().getName() +
                                       scanner.describe());
            }
          }
          else
          {
            throw new Asn1Exception (67,
                                     "expecting a length value " +
                                     "for BIT STRING type " +
                                     p_bitsString.getClass().getName() +
                                     scanner.describe());
          }
        }
      }
      else
      {
        // Undoes the character consumed by the '{' test so expectString sees the opening quote.
        scanner.stepBack();
        p_bitsString.setHexStringValue (scanner.expectString ('"'));
        // A fixed size is written padded to whole octets, so only that many bits are kept.
        if( (p_bitsString.getUpperSize() != -1) && (p_bitsString.getLowerSize() == p_bitsString.getUpperSize()))
          p_bitsString.setValue (p_bitsString.byteArrayValue(), (int) p_bitsString.getUpperSize());
      }
    }
  }

  protected void __decodeBooleanType( Asn1BooleanType p_boolean)
    throws Asn1Exception
  {
    boolean v_bool;
    // Only the exact lowercase tokens true and false are accepted. Anything else, such as True or
    // 1, is rejected with code 66.
    String  v_token = scanner.readUnquotedValue();
  
    if( "true".equals (v_token))
    {
      v_bool = true;
    }
    else if( "false".equals (v_token))
         {
           v_bool = false;
         }
    else
    {
      throw new Asn1Exception (66,
                               "'" + v_token +
                               "' is incorrect (expected true or false) " +
                               "in type " +
                               p_boolean.getClass().getName() +
                               scanner.describe());
    }

    p_boolean.setValue (v_bool);
  }

  protected void __decodeChoiceType( Asn1ChoiceType p_choice)
    throws Asn1Exception
  {
    // A CHOICE is a JSON object with one member whose key names the chosen alternative, e.g.
    // {"alt": 5}. The closing brace is required right after that member.
    scanner.expectObjectStart();

    String v_key = scanner.readKey();
    // A null result means the key names no known alternative.
    Asn1Type v_tmpType =
             p_choice.__getMatchingComponent(v_key);

    if( v_tmpType != null)
    {
      v_tmpType.__read (this);
    }
    else
    {
      if( p_choice.isExtensible())
      {
        // The unknown alternative is rebuilt as the text "key":rawValue, e.g. "newAlt":{"x":1}, so
        // the member is kept whole in the extensions list rather than dropped.
        StringBuilder v_sb = new StringBuilder();
        v_sb.append ("\"").append (v_key)
            .append ("\":").append (scanner.readRawValue());
  
        // put in the list of extensions a byte arrays with the unknown choice
        try
        {
          p_choice.__addUnknownExtension (v_sb.toString().getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException u_e)
        {
          throw new Asn1Exception (21,
                                   "UTF-8 is not supported (exception " +
                                   u_e.getMessage() +
                                   " for type " +
                                   p_choice.getClass().getName() +
                                   ").");
        }
      }
      else
      {
        // Without extensibility an unknown key is an error with code 49, and the message names the
        // key.
        throw new Asn1Exception (49,
                                 "for CHOICE type " +
                                 p_choice.getClass().getName() +
                                 " (key = " + v_key + ")");
      }
    } 

    scanner.expectObjectEnd();
  }

  protected void __decodeConstructedOfType( Asn1ConstructedOfType p_constructedOf)
    throws Asn1Exception
  {
    Asn1TypeReader v_reader;

    // In post-decoding mode each element is kept undecoded. The reader created here is stored on
    // the list type alongside those bytes.
    if( p_constructedOf.__isPostDecoding())
    {
      v_reader = getReader();
      p_constructedOf.__setTypePostDecoder (v_reader);
    }
    else
    {
      v_reader = null;
    }

    scanner.expectArrayStart();
    // peekArrayEnd lets an empty array [] skip the loop entirely, since the do-while would
    // otherwise try to read one element.
    if (! scanner.peekArrayEnd())
    {
      do
      {
        // special case if to be decoded with ASN.1 (field CONTAINING)
        if( v_reader != null)
        {
          // The raw JSON text of each element is stored as UTF-8 bytes in the type list, in array
          // order, in place of a decoded Asn1Type.
          String v_s = scanner.readRawValue();
          try
          {
            p_constructedOf.getAsn1TypeList().add (v_s.getBytes ("UTF-8"));
          }
          catch (UnsupportedEncodingException u_e)
          {
            throw new Asn1Exception (21,
                                     "UTF-8 is not supported (exception " +
                                     u_e.getMessage() +
                                     " for type " +
                                     p_constructedOf.getClass().getName() +
                                     ")" +
                                     scanner.describe());
          }
        }
        else
        {
          // __getMatchingElement supplies the element type that the next array entry is read into.
          // Each non-null result reads one entry.
          Asn1Type v_tmpType =
                   p_constructedOf.__getMatchingElement ();
  
          if( v_tmpType != null)
          {
            v_tmpType.__read (this);
          }
        }
      }
      while (scanner.hasNextArrayElement());
    }

    scanner.expectArrayEnd();
  }

  protected void __decodeConstructedType( Asn1ConstructedType p_constructed)
    throws Asn1Exception
  {
    // reinitialize the fields
    p_constructed.resetType();

    String v_key;
    Asn1Type v_tmpType;

    // After the reset, members are read in whatever order the JSON gives them, and each key is
    // routed to its component by __getMatchingComponent.
    scanner.expectObjectStart();
    do
    {
      // The loop ends on a null key as well as when hasNextObjectMember reports no further member.
      v_key = scanner.readKey();

      if (v_key != null)
      {
        v_tmpType = p_constructed.__getMatchingComponent (v_key);
        
        if( v_tmpType != null)
        {
          v_tmpType.__read  (this);
        }
        else
        {
          if( p_constructed.isExtensible())
          {
            StringBuilder v_sb = new StringBuilder();
            // As for CHOICE, an unknown member of an extensible SEQUENCE or SET is kept as
            // "key":rawValue text in UTF-8, so it survives decoding.
            v_sb.append ("\"").append (v_key).append ("\":")
                .append (scanner.readRawValue());

            // put in the list of extensions a byte arrays with the unknown field
            try
            {
              p_constructed.__addUnknownExtension (v_sb.toString().getBytes ("UTF-8"));
            }
            catch (UnsupportedEncodingException u_e)
            {
              throw new Asn1Exception (21,
                                       "UTF-8 is not supported (exception " +
                                       u_e.getMessage() +
                                       " for type " +
                                       p_constructed.getClass().getName() +
                                       ")" +
                                       scanner.describe());
            }
          }
          else
          {
            // Unknown members of a non-extensible type fail with code 49, and the message names
            // the offending key.
            throw new Asn1Exception (49,
                                     "for SEQUENCE/SET type " +
                                     p_constructed.getClass().getName() +
                                     " (key = " + v_key + ")");
          }
        }
      }
    }
    while ((v_key != null) && scanner.hasNextObjectMember());

    scanner.expectObjectEnd();
  }

  protected void __decodeEnumeratedType( Asn1EnumeratedType p_enumerated)
    throws Asn1Exception
  {
    // The enumeration value is given by its quoted name, e.g. "red", and passed to setValue as a
    // String. An empty string "" is refused with code 65.
    String v_tag = scanner.expectString ('"');
    
    if( v_tag.length() != 0)
    {
      p_enumerated.setValue (v_tag);
    }
    else
    {
      throw new Asn1Exception (65,
                               "empty value is not authorized " +
                               "in type " +
                               p_enumerated.getClass().getName() +
                               scanner.describe());
    }
  }

  protected void __decodeIntegerType( Asn1IntegerType p_integer)
    throws Asn1Exception
  {
    // INTEGER is an unquoted JSON number. A null or empty token fails first with code 65, so
    // charAt(0) below always has a character to inspect.
    String v_tag = scanner.readUnquotedValue();

    if( (v_tag == null) || (v_tag.length() == 0))
    {
      throw new Asn1Exception (65,
                               "empty value is not authorized " +
                               "in type " +
                               p_integer.getClass().getName() +
                               scanner.describe());
    }

    // skip a leading '+'
    if( v_tag.charAt (0) == '+')
    {
      // Drops the first character, so "+42" becomes "42". A lone "+" becomes "", which both
      // parsers below reject, giving code 67.
      v_tag = new String (v_tag.toCharArray(), 1, v_tag.length() - 1);
    }

    try
    {
      // long is tried first. A value outside its range, e.g. 9223372036854775808, makes parseLong
      // throw, and the BigInteger path below then stores it at full size.
      p_integer.setValue (Long.parseLong (v_tag));
    }
    catch( NumberFormatException u_e)
    {
      // then try with a big integer
      try
      {
        p_integer.setValue (new BigInteger (v_tag));
      }
      catch( NumberFormatException u_e1)
      {
        // Error in the JSON encoded value
        throw new Asn1Exception (67,
                                 "'" + v_tag +
                                 "' cannot be parsed " +
                                 "for INTEGER type " +
                                 p_integer.getClass().getName() +
                                 scanner.describe());
      }
    }
  }

  protected void __decodeNullType( Asn1NullType p_null)
    throws Asn1Exception
  {
    // The value must be the bare token null. Anything else, including an empty token, fails with
    // code 67.
    String  v_token = scanner.readUnquotedValue();
  
    if( "null".equals (v_token))
    {
      p_null.setValue();
    }
    else
    {
      throw new Asn1Exception (67,
                               "'" + v_token +
                               "' is incorrect (expected null) " +
                               "in type " +
                               p_null.getClass().getName() +
                               scanner.describe());
    }
  }

  protected void __decodeObjectIdentifierType( Asn1ObjectIdentifierType p_oid)
    throws Asn1Exception
  {
    // An empty string is accepted and leaves the value untouched, as no branch runs. A
    // one-character string such as "1" fails validation with code 18, and two or more characters
    // are handed to setValue.
    String v_oid = scanner.expectString ('"');
    
    if( v_oid.length() != 0)
    {
      if( v_oid.length() >= 2)
      {
        p_oid.setValue (v_oid);
      }
      else
      {
        throw new Asn1ValidationException (18,
                                           "at least two arcs should be " +
                                           "defined " +
                                           "in type " +
                                           p_oid.getClass().getName() +
                                           scanner.describe());
      }
    }
  }

  protected void __decodeOctetStringType( Asn1OctetStringType p_octetString)
    throws Asn1Exception
  {
    // Mirrors the BIT STRING decoder without the object form: a containing type with no encoder
    // keeps its raw JSON, and every other case reads a quoted hex string.
    String v_content;

    // special case if to be decoded with ASN.1
    if( p_octetString.__isContainingType()
        && (p_octetString.__getEncoder() == null))
    {
      // As for BIT STRING, the raw JSON value is kept as UTF-8 bytes with the attached reader and
      // the raised flag, rather than read as hex.
      v_content = scanner.readRawValue();
      p_octetString.__setDecoder (getReader());
      _isContentToBeResolved = true;

      try
      {
        p_octetString.setValue (v_content.getBytes ("UTF-8"));
      }
      catch (UnsupportedEncodingException u_e)
      {
        throw new Asn1Exception (21,
                                 "UTF-8 is not supported (exception " +
                                 u_e.getMessage() +
                                 " for type " +
                                 p_octetString.getClass().getName() +
                                 ")" +
                                 scanner.describe());
      }
    }
    else
    {
      if( p_octetString.__isContainingType())
      {
        p_octetString.__setDecoder (getReader());
        _isContentToBeResolved = true;
      }

      // The content is a quoted hex string converted by setHexStringValue. A containing type with
      // an encoder also takes this path, after its decoder is attached above.
      p_octetString.setHexStringValue (scanner.expectString ('"'));
    }
  }

  protected void __decodeOpenType( Asn1OpenType p_open)
    throws Asn1Exception
  {
    // An open type is never decoded here. Whatever JSON value appears is stored as UTF-8 bytes
    // with a fresh reader, and the flag is raised for every open type read.
    String v_content = scanner.readRawValue();

    p_open.__setDecoder (getReader());
    _isContentToBeResolved = true;

    try
    {
      p_open.setValue (v_content.getBytes ("UTF-8"));
    }
    catch (UnsupportedEncodingException u_e)
    {
      throw new Asn1Exception (21,
                               "UTF-8 is not supported (exception " +
                               u_e.getMessage() +
                               " for type " +
                               p_open.getClass().getName() +
                               ")" +
                               scanner.describe());
    }
  }

  protected void __decodeRealType( Asn1RealType p_real)
    throws Asn1Exception
  {
    // REAL has two forms. It is either an object, holding {"specialValue": "INF"|"-INF"|"NaN"} or
    // both "value" and "base" in either order, or a plain unquoted number.
    if( scanner.nextNonWhitespace() == '{')
    {
      String v_sb;
      String v_key = scanner.readKey();

      if( "specialValue".equals (v_key))
      {
        // Only these three spellings map to the double constants. Text such as "inf" or "Infinity"
        // fails with code 67.
        v_sb = scanner.readQuotedString();
        double v_d;
        
        if( "INF".equals (v_sb))
        {
          v_d = Double.POSITIVE_INFINITY;
        }
        else if( "-INF".equals (v_sb))
             {
               v_d = Double.NEGATIVE_INFINITY;
             }
        else if( "NaN".equals (v_sb))
             {
               v_d = Double.NaN;
             }
        else
        {
          throw new Asn1Exception (67,
                                   "special values should be INF/-INF/NaN " +
                                   "for REAL type " +
                                   p_real.getClass().getName() +
                                   scanner.describe());
        }

        p_real.setValue (v_d);
      }
      else if( "value".equals (v_key)
               || "base".equals (v_key))
           {
             String v_content;
             String v_base;

             // As in the BIT STRING decoder, the first key decides which member is read second. A
             // missing or different second key fails with code 67.
             if( "value".equals (v_key))
             {
               v_content = scanner.readUnquotedValue();
               
               if (scanner.hasNextObjectMember())
               {
                 v_key = scanner.readKey();
   
                 if( "base".equals (v_key))
                 {
                   v_base = scanner.readUnquotedValue();
                 }
                 else
                 {
                   throw new Asn1Exception (67,
                                            "not allowed key " + v_key +
                                            " for REAL type " +
                                            p_real.getClass().getName() +
                                            scanner.describe());
                 }
               }
               else
               {
                  throw new Asn1Exception (67,
                                           "expecting 'value' and 'base' key " +
                                           "for REAL type " +
                                           p_real.getClass().getName() +
                                           scanner.describe());
               }
             }
             else
             {
               v_base = scanner.readUnquotedValue();
               
               if (scanner.hasNextObjectMember())
               {
                 v_key = scanner.readKey();
   
                 if( "value".equals (v_key))
                 {
                   v_content = scanner.readUnquotedValue();
                 }
                 else
                 {
                   throw new Asn1Exception (67,
                                            "not allowed key " + v_key +
                                            " for REAL type " +
                                            p_real.getClass().getName() +
                                            scanner.describe());
                 }
               }
               else
               {
                  throw new Asn1Exception (67,
                                           "expecting 'value' and 'base' key " +
                                           "for REAL type " +
                                           p_real.getClass().getName() +
                                           scanner.describe());
               }
             }

            // Only base 10 is accepted, compared as text, so {"value": 1.5, "base": 10} is stored
            // while a base of 2 fails with code 67. The number reaches setValue as a String.
            if( v_content != null)
            {
              if( "10".equals (v_base))
              {
                // skip a leading '+'
                if( v_content.charAt (0) == '+')
                {
                  // A leading '+' is removed before setValue parses the number, so "+1.5" becomes
                  // "1.5".
                  v_content = new String (v_content.toCharArray(),
                                          1,
                                          v_content.length() - 1);
                }

                try
                {
                  p_real.setValue (v_content);
                }
                catch( NumberFormatException u_e)
                {
                  // Error in the JSON encoded value 
                  throw new Asn1Exception (67,
                                           "'" + v_content + "' is incorrect" +
                                           " for REAL type " +
                                           p_real.getClass().getName() +
                                           scanner.describe());
                }
              }
              else
              {
                throw new Asn1Exception (67,
                                         "expecting a base 10 REAL type " +
                                         p_real.getClass().getName() +
                                         scanner.describe());
              }
            }
            else
            {
              throw new Asn1Exception (67,
                                       "expecting a number value " +
                                       "for REAL type " +
                                       p_real.getClass().getName() +
                                       scanner.describe());
            }
          }
      else
      {
        throw new Asn1Exception (67,
                                 "not allowed key " + v_key +
                                 " for REAL type " +
                                 p_real.getClass().getName() +
                                 scanner.describe());
      }

      // This check applies to every object form, so an extra member after "specialValue" or after
      // the value/base pair is rejected.
      if( scanner.nextNonWhitespace() != '}')
      {
        throw new Asn1Exception (67,
                                 "expecting the end of JSON object '}' " +
                                 "for REAL type " +
                                 p_real.getClass().getName() +
                                 scanner.describe());
      }
    }
    else
    {
      String v_unquoted;
      // Restores the character read by the '{' test so the whole number token is read.
      scanner.stepBack();
      v_unquoted = scanner.readUnquotedValue();
      
      // A null token means no unquoted number was found. It raises a validation exception with
      // code 65 instead of the plain decoding error with code 67.
      if( v_unquoted != null)
      {
        // skip a leading '+'
        if( v_unquoted.charAt (0) == '+')
        {
          v_unquoted = new String (v_unquoted.toCharArray(),
                                   1,
                                   v_unquoted.length() - 1);
        }

        try
        {
          p_real.setValue (v_unquoted);
        }
        catch( NumberFormatException u_e)
        {
          throw new Asn1Exception (67,
                                   "'" + v_unquoted + "' is incorrect" +
                                   " for REAL type " +
                                   p_real.getClass().getName() +
                                   scanner.describe());
        }
      }
      else
      {
        throw new Asn1ValidationException (65,
                                           "expecting an unquoted number " +
                                           "in type " +
                                           p_real.getClass().getName() +
                                           scanner.describe());
      }
    }
  }

  protected void __decodeRelativeOIDType( Asn1RelativeOIDType p_roid)
    throws Asn1Exception
  {
    // Same rules as OBJECT IDENTIFIER: an empty string leaves the value unset, and a single
    // character fails with code 18.
    String v_oid = scanner.expectString ('"');
    
    if( v_oid.length() != 0)
    {
      if( v_oid.length() >= 2)
      {
        p_roid.setValue (v_oid);
      }
      else
      {
        throw new Asn1ValidationException (18,
                                           "at least two arcs should be " +
                                           "defined " +
                                           "in type " +
                                           p_roid.getClass().getName() +
                                           scanner.describe());
      }
    }
  }

  protected void __decodeStringType( Asn1StringType p_string)
    throws Asn1Exception
  {
    // Character strings are taken as the quoted JSON string and passed to setValue with no further
    // checks here.
    p_string.setValue (scanner.expectString ('"'));
  }

  protected void __decodeTimeType( Asn1TimeType p_time)
    throws Asn1Exception
  {
    // Time values are likewise passed on as the quoted string, so any format checking is left to
    // setValue.
    p_time.setValue (scanner.expectString ('"'));
  }

  /**
   * The scanner to decode the input stream
   */
  private JsonTokenReader scanner;
  
  /**
   * The number of raw bytes that have been read
   */
  private int byteCount;
  
  /**
   * The number of chars that have been read
   */
  private int charCount;


  /***************************/
  /** Protected methods     **/
  /** (from Asn1TypeReader) **/
  /***************************/

  @Override
  protected void close()
  {
    // Before init the scanner is null and close does nothing. Once close has run, usedBytes
    // reports -1 and usedChars reports the scanner's char count at that moment.
    if( scanner != null)
    {
      byteCount = -1;
      charCount = scanner.getCharCount();
    }
  }

  @Override
  protected void decodeImpl( InputStream p_bais,
                             Asn1Type p_a)
            throws Asn1Exception
  {
    // The order matters: init creates the scanner that every __decode call reads from, and close
    // records the char count only after the whole value tree has been read. If __read throws,
    // close is skipped and the counts keep the zeros that init set.
    init (p_bais);

    p_a.__read (this);

    close();
  }

  @Override
  public String getPositionMessage()
  {
    // Before init there is no scanner, so an empty string is returned. Otherwise the scanner's own
    // description of its position is wrapped for use in error texts.
    if( scanner != null)
    {
      return (" <stopped after " + scanner.describe() + ">");
    }
    else
    {
      return ("");
    }
  }

  @Override
  public String getProperty( String p_key)
  {
    String v_value;

    // Three keys are recognized. The two flags are returned as "true" or "false", and the log
    // directory is returned as stored, possibly null. Any other key yields null.
    if( p_key.equals ("validating"))
    {
      v_value = (new Boolean (_isValidating)).toString();
    }
    else
    {
      if( p_key.equals ("resolvingContent"))
      {
        v_value = (new Boolean (_isResolvingContent)).toString();
      }
      else
      {
        if( p_key.equals ("internalErrorLogDir"))
        {
          v_value = _internalErrorLogDir;
        }
        else
        {
          v_value = null;
        }
      }
    }

    return v_value;
  }

  /**
   * Creates and returns a new instance of
   * <code>Asn1TypeJSONerReader</code>.
   * 
   * @return the reader
   */
  public Asn1TypeReader getReader()
  {
    // Only the validating and resolving-content flags are copied to the new reader, not
    // _internalErrorLogDir. The child gets its own scanner when its own init runs.
    Asn1TypeReader reader = new Asn1TypeJSONerReader();
    
    reader._isResolvingContent = _isResolvingContent;
    reader._isValidating = _isValidating;
    
    return (reader);
  }

  @Override
  protected void init( InputStream p_bais)
            throws Asn1Exception
  {
    try
    {
      // Any exception from building the scanner is reported as code 21 with the UTF-8 message,
      // whatever its cause.
      scanner = new JsonTokenReader (p_bais);
    }
    catch( Exception u_e)
    {
      throw new Asn1Exception (21,
                               "UTF-8 is not supported (exception " +
                               u_e.getMessage() + ")");
    }
    // The counters and the pending-content flag are reset on each decode, so values from an
    // earlier input do not carry over.
    byteCount = 0;
    charCount = 0;
    _isContentToBeResolved = false;
  }

  @Override
  public void setProperty (String p_key, String p_value)
  {
    // A key is applied only if propertyNames lists it. Unknown keys, or a null enumeration, are
    // ignored silently. Boolean.valueOf gives true only for "true" in any letter case, so other
    // text such as "yes" sets false.
    Enumeration<String> v_keys = propertyNames();

    if( v_keys != null)
    {
      while( v_keys.hasMoreElements())
      {
        if( p_key.equals (v_keys.nextElement()))
        {
          if( p_key.equals ("validating"))
          {
            _isValidating = Boolean.valueOf (p_value);
          }
          else if( p_key.equals ("resolvingContent"))
               {
                 _isResolvingContent = Boolean.valueOf (p_value);
               }
          else if( p_key.equals ("internalErrorLogDir"))
               {
                 _internalErrorLogDir = p_value;
               }
        }
      }
    }
  }

  @Override
  public int usedBytes()
  {
    // Holds 0 after init and -1 once close has run.
    return (byteCount);
  }

  /**
   * Returns the number of chars read
   * 
   * @return the number of chars read
   */
  public int usedChars()
  {
    // Holds 0 until close copies the scanner's char count.
    return (charCount);
  }
}
