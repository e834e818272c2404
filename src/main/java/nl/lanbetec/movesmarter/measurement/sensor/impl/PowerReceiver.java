/*
 * Turns battery broadcast intents into BatteryState values and passes them to a BatteryMonitor.
 * Repeats of the last reported state are suppressed unless the caller forces a report.
 */
package nl.lanbetec.movesmarter.measurement.sensor.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import nl.lanbetec.BatteryMonitor;
import nl.lanbetec.DebugLog;
import nl.lanbetec.BatteryState;

public class PowerReceiver extends BroadcastReceiver {

	private BatteryState lastState;
	private BatteryMonitor listener;

	public PowerReceiver(final BatteryMonitor listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		handlePowerState(intent, false);
	}

	public void handlePowerState(Intent intent, boolean force) {
		int pluggedState = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		// For example, level 45 on scale 50 gives 90; if both extras are missing, level 0 over
		// scale 100 gives 0.
		int percentage = (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100) / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		BatteryState measurement = new BatteryState(percentage, pluggedState);

		if (!force) {
			// The percentage is an integer, so any change of one point or more passes; the first
			// reading always passes.
			if (lastState == null || lastState.getPluggedState() != measurement.getPluggedState() || Math.abs(lastState.getPercentage() - measurement.getPercentage()) >= 1) {
				force = true;
			}
		}

		if (force) {
			// Only reported readings are stored, so suppressed ones are compared against the last
			// report.
			lastState = measurement;
			DebugLog.debug("PowerReceiver", "Power state: " + describeSource(measurement.getPluggedState()) + ", percentage: " + measurement.getPercentage());
			listener.notifyListeners(System.currentTimeMillis(), measurement);
		}
	}

	private String describeSource(int state) {
		switch (state) {
			case BatteryManager.BATTERY_PLUGGED_USB:
				return "on USB power";
			case BatteryManager.BATTERY_PLUGGED_AC:
				return "on AC power";
			// The default covers unplugged (0) and any other plug type.
			default:
				return "on battery";
		}
	}
}
