/*
 * Models one ASN.1 SEQUENCE message with five components: indices 0, 2 and 4 are optional, and 1
 * and 3 are required. Slot 3 is a SignalStatusList, which holds 1 to 32 SignalStatus entries, and
 * slot 4 is a nested SEQUENCE OF regional extensions. The runtime sizes the component table in
 * __initialize and then pulls components through __instantiateTypeByIndex, which builds each one
 * lazily and stores it for reuse. Regional elements resolve their open-type value by matching
 * their region id against Reg_SignalStatusMessage_objectSet. Encoder and decoder hooks come from
 * ETSI_APIFactory and depend on its global pre-encoding and post-decoding switches.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.region.Reg_SignalStatusMessage_objectSet;

// Public definition of SEQUENCE type 'SignalStatusMessage' (see ASN.1 ETSI module)
  public class SignalStatusMessage extends Asn1SequenceType {
  public SignalStatusMessage ()
  {
        }

// Method for encoding/decoding
  private BitString rootOptDefBits = new BitString(3);

  /**
   * Three bits wide, one for each component marked optional in __initialize (0, 2 and 4). The
   * width has to change whenever that set changes.
   */
  @Override
  protected BitString __getRootOptDefDescriptor () {
        return rootOptDefBits;
  }
  @Override
  protected void __initialize () {
    // Initialization of components
    __initializeComponents (5);

    // Initialization of the presence bitmap
    __setComponentIsOptional (0);
    // Optional flags are set by index, so reordering components means changing these indices, the
    // switch cases and the descriptor width together.
    __setComponentIsOptional (2);
    __setComponentIsOptional (4);
      }

  // Factory method for component fields
  @Override
  protected Asn1Type __instantiateTypeByIndex (int __i) {
    // Stays null for any index outside 0..4, since the default branch assigns nothing.
    Asn1Type __component = null;

    switch (__i) {
    case 0:
      // Component 'timeStamp' (optional component)
      __component = getAsn1Type(0);
      // The instance is built only when the slot is empty, so an existing decoded or assigned
      // component is kept and returned again.
      if (__component == null) {
        __component = ( new _timeStamp());
        __setComponentTypeInstance(0, __component);
      }
      break;
    case 1:
      // Component 'second' (regular component)
      __component = getAsn1Type(1);
      if (__component == null) {
        __component = ( new _second());
        __setComponentTypeInstance(1, __component);
      }
      break;
    case 2:
      // Component 'sequenceNumber' (optional component)
      __component = getAsn1Type(2);
      if (__component == null) {
        __component = ( new _sequenceNumber());
        __setComponentTypeInstance(2, __component);
      }
      break;
    case 3:
      // Component 'status' (regular component)
      __component = getAsn1Type(3);
      if (__component == null) {
        __component = ( new _status());
        __setComponentTypeInstance(3, __component);
      }
      break;
    case 4:
      // Component 'regional' (optional component)
      __component = getAsn1Type(4);
      if (__component == null) {
        __component = ( new _regional());
        __setComponentTypeInstance(4, __component);
      }
      break;
    default:
      break;
    }

    return __component;
  }
  // Accessor for ITS component '_status'
  public _status getStatus () {
            // Marks the required status list as defined before fetching it, so calling this getter
            // alone makes slot 3 count as set.
            __setComponentIsDefined(3);
            return (_status) __instantiateTypeByIndex(3);
  }
  // [public] boolean equals (Object o)
    public boolean equals(Object o)
    {
            // Anything that is not a SignalStatusMessage, null included, is unequal before
            // super.equals is consulted.
            if (!(o instanceof SignalStatusMessage)) {
            return false;
            }
            return super.equals(o);
    }
  // [public] String getReferenceTypeName ()
    public String getReferenceTypeName ()
    {
            // Gives the runtime base class's name. The ASN.1 name comes from getTypeName.
            return super.getTypeName();
    }
  @Override
  protected int __getNbRootComponents () {
    // Must match the 5 passed to __initializeComponents.
    return 5;
  }
  // [public] String getTypeName ()
   public String getTypeName () {
            String typeName="SignalStatusMessage";
            return typeName;
    }
  // [public] boolean isExtensible ()
   public boolean isExtensible () {
            // Marks the SEQUENCE as extensible. This is independent of the false returned by
            // __isPerConstraintExtensible on the regional list.
            return true;
    }
  /**
   * Like the other nested component classes, this one only renames: getTypeName returns the field
   * name "second", and getReferenceTypeName returns the name of the type it extends.
   */
  public  class _second extends DSecond
 {
    public _second()
    {
                super();
            }
    public String getReferenceTypeName ()
    {
                return super.getTypeName();
        }
    public String getTypeName ()
    {
                    String typeName="second";
                return typeName;
            }
    }
  public  class _timeStamp extends MinuteOfTheYear
 {
    public _timeStamp()
    {
                super();
            }
    public String getReferenceTypeName ()
    {
                return super.getTypeName();
        }
    public String getTypeName ()
    {
                    String typeName="timeStamp";
                return typeName;
            }
    }
  public  class _sequenceNumber extends MsgCount
 {
    public _sequenceNumber()
    {
                super();
            }
    public String getReferenceTypeName ()
    {
                return super.getTypeName();
        }
    public String getTypeName ()
    {
                    String typeName="sequenceNumber";
                return typeName;
            }
    }
  /**
   * The component reuses SignalStatusList, so its 1..32 size bounds and element handling apply
   * unchanged to the status field.
   */
  public  class _status extends SignalStatusList
 {
    public _status()
    {
                super();
            }
    public String getReferenceTypeName ()
    {
                return super.getTypeName();
        }
    public String getTypeName ()
    {
                    String typeName="status";
                return typeName;
            }
    }
  /**
   * Elements are the inner _element_ class and are therefore tied to a particular _regional
   * instance.
   */
  public  class _regional extends Asn1SequenceOfType
 {
    public _regional()
    {
                super();
            }
    public class _element_ extends Asn1SequenceType
 {
  /**
   * Two regular components and no optional flags, so no presence descriptor is overridden here.
   */
  protected void __initialize () {
    // Initialization of components
    __initializeComponents (2);
            }
    public _element_()
    {
                super();
            }
    protected Asn1Type __instantiateTypeByIndex (int __i)
    {
                Asn1Type __component = null;

        switch (__i) {
                    case 0:
    // Component 'regionId' (regular component)
                        __component = getAsn1Type(0);
                        if (__component == null) {
                            __component = ( new _regionId());
                            __setComponentTypeInstance(0, __component);
                        }
                        break;
                    case 1:
    // Component 'regExtValue' (regular component)
                        __component = getAsn1Type(1);
                        if (__component == null) {
                            __component = ( new _regExtValue());
                            __setComponentTypeInstance(1, __component);
                        }
                        break;
                    default:
                        break;
                    }

                return __component;
            }
    public _regionId getRegionId ()
    {
                __setComponentIsDefined(0);
                return (_regionId) __instantiateTypeByIndex(0);
            }
    public String getReferenceTypeName ()
    {
                return super.getTypeName();
        }
    @Override
    protected int __getNbRootComponents ()
    {
                return 2;
            }
    public String getTypeName ()
    {
                    // Elements have no field name, so null is returned.
                    String typeName= null;
                return typeName;
            }
    public  class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type
 {
    public _regExtValue()
    {
                    super();
                }
    public String getReferenceTypeName ()
    {
                    return super.getTypeName();
            }
    // Resolves the open type from the region id of the enclosing element
    public void resolveContent ()
    {
                    // Resolution happens only while no type value is held, leaving an already
                    // resolved or assigned value untouched.
                    if (typeValue() == null) {
                        // Each comparison calls the enclosing element's getRegionId, which marks
                        // regionId defined and creates it if needed. The scan stops at the first
                        // entry whose integer matches and whose type name is non-null. For
                        // example, a match at index 1 with a name calls
                        // resolveContent(typeNames[1]). A matching entry with a null name is
                        // passed over.
                        for (int i = 0; i < Reg_SignalStatusMessage_objectSet.typeNames.length - 1; i++) {
                            if (getRegionId().hasEqualValue(Reg_SignalStatusMessage_objectSet.integerObjects[i])) {
                                String typeName = Reg_SignalStatusMessage_objectSet.typeNames[i];
                                if (typeName != null) {
                                    resolveContent(typeName);
                                    break;
                                }
                            }
                        }
                    }
                }
    public String getTypeName ()
    {
                        String typeName="regExtValue";
                    return typeName;
                }
        }
    public  class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id
 {
    public _regionId()
    {
                    super();
                }
    public String getReferenceTypeName ()
    {
                    return super.getTypeName();
            }
    public String getTypeName ()
    {
                        String typeName="regionId";
                    return typeName;
                }
        }
        }

  protected boolean __isPostDecoding ()
  {
                // Driven by ETSI_APIFactory's global setting, shared by every instance.
                return ETSI_APIFactory.isPostDecoding();
        }
  protected boolean __isPerConstraintExtensible ()
  {
                return false;
        }
  protected IEncoder __getPreEncoder ()
  {
                // A new encoder is handed out only when the factory's pre-encoding switch is on;
                // otherwise the result is null.
                if(ETSI_APIFactory.isPreEncoding()){
                    return ETSI_APIFactory.newEncoder();
                }else{
                    return null;
                }
            }
  protected IDecoder __getPostDecoder ()
  {
                // Same pattern for decoding: a new decoder while post-decoding is enabled, null
                // otherwise.
                if(ETSI_APIFactory.isPostDecoding()){
                    return ETSI_APIFactory.newDecoder();
                }else{
                    return null;
                }
            }
  // [public] long getLowerSize ()
    public long getLowerSize () {
                // Together with getUpperSize, this bounds the regional list to 1..4 elements.
                return 1;
            }
  // [public] long getUpperSize ()
    public long getUpperSize () {
                return 4;
            }
  public String getTypeName ()
  {
                String typeName="regional";
                return typeName;
            }
  public String getReferenceTypeName ()
  {
                return super.getTypeName();
            }
    public  Asn1Type newAsn1Type()
  {
                // Returns an unattached element; only __instantiateType appends to the list.
                return newElement();
            }
  // [public] void setAsn1TypeList (List asn1List)
    public void setAsn1TypeList (List asn1List)
  {
      // The existing contents are discarded first. A null list leaves the list empty, and any
      // entry not of this _element_ class is skipped silently.
      clear();
      if (asn1List != null) {
      for (int i=0; i<asn1List.size(); i++ ) {
      Object o = asn1List.get(i);
      if (o instanceof _element_) {
      __addNewElementInstance((Asn1Type)o);
            }
            }
            }
            }
  // [public] _element_ newElement ()
    public _element_ newElement ()
  {
                return new _element_ ();
            }
  // Creates a new element and appends it to the list
  @Override
  protected Asn1Type __instantiateType ()
  {
            // Appending before returning means each call adds exactly one element.
            _element_ element = new _element_();
            __addNewElementInstance(element);
            return element;
    }
    }
  }
