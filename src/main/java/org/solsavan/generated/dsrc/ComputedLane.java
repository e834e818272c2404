/*
 * Models an extensible ASN.1 sequence of seven components: index 0 a reference lane id, 1 and 2
 * the x and y offsets, each a choice between a small and a large form, 3 a rotation angle, 4 and 5
 * two scale values, and 6 a regional extension list. Indices 0 to 2 are mandatory and 3 to 6
 * optional. No typed getters are declared, and __instantiateTypeByIndex creates each component on
 * first use. The regional list resolves its open-type values against a region object set by
 * matching region ids.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.region.Reg_ComputedLane_objectSet;

public class ComputedLane extends Asn1SequenceType
{

  /**
   * Four presence bits, one for each optional component at indices 3 to 6; the width must track
   * the optional calls below.
   */
  private BitString rootOptDefBits = new BitString(4);
  protected BitString __getRootOptDefDescriptor() { return rootOptDefBits; }
  protected void __initialize()
  {
    // Seven root components; indices 0 to 2 get no optional flag and so must always be present in
    // a valid value.
    __initializeComponents(7);

    __setComponentIsOptional(3);
    __setComponentIsOptional(4);
    __setComponentIsOptional(5);
    __setComponentIsOptional(6); }

  public boolean equals(Object obj) {
    if (obj instanceof ComputedLane) return super.equals(obj);
    return false;
  }

  public String getReferenceTypeName() {
    return super.getTypeName(); }

  /**
   * Maps a component index to its typed instance, reusing what getAsn1Type returns and building
   * and registering a new inner-class instance only when that is null. The case order must match
   * __initialize, the optional flags and rootOptDefBits; any index outside 0 to 6 yields null.
   */
  protected Asn1Type __instantiateTypeByIndex(int index)
  {
    Asn1Type component;

    switch(index) {
      case 0:
      component = getAsn1Type(0);
      if(component == null) {
        component = new _referenceLaneId();
        __setComponentTypeInstance(0, component);
      }
      return component;


      case 1:
      component = getAsn1Type(1);
      if(component == null) {
        component = new _offsetXaxis();
        __setComponentTypeInstance(1, component);
      }
      return component;


      case 2:
      component = getAsn1Type(2);
      if(component == null) {
        component = new _offsetYaxis();
        __setComponentTypeInstance(2, component);
      }
      return component;


      case 3:
      component = getAsn1Type(3);
      if(component == null) {
        component = new _rotateXY();
        __setComponentTypeInstance(3, component);
      }
      return component;


      case 4:
      component = getAsn1Type(4);
      if(component == null) {
        component = new _scaleXaxis();
        __setComponentTypeInstance(4, component);
      }
      return component;


      case 5:
      component = getAsn1Type(5);
      if(component == null) {
        component = new _scaleYaxis();
        __setComponentTypeInstance(5, component);
      }
      return component;


      case 6:
      component = getAsn1Type(6);
      if(component == null) {
        component = new _regional();
        __setComponentTypeInstance(6, component);
      }
      return component; }

    return null; }

  /**
   * Must equal the count passed to __initializeComponents.
   */
  protected int __getNbRootComponents() { return 7; }

  public String getTypeName() { return "ComputedLane"; }

  /**
   * Declares the sequence extensible, so it carries an extension marker after the seven root
   * components.
   */
  public boolean isExtensible() { return true; }

  
  /**
   * Component 0; getReferenceTypeName gives the inherited LaneID name, getTypeName the field name.
   */
  public class _referenceLaneId extends LaneID
  {
    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public String getTypeName() { return "referenceLaneId"; }
  }

  
  /**
   * Component 6, a list of 1 to 4 regional elements; the pre-encoder and post-decoder come from
   * ETSI_APIFactory only while its matching flag is on, otherwise null.
   */
  public class _regional extends Asn1SequenceOfType
  {

    protected IDecoder __getPostDecoder()
    {
      if(ETSI_APIFactory.isPostDecoding()) return ETSI_APIFactory.newDecoder();
      else return null;
    }
    protected IEncoder __getPreEncoder()
    {
      if(ETSI_APIFactory.isPreEncoding()) return ETSI_APIFactory.newEncoder();
      else return null;
    }

    /**
     * Creates an element, registers it in this list and returns it, so every call grows the list
     * by one.
     */
    protected Asn1Type __instantiateType() {
      _element_ value = new _element_();
      __addNewElementInstance(value);
      return value; }

    protected boolean __isPerConstraintExtensible() { return false; }
    protected boolean __isPostDecoding() { return ETSI_APIFactory.isPostDecoding(); }

    public _element_ newElement() {
      return new _element_(); }

    public long getLowerSize() { return 1; }

    
    public String getReferenceTypeName() { return super.getTypeName(); }

    
    public String getTypeName() { return "regional"; }

    
    public Asn1Type newAsn1Type() {
      return newElement();
    }

    
    /**
     * Replaces the whole content: the list is cleared first, a null argument leaves it empty, and
     * any item that is not this list's _element_ is skipped silently.
     */
    public void setAsn1TypeList(List list) {
      clear();
      if(list != null) {
        for(int i = 0; i < list.size(); i++) {
          Object element = list.get(i);
          if(element instanceof _element_) {
            __addNewElementInstance((Asn1Type)element);
          }
        }
      }
    }

    public long getUpperSize() { return 4; }

    
    /**
     * One regional extension with two mandatory components: index 0 the region id and index 1 the
     * open-type value whose type depends on that id.
     */
    public class _element_ extends Asn1SequenceType
    {

      protected void __initialize() { __initializeComponents(2); }
      /**
       * Marks index 0 defined before fetching, so even a read makes the region id present.
       */
      public _regionId getRegionId() {
        __setComponentIsDefined(0);
        return (_regionId) __instantiateTypeByIndex(0); }

      /**
       * Lazily creates the region id at index 0 or the value at index 1; any other index gives
       * null.
       */
      protected Asn1Type __instantiateTypeByIndex(int index)
      {
        Asn1Type component;

        switch(index) {
          case 0:
          component = getAsn1Type(0);
          if(component == null) {
            component = new _regionId();
            __setComponentTypeInstance(0, component);
          }
          return component;


          case 1:
          component = getAsn1Type(1);
          if(component == null) {
            component = new _regExtValue();
            __setComponentTypeInstance(1, component);
          }
          return component; }

        return null; }

      protected int __getNbRootComponents() { return 2; }

      public String getReferenceTypeName() {
        return super.getTypeName(); }

      
      public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id
      {
        public String getReferenceTypeName() {
          return super.getTypeName(); }

        
        public String getTypeName() { return "regionId"; }
      }

      public String getTypeName() { return null; }

      
      public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type
      {
        public String getReferenceTypeName() {
          return super.getTypeName(); }

        
        /**
         * Runs only while no content type is set. It walks the parallel typeNames and
         * integerObjects arrays of the object set and resolves to the first non-null name whose
         * integer equals the region id. The bound is length minus one, so with four names indices
         * 0 to 2 are checked. With no match the content stays unresolved, and getRegionId marks
         * the id as defined along the way.
         */
        public void resolveContent()
        {
          if(typeValue() == null) {
            for(int i = 0; i < Reg_ComputedLane_objectSet.typeNames.length - 1; i++) {
              if(getRegionId().hasEqualValue(Reg_ComputedLane_objectSet.integerObjects[i])) {
                String typeName = Reg_ComputedLane_objectSet.typeNames[i];
                if(typeName != null) {
                  resolveContent(typeName);
                  return;
                }
              }
            }
          }
        }

        
        public String getTypeName() { return "regExtValue"; }
      }

    }

  }

  
  /**
   * Component 2, a two-way ASN.1 choice: alternative 0 is the small offset form, alternative 1 the
   * large one.
   */
  public class _offsetYaxis extends Asn1ChoiceType
  {

    protected void __initialize() { __initializeComponents(2); }

    /**
     * Lazily creates the alternative at index 0 or 1 and registers it; any other index yields
     * null.
     */
    protected Asn1Type __instantiateTypeByIndex(int index)
    {
      Asn1Type component;

      switch(index) {
        case 0:
        component = getAsn1Type(0);
        if(component == null) {
          component = new _small();
          __setComponentTypeInstance(0, component);
        }
        return component;


        case 1:
        component = getAsn1Type(1);
        if(component == null) {
          component = new _large();
          __setComponentTypeInstance(1, component);
        }
        return component; }

      return null; }

    protected int __getNbRootComponents() { return 2; }

    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public class _small extends DrivenLineOffsetSm
    {
      public String getReferenceTypeName() {
        return super.getTypeName(); }

      
      public String getTypeName() { return "small"; }
    }

    
    public class _large extends DrivenLineOffsetLg
    {
      public String getReferenceTypeName() {
        return super.getTypeName(); }

      
      public String getTypeName() { return "large"; }
    }

    public String getTypeName() { return "offsetYaxis"; }

  }

  
  /**
   * Component 1, built exactly like _offsetYaxis: alternative 0 the small form, alternative 1 the
   * large form.
   */
  public class _offsetXaxis extends Asn1ChoiceType
  {

    protected void __initialize() { __initializeComponents(2); }

    /**
     * Same lazy creation as in _offsetYaxis; only indices 0 and 1 yield an alternative.
     */
    protected Asn1Type __instantiateTypeByIndex(int index)
    {
      Asn1Type component;

      switch(index) {
        case 0:
        component = getAsn1Type(0);
        if(component == null) {
          component = new _small();
          __setComponentTypeInstance(0, component);
        }
        return component;


        case 1:
        component = getAsn1Type(1);
        if(component == null) {
          component = new _large();
          __setComponentTypeInstance(1, component);
        }
        return component; }

      return null; }

    protected int __getNbRootComponents() { return 2; }

    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public class _small extends DrivenLineOffsetSm
    {
      public String getReferenceTypeName() {
        return super.getTypeName(); }

      
      public String getTypeName() { return "small"; }
    }

    
    public class _large extends DrivenLineOffsetLg
    {
      public String getReferenceTypeName() {
        return super.getTypeName(); }

      
      public String getTypeName() { return "large"; }
    }

    public String getTypeName() { return "offsetXaxis"; }

  }

  
  /**
   * Optional component 3; it inherits Angle's 0 to 28800 range check and bounds.
   */
  public class _rotateXY extends Angle
  {
    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public String getTypeName() { return "rotateXY"; }
  }

  
  /**
   * Optional component 4, using the Scale_B12 value type.
   */
  public class _scaleXaxis extends Scale_B12
  {
    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public String getTypeName() { return "scaleXaxis"; }
  }

  
  /**
   * Optional component 5, the same Scale_B12 type as component 4 under its own field name.
   */
  public class _scaleYaxis extends Scale_B12
  {
    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public String getTypeName() { return "scaleYaxis"; }
  }

}
