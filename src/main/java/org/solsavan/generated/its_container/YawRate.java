/*
 * Models a two-member ASN.1 sequence pairing a bounded yaw-rate integer at index 0 with a
 * nine-value confidence enumeration at index 1. Each getter first flags its index as defined, then
 * calls __instantiateTypeByIndex. That method returns the stored member, or creates and stores one
 * on first use. Setters write through those getters, so one set call both creates the member and
 * marks it present. The nested classes change only names: the type name is the member name and the
 * reference name is the referenced type's name.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class YawRate extends Asn1SequenceType {
  @Override
  protected void __initialize() {
    __initializeComponents(2);
  }

  @Override
  protected Asn1Type __instantiateTypeByIndex(int n) {
    // Remains null for indexes outside 0 and 1, which is what the default case returns.
    Asn1Type __instance = null;
    switch (n) {
    case 0:
      __instance = getAsn1Type(0);
      if (__instance == null) {
        __instance = new _yawRateValue();
        __setComponentTypeInstance(0, __instance);
      }
      break;
    case 1:
      __instance = getAsn1Type(1);
      if (__instance == null) {
        __instance = new _yawRateConfidence();
        __setComponentTypeInstance(1, __instance);
      }
      break;
    default:
      break;
    }
    return __instance;
  }

  public void setYawRateValue(long __value) {
    getYawRateValue().setValue(__value);
  }

  public void setYawRateConfidence(int __value) {
    getYawRateConfidence().setValue(__value);
  }

  public _yawRateConfidence getYawRateConfidence() {
    // Flagging happens before the lookup, so calling this getter alone makes the member count as
    // present.
    __setComponentIsDefined(1);
    return (_yawRateConfidence) __instantiateTypeByIndex(1);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof YawRate)) {
      return false;
    }
    return super.equals(obj);
  }

  public _yawRateValue getYawRateValue() {
    __setComponentIsDefined(0);
    return (_yawRateValue) __instantiateTypeByIndex(0);
  }

  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  @Override
  protected int __getNbRootComponents() {
    return 2;
  }

  @Override
  public String getTypeName() {
    return "YawRate";
  }

  public static class _yawRateValue extends YawRateValue {
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    @Override
    public String getTypeName() {
      return "yawRateValue";
    }
  }

  public static class _yawRateConfidence extends YawRateConfidence {
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    @Override
    public String getTypeName() {
      return "yawRateConfidence";
    }
  }
}
