package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.io.StreamByteSink;
import com.quavavo.asn1RT.io.ByteArrayBuffer;
import com.quavavo.asn1RT.io.ByteSink;
import com.quavavo.asn1RT.util.BitString;
import com.quavavo.asn1RT.util.ByteArray;
import com.quavavo.asn1RT.util.Tools;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * The implementation of ASN.1 BER writer.
 * 
 * [Class]  public class Asn1TypeBerWriter extends Asn1TypeWriter
 * 
**/
public class Asn1TypeBerWriter extends Asn1TypeWriter {
  public static final String KEY_CANONICALIZING_TIME_VALUES = "canonicalizingTimeValues";
  public static final String KEY_INDEFINITE_LENGTH_FORM = "indefiniteLengthForm";
  public static final String KEY_REMOVING_TRAILING_ZEROES_IN_BIT_STRING_WITH_NAMED_BITS = "removingTrailingZeroesInBitStringWithNamedBits";
  public static final String KEY_SORTING_SET_OF = "sortingSetOf";
  /**
   * A length octet of 0x80 opens the indefinite form, and the two zero octets close it. Every
   * opening written with INDEFINITE_LENGTH_OCTETS must be matched by END_OF_CONTENTS_OCTETS after
   * the contents.
   */
  private final static byte[] INDEFINITE_LENGTH_OCTETS = { (byte) 0x80};
  private final static byte[] END_OF_CONTENTS_OCTETS = { 0x00,0x00
  };

  /**
   * The buffer for ASN.1 encoding.
   * 
   * [Attribute]  private ByteSink buffer
   * 
  **/
  private ByteSink buffer; 

  /**
   * The output stream buffer.
   * 
   * [Attribute]  private ByteSink streamBuffer
   * 
  **/
  private ByteSink streamBuffer; 

  /**
   * The flag indicating an indefinite length.
   * 
   * [Attribute]  protected boolean _isIndefiniteLengthForm
   * 
  **/
  protected boolean _isIndefiniteLengthForm = false; 

  /**
   * The flag indicating the sorting of SET OF type.
   * 
   * [Attribute]  protected boolean _isSortingSetOf
   * 
  **/
  protected boolean _isSortingSetOf = false; 

  /**
   * The flag indicating the canonicalizing of time values.
   * 
   * [Attribute]  protected boolean _isCanonicalizingTimeValues
   * 
  **/
  protected boolean _isCanonicalizingTimeValues = true; 

  /**
   * The flag indicating the trailing zeroes' removing in BIT STRING 
   * with named bits.
   * 
   * [Attribute]  protected boolean _isRemovingTrailingZeroesInBitStringWithNamedBits
   * 
  **/
  protected boolean _isRemovingTrailingZeroesInBitStringWithNamedBits; 

  /**
   * The constructor.
   * 
   * [Constructor]  public Asn1TypeBerWriter()
   * 
     @pre true
     @post _isEncodingDefaultValues = false &&
           _isRemovingTrailingZeroesInBitStringWithNamedBits = true
  **/
  public Asn1TypeBerWriter() {
    super(); 
    _isEncodingDefaultValues = false; 
    _isRemovingTrailingZeroesInBitStringWithNamedBits = true; 
    return; 
  }

  /**
   * Encodes the SEQUENCE OF or SET OF type instance contents.
   * 
   * [Operation]  private void encodeConstructedOfContents(Asn1ConstructedOfType type, boolean sort, boolean indefiniteLength) throws Asn1Exception
   * 
     @param      type the type
     @pre        type != null
     @param      sort the sort flag
     @param      indefiniteLength the indefinite-length mode flag
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  private void encodeConstructedOfContents(Asn1ConstructedOfType type, boolean sort, boolean indefiniteLength) throws Asn1Exception {
    // This writes the length octets, the elements and, in the indefinite form, the end-of-contents
    // octets; the caller has already written the tag. In the definite form, a one-octet
    // placeholder is written first and patched once the contents size is known.
    IDecoder dec = type.__getTypePostDecoder(); 
    // Raw element bytes are reused unchanged only when there is no post-decoder or it is a BER
    // reader. Otherwise each element that is not an Asn1Type is fetched again through
    // __getElementAt(i) and written through __write.
    boolean needExternallyDecoding = (dec != null) ? !isCompatible(type.__getTypePostDecoder()) : false; 
    boolean isIndefiniteLengthForm = _isIndefiniteLengthForm && indefiniteLength; 
    int elementsLengthIndex = -1; 
    ArrayList sortedElements = null; 
    ByteSink saveBuffer = null; 
    /*
     * Encodes the identifier and length octets of the type's contents.
     */
    if (isIndefiniteLengthForm ||
       (buffer.size() == -1)) {
      // A size of -1 means the sink cannot report a position to patch later, so the indefinite
      // form is used whatever the flags say.
      buffer.writeBytes(Asn1TypeBerWriter.INDEFINITE_LENGTH_OCTETS); 
      if (sort) {
        sortedElements = new ArrayList();
        saveBuffer = buffer; 
      }
    } else {
      /*
       * Memorises the index of length octets of elements.
       */
      elementsLengthIndex = buffer.size(); 
      // This is the placeholder length octet. It already encodes zero, which is why empty contents
      // need no patch below.
      buffer.writeByte((byte) 0x00); 
      // For sorting, each element is encoded into its own buffer and kept in order in
      // sortedElements. The outer buffer is set aside here and restored after the loop.
      if (sort) {
        sortedElements = new ArrayList();
        saveBuffer = buffer; 
      }
    }
    /*
     * Encodes each element of the list of type instances.
     */
    for (int i = 0; i < type.nbElements(); i++) {
      if (sort) {
        buffer = new ByteArrayBuffer();
      }
      Object element = type.getAsn1TypeList().get(i); 
      if (needExternallyDecoding) {
        if (!(element instanceof Asn1Type)) {
          element = type.__getElementAt(i); 
        }
      }
      if (element instanceof Asn1Type) {
        ((Asn1Type) element).__write(this); 
      } else if (element != null) {
        // An element that is not an Asn1Type is taken as an already encoded byte[] and copied
        // unchanged. A null element writes nothing.
        buffer.writeBytes((byte[]) element); 
      }
      if (sort) {
        ByteArray.addToSortedArray(sortedElements,buffer.toByteArray()); 
      }
    }
    /*
     * The encoding of the list of type instances is finished.
     */
    if (saveBuffer != null) {
      buffer = saveBuffer; 
    }
    /*
     * Now, writes to the buffer the end-of-content octets in 
     * case of indefinite-length method.
     */
    if (isIndefiniteLengthForm ||
       (buffer.size() == -1)) {
      if (sort) {
        buffer.writeBytes(ByteArray.getTotalByteArray(sortedElements)); 
      }
      buffer.writeBytes(Asn1TypeBerWriter.END_OF_CONTENTS_OCTETS); 
    } else {
      /*
       * Sets the contents length value, sort SET elements in DER
       * if needed.
       */
      if (sort) {
        // The outer buffer is restored first, because elementsLengthIndex refers to it. The length
        // is patched before the sorted bytes are appended, so any long-form octets land right
        // after the placeholder.
        buffer = saveBuffer; 
        int bytesLength = ByteArray.getTotalLength(sortedElements); 
        if (bytesLength > 0) {
          encodeLengthDefiniteForm(bytesLength,elementsLengthIndex); 
        }
        buffer.writeBytes(ByteArray.getTotalByteArray(sortedElements)); 
      } else {
        // The contents size is everything written after the placeholder. Example: a placeholder at
        // index 5 and a size of 206 give 200. Being over 127, this takes the long form: the
        // placeholder becomes 0x81 and 0xC8 is inserted after it, shifting the contents by one.
        int bytesLength = (buffer.size() - elementsLengthIndex) - 1; 
        if (bytesLength > 0) {
          encodeLengthDefiniteForm(bytesLength,elementsLengthIndex); 
        }
      }
    }
    return; 
  }

  /**
   * Encodes the SEQUENCE or SET type instance contents.
   * 
   * [Operation]  private void encodeConstructedContents(Asn1ConstructedType type, boolean indefiniteLength) throws Asn1Exception
   * 
     @param      type the type
     @pre        type != null
     @param      indefiniteLength the indefinite-length mode flag
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  private void encodeConstructedContents(Asn1ConstructedType type, boolean indefiniteLength) throws Asn1Exception {
    // Length handling matches encodeConstructedOfContents. Components are visited in the order
    // given by __getBerFirstComponentIndex and __getBerNextComponentIndex, and an index of -1 ends
    // the walk.
    int elementsLengthIndex = -1; 
    boolean isIndefiniteLengthForm = _isIndefiniteLengthForm && indefiniteLength; 
    /*
     * Encodes the identifier and length octets of the type's contents.
     */
    if (isIndefiniteLengthForm ||
       (buffer.size() == -1)) {
      buffer.writeBytes(Asn1TypeBerWriter.INDEFINITE_LENGTH_OCTETS); 
    } else {
      /*
       * Memorises the index of length octets of elements.
       */
      elementsLengthIndex = buffer.size(); 
      buffer.writeByte((byte) 0x00); 
    }
    /*
     * Encodes each element of the list of components.
     */
    int init = type.__getBerFirstComponentIndex(); 
    int length = type.length(); 
    for (int i = init; (i < length) && (i != -1); i = type.__getBerNextComponentIndex(i)) {
      // An absent component that has a DEFAULT gets its default instance first, so it counts as
      // defined below.
      if (type.getAsn1Type(i) == null) {
        if (type.isComponentDefault(i)) {
          /*
           * The default value is set before encoding.
           */
          type.__setComponentDefaultInstance(i); 
        }
      }
      /*
       * Encodes the element.
       */
      if (type.__isComponentDefined(i) &&
         (_isEncodingDefaultValues || !type.hasComponentDefaultValue(i))) {
        // A defined component is written unless it has a default value. Such components are
        // written only when _isEncodingDefaultValues is set, which the constructor clears.
        type.__getDefinedComponentTypeInstance(i).__write(this); 
      }
    }
    /*
     * The encoding of the list of elements is finished.
     */
    /*
     * Now, writes to the buffer the end-of-content octets in 
     * case of indefinite-length method.
     */
    if (isIndefiniteLengthForm ||
       (buffer.size() == -1)) {
      buffer.writeBytes(Asn1TypeBerWriter.END_OF_CONTENTS_OCTETS); 
    } else {
      /*
       * Sets the contents length value.
       */
      int bytesLength = (buffer.size() - elementsLengthIndex) - 1; 
      if (bytesLength > 0) {
        encodeLengthDefiniteForm(bytesLength,elementsLengthIndex); 
      }
    }
    return; 
  }

  /**
   * Encodes the length and the contents of a real number.
   * 
   * [Operation]  private void encodeRealContents(boolean addLength, Asn1RealType type)
   * 
     @param      addLength the flag indicating the length's adding
     @param      type the type
     @pre        type != null
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  private void encodeRealContents(boolean addLength, Asn1RealType type) throws Asn1Exception {
    int i; 
    if (type.base().intValue() == 2) {
      long exponent = type.exponent().longValue(); 
      long mantissaLong = type.mantissa().longValue(); 
      boolean negative = mantissaLong < 0; 
      boolean negativeZero = false; 
      // With both parts zero, the value is read through doubleValue() instead. Zero, the
      // infinities and NaN then get their empty or one-octet special encodings.
      if ((mantissaLong == 0) && (exponent == 0)) {
        double value = type.doubleValue(); 
        negative = value < 0; 
        if (value == 0) {
          // Minus zero is told apart only by its string form, because -0.0 == 0 is true in Java.
          negativeZero = "-0".equals(type.stringValue()); 
          if (negativeZero) {
            /*
             * Minus zero case.
             */
            if (addLength) {
              encodeLengthOctetShortForm((long) 1); 
            }
            buffer.writeByte((byte) 0x43); 
            return; 
          } else {
            /*
             * Plus zero case.
             */
            if (addLength) {
              encodeLengthOctetShortForm((long) 0); 
            }
            return; 
          }
        } else if (value == Double.POSITIVE_INFINITY) {
          /*
           * Plus infinity case.
           */
          if (addLength) {
            encodeLengthOctetShortForm((long) 1); 
          }
          buffer.writeByte((byte) 0x40); 
          return; 
        } else if (value == Double.NEGATIVE_INFINITY) {
          /*
           * Minus infinity case.
           */
          if (addLength) {
            encodeLengthOctetShortForm((long) 1); 
          }
          buffer.writeByte((byte) 0x41); 
          return; 
        } else if (new Double(value).equals(new Double(Double.NaN))) {
          /*
           * NaN case.
           */
          if (addLength) {
            encodeLengthOctetShortForm((long) 1); 
          }
          buffer.writeByte((byte) 0x42); 
          return; 
        } else {
          /*
           * Normalizes the value of exponent and mantissa of the 
           * real number returned by double value().
           */
          if ((value % 2) == 0) {
            mantissaLong = (long) Math.abs(value); 
            while ((mantissaLong % 2) == 0) {
              mantissaLong >>= 1; 
              exponent++; 
            }
          } else {
            long bits = Double.doubleToLongBits(value); 
            // The sign is masked off, and the 11-bit biased exponent field is taken. A field of 0
            // marks a subnormal, which has no hidden bit. Example: 1.5 has field 1023 and fraction
            // 2^51, so the mantissa becomes 2^52 + 2^51 = 3 * 2^51 with exponent 1023 - 1075 =
            // -52. The loop below then reduces this to 3 * 2^-1.
            int iexp = (int) ((bits & 0x7FFFFFFFFFFFFFFFL) >>> 52); 
            long mant = bits & 0x000FFFFFFFFFFFFFL; 
            if (iexp == 0) {
              exponent = -1074; 
            } else {
              exponent = iexp - 1075; 
              mant += 1L << 52; 
            }
            mantissaLong = mant; 
          }
        }
      } else if (negative) {
        mantissaLong = -mantissaLong; 
      }
      /*
       * Normalizes the value of exponent and mantissa of the real number.
       */
      while ((mantissaLong % 2) == 0) {
        mantissaLong >>= 1; 
        exponent++; 
      }
      int exp = Tools.nbBytesForNumber(exponent); 
      int val = Tools.nbBytesForPositiveNumber(mantissaLong); 
      int nb = 1 + val; 
      int finale; 
      // The first contents octet is built here. 0x80 selects binary encoding with base 2 and scale
      // factor 0, and 0x40 adds the sign. The low two bits give the exponent length: 00, 01 or 10
      // for one to three octets, and 11 when a separate count octet follows. finale counts this
      // octet, the exponent, the mantissa and any count octet. For 1.5 (mantissa 3, exponent -1)
      // finale is 3 and the contents are 0x80 0xFF 0x03.
      byte info = (byte) 0x80; 
      if (negative) {
        info |= (byte) 0x40; 
      }
      if (exp == 1) {
        finale = nb + exp; 
      } else if (exp == 2) {
        finale = nb + exp; 
        info |= (byte) 0x01; 
      } else if (exp == 3) {
        finale = nb + exp; 
        info |= (byte) 0x02; 
      } else {
        finale = (nb + exp) + 1; 
        info |= (byte) 0x03; 
      }
      if (addLength) {
        encodeLengthDefiniteForm(finale); 
      }
      buffer.writeByte((byte) info); 
      /*
       * Encodes the exponent.
       */
      if (exp > 3) {
        encodeLengthDefiniteForm(exp); 
      }
      for (i = 1; i <= exp; i++) {
        buffer.writeByte((byte) ((exponent >> ((exp - i) << 3)) & 0xFF)); 
      }
      /*
       * Encodes the mantissa.
       */
      for (i = 1; i <= val; i++) {
        buffer.writeByte((byte) ((mantissaLong >> ((val - i) << 3)) & 0xFF)); 
      }
    } else {
      long mantissaLong = type.getMantissa(); 
      if (mantissaLong != 0) {
        long exp = type.getExponent(); 
        /*
         * Normalises the exponent and mantissa values.
         */
        while ((mantissaLong % 10) == 0) {
          mantissaLong = mantissaLong / 10; 
          exp++; 
        }
        String ms = exp != 0 ? String.valueOf(mantissaLong) + ".E" + String.valueOf(exp) : String.valueOf(mantissaLong) + ".E+0"; 
        byte[] data = Tools.getByteArrayFrom8BitsChars(ms); 
        int len = 1 + data.length; 
        if (addLength) {
          encodeLengthDefiniteForm(len); 
        }
        /*
         * Writes to the buffer the identifier byte with NR3 code and 
         * then the resulting strings representing the mantissa and exponent.
         */
        buffer.writeByte((byte) 0x03); 
        buffer.writeBytes(data); 
      } else {
        // A zero decimal mantissa is encoded as plus zero, with empty contents.
        if (addLength) {
          encodeLengthOctetShortForm((long) 0); 
        }
        return; 
      }
    }
    return; 
  }

  /**
   * With a contained type, that value is encoded first, by its own encoder or by a new writer
   * carrying this writer's settings. The result replaces the bit string value, with a bit count of
   * eight per byte.
   */
  protected void __encodeBitStringType(Asn1BitStringType type, int tagNumber, int tagClass, boolean withTag) {
    try {
      if (type.__isContainingType() && (type.__getType() != null)) {
        IEncoder enc = type.__getEncoder(); 
        if (enc == null) {
          enc = getWriter(); 
        }
        try {
          encodeWith(enc, type.__getType()); 
        } catch (Asn1ValidationException e) {
          // Validation failures propagate unchanged; other encoding failures are wrapped with both
          // type names.
          throw e; 
        } catch (Asn1Exception e) {
          throw new Asn1Exception(51,"type <" + type.__getType().getClass().getName() + "> for " + "BIT SRING type <" + type.getClass().getName() + ">" + " [internal exception : " + e.toString() + "]"); 
        }
        type.setValue(enc.getData(),enc.getData().length << 3); 
      }
      /*
       * Encodes the tag of the type.
       */
      encodeTag(type,tagClass,true,tagNumber); 
      BitString bs = type.__getBitString(); 
      // With named bits and trailing-zero removal on, the trimmed byte count is paired with the
      // trimmed unused-bit count below. Otherwise the full counts are paired. The two must stay
      // matched.
      int nbBytes = (bs == null) ? 0 : ((type.__isWithNamedBitList() && _isRemovingTrailingZeroesInBitStringWithNamedBits) ? bs.getNbTrimmedBytes() : bs.getNbBytes()); 
      if (nbBytes == 0) {
        /*
         * Encodes bit string of 0 length with 0 unused bits 
         * (according x690 11.2.2).
         */
        encodeLengthOctetShortForm((long) 1); 
        buffer.writeByte((byte) 0x00); 
      } else {
        // The extra octet is the unused-bits count that precedes the data.
        encodeLengthDefiniteForm(nbBytes + 1); 
        if (type.__isWithNamedBitList() && _isRemovingTrailingZeroesInBitStringWithNamedBits) {
          buffer.writeByte((byte) bs.getUnusedBitsInLastTrimmedByte()); 
          buffer.writeBytesLength(bs.getBytes(),nbBytes); 
        } else {
          buffer.writeByte((byte) bs.getUnusedBitsInLastByte()); 
          buffer.writeBytesLength(bs.getBytes(),nbBytes); 
        }
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown); 
    }
  }

  protected void __encodeBooleanType(Asn1BooleanType type, int tagNumber, int tagClass) throws Asn1Exception {
    /*
     * Writes to the buffer the given tag, the length and data.
     */
    encodeTag(type,tagClass,true,tagNumber); 
    encodeLengthOctetShortForm((long) 1); 
    // TRUE is written as all ones, the only value DER and CER allow.
    buffer.writeByte(type.booleanValue() ? (byte) 0xFF : (byte) 0x00); 
    return; 
  }

  protected void __encodeChoiceType(Asn1ChoiceType type) throws Asn1Exception {
    Asn1Type choice = type.typeValue(); 
    if (choice != null) {
      choice.__write(this); 
    }
    return; 
  }

  protected void __encodeDateTimeType(Asn1DateTimeType type, int tagNumber, int tagClass) throws Asn1Exception {
    encodeTag(type,tagClass,true,tagNumber); 
    char[] data = type.stringValue(_isCanonicalizingTimeValues).toCharArray(); 
    int i,len = data.length; 
    byte[] buff; 
    // A 19-character value is copied without its separators at positions 4, 7, 10, 13 and 16,
    // giving 14 octets. Values of any other length are copied as they are. Casting a char keeps
    // only its low eight bits.
    if (len != 19) {
      buff = new byte[len]; 
      for (i = 0; i < buff.length; i++) {
        buff[i] = (byte) data[i]; 
      }
    } else {
      buff = new byte[14]; 
      len = buff.length; 
      for (i = 0; i < 4; i++) {
        buff[i] = (byte) data[i]; 
      }
      /*
       * Skip the '-'
       */
      for (i = 5; i < 7; i++) {
        buff[i - 1] = (byte) data[i]; 
      }
      /*
       * Skip the '-'
       */
      for (i = 8; i < 10; i++) {
        buff[i - 2] = (byte) data[i]; 
      }
      /*
       * Skip the 'T'
       */
      for (i = 11; i < 13; i++) {
        buff[i - 3] = (byte) data[i]; 
      }
      /*
       * Skip the ':'
       */
      for (i = 14; i < 16; i++) {
        buff[i - 4] = (byte) data[i]; 
      }
      /*
       * Skip the ':'
       */
      for (i = 17; i < 19; i++) {
        buff[i - 5] = (byte) data[i]; 
      }
    }
    encodeLengthDefiniteForm(len); 
    /*
     * Writes the resulting stream.
     */
    buffer.writeBytes(buff); 
    return; 
  }

  protected void __encodeDateType(Asn1DateType type, int tagNumber, int tagClass) throws Asn1Exception {
    encodeTag(type,tagClass,true,tagNumber); 
    char[] data = type.stringValue(_isCanonicalizingTimeValues).toCharArray(); 
    int i,len = data.length; 
    byte[] buff; 
    // A 10-character value loses the dashes at positions 4 and 7, giving 8 octets. Values of other
    // lengths are copied unchanged.
    if (len != 10) {
      buff = new byte[len]; 
      for (i = 0; i < buff.length; i++) {
        buff[i] = (byte) data[i]; 
      }
    } else {
      buff = new byte[8]; 
      len = buff.length; 
      for (i = 0; i < 4; i++) {
        buff[i] = (byte) data[i]; 
      }
      /*
       * Skip the '-'
       */
      for (i = 5; i < 7; i++) {
        buff[i - 1] = (byte) data[i]; 
      }
      /*
       * Skip the '-'
       */
      for (i = 8; i < 10; i++) {
        buff[i - 2] = (byte) data[i]; 
      }
    }
    encodeLengthDefiniteForm(len); 
    /*
     * Writes the resulting stream.
     */
    buffer.writeBytes(buff); 
    return; 
  }

  protected void __encodeDurationType(Asn1DurationType type, int tagNumber, int tagClass) throws Asn1Exception {
    encodeTag(type,tagClass,true,tagNumber); 
    char[] data = type.stringValue(_isCanonicalizingTimeValues).toCharArray(); 
    int len = data.length; 
    // An empty string gives a zero length and no contents. Otherwise the first character is
    // dropped, so the length is one less than the string's.
    if (len < 1) {
      encodeLengthDefiniteForm(len); 
    } else {
      byte[] val = new byte[--len]; 
      /*
       * Skips the first character.
       */
      for (int i = 0; i < len; i++) {
        val[i] = (byte) data[i + 1]; 
      }
      encodeLengthDefiniteForm(len); 
      /*
       * Writes the resulting stream.
       */
      buffer.writeBytes(val); 
    }
    return; 
  }

  protected void __encodeEnumeratedType(Asn1EnumeratedType type, int tagNumber, int tagClass) throws Asn1Exception {
    /*
     * Writes to the buffer the given tag,the length and the data.
     */
    if (type.__getIndex() == -1) {
      throw new Asn1Exception(25,type.longValue() + " is not authorized in type <" + type.getClass().getName() + ">"); 
    } else {
      encodeTag(type,tagClass,true,tagNumber); 
      long data = type.longValue(); 
      int nbBytes = Tools.nbBytesForNumber(data); 
      encodeLengthDefiniteForm(nbBytes); 
      for (int i = 1; i <= nbBytes; i++) {
        buffer.writeByte((byte) ((data >> ((nbBytes - i) << 3)) & 0xFF)); 
      }
    }
    return; 
  }

  protected void __encodeGeneralizedTimeType(Asn1GeneralizedTimeType type, int tagNumber, int tagClass) throws Asn1Exception {
    encodeTag(type,tagClass,true,tagNumber); 
    byte[] value = Tools.getByteArrayFrom8BitsChars(type.stringValue(_isCanonicalizingTimeValues)); 
    encodeLengthDefiniteForm((value == null) ? 0 : value.length); 
    if (value != null) {
      buffer.writeBytes(value); 
    }
    return; 
  }

  protected void __encodeIntegerType(Asn1IntegerType type, int tagNumber, int tagClass) throws Asn1Exception {
    /*
     * Writes to the buffer the given tag,the length and the data.
     */
    encodeTag(type,tagClass,true,tagNumber); 
    /*
     * The integer type stores the value in a long format.
     */
    if (type.bigIntegerValue() == null) {
      long data = type.longValue(); 
      // The value is written most significant byte first, using as many bytes as
      // Tools.nbBytesForNumber returns.
      int nbBytes = Tools.nbBytesForNumber(data); 
      encodeLengthDefiniteForm(nbBytes); 
      /*
       * Writes the resulting stream.
       */
      for (int i = 1; i <= nbBytes; i++) {
        buffer.writeByte((byte) ((data >> ((nbBytes - i) << 3)) & 0xFF)); 
      }
    } else {
      /*
       * The integer type stores the value in a BigInteger format.
       */
      byte[] buff = type.bigIntegerValue().toByteArray(); 
      // BigInteger.toByteArray already gives big-endian two's complement, so the array is written
      // unchanged.
      encodeLengthDefiniteForm(buff.length); 
      /*
       * Writes the resulting stream.
       */
      buffer.writeBytesLength(buff,buff.length); 
    }
    return; 
  }

  protected void __encodeNullType(Asn1NullType type, int tagNumber, int tagClass) throws Asn1Exception {
    encodeTag(type,tagClass,true,tagNumber); 
    /*
     * No value to write to the buffer.
     */
    encodeLengthOctetShortForm((long) 0); 
    return; 
  }

  protected void __encodeObjectIdentifierType(Asn1ObjectIdentifierType type, int tagNumber, int tagClass) throws Asn1Exception {
    encodeTag(type,tagClass,true,tagNumber); 
    byte[] value = type.byteArrayValue(); 
    encodeLengthDefiniteForm((value == null) ? 0 : value.length); 
    if (value != null) {
      buffer.writeBytes(value); 
    }
    return; 
  }

  protected void __encodeOctetStringType(Asn1OctetStringType type, int tagNumber, int tagClass, boolean withTag) {
    try {
      if (type.__isContainingType() && (type.__getType() != null)) {
        IEncoder enc = type.__getEncoder(); 
        if (enc == null) {
          enc = getWriter(); 
        }
        try {
          encodeWith(enc, type.__getType()); 
        } catch (Asn1ValidationException e) {
          throw e; 
        } catch (Asn1Exception e) {
          throw new Asn1Exception(51,"type <" + type.__getType().getClass().getName() + "> for " + "OCTET SRING type <" + type.getClass().getName() + ">" + " [internal exception : " + e.toString() + "]"); 
        }
        type.setValue(enc.getData()); 
      }
      /*
       * Encodes the tag of the type.
       */
      encodeTag(type,tagClass,true,tagNumber); 
      byte[] value = type.byteArrayValue(); 
      encodeLengthDefiniteForm((value == null) ? 0 : value.length); 
      if (value != null) {
        buffer.writeBytes(value); 
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown); 
    }
  }

  protected void __encodeOpenType(Asn1OpenType type) throws Asn1Exception {
    Asn1Type typeValue = type.typeValue(); 
    if (typeValue != null) {
      typeValue.__write(this); 
    } else {
      // Without a value, the stored bytes are written verbatim, with no tag or length added.
      // Missing or empty bytes are rejected.
      byte[] rawOpenValue = type.byteArrayValue(); 
      if ((rawOpenValue != null) && (rawOpenValue.length != 0)) {
        buffer.writeBytes(rawOpenValue); 
      } else {
        throw new Asn1Exception(48," for type <" + type.getClass().getName() + ">"); 
      }
    }
    return; 
  }

  /**
   * Only the real's contents octets are written, without tag or length. This replaces buffer and
   * streamBuffer, so it must not run in the middle of another encoding on this writer.
   */
  protected void __encodeRealLengthAndValue(Asn1RealType type, OutputStream stream) throws Asn1Exception {
    init(stream); 
    encodeRealContents(false,type); 
    flush(); 
    return; 
  }

  protected void __encodeRealType(Asn1RealType type, int tagNumber, int tagClass) throws Asn1Exception {
    encodeTag(type,tagClass,true,tagNumber); 
    encodeRealContents(true,type); 
    return; 
  }

  protected void __encodeRelativeOIDType(Asn1RelativeOIDType type, int tagNumber, int tagClass) throws Asn1Exception {
    encodeTag(type,tagClass,true,tagNumber); 
    byte[] value = type.byteArrayValue(); 
    encodeLengthDefiniteForm((value == null) ? 0 : value.length); 
    if (value != null) {
      buffer.writeBytes(value); 
    }
    return; 
  }

  protected void __encodeSequenceOfType(Asn1SequenceOfType type, int tagNumber, int tagClass, boolean withTag) throws Asn1Exception {
    encodeTag(type,tagClass,false,tagNumber); 
    // The writer flag is OR-ed in, so here the indefinite form depends only on
    // _isIndefiniteLengthForm.
    encodeConstructedOfContents(type,false,withTag | _isIndefiniteLengthForm); 
    return; 
  }

  protected void __encodeSequenceType(Asn1SequenceType type, int tagNumber, int tagClass, boolean withTag) throws Asn1Exception {
    encodeTag(type,tagClass,false,tagNumber); 
    encodeConstructedContents(type,withTag | _isIndefiniteLengthForm); 
    return; 
  }

  protected void __encodeSetOfType(Asn1SetOfType type, int tagNumber, int tagClass, boolean withTag) throws Asn1Exception {
    encodeTag(type,tagClass,false,tagNumber); 
    // Sorting applies only to SET OF, and only when the sortingSetOf property is set.
    encodeConstructedOfContents(type,_isSortingSetOf,withTag | _isIndefiniteLengthForm); 
    return; 
  }

  protected void __encodeSetType(Asn1SetType type, int tagNumber, int tagClass, boolean withTag) throws Asn1Exception {
    encodeTag(type,tagClass,false,tagNumber); 
    encodeConstructedContents(type,withTag | _isIndefiniteLengthForm); 
    return; 
  }

  protected void __encodeStringType(Asn1StringType type, int tagNumber, int tagClass, boolean withTag) throws Asn1Exception {
    /*
     * Encodes the tag of the type.
     */
    encodeTag(type,tagClass,true,tagNumber); 
    /*
     * Writes to the buffer the given tag, the length and the data.
     */
    try {
      byte[] value = type.byteArrayValue(); 
      encodeLengthDefiniteForm((value == null) ? 0 : value.length); 
      if (value != null) {
        buffer.writeBytes(value); 
      }
    } catch (UnsupportedEncodingException ex) {
      throw new Asn1Exception(21,"exception " + ex.getMessage() + " for type <" + type.getClass().getName() + ">"); 
    }
    return; 
  }

  /**
   * This writes the constructed tag and the opening length of a tagged value. It returns the
   * placeholder index, or -1 in the indefinite form, for __encodeTaggedValueLength. Both calls
   * must use the same withTag around the inner value.
   */
  public int __encodeTaggedTypeTag(Asn1Type type, int tagNumber, int tagClass, boolean withTag) throws Asn1Exception {
    int length = -1; 
    /*
     * Encodes the tag of the type being tagged.
     */
    encodeTag(type,tagClass,false,tagNumber); 
    /*
     * Encodes the length of the type being tagged.
     */
    if (_isIndefiniteLengthForm && withTag ||
       (buffer.size() == -1)) {
      buffer.writeBytes(Asn1TypeBerWriter.INDEFINITE_LENGTH_OCTETS); 
    } else {
      length = buffer.size(); 
      buffer.writeByte((byte) 0x00); 
    }
    return length; 
  }

  public void __encodeTaggedValueLength(Asn1Type type, boolean withTag, int length) throws Asn1Exception {
    /*
     * Now, writes to the buffer the end-of-content octets in 
     * case of indefinite-length method.
     */
    if ((_isIndefiniteLengthForm && withTag) ||
       (buffer.size() == -1)) {
      buffer.writeBytes(Asn1TypeBerWriter.END_OF_CONTENTS_OCTETS); 
    } else {
      // The patching matches the constructed types: everything after the placeholder is the inner
      // value.
      int bytesLength = (buffer.size() - length) - 1; 
      if (bytesLength > 0) {
        encodeLengthDefiniteForm(bytesLength,length); 
      }
    }
    return; 
  }

  protected void __encodeTimeOfDayType(Asn1TimeOfDayType type, int tagNumber, int tagClass) throws Asn1Exception {
    encodeTag(type,tagClass,true,tagNumber); 
    char[] data = type.stringValue(_isCanonicalizingTimeValues).toCharArray(); 
    int i,len = data.length; 
    byte[] buff; 
    // An 8-character value loses the colons at positions 2 and 5, giving 6 octets.
    if (len != 8) {
      buff = new byte[len]; 
      for (i = 0; i < buff.length; i++) {
        buff[i] = (byte) data[i]; 
      }
    } else {
      buff = new byte[6]; 
      len = buff.length; 
      for (i = 0; i < 2; i++) {
        buff[i] = (byte) data[i]; 
      }
      /*
       * Skip the ':'
       */
      for (i = 3; i < 5; i++) {
        buff[i - 1] = (byte) data[i]; 
      }
      /*
       * Skip the ':'
       */
      for (i = 6; i < 8; i++) {
        buff[i - 2] = (byte) data[i]; 
      }
    }
    encodeLengthDefiniteForm(len); 
    /*
     * Writes the resulting stream.
     */
    buffer.writeBytes(buff); 
    return; 
  }

  protected void __encodeTimeType(Asn1TimeType type, int tagNumber, int tagClass) throws Asn1Exception {
    encodeTag(type,tagClass,true,tagNumber); 
    char[] data = type.stringValue(_isCanonicalizingTimeValues).toCharArray(); 
    byte[] buff = new byte[data.length]; 
    for (int i = 0; i < buff.length; i++) {
      buff[i] = (byte) data[i]; 
    }
    encodeLengthDefiniteForm(buff.length); 
    /*
     * Writes the resulting stream.
     */
    buffer.writeBytes(buff); 
    return; 
  }

  protected void __encodeUTCTimeType(Asn1UTCTimeType type, int tagNumber, int tagClass) throws Asn1Exception {
    encodeTag(type,tagClass,true,tagNumber); 
    byte[] value = Tools.getByteArrayFrom8BitsChars(type.stringValue(_isCanonicalizingTimeValues)); 
    encodeLengthDefiniteForm((value == null) ? 0 : value.length); 
    if (value != null) {
      buffer.writeBytes(value); 
    }
    return; 
  }

  @Override
  protected void encodeImpl(Asn1Type type, OutputStream stream) throws Asn1Exception {
    // init must come first to set up the sinks; flush then delivers the bytes to the stream.
    init(stream); 
    type.__write(this); 
    flush(); 
    return; 
  }

  /**
   * Encodes an integer number on 7 significant bits.
   * 
   * [Operation]  protected void encodeIntegerOn7Bits(long n) throws Asn1Exception
   * 
     @param      n encoded number
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  protected void encodeIntegerOn7Bits(long n) throws Asn1Exception {
    // Values up to 127 fit one octet. Larger values are split into 7-bit groups by
    // Tools.get7BitsArrayFromLong.
    if (n <= 0x7FL) {
      buffer.writeByte((byte) n); 
    } else {
      byte[] data = Tools.get7BitsArrayFromLong(n); 
      buffer.writeBytes(data); 
    }
    return; 
  }

  /**
   * Encodes a length in the definite form.
   * 
   * [Operation]  protected void encodeLengthDefiniteForm(long length) throws Asn1Exception
   * 
     @param      length the length
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  protected void encodeLengthDefiniteForm(long length) throws Asn1Exception {
    encodeLengthDefiniteForm(length,-1); 
    return; 
  }

  /**
   * Encodes a length in the definite form.
   * 
   * [Operation]  protected void encodeLengthDefiniteForm(long length, int index) throws Asn1Exception
   * 
     @param      length the length
     @param      index the index
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  protected void encodeLengthDefiniteForm(long length, int index) throws Asn1Exception {
    // An index of -1 appends, while an index of 0 or more overwrites the placeholder octet at that
    // position. Short-form writes mask to 7 bits, so only lengths up to 127 may go there.
    if (length <= 0x7FL) {
      /*
       * Encodes in the short form.
       */
      encodeLengthOctetShortForm(length,index); 
    } else {
      /*
       * Encodes in the long form.
       */
      encodeLengthOctetLongForm(length,index); 
    }
    return; 
  }

  /**
   * Encodes a length in the Long Form.
   * 
   * [Operation]  protected void encodeLengthOctetLongForm(long length) throws Asn1Exception
   * 
     @param      length the length
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  protected void encodeLengthOctetLongForm(long length) throws Asn1Exception {
    encodeLengthOctetLongForm(length,-1); 
    return; 
  }

  /**
   * Encodes a length in the Long Form.
   * 
   * [Operation]  protected void encodeLengthOctetLongForm(long length, int index) throws Asn1Exception
   * 
     @param      length the length
     @param      index the index
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  protected void encodeLengthOctetLongForm(long length, int index) throws Asn1Exception {
    // In the long form, the first octet is 0x80 plus the count of length octets; for example, 300
    // gives 0x82 0x01 0x2C. With an index, the first octet replaces the placeholder and the length
    // octets are inserted after it, moving the contents right by val.
    int val = Tools.nbBytesForPositiveNumber(length); 
    /*
     * Writes the identifier byte (bit 8=1) and then sets the number 
     * of value fields.
     */
    buffer.writeByteAt((byte) (val | 0x80),index); 
    if (index < 0) {
      /*
       * Writes each value field (starting from most significant bit).
       */
      for (int i = 1; i <= val; i++) {
        buffer.writeByte((byte) ((length >> ((val - i) << 3)) & 0xFF)); 
      }
    } else {
      /*
       * Inserts each value field (starting from most significant bit) to 
       * the symbolic index.
       */
      for (int i = 1; i <= val; i++) {
        buffer.insertByte(index + i,(byte) ((length >> ((val - i) << 3)) & 0xFFL)); 
      }
    }
    return; 
  }

  /**
   * Encodes a length in the Short Form.
   * 
   * [Operation]  protected void encodeLengthOctetShortForm(long length) throws Asn1Exception
   * 
     @param      length the length
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  protected void encodeLengthOctetShortForm(long length) throws Asn1Exception {
    /*
     * Writes the identifier byte (bit 8=0) and then the length field.
     */
    buffer.writeByteAt((byte) (length & 0x7F),-1); 
    return; 
  }

  /**
   * Encodes a length in the Short Form.
   * 
   * [Operation]  protected void encodeLengthOctetShortForm(long length, int index) throws Asn1Exception
   * 
     @param      length the length
     @param      index the index
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  protected void encodeLengthOctetShortForm(long length, int index) throws Asn1Exception {
    /*
     * Writes the identifier byte (bit 8=0) and then the length field.
     */
    buffer.writeByteAt((byte) (length & 0x7F),index); 
    return; 
  }

  /**
   * Encodes the tag.
   * 
   * [Operation]  protected void encodeTag(Asn1Type type, int tagClass, boolean primitive, int tagNumber) throws Asn1Exception
   * 
     @param      type the type
     @pre        type != null
     @param      tagClass the tag class
     @param      primitive the primitive flag
     @param      tagNumber the tag number
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  protected void encodeTag(Asn1Type type, int tagClass, boolean primitive, int tagNumber) throws Asn1Exception {
    /*
     * Checks the tag number.
     */
    if (tagNumber < 0) {
      // Negative tag numbers are rejected. Numbers 0 to 30 fit in the identifier octet; 31 and
      // above use the 0x1F marker followed by the number in 7-bit groups.
      throw new Asn1Exception(1,"tag number = " + tagNumber + " for type <" + type.getClass().getName() + ">"); 
    } else if (tagNumber <= 0x1E) {
      encodeTagSmallNumber(tagClass,primitive,tagNumber); 
    } else {
      encodeTagHighNumber(tagClass,primitive,tagNumber); 
    }
    return; 
  }

  /**
   * Encodes the tag with the high number.
   * 
   * [Operation]  protected void encodeTagHighNumber(int tagClass, boolean primitive, int tagNumber) throws Asn1Exception
   * 
     @param      tagClass the tag class
     @param      primitive the primitive flag
     @param      tagNumber the tag number
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  protected void encodeTagHighNumber(int tagClass, boolean primitive, int tagNumber) throws Asn1Exception {
    encodeTagSmallNumber(tagClass,primitive,0x1F); 
    encodeIntegerOn7Bits(tagNumber); 
    return; 
  }

  /**
   * Encodes the tag with the small number.
   * 
   * [Operation]  protected void encodeTagSmallNumber(int tagClass, boolean primitive, int tagNumber) throws Asn1Exception
   * 
     @param      tagClass the tag class
     @param      primitive the primitive flag
     @param      tagNumber the tag number
     @exception  Asn1Exception this exception is thrown in case of ASN.1 encoding error
  **/
  protected void encodeTagSmallNumber(int tagClass, boolean primitive, int tagNumber) throws Asn1Exception {
    byte value; 
    // The class code sets the top two bits: 1 gives 00, 2 gives 01, 4 gives 10, and any other
    // value gives 11. 0x20 marks a constructed encoding. Example: class 4, constructed, number 3
    // gives 0xA3.
    if (tagClass == 1) {
      value = (byte) (tagNumber & 0x1F); 
      if (primitive == false) {
        value |= (byte) 0x20; 
      }
    } else if (tagClass == 4) {
      value = (byte) (tagNumber & 0x1F); 
      if (primitive == false) {
        value |= (byte) 0xA0; 
      } else {
        value |= (byte) 0x80; 
      }
    } else if (tagClass == 2) {
      value = (byte) (tagNumber & 0x1F); 
      if (primitive == false) {
        value |= (byte) 0x60; 
      } else {
        value |= (byte) 0x40; 
      }
    } else {
      value = (byte) (tagNumber & 0x1F); 
      if (primitive == false) {
        value |= (byte) 0xE0; 
      } else {
        value |= (byte) 0xC0; 
      }
    }
    /*
     * Writes to the buffer the resulting byte.
     */
    buffer.writeByte(value); 
    return; 
  }

  @Override
  protected void flush() throws Asn1Exception {
    // In the indefinite form, buffer is the stream sink itself, so the bytes have already gone
    // out. Only a buffered definite-form encoding needs copying.
    if (!_isIndefiniteLengthForm) {
      buffer.writeTo(streamBuffer); 
    }
    streamBuffer.flush(); 
  }

  @Override
  public String getProperty(String key) {
    Object value = null; 
    // Boolean properties come back as "true" or "false". Unknown keys give null, and a null key
    // throws NullPointerException.
    if (key.equals("validating")) {
      value = new Boolean(_isValidating); 
    } else if (key.equals("internalErrorLogDir")) {
      return _internalErrorLogDir; 
    } else if (key.equals(Asn1TypeBerWriter.KEY_INDEFINITE_LENGTH_FORM)) {
      value = new Boolean(_isIndefiniteLengthForm); 
    } else if (key.equals(Asn1TypeBerWriter.KEY_SORTING_SET_OF)) {
      value = new Boolean(_isSortingSetOf); 
    } else if (key.equals(Asn1TypeBerWriter.KEY_CANONICALIZING_TIME_VALUES)) {
      value = new Boolean(_isCanonicalizingTimeValues); 
    } else if (key.equals("encodingDefaultValues")) {
      value = new Boolean(_isEncodingDefaultValues); 
    } else if (key.equals(Asn1TypeBerWriter.KEY_REMOVING_TRAILING_ZEROES_IN_BIT_STRING_WITH_NAMED_BITS)) {
      value = new Boolean(_isRemovingTrailingZeroesInBitStringWithNamedBits); 
    } else {
      return null; 
    }
    return value.toString(); 
  }

  public Asn1TypeWriter getWriter() {
    // This creates a new writer with the same settings and its own sinks, so a nested encoding
    // leaves the one in progress untouched.
    Asn1TypeBerWriter writer = new Asn1TypeBerWriter(); 
    writer._isValidating = _isValidating; 
    writer._isIndefiniteLengthForm = _isIndefiniteLengthForm; 
    writer._isSortingSetOf = _isSortingSetOf; 
    writer._isCanonicalizingTimeValues = _isCanonicalizingTimeValues; 
    writer._isEncodingDefaultValues = _isEncodingDefaultValues; 
    writer._isRemovingTrailingZeroesInBitStringWithNamedBits = _isRemovingTrailingZeroesInBitStringWithNamedBits; 
    return writer; 
  }

  /**
   * Initialises the writer.
   * 
   * [Operation]  protected void init(OutputStream stream)
   * 
     @param      stream the output stream
  **/
  @Override
  protected void init(OutputStream stream) {
    streamBuffer = new StreamByteSink(stream); 
    // The definite form keeps the whole encoding in memory, because lengths are patched after
    // their contents are written. The indefinite form writes straight to the stream, through one
    // object serving as both sinks.
    if (_isIndefiniteLengthForm) {
      buffer = (StreamByteSink) streamBuffer; 
    } else {
      buffer = new ByteArrayBuffer(); 
    }
    return; 
  }

  protected boolean isCompatible(Object decoder) {
    if (decoder != null) {
      // Only a BER reader counts, matching the raw-byte reuse in encodeConstructedOfContents.
      return (decoder instanceof Asn1TypeBerReader); 
    } else {
      return false; 
    }
  }

  @Override
  protected void reset() {
    // Both sinks are dropped, so init must run again before the next encoding.
    buffer = null; 
    streamBuffer = null; 
    return; 
  }

  @Override
  public void setProperty(String key, String value) {
    // Only keys returned by propertyNames() are applied, and other keys are ignored.
    // Boolean.valueOf yields false for anything other than "true" in any letter case.
    Enumeration list = propertyNames(); 
    if (list != null) {
      while (list.hasMoreElements()) {
        if (key.equals(list.nextElement())) {
          if (key.equals("validating")) {
            _isValidating = Boolean.valueOf(value).booleanValue(); 
          } else if (key.equals("internalErrorLogDir")) {
            _internalErrorLogDir = value; 
          } else if (key.equals("encodingDefaultValues")) {
            _isEncodingDefaultValues = Boolean.valueOf(value).booleanValue(); 
          } else if (key.equals(Asn1TypeBerWriter.KEY_INDEFINITE_LENGTH_FORM)) {
            _isIndefiniteLengthForm = Boolean.valueOf(value).booleanValue(); 
          } else if (key.equals(Asn1TypeBerWriter.KEY_SORTING_SET_OF)) {
            _isSortingSetOf = Boolean.valueOf(value).booleanValue(); 
          } else if (key.equals(Asn1TypeBerWriter.KEY_CANONICALIZING_TIME_VALUES)) {
            _isCanonicalizingTimeValues = Boolean.valueOf(value).booleanValue(); 
          } else if (key.equals(Asn1TypeBerWriter.KEY_REMOVING_TRAILING_ZEROES_IN_BIT_STRING_WITH_NAMED_BITS)) {
            _isRemovingTrailingZeroesInBitStringWithNamedBits = Boolean.valueOf(value).booleanValue(); 
          }
        }
      }
    }
    return; 
  }

	/**
	 * This throws any Throwable without wrapping it. T is inferred as RuntimeException at the call
	 * site and the cast is unchecked, so a checked Asn1Exception passes through methods that
	 * declare none. The return type only lets callers write "throw", which is never reached.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
		throw (T) t;
	}
}
