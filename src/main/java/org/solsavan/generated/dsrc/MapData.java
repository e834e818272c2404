/*
 * Models a map message as an extensible sequence of nine components, of which only component 1,
 * msgIssueRevision, is not marked optional. __initialize declares the slots and optional flags,
 * __instantiateTypeByIndex builds each component on demand, and nested subclasses give existing
 * types their field names. The last component, _regional, is a list of one to four region entries.
 * Each entry pairs a region id with an open-typed value, and resolveContent picks the value's
 * concrete type from the Reg_MapData_objectSet tables.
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
import org.solsavan.generated.region.Reg_MapData_objectSet;

public class MapData extends Asn1SequenceType {
  /**
   * Eight bits wide, the same as the number of components flagged optional in __initialize: 0 and
   * 2 through 8.
   */
  private BitString rootOptDefDescriptor = new BitString(8);
  
  protected void __initialize() {
    // The slot count must agree with __getNbRootComponents and with the switch cases 0 to 8 in
    // __instantiateTypeByIndex.
    __initializeComponents(9);
    __setComponentIsOptional(0);
    __setComponentIsOptional(2);
    __setComponentIsOptional(3);
    __setComponentIsOptional(4);
    __setComponentIsOptional(5);
    __setComponentIsOptional(6);
    __setComponentIsOptional(7);
    __setComponentIsOptional(8);
  }
  
  /**
   * Looks up the stored instance with getAsn1Type and creates and registers a new one only when
   * that is null. For example, a first call with 5 stores a fresh _roadSegments, and a later call
   * with 5 finds that one. Indexes outside 0 to 8 return null.
   */
  protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
    switch(componentIndex) {
      case 0:
        {
          Asn1Type result = getAsn1Type(0);
          if(result == null) {
            result = new _timeStamp();
            __setComponentTypeInstance(0, result);
          }
          return result;
        }
      case 1:
        {
          Asn1Type result = getAsn1Type(1);
          if(result == null) {
            result = new _msgIssueRevision();
            __setComponentTypeInstance(1, result);
          }
          return result;
        }
      case 2:
        {
          Asn1Type result = getAsn1Type(2);
          if(result == null) {
            result = new _layerType();
            __setComponentTypeInstance(2, result);
          }
          return result;
        }
      case 3:
        {
          Asn1Type result = getAsn1Type(3);
          if(result == null) {
            result = new _layerID();
            __setComponentTypeInstance(3, result);
          }
          return result;
        }
      case 4:
        {
          Asn1Type result = getAsn1Type(4);
          if(result == null) {
            result = new _intersections();
            __setComponentTypeInstance(4, result);
          }
          return result;
        }
      case 5:
        {
          Asn1Type result = getAsn1Type(5);
          if(result == null) {
            result = new _roadSegments();
            __setComponentTypeInstance(5, result);
          }
          return result;
        }
      case 6:
        {
          Asn1Type result = getAsn1Type(6);
          if(result == null) {
            result = new _dataParameters();
            __setComponentTypeInstance(6, result);
          }
          return result;
        }
      case 7:
        {
          Asn1Type result = getAsn1Type(7);
          if(result == null) {
            result = new _restrictionList();
            __setComponentTypeInstance(7, result);
          }
          return result;
        }
      case 8:
        {
          Asn1Type result = getAsn1Type(8);
          if(result == null) {
            result = new _regional();
            __setComponentTypeInstance(8, result);
          }
          return result;
        }
    }
    return null;
  }
  
  protected BitString __getRootOptDefDescriptor() {
    return rootOptDefDescriptor;
  }
  
  public String getTypeName() {
    return "MapData";
  }
  
  public boolean isExtensible() {
    return true;
  }
  
  protected int __getNbRootComponents() {
    return 9;
  }
  
  /**
   * Marks component 4 as defined before fetching it, so calling this getter alone makes
   * hasIntersections report the component. Call hasIntersections first to test for presence
   * without that side effect.
   */
  public _intersections getIntersections() {
    __setComponentIsDefined(4);
    return (_intersections) __instantiateTypeByIndex(4);
  }
  
  public boolean hasIntersections() {
    return __isComponentDefined(4);
  }
  
  public boolean equals(Object o) {
    if(!(o instanceof MapData)) {
      return false;
    }
    return super.equals(o);
  }
  
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  
  /**
   * These nested types are inner, not static, so each instance needs an enclosing MapData, which
   * __instantiateTypeByIndex supplies implicitly. Here getReferenceTypeName returns
   * MinuteOfTheYear's own type name.
   */
  public class _timeStamp extends MinuteOfTheYear {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "timeStamp";
    }
  }
  
  public class _msgIssueRevision extends MsgCount {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "msgIssueRevision";
    }
  }
  
  /**
   * getReferenceTypeName returns LayerType, the name LayerType.getTypeName gives, while
   * getTypeName returns the field name layerType.
   */
  public class _layerType extends LayerType {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "layerType";
    }
  }
  
  public class _layerID extends LayerID {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "layerID";
    }
  }
  
  public class _intersections extends IntersectionGeometryList {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "intersections";
    }
  }
  
  public class _roadSegments extends RoadSegmentList {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "roadSegments";
    }
  }
  
  public class _dataParameters extends DataParameters {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "dataParameters";
    }
  }
  
  public class _restrictionList extends RestrictionClassList {
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    public String getTypeName() {
      return "restrictionList";
    }
  }
  
  /**
   * A region extension list of one to four entries. Its hooks follow the same ETSI_APIFactory
   * flags as the other lists, and setAsn1TypeList rebuilds it from a plain list.
   */
  public class _regional extends Asn1SequenceOfType {
    protected IDecoder __getPostDecoder() {
      if(ETSI_APIFactory.isPostDecoding()) {
        return ETSI_APIFactory.newDecoder();
      }
      else {
        return null;
      }
    }
    
    protected IEncoder __getPreEncoder() {
      if(ETSI_APIFactory.isPreEncoding()) {
        return ETSI_APIFactory.newEncoder();
      }
      else {
        return null;
      }
    }
    
    protected boolean __isPostDecoding() {
      return ETSI_APIFactory.isPostDecoding();
    }
    
    public long getLowerSize() {
      return 1L;
    }
    
    public String getTypeName() {
      return "regional";
    }
    
    public long getUpperSize() {
      return 4L;
    }
    
    public _element_ newElement() {
      return new _element_();
    }
    
    protected Asn1Type __instantiateType() {
      _element_ e = new _element_();
      __addNewElementInstance(e);
      return e;
    }
    
    public Asn1Type newAsn1Type() {
      return newElement();
    }
    
    /**
     * Clears first, then keeps only items that are this list's _element_ instances. Any other item
     * is left out, and a null list leaves the list empty.
     */
    public void setAsn1TypeList(List l) {
      clear();
      if(l != null) {
        for(int i = 0; i < l.size(); i++) {
          Object obj = l.get(i);
          if(obj instanceof _element_) {
            __addNewElementInstance((Asn1Type) obj);
          }
        }
      }
    }
    
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    protected boolean __isPerConstraintExtensible() {
      return false;
    }
    
    /**
     * One region entry with two components: index 0 is the region id, and index 1 is a value whose
     * type depends on that id.
     */
    public class _element_ extends Asn1SequenceType {
      protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
        switch(componentIndex) {
          case 0:
            {
              Asn1Type result = getAsn1Type(0);
              if(result == null) {
                result = new _regionId();
                __setComponentTypeInstance(0, result);
              }
              return result;
            }
          case 1:
            {
              Asn1Type result = getAsn1Type(1);
              if(result == null) {
                result = new _regExtValue();
                __setComponentTypeInstance(1, result);
              }
              return result;
            }
        }
        return null;
      }
      
      protected void __initialize() {
        __initializeComponents(2);
      }
      
      /**
       * Marks component 0 as defined before returning it, so any read, including the one in
       * resolveContent, flags the region id as present.
       */
      public _regionId getRegionId() {
        __setComponentIsDefined(0);
        return (_regionId) __instantiateTypeByIndex(0);
      }
      
      protected int __getNbRootComponents() {
        return 2;
      }
      
      public String getTypeName() {
        return null;
      }
      
      public String getReferenceTypeName() {
        return super.getTypeName();
      }
      
      /**
       * getReferenceTypeName returns the name from REG_EXT_ID_AND_TYPE_objectClass._id's
       * getTypeName, while getTypeName gives the field name regionId.
       */
      public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {
        public String getTypeName() {
          return "regionId";
        }
        
        public String getReferenceTypeName() {
          return super.getTypeName();
        }
      }
      
      public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {
        public String getTypeName() {
          return "regExtValue";
        }
        
        public String getReferenceTypeName() {
          return super.getTypeName();
        }
        
        /**
         * Acts only while typeValue is null. It walks the Reg_MapData_objectSet tables in order,
         * comparing the enclosing entry's region id with integerObjects[i]. At the first match
         * whose typeNames[i] is non-null, it calls resolveContent with that name and stops.
         * Matches with a null name are passed over, and if nothing qualifies, no
         * resolveContent(String) call is made.
         */
        public void resolveContent() {
          if(typeValue() == null) {
            for(int i = 0; i < Reg_MapData_objectSet.typeNames.length - 1; i++) {
              if(_element_.this.getRegionId().hasEqualValue(Reg_MapData_objectSet.integerObjects[i])) {
                String typeName = Reg_MapData_objectSet.typeNames[i];
                if(typeName != null) {
                  resolveContent(typeName);
                  break;
                }
              }
            }
          }
        }
      }
    }
  }
}
