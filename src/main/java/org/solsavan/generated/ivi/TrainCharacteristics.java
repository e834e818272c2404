/*
 * Reuses the TractorCharacteristics component layout unchanged and overrides only the type name
 * and the equality check; getReferenceTypeName returns the parent's name,
 * "TractorCharacteristics".
 */
package org.solsavan.generated.ivi;

@SuppressWarnings("all")
public class TrainCharacteristics extends TractorCharacteristics {
  @Override
  public boolean equals(final Object o) {
    if ((!(o instanceof TrainCharacteristics))) {
      return false;
    }
    return super.equals(o);
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  
  @Override
  public String getTypeName() {
    return "TrainCharacteristics";
  }
}
