/*
 * Describes a bit string of exactly four bits, each position carrying a name. The lower and upper
 * size are both 4, so no other length falls within the declared size.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1BitStringType;

/**
 * Fixed-size bit string of four named day categories
 */
public class PMD extends Asn1BitStringType
{
  public PMD()
  {
  }

  public boolean equals(Object object)
  {
    if(!(object instanceof PMD)) {
      return false;
    }
    return super.equals(object);
  }

  public String getTypeName()
  {
    return "PMD";
  }

  public String getReferenceTypeName()
  {
    return super.getTypeName();
  }

  protected boolean __isPerConstraintExtensible()
  {
    return false;
  }

  public long getLowerSize()
  {
    return 4L;
  }

  public long getUpperSize()
  {
    return 4L;
  }

  /**
   * Bit positions pair by index with identifierSet, so bit 2 is named "odd-days" and bit 3
   * "market-day".
   */
  private static final int[] namedBitSet = { 0,1,2,3 };

  private static final String[] identifierSet = {
    "national-holiday",
    "even-days",
    "odd-days",
    "market-day"
    };

  protected boolean __isWithNamedBitList()
  {
    return true;
  }

  protected int[] __getNamedBitSet()
  {
    return namedBitSet;
  }

  protected String[] __getIdentifierSet()
  {
    return identifierSet;
  }

}
