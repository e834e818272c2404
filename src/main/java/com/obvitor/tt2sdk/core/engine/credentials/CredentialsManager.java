/*
 * Extends CredentialsProvider with read and write access to the MQTT token and the region code,
 * plus registration of listeners for the second token.
 */
package com.obvitor.tt2sdk.core.engine.credentials;

import com.obvitor.tt2sdk.credentials.CredentialsProvider;
import com.obvitor.tt2sdk.credentials.FlowSenseTokenListener;

public interface CredentialsManager extends CredentialsProvider {
  String getMqttToken();

  void setMqttToken(String token);

  void setRegionCode(String regionCode);

  void registerFlowSenseTokenListener(FlowSenseTokenListener listener);

  void unregisterFlowSenseTokenListener(FlowSenseTokenListener listener);

  /**
   * Implementations that do not override this all return the same constant identity.
   */
  default String getIdentity() {
    return "43";
  }
}
