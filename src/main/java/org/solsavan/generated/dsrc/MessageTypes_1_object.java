/*
 * Binds DSRC message id 18 to a nested Type reusing MapData, which MessageTypes_objectSet refers
 * to by binary class name.
 */
package org.solsavan.generated.dsrc;

public  class MessageTypes_1_object {

  public static class Type
               extends MapData {

    public String getReferenceTypeName() {
      return super.getReferenceTypeName();
    }

    public String getTypeName() {
      return super.getTypeName();
    }

  }
  public static final DSRCmsgID msgId = new DSRCmsgID();
  static {
    msgId.setValue(18L);
  }

}
