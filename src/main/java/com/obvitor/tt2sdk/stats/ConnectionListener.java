/*
 * Callback that receives the new ConnectionState each time a connection changes state.
 */
package com.obvitor.tt2sdk.stats;

public interface ConnectionListener {

  void onConnectionStateChanged(ConnectionState newState);

}
