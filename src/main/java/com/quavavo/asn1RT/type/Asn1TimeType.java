package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.util.Tools;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
	 * A class dedicated to the ASN.1 type TIME.
	 **/
public class Asn1TimeType
	extends Asn1Type
	{
	// class constants

/** The value for unlimited recurrence. **/
	
	public static final int UNLIMITED_RECURRENCE =
		-2;

/**
*   Index of the setting defining the basic time type kind:
*    pure date, pure time, date-time, interval or recurrent interval.
**/
	
	public static final int SETTING_BASIC =
		0;
	
	/**
	 * Codes stored in slot SETTING_BASIC. The SETTING_* index constants are slot positions in
	 * propertySettings, from 0 to 11. The value constants under each index are codes stored in
	 * that slot.
	 */
	public static final int SETTING_BASIC_DATE =
		SETTING_BASIC + 0;
	
	public static final int SETTING_BASIC_TIME =
		SETTING_BASIC + 1;
	
	public static final int SETTING_BASIC_DATE_TIME =
		SETTING_BASIC + 2;
	
	public static final int SETTING_BASIC_INTERVAL =
		SETTING_BASIC + 3;
	
	public static final int SETTING_BASIC_REC_INTERVAL =
		SETTING_BASIC + 4;

/**
*   Index of the setting defining the year kind:
*    basic, proleptic, basic or proleptic, negative, large,
*    negative or large.
**/
	
	public static final int SETTING_YEAR =
		SETTING_BASIC + 2;
	
	/**
	 * Codes for slot SETTING_YEAR. validate allows proleptic years from 0000 to 1581 and basic
	 * years from 1582 to 9999.
	 */
	public static final int SETTING_YEAR_BASIC =
		0;
	
	public static final int SETTING_YEAR_PROLEPTIC =
		1;
	
	public static final int SETTING_YEAR_BASIC_OR_PROLEPTIC =
		2;
	
	public static final int SETTING_YEAR_NEGATIVE =
		3;
	
	/**
	 * Large years carry a sign and are padded to SETTING_YEAR_LARGE_NUMBER digits.
	 */
	public static final int SETTING_YEAR_LARGE =
		4;
	
	public static final int SETTING_YEAR_NEGATIVE_OR_LARGE =
		5;

/**
*   Index of the setting defining the date kind:
*    century, year, year-month, year-month-day, year-day,
*    year-week or year-week-day.
**/
	
	public static final int SETTING_DATE =
		SETTING_BASIC + 1;
	
	/**
	 * Codes for slot SETTING_DATE. A century setting makes the parser expect a 'C' after the
	 * digits.
	 */
	public static final int SETTING_DATE_CENTURY =
		0;
	
	public static final int SETTING_DATE_YEAR =
		1;
	
	public static final int SETTING_DATE_YEAR_MONTH =
		2;
	
	public static final int SETTING_DATE_YEAR_MONTH_DAY =
		3;
	
	public static final int SETTING_DATE_YEAR_DAY =
		4;
	
	public static final int SETTING_DATE_YEAR_WEEK =
		5;
	
	public static final int SETTING_DATE_YEAR_WEEK_DAY =
		6;

/**
*   Index of the setting defining whether the time is local, UTC
*    or local with a difference from UTC.
**/
	
	public static final int SETTING_LOCAL_OR_UTC =
		SETTING_BASIC + 4;
	
	public static final int SETTING_LOCAL_OR_UTC_LOCAL =
		0;
	
	public static final int SETTING_LOCAL_OR_UTC_UTC =
		1;
	
	public static final int SETTING_LOCAL_OR_UTC_LOCAL_AND_DIFFERENCE =
		2;

/**
*   Index of the setting defining the time kind:
*    hour, hour-minute, hour-minute-second, each optionally
*    with a fraction.
**/
	
	public static final int SETTING_TIME =
		SETTING_BASIC + 3;
	
	/**
	 * Codes for slot SETTING_TIME. The _FRACTION variants add a '.' or ',' fraction after the last
	 * component.
	 */
	public static final int SETTING_TIME_HOUR =
		0;
	
	public static final int SETTING_TIME_HOUR_MINUTE =
		1;
	
	public static final int SETTING_TIME_HOUR_MINUTE_SECOND =
		2;
	
	public static final int SETTING_TIME_HOUR_FRACTION =
		3;
	
	public static final int SETTING_TIME_HOUR_MINUTE_FRACTION =
		4;
	
	public static final int SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION =
		5;

/**
*   Index of the setting defining the basic kind of the start
*    and end points of an interval: date, time or date-time.
**/
	
	public static final int SETTING_SE_POINT =
		SETTING_BASIC + 6;
	
	/**
	 * Codes for slot SETTING_SE_POINT. setStartPoint and setEndPoint copy them into the point's
	 * SETTING_BASIC slot.
	 */
	public static final int SETTING_SE_POINT_DATE =
		0;
	
	public static final int SETTING_SE_POINT_TIME =
		1;
	
	public static final int SETTING_SE_POINT_DATE_TIME =
		2;

/**
*   Index of the setting defining whether the recurrence is unlimited
*    or written on a given number of digits.
**/
	
	public static final int SETTING_RECURRENCE =
		SETTING_BASIC + 7;
	
	public static final int SETTING_RECURRENCE_UNLIMITED =
		0;
	
	public static final int SETTING_RECURRENCE_NUMBER_DIGITS =
		1;
	
	/**
	 * This is a slot index, not a code. It holds the width used with
	 * SETTING_RECURRENCE_NUMBER_DIGITS, e.g. 3 writes recurrence 5 as "R005/".
	 */
	public static final int SETTING_RECURRENCE_NUMBER_DIGITS_NUMBER =
		SETTING_BASIC + 11;

/**
*   Index of the setting defining whether midnight is written
*    as 00 (Midnight=Start) or 24 (Midnight=End).
**/
	
	public static final int SETTING_MIDNIGHT =
		SETTING_BASIC + 8;
	
	/**
	 * With an undefined midnight setting, the stored hour (0 or 24) is written as is.
	 */
	public static final int SETTING_MIDNIGHT_START =
		0;
	
	public static final int SETTING_MIDNIGHT_END =
		1;

/**
*   Index of the setting defining the interval kind:
*    start and end, duration only, start and duration,
*    duration and end.
**/
	
	public static final int SETTING_INTERVAL_TYPE =
		SETTING_BASIC + 5;
	
	/**
	 * Codes for slot SETTING_INTERVAL_TYPE. With the duration kind, this object's own fields hold
	 * the duration instead of the duration attribute.
	 */
	public static final int SETTING_INTERVAL_TYPE_START_END =
		0;
	
	public static final int SETTING_INTERVAL_TYPE_DURATION =
		1;
	
	public static final int SETTING_INTERVAL_TYPE_START_DURATION =
		2;
	
	public static final int SETTING_INTERVAL_TYPE_DURATION_END =
		3;

/**
*   Index of the setting holding the number of digits of a large year.
**/
	
	public static final int SETTING_YEAR_LARGE_NUMBER =
		SETTING_BASIC + 9;

/**
*   Index of the setting holding the number of digits of the time fraction.
**/
	
	public static final int SETTING_TIME_FRACTION_NUMBER =
		SETTING_BASIC + 10;

	// attributes
	
	private String
		value;
	
	/**
	 * Every component uses -1 for undefined. yearKind is -1 with no year, 0 when year holds a
	 * century (setCentury) and 1 for a full year (setYear). getYear and getCentury read the same
	 * field.
	 */
	private int
		year,
		yearKind,
		month,
		week,
		day,
		hour,
		minute,
		second,
		differenceFromUTC;
	
	/**
	 * timeUTC and differenceFromUTC exclude each other: setTimeUTC clears the difference and
	 * setDifferenceFromUTC clears the UTC flag.
	 */
	private boolean
		timeUTC;
	
	/**
	 * -1 means no recurrence; UNLIMITED_RECURRENCE (-2) means "R/" without a number. The two must
	 * stay distinct because formatValue writes an 'R' prefix for any value other than -1 when the
	 * basic kind is undefined.
	 */
	private int
		recurrence;
	
	/**
	 * -1 means no fraction. Otherwise validate requires 0 <= fraction < 1, e.g. 0.25 for ".25".
	 */
	private double
		fraction;
	
	/**
	 * Number of fraction digits as written, so ".250" formats back with three digits; -1 when
	 * unknown.
	 */
	private int
		fractionNumberDigits;
	
	/**
	 * Set only for intervals. They receive this type's point settings through setStartPoint and
	 * setEndPoint.
	 */
	private Asn1TimeType
		startPoint,
		endPoint;
	
	/**
	 * Used for start/duration, duration/end and a lone duration of undefined interval kind.
	 */
	private Asn1DurationType
		duration;
	
// used to store the property settings
	
	private int
		propertySettings[] =
			new int[12];
	
	// constructors

/**
*   Constructor</br>
*   Default constructor assigning an empty ASN.1 value to the type and 
*   setting all specific properties
*   to undefined.
**/
	
	public Asn1TimeType()
		{
		
		super();
		// Every slot starts at -1, which means undefined. Java's default of 0 would instead read
		// as a concrete choice such as SETTING_BASIC_DATE. The array length of 12 must stay above
		// the highest index, SETTING_BASIC + 11.
		int i; for(i = 0; i < propertySettings.length; i++)
			{
			
			propertySettings[i] =
				-1;
			
			}
		// resetType runs while every setting is still -1, and only stores a default instance as
		// text. __initPropertySettings runs last, so subclasses set their constraints over the
		// defaults.
		resetType();
		__initPropertySettings();
		
		}

/**
*  Constructor.</br>
*  Assigns an initial ASN.1 value to the type and 
*  sets all specific properties
*  to undefined.
*  @param value The initial ASN.1 value.
**/
	
	public Asn1TimeType(String value)
		{
		
		// Only the text is stored. Components stay undefined until a getter, stringValue(true) or
		// validate parses it.
		this();
		setValue(value);
		
		}

/**
*  Constructor
*  Assigns an initial ASN.1 value to the type and sets all specific properties
*  to undefined.
*  @param value The initial ASN.1 value.
**/
	
	public Asn1TimeType(Calendar value)
		{
		
		// The calendar is split into components at once and no text is kept.
		this();
		setValue(value);
		
		}

/**
*  Parses a recurrence format "R[n]/",
*  with n being an integer number.
*
*  Returns <b> the position 1 after the first occurrence of
*  '/' in string </b>
**/
	
	private int parseRecurrence(String value)
		throws
		Asn1Exception
		{
		
		// Returns the index just after the first '/': 4 for "R12/P1D" with recurrence 12, and 2
		// for "R/P1D" with an unlimited recurrence.
		int position;
		
		// check if the string begins with 'R'
		
		if(value.charAt(0) != 'R')
			{
			
			throw(new Asn1Exception(64,
				"the value '" + value +
				"' should contain a 'R' to indicate a recurrence at index 0"));
			
			}
		
		// check if the string contains "/"
		
		if((position = value.indexOf('/')) == -1)
			{
			
			throw(new Asn1Exception(64,
				"the value '" + value +
				"' should contain a '/' to mark the end of the recurrence component"));
			
			}
		
		// no recurrence number
		
		if(position == 1)
			{
			// "R/" carries no count and maps to UNLIMITED_RECURRENCE, kept apart from -1, which
			// means no recurrence.
			recurrence = UNLIMITED_RECURRENCE;
			}
		else
			{
			
			// extract the integer value of the recurrence number
			
			String s = value.substring(1, position);
			
			try
				{
				// The text between 'R' and the first '/' must be a plain int. A count too large
				// for an int is reported as out of range.
				recurrence = Integer.parseInt(s);
				}
			catch(NumberFormatException ex)
				{
				
				throw(new Asn1Exception(64,
					"recurrence '" + s + "' is out of range"));
				
				}
			
			}
		
		position = (position + 1);
		return(position);
		
		}

	// Value formatting and parsing methods

/**
* Creates and returns a string containing the formated ASN.1 value.
* @return The formated ASN.1 value.
**/
	
	private String formatValue(boolean isCanonical)
		{
		
		// Output order is the recurrence, then the interval or single point. The basic setting
		// picks the form; when it is -1, the defined components decide.
		StringBuilder buf = new StringBuilder();
		
		// recurrence
		
		if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_REC_INTERVAL ||
			(this.propertySettings[SETTING_BASIC] == -1 && recurrence != -1))
			{
			buf.append('R');
			if(this.propertySettings[SETTING_RECURRENCE]
				== SETTING_RECURRENCE_NUMBER_DIGITS)
				{
				//add leading zeros
				String s2 = String.valueOf(recurrence);
				// Left-pads with zeros to the configured width, e.g. 7 on 3 digits gives "R007". A
				// longer number is written in full.
				if(propertySettings[SETTING_RECURRENCE_NUMBER_DIGITS_NUMBER] > s2.length())
					{
					int i1 = 0;
					while(i1 < propertySettings[SETTING_RECURRENCE_NUMBER_DIGITS_NUMBER] -
						s2.length())
						{
						buf.append('0');
						i1++;
						}
					}
				//append recurrence
				buf.append(s2);
				}
			else if(recurrence != UNLIMITED_RECURRENCE)
				{
				// An unlimited recurrence writes nothing between 'R' and '/'.
				buf.append(recurrence);
				}
			buf.append('/');
			}
		
		if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_INTERVAL ||
			this.propertySettings[SETTING_BASIC] == SETTING_BASIC_REC_INTERVAL ||
			(this.propertySettings[SETTING_BASIC] == -1 && (this.startPoint != null ||
			this.endPoint != null || this.duration != null)))
			{
			
			// value is only duration
			if(this.propertySettings[SETTING_INTERVAL_TYPE] == SETTING_INTERVAL_TYPE_DURATION)
				{
				
				// A duration-only interval formats this object's own fields, not the duration
				// attribute.
				buildDuration(buf, isCanonical);
				
				}
			else
				{
				
				// start time
				if(this.startPoint != null)
					{
					this.startPoint.buildDateTime(buf, isCanonical, true);
					buf.append('/');
					}
				
				// only duration part for start-duration or duration-end
				if(this.duration != null)
					{
					// The '/' is written only between a duration and a following end point.
					this.duration.buildDuration(buf, isCanonical);
					if(this.endPoint != null)
						{
						
						buf.append('/');
						
						}
					
					}
				
				// end time
				if(this.endPoint != null)
					{
					// in canonical form, the difference from UTC of the end point
					// is omitted when it equals the one of the start point
					if(isCanonical &&
						this.startPoint != null &&
						this.endPoint.getDifferenceFromUTC() == this.startPoint.getDifferenceFromUTC())
						{
						// Omitting the end point's difference mirrors parseInterval, where an end
						// point without one inherits the start point's. "10:00+02/12:00" stays in
						// that form.
						this.endPoint.buildDateTime(buf, isCanonical, false);
						}
					else
						{
						this.endPoint.buildDateTime(buf, isCanonical, true);
						}
					}
				
				}
			
			}
		else if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_DATE ||
			this.propertySettings[SETTING_BASIC] == SETTING_BASIC_TIME ||
			this.propertySettings[SETTING_BASIC] == SETTING_BASIC_DATE_TIME ||
			(this.propertySettings[SETTING_BASIC] == -1 &&
			(isYearDefined() || month != -1 || week != -1 || day != -1 ||
			hour != -1 || minute != -1 || second != -1)))
			{
			buildDateTime(buf, isCanonical, true);
			}
		
		return(buf.toString());
		
		}

/**
*  Extracts information from the string description of the
*  current time.
**/
	
	private void parseValue()
		throws
		Asn1Exception
		{
		
		// Only the copy loses its quotes; the stored text keeps them. getPrintableValue adds the
		// same quotes.
		String s = value;
		int position;
		
		// ignore optional " at the begin/end of the value
		if(s.length() >= 2 &&
			s.charAt(0) == '"')
			{
			
			// From two characters on, a leading '"' needs a closing one, e.g. "\"2020\"" parses as
			// 2020.
			if(s.charAt(s.length() - 1) != '"')
				{
				
				throw(new Asn1Exception(64,
					"time value in " + s + " starting with a '\"' " +
					"should end with '\"'"));
				
				}
			
			// strip the first and last character
			
			s = value.substring(1, value.length() - 1);
			
			// the string is empty (only contains ")
			
			if(s.length() == 0)
				{
				
				throw(new Asn1Exception(64,
					"time value is empty"));
				
				}
			
			}
		
		// read recurrence if basic is interval recurrence
		if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_REC_INTERVAL)
			{
			// A recurrent interval must start with its recurrence prefix, and parsing goes on
			// after its '/'.
			position = parseRecurrence(s);
			}
		else
			{
			position = 0;
			}
		
		if(this.propertySettings[SETTING_BASIC] != SETTING_BASIC_REC_INTERVAL &&
			this.propertySettings[SETTING_BASIC] != SETTING_BASIC_INTERVAL)
			{
			
			// basic time type is a date, time or date-time
			if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_DATE ||
				this.propertySettings[SETTING_BASIC] == SETTING_BASIC_TIME ||
				this.propertySettings[SETTING_BASIC] == SETTING_BASIC_DATE_TIME)
				{
				// A defined point kind skips the guessing below.
				parseDateOrTime(s, true);
				return;
				}
			
			// value has a recurrence
			if(s.charAt(0) == 'R')
				{
				// With an undefined kind, an 'R' prefix still starts a recurrence, and position
				// moves past its '/'.
				position = parseRecurrence(s);
				}
			
			// neither an interval nor a duration
			if(s.indexOf('/', position) == -1 &&
				s.charAt(position) != 'P')
				{
				
				// date-time
				
				if(s.indexOf('T') != -1)
					{
					
					// determine where time is starting (+1 in order to skip the T character)
					
					parseDateTime(s, parseDate(s, position) + 1, true);
					return;
					
					}
				
				// Without a 'T', the text is a time when it has a ':', '.' or ',', is shorter than
				// 4 characters, or has a sign at index 2 (hours followed by a difference from UTC,
				// as in "10+02"). Otherwise it is a date, and a 'C' always means a century date.
				if(s.indexOf('C') == -1)
					{
					
					// first occurrence of + => ascii position
					
					int firstPlus = s.indexOf('+');
					
					// first occurrence of - => ascii position
					
					int firstMinus = (firstPlus == -1 ? s.indexOf('-') :
						firstPlus);
					
					// hour, minutes or fraction of second, short value or sign at index 2
					
					if(s.indexOf(':') != -1 || s.indexOf('.') != -1 || s.indexOf(',') != -1 ||
						s.length() < 4 ||
						firstMinus == 2)
						{
						
						// Also reached for "12" (too short for a year) and "10-05" (sign at index
						// 2).
						parseDateTime(s, position, true);
						return;
						
						}
					
					}
				
				// date
				
				parseDate(s, position);
				// e.g. "2020", "2020-W07-3" or "-0044".
				return;
				
				}
			
			}
		
		// Intervals, recurrent intervals and lone durations. position is 0 or the index after a
		// recurrence prefix.
		parseValueAt(s, position);
		
		}

/**
*   Parses a date or a time.
*   @throws Asn1Exception
**/
	
	private void parseDateOrTime(String s, boolean parseZone)
		throws
		Asn1Exception
		{
		
		// Starts at index 0: this method receives a single point, already cut out of any interval
		// text.
		int position;
		
		// date is defined
		if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_DATE ||
			this.propertySettings[SETTING_BASIC] == SETTING_BASIC_DATE_TIME)
			{
			// For a date-time this returns the index of the 'T', which parseDateTime checks and
			// skips.
			position = parseDate(s, 0);
			}
		else
			{
			position = 0;
			}
		
		// time is defined
		if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_TIME ||
			this.propertySettings[SETTING_BASIC] == SETTING_BASIC_DATE_TIME)
			{
			// parseZone is false only for an interval end point, so that point may omit its
			// difference from UTC.
			parseDateTime(s, position, parseZone);
			}
		
		// time and date type are ambivalent
		if(this.propertySettings[SETTING_BASIC] == -1)
			{
			
			// determine where time is starting (+1 in order to skip the T character)
			if(s.indexOf('T') != -1)
				{
				
				// The +1 skips the 'T', since with an undefined basic setting parseDateTime does
				// not expect it.
				parseDateTime(s, parseDate(s, 0) + 1, true);
				return;
				
				}
			
			// date only
			else if(s.indexOf('C') != -1)
				{
				
				parseDate(s, 0);
				return;
				
				}
			
			// check if time or date
			else
				{
				
				// first occurrence of + => ascii position
				
				int firstPlus = s.indexOf('+');
				// first occurrence of - => ascii position
				
				int firstMinus = (firstPlus == -1 ? s.indexOf('-') :
					firstPlus);
				
				// no hour, minute or fraction separator, at least 4 characters
				// and no sign at index 2
				
				if(s.indexOf(':') == -1 && s.indexOf('.') == -1 && s.indexOf(',') == -1 &&
					s.length() >= 4 &&
					firstMinus != 2)
					{
					
					// date
					
					parseDate(s, position);
					
					}
				else
					{
					
					// Same rule as in parseValue: a separator, fewer than 4 characters, or a sign
					// at index 2 mean a time.
					parseDateTime(s, position, true);
					
					}
				
				}
			
			}
		
		}

/**
* Extracts the date information and returns the position in the specified value
* string next to the date.
* @param s
* The string description of the date.
* @param start
* The position in the specified value where the date starts.
**/
	
	private int parseDate(String s, int start)
	throws
		Asn1Exception
		{
		
		// Returns the index just after the date: 4 for "2020", 7 for "2020-05", 10 for
		// "2020-05-17".
		int position,
			length;
		
		length = s.length();
		int yearSetting = this.propertySettings[SETTING_YEAR];
		
		// get year
		
		// Asn1TimeType.SETTING_YEAR_BASIC / Asn1TimeType.SETTING_YEAR_PROLEPTIC /
		// Asn1TimeType.SETTING_YEAR_BASIC_OR_PROLEPTIC
		
		if(yearSetting == SETTING_YEAR_BASIC ||
			yearSetting == SETTING_YEAR_PROLEPTIC ||
			yearSetting == SETTING_YEAR_BASIC_OR_PROLEPTIC)
			{
			
			// first occurrence of 'C' => century
			
			int c = s.indexOf('C');
			
			// format is a 4 digit year
			
			if(propertySettings[SETTING_DATE] != SETTING_DATE_CENTURY &&
				c == -1)
				{
				
				// check if it has 4 digits
				
				if(start + 4 > length)
					{
					
					throw(new Asn1Exception(64,
						"year cannot be parsed because the " +
						"value '" + s + "' does not contain enough " +
						"characters"));
					
					}
				
				// extract the year
				
				String s2 = s.substring(start, start + 4);
				
				// A basic or proleptic year is exactly four digits, e.g. "2020". A 'C' anywhere in
				// the text switches to century parsing.
				try
					{
					
					setYear(Integer.parseInt(s2));
					
					}
				catch(NumberFormatException ex)
					{
					
					throw(new Asn1Exception(64,
						"year '" + s2 + "' is out of range"));
					
					}
				
				position = 4;
				
				}
			
			// format is century
			
			else
				{
				
				// check if it has 'C'
				
				if(c == -1)
					{
					
					throw(new Asn1Exception(64,
						"the value '" + s + "' should contain " +
						"a C to indicate a century"));
					
					}
				
				// extract the century
				
				String s2 = s.substring(start, c);
				try
					{
					
					// A century keeps its digits as written: "20C" gives 20, and isYearCentury
					// then reports true.
					setCentury(Integer.parseInt(s2));
					
					}
				catch(NumberFormatException ex)
					{
					
					throw(new Asn1Exception(64,
						"century '" + s2 + "' is out of range"));
					
					}
				
				// Date components after a century start after the 'C'.
				position = (c + 1);
				
				}
			
			}
		
		// signed year: Asn1TimeType.SETTING_YEAR_NEGATIVE, Asn1TimeType.SETTING_YEAR_LARGE
		// or Asn1TimeType.SETTING_YEAR_NEGATIVE_OR_LARGE
		
		else if(yearSetting == SETTING_YEAR_NEGATIVE ||
			yearSetting == SETTING_YEAR_LARGE ||
			yearSetting == SETTING_YEAR_NEGATIVE_OR_LARGE)
			{
			
			// Signed year kinds need a '+' or '-' first, e.g. "+12345" or "-0044".
			char sign = s.charAt(start);
			
			if(sign != '+' && sign != '-')
				{
				
				throw(new Asn1Exception(64,
					"the value '" + s + "' should start with a '+' or '-'"));
				
				}
			
			boolean negative = (sign == '-');
			int yearStart = start + 1;
			int c = s.indexOf('C');
			
			if(propertySettings[SETTING_DATE] != SETTING_DATE_CENTURY &&
				c == -1)
				{
				
				// Large kinds take every digit after the sign: "+12345-06" gives 12345 and stops
				// at the '-'.
				if(yearSetting != SETTING_YEAR_NEGATIVE)
					{
					
					// count the digits following the sign
					
					char[] data = s.toCharArray();
					int countNumerics = 0;
					for(int i = 1; i < length; i++)
						{
						if(data[i] < '0' || data[i] > '9')
							{
							break;
							}
						countNumerics++;
						}
					
					position = yearStart + countNumerics;
					String s2 = s.substring(yearStart, position);
					
					try
						{
						
						int yearValue = Integer.parseInt(s2);
						setYear(negative ? 0 - yearValue : yearValue);
						
						}
					catch(NumberFormatException ex)
						{
						
						throw(new Asn1Exception(64,
							"year '" + s2 + "' is out of range"));
						
						}
					
					}
				else
					{
					
					// negative year on 4 digits
					
					if(start + 5 > length)
						{
						
						// The negative kind is a sign plus exactly four digits: "-0044" gives -44.
						throw(new Asn1Exception(64,
							"year cannot be parsed because the " +
							"value '" + s + "' does not contain enough " +
							"characters"));
						
						}
					
					String s2 = s.substring(yearStart, start + 5);
					
					try
						{
						
						int yearValue = Integer.parseInt(s2);
						setYear(negative ? 0 - yearValue : yearValue);
						
						}
					catch(NumberFormatException ex)
						{
						
						throw(new Asn1Exception(64,
							"year '" + s2 + "' is out of range"));
						
						}
					
					position = 5;
					
					}
				
				}
			else
				{
				
				if(c == -1)
					{
					
					throw(new Asn1Exception(64,
						"the value '" + s + "' should contain " +
						"a C to indicate a century"));
					
					}
				
				String s2 = s.substring(yearStart, c);
				
				try
					{
					
					int centuryValue = Integer.parseInt(s2);
					// Signed centuries, e.g. "-12C" gives -12.
					setCentury(negative ? 0 - centuryValue : centuryValue);
					
					}
				catch(NumberFormatException ex)
					{
					
					throw(new Asn1Exception(64,
						"century '" + s2 + "' is out of range"));
					
					}
				
				position = (c + 1);
				
				}
			
			}
		
		// undefined year kind: optional sign followed by digits
		
		else
			{
			
			// Undefined year kind: an optional sign, then as many digits as follow. A 'C' anywhere
			// in the text makes the number a century.
			char sign = s.charAt(start);
			
			if(sign == '+' ||
				sign == '-')
				{
				start++;
				}
			
			int countNumerics = 0;
			for(int i = start; i < length &&
				s.charAt(i) >= '0' &&
				s.charAt(i) <= '9'; i++)
				{
				countNumerics++;
				}
			
			position = (start + countNumerics);
			String s2 = s.substring(start, position);
			
			try
				{
				
				int yearValue = Integer.parseInt(s2);
				// The sign is applied after parsing, so "-0044" gives -44.
				if(sign == '-')
					{
					yearValue = 0 - yearValue;
					}
				
				// if letter C is specified, set it as century
				
				if(s.indexOf('C') != -1)
					{
					setCentury(yearValue);
					}
				else
					{
					setYear(yearValue);
					}
				
				}
			catch(NumberFormatException ex)
				{
				
				throw(new Asn1Exception(64,
					"year '" + s2 + "' is out of range"));
				
				}
			
			}
		
		// basic and proleptic years are written on 4 digits
		
		if((yearSetting == SETTING_YEAR_BASIC ||
			yearSetting == SETTING_YEAR_PROLEPTIC) &&
			(propertySettings[SETTING_DATE] != SETTING_DATE_CENTURY &&
			propertySettings[SETTING_DATE] != -1) &&
			position != 4)
			{
			
			// With a defined date kind, basic and proleptic years must end at index 4, which
			// rejects a signed or longer year.
			throw(new Asn1Exception(64,
				"year cannot be parsed because the " +
				"value '" + s + "' should contain 4 digits for the year"));
			
			}
		
		// Components after the year follow SETTING_DATE. When it is SETTING_DATE_YEAR or -1, they
		// are inferred from the text instead.
		int dateSetting = propertySettings[SETTING_DATE];
		
		// get month (-MM)
		boolean parseMonth = false;
		if(dateSetting == SETTING_DATE_YEAR_MONTH ||
			dateSetting == SETTING_DATE_YEAR_MONTH_DAY)
			{
			parseMonth = true;
			}
		else if((dateSetting == -1 ||
			dateSetting == SETTING_DATE_YEAR) &&
			// if W not in the string
			s.indexOf('W') == -1 &&
			position < length &&
			s.charAt(position) == '-' &&
			// the month is followed by the end of the string or by '-'
			(position + 3 == length ||
			(position + 3 < length && s.charAt(position + 3) == '-')))
			{
			// An inferred month is a '-' plus exactly two characters that end the text or precede
			// another '-', with no 'W' anywhere. So "2020-05" is a month, while "2020-123" is left
			// for the day of year.
			parseMonth = true;
			}
		
		if(parseMonth)
			{
			
			if(position >= length)
				{
				
				throw(new Asn1Exception(64,
					"month cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			if(s.charAt(position) != '-')
				{
				
				throw(new Asn1Exception(64,
					"the value '" + s + "' should contain " +
					"'-' separator at index '" + position + "'"));
				
				}
			
			int monthStart = position + 1;
			position = (position + 3);
			
			if(position > length)
				{
				
				throw(new Asn1Exception(64,
					"month cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			String s2 = s.substring(monthStart, position);
			try
				{
				
				setMonth(Integer.parseInt(s2));
				
				}
			catch(NumberFormatException ex)
				{
				
				throw(new Asn1Exception(64,
					"month '" + s2 + "' is out of range"));
				
				}
			
			// check if month has 2 digits
			
			if(position < length &&
				(s.charAt(position) >= '0') &&
				(s.charAt(position) <= '9'))
				{
				
				// Rejects a third digit, as in "2020-123", when a month was required.
				throw(new Asn1Exception(64,
					"month cannot be parsed because the " +
					"value '" + s + "' should contain 2 digits only for " +
					"the month"));
				
				}
			
			} // parse month
		
		// parse week (-Wnn)
		else if(dateSetting == SETTING_DATE_YEAR_WEEK ||
			dateSetting == SETTING_DATE_YEAR_WEEK_DAY ||
			((dateSetting == SETTING_DATE_YEAR ||
			dateSetting == -1) &&
			position + 1 < length &&
			s.charAt(position) == '-' &&
			s.charAt(position + 1) == 'W'))
			{
			
			// The week form "-Wnn": "2020-W07" gives week 7 and ends four characters past the '-'.
			if(position >= length)
				{
				
				throw(new Asn1Exception(64,
					"week cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				}
			
			if(s.charAt(position) != '-')
				{
				
				throw(new Asn1Exception(64,
					"the value '" + s + "' should contain " +
					"'-' separator at index '" + position + "'"));
				
				}
			
			if(position + 1 >= length)
				{
				
				throw(new Asn1Exception(64,
					"week cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			int weekStart = position + 2;
			
			if(s.charAt(position + 1) != 'W')
				{
				
				throw(new Asn1Exception(64,
					"the value '" + s + "' should contain " +
					"a 'W' to indicate the week"));
				}
			
			position = (position + 4);
			
			if(position > length)
				{
				
				throw(new Asn1Exception(64,
					"week cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			String s2 = s.substring(weekStart, position);
			try
				{
				
				setWeek(Integer.parseInt(s2));
				
				}
			catch(NumberFormatException ex)
				{
				
				throw(new Asn1Exception(64,
					"week '" + s2 + "' is out of range"));
				
				}
			
			}
		
		// parse day of week (-d)
		if(dateSetting == SETTING_DATE_YEAR_WEEK_DAY ||
			((dateSetting == SETTING_DATE_YEAR ||
			dateSetting == -1) &&
			week != -1 &&
			position < length &&
			s.charAt(position) == '-'))
			{
			
			if(position >= length)
				{
				
				throw(new Asn1Exception(64,
					"day cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			if(s.charAt(position) != '-')
				{
				
				throw(new Asn1Exception(64,
					"the value '" + s + "' should contain " +
					"'-' separator at index '" + position + "'"));
				
				}
			
			// The day of week is one digit: "2020-W07-3" gives 3. It is inferred only after a
			// week.
			int dayStart = position + 1;
			position = (position + 2);
			
			if(position > length)
				{
				
				throw(new Asn1Exception(64,
					"day cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			String s2 = s.substring(dayStart, position);
			try
				{
				
				setDay(Integer.parseInt(s2));
				
				}
			catch(NumberFormatException nEx)
				{
				
				throw(new Asn1Exception(64,
					"day '" + s2 + "'" +
					"is out of range"));
				
				}
			
			// Returning here keeps the later day branches from reading the same text.
			return(position);
			
			}
		
		// parse day of month (-dd)
		if(dateSetting == SETTING_DATE_YEAR_MONTH_DAY ||
			((dateSetting == SETTING_DATE_YEAR ||
			dateSetting == -1) &&
			month != -1 &&
			position < length &&
			s.charAt(position) == '-'))
			{
			
			if(position >= length)
				{
				
				throw(new Asn1Exception(64,
					"day cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			if(s.charAt(position) != '-')
				{
				
				throw(new Asn1Exception(64,
					"the value '" + s + "' should contain " +
					"'-' separator at index '" + position + "'"));
				
				}
			
			// The day of month is two digits: "2020-05-17" gives 17.
			int dayStart = position + 1;
			position = (position + 3);
			
			if(position > length)
				{
				
				throw(new Asn1Exception(64,
					"day cannot be parsed because the value " +
					"'" + s + "' does not contain enough characters"));
				
				}
			
			String s2 = s.substring(dayStart, position);
			try
				{
				
				setDay(Integer.parseInt(s2));
				
				}
			catch(NumberFormatException nEx)
				{
				
				throw(new Asn1Exception(64,
					"day '" + s2 + "' is out of range"));
				
				}
			
			// The third-digit check applies only to an explicit year-month-day setting.
			if(propertySettings[SETTING_DATE] == SETTING_DATE_YEAR_MONTH_DAY &&
				position < length &&
				(s.charAt(position) >= '0') &&
				(s.charAt(position) <= '9'))
				{
				
				throw(new Asn1Exception(64,
					"day cannot be parsed because the value " +
					"'" + s + "' should contain 2 digits only for the day"));
				
				}
			
			// Returning here keeps the day-of-year branch from reading the same text.
			return(position);
			
			}
		
		// parse day of year (-ddd)
		if(dateSetting == SETTING_DATE_YEAR_DAY ||
			((dateSetting == SETTING_DATE_YEAR ||
			dateSetting == -1) &&
			position < length &&
			s.charAt(position) == '-'))
			{
			
			if(position >= length)
				{
				
				throw(new Asn1Exception(64,
					"day cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			if(s.charAt(position) != '-')
				{
				
				throw(new Asn1Exception(64,
					"the value '" + s + "' should contain " +
					"'-' separator at index '" + position + "'"));
				
				}
			
			// The day of year is three digits: "2020-123" gives 123. This is reached only when
			// neither a month nor a week was read.
			int dayStart = position + 1;
			position = (position + 4);
			
			if(position > length)
				{
				
				throw(new Asn1Exception(64,
					"day cannot be parsed because the value " +
					"'" + s + "' does not contain enough characters"));
				
				}
			
			String s2 = s.substring(dayStart, position);
			try
				{
				
				setDay(Integer.parseInt(s2));
				
				}
			catch(NumberFormatException nEx)
				{
				
				throw(new Asn1Exception(64,
					"day '" + s2 + "'" +
					"is out of range"));
				
				}
			
			}
		
		return(position);
		
		}

/**
*  Parses an interval (start/end, start/duration, duration/end or
*  duration only) starting at the specified position, according to
*  the interval type setting.
*  @param value The string to parse.
*  @param position The position where the interval starts.
**/
	
	private void parseValueAt(String value, int position)
		throws
		Asn1Exception
		{
		
		// interval only with the duration
		
		if(this.propertySettings[SETTING_INTERVAL_TYPE] == SETTING_INTERVAL_TYPE_DURATION)
			{
			
			// The duration text, after any recurrence prefix, fills this object's own fields.
			if(position == 0)
				{
				
				parseDuration(value);
				
				}
			
			else
				{
				
				parseDuration(value.substring(position));
				
				}
			
			return;
			
			}
		
		if(this.propertySettings[SETTING_INTERVAL_TYPE] != SETTING_INTERVAL_TYPE_START_END)
			{
			
			// interval start/duration
			
			if(this.propertySettings[SETTING_INTERVAL_TYPE] == SETTING_INTERVAL_TYPE_START_DURATION)
				{
				
				parseStartDuration(value, position);
				return;
				
				}
			
			// interval duration/end
			
			if(this.propertySettings[SETTING_INTERVAL_TYPE] == SETTING_INTERVAL_TYPE_DURATION_END)
				{
				
				parseDurationEnd(value, position);
				return;
				
				}
			
			// no '/' delimiter: duration only
			
			if(value.indexOf('/', position) == -1)
				{
				
				// With no '/', only text starting with 'P' is read, into the duration attribute.
				// Anything else leaves the value without components.
				if(value.charAt(position) == 'P')
					{
					
					this.setDuration(this.duration = new Asn1DurationType());
					
					if(position == 0)
						{
						
						this.duration.parseDuration(value);
						
						}
					else
						{
						
						this.duration.parseDuration(
							value.substring(position));
						
						}
					
					}
				
				return;
				
				}
			
			// Date and time text never holds a 'P', so any 'P' marks the duration side. A 'P' at
			// position means duration/end, e.g. "P1D/2020-05-17"; a later one means
			// start/duration.
			int durationPosition = value.indexOf('P', position);
			
			// it is a duration
			
			if(durationPosition != -1)
				{
				
				// at the beginning = interval duration/end
				
				if(durationPosition == position)
					{
					
					parseDurationEnd(value, position);
					return;
					
					}
				
				parseStartDuration(value, position);
				return;
				
				}
			
			}
		
		// No 'P' found: start/end, e.g. "2020-05-01/2020-05-17".
		parseInterval(value, position);
		
		}

/**
*   Parses a time (optionally preceded by 'T' for a date-time) and sets
*   internal attributes accordingly.
*   @param s The string to parse.
*   @param position The current position in the string to parse.
*   @param parseDifferenceFromUTC Whether a difference from UTC is parsed
*   even at the end of the string.
**/
	
	private void parseDateTime(String s, int position, boolean parseDifferenceFromUTC)
		throws
		Asn1Exception
		{
		
		int length;
		
		// hour start position
		int positionH;
		length = s.length();
		// Only a date-time setting leaves position on the 'T'. Other callers pass the index after
		// it.
		if(propertySettings[SETTING_BASIC] == SETTING_BASIC_DATE_TIME)
			{
			
			if(position >= length)
				{
				throw(new Asn1Exception(64,
					"time cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			if(s.charAt(position) != 'T')
				{
				
				throw(new Asn1Exception(64,
					"the value '" + s + "' should contain " +
					"'T' separator at index '" + position + "'"));
				
				}
			position = position + 1;
			
			}
		positionH = position;
		
		// get hour (hh)
		
		if(position + 2 > length)
			{
			
			throw(new Asn1Exception(64,
				"hour cannot be parsed because the " +
				"value '" + s + "' does not contain enough " +
				"characters"));
			
			}
		
		// The hour is always two digits.
		String hourString = s.substring(position, position + 2);
		
		try
			{
			
			setHour(Integer.parseInt(hourString));
			
			}
		catch(NumberFormatException ex)
			{
			
			throw(new Asn1Exception(64,
				"hour '" + hourString + "' is out of range"));
			
			}
		
		// Minutes follow when the time setting includes them or, with an undefined setting, when a
		// ':' follows the hour, as in "10:30".
		position = position + 2;
		
		// get minutes mm
		
		if(
			this.propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_MINUTE ||
			this.propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_MINUTE_SECOND ||
			this.propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_MINUTE_FRACTION ||
			this.propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION ||
			// minutes not defined but must be identified
			
			this.propertySettings[SETTING_TIME] == -1 &&
			(position < length && s.charAt(position) == ':'))
			{
			
			if(position >= length)
				{
				
				throw(new Asn1Exception(64,
					"minute cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			if(s.charAt(position) != ':')
				{
				
				throw(new Asn1Exception(64,
					"the value '" + s + "' should contain " +
					"':' separator at index '" + position + "'"));
				
				}
			
			// Same as position + 1: skips the ':' after the two hour digits.
			position = positionH + 2 + 1;
			
			if(position + 2 > length)
				{
				
				throw(new Asn1Exception(64,
					"minute cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			String minuteString = s.substring(position, position + 2);
			try
				{
				
				setMinute(Integer.parseInt(minuteString));
				
				}
			catch(NumberFormatException ex)
				{
				
				throw(new Asn1Exception(64,
					"minute '" + minuteString + "' is out of range"));
				
				}
			
			// Seconds follow the same rule, e.g. "10:30:15".
			position = position + 2;
			
			}
		
		// get seconds ss
		
		if(this.propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_MINUTE_SECOND ||
			this.propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION ||
			// second not defined but must be identified
			
			this.propertySettings[SETTING_TIME] == -1 &&
			(position < length && s.charAt(position) == ':'))
			{
			
			if(position >= length)
				{
				
				throw(new Asn1Exception(64,
					"second cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			if(s.charAt(position) != ':')
				{
				
				throw(new Asn1Exception(64,
					"the value '" + s + "' should contain " +
					"':' separator at index '" + position + "'"));
				
				}
			
			position = position + 1;
			
			if(position + 2 > length)
				{
				
				throw(new Asn1Exception(64,
					"second cannot be parsed because the " +
					"value '" + s + "' does not contain enough " +
					"characters"));
				
				}
			
			String secondString = s.substring(position, position + 2);
			try
				{
				
				setSecond(Integer.parseInt(secondString));
				
				}
			catch(NumberFormatException ex)
				{
				
				throw(new Asn1Exception(64,
					"second '" + secondString + "' is out of range"));
				
				}
			
			position = position + 2;
			
			}
		
		// get fraction
		
		if(this.propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_FRACTION ||
			this.propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_MINUTE_FRACTION ||
			this.propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION ||
			this.propertySettings[SETTING_TIME] == -1 &&
			position < length &&
			(s.charAt(position) == '.' ||
			s.charAt(position) == ','))
			{
			
			// parse while digits
			
			StringBuilder fractionValue = new StringBuilder();
			// Digits are collected before the separator is checked. An empty digit run, as in
			// "10:30.", fails in Long.parseLong and is reported as out of range.
			int fractionStart = position + 1;
			for(int i = fractionStart; i < length &&
				s.charAt(i) >= '0' && s.charAt(i) <= '9'; i++)
				{
				
				fractionValue.append(s.charAt(i));
				
				}
			
			this.fractionNumberDigits = fractionValue.length();
			if(s.charAt(position) != '.' && s.charAt(position) != ',')
				{
				
				throw(new Asn1Exception(64,
					"the value '" + s + "' should contain " +
					"'.' or ',' separator for fraction at index '" + position + "'"));
				}
			
			// The digits are read as a long and divided by ten once per digit: "250" gives 0.25
			// with 3 digits kept. A run too long for a long is reported as out of range.
			try
				{
				
				// convert value String in a double
				
				double number = Long.parseLong(fractionValue.toString());
				
				// divide the value by the number of digits
				
				for(int i = 0; i < this.fractionNumberDigits; i++)
					{
					
					number = (number / 10.0);
					
					}
				setFraction(number, this.fractionNumberDigits);
				
				}
			catch(NumberFormatException ex)
				{
				
				throw(new Asn1Exception(64,
					"hour/minute/second fraction '" + fractionValue.toString() + "' is out of range"));
				
				}
			// A fraction may follow any last component, so "10,5" carries a fraction of 0.5 on the
			// hour.
			position = fractionStart + this.fractionNumberDigits;
			}
		
		// local time: nothing should follow
		int i;
		// An explicit local setting forbids any trailing text.
		if(this.propertySettings[SETTING_LOCAL_OR_UTC] == SETTING_LOCAL_OR_UTC_LOCAL)
			{
			
			if(position != length)
				{
				
				throw(new Asn1Exception(64,
					"A local time value should contain no " +
					"other information after index '" + position + "' " +
					"in value '" + s + "'"));
				
				}
			
			}
		else if(this.propertySettings[SETTING_LOCAL_OR_UTC] == SETTING_LOCAL_OR_UTC_UTC ||
			(this.propertySettings[SETTING_LOCAL_OR_UTC] == -1 &&
			(position < length &&
			s.charAt(position) == 'Z')))
			{
			
			// The 'Z' must be the last character.
			if(position + 1 != length || s.charAt(position) != 'Z')
				{
				
				throw(new Asn1Exception(64,
					"A UTC time value should contain 'Z' " +
					"at index '" + position + "' " +
					"in value '" + s + "'"));
				
				}
			
			// This also clears any difference from UTC.
			setTimeUTC(true);
			
			}
		
		// difference from UTC
		
		else if((
			this.propertySettings[SETTING_LOCAL_OR_UTC] ==
			SETTING_LOCAL_OR_UTC_LOCAL_AND_DIFFERENCE ||
			// difference from UTC still not parsed
			
			this.propertySettings[SETTING_LOCAL_OR_UTC] == -1 &&
			(position < length &&
			(s.charAt(position) == '+' ||
			s.charAt(position) == '-'))) &&
			// parseDifferenceFromUTC to force parsing difference
			(parseDifferenceFromUTC || position != length))
			{
			
			// Needs a sign and two hour digits at least. When parseDifferenceFromUTC is false and
			// nothing follows the time, this block is skipped, so the point can inherit a
			// difference later.
			if(position + 3 > length)
				{
				
				throw(new Asn1Exception(64,
					"A local with difference from UTC time value " +
					"should contain a difference '+'/'-'" +
					"hh[:mm] after index '" + position + "' " +
					"in value '" + s + "'"));
				
				}
			
			// sign of the difference hh:mm
			
			char sign = s.charAt(position);
			
			if(sign != '+' && sign != '-')
				{
				
				throw(new Asn1Exception(64,
					"A local with difference from UTC time value " +
					"should contain '+' or '-' for difference at index '" + position + "' " +
					"in value '" + s + "'"));
				
				}
			
			// read the hour from +/-hh
			
			position = (position + 1);
			// The hours run up to the ':' or the end, and the minutes fill the rest: "+05:30"
			// gives 330 minutes and "-02" gives -120.
			i = s.indexOf(':', position);
			String hourPart;
			if(i != -1)
				{
				hourPart = s.substring(position, i);
				}
			else
				{
				hourPart = s.substring(position);
				}
			
			int offsetFromUTC;
			try
				{
				
				offsetFromUTC = (Integer.parseInt(hourPart) * 60);
				
				}
			catch(NumberFormatException ex)
				{
				
				throw(new Asn1Exception(64,
					"difference from UTC '" + hourPart + "' is out of range"));
				
				}
			
			// the value is hh:, it should be followed by a number
			
			if(i != -1)
				{
				
				// read the minutes mm
				
				String minutePart = s.substring(i + 1);
				
				try
					{
					
					offsetFromUTC = (offsetFromUTC + Integer.parseInt(minutePart));
					
					}
				catch(NumberFormatException ex)
					{
					
					throw(new Asn1Exception(64,
						"difference from UTC minutes '" + minutePart + "' is out of range"));
					
					}
				
				}
			
			// Stored in minutes, with the sign applied to hours and minutes together.
			setDifferenceFromUTC(sign == '-' ? (0 - offsetFromUTC) : offsetFromUTC);
			
			}
		
		}

/**
*   Appends the fraction part into the specified string buffer.
*   If numberDigits is -1, outputs all digits.
*   @param buf The string buffer.
*   @param numberDigits The number of digits to keep.
**/
	
	private void appendFraction(java.lang.StringBuilder buf, int numberDigits)
		{
		
		// An undefined fraction (-1) is written as zero. With numberDigits -1, Tools decides the
		// digit count.
		buf.append('.');
		if(numberDigits == -1)
			{
			buf.append(fraction == -1 ?
				Tools.fractionalPartAsString(0.0) :
				Tools.fractionalPartAsString(fraction));
			}
		else
			{
			buf.append(fraction == -1 ?
				Tools.fractionalPartAsString(0.0, numberDigits) :
				Tools.fractionalPartAsString(fraction, numberDigits));
			}
		
		}

/**
*  Removes a fraction ('.' or ',' separated) from the specified duration
*  component, stores it and returns the integer part.
**/
	
	private String stripFraction(String value)
		throws
		Asn1Exception
		{
		
		// Only one component of a duration may carry a fraction. parseDuration reads components
		// largest first, so "PT1.5H30M" fails when the minutes are read.
		if(fraction != -1)
			{
			
			throw(new Asn1Exception(64,
				"fraction can be set on the last time component only"));
			
			}
		
		// '.' is tried first, then ','. For example "1,25" stores 0.25 with 2 digits and returns
		// "1".
		int position = value.indexOf('.');
		
		if(position == -1)
			{
			
			position = value.indexOf(',');
			
			}
		
		if(position == -1)
			{
			return(value);
			}
		else
			{
			
			// get the fraction part
			
			String fractionPart = "0." + value.substring(position + 1);
			value = value.substring(0, position);
			
			try
				{
				
				// set the fraction and the fraction number digits
				
				fraction = Double.parseDouble(fractionPart);
				fractionNumberDigits = (fractionPart.length() - 2);
				
				}
			catch(NumberFormatException ex)
				{
				
				throw(new Asn1Exception(64,
					"fraction '" + fractionPart + "' is out of range"));
				
				}
			
			return(value);
			
			}
		
		}

/**
*   Parses the format start/end.
*   <br><i>Used by parseValueAt method.</i>
*   @param s The string to parse.
*   @param startPosition The position where the start point begins.
**/
	
	private void parseInterval(String s, int startPosition)
		throws
		Asn1Exception
		{
		
		int position;
		
		// parse first date/time
		
		startPoint = new Asn1TimeType();
		// Set before parsing so the new point already carries this type's settings, with
		// SETTING_SE_POINT as its basic kind.
		this.setStartPoint(startPoint);
		
		// get the position of the separator
		position = s.indexOf('/', startPosition);
		
		if(position == -1)
			{
			throw(new Asn1Exception(64,
				"the value '" + s + "' should contain " +
				"a '/' to mark the end of the start point"));
			
			}
		
		// get the first part start/dateTime
		
		String startValue = s.substring(startPosition, position);
		// The start point parses its own difference from UTC when present.
		startPoint.parseDateOrTime(startValue, true);
		
		// 2nd time = end point
		
		this.endPoint = new Asn1TimeType();
		this.setEndPoint(this.endPoint);
		
		String endPointString = s.substring(position + 1,s.length());
		// false lets the end point omit its difference from UTC, as in "10:00+02/12:00".
		endPoint.parseDateOrTime(endPointString, false);
		
		// the end point inherits the difference from UTC of the start point
		if(this.endPoint.getDifferenceFromUTC() == Integer.MIN_VALUE && !this.endPoint.isTimeUTC())
			{
			// MIN_VALUE means the end point parsed no difference, and a UTC end point keeps its
			// 'Z'. For "10:00+02/12:00" the end point receives 120 minutes.
			this.endPoint.setDifferenceFromUTC(this.startPoint.getDifferenceFromUTC());
			}
		
		}

/**
*  Returns true if any component of this value is defined.
**/
	
	private boolean hasComponents()
		{
		
		// Recurrence, fraction, the UTC flag and the difference from UTC do not count. A value
		// holding only those is treated as empty and its text is parsed on the next access.
		return(this.year != -1 ||
		this.yearKind != -1 ||
			this.month != -1 ||
			this.week != -1 ||
			this.day != -1 ||
			this.hour != -1 ||
			this.minute != -1 ||
			this.second != -1 ||
			this.startPoint != null ||
			this.endPoint != null ||
			this.duration != null);
		
		}

/**
*  If this value has not been parsed, we do it now.
**/
	
	private void ensureParsed()
		{
		
		// Parsing is lazy and runs only while no component is set. setValue(String) leaves
		// existing components in place, so once any component is set the stored text is no longer
		// parsed.
		if(!hasComponents())
			{
			
			if(this.value != null)
				{
				
				if(this.value.length() != 0)
					{
					
					// Parse errors are dropped here and components set before the failure remain;
					// validate parses again and reports the error.
					try
						{
						
						parseValue();
						
						}
					catch(Asn1Exception ex)
						{
						}
					
					}
				
				}
			
			}
		
		}

/**
*   Parses the format duration/end.
*   <br><i>Used by parseValueAt method.</i>
*   @param s The string to parse.
*   @param position The position where the duration begins.
**/
	
	private void parseDurationEnd(String s,int position)
		throws
		Asn1Exception
		{
		
		// get the position of the separator
		
		int separatorIndex = s.indexOf('/', position);
		
		if(separatorIndex == -1)
			{
			
			throw(new Asn1Exception(64,
				"the value '" + s + "' should contain " +
				"a '/' to mark the end of the duration"));
			
			}
		
		// get the first part duration
		
		String durationString = s.substring(position, separatorIndex);
		
		// The duration object is created before it parses its text.
		this.setDuration(this.duration = new Asn1DurationType());
		this.duration.parseDuration(durationString);
		
		this.endPoint = new Asn1TimeType();
		this.setEndPoint(this.endPoint);
		
		// get the second part dateTime
		
		String endPointString = s.substring(separatorIndex + 1,
			s.length());
		
		// An end point after a duration always parses its difference from UTC.
		this.endPoint.parseDateOrTime(endPointString, true);
		
		}

/**
*   Parses the format start/duration.
*   <br><i>Used by parseValueAt method.</i>
*   @param s The string to parse.
*   @param position The position where the start point begins.
**/
	
	private void parseStartDuration(String s, int position)
		throws
		Asn1Exception
		{
		
		this.startPoint = new Asn1TimeType();
		// Set before parsing so the point carries this type's settings.
		this.setStartPoint(this.startPoint);
		
		// get the position of the separator
		
		int separatorIndex = s.indexOf('/', position);
		
		if(separatorIndex == -1)
			{
			
			throw(new Asn1Exception(64,
				"the value '" + s + "' should contain " +
				"a '/' to mark the end of the start point"));
			
			}
		
		// get the first part start/dateTime
		
		String startPointString =
			s.substring(position, separatorIndex);
		
		this.startPoint.parseDateOrTime(startPointString, true);
		
		// get the second part duration
		
		this.duration = new Asn1DurationType();
		this.setDuration(this.duration);
		
		String durationString = s.substring(separatorIndex + 1,
			s.length());
		
		this.duration.parseDuration(durationString);
		
		}

	// Callback methods (overrides Asn1Type)

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected void __setTypeValue(Asn1Type t)
		{
		
		if(t == null)
			{
			// A null source resets this value, which applies any default instance again.
			resetType();
			}
		else if(t instanceof Asn1TimeType)
			{
			// Copies through the text form. A source of any other type leaves this value
			// unchanged.
			setValue(((Asn1TimeType)t).stringValue());
			}
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected int __getUniversalTagNumber()
		{
		
		// 14 is the ASN.1 universal tag number of TIME.
		return(14);
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected String __getXerTag()
		{
		
		return("TIME");
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected void __read(Asn1TypeBerReader berReader,boolean isImplicitlyTagged,boolean deeperReadingEnabled,
		long length)
		throws
		Asn1Exception
		{
		
		berReader.__decodeTimeType(this,isImplicitlyTagged,deeperReadingEnabled, length);
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected void __read(Asn1TypePerReader perReader)
		throws
		Asn1Exception
		{
		
		perReader.__decodeTimeType(this);
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected void __read(Asn1TypeXerReader xerReader)
		throws
		Asn1Exception
		{
		
		xerReader.__decodeTimeType(this);
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected void __read(Asn1TypeJSONerReader jsonerReader)
		throws
		Asn1Exception
		{
		jsonerReader.__decodeTimeType(this);
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected void __readValue(Asn1TypeXerReader xerReader,String value)
		{
		
		xerReader.__decodeTimeValue(this,value);
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected void __write(Asn1TypeBerWriter berWriter)
		throws
		Asn1Exception
		{
		
		berWriter.__encodeTimeType(this,__getUniversalTagNumber(),1);
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected void __write(Asn1TypeBerWriter berWriter,int universalTagNumber,
		int tagContextNumber)
		throws
		Asn1Exception
		{
		
		berWriter.__encodeTimeType(this,universalTagNumber,tagContextNumber);
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected void __write(Asn1TypePerWriter perWriter)
		throws
		Asn1Exception
		{
		
		perWriter.__encodeTimeType(this);
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected void __write(Asn1TypeXerWriter xerWriter)
		throws
		Asn1Exception
		{
		
		xerWriter.__encodeTimeType(this);
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected void __write(Asn1TypeJSONerWriter jsonerWriter)
		throws
		Asn1Exception
		{
		jsonerWriter.__encodeTimeType(this);
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	protected String __writeValue(Asn1TypeXerWriter xerWriter)
		{
		
		return(xerWriter.__encodeTimeValue(this));
		
		}

/**
*  Appends the date and/or time components of this value to the specified
*  string buffer according to the property settings.
*  @param buf The string buffer.
*  @param isCanonical Whether the canonical form is requested.
*  @param writeDifferenceFromUTC Whether the difference from UTC is written.
**/
	
	protected void buildDateTime(StringBuilder buf, boolean isCanonical, boolean writeDifferenceFromUTC)
		{
		
		// For an interval point this is the SETTING_SE_POINT code copied in by setStartPoint or
		// setEndPoint.
		int basic = this.propertySettings[SETTING_BASIC];
		
		// date part
		
		if(basic == SETTING_BASIC_DATE ||
			basic == SETTING_BASIC_DATE_TIME ||
			(basic == -1 &&
			(isYearDefined() || this.month != -1 || this.week != -1 || this.day != -1)))
			{
			
			// Basic kinds get the unsigned fixed-width form. An undefined kind gets it too when
			// the year is in 0 to 9999, or the century in 0 to 99.
			int yearSetting = this.propertySettings[SETTING_YEAR];
			
			// year on at most 4 digits or century on 2 digits
			boolean basicYear = yearSetting == SETTING_YEAR_BASIC ||
				yearSetting == SETTING_YEAR_PROLEPTIC ||
				yearSetting == SETTING_YEAR_BASIC_OR_PROLEPTIC ||
				(yearSetting == -1 && isYearDefined() &&
				(isYearCentury() ?
				(this.year <= 99 && this.year >= 0) :
				(this.year <= 9999 && this.year >= 0)));
			
			if(basicYear)
				{
				
				if(this.propertySettings[SETTING_DATE] == SETTING_DATE_CENTURY || isYearCentury())
					{
					// A century on two digits: 5 gives "05C".
					if(this.year < 10)
						{
						buf.append('0');
						}
					buf.append(this.year);
					buf.append('C');
					}
				else
					{
					// A year on four digits: 33 gives "0033".
					if(this.year < 1000)
						{
						buf.append('0');
						}
					if(this.year < 100)
						{
						buf.append('0');
						}
					if(this.year < 10)
						{
						buf.append('0');
						}
					buf.append(this.year);
					}
				
				}
			
			// signed year or century
			
			else if(yearSetting == SETTING_YEAR_NEGATIVE ||
				yearSetting == SETTING_YEAR_LARGE ||
				yearSetting == SETTING_YEAR_NEGATIVE_OR_LARGE ||
				(yearSetting == -1 && isYearDefined()))
				{
				
				if(this.propertySettings[SETTING_DATE] != SETTING_DATE_CENTURY && !isYearCentury())
					{
					
					int absYear = Tools.abs(this.year);
					
					// The negative kind, or an undefined kind with a year from -9999 to -1, writes
					// '-' plus four digits: -44 gives "-0044".
					if(yearSetting == SETTING_YEAR_NEGATIVE ||
						(yearSetting == -1 && this.year >= -9999 && this.year <= -1))
						{
						buf.append('-');
						if(absYear < 1000)
							{
							buf.append('0');
							}
						if(absYear < 100)
							{
							buf.append('0');
							}
						if(absYear < 10)
							{
							buf.append('0');
							}
						buf.append(absYear);
						}
					else
						{
						if(this.year < 0)
							{
							buf.append('-');
							}
						else
							{
							buf.append('+');
							}
						// An undefined kind writes the digits unpadded: 12345 gives "+12345".
						// Large kinds pad to SETTING_YEAR_LARGE_NUMBER: 12345 on 6 digits gives
						// "+012345".
						if(yearSetting != -1)
							{
							int numberDigits;
							if(yearSetting == SETTING_YEAR_NEGATIVE_OR_LARGE &&
								this.year >= -9999 && this.year <= -1)
								{
								// The negative range of NEGATIVE_OR_LARGE uses four digits, like
								// the negative kind.
								numberDigits = 4;
								}
							else
								{
								numberDigits = this.propertySettings[SETTING_YEAR_LARGE_NUMBER];
								}
							String s = String.valueOf(absYear);
							if(s.length() < numberDigits)
								{
								for(int i = 0; i < numberDigits - s.length(); i++)
									{
									buf.append('0');
									}
								}
							}
						buf.append(absYear);
						}
					
					}
				else
					{
					
					int absCentury = Tools.abs(this.year);
					
					if(yearSetting == SETTING_YEAR_NEGATIVE ||
						(yearSetting == -1 && this.year >= -99 && this.year <= -1))
						{
						buf.append('-');
						if(absCentury < 10)
							{
							buf.append('0');
							}
						buf.append(absCentury);
						buf.append('C');
						}
					else
						{
						if(this.year < 0)
							{
							buf.append('-');
							}
						else
							{
							buf.append('+');
							}
						if(yearSetting != -1)
							{
							int numberDigits;
							if(yearSetting == SETTING_YEAR_NEGATIVE_OR_LARGE &&
								this.year >= -99 && this.year <= -1)
								{
								numberDigits = 2;
								}
							else
								{
								// A century has two digits fewer than its year, so 8 year digits
								// allow 6 century digits.
								numberDigits = this.propertySettings[SETTING_YEAR_LARGE_NUMBER] - 2;
								}
							String s = String.valueOf(absCentury);
							if(s.length() < numberDigits)
								{
								for(int i = 0; i < numberDigits - s.length(); i++)
									{
									buf.append('0');
									}
								}
							}
						buf.append(absCentury);
						buf.append('C');
						}
					
					}
				
				}
			
			// month or week
			
			int dateSetting = this.propertySettings[SETTING_DATE];
			// Month and week exclude each other; the month wins if both are set.
			if(dateSetting == SETTING_DATE_YEAR_MONTH ||
				dateSetting == SETTING_DATE_YEAR_MONTH_DAY ||
				((dateSetting == SETTING_DATE_YEAR || dateSetting == -1) && this.month != -1))
				{
				buf.append('-');
				if(this.month < 10)
					{
					buf.append('0');
					}
				buf.append(this.month);
				}
			else if(dateSetting == SETTING_DATE_YEAR_WEEK ||
				dateSetting == SETTING_DATE_YEAR_WEEK_DAY ||
				((dateSetting == SETTING_DATE_YEAR || dateSetting == -1) && this.week != -1))
				{
				buf.append('-');
				buf.append('W');
				if(this.week < 10)
					{
					buf.append('0');
					}
				buf.append(this.week);
				}
			
			// day
			
			if(dateSetting == SETTING_DATE_YEAR_WEEK_DAY ||
				((dateSetting == SETTING_DATE_YEAR || dateSetting == -1) &&
				this.week != -1 && this.day != -1))
				{
				buf.append('-');
				// The day of week is written without padding, as one digit from 1 to 7.
				buf.append(this.day);
				}
			else if(dateSetting == SETTING_DATE_YEAR_MONTH_DAY ||
				((dateSetting == SETTING_DATE_YEAR || dateSetting == -1) &&
				this.month != -1 && this.day != -1))
				{
				buf.append('-');
				if(this.day < 10)
					{
					buf.append('0');
					}
				buf.append(this.day);
				}
			else if(dateSetting == SETTING_DATE_YEAR_DAY ||
				((dateSetting == SETTING_DATE_YEAR || dateSetting == -1) &&
				isYearDefined() && this.day != -1 && this.week == -1 && this.month == -1))
				{
				buf.append('-');
				// The day of year is padded to three digits: 45 gives "-045".
				if(this.day < 100)
					{
					buf.append('0');
					}
				if(this.day < 10)
					{
					buf.append('0');
					}
				buf.append(this.day);
				}
			
			}
		
		// time part
		
		basic = this.propertySettings[SETTING_BASIC];
		if(basic == SETTING_BASIC_TIME ||
			basic == SETTING_BASIC_DATE_TIME ||
			(basic == -1 &&
			(this.hour != -1 || this.minute != -1 || this.second != -1)))
			{
			
			// The 'T' is written only when a date part precedes the time.
			if(basic == SETTING_BASIC_DATE_TIME ||
				(basic == -1 &&
				(isYearDefined() || this.month != -1 || this.week != -1 || this.day != -1)))
				{
				buf.append('T');
				}
			
			int timeSetting = this.propertySettings[SETTING_TIME];
			// Both -1 and 0 count as no fraction when deciding whether the time is midnight.
			boolean noFraction = (this.fraction == -1 || this.fraction == 0);
			boolean midnightHour = (this.hour == 0 || this.hour == 24);
			
			// midnight is written according to the midnight setting
			boolean midnight =
				((timeSetting == SETTING_TIME_HOUR || timeSetting == SETTING_TIME_HOUR_FRACTION) &&
				midnightHour && noFraction) ||
				((timeSetting == SETTING_TIME_HOUR_MINUTE || timeSetting == SETTING_TIME_HOUR_MINUTE_FRACTION) &&
				midnightHour && this.minute == 0 && noFraction) ||
				((timeSetting == SETTING_TIME_HOUR_MINUTE_SECOND ||
				timeSetting == SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION) &&
				midnightHour && this.minute == 0 && this.second == 0 && noFraction);
			
			// Midnight is a time that is exactly 00 or 24 at the precision of a defined time
			// setting, e.g. 24:00:00 with hour-minute-second. SETTING_MIDNIGHT then picks "00" or
			// "24"; when it is undefined, the stored hour decides.
			if(midnight)
				{
				
				int midnightSetting = this.propertySettings[SETTING_MIDNIGHT];
				if(midnightSetting == SETTING_MIDNIGHT_START ||
					(midnightSetting != SETTING_MIDNIGHT_END && this.hour == 0))
					{
					buf.append("00");
					}
				else
					{
					buf.append("24");
					}
				if(timeSetting == SETTING_TIME_HOUR_MINUTE ||
					timeSetting == SETTING_TIME_HOUR_MINUTE_FRACTION ||
					timeSetting == SETTING_TIME_HOUR_MINUTE_SECOND ||
					timeSetting == SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION)
					{
					buf.append(':');
					buf.append("00");
					}
				if(timeSetting == SETTING_TIME_HOUR_MINUTE_SECOND ||
					timeSetting == SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION)
					{
					buf.append(':');
					buf.append("00");
					}
				
				}
			else
				{
				
				// hour
				if(this.hour != -1)
					{
					if(this.hour < 10)
						{
						buf.append("0");
						}
					buf.append(this.hour);
					}
				else if(this.minute != -1 || this.second != -1 || this.fraction != -1)
					{
					// Minutes, seconds or a fraction without an hour still need the hour field,
					// written as "00".
					buf.append("00");
					}
				
				// minute
				if(timeSetting == SETTING_TIME_HOUR_MINUTE ||
					timeSetting == SETTING_TIME_HOUR_MINUTE_SECOND ||
					timeSetting == SETTING_TIME_HOUR_MINUTE_FRACTION ||
					timeSetting == SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION ||
					(timeSetting == -1 &&
					(this.minute != -1 || this.second != -1 ||
					(this.fraction != -1 && this.hour == -1))))
					{
					// With an undefined setting, minutes are written when minutes or seconds are
					// set, or when a fraction has no hour to attach to. A missing minute is
					// written as "00".
					buf.append(':');
					if(this.minute != -1)
						{
						if(this.minute < 10)
							{
							buf.append('0');
							}
						buf.append(this.minute);
						}
					else
						{
						buf.append("00");
						}
					}
				
				// second
				if(timeSetting == SETTING_TIME_HOUR_MINUTE_SECOND ||
					timeSetting == SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION ||
					(timeSetting == -1 && this.second != -1))
					{
					buf.append(':');
					if(this.second < 10)
						{
						buf.append('0');
						}
					buf.append(this.second);
					}
				
				}
			
			// fraction
			if(timeSetting == SETTING_TIME_HOUR_FRACTION ||
				timeSetting == SETTING_TIME_HOUR_MINUTE_FRACTION ||
				timeSetting == SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION ||
				(timeSetting == -1 && this.fraction != -1))
				{
				// A configured digit count takes precedence over the parsed one.
				int numberDigits = this.propertySettings[SETTING_TIME_FRACTION_NUMBER];
				appendFraction(buf, numberDigits == -1 ? this.fractionNumberDigits : numberDigits);
				}
			
			// UTC or difference from UTC
			int zoneSetting = this.propertySettings[SETTING_LOCAL_OR_UTC];
			if(zoneSetting == SETTING_LOCAL_OR_UTC_UTC ||
				(zoneSetting == -1 && this.timeUTC))
				{
				buf.append('Z');
				// A 'Z' excludes any difference from UTC.
				return;
				}
			if((zoneSetting == SETTING_LOCAL_OR_UTC_LOCAL_AND_DIFFERENCE ||
				(zoneSetting == -1 && this.differenceFromUTC != Integer.MIN_VALUE)) &&
				writeDifferenceFromUTC)
				{
				int offset;
				if(this.differenceFromUTC >= 0)
					{
					buf.append('+');
					offset = this.differenceFromUTC;
					}
				else
					{
					buf.append('-');
					offset = -this.differenceFromUTC;
					}
				// Splits the minutes: 330 gives "+05:30" and -120 gives "-02". The minute part is
				// omitted when zero.
				int offsetMinutes = offset % 60;
				int offsetHours = offset / 60;
				if(offsetHours < 10)
					{
					buf.append('0');
					}
				buf.append(offsetHours);
				if(offsetMinutes != 0)
					{
					buf.append(':');
					if(offsetMinutes < 10)
						{
						buf.append('0');
						}
					buf.append(offsetMinutes);
					}
				}
			
			}
		
		}

/**
*  Appends the duration components of this value (PnW or PnYnMnDTnHnMnS)
*  to the specified string buffer. In canonical form, zero components
*  followed by other components are omitted.
*  @param buf The string buffer.
*  @param isCanonical Whether the canonical form is requested.
**/
	
	protected void buildDuration(StringBuilder buf, boolean isCanonical)
		{
		
		// In canonical form a zero component is dropped when a smaller component follows, and the
		// last defined one is always written. Year 0, month 0, day 5 gives "P5D" instead of
		// "P0Y0M5D". A fraction goes on the last defined component only.
		buf.append('P');
		
		// The week form "PnW" stands alone.
		if(this.week != -1)
			{
			buf.append(this.week);
			if(this.fraction != -1)
				{
				appendFraction(buf, this.fractionNumberDigits);
				}
			buf.append('W');
			return;
			}
		
		// years
		if(this.year != -1 &&
			(!isCanonical || this.year != 0 ||
			(this.month == -1 && this.day == -1 && this.hour == -1 && this.minute == -1 && this.second == -1)))
			{
			buf.append(this.year);
			if(this.fraction != -1 &&
				this.month == -1 && this.day == -1 && this.hour == -1 && this.minute == -1 && this.second == -1)
				{
				appendFraction(buf, this.fractionNumberDigits);
				}
			buf.append('Y');
			}
		
		// months
		if(this.month != -1 &&
			(!isCanonical || this.month != 0 ||
			(this.day == -1 && this.hour == -1 && this.minute == -1 && this.second == -1)))
			{
			buf.append(this.month);
			if(this.fraction != -1 &&
				this.day == -1 && this.hour == -1 && this.minute == -1 && this.second == -1)
				{
				appendFraction(buf, this.fractionNumberDigits);
				}
			buf.append('M');
			}
		
		// days
		if(this.day != -1 &&
			(!isCanonical || this.day != 0 ||
			(this.hour == -1 && this.minute == -1 && this.second == -1)))
			{
			buf.append(this.day);
			if(this.fraction != -1 &&
				this.hour == -1 && this.minute == -1 && this.second == -1)
				{
				appendFraction(buf, this.fractionNumberDigits);
				}
			buf.append('D');
			}
		
		// The 'T' appears only when a time component is defined.
		if(this.hour == -1 && this.minute == -1 && this.second == -1)
			{
			return;
			}
		
		buf.append('T');
		
		// hours
		if(this.hour != -1 &&
			(!isCanonical || this.hour != 0 ||
			(this.minute == -1 && this.second == -1)))
			{
			buf.append(this.hour);
			if(this.fraction != -1 &&
				this.minute == -1 && this.second == -1)
				{
				appendFraction(buf, this.fractionNumberDigits);
				}
			buf.append('H');
			}
		
		// minutes
		if(this.minute != -1 &&
			(!isCanonical || this.minute != 0 || this.second == -1))
			{
			buf.append(this.minute);
			if(this.fraction != -1 && this.second == -1)
				{
				appendFraction(buf, this.fractionNumberDigits);
				}
			buf.append('M');
			}
		
		// seconds
		if(this.second == -1)
			{
			return;
			}
		buf.append(this.second);
		if(this.fraction != -1)
			{
			appendFraction(buf, this.fractionNumberDigits);
			}
		buf.append('S');
		
		}

	// overrides (overrides Asn1Type)

/**
*  {@inheritDoc}
*  @see java.lang.Object
**/
	
	@Override
	public Object clone()
		throws
		CloneNotSupportedException
		{
		
		Asn1TimeType clone = (Asn1TimeType)super.clone();
		// The copy receives the stored text when present, otherwise the formatted components.
		clone.setValue(this.stringValue());
		return(clone);
		
		}

/**
*  {@inheritDoc}
*  @see java.lang.Object
**/
	
	@Override
	public boolean equals(Object other)
		{
		
		if(this == other)
			return(true);
		if(!(other instanceof Asn1TimeType))
			return(false);
		// Equality and hashCode both use the canonical string, so different spellings of the same
		// components are equal. A text that sets no component gives "".
		return(hasEqualValue((Asn1TimeType)other));
		
		}

/**
*   Returns the century value of this time type.
*   @return The century value of this time type.
**/
	
	public int getCentury()
		{
		
		this.ensureParsed();
		// The same field as getYear; it holds a century only when isYearCentury is true.
		return(this.year);
		
		}

/**
*   Returns the day value of this time type.
*   @return The day value of this time type.
**/
	
	public int getDay()
		{
		
		this.ensureParsed();
		return(this.day);
		
		}

/**
*   Returns the difference from UTC (in minutes) of this time type.
*   @return The difference from UTC of this time type. 
**/
	
	public int getDifferenceFromUTC()
		{
		
		ensureParsed();
		// In minutes, or Integer.MIN_VALUE when none was given.
		return(this.differenceFromUTC);
		
		}

/**
*   Returns the duration component of this time type.
*   @return The duration component of this time type.
**/
	
	public Asn1DurationType getDuration()
		{
		
		this.ensureParsed();
		return(this.duration);
		
		}

/**
*   Returns the end point of this time type.
*   @return The end point of this time type. 
**/
	
	public Asn1TimeType getEndPoint()
		{
		
		ensureParsed();
		return(endPoint);
		
		}

/**
*   Returns the fraction of this time type.
*   @return The fraction of this time type. 
**/
	
	public double getFraction()
		{
		
		ensureParsed();
		return(this.fraction);
		
		}

/**
*   Returns the fraction number digits of this time type.
*   @return The fraction number digits of this time type. 
**/
	
	public int getFractionNumberDigits()
		{
		
		this.ensureParsed();
		return(this.fractionNumberDigits);
		
		}

/**
*   Returns the hour of this time type.
*   @return The hour of this time type. 
**/
	
	public int getHour()
		{
		
		this.ensureParsed();
		return(this.hour);
		
		}

/**
*   Returns the minute of this time type.
*   @return The minute of this time type. 
**/
	
	public int getMinute()
		{
		
		this.ensureParsed();
		return(this.minute);
		
		}

/**
*   Returns the month of this time type.
*   @return The month of this time type. 
**/
	
	public int getMonth()
		{
		
		this.ensureParsed();
		return(this.month);
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	public String getPrintableValue()
		{
		
		// parseValue strips these quotes again.
		return("\"" + stringValue() + "\"");
		
		}

/**
*  Returns the value of a property setting.
*  @param property One of the SETTING_ index constants.
*  @return The setting value.
**/
	
	public int getPropertySetting(int property)
		{
		
		// Triggers no parsing. property must be a SETTING_ index from 0 to 11.
		return(this.propertySettings[property]);
		
		}

/**
*   Returns the recurrence of this time type.
*   @return The recurrence of this time type. 
**/
	
	public int getRecurrence()
		{
		
		this.ensureParsed();
		// -1 without a recurrence, UNLIMITED_RECURRENCE for "R/".
		return(this.recurrence);
		
		}

/**
*   Returns the second of this time type.
*   @return The second of this time type.
**/
	
	public int getSecond()
		{
		
		this.ensureParsed();
		return(this.second);
		
		}

/**
*   Returns the start point of this time type.
*   @return The start point of this time type.
**/
	
	public Asn1TimeType getStartPoint()
		{
		
		this.ensureParsed();
		return(this.startPoint);
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	public String getTypeName()
		{
		
		return("TIME");
		
		}

/**
*   Returns the week of this time type.
*   @return The week of this time type.
**/
	
	public int getWeek()
		{
		
		this.ensureParsed();
		return(this.week);
		
		}

/**
*   Returns the year of this time type.
*   @return The year of this time type.
***/
	
	public int getYear()
		{
		
		this.ensureParsed();
		return(this.year);
		
		}

/**
*  Compares the canonical string descriptions of the two time values.
*  @param compareTime The time to compare with.
*  @return True if both time values have an identical value.
**/
	
	public boolean hasEqualValue(Asn1TimeType compareTime)
		{
		
		if(compareTime == null)
			return(false);
		String s1 = this.stringValue(true);
		String s2 = compareTime.stringValue(true);
		return(s1 == null ? s2 == null : s1.equals(s2));
		
		}

/**
*  {@inheritDoc}
*  @see java.lang.Object
**/
	
	@Override
	public int hashCode()
		{
		
		String s = this.stringValue(true);
		return(s == null ? 0 : s.hashCode());
		
		}

/**
*  This method returns true after value parsing if the time value is UTC.
*  @return True is the value is UTC.
**/
	
	public boolean isTimeUTC()
		{
		
		this.ensureParsed();
		return(this.timeUTC);
		
		}

/**
*   Returns true is year exist and is a century.
*   @return true is year exist and is a century.
***/
	
	public boolean isYearCentury()
		{
		
		this.ensureParsed();
		// yearKind 0 is set only by setCentury.
		return(this.yearKind == 0);
		
		}

/**
*   Returns true is year exist.
*   @return true is year exist.
***/
	
	public boolean isYearDefined()
		{
		
		this.ensureParsed();
		return(this.yearKind != -1);
		
		}

/**
*  Returns a Calendar set with the defined year, month, day, hour,
*  minute and second of this value.
**/
	
	public Calendar calendarValue()
		{
		
		this.ensureParsed();
		// A new GregorianCalendar holds the current time, so undefined components keep current
		// values. The 1-based month becomes the calendar's 0-based one. Week, fraction and
		// difference from UTC are not carried over.
		Calendar calendar = new GregorianCalendar();
		if(this.year != -1)
			{
			calendar.set(Calendar.YEAR, this.year);
			}
		if(this.month != -1)
			{
			calendar.set(Calendar.MONTH, this.month - 1);
			}
		if(this.day != -1)
			{
			calendar.set(Calendar.DAY_OF_MONTH, this.day);
			}
		if(this.hour != -1)
			{
			calendar.set(Calendar.HOUR_OF_DAY, this.hour);
			}
		if(this.minute != -1)
			{
			calendar.set(Calendar.MINUTE, this.minute);
			}
		if(this.second != -1)
			{
			calendar.set(Calendar.SECOND, this.second);
			}
		return(calendar);
		
		}
	
/**
*   Parses a duration (PnW or PnYnMnDTnHnMnS) and sets the components
*   of this time type accordingly.
*   @throws Asn1Exception
**/
	
	protected void parseDuration(String s)
		throws
		Asn1Exception
		{
		
		int position,
			timePosition,
			i;
		
		// Empty text is rejected before charAt(0) is read.
		if(s.length() < 1)
			{
			
			throw(new Asn1Exception(64,
				"the value '" + s + "' cannot be parsed because " +
				"it does not contain enough characters"));
			
			}
		
		// check that first character is 'P' i.e duration
		
		if(s.charAt(0) != 'P')
			{
			
			throw(new Asn1Exception(64,
				"the value '" + s + "' should contain " +
				"a 'P' to indicate a duration"));
			
			}
		
		// parsing the following format P(n)W
		
		if((position = s.indexOf('W')) != -1)
			{
			
			// The week form takes everything between 'P' and 'W': "P3W" gives week 3, and no other
			// component is read.
			String s2 = stripFraction(s.substring(1, position));
			try
				{
				
				setWeek(Integer.parseInt(s2));
				
				}
			catch(NumberFormatException ex)
				{
				
				throw(new Asn1Exception(64,
					"week '" + s2 + "' is out of range"));
				
				}
			
			}
		
		else
			{
			
			// i is where the next number starts; it moves past each unit letter.
			timePosition = s.indexOf('T');
			i = 1;
			
			// year
			
			if((position = s.indexOf('Y')) != -1)
				{
				
				String s2 = stripFraction(s.substring(1, position));
				try
					{
					
					setYear(Integer.parseInt(s2));
					
					}
				catch(NumberFormatException ex)
					{
					
					throw(new Asn1Exception(64,
						"year '" + s2 + "' is out of range"));
					
					}
				
				i = (position + 1);
				
				}
			
			// month
			
			position = s.indexOf('M');
			
			// An 'M' after the 'T' is minutes, not months.
			if(timePosition != -1 &&
				position > timePosition)
				{
				
				position = -1;
				
				}
			
			if(position != -1)
				{
				
				String s2 = stripFraction(s.substring(i, position));
				try
					{
					
					setMonth(Integer.parseInt(s2));
					
					}
				catch(NumberFormatException ex)
					{
					
					throw(new Asn1Exception(64,
						"month '" + s2 + "' is out of range"));
					
					}
				
				i = (position + 1);
				
				if(year == -1)
					{
					
					// Larger units still undefined become 0 whenever a smaller one is read, so
					// "P2D" gives year 0, month 0, day 2. In canonical form buildDuration drops
					// those zeros again.
					setYear(0);
					
					}
				
				}
			
			// day
			
			if((position = s.indexOf('D')) != -1)
				{
				
				String s2 = stripFraction(s.substring(i, position));
				try
					{
					
					setDay(Integer.parseInt(s2));
					
					}
				catch(NumberFormatException ex)
					{
					
					throw(new Asn1Exception(64,
						"day '" + s2 + "' is out of range"));
					
					}
				
				if(year == -1)
					{
					
					setYear(0);
					
					}
				
				if(this.month == -1)
					{
					
					this.month = 0;
					
					}
				
				}
			
			// Time components are searched only after the 'T', so "P1MT1M" reads one month and one
			// minute.
			if(timePosition != -1)
				{
				
				// hour
				
				position = s.indexOf('H', i = (timePosition + 1));
				
				if(position != -1)
					{
					
					String s2 = stripFraction(s.substring(i, position));
					try
						{
						
						setHour(Integer.parseInt(s2));
						
						}
					catch(NumberFormatException ex)
						{
						
						throw(new Asn1Exception(64,
							"hour '" + s2 + "' is out of range"));
						
						}
					
					i = (position + 1);
					
					if(year == -1)
						{
						
						setYear(0);
						
						}
					
					if(this.month == -1)
						{
						
						this.month = 0;
						
						}
					
					if(day == -1)
						{
						
						this.day = 0;
						
						}
					
					}
				
				// minute
				
				position = s.indexOf('M', i);
				
				if(position != -1)
					{
					
					String s2 = stripFraction(s.substring(i, position));
					try
						{
						
						setMinute(Integer.parseInt(s2));
						
						}
					catch(NumberFormatException ex)
						{
						
						throw(new Asn1Exception(64,
							"minute '" + s2 + "' is out of range"));
						
						}
					
					i = (position + 1);
					
					if(year == -1)
						{
						
						setYear(0);
						
						}
					
					if(this.month == -1)
						{
						
						this.month = 0;
						
						}
					
					if(day == -1)
						{
						
						this.day = 0;
						
						}
					
					if(hour == -1)
						{
						
						this.hour = 0;
						
						}
					
					}
				
				// second
				
				position = s.indexOf('S', i);
				
				if(position != -1)
					{
					
					String s2 = stripFraction(s.substring(i, position));
					try
						{
						
						setSecond(Integer.parseInt(s2));
						
						}
					catch(NumberFormatException ex)
						{
						
						throw(new Asn1Exception(64,
							"second '" + s2 + "' is out of range"));
						
						}
					
					if(year == -1)
						{
						
						this.setYear(0);
						
						}
					
					if(this.month == -1)
						{
						
						this.month = 0;
						
						}
					
					if(day == -1)
						{
						
						this.day = 0;
						
						}
					
					if(hour == -1)
						{
						
						this.hour = 0;
						
						}
					
					if(this.minute == -1)
						{
						
						this.minute = 0;
						
						}
					
					}
				
				}
			
			}
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	public void resetType()
		{
		
		// Only the value is reset; property settings stay as they are.
		this.__resetCommons();
		
		setValue((String)null);
		
		resetYear();
		setMonth(-1);
		setWeek(-1);
		setDay(-1);
		setHour(-1);
		setMinute(-1);
		setSecond(-1);
		// MIN_VALUE, not -1, marks a missing difference, because -1 minute is a valid difference.
		setDifferenceFromUTC(Integer.MIN_VALUE);
		setTimeUTC(false);
		setRecurrence(-1);
		setFraction(-1.0,-1);
		setStartPoint(null);
		setEndPoint(null);
		setDuration(null);
		
		// A default instance is copied as text, so its components are parsed lazily.
		if(this.__getDefaultInstance() != null)
			{
			this.__setTypeValue(this.__getDefaultInstance());
			}
		
		}

/**
*   Resets the year of this time type.
**/
	
	public void resetYear()
		{
		
		this.year = -1;
		this.yearKind = -1;
		
		}

/**
*   Sets the century value of this time type.
*   @param century The century value of this time type.
***/
	
	public void setCentury(int century)
		{
		
		this.year = century;
		this.yearKind = 0;
		
		}

/**
*   Sets the day value of this time type.
*   @param day The day value of this time type.
*/
	
	public void setDay(int day)
		{
		
		this.day = day;
		
		}

/**
*   Sets the difference from UTC value of this time type. The time
*   is no longer UTC.
*   @param differenceFromUTC The difference from UTC value of this 
*   time type.
**/
	
	public void setDifferenceFromUTC(int differenceFromUTC)
		{
		
		this.differenceFromUTC = differenceFromUTC;
		this.timeUTC = false;
		
		}

/**
*   Sets the Asn1DurationType component of this time type.
**/
	
	public void setDuration(Asn1DurationType duration)
		{
		
		this.duration = duration;
		
		}

/**
*  Sets the end point of this time type and passes the relevant
*  property settings to it.
**/
	
	public void setEndPoint(Asn1TimeType endPoint)
		{
		
		if(endPoint != null)
			{
			// The point's kind comes from SETTING_SE_POINT. Interval type and recurrence settings
			// are not passed on.
			endPoint.__setPropertySetting(SETTING_BASIC,
			this.propertySettings[SETTING_SE_POINT]);
			endPoint.__setPropertySetting(SETTING_DATE,
				this.propertySettings[SETTING_DATE]);
				endPoint.__setPropertySetting(SETTING_YEAR,
				this.propertySettings[SETTING_YEAR]);
			endPoint.__setPropertySetting(SETTING_YEAR_LARGE_NUMBER,
				this.propertySettings[SETTING_YEAR_LARGE_NUMBER]);
			endPoint.__setPropertySetting(SETTING_TIME,
				this.propertySettings[SETTING_TIME]);
			endPoint.__setPropertySetting(SETTING_TIME_FRACTION_NUMBER,
				this.propertySettings[SETTING_TIME_FRACTION_NUMBER]);
			endPoint.__setPropertySetting(SETTING_LOCAL_OR_UTC,
				this.propertySettings[SETTING_LOCAL_OR_UTC]);
			endPoint.__setPropertySetting(SETTING_MIDNIGHT,
				this.propertySettings[SETTING_MIDNIGHT]);
			}
		this.endPoint = endPoint;
		
		}

/**
*   Sets the fraction of this time type. Unless the interval type is
*   duration only, the fraction number digits is set from the
*   SETTING_TIME_FRACTION_NUMBER setting when it is defined.
*   @param fraction The fraction of this time type.
***/
	
	public void setFraction(double fraction)
		{
		
		this.fraction = fraction;
		// For a duration-only interval the digit count is left as is. Otherwise a defined
		// SETTING_TIME_FRACTION_NUMBER replaces it.
		if(propertySettings[SETTING_INTERVAL_TYPE] != SETTING_INTERVAL_TYPE_DURATION &&
			propertySettings[SETTING_TIME_FRACTION_NUMBER] !=
			-1)
			{
			
			this.setFraction(fraction,
				propertySettings[SETTING_TIME_FRACTION_NUMBER]);
			
			}
		
		}

/**
*   Sets the fraction of this time type and its number of digits.
*   @param fraction The fraction of this time type.
*   @param numberDigits the number of fraction digits.
***/
	
	public void setFraction(double fraction, int numberDigits)
		{
		
		this.fraction = fraction;
		this.fractionNumberDigits = numberDigits;
		
		}

/**
*   Sets the hour value of this time type.
*   @param hour The hour value of this time type.
*/
	
	public void setHour(int hour)
		{
		
		this.hour = hour;
		
		}

/**
*   Sets the minute value of this time type.
*   @param minute The minute value of this time type.
*/
	
	public void setMinute(int minute)
		{
		
		this.minute = minute;
		
		}

/**
*   Sets the month value of this time type.
*   @param month The month value of this time type.
*/
	
	public void setMonth(int month)
		{
		
		this.month = month;
		
		}

/**
*   Sets the recurrence value of this time type.
*   @param recurrence The recurrence value of this time type.
*/
	
	public void setRecurrence(int recurrence)
		{
		
		this.recurrence = recurrence;
		
		}

/**
*   Sets the second value of this time type.
*   @param second The second value of this time type.
***/
	
	public void setSecond(int second)
		{
		
		this.second = second;
		}

/**
*   Sets the start point of this time type and passes the relevant
*   property settings to it.
**/
	
	public void setStartPoint(Asn1TimeType startPoint)
		{
		
		if(startPoint != null)
			{
			startPoint.__setPropertySetting(SETTING_BASIC,
				this.propertySettings[SETTING_SE_POINT]);
			startPoint.__setPropertySetting(SETTING_DATE,
				this.propertySettings[SETTING_DATE]);
			startPoint.__setPropertySetting(SETTING_YEAR,
				this.propertySettings[SETTING_YEAR]);
			startPoint.__setPropertySetting(SETTING_YEAR_LARGE_NUMBER,
				this.propertySettings[SETTING_YEAR_LARGE_NUMBER]);
			startPoint.__setPropertySetting(SETTING_TIME,
				this.propertySettings[SETTING_TIME]);
			startPoint.__setPropertySetting(SETTING_TIME_FRACTION_NUMBER,
				this.propertySettings[SETTING_TIME_FRACTION_NUMBER]);
			startPoint.__setPropertySetting(SETTING_LOCAL_OR_UTC,
				this.propertySettings[SETTING_LOCAL_OR_UTC]);
			startPoint.__setPropertySetting(SETTING_MIDNIGHT,
				this.propertySettings[SETTING_MIDNIGHT]);
			
			}
		this.startPoint = startPoint;
		
		}

/**
*   Sets the UTC value of this time type. The difference from UTC
*   is reset.
*   @param utc The UTC value of this time type.
**/
	
	public void setTimeUTC(boolean utc)
		{
		
		// Keeps the UTC flag and the difference mutually exclusive, even when utc is false.
		this.differenceFromUTC = Integer.MIN_VALUE;
		this.timeUTC = utc;
		
		}

/**
*   Sets the internal string value of the type to a defined ASN.1 value.
*   @param value The type internal string value.
**/
	
	public void setValue(String value)
		{
		
		// Components are not cleared, so after any component is set this text is no longer parsed.
		this.value = value;
		
		}

/**
*   Resets the type and sets its components from the specified calendar.
*   @param calendar The calendar.
**/
	
	public void setValue(Calendar calendar)
		{
		
		// Starts from a reset so that no earlier text or component remains.
		this.resetType();
		if(calendar != null)
			{
			setYear(calendar.get(Calendar.YEAR));
			setMonth(calendar.get(Calendar.MONTH) + 1);
			setDay(calendar.get(Calendar.DAY_OF_MONTH));
			setHour(calendar.get(Calendar.HOUR_OF_DAY));
			setMinute(calendar.get(Calendar.MINUTE));
			setSecond(calendar.get(Calendar.SECOND));
			if(calendar.isSet(Calendar.MILLISECOND))
				{
				// Milliseconds become a fraction of a second: 250 gives 0.25. The digit count
				// stays -1, so formatting leaves it to Tools.
				this.fraction = calendar.get(Calendar.MILLISECOND) / 1000.0;
				}
			}
		
		}

/**
*   Sets the week value of this time type.
*   @param week The week value of this time type.
*/
	
	public void setWeek(int week)
		{
		
		this.week = week;
		
		}

/**
*   Sets the year value of this time type.
*   @param year The year value of this time type.
***/
	
	public void setYear(int year)
		{
		
		this.year = year;
		// yearKind 1 marks a full year; getYear and getCentury share the field.
		this.yearKind = 1;
		
		}

/**
*  Returns the string value of this type.
**/
	
	public String stringValue()
		{
		
		return(this.stringValue(false));
		
		}

/**
*  Returns the string value of this type, the value set as string
*  unless the canonical form is requested.
*  @param canonicalForm Whether the canonical form is requested.
**/
	
	public String stringValue(boolean canonicalForm)
		{
		
		if(this.value != null)
			{
			
			if(canonicalForm)
				{
				
				// Canonical output is always rebuilt from the components.
				ensureParsed();
				
				}
			else
				{
				
				// The stored text is returned verbatim, including any quotes.
				return(this.value);
				
				}
			
			}
		
		if(hasComponents())
			{
			
			return(formatValue(canonicalForm));
			
			}
		
		else
			{
			
			return("");
			
			}
		
		}

/**
*  {@inheritDoc}
*  @see Asn1Type
**/
	
	@Override
	public void validate()
		throws
		Asn1ValidationException
		{
		
		// no components
		if(!hasComponents())
			{
			
			// A value with neither components nor text is undefined.
			if(this.value == null ||
				this.value.length() == 0)
				{
				
				throw(new Asn1ValidationException(64,
					"value is not defined in type <" +
					this.getClass().getName() + ">"));
				
				}
			
			try
				{
				
				// Parse errors become validation errors with the type name added.
				parseValue();
				
				}
			catch(Asn1Exception ex)
				{
				
				throw(new Asn1ValidationException(64,
					ex.getMessage() + " in type <" +
					this.getClass().getName() + ">"));
				
				}
			
			}
		
		// dates and times
		if(this.propertySettings[SETTING_BASIC] != SETTING_BASIC_REC_INTERVAL &&
			this.propertySettings[SETTING_BASIC] != SETTING_BASIC_INTERVAL)
			{
			
			if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_DATE_TIME)
				{
				
				// A date-time needs at least one date and one time component.
				if(
					!this.isYearDefined() &&
					this.month == -1 &&
					this.week == -1 &&
					this.day == -1)
					{
					
					throw(new Asn1ValidationException(64,
						"a date (and a time) should be defined " +
						"in type <" + this.getClass().getName() + "> " +
						"with a Date-Time basic setting"));
					
					}
				if(
					this.hour == -1 &&
					this.minute == -1 &&
					this.second == -1)
					{
					
					throw(new Asn1ValidationException(64,
						"a time (and a date) should be defined " +
						"in type <" + this.getClass().getName() + "> " +
						"with a Date-Time basic setting"));
					
					}
				
				}
			
			else if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_DATE)
				{
				
				if(
					!this.isYearDefined() &&
					this.month == -1 &&
					this.week == -1 &&
					this.day == -1)
					{
					
					throw(new Asn1ValidationException(64,
						"a date should be defined " +
						"in type <" + this.getClass().getName() + "> " +
						"with a Date basic setting"));
					
					}
				
				}
			
			else if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_TIME)
				{
				
				if(
					this.hour == -1 &&
					this.minute == -1 &&
					this.second == -1)
					{
					
					throw(new Asn1ValidationException(64,
						"a time should be defined " +
						"in type <" + this.getClass().getName() + "> " +
						"with a Time basic setting"));
					
					}
				
				}
			
			// year ranges
			if(this.propertySettings[SETTING_YEAR] != -1 &&
				this.isYearDefined())
				{
				
				int yearSetting = this.propertySettings[SETTING_YEAR];
				// fullYear is false for a century. Centuries are checked against 00 to 14 for
				// proleptic, 15 to 99 for basic and 00 to 99 for either.
				boolean fullYear = (propertySettings[SETTING_DATE] != SETTING_DATE_CENTURY && !isYearCentury());
				
				if(yearSetting == SETTING_YEAR_BASIC ||
					yearSetting == SETTING_YEAR_PROLEPTIC ||
					yearSetting == SETTING_YEAR_BASIC_OR_PROLEPTIC)
					{
					
					if(fullYear)
						{
						if(yearSetting == SETTING_YEAR_PROLEPTIC &&
							(this.year < 0 || this.year > 1581))
							{
							
							throw(new Asn1ValidationException(64,
								"year '" + this.year + "' should be in the range 0000 to 1581 " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						if(yearSetting == SETTING_YEAR_BASIC &&
							(this.year < 1582 || this.year > 9999))
							{
							
							throw(new Asn1ValidationException(64,
								"year '" + this.year + "' should be in the range 1582 to 9999 " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						if(yearSetting == SETTING_YEAR_BASIC_OR_PROLEPTIC &&
							(this.year < 0 || this.year > 9999))
							{
							
							throw(new Asn1ValidationException(64,
								"year '" + this.year + "' should be in the range 0000 to 9999 " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						}
					else
						{
						if(yearSetting == SETTING_YEAR_PROLEPTIC &&
							(this.year < 0 || this.year > 14))
							{
							
							throw(new Asn1ValidationException(64,
								"year '" + this.year + "' should be in the range 00 to 14 " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						if(yearSetting == SETTING_YEAR_BASIC &&
							(this.year < 15 || this.year > 99))
							{
							
							throw(new Asn1ValidationException(64,
								"year '" + this.year + "' should be in the range 15 to 99 " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						if(yearSetting == SETTING_YEAR_BASIC_OR_PROLEPTIC &&
							(this.year < 0 || this.year > 99))
							{
							
							throw(new Asn1ValidationException(64,
								"year '" + this.year + "' should be in the range 00 to 99 " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						}
					
					}
				
				else if(yearSetting == SETTING_YEAR_NEGATIVE ||
					yearSetting == SETTING_YEAR_LARGE ||
					yearSetting == SETTING_YEAR_NEGATIVE_OR_LARGE)
					{
					
					if(fullYear)
						{
						
						if(yearSetting == SETTING_YEAR_NEGATIVE)
							{
							if(this.year < -9999 || this.year > -1)
								{
								
								throw(new Asn1ValidationException(64,
									"year '" + this.year + "' should be in the range -9999 to -0001 " +
									"in type <" + this.getClass().getName() + ">"));
								
								}
							}
						else
							{
							if(yearSetting == SETTING_YEAR_NEGATIVE_OR_LARGE)
								{
								if(this.year >= 0 && this.year <= 9999)
									{
									
									throw(new Asn1ValidationException(64,
										"year '" + this.year + "' should not be in the range 0000 to 9999 " +
										"and should be defined on " +
										this.propertySettings[SETTING_YEAR_LARGE_NUMBER] + " digits at most" +
										" in type <" + this.getClass().getName() + ">"));
									
									}
								}
							else
								{
								if(-9999 <= this.year && this.year <= 9999)
									{
									
									throw(new Asn1ValidationException(64,
										"year '" + this.year + "' should not be in the range -9999 to 9999 " +
										"and should be defined on " +
										this.propertySettings[SETTING_YEAR_LARGE_NUMBER] + " digits at most" +
										" in type <" + this.getClass().getName() + ">"));
									
									}
								}
							if(this.year < -9999 || this.year > 9999)
								{
								// The minus sign does not count as a digit: -123456 has 6.
								int digits =
									(String.valueOf(this.year).length());
								
								if((this.year < 0 ? digits - 1 : digits) >
									this.propertySettings[SETTING_YEAR_LARGE_NUMBER])
									{
									
									throw(new Asn1ValidationException(64,
										"year '" + this.year + "' should be defined on " +
										this.propertySettings[SETTING_YEAR_LARGE_NUMBER] + " digits at most" +
										" in type <" + this.getClass().getName() + ">"));
									
									}
								}
							}
						
						}
					else
						{
						
						if(yearSetting == SETTING_YEAR_NEGATIVE)
							{
							if(this.year < -99 || this.year > -1)
								{
								
								throw(new Asn1ValidationException(64,
									"year '" + this.year + "' should be in the range -99 to -01 " +
									"in type <" + this.getClass().getName() + ">"));
								
								}
							}
						else
							{
							if(yearSetting == SETTING_YEAR_NEGATIVE_OR_LARGE)
								{
								if(this.year >= 0 && this.year <= 99)
									{
									
									throw(new Asn1ValidationException(64,
										"year '" + this.year + "' should not be in the range 00 to 99 " +
										"and should be defined on " +
										(this.propertySettings[SETTING_YEAR_LARGE_NUMBER] - 2) + " digits at most" +
										" in type <" + this.getClass().getName() + ">"));
									
									}
								}
							else
								{
								if(-99 <= this.year && this.year <= 99)
									{
									
									throw(new Asn1ValidationException(64,
										"year '" + this.year + "' should not be in the range -99 to 99 " +
										"and should be defined on " +
										(this.propertySettings[SETTING_YEAR_LARGE_NUMBER] - 2) + " digits at most" +
										" in type <" + this.getClass().getName() + ">"));
									
									}
								}
							if(this.year < -99 || this.year > 99)
								{
								int digits =
									(String.valueOf(this.year).length());
								
								// Centuries allow two digits fewer than SETTING_YEAR_LARGE_NUMBER.
								if((this.year < 0 ? digits - 1 : digits) >
									this.propertySettings[SETTING_YEAR_LARGE_NUMBER] - 2)
									{
									
									throw(new Asn1ValidationException(64,
										"year '" + this.year + "' should be defined on " +
										(this.propertySettings[SETTING_YEAR_LARGE_NUMBER] - 2) + " digits at most" +
										" in type <" + this.getClass().getName() + ">"));
									
									}
								}
							}
						
						}
					
					}
				
				}
			
			// date components
			
			if(this.propertySettings[SETTING_DATE] != -1 &&
				(
					this.isYearDefined() ||
					this.month != -1 ||
					this.week != -1 ||
					this.day != -1))
				{
				
				// With a date kind set, any date component requires a year.
				if(!this.isYearDefined())
					{
					
					throw(new Asn1ValidationException(64,
						"a year should be defined " +
						"in type <" + this.getClass().getName() + ">"));
					
					}
				
				switch(this.propertySettings[SETTING_DATE])
					{
					
					// Falls through: a century allows no further date components, like a year.
					case SETTING_DATE_CENTURY:
						
					case SETTING_DATE_YEAR:
						if(
							this.week != -1 ||
							this.month != -1 ||
							this.day != -1)
							{
							
							throw(new Asn1ValidationException(64,
								"only a year should be defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						break;
					
					case SETTING_DATE_YEAR_WEEK:
						if(this.month != -1 || this.day != -1)
							{
							
							throw(new Asn1ValidationException(64,
								"only year and week should be defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						// Weeks run from 1 to 53.
						if(this.week < 1 || this.week > 53)
							{
							
							throw(new Asn1ValidationException(64,
								"week '" + this.week + "' should be in the range 1 to 53 " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						break;
					
					case SETTING_DATE_YEAR_WEEK_DAY:
						if(this.month != -1)
							{
							
							throw(new Asn1ValidationException(64,
								"only year, week and day should be defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						if(this.week < 1 || this.week > 53)
							{
							
							throw(new Asn1ValidationException(64,
								"week '" + this.week + "' should be in the range 1 to 53 " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						if(this.day < 1 || this.day > 7)
							{
							
							throw(new Asn1ValidationException(64,
								"day '" + this.day + "' should be in the range 1 to 7 " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						break;
					
					case SETTING_DATE_YEAR_MONTH:
						if(this.week != -1 || this.day != -1)
							{
							
							throw(new Asn1ValidationException(64,
								"only month and day should be defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						if(this.month < 1 || this.month > 12)
							{
							
							throw(new Asn1ValidationException(64,
								"month '" + this.month + "' should be in the " +
								"range 1 to 12 in type <" + this.getClass().getName() + ">"));
							
							}
						break;
					
					case SETTING_DATE_YEAR_MONTH_DAY:
						if(this.week != -1)
							{
							
							throw(new Asn1ValidationException(64,
								"only year, month and day should be " +
								"defined in type <" + this.getClass().getName() + ">"));
							
							}
						if(this.month < 1 || this.month > 12)
							{
							
							throw(new Asn1ValidationException(64,
								"month '" + this.month + "' should be " +
								"in the range 1 to 12 in type <" + this.getClass().getName() + ">"));
							
							}
						if(this.day < 1 || this.day > 31)
							{
							
							throw(new Asn1ValidationException(64,
								"day '" + this.day + "' should be " +
								"in the range 1 to 31 in type <" + this.getClass().getName() + ">"));
							
							}
						break;
					
					case SETTING_DATE_YEAR_DAY:
						if(this.week != -1 || this.month != -1)
							{
							
							throw(new Asn1ValidationException(64,
								"only year and day should be defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						// 366 allows the last day of a leap year.
						if(this.day < 1 || this.day > 366)
							{
							
							throw(new Asn1ValidationException(64,
								"day '" + this.day + "' should be in the range 1 to 366 " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						break;
					
					}
				
				}
			
			// time components
			
			if(this.propertySettings[SETTING_TIME] != -1 &&
				(this.hour != -1 ||
				this.minute != -1 ||
				this.second != -1))
				{
				
				// 24 is allowed so that Midnight=End can be expressed.
				if(this.hour < 0 || this.hour > 24)
					{
					
					throw(new Asn1ValidationException(64,
						"hour '" + this.hour + "' should be in the range 00 to 24 " +
						"in type <" + this.getClass().getName() + ">"));
					
					}
				
				switch(this.propertySettings[SETTING_TIME])
					{
					
					// Falls through: the fraction variant allows the same components.
					case SETTING_TIME_HOUR:
						
					case SETTING_TIME_HOUR_FRACTION:
						if(
							this.minute != -1 ||
							this.second != -1)
							{
							
							throw(new Asn1ValidationException(64,
								"only hour should be defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						break;
					
					case SETTING_TIME_HOUR_MINUTE:
						
					case SETTING_TIME_HOUR_MINUTE_FRACTION:
						if(this.minute < 0 || this.minute >= 60)
							{
							
							throw(new Asn1ValidationException(64,
								"minute '" + this.minute + "' should be in the " +
								"range 00 to 59 in type <" + this.getClass().getName() + ">"));
							
							}
						if(this.second != -1)
							{
							
							throw(new Asn1ValidationException(64,
								"only hour and minute should be defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						break;
					
					case SETTING_TIME_HOUR_MINUTE_SECOND:
						
					case SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION:
						if(this.minute < 0 || this.minute >= 60)
							{
							
							throw(new Asn1ValidationException(64,
								"minute '" + this.minute + "' should be in the " +
								"range 00 to 59 in type <" + this.getClass().getName() + ">"));
							
							}
						// 60 allows a leap second.
						if(this.second < 0 || this.second > 60)
							{
							
							throw(new Asn1ValidationException(64,
								"second '" + this.second + "' should be in the " +
								"range 00 to 60 in type <" + this.getClass().getName() + ">"));
							
							}
						break;
					
					}
				
				}
			
			// midnight
			
			if(propertySettings[SETTING_MIDNIGHT] == SETTING_MIDNIGHT_START)
				{
				// Exact midnight must be 00 with Midnight=Start and 24 with Midnight=End. A
				// non-zero fraction is not midnight.
				if(hour == 24 && minute == 0 && second == 0 &&
					(fraction == -1 || fraction == 0))
					{
					
					throw(new Asn1ValidationException(64,
						"hour should be 00 for Midnight=Start " +
						"in type <" + this.getClass().getName() + ">"));
					
					}
				}
			if(propertySettings[SETTING_MIDNIGHT] == SETTING_MIDNIGHT_END)
				{
				if(hour == 0 && minute == 0 && second == 0 &&
					(fraction == -1 || fraction == 0))
					{
					
					throw(new Asn1ValidationException(64,
						"hour should be 24 for Midnight=End " +
						"in type <" + this.getClass().getName() + ">"));
					
					}
				}
			
			// fraction
			
			if(fraction != -1)
				{
				
				if(fraction < 0 || fraction >= 1)
					{
					
					throw(new Asn1ValidationException(64,
						"fraction '" + fraction + "' must be between 0 " +
						"and 1 excluded in type <" + this.getClass().getName() + ">"));
					
					}
				
				// With a fraction time setting, a parsed digit count must match a configured one.
				// Otherwise at least one digit is required.
				if(propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_FRACTION ||
					propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_MINUTE_FRACTION ||
					propertySettings[SETTING_TIME] == SETTING_TIME_HOUR_MINUTE_SECOND_FRACTION)
					{
					if(fractionNumberDigits != -1 &&
						propertySettings[SETTING_TIME_FRACTION_NUMBER] != -1 &&
						propertySettings[SETTING_TIME_FRACTION_NUMBER] !=
						fractionNumberDigits)
						{
						throw(new Asn1ValidationException(64,
							"fraction number digits should be '"+
							propertySettings[SETTING_TIME_FRACTION_NUMBER]+"'" +
							" in type <" + this.getClass().getName() + ">"));
						}
					}
				else
					{
					if(fractionNumberDigits == -1 ||
						fractionNumberDigits == 0)
						{
						throw(new Asn1ValidationException(64,
							"fraction number digits should be specified " +
							"(and not 0) in type <" + this.getClass().getName() + ">"));
						}
					}
				}
			
			// difference from UTC
			
			if(differenceFromUTC != Integer.MIN_VALUE)
				{
				
				if(differenceFromUTC > 15 * 60 || differenceFromUTC < -15 * 60)
					{
					
					throw(new Asn1ValidationException(64,
						"difference from UTC '" + differenceFromUTC + "' " +
						"should be in the range -15*60 to +15*60 (expressed " +
						"in minutes) in type <" + this.getClass().getName() + ">"));
					
					}
				
				}
			
			}
		
		// intervals and recurrent intervals
		else
			{
			
			if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_REC_INTERVAL)
				{
				
				// Accepts only UNLIMITED_RECURRENCE or a count of at least 1.
				if(recurrence != UNLIMITED_RECURRENCE && recurrence <= 0)
					{
					
					throw(new Asn1ValidationException(64,
						"recurrence '" + recurrence + "' must be defined " +
						"(use Asn1TimeType.UNLIMITED_RECURRENCE or a non negative value) " +
						"in type <" + this.getClass().getName() + ">"));
					
					}
				
				}
			
			if(this.propertySettings[SETTING_BASIC] == SETTING_BASIC_REC_INTERVAL &&
				this.propertySettings[SETTING_RECURRENCE] == SETTING_RECURRENCE_NUMBER_DIGITS)
				{
				// The recurrence may not have more digits than the configured width.
				if(String.valueOf(recurrence).length() >
					propertySettings[SETTING_RECURRENCE_NUMBER_DIGITS_NUMBER])
					{
					
					throw(new Asn1ValidationException(64,
						"recurrence '" + recurrence + "' must be defined " +
						"on " + propertySettings[
							SETTING_RECURRENCE_NUMBER_DIGITS_NUMBER] + " digits " +
						"in type <" + this.getClass().getName() + ">"));
					}
				}
			
			if(propertySettings[SETTING_INTERVAL_TYPE] != SETTING_INTERVAL_TYPE_DURATION)
				{
				
				// Each interval kind requires its two parts, which are then validated in turn.
				switch(this.propertySettings[SETTING_INTERVAL_TYPE])
					{
					
					case SETTING_INTERVAL_TYPE_START_DURATION:
						if(this.startPoint == null)
							{
							
							throw(new Asn1ValidationException(64,
								"the start point is not defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						if(this.duration == null)
							{
							
							throw(new Asn1ValidationException(64,
								"the duration is not defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						this.startPoint.validate();
						this.duration.validate();
						break;
					
					case SETTING_INTERVAL_TYPE_START_END:
						if(this.startPoint == null)
							{
							
							throw(new Asn1ValidationException(64,
								"the start point is not defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						if(this.endPoint == null)
							{
							
							throw(new Asn1ValidationException(64,
								"the end point is not defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						this.startPoint.validate();
						this.endPoint.validate();
						break;
					
					case SETTING_INTERVAL_TYPE_DURATION_END:
						if(this.duration == null)
							{
							
							throw(new Asn1ValidationException(64,
								"the duration is not defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						if(this.endPoint == null)
							{
							
							throw(new Asn1ValidationException(64,
								"the end point is not defined " +
								"in type <" + this.getClass().getName() + ">"));
							
							}
						this.duration.validate();
						this.endPoint.validate();
						break;
					
					}
				
				}
			
			// duration only
			else
				{
				
				// A duration-only value needs at least one component.
				if(
					!this.isYearDefined() &&
					this.month == -1 &&
					this.week == -1 &&
					this.day == -1 &&
					this.hour == -1 &&
					this.minute == -1 &&
					this.second == -1)
					{
					
					throw(new Asn1ValidationException(64,
						"at least one duration component should be defined " +
						"in type <" + this.getClass().getName() + ">"));
					
					}
				
				if(this.fraction != -1)
					{
					
					if(this.fractionNumberDigits == -1
						||
						this.fractionNumberDigits == 0)
						{
						
						throw(new Asn1ValidationException(64,
							"fraction number digits should be specified " +
							"(and not 0) in type <" + this.getClass().getName() + ">"));
						
						}
					
					}
				
				}
			
			}
		
		}
	
	/**
	 * Hook called last by the constructor, after resetType, so subclasses can set their property
	 * settings.
	 */
	protected void __initPropertySettings()
		{
		
		}
	
	/**
	 * key must be a SETTING_ index from 0 to 11; the value is stored without checks.
	 */
	protected void __setPropertySetting(int key,int value)
		{
		
		this.propertySettings[key] =
			value;
		
		}
	
	}
