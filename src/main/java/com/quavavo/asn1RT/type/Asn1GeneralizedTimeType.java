/*
 * Holds a GeneralizedTime as text in __value, which comes from the visible-string base, and
 * converts it to and from Calendar objects. parseFields is the only parser: it checks the text and
 * splits it into an eleven-slot int array, and calendarValue, utcCalendarValue, stringValue(true)
 * and validate all read that array, so any change to the slot layout must be carried into each of
 * them. setValue(Calendar) goes the other way and always writes UTC text ending in Z. The write
 * methods hand the object to the BER, JSON and XER writers.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.util.Tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** 
  * The GeneralizedTime type, held as a string of the form
  * YYYYMMDDHH[MM[SS]][.fff][Z|+hh[mm]|-hh[mm]].
  */
public 
class  Asn1GeneralizedTimeType 
extends Asn1VisibleStringType {

public Asn1GeneralizedTimeType()  { super(); }
public Asn1GeneralizedTimeType(String strValue)
{ super(strValue); }
/**
 * The implicit super() runs first, then setValue(Calendar) replaces the value with UTC text.
 */
public Asn1GeneralizedTimeType(Calendar calValue)
{
    setValue(calValue);
}

protected int __getUniversalTagNumber()
{
    return 24;
}

/**
 * A null resets the object, a GeneralizedTime is copied through its string, and any other type is
 * ignored, leaving the value unchanged.
 */
protected void __setTypeValue(Asn1Type newValue)
{
    if (newValue == null) {
        resetType();
        return;
    }

    if (newValue instanceof Asn1GeneralizedTimeType) {
        setValue(((Asn1GeneralizedTimeType) newValue).stringValue());
        return;
    }
}

/**
 * The untagged BER form passes the universal tag number 24 with class value 1, while the overload
 * below takes the caller's tag and class.
 */
protected void __write(Asn1TypeBerWriter berWriter) throws Asn1Exception
{
    berWriter.__encodeGeneralizedTimeType(this,
                                          __getUniversalTagNumber(),
                                          1);
}

protected void __write(Asn1TypeBerWriter berWriter,
                       int                tagValue,
                       int                tagClass) throws Asn1Exception
{
    berWriter.__encodeGeneralizedTimeType(this,
                                          tagValue,
                                          tagClass);
}

protected void __write(Asn1TypeJSONerWriter jsonerWriter) throws Asn1Exception
{
    jsonerWriter.__encodeGeneralizedTimeType(this);
}

protected void __write(Asn1TypeXerWriter xmlerWriter) throws Asn1Exception
{
    xmlerWriter.__encodeGeneralizedTimeType(this);
}

protected String __writeValue(Asn1TypeXerWriter xmlerWriter) throws Asn1Exception
{
    return xmlerWriter.__encodeGeneralizedTimeValue(this);
}

/**
 * Returns the current value of the object as a Calendar object.
 *
 * @return Calendar
 */
public
Calendar
calendarValue()
{
	// The result is in the default time zone. Text with Z or an offset is set in a UTC calendar
	// and the offset is taken off, so 10:00+0130 becomes 08:30 UTC; the later zone switch keeps
	// that instant and only changes how the fields read. Text with neither is read as local clock
	// time as it stands.
	int            fields[] = parseFields();
    GregorianCalendar  cal  = new GregorianCalendar();
    
    if (fields[10] == 0)
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
    
    cal.set(fields[0],         									// Year
            fields[1]-1,       									// Month
            fields[2],         									// Day
            fields[3],         									// Hour
            fields[4],         									// Minute
            fields[5]);        									// Seconds
    
    cal.set(Calendar.MILLISECOND, fields[6]); 	// Milli-Seconds
    
    if (fields[10] == 0) {
    
        if (fields[9] != 0)
            cal.add(Calendar.MINUTE, -fields[9]);
            
        // forces the fields to be recomputed before the zone changes
        cal.getTime();
        cal.setTimeZone(TimeZone.getDefault());
    }
    
    // Forces the pending field changes to be resolved before the calendar is returned.
    cal.getTime();
    return cal;
}

public
boolean
equals(Object anyObject)
{
    if (this == anyObject) return true;
    
	if (anyObject instanceof Asn1GeneralizedTimeType)
	{
		return this.hasEqualValue((Asn1GeneralizedTimeType)anyObject);
	}
	return false;
}

public
String
getTypeName()
{
    return "GeneralizedTime";
}

/**
 * Sets the value for the object.
 *
 * @param Calendar cal
 */
public
void
setValue(Calendar cal)
{
	 // Formats whole seconds in UTC, whatever zone the calendar is in.
	 SimpleDateFormat   formatter = new SimpleDateFormat("yyyyMMddHHmmss"); 
    
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    __value = formatter.format(cal.getTime());
    
    // Milliseconds are written as a fraction with trailing zeroes dropped: 500 gives .5, 120 gives
    // .12, 123 gives .123, and 0 writes no fraction.
    int fraction = cal.get(Calendar.MILLISECOND);
    
    if (fraction > 0) 
    {
    	if ((fraction % 100) == 0) 
        {
            __value += ("." + (fraction / 100));
            
        } else if ((fraction % 10) == 0) 
        {
            // A multiple of 10 below 100 needs a leading zero: 50 gives .05.
            __value += (((fraction < 100) ? ".0" : ".") + (fraction / 10));
            
        } else {
            String temp = String.valueOf(fraction);
            
            // Pads to three digits: 5 gives .005 and 45 gives .045.
            if (temp.length() == 1) {
                temp = __value + ".00" + temp;
                
            } else if (temp.length() == 2) {
                temp = __value + ".0" + temp;
                
            } else {
                temp = __value + "." + temp;
            }
            
            __value = temp;
        }
    }
    
	// Z is always added because the digits were formatted in UTC.
	__value+= "Z";
}

public 
String 
stringValue(boolean 			forCanonicalEncoding) 
throws Asn1Exception
{
    // Without canonical form the stored text is returned unchanged.
    if (!forCanonicalEncoding)
        return __value;
    
    int fields[] = parseFields();
    int y  = fields[0];
    int mo = fields[1];
    int d  = fields[2];
    int h  = fields[3];
    int mi = fields[4];
    int s  = fields[5];
    StringBuffer temp = new StringBuffer();
    
    // Only local time or a nonzero offset needs conversion; text in Z or +00 is copied field by
    // field.
    if ((fields[10] == 1) || (fields[9] != 0)) 
    {
        // Years 0 and 1 are moved to year 2 for the calendar arithmetic so a shift across a year
        // boundary stays in the same era; the change in year is applied back to y afterwards.
        boolean bc = (y <= 1);
        GregorianCalendar cal = new GregorianCalendar();
        
        if (fields[10] == 0)
            cal.setTimeZone(TimeZone.getTimeZone("UTC"));
              
        if (bc)
        {
        	cal.set(2, mo - 1, d, h, mi, s);
        	
        } else
        {
        	cal.set(y, mo - 1, d, h, mi, s);
        }
        
        cal.set(Calendar.MILLISECOND, fields[6]);
        
        if (fields[10] == 1) 
        {
        	TimeZone local = TimeZone.getDefault();
        	
        	// The default zone's offset at that instant is subtracted, leaving UTC clock time in
        	// the fields.
        	cal.add(Calendar.MILLISECOND, -local.getOffset(cal.getTimeInMillis()));
            
        } else 
        {
            // An offset of +0130 (90 minutes) takes 90 minutes off, and a negative offset adds
            // time.
            cal.add(Calendar.MINUTE, -fields[9]);
        }
        
        if (bc) 
        {
            // If the shift moved year 2 back to 1, y drops by one, so year 0 shifted into the
            // previous day gives -1 and is rejected.
            y -= (2 - cal.get(Calendar.YEAR));

            if (y < 0)
                throw new Asn1Exception(52, 
                                        "canonicalization is not possible in "
                                        + "<" + __value + "> " +
                                        "in type <" + this.getClass().getName() + ">");
        } else
        {
            y = cal.get(Calendar.YEAR);
        }
        
        mo = cal.get(Calendar.MONTH) + 1;
        d  = cal.get(Calendar.DATE);
        h  = cal.get(Calendar.HOUR_OF_DAY);
        mi = cal.get(Calendar.MINUTE);
        s  = cal.get(Calendar.SECOND);
    }
    
    // Pads the year to four digits and each other field to two.
    if (y < 10)
        temp.append("0");
    
    if (y < 100)
        temp.append("0");
    
    if (y < 1000)
        temp.append("0");
    
    temp.append(y);
    
    if (mo < 10)
        temp.append("0");
    
    temp.append(mo);
    
    if (d < 10)
        temp.append("0");
    
    temp.append(d);
    
    if (h < 10)
        temp.append("0");
    
    temp.append(h);
    
    if (mi < 10)
        temp.append("0");
    
    temp.append(mi);
    
    if (s < 10)
        temp.append("0");
    
    temp.append(s);
    
    // The fraction is rebuilt from slot 8 (leading zeroes) and slot 7 (the remaining digits), so
    // slots 1 and 50000000 give .05; the check for a value above 0 also keeps the zero-stripping
    // loop from spinning on 0.
    if (fields[7] > 0) 
    {
        temp.append(".");
        
        for (int i = 0; i < fields[8]; i++)
            temp.append("0");
        
        // strips the trailing zeroes of the fraction digits
        for (s = fields[7]; (s % 10) == 0; s/= 10);
        
        temp.append(s);
    }
    
    // Every path above leaves UTC clock time, so Z always ends the result.
    temp.append("Z");
    return temp.toString();
}

/**
 * Returns the current value of the object as a time in UTC.
 *
 * @return Calendar
 */
public
Calendar
utcCalendarValue()
{
	// The parse is the same as in calendarValue, but the result stays in UTC: offset text is
	// shifted inside a UTC calendar, and local-time text is read in the default zone and then
	// switched to UTC, which keeps the instant.
	int            fields[] = parseFields();
    GregorianCalendar  cal  = new GregorianCalendar();
    
    if (fields[10] == 0)
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
    
    cal.set(fields[0],         									// Year
            fields[1]-1,       									// Month
            fields[2],         									// Day
            fields[3],         									// Hour
            fields[4],         									// Minute
            fields[5]);        									// Seconds
    
    cal.set(Calendar.MILLISECOND, fields[6]); 	// milliseconds
    if (fields[10] == 0) 
    {
        if (fields[9] != 0)
            cal.add(Calendar.MINUTE, -fields[9]);
        
    } else {
        // forces the fields to be recomputed before the zone changes
        cal.getTime();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    
    cal.getTime();
    return cal;
}

/**
 * Check the constraints for the character string.
 *
 *
 * @throws Asn1ValidationException
 */
public
void 
validate()
throws Asn1ValidationException
{
	// Whatever parseFields accepts is valid; any exception it throws is wrapped with code 52, the
	// stored text and its message.
	try 
	{
		parseFields();
       
    } catch (Exception exc) {
        throw new Asn1ValidationException(52, 
                                          "<" + __value + "> " +
                                          "in type <" + this.getClass().getName() + "> " +
                                          "[" + exc.getMessage() + "]");
    }
}

/*
 * Result: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second, 6 milliseconds,
 * 7 fraction digits after the leading zeroes, 8 count of leading zeroes,
 * 9 UTC offset in minutes, 10 local time flag.
 */
private
int[] parseFields()
{
	if (__value == null)
    {
		throw new NumberFormatException("Internal value is null.");
	}
	
    int len = __value.length();

    // YYYYMMDDHH is the shortest form, so shorter text is rejected before any substring call.
    if (len < 10)
    	throw new NumberFormatException("Size should be greater than or equal to 10 instead of " + len);
    
    int[] res = new int[11];
    
    for(int i = 0; i < 11; i++) 
    {
        res[i] = 0;
    }
    
    int value = 0;
    
    try 
    {
        // The first ten characters are at fixed positions: year 0-3, month 4-5, day 6-7 and hour
        // 8-9, and each failed parse names its field.
        value = Integer.parseInt(__value.substring(0, 4));
        
    } catch (Exception exc) 
    {
    	throw new NumberFormatException("Year cannot be parsed in <" + __value + ">");
    }
    
    res[0] = value;
    
    try
    {
    	value = Integer.parseInt(__value.substring(4, 6));
        
    } catch (Exception exc) 
    {
    	throw new NumberFormatException("Month cannot be parsed in <" + __value + ">");
    }
    
    if ((value < 1) || (value > 12))
    	throw new NumberFormatException("Month should be between 1 and 12 [" + value + "]");
    
    res[1] = value;
     
    try
    {
    	value = Integer.parseInt(__value.substring(6, 8));
        
    } catch (Exception exc)
    {
    	throw new NumberFormatException("Day cannot be parsed in <" + __value + ">");
    }
    
    // The day range is fixed and does not depend on the month.
    if ((value < 1) || (value > 31))
    	throw new NumberFormatException("Day should be between 1 and 31 [" + value + "]");
    
    res[2] = value;
    
    try 
    {
        value = Integer.parseInt(__value.substring(8, 10));
    } catch (Exception exc) 
    {
    	throw new NumberFormatException("Hour cannot be parsed in <" + __value + ">");
    }
    
    if ((value < 0) || (value > 23))
    	throw new NumberFormatException("Hour should be between 0 and 23 [" + value + "]");
    
    res[3] = value;
    
    // The sign is the first '+', or else the first '-'; v2 is kept to set the sign of the offset
    // at the end.
    int v  = __value.indexOf('+');
    int v2 = __value.indexOf('-');
    int s1 = ((v != -1) ? v : v2);      // s1 = the sign index
    v = __value.indexOf('Z');
    
    if ((v != -1) && (v != (len - 1)))
    	throw new NumberFormatException("Z marker should be at the end [" + v + "]");
    
    // The sign must be followed by exactly hh or hhmm.
    if ((s1 != -1) && (s1 + 3 != len) && (s1 + 5 != len))
    	throw new NumberFormatException("UTC offset should stand on 2 or 4 digits [sign index is <" + s1 + ">]");
    
    // Local time means there is no trailing Z and no sign.
    boolean localTime = ((__value.charAt(len - 1) != 'Z') && (s1 == -1));
    double  frac      = 0;
    String  fracStr   = null;
    // A point or a comma starts a fraction.
    int p = __value.indexOf('.');

    if (p == -1)
        p = __value.indexOf(',');
    
    if (p != -1)
    {
        try 
        {
        	// The fraction ends at the sign, before a trailing Z, or at the end of the text:
        	// 20240101123045.25+01 gives 25.
        	int p2 = (s1 == -1) ? ((__value.charAt(len - 1) != 'Z') ? len : (len - 1))
                            		 : (s1);
        	
            fracStr = __value.substring(p + 1, p2);
            frac = Double.parseDouble("0." + fracStr);
            
        } catch (Exception exc) 
        {
        	throw new NumberFormatException("Fraction cannot be parsed in <" + __value + ">");
        }
    }
    
    // Character 10 decides what follows the hour: Z or a sign ends the time, a point or comma
    // makes the fraction part of an hour, and anything else is read as minutes.
    if ((len > 10) && (__value.charAt(10) != 'Z') && 
        	(__value.charAt(10) != '+') && (__value.charAt(10) != '-')) 
    {
        if ((fracStr != null) && (__value.charAt(10) == '.' || __value.charAt(10) == ',')) 
        {
        	// fraction of an hour
        	double totalSeconds = 3600 * frac;
            // Half an hour gives 1800 seconds, so 30 minutes and 0 seconds, and any part below one
            // second stays in frac.
            int seconds = (int) totalSeconds;
            int minutes = 0;
            
            if (seconds >= 60) 
            {
                minutes  = seconds / 60;
                seconds -= minutes * 60;
            }
            
            res[4] = minutes;
            res[5] = seconds;
            frac  = totalSeconds - (minutes * 60) - seconds;
            
        } else {
        	try 
        	{
        		value = Integer.parseInt(__value.substring(10, 12));
        		
        	} catch (Exception exc) 
        	{
        		throw new NumberFormatException("Minute cannot be parsed in <" + __value + ">");
        	}
        	
        	if ((value < 0) || (value > 59))
        		throw new NumberFormatException("Minute should be between 0 and 59 [" + value + "]");
        	
        	res[4] = value;
        	
        	if ((len > 12) && (__value.charAt(12) != 'Z') &&
        			(__value.charAt(12) != '+') && (__value.charAt(12) != '-')) 
        	{
        		// A fraction right after the minutes is a fraction of a minute: .25 gives 15
        		// seconds.
        		if ((fracStr != null) && (__value.charAt(12) == '.' || 
        				   __value.charAt(12) == ',')) 
        		{
        			double seconds = 60 * frac;
        			res[5] = (int) seconds;
        			frac  = seconds - res[5];
        		} else {
        			try 
        			{
        				value = Integer.parseInt(__value.substring(12, 14));
        				
        			} catch (Exception exc) 
        			{
        				throw new NumberFormatException("Second cannot be parsed in <" + __value + ">");
        			}
        			
        			if ((value < 0) || (value > 59))
        			  	throw new NumberFormatException("Second should be between 0 and 59 [" + value + "]");
        			
        			res[5] = value;
        			
        			// When seconds are present, the fraction is a fraction of a second.
        			if ((len > 15) && (fracStr != null) && 
        					(__value.charAt(14) == '.' || __value.charAt(14) == ',')) 
        			{
        				try 
        				{
        					frac = Double.parseDouble("0." + fracStr);
        				} catch (Exception exc) 
        				{
        					throw new NumberFormatException("Fraction cannot be parsed in <" + __value + ">");
        				}
        			}
        		}
        	}
        }

        if (frac > 0) 
        {
        	try 
        	{
        		// Leading '0' characters of the helper's digit string are counted and removed
        		// before the rest is parsed: 050000000 gives 1 zero and 50000000.
        		String eightdigits = Tools.fractionalPartAsString(frac, 9);
        		
        		// Milliseconds are truncated, not rounded: 0.1239 gives 123.
        		int milli = (int) (frac * 1000);
        		int zeroes = 0;
        		
        		for (int i = 0; i < eightdigits.length(); i++) 
        		{
        			if (eightdigits.startsWith("0")) 
        			{
        				zeroes++;
        				eightdigits = eightdigits.substring(1);
        			}
        		}
        		
        		int suppl = Integer.parseInt(eightdigits);
                res[6] = milli;
                res[7] = suppl;
                res[8] = zeroes;
                
        	} catch (Exception exc) 
            {
        		throw new NumberFormatException("Fraction cannot be parsed in <" + __value + ">");
            }
        }
    }
    
    int diff = 0;
    
    if (s1 != -1) 
    {
    	try 
        {
            // Hours are turned into minutes and any minutes are added: +0130 gives 90 and -05
            // gives -300.
            diff = ((len >= (s1 + 3)) ? 
                			Integer.parseInt(__value.substring(s1 + 1, s1 + 3)) : 0);
            
            diff *= 60;
            
            if (len == (s1 + 5)) 
            {
            	diff += Integer.parseInt(__value.substring(s1 + 3, s1 + 5));
            }
        } catch (Exception exc2) 
        {
        	throw new NumberFormatException("Difference from UTC cannot be parsed in <" + __value + ">");
        }

        // The offset is negated when the text contains a '-'.
        diff = (v2 != -1) ? (-diff) : diff;
    }

    res[9]  = diff;           // utc shift in minutes
    res[10] = localTime ? 1 : 0;
    return res;
}

}
