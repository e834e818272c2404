/*
 * Holds one of eight alternative forms of a point offset: six x/y offset forms, an absolute
 * latitude/longitude form, and a regional extension. Each alternative is a non-static inner class
 * of this choice, indexed 0 to 7. Every inner class adds a field name through getTypeName.
 * Alternatives are built lazily: __instantiateTypeByIndex creates one alternative on first request
 * and keeps it for later calls. Each public getter first flags its index as defined and then
 * fetches that instance, while the has methods only read the flag. In the regional alternative,
 * the extension value picks its concrete type from the region id that sits beside it in the same
 * enclosing instance.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.region.Reg_NodeOffsetPointXY_objectSet;

/**
 * An Offset or absolute Lat/Lon
 */
public class NodeOffsetPointXY extends Asn1ChoiceType {

  /**
   * Regional alternative (index 7): a sequence with regionId at index 0 and regExtValue at index
   * 1. It is a non-static inner class, so its own inner classes can reach this instance's
   * regionId.
   */
  public class _regional extends Asn1SequenceType {

    /**
     * Open-type value whose concrete type is not fixed by the class but chosen at run time from
     * the sibling regionId and the Reg_NodeOffsetPointXY_objectSet tables.
     */
    public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {
  
        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        public String getTypeName() {
            return "regExtValue";
        }
        
        /**
         * Looks up a type name for the current regionId and resolves the content by that name. It
         * does nothing when a value type is already present.
         */
        @Override
        public void resolveContent() {
        // Guard so a value that already has its type is never re-resolved or replaced.
        if (typeValue() == null) {
        // Walks typeNames and integerObjects in step, so index i pairs the name typeNames[i] with
        // the id integerObjects[i]; the index runs from 0 up to typeNames.length-2.
        for (int i=0; i<Reg_NodeOffsetPointXY_objectSet.typeNames.length-1; i++) {
        // getRegionId() belongs to the enclosing _regional instance. Calling it also flags
        // regionId as defined there.
        if (getRegionId().hasEqualValue(Reg_NodeOffsetPointXY_objectSet.integerObjects[i])) {
        String tname = Reg_NodeOffsetPointXY_objectSet.typeNames[i];
        // A matching id with a null name is passed over, and the scan goes on to later indices.
        if (tname != null) {
            // Example: if regionId equals integerObjects[3] and typeNames[3] is non-null, the
            // content is resolved as typeNames[3] and the method returns at once. If no index
            // matches, the content stays unresolved.
            resolveContent(tname);
        return;
        }
        }
        }
        }
        }
        
    }

    /**
     * Region id component (index 0) of the regional sequence, which resolveContent reads to select
     * the extension's type.
     */
    public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {
  
        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        public String getTypeName() {
            return "regionId";
        }
        
    }


    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    @Override
    public String getTypeName() {
        return "regional";
    }

    /**
     * Both regional components sit in the root, so the count here must match the two cases in
     * __instantiateTypeByIndex.
     */
    @Override
    protected int __getNbRootComponents() {
        return 2;
    }

    @Override
    protected void __initialize() {
        __initializeComponents(2);
    }

    /**
     * Returns the cached component for the index, or creates it and registers it under that index
     * on the first request. Later calls therefore return the same object. Any index other than 0
     * or 1 gives null.
     */
    @Override
    protected Asn1Type __instantiateTypeByIndex(int id) {
        switch (id) {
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
                type = (_regExtValue) new _regExtValue();
                __setComponentTypeInstance(1, type);
            }
            return type;
        }
        default:
            return null;
        }
    }

    /**
     * The component is flagged as defined before it is fetched, so even a read-only call marks
     * regionId as present.
     */
    public _regionId getRegionId() {
        __setComponentIsDefined(0);
        return (_regionId) __instantiateTypeByIndex(0);
    }

}

/**
 * Lat/lon alternative (index 6). getReferenceTypeName returns the parent's name, "Node-LLmD-64b",
 * while getTypeName returns the field name "node-LatLon".
 */
public class _node_LatLon extends Node_LLmD_64b {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        public String getTypeName() {
            return "node-LatLon";
        }
        
}

/**
 * Alternative index 5, named "node-XY6", backed by Node_XY_32b.
 */
public class _node_XY6 extends Node_XY_32b {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        public String getTypeName() {
            return "node-XY6";
        }
        
}

/**
 * Alternative index 4, named "node-XY5", backed by Node_XY_28b.
 */
public class _node_XY5 extends Node_XY_28b {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        public String getTypeName() {
            return "node-XY5";
        }
        
}

/**
 * Alternative index 3, named "node-XY4", backed by Node_XY_26b, so getReferenceTypeName gives
 * "Node-XY-26b".
 */
public class _node_XY4 extends Node_XY_26b {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        public String getTypeName() {
            return "node-XY4";
        }
        
}

/**
 * Alternative index 2, named "node-XY3", backed by Node_XY_24b, so getReferenceTypeName gives
 * "Node-XY-24b".
 */
public class _node_XY3 extends Node_XY_24b {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        public String getTypeName() {
            return "node-XY3";
        }
        
}

/**
 * Alternative index 1, named "node-XY2", backed by Node_XY_22b, so getReferenceTypeName gives
 * "Node-XY-22b".
 */
public class _node_XY2 extends Node_XY_22b {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        public String getTypeName() {
            return "node-XY2";
        }
        
}

/**
 * Alternative index 0. For example, getReferenceTypeName returns Node_XY_20b's name "Node-XY-20b",
 * and getTypeName returns "node-XY1".
 */
public class _node_XY1 extends Node_XY_20b {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        public String getTypeName() {
            return "node-XY1";
        }
        
}

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    @Override
    public String getTypeName() {
        return "NodeOffsetPointXY";
    }

    /**
     * Eight root alternatives: indices 0-5 are xy1 to xy6, 6 is latLon and 7 is regional. This
     * count, the count in __initialize and the switch cases must all agree.
     */
    @Override
    protected int __getNbRootComponents() {
        return 8;
    }

    @Override
    protected void __initialize() {
        __initializeComponents(8);
    }

    /**
     * Same lazy pattern as in the regional sequence: each alternative is created once, registered
     * under its index and then reused. Indices outside 0-7 return null.
     */
    @Override
    protected Asn1Type __instantiateTypeByIndex(int id) {
        switch (id) {
        case 0: {
            Asn1Type type = getAsn1Type(0);
            if (type == null) {
                type = (_node_XY1) new _node_XY1();
                __setComponentTypeInstance(0, type);
            }
            return type;
        }
        case 1: {
            Asn1Type type = getAsn1Type(1);
            if (type == null) {
                type = (_node_XY2) new _node_XY2();
                __setComponentTypeInstance(1, type);
            }
            return type;
        }
        case 2: {
            Asn1Type type = getAsn1Type(2);
            if (type == null) {
                type = (_node_XY3) new _node_XY3();
                __setComponentTypeInstance(2, type);
            }
            return type;
        }
        case 3: {
            Asn1Type type = getAsn1Type(3);
            if (type == null) {
                type = (_node_XY4) new _node_XY4();
                __setComponentTypeInstance(3, type);
            }
            return type;
        }
        case 4: {
            Asn1Type type = getAsn1Type(4);
            if (type == null) {
                type = (_node_XY5) new _node_XY5();
                __setComponentTypeInstance(4, type);
            }
            return type;
        }
        case 5: {
            Asn1Type type = getAsn1Type(5);
            if (type == null) {
                type = (_node_XY6) new _node_XY6();
                __setComponentTypeInstance(5, type);
            }
            return type;
        }
        case 6: {
            Asn1Type type = getAsn1Type(6);
            if (type == null) {
                type = (_node_LatLon) new _node_LatLon();
                __setComponentTypeInstance(6, type);
            }
            return type;
        }
        case 7: {
            Asn1Type type = getAsn1Type(7);
            if (type == null) {
                type = (_regional) new _regional();
                __setComponentTypeInstance(7, type);
            }
            return type;
        }
        default:
            return null;
        }
    }

    /**
     * Each getter flags its alternative as defined before fetching it. To test which alternative
     * is set without changing that flag, use the matching has method.
     */
    public _node_XY1 getXy1() {
        __setComponentIsDefined(0);
        return (_node_XY1) __instantiateTypeByIndex(0);
    }

    public _node_XY2 getXy2() {
        __setComponentIsDefined(1);
        return (_node_XY2) __instantiateTypeByIndex(1);
    }

    public _node_XY3 getXy3() {
        __setComponentIsDefined(2);
        return (_node_XY3) __instantiateTypeByIndex(2);
    }

    public _node_XY4 getXy4() {
        __setComponentIsDefined(3);
        return (_node_XY4) __instantiateTypeByIndex(3);
    }

    public _node_XY5 getXy5() {
        __setComponentIsDefined(4);
        return (_node_XY5) __instantiateTypeByIndex(4);
    }

    public _node_XY6 getXy6() {
        __setComponentIsDefined(5);
        return (_node_XY6) __instantiateTypeByIndex(5);
    }

    public _node_LatLon getLatLon() {
        __setComponentIsDefined(6);
        return (_node_LatLon) __instantiateTypeByIndex(6);
    }

    /**
     * The has methods only read the defined flag for their index and never create an instance.
     */
    public boolean hasXy1() {
        return __isComponentDefined(0);
    }

    public boolean hasXy2() {
        return __isComponentDefined(1);
    }

    public boolean hasXy3() {
        return __isComponentDefined(2);
    }

    public boolean hasXy4() {
        return __isComponentDefined(3);
    }

    public boolean hasXy5() {
        return __isComponentDefined(4);
    }

    public boolean hasXy6() {
        return __isComponentDefined(5);
    }

    public boolean hasLatLon() {
        return __isComponentDefined(6);
    }

    /**
     * Rejects null and any object that is not a NodeOffsetPointXY before the superclass compares
     * content. Subclasses such as NodeXY._delta pass this check.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NodeOffsetPointXY)) {
            return false;
        }
        return super.equals(obj);
    }
}
