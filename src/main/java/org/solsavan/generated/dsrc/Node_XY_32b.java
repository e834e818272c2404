/*
 * Models a two-field ASN.1 SEQUENCE like Node_XY_28b, but x and y here are Offset_B16 integers in
 * -32768..32767. Each field is created on demand and cached by index in the base class. Its
 * getters flag the field as defined and then cast the cached instance, and the value getters go
 * through them.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class Node_XY_32b extends Asn1SequenceType {
  /**
   * Nested field type: it inherits Offset_B16's bounds and returns "x" as its type name, leaving
   * the referenced type's name for getReferenceTypeName.
   */
  public static class _x extends Offset_B16 {


    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    @Override
    public String getTypeName() {
      return "x";
    }
  }
  public static class _y extends Offset_B16 {


    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    @Override
    public String getTypeName() {
      return "y";
    }
  }
  @Override
  protected void __initialize() {
    __initializeComponents(2);
  }
  @Override
  protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
    // Index 0 maps to x and index 1 to y; a missing instance is built once and stored, and an
    // unknown index returns null.
    switch (componentIndex) {
      case 0: {
        Asn1Type asn1_x = getAsn1Type(0);
        if (asn1_x == null) {
          asn1_x = new _x();
          __setComponentTypeInstance(0, asn1_x);
        }
        return asn1_x;
      }
      case 1: {
        Asn1Type asn1_y = getAsn1Type(1);
        if (asn1_y == null) {
          asn1_y = new _y();
          __setComponentTypeInstance(1, asn1_y);
        }
        return asn1_y;
      }
    }
    return null;
  }
  public long getXValue() {
    return getX().longValue();
  }
  @Override
  public boolean equals(Object obj) { if (!(obj instanceof Node_XY_32b)) return false; return super.equals(obj); }
  public long getYValue() {
    return getY().longValue();
  }
  public _x getX() {
    __setComponentIsDefined(0);
    return (_x)__instantiateTypeByIndex(0);
  }
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  public _y getY() {
    // Calling getY sets the y component defined even when the caller only wants to read it.
    __setComponentIsDefined(1);
    return (_y)__instantiateTypeByIndex(1);
  }
  @Override
  protected int __getNbRootComponents() {
    return 2;
  }
  @Override
  public String getTypeName() {
    return "Node-XY-32b";
  }
}
