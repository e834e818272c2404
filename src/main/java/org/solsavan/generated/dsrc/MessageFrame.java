package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Two mandatory root components: messageId at index 0 and the open-type value at index 1, whose
 * concrete type is chosen by the messageId value.
 */
public  class MessageFrame extends Asn1SequenceType {

  /**
   * Constructor
   */
  public MessageFrame() {
    super();
  }

  /**
   * Initializes root components
   */
  protected void __initialize() {
    __initializeComponents(2);
  }

  /**
   * Instantiates Asn1Type by index, creating the component if not yet present
   */
  protected Asn1Type __instantiateTypeByIndex(int index) {
    // Each component is created once and cached, so repeated calls return the same instance. An
    // index other than 0 or 1 yields null.
    switch (index) {
    case 0: {
      Asn1Type type = getAsn1Type(0);
      if (type == null) {
        type = new _messageId();
        __setComponentTypeInstance(0, type);
      }
      return type;
    }
    case 1: {
      Asn1Type type = getAsn1Type(1);
      if (type == null) {
        type = new _value();
        __setComponentTypeInstance(1, type);
      }
      return type;
    }
    default:
      return null;
    }
  }

  /**
   * Inner class : component
   */
  public class _messageId
           extends MESSAGE_ID_AND_TYPE_objectClass._id {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    public String getTypeName() {
      return "messageId";
    }
  }

  /**
   * Inner class : component
   */
  public class _value
           extends MESSAGE_ID_AND_TYPE_objectClass._Type {

    /**
     * Resolves the open type content from the message id, if not yet resolved
     */
    public void resolveContent() {
      // Content already set, by decoding or by an earlier call, is kept as is.
      if (typeValue() != null) {
        return;
      }
      // Stops before the last entry, which is null in both tables. An id with no match leaves the
      // content unresolved; for example, id 19 selects MessageTypes_2_object$Type. Reading the id
      // also marks messageId as defined.
      for (int i = 0; i < MessageTypes_objectSet.typeNames.length - 1; i++) {
        if (getMessageId().hasEqualValue(MessageTypes_objectSet.values[i])) {
          String typeName = MessageTypes_objectSet.typeNames[i];
          if (typeName != null) {
            resolveContent(typeName);
            return;
          }
        }
      }
    }

    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    public String getTypeName() {
      return "value";
    }
  }

  /**
   * Get component 'messageId'
   */
  public _messageId getMessageId() {
    // Marks the component as defined and returns it, creating it if needed.
    __setComponentIsDefined(0);
    return (_messageId) __instantiateTypeByIndex(0);
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object o) {
    if (! (o instanceof MessageFrame)) {
      return false;
    }
    return super.equals(o);
  }

  /**
   * @return the Reference Type name
   */
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  /**
   * @return the number of root components
   */
  protected int __getNbRootComponents() {
    return 2;
  }

  /**
   * @return the Type name
   */
  public String getTypeName() {
    return "MessageFrame";
  }

  /**
   * @return true if extensible
   */
  public boolean isExtensible() {
    return true;
  }
}
