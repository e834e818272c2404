/*
 * Models a SPAT message as an ASN.1 SEQUENCE of four indexed components: timeStamp (0), name (1),
 * intersections (2) and regional (3); only intersections is required. __instantiateTypeByIndex
 * creates components lazily and caches them. The public getters mark a component as defined before
 * fetching it, so reading through them makes that component present. The regional list holds one
 * to four entries, and each entry's value type is looked up in Reg_SPAT_objectSet using that
 * entry's regionId.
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
import org.solsavan.generated.region.Reg_SPAT_objectSet;

public class SPAT extends Asn1SequenceType {

    /**
     * The message's extension list, holding one to four elements. The elements are inner classes,
     * so each one is created within a _regional instance.
     */
    public class _regional extends Asn1SequenceOfType {

        public class _element_ extends Asn1SequenceType {

            public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {

                public _regExtValue() {
                    super();
                }

                /**
                 * Acts only while no content type has been set. It walks Reg_SPAT_objectSet
                 * indexes 0 through typeNames.length - 2, compares each integerObjects entry with
                 * the enclosing element's regionId, and resolves by the first match whose type
                 * name is non-null. For example, with four type names i runs 0, 1 and 2. If
                 * nothing matches, the content stays unresolved.
                 */
                @Override
                public void resolveContent() {
                    if (typeValue() == null) {
                        for (int i = 0; i < Reg_SPAT_objectSet.typeNames.length - 1; i++) {
                            // Calls getRegionId on the enclosing element, which marks component 0
                            // as defined on every run.
                            if (_element_.this.getRegionId().hasEqualValue(Reg_SPAT_objectSet.integerObjects[i])) {
                                String contentTypeName = Reg_SPAT_objectSet.typeNames[i];
                                if (contentTypeName != null) {
                                    resolveContent(contentTypeName);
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

                @Override
                public String getReferenceTypeName() {
                    return super.getTypeName();
                }
            }

            public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {

                public _regionId() {
                    super();
                }

                @Override
                public String getTypeName() {
                    return "regionId";
                }

                @Override
                public String getReferenceTypeName() {
                    return super.getTypeName();
                }
            }

            public _element_() {
                super();
            }

            /**
             * Two root slots, regionId at 0 and regExtValue at 1; neither is marked optional.
             */
            @Override
            protected void __initialize() {
                __initializeComponents(2);
            }

            /**
             * Returns the cached regionId or regExtValue, building and storing it on first use;
             * other indexes yield null.
             */
            @Override
            protected Asn1Type __instantiateTypeByIndex(int index) {
                switch(index) {
                    case 0: {
                        Asn1Type typeInstance = getAsn1Type(0);
                        if (typeInstance == null) {
                            typeInstance = new _regionId();
                            __setComponentTypeInstance(0, typeInstance);
                        }
                        return typeInstance;
                    }
                    case 1: {
                        Asn1Type typeInstance = getAsn1Type(1);
                        if (typeInstance == null) {
                            typeInstance = new _regExtValue();
                            __setComponentTypeInstance(1, typeInstance);
                        }
                        return typeInstance;
                    }
                    default : {
                        return null;
                    }
                }
            }

            /**
             * Marks regionId as defined before returning it, so merely reading it sets the
             * component present.
             */
            public _regionId getRegionId() {
                __setComponentIsDefined(0);
                return (_regionId) __instantiateTypeByIndex(0);
            }

            @Override
            protected int __getNbRootComponents() {
                return 2;
            }

            @Override
            public String getTypeName() {
                return null;
            }

            @Override
            public String getReferenceTypeName() {
                return super.getTypeName();
            }
        }

        public _regional() {
            super();
        }

        /**
         * Returns a new decoder only while ETSI_APIFactory's post-decoding flag is on, and null
         * otherwise.
         */
        @Override
        protected IDecoder __getPostDecoder() {
            if (ETSI_APIFactory.isPostDecoding()) {
                return ETSI_APIFactory.newDecoder();
            }
            return null;
        }

        /**
         * Returns a new encoder only while the factory's pre-encoding flag is on.
         */
        @Override
        protected IEncoder __getPreEncoder() {
            if (ETSI_APIFactory.isPreEncoding()) {
                return ETSI_APIFactory.newEncoder();
            }
            return null;
        }

        /**
         * Creates an element and adds it to the list. createElement and newAsn1Type, by contrast,
         * return one without adding it.
         */
        @Override
        protected Asn1Type __instantiateType() {
            _element_ newType = new _element_();
            __addNewElementInstance(newType);
            return newType;
        }

        @Override
        protected boolean __isPostDecoding() {
            return ETSI_APIFactory.isPostDecoding();
        }

        @Override
        public String getTypeName() {
            return "regional";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        protected boolean __isPerConstraintExtensible() {
            return false;
        }

        @Override
        public long getLowerSize() {
            return 1;
        }

        /**
         * Together with getLowerSize, this bounds the list at one to four entries, with no PER
         * extension.
         */
        @Override
        public long getUpperSize() {
            return 4;
        }

        /**
         * Empties the list and then re-adds only this class's _element_ objects. A null argument
         * leaves the list empty, and other values are skipped without error.
         */
        @Override
        public void setAsn1TypeList(List values) {
            clear();
            if (values != null) {
                for (int i = 0; i < values.size(); i++) {
                    Object value = values.get(i);
                    if (value instanceof _element_) {
                        __addNewElementInstance((Asn1Type) value);
                    }
                }
            }
        }

        @Override
        public Asn1Type newAsn1Type() {
            return createElement();
        }

        public _element_ createElement() {
            return new _element_();
        }
    }

    public class _name extends DescriptiveName {

        public _name() {
            super();
        }

        @Override
        public String getTypeName() {
            return "name";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    public class _intersections extends IntersectionStateList {

        public _intersections() {
            super();
        }

        @Override
        public String getTypeName() {
            return "intersections";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    public class _timeStamp extends MinuteOfTheYear {

        public _timeStamp() {
            super();
        }

        @Override
        public String getTypeName() {
            return "timeStamp";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    public SPAT() {
        super();
    }

    /**
     * Three presence bits, one for each index marked optional in __initialize (0, 1 and 3).
     */
    private BitString optionalDefaultBits = new BitString(3);

    @Override
    protected BitString __getRootOptDefDescriptor() {
        return optionalDefaultBits;
    }

    /**
     * Sets up four slots, matching __getNbRootComponents and cases 0 to 3 of
     * __instantiateTypeByIndex.
     */
    @Override
    protected void __initialize() {
        __initializeComponents(4);
        // timeStamp, name and regional are optional; intersections at index 2 is not marked and
        // stays required.
        __setComponentIsOptional(0);
        __setComponentIsOptional(1);
        __setComponentIsOptional(3);
    }

    /**
     * Returns the component for indexes 0 to 3, creating and caching it when getAsn1Type gives
     * null; any other index gives null.
     */
    @Override
    protected Asn1Type __instantiateTypeByIndex(int index) {
        switch(index) {
            case 0: {
                Asn1Type typeInstance = getAsn1Type(0);
                if (typeInstance == null) {
                    typeInstance = new _timeStamp();
                    __setComponentTypeInstance(0, typeInstance);
                }
                return typeInstance;
            }
            case 1: {
                Asn1Type typeInstance = getAsn1Type(1);
                if (typeInstance == null) {
                    typeInstance = new _name();
                    __setComponentTypeInstance(1, typeInstance);
                }
                return typeInstance;
            }
            case 2: {
                Asn1Type typeInstance = getAsn1Type(2);
                if (typeInstance == null) {
                    typeInstance = new _intersections();
                    __setComponentTypeInstance(2, typeInstance);
                }
                return typeInstance;
            }
            case 3: {
                Asn1Type typeInstance = getAsn1Type(3);
                if (typeInstance == null) {
                    typeInstance = new _regional();
                    __setComponentTypeInstance(3, typeInstance);
                }
                return typeInstance;
            }
            default : {
                return null;
            }
        }
    }

    @Override
    protected int __getNbRootComponents() {
        return 4;
    }

    @Override
    public String getTypeName() {
        return "SPAT";
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * Anything that is not a SPAT, null included, is rejected before super.equals compares
     * contents.
     */
    @Override
    public boolean equals(Object anotherObject) {
        if (!(anotherObject instanceof SPAT)) {
            return false;
        }
        return super.equals(anotherObject);
    }

    @Override
    public boolean isExtensible() {
        return true;
    }

    /**
     * Checks presence without creating or marking the component. Call it before getNameComponent
     * when the name may be absent.
     */
    public boolean hasName() {
        return __isComponentDefined(1);
    }

    /**
     * Marks name as defined and then returns the cached or newly built component. Calling this on
     * a message that has no name therefore adds one.
     */
    public _name getNameComponent() {
        __setComponentIsDefined(1);
        return (_name) __instantiateTypeByIndex(1);
    }

    /**
     * Goes through getNameComponent, so it also marks the name present before reading its string.
     */
    public String getNameValue() {
        return getNameComponent().stringValue();
    }

    /**
     * Marks the required intersections component as defined and returns its lazily created list.
     */
    public _intersections getIntersections() {
        __setComponentIsDefined(2);
        return (_intersections) __instantiateTypeByIndex(2);
    }
}
