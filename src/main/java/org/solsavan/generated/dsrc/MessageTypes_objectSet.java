/*
 * Holds two parallel tables that MessageFrame's value component scans to choose an open-type class
 * from the message id. Both arrays end in a null slot, which that scan skips by stopping at length
 * minus one.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public  class MessageTypes_objectSet {

  private static final DSRCmsgID msgId18 = new DSRCmsgID();
  static {
    msgId18.setValue(18L);
  }
  private static final DSRCmsgID msgId19 = new DSRCmsgID();
  static {
    msgId19.setValue(19L);
  }
  private static final DSRCmsgID msgId29 = new DSRCmsgID();
  static {
    msgId29.setValue(29L);
  }
  private static final DSRCmsgID msgId30 = new DSRCmsgID();
  static {
    msgId30.setValue(30L);
  }

  /**
   * Entry i must line up with typeNames[i]; for example, id 29 at index 2 resolves to
   * MessageTypes_3_object$Type.
   */
  public static Asn1IntegerType[] values= {
    msgId18
    , msgId19
    , msgId29
    , msgId30
    , null
  };

  public static String[] typeNames= {
    "org.solsavan.generated.dsrc.MessageTypes_1_object$Type"
    , "org.solsavan.generated.dsrc.MessageTypes_2_object$Type"
    , "org.solsavan.generated.dsrc.MessageTypes_3_object$Type"
    , "org.solsavan.generated.dsrc.MessageTypes_4_object$Type"
    , null
  };

}
