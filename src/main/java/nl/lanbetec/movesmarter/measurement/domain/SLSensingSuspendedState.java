/*
 * Read-only suspension state: a flag, the suspend type and a timeout value.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLSuspendType;

public interface SLSensingSuspendedState {

	boolean isSuspended();

	SLSuspendType getSuspendType();

	long getTimeout();
}
