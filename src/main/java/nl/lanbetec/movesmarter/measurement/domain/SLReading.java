/*
 * Empty marker interface; SLMobilityProfile extends it so profiles can be handled as readings.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLReading {


}
