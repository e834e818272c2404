/*
 * Describes a unit code as an integer limited to 0 through 15. Named numbers attach an identifier
 * to most values in that range.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * A unit of measure, given as a named number
 */
public class RSCUnit extends Asn1IntegerType
{
  public RSCUnit()
  {
  }

  public boolean equals(Object object)
  {
    if(!(object instanceof RSCUnit)) {
      return false;
    }
    return super.equals(object);
  }

  public String getTypeName()
  {
    return "RSCUnit";
  }

  public String getReferenceTypeName()
  {
    return super.getTypeName();
  }

  protected boolean __isPerConstraintExtensible()
  {
    return false;
  }

  /**
   * The check is inclusive: 15 passes and 16 fails.
   */
  protected boolean __isInRootValueSet()
  {
    long theValue = longValue();
    return (0L <= theValue && theValue <= 15L);
  }

  public long getLowerBound()
  {
    return 0L;
  }

  public boolean isLowerBoundDefined()
  {
    return true;
  }

  public long getUpperBound()
  {
    return 15L;
  }

  public boolean isUpperBoundDefined()
  {
    return true;
  }

  /**
   * Entries pair by position with identifierSet, so the number 3 maps to "meter" and 13 to
   * "rateOfIncline". The values 14 and 15 pass the range check but have no name here.
   */
  private static final long[] namedNumberSet = { 0L,1L,2L,3L,4L,5L,6L,7L,8L,9L,10L,11L,12L,13L };

  private static final String[] identifierSet = {
    "kmperh",
    "milesperh",
    "kilometer",
    "meter",
    "decimeter",
    "centimeter",
    "mile",
    "yard",
    "foot",
    "minutesOfTime",
    "tonnes",
    "hundredkg",
    "pound",
    "rateOfIncline"
    };

  protected long[] __getNamedNumberSet()
  {
    return namedNumberSet;
  }

  protected String[] __getIdentifierSet()
  {
    return identifierSet;
  }

}
