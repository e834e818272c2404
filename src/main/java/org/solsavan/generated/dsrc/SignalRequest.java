/*
 * Models an extensible ASN.1 SEQUENCE of six root components: id, requestID, requestType and
 * inBoundLane, then optional outBoundLane and regional. Each component is a small subclass that
 * only renames its base type, and it is built lazily on first access through
 * __instantiateTypeByIndex, then cached in its slot. The regional list holds one to four
 * region/extension pairs. Each pair resolves its extension type from the Reg_SignalRequest object
 * set by region id. Typed getters mark their component as defined before returning it, and the
 * setters write through those getters.
 */
package org.solsavan.generated.dsrc;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class SignalRequest extends com.quavavo.asn1RT.type.Asn1SequenceType
{
  /**
   * The wrapper classes below each reuse a base type and override only getTypeName, which gives
   * the field's own name, and getReferenceTypeName, which gives the base type's name.
   */
  public class _id extends IntersectionReferenceID
  {
    @Override
    public String getReferenceTypeName ()
    {
      return (super.getTypeName ());
    }

    @Override
    public String getTypeName ()
    {
      return ("id");
    }
  }

  public class _requestID extends RequestID
  {
    @Override
    public String getReferenceTypeName ()
    {
      return (super.getTypeName ());
    }

    @Override
    public String getTypeName ()
    {
      return ("requestID");
    }
  }

  public class _requestType extends PriorityRequestType
  {
    @Override
    public String getReferenceTypeName ()
    {
      return (super.getTypeName ());
    }

    @Override
    public String getTypeName ()
    {
      return ("requestType");
    }
  }

  public class _inBoundLane extends IntersectionAccessPoint
  {
    @Override
    public String getReferenceTypeName ()
    {
      return (super.getTypeName ());
    }

    @Override
    public String getTypeName ()
    {
      return ("inBoundLane");
    }
  }

  public class _outBoundLane extends IntersectionAccessPoint
  {
    @Override
    public String getReferenceTypeName ()
    {
      return (super.getTypeName ());
    }

    @Override
    public String getTypeName ()
    {
      return ("outBoundLane");
    }
  }

  /**
   * SEQUENCE OF region extensions, sized 1 to 4 with no PER extension marker. It shares the
   * ETSI_APIFactory encoder and decoder switches with the other lists.
   */
  public class _regional extends com.quavavo.asn1RT.type.Asn1SequenceOfType
  {
    public class _element_ extends com.quavavo.asn1RT.type.Asn1SequenceType
    {
      public class _regionId extends org.solsavan.generated.dsrc.REG_EXT_ID_AND_TYPE_objectClass._id
      {
        @Override
        public String getReferenceTypeName ()
        {
          return (super.getTypeName ());
        }

        @Override
        public String getTypeName ()
        {
          return ("regionId");
        }
      }

      public class _regExtValue extends org.solsavan.generated.dsrc.REG_EXT_ID_AND_TYPE_objectClass._Type
      {
        @Override
        public String getReferenceTypeName ()
        {
          return (super.getTypeName ());
        }

        @Override
        public void resolveContent ()
        {
          // Same lookup as elsewhere, but against Reg_SignalRequest_objectSet. It acts only while
          // no content type is set, takes the first entry that matches the region id and has a
          // non-null name, and leaves the content unresolved when nothing matches.
          if (typeValue () == null)
          {
            for (int i = 0; i < org.solsavan.generated.region.Reg_SignalRequest_objectSet.typeNames.length - 1; i++)
            {
              if (getRegionId ().hasEqualValue (
                                                org.solsavan.generated.region.Reg_SignalRequest_objectSet.integerObjects[i]))
              {
                final String resolvedTypeName = org.solsavan.generated.region.Reg_SignalRequest_objectSet.typeNames[i];
                if (resolvedTypeName != null)
                {
                  resolveContent (resolvedTypeName);
                  return;
                }
              }
            }
          }
        }

        @Override
        public String getTypeName ()
        {
          return ("regExtValue");
        }
      }

      @Override
      protected void __initialize ()
      {
        __initializeComponents (2);
      }

      @Override
      protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex (final int index)
      {
        switch (index)
        {
          case 0:
            com.quavavo.asn1RT.type.Asn1Type component = getAsn1Type (0);
            if (component == null)
            {
              component = new _regionId ();
              __setComponentTypeInstance (0, component);
            }
            return (component);
          case 1:
            component = getAsn1Type (1);
            if (component == null)
            {
              component = new _regExtValue ();
              __setComponentTypeInstance (1, component);
            }
            return (component);
          default:
            return (null);
        }
      }

      public _regionId getRegionId ()
      {
        __setComponentIsDefined (0);
        return ((_regionId)__instantiateTypeByIndex (0));
      }

      @Override
      public String getReferenceTypeName ()
      {
        return (super.getTypeName ());
      }

      @Override
      protected int __getNbRootComponents ()
      {
        return (2);
      }

      @Override
      public String getTypeName ()
      {
        // Elements are anonymous within the list, so they carry no type name.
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
      // Appends the new element as it creates it. newElement, by contrast, only builds a detached
      // element.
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
      // Unlike the other list setters, this one keeps only _element_ instances. Every other object
      // in the list is silently skipped, and a null list leaves the sequence empty after clear.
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
      return ("regional");
    }

    @Override
    public long getUpperSize ()
    {
      return (4);
    }
  }

  /**
   * One presence bit for each optional root component, two in all, for outBoundLane and regional.
   * The runtime reads it through __getRootOptDefDescriptor.
   */
  private com.quavavo.asn1RT.util.BitString optionalBits = new com.quavavo.asn1RT.util.BitString (2);

  @Override
  protected com.quavavo.asn1RT.util.BitString __getRootOptDefDescriptor ()
  {
    return (optionalBits);
  }

  @Override
  protected void __initialize ()
  {
    // Six component slots. Slots 4 and 5, outBoundLane and regional, are marked optional, and
    // their count matches the two bits in optionalBits.
    __initializeComponents (6);
    __setComponentIsOptional (4);
    __setComponentIsOptional (5);
  }

  @Override
  protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex (final int index)
  {
    // Slot order fixes the field order: 0 id, 1 requestID, 2 requestType, 3 inBoundLane, 4
    // outBoundLane, 5 regional. Each slot is created once and reused afterwards, and an index
    // outside 0..5 returns null.
    switch (index)
    {
      case 0:
        com.quavavo.asn1RT.type.Asn1Type component = getAsn1Type (0);
        if (component == null)
        {
          component = new _id ();
          __setComponentTypeInstance (0, component);
        }
        return (component);
      case 1:
        component = getAsn1Type (1);
        if (component == null)
        {
          component = new _requestID ();
          __setComponentTypeInstance (1, component);
        }
        return (component);
      case 2:
        component = getAsn1Type (2);
        if (component == null)
        {
          component = new _requestType ();
          __setComponentTypeInstance (2, component);
        }
        return (component);
      case 3:
        component = getAsn1Type (3);
        if (component == null)
        {
          component = new _inBoundLane ();
          __setComponentTypeInstance (3, component);
        }
        return (component);
      case 4:
        component = getAsn1Type (4);
        if (component == null)
        {
          component = new _outBoundLane ();
          __setComponentTypeInstance (4, component);
        }
        return (component);
      case 5:
        component = getAsn1Type (5);
        if (component == null)
        {
          component = new _regional ();
          __setComponentTypeInstance (5, component);
        }
        return (component);
      default:
        return (null);
    }
  }

  public void setRequestId (final long newValue)
  {
    // Goes through getRequestId, so setting the value also flags component 1 as defined and
    // creates it if needed.
    getRequestId ().setValue (newValue);
  }

  public void setRequestType (final int newValue)
  {
    // The int is written through getRequestType, which flags component 2 as defined.
    getRequestType ().setValue (newValue);
  }

  public _id getId ()
  {
    // Marks component 0 as defined even on a pure read. The other getters follow the same rule for
    // their own indices.
    __setComponentIsDefined (0);
    return ((_id)__instantiateTypeByIndex (0));
  }

  @Override
  public boolean equals (final Object object)
  {
    if (!(object instanceof SignalRequest))
    {
      return (false);
    }
    return (super.equals (object));
  }

  public _inBoundLane getInBoundLane ()
  {
    __setComponentIsDefined (3);
    return ((_inBoundLane)__instantiateTypeByIndex (3));
  }

  public _requestID getRequestId ()
  {
    __setComponentIsDefined (1);
    return ((_requestID)__instantiateTypeByIndex (1));
  }

  @Override
  public String getReferenceTypeName ()
  {
    return (super.getTypeName ());
  }

  public _requestType getRequestType ()
  {
    __setComponentIsDefined (2);
    return ((_requestType)__instantiateTypeByIndex (2));
  }

  @Override
  protected int __getNbRootComponents ()
  {
    return (6);
  }

  @Override
  public String getTypeName ()
  {
    return ("SignalRequest");
  }

  @Override
  public boolean isExtensible ()
  {
    // Only the outer sequence reports itself as extensible. Inner types keep their base behaviour.
    return (true);
  }
}
