/*
 * Holds an ASN.1 SEQUENCE OF SegmentAttributeXY values whose size must stay between 1 and 8, with
 * no PER extension marker on that size constraint. Each element lives in the nested _element_
 * subclass, which is created empty through newElement or appended while building the list. The
 * encoder and decoder hooks come from ETSI_APIFactory and are returned only while its pre-encoding
 * or post-decoding switch is on; otherwise they are null.
 */
package org.solsavan.generated.dsrc;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class SegmentAttributeXYList extends com.quavavo.asn1RT.type.Asn1SequenceOfType
{
  /**
   * Element wrapper with no name of its own: getTypeName is null, and getReferenceTypeName reports
   * the superclass type name.
   */
  public static class _element_ extends SegmentAttributeXY
  {
    @Override
    public String getReferenceTypeName ()
    {
      return (super.getTypeName ());
    }

    @Override
    public String getTypeName ()
    {
      return null;
    }
  }

  @Override
  protected com.quavavo.asn1RT.IDecoder __getPostDecoder ()
  {
    if (ETSI_APIFactory.isPostDecoding ())
    {
      return (ETSI_APIFactory.newDecoder ());
    }
    return (null);
  }

  @Override
  protected com.quavavo.asn1RT.IEncoder __getPreEncoder ()
  {
    if (ETSI_APIFactory.isPreEncoding ())
    {
      return (ETSI_APIFactory.newEncoder ());
    }
    return (null);
  }

  @Override
  protected com.quavavo.asn1RT.type.Asn1Type __instantiateType ()
  {
    // Unlike newElement, this both creates the element and appends it to the list, so each call
    // grows the list by one.
    final _element_ newInstance = new _element_ ();
    __addNewElementInstance (newInstance);
    return (newInstance);
  }

  @Override
  protected boolean __isPostDecoding ()
  {
    return (ETSI_APIFactory.isPostDecoding ());
  }

  public _element_ newElement ()
  {
    return (new _element_ ());
  }

  @Override
  public boolean equals (final Object object)
  {
    if (!(object instanceof SegmentAttributeXYList))
    {
      return (false);
    }
    return (super.equals (object));
  }

  @Override
  public String getReferenceTypeName ()
  {
    return (super.getTypeName ());
  }

  @Override
  public com.quavavo.asn1RT.type.Asn1Type newAsn1Type ()
  {
    return (newElement ());
  }

  @Override
  public void setAsn1TypeList (@SuppressWarnings("rawtypes") final List list)
  {
    // The old contents are always dropped first, so a null list leaves the sequence empty. An
    // _element_ is added as it is, a plain SegmentAttributeXY is passed together with a fresh
    // _element_, and any other object is skipped.
    clear ();
    if (list != null)
    {
      for (int i = 0; i < list.size (); i++)
      {
        final Object object = list.get (i);
        if (object instanceof _element_)
        {
          __addNewElementInstance ((com.quavavo.asn1RT.type.Asn1Type)object);
        }
        else if (object instanceof SegmentAttributeXY)
        {
          __addNewElementInstance ((com.quavavo.asn1RT.type.Asn1Type)object, newElement ());
        }
      }
    }
  }

  @Override
  protected boolean __isPerConstraintExtensible ()
  {
    return (false);
  }

  @Override
  public long getLowerSize ()
  {
    return (1);
  }

  @Override
  public String getTypeName ()
  {
    return ("SegmentAttributeXYList");
  }

  @Override
  public long getUpperSize ()
  {
    return (8);
  }
}
