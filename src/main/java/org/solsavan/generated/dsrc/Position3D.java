/*
 * Models an extensible ASN.1 SEQUENCE of four components: latitude, longitude, an optional
 * elevation and an optional regional list of 1 to 4 extension entries. Each component is created
 * lazily by index and cached in the base class's slots. A regional entry pairs a region id with an
 * open-type value, and that value's concrete type is chosen at run time by matching the id against
 * Reg_Position3D_objectSet.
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
import org.solsavan.generated.its_container.Latitude;
import org.solsavan.generated.its_container.Longitude;
import org.solsavan.generated.region.Reg_Position3D_objectSet;

public class Position3D extends Asn1SequenceType {
  /**
   * These field wrappers are inner, non-static classes, so each instance belongs to an enclosing
   * Position3D. They keep their base types' rules but report the field name as their type name.
   */
  public class _elevation extends Elevation {


    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    @Override
    public String getTypeName() {
      return "elevation";
    }
  }
  public class _lat extends Latitude {


    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    @Override
    public String getTypeName() {
      return "lat";
    }
  }
  public class _long_ extends Longitude {


    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    @Override
    public String getTypeName() {
      return "long";
    }
  }

  public class _regional extends Asn1SequenceOfType {
    /**
     * One regional entry is a two-field SEQUENCE with regionId at index 0 and regExtValue at index
     * 1. Both fields are built on first access and cached, like the outer components.
     */
    public class _element_ extends Asn1SequenceType {
      @Override
      protected void __initialize() {
        __initializeComponents(2);
      }
      @Override
      protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
        switch (componentIndex) {
          case 0: {
            Asn1Type asn1_regionId = getAsn1Type(0);
            if (asn1_regionId == null) {
              asn1_regionId = new _regionId();
              __setComponentTypeInstance(0, asn1_regionId);
            }
            return asn1_regionId;
          }
          case 1: {
            Asn1Type asn1_regExtValue = getAsn1Type(1);
            if (asn1_regExtValue == null) {
              asn1_regExtValue = new _regExtValue();
              __setComponentTypeInstance(1, asn1_regExtValue);
            }
            return asn1_regExtValue;
          }
        }
        return null;
      }

      /**
       * The open-type value of an entry; its content type is not fixed by the schema and is picked
       * by resolveContent.
       */
      public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {


        @Override
        public String getReferenceTypeName() {
          return super.getTypeName();
        }
        // Picks the open type's content by matching the region id against the object set
        @Override
        public void resolveContent() {

          // Resolution runs only while no content type is set, so a value that is already resolved
          // is kept. The object set's integer entries are compared with the region id in index
          // order. A match with a non-null type name resolves by that name and stops, while a
          // match with a null name moves on to later entries. If nothing matches, the content
          // stays unresolved.
          if (typeValue() == null) {
            for (int i = 0; i < Reg_Position3D_objectSet.typeNames.length - 1; i++) {

              // getRegionId marks the regionId component defined as a side effect of resolving.
              if (getRegionId().hasEqualValue(Reg_Position3D_objectSet.integerObjects[i])) {
                String typeName = Reg_Position3D_objectSet.typeNames[i];
                if (typeName == null) continue;
                resolveContent(typeName);

                return;
              }
            }
          }
        }
        @Override
        public String getTypeName() {
          return "regExtValue";
        }
      }
      public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {


        @Override
        public String getReferenceTypeName() {
          return super.getTypeName();
        }
        @Override
        public String getTypeName() {
          return "regionId";
        }
      }
      /**
       * Marks regionId present, then returns the cached or newly created instance for index 0.
       */
      public _regionId getRegionId() {
        __setComponentIsDefined(0);
        return (_regionId)__instantiateTypeByIndex(0);
      }
      @Override
      public String getReferenceTypeName() {
        return super.getTypeName();
      }
      @Override
      protected int __getNbRootComponents() {
        return 2;
      }
      @Override
      public String getTypeName() {
        return null;
      }
    }

    /**
     * The hooks follow ETSI_APIFactory's flags and return null when those flags are off.
     */
    @Override
    protected IDecoder __getPostDecoder() {
      if (ETSI_APIFactory.isPostDecoding()) {
        return ETSI_APIFactory.newDecoder();
      }
      return null;
    }
    @Override
    protected IEncoder __getPreEncoder() {
      if (ETSI_APIFactory.isPreEncoding()) {
        return ETSI_APIFactory.newEncoder();
      }
      return null;
    }
    @Override
    protected Asn1Type __instantiateType() {
      // Appends a new entry to the list before returning it; newElement only constructs an entry.
      _element_ el = new _element_();
      __addNewElementInstance(el);
      return el;

    }
    @Override
    protected boolean __isPostDecoding() {
      return ETSI_APIFactory.isPostDecoding();
    }
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    public _element_ newElement() { return new _element_();}
    @Override
    public Asn1Type newAsn1Type() {
      return newElement();
    }
    @SuppressWarnings("rawtypes")
    @Override
    public void setAsn1TypeList(List elements) {

      // After clearing, only _element_ instances of this regional type are kept. Unlike the lane
      // and zone lists there is no conversion branch, so any other object is dropped.
      clear();

      if (elements == null) return;

      for (int i = 0; i < elements.size(); i++) {
        Object component = elements.get(i);
        if (component instanceof _element_)
          __addNewElementInstance((Asn1Type)component);
      }

    }
    @Override
    protected boolean __isPerConstraintExtensible() {
      return false;
    }
    @Override
    public long getLowerSize() {
      return 1;
    }
    @Override
    public String getTypeName() {
      return "regional";
    }
    @Override
    public long getUpperSize() {
      // Together with getLowerSize, this allows 1 to 4 regional entries.
      return 4;
    }
  }
  /**
   * The bitmap has two bits, one for each optional component, elevation at index 2 and regional at
   * index 3, and it is handed to the base class through __getRootOptDefDescriptor.
   */
  private BitString rootOptDefBits = new BitString(2);
  @Override
  protected BitString __getRootOptDefDescriptor() {
    return this.rootOptDefBits;
  }
  @Override
  protected void __initialize() {
    // Declares four root components and marks only indexes 2 and 3 optional, so latitude and
    // longitude are mandatory.
    __initializeComponents(4);
    __setComponentIsOptional(2);
    __setComponentIsOptional(3);
  }
  @Override
  protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
    // Maps indexes 0 to 3 to lat, long, elevation and regional, creating and caching each on first
    // use; any other index returns null.
    switch (componentIndex) {
      case 0: {
        Asn1Type asn1_lat = getAsn1Type(0);
        if (asn1_lat == null) {
          asn1_lat = new _lat();
          __setComponentTypeInstance(0, asn1_lat);
        }
        return asn1_lat;
      }
      case 1: {
        Asn1Type asn1_long = getAsn1Type(1);
        if (asn1_long == null) {
          asn1_long = new _long_();
          __setComponentTypeInstance(1, asn1_long);
        }
        return asn1_long;
      }
      case 2: {
        Asn1Type asn1_elevation = getAsn1Type(2);
        if (asn1_elevation == null) {
          asn1_elevation = new _elevation();
          __setComponentTypeInstance(2, asn1_elevation);
        }
        return asn1_elevation;
      }
      case 3: {
        Asn1Type asn1_regional = getAsn1Type(3);
        if (asn1_regional == null) {
          asn1_regional = new _regional();
          __setComponentTypeInstance(3, asn1_regional);
        }
        return asn1_regional;
      }
    }
    return null;
  }
  public long getLatitudeValue() {
    return getLatitude().longValue();
  }
  @Override
  public boolean equals(Object obj) { if (!(obj instanceof Position3D)) return false; return super.equals(obj); }
  public long getLongitudeValue() {
    return getLongitude().longValue();
  }
  public _lat getLatitude() {
    // The lat component is flagged defined before the fetch, so reading it also marks it present.
    __setComponentIsDefined(0);
    return (_lat)__instantiateTypeByIndex(0);
  }
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  public _long_ getLongitude() {
    __setComponentIsDefined(1);
    return (_long_)__instantiateTypeByIndex(1);
  }
  @Override
  protected int __getNbRootComponents() {
    return 4;
  }
  @Override
  public boolean isExtensible() {
    return true;
  }
  @Override
  public String getTypeName() {
    return "Position3D";
  }
}
