package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.util.ByteArray;

/**
 * The <code>Asn1ChoiceType</code> class is the runtime implementation of an ASN.1 CHOICE type.
 * <p>To manipulate a ASN.1 CHOICE type the following interface has to be used:<br>
 * <ul>
 * <li>To access a field component, you can use :
 * <ul><li><code>typeValue()</code> : allows to access the currently chosen component decoded or set (only one component can be active),</li>
 * <li><code>getAsn1Type(int)</code> : allows to access the component identified by the given index,</li>
 * <li>or <code>getAsn1TypeIndex()</code> : to get the index of the current chosen component decoded or set.</li>
 * </ul>
 * </li>
 * <li>Some other methods :
 * <ul><li><code>resetType()</code> :
 * Will reinitialize the object for a new encoding/decoding.</li>
 * <li><code>getPrintableValue()</code> : to display information for log.</li>
 * </ul>
 * </li>
 * </ul>
 */
public class Asn1ChoiceType extends Asn1ConstructedType {
  /**
   * Index of the component chosen. -1 if none one is chosen.
   */
  private int chosenIndex = -1;

  /**
   * Constructs an <code>Asn1ChoiceType</code> object.
   * The type is not initialized.
   */
  public Asn1ChoiceType() {
    super();
    // __initialize() runs after super() so that any setup it does sees the parent's fields already
    // built.
    __initialize();
  }

  /**
   * This internal function is used to ensure untagged components definition.
   * If all the components are untagged and none of them is defined or optional, the first XER component is instantiated.
   */
  protected void __ensureUntaggedComponentsDefined() {
    if (__components == null) {
      return;
    }

    // Stop as soon as a tagged, defined or optional component is found
    for (int i = 0; i < __components.length; i++) {
      if (__components[i].isXerUntagged()) {
        if (__components[i].isDefined() || __components[i].isOptional()) {
          return;
        }
      }
      else {
        return;
      }
    }

    // All components are untagged and none is defined neither OPTIONAL : take the first
    newAsn1Type(__getXerFirstComponentIndex());
    return;
  }

  /**
   * Returns the non rebased index of the chosen component.
   * @throws Asn1Exception if no component is chosen.
   * @return the non rebased index of the chosen component.
   */
  protected int __getListRelativeIndex() throws Asn1Exception {
    if (chosenIndex < 0) {
      throw new Asn1Exception(3, "<" + getClass().getName() + ">");
    }

    // Root components come first and extension additions follow them in the same array. With 3
    // root components, chosenIndex 4 gives 1 (second extension) and chosenIndex 2 gives 2.
    return (chosenIndex >= __getNbRootComponents() ? chosenIndex - __getNbRootComponents() : chosenIndex);
  }

  /**
   * Method that will get a matching component from its XML value.
   * This method will parse all the components and will return the second or greater one for which the value match.
   * @param p_xmlValue XML value to check.
   * @return the matching component (sub-type of Asn1Type)
   */
  protected Asn1Type __getMatchingAmbiguousComponent(String p_xmlValue) {
    boolean isValueAlreadyFound = false;

    // __isXerUseType() is false in this class, so here the method always returns null.
    if (!__isXerUseType() || p_xmlValue == null) {
      return null;
    }

    // Search for the second matching component
    for (int i = __getXerFirstComponentIndex(); (i < __components.length) && (i != -1); i = __getXerNextComponentIndex(i)) {
      // Every visited component is instantiated, not only the one returned.
      Asn1Type component = __instantiateTypeByIndex(i);

      // Check for simple TAG
      if (p_xmlValue.equals(component.__getXerTag())) {
        // The first match only sets the flag and the second match is returned and chosen. A value
        // that matches exactly one component gives null.
        if (isValueAlreadyFound) {
          __setComponentIsDefined(i);
          return component;
        }
        isValueAlreadyFound = true;
      }

      // Check the components of a USE-UNION CHOICE component
      if ((component instanceof Asn1ChoiceType) && (((Asn1ChoiceType) component).__isXerUseUnion())) {
        for (int j = ((Asn1ChoiceType) component).__getXerFirstComponentIndex(); (j < (((Asn1ChoiceType) component).__components.length) && (j != -1)); j = ((Asn1ChoiceType) component).__getXerNextComponentIndex(j)) {
          if (p_xmlValue.equals(((Asn1ChoiceType) component).__components[j].getXerTag())) {
            if (isValueAlreadyFound) {
              __setComponentIsDefined(i);
              return component;
            }
            isValueAlreadyFound = true;
          }
        }
      }
    }

    return null;
  }

  /**
   * Returns the matching component (sub-type of <code>Asn1Type</code> instantiated) given its index.
   * @param index index of the searched component.
   * @param isRootIndex <code>true</code> if the given index references a root component. <code>false</code> otherwise.
   * @return the matching instantiated component or null if not found.
   */
  protected Asn1Type __getMatchingComponent(int index, boolean isRootIndex) {
    // A root index must be in [0, nbRoot) and an extension index in [0, nbFlatExtension). Out of
    // range gives null and leaves the current choice as it is.
    if ((index < 0) || (isRootIndex && (index >= __getNbRootComponents())) || (!isRootIndex && (index >= __getNbFlatExtensionComponents()))) {
      return null;
    }

    if (!isRootIndex) {
      // Converts to the flat array index. With 3 roots, extension index 1 becomes 4.
      index += __getNbRootComponents();
    }

    __instantiateTypeByIndex(index);
    // This must come before typeValue(), which reads chosenIndex.
    __setComponentIsDefined(index);
    return typeValue();
  }

  /**
   * Returns the matching component (sub-type of <code>Asn1Type</code> instantiated) given the tag and class to check.
   * @param index tag number of the searched component.
   * @param tagClass TAG class of the searched component.
   * @return the matching instantiated component or null if not found.
   */
  protected Asn1Type __getMatchingInstance(int index, int tagClass) {
    // Despite its name, index carries the tag number here. It is passed on unchanged with the tag
    // class.
    return __getMatchingComponent(index, tagClass);
  }

  /**
   * Method that will get a matching component from its XML tag and its value.
   * This method will parse the USE-UNION components and will return the first one for which the tag and value match.
   * @param p_xmlTag XML tag to check.
   * @param p_xmlValue XML value to check.
   * @return the matching component (sub-type of Asn1Type)
   */
  protected Asn1Type __getMatchingUseUnionComponent(String p_xmlTag, String p_xmlValue) {
    if (__components == null) {
      return null;
    }

    for (int i = 0; i < __components.length; i++) {
      Asn1Type component = null;

      // Only USE-UNION components are searched. The cast needs such a component to be an
      // Asn1ChoiceType, or a ClassCastException is thrown.
      if (__components[i].isXerUseUnion()) {
        component = ((Asn1ChoiceType) __instantiateTypeByIndex(i)).__getMatchingComponent(p_xmlTag, p_xmlValue);
      }

      if (component != null) {
        // The outer component i becomes the chosen one, while the returned value is the inner
        // match.
        __setComponentIsDefined(i);
        return component;
      }
    }

    return null;
  }


  protected int[] __getPerEmbeddedTagTagNumbersSet() {
    return null;
  }

  protected int __getPerEmbeddedTagTagSize() {
    return -1;
  }

  protected int __getUniversalTagNumber() {
    // A CHOICE has no tag of its own, so -1 is returned as "no universal tag".
    return -1;
  }

  protected String __getXerTag() {
    return "CHOICE";
  }

  /**
   * Indicates if the chosen instance is the first XER component.
   * @return true if the chosen instance index is the first XER component index, false otherwise
   */
  protected boolean __isChosenInstanceFirstComponent() {
    // With nothing chosen, this is true only when the first XER index is also -1.
    return (chosenIndex == __getXerFirstComponentIndex());
  }

  /**
   * Indicates if the chosen instance index allows components of the type to use UNION rules.
   * @return true if the chosen instance index allows components of the type to use UNION rules, false otherwise
   */
  protected boolean __isChosenInstanceUseUnion() {
    // The -1 test must come first so the array is never indexed with -1.
    return ((chosenIndex != -1) && (__components[chosenIndex].isXerUseUnion()));
  }

  protected boolean __isPerUseTag() {
    return false;
  }

  /**
   * Returns true if the value is out of extensible root. False otherwise.
   * @return true if the value is out of extensible root. False otherwise.
   */
  protected boolean __isValueOutOfRoot() {
    // Extension additions sit at indices >= the root count. With nothing chosen (-1) this is
    // false.
    return (chosenIndex >= __getNbRootComponents());
  }

  protected boolean __isXerUseType() {
    return false;
  }

  /**
   * Indicates if this CHOICE type uses the XER USE-UNION rules.
   * @return true if the type uses the USE-UNION rules, false otherwise
   */
  protected boolean __isXerUseUnion() {
    return false;
  }

  protected void __read(Asn1TypeBerReader reader, boolean constructed, boolean checkTag, long length) throws Asn1Exception {
    // The constructed, checkTag and length arguments are not passed on to the reader.
    reader.__decodeChoiceType(this);
  }

  protected void __read(Asn1TypeJSONerReader reader) throws Asn1Exception {
    reader.__decodeChoiceType(this);
  }

  protected void __read(Asn1TypePerReader reader) throws Asn1Exception {
    reader.__decodeChoiceType(this);
  }

  protected void __read(Asn1TypeXerReader reader) throws Asn1Exception {
    reader.__decodeChoiceType(this);
  }

  /**
   * Read the xmlString to detect and decode the component with this xmlString content.
   * This method parses all the components to detect and decode the component matching <code>p_xml</code>.
   * @param reader the XER reader.
   * @param p_xml xmlString to decode in the parent type.
   * @return the matching component (sub-type of Asn1Type) or null if none one does match.
   */
  protected Asn1Type __readAmbiguousValue(Asn1TypeXerReader reader, String p_xml) {
    int i = __getXerFirstComponentIndex();
    // Components are tried in XER order, and the first one that both decodes and validates wins.
    // An ambiguous value therefore always goes to the earliest compatible component.
    while ((i < __components.length) && (i != -1)) {
      Asn1Type component = __instantiateTypeByIndex(i);
      try {
        // If it does not throw any exceptions, we consider we found the good component
        component.__readValue(reader, p_xml);
        component.validate();
        // The component is marked chosen only after the decode and validation have both succeeded.
        __setComponentIsDefined(i);
        return component;
      }
      catch (Exception e) {
        // The component is not compatible, so continue the check
      }

      i = __getXerNextComponentIndex(i);
    }

    // No sub-component does match : return null
    return null;
  }

  protected void __readValue(Asn1TypeXerReader reader, String p_xml) throws Asn1Exception {
    reader.__decodeChoiceValue(this, p_xml);
  }

  /**
   * Changes the value of the <i>defined/undefined</i> flag of a component of this <code>Asn1Type</code>.
   * This will reset the previous defined component.
   * @param index the component index of the <code>Asn1Type</code> to set <i>defined<i>.
   */
  protected void __setComponentIsDefined(int index) {
    // Reset the previous index set as defined
    if ((chosenIndex != -1) && (chosenIndex < __components.length)) {
      __components[chosenIndex].setDefined(false);
    }

    // Set the new chosen index
    chosenIndex = index;
    __components[index].setDefined(true);
  }

  protected void __setComponentIsDefined(int index, boolean definition) {
    if (definition) {
      __setComponentIsDefined(index);
    }
    else {
      // With false, chosenIndex becomes -1 whatever component was chosen before.
      __components[index].setDefined(false);
      chosenIndex = -1;
    }
  }

  protected void __setTypeValue(Asn1Type p_setter) {
    Asn1Type value = null;

    int i;
    Class<?> clas = null;

    // Get the class of the instance
    if (p_setter == null) {
      // A null setter clears the choice and applies DEFAULT, if there is one.
      resetType();
      return;
    }
    else if (p_setter instanceof Asn1ChoiceType) {
      // A CHOICE setter passes on its chosen value. If it has nothing chosen, nothing is changed.
      value = ((Asn1ChoiceType) p_setter).typeValue();
      if (value != null) {
        clas = value.getClass();
      }
    }
    else {
      value = p_setter;
      clas = p_setter.getClass();
    }

    // Get the instance that matches the class instance
    if ((clas != null) && (value != null)) {
      for (i = 0; i < length(); i++) {
        // Instantiate the component
        __instantiateTypeByIndex(i);
        Asn1Type component = getAsn1Type(i);

        // isInstance accepts the value's class or a subclass. When two components share a class,
        // the lower index is always chosen.
        if (clas.isInstance(component)) {
          // The component is chosen before its value is copied in.
          __setComponentIsDefined(i);
          component.__setTypeValue(value);
          return;
        }

        // No more this component instance
        __cancelComponentTypeInstance(i);
      }
    }
  }

  protected void __write(Asn1TypeBerWriter writer) throws Asn1Exception {
    writer.__encodeChoiceType(this);
  }

  protected void __write(Asn1TypeBerWriter writer, int encodingRule, int encodingOption) throws Asn1Exception {
    writer.__encodeChoiceType(this);
  }

  protected void __write(Asn1TypeJSONerWriter writer) throws Asn1Exception {
    writer.__encodeChoiceType(this);
  }

  protected void __write(Asn1TypePerWriter writer) throws Asn1Exception {
    writer.__encodeChoiceType(this);
  }

  protected void __write(Asn1TypeXerWriter writer) throws Asn1Exception {
    writer.__encodeChoiceType(this);
  }

  protected String __writeValue(Asn1TypeXerWriter writer) throws Asn1Exception {
    return writer.__encodeChoiceValue(this);
  }

  /**
   * Indicates whether the current object is equal to another object.
   * Returns true if <code>obj</code> is the same instance, or an <code>Asn1ChoiceType</code> with an equal value
   * (see <code>Asn1ChoiceType.hasEqualValue()</code>).
   *
   * @param obj the reference object with which to compare.
   * @return <code>true</code> if this object is equal to the <code>obj</code> argument; false otherwise.
   */
  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (obj instanceof Asn1ChoiceType) {
      return hasEqualValue((Asn1ChoiceType) obj);
    }

    return false;
  }

  /**
   * Returns the index of the chosen component.
   * @return the index of the chosen component. -1 if none of them are chosen. 
   */
  public int getAsn1TypeIndex() {
    return chosenIndex;
  }

  public String getPrintableValue(String tab, String newline) {
    StringBuilder s = new StringBuilder();
    Asn1Type value = typeValue();

    if (value != null) {
      s.append(value.getTypeName());
      s.append(" : ");
      s.append(value.getPrintableValue(tab, newline));
    }
    else if ((__unknownExtensions != null) && (__unknownExtensions.size() == 1)) {
      s.append("unknownExtension : ");
      s.append("'" + ByteArray.byteArrayToHexString(__unknownExtensions.get(0), "", -1, true) + "'H");
    }

    return s.toString();
  }

  /**
   * Return the ASN.1 type name of this CHOICE. ex: "CHOICE".
   * @return the ASN.1 type name of this CHOICE. ex: "CHOICE".
   */
  public String getTypeName() {
    return "CHOICE";
  }

  /**
   * Return true if the value of this object is equal as the <code>Asn1ChoiceType b</code> value.<br>
   * The chosen components of both objects are compared.
   *
   * @param b the <code>Asn1ChoiceType</code> object with which to compare.
   * @return <code>true</code> if this object is equal to the <code>b</code> argument; false otherwise.
   */
  public boolean hasEqualValue(Asn1ChoiceType b) {
    Asn1Type currentItem = null;
    Asn1Type aValue = null;

    if (b == null) {
      return false;
    }

    // The chosen indices are compared first, then the chosen values. Two CHOICEs with different
    // chosen indices are never equal.
    if (chosenIndex != b.chosenIndex) {
      return false;
    }
    aValue = b.typeValue();
    currentItem = typeValue();
    if (currentItem == null) {
      // Two CHOICEs with nothing chosen are equal.
      return (aValue == null);
    }

    return currentItem.equals(aValue);
  }

  /**
   * Returns a hash code value for the object. This method
   * is supported for the benefit of hashtables such as those provided by
   * <code>java.util.Hashtable</code>.
   * @return a hash code value for the object.
   * @see #equals
   * @see java.util.Hashtable
   * @see java.lang.Object#equals(java.lang.Object)
   * @see java.lang.Object#hashCode()
   */
  public int hashCode() {
    // if there is a value
    if (typeValue() != null) {
      // This is consistent with hasEqualValue: it hashes only the chosen value, and gives 0 when
      // nothing is chosen.
      return typeValue().hashCode();
    }

    // else
    return 0;
  }

  public void resetType() {
    __resetCommons();

    if (chosenIndex != -1) {
      __components[chosenIndex].setDefined(false);

      // The component is reset only when an instance exists for it.
      if (getAsn1Type(chosenIndex) != null) {
        __components[chosenIndex].resetType();
      }
      chosenIndex = -1;
    }

    // Check and set DEFAULT
    if (__getDefaultInstance() != null) {
      // DEFAULT is applied after the choice is cleared, so it becomes the current choice.
      __setTypeValue(__getDefaultInstance());
    }
  }

  public void resolveContent() {
    if (chosenIndex != -1) {
      __components[chosenIndex].resolveContent();
    }
  }

  /**
   * Returns the field corresponding to the current chosen CHOICE component.
   * @return the enclosed type of the choice.
   */
  public Asn1Type typeValue() {
    return ((chosenIndex != -1) ? getAsn1Type(chosenIndex) : null);
  }

  public void validate() throws Asn1ValidationException {
    // An extensible CHOICE that holds unknown extensions passes without a chosen component.
    if (isExtensible() && getUnknownExtensions() != null) {
      return;
    }

    if (chosenIndex < 0) {
      throw new Asn1ValidationException(3, "<" + getClass().getName() + ">");
    }

    Asn1Type component = getAsn1Type(chosenIndex);

    // A chosen index without an instance passes validation.
    if (component != null) {
      component.validate();
    }
  }

}
