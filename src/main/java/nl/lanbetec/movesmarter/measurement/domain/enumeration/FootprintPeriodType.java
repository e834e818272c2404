/*
 * Footprint periods as millisecond durations: 14 days is 1,209,600,000, two 30-day months
 * 5,184,000,000 and 182 days 15,724,800,000. The L suffix keeps the products in long; as int, the
 * 60-day value would overflow.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum FootprintPeriodType {
    TWO_WEEKS(14L*24*60*60*1000),
    TWO_MONTHS(2*30L*24*60*60*1000),
    SIX_MONTHS(182L*24*60*60*1000);

    private long duration;
    private static final Map lookup = new HashMap();
    static {
        for (FootprintPeriodType f : EnumSet.allOf(FootprintPeriodType.class)) {
            lookup.put(f.getDuration(), f);
        }
    }

    private FootprintPeriodType(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
