package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

/**
 * Six fields kept by position: 0 startTime, 1 minEndTime, 2 maxEndTime, 3 likelyTime, 4
 * confidence, 5 nextTime. Only minEndTime (1) is mandatory.
 */
public class TimeChangeDetails extends Asn1SequenceType {
    /**
     * One presence bit per optional component. There are five optional components, so there are
     * five bits, and this size must follow the optional set in __initialize.
     */
    private BitString rootOptDefBits = new BitString(5);

    protected BitString __getRootOptDefDescriptor() {
        return rootOptDefBits;
    }

    protected void __initialize() {
        // This count must equal __getNbRootComponents() and the cases in __instantiateTypeByIndex.
        __initializeComponents(6);

        __setComponentIsOptional(0);

        __setComponentIsOptional(2);

        __setComponentIsOptional(3);

        __setComponentIsOptional(4);

        __setComponentIsOptional(5);

    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TimeChangeDetails)) {
            return false;
        }
        return super.equals(obj);
    }

    /**
     * Each component is created on first access and cached, so later calls return the same
     * instance. An index outside 0..5 returns null.
     */
    protected Asn1Type __instantiateTypeByIndex(int index) {
        Asn1Type value = null;

        switch (index) {
            case 0:
            {
                if ((value = getAsn1Type(0)) == null) {
                    value = new _startTime();
                    __setComponentTypeInstance(0, value);
                }
                break;
            }

            case 1:
            {
                if ((value = getAsn1Type(1)) == null) {
                    value = new _minEndTime();
                    __setComponentTypeInstance(1, value);
                }
                break;
            }

            case 2:
            {
                if ((value = getAsn1Type(2)) == null) {
                    value = new _maxEndTime();
                    __setComponentTypeInstance(2, value);
                }
                break;
            }

            case 3:
            {
                if ((value = getAsn1Type(3)) == null) {
                    value = new _likelyTime();
                    __setComponentTypeInstance(3, value);
                }
                break;
            }

            case 4:
            {
                if ((value = getAsn1Type(4)) == null) {
                    value = new _confidence();
                    __setComponentTypeInstance(4, value);
                }
                break;
            }

            case 5:
            {
                if ((value = getAsn1Type(5)) == null) {
                    value = new _nextTime();
                    __setComponentTypeInstance(5, value);
                }
                break;
            }
        }

        return value;
    }

    /**
     * Get the confidence value.<br>
     *
     * @return long value
     */
    public long getConfidenceValue() {
        // Marks confidence present as a side effect, so a later hasConfidence() returns true.
        return getConfidence().longValue();
    }

    /**
     * Get the likelyTime value.<br>
     *
     * @return long value
     */
    public long getLikelyTimeValue() {
        return getLikelyTime().longValue();
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * Get the maxEndTime value.<br>
     *
     * @return long value
     */
    public long getMaxEndTimeValue() {
        return getMaxEndTime().longValue();
    }

    /**
     * Get the minEndTime value.<br>
     *
     * @return long value
     */
    public long getMinEndTimeValue() {
        return getMinEndTime().longValue();
    }

    /**
     * Check if the confidence field has been set.<br>
     *
     * @return true if the field has been set, else false.
     */
    public boolean hasConfidence() {
        // Reports only whether the field has been defined. Calling getConfidence() or
        // getConfidenceValue() first makes this true.
        return __isComponentDefined(4);
    }

    /**
     * Check if the likelyTime field has been set.<br>
     *
     * @return true if the field has been set, else false.
     */
    public boolean hasLikelyTime() {
        return __isComponentDefined(3);
    }

    /**
     * Check if the maxEndTime field has been set.<br>
     *
     * @return true if the field has been set, else false.
     */
    public boolean hasMaxEndTime() {
        return __isComponentDefined(2);
    }

    /**
     * Get the confidence.<br>
     *
     * @return an instance of type TimeIntervalConfidence.
     */
    public _confidence getConfidence() {
        // Marks the field present before creating it, so even a read-only call makes the field
        // part of the encoding.
        __setComponentIsDefined(4);
        return (_confidence) __instantiateTypeByIndex(4);
    }

    /**
     * Get the likelyTime.<br>
     *
     * @return an instance of type TimeMark.
     */
    public _likelyTime getLikelyTime() {
        __setComponentIsDefined(3);
        return (_likelyTime) __instantiateTypeByIndex(3);
    }

    /**
     * Get the maxEndTime.<br>
     *
     * @return an instance of type TimeMark.
     */
    public _maxEndTime getMaxEndTime() {
        __setComponentIsDefined(2);
        return (_maxEndTime) __instantiateTypeByIndex(2);
    }

    /**
     * Get the minEndTime.<br>
     *
     * @return an instance of type TimeMark.
     */
    public _minEndTime getMinEndTime() {
        __setComponentIsDefined(1);
        return (_minEndTime) __instantiateTypeByIndex(1);
    }

    protected int __getNbRootComponents() {
        return 6;
    }

    public String getTypeName() {
        return "TimeChangeDetails";
    }

    /**
     * Static field wrappers, so they can be created without a TimeChangeDetails instance.
     * getTypeName() gives the field name and getReferenceTypeName() gives the underlying type's
     * name.
     */
    public static class _confidence extends TimeIntervalConfidence {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "confidence";
        }
    }

    public static class _likelyTime extends TimeMark {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "likelyTime";
        }
    }

    public static class _maxEndTime extends TimeMark {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "maxEndTime";
        }
    }

    public static class _minEndTime extends TimeMark {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "minEndTime";
        }
    }

    public static class _nextTime extends TimeMark {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "nextTime";
        }
    }

    public static class _startTime extends TimeMark {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "startTime";
        }
    }
}
