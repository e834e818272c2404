/*
 * Models a SEQUENCE of a cause code and a sub-cause code, both mandatory, held in two lazily
 * created slots of the Asn1SequenceType base. Each getter marks its slot defined, then
 * __instantiateTypeByIndex returns the stored instance or builds, stores and returns a new one, so
 * repeated calls share one object.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class CauseCode extends Asn1SequenceType {
  /**
   * Reports causeCode as its type name and, through getReferenceTypeName, the name CauseCodeType
   * returns, which is CauseCodeType.
   */
  static public class _causeCode extends CauseCodeType {
    @Override
    public String getTypeName() {
      return "causeCode";
    }
    
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
  }
  static public class _subCauseCode extends SubCauseCodeType {
    @Override
    public String getTypeName() {
      return "subCauseCode";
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
          result = new _causeCode();
          __setComponentTypeInstance(0, result);
        }
        break;
      case 1: 
        result = getAsn1Type(1);
        if (result == null) {
          result = new _subCauseCode();
          __setComponentTypeInstance(1, result);
        }
        break;
    }
    return result;
  }
  
  public _causeCode getCauseCode() {
    __setComponentIsDefined(0);
    return (_causeCode)__instantiateTypeByIndex(0);
  }
  
  /**
   * Calling this getter only to read still marks component 1 as defined.
   */
  public _subCauseCode getSubCauseCode() {
    __setComponentIsDefined(1);
    return (_subCauseCode)__instantiateTypeByIndex(1);
  }
  
  @Override
  public String getTypeName() {
    return "CauseCode";
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  
  @Override
  public boolean equals(Object anOther) {
    if (!(anOther instanceof CauseCode)) 
      return false;
    return super.equals(anOther);
  }
}
