/*
 * Runs Runnable tasks soon, or after a delay in milliseconds.
 */
package nl.lanbetec;

public interface Scheduler {

	void post(Runnable r);
	
	void postDelayed(Runnable r, long delayMillis);

}
