/*
 * Describes an ASN.1 list of lane ids with 1 to 16 entries and no size extension. Elements are
 * _element_ wrappers around LaneID: the runtime base class creates and appends them through
 * __instantiateType, and callers build detached ones with newElement. Whether the runtime gets a
 * pre-encoder or a post-decoder depends on flags in ETSI_APIFactory at the moment each hook is
 * called.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

/**
 * List of LaneID entries, holding 1 to 16 elements (see getLowerSize and getUpperSize).
 */
public class EnabledLaneList extends Asn1SequenceOfType {
  /**
   * Static, so it can be created without a list instance.
   */
  public static class _element_ extends LaneID {


    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    @Override
    public String getTypeName() {
      // Null because a list element has no component name of its own.
      return null;
    }
  }
  /**
   * A post-decoder is supplied only while the factory's post-decoding flag is set; otherwise this
   * returns null.
   */
  @Override
  protected IDecoder __getPostDecoder() {
    if (ETSI_APIFactory.isPostDecoding()) {
      return ETSI_APIFactory.newDecoder();
    }
    return null;
  }
  @Override
  protected IEncoder __getPreEncoder() {
    // Returns a new encoder on each call while the factory's pre-encoding flag is set, and null
    // otherwise.
    if (ETSI_APIFactory.isPreEncoding()) {
      return ETSI_APIFactory.newEncoder();
    }
    return null;
  }
  /**
   * Unlike newElement, this also appends the new element to the list.
   */
  @Override
  protected Asn1Type __instantiateType() {
    _element_ el = new _element_();
    __addNewElementInstance(el);
    return el;

  }
  @Override
  protected boolean __isPostDecoding() {
    // Reads the factory flag on every call, so changing it affects later calls.
    return ETSI_APIFactory.isPostDecoding();
  }
  public _element_ newElement() { return new _element_();}
  @Override
  public boolean equals(Object obj) { if (!(obj instanceof EnabledLaneList)) return false; return super.equals(obj); }
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  @Override
  public Asn1Type newAsn1Type() {
    return newElement();
  }
  @SuppressWarnings("rawtypes")
  @Override
  public void setAsn1TypeList(List elements) {

    // The list is cleared first, so its contents are replaced rather than appended to. A null
    // argument leaves the list empty.
    clear();

    if (elements == null) return;

    for (int i = 0; i < elements.size(); i++) {
      Object component = elements.get(i);
      // _element_ instances are added as they are. Plain LaneID values are added together with a
      // fresh _element_. Any other object is skipped without error.
      if (component instanceof _element_)
        __addNewElementInstance((Asn1Type)component);
      else if (component instanceof LaneID)
        __addNewElementInstance((Asn1Type)component, newElement());
    }

  }
  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }
  @Override
  public long getLowerSize() {
    // An empty list falls below this limit, and so does one that setAsn1TypeList(null) has
    // cleared.
    return 1;
  }
  @Override
  public String getTypeName() {
    return "EnabledLaneList";
  }
  @Override
  public long getUpperSize() {
    return 16;
  }
}
