/*
 * Tracks battery state by registering a PowerReceiver for the battery-changed broadcast. start and
 * stop toggle that registration, and refreshBatteryState pulls the current state on demand through
 * the same receiver. All three methods are synchronized on the monitor, so they do not interleave.
 */
package nl.lanbetec;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.io.PrintStream;

import nl.lanbetec.movesmarter.measurement.sensor.impl.PowerReceiver;

public class BatteryMonitor extends SensorBase {
	
	private PowerReceiver m_receiver = null;
	private boolean m_registered = false;
	private IntentFilter m_filter = null;
	
	public BatteryMonitor(final Context context, final PrintStream trace) {
		super(context, trace);
	}

	/**
	 * The filter and receiver are built on the first start and reused, so a stop/start cycle
	 * re-registers the same receiver instance, while m_registered keeps a repeated start from
	 * registering it twice.
	 */
	@Override
	public synchronized void start(Object... attrs) {
		// Register the battery broadcast receiver once.
		if (!m_registered) {
			if (null == m_filter) {
				m_filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
				m_receiver = new PowerReceiver(this);
			}			
			ContextCompat.registerReceiver(context, m_receiver, m_filter, ContextCompat.RECEIVER_NOT_EXPORTED);
			m_registered = true;
		}
		
	}

	@Override
	public synchronized void stop() {
		// Unregister intent filter if the monitor set up one
		if (m_registered) {			
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered, and swallowing it keeps stop harmless to repeat.
			try {
				context.unregisterReceiver(m_receiver);	
			} catch (IllegalArgumentException e) {
				// Already unregistered
			}
			m_registered = false;
		}
	}

	/**
	 * Registering a null receiver for the battery-changed action only returns the last such
	 * broadcast without keeping a registration, so this needs a receiver created by an earlier
	 * start.
	 */
	public synchronized void refreshBatteryState() {
		if (null != m_receiver) {
			// Get the battery state by registering a null receiver.
			IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent intent = ContextCompat.registerReceiver(context, null, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
			m_receiver.handlePowerState(intent, true);
		}
	}
	
}
