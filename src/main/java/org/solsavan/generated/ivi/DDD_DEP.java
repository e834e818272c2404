/*
 * Integer type for the values 0..15. Each of its sixteen named numbers pairs by position with an
 * identifier, and its range constraint is marked extensible.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class DDD_DEP
    extends Asn1IntegerType
{
  private static final long [] namedNumbers = { 0L, 1L, 2L, 3L, 4L, 5L,
      6L, 7L, 8L, 9L, 10L, 11L, 12L, 13L, 14L, 15L };

  /**
   * Entry i names the value at namedNumbers[i]: for example, 5 is "country" and 15 is
   * "geographicArea". Both arrays must keep the same length and order.
   */
  private static final String [] identifiers = { "none", "importantArea",
      "principalArea", "generalArea", "wellKnownPoint", "country",
      "city", "street", "industrialArea", "historicArea",
      "touristicArea", "culturalArea", "touristicRoute",
      "recommendedRoute", "touristicAttraction", "geographicArea" };

  @Override
  protected boolean __isPerConstraintExtensible()
  {
    return true;
  }

  @Override
  protected String [] __getIdentifierSet()
  {
    // Returns the static array itself, so every instance shares it.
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
    // Example: 15 is inside the root set, and 16 or -1 is not.
    return ((0L <= value) && (value <= 15L));
  }

  @Override
  public String getTypeName()
  {
    return "DDD-DEP";
  }

  @Override
  public String getReferenceTypeName()
  {
    return super.getTypeName();
  }

  @Override
  public long getLowerBound()
  {
    return 0;
  }

  @Override
  public boolean isLowerBoundDefined()
  {
    return true;
  }

  @Override
  public long getUpperBound()
  {
    return 15;
  }

  @Override
  public boolean isUpperBoundDefined()
  {
    return true;
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof DDD_DEP))
    {
      return false;
    }
    return super.equals(o);
  }

}
