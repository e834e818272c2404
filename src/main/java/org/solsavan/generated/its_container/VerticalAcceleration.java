/*
 * Models a two-member ASN.1 sequence whose index 0 holds a bounded acceleration integer and index
 * 1 an AccelerationConfidence. __instantiateTypeByIndex builds a member only when the runtime
 * holds none for that index, then stores it, so repeated lookups return the stored object. The
 * nested subclasses only rename each member for the runtime. getTypeName gives the member name,
 * and getReferenceTypeName gives the referenced type's name.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class VerticalAcceleration extends Asn1SequenceType {
  @Override
  protected void __initialize() {
    __initializeComponents(2);
  }

  @Override
  protected Asn1Type __instantiateTypeByIndex(int n) {
    // Any index other than 0 or 1 falls through to the default case and returns null.
    Asn1Type __instance = null;
    switch (n) {
    case 0:
      __instance = getAsn1Type(0);
      if (__instance == null) {
        __instance = new _verticalAccelerationValue();
        __setComponentTypeInstance(0, __instance);
      }
      break;
    case 1:
      __instance = getAsn1Type(1);
      if (__instance == null) {
        __instance = new _verticalAccelerationConfidence();
        __setComponentTypeInstance(1, __instance);
      }
      break;
    default:
      break;
    }
    return __instance;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof VerticalAcceleration)) {
      return false;
    }
    return super.equals(obj);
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
    return "VerticalAcceleration";
  }

  public static class _verticalAccelerationValue extends VerticalAccelerationValue {
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    @Override
    public String getTypeName() {
      return "verticalAccelerationValue";
    }
  }

  public static class _verticalAccelerationConfidence extends AccelerationConfidence {
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    @Override
    public String getTypeName() {
      return "verticalAccelerationConfidence";
    }
  }
}
