package com.obvitor.tokensdk;

/**
 * Optional callback for new tokens. TokenProvider accepts null and passes it on to
 * ObvitorTokenProvider.
 */
public interface FlowSenseTokenListener {
    void onNewFlowSenseToken(String token);
}
