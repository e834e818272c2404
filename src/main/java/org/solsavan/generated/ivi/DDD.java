/*
 * Models a four-component ASN.1 SEQUENCE. The first three components are optional integers, each
 * limited to 1..128. The fourth is a mandatory list of 1 to 8 DDD_IO entries. __initialize
 * declares how many components there are and which indexes are optional, and
 * __instantiateTypeByIndex builds each component object on first request and then stores it. Every
 * nested type reports its own bounds and names, and on every call the list type asks
 * ETSI_APIFactory whether extra decoding or encoding passes apply.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class DDD
    extends Asn1SequenceType
{
  /**
   * The width of 3 matches the three components marked optional in __initialize, and the same
   * instance is returned on every call.
   */
  private BitString rootOptDefBits = new BitString(3);


  @Override
  protected BitString __getRootOptDefDescriptor()
  {
    return rootOptDefBits;
  }

  @Override
  protected void __initialize()
  {
    // The count 4 must agree with __getNbRootComponents and with the cases in
    // __instantiateTypeByIndex; index 3 is not marked, so it stays mandatory.
    __initializeComponents(4);
    __setComponentIsOptional(0);
    __setComponentIsOptional(1);
    __setComponentIsOptional(2);
  }

  @Override
  protected Asn1Type __instantiateTypeByIndex(int index)
  {
    // Each case returns the stored component if there is one, so repeated calls with the same
    // index give the same object and keep its value. Only the first call builds and stores it, and
    // any index outside 0..3 falls through to null.
    switch (index)
    {
      case 0:
        {
          Asn1Type componentType = getAsn1Type(0);
          if (componentType == null)
          {
            componentType = new _dcj();
            __setComponentTypeInstance(0, componentType);
          }
          return componentType;
        }

      case 1:
        {
          Asn1Type componentType = getAsn1Type(1);
          if (componentType == null)
          {
            componentType = new _dcr();
            __setComponentTypeInstance(1, componentType);
          }
          return componentType;
        }

      case 2:
        {
          Asn1Type componentType = getAsn1Type(2);
          if (componentType == null)
          {
            componentType = new _tpl();
            __setComponentTypeInstance(2, componentType);
          }
          return componentType;
        }

      case 3:
        {
          Asn1Type componentType = getAsn1Type(3);
          if (componentType == null)
          {
            componentType = new _ioList();
            __setComponentTypeInstance(3, componentType);
          }
          return componentType;
        }

    }
    return null;
  }

  /**
   * Integer limited to 1..128 inclusive, with no extension, so the bounds reported below are the
   * whole permitted range.
   */
  public static class _dcj
      extends Asn1IntegerType
  {

    @Override
    protected boolean __isInRootValueSet()
    {
      // Example: 1 and 128 pass, while 0 and 129 return false.
      long value = longValue();
      return ((1L <= value) && (value <= 128L));
    }

    @Override
    public String getTypeName()
    {
      return "dcj";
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
      return 128;
    }

    @Override
    public boolean isUpperBoundDefined()
    {
      return true;
    }
  }

  /**
   * Same non-extensible 1..128 constraint as _dcj; only the type name differs.
   */
  public static class _dcr
      extends Asn1IntegerType
  {

    @Override
    protected boolean __isInRootValueSet()
    {
      long value = longValue();
      return ((1L <= value) && (value <= 128L));
    }

    @Override
    public String getTypeName()
    {
      return "dcr";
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
      return 128;
    }

    @Override
    public boolean isUpperBoundDefined()
    {
      return true;
    }
  }

  public static class _tpl
      extends Asn1IntegerType
  {

    @Override
    protected boolean __isInRootValueSet()
    {
      long value = longValue();
      return ((1L <= value) && (value <= 128L));
    }

    @Override
    public String getTypeName()
    {
      return "tpl";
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
      return 128;
    }

    @Override
    public boolean isUpperBoundDefined()
    {
      return true;
    }
  }

  /**
   * List component whose size must stay within 1 to 8 entries; its size constraint is marked
   * extensible.
   */
  public static class _ioList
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
      return "ioList";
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
      return 8;
    }

    @Override
    protected boolean __isPostDecoding()
    {
      // The flag is read again on every call rather than cached, so a change in ETSI_APIFactory
      // affects the next call.
      return ETSI_APIFactory.isPostDecoding();
    }

    @Override
    protected IDecoder __getPostDecoder()
    {
      // While post-decoding is on, a new decoder is requested on each call; otherwise null is
      // returned. The pre-encoder below follows the same pattern, keyed on its own switch.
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
      // Unlike newElement, this both creates the element and appends it to the list, so each call
      // grows the list by one.
      _element_ element = new _element_();
      __addNewElementInstance(element);
      return element;
    }

    public _element_ newElement()
    {
      // Returns a detached element; this call does not change the list.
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
      // Clearing first makes this a replacement, not an append, and a null list leaves the
      // sequence empty.
      clear();
      if (list != null)
      {
        for (int i = 0; i < list.size(); ++i)
        {
          Object o = list.get(i);
          // The _element_ test must come before the DDD_IO test: _element_ extends DDD_IO and
          // would otherwise take the wrapping branch. Objects of any other type are skipped
          // without error. Example: [element, plain DDD_IO, a String] yields two entries.
          if (o instanceof _element_)
          {
            __addNewElementInstance((Asn1Type)o);
          }
          else if (o instanceof DDD_IO)
          {
            // plain DDD_IO values are added through a fresh element instance
            __addNewElementInstance((Asn1Type)o, newElement());
          }
        }
      }
    }

    public static class _element_
        extends DDD_IO
    {

      @Override
      public String getTypeName()
      {
        // Returns null, so the element carries no name of its own, and getReferenceTypeName below
        // resolves through DDD_IO to "DDD-IO".
        return null;
      }

      @Override
      public String getReferenceTypeName()
      {
        return super.getTypeName();
      }
    }
  }

  @Override
  protected int __getNbRootComponents()
  {
    // Must equal the component count passed to __initializeComponents.
    return 4;
  }

  @Override
  public String getTypeName()
  {
    return "DDD";
  }

  @Override
  public boolean equals(Object o)
  {
    // Only DDD instances, including subclasses, reach the base comparison; anything else is
    // unequal at once.
    if (!(o instanceof DDD))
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
