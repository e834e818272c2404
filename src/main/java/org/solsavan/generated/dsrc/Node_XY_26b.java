/*
 * An x/y pair whose components both use Offset_B13, with x at index 0 and y at index 1. Each
 * component is created on first access and then reused. The getters flag their component as
 * defined, and getXValue/getYValue read the numbers through those getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class Node_XY_26b extends Asn1SequenceType {

    public static class _y extends Offset_B13 {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        @Override
        public String getTypeName() {
            return "y";
        }
        
    }

    public static class _x extends Offset_B13 {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        @Override
        public String getTypeName() {
            return "x";
        }
        
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    @Override
    public String getTypeName() {
        return "Node-XY-26b";
    }

    @Override
    protected int __getNbRootComponents() {
        return 2;
    }

    @Override
    protected void __initialize() {
        __initializeComponents(2);
    }

    /**
     * Returns the cached component or creates and registers it; x is at index 0, y at index 1, and
     * any other index gives null.
     */
    @Override
    protected Asn1Type __instantiateTypeByIndex(int id) {
        switch (id) {
        case 0: {
            Asn1Type type = getAsn1Type(0);
            if (type == null) {
                type = (_x) new _x();
                __setComponentTypeInstance(0, type);
            }
            return type;
        }
        case 1: {
            Asn1Type type = getAsn1Type(1);
            if (type == null) {
                type = (_y) new _y();
                __setComponentTypeInstance(1, type);
            }
            return type;
        }
        default:
            return null;
        }
    }

    /**
     * Flags y (index 1) as defined before returning it, so a plain read makes y present.
     */
    public _y getY() {
        __setComponentIsDefined(1);
        return (_y) __instantiateTypeByIndex(1);
    }

    public _x getX() {
        __setComponentIsDefined(0);
        return (_x) __instantiateTypeByIndex(0);
    }
    
    /**
     * Reads through getX, so the call also flags x as defined and creates it if absent.
     */
    public long getXValue() {
        return getX().longValue();
    }
    
    public long getYValue() {
        return getY().longValue();
    }

    /**
     * Only a Node_XY_26b or a subclass such as NodeOffsetPointXY._node_XY4 gets past the type
     * check before the content comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Node_XY_26b)) {
            return false;
        }
        return super.equals(obj);
    }
}
