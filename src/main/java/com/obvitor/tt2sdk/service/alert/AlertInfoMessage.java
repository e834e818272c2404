/*
 * Alert message type that adds a text and an until value to the common message fields.
 */
package com.obvitor.tt2sdk.service.alert;

import com.obvitor.tt2sdk.service.InfoMessage;

public abstract class AlertInfoMessage extends InfoMessage {
  /**
   * Single public way to build an instance. A null message makes it throw NullPointerException.
   */
  public static AlertInfoMessage create(int priority, long id, long revision, String message, long until) {
    return new AutoValue_AlertInfoMessage(priority, id, revision, message, until);
  }

  public abstract String getMessage();

  public abstract long getUntil();
}
