/*
 * Holds a list of 1 to 16 AdvisorySpeed entries as an ASN.1 sequence-of. Reads come from a
 * throwing indexed accessor or a null-returning one, and the bulk setter clears the list before
 * adding.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class AdvisorySpeedList extends Asn1SequenceOfType
{

  protected IDecoder __getPostDecoder()
  {
    // The post-decoder is handed out only while ETSI_APIFactory's post-decoding flag is on,
    // otherwise null.
    if(ETSI_APIFactory.isPostDecoding()) return ETSI_APIFactory.newDecoder();
    else return null;
  }
  protected IEncoder __getPreEncoder()
  {
    if(ETSI_APIFactory.isPreEncoding()) return ETSI_APIFactory.newEncoder();
    else return null;
  }

  /**
   * Casts what __getElementAt returns and lets its Asn1Exception through; element and
   * elementOrNull turn that exception into null instead.
   */
  public _element_ elementAt(int index) throws Asn1Exception { return (_element_) __getElementAt(index); }
  public _element_ element(int index) { return elementOrNull(index); }
  protected Asn1Type __instantiateType() {
    _element_ value = new _element_();
    __addNewElementInstance(value);
    return value; }

  protected boolean __isPerConstraintExtensible() { return false; }
  protected boolean __isPostDecoding() { return ETSI_APIFactory.isPostDecoding(); }

  public _element_ newElement() {
    return new _element_(); }

  public boolean equals(Object obj) {
    if (obj instanceof AdvisorySpeedList) return super.equals(obj);
    return false;
  }

  public long getLowerSize() { return 1; }

  public String getReferenceTypeName() { return super.getTypeName(); }

  public String getTypeName() { return "AdvisorySpeedList"; }

  public Asn1Type newAsn1Type() {
    return newElement();
  }

  /**
   * Items that are already _element_ are added as they are; a plain AdvisorySpeed is passed along
   * with a freshly created _element_; any other item, or a null list, adds nothing after the
   * clear.
   */
  public void setAsn1TypeList(List list) {
    clear();
    if(list != null) {
      for(int i = 0; i < list.size(); i++) {
        Object element = list.get(i);
        if(element instanceof _element_) {
          __addNewElementInstance((Asn1Type)element);
        } else if(element instanceof AdvisorySpeed) {
          __addNewElementInstance((Asn1Type)element, newElement());
        }
      }
    }
  }

  public long getUpperSize() { return 16; }

  public _element_ elementOrNull(int index) {
    try {
      return elementAt(index);
    } catch(Asn1Exception ex) {
      return null;
    }
  }

  
  /**
   * Static, so elements can be made without a list instance; getTypeName returns null while
   * getReferenceTypeName returns the inherited AdvisorySpeed name.
   */
  public static class _element_ extends AdvisorySpeed
  {
    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public String getTypeName() { return null; }
  }

}
