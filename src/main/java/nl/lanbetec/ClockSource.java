package nl.lanbetec;

/**
 * Time source; values are in milliseconds.
 */
public interface ClockSource {

	/**
	 * Get the current clock value.
	 * 
	 * @return The current value.
	 */
	public long getTimeMillis();

}
