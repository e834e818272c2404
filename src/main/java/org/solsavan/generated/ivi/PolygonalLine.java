/*
 * Describes a line of points as a choice of four list forms: relative offsets, relative offsets
 * with altitude, absolute positions, and absolute positions with altitude. Each alternative is a
 * bounded sequence-of type whose elements are built as a nested _element_ subclass of the matching
 * point type, both by __instantiateType and by newElement. The choice creates alternatives lazily
 * by index and reuses them, and its two accessors mark an alternative defined before returning it.
 * Each list asks the shared factory whether pre-encoding or post-decoding is on before supplying
 * an encoder or decoder.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.its_container.DeltaReferencePosition;

/**
 * A series of points describing a polygonal line.<br/>
 * The information can be expressed in either absolute or relative format
 */
public class PolygonalLine extends Asn1ChoiceType
{
  public PolygonalLine()
  {
  }

  public boolean equals(Object object)
  {
    // Rejects null and any object that is not a PolygonalLine before the inherited comparison
    // runs.
    if(!(object instanceof PolygonalLine)) {
      return false;
    }
    return super.equals(object);
  }

  public String getTypeName()
  {
    return "PolygonalLine";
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
   * Indices follow declaration order: 0 deltaPositions, 1 deltaPositionsWithAltitude, 2
   * absolutePositions, 3 absolutePositionsWithAltitude. An existing instance is returned as it is,
   * and an index outside 0 to 3 gives null.
   */
  protected Asn1Type __instantiateTypeByIndex(int index)
  {
    switch(index) {
      case 0: {
        Asn1Type theType = getAsn1Type(index);
        if(theType == null) {
          theType = new _deltaPositions();
          __setComponentTypeInstance(index,theType);
        }
        return theType;
      }
      case 1: {
        Asn1Type theType = getAsn1Type(index);
        if(theType == null) {
          theType = new _deltaPositionsWithAltitude();
          __setComponentTypeInstance(index,theType);
        }
        return theType;
      }
      case 2: {
        Asn1Type theType = getAsn1Type(index);
        if(theType == null) {
          theType = new _absolutePositions();
          __setComponentTypeInstance(index,theType);
        }
        return theType;
      }
      case 3: {
        Asn1Type theType = getAsn1Type(index);
        if(theType == null) {
          theType = new _absolutePositionsWithAltitude();
          __setComponentTypeInstance(index,theType);
        }
        return theType;
      }
    }
    return null;
  }

  /**
   * The polygonal line is given as offsets from the reference point
   */
  public boolean hasDeltaPositions()
  {
    return __isComponentDefined(0);
  }

  /**
   * Marks alternative 0 defined first and then returns its lazily created list. Because the
   * returned object is the stored instance, callers can fill it in place.
   */
  public _deltaPositions deltaPositions()
  {
    __setComponentIsDefined(0);
    return (_deltaPositions) __instantiateTypeByIndex(0);
  }

  /**
   * The polygonal line is given as absolute positions
   */
  public boolean hasAbsolutePositions()
  {
    return __isComponentDefined(2);
  }

  /**
   * Works the same as deltaPositions, but for index 2, the absolute list.
   */
  public _absolutePositions absolutePositions()
  {
    __setComponentIsDefined(2);
    return (_absolutePositions) __instantiateTypeByIndex(2);
  }

  /**
   * Declares the choice open to alternatives beyond its four root ones.
   */
  public boolean isExtensible()
  {
    return true;
  }

  /**
   * A sequence of DeltaPosition values describing the
   * polygonal line as an array of points.
   */
  public static class _deltaPositions extends Asn1SequenceOfType
  {
    public _deltaPositions()
    {
    }

    /**
     * Wraps the point type so that elements of this list are distinguishable from plain
     * DeltaPosition values. getTypeName returns null, and the reference name comes from the
     * inherited type.
     */
    public static class _element_ extends DeltaPosition
    {
      public String getTypeName()
      {
        return null;
      }

      public String getReferenceTypeName()
      {
        return super.getTypeName();
      }
    }

    public String getTypeName()
    {
      return "deltaPositions";
    }

    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }

    /**
     * Creates an element and appends it to this list in one step. newElement, by contrast, returns
     * an element that is not added.
     */
    protected Asn1Type __instantiateType()
    {
      _element_ theType = new _element_();
      __addNewElementInstance(theType);
      return theType;
    }

    public _element_ newElement()
    {
      return new _element_();
    }

    /**
     * The root allows 1 to 32 elements, and the size constraint is marked extensible.
     */
    protected boolean __isPerConstraintExtensible()
    {
      return true;
    }

    public long getLowerSize()
    {
      return 1L;
    }

    public long getUpperSize()
    {
      return 32L;
    }

    /**
     * Casts the stored element, and throws Asn1Exception whenever the underlying lookup does.
     */
    public _element_ elementAt(int index) throws Asn1Exception
    {
      return (_element_) __getElementAt(index);
    }

    /**
     * Turns the Asn1Exception from elementAt into a null result, so callers must check for null
     * instead of catching.
     */
    public _element_ safeElementAt(int index)
    {
      try {
        return elementAt(index);
      } catch(Asn1Exception exception) {
        return null;
      }
    }

    /**
     * Builds a fresh encoder on each call while the factory reports pre-encoding, and returns null
     * otherwise.
     */
    protected IEncoder __getPreEncoder()
    {
      return (ETSI_APIFactory.isPreEncoding() ? ETSI_APIFactory.newEncoder() : null);
    }

    /**
     * Likewise returns a fresh decoder while post-decoding is on, and null otherwise.
     */
    protected IDecoder __getPostDecoder()
    {
      return (ETSI_APIFactory.isPostDecoding() ? ETSI_APIFactory.newDecoder() : null);
    }

    /**
     * Reads the factory flag anew on every call; nothing is cached in the list.
     */
    protected boolean __isPostDecoding()
    {
      return (boolean) ETSI_APIFactory.isPostDecoding();
    }

    /**
     * Goes through newElement, so the generic type API receives the same _element_ subclass, not
     * added to the list.
     */
    public Asn1Type newAsn1Type()
    {
      return newElement();
    }

    /**
     * Clears the list first, so a null list leaves it empty. Items already of type _element_ are
     * added as they are; that test comes first because every _element_ is also a DeltaPosition. A
     * plain DeltaPosition goes through the two-argument add together with a new _element_. Objects
     * of any other type are skipped without error.
     */
    public void setAsn1TypeList(java.util.List list)
    {
      this.clear();
      if(list != null)
      {
        for(int i=0;i < list.size(); i++) {
          Object object = list.get(i);
          if(object instanceof _element_) {
            __addNewElementInstance((Asn1Type)object);
          } else if(object instanceof DeltaPosition) {
            __addNewElementInstance((Asn1Type)object,newElement());;
          }
        }
      }
    }

  }

  /**
   * Describes a sequence of points whose lat./long. coordinates
   * are presented in absolute values
   */
  public static class _absolutePositions extends Asn1SequenceOfType
  {
    public _absolutePositions()
    {
    }

    /**
     * Uses the same wrapping as in _deltaPositions, here over AbsolutePosition.
     */
    public static class _element_ extends AbsolutePosition
    {
      public String getTypeName()
      {
        return null;
      }

      public String getReferenceTypeName()
      {
        return super.getTypeName();
      }
    }

    public String getTypeName()
    {
      return "absolutePositions";
    }

    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }

    protected Asn1Type __instantiateType()
    {
      _element_ theType = new _element_();
      __addNewElementInstance(theType);
      return theType;
    }

    public _element_ newElement()
    {
      return new _element_();
    }

    protected boolean __isPerConstraintExtensible()
    {
      return true;
    }

    public long getLowerSize()
    {
      return 1L;
    }

    /**
     * Allows at most 8 absolute points in the root size range, against 32 for the delta forms.
     */
    public long getUpperSize()
    {
      return 8L;
    }

    public _element_ elementAt(int index) throws Asn1Exception
    {
      return (_element_) __getElementAt(index);
    }

    /**
     * A null-returning lookup that behaves exactly like safeElementAt.
     */
    public _element_ getElement(int index)
    {
      return safeElementAt(index);
    }

    public _element_ safeElementAt(int index)
    {
      try {
        return elementAt(index);
      } catch(Asn1Exception exception) {
        return null;
      }
    }

    protected IEncoder __getPreEncoder()
    {
      return (ETSI_APIFactory.isPreEncoding() ? ETSI_APIFactory.newEncoder() : null);
    }

    protected IDecoder __getPostDecoder()
    {
      return (ETSI_APIFactory.isPostDecoding() ? ETSI_APIFactory.newDecoder() : null);
    }

    protected boolean __isPostDecoding()
    {
      return (boolean) ETSI_APIFactory.isPostDecoding();
    }

    public Asn1Type newAsn1Type()
    {
      return newElement();
    }

    /**
     * Clears and adds in the same two branches as in _deltaPositions. The subclass test precedes
     * the AbsolutePosition test for the same reason, and unmatched objects are dropped.
     */
    public void setAsn1TypeList(java.util.List list)
    {
      this.clear();
      if(list != null)
      {
        for(int i=0;i < list.size(); i++) {
          Object object = list.get(i);
          if(object instanceof _element_) {
            __addNewElementInstance((Asn1Type)object);
          } else if(object instanceof AbsolutePosition) {
            __addNewElementInstance((Asn1Type)object,newElement());;
          }
        }
      }
    }

  }

  /**
   * A sequence of DeltaReferencePosition values, each of which
   * includes an altitude delta.
   */
  public static class _deltaPositionsWithAltitude extends Asn1SequenceOfType
  {
    public _deltaPositionsWithAltitude()
    {
    }

    /**
     * Elements here extend DeltaReferencePosition from the container package rather than a type of
     * this package.
     */
    public static class _element_ extends DeltaReferencePosition
    {
      public String getTypeName()
      {
        return null;
      }

      public String getReferenceTypeName()
      {
        return super.getTypeName();
      }
    }

    public String getTypeName()
    {
      return "deltaPositionsWithAltitude";
    }

    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }

    /**
     * As in the other lists, the new element is appended before it is returned.
     */
    protected Asn1Type __instantiateType()
    {
      _element_ theType = new _element_();
      __addNewElementInstance(theType);
      return theType;
    }

    public _element_ newElement()
    {
      return new _element_();
    }

    protected boolean __isPerConstraintExtensible()
    {
      return true;
    }

    /**
     * The root size is 1 to 32 and extensible, matching _deltaPositions.
     */
    public long getLowerSize()
    {
      return 1L;
    }

    public long getUpperSize()
    {
      return 32L;
    }

    protected IEncoder __getPreEncoder()
    {
      return (ETSI_APIFactory.isPreEncoding() ? ETSI_APIFactory.newEncoder() : null);
    }

    protected IDecoder __getPostDecoder()
    {
      return (ETSI_APIFactory.isPostDecoding() ? ETSI_APIFactory.newDecoder() : null);
    }

    protected boolean __isPostDecoding()
    {
      return (boolean) ETSI_APIFactory.isPostDecoding();
    }

    public Asn1Type newAsn1Type()
    {
      return newElement();
    }

    /**
     * Replaces the whole list in the same way; a null list clears it and leaves it empty.
     */
    public void setAsn1TypeList(java.util.List list)
    {
      this.clear();
      if(list != null)
      {
        for(int i=0;i < list.size(); i++) {
          Object object = list.get(i);
          if(object instanceof _element_) {
            __addNewElementInstance((Asn1Type)object);
          } else if(object instanceof DeltaReferencePosition) {
            __addNewElementInstance((Asn1Type)object,newElement());;
          }
        }
      }
    }

  }

  /**
   * Describes a sequence of points where the altitude and lat./long. coordinates
   * are presented in absolute values
   */
  public static class _absolutePositionsWithAltitude extends Asn1SequenceOfType
  {
    public _absolutePositionsWithAltitude()
    {
    }

    public static class _element_ extends AbsolutePositionWAltitude
    {
      public String getTypeName()
      {
        return null;
      }

      public String getReferenceTypeName()
      {
        return super.getTypeName();
      }
    }

    public String getTypeName()
    {
      return "absolutePositionsWithAltitude";
    }

    public String getReferenceTypeName()
    {
      return super.getTypeName();
    }

    protected Asn1Type __instantiateType()
    {
      _element_ theType = new _element_();
      __addNewElementInstance(theType);
      return theType;
    }

    public _element_ newElement()
    {
      return new _element_();
    }

    protected boolean __isPerConstraintExtensible()
    {
      return true;
    }

    /**
     * The root size is 1 to 8 and extensible, matching _absolutePositions.
     */
    public long getLowerSize()
    {
      return 1L;
    }

    public long getUpperSize()
    {
      return 8L;
    }

    protected IEncoder __getPreEncoder()
    {
      return (ETSI_APIFactory.isPreEncoding() ? ETSI_APIFactory.newEncoder() : null);
    }

    protected IDecoder __getPostDecoder()
    {
      return (ETSI_APIFactory.isPostDecoding() ? ETSI_APIFactory.newDecoder() : null);
    }

    protected boolean __isPostDecoding()
    {
      return (boolean) ETSI_APIFactory.isPostDecoding();
    }

    public Asn1Type newAsn1Type()
    {
      return newElement();
    }

    /**
     * Replaces the whole list in the same way, with AbsolutePositionWAltitude as the accepted
     * plain type.
     */
    public void setAsn1TypeList(java.util.List list)
    {
      this.clear();
      if(list != null)
      {
        for(int i=0;i < list.size(); i++) {
          Object object = list.get(i);
          if(object instanceof _element_) {
            __addNewElementInstance((Asn1Type)object);
          } else if(object instanceof AbsolutePositionWAltitude) {
            __addNewElementInstance((Asn1Type)object,newElement());;
          }
        }
      }
    }

  }

}
