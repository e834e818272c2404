/*
 * Holds the mqtt and flowsense strings of a token response, as returned by requestToken and
 * requestTokenWithRegion; both fields can be replaced through setters.
 */
package com.obvitor.tokensdk.api;

public class TokenResponse {
    private String mqtt;
    private String flowsense;

    public String getMqtt() {
        return mqtt;
    }

    public void setMqtt(String mqtt) {
        this.mqtt = mqtt;
    }

    public String getFlowsense() {
        return flowsense;
    }

    public void setFlowsense(String flowsense) {
        this.flowsense = flowsense;
    }

    public TokenResponse(String mqtt, String flowsense) {
        this.mqtt = mqtt;
        this.flowsense = flowsense;
    }
}
