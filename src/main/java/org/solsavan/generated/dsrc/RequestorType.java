/*
 * Models an extensible six-component sequence with a mandatory role at index 0 and five optional
 * components: subrole, request, iso3883, hpmsType and regional. __instantiateTypeByIndex creates
 * each component object on first access and stores it with __setComponentTypeInstance, so later
 * calls return the same instance. The public getters call __setComponentIsDefined before that
 * lookup, and the int setters go through those getters. The regional component picks the type of
 * its extension value by matching its regionId against Reg_RequestorType_objectSet.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.region.Reg_RequestorType_objectSet;

public class RequestorType extends Asn1SequenceType {

  /**
   * Sized to five, one for each component that __initialize flags as optional (indexes 1 to 5).
   * Keep the two in step if components change.
   */
  private final BitString rootOptDefDescriptor = new BitString(5);

  protected BitString __getRootOptDefDescriptor() {
    return rootOptDefDescriptor;
  }

  /**
   * Declares six components and flags every one except index 0 as optional, so role is the only
   * mandatory member. The count must match __getNbRootComponents.
   */
  protected void __initialize() {
    __initializeComponents(6);
    __setComponentIsOptional(1);
    __setComponentIsOptional(2);
    __setComponentIsOptional(3);
    __setComponentIsOptional(4);
    __setComponentIsOptional(5);
  }

  /**
   * Each case asks getAsn1Type for a stored instance and builds a new one only when that is null.
   * Two calls for index 2 therefore return the same _request. Indexes outside 0 to 5 give null.
   */
  protected Asn1Type __instantiateTypeByIndex(int componentIndex) {

    Asn1Type type;
    switch (componentIndex) {

      case 0:
        type = getAsn1Type(0);
        if (type == null) {
          type = new _role();
          __setComponentTypeInstance(0, type);
        }
        return type;

      case 1:
        type = getAsn1Type(1);
        if (type == null) {
          type = new _subrole();
          __setComponentTypeInstance(1, type);
        }
        return type;

      case 2:
        type = getAsn1Type(2);
        if (type == null) {
          type = new _request();
          __setComponentTypeInstance(2, type);
        }
        return type;

      case 3:
        type = getAsn1Type(3);
        if (type == null) {
          type = new _iso3883();
          __setComponentTypeInstance(3, type);
        }
        return type;

      case 4:
        type = getAsn1Type(4);
        if (type == null) {
          type = new _hpmsType();
          __setComponentTypeInstance(4, type);
        }
        return type;

      case 5:
        type = getAsn1Type(5);
        if (type == null) {
          type = new _regional();
          __setComponentTypeInstance(5, type);
        }
        return type;

      default:
        return null;
    }
  }

  /**
   * Calls __setComponentIsDefined(2) before the lookup, so even a call made only to read the
   * request runs it and creates the component if it is absent.
   */
  public _request getRequest() {
    __setComponentIsDefined(2);
    return (_request) __instantiateTypeByIndex(2);
  }

  public _role getRole() {
    __setComponentIsDefined(0);
    return (_role) __instantiateTypeByIndex(0);
  }

  public void setRole(int pRole) {
    _role lRole = getRole();
    lRole.setValue(pRole);
  }

  /**
   * Goes through getRole, so reading the value also runs __setComponentIsDefined(0) and creates
   * the role component if it did not exist yet.
   */
  public int getRoleValue() {
    return getRole().intValue();
  }

  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  public _subrole getSubrole() {
    __setComponentIsDefined(1);
    return (_subrole) __instantiateTypeByIndex(1);
  }

  public void setSubrole(int pSubrole) {
    _subrole lSubrole = getSubrole();
    lSubrole.setValue(pSubrole);
  }

  protected int __getNbRootComponents() {
    return 6;
  }

  public String getTypeName() {
    return "RequestorType";
  }

  public void setRequest(int pRequest) {
    _request lRequest = getRequest();
    lRequest.setValue(pRequest);
  }

  public boolean isExtensible() {
    return true;
  }

  /**
   * Returns false for null and for any object that is not a RequestorType before handing the
   * comparison to the superclass. Subclass instances pass the check.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof RequestorType)) {
      return false;
    } else {
      return super.equals(obj);
    }
  }

  /**
   * Keeps VehicleType's behaviour under the field name hpmsType. getReferenceTypeName returns
   * whatever VehicleType reports as its name.
   */
  public class _hpmsType extends VehicleType {

    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    public String getTypeName() {
      return "hpmsType";
    }
  }

  public class _iso3883 extends Iso3833VehicleType {

    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    public String getTypeName() {
      return "iso3883";
    }
  }

  /**
   * A two-component sequence pairing a regionId with a regExtValue whose concrete type depends on
   * that id. Both are created lazily, the same way as the outer components.
   */
  public class _regional extends Asn1SequenceType {

    protected void __initialize() {
      __initializeComponents(2);
    }

    protected Asn1Type __instantiateTypeByIndex(int componentIndex) {

      Asn1Type type;
      switch (componentIndex) {

        case 0:
          type = getAsn1Type(0);
          if (type == null) {
            type = new _regionId();
            __setComponentTypeInstance(0, type);
          }
          return type;

        case 1:
          type = getAsn1Type(1);
          if (type == null) {
            type = new _regExtValue();
            __setComponentTypeInstance(1, type);
          }
          return type;

        default:
          return null;
      }
    }

    public _regionId getRegionId() {
      __setComponentIsDefined(0);
      return (_regionId) __instantiateTypeByIndex(0);
    }

    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    protected int __getNbRootComponents() {
      return 2;
    }

    public String getTypeName() {
      return "regional";
    }

    public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {
      @Override
      public String getReferenceTypeName() {
        return super.getTypeName();
      }

      @Override
      public void resolveContent() {
        if (typeValue() == null) {
          for (int i = 0; i < Reg_RequestorType_objectSet.typeNames.length - 1; i++) {
            if (_regional.this.getRegionId().hasEqualValue(Reg_RequestorType_objectSet.integerObjects[i])) {
              String refTypeName = Reg_RequestorType_objectSet.typeNames[i];
              if (refTypeName != null) {
                resolveContent(refTypeName);
                return;
              }
            }
          }
        }
      }

      @Override public String getTypeName() {
        return "regExtValue";
      }
    }

    public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {
      @Override
      public String getReferenceTypeName() {
        return super.getTypeName();
      }

      @Override public String getTypeName() {
        return "regionId";
      }
    }
  }

  public class _request extends RequestImportanceLevel {

    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    public String getTypeName() {
      return "request";
    }
  }

  public class _role extends BasicVehicleRole {

    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    public String getTypeName() {
      return "role";
    }
  }

  public class _subrole extends RequestSubRole {

    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    public String getTypeName() {
      return "subrole";
    }
  }
}
