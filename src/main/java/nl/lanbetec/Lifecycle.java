/*
 * Contract for components that are started and later stopped.
 */
package nl.lanbetec;

public interface Lifecycle {

	public void start();
	
	public void stop();
	
}
