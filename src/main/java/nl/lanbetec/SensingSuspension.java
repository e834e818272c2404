/*
 * Value holder for a suspended-sensing state: whether sensing is suspended, the suspend type and a
 * timeout, all set once in the constructor. The getters return these as given and are final, so
 * subclasses cannot change what the interface reports.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLSensingSuspendedState;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLSuspendType;

public class SensingSuspension implements SLSensingSuspendedState {

    private boolean suspended;

    private SLSuspendType suspendType;

    private long timeout;

    public SensingSuspension(boolean suspended, SLSuspendType suspendType, long timeout){
        this.suspended = suspended;
        this.suspendType = suspendType;
        this.timeout = timeout;
    }

    @Override
    public final SLSuspendType getSuspendType() {
        return suspendType;
    }

    @Override
    public final long getTimeout() {
        return timeout;
    }

    @Override
    public final boolean isSuspended() {
        return suspended;
    }
}
