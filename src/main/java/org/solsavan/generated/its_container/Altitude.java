/*
 * Models a SEQUENCE of two mandatory components, an altitude value and its confidence, held in
 * lazily created slots of the Asn1SequenceType base. Getters mark a slot defined, then fetch or
 * build its instance through __instantiateTypeByIndex; the setters call those getters, so setting
 * a number also defines and creates the component first.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class Altitude extends Asn1SequenceType {
  /**
   * Renames the component to altitudeValue; getReferenceTypeName here yields AltitudeValue, the
   * name its parent class returns.
   */
  static public class _altitudeValue extends AltitudeValue {
    @Override
    public String getTypeName() {
      return "altitudeValue";
    }
    
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
  }
  static public class _altitudeConfidence extends AltitudeConfidence {
    @Override
    public String getTypeName() {
      return "altitudeConfidence";
    }
    
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
  }
  
  @Override
  protected void __initialize() {
    __initializeComponents(2);
  }
  
  @Override
  protected int __getNbRootComponents() {
    return 2;
  }
  
  @Override
  protected Asn1Type __instantiateTypeByIndex(int idx) {
    Asn1Type result = null;
    // Index 0 is the value and 1 the confidence; any other index falls through the switch and
    // returns null.
    switch (idx) {
      case 0: 
        result = getAsn1Type(0);
        if (result == null) {
          result = new _altitudeValue();
          __setComponentTypeInstance(0, result);
        }
        break;
      case 1: 
        result = getAsn1Type(1);
        if (result == null) {
          result = new _altitudeConfidence();
          __setComponentTypeInstance(1, result);
        }
        break;
    }
    return result;
  }
  
  public _altitudeValue getAltitudeValue() {
    __setComponentIsDefined(0);
    return (_altitudeValue)__instantiateTypeByIndex(0);
  }
  
  public void setAltitudeValue(long value) {
    getAltitudeValue().setValue(value);
  }
  
  public _altitudeConfidence getAltitudeConfidence() {
    __setComponentIsDefined(1);
    return (_altitudeConfidence)__instantiateTypeByIndex(1);
  }
  
  /**
   * Takes an int, unlike the long setter above; the number goes unchanged to the confidence
   * component's setValue.
   */
  public void setAltitudeConfidence(int value) {
    getAltitudeConfidence().setValue(value);
  }
  
  @Override
  public String getTypeName() {
    return "Altitude";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof Altitude)) 
      return false;
    return super.equals(anOther);
  }
}
