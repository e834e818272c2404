/*
 * Keeps one slot per component of a SEQUENCE, SET or CHOICE value and serves the BER, PER, JSON
 * and XER readers and writers, which call back into it through the __read and __write methods.
 * Decoders find components with the __getMatchingComponent overloads. These get a slot's instance
 * through __instantiateTypeByIndex and set its defined flag. Encoders test presence with
 * __isComponentDefined, which needs both that flag and an instance. PER encoding calls
 * __fillDescriptors first so the root and extension presence bits match the current values.
 * Ordered BER and XER matching use the berIndex and xerIndex cursors, which the __init methods
 * reset.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.util.BitString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The <code>Asn1ConstructedType</code> class is the base of the ASN.1 SEQUENCE, SET and CHOICE types.
 * <p>It holds one slot per component: the root components first, then the extension additions. A slot keeps
 * the component instance, created on demand by <code>__instantiateTypeByIndex</code>, and its OPTIONAL,
 * DEFAULT and <i>defined</i> flags. A component is present in a value when it is defined and instantiated.</p>
 * <p>The constructor does not call <code>__initialize()</code>: the subclasses do.</p>
 */
public abstract class Asn1ConstructedType extends Asn1Type {

  /**
   * One component slot.
   */
  protected class Component implements Serializable {
    /**
     * Position of this slot in __components, passed to __instantiateTypeByIndex when the instance
     * is needed.
     */
    private final int index;
    /**
     * Component value; null until set, and cleared again by resetType and
     * __cancelComponentTypeInstance.
     */
    private Asn1Type instance;
    /**
     * Set by decoding or newAsn1Type; on its own it does not make the component present, since a
     * non-null instance is also required.
     */
    private boolean defined;
    private boolean optional;
    private boolean isDefault;

    Component(int index) {
      this.index = index;
    }

    public boolean isDefined() {
      return defined;
    }

    public void setDefined(boolean defined) {
      this.defined = defined;
    }

    public boolean isOptional() {
      return optional;
    }

    /**
     * The XER properties come from the component type, which is instantiated for that if needed.
     */
    private Asn1Type type() {
      // Reuses an existing instance; with the base __instantiateTypeByIndex an empty slot gives
      // null, so the XER properties below then read as false or null.
      return (instance != null) ? instance : __instantiateTypeByIndex(index);
    }

    public boolean isXerUntagged() {
      Asn1Type type = type();
      return (type != null) && type.__isXerUntagged();
    }

    public boolean isXerUseUnion() {
      Asn1Type type = type();
      // A null type fails the instanceof test, so only an instantiated CHOICE component can report
      // USE-UNION.
      return (type instanceof Asn1ChoiceType) && ((Asn1ChoiceType) type).__isXerUseUnion();
    }

    public String getXerTag() {
      Asn1Type type = type();
      return (type != null) ? type.__getXerTag() : null;
    }

    public void resetType() {
      // Only forwards to an instantiated component; the slot's own instance and flags are left
      // unchanged.
      if (instance != null) {
        instance.resetType();
      }
    }

    public void resolveContent() {
      if (instance != null) {
        instance.resolveContent();
      }
    }
  }

  /**
   * The component slots, root components first.
   */
  protected Component[] __components = new Component[0];

  /**
   * The encodings of the unknown extensions received, null when there are none.
   */
  protected List<byte[]> __unknownExtensions = null;

  /**
   * Presence bits of the OPTIONAL and DEFAULT root components, for types that do not give their own.
   */
  private BitString rootOptDefDescriptor;

  /**
   * Presence bits of the extension additions, filled before a PER encoding.
   */
  private BitString extensionDescriptor;

  /**
   * Index of the next component to match in BER and XER decoding (ordered types).
   */
  private int berIndex;
  private int xerIndex;

  /**
   * Component names in their XER order (USE-ORDER).
   */
  private List<String> xerUseOrder;

  protected Asn1ConstructedType() {
    super();
  }

  /**
   * Internal function called in the constructor of the subclasses; generated types declare their components here.
   */
  protected void __initialize() {
  }

  /**
   * Allocates the component slots (root components and extension additions).
   * @param nbComponents the number of components.
   */
  public void __initializeComponents(int nbComponents) {
    // Replaces any earlier slots, losing their flags and instances; the optional, default and
    // defined setters index into this array, so they need it allocated first.
    __components = new Component[nbComponents];
    for (int i = 0; i < nbComponents; i++) {
      __components[i] = new Component(i);
    }
  }

  protected int __getNbRootComponents() {
    // As written every component counts as root, so __getNbFlatExtensionComponents gives zero and
    // the extension loops do nothing.
    return __components.length;
  }

  /**
   * Creates the component of the given index if needed and returns it.
   * @return the component instance, or null for an unknown index.
   */
  protected Asn1Type __instantiateTypeByIndex(int index) {
    // As written this creates nothing: it returns the stored instance, so an empty slot gives null
    // and the matching methods then find no match there.
    return getAsn1Type(index);
  }

  /**
   * Returns the presence bits of the OPTIONAL and DEFAULT root components, one bit each in component order,
   * or null when there is none.
   */
  protected BitString __getRootOptDefDescriptor() {
    // Counts the root components that carry a PER presence bit; for [mandatory, OPTIONAL, DEFAULT]
    // the count is 2.
    int nb = 0;
    for (int i = 0; i < __getNbRootComponents(); i++) {
      if (isComponentOptional(i) || isComponentDefault(i)) {
        nb++;
      }
    }
    if (nb == 0) {
      return null;
    }
    // Reuses the cached BitString while its size still matches, so callers share one descriptor
    // and overwrite it; a size change allocates a new one.
    if (rootOptDefDescriptor == null || rootOptDefDescriptor.length() != nb) {
      rootOptDefDescriptor = new BitString(nb);
    }
    return rootOptDefDescriptor;
  }

  /**
   * Returns the presence bits of the extension additions, one bit for each addition or addition group.
   */
  protected BitString __getExtensionDescriptor() {
    // Sized once on first use and then reused. The loop advances j by one for a lone addition or
    // by the group size, counting one bit per step: additions [a, group of 2, b] give 3 bits for 4
    // components.
    if (extensionDescriptor == null) {
      int nb = 0;
      for (int j = 0; j < __getNbFlatExtensionComponents(); nb++) {
        int group = __getComponentExtensionAdditionGroup(j);
        j += (group == -1) ? 1 : __getExtensionAdditionGroupNbComponents(group);
      }
      extensionDescriptor = new BitString(nb);
    }
    return extensionDescriptor;
  }

  /**
   * Updates the presence bits before a PER encoding.
   * @param encodeDefaults true when components holding their DEFAULT value are encoded.
   */
  protected void __fillDescriptors(boolean encodeDefaults) {
    // Root bits follow component order but count only OPTIONAL and DEFAULT components, so bit j is
    // not index i: for [mandatory, OPTIONAL, DEFAULT] bits 0 and 1 map to components 1 and 2.
    BitString root = __getRootOptDefDescriptor();
    if (root != null) {
      root.clearAll();
      for (int i = 0, j = 0; i < __getNbRootComponents(); i++) {
        if (isComponentOptional(i) || isComponentDefault(i)) {
          root.set(j++, isPresent(i, encodeDefaults));
        }
      }
    }
    BitString ext = __getExtensionDescriptor();
    // Cleared first because the cached descriptor still holds the bits of the previous encoding.
    ext.clearAll();
    // i counts extension bits and j counts flat extension components; a group sets its single bit
    // when any member is present.
    for (int i = 0, j = 0; j < __getNbFlatExtensionComponents(); i++) {
      int group = __getComponentExtensionAdditionGroup(j);
      int nb = (group == -1) ? 1 : __getExtensionAdditionGroupNbComponents(group);
      // The group's own OPTIONAL/DEFAULT bits are filled in the same pass, counting only its
      // OPTIONAL and DEFAULT members in order.
      BitString groupBits = (group == -1) ? null : __getExtensionAdditionGroupOptDefDescriptor(group);
      if (groupBits != null) {
        groupBits.clearAll();
      }
      for (int k = 0, bit = 0; k < nb; k++) {
        // Converts the flat extension position into an index in __components, since extension
        // slots follow the root slots.
        int index = __getNbRootComponents() + j + k;
        boolean present = isPresent(index, encodeDefaults);
        if (present) {
          ext.setTrue(i);
        }
        if (groupBits != null && (isComponentOptional(index) || isComponentDefault(index))) {
          groupBits.set(bit++, present);
        }
      }
      j += nb;
    }
  }

  private boolean isPresent(int index, boolean encodeDefaults) {
    // Present means defined and instantiated. A DEFAULT component holding its default value is
    // left out unless encodeDefaults is true: a defined DEFAULT component at its default with
    // encodeDefaults false gives false.
    return __isComponentDefined(index) && (encodeDefaults || !isComponentDefault(index) || !hasComponentDefaultValue(index));
  }

  /**
   * Returns the extension addition group of an extension component (index counted from the first addition), or
   * -1 when the component is not in a group.
   */
  protected int __getComponentExtensionAdditionGroup(int extensionIndex) {
    // Base answer: no addition is grouped, so each extension component gets its own bit.
    return -1;
  }

  protected int __getExtensionAdditionGroupNbComponents(int group) {
    return 0;
  }

  /**
   * Presence bits of the OPTIONAL and DEFAULT components of an addition group, for encoding.
   */
  protected BitString __getExtensionAdditionGroupOptDefDescriptor(int group) {
    return null;
  }

  /**
   * Presence bits of the OPTIONAL and DEFAULT components of an addition group, for decoding.
   */
  protected BitString __newExtensionAdditionGroupOptDefDescriptor(int group) {
    // By default decoding uses the same descriptor as encoding.
    return __getExtensionAdditionGroupOptDefDescriptor(group);
  }

  protected boolean __isPerOptionalityIn() {
    return false;
  }

  protected BitString __getPerOptionalityDescriptor() {
    return null;
  }

  protected boolean __isPerTerminatingComponent() {
    return false;
  }

  protected void __setPerTerminateInfos(int nbBits, int totalBits) {
  }

  /**
   * Returns true when the type has an extension marker.
   */
  public boolean isExtensible() {
    return false;
  }

  /**
   * Returns true when the components come in a fixed order (SEQUENCE).
   */
  protected boolean __isOrdered() {
    // False gives unordered matching, under which BER matching skips components already defined.
    return false;
  }

  public void __setComponentIsOptional(int index) {
    // No bounds check: an index outside the slots allocated by __initializeComponents throws
    // ArrayIndexOutOfBoundsException.
    __components[index].optional = true;
  }

  protected void __setComponentIsDefault(int index) {
    __components[index].isDefault = true;
  }

  protected void __setComponentIsDefined(int index) {
    __components[index].defined = true;
  }

  protected boolean __isComponentDefined(int index) {
    // A slot marked defined whose instantiation gave null still counts as absent.
    return __components[index].defined && (__components[index].instance != null);
  }

  public boolean isComponentOptional(int index) {
    return __components[index].optional;
  }

  public boolean isComponentDefault(int index) {
    return __components[index].isDefault;
  }

  /**
   * Returns true when the component holds its DEFAULT value.
   */
  public boolean hasComponentDefaultValue(int index) {
    Asn1Type instance = __components[index].instance;
    // False when the slot is not instantiated, whatever the DEFAULT flag says.
    return (instance != null) && instance.__hasDefaultInstance();
  }

  /**
   * Gives the component its DEFAULT value and marks it defined.
   */
  protected void __setComponentDefaultInstance(int index) {
    // Marks the slot defined only when an instance exists and its type has a DEFAULT value;
    // otherwise the slot is left untouched.
    Asn1Type instance = __instantiateTypeByIndex(index);
    if (instance != null && instance.__getDefaultInstance() != null) {
      instance.__setTypeValue(instance.__getDefaultInstance());
      __setComponentIsDefined(index);
    }
  }

  protected void __setComponentTypeInstance(int index, Asn1Type instance) {
    // Leaves the defined flag alone; the caller marks it separately. The enclosing-type link lets
    // the child refer back to this value.
    __components[index].instance = instance;
    if (instance != null) {
      instance.__setEnclosingType(this);
    }
  }

  protected void __cancelComponentTypeInstance(int index) {
    // Clears both fields, so the component stays absent until it is instantiated and defined
    // again.
    __components[index].instance = null;
    __components[index].defined = false;
  }

  /**
   * Returns the instance of the component of the given index, or null when it is not instantiated.
   */
  public Asn1Type getAsn1Type(int index) {
    return __components[index].instance;
  }

  /**
   * Creates a new instance of the component of the given index, marks it defined and returns it.
   */
  public Asn1Type newAsn1Type(int index) {
    // Dropping the old instance first makes __instantiateTypeByIndex build a fresh one instead of
    // returning the previous value.
    __components[index].instance = null;
    Asn1Type instance = __instantiateTypeByIndex(index);
    // Marked defined even when instantiation gives null; __isComponentDefined then still reports
    // the component absent.
    __setComponentIsDefined(index);
    return instance;
  }

  /**
   * Returns the number of components.
   */
  public int length() {
    return __components.length;
  }

  protected Asn1Type __getDefinedComponentTypeInstance(int index) {
    return __isComponentDefined(index) ? __components[index].instance : null;
  }

  protected Asn1Type __getInstantiatedComponentTypeInstance(int index) {
    return __instantiateTypeByIndex(index);
  }

  protected Asn1Type __getRootComponentTypeInstance(int index) {
    return getAsn1Type(index);
  }

  protected Asn1Type __getExtensionComponentTypeInstance(int index) {
    // Extension index 0 maps to the first slot after the root components.
    return getAsn1Type(__getNbRootComponents() + index);
  }

  protected int __getNbFlatExtensionComponents() {
    return length() - __getNbRootComponents();
  }

  /**
   * Returns true if an extension addition is present.
   */
  protected boolean __isValueOutOfRoot() {
    // Scans only the extension slots; any defined addition puts the value outside the root.
    for (int i = __getNbRootComponents(); i < length(); i++) {
      if (__isComponentDefined(i)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Instantiates the component of the given index for decoding and marks it defined.
   */
  protected Asn1Type __getMatchingComponent(int index) {
    // Unlike the tag and name overloads, this selects by position without matching and always sets
    // the defined flag.
    Asn1Type instance = __instantiateTypeByIndex(index);
    __setComponentIsDefined(index);
    return instance;
  }

  /**
   * Returns the component (or, for an untagged CHOICE component, its alternative) matching a BER tag, and marks
   * it defined. In an ordered type the search starts after the last matched component and stops at a mandatory
   * component that does not match.
   */
  protected Asn1Type __getMatchingComponent(int tagNumber, int tagClass) {
    boolean ordered = __isOrdered();
    // An ordered type resumes from berIndex, the slot after the last match, so components must
    // arrive in order; unordered types search from the start.
    for (int i = ordered ? berIndex : 0; i < length(); i++) {
      // In a SET a component already decoded is skipped, so a repeated tag is not matched to it
      // twice; a CHOICE keeps all alternatives eligible.
      if (!ordered && __isComponentDefined(i) && !(this instanceof Asn1ChoiceType)) {
        continue;
      }
      Asn1Type instance = __instantiateTypeByIndex(i);
      Asn1Type match = null;
      if (instance != null) {
        // A tagged component compares tag number and class directly. An untagged one (tag number
        // -1) is asked for an inner match, and that inner instance is returned instead of the
        // component.
        if (instance.__getTagNumber() != -1) {
          match = (instance.__getTagNumber() == tagNumber && instance.__getTagClass() == tagClass) ? instance : null;
        } else {
          match = instance.__getMatchingInstance(tagNumber, tagClass);
        }
      }
      if (match != null) {
        __setComponentIsDefined(i);
        // Moves the cursor for the next call; it is also set for unordered types but only read
        // when ordered.
        berIndex = i + 1;
        return match;
      }
      // A mandatory root component that fails to match ends the search, while OPTIONAL, DEFAULT
      // and extension slots may be passed over. For [a OPTIONAL, b, c] and c's tag, a is passed, b
      // stops the search and null is returned.
      if (ordered && i < __getNbRootComponents() && !isComponentOptional(i) && !isComponentDefault(i)) {
        return null;
      }
    }
    return null;
  }

  /**
   * Returns the component whose name is the given JSON key, and marks it defined.
   */
  protected Asn1Type __getMatchingComponent(String key) {
    for (int i = 0; i < length(); i++) {
      Asn1Type instance = __instantiateTypeByIndex(i);
      // Matches on the component's type name, so a null key throws NullPointerException; no order
      // or duplicate check applies.
      if (instance != null && key.equals(instance.getTypeName())) {
        __setComponentIsDefined(i);
        return instance;
      }
    }
    return null;
  }

  /**
   * Returns the component matching an XER element, and marks it defined.
   */
  protected Asn1Type __getMatchingComponent(String xerTag, String namespaceUri) {
    return __getMatchingComponent(xerTag, namespaceUri, false);
  }

  /**
   * Returns the component matching an XER element or attribute, and marks it defined. In an ordered type
   * without USE-ORDER the search starts after the last matched component and stops at a mandatory component that
   * does not match.
   */
  protected Asn1Type __getMatchingComponent(String xerTag, String namespaceUri, boolean useOrder) {
    boolean ordered = __isOrdered() && !useOrder;
    // Steps with __getXerNextComponentIndex, which gives -1 past the last slot. With USE-ORDER the
    // search always starts at 0, because elements may come in any order.
    for (int i = ordered ? xerIndex : 0; (i < length()) && (i != -1); i = __getXerNextComponentIndex(i)) {
      Asn1Type instance = __instantiateTypeByIndex(i);
      Asn1Type match = null;
      if (instance != null) {
        // An UNTAGGED component has no element of its own, so it matches when one of its
        // components carries the tag.
        match = instance.__isXerUntagged() && instance.__hasMatchingComponent(xerTag, namespaceUri)
            ? instance : instance.__getMatchingInstance(xerTag, namespaceUri);
      }
      if (match != null) {
        __setComponentIsDefined(i);
        xerIndex = i + 1;
        // Returns the component itself, not the inner match, so the reader decodes into the
        // enclosing untagged component.
        return instance;
      }
      // Same order rule as the BER search, using xerIndex.
      if (ordered && i < __getNbRootComponents() && !isComponentOptional(i) && !isComponentDefault(i)) {
        return null;
      }
    }
    return null;
  }

  protected boolean __hasMatchingComponent(String xerTag, String namespaceUri) {
    // Lets an enclosing type ask whether this value, when UNTAGGED, can take the element; it
    // instantiates each component but marks none defined.
    for (int i = 0; i < length(); i++) {
      Asn1Type instance = __instantiateTypeByIndex(i);
      if (instance != null && instance.__getMatchingInstance(xerTag, namespaceUri) != null) {
        return true;
      }
    }
    return false;
  }

  protected void __addUnknownExtension(byte[] encoding) {
    // Created lazily, so a value with no unknown extensions keeps null, which getUnknownExtensions
    // returns as is.
    if (__unknownExtensions == null) {
      __unknownExtensions = new ArrayList<byte[]>();
    }
    __unknownExtensions.add(encoding);
  }

  /**
   * Returns the encodings of the unknown extensions received, or null when there are none.
   */
  public List<byte[]> getUnknownExtensions() {
    // The live list is returned, not a copy.
    return __unknownExtensions;
  }

  protected void __initBerFirstComponentIndex() {
    // Without this reset, ordered matching would resume after the components of an earlier decoded
    // value.
    berIndex = 0;
  }

  protected int __getBerFirstComponentIndex() {
    return (length() > 0) ? 0 : -1;
  }

  protected int __getBerNextComponentIndex(int index) {
    return (index + 1 < length()) ? index + 1 : -1;
  }

  protected void __initXerFirstComponentIndex() {
    xerIndex = 0;
    // Also drops the USE-ORDER names recorded by a previous decode.
    xerUseOrder = null;
  }

  protected int __getXerFirstComponentIndex() {
    return (length() > 0) ? 0 : -1;
  }

  protected int __getXerNextComponentIndex(int index) {
    return (index + 1 < length()) ? index + 1 : -1;
  }

  protected boolean __isXerUseOrder() {
    return false;
  }

  protected boolean __isXerEnclosingTypeUseOrder() {
    return false;
  }

  protected boolean __isXerUseNil() {
    return false;
  }

  /**
   * Returns the USE-NIL component, the last component, instantiated and defined.
   */
  protected Asn1Type __getXerUseNilOptionalComponent() {
    // Calls the positional __getMatchingComponent, so the last slot is marked defined as a side
    // effect.
    return (length() > 0) ? __getMatchingComponent(length() - 1) : null;
  }

  protected Asn1Type __getXerDefinedUseNilOptionalComponent() {
    return (length() > 0) ? __getDefinedComponentTypeInstance(length() - 1) : null;
  }

  /**
   * Returns the EMBED-VALUES component, the first component, instantiated and defined.
   */
  protected Asn1ConstructedOfType __getXerEmbedValuesComponent() {
    // Casts without a check, so a first component of another type throws ClassCastException.
    return (Asn1ConstructedOfType) __getMatchingComponent(0);
  }

  /**
   * Returns the ANY-ATTRIBUTES component, instantiated and defined, or null.
   */
  protected Asn1ConstructedOfType __getXerAnyAttributesComponent() {
    // Instantiates each component in turn until one reports ANY-ATTRIBUTES, then marks only that
    // one defined.
    for (int i = 0; i < length(); i++) {
      Asn1Type instance = __instantiateTypeByIndex(i);
      if (instance != null && instance.__isXerAnyAttributes()) {
        return (Asn1ConstructedOfType) __getMatchingComponent(i);
      }
    }
    return null;
  }

  /**
   * Returns the component when the type has exactly one component and it is UNTAGGED, otherwise null.
   */
  protected Asn1Type __getXerSingleUntaggedComponent() {
    if (length() == 1) {
      Asn1Type instance = __instantiateTypeByIndex(0);
      if (instance != null && instance.__isXerUntagged()) {
        return instance;
      }
    }
    return null;
  }

  /**
   * Returns the components to encode in XER, in order and followed by null.
   */
  protected Asn1Type[] __getXerDefinedComponentTypeInstances(boolean encodeDefaults) {
    // The extra slot keeps the array null-terminated even when every component is present; 3
    // components with 2 present give [x, y, null, null].
    Asn1Type[] instances = new Asn1Type[length() + 1];
    int n = 0;
    for (int i = 0; i < length(); i++) {
      if (isPresent(i, encodeDefaults)) {
        instances[n++] = __components[i].instance;
      }
    }
    return instances;
  }

  /**
   * Returns the components in the order recorded by USE-ORDER, followed by null; the others keep their place
   * after them.
   */
  protected Asn1Type[] __getXerUseOrderComponentTypeInstances(Asn1Type[] instances) {
    if (xerUseOrder == null) {
      return instances;
    }
    // Same length as the input, so trailing nulls still end the list.
    Asn1Type[] ordered = new Asn1Type[instances.length];
    boolean[] used = new boolean[instances.length];
    int n = 0;
    for (String name : xerUseOrder) {
      // Each name takes the first unused component with that type name, so duplicate names map to
      // successive components, and names with no present component are ignored. Order [b, a] on
      // [a, b, c] gives [b, a, c].
      for (int i = 0; i < instances.length && instances[i] != null; i++) {
        if (!used[i] && name.equals(instances[i].getTypeName())) {
          used[i] = true;
          ordered[n++] = instances[i];
          break;
        }
      }
    }
    for (int i = 0; i < instances.length && instances[i] != null; i++) {
      if (!used[i]) {
        ordered[n++] = instances[i];
      }
    }
    return ordered;
  }

  protected void __addXerUseOrderComponent(String name) {
    if (xerUseOrder == null) {
      xerUseOrder = new ArrayList<String>();
    }
    xerUseOrder.add(name);
  }

  /**
   * Gives the DEFAULT components their DEFAULT value (XER DEFAULT-FOR-EMPTY).
   */
  protected void __setDefaultForEmptyComponents() {
    for (int i = 0; i < length(); i++) {
      // Only fills DEFAULT components that are still absent; defined ones keep their decoded
      // values.
      if (isComponentDefault(i) && !__isComponentDefined(i)) {
        __setComponentDefaultInstance(i);
      }
    }
  }

  /**
   * Defines the mandatory UNTAGGED components that the XER content did not define.
   */
  protected void __ensureUntaggedComponentsDefined() {
    for (int i = 0; i < __getNbRootComponents(); i++) {
      // A mandatory UNTAGGED component may have no element of its own in the XER content, so it is
      // defined here and then passes validate.
      if (!isComponentOptional(i) && !isComponentDefault(i) && !__isComponentDefined(i) && __components[i].isXerUntagged()) {
        __getMatchingComponent(i);
      }
    }
  }

  /**
   * Copies the component values of another constructed value; null resets this one.
   */
  protected void __setConstructedTypeValue(Asn1ConstructedType value) {
    // Starts from a reset value so that components absent in the source end up absent here.
    resetType();
    if (value == null) {
      return;
    }
    // Copies up to the shorter component count only; extra slots on either side are ignored.
    for (int i = 0; i < Math.min(length(), value.length()); i++) {
      if (value.__isComponentDefined(i)) {
        // The positional match creates and defines each slot before the value is copied into it.
        __getMatchingComponent(i).__setTypeValue(value.getAsn1Type(i));
      }
    }
    if (value.__unknownExtensions != null) {
      // A new list holding the same byte arrays; the arrays themselves are shared.
      __unknownExtensions = new ArrayList<byte[]>(value.__unknownExtensions);
    }
  }

  /**
   * Returns true when both values have the same components present with equal values. An absent DEFAULT
   * component equals one holding its DEFAULT value.
   */
  public boolean hasEqualValue(Asn1ConstructedType b) {
    // Values with different component counts never compare equal.
    if (b == null || b.length() != length()) {
      return false;
    }
    for (int i = 0; i < length(); i++) {
      boolean defined = __isComponentDefined(i);
      if (defined != b.__isComponentDefined(i)) {
        Asn1ConstructedType present = defined ? this : b;
        // One side may be absent only when the component is DEFAULT and the present side holds its
        // default value.
        if (!isComponentDefault(i) || !present.hasComponentDefaultValue(i)) {
          return false;
        }
      } else if (defined && !getAsn1Type(i).equals(b.getAsn1Type(i))) {
        return false;
      }
    }
    return true;
  }

  public int hashCode() {
    int hashcode = 1;
    for (int i = 0; i < length(); i++) {
      // consistent with hasEqualValue: a component holding its DEFAULT value counts as absent
      boolean present = __isComponentDefined(i) && !(isComponentDefault(i) && hasComponentDefaultValue(i));
      hashcode = 31 * hashcode + (present ? getAsn1Type(i).hashCode() : 0);
    }
    return hashcode;
  }

  public Object clone() throws CloneNotSupportedException {
    Asn1ConstructedType cloned = (Asn1ConstructedType) super.clone();
    // super.clone() copies field references, so the slots are rebuilt to keep the clone from
    // sharing Component objects or instances with this value.
    cloned.__components = new Component[__components.length];
    for (int i = 0; i < __components.length; i++) {
      // Created through cloned so that the inner Component belongs to the clone and its type()
      // instantiates through the clone.
      Component component = cloned.new Component(i);
      component.defined = __components[i].defined;
      component.optional = __components[i].optional;
      component.isDefault = __components[i].isDefault;
      cloned.__components[i] = component;
      if (__components[i].instance != null) {
        // Goes through __setComponentTypeInstance so the cloned child's enclosing type is the
        // clone, not this value.
        cloned.__setComponentTypeInstance(i, (Asn1Type) __components[i].instance.clone());
      }
    }
    if (__unknownExtensions != null) {
      cloned.__unknownExtensions = new ArrayList<byte[]>(__unknownExtensions);
    }
    // Cleared so the clone builds its own descriptors on demand, since __fillDescriptors
    // overwrites them in place.
    cloned.rootOptDefDescriptor = null;
    cloned.extensionDescriptor = null;
    return cloned;
  }

  public String getPrintableValue(String tab, String newline) {
    // With defined components a=1, b=2 and tab "", the result is "{", newline, "  a 1,", newline,
    // "  b 2", newline, "}"; no defined component gives "{}".
    StringBuilder sb = new StringBuilder("{");
    boolean first = true;
    for (int i = 0; i < length(); i++) {
      if (__isComponentDefined(i)) {
        Asn1Type component = getAsn1Type(i);
        sb.append(first ? "" : ",").append(newline).append(tab).append("  ");
        sb.append(component.getTypeName()).append(' ');
        sb.append(component.getPrintableValue(tab + "  ", newline));
        first = false;
      }
    }
    if (!first) {
      sb.append(newline).append(tab);
    }
    return sb.append('}').toString();
  }

  /**
   * Clears all the components and the unknown extensions, then applies the DEFAULT value of the type if any.
   */
  public void resetType() {
    __resetCommons();
    for (int i = 0; i < __components.length; i++) {
      __components[i].instance = null;
      __components[i].defined = false;
    }
    __unknownExtensions = null;
    xerUseOrder = null;
    // Applied after clearing, so a type with a DEFAULT value comes back holding it rather than
    // empty.
    if (__getDefaultInstance() != null) {
      __setTypeValue(__getDefaultInstance());
    }
  }

  public void resolveContent() {
    // Only defined components are resolved; each slot forwards to its instance.
    for (int i = 0; i < length(); i++) {
      if (__isComponentDefined(i)) {
        __components[i].resolveContent();
      }
    }
  }

  /**
   * Checks that each mandatory root component is present, then validates the components present.
   */
  public void validate() throws Asn1ValidationException {
    for (int i = 0; i < length(); i++) {
      // Present components are validated, extensions included; an absent extension addition is
      // never an error.
      if (__isComponentDefined(i)) {
        getAsn1Type(i).validate();
      } else if (i < __getNbRootComponents() && !isComponentOptional(i) && !isComponentDefault(i)) {
        throw new Asn1ValidationException(15, "component at index " + i + " of type <" + getClass().getName() + "> is not valued");
      }
    }
  }

  protected void __read(Asn1TypeBerReader reader, boolean withTag, boolean isPrimitiveForm, long length) throws Asn1Exception {
    // Each codec reads and writes the slots through the matching and descriptor methods above.
    reader.__decodeConstructedType(this, withTag, isPrimitiveForm, length);
  }

  protected void __read(Asn1TypeJSONerReader reader) throws Asn1Exception {
    reader.__decodeConstructedType(this);
  }

  protected void __read(Asn1TypePerReader reader) throws Asn1Exception {
    reader.__decodeConstructedType(this);
  }

  protected void __read(Asn1TypeXerReader reader) throws Asn1Exception {
    reader.__decodeConstructedType(this);
  }

  protected void __readValue(Asn1TypeXerReader reader, String value) throws Asn1Exception {
    reader.__decodeConstructedValue(this, value);
  }

  protected void __write(Asn1TypeJSONerWriter writer) throws Asn1Exception {
    writer.__encodeConstructedType(this);
  }

  protected void __write(Asn1TypePerWriter writer) throws Asn1Exception {
    writer.__encodeConstructedType(this);
  }

  protected void __write(Asn1TypeXerWriter writer) throws Asn1Exception {
    writer.__encodeConstructedType(this);
  }

  protected String __writeValue(Asn1TypeXerWriter writer) throws Asn1Exception {
    return writer.__encodeConstructedValue(this);
  }
}
