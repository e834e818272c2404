/*
 * State after a REQUESTED reply; every event uses the defaults.
 */
package com.obvitor.tt2sdk.priority.state;

public class RequestedState extends PriorityState {

    public RequestedState(PriorityContext context) {
        super(context);
        state = State.REQUESTED;
    }

}
