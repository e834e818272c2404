/*
 * Defines a constrained INTEGER over 0 to 255 with no extension, of which only 0 to 8 carry names.
 * The base Asn1IntegerType holds the value and reads these constants through the overrides.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class AccidentSubCauseCode extends Asn1IntegerType {
  /**
   * Nine names for the nine numbers 0 to 8 in order, so 3 pairs with accidentInvolvingLorry;
   * values 9 to 255 are legal but unnamed.
   */
  private static final String[] identifiers = new String[] { "unavailable","multiVehicleAccident","heavyAccident","accidentInvolvingLorry","accidentInvolvingBus","accidentInvolvingHazardousMaterials","accidentOnOppositeLane","unsecuredAccident","assistanceRequested" };
  private static final long[] namedNumbers = new long[] { 0,1,2,3,4,5,6,7,8 };
  
  @Override
  protected String[] __getIdentifierSet() {
    return identifiers;
  }
  
  @Override
  protected long[] __getNamedNumberSet() {
    return namedNumbers;
  }
  
  @Override
  protected boolean __isInRootValueSet() {
    long val = longValue();
    // The inclusive range equals getLowerBound and getUpperBound; 256 fails it.
    return 0 <= val && val <= 255;
  }
  
  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }

  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }

  @Override
  public long getLowerBound() {
    return 0;
  }

  @Override
  public long getUpperBound() {
    return 255;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  @Override
  public String getTypeName() {
    return "AccidentSubCauseCode";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof AccidentSubCauseCode)) 
      return false;
    return super.equals(anOther);
  }
}
