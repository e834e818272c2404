/*
 * Mutable holder for the two token strings the token endpoint returns; the converter fills mqtt
 * and flowsense from the JSON reply, and either may be null, which TokenRequester checks.
 */
package com.obvitor.tt2sdk.core.engine.credentials;

public class TokenResponse {

  private String mqtt;
  private String flowsense;

  public TokenResponse(String mqttToken, String flowSenseToken) {
    mqtt = mqttToken;
    flowsense = flowSenseToken;
  }

  public String getFlowsense() {
    return flowsense;
  }

  public String getMqtt() {
    return mqtt;
  }

  public void setFlowsense(String flowsense) {
    this.flowsense = flowsense;
  }

  public void setMqtt(String mqtt) {
    this.mqtt = mqtt;
  }
}
