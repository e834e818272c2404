/*
 * Models one road segment as an ASN.1 SEQUENCE of eight indexed components, four of them optional
 * (indexes 0, 4, 5 and 7). Each component is created only when first requested through
 * __instantiateTypeByIndex, then cached in the parent, so later lookups of the same index return
 * the same object. Each component is wrapped in an inner subclass: its getTypeName reports the
 * field name, and its getReferenceTypeName reports whatever name the parent type gives. The
 * regional component holds one to four extension entries, and each entry's value type is chosen
 * from Reg_RoadSegment_objectSet by matching that entry's regionId.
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
import org.solsavan.generated.region.Reg_RoadSegment_objectSet;

public class RoadSegment extends Asn1SequenceType {

    public RoadSegment() {
        super();
    }

    /**
     * Holds one bit per optional root component. Its length of 4 matches the four indexes marked
     * optional in __initialize (0, 4, 5 and 7).
     */
    private BitString optionalDefaultBits = new BitString(4);

    @Override
    protected BitString __getRootOptDefDescriptor() {
        return optionalDefaultBits;
    }

    /**
     * Sets up eight root slots, the same count that __getNbRootComponents returns and that cases 0
     * to 7 of __instantiateTypeByIndex cover.
     */
    @Override
    protected void __initialize() {
        __initializeComponents(8);
        // The optional components are name (0), laneWidth (4), speedLimits (5) and regional (7).
        // The components id (1), revision (2), refPoint (3) and roadLaneSet (6) are not marked and
        // so stay required.
        __setComponentIsOptional(0);
        __setComponentIsOptional(4);
        __setComponentIsOptional(5);
        __setComponentIsOptional(7);
    }

    /**
     * Returns the component at the given index, building it on first use. getAsn1Type gives the
     * cached instance, and a new inner-class object is created and stored with
     * __setComponentTypeInstance only when that is null. Any index outside 0 to 7 falls to the
     * default branch and yields null.
     */
    @Override
    protected Asn1Type __instantiateTypeByIndex(int index) {
        switch(index) {
            case 0: {
                Asn1Type typeInstance = getAsn1Type(0);
                if (typeInstance == null) {
                    typeInstance = new _name();
                    __setComponentTypeInstance(0, typeInstance);
                }
                return typeInstance;
            }
            case 1: {
                Asn1Type typeInstance = getAsn1Type(1);
                if (typeInstance == null) {
                    typeInstance = new _id();
                    __setComponentTypeInstance(1, typeInstance);
                }
                return typeInstance;
            }
            case 2: {
                Asn1Type typeInstance = getAsn1Type(2);
                if (typeInstance == null) {
                    typeInstance = new _revision();
                    __setComponentTypeInstance(2, typeInstance);
                }
                return typeInstance;
            }
            case 3: {
                Asn1Type typeInstance = getAsn1Type(3);
                if (typeInstance == null) {
                    typeInstance = new _refPoint();
                    __setComponentTypeInstance(3, typeInstance);
                }
                return typeInstance;
            }
            case 4: {
                Asn1Type typeInstance = getAsn1Type(4);
                if (typeInstance == null) {
                    typeInstance = new _laneWidth();
                    __setComponentTypeInstance(4, typeInstance);
                }
                return typeInstance;
            }
            case 5: {
                Asn1Type typeInstance = getAsn1Type(5);
                if (typeInstance == null) {
                    typeInstance = new _speedLimits();
                    __setComponentTypeInstance(5, typeInstance);
                }
                return typeInstance;
            }
            case 6: {
                Asn1Type typeInstance = getAsn1Type(6);
                if (typeInstance == null) {
                    typeInstance = new _roadLaneSet();
                    __setComponentTypeInstance(6, typeInstance);
                }
                return typeInstance;
            }
            case 7: {
                Asn1Type typeInstance = getAsn1Type(7);
                if (typeInstance == null) {
                    typeInstance = new _regional();
                    __setComponentTypeInstance(7, typeInstance);
                }
                return typeInstance;
            }
            default : {
                return null;
            }
        }
    }

    /**
     * A non-static inner class, so it can only be built with an enclosing RoadSegment, as
     * __instantiateTypeByIndex does. It reports "name" as its type name, while
     * getReferenceTypeName returns what DescriptiveName's own getTypeName gives.
     */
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

    /**
     * Follows the same wrapper pattern as _name, as do the next five classes, each pairing a field
     * name with the type it extends. Only regional, at index 7, adds behaviour beyond naming.
     */
    public class _id extends RoadSegmentReferenceID {

        public _id() {
            super();
        }

        @Override
        public String getTypeName() {
            return "id";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    public class _revision extends MsgCount {

        public _revision() {
            super();
        }

        @Override
        public String getTypeName() {
            return "revision";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    public class _refPoint extends Position3D {

        public _refPoint() {
            super();
        }

        @Override
        public String getTypeName() {
            return "refPoint";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    public class _laneWidth extends LaneWidth {

        public _laneWidth() {
            super();
        }

        @Override
        public String getTypeName() {
            return "laneWidth";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    public class _speedLimits extends SpeedLimitList {

        public _speedLimits() {
            super();
        }

        @Override
        public String getTypeName() {
            return "speedLimits";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    public class _roadLaneSet extends RoadLaneSetList {

        public _roadLaneSet() {
            super();
        }

        @Override
        public String getTypeName() {
            return "roadLaneSet";
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
    }

    /**
     * The extension list for this segment. It is an ASN.1 SEQUENCE OF with one to four elements,
     * and each element pairs a regionId with a value whose type depends on that id.
     */
    public class _regional extends Asn1SequenceOfType {

        /**
         * An inner class of the list, so each element needs an enclosing _regional instance. That
         * is how __instantiateType and createElement build it.
         */
        public class _element_ extends Asn1SequenceType {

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
             * Lazily builds and caches regionId or regExtValue; any other index yields null.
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

            public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {

                public _regExtValue() {
                    super();
                }

                /**
                 * Acts only while no content type has been set. It scans Reg_RoadSegment_objectSet
                 * from index 0 up to typeNames.length - 2, and at the first integerObjects entry
                 * equal to this element's regionId that has a non-null type name, it resolves by
                 * that name and returns. For example, with three type names only i = 0 and i = 1
                 * are tried. If nothing matches, the content stays unresolved.
                 */
                @Override
                public void resolveContent() {
                    if (typeValue() == null) {
                        for (int i = 0; i < Reg_RoadSegment_objectSet.typeNames.length - 1; i++) {
                            // Reaches the enclosing element through _element_.this. Because
                            // getRegionId marks component 0 as defined, this lookup also sets that
                            // flag.
                            if (_element_.this.getRegionId().hasEqualValue(Reg_RoadSegment_objectSet.integerObjects[i])) {
                                String contentTypeName = Reg_RoadSegment_objectSet.typeNames[i];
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

            /**
             * Marks regionId as present before returning it, so even reading it through this
             * getter sets the component as defined. The object itself comes from the cache in
             * __instantiateTypeByIndex.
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
                // List elements have no field name of their own, so this returns null.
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
         * Hands out a new decoder from ETSI_APIFactory only while the factory's post-decoding flag
         * is set, and null otherwise.
         */
        @Override
        protected IDecoder __getPostDecoder() {
            if (ETSI_APIFactory.isPostDecoding()) {
                return ETSI_APIFactory.newDecoder();
            }
            return null;
        }

        /**
         * Mirrors __getPostDecoder for encoding: it returns a new encoder only while the factory's
         * pre-encoding flag is set.
         */
        @Override
        protected IEncoder __getPreEncoder() {
            if (ETSI_APIFactory.isPreEncoding()) {
                return ETSI_APIFactory.newEncoder();
            }
            return null;
        }

        /**
         * Creates an element and registers it in the list with __addNewElementInstance. By
         * contrast, createElement and newAsn1Type return an element without adding it.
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

        /**
         * Together with getUpperSize, this limits the list to one to four entries, and
         * __isPerConstraintExtensible returning false leaves no room beyond that range.
         */
        @Override
        public long getLowerSize() {
            return 1;
        }

        @Override
        public long getUpperSize() {
            return 4;
        }

        /**
         * Replaces the list's contents. clear() runs first, so a null argument leaves the list
         * empty, and any value that is not this class's _element_ is skipped silently. For
         * example, two elements plus one string give a list of two.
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

    /**
     * Agrees with the eight slots set up in __initialize.
     */
    @Override
    protected int __getNbRootComponents() {
        return 8;
    }

    @Override
    public String getTypeName() {
        return "RoadSegment";
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * Rejects anything that is not a RoadSegment (null included) before super.equals compares
     * contents. Subclasses such as RoadSegmentList._element_ pass this check.
     */
    @Override
    public boolean equals(Object anotherObject) {
        if (!(anotherObject instanceof RoadSegment)) {
            return false;
        }
        return super.equals(anotherObject);
    }

    /**
     * Declares the RoadSegment sequence itself extensible.
     */
    @Override
    public boolean isExtensible() {
        return true;
    }
}
