/*
 * Describes an integer whose root values are 1 through 32. The range is reported both as a value
 * check and as fixed lower and upper bounds.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * Integer value constrained to the range 1 to 32
 */
public class ROI extends Asn1IntegerType
{
  public ROI()
  {
  }

  public boolean equals(Object object)
  {
    if(!(object instanceof ROI)) {
      return false;
    }
    return super.equals(object);
  }

  public String getTypeName()
  {
    return "ROI";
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
   * The check is inclusive at both ends: 32 passes, while 33 and 0 fail.
   */
  protected boolean __isInRootValueSet()
  {
    long theValue = longValue();
    return (1L <= theValue && theValue <= 32L);
  }

  public long getLowerBound()
  {
    return 1L;
  }

  public boolean isLowerBoundDefined()
  {
    return true;
  }

  public long getUpperBound()
  {
    return 32L;
  }

  public boolean isUpperBoundDefined()
  {
    return true;
  }

}
