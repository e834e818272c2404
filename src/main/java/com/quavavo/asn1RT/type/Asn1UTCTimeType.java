package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/***************************************************************************************
 * ASN.1 UTCTimeType object.
 * This class implements methods that are specific to the UTCTime type.
 ***************************************************************************************/
public class Asn1UTCTimeType extends Asn1VisibleStringType {

	/**
	 * Parses the value into year, month, day, hour, minute, second and difference from UTC (in minutes).
	 */
	private int[] parseComponents() {
		// Fills a 7-slot array indexed by the k*Comp constants: two-digit year, month, day, hour,
		// minute, second (0 when absent) and offset in minutes. Any malformed part throws
		// NumberFormatException.
		if (__value == null) {
			throw new NumberFormatException("Internal value is null.");
		}
		int len = __value.length();
		// Ten characters is the shortest accepted form, YYMMDDhhmm, with no seconds and no zone.
		if (len < 10) {
			throw new NumberFormatException("Size should be greater than or equal to 10 instead of " + len);
		}
		int[] value = new int[kDifferenceFromUTCComp + 1];
		int i;
		for (i = 0; i <= kDifferenceFromUTCComp; i++) {
			value[i] = 0;
		}
		
		try {
			// The year is kept as two digits here, and callers choose the century.
			value[kYearComp] = Integer.parseInt(__value.substring(0, 2));
		} catch (Exception e) {
			throw new NumberFormatException("Year cannot be parsed in <" + __value + ">");
		}
		// MONTH
		try {
			value[kMonthComp] = Integer.parseInt(__value.substring(2, 4));
		} catch (Exception e) {
			throw new NumberFormatException("Month cannot be parsed in <" + __value + ">");
		}
		if (value[kMonthComp] < 1 || value[kMonthComp] > 12) {
			throw new NumberFormatException("Month should be between 1 and 12 [" + value[kMonthComp] + "]");
		}
		// DAY
		try {
			value[kDayComp] = Integer.parseInt(__value.substring(4, 6));
		} catch (Exception e) {
			throw new NumberFormatException("Day cannot be parsed in <" + __value + ">");
		}
		if (value[kDayComp] < 1 || value[kDayComp] > 31) {
			throw new NumberFormatException("Day should be between 1 and 31 [" + value[kDayComp] + "]");
		}
		// HOUR
		try {
			value[kHourComp] = Integer.parseInt(__value.substring(6, 8));
		} catch (Exception e) {
			throw new NumberFormatException("Hour cannot be parsed in <" + __value + ">");
		}
		if (value[kHourComp] < 0 || value[kHourComp] > 23) {
			throw new NumberFormatException("Hour should be between 0 and 23 [" + value[kHourComp] + "]");
		}
		// MINUTE
		try {
			value[kMinuteComp] = Integer.parseInt(__value.substring(8, 10));
		} catch (Exception e) {
			throw new NumberFormatException("Minute cannot be parsed in <" + __value + ">");
		}
		if (value[kMinuteComp] < 0 || value[kMinuteComp] > 59) {
			throw new NumberFormatException("Minute should be between 0 and 59 [" + value[kMinuteComp] + "]");
		}
		// Difference from UTC (offset from UTC)
		int signIndex = __value.indexOf('+');
		int minusIndex = __value.indexOf('-');
		if (signIndex == -1) {
			signIndex = minusIndex;
		}
		// Z is at the end if present
		int zIndex = __value.indexOf('Z');
		// A 'Z' is accepted only as the final character.
		if (zIndex != -1 && zIndex != len - 1) {
			throw new NumberFormatException("Z marker should be at the end [" + zIndex + "]");
		}
		// offset is on 2 or 4 digits
		if (signIndex != -1  && (signIndex + 3) != len && (signIndex + 5) != len) {
			throw new NumberFormatException("UTC offset should stand on 2 or 4 digits [sign index is <" +
				signIndex + ">]");
		}
		// SECOND
		if (len > 10 && __value.charAt(10) != 'Z'
			&& __value.charAt(10) != '+' && __value.charAt(10) != '-') {
			try {
				value[kSecondComp] = Integer.parseInt(__value.substring(10, 12));
			} catch (Exception e) {
				throw new NumberFormatException("Second cannot be parsed in <" + __value + ">");
			}
			if (value[kSecondComp] < 0 || value[kSecondComp] > 59) {
				throw new NumberFormatException("Second should be between 0 and 59 [" + value[kSecondComp]
					+ "]");
			}
		}
		// Difftence from UTC
		int differenceMinutes = 0;
		if (signIndex != -1) {
			try {
				if (len >= signIndex + 1) {
					// Hours are turned into minutes and the optional minutes are added: "+0130"
					// gives 90, and "-0130" gives -90.
					differenceMinutes = Integer.parseInt(__value.substring(signIndex + 1, signIndex + 3)) * 60;
				}
				if (len == signIndex + 5) {
					differenceMinutes += Integer.parseInt(__value.substring(signIndex + 3, signIndex + 5));
				}
			} catch (Exception e) {
				throw new NumberFormatException("Difference from UTC cannot be parsed in <" + __value + ">");
			}
			if (minusIndex != -1) {
				differenceMinutes = -differenceMinutes;
			}
		}
		value[kDifferenceFromUTCComp] = differenceMinutes;
		return value;
	}

	public Asn1UTCTimeType() {
		super();
	}

	public Asn1UTCTimeType(Calendar value) {
		super();
		setValue(value);
	}

	public Asn1UTCTimeType(String value) {
		super(value);
	}

	/**
	 * Returns the Java corresponding object: Calendar.
	 * 
	 * @return corresponding java value.
	 */
	public Calendar calendarValue() {
		// Two-digit years above 50 map to 19xx and the rest to 20xx, so "51" is 1951 and "50" is
		// 2050. Subtracting the offset brings the time to UTC: "9901011200+0100" becomes 11:00
		// UTC.
		int[] conversion = parseComponents();
		Calendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		now.set(
			((conversion[kYearComp] > 50) ? (conversion[kYearComp] + 1900) : (conversion[kYearComp] + 2000)),
			conversion[kMonthComp] - 1,
			conversion[kDayComp],
			conversion[kHourComp],
			conversion[kMinuteComp],
			conversion[kSecondComp]);
		now.set(Calendar.MILLISECOND, 0);
		if (conversion[kDifferenceFromUTCComp] != 0) {
			now.add(Calendar.MINUTE, -conversion[kDifferenceFromUTCComp]);
		}
		// getTime forces the fields to be recomputed before the zone changes, so the same instant
		// is then expressed in the default time zone.
		now.getTime(); // necessity to reset calendar fields and add corresponding time
		now.setTimeZone(TimeZone.getDefault());
		now.getTime();
		return now;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return (true);
		if (!(obj instanceof Asn1UTCTimeType))
			return (false);
		else
			return (hasEqualValue((Asn1UTCTimeType) obj));
	}

	/**
	 * Returns the type name of the object.
	 * 
	 * @return the type name.
	 */
	public String getTypeName() {
		return "UTCTime";
	}

	/**
	 * Returns a {@link java.util.Calendar} containing the date of the UniversalTime type in UTC TimeZone
	 * 
	 * @return a {@link java.util.Calendar}
	 */
	public Calendar utcCalendarValue() {
		// Same conversion as calendarValue, but the result stays in the UTC zone.
		int[] conversion = parseComponents();
		Calendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		now.set(
			((conversion[kYearComp] > 50) ? (conversion[kYearComp] + 1900) : (conversion[kYearComp] + 2000)),
			conversion[kMonthComp] - 1,
			conversion[kDayComp],
			conversion[kHourComp],
			conversion[kMinuteComp],
			conversion[kSecondComp]);
		now.set(Calendar.MILLISECOND, 0);
		if (conversion[kDifferenceFromUTCComp] != 0) {
			now.add(Calendar.MINUTE, -conversion[kDifferenceFromUTCComp]);
		}
		now.getTime(); // necessity to reset calendar fields and add corresponding time
		return now;
	}

	/**
	 * Sets the value with a Java object: Calendar.
	 * 
	 * @param value the Java date.
	 */
	public void setValue(Calendar value) {
		// Always writes seconds and a trailing Z in UTC, so the stored value never has an offset.
		// A null argument throws NullPointerException.
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		__value = sdf.format(value.getTime());
	}

	public String stringValue(boolean canonizing) throws Asn1Exception {
		// The canonical form is always YYMMDDhhmmssZ, with every field two digits and any offset
		// folded into the time. For example, "0102031405+0130" gives "010203123500Z".
		if (canonizing) {
			// canonization
			int[] conversion = parseComponents();
			int year = conversion[kYearComp];
			int month = conversion[kMonthComp];
			int day = conversion[kDayComp];
			int hour = conversion[kHourComp];
			int minute = conversion[kMinuteComp];
			int seconde = conversion[kSecondComp];
			int differenceMinutes = conversion[kDifferenceFromUTCComp];
			if (differenceMinutes != 0) {
				// Years 00 and 01 are set as calendar year 2, and the year difference after the
				// shift is applied back to the two-digit year. For example, 00 Jan 1 00:30 with
				// +0100 shifts into year 1, giving -1 and the exception below.
				boolean yearLessEqualJanuary1970 = year <= 1;
				Calendar now = new GregorianCalendar();
				if (yearLessEqualJanuary1970) {
					now.set(2, month - 1, day, hour, minute, seconde);
				}
				else {
					now.set(year, month - 1, day, hour, minute, seconde);
				}
				now.add(Calendar.MINUTE, -conversion[kDifferenceFromUTCComp]);
				int shiftedYear = now.get(Calendar.YEAR); // get the new corresponding year
				if (yearLessEqualJanuary1970) {
					year = year - (2 - shiftedYear);
					if (year < 0) {
						throw new Asn1Exception(53, "canonicalization is not possible in <" + __value
							+ "> in type <" + this.getClass().getName() + ">");
					}
				}
				else {
					year = shiftedYear;
				}
				month = (now.get(Calendar.MONTH) + 1);
				day = now.get(Calendar.DAY_OF_MONTH);
				hour = now.get(Calendar.HOUR_OF_DAY);
				minute = now.get(Calendar.MINUTE);
				seconde = now.get(Calendar.SECOND);
			}
			// builds the canonized string
			StringBuilder buffer = new StringBuilder();
			if (year < 10) {
				buffer.append("0");
			}
			buffer.append(year);
			if (month < 10) {
				buffer.append("0");
			}
			buffer.append(month);
			if (day < 10) {
				buffer.append("0");
			}
			buffer.append(day);
			if (hour < 10) {
				buffer.append("0");
			}
			buffer.append(hour);
			if (minute < 10) {
				buffer.append("0");
			}
			buffer.append(minute);
			if (seconde < 10) {
				buffer.append("0");
			}
			buffer.append(seconde);
			buffer.append("Z"); // adds time zone always present
			return buffer.toString();
		}
		else {
			return __value;
		}
	}

	/**
	 * Returns the type tag number corresponding to the ASN.1. Meant to be overridden in inherited classes.
	 * 
	 * @return the type tag number.
	 */
	protected int __getUniversalTagNumber() {
		return 23;
	}

	/**
	 * Copies the value from a <code>Asn1UTCTimeType</code> type. <code>src</code> has to be a
	 * <code>Asn1UTCTimeType</code> type
	 * 
	 * @param src object to copy from.
	 */
	protected void __setTypeValue(Asn1Type src) {
		// A null source clears this value, and a source of any other class leaves it unchanged.
		if (src == null) {
			resetType();
		}
		else if (src instanceof Asn1UTCTimeType) {
			setValue(((Asn1UTCTimeType) src).stringValue());
		}
	}

	/**
	 * Writes the type corresponding to the ASN.1 BER. Meant to be overridden in inherited classes.
	 * 
	 * @param encoder BER encoder that allows writing the type.
	 * @exception Asn1Exception an exception occurred during the writing.
	 */
	protected void __write(Asn1TypeBerWriter encoder) throws Asn1Exception {
		encoder.__encodeUTCTimeType(this, __getUniversalTagNumber(), 1);
	}

	/**
	 * Writes the type corresponding to the ASN.1 BER with other
	 * 
	 * @param encoder BerEncoder that allows writing the type.
	 * @param tagNumber the tag number.
	 * @param xerTag the class.
	 * @exception Asn1Exception an exception occurred during the writing.
	 */
	protected void __write(Asn1TypeBerWriter encoder, int tagNumber, int xerTag) throws Asn1Exception {
		encoder.__encodeUTCTimeType(this, tagNumber, xerTag);
	}

	/**
	 * Writes the type corresponding to the ASN.1 JSON. Meant to be overridden in inherited classes.
	 * 
	 * @param encoder JSON encoder that allows writing the type.
	 * @exception Asn1Exception an exception occurred during the writing.
	 */
	protected void __write(Asn1TypeJSONerWriter encoder) throws Asn1Exception {
		encoder.__encodeUTCTimeType(this);
	}

	/**
	 * Writes the type corresponding to the ASN.1 XER. Meant to be overridden in inherited classes.
	 * 
	 * @param encoder XER encoder that allows writing the type.
	 * @exception Asn1Exception an exception occurred during the writing.
	 */
	protected void __write(Asn1TypeXerWriter encoder) throws Asn1Exception {
		encoder.__encodeUTCTimeType(this);
	}

	/**
	 * Writes the value corresponding to the ASN.1 XER. Meant to be overridden in inherited classes.
	 * 
	 * @param encoder XER encoder that allows writing the type.
	 * @exception Asn1Exception an exception occurred during the writing.
	 */
	protected String __writeValue(Asn1TypeXerWriter encoder) throws Asn1Exception {
		return encoder.__encodeUTCTimeValue(this);
	}

	public void validate() throws Asn1ValidationException {
		try {
			// The value is valid exactly when parseComponents succeeds, and its message is carried
			// into the validation exception.
			parseComponents();
		} catch (Exception e) {
			throw new Asn1ValidationException(53, "<" + __value + "> in type <"
				+ this.getClass().getName() + "> [" + e.getMessage() + "]");
		}
	}

	
	
	
	/** Year component */
	protected final static int	kYearComp					= 0;																
	/** Month component */
	protected final static int	kMonthComp					= 1;	
	
	/** Day component */
	protected final static int	kDayComp					= 2;
	/** Hour component */
	protected final static int	kHourComp					= 3;
	/** Minute component */
	protected final static int	kMinuteComp					= 4;
	/** Second component */
	protected final static int	kSecondComp					= 5;
	/** Difference from UTC compnent */
	protected final static int	kDifferenceFromUTCComp		= 6;
	
	
}
