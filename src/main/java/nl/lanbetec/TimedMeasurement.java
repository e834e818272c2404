/*
 * Concrete measurement that passes every value to AbstractMeasurement and adds nothing.
 */
package nl.lanbetec;

public class TimedMeasurement extends AbstractMeasurement {

	public TimedMeasurement(long id, Long gid, long time, long offset,
			BatteryState batteryState) {
		super(id, gid, time, offset, batteryState);
	}

}
