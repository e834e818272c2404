/*
 * Immutable record of public transport values: an embarkationStatus flag, several short numbers, a
 * byte companyNumber, occupancy, a transitStatus, an int transitSchedule and an importanceLevel.
 * Only transitStatus and importanceLevel are objects. The constructor rejects null for both, and
 * it stores every primitive as given with no range check. All eleven values take part in equals,
 * hashCode and toString, so adding a field means updating each of them along with the constructor.
 */
package com.obvitor.tt2sdk.configuration;

final class AutoValue_PublicTransportParameters extends PublicTransportParameters {

  private final boolean embarkationStatus;
  private final short lineNumber;
  private final short vehicleId;
  private final short blockNumber;
  private final short journeyNumber;
  private final short supportJourneyNumber;
  private final byte companyNumber;
  private final short occupancy;
  private final TransitStatus transitStatus;
  private final int transitSchedule;
  private final ImportanceLevel importanceLevel;

  /**
   * The primitives are assigned before the null checks. This order has no visible effect, because
   * a thrown exception leaves no object behind.
   */
  AutoValue_PublicTransportParameters(
      boolean embarkationStatus,
      short lineNumber,
      short vehicleId,
      short blockNumber,
      short journeyNumber,
      short supportJourneyNumber,
      byte companyNumber,
      short occupancy,
      TransitStatus transitStatus,
      int transitSchedule,
      ImportanceLevel importanceLevel) {
    this.embarkationStatus = embarkationStatus;
    this.lineNumber = lineNumber;
    this.vehicleId = vehicleId;
    this.blockNumber = blockNumber;
    this.journeyNumber = journeyNumber;
    this.supportJourneyNumber = supportJourneyNumber;
    this.companyNumber = companyNumber;
    this.occupancy = occupancy;
    if (transitStatus == null) {
      throw new NullPointerException("Null transitStatus");
    }
    this.transitStatus = transitStatus;
    this.transitSchedule = transitSchedule;
    if (importanceLevel == null) {
      throw new NullPointerException("Null importanceLevel");
    }
    this.importanceLevel = importanceLevel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PublicTransportParameters) {
      PublicTransportParameters that = (PublicTransportParameters) o;
      // The primitives are compared with ==, and the two object fields with equals. Those fields
      // are never null here, so equals can be called on them directly. A null returned by the
      // other side's getters just makes the objects unequal.
      return (this.embarkationStatus == that.getEmbarkationStatus())
          && (this.lineNumber == that.getLineNumber())
          && (this.vehicleId == that.getVehicleId())
          && (this.blockNumber == that.getBlockNumber())
          && (this.journeyNumber == that.getJourneyNumber())
          && (this.supportJourneyNumber == that.getSupportJourneyNumber())
          && (this.companyNumber == that.getCompanyNumber())
          && (this.occupancy == that.getOccupancy())
          && (this.transitStatus.equals(that.getTransitStatus()))
          && (this.transitSchedule == that.getTransitSchedule())
          && (this.importanceLevel.equals(that.getImportanceLevel()));
    }
    return false;
  }

  @Override
  public short getBlockNumber() {
    return blockNumber;
  }

  @Override
  public byte getCompanyNumber() {
    return companyNumber;
  }

  @Override
  public boolean getEmbarkationStatus() {
    return embarkationStatus;
  }

  @Override
  public ImportanceLevel getImportanceLevel() {
    return importanceLevel;
  }

  @Override
  public short getJourneyNumber() {
    return journeyNumber;
  }

  @Override
  public short getLineNumber() {
    return lineNumber;
  }

  @Override
  public short getOccupancy() {
    return occupancy;
  }

  @Override
  public short getSupportJourneyNumber() {
    return supportJourneyNumber;
  }

  @Override
  public int getTransitSchedule() {
    return transitSchedule;
  }

  @Override
  public TransitStatus getTransitStatus() {
    return transitStatus;
  }

  @Override
  public short getVehicleId() {
    return vehicleId;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= embarkationStatus ? 1231 : 1237;
    h$ *= 1000003;
    // Short and byte fields are widened to int with sign extension before the XOR. For example,
    // lineNumber = -1 becomes 0xFFFFFFFF and flips every bit of the running hash, while lineNumber
    // = 5 changes only its low bits.
    h$ ^= lineNumber;
    h$ *= 1000003;
    h$ ^= vehicleId;
    h$ *= 1000003;
    h$ ^= blockNumber;
    h$ *= 1000003;
    h$ ^= journeyNumber;
    h$ *= 1000003;
    h$ ^= supportJourneyNumber;
    h$ *= 1000003;
    // companyNumber is a byte and widens the same way, so values from -128 to 127 go in as the
    // matching int.
    h$ ^= companyNumber;
    h$ *= 1000003;
    h$ ^= occupancy;
    h$ *= 1000003;
    h$ ^= transitStatus.hashCode();
    h$ *= 1000003;
    // transitSchedule is already an int, so it goes in unchanged after the multiply.
    h$ ^= transitSchedule;
    h$ *= 1000003;
    // importanceLevel is folded in last, so any reordering of these steps changes every hash value
    // even though equal objects would still agree.
    h$ ^= importanceLevel.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "PublicTransportParameters{"
        + "embarkationStatus=" + embarkationStatus + ", "
        + "lineNumber=" + lineNumber + ", "
        + "vehicleId=" + vehicleId + ", "
        + "blockNumber=" + blockNumber + ", "
        + "journeyNumber=" + journeyNumber + ", "
        + "supportJourneyNumber=" + supportJourneyNumber + ", "
        + "companyNumber=" + companyNumber + ", "
        + "occupancy=" + occupancy + ", "
        + "transitStatus=" + transitStatus + ", "
        + "transitSchedule=" + transitSchedule + ", "
        + "importanceLevel=" + importanceLevel
        + "}";
  }

}
