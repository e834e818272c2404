package nl.lanbetec.movesmarter.measurement;

import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

/**
 * Listener for data passed through the Sensing Library.
 */
public interface DataListenerInterface {

	/**
	 * A new location has been received.
	 * @param measurement	The new location
	 */
	void receivedLocation(SLMeasurement measurement);

	/**
	 * A new trip has started.
	 */
	void tripStarted(long tripStarted);

	/**
	 * The current trip has ended.
	 */
	void tripEnded(long tripEnded, long tripStarted);

	/**
	 * A modality has been detected.
	 * @param modality		The modality that has been detected
	 * @param confidence	The confidence of this modality
	 */
	void modalityDetected(ModalityType modality, int confidence);
}
