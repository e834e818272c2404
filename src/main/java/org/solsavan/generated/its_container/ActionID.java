/*
 * Models a SEQUENCE of two mandatory components, an originating station ID and a sequence number,
 * held in slots of the Asn1SequenceType base. Each public getter marks its slot defined, then
 * __instantiateTypeByIndex returns the instance already stored there or builds and stores one, so
 * later calls get the same object.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class ActionID extends Asn1SequenceType {
  /**
   * Renames the component to its field name, while getReferenceTypeName reports the name StationID
   * gives.
   */
  static public class _originatingStationID extends StationID {
    @Override
    public String getTypeName() {
      return "originatingStationID";
    }
    
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
  }
  static public class _sequenceNumber extends SequenceNumber {
    @Override
    public String getTypeName() {
      return "sequenceNumber";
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
    // Only indexes 0 and 1 have cases; any other index returns null.
    switch (idx) {
      case 0: 
        result = getAsn1Type(0);
        if (result == null) {
          result = new _originatingStationID();
          __setComponentTypeInstance(0, result);
        }
        break;
      case 1: 
        result = getAsn1Type(1);
        if (result == null) {
          result = new _sequenceNumber();
          __setComponentTypeInstance(1, result);
        }
        break;
    }
    return result;
  }
  
  public _originatingStationID getOriginatingStationID() {
    __setComponentIsDefined(0);
    return (_originatingStationID)__instantiateTypeByIndex(0);
  }
  
  /**
   * Goes through getSequenceNumber, so merely reading the number also marks component 1 defined
   * and creates it if absent.
   */
  public long getSequenceNumberValue() {
    return getSequenceNumber().longValue();
  }
  
  public _sequenceNumber getSequenceNumber() {
    __setComponentIsDefined(1);
    return (_sequenceNumber)__instantiateTypeByIndex(1);
  }
  
  @Override
  public String getTypeName() {
    return "ActionID";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof ActionID)) 
      return false;
    return super.equals(anOther);
  }
}
