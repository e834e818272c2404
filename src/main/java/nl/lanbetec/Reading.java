/*
 * Abstract base combining SerializableBase with the SLReading interface; it declares no members.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLReading;

public abstract class Reading extends SerializableBase implements SLReading {

}
