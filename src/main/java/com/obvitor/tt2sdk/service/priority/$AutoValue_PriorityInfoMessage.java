/*
 * Abstract immutable base behind PriorityInfoMessage that stores all seven values in final fields
 * and defines value equality. The constructor rejects a null status, turn intention or reject
 * reason. Because of that, equals, hashCode and toString use those fields without null guards.
 * AutoValue_PriorityInfoMessage extends this class to add parceling.
 */
package com.obvitor.tt2sdk.service.priority;

import com.obvitor.tt2sdk.location.TurnIntention;

abstract class $AutoValue_PriorityInfoMessage extends PriorityInfoMessage {

  private final int priority;
  private final long id;
  private final long revision;
  private final long intersectionId;
  private final PriorityStatus priorityStatus;
  private final TurnIntention turnIntention;
  private final PriorityRejectReason rejectReason;

  $AutoValue_PriorityInfoMessage(
      int priority,
      long id,
      long revision,
      long intersectionId,
      PriorityStatus priorityStatus,
      TurnIntention turnIntention,
      PriorityRejectReason rejectReason) {
    this.priority = priority;
    this.id = id;
    this.revision = revision;
    this.intersectionId = intersectionId;
    // Primitives are stored as they are. The object arguments are checked in declaration order, so
    // if several are null the exception names priorityStatus first.
    if (priorityStatus == null) {
      throw new NullPointerException("Null priorityStatus");
    }
    this.priorityStatus = priorityStatus;
    if (turnIntention == null) {
      throw new NullPointerException("Null turnIntention");
    }
    this.turnIntention = turnIntention;
    if (rejectReason == null) {
      throw new NullPointerException("Null rejectReason");
    }
    this.rejectReason = rejectReason;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public long getRevision() {
    return revision;
  }

  @Override
  public long getIntersectionId() {
    return intersectionId;
  }

  @Override
  public PriorityStatus getPriorityStatus() {
    return priorityStatus;
  }

  @Override
  public TurnIntention getTurnIntention() {
    return turnIntention;
  }

  @Override
  public PriorityRejectReason getRejectReason() {
    return rejectReason;
  }

  @Override
  public String toString() {
    // Produces text such as PriorityInfoMessage{priority=2, id=7, ...}, listing the fields in
    // declaration order.
    return "PriorityInfoMessage{"
         + "priority=" + priority + ", "
         + "id=" + id + ", "
         + "revision=" + revision + ", "
         + "intersectionId=" + intersectionId + ", "
         + "priorityStatus=" + priorityStatus + ", "
         + "turnIntention=" + turnIntention + ", "
         + "rejectReason=" + rejectReason
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PriorityInfoMessage can be equal, not only this class, and the other side is read
    // through its getters. The enum fields compare by equals, which for enum constants means
    // identity.
    if (o instanceof PriorityInfoMessage) {
      PriorityInfoMessage that = (PriorityInfoMessage) o;
      return (this.priority == that.getPriority())
           && (this.id == that.getId())
           && (this.revision == that.getRevision())
           && (this.intersectionId == that.getIntersectionId())
           && (this.priorityStatus.equals(that.getPriorityStatus()))
           && (this.turnIntention.equals(that.getTurnIntention()))
           && (this.rejectReason.equals(that.getRejectReason()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order as equals: multiply by 1000003, then xor in the next
    // field. With priority 2, the first step gives 1000003 ^ 2 = 1000001.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= priority;
    h$ *= 1000003;
    // Folds a long into the int hash: the high 32 bits are xored with the whole value, then
    // narrowed by the compound assignment. For example, id 0x100000005 contributes 1 ^ 5 = 4.
    h$ ^= (id >>> 32) ^ id;
    h$ *= 1000003;
    h$ ^= (revision >>> 32) ^ revision;
    h$ *= 1000003;
    h$ ^= (intersectionId >>> 32) ^ intersectionId;
    h$ *= 1000003;
    h$ ^= priorityStatus.hashCode();
    h$ *= 1000003;
    h$ ^= turnIntention.hashCode();
    h$ *= 1000003;
    h$ ^= rejectReason.hashCode();
    return h$;
  }

}
