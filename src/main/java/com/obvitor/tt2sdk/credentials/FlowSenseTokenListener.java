/*
 * Callback contract for receiving each newly issued FlowSense token string.
 */
package com.obvitor.tt2sdk.credentials;

public interface FlowSenseTokenListener {
    void onNewFlowSenseToken(String newToken);
}
