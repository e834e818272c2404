/*
 * Immutable value holder for one parking entry. It combines the common message fields with a name,
 * a location, a cost, opening hours, capacity, free space and entrance height. The four object
 * fields are checked for null in the constructor. Equality and hashing cover all ten fields and
 * call into the nested values' own equals and hashCode, so two entries are only equal if their
 * nested location, cost and hours are equal too.
 */
package com.obvitor.tt2sdk.service.parking;

abstract class $AutoValue_ParkingInfoMessage extends ParkingInfoMessage {

  private final int priority;
  private final long id;
  private final long revision;
  private final String name;
  private final ParkingLocation location;
  private final ParkingCost cost;
  private final ParkingOpeningHours openingHours;
  private final int capacity;
  private final int freeSpace;
  private final int entranceHeight;

  $AutoValue_ParkingInfoMessage(
      int priority,
      long id,
      long revision,
      String name,
      ParkingLocation location,
      ParkingCost cost,
      ParkingOpeningHours openingHours,
      int capacity,
      int freeSpace,
      int entranceHeight) {
    this.priority = priority;
    this.id = id;
    this.revision = revision;
    // The checks run in declaration order. Name, location, cost and openingHours must be non-null,
    // and the first null one throws with its field name before any later field is assigned.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (cost == null) {
      throw new NullPointerException("Null cost");
    }
    this.cost = cost;
    if (openingHours == null) {
      throw new NullPointerException("Null openingHours");
    }
    this.openingHours = openingHours;
    // capacity, freeSpace and entranceHeight are stored as given, with no range check, so zero and
    // negative values are accepted.
    this.capacity = capacity;
    this.freeSpace = freeSpace;
    this.entranceHeight = entranceHeight;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ParkingInfoMessage with equal values matches, not only this class. The primitive fields
    // are compared with ==, and the nested objects use their own equals.
    if (o instanceof ParkingInfoMessage) {
      ParkingInfoMessage that = (ParkingInfoMessage) o;
      return (this.priority == that.getPriority())
          && (this.id == that.getId())
          && (this.revision == that.getRevision())
          && (this.name.equals(that.getName()))
          && (this.location.equals(that.getLocation()))
          && (this.cost.equals(that.getCost()))
          && (this.openingHours.equals(that.getOpeningHours()))
          && (this.capacity == that.getCapacity())
          && (this.freeSpace == that.getFreeSpace())
          && (this.entranceHeight == that.getEntranceHeight());
    }
    return false;
  }

  @Override
  public int getCapacity() {
    return capacity;
  }

  @Override
  public ParkingCost getCost() {
    return cost;
  }

  @Override
  public int getEntranceHeight() {
    return entranceHeight;
  }

  @Override
  public int getFreeSpace() {
    return freeSpace;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public ParkingLocation getLocation() {
    return location;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public ParkingOpeningHours getOpeningHours() {
    return openingHours;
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
  public int hashCode() {
    // The hash uses the same multiply-by-1000003-then-XOR chain as the other value classes, across
    // all ten fields in declaration order. Changing the field order changes every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= priority;
    h$ *= 1000003;
    // The long is folded high half XOR low half, and the compound ^= keeps only the low 32 bits.
    // For example, an id of 0x1_0000_0002 contributes 3.
    h$ ^= (id >>> 32) ^ id;
    h$ *= 1000003;
    h$ ^= (revision >>> 32) ^ revision;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= cost.hashCode();
    h$ *= 1000003;
    h$ ^= openingHours.hashCode();
    h$ *= 1000003;
    h$ ^= capacity;
    h$ *= 1000003;
    h$ ^= freeSpace;
    h$ *= 1000003;
    h$ ^= entranceHeight;
    return h$;
  }

  @Override
  public String toString() {
    return "ParkingInfoMessage{"
        + "priority=" + priority
        + ", id=" + id
        + ", revision=" + revision
        + ", name=" + name
        + ", location=" + location
        + ", cost=" + cost
        + ", openingHours=" + openingHours
        + ", capacity=" + capacity
        + ", freeSpace=" + freeSpace
        + ", entranceHeight=" + entranceHeight
        + "}";
  }

}
