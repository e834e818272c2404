/*
 * Holds weekly measurement windows parsed from text such as "2,08:00-2,17:00;3,08:00-3,17:00" and
 * uses them to narrow a time range. Each window is a from/to pair of day-of-week, hour and minute
 * points, with days numbered as Calendar.DAY_OF_WEEK numbers them. clampToPeriod places a moment
 * on this weekly grid and checks whether it falls inside a window or in the gap after one. It then
 * moves the range's end or start to the matching real timestamp found by nextOccurrence.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

import nl.lanbetec.movesmarter.measurement.domain.SLPeriodTimePoint;

public class MeasurementPeriods {

    /**
     * List of two-element SLPeriodTimePoint arrays, from then to, in input order; null when the
     * text held no usable window.
     */
    private List periods;

    public MeasurementPeriods(String value) {
        periods = parsePeriods(value);
    }

    /**
     * Orders points by day, then hour, then minute; days before start_dow are shifted a week
     * later. Every caller passes 0, so days compare as given.
     */
    private int compareWeekTime(SLPeriodTimePoint x, int start_dow, SLPeriodTimePoint y) {

        int a = x.getDOW(), b;
        if(x.getDOW() < start_dow) a += 7;
        if((b = y.getDOW()) < start_dow) b += 7;
        if(a == b) {

            if(x.getHour() == y.getHour()) {

                if(x.getMinute() == y.getMinute()) return 0;
                return x.getMinute() < y.getMinute() ? -1 : 1;
            }
            return x.getHour() < y.getHour() ? -1 : 1;
        }
        return a < b ? -1 : 1;
    }

    private SLPeriodTimePoint parsePoint(String str) {

        // Expects "day,hh:mm": "3,08:30" gives day 3, hour 8, minute 30. Any other shape is logged
        // and yields null, and non-numeric parts throw NumberFormatException, which parsePeriods
        // catches.
        String[] WeekTime = str.split(",");
        if(WeekTime.length == 2) {

            int day = Integer.parseInt(WeekTime[0]);
            String[] TimeOfDay = WeekTime[1].split(":");
            if(TimeOfDay.length == 2) return new SLPeriodTimePoint(day, Integer.parseInt(TimeOfDay[0]), Integer.parseInt(TimeOfDay[1]));
        }
        DebugLog.error("MeasurementPeriodsManager", "Error parsing measurement periods, could not process: " + str);
        return null;
    }

    boolean isWithinPeriod(SLPeriodTimePoint t, SLPeriodTimePoint from, SLPeriodTimePoint to) {

        // A from later in the week than to means the window wraps past the end of the week, e.g.
        // Saturday (7) 22:00 to Sunday (1) 06:00. In that case t is inside if it is before to or
        // at or after from.
        if(compareWeekTime(from, 0, to) > 0) {

            if(compareWeekTime(to, 0, t) > 0) return true;
            if(compareWeekTime(from, 0, t) <= 0) return true;
        }
        // Windows are half-open: a t equal to from is inside, a t equal to to is not.
        return compareWeekTime(from, 0, t) <= 0 && compareWeekTime(to, 0, t) > 0;
    }

    private long nextOccurrence(SLPeriodTimePoint t, Calendar from) {

        Calendar c = (Calendar) from.clone();
        while(c.get(Calendar.DAY_OF_WEEK) != t.getDOW()) c.add(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, t.getHour());
        c.set(Calendar.MINUTE, t.getMinute());
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // A point earlier than from on the matching day moves on a week: from Wednesday 10:00 with
        // a Wednesday 09:00 point gives the following Wednesday 09:00.
        if(c.before(from)) c.add(Calendar.DAY_OF_WEEK, 7);
        return c.getTimeInMillis();
    }

    public List getPeriods() {
        return periods;
    }

    private List parsePeriods(String s) {

        List result = null;
        if(s == null) return null;
        s = s.trim();
        // Null, blank text, and text with no valid window all give null rather than an empty list.
        if(s.length() == 0) return null;

        result = new ArrayList();
        StringTokenizer tokenizer = new StringTokenizer(s, ";");
        while(tokenizer.hasMoreTokens()) {
            try {

                String[] fromTo = tokenizer.nextToken().split("-");
                // Entries without exactly one dash are skipped silently.
                if(fromTo.length == 2) {
                    SLPeriodTimePoint PeriodFrom = parsePoint(fromTo[0]);
                    SLPeriodTimePoint PeriodTo = parsePoint(fromTo[1]);
                    if(PeriodFrom == null || PeriodTo == null) continue;
                    result.add(new SLPeriodTimePoint[]{PeriodFrom, PeriodTo});
                }
            } catch(Throwable err) {

                DebugLog.error("MeasurementPeriodsManager", "Error parsing measurement periods", err);
            }
        }
        return result.isEmpty() ? null : result;
    }

    public long[] clampToPeriod(long t, long oldFrom, long oldTo) {

        long newFrom = oldFrom;
        long newTo = oldTo;

        if(periods != null) {
            // The range changes only when t lies in [oldFrom, oldTo); otherwise it comes back
            // unchanged.
            if(!periods.isEmpty() && t >= newFrom && t < newTo) {

                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(t);
                SLPeriodTimePoint where = new SLPeriodTimePoint(c.get(Calendar.DAY_OF_WEEK), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
                SLPeriodTimePoint[] periodBefore = null, periodAfter = null;
                int i = 0;
                // When several windows contain t, the last one in list order wins.
                for(SLPeriodTimePoint[] current : (List<SLPeriodTimePoint[]>) periods) {
                    if(isWithinPeriod(where, current[0], current[1])) {
                        periodBefore = current;
                    } else {

                        // The gap after each window runs to the next entry in list order, with the
                        // last pairing with the first, so gaps follow the week only when windows
                        // are listed chronologically.
                        int j = i + 1;
                        if(j >= periods.size()) j = 0;
                        SLPeriodTimePoint[] next = (SLPeriodTimePoint[]) periods.get(j);
                        if(isWithinPeriod(where, current[1], next[0])) periodAfter = next;
                    }
                    i++;
                }
                if(periodBefore != null) {
                    // Inside a window the range ends no later than the window's next end: t on
                    // Monday 10:00 in Monday 08:00-17:00 caps newTo at that Monday 17:00.
                    newTo = Math.min(newTo, nextOccurrence(periodBefore[1], c));
                } else {
                    // In a gap the range starts no earlier than the next occurrence of the
                    // following window's start.
                    if(periodAfter != null) newFrom = Math.max(newFrom, nextOccurrence(periodAfter[0], c));
                }
            }
        }
        return new long[]{newFrom, newTo};
    }
}
