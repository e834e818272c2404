/*
 * Callbacks for manual trip endings, resumed sensing, added trips and trip notifications.
 */
package nl.lanbetec;

public interface TripListener {

	void manualTripEnded();

	void manualTripEndDetected(boolean automatic);

	void sensingResumed();
	
	void tripAdded();

	void notify(LocationCollector.Trip trip);

}
