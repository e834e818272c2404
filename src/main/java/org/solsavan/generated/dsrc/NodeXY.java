/*
 * A sequence of a required delta (index 0), which is a NodeOffsetPointXY choice, and optional
 * attributes (index 1). Both are built lazily on first access and then cached by index. A one-bit
 * descriptor records the single optional component. getDelta and getAttributes flag their
 * component as defined before returning it, and hasAttributes reads that flag without changing it.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

/**
 * The relative offset from the last point/node in the shape, and an
 * optional set of connection details These are typically linear moves
 * representing the default width of the lane/path/etc
 */
public class NodeXY extends Asn1SequenceType {

  /**
   * Optional attributes component (index 1), named "attributes".
   */
  public static class _attributes extends NodeAttributeSetXY {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        @Override
        public String getTypeName() {
            return "attributes";
        }
        
    }

  /**
   * Mandatory delta component (index 0), named "delta". It is a full NodeOffsetPointXY choice, so
   * the offset form is picked on the returned object.
   */
  public static class _delta extends NodeOffsetPointXY {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        @Override
        public String getTypeName() {
            return "delta";
        }
        
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * One bit for the one optional component, attributes; the size must track the number of
     * optional or default components.
     */
    private BitString optionalDefaultBits = new BitString(1);

  @Override
  public boolean isExtensible()
  {
    return true;
  }

  @Override
    public String getTypeName() {
        return "NodeXY";
    }

    @Override
    protected BitString __getRootOptDefDescriptor() {
        return optionalDefaultBits;
    }

    @Override
    protected int __getNbRootComponents() {
        return 2;
    }

    /**
     * Only index 1 is marked optional, so delta stays mandatory.
     */
    @Override
    protected void __initialize() {
        __initializeComponents(2);
        __setComponentIsOptional(1);
    }

    /**
     * Creates each component on first request and registers it under its index, returning the
     * cached instance after that. Unknown indices give null.
     */
    @Override
    protected Asn1Type __instantiateTypeByIndex(int id) {
        switch (id) {
        case 0: {
            Asn1Type type = getAsn1Type(0);
            if (type == null) {
                type = new _delta();
                __setComponentTypeInstance(0, type);
            }
            return type;
        }
        case 1: {
            Asn1Type type = getAsn1Type(1);
            if (type == null) {
                type = (_attributes) new _attributes();
                __setComponentTypeInstance(1, type);
            }
            return type;
        }
        default:
            return null;
        }
    }

    /**
     * Calling this makes attributes present, even if it is only used to read. Use hasAttributes to
     * test for it first.
     */
    public _attributes getAttributes() {
        __setComponentIsDefined(1);
        return (_attributes) __instantiateTypeByIndex(1);
    }

    public _delta getDelta() {
        __setComponentIsDefined(0);
        return (_delta) __instantiateTypeByIndex(0);
    }

    /**
     * Reads the defined flag only, so it never creates the attributes component.
     */
    public boolean hasAttributes() {
        return __isComponentDefined(1);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NodeXY)) {
            return false;
        }
        return super.equals(obj);
    }
}
