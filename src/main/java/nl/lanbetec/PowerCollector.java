/*
 * Listens to the battery monitor while started and inserts a power row only when the power value
 * or derived plug state differs from the last one stored. start and stop are synchronized and
 * guarded by started, so repeated calls neither register the listener twice nor unregister it
 * twice.
 */
package nl.lanbetec;

import android.database.sqlite.SQLiteException;

public class PowerCollector implements Lifecycle, SensorListener {
	private boolean started = false;

	/**
	 * The -1 sentinels make the first reading always differ, so it is stored.
	 */
	private int lastPower = -1;
	private int lastState = -1;

	private Sensors sensors;
	private DatabaseManager sink;

	public PowerCollector(final Sensors sensors, final DatabaseManager sink) {
		this.sensors = sensors;
		this.sink = sink;
	}

	@Override
	public void onSensorUpdate(final long time, Object value) {
		try {
			BatteryState m = (BatteryState) value;
			
			// Plug type 1 maps to state 2, type 2 to state 3, and any other type to 1.
			int state = 1;
			if (m.getPlugType() == 1) state = 2;
			if (m.getPlugType() == 2) state = 3;
			
			// only store when power or state changed since the last stored value
			if ((lastPower != m.getPower()) || (state != lastState)) {
				sink.insertPower(time, AppUtils.getTimezoneOffset(), m.getPower(),
					state);
				lastPower = m.getPower();
				lastState = state;
			}
		} catch (SQLiteException e) {
			// If the insert fails, the last values are not updated, so the next reading is stored
			// again.
			DebugLog.error("PowerCollector", "Failed to store power measurement", e);
		}
	}

	@Override
	public synchronized void start() {
		if (started == false) {
			started = true;
			
			sensors.getBatteryMonitor().addListener(this, false);
			sensors.getBatteryMonitor().start();
		}
	}

	@Override
	public synchronized void stop() {
		if (started) {
			sensors.getBatteryMonitor().removeListener(this);
			sensors.getBatteryMonitor().stop();
			
			started = false;
		}
	}
}
