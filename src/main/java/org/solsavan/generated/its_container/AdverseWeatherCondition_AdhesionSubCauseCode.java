/*
 * Defines a constrained INTEGER over 0 to 255, not extensible, with eleven named values 0 to 10.
 * The overrides feed names, numbers and bounds to the Asn1IntegerType base, which keeps the value.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class AdverseWeatherCondition_AdhesionSubCauseCode extends Asn1IntegerType {
  /**
   * Names pair with numbers in order, so 0 is unavailable and 10 is roadsSalted; 11 to 255 pass
   * the range check without a name.
   */
  private static final String[] identifiers = new String[] { "unavailable","heavyFrostOnRoad","fuelOnRoad","mudOnRoad","snowOnRoad","iceOnRoad","blackIceOnRoad","oilOnRoad","looseChippings","instantBlackIce","roadsSalted" };
  private static final long[] namedNumbers = new long[] { 0,1,2,3,4,5,6,7,8,9,10 };
  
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
    // The type name keeps a hyphen where the class name has an underscore, since a hyphen cannot
    // appear in a Java identifier.
    return "AdverseWeatherCondition-AdhesionSubCauseCode";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof AdverseWeatherCondition_AdhesionSubCauseCode)) 
      return false;
    return super.equals(anOther);
  }
}
