/*
 * Defines a constrained INTEGER whose root value set is 0 to 102, not extensible, with three named
 * values. The overrides hand these constants to the Asn1IntegerType base class, which owns the
 * value read through longValue().
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class AccelerationConfidence extends Asn1IntegerType {
  private static final String[] identifiers = new String[] { "pointOneMeterPerSecSquared","outOfRange","unavailable" };
  private static final long[] namedNumbers = new long[] { 1,101,102 };
  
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
    // Both ends are inclusive and match getLowerBound and getUpperBound: 102 passes, 103 fails
    // because 103 > 102, and -1 fails the lower test.
    return 0 <= val && val <= 102;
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
    return 102;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  @Override
  public String getTypeName() {
    return "AccelerationConfidence";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof AccelerationConfidence)) 
      return false;
    return super.equals(anOther);
  }
}
