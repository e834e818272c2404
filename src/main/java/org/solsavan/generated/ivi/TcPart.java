/*
 * Models one part of a text container as an ASN.1 sequence of ten components, eight of them
 * optional, for the runtime in com.quavavo.asn1RT to fill and read. Components are created on
 * demand: __instantiateTypeByIndex maps a component index to one of the nested classes and stores
 * what it creates, so a later request for the same index gets that same object. The nested list
 * classes give element-count bounds and wrap each entry in their own _element_ subclass. The
 * nested integer classes give value ranges, which __isInRootValueSet checks. The list classes ask
 * ETSI_APIFactory for an extra decoder or encoder only while its post-decoding or pre-encoding
 * flag is on.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1OctetStringType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.its_container.LanePosition;

/**
 * TcPart ::= SEQUENCE {
 * detectionZoneIds                 SEQUENCE (SIZE(1..8,...)) OF Zid OPTIONAL,
 * relevanceZoneIds                 SEQUENCE (SIZE(1..8,...)) OF Zid,
 * direction                        Direction OPTIONAL,
 * driverAwarenessZoneIds           SEQUENCE (SIZE(1..8,...)) OF Zid OPTIONAL,
 * minimumAwarenessTime             INTEGER (0..255) OPTIONAL,
 * applicableLanes                  SEQUENCE (SIZE(1..8,...)) OF LanePosition OPTIONAL,
 * layoutId                         INTEGER (1..4,...) OPTIONAL,
 * preStoredlayoutId                INTEGER (1..64,...) OPTIONAL,
 * text                             SEQUENCE (SIZE(1..4,...)) OF Text OPTIONAL,
 * data                             OCTET STRING,
 * ...
 * }
 */
@SuppressWarnings({"unchecked"})
public class TcPart extends Asn1SequenceType {
    // One bit per optional component: indices 0 and 2 through 8 in __initialize make eight, which
    // is why the size is 8. Keep this size in step with the number of optional flags set there.
    private BitString rootOptDefDescriptor = new BitString(8);

    // Returns the field itself rather than a new BitString, so every caller works on the same bits
    // for this instance.
    @Override
    protected BitString __getRootOptDefDescriptor() {
        return rootOptDefDescriptor;
    }

    // Declares ten component slots and flags all of them optional except index 1
    // (relevanceZoneIds) and index 9 (data), which stay required. The same indices must line up
    // with the cases of __instantiateTypeByIndex and with the count from __getNbRootComponents, or
    // a component would be flagged under the wrong type.
    @Override
    protected void __initialize() {
        __initializeComponents(10);
        __setComponentIsOptional(0); // detectionZoneIds
        __setComponentIsOptional(2); // direction
        __setComponentIsOptional(3); // driverAwarenessZoneIds
        __setComponentIsOptional(4); // minimumAwarenessTime
        __setComponentIsOptional(5); // applicableLanes
        __setComponentIsOptional(6); // layoutId
        __setComponentIsOptional(7); // preStoredlayoutId
        __setComponentIsOptional(8); // text
    }

    // Returns the component at the given index, creating it on first use. When getAsn1Type already
    // holds an instance, that instance is returned; otherwise the matching nested class is built
    // and registered with __setComponentTypeInstance, so calling twice with index 3 yields the
    // same _driverAwarenessZoneIds object both times.
    @Override
    protected Asn1Type __instantiateTypeByIndex(int index) {
        switch (index) {
            case 0:
                Asn1Type detectionZoneIds = getAsn1Type(0);
                if (detectionZoneIds == null) {
                    detectionZoneIds = new _detectionZoneIds();
                    __setComponentTypeInstance(0, detectionZoneIds);
                }
                return detectionZoneIds;
            // Index 1 is the first of the two required components and the only required list.
            case 1:
                Asn1Type relevanceZoneIds = getAsn1Type(1);
                if (relevanceZoneIds == null) {
                    relevanceZoneIds = new _relevanceZoneIds();
                    __setComponentTypeInstance(1, relevanceZoneIds);
                }
                return relevanceZoneIds;
            case 2:
                Asn1Type direction = getAsn1Type(2);
                if (direction == null) {
                    direction = new _direction();
                    __setComponentTypeInstance(2, direction);
                }
                return direction;
            case 3:
                Asn1Type driverAwarenessZoneIds = getAsn1Type(3);
                if (driverAwarenessZoneIds == null) {
                    driverAwarenessZoneIds = new _driverAwarenessZoneIds();
                    __setComponentTypeInstance(3, driverAwarenessZoneIds);
                }
                return driverAwarenessZoneIds;
            case 4:
                Asn1Type minimumAwarenessTime = getAsn1Type(4);
                if (minimumAwarenessTime == null) {
                    minimumAwarenessTime = new _minimumAwarenessTime();
                    __setComponentTypeInstance(4, minimumAwarenessTime);
                }
                return minimumAwarenessTime;
            case 5:
                Asn1Type applicableLanes = getAsn1Type(5);
                if (applicableLanes == null) {
                    applicableLanes = new _applicableLanes();
                    __setComponentTypeInstance(5, applicableLanes);
                }
                return applicableLanes;
            case 6:
                Asn1Type layoutId = getAsn1Type(6);
                if (layoutId == null) {
                    layoutId = new _layoutId();
                    __setComponentTypeInstance(6, layoutId);
                }
                return layoutId;
            case 7:
                Asn1Type preStoredlayoutId = getAsn1Type(7);
                if (preStoredlayoutId == null) {
                    preStoredlayoutId = new _preStoredlayoutId();
                    __setComponentTypeInstance(7, preStoredlayoutId);
                }
                return preStoredlayoutId;
            case 8:
                Asn1Type text = getAsn1Type(8);
                if (text == null) {
                    text = new _text();
                    __setComponentTypeInstance(8, text);
                }
                return text;
            // Index 9, data, is the last root component and the other required one.
            case 9:
                Asn1Type data = getAsn1Type(9);
                if (data == null) {
                    data = new _data();
                    __setComponentTypeInstance(9, data);
                }
                return data;
        }
        // Reached only for an index with no case, such as 10 or -1, so callers get null rather
        // than an exception.
        return null;
    }

    // Rejects anything that is not a TcPart before the base comparison runs. Subclasses still pass
    // the test, for example TextContainer._element_, so a wrapped element can compare equal to a
    // plain TcPart if the base comparison agrees.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TcPart)) {
            return false;
        }
        return super.equals(object);
    }

    // Calls the base class's getTypeName directly, bypassing the override below that returns
    // "TcPart", so the two methods can report different names for the same object.
    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    // Ten root components, the same count given to __initializeComponents and covered by cases 0
    // to 9 of __instantiateTypeByIndex; all three must change together.
    @Override
    protected int __getNbRootComponents() {
        return 10;
    }

    @Override
    public String getTypeName() {
        return "TcPart";
    }

    // Always true, in line with the trailing ... marker in the ASN.1 definition above.
    @Override
    public boolean isExtensible() {
        return true;
    }

    /**
     * SEQUENCE component.
     */
    public static class _data extends Asn1OctetStringType {
        /**
         * Returns the name from the octet string base type, while getTypeName below gives the
         * component name "data".
         */
        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        public String getTypeName() {
            return "data";
        }
    }

    /**
     * SEQUENCE component.
     */
    public static class _detectionZoneIds extends Asn1SequenceOfType {
        /**
         * Supplies a new decoder from ETSI_APIFactory only while its post-decoding flag is on, and
         * null otherwise. __isPostDecoding reads the same flag, so both methods agree on whether
         * post-decoding applies to this list.
         */
        @Override
        protected IDecoder __getPostDecoder() {
            if (ETSI_APIFactory.isPostDecoding()) {
                return ETSI_APIFactory.newDecoder();
            }
            return null;
        }

        /**
         * Same pattern on the encoding side: a new encoder from ETSI_APIFactory only while the
         * pre-encoding flag is set, otherwise null.
         */
        @Override
        protected IEncoder __getPreEncoder() {
            if (ETSI_APIFactory.isPreEncoding()) {
                return ETSI_APIFactory.newEncoder();
            }
            return null;
        }

        /**
         * Each call appends one new _element_ to this list and returns it, so three calls leave
         * three more entries than before.
         */
        @Override
        protected Asn1Type __instantiateType() {
            _element_ detectionZoneIds = new _element_();
            __addNewElementInstance(detectionZoneIds);
            return detectionZoneIds;
        }

        @Override
        protected boolean __isPostDecoding() {
            return ETSI_APIFactory.isPostDecoding();
        }

        /**
         * Builds an element without adding it to the list, unlike __instantiateType. newAsn1Type
         * and the wrapping branch of setAsn1TypeList both use it to get a detached element.
         */
        public _element_ newElement() {
            return new _element_();
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        public Asn1Type newAsn1Type() {
            return newElement();
        }

        /**
         * Replaces the whole contents: clear runs first, so passing null or an empty list leaves
         * this list empty. Entries that are already _element_ are added as they are. Other Zid
         * values go through the two-argument add together with a fresh element. Anything else is
         * dropped without error. The _element_ test has to come first, because _element_ is itself
         * a Zid and would otherwise always take the wrapping branch.
         */
        @Override
        public void setAsn1TypeList(List asn1TypeList) {
            clear();
            if (asn1TypeList != null) {
                for (int k = 0; k < asn1TypeList.size(); k++) {
                    Object obj = asn1TypeList.get(k);
                    if (obj instanceof _element_) {
                        __addNewElementInstance((Asn1Type) obj);
                    } else if (obj instanceof Zid) {
                        __addNewElementInstance((Asn1Type) obj, newElement());
                    }
                }
            }
        }

        /**
         * Together with getLowerSize returning 1 and getUpperSize returning 8, this expresses
         * SIZE(1..8,...): one to eight entries form the root range and the size constraint is
         * marked extensible.
         */
        @Override
        protected boolean __isPerConstraintExtensible() {
            return true;
        }

        @Override
        public long getLowerSize() {
            return 1;
        }

        @Override
        public String getTypeName() {
            return "detectionZoneIds";
        }

        @Override
        public long getUpperSize() {
            return 8;
        }

        /**
         * SEQUENCE OF component.
         */
        public static class _element_ extends Zid {
            /**
             * Gives Zid's own type name, so an element still reports its underlying type even
             * though it has no component name.
             */
            @Override
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            /**
             * Returns null: list entries carry no component name of their own, unlike the list
             * itself, which is named "detectionZoneIds".
             */
            @Override
            public String getTypeName() {
                return null;
            }
        }
    }

    /**
     * SEQUENCE component.
     */
    public static class _direction extends Direction {
        /**
         * Reports the name that Direction gives itself, while getTypeName below gives the
         * component name "direction".
         */
        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        public String getTypeName() {
            return "direction";
        }
    }

    /**
     * SEQUENCE component.
     */
    public static class _driverAwarenessZoneIds extends Asn1SequenceOfType {
        /**
         * Same flag-gated decoder as the other lists: a new decoder while post-decoding is on,
         * null otherwise.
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

        /**
         * Appends one new _element_ per call and returns it.
         */
        @Override
        protected Asn1Type __instantiateType() {
            _element_ driverAwarenessZoneIds = new _element_();
            __addNewElementInstance(driverAwarenessZoneIds);
            return driverAwarenessZoneIds;
        }

        @Override
        protected boolean __isPostDecoding() {
            return ETSI_APIFactory.isPostDecoding();
        }

        public _element_ newElement() {
            return new _element_();
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        public Asn1Type newAsn1Type() {
            return newElement();
        }

        /**
         * Same rules as detectionZoneIds: clear first, keep _element_ entries as they are, route
         * other Zid values through the two-argument add with a fresh element, and drop everything
         * else. The _element_ check stays first because _element_ extends Zid.
         */
        @Override
        public void setAsn1TypeList(List asn1TypeList) {
            clear();
            if (asn1TypeList != null) {
                for (int k = 0; k < asn1TypeList.size(); k++) {
                    Object obj = asn1TypeList.get(k);
                    if (obj instanceof _element_) {
                        __addNewElementInstance((Asn1Type) obj);
                    } else if (obj instanceof Zid) {
                        __addNewElementInstance((Asn1Type) obj, newElement());
                    }
                }
            }
        }

        /**
         * Extensible size constraint, so the 1 to 8 bounds below are the root range and not a hard
         * limit of the type.
         */
        @Override
        protected boolean __isPerConstraintExtensible() {
            return true;
        }

        @Override
        public long getLowerSize() {
            return 1;
        }

        @Override
        public String getTypeName() {
            return "driverAwarenessZoneIds";
        }

        /**
         * At most eight zone ids in the root range and at least one.
         */
        @Override
        public long getUpperSize() {
            return 8;
        }

        /**
         * SEQUENCE OF component.
         */
        public static class _element_ extends Zid {
            /**
             * Returns Zid's own type name for each entry.
             */
            @Override
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            /**
             * Null because list entries are unnamed.
             */
            @Override
            public String getTypeName() {
                return null;
            }
        }
    }

    /**
     * SEQUENCE component.
     */
    public static class _minimumAwarenessTime extends Asn1IntegerType {
        /**
         * Root range is 0 to 255 inclusive: 0 and 255 pass, while -1 and 256 fail.
         */
        @Override
        protected boolean __isInRootValueSet() {
            long value = longValue();
            return 0 <= value && value <= 255;
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * False, unlike layoutId and preStoredlayoutId, because INTEGER (0..255) has no extension
         * marker, so 0 to 255 is the whole range.
         */
        @Override
        protected boolean __isPerConstraintExtensible() {
            return false;
        }

        /**
         * Lower bound 0, the same value tested in __isInRootValueSet; change the bound and the
         * check together.
         */
        @Override
        public long getLowerBound() {
            return 0;
        }

        @Override
        public String getTypeName() {
            return "minimumAwarenessTime";
        }

        /**
         * Upper bound 255, again the same value as the check in __isInRootValueSet.
         */
        @Override
        public long getUpperBound() {
            return 255;
        }

        /**
         * Both bounds are declared, so the integer is constrained at both ends.
         */
        @Override
        public boolean isLowerBoundDefined() {
            return true;
        }

        @Override
        public boolean isUpperBoundDefined() {
            return true;
        }
    }

    /**
     * SEQUENCE component.
     */
    public static class _layoutId extends Asn1IntegerType {
        /**
         * Root range is 1 to 4: 1 and 4 pass, 0 and 5 fail. Because the constraint is extensible,
         * a value such as 5 lies outside the root range but not outside the type.
         */
        @Override
        protected boolean __isInRootValueSet() {
            long value = longValue();
            return 1 <= value && value <= 4;
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * True, matching the ,... in INTEGER (1..4,...).
         */
        @Override
        protected boolean __isPerConstraintExtensible() {
            return true;
        }

        /**
         * Lower bound 1, kept equal to the check in __isInRootValueSet.
         */
        @Override
        public long getLowerBound() {
            return 1;
        }

        @Override
        public String getTypeName() {
            return "layoutId";
        }

        @Override
        public long getUpperBound() {
            return 4;
        }

        @Override
        public boolean isLowerBoundDefined() {
            return true;
        }

        @Override
        public boolean isUpperBoundDefined() {
            return true;
        }
    }

    /**
     * SEQUENCE component.
     */
    public static class _preStoredlayoutId extends Asn1IntegerType {
        /**
         * Root range is 1 to 64: 64 passes, while 0 and 65 fail.
         */
        @Override
        protected boolean __isInRootValueSet() {
            long value = longValue();
            return 1 <= value && value <= 64;
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * True, matching the ,... in INTEGER (1..64,...).
         */
        @Override
        protected boolean __isPerConstraintExtensible() {
            return true;
        }

        @Override
        public long getLowerBound() {
            return 1;
        }

        @Override
        public String getTypeName() {
            return "preStoredlayoutId";
        }

        /**
         * Upper bound 64 must match the value in __isInRootValueSet.
         */
        @Override
        public long getUpperBound() {
            return 64;
        }

        @Override
        public boolean isLowerBoundDefined() {
            return true;
        }

        @Override
        public boolean isUpperBoundDefined() {
            return true;
        }
    }

    /**
     * SEQUENCE component.
     */
    public static class _applicableLanes extends Asn1SequenceOfType {
        /**
         * Flag-gated decoder from ETSI_APIFactory, null when post-decoding is off.
         */
        @Override
        protected IDecoder __getPostDecoder() {
            if (ETSI_APIFactory.isPostDecoding()) {
                return ETSI_APIFactory.newDecoder();
            }
            return null;
        }

        /**
         * Flag-gated encoder from ETSI_APIFactory, null when pre-encoding is off.
         */
        @Override
        protected IEncoder __getPreEncoder() {
            if (ETSI_APIFactory.isPreEncoding()) {
                return ETSI_APIFactory.newEncoder();
            }
            return null;
        }

        /**
         * Appends one new lane element per call and returns it.
         */
        @Override
        protected Asn1Type __instantiateType() {
            _element_ applicableLanes = new _element_();
            __addNewElementInstance(applicableLanes);
            return applicableLanes;
        }

        @Override
        protected boolean __isPostDecoding() {
            return ETSI_APIFactory.isPostDecoding();
        }

        public _element_ newElement() {
            return new _element_();
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        public Asn1Type newAsn1Type() {
            return newElement();
        }

        /**
         * Same replace-all logic as the zone lists, but the wrapping branch accepts LanePosition
         * values. _element_ extends LanePosition, so its check has to stay first. Values of any
         * other type are skipped.
         */
        @Override
        public void setAsn1TypeList(List asn1TypeList) {
            clear();
            if (asn1TypeList != null) {
                for (int k = 0; k < asn1TypeList.size(); k++) {
                    Object obj = asn1TypeList.get(k);
                    if (obj instanceof _element_) {
                        __addNewElementInstance((Asn1Type) obj);
                    } else if (obj instanceof LanePosition) {
                        __addNewElementInstance((Asn1Type) obj, newElement());
                    }
                }
            }
        }

        @Override
        protected boolean __isPerConstraintExtensible() {
            return true;
        }

        @Override
        public long getLowerSize() {
            return 1;
        }

        @Override
        public String getTypeName() {
            return "applicableLanes";
        }

        /**
         * Up to eight lanes in the root range and at least one, with an extensible size
         * constraint.
         */
        @Override
        public long getUpperSize() {
            return 8;
        }

        /**
         * SEQUENCE OF component.
         */
        public static class _element_ extends LanePosition {
            /**
             * Returns LanePosition's type name for each entry.
             */
            @Override
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            @Override
            public String getTypeName() {
                return null;
            }
        }
    }

    /**
     * SEQUENCE component.
     */
    public static class _text extends Asn1SequenceOfType {
        /**
         * Flag-gated decoder, as in the other lists.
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

        /**
         * Appends one new Text element per call and returns it.
         */
        @Override
        protected Asn1Type __instantiateType() {
            _element_ text = new _element_();
            __addNewElementInstance(text);
            return text;
        }

        @Override
        protected boolean __isPostDecoding() {
            return ETSI_APIFactory.isPostDecoding();
        }

        public _element_ newElement() {
            return new _element_();
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        public Asn1Type newAsn1Type() {
            return newElement();
        }

        /**
         * Clears, then keeps _element_ entries and wraps other Text values with a fresh element.
         * Any Text subclass takes the wrapping branch unless it is this list's _element_, which is
         * tested first.
         */
        @Override
        public void setAsn1TypeList(List asn1TypeList) {
            clear();
            if (asn1TypeList != null) {
                for (int k = 0; k < asn1TypeList.size(); k++) {
                    Object obj = asn1TypeList.get(k);
                    if (obj instanceof _element_) {
                        __addNewElementInstance((Asn1Type) obj);
                    } else if (obj instanceof Text) {
                        __addNewElementInstance((Asn1Type) obj, newElement());
                    }
                }
            }
        }

        @Override
        protected boolean __isPerConstraintExtensible() {
            return true;
        }

        @Override
        public long getLowerSize() {
            return 1;
        }

        @Override
        public String getTypeName() {
            return "text";
        }

        /**
         * Four here, not eight as in the other lists, matching SIZE(1..4,...) for text.
         */
        @Override
        public long getUpperSize() {
            return 4;
        }

        /**
         * SEQUENCE OF component.
         */
        public static class _element_ extends Text {
            /**
             * Resolves to Text.getTypeName, so each entry reports "Text".
             */
            @Override
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            /**
             * Null because list entries are unnamed.
             */
            @Override
            public String getTypeName() {
                return null;
            }
        }
    }

    /**
     * SEQUENCE component.
     */
    public static class _relevanceZoneIds extends Asn1SequenceOfType {
        /**
         * Flag-gated decoder, null when post-decoding is off.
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

        /**
         * Appends one new _element_ per call and returns it.
         */
        @Override
        protected Asn1Type __instantiateType() {
            _element_ relevanceZoneIds = new _element_();
            __addNewElementInstance(relevanceZoneIds);
            return relevanceZoneIds;
        }

        @Override
        protected boolean __isPostDecoding() {
            return ETSI_APIFactory.isPostDecoding();
        }

        public _element_ newElement() {
            return new _element_();
        }

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        public Asn1Type newAsn1Type() {
            return newElement();
        }

        /**
         * Same replace-all rules as detectionZoneIds: clear, keep _element_, wrap other Zid
         * values, and drop the rest.
         */
        @Override
        public void setAsn1TypeList(List asn1TypeList) {
            clear();
            if (asn1TypeList != null) {
                for (int k = 0; k < asn1TypeList.size(); k++) {
                    Object obj = asn1TypeList.get(k);
                    if (obj instanceof _element_) {
                        __addNewElementInstance((Asn1Type) obj);
                    } else if (obj instanceof Zid) {
                        __addNewElementInstance((Asn1Type) obj, newElement());
                    }
                }
            }
        }

        @Override
        protected boolean __isPerConstraintExtensible() {
            return true;
        }

        /**
         * A minimum of one entry; since this component is also required, a valid TcPart holds at
         * least one relevance zone id.
         */
        @Override
        public long getLowerSize() {
            return 1;
        }

        @Override
        public String getTypeName() {
            return "relevanceZoneIds";
        }

        @Override
        public long getUpperSize() {
            return 8;
        }

        /**
         * SEQUENCE OF component.
         */
        public static class _element_ extends Zid {
            /**
             * Returns Zid's own type name for each entry.
             */
            @Override
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            @Override
            public String getTypeName() {
                return null;
            }
        }
    }
}
