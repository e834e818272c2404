/*
 * Models a two-member ASN.1 sequence with a bounded length integer at index 0 and an enumerated
 * confidence indication at index 1. Each public getter first marks its index as defined and then
 * calls __instantiateTypeByIndex. That method returns the member the runtime already holds, or
 * creates and stores one on first use. The setters go through those getters, so setting a value
 * also creates the member and flags it. The nested classes only rename the members: the type name
 * is the member name and the reference name is the referenced type's name.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class VehicleLength extends Asn1SequenceType {
  @Override
  protected void __initialize() {
    // Reserves two component slots, matching the count that __getNbRootComponents reports.
    __initializeComponents(2);
  }

  @Override
  protected Asn1Type __instantiateTypeByIndex(int n) {
    // Stays null for any index other than 0 or 1, so an unknown index yields null rather than an
    // exception.
    Asn1Type __instance = null;
    switch (n) {
    case 0:
      __instance = getAsn1Type(0);
      // A new member is built and registered only when none is stored, so later calls get the same
      // object back.
      if (__instance == null) {
        __instance = new _vehicleLengthValue();
        __setComponentTypeInstance(0, __instance);
      }
      break;
    case 1:
      __instance = getAsn1Type(1);
      if (__instance == null) {
        __instance = new _vehicleLengthConfidenceIndication();
        __setComponentTypeInstance(1, __instance);
      }
      break;
    default:
      break;
    }
    return __instance;
  }

  public void setVehicleLengthValue(long __value) {
    getVehicleLengthValue().setValue(__value);
  }

  public void setVehicleLengthConfidenceIndication(int __value) {
    getVehicleLengthConfidenceIndication().setValue(__value);
  }

  public _vehicleLengthConfidenceIndication getVehicleLengthConfidenceIndication() {
    // The member is flagged as defined before it is fetched, so even a plain read through this
    // getter marks it present.
    __setComponentIsDefined(1);
    return (_vehicleLengthConfidenceIndication) __instantiateTypeByIndex(1);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof VehicleLength)) {
      return false;
    }
    return super.equals(obj);
  }

  public _vehicleLengthValue getVehicleLengthValue() {
    __setComponentIsDefined(0);
    return (_vehicleLengthValue) __instantiateTypeByIndex(0);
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
    return "VehicleLength";
  }

  public static class _vehicleLengthValue extends VehicleLengthValue {
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    @Override
    public String getTypeName() {
      return "vehicleLengthValue";
    }
  }

  public static class _vehicleLengthConfidenceIndication extends VehicleLengthConfidenceIndication {
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    @Override
    public String getTypeName() {
      return "vehicleLengthConfidenceIndication";
    }
  }
}
