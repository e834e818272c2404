/*
 * Immutable value holder behind AlertInfoMessage. It keeps priority, id, revision, message text
 * and the until value, and compares and hashes instances by those five fields. Only the message is
 * checked for null, so every other field can hold any value.
 */
package com.obvitor.tt2sdk.service.alert;

abstract class $AutoValue_AlertInfoMessage extends AlertInfoMessage {

  private final int priority;
  private final long id;
  private final long revision;
  private final String message;
  private final long until;

  $AutoValue_AlertInfoMessage(
      int priority,
      long id,
      long revision,
      String message,
      long until) {
    this.priority = priority;
    this.id = id;
    this.revision = revision;
    // The null check happens in the constructor, so equals, hashCode and toString can use message
    // without guarding against null.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    this.until = until;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the abstract AlertInfoMessage, not this class, so any implementation
    // with the same five values counts as equal.
    if (o instanceof AlertInfoMessage) {
      AlertInfoMessage that = (AlertInfoMessage) o;
      return (this.priority == that.getPriority())
          && (this.id == that.getId())
          && (this.revision == that.getRevision())
          && (this.message.equals(that.getMessage()))
          && (this.until == that.getUntil());
    }
    return false;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public long getRevision() {
    return revision;
  }

  @Override
  public long getUntil() {
    return until;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, and for each field it multiplies by 1000003 and XORs the field in, in
    // declaration order. int overflow simply wraps around.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= priority;
    h$ *= 1000003;
    // XORing the high half onto the low half folds the long into the int hash. For example, id
    // 4294967298 (0x1_0000_0002) becomes 1 ^ id, and the compound ^= keeps only the low 32 bits,
    // which contribute 3.
    h$ ^= (id >>> 32) ^ id;
    h$ *= 1000003;
    h$ ^= (revision >>> 32) ^ revision;
    h$ *= 1000003;
    h$ ^= message.hashCode();
    h$ *= 1000003;
    h$ ^= (until >>> 32) ^ until;
    return h$;
  }

  @Override
  public String toString() {
    return "AlertInfoMessage{"
        + "priority=" + priority
        + ", id=" + id
        + ", revision=" + revision
        + ", message=" + message
        + ", until=" + until
        + "}";
  }

}
