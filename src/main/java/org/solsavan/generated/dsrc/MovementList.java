package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

/**
 * Holds 1 to 255 elements of type _element_, a MovementState subclass.
 */
public  class MovementList extends Asn1SequenceOfType {

  /**
   * Constructor
   */
  public MovementList() {
    super();
  }

  /**
   * Element Type
   */
  public static  class _element_  extends MovementState {
    /**
     * @return the Reference Type name
     */
    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    /**
     * @return the Type name
     */
    public String getTypeName() {
      return null;
    }
  }

  /**
   * Instances creation
   */

  public _element_ newElement() {
    return new _element_();
  }

  /**
   * Gets Element
   *
   * @param index index of the element to get
   * @return the retrieved _element_
   */

  public _element_ getElement(int index) throws Asn1Exception {
    return (_element_) __getElementAt(index);
  }

  /**
   * Gets Element safely
   *
   * @param index index of the element to get
   * @return the retrieved _element_
   * or null if no such component exists
   */

  public _element_ getElementSafely(int index) {
    // Only Asn1Exception is turned into null. Any other exception still propagates.
    try {
      return getElement(index);
    } catch (Asn1Exception e) {
      return null;
    }
  }

  /**
   * Gets Element, or null if it cannot be retrieved
   *
   * @param index index of the element to get
   * @return the retrieved _element_ or null
   */

  public _element_ getElementOrNull(int index) {
    return getElementSafely(index);
  }

  /**
   * @return a new element instance
   */
  public Asn1Type newAsn1Type() {
    return newElement();
  }

  /**
   * Replaces the elements with those of the given list
   */
  public void setAsn1TypeList(List elements) {
    // Existing elements are cleared first, so a null list leaves the sequence empty.
    clear();
    if (elements == null) {
      return;
    }
    for (int i = 0; i < elements.size(); i++) {
      Object element = elements.get(i);
      // _element_ instances are added directly. Plain MovementState values go to the two-argument
      // add together with a new _element_. Any other entry, nulls included, is skipped.
      if (element instanceof _element_) {
        __addNewElementInstance((Asn1Type) element);
        continue;
      }
      if (element instanceof MovementState) {
        _element_ component = newElement();
        __addNewElementInstance((Asn1Type) element, component);
        continue;
      }
    }
  }

  /**
   * @return the lower size
   */
  public long getLowerSize() {
    // A size of 1 to 255 with no extension spans 255 counts, so the element count takes 8 bits in
    // PER.
    return 1L;
  }

  /**
   * @return the upper size
   */
  public long getUpperSize() {
    return 255L;
  }

  /**
   * @return true for range extension in per aligned representation
   */
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  /**
   * @return the factory's post-decoder if post-decoding is enabled, null otherwise
   */
  protected IDecoder __getPostDecoder() {
    if (ETSI_APIFactory.isPostDecoding()) {
      return ETSI_APIFactory.newDecoder();
    }
    return null;
  }

  /**
   * @return the factory's pre-encoder if pre-encoding is enabled, null otherwise
   */
  protected IEncoder __getPreEncoder() {
    if (ETSI_APIFactory.isPreEncoding()) {
      return ETSI_APIFactory.newEncoder();
    }
    return null;
  }

  /**
   * @return true if post-decoding is enabled
   */
  protected boolean __isPostDecoding() {
    return ETSI_APIFactory.isPostDecoding();
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object o) {
    if (! (o instanceof MovementList)) {
      return false;
    }
    return super.equals(o);
  }

  /**
   * @return the Reference Type name
   */
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  /**
   * @return the Type name
   */
  public String getTypeName() {
    return "MovementList";
  }

  /**
   * @see com.quavavo.asn1RT.type.Asn1SequenceOfType#__instantiateType()
   */
  protected Asn1Type __instantiateType() {
    // Each call appends a new element, so the list grows by one per call.
    _element_ element = new _element_();
    __addNewElementInstance(element);
    return element;
  }
}
