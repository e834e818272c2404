/*
 * Models an eight-component ASN.1 SEQUENCE. Only component 0, an integer from 0 to 7, is required.
 * The optional components are two lists of 1 to 4 entries (DestinationPlace and DestinationRoad),
 * two integers limited to 1..999, a UTF-8 string, and two DistanceOrDuration values under their
 * own names. The base class drives the type through __initialize and __instantiateTypeByIndex,
 * which creates each component lazily and stores it for reuse. Both list types check
 * ETSI_APIFactory on each call for optional decoding and encoding passes, and they accept entries
 * either as their own element type or as plain instances of the element's parent.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.type.Asn1UTF8StringType;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class DDD_IO
    extends Asn1SequenceType
{
  /**
   * Seven bits, one for each of the seven components marked optional in __initialize; component 0
   * stays mandatory.
   */
  private BitString rootOptDefBits = new BitString(7);


  @Override
  protected BitString __getRootOptDefDescriptor()
  {
    return rootOptDefBits;
  }

  @Override
  protected void __initialize()
  {
    // Eight components, which must match __getNbRootComponents. Only index 0 is left unmarked, so
    // it is the one required field.
    __initializeComponents(8);
    __setComponentIsOptional(1);
    __setComponentIsOptional(2);
    __setComponentIsOptional(3);
    __setComponentIsOptional(4);
    __setComponentIsOptional(5);
    __setComponentIsOptional(6);
    __setComponentIsOptional(7);
  }

  @Override
  protected Asn1Type __instantiateTypeByIndex(int index)
  {
    // As in the other sequence, the stored instance is reused once built, so values set through it
    // persist across calls; indexes beyond 7 return null.
    switch (index)
    {
      case 0:
        {
          Asn1Type componentType = getAsn1Type(0);
          if (componentType == null)
          {
            componentType = new _drn();
            __setComponentTypeInstance(0, componentType);
          }
          return componentType;
        }

      case 1:
        {
          Asn1Type componentType = getAsn1Type(1);
          if (componentType == null)
          {
            componentType = new _dp();
            __setComponentTypeInstance(1, componentType);
          }
          return componentType;
        }

      case 2:
        {
          Asn1Type componentType = getAsn1Type(2);
          if (componentType == null)
          {
            componentType = new _dr();
            __setComponentTypeInstance(2, componentType);
          }
          return componentType;
        }

      case 3:
        {
          Asn1Type componentType = getAsn1Type(3);
          if (componentType == null)
          {
            componentType = new _rne();
            __setComponentTypeInstance(3, componentType);
          }
          return componentType;
        }

      case 4:
        {
          Asn1Type componentType = getAsn1Type(4);
          if (componentType == null)
          {
            componentType = new _stnId();
            __setComponentTypeInstance(4, componentType);
          }
          return componentType;
        }

      case 5:
        {
          Asn1Type componentType = getAsn1Type(5);
          if (componentType == null)
          {
            componentType = new _stnText();
            __setComponentTypeInstance(5, componentType);
          }
          return componentType;
        }

      case 6:
        {
          Asn1Type componentType = getAsn1Type(6);
          if (componentType == null)
          {
            componentType = new _dcp();
            __setComponentTypeInstance(6, componentType);
          }
          return componentType;
        }

      case 7:
        {
          Asn1Type componentType = getAsn1Type(7);
          if (componentType == null)
          {
            componentType = new _ddp();
            __setComponentTypeInstance(7, componentType);
          }
          return componentType;
        }

    }
    return null;
  }

  /**
   * Integer limited to 0..7 inclusive and not extensible; it backs the mandatory component 0.
   */
  public static class _drn
      extends Asn1IntegerType
  {

    @Override
    protected boolean __isInRootValueSet()
    {
      long value = longValue();
      // Example: 0 and 7 pass, while 8 or -1 fails.
      return ((0L <= value) && (value <= 7L));
    }

    @Override
    public String getTypeName()
    {
      return "drn";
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
      return 7;
    }

    @Override
    public boolean isUpperBoundDefined()
    {
      return true;
    }
  }

  /**
   * List of DestinationPlace entries holding 1 to 4 items, with an extensible size constraint.
   */
  public static class _dp
      extends Asn1SequenceOfType
  {

    @Override
    protected boolean __isPerConstraintExtensible()
    {
      return true;
    }

    @Override
    public String getTypeName()
    {
      return "dp";
    }

    @Override
    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }

    @Override
    public long getLowerSize()
    {
      return 1;
    }

    @Override
    public long getUpperSize()
    {
      return 4;
    }

    @Override
    protected boolean __isPostDecoding()
    {
      // The factory flag is read again on each call, so toggling it affects later decodes of this
      // list.
      return ETSI_APIFactory.isPostDecoding();
    }

    @Override
    protected IDecoder __getPostDecoder()
    {
      if (ETSI_APIFactory.isPostDecoding())
      {
        return ETSI_APIFactory.newDecoder();
      }
      return null;
    }

    @Override
    protected IEncoder __getPreEncoder()
    {
      if (ETSI_APIFactory.isPreEncoding())
      {
        return ETSI_APIFactory.newEncoder();
      }
      return null;
    }

    @Override
    protected Asn1Type __instantiateType()
    {
      // Appends the new element to the list as well as returning it, whereas newElement leaves the
      // list unchanged.
      _element_ element = new _element_();
      __addNewElementInstance(element);
      return element;
    }

    public _element_ newElement()
    {
      return new _element_();
    }

    @Override
    public Asn1Type newAsn1Type()
    {
      return newElement();
    }

    @Override
    public void setAsn1TypeList(List list)
    {
      // Clearing first means a call replaces the whole list, and a null argument leaves it empty.
      clear();
      if (list != null)
      {
        for (int i = 0; i < list.size(); ++i)
        {
          Object o = list.get(i);
          // _element_ is checked first because it is itself a DestinationPlace and would otherwise
          // be wrapped. Items of any other type are silently dropped.
          if (o instanceof _element_)
          {
            __addNewElementInstance((Asn1Type)o);
          }
          else if (o instanceof DestinationPlace)
          {
            // plain DestinationPlace values are added through a fresh element instance
            __addNewElementInstance((Asn1Type)o, newElement());
          }
        }
      }
    }

    public static class _element_
        extends DestinationPlace
    {

      @Override
      public String getTypeName()
      {
        // Returns no name of its own; the reference name comes from DestinationPlace's
        // getTypeName.
        return null;
      }

      @Override
      public String getReferenceTypeName()
      {
        return super.getTypeName();
      }
    }
  }

  /**
   * Same structure as _dp, but it holds DestinationRoad entries, also 1 to 4 per list.
   */
  public static class _dr
      extends Asn1SequenceOfType
  {

    @Override
    protected boolean __isPerConstraintExtensible()
    {
      return true;
    }

    @Override
    public String getTypeName()
    {
      return "dr";
    }

    @Override
    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }

    @Override
    public long getLowerSize()
    {
      return 1;
    }

    @Override
    public long getUpperSize()
    {
      return 4;
    }

    @Override
    protected boolean __isPostDecoding()
    {
      return ETSI_APIFactory.isPostDecoding();
    }

    @Override
    protected IDecoder __getPostDecoder()
    {
      if (ETSI_APIFactory.isPostDecoding())
      {
        return ETSI_APIFactory.newDecoder();
      }
      return null;
    }

    @Override
    protected IEncoder __getPreEncoder()
    {
      if (ETSI_APIFactory.isPreEncoding())
      {
        return ETSI_APIFactory.newEncoder();
      }
      return null;
    }

    @Override
    protected Asn1Type __instantiateType()
    {
      // Each call appends exactly one new element.
      _element_ element = new _element_();
      __addNewElementInstance(element);
      return element;
    }

    public _element_ newElement()
    {
      return new _element_();
    }

    @Override
    public Asn1Type newAsn1Type()
    {
      return newElement();
    }

    @Override
    public void setAsn1TypeList(List list)
    {
      // Replaces the list's content. Example: [element, plain DestinationRoad, null] keeps two
      // entries, because a null item fails both instanceof tests and is skipped.
      clear();
      if (list != null)
      {
        for (int i = 0; i < list.size(); ++i)
        {
          Object o = list.get(i);
          if (o instanceof _element_)
          {
            __addNewElementInstance((Asn1Type)o);
          }
          else if (o instanceof DestinationRoad)
          {
            // plain DestinationRoad values are added through a fresh element instance
            __addNewElementInstance((Asn1Type)o, newElement());
          }
        }
      }
    }

    /**
     * Element type whose only change from DestinationRoad is its naming.
     */
    public static class _element_
        extends DestinationRoad
    {

      @Override
      public String getTypeName()
      {
        return null;
      }

      @Override
      public String getReferenceTypeName()
      {
        return super.getTypeName();
      }
    }
  }

  /**
   * Integer limited to 1..999 inclusive, with no extension.
   */
  public static class _rne
      extends Asn1IntegerType
  {

    @Override
    protected boolean __isInRootValueSet()
    {
      long value = longValue();
      // Example: 999 is accepted, while 0 or 1000 is rejected.
      return ((1L <= value) && (value <= 999L));
    }

    @Override
    public String getTypeName()
    {
      return "rne";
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
      return 999;
    }

    @Override
    public boolean isUpperBoundDefined()
    {
      return true;
    }
  }

  /**
   * Same 1..999 range as _rne, kept as a separate type so it reports its own name.
   */
  public static class _stnId
      extends Asn1IntegerType
  {

    @Override
    protected boolean __isInRootValueSet()
    {
      long value = longValue();
      return ((1L <= value) && (value <= 999L));
    }

    @Override
    public String getTypeName()
    {
      return "stnId";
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
      return 999;
    }

    @Override
    public boolean isUpperBoundDefined()
    {
      return true;
    }
  }

  /**
   * UTF-8 string component; no size or character limit is set in this class.
   */
  public static class _stnText
      extends Asn1UTF8StringType
  {

    @Override
    public String getTypeName()
    {
      return "stnText";
    }

    @Override
    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }
  }

  /**
   * A DistanceOrDuration renamed "dcp", with no constraint of its own.
   */
  public static class _dcp
      extends DistanceOrDuration
  {

    @Override
    public String getTypeName()
    {
      return "dcp";
    }

    @Override
    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }
  }

  /**
   * A second DistanceOrDuration, renamed "ddp", with no constraint of its own.
   */
  public static class _ddp
      extends DistanceOrDuration
  {

    @Override
    public String getTypeName()
    {
      return "ddp";
    }

    @Override
    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }
  }

  @Override
  protected int __getNbRootComponents()
  {
    // Must match the eight components declared in __initialize.
    return 8;
  }

  @Override
  public String getTypeName()
  {
    return "DDD-IO";
  }

  @Override
  public boolean equals(Object o)
  {
    // Subclasses such as DDD._ioList._element_ pass this check and go on to the base comparison.
    if (!(o instanceof DDD_IO))
    {
      return false;
    }
    return super.equals(o);
  }

  @Override
  public String getReferenceTypeName()
  {
    return super.getTypeName();
  }

}
