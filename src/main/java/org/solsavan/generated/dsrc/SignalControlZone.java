/*
 * Models an extensible ASN.1 SEQUENCE with one root component, a zone that pairs a region id with
 * a region-specific extension value. Components are built lazily by index and cached in their
 * slot, so repeated access returns the same instance. The extension value's concrete type is
 * picked at run time by matching the region id against the Reg_SignalControlZone object set.
 */
package org.solsavan.generated.dsrc;

public class SignalControlZone extends com.quavavo.asn1RT.type.Asn1SequenceType
{
  /**
   * Inner sequence with two root components: index 0 holds the region id and index 1 holds the
   * extension value whose type depends on it.
   */
  public class _zone extends com.quavavo.asn1RT.type.Asn1SequenceType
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
        // Runs only while no content type is set. The first object-set entry whose integer equals
        // the region id and whose type name is non-null decides the type, and the method stops
        // there. With no match, the content stays unresolved. Calling getRegionId here also flags
        // the region id as defined.
        if (typeValue () == null)
        {
          // typeNames and integerObjects are parallel arrays, so the same index i pairs a region
          // number with its type name.
          for (int i = 0; i < org.solsavan.generated.region.Reg_SignalControlZone_objectSet.typeNames.length - 1; i++)
          {
            if (getRegionId ().hasEqualValue (
                                              org.solsavan.generated.region.Reg_SignalControlZone_objectSet.integerObjects[i]))
            {
              final String resolvedTypeName = org.solsavan.generated.region.Reg_SignalControlZone_objectSet.typeNames[i];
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
      // Each slot is created on its first request, stored with __setComponentTypeInstance, and
      // read back from getAsn1Type on later calls. An index other than 0 or 1 gives null.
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
      // The component is flagged as defined before it is fetched, so even a plain read marks the
      // region id as present.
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
      return ("zone");
    }
  }

  @Override
  protected void __initialize ()
  {
    // One slot for the single zone component, which agrees with __getNbRootComponents.
    __initializeComponents (1);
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
          component = new _zone ();
          __setComponentTypeInstance (0, component);
        }
        return (component);
      default:
        return (null);
    }
  }

  @Override
  public boolean equals (final Object object)
  {
    if (!(object instanceof SignalControlZone))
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
  protected int __getNbRootComponents ()
  {
    return (1);
  }

  @Override
  public String getTypeName ()
  {
    return ("SignalControlZone");
  }

  /**
   * Only the outer sequence declares itself extensible. The inner zone does not override
   * isExtensible.
   */
  @Override
  public boolean isExtensible ()
  {
    return (true);
  }
}
