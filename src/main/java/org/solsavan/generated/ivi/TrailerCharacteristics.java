/*
 * Describes a sequence whose three optional components, equalTo, notEqualTo and ranges at indices
 * 0 to 2, are each a list limited to one to four entries. Its layout matches
 * TractorCharacteristics, but every nested list and element type here is its own class. Each
 * component holder is built on first use by __instantiateTypeByIndex and then reused from the
 * parent. Every list asks ETSI_APIFactory whether pre-encoding or post-decoding is switched on
 * before handing out an encoder or decoder.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

@SuppressWarnings("all")
public class TrailerCharacteristics extends Asn1SequenceType {
  
  /**
   * One bit for each of the three optional components; keep it in step with
   * __initializeComponents(3) and __getNbRootComponents.
   */
  private BitString rootOptDefDescriptor = new BitString(3);
  
  @Override
  protected BitString __getRootOptDefDescriptor() {
    return rootOptDefDescriptor;
  }
  
  /**
   * All three components are optional, so an instance may carry any subset of them, including
   * none.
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
    // Lazy cache per index: the first request creates and stores the list, and later requests
    // return the stored one. Indexes outside 0 to 2 fall through to null.
    switch (componentIndex) {
      case 0: {
        Asn1Type asn1Type = (this).getAsn1Type(0);
        if ((asn1Type == null)) {
          asn1Type = new TrailerCharacteristics._equalTo();
          (this).__setComponentTypeInstance(0, asn1Type);
        }
        return asn1Type;
      }
      case 1: {
        Asn1Type asn1Type = (this).getAsn1Type(1);
        if ((asn1Type == null)) {
          asn1Type = new TrailerCharacteristics._notEqualTo();
          (this).__setComponentTypeInstance(1, asn1Type);
        }
        return asn1Type;
      }
      case 2: {
        Asn1Type asn1Type = (this).getAsn1Type(2);
        if ((asn1Type == null)) {
          asn1Type = new TrailerCharacteristics._ranges();
          (this).__setComponentTypeInstance(2, asn1Type);
        }
        return asn1Type;
      }
      default:
        return null;
    }
  }
  
  @Override
  public boolean equals(final Object o) {
    // Rejects null and any object that is not a TrailerCharacteristics before handing over to the
    // parent comparison.
    if ((!(o instanceof TrailerCharacteristics))) {
      return false;
    }
    return super.equals(o);
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  
  @Override
  protected int __getNbRootComponents() {
    return 3;
  }
  
  @Override
  public String getTypeName() {
    return "TrailerCharacteristics";
  }
  
  /**
   * Range list limited to one to four entries, with the PER size constraint flagged as extensible.
   */
  public static class _ranges extends Asn1SequenceOfType {
    @Override
    protected IDecoder __getPostDecoder() {
      // A new decoder is produced on every call while the factory reports post-decoding; otherwise
      // no decoder (null) is supplied.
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
     * Creates an element and adds it to the list right away, so each call appends one entry,
     * whereas newElement returns a new element that is not added.
     */
    @Override
    protected Asn1Type __instantiateType() {
      final TrailerCharacteristics._ranges._element_ element = new TrailerCharacteristics._ranges._element_();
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
    
    public TrailerCharacteristics._ranges._element_ newElement() {
      return new TrailerCharacteristics._ranges._element_();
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
     * Clears and rebuilds the list from the argument: own _element_ objects go in directly,
     * VehicleCharacteristicsRanges values are passed with a new element, and other objects are
     * dropped. A null list leaves the result empty.
     */
    @Override
    public void setAsn1TypeList(final List list) {
      (this).clear();
      if ((list != null)) {
        int i = 0;
        while ((i < list.size())) {
          {
            final Object o = list.get(i);
            if ((o instanceof TrailerCharacteristics._ranges._element_)) {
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
     * Keeps the VehicleCharacteristicsRanges content and reports null as its own type name.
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
   * List of VehicleCharacteristicsFixValues-based entries, limited to one to four and extensible
   * under PER.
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
    
    /**
     * Appends the new element before returning it, so the list length rises by one on each call.
     */
    @Override
    protected Asn1Type __instantiateType() {
      final TrailerCharacteristics._notEqualTo._element_ element = new TrailerCharacteristics._notEqualTo._element_();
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
    
    public TrailerCharacteristics._notEqualTo._element_ newElement() {
      return new TrailerCharacteristics._notEqualTo._element_();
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
     * Same rebuild rule as in _ranges, except that the accepted base type is
     * VehicleCharacteristicsFixValues.
     */
    @Override
    public void setAsn1TypeList(final List list) {
      (this).clear();
      if ((list != null)) {
        int i = 0;
        while ((i < list.size())) {
          {
            final Object o = list.get(i);
            if ((o instanceof TrailerCharacteristics._notEqualTo._element_)) {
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
   * Same element base and size limits as _notEqualTo; only the type name differs.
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
      final TrailerCharacteristics._equalTo._element_ element = new TrailerCharacteristics._equalTo._element_();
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
    
    public TrailerCharacteristics._equalTo._element_ newElement() {
      return new TrailerCharacteristics._equalTo._element_();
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
     * Clears first, then keeps own elements, passes VehicleCharacteristicsFixValues values with a
     * new element, and skips anything else.
     */
    @Override
    public void setAsn1TypeList(final List list) {
      (this).clear();
      if ((list != null)) {
        int i = 0;
        while ((i < list.size())) {
          {
            final Object o = list.get(i);
            if ((o instanceof TrailerCharacteristics._equalTo._element_)) {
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
}
