/*
 * The two states passed to ConnectionListener callbacks, connected or disconnected.
 */
package com.obvitor.tt2sdk.stats;

public enum ConnectionState {
  CONNECTED,
  DISCONNECTED
}
