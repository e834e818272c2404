/*
 * Defines a constrained INTEGER over 0 to 255 with no extension and four named values, 0 to 3. The
 * base Asn1IntegerType keeps the value and reads these constants.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class AdverseWeatherCondition_PrecipitationSubCauseCode extends Asn1IntegerType {
  /**
   * The four names follow the numbers 0 to 3 in order, so 2 is heavySnowfall; 4 to 255 are in
   * range but unnamed.
   */
  private static final String[] identifiers = new String[] { "unavailable","heavyRain","heavySnowfall","softHail" };
  private static final long[] namedNumbers = new long[] { 0,1,2,3 };
  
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
    // Uses the same inclusive limits as getLowerBound and getUpperBound; -1 and 256 fall outside.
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
    return "AdverseWeatherCondition-PrecipitationSubCauseCode";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof AdverseWeatherCondition_PrecipitationSubCauseCode)) 
      return false;
    return super.equals(anOther);
  }
}
