/*
 * Each constant carries an int code from 1 to 4 that getValue returns. Ordinal and value differ by
 * one, so use getValue wherever the code is needed.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

/**
 * The aggregation period of period statistics. The value is the period code CommsManager's
 * statistics request maps to Day, Week, Month or Year.
 */
public enum SLPeriodType {
    SLPeriodType_Day(1),
    SLPeriodType_Week(2),
    SLPeriodType_Month(3),
    SLPeriodType_Year(4);

    private int value;

    private SLPeriodType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
