/*
 * Immutable pair of a pedestrian mobility class and an extra function. Both are required, and both
 * decide equality and the hash.
 */
package com.obvitor.tt2sdk.configuration;

final class AutoValue_PedestrianParameters extends PedestrianParameters {

  private final PedMobilityClass mobilityClass;
  private final ExtraFunction extraFunction;

  AutoValue_PedestrianParameters(
      PedMobilityClass mobilityClass,
      ExtraFunction extraFunction) {
    // Null checks run in parameter order, so a null mobilityClass is reported before a null
    // extraFunction.
    if (mobilityClass == null) {
      throw new NullPointerException("Null mobilityClass");
    }
    this.mobilityClass = mobilityClass;
    if (extraFunction == null) {
      throw new NullPointerException("Null extraFunction");
    }
    this.extraFunction = extraFunction;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PedestrianParameters) {
      PedestrianParameters that = (PedestrianParameters) o;
      // Both fields are non-null, so equals can be called on them directly. A null from the other
      // side's getters simply makes the objects unequal.
      return (this.mobilityClass.equals(that.getMobilityClass()))
          && (this.extraFunction.equals(that.getExtraFunction()));
    }
    return false;
  }

  @Override
  public ExtraFunction getExtraFunction() {
    return extraFunction;
  }

  @Override
  public PedMobilityClass getMobilityClass() {
    return mobilityClass;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // mobilityClass is folded in first and extraFunction second, and equals compares the same two
    // values, so equal objects share a hash.
    h$ ^= mobilityClass.hashCode();
    h$ *= 1000003;
    h$ ^= extraFunction.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "PedestrianParameters{"
        + "mobilityClass=" + mobilityClass + ", "
        + "extraFunction=" + extraFunction
        + "}";
  }

}
