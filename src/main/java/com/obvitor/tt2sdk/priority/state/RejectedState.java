/*
 * Final state after rejection or no reply: it sends no updates, stops the tick on its next run,
 * and finishes without another cancellation.
 */
package com.obvitor.tt2sdk.priority.state;

public class RejectedState extends PriorityState {

    public RejectedState(PriorityContext context) {
        super(context);
        state = State.REJECTED;
    }

    @Override
    public synchronized void onRejected() {
        //nop
    }

    @Override
    public synchronized void onUpdateTick() {
        stopUpdates();
    }

    @Override
    public synchronized void onNotApproachingTimeout() {
        if (context.isFinished()) {
            return;
        }

        // Only marks the request finished; each transition into this state has already sent a
        // cancellation.
        context.setFinished(true);
        context
                .getLogger()
                .debug("prio: request is finished " + context.toString());
    }

    @Override
    public void sendUpdate() {
        //not needed anymore
    }
}
