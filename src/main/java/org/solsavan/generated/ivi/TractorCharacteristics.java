/*
 * Models a sequence of three optional components, each a list of one to four entries: equalTo
 * (index 0) and notEqualTo (index 1) hold VehicleCharacteristicsFixValues-based elements, and
 * ranges (index 2) holds VehicleCharacteristicsRanges-based ones. The holder for each component is
 * created on first request in __instantiateTypeByIndex and cached on the parent, so later requests
 * share the same list. getEqualTo marks component 0 as defined before returning its holder. All
 * three lists read the same pre-encoding and post-decoding switches from ETSI_APIFactory.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

@SuppressWarnings("all")
public class TractorCharacteristics extends Asn1SequenceType {
  
  /**
   * Three-bit descriptor, one bit for each optional root component set up in __initialize; its
   * size must stay in step with that method and with __getNbRootComponents.
   */
  private BitString rootOptDefDescriptor = new BitString(3);
  
  @Override
  protected BitString __getRootOptDefDescriptor() {
    return rootOptDefDescriptor;
  }
  
  /**
   * Declares three components and flags every one as optional, so none of them has to be present.
   */
  @Override
  protected void __initialize() {
    (this).__initializeComponents(3);
    (this).__setComponentIsOptional(0);
    (this).__setComponentIsOptional(1);
    (this).__setComponentIsOptional(2);
  }
  
  @Override
  protected Asn1Type __instantiateTypeByIndex(final int componentIndex) {
    // Returns the holder already stored for the index if there is one; otherwise it creates the
    // matching nested list, stores it and returns it, so repeated calls hand back the same object.
    // Any index other than 0, 1 or 2 gives null.
    switch (componentIndex) {
      case 0: {
        Asn1Type asn1Type = (this).getAsn1Type(0);
        if ((asn1Type == null)) {
          asn1Type = new TractorCharacteristics._equalTo();
          (this).__setComponentTypeInstance(0, asn1Type);
        }
        return asn1Type;
      }
      case 1: {
        Asn1Type asn1Type = (this).getAsn1Type(1);
        if ((asn1Type == null)) {
          asn1Type = new TractorCharacteristics._notEqualTo();
          (this).__setComponentTypeInstance(1, asn1Type);
        }
        return asn1Type;
      }
      case 2: {
        Asn1Type asn1Type = (this).getAsn1Type(2);
        if ((asn1Type == null)) {
          asn1Type = new TractorCharacteristics._ranges();
          (this).__setComponentTypeInstance(2, asn1Type);
        }
        return asn1Type;
      }
      default:
        return null;
    }
  }
  
  /**
   * Sets the defined flag before fetching, so just calling this makes equalTo count as present
   * even if the returned list is never filled; isEqualToDefined reads that same flag.
   */
  public TractorCharacteristics._equalTo getEqualTo() {
    (this).__setComponentIsDefined(0);
    return (TractorCharacteristics._equalTo)(this).__instantiateTypeByIndex(0);
  }
  
  @Override
  public boolean equals(final Object o) {
    // The instanceof test also rejects null, so the parent comparison only sees a
    // TractorCharacteristics or a subclass such as TrainCharacteristics.
    if ((!(o instanceof TractorCharacteristics))) {
      return false;
    }
    return super.equals(o);
  }
  
  public boolean isEqualToDefined() {
    return (this).__isComponentDefined(0);
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  
  /**
   * Must match the count passed to __initializeComponents in __initialize.
   */
  @Override
  protected int __getNbRootComponents() {
    return 3;
  }
  
  @Override
  public String getTypeName() {
    return "TractorCharacteristics";
  }
  
  /**
   * List of one to four range entries whose PER size constraint is marked extensible.
   */
  public static class _ranges extends Asn1SequenceOfType {
    @Override
    protected IDecoder __getPostDecoder() {
      // Creates a new factory decoder on each call while post-decoding is switched on, and returns
      // null when it is off; __getPreEncoder follows the same pattern for encoding.
      if ((ETSI_APIFactory.isPostDecoding() == true)) {
        return ETSI_APIFactory.newDecoder();
      } else {
        return null;
      }
    }
    
    @Override
    protected IEncoder __getPreEncoder() {
      if ((ETSI_APIFactory.isPreEncoding() == true)) {
        return ETSI_APIFactory.newEncoder();
      } else {
        return null;
      }
    }
    
    /**
     * Unlike newElement, this adds the element it creates to the list before returning it, so each
     * call grows the list by one entry.
     */
    @Override
    protected Asn1Type __instantiateType() {
      final TractorCharacteristics._ranges._element_ element = new TractorCharacteristics._ranges._element_();
      (this).__addNewElementInstance(element);
      return element;
    }
    
    @Override
    protected boolean __isPerConstraintExtensible() {
      return true;
    }
    
    @Override
    public long getLowerSize() {
      return 1;
    }
    
    @Override
    public String getTypeName() {
      return "ranges";
    }
    
    @Override
    public long getUpperSize() {
      return 4;
    }
    
    @Override
    protected boolean __isPostDecoding() {
      return ETSI_APIFactory.isPostDecoding();
    }
    
    public TractorCharacteristics._ranges._element_ newElement() {
      return new TractorCharacteristics._ranges._element_();
    }
    
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    @Override
    public Asn1Type newAsn1Type() {
      return this.newElement();
    }
    
    /**
     * Replaces the whole content. The list is cleared first, so a null argument leaves it empty.
     * Entries that are already _ranges._element_ are added as they are; plain
     * VehicleCharacteristicsRanges values are passed in together with a fresh element from
     * newElement; anything else is skipped without an error. For example, [element, rangesValue,
     * "x"] leaves two entries.
     */
    @Override
    public void setAsn1TypeList(final List list) {
      (this).clear();
      if ((list != null)) {
        int i = 0;
        while ((i < list.size())) {
          {
            final Object o = list.get(i);
            if ((o instanceof TractorCharacteristics._ranges._element_)) {
              (this).__addNewElementInstance(((Asn1Type)o));
            } else {
              if ((o instanceof VehicleCharacteristicsRanges)) {
                (this).__addNewElementInstance(((Asn1Type)o), this.newElement());
              }
            }
          }
          i++;
        }
      }
    }
    
    /**
     * Element type for ranges: it keeps the VehicleCharacteristicsRanges content but reports null
     * as its type name.
     */
    public static class _element_ extends VehicleCharacteristicsRanges {
      @Override
      public String getReferenceTypeName() {
        return super.getTypeName();
      }
      
      @Override
      public String getTypeName() {
        return null;
      }
    }
  }
  
  /**
   * Same shape as _ranges, with one to four entries and an extensible size constraint, but its
   * elements build on VehicleCharacteristicsFixValues.
   */
  public static class _notEqualTo extends Asn1SequenceOfType {
    @Override
    protected IDecoder __getPostDecoder() {
      if ((ETSI_APIFactory.isPostDecoding() == true)) {
        return ETSI_APIFactory.newDecoder();
      } else {
        return null;
      }
    }
    
    @Override
    protected IEncoder __getPreEncoder() {
      if ((ETSI_APIFactory.isPreEncoding() == true)) {
        return ETSI_APIFactory.newEncoder();
      } else {
        return null;
      }
    }
    
    @Override
    protected Asn1Type __instantiateType() {
      final TractorCharacteristics._notEqualTo._element_ element = new TractorCharacteristics._notEqualTo._element_();
      (this).__addNewElementInstance(element);
      return element;
    }
    
    @Override
    protected boolean __isPerConstraintExtensible() {
      return true;
    }
    
    @Override
    public long getLowerSize() {
      return 1;
    }
    
    @Override
    public String getTypeName() {
      return "notEqualTo";
    }
    
    @Override
    public long getUpperSize() {
      return 4;
    }
    
    @Override
    protected boolean __isPostDecoding() {
      return ETSI_APIFactory.isPostDecoding();
    }
    
    public TractorCharacteristics._notEqualTo._element_ newElement() {
      return new TractorCharacteristics._notEqualTo._element_();
    }
    
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    @Override
    public Asn1Type newAsn1Type() {
      return this.newElement();
    }
    
    /**
     * Same replacement rule as in _ranges: clear first, add own elements directly, pass
     * VehicleCharacteristicsFixValues values along with a new element, and ignore other objects.
     */
    @Override
    public void setAsn1TypeList(final List list) {
      (this).clear();
      if ((list != null)) {
        int i = 0;
        while ((i < list.size())) {
          {
            final Object o = list.get(i);
            if ((o instanceof TractorCharacteristics._notEqualTo._element_)) {
              (this).__addNewElementInstance(((Asn1Type)o));
            } else {
              if ((o instanceof VehicleCharacteristicsFixValues)) {
                (this).__addNewElementInstance(((Asn1Type)o), this.newElement());
              }
            }
          }
          i++;
        }
      }
    }
    
    public static class _element_ extends VehicleCharacteristicsFixValues {
      @Override
      public String getReferenceTypeName() {
        return super.getTypeName();
      }
      
      @Override
      public String getTypeName() {
        return null;
      }
    }
  }
  
  /**
   * One to four VehicleCharacteristicsFixValues-based entries. In this file it is the only list
   * with indexed read access through getElement and findElement.
   */
  public static class _equalTo extends Asn1SequenceOfType {
    @Override
    protected IDecoder __getPostDecoder() {
      if ((ETSI_APIFactory.isPostDecoding() == true)) {
        return ETSI_APIFactory.newDecoder();
      } else {
        return null;
      }
    }
    
    @Override
    protected IEncoder __getPreEncoder() {
      if ((ETSI_APIFactory.isPreEncoding() == true)) {
        return ETSI_APIFactory.newEncoder();
      } else {
        return null;
      }
    }
    
    @Override
    protected Asn1Type __instantiateType() {
      final TractorCharacteristics._equalTo._element_ element = new TractorCharacteristics._equalTo._element_();
      (this).__addNewElementInstance(element);
      return element;
    }
    
    @Override
    protected boolean __isPerConstraintExtensible() {
      return true;
    }
    
    @Override
    public long getLowerSize() {
      return 1;
    }
    
    @Override
    public String getTypeName() {
      return "equalTo";
    }
    
    @Override
    public long getUpperSize() {
      return 4;
    }
    
    @Override
    protected boolean __isPostDecoding() {
      return ETSI_APIFactory.isPostDecoding();
    }
    
    /**
     * Casts the entry returned by __getElementAt to this list's element type; failures from
     * __getElementAt reach the caller as Asn1Exception.
     */
    public TractorCharacteristics._equalTo._element_ getElement(final int index) throws Asn1Exception {
      return (TractorCharacteristics._equalTo._element_)(this).__getElementAt(index);
    }
    
    /**
     * Form of getElement that does not throw; it goes through getElementOrNull, so a failed read
     * yields null.
     */
    public TractorCharacteristics._equalTo._element_ findElement(final int index) {
      return (this).getElementOrNull(index);
    }
    
    public TractorCharacteristics._equalTo._element_ newElement() {
      return new TractorCharacteristics._equalTo._element_();
    }
    
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    @Override
    public Asn1Type newAsn1Type() {
      return this.newElement();
    }
    
    @Override
    public void setAsn1TypeList(final List list) {
      (this).clear();
      if ((list != null)) {
        int i = 0;
        while ((i < list.size())) {
          {
            final Object o = list.get(i);
            if ((o instanceof TractorCharacteristics._equalTo._element_)) {
              (this).__addNewElementInstance(((Asn1Type)o));
            } else {
              if ((o instanceof VehicleCharacteristicsFixValues)) {
                (this).__addNewElementInstance(((Asn1Type)o), this.newElement());
              }
            }
          }
          i++;
        }
      }
    }
    
    // Returns null when reading the element raises an Asn1Exception.
    public TractorCharacteristics._equalTo._element_ getElementOrNull(final int index) {
      try {
        return this.getElement(index);
      } catch (final Asn1Exception _e) {
        return null;
      }
    }
    
    public static class _element_ extends VehicleCharacteristicsFixValues {
      @Override
      public String getReferenceTypeName() {
        return super.getTypeName();
      }
      
      @Override
      public String getTypeName() {
        return null;
      }
    }
  }
}
