/*
 * Models an ASN.1 sequence of eight components held at indices 0 to 7: requester, inboundOn,
 * outboundOn, minute, second, duration, status and regional. __initialize declares which of them
 * are optional, and __getRootOptDefDescriptor supplies a bit string sized to those optional ones.
 * Each component getter first flags its component as defined and then calls
 * __instantiateTypeByIndex, which builds the matching inner subtype on first use and caches it in
 * the base class. Most inner subtypes only rename their base types. _regional is a bounded list of
 * region extension entries whose value type is resolved through an object set.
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

public class SignalStatusPackage extends Asn1SequenceType {
    /**
     * Holds one bit for each of the six optional components (indices 0, 2, 3, 4, 5 and 7), so its
     * size must change together with the __setComponentIsOptional calls. __getRootOptDefDescriptor
     * returns this same instance on every call.
     */
    private BitString rootOptDefBits = new BitString(6);

    protected BitString __getRootOptDefDescriptor() {
        return rootOptDefBits;
    }

    protected void __initialize() {
        // The eight slots match __getNbRootComponents and the switch in __instantiateTypeByIndex.
        // Indices 1 (inboundOn) and 6 (status) are never marked optional, so they are the
        // mandatory ones.
        __initializeComponents(8);

        __setComponentIsOptional(0);

        __setComponentIsOptional(2);

        __setComponentIsOptional(3);

        __setComponentIsOptional(4);

        __setComponentIsOptional(5);

        __setComponentIsOptional(7);

    }

    public boolean equals(Object obj) {
        // Rejects anything that is not a SignalStatusPackage before deferring to the base
        // comparison. Subclasses such as SignalStatusPackageList._element_ pass this check.
        if (!(obj instanceof SignalStatusPackage)) {
            return false;
        }
        return super.equals(obj);
    }

    /**
     * Returns the instance the base class already holds for the index, or builds the matching
     * inner subtype and stores it, so later calls see the same object. For example, index 5 yields
     * a new _duration on the first call and that same _duration afterwards. An index outside 0 to
     * 7 falls through the switch and returns null.
     */
    protected Asn1Type __instantiateTypeByIndex(int index) {
        Asn1Type value = null;

        switch (index) {
            case 0:
            {
                if ((value = getAsn1Type(0)) == null) {
                    value = new _requester();
                    __setComponentTypeInstance(0, value);
                }
                break;
            }

            case 1:
            {
                if ((value = getAsn1Type(1)) == null) {
                    value = new _inboundOn();
                    __setComponentTypeInstance(1, value);
                }
                break;
            }

            case 2:
            {
                if ((value = getAsn1Type(2)) == null) {
                    value = new _outboundOn();
                    __setComponentTypeInstance(2, value);
                }
                break;
            }

            case 3:
            {
                if ((value = getAsn1Type(3)) == null) {
                    value = new _minute();
                    __setComponentTypeInstance(3, value);
                }
                break;
            }

            case 4:
            {
                if ((value = getAsn1Type(4)) == null) {
                    value = new _second();
                    __setComponentTypeInstance(4, value);
                }
                break;
            }

            case 5:
            {
                if ((value = getAsn1Type(5)) == null) {
                    value = new _duration();
                    __setComponentTypeInstance(5, value);
                }
                break;
            }

            case 6:
            {
                if ((value = getAsn1Type(6)) == null) {
                    value = new _status();
                    __setComponentTypeInstance(6, value);
                }
                break;
            }

            case 7:
            {
                if ((value = getAsn1Type(7)) == null) {
                    value = new _regional();
                    __setComponentTypeInstance(7, value);
                }
                break;
            }
        }

        return value;
    }

    /**
     * Get the duration.<br>
     *
     * @return an instance of type DSecond.
     */
    public _duration getDuration() {
        // Flags component 5 before instantiating it, so calling this getter, even only to read,
        // counts the optional duration as defined.
        __setComponentIsDefined(5);
        return (_duration) __instantiateTypeByIndex(5);
    }

    /**
     * Get the duration value.<br>
     *
     * @return long value
     */
    public long getDurationValue() {
        // Goes through getDuration, so it also flags component 5 and creates the _duration if none
        // exists yet, then reads it as a long.
        return getDuration().longValue();
    }

    /**
     * Get the minute value.<br>
     *
     * @return long value
     */
    public long getMinuteValue() {
        return getMinute().longValue();
    }

    public String getReferenceTypeName() {
        // Returns the base type's name, whereas getTypeName returns the fixed name of this
        // sequence.
        return super.getTypeName();
    }

    /**
     * Get the second value.<br>
     *
     * @return long value
     */
    public long getSecondValue() {
        return getSecond().longValue();
    }

    /**
     * Get the status value.<br>
     *
     * @return int value
     */
    public int getStatusValue() {
        return getStatus().intValue();
    }

    /**
     * Get the inboundOn.<br>
     *
     * @return an instance of type IntersectionAccessPoint.
     */
    public _inboundOn getInboundOn() {
        __setComponentIsDefined(1);
        return (_inboundOn) __instantiateTypeByIndex(1);
    }

    /**
     * Get the minute.<br>
     *
     * @return an instance of type MinuteOfTheYear.
     */
    public _minute getMinute() {
        __setComponentIsDefined(3);
        return (_minute) __instantiateTypeByIndex(3);
    }

    /**
     * Get the requester.<br>
     *
     * @return an instance of type SignalRequesterInfo.
     */
    public _requester getRequester() {
        __setComponentIsDefined(0);
        return (_requester) __instantiateTypeByIndex(0);
    }

    /**
     * Get the second.<br>
     *
     * @return an instance of type DSecond.
     */
    public _second getSecond() {
        __setComponentIsDefined(4);
        return (_second) __instantiateTypeByIndex(4);
    }

    /**
     * Get the status.<br>
     *
     * @return an instance of type PrioritizationResponseStatus.
     */
    public _status getStatus() {
        __setComponentIsDefined(6);
        return (_status) __instantiateTypeByIndex(6);
    }

    protected int __getNbRootComponents() {
        // Must equal the count given to __initializeComponents and the number of switch cases.
        return 8;
    }

    public String getTypeName() {
        return "SignalStatusPackage";
    }

    public boolean isExtensible() {
        return true;
    }

    /**
     * The inner subtypes here are non-static, so each needs an enclosing SignalStatusPackage;
     * __instantiateTypeByIndex creates them in that context. getTypeName gives the field name, and
     * getReferenceTypeName gives whatever DSecond's getTypeName returns.
     */
    public class _duration extends DSecond {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "duration";
        }
    }

    public class _inboundOn extends IntersectionAccessPoint {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "inboundOn";
        }
    }

    public class _minute extends MinuteOfTheYear {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "minute";
        }
    }

    public class _outboundOn extends IntersectionAccessPoint {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "outboundOn";
        }
    }

    /**
     * Holds a list of one to four region extension entries, per getLowerSize and getUpperSize.
     * Each _element_ pairs a region id with a value whose concrete type is chosen from that id.
     */
    public class _regional extends Asn1SequenceOfType {
        public class _element_ extends Asn1SequenceType {
            protected void __initialize() {
                // Declares two components, regionId and regExtValue, and marks neither as
                // optional.
                __initializeComponents(2);

            }

            protected Asn1Type __instantiateTypeByIndex(int index) {
                Asn1Type value = null;

                switch (index) {
                    case 0:
                    {
                        if ((value = getAsn1Type(0)) == null) {
                            value = new _regionId();
                            __setComponentTypeInstance(0, value);
                        }
                        break;
                    }

                    case 1:
                    {
                        if ((value = getAsn1Type(1)) == null) {
                            value = new _regExtValue();
                            __setComponentTypeInstance(1, value);
                        }
                        break;
                    }
                }

                return value;
            }

            /**
             * Get the regionId.<br>
             *
             * @return an instance of type REG-EXT-ID-AND-TYPE.&id.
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
                // Elements of the list carry no field name of their own, so null is returned.
                return null;
            }

            public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {
                public String getReferenceTypeName() {
                    return super.getTypeName();
                }

                /**
                 * Chooses the concrete type of the value by scanning the object set's parallel
                 * arrays. The first index whose integerObjects entry equals the region id and
                 * whose typeNames entry is non-null is passed to resolveContent(String). If
                 * nothing matches, the value stays unresolved and the method returns quietly.
                 */
                public void resolveContent() {
                    // A value whose content type is already set is left as it is, so repeated
                    // calls do no work.
                    if (typeValue() != null) {
                        return;
                    }
                    int ind;

                    for (ind = 0; ind < org.solsavan.generated.region.Reg_SignalStatusPackage_objectSet.typeNames.length - 1;
                                  ind++) {
                        // getRegionId flags and, if needed, creates the id component, so resolving
                        // before an id is set compares against a freshly created id.
                        if (getRegionId().hasEqualValue(org.solsavan.generated.region.Reg_SignalStatusPackage_objectSet.
                                                        integerObjects[ind])) {
                            String typeName = org.solsavan.generated.region.Reg_SignalStatusPackage_objectSet.typeNames[ind];

                            // A null type name does not end the search; the loop moves on to the
                            // next index.
                            if (typeName != null) {
                                resolveContent(typeName);
                                return;
                            }
                        }
                    }
                }

                public String getTypeName() {
                    return "regExtValue";
                }
            }

            public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {
                public String getReferenceTypeName() {
                    return super.getTypeName();
                }

                public String getTypeName() {
                    return "regionId";
                }
            }
        }

        protected IDecoder __getPostDecoder() {
            // Creates a fresh decoder on each call, but only while ETSI_APIFactory reports
            // post-decoding as on; otherwise it returns null.
            if (ETSI_APIFactory.isPostDecoding()) {
                return ETSI_APIFactory.newDecoder();
            }

            return null;
        }

        protected IEncoder __getPreEncoder() {
            if (ETSI_APIFactory.isPreEncoding()) {
                return ETSI_APIFactory.newEncoder();
            }

            return null;
        }

        /**
         * Unlike newElement, this appends the new element to the list before returning it, so
         * every call grows the list by one.
         */
        protected Asn1Type __instantiateType() {

            _element_ elementInstance = new _element_();

            __addNewElementInstance(elementInstance);

            return elementInstance;
        }

        protected boolean __isPostDecoding() {
            return ETSI_APIFactory.isPostDecoding();
        }

        /**
         * Create a new instance of inner type _element_.<br>
         *
         * @return _element_ newly created instance;
         */
        public _element_ newElement() {
            // Builds an element that is not yet in the list; newAsn1Type returns the same kind of
            // detached element.
            return new _element_();
        }

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public Asn1Type newAsn1Type() {
            return newElement();
        }

        public void setAsn1TypeList(List asn1TypeList) {
            // The old content is dropped first, so a null argument leaves the list empty.
            clear();

            if (asn1TypeList == null) {
                return;
            }

            int i;

            for (i = 0; i < asn1TypeList.size(); i++) {
                Object asn1Type = asn1TypeList.get(i);

                // Entries of any other class are skipped without error, so the result may be
                // shorter than the argument.
                if (asn1Type instanceof _element_) {
                    __addNewElementInstance((Asn1Type) asn1Type);
                }
            }
        }

        protected boolean __isPerConstraintExtensible() {
            return false;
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
    }

    public class _requester extends SignalRequesterInfo {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "requester";
        }
    }

    public class _second extends DSecond {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "second";
        }
    }

    public class _status extends PrioritizationResponseStatus {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "status";
        }
    }
}
