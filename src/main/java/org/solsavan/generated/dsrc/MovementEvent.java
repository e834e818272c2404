package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.region.Reg_MovementEvent_objectSet;

/**
 * eventState at index 0 is mandatory. timing, speeds and regional at indexes 1 to 3 are optional.
 */
public  class MovementEvent extends Asn1SequenceType {
  /**
   * Holds one bit per optional root component, three in all. Its size must track the optional
   * indexes set in __initialize.
   */
  private BitString optionalFlags=new BitString(3);

  /**
   * Constructor
   */
  public MovementEvent() {
    super();
  }

  /**
   * @return the bit string flagging the optional root components
   */
  protected BitString __getRootOptDefDescriptor() {
    return optionalFlags;
  }

  /**
   * Initializes root components
   */
  protected void __initialize() {
    // The count must equal __getNbRootComponents. Index 0 is left mandatory.
    __initializeComponents(4);
    __setComponentIsOptional(1);
    __setComponentIsOptional(2);
    __setComponentIsOptional(3);
  }

  /**
   * Instantiates Asn1Type by index, creating the component if not yet present
   */
  protected Asn1Type __instantiateTypeByIndex(int index) {
    // Components are created lazily, once, and then cached. An index outside 0 to 3 yields null.
    switch (index) {
    case 0: {
      Asn1Type type = getAsn1Type(0);
      if (type == null) {
        type = new _eventState();
        __setComponentTypeInstance(0, type);
      }
      return type;
    }
    case 1: {
      Asn1Type type = getAsn1Type(1);
      if (type == null) {
        type = new _timing();
        __setComponentTypeInstance(1, type);
      }
      return type;
    }
    case 2: {
      Asn1Type type = getAsn1Type(2);
      if (type == null) {
        type = new _speeds();
        __setComponentTypeInstance(2, type);
      }
      return type;
    }
    case 3: {
      Asn1Type type = getAsn1Type(3);
      if (type == null) {
        type = new _regional();
        __setComponentTypeInstance(3, type);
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
  public class _eventState
           extends MovementPhaseState {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    public String getTypeName() {
      return "eventState";
    }
  }

  /**
   * Inner class : component
   */
  public class _timing
           extends TimeChangeDetails {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    public String getTypeName() {
      return "timing";
    }
  }

  /**
   * Inner class : component
   */
  public class _speeds
           extends AdvisorySpeedList {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    public String getTypeName() {
      return "speeds";
    }
  }

  /**
   * Inner class : component
   */
  public class _regional
           extends Asn1SequenceOfType {
    /**
     * @see com.quavavo.asn1RT.type.Asn1SequenceOfType#__instantiateType()
     */
    protected Asn1Type __instantiateType() {
      // Each call appends a new element, so the list grows by one per call.
      _element_ element = new _element_();
      __addNewElementInstance(element);
      return element;
    }

    /**
     * Element Type
     */
    public class _element_  extends Asn1SequenceType {
      /**
       * Constructor
       */
      public _element_() {
        super();
      }

      /**
       * Initializes root components
       */
      protected void __initialize() {
        // Both regionId and regExtValue are mandatory in each element.
        __initializeComponents(2);
      }

      /**
       * Instantiates Asn1Type by index, creating the component if not yet present
       */
      protected Asn1Type __instantiateTypeByIndex(int index) {
        switch (index) {
        case 0: {
          Asn1Type type = getAsn1Type(0);
          if (type == null) {
            type = new _regionId();
            __setComponentTypeInstance(0, type);
          }
          return type;
        }
        case 1: {
          Asn1Type type = getAsn1Type(1);
          if (type == null) {
            type = new _regExtValue();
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
      public class _regionId
               extends REG_EXT_ID_AND_TYPE_objectClass._id {
        public String getReferenceTypeName() {
          return super.getTypeName();
        }
        public String getTypeName() {
          return "regionId";
        }
      }

      /**
       * Inner class : component
       */
      public class _regExtValue
               extends REG_EXT_ID_AND_TYPE_objectClass._Type {

        /**
         * Resolves the open type content from the region id, if not yet resolved
         */
        public void resolveContent() {
          // Content already present, from decoding or an earlier call, is left unchanged.
          if (typeValue() != null) {
            return;
          }
          // Stops before the last table entry, which is null. If no id matches, or the match has a
          // null type name, the content stays unresolved. Reading the id here also marks regionId
          // as defined.
          for (int i = 0; i < Reg_MovementEvent_objectSet.typeNames.length - 1; i++) {
            if (getRegionId().hasEqualValue(Reg_MovementEvent_objectSet.integerObjects[i])) {
              String typeName = Reg_MovementEvent_objectSet.typeNames[i];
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
          return "regExtValue";
        }
      }

      /**
       * Get component 'regionId'
       */
      public _regionId getRegionId() {
        // Marks the component as defined and returns it, creating it if needed.
        __setComponentIsDefined(0);
        return (_regionId) __instantiateTypeByIndex(0);
      }

      /**
       * Get component 'regionId' as long
       */
      public long getRegionIdValue() {
        // Goes through getRegionId, so reading the value also marks regionId as defined.
        return getRegionId().longValue();
      }

      /**
       * Get component 'regExtValue'
       */
      public _regExtValue getRegExtValue() {
        // Marks the component as defined and returns it, creating it if needed.
        __setComponentIsDefined(1);
        return (_regExtValue) __instantiateTypeByIndex(1);
      }

      /**
       * @return the Type name
       */
      public String getTypeName() {
        // The element type is anonymous, so it has no type name of its own.
        return null;
      }

      /**
       * @return the number of root components
       */
      protected int __getNbRootComponents() {
        return 2;
      }

      /**
       * @return the Reference Type name
       */
      public String getReferenceTypeName() {
        return super.getTypeName();
      }
    }

    /**
     * Instances creation
     */

    public _element_ newElement() {
      return new _element_();
    }

    /**
     * Gets Element
     *
     * @param index index of the element to get
     * @return the retrieved _element_
     */

    public _element_ getElement(int index) throws Asn1Exception {
      return (_element_) __getElementAt(index);
    }

    /**
     * Gets Element safely
     *
     * @param index index of the element to get
     * @return the retrieved _element_
     * or null if no such component exists
     */

    public _element_ getElementSafely(int index) {
      // Only Asn1Exception is turned into null. Any other exception still propagates.
      try {
        return getElement(index);
      } catch (Asn1Exception e) {
        return null;
      }
    }

    /**
     * Gets Element, or null if it cannot be retrieved
     *
     * @param index index of the element to get
     * @return the retrieved _element_ or null
     */

    public _element_ getElementOrNull(int index) {
      return getElementSafely(index);
    }

    /**
     * Replaces the elements with those of the given list
     */
    public void setAsn1TypeList(List elements) {
      // Existing elements are dropped first, so a null list leaves the sequence empty. Entries
      // that are not _element_ instances, including nulls, are skipped without error.
      clear();
      if (elements == null) {
        return;
      }
      for (int i = 0; i < elements.size(); i++) {
        Object element = elements.get(i);
        if (element instanceof _element_) {
          __addNewElementInstance((Asn1Type) element);
        }
      }
    }

    /**
     * @return the factory's pre-encoder if pre-encoding is enabled, null otherwise
     */
    protected IEncoder __getPreEncoder() {
      // While pre-encoding is enabled, a new encoder is requested from the factory on each call.
      if (ETSI_APIFactory.isPreEncoding()) {
        return ETSI_APIFactory.newEncoder();
      }
      return null;
    }

    /**
     * @return the factory's post-decoder if post-decoding is enabled, null otherwise
     */
    protected IDecoder __getPostDecoder() {
      if (ETSI_APIFactory.isPostDecoding()) {
        return ETSI_APIFactory.newDecoder();
      }
      return null;
    }

    /**
     * @return true if post-decoding is enabled
     */
    protected boolean __isPostDecoding() {
      return ETSI_APIFactory.isPostDecoding();
    }

    /**
     * @return the lower size
     */
    public long getLowerSize() {
      // A size of 1 to 4 with no extension takes 2 bits for the count in PER. A regional list
      // marked present but left empty falls below this lower size.
      return 1L;
    }

    /**
     * @return the upper size
     */
    public long getUpperSize() {
      return 4L;
    }

    /**
     * @return true for range extension in per aligned representation
     */
    protected boolean __isPerConstraintExtensible() {
      return false;
    }

    /**
     * @return the Type name
     */
    public String getTypeName() {
      return "regional";
    }

    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    public Asn1Type newAsn1Type() {
      return newElement();
    }
  }

  /**
   * Get component 'eventState'
   */
  public _eventState getEventState() {
    // Marks the component as defined and returns it, creating it if needed.
    __setComponentIsDefined(0);
    return (_eventState) __instantiateTypeByIndex(0);
  }

  /**
   * Get component 'eventState' as int
   */
  public int getEventStateValue() {
    // Goes through getEventState, so the component is created if absent and marked defined.
    return getEventState().intValue();
  }

  /**
   * Get component 'timing'
   */
  public _timing getTiming() {
    // Marks the component as defined and returns it, creating it if needed.
    __setComponentIsDefined(1);
    return (_timing) __instantiateTypeByIndex(1);
  }

  /**
   * Get component 'speeds'
   */
  public _speeds getSpeeds() {
    // Marks the component as defined and returns it, creating it if needed.
    __setComponentIsDefined(2);
    // Calling this only to read also makes speeds present in the encoding. Test with
    // isSpeedsPresent first.
    return (_speeds) __instantiateTypeByIndex(2);
  }

  /**
   * Get component 'regional'
   */
  public _regional getRegional() {
    // Marks the component as defined and returns it, creating it if needed.
    __setComponentIsDefined(3);
    // Calling this only to read also makes regional present, and an empty list then breaks the
    // lower size of 1.
    return (_regional) __instantiateTypeByIndex(3);
  }

  /**
   * Test component 'speeds' presence
   */
  public boolean isSpeedsPresent() {
    // Checks the flag without calling __setComponentIsDefined, so presence stays unchanged.
    return __isComponentDefined(2);
  }

  /**
   * Test component 'regional' presence
   */
  public boolean isRegionalPresent() {
    return __isComponentDefined(3);
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object o) {
    // Only MovementEvent instances, subclasses such as MovementEventList._element_ included, can
    // compare equal. The rest of the comparison is left to the superclass.
    if (! (o instanceof MovementEvent)) {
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
    return 4;
  }

  /**
   * @return the Type name
   */
  public String getTypeName() {
    return "MovementEvent";
  }

  /**
   * @return true if extensible
   */
  public boolean isExtensible() {
    return true;
  }
}
