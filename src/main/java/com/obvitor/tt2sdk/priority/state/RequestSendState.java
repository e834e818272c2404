/*
 * State after the first request is sent, waiting for a reply.
 */
package com.obvitor.tt2sdk.priority.state;

public class RequestSendState extends PriorityState {

    public RequestSendState(PriorityContext context) {
        super(context);
        state = State.REQUEST_SEND;
    }
}
