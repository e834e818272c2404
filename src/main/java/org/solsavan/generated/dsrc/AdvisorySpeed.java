/*
 * Models an extensible ASN.1 sequence of six components on the quavavo runtime's sequence base.
 * Index 0 holds the type, 1 the speed, 2 the confidence, 3 the distance, 4 the class and 5 a
 * regional extension list; only index 0 is mandatory. Each typed getter first marks its component
 * as defined and then fetches it, or lazily creates it, through __instantiateTypeByIndex, so
 * reading through a getter also switches that component on. Each regional list element pairs a
 * region id with an open-type value, and that value's type is looked up by the id in a region
 * object set.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.its_container.SpeedConfidence;
import org.solsavan.generated.region.Reg_AdvisorySpeed_objectSet;

public class AdvisorySpeed extends Asn1SequenceType
{

  /**
   * One presence bit per optional root component; the width of 5 must match the five
   * __setComponentIsOptional calls below, for indices 1 through 5.
   */
  private BitString rootOptDefBits = new BitString(5);
  protected BitString __getRootOptDefDescriptor() { return rootOptDefBits; }
  protected void __initialize()
  {
    // Six root components, matching __getNbRootComponents and the six cases of
    // __instantiateTypeByIndex; index 0 gets no optional flag, so it must be present.
    __initializeComponents(6);

    __setComponentIsOptional(1);
    __setComponentIsOptional(2);
    __setComponentIsOptional(3);
    __setComponentIsOptional(4);
    __setComponentIsOptional(5); }

  public _distance getDistance() {
    // Marking index 3 defined before instantiation means a call made only to read the distance
    // still makes it part of the value.
    __setComponentIsDefined(3);
    return (_distance) __instantiateTypeByIndex(3);
  }

  public boolean equals(Object obj) {
    if (obj instanceof AdvisorySpeed) return super.equals(obj);
    return false;
  }

  public long distanceValue() {
    // Goes through getDistance, so asking for the number also sets the distance's presence flag
    // and creates an empty component if none exists yet.
    return getDistance().longValue();
  }

  public int typeCode() {
    // Same side effect as distanceValue: index 0 is marked defined and created on demand before
    // intValue is read.
    return getType().intValue();
  }

  public String getReferenceTypeName() {
    return super.getTypeName(); }

  /**
   * Only queries the presence flag for index 1; unlike getSpeed it neither sets the flag nor
   * creates a component.
   */
  public boolean hasSpeed() { return __isComponentDefined(1); }

  public _speed getSpeed() {
    __setComponentIsDefined(1);
    return (_speed) __instantiateTypeByIndex(1);
  }

  public _type getType() {
    __setComponentIsDefined(0);
    return (_type) __instantiateTypeByIndex(0);
  }

  /**
   * Maps a component index to its typed instance: each case reuses what getAsn1Type returns and
   * builds and registers a new inner-class instance only when that is null. The case order fixes
   * the component order, so it must stay aligned with __initialize, the optional flags and
   * rootOptDefBits; any index outside 0 to 5 yields null.
   */
  protected Asn1Type __instantiateTypeByIndex(int index)
  {
    Asn1Type component;

    switch(index) {
      case 0:
      component = getAsn1Type(0);
      if(component == null) {
        component = new _type();
        __setComponentTypeInstance(0, component);
      }
      return component;


      case 1:
      component = getAsn1Type(1);
      if(component == null) {
        component = new _speed();
        __setComponentTypeInstance(1, component);
      }
      return component;


      case 2:
      component = getAsn1Type(2);
      if(component == null) {
        component = new _confidence();
        __setComponentTypeInstance(2, component);
      }
      return component;


      case 3:
      component = getAsn1Type(3);
      if(component == null) {
        component = new _distance();
        __setComponentTypeInstance(3, component);
      }
      return component;


      case 4:
      component = getAsn1Type(4);
      if(component == null) {
        component = new _class_();
        __setComponentTypeInstance(4, component);
      }
      return component;


      case 5:
      component = getAsn1Type(5);
      if(component == null) {
        component = new _regional();
        __setComponentTypeInstance(5, component);
      }
      return component; }

    return null; }

  /**
   * Must equal the count passed to __initializeComponents.
   */
  protected int __getNbRootComponents() { return 6; }

  public String getTypeName() { return "AdvisorySpeed"; }

  /**
   * Declares the sequence extensible, so it carries an ASN.1 extension marker beyond its six root
   * components.
   */
  public boolean isExtensible() { return true; }

  
  /**
   * Component 3; as a non-static inner class its instances belong to an enclosing AdvisorySpeed.
   * getReferenceTypeName gives the inherited ZoneLength name, getTypeName the field name.
   */
  public class _distance extends ZoneLength
  {
    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public String getTypeName() { return "distance"; }
  }

  
  public class _class_ extends RestrictionClassID
  {
    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public String getTypeName() { return "class"; }
  }

  
  /**
   * Component 5, a list of 1 to 4 regional elements; the pre-encoder and post-decoder come from
   * ETSI_APIFactory only while its matching flag is on, otherwise null is returned.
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
     * any item that is not this list's _element_ is skipped without error.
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
     * open-type value whose concrete type depends on that id.
     */
    public class _element_ extends Asn1SequenceType
    {

      protected void __initialize() { __initializeComponents(2); }
      public _regionId getRegionId() {
        __setComponentIsDefined(0);
        return (_regionId) __instantiateTypeByIndex(0); }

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
         * Runs only while no content type is set. It scans the object set's parallel arrays for an
         * entry whose integer equals the region id and resolves to the type name at that index,
         * passing over entries with a null name. The loop bound is length minus one, so with four
         * names it checks indices 0 to 2. With no match the value stays unresolved; calling
         * getRegionId also marks the id as defined.
         */
        public void resolveContent()
        {
          if(typeValue() == null) {
            for(int i = 0; i < Reg_AdvisorySpeed_objectSet.typeNames.length - 1; i++) {
              if(getRegionId().hasEqualValue(Reg_AdvisorySpeed_objectSet.integerObjects[i])) {
                String typeName = Reg_AdvisorySpeed_objectSet.typeNames[i];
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
   * Component 2, the optional speed confidence.
   */
  public class _confidence extends SpeedConfidence
  {
    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public String getTypeName() { return "confidence"; }
  }

  
  /**
   * Component 1, the optional advised speed.
   */
  public class _speed extends SpeedAdvice
  {
    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public String getTypeName() { return "speed"; }
  }

  
  /**
   * Component 0, the mandatory enumerated advisory type.
   */
  public class _type extends AdvisorySpeedType
  {
    public String getReferenceTypeName() {
      return super.getTypeName(); }

    
    public String getTypeName() { return "type"; }
  }

}
