package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

// Public definition of SEQUENCE OF type 'SignalStatusList' (see ASN.1 ETSI module)
    public class SignalStatusList extends Asn1SequenceOfType
 {
  public SignalStatusList ()
  {
        }
  /**
   * Static, so elements can be created without an enclosing list instance. Its type name is null.
   */
  public static class _element_ extends SignalStatus {
    public _element_()
    {
                super();
            }
    public String getReferenceTypeName ()
    {
                return super.getTypeName();
        }
    public String getTypeName ()
    {
                    String typeName= null;
                return typeName;
            }
    }
// [public] void setAsn1TypeList (List asn1List)
  public void setAsn1TypeList (List asn1List)
  {
        // Replaces the whole content, and a null list leaves it empty. _element_ instances are
        // added directly. Other SignalStatus values are passed along with a newly created
        // _element_. Anything else is dropped without error.
        clear();
        if (asn1List != null) {
        for (int i=0; i<asn1List.size(); i++ ) {
        Object o = asn1List.get(i);
        if (o instanceof _element_) {
                __addNewElementInstance((Asn1Type)o);
            }
        else {
        if (o instanceof SignalStatus) {
        __addNewElementInstance((Asn1Type)o, newElement());
        }
        }
        }
        }
        }
  // Factory method for static nested class _element_
  // [public] _element_ newElement ()
  public _element_ newElement ()
  {
                return new _element_ ();
            }
  /**
   * Delegates to findElementAt, so a failed lookup returns null instead of throwing.
   */
  public _element_ getElement (int index) { return findElementAt(index); }
  // [public] _element_ getElementAt (int index)
    public _element_ getElementAt (int index) throws Asn1Exception
    { return (_element_)__getElementAt (index); }
  // [public] _element_ findElementAt (int index)
    public _element_ findElementAt (int index)
  {
            // An Asn1Exception from the lookup becomes null; callers must check the result.
            try {
                return getElementAt(index);
            }
            catch(Asn1Exception asnEx) {
                return null;
            }
            }
  // Implementation of Asn1SequenceOfType unimplemented methods
  // Creates a new element and appends it to the list
  @Override
  protected Asn1Type __instantiateType ()
  {
            // Each call appends one new element to this list.
            _element_ element = new _element_();
            __addNewElementInstance(element);
            return element;
    }
  // [public] String getTypeName ()
   public String getTypeName () {
            String typeName="SignalStatusList";
            return typeName;
    }
  protected boolean __isPostDecoding ()
  {
                return ETSI_APIFactory.isPostDecoding();
        }
  protected boolean __isPerConstraintExtensible ()
  {
                return false;
        }
  protected IEncoder __getPreEncoder ()
  {
                if(ETSI_APIFactory.isPreEncoding()){
                    return ETSI_APIFactory.newEncoder();
                }else{
                    return null;
                }
            }
  protected IDecoder __getPostDecoder ()
  {
                if(ETSI_APIFactory.isPostDecoding()){
                    return ETSI_APIFactory.newDecoder();
                }else{
                    return null;
                }
            }
  // [public] long getLowerSize ()
    public long getLowerSize () {
                // The list must hold between 1 and 32 SignalStatus entries.
                return 1;
            }
  // [public] long getUpperSize ()
    public long getUpperSize () {
                return 32;
            }
  // [public] boolean equals (Object o)
    public boolean equals(Object o)
    {
            if (!(o instanceof SignalStatusList)) {
            return false;
            }
            return super.equals(o);
    }
  // [public] Asn1Type newAsn1Type ()
                public Asn1Type newAsn1Type () {
            return newElement();
        }
  // [public] String getReferenceTypeName ()
    public String getReferenceTypeName ()
    {
            return super.getTypeName();
    }
    }
