/*
 * Holds two ints fixed at construction, with no range or code check. The four percentage getters
 * all return one field and the four source getters return the other, so any name gives the same
 * value. Which set of source codes applies depends only on where the object was built.
 */
package nl.lanbetec;

/**
 * A battery reading: the charge percentage and the power source. From PowerReceiver the source is
 * BatteryManager's EXTRA_PLUGGED value (0 battery, 1 AC, 2 USB); rows read back from the power
 * table hold the state PowerCollector stored (1 battery, 2 AC, 3 USB).
 */
public class BatteryState extends Reading {

    private final int percentage;
    private final int source;

    public BatteryState(int percentage, int source) {
        this.percentage = percentage;
        this.source = source;
    }

    public int getBatteryPercentage() {
        return percentage;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getPower() {
        return percentage;
    }

    public int getLevel() {
        return percentage;
    }

    public int getSource() {
        return source;
    }

    public int getPluggedState() {
        return source;
    }

    public int getPlugType() {
        return source;
    }

    public int getStatus() {
        return source;
    }
}
