/*
 * Defines a constrained INTEGER from -100000 to 800001, not extensible, with three named values.
 * The overrides supply these constants to the Asn1IntegerType base that holds the value.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class AltitudeValue extends Asn1IntegerType {
  private static final String[] identifiers = new String[] { "referenceEllipsoidSurface","oneCentimeter","unavailable" };
  /**
   * The named numbers are 0, 1 and the upper bound 800001, so the top of the range carries the
   * name unavailable.
   */
  private static final long[] namedNumbers = new long[] { 0,1,800001 };
  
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
    // Negative values are legal down to -100000; -100001 and 800002 fail.
    return -100000 <= val && val <= 800001;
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
    return -100000;
  }

  @Override
  public long getUpperBound() {
    return 800001;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  @Override
  public String getTypeName() {
    return "AltitudeValue";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof AltitudeValue)) 
      return false;
    return super.equals(anOther);
  }
}
