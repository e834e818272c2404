/*
 * Two-valued enum that SLSensingSuspendedState returns from getSuspendType.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

/**
 * Why sensing is suspended: not at all, or until a timeout.
 */
public enum SLSuspendType {
    None,
    Timeout;
}
