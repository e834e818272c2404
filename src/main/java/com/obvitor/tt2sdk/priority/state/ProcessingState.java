/*
 * State after a PROCESSING reply; it keeps all default handling.
 */
package com.obvitor.tt2sdk.priority.state;

public class ProcessingState extends PriorityState {

    public ProcessingState(PriorityContext context) {
        super(context);
        state = State.PROCESSING;
    }
}
