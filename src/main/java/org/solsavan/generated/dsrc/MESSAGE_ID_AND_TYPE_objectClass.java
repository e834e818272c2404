/*
 * Groups two nested types: _id, a DSRCmsgID whose overrides only delegate to the parent, and
 * _Type, an open type with no members.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1OpenType;

public class MESSAGE_ID_AND_TYPE_objectClass {
  public static class _id extends DSRCmsgID {
    public String getReferenceTypeName() {
      return super.getReferenceTypeName();
    }
    
    public String getTypeName() {
      return super.getTypeName();
    }
  }
  
  public static class _Type extends Asn1OpenType {
  }
}
