/*
 * Closed set of extra pedestrian functions, where NONE means no extra function applies.
 */
package com.obvitor.tt2sdk.configuration;

public enum ExtraFunction {
  NONE,
  AUDIBLE_INDICATION,
  OTHER
}
