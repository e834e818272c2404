/*
 * Single callback receiving an int value.
 */
package nl.lanbetec;

public interface ValueListener {

	void onValue(int value);
	
}
