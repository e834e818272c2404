/*
 * Concrete holder behind PerformanceCounter.create: it stores the five counter values in final
 * fields and returns them from the getters. It bases equals, hashCode and toString on all five, so
 * two snapshots with equal counts behave as the same value.
 */
package com.obvitor.tt2sdk.stats;

final class AutoValue_PerformanceCounter extends PerformanceCounter {

  private final long lastCounterResetTimestamp;
  private final long messagesSent;
  private final long messagesReceived;
  private final long bytesSent;
  private final long bytesReceived;

  AutoValue_PerformanceCounter(
      long lastCounterResetTimestamp,
      long messagesSent,
      long messagesReceived,
      long bytesSent,
      long bytesReceived) {
    this.lastCounterResetTimestamp = lastCounterResetTimestamp;
    this.messagesSent = messagesSent;
    this.messagesReceived = messagesReceived;
    this.bytesSent = bytesSent;
    this.bytesReceived = bytesReceived;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through the getters of any PerformanceCounter, not just this class, so any
    // subclass holding the same five values compares equal.
    if (o instanceof PerformanceCounter) {
      PerformanceCounter that = (PerformanceCounter) o;
      return (this.lastCounterResetTimestamp == that.getLastCounterResetTimestamp())
          && (this.messagesSent == that.getMessagesSent())
          && (this.messagesReceived == that.getMessagesReceived())
          && (this.bytesSent == that.getBytesSent())
          && (this.bytesReceived == that.getBytesReceived());
    }
    return false;
  }

  @Override
  public long getBytesReceived() {
    return bytesReceived;
  }

  @Override
  public long getBytesSent() {
    return bytesSent;
  }

  @Override
  public long getLastCounterResetTimestamp() {
    return lastCounterResetTimestamp;
  }

  @Override
  public long getMessagesReceived() {
    return messagesReceived;
  }

  @Override
  public long getMessagesSent() {
    return messagesSent;
  }

  @Override
  public int hashCode() {
    // Each long is folded to an int by xoring its high and low 32 bits, so 5 gives 0^5=5. The
    // compound ^= keeps only the low 32 bits, and multiplying by 1000003 before each field makes
    // the field order count.
    int h = 1;
    h *= 1000003;
    h ^= (lastCounterResetTimestamp >>> 32) ^ lastCounterResetTimestamp;
    h *= 1000003;
    h ^= (messagesSent >>> 32) ^ messagesSent;
    h *= 1000003;
    h ^= (messagesReceived >>> 32) ^ messagesReceived;
    h *= 1000003;
    h ^= (bytesSent >>> 32) ^ bytesSent;
    h *= 1000003;
    h ^= (bytesReceived >>> 32) ^ bytesReceived;
    return h;
  }

  @Override
  public String toString() {
    return "PerformanceCounter{"
        + "lastCounterResetTimestamp=" + lastCounterResetTimestamp + ", "
        + "messagesSent=" + messagesSent + ", "
        + "messagesReceived=" + messagesReceived + ", "
        + "bytesSent=" + bytesSent + ", "
        + "bytesReceived=" + bytesReceived
        + "}";
  }

}
