/*
 * Integer limited to 1..8 with no extension. Each value is named by the identifier at the same
 * index.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class DFL
    extends Asn1IntegerType
{
  /**
   * Numbering starts at 1, so identifiers[0] names value 1 and "oVL" names 8; there is no name for
   * 0.
   */
  private static final long [] namedNumbers = { 1L, 2L, 3L, 4L, 5L, 6L,
      7L, 8L };

  private static final String [] identifiers = { "sDL", "sLT", "sRT",
      "lTO", "rTO", "cLL", "cRI", "oVL" };

  @Override
  protected String [] __getIdentifierSet()
  {
    return identifiers;
  }

  @Override
  protected long [] __getNamedNumberSet()
  {
    return namedNumbers;
  }

  @Override
  protected boolean __isInRootValueSet()
  {
    long value = longValue();
    // Both 0 and 9 fall outside this check, and because the constraint below is not extensible,
    // 1..8 is the full permitted range.
    return ((1L <= value) && (value <= 8L));
  }

  @Override
  public String getTypeName()
  {
    return "DFL";
  }

  @Override
  public String getReferenceTypeName()
  {
    return super.getTypeName();
  }

  @Override
  protected boolean __isPerConstraintExtensible()
  {
    return false;
  }

  @Override
  public long getLowerBound()
  {
    return 1;
  }

  @Override
  public boolean isLowerBoundDefined()
  {
    return true;
  }

  @Override
  public long getUpperBound()
  {
    return 8;
  }

  @Override
  public boolean isUpperBoundDefined()
  {
    return true;
  }

  @Override
  public boolean equals(Object o)
  {
    // A DDD_DEP or DDD_DER holding the same number is rejected here before the base comparison.
    if (!(o instanceof DFL))
    {
      return false;
    }
    return super.equals(o);
  }

}
