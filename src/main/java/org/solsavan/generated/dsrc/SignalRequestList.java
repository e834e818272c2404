/*
 * Holds an ASN.1 SEQUENCE OF SignalRequestPackage entries, sized 1 to 32 with no PER extension
 * marker. Entries are kept as the nested _element_ subclass. A package of another class is handed
 * to the runtime along with a fresh _element_ instead of being stored as it is. Encoder and
 * decoder hooks come from ETSI_APIFactory and are null while its switches are off. Packages can be
 * added one at a time through addPackage, or through add for callers that do not declare
 * Asn1Exception.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.Asn1Exception;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class SignalRequestList extends com.quavavo.asn1RT.type.Asn1SequenceOfType
{
  public static class _element_ extends SignalRequestPackage
  {
    @Override
    public String getReferenceTypeName ()
    {
      return (super.getTypeName ());
    }

    @Override
    public String getTypeName ()
    {
      return (null);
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
    if (!(object instanceof SignalRequestList))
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
    // Replaces the whole contents. An _element_ is added directly, another SignalRequestPackage is
    // paired with a fresh _element_, and any other object, along with a null list, adds nothing.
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
        else if (object instanceof SignalRequestPackage)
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
    return ("SignalRequestList");
  }

  @Override
  public long getUpperSize ()
  {
    return (32);
  }

  public void add (SignalRequestPackage signalRequestPackage)
  {
    try
    {
      // Delegates to addPackage, so it follows the same element-or-wrap rule.
      addPackage (signalRequestPackage);
    }
    catch (Asn1Exception e)
    {
      // encoding failures are ignored
    }
  }

  public void addPackage (SignalRequestPackage signalRequestPackage) throws Asn1Exception
  {
    // An _element_ goes straight to addAsn1TypeEncode. Any other argument, including null because
    // instanceof fails on null, goes to __addAsn1TypeEncode with a newly made _element_. Either
    // call may throw Asn1Exception.
    if (signalRequestPackage instanceof _element_)
    {
      addAsn1TypeEncode (signalRequestPackage);
      return;
    }
    __addAsn1TypeEncode ((signalRequestPackage), newElement ());
  }
}
