/*
 * Describes a month-and-day value with no year as an ordered two-component sequence: month at
 * index 0 and day at index 1. __initialize reserves the two slots. __instantiateTypeByIndex
 * creates each component on first request and stores it, so later requests for the same index get
 * the same object. Each nested integer type reports fixed bounds and checks its current value
 * against them.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * A month and a day of that month, with no year specified.
 * The month comes first, followed by the day of the month.
 */
public class MonthDay extends Asn1SequenceType
{
  public MonthDay()
  {
  }

  public boolean equals(Object object)
  {
    // A null or an object of any other class fails the instanceof test and yields false before the
    // inherited comparison runs.
    if(!(object instanceof MonthDay)) {
      return false;
    }
    return super.equals(object);
  }

  public String getTypeName()
  {
    return "MonthDay";
  }

  public String getReferenceTypeName()
  {
    return super.getTypeName();
  }

  protected void __initialize()
  {
    __initializeComponents(2);
  }

  protected int __getNbRootComponents()
  {
    return 2;
  }

  /**
   * Returns the stored component when one is present; otherwise it builds and registers one. An
   * index other than 0 or 1 yields null.
   */
  protected Asn1Type __instantiateTypeByIndex(int index)
  {
    switch(index) {
      case 0: {
        Asn1Type theType = getAsn1Type(index);
        if(theType == null) {
          theType = new _month();
          __setComponentTypeInstance(index,theType);
        }
        return theType;
      }
      case 1: {
        Asn1Type theType = getAsn1Type(index);
        if(theType == null) {
          theType = new _day();
          __setComponentTypeInstance(index,theType);
        }
        return theType;
      }
    }
    return null;
  }

  /**
   * The month of the year, 1 to 12
   */
  public static class _month extends Asn1IntegerType
  {
    public _month()
    {
    }

    public String getTypeName()
    {
      return "month";
    }

    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }

    /**
     * The check is inclusive at both ends: 12 passes, while 13 fails because 13 <= 12 is false.
     */
    protected boolean __isInRootValueSet()
    {
      long theValue = longValue();
      return (1L <= theValue && theValue <= 12L);
    }

    protected boolean __isPerConstraintExtensible()
    {
      return false;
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
      return 12L;
    }

    public boolean isUpperBoundDefined()
    {
      return true;
    }
  }

  /**
   * The day of the month, 1 to 31
   */
  public static class _day extends Asn1IntegerType
  {
    public _day()
    {
    }

    public String getTypeName()
    {
      return "day";
    }

    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }

    /**
     * The range is 1 to 31 whatever the month, since this check never looks at the month
     * component; 31 passes and 0 fails the lower test.
     */
    protected boolean __isInRootValueSet()
    {
      long theValue = longValue();
      return (1L <= theValue && theValue <= 31L);
    }

    protected boolean __isPerConstraintExtensible()
    {
      return false;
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
      return 31L;
    }

    public boolean isUpperBoundDefined()
    {
      return true;
    }
  }

}
