package com.quavavo.asn1RT.util;

import java.math.BigInteger;
import java.text.DecimalFormat;

/**
 * Provides methods to manipulate numbers.
 * <p>
 * Some of them are very specific to ASN.1 and/or asn1RT development.
 * <p>
 */
public class Tools {
	public static final int k_128 = 128;
	public static final int k_16 = 16;
	public static final int k_16K = 16384;
	public static final int k_256 = 256;
	public static final int k_2 = 2;
	public static final int k_2K = 2048;
	public static final int k_32K = 32768;
	public static final int k_48K = 49152;
	public static final int k_64 = 64;
	public static final int k_64K = 65536;
	public static final int k_8K = 8192;

	public static int abs(int nb){
		// Integer.MIN_VALUE has no positive counterpart and is returned unchanged, still negative.
		return nb<0?-nb:nb;
	}
	/**
	 * Returns the number of octets required to represent a bit length item.
	 * <p>
	 * @param bitLength length of the item expressed in bit
	 * @return number of octets required for representing the given bit length item 
	 */
	public static int bitLengthToByteLength(int bitLength) {
		// E.g. 9 bits give (9 + 7) >> 3 = 2 octets.
		if (bitLength == 0)
			return 0;
		// + 7 because bit length is rounded up to a multiple of bytes
		return (bitLength + 7) >> 3;
	}

	/**
	 * Returns the first nbDigits of the given double.
	 * <p>
	 * The fractionalPart digit is considered to be right of the decimal point.
	 * E.g fractionalPartAsLong(0.000123456, 6) returns the long 123.
E.g fractionalPartAsLong(0.2, 3) returns the long 200.
E.g 3.5E-7 gives 0.00000035: nbDigits = 8 gives 35 and nbDigits = 3 gives 0
.
	 * If the number of digits in fractionalPart is less than nbDigits, 0's are pad to the right.
	 * <p>
	 * @param fractionalPart the number that returned long is based on. fractionalPart must be between 0 (included) and 1 (excluded)
	 * @param nbDigits number of fractionalPart's digits that are taken into account
	 * @return long, a fractional value expressed with nbDigits
	 */
	public static long fractionalPartAsLong(double fractionalPart, int nbDigits) {
		// E.g. 3.5E-7 gives the digits "00000035"; with nbDigits = 3 they are cut to "000", which
		// parses as 0. nbDigits = 0 gives an empty string, and more than 18 digits can exceed a
		// long; Long.valueOf throws NumberFormatException in both cases.
		StringBuilder fractionalStrBuff = new StringBuilder(
				fractionalPartAsString(fractionalPart));
		int strBuffLength = fractionalStrBuff.length();
		// pad 0's to the right of the string buffer
		if (nbDigits > strBuffLength)
			for (int i = 0; i < nbDigits - strBuffLength; i++)
				fractionalStrBuff.append("0");
		// else no pad
		return Long.valueOf(fractionalStrBuff.substring(0, nbDigits));
	}

	/**
	 * Returns the fraction digits from a decimal number as a String.
	 * <p>
	 * E.g.fractionalPartAsString(0.000123456); returns the String "000123456".
E.g.fractionalPartAsString(0.2); returns the String "2".
	 * <i>fractionalPart</i> must be between 0 (included) and 1 (excluded)
	 * <p>
	 * @param fractionalPart value between 0 (included) and 1 (excluded)
	 * @return fractional value expressed as a String
	 */
	public static String fractionalPartAsString(double fractionalPart) {
		if (fractionalPart < 0.0 || fractionalPart >= 1.0)
			throw new IllegalArgumentException(
					"double must be between 0 and 1 excluded");
		// Scientific notation with at most 16 fraction digits in the mantissa, so at most 17
		// significant digits are kept.
		DecimalFormat df = new DecimalFormat("#.#E00");
		df.setMaximumFractionDigits(16);
		String dfResult = df.format(fractionalPart);
		String unpointedStrBuff;
		int pointIndex;
		// The separator is taken from the format's symbols because it depends on the default
		// locale.
		int dfResultPointIndex = dfResult.indexOf(df.getDecimalFormatSymbols()
				.getDecimalSeparator());
		int dfResultEindex = dfResult.indexOf('E');
		if (dfResultPointIndex >= 0) {
			// keep the mantissa digits without the decimal separator and the exponent
			unpointedStrBuff = dfResult.substring(0, dfResultPointIndex)
					+ dfResult.substring(dfResultPointIndex + 1, dfResultEindex);
		} else {
			// no decimal separator in the String, nothing to remove but the exponent
			unpointedStrBuff = dfResult.substring(0, dfResultEindex);
		}

		// the negative exponent of the scientific notation, 0 if none
		pointIndex = 0;
		// The input is never negative, so the only minus sign is the exponent's.
		int dfResultExp = dfResult.indexOf(df.getDecimalFormatSymbols()
				.getMinusSign());
		if (dfResultExp >= 0)
			pointIndex = Integer.valueOf(dfResult.substring(dfResultExp + 1));

		// prepend (exponent - 1) leading 0's to the mantissa digits
		StringBuilder nbStrBuff = new StringBuilder();
		// E.g. 0.000123456 has mantissa digits 123456 and exponent 4, so 3 zeros are prepended,
		// giving "000123456".
		for (int i = 0; i < pointIndex - 1; i++)
			nbStrBuff.append("0");
		nbStrBuff.append(unpointedStrBuff);

		return nbStrBuff.toString();
	}

	/**
	* Returns the first nbDigits of the given double.
	* <p>
	* Leading 0's are taken into account.
E.g 0.000123456, 6 returns "000123"
.
	* The String returned is nbDigits digits long. If the number of digits is less than nbDigits, 0's are pad to the end of the String.
For example 2.5E-2 returns "025" if nbDigits = 3 and "0250000000000000" if nbDigits = 16.
	* <p>
	* @param fractionalPart the number that returned String is based on. fractionalPart must be between 0 (included) and 1 (excluded)
	* @param nbDigits number of fractionalPart's digits that are taken into account
	* @return String, fractional value expressed with nbDigits
	*/
	public static String fractionalPartAsString(double fractionalPart,
			int nbDigits) {
		// A negative nbDigits makes substring throw StringIndexOutOfBoundsException.
		StringBuilder fractionalStrBuff = new StringBuilder(
				fractionalPartAsString(fractionalPart));
		int strBuffLength = fractionalStrBuff.length();
		// pad 0's to the right of the string buffer
		if (nbDigits > strBuffLength)
			for (int i = 0; i < nbDigits - strBuffLength; i++)
				fractionalStrBuff.append("0");
		// else no pad
		String res = fractionalStrBuff.substring(0, nbDigits);
		return res;
	}

	/**
	 * Returns the number of digits contained in the fraction of a decimal number.
E.g.fractionalPartLength(0.000123456) returns 9.
E.g.fractionalPartLength(0.2) returns 1.
	 * <i>fractionalPart</i> must be between 0 (included) and 1 (excluded).
	 * <p>
	 * @param fractionalPart value between 0 (included) and 1 (excluded)
	 * @return number of digits of the fraction
	 */
	public static int fractionalPartLength(double fractionalPart) {
		if (fractionalPart < 0.0 || fractionalPart >= 1.0)
			throw new IllegalArgumentException(
					"double must be between 0 and 1 excluded.");
		DecimalFormat df = new DecimalFormat("#.#E00");
		df.setMaximumFractionDigits(16);
		String dfResult = df.format(fractionalPart);
		int pointIndex;
		int dfResultPointIndex = dfResult.indexOf(df.getDecimalFormatSymbols()
				.getDecimalSeparator());
		// Digits after the mantissa separator; e.g. 1.23456 gives 5.
		if (dfResultPointIndex >= 0) {
			int dfReultEIndex = dfResult.indexOf('E');
			pointIndex = dfReultEIndex - (dfResultPointIndex + 1);
		} else {
			pointIndex = 0;
		}

		int dfResultExp = dfResult.indexOf(df.getDecimalFormatSymbols()
				.getMinusSign());
		if (dfResultExp >= 0)
			pointIndex += Integer.valueOf(dfResult.substring(dfResultExp + 1));

		return pointIndex;
	}

	/**
	 * Converts the fractional part of a floating point number from a long to a
	 * double. The returned value is nb shifted right by nbDigits decimal digits as shown in the
	 * following examples:
E.g fractionalPartLongToDouble(3000, 4) returns 0.3.
E.g fractionalPartLongToDouble(128, 2) returns 1.28.
	 * <p>
	 * @param nb value that double is based on
	 * @param nbDigits number of digits used to convert nb
	 * @return converted double, nb &times; 10<sup>-nbDigits</sup>
	 */
	public static double fractionalPartLongToDouble(long nb, int nbDigits) {
		// Parsing decimal text such as "3000E-4" gives the double nearest the exact decimal value.
		// A negative nbDigits produces "E--", which Double.valueOf rejects with
		// NumberFormatException.
		return Double
				.valueOf(String.valueOf(nb) + "E-" + String.valueOf(nbDigits));
	}
	/**
	 * converts an array of 8 bits bytes to an array of 7 bits bytes - it is like a shift of the bits over the array.
	 * The 8th bit is set on every resulting byte but the last one.
	 * @param source    the array of 8 bits bytes to be shifted.
	 * @return          the array of 7 bits bytes after shifting.
	 */
	public static byte[] get7BitsArrayFrom8BitsArray(byte[] source) {
		if (source == null)
			return null;
		// Returns the same empty array, not a new one.
		if (source.length == 0)
			return source;
		// computes the resulting number of bytes
		int resLength = (source.length << 3) / 7;
		// Bits left over in source[0] after whole 7-bit groups; e.g. 2 bytes give 16 / 7 = 2
		// groups, and nbBit = 8 - 2 = 6. If either of the top 2 bits of source[0] is set, a third
		// group is needed.
		int nbBit = 8 - ((source.length << 3) % 7);
		if ((((int) source[0]) & 0xFF) >> nbBit != 0)
			resLength++;
		byte[] result = new byte[resLength];

		// shifts according to byte boundaries
		int decal = 0;
		// Fills from the least significant group; decal counts the source bits already consumed
		// from the end.
		for (int i = resLength - 1; i >= 0; i--) {
			int sourceIndex = source.length - (decal >> 3) - 1;
			if ((decal % 8) == 0) {
				result[i] = (byte) (source[sourceIndex] & 0x7F);
			} else {
				int lowBits = (source[sourceIndex] & 0xFF) >> (decal % 8);
				if (sourceIndex < 1) {
					result[i] = (byte) lowBits;
				} else {
					// completes with the low bits of the previous source byte
					result[i] = (byte) ((source[sourceIndex - 1] & (0xFF >> (9 - (decal % 8)))) << (8 - (decal % 8)) | lowBits);
				}
			}
			// The 8th bit is set on every byte except the last, least significant one.
			if (i != resLength - 1)
				result[i] = (byte) (result[i] | 0x80);
			decal = decal + 7;
		}
		return result;
	}
/**
 * shifts a long into an array of 7 bits bytes .
 * @param source    the positive long to be shifted.
 * @return          the array of 7 bits bytes, the 8th bit being set on every byte but the last one; null if source is negative.
 */
	public static byte[] get7BitsArrayFromLong(long source) {
		if (source < 0) {
			return null;
		}
		// computes the array length
		int nbSignificantBits = (nbBitsForPositiveNumber(source));
		// Zero still yields one byte, because nbBitsForPositiveNumber(0) is 1. E.g. 300 (9 bits)
		// gives 2 bytes: 0x82 then 0x2C.
		int resLength = (nbSignificantBits + 6) / 7;
		byte[] res = new byte[resLength];
		long decal = 0;
		for (int i = resLength - 1; i >= 0; i--) {
			res[i] = (byte) ((source >>> decal) & 0x7F);
			if (i != resLength - 1)
				res[i] = (byte) (res[i] | 0x80);
			decal = decal + 7;
		}
		return res;
	}

	/**
	 * Similar with get8BitsArrayFrom7BitsArray(byte[] source, int start, int number), except it takes the whole source array as parameter.
	 * @param source    the array of 7 bits bytes to be shifted - the 8th bit should be 0.
	 * @return          the array of 8 bits bytes after shifting.
	 */
	public static byte[] get8BitsArrayFrom7BitsArray(byte[] source) {
		// source must not be null here, since its length is read before the null check of the
		// other overload.
		return get8BitsArrayFrom7BitsArray(source, 0, source.length);
	}
	/**
	 * converts an array of 7 bits bytes to an array of 8 bits bytes - it is like a shift of the bits over the array.
	 * @param source    the array of 7 bits bytes to be shifted - the 8th bit should be 0.
	 * @param start     index of the start byte in the 7 bits array.
	 * @param number    number of bytes in the 7 bits array.
	 * @return          the array of 8 bits bytes after shifting.
	 */
	public static byte[] get8BitsArrayFrom7BitsArray(byte[] source, int start,
			int number) {
		if (source == null)
			return null;
		if (source.length == 0)
			return source;

		// E.g. 3 groups hold 21 bits, which need 2 full bytes plus 1 partial byte: 3 bytes.
		int resLength = (number * 7) / 8;
		if ((number * 7) % 8 != 0)
			resLength++;
		byte[] result = new byte[resLength];
		int decal = 0;
		// Walks from the last group backwards; decal is the bit offset from the end of the
		// result.
		for (int i = start + number - 1; i >= start; i--) {
			if (decal % 8 == 0) {
				// The 8th bit of each source byte is masked off, so continuation flags do not
				// matter. A plain assignment loses nothing here: the group before ended at bit
				// offset 1 of this byte, so its spill, (group >> 7), was 0.
				result[result.length - (decal >> 3) - 1] = (byte) (source[i] & 0x7F);
			} else {
				result[result.length - (decal >> 3) - 1] = (byte) (result[result.length
						- (decal >> 3) - 1] | (source[i] & 0x7F) << (decal % 8));
				// the remaining high bits go to the previous byte, if there is one
				if (result.length - (decal >> 3) - 2 >= 0) {
					// Assigned rather than ORed, because the byte before has not been written yet
					// when walking backwards.
					result[result.length - (decal >> 3) - 2] = (byte) ((source[i] & 0x7F) >> (8 - (decal % 8)));
				}
			}
			decal = decal + 7;
		}
		return result;
	}

	/**
	 * Returns a BigInteger for the value specified by the String in parameter
	 * <p>
	 * @param value String to define the BigInteger
	 * @return BigInteger corresponding to the parameter
	 */
	public static BigInteger getBigInteger(String value) {
		return new BigInteger(value);
	}

	/**
	 * Creates a byte array from a Java character string.
	 * this method is used to build up byte arrays from strings defined using escaped 8 bits characters.
	 * Notice that one of the ASN.1 types requiring such feature is IA5String.
	 * <p>
	 * @param string the Java character string to convert.
	 * @return the byte array
	 */
	public static byte[] getByteArrayFrom8BitsChars(String string) {
		// notice that a Java string is 16 bits long per character
		if (string != null) {
			char[] strChars = string.toCharArray();
			int length = strChars.length;
			byte[] res = new byte[length];
			for (int i = 0; i < length; i++) {
				res[i] = (byte) strChars[i];
			}
			return res;
		} else
			return null;
	}

	/**
	 * Returns a long computed with a part of an array of 7 bits bytes.
	 * @param bytes byte array containing part of a 7 bits bytes array.
	 * @param start index of the start byte of the 7 bits bytes array from where to compute the long.
	 * @param nbByte number of 7 bits bytes in the bytes array
	 * @return long, -1 if bytes is null or empty
	 */
	public static long getLongFrom7BitsArray(byte[] bytes, int start,
			int nbByte) {
		if (bytes == null || bytes.length == 0)
			return -1;
		long res = 0;
		// The 8th bit is ignored. Up to 9 bytes (63 bits) keep the result non-negative; further
		// bytes shift the leading bits out. nbByte = 0 returns 0.
		for (int i = start; i < start + nbByte; i++) {
			res = res << 7;
			res = res + ((int) bytes[i] & 0x7F);
		}
		return res;
	}

	/**
	 * Tells if the first BigInteger is less than or equal to the second one
	 * <p>
	 * @param a first BigInteger to be compared, not null
	 * @param b second BigInteger to be compared, not null
	 * @return true if a is less than b or equal
	 */
	public static boolean isLessThanOrEqual(BigInteger a, BigInteger b) {
		if (a == null || b == null)
			throw new IllegalArgumentException("the parameters "
					+ "should not be null");
		if (a.compareTo(b) == 0 || a.compareTo(b) == -1)
			return true;
		return false;
	}

	/**
	 * Returns the maximum long value of an array.
	 * @param arr array with long values
	 * @return maximum long value from the the array
	 */
	public static long maxLong(long[] arr) {
		// An empty array is rejected too, since it has no first element to start from.
		if (arr == null || arr.length == 0)
			throw new IllegalArgumentException("parameter should not be null.");
		long max = arr[0];
		for (int i = 1; i < arr.length; i++) {
			if (arr[i] > max)
				max = arr[i];
		}
		return max;
	}

	/**
	 * Returns the number of bits used to store a positive number.
	 * <p>
	 * e.g. the long 255 has 8 bits used to represent it.
	 * @param nb positive number for which the number of bits is requested
	 * @return number of bits used by nb 
	 */
	public static int nbBitsForPositiveNumber(long nb) {
		// returns the number of used bits for a positive number
		int nbBits = nbBytesForPositiveNumber(nb) << 3;
		// Starts at the top bit of the minimal byte count and scans down, e.g. 255 gives 8. The
		// scan stops at bit 0, so 0 gives 1; a negative number gives 64.
		long firstNbBitMask = 1L << (nbBits - 1);
		while ((nb & firstNbBitMask) == 0) {
			if (firstNbBitMask == 1)
				break;
			firstNbBitMask = firstNbBitMask >>> 1;
			nbBits--;
		}
		return nbBits;
	}

	/**
	 * Returns the number of bytes required to store a long.
	 * <p>
	 * For example a small positive number as 3 requires only one byte.
Numbers from -127 to -1 require also one byte.
128 requires two bytes.
	 * @param nb long stored
	 * @return number of bytes to store the given number
	 */
	public static int nbBytesForNumber(long nb) {
		// returns the number of used bytes for a number
		int res = 1;
		// A byte is needed when its top bit differs from the sign, or when the byte above is not
		// pure sign extension (all 0s or all 1s). E.g. 128 has bit 7 set while being positive, so
		// it needs 2 bytes. At most 7 higher bytes are examined, so the result is at most 8.
		int leadingBitMask = nb >= 0 ? 0 : -0X80;
		int leadingShortMask = nb >= 0 ? 0 : -1; //checks consistency with negative numbers
		int countByte = 1;
		while (countByte < 8) {
			boolean signIsConsistent;
			boolean shortSignIsConsistent;
			signIsConsistent = ((byte) (nb & 0x80)) == leadingBitMask;
			nb = nb >> 8;
			shortSignIsConsistent = ((byte) (nb & 0xFF)) == leadingShortMask;
			countByte++;
			// the next byte is needed unless it only repeats the sign
			if (!signIsConsistent || !shortSignIsConsistent) {
				res = countByte;
			}
		}
		return res;
	}
	/**
	 * returns the minimal number of bytes required to code this number. Leading 0 bytes are ignored 
	 * for example 3 will return 1 , 1041 will return 2
	
	 * @param nb positive number from which we extract the number of bytes
	 * @return number of bytes used to store the positive number .
E.g., positive number 3 will return 1.
E.g., positive number 3039 will return 2.
	 */
	public static int nbBytesForPositiveNumber(long nb) {
		// mask of the most significant byte
		long firstBytesMask = 0xFF00000000000000L;
		// 0 gives 1 and any negative number gives 8; e.g. 3039 (0xBDF) gives 2.
		int nbBytes = 8;
		while ((nb & firstBytesMask) == 0) {
			if (firstBytesMask == 0xFF)
				// there is at least one byte
				return 1;
			firstBytesMask = firstBytesMask >>> 8;
			nbBytes--;
		}
		return nbBytes;
	}

	/**
	 * Returns 10<sup>nb</sup>.
	 * <p>
	 * @param nb integer number used as power of 10.
	 * @return 10<sup>nb</sup>
	 */
	public static double tenPower(long nb) {
		long i = 0;
		double result = 1;
		// One multiplication or division per unit of nb, so the time grows with |nb|. Results
		// beyond the double range become infinity or 0.
		if (nb >= 0) {
			while (i < nb) {
				result = result * 10;
				i++;
			}
			return result;
		} else {
			while (nb < 0) {
				result = result / 10;
				nb++;
			}
			return result;
		}
	}

}
