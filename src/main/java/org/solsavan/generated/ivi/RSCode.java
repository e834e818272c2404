/*
 * Describes a sign code as a two-component sequence: an optional small integer layout id at index
 * 0 and a required choice of code catalogue at index 1. __initialize reserves the two slots and
 * marks index 0 optional, and the one-bit descriptor from __getRootOptDefDescriptor goes with that
 * single optional component. Components are created lazily on first request and reused afterwards.
 * The nested choice works the same way over four alternatives: three reuse other catalogue types
 * under new names, and one is an integer limited to 0 through 65535.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

/**
 * A sign code with an optional layout component id.
 */
public class RSCode extends Asn1SequenceType
{
  public RSCode()
  {
  }

  public boolean equals(Object object)
  {
    if(!(object instanceof RSCode)) {
      return false;
    }
    return super.equals(object);
  }

  public String getTypeName()
  {
    return "RSCode";
  }

  public String getReferenceTypeName()
  {
    return super.getTypeName();
  }

  protected void __initialize()
  {
    __initializeComponents(2);
    // Only index 0 is marked optional; the code at index 1 stays mandatory.
    __setComponentIsOptional(0);
  }

  protected int __getNbRootComponents()
  {
    return 2;
  }

  protected Asn1Type __instantiateTypeByIndex(int index)
  {
    switch(index) {
      case 0: {
        Asn1Type theType = getAsn1Type(index);
        if(theType == null) {
          theType = new _layoutComponentId();
          __setComponentTypeInstance(index,theType);
        }
        return theType;
      }
      case 1: {
        Asn1Type theType = getAsn1Type(index);
        if(theType == null) {
          theType = new _code();
          __setComponentTypeInstance(index,theType);
        }
        return theType;
      }
    }
    return null;
  }

  /**
   * Marks the code as set before returning it, so obtaining the choice through this accessor also
   * counts it as present.
   */
  public _code code()
  {
    __setComponentIsDefined(1);
    return (_code) __instantiateTypeByIndex(1);
  }

  /**
   * Holds one bit, matching the single optional component that __initialize marks.
   */
  private BitString rootOptionalBits = new BitString(1);

  protected BitString __getRootOptDefDescriptor()
  {
    return rootOptionalBits;
  }

  public static class _layoutComponentId extends Asn1IntegerType
  {
    public _layoutComponentId()
    {
    }

    public String getTypeName()
    {
      return "layoutComponentId";
    }

    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }

    protected boolean __isPerConstraintExtensible()
    {
      return true;
    }

    /**
     * Root values are 1 to 4 inclusive, so 5 fails this check. Unlike the other bounded integers
     * in this file, __isPerConstraintExtensible here returns true.
     */
    protected boolean __isInRootValueSet()
    {
      long theValue = longValue();
      return (1L <= theValue && theValue <= 4L);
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
      return 4L;
    }

    public boolean isUpperBoundDefined()
    {
      return true;
    }

  }

  /**
   * The sign code, taken from one of several catalogues
   */
  public static class _code extends Asn1ChoiceType
  {
    public _code()
    {
    }

    public String getTypeName()
    {
      return "code";
    }

    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }

    protected void __initialize()
    {
      __initializeComponents(4);
    }

    protected int __getNbRootComponents()
    {
      return 4;
    }

    /**
     * Uses the same lazy scheme as the outer sequence over indices 0 to 3: 0 viennaConvention, 1
     * iso14823, 2 itisCodes, 3 anyCatalogue. Any other index gives null.
     */
    protected Asn1Type __instantiateTypeByIndex(int index)
    {
      switch(index) {
        case 0: {
          Asn1Type theType = getAsn1Type(index);
          if(theType == null) {
            theType = new _viennaConvention();
            __setComponentTypeInstance(index,theType);
          }
          return theType;
        }
        case 1: {
          Asn1Type theType = getAsn1Type(index);
          if(theType == null) {
            theType = new _iso14823();
            __setComponentTypeInstance(index,theType);
          }
          return theType;
        }
        case 2: {
          Asn1Type theType = getAsn1Type(index);
          if(theType == null) {
            theType = new _itisCodes();
            __setComponentTypeInstance(index,theType);
          }
          return theType;
        }
        case 3: {
          Asn1Type theType = getAsn1Type(index);
          if(theType == null) {
            theType = new _anyCatalogue();
            __setComponentTypeInstance(index,theType);
          }
          return theType;
        }
      }
      return null;
    }

    /**
     * Gives the inherited catalogue type the component name iso14823, while getReferenceTypeName
     * still reports the inherited name.
     */
    public static class _iso14823 extends ISO14823Code
    {
      public String getTypeName()
      {
        return "iso14823";
      }

      public String getReferenceTypeName()
      {
        return super.getTypeName();
      }
    }

    /**
     * True once the iso14823 alternative has been marked defined, for example through iso14823().
     */
    public boolean hasIso14823()
    {
      return __isComponentDefined(1);
    }

    /**
     * Marks alternative 1 as defined, then returns its stored or newly created instance.
     */
    public _iso14823 iso14823()
    {
      __setComponentIsDefined(1);
      return (_iso14823) __instantiateTypeByIndex(1);
    }

    /**
     * Renames VcCode to viennaConvention in the same way that _iso14823 renames its parent.
     */
    public static class _viennaConvention extends VcCode
    {
      public String getTypeName()
      {
        return "viennaConvention";
      }

      public String getReferenceTypeName()
      {
        return super.getTypeName();
      }
    }

    public static class _itisCodes extends Asn1IntegerType
    {
      public _itisCodes()
      {
      }

      public String getTypeName()
      {
        return "itisCodes";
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
       * The check is inclusive over the unsigned 16-bit range: 65535 passes and 65536 fails.
       */
      protected boolean __isInRootValueSet()
      {
        long theValue = longValue();
        return (0L <= theValue && theValue <= 65535L);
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
        return 65535L;
      }

      public boolean isUpperBoundDefined()
      {
        return true;
      }

    }

    /**
     * Exposes AnyCatalogue under the component name anyCatalogue, keeping the inherited name as
     * the reference name.
     */
    public static class _anyCatalogue extends AnyCatalogue
    {
      public String getTypeName()
      {
        return "anyCatalogue";
      }

      public String getReferenceTypeName()
      {
        return super.getTypeName();
      }
    }

    /**
     * Reports that the choice admits alternatives beyond its four root ones.
     */
    public boolean isExtensible()
    {
      return true;
    }

  }

}
