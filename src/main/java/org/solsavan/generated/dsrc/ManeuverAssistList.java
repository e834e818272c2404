/*
 * Holds a list of one to sixteen ConnectionManeuverAssist entries, each wrapped in the nested
 * _element_ type. Its encoding and decoding hooks defer to ETSI_APIFactory flags, and
 * setAsn1TypeList rebuilds the contents from a plain Java list.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class ManeuverAssistList extends Asn1SequenceOfType {
  /**
   * Hands the base class a decoder from ETSI_APIFactory only while isPostDecoding is true, and
   * null otherwise. __getPreEncoder follows the same pattern with isPreEncoding.
   */
  protected IDecoder __getPostDecoder() {
    if(ETSI_APIFactory.isPostDecoding()) {
      return ETSI_APIFactory.newDecoder();
    }
    else {
      return null;
    }
  }
  
  protected IEncoder __getPreEncoder() {
    if(ETSI_APIFactory.isPreEncoding()) {
      return ETSI_APIFactory.newEncoder();
    }
    else {
      return null;
    }
  }
  
  protected boolean __isPostDecoding() {
    return ETSI_APIFactory.isPostDecoding();
  }
  
  public long getLowerSize() {
    return 1L;
  }
  
  public String getTypeName() {
    return "ManeuverAssistList";
  }
  
  public long getUpperSize() {
    return 16L;
  }
  
  public _element_ newElement() {
    return new _element_();
  }
  
  /**
   * Unlike newElement, which returns a detached element, this also adds the new element to the
   * list.
   */
  protected Asn1Type __instantiateType() {
    _element_ e = new _element_();
    __addNewElementInstance(e);
    return e;
  }
  
  public boolean equals(Object o) {
    if(!(o instanceof ManeuverAssistList)) {
      return false;
    }
    return super.equals(o);
  }
  
  public Asn1Type newAsn1Type() {
    return newElement();
  }
  
  /**
   * Clears first, so a null list leaves the sequence empty, and items of any other type are
   * skipped. The _element_ check must come before the ConnectionManeuverAssist check, because
   * _element_ is a subclass and would otherwise take the wrapping branch.
   */
  public void setAsn1TypeList(List l) {
    clear();
    if(l != null) {
      for(int i = 0; i < l.size(); i++) {
        Object obj = l.get(i);
        if(obj instanceof _element_) {
          __addNewElementInstance((Asn1Type) obj);
        }
        else if(obj instanceof ConnectionManeuverAssist) {
          __addNewElementInstance((Asn1Type) obj , newElement());
        }
      }
    }
  }
  
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  
  protected boolean __isPerConstraintExtensible() {
    return false;
  }
  
  public static class _element_ extends ConnectionManeuverAssist {
    public String getTypeName() {
      return null;
    }
    
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
  }
}
