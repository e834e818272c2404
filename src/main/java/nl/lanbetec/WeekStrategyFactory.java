/*
 * Maps a strategy name to a new instance; names that don't match give null, and a null name throws
 * NullPointerException.
 */
package nl.lanbetec;

public abstract class WeekStrategyFactory {

    public static LocationFilter createStrategy(String type) {

        if(type.equals("DowPeriodWeekStrategy")) return new DowPeriodWeekStrategy();
        if(type.equals("PeriodDowWeekStrategy")) return new PeriodDowWeekStrategy();
        return null;
    }

    public WeekStrategyFactory() {
        super();
    }
}
