package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.util.ByteArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The <code>Asn1ConstructedOfType</code> is the base class of the ASN.1 SEQUENCE OF and SET OF types.
 * <p>It allows to add, set and access a list of elements of an ASN.1 type.</p>
 * <p>The implementation uses a List to store the elements, which can be stored encoded and decoded on access.</p>
 */
public abstract class Asn1ConstructedOfType extends Asn1Type {
  /**
   * The pre-encoder used when a new element is added.<br>
   * null if there is no need for pre-encoding.
   */
  private IEncoder preEncoder = null;

  /**
   * The post-decoder used when an element is accessed.<br>
   * null if there is no need for post-decoding.
   */
  private IDecoder postDecoder = null;

  /**
   * The internal list of the elements contained in the SET OF or SEQUENCE OF.
   * There can be several types of object in this list :
   * <ul>
   * <li>Elements decoded "on-demand" first contain an array of bytes (byte[]) representing the 
   * element as encoded (meaning: not yet decoded)</li>
   * <li>Others can contain a fully decoded instances. They are represented by derived classes of Asn1Type.</li>
   * </ul>
   */
  protected List<Object> __typeInstances;

  /**
   * Internal variable. Will contain a flag used to tell if the internal element list has been reset (true)
   * or not (false).<br>
   * This flag will be initially set to false and become true as soon as the list of elements has
   * been reset the first time.
   */
  private boolean elementsReset = false;

  /**
   * Constructs an <code>Asn1ConstructedOfType</code>.<br>
   * The type is not initialized.
   */
  public Asn1ConstructedOfType() {
    super();
    // The list exists before __initialize() so that subclass setup can use it.
    __typeInstances = new ArrayList<Object>();
    __initialize();
  }

  /**
   * Internal function to add a new type to this collection with an explicit instance.
   * The new element will be added after all the current ones of this collection.
   * It is not checked by this function that the <code>elt</code> refers to the type instance containing <code>value</code>.
   * @param value the provided ASN.1 type instance. It represents the internal part of the new element instance.
   * @param elt the ASN.1 type instance representing the new element in the collection.
   *            The value of this instance is set to <code>value</code>.
   */
  protected void __addAsn1TypeEncode(Asn1Type value, Asn1Type elt) {
    // The value is set before adding, so a pre-encoder encodes the final value.
    elt.__setTypeValue(value);
    addAsn1TypeEncode(elt);
  }

  /**
   * Internal function to add a new type to this collection (SEQUENCE OF or SET OF).
   * The new element will be added after all the current ones of this collection.
   * @param elt the ASN.1 type instance representing the new element in the collection.
   */
  protected void __addNewElementInstance(Asn1Type elt) {
    // Update internal variables
    if (!elementsReset) {
      // The first addition discards whatever the list held, such as copied DEFAULT elements, and
      // later additions append. For example, a list holding 2 default elements and then given one
      // add ends with just that element. addAsn1TypeEncode repeats this logic, so keep the two in
      // step.
      if (__typeInstances.size() != 0) {
        __typeInstances.clear();
      }
      elementsReset = true;
    }

    // Add the new element
    __typeInstances.add(elt);

    // Link it to the master type
    if (elt != null) {
      elt.__setEnclosingType(this);
    }
  }

  /**
   * Internal function to add a new type to this collection with an explicit instance.
   * The new element will be added after all the current ones of this collection.
   * It is not checked by this function that the <code>elt</code> refers to the type instance containing <code>value</code>.
   * @param value the provided ASN.1 type instance. It represents the internal part of the new element instance.
   * @param elt the ASN.1 type instance representing the new element in the collection.
   *            The value of this instance is set to <code>value</code>.
   */
  protected void __addNewElementInstance(Asn1Type value, Asn1Type elt) {
    elt.__setTypeValue(value);
    __addNewElementInstance(elt);
  }

  protected boolean __containsXerAnyElementComponent() {
    return false;
  }

  /**
   * Returns the type of the element identified by the given index.<br>
   * A raw element is decoded with the post decoder.
   * @param index index of the searched element.
   * @throws Asn1Exception if an error occurred during element decoding
   * @return the instance of the corresponding element type.
   */
  protected Asn1Type __getElementAt(int index) throws Asn1Exception {
    // No have enough elements ?
    if (index >= __typeInstances.size()) {
      // Only the upper bound is checked here. A negative index is left to List.get, which also
      // throws IndexOutOfBoundsException.
      throw new IndexOutOfBoundsException(index + " is greater than " + (__typeInstances.size() - 1) + " for SEQUENCE OF / SET OF type <" + getClass().getName() + ">");
    }

    // Get the decoded instance 
    Object posibleInstance = __typeInstances.get(index);

    if (posibleInstance instanceof Asn1Type) {
      // A stored instance is returned as is, so changes to it persist in the collection.
      return (Asn1Type) posibleInstance;
    }

    // Instantiate the element now
    Asn1Type elementType = null;

    try {
      // A decoded raw element is not stored back into the list. Each call decodes again, and
      // changes to the returned object are not kept.
      elementType = newAsn1Type();

      // A post decoder set with __setTypePostDecoder takes precedence over __getPostDecoder().
      if (postDecoder == null) {
        __getPostDecoder().decode((byte[]) posibleInstance, elementType);
      }
      else {
        postDecoder.decode((byte[]) posibleInstance, elementType);
      }

      // Mark it to be linked
      elementType.__setEnclosingType(this);
    }
    catch (Asn1ValidationException e) {
      // Validation errors pass through unchanged. Other exceptions are wrapped as code 16 with the
      // bytes used and a hex dump of the element.
      throw e;
    }
    catch (Exception e) {
      String originDecoderInfos = "";
      if (postDecoder == null) {
        originDecoderInfos = "internal exception at index '" + __getPostDecoder().usedBytes() + "' in (" + ByteArray.byteArrayToHexString((byte[]) posibleInstance, ".", -1) + ") : " + e.toString();
      }
      else {
        originDecoderInfos = "internal exception at index '" + postDecoder.usedBytes() + "' in (" + ByteArray.byteArrayToHexString((byte[]) posibleInstance, ".", -1) + ") : " + e.toString();
      }
      throw new Asn1Exception(16, "given element type <" + elementType.getClass().getName() + "> for SEQUENCE OF / SET OF type <" + getClass().getName() + "> with decoder " + postDecoder + " [" + originDecoderInfos + "]");
    }

    return elementType;
  }

  /**
   * Returns an instance corresponding to the element type of this collection.
   * @return an instance of the element type.
   */
  protected Asn1Type __getMatchingElement() {
    return __instantiateType();
  }

  /**
   * Returns an instance of the element type if it matches the tag, or the matching instance of an untagged element type.
   * @param tag tag to check
   * @param tagClass tag class of the tag to check
   * @return the Asn1Type matching the tag, or null.
   */
  protected Asn1Type __getMatchingElement(int tag, int tagClass) {
    Asn1Type currentType = __instantiateType();
    int typeTagNumber = currentType.__getTagNumber();

    // Simple tagged type
    if (typeTagNumber != -1) {
      // For a tagged element type, both the tag number and the tag class must match exactly.
      return ((typeTagNumber == tag) && (currentType.__getTagClass() == tagClass) ? currentType : null);
    }

    // Recursive call : for untagged types (choice, etc.)
    return currentType.__getMatchingInstance(tag, tagClass);
  }

  /**
   * Method that will get a new matching element from its XML tag and its value.
   * Note that this method adds the new created element in this instance when it matches.
   * @param tag tag to check
   * @param xmlValue XML value to check.
   * @return the new element matching the <code>tag</code>, or null.
   */
  protected Asn1Type __getMatchingElement(String tag, String xmlValue) {
    // Instantiate a type
    Asn1Type elt = newAsn1Type();

    // Check for untagged element
    if (elt.__isXerUntagged()) {
      // Check that the untagged element has a component compatible with the searched tag
      if (elt.__hasMatchingComponent(tag, xmlValue)) {
        __addNewElementInstance(elt);
        return elt;
      }
    }
    else {
      // Normal case
      if (((elt.__getXerTag().length() == 0)) || (elt.__getMatchingInstance(tag, xmlValue) != null) || (__containsXerAnyElementComponent())) {
        __addNewElementInstance(elt);
        return elt;
      }
    }

    return null;
  }

  /**
   * Returns the default post decoder for raw elements.
   * It is used when no post decoder was set with <code>__setTypePostDecoder()</code>.
   * @see #__setTypePostDecoder(IDecoder)
   * @return <code>null</code> (default implementation).
   */
  protected IDecoder __getPostDecoder() {
    return null;
  }

  /**
   * Returns the pre-encoder for added elements.
   * If this methods returns a non null pre-encoder, added elements are stored encoded.
   * The appropriate decoder should be set by the <code>__getPostDecoder()</code> method.
   * @see #__setTypePreEncoder(IEncoder)
   * @return Null (default implementation).
   */
  protected IEncoder __getPreEncoder() {
    return null;
  }

  /**
   * Returns the post decoder for sub instance of the element that will be used for this current collection.
   * @return the post decoder for sub instance of the element that will be used for this current collection.
   */
  protected IDecoder __getTypePostDecoder() {
    return postDecoder;
  }

  /**
   * {@inheritDoc}.
   * Each derived class must redefine this method. 
   * @return the universal tag Number of this SET OF or SEQUENCE OF Type.
   */
  protected abstract int __getUniversalTagNumber();

  protected String[] __getXerAnyAttributesNamespaceRestrictionExcept() {
    return null;
  }

  protected String[] __getXerAnyAttributesNamespaceRestrictionFrom() {
    return null;
  }

  protected Asn1Type __getXerAnyElementComponent() {
    // The element is added only when the element type is an XER any-element.
    Asn1Type elt = newAsn1Type();

    if (elt.__isXerAnyElement()) {
      __addNewElementInstance(elt);
      return elt;
    }

    return null;
  }

  protected boolean __hasMatchingComponent(String tag, String posiblexml) {
    // Same test as __getMatchingElement(String, String), but nothing is added.
    Asn1Type elt = newAsn1Type();

    if (elt.__isXerUntagged()) {
      return elt.__hasMatchingComponent(tag, posiblexml);
    }

    return (elt.__getMatchingInstance(tag, posiblexml) != null);
  }

  /**
   * Internal function called in the constructor.<br>
   * This function can be overloaded by submodules for initialization.
   */
  protected void __initialize() {
    // Does nothing by default
    return;
  }

  /**
   * Method which returns a new instance of the type stored in a SEQUENCE/SET OF.
   * @return an uninitialized internal type within this collection.
   */
  protected Asn1Type __instantiateType() {
    // Default implementation, should be redefined if used
    return null;
  }

  /**
   * Check if the OF need to be post decode.
   * @return <code>true</code> if this OF need to be post decode, otherwise false.
   */
  protected boolean __isPostDecoding() {
    return false;
  }

  /**
   * Returns true if the value is out of extensible root. False otherwise.
   * @return true if the value is out of extensible root. False otherwise.
   */
  protected boolean __isValueOutOfRoot() {
    // If size is out of bounds
    if (((getLowerSize() != 0) && (nbElements() < getLowerSize())) || ((getUpperSize() != -1) && (getUpperSize() < nbElements()))) {
      return true;
    }

    // No , in bound ASN.1 value
    return false;
  }

  protected boolean __isXerAnyAttributesNamespaceRestrictionExceptAbsent() {
    return false;
  }

  protected boolean __isXerAnyAttributesNamespaceRestrictionFromAbsent() {
    return false;
  }

  protected void __read(Asn1TypeBerReader reader, boolean isConstructed, boolean isDefiniteForm, long p_contentsLength) throws Asn1Exception {
    reader.__decodeConstructedOfType(this, isConstructed, isDefiniteForm, p_contentsLength);
  }

  protected void __read(Asn1TypeJSONerReader reader) throws Asn1Exception {
    reader.__decodeConstructedOfType(this);
  }

  protected void __read(Asn1TypePerReader reader) throws Asn1Exception {
    reader.__decodeConstructedOfType(this);
  }

  protected void __read(Asn1TypeXerReader reader) throws Asn1Exception {
    reader.__decodeConstructedOfType(this);
  }

  protected void __readValue(Asn1TypeXerReader reader, String p_xml) throws Asn1Exception {
    reader.__decodeConstructedOfValue(this, p_xml);
  }

  /**
   * Internal method used to set the content of this instance given the in parameter <code>ConstructedOfType obj</code>.
   * @param obj the instance which contents will be used to set this instance, can be null.
   */
  protected void __setConstructedOfTypeValue(Asn1ConstructedOfType obj) {
    if (obj == null) {
      resetType();
      return;
    }

    // Set all elements
    for (int i = 0; i < obj.nbElements(); i++) {
      // obj's list is read directly. Raw entries are stored as the same byte[] objects, shared
      // with obj and not copied.
      Object currentElt = obj.getAsn1TypeElements().get(i);

      // If instance :
      if (currentElt instanceof Asn1Type) {
        // An Asn1Exception from decoding an element is swallowed, and that element keeps its
        // current value.
        try {
          // Outbound index ?
          if (i >= nbElements()) {
            __instantiateType();
          }
          __getElementAt(i).__setTypeValue((Asn1Type) currentElt);
        }
        catch (Asn1Exception e) {
          // Ignored
        }
      }
      else {
        // For a raw element : add it directly to the list
        if (i >= nbElements()) {
          __typeInstances.add(currentElt);
        }
        else {
          __typeInstances.set(i, currentElt);
        }
      }
    }

    // If default instance, the next added element will clear the default value
    if (__getDefaultInstance() != null && obj == __getDefaultInstance()) {
      elementsReset = false;
    }
  }

  /**
   * Sets the given asnType as new element instance to the corresponding index. With a pre-encoder, this method encodes the instance.
   * This method will replace the OF element with this index in this collection.
   * @param asnType The instance to set in the SET/SEQUENCE OF. Can be null but in this case do nothing.
   * @param index The index of the element.
   *              If inferior to zero or not lower than the number of elements, the method will throw an {@link IndexOutOfBoundsException}.
   */
  protected void __setElementAt(Asn1Type asnType, int index) {
    // Check index value
    if (index < 0 || index >= size()) {
      throw new IndexOutOfBoundsException(index + " is greater than " + (__typeInstances.size() - 1) + " for SEQUENCE OF / SET OF type <" + getClass().getName() + ">");
    }

    // A null asnType leaves the element unchanged.
    if (asnType != null) {
      if (preEncoder == null) {
        // The pre-encoder is fetched lazily and cached until resetType() clears it.
        preEncoder = __getPreEncoder();
      }

      if (preEncoder != null) {
        preEncoder.encode(asnType);
        // The element is stored as encoded bytes and decoded again on access through the post
        // decoder.
        __typeInstances.set(index, preEncoder.getData());
      }
      else {
        // By default, add the element directly
        __typeInstances.set(index, asnType);
      }
    }
  }

  /**
   * Set the post decoder used to decode the raw elements of this current collection.
   * @param p_decoder the post decoder to use.
   */
  protected void __setTypePostDecoder(IDecoder p_decoder) {
    postDecoder = p_decoder;
  }

  /**
   * Set the pre encoder for instance of the element that will be used for this current collection.<br>
   * This pre encoder will be not used for already present elements in this collection, but only for the elements to be added to this collection.
   * @param p_encoder the pre encoder to use.
   */
  protected void __setTypePreEncoder(IEncoder p_encoder) {
    preEncoder = p_encoder;
  }

  protected void __write(Asn1TypeJSONerWriter writer) throws Asn1Exception {
    writer.__encodeConstructedOfType(this);
  }

  protected void __write(Asn1TypePerWriter writer) throws Asn1Exception {
    writer.__encodeConstructedOfType(this);
  }

  /**
   * Adds an element to the collection of elements (SEQUENCE OF or SET OF).
   * @param asntype the element to add
   */
  public void addAsn1Type(Asn1Type asntype) {
    try {
      addAsn1TypeEncode(asntype);
    }
    catch (Exception e) {
      // ASN.1 errors are ignored, other errors are propagated
      if (!(e instanceof Asn1Exception)) {
        throw e;
      }
    }
  }

  /**
   * Adds an element to the collection of elements (SEQUENCE OF or SET OF).<br>
   * With a pre-encoder, this method encodes the element.
   * @param asntype the element to add
   */
  public void addAsn1TypeEncode(Asn1Type asntype) {
    if (preEncoder == null) {
      preEncoder = __getPreEncoder();
    }

    if (preEncoder != null) {
      // Encoding happens before the list is touched. If it throws, the list and the reset flag are
      // unchanged.
      preEncoder.encode(asntype);

      // Update internal variables
      if (!elementsReset) {
        if (__typeInstances.size() != 0) {
          __typeInstances.clear();
        }
        elementsReset = true;
      }

      // Add the new element
      __typeInstances.add(preEncoder.getData());
    }
    else {
      // By default, add the element directly
      __addNewElementInstance(asntype);
    }
  }

  /**
   * Removes all the elements of this list.
   */
  public void clear() {
    if (__typeInstances != null) {
      // The reset flag and the encoder and decoder are left as they are.
      __typeInstances.clear();
    }
  }

  /**
   * Creates a clone (duplicated object copy) of this asn.1 SET OF or SEQUENCE OF.
   * @return a clone copy of this SET OF or SEQUENCE OF.
   */
  public Object clone() throws CloneNotSupportedException {
    Asn1ConstructedOfType cloned = (Asn1ConstructedOfType) super.clone();

    if (__typeInstances != null) {
      // Deep copy: instances are cloned and raw arrays are copied, so the clone shares no element
      // storage.
      cloned.__typeInstances = new ArrayList<Object>();

      // Clone the elements
      for (int i = 0; i < nbElements(); i++) {
        Object lastObj = __typeInstances.get(i);

        // If an ASN.1 type is stored as the current element :
        if (lastObj instanceof Asn1Type) {
          cloned.__typeInstances.add(((Asn1Type) lastObj).clone());
        }
        else {
          byte[] bytes = (byte[]) lastObj;
          byte[] newarray = new byte[bytes.length];
          System.arraycopy(bytes, 0, newarray, 0, bytes.length);
          cloned.__typeInstances.add(newarray);
        }
      }
    }

    return cloned;
  }

  /**
   * Returns the internal value.
   * @return the internal buffer.
   */
  public List<Object> getAsn1TypeElements() {
    // The live list is returned, and callers' changes act directly on this collection.
    return __typeInstances;
  }

  /**
   * Internal method to access the list of the elements.
   * Elements in this list can be either "Raw" (meaning fully encoded) or "Instance" (fully decoded) 
   * @return the internal list.
   */
  public List<Object> getAsn1TypeList() {
    return __typeInstances;
  }

  /**
   * Returns the minimum number of elements for the SET OF of SEQUENCE OF (constraint).
   * @return the minimum number of elements, 0 is returned if no constraints is known. 
   */
  public long getLowerSize() {
    // 0 means no lower bound; subclasses override this to give the constraint.
    return 0;
  }

  public String getPrintableValue(String tab, String newline) {
    if (__typeInstances == null) {
      return "{}";
    }

    StringBuilder sb = new StringBuilder("{");

    for (int i = 0; i < __typeInstances.size(); i++) {
      // Add the element separator
      if (i > 0) {
        sb.append(',');
      }
      sb.append(newline);
      sb.append(tab);
      sb.append("  ");

      try {
        // Raw elements are decoded for printing. A decoding failure prints its message in that
        // element's place.
        Asn1Type element = __getElementAt(i);

        if (element.getTypeName() != null) {
          sb.append(element.getTypeName());
          sb.append(' ');
        }

        sb.append(element.getPrintableValue(tab + "  ", newline));
      }
      catch (Asn1Exception e) {
        sb.append(e.getMessage());
      }
    }

    sb.append(newline);
    sb.append(tab);
    sb.append('}');

    return sb.toString();
  }

  /**
   * Returns the maximum number of elements for the SET OF or SEQUENCE OF (constraint).
   * @return the maximum number of elements, or <code>-1</code> if no constraints is known. 
   */
  public long getUpperSize() {
    return -1;
  }

  /**
   * Return true if the value of this object is equal as the <code>Asn1ConstructedOfType b</code> value.<br>
   * @param b the <code>Asn1ConstructedOfType</code> object with which to compare.
   * @return <code>true</code> if this object is equal to the <code>b</code> argument; false otherwise.
   */
  public boolean hasEqualValue(Asn1ConstructedOfType b) {
    if (b == null) {
      return false;
    }

    boolean equals = false;

    // If the number of elements are equal
    if (b.nbElements() == nbElements()) {
      // For each element
      for (int i = 0; i < nbElements(); i++) {
        try {
          // Get element i of this instance
          Asn1Type thisValue = __getElementAt(i);

          // If value is equals to the the corresponding element of b
          equals = b.__getElementAt(i).equals(thisValue);
        }
        catch (Asn1Exception e) {
          return false;
        }

        // If not equals...
        if (!equals) {
          return false;
        }
      }

      // If all elements are equals...
      return true;
    }

    // Nb element different
    return false;
  }

  /**
   * Returns a hash code value for the object.
   * <p>The hashcode is computed in the following way:<br>
   * <code>hashcode = 1;</code><br>
   * <code>hashcode = 31 * hashcode + element[0] (raw value if is bytes[])</code><br>
   * <code>hashcode = 31 * hashcode + element[1]</code><br>
   * <code>...</code><br>
   * <code>hashcode = 31 * hashcode + element[n]</code><br>
   * </p>
   * @return a hash code value for this object.
   */
  public int hashCode() {
    int hashcode = 1;

    for (int i = 0; i < size(); i++) {
      // Get the element : for a raw element (byte array) - get the raw value (not its hashcode), for an instance, get its hashcode
      Object currentElt = __typeInstances.get(i);

      // If instance :
      if (currentElt instanceof Asn1Type) {
        hashcode = 31 * hashcode + ((Asn1Type) currentElt).hashCode();
      }
      else {
        // For a raw element : add each value
        byte[] bytes = (byte[]) currentElt;
        for (int j = 0; j < bytes.length; j++) {
          // Bytes are signed, so 0xFF adds -1. One raw element {0x01, 0x02} hashes as 31*1+1 = 32,
          // then 31*32+2 = 994.
          hashcode = 31 * hashcode + bytes[j];
        }
      }
    }

    return hashcode;
  }

  /**
   * Returns the number of elements of the SET OF or SEQUENCE OF type.
   * @return the number of elements of the SET OF or SEQUENCE OF type.
   */
  public int nbElements() {
    return __typeInstances.size();
  }

  /**
   * Returns a new instance of the internal type of the SET/SEQUENCE OF represented with this class.<br>
   * As the decoding can be deferred at access time, the returned instance should not be decoded.
   * @return a new instance, <code>null</code> in the default implementation.
   */
  public Asn1Type newAsn1Type() {
    // The default gives null, so subclasses must override this for decoding and XER matching.
    return null;
  }

  public void resetType() {
    __resetCommons();

    // Create a new list (reset)
    __typeInstances = new ArrayList<Object>();

    // Reset the pre encoder
    __setTypePreEncoder(null);
    // Reset the post decoder
    __setTypePostDecoder(null);

    // Default value set to not indefinite
    setIndefiniteLengthForm(false);

    // Check and set DEFAULT
    if (__getDefaultInstance() != null) {
      // DEFAULT is applied last, so it is the content after a reset.
      __setTypeValue(__getDefaultInstance());
    }
  }

  public void resolveContent() {
    if (__typeInstances != null) {
      for (int i = 0; i < __typeInstances.size(); i++) {
        // Raw elements are skipped; they are only decoded when accessed.
        if (__typeInstances.get(i) instanceof Asn1Type) {
          ((Asn1Type) __typeInstances.get(i)).resolveContent();
        }
      }
    }
  }

  /**
   * Allows for external changing the internal value of the type. 
   * The method must be used with caution !
   * @param buffer the new value, should not be null.
   */
  public void setAsn1TypeList(List<Object> buffer) {
    // The list is adopted, not copied. Other methods cast every entry that is not an Asn1Type to
    // byte[], so entries must be one or the other.
    __typeInstances = buffer;
  }

  /**
   * Returns the number of elements for this SET OF or SEQUENCE OF type.
   * @return the number of elements for this SET OF or SEQUENCE OF type.
   */
  public int size() {
    return __typeInstances.size();
  }

  public void validate() throws Asn1ValidationException {
    // Size bounds are enforced only when the PER size constraint is not extensible. With bounds
    // 2..5, 6 elements gives code 20.
    if (!__isPerConstraintExtensible()) {
      // Length validation
      if (nbElements() < getLowerSize()) {
        throw new Asn1ValidationException(19, nbElements() + " < " + getLowerSize() + " in type <" + getClass().getName() + ">");
      }

      if (getUpperSize() != -1 && nbElements() > getUpperSize()) {
        throw new Asn1ValidationException(20, nbElements() + " > " + getUpperSize() + " in type <" + getClass().getName() + ">");
      }
    }

    // Validate all the elements
    for (int i = 0; i < nbElements(); i++) {
      Object currentElt = __typeInstances.get(i);

      // Only decoded instances are validated; raw byte[] entries are not checked.
      if (currentElt instanceof Asn1Type) {
        ((Asn1Type) currentElt).validate();
      }
    }
  }

}
