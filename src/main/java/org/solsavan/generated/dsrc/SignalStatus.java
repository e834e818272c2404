/*
 * Models one ASN.1 SEQUENCE value with four components on the runtime's Asn1SequenceType, plus a
 * nested SEQUENCE OF that carries regional extensions. The runtime calls __initialize to size the
 * component table and mark index 3 as optional, then asks __instantiateTypeByIndex for each slot.
 * That method creates a component on first request and stores it in the table, so later requests
 * get back the same object. The public getters mark a slot as defined before fetching it. Each
 * regional element pairs a region id with an open-type value, and that value's concrete type is
 * looked up by id in Reg_SignalStatus_objectSet.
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
import org.solsavan.generated.region.Reg_SignalStatus_objectSet;

// Public definition of SEQUENCE type 'SignalStatus' (see ASN.1 ETSI module)
//   extensibility implied
  public class SignalStatus extends Asn1SequenceType {
  public SignalStatus ()
  {
        }

  // Method for encoding/decoding
  private BitString rootOptDefBits = new BitString(1);

  /**
   * The descriptor is one bit wide, matching the single component that __initialize marks optional
   * (index 3). Adding or removing optional components means changing this width as well.
   */
  @Override
  protected BitString __getRootOptDefDescriptor () {
        return rootOptDefBits;
  }
  @Override
  protected void __initialize () {
    // Initialization of components
    __initializeComponents (4);

    // Initialization of the presence bitmap
    __setComponentIsOptional (3);
      }

  // Factory method for component fields
  @Override
  protected Asn1Type __instantiateTypeByIndex (int __i) {
    // An index outside 0..3 falls to the default branch and yields null.
    Asn1Type __component = null;

    switch (__i) {
    case 0:
      // Component 'sequenceNumber' (regular component)
      __component = getAsn1Type(0);
      // A new instance is created only when the slot is empty. A value already decoded or assigned
      // into the slot is therefore never replaced, and repeated calls share one object.
      if (__component == null) {
        __component = ( new _sequenceNumber());
        __setComponentTypeInstance(0, __component);
      }
      break;
    case 1:
      // Component 'id' (regular component)
      __component = getAsn1Type(1);
      if (__component == null) {
        __component = ( new _id());
        __setComponentTypeInstance(1, __component);
      }
      break;
    case 2:
      // Component 'sigStatus' (regular component)
      __component = getAsn1Type(2);
      if (__component == null) {
        __component = ( new _sigStatus());
        __setComponentTypeInstance(2, __component);
      }
      break;
    case 3:
      // Component 'regional' (optional component)
      __component = getAsn1Type(3);
      if (__component == null) {
        __component = ( new _regional());
        __setComponentTypeInstance(3, __component);
      }
      break;
    default:
      break;
    }

    return __component;
  }
  // Accessor for ITS component '_id'
  public _id getId () {
            // Because index 1 is marked defined before the fetch, just calling this getter makes
            // the component count as set, even if no value is ever written into it.
            __setComponentIsDefined(1);
            return (_id) __instantiateTypeByIndex(1);
  }
  // [public] boolean equals (Object o)
    public boolean equals(Object o)
    {
            // Any object that is not a SignalStatus, including null, is rejected here before
            // super.equals is consulted.
            if (!(o instanceof SignalStatus)) {
            return false;
            }
            return super.equals(o);
    }
  // Accessor for ITS component '_sigStatus'
  public _sigStatus getSigStatus () {
            __setComponentIsDefined(2);
            return (_sigStatus) __instantiateTypeByIndex(2);
  }
  // [public] String getReferenceTypeName ()
    public String getReferenceTypeName ()
    {
            // Returns the name reported by the runtime base class. The ASN.1 name "SignalStatus"
            // comes from getTypeName below.
            return super.getTypeName();
    }
  @Override
  protected int __getNbRootComponents () {
    // This count must stay equal to the 4 passed to __initializeComponents.
    return 4;
  }
  // [public] String getTypeName ()
   public String getTypeName () {
            String typeName="SignalStatus";
            return typeName;
    }
  // [public] boolean isExtensible ()
   public boolean isExtensible () {
            // The SEQUENCE itself reports true here, which is separate from
            // __isPerConstraintExtensible on the regional list.
            return true;
    }
  /**
   * Each nested component class keeps the behaviour of the type it extends and only overrides
   * naming. getTypeName gives the field name, for example "sequenceNumber", and
   * getReferenceTypeName gives the name from the parent type's getTypeName.
   */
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
  public  class _id extends IntersectionReferenceID
 {
    public _id()
    {
                super();
            }
    public String getReferenceTypeName ()
    {
                return super.getTypeName();
        }
    public String getTypeName ()
    {
                    String typeName="id";
                return typeName;
            }
    }
  public  class _sigStatus extends SignalStatusPackageList
 {
    public _sigStatus()
    {
                super();
            }
    public String getReferenceTypeName ()
    {
                return super.getTypeName();
        }
    public String getTypeName ()
    {
                    String typeName="sigStatus";
                return typeName;
            }
    }
  /**
   * The elements are this class's inner _element_, so every element instance is bound to an
   * enclosing _regional instance.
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
   * Both element components are regular, so no optional flags are set and no presence descriptor
   * is overridden.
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
                    // List elements have no field name of their own, so this returns null.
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
                    if (typeValue() == null) {
                        // getRegionId is the enclosing element's getter, so each comparison marks
                        // regionId defined and creates it if absent. The first entry whose integer
                        // matches and whose type name is non-null wins. For example, a match at
                        // index 2 with a non-null name passes typeNames[2] to
                        // resolveContent(String) and stops the scan. A matching entry with a null
                        // name is skipped and the scan continues.
                        for (int i = 0; i < Reg_SignalStatus_objectSet.typeNames.length - 1; i++) {
                            if (getRegionId().hasEqualValue(Reg_SignalStatus_objectSet.integerObjects[i])) {
                                String typeName = Reg_SignalStatus_objectSet.typeNames[i];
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
                // Post-decoding is decided globally by ETSI_APIFactory, not per instance.
                return ETSI_APIFactory.isPostDecoding();
        }
  protected boolean __isPerConstraintExtensible ()
  {
                return false;
        }
  protected IEncoder __getPreEncoder ()
  {
                // A fresh encoder is obtained from the factory only while pre-encoding is switched
                // on; otherwise null is returned.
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
                // The lower bound, together with getUpperSize, sets the size range to 1..4
                // elements.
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
                // Delegates to newElement, so the element returned is not appended to the list,
                // unlike __instantiateType.
                return newElement();
            }
  // [public] void setAsn1TypeList (List asn1List)
    public void setAsn1TypeList (List asn1List)
  {
      // Clearing first makes this a full replacement. A null list leaves the list empty, and
      // entries that are not this list's _element_ are dropped without error.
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
            // The element is appended before being returned, so every call grows the list by one.
            _element_ element = new _element_();
            __addNewElementInstance(element);
            return element;
    }
    }
  }
