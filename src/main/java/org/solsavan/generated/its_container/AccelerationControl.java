/*
 * Defines a BIT STRING of exactly seven bits, each with a name, with no extension on its size. The
 * overrides give the Asn1BitStringType base class its names, bit positions and size limits.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class AccelerationControl extends Asn1BitStringType {
  /**
   * The seven names pair with the seven positions in order, so brakePedalEngaged is bit 0 and
   * speedLimiterEngaged is bit 6, the last bit the size of 7 allows.
   */
  private static final String[] identifiers = new String[] { "brakePedalEngaged","gasPedalEngaged","emergencyBrakeEngaged","collisionWarningEngaged","accEngaged","cruiseControlEngaged","speedLimiterEngaged" };
  private static final int[] namedBits = new int[] { 0,1,2,3,4,5,6 };
  
  @Override
  protected String[] __getIdentifierSet() {
    return identifiers;
  }
  
  @Override
  protected int[] __getNamedBitSet() {
    return namedBits;
  }
  
  @Override
  protected boolean __isWithNamedBitList() {
    return true;
  }

  @Override
  public long getLowerSize() {
    return 7;
  }

  @Override
  public long getUpperSize() {
    return 7;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }
  
  @Override
  public String getTypeName() {
    return "AccelerationControl";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof AccelerationControl)) 
      return false;
    return super.equals(anOther);
  }
}
