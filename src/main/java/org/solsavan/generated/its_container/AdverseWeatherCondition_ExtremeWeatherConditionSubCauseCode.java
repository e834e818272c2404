/*
 * Defines a constrained INTEGER over 0 to 255, not extensible, naming only 0 to 6. The
 * Asn1IntegerType base holds the value and takes names, numbers and bounds from these overrides.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class AdverseWeatherCondition_ExtremeWeatherConditionSubCauseCode extends Asn1IntegerType {
  private static final String[] identifiers = new String[] { "unavailable","strongWinds","damagingHail","hurricane","thunderstorm","tornado","blizzard" };
  private static final long[] namedNumbers = new long[] { 0,1,2,3,4,5,6 };
  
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
    // Inclusive on both sides and equal to the declared bounds: 6 (blizzard) and 255 pass, 256
    // fails.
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
    // Hyphenated where the class name uses an underscore, as Java identifiers allow no hyphen.
    return "AdverseWeatherCondition-ExtremeWeatherConditionSubCauseCode";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof AdverseWeatherCondition_ExtremeWeatherConditionSubCauseCode)) 
      return false;
    return super.equals(anOther);
  }
}
