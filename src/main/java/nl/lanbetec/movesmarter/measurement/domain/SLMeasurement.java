/*
 * Read-only view of one measurement; getValidity and getId return boxed Long, so implementations
 * may return null.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;

public interface SLMeasurement {

    long getTimestamp();

    DataQuality getQuality();

    Long getValidity();

    SLReading getReading();

    long getTimezone();

    String getClientId();

    Long getId();

}
