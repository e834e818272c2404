/*
 * Models an extensible choice between two alternatives. basicType is an enumerated
 * RestrictionAppliesTo value; regional is a list of one to four region-extension entries.
 * __instantiateTypeByIndex creates each alternative lazily and reuses it afterwards. Each regional
 * entry is a sequence of a regionId and a regExtValue, and the regExtValue picks its concrete type
 * by looking up its sibling regionId in Reg_RestrictionUserType_objectSet. The list's pre-encoding
 * and post-decoding hooks depend on ETSI_APIFactory flags.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.region.Reg_RestrictionUserType_objectSet;

public class RestrictionUserType extends Asn1ChoiceType {


    protected void __initialize() {
        __initializeComponents(2);
    }

    /**
     * Index 0 yields _basicType and index 1 yields _regional. Each is created once and stored with
     * __setComponentTypeInstance, and other indexes give null. _regional is an inner class, so
     * each instance is bound to this choice object.
     */
    protected Asn1Type __instantiateTypeByIndex(int componentIndex) {

        Asn1Type type;
        switch (componentIndex) {

            case 0:
                type = getAsn1Type(0);
                if (type == null) {
                    type = new _basicType();
                    __setComponentTypeInstance(0, type);
                }
                return type;

            case 1:
                type = getAsn1Type(1);
                if (type == null) {
                    type = new _regional();
                    __setComponentTypeInstance(1, type);
                }
                return type;

            default:
                return null;
        }
    }

    public boolean isExtensible() {
        return true;
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    protected int __getNbRootComponents() {
        return 2;
    }

    public String getTypeName() {
        return "RestrictionUserType";
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RestrictionUserType)) {
            return false;
        } else {
            return super.equals(obj);
        }
    }

    /**
     * A sequence-of sized one to four whose size constraint is not extensible. Its elements are
     * inner _element_ instances tied to this list.
     */
    public class _regional extends Asn1SequenceOfType {

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public long getLowerSize() {
            return 1;
        }

        public long getUpperSize() {
            return 4;
        }

        protected boolean __isPerConstraintExtensible() {
            return false;
        }

        /**
         * Appends a new element each time and returns it. createElement, by contrast, returns an
         * element without adding it.
         */
        protected Asn1Type __instantiateType() {
            _element_ element = new _element_();
            __addNewElementInstance(element);
            return element;
        }

        public String getTypeName() {
            return "regional";
        }

        protected boolean __isPostDecoding() {
            return ETSI_APIFactory.isPostDecoding();
        }

        /**
         * Returns a fresh factory decoder only while post-decoding is on, and null otherwise. The
         * pre-encoder below follows the same rule with the pre-encoding flag.
         */
        protected IDecoder __getPostDecoder() {
            return ETSI_APIFactory.isPostDecoding() ? ETSI_APIFactory.newDecoder() : null;
        }

        protected IEncoder __getPreEncoder() {
            return ETSI_APIFactory.isPreEncoding() ? ETSI_APIFactory.newEncoder() : null;
        }

        public _element_ createElement() {
            return new _element_();
        }

        public Asn1Type newAsn1Type() {
            return createElement();
        }

        /**
         * Clears the list, then re-adds only the _element_ instances from the argument. A null
         * list leaves it empty, and objects of any other type are dropped without error.
         */
        public void setAsn1TypeList(List pObjectList) {
            clear();
            if (pObjectList != null) {
                for (int i = 0; i < pObjectList.size(); i++) {
                    Object object = pObjectList.get(i);
                    if (object instanceof _element_) {
                        _element_ element = (_element_) object;
                        __addNewElementInstance(element);
                    }
                }
            }
        }

        /**
         * An unnamed list entry (getTypeName returns null) holding two mandatory components:
         * regionId at index 0 and regExtValue at index 1.
         */
        public class _element_ extends Asn1SequenceType {


            protected void __initialize() {
                __initializeComponents(2);
            }

            protected Asn1Type __instantiateTypeByIndex(int componentIndex) {

                Asn1Type type;
                switch (componentIndex) {

                    case 0:
                        type = getAsn1Type(0);
                        if (type == null) {
                            type = new _regionId();
                            __setComponentTypeInstance(0, type);
                        }
                        return type;

                    case 1:
                        type = getAsn1Type(1);
                        if (type == null) {
                            type = new _regExtValue();
                            __setComponentTypeInstance(1, type);
                        }
                        return type;

                    default:
                        return null;
                }
            }

            /**
             * Runs __setComponentIsDefined(0) and creates the regionId if it is absent. Reading it
             * from resolveContent therefore has the same effect.
             */
            public _regionId getRegionId() {
                __setComponentIsDefined(0);
                return (_regionId) __instantiateTypeByIndex(0);
            }

            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            protected int __getNbRootComponents() {
                return 2;
            }

            public String getTypeName() {
                return null;
            }

            public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {
                @Override
                public String getReferenceTypeName() {
                    return super.getTypeName();
                }

                @Override
                public void resolveContent() {
                    if (typeValue() == null) {
                        for (int i = 0; i < Reg_RestrictionUserType_objectSet.typeNames.length - 1; i++) {
                            if (_element_.this.getRegionId().hasEqualValue(Reg_RestrictionUserType_objectSet.integerObjects[i])) {
                                String refTypeName = Reg_RestrictionUserType_objectSet.typeNames[i];
                                if (refTypeName != null) {
                                    resolveContent(refTypeName);
                                    return;
                                }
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
        }
    }

    /**
     * Reuses RestrictionAppliesTo under the field name basicType, so getReferenceTypeName yields
     * RestrictionAppliesTo.
     */
    public class _basicType extends RestrictionAppliesTo {

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "basicType";
        }
    }
}
