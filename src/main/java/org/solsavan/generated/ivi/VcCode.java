package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

/**
 * Class for ASN.1 type VcCode
 *
 */
public class VcCode extends Asn1SequenceType {

    /**
     * Integer component limited to 1..64 with no extension marker, so any value outside that range
     * has no extended form to fall back on.
     */
    public static class _roadSignCode extends Asn1IntegerType {

        /**
         * Test function that checks if the current IntegerType is included in the root
         * IntegerValue set.
         *
         * @return a <code>boolean</code> with <code>true</code> value if the current IntegerType
         * is included, otherwise <code>false</code>
         * 
         */
        protected boolean __isInRootValueSet() {
            long integerValue = this.longValue();
            // The range test must stay in step with getLowerBound and getUpperBound below. For
            // example, 0 and 65 both fail it, and 1..64 holds 64 values, so a constrained encoding
            // needs 6 bits for the offset from 1.
            return (1 <= integerValue) && (integerValue <= 64);
        }

        /**
         * Returns the name of the referenced ASN.1 type.
         *
         * @return A <code>String</code> object which is the name of the referenced ASN.1 type
         * 
         */
        public String getReferenceTypeName() {
            // Calling super skips the override below, so this yields the name the base type
            // reports, not the component name "roadSignCode".
            return super.getTypeName();
        }

        /**
         * Returns the ASN.1 type name of the current class.
         *
         * @return A <code>String</code> object which is the ASN.1 type name of the current class.
         * 
         */
        public String getTypeName() {
            return "roadSignCode";
        }

        /**
         * Getter for Lower bound constraint.
         *
         * @return Lower bound constraint.
         * 
         */
        public long getLowerBound() {
            return 1;
        }

        /**
         * Indicates whether the lower bound constraint is defined.
         *
         * @return <code>true</code> if the lower bound is defined.
         * 
         */
        public boolean isLowerBoundDefined() {
            return true;
        }

        /**
         * Getter for Upper bound constraint.
         *
         * @return Upper bound constraint.
         * 
         */
        public long getUpperBound() {
            return 64;
        }

        /**
         * Indicates whether the upper bound constraint is defined.
         *
         * @return <code>true</code> if the upper bound is defined.
         * 
         */
        public boolean isUpperBoundDefined() {
            return true;
        }

        /**
         * Getter for extensibility constraint.
         *
         * @return Extensibility constraint.
         * 
         */
        protected boolean __isPerConstraintExtensible() {
            // False means the 1..64 range is closed; no extension bit is written for this field.
            return false;
        }

    }

    /**
     * Wraps VcClass only to report the component name; the value rules come from VcClass.
     */
    public static class _roadSignClass extends VcClass {

        /**
         * Returns the name of the referenced ASN.1 type.
         *
         * @return A <code>String</code> object which is the name of the referenced ASN.1 type
         * 
         */
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * Returns the ASN.1 type name of the current class.
         *
         * @return A <code>String</code> object which is the ASN.1 type name of the current class.
         * 
         */
        public String getTypeName() {
            return "roadSignClass";
        }

    }

    /**
     * Wraps VcOption under the component name; its range 0..7 comes from VcOption.
     */
    public static class _vcOption extends VcOption {

        /**
         * Returns the name of the referenced ASN.1 type.
         *
         * @return A <code>String</code> object which is the name of the referenced ASN.1 type
         * 
         */
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * Returns the ASN.1 type name of the current class.
         *
         * @return A <code>String</code> object which is the ASN.1 type name of the current class.
         * 
         */
        public String getTypeName() {
            return "vcOption";
        }

    }

    public static class _unit extends RSCUnit {

        /**
         * Returns the name of the referenced ASN.1 type.
         *
         * @return A <code>String</code> object which is the name of the referenced ASN.1 type
         * 
         */
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * Returns the ASN.1 type name of the current class.
         *
         * @return A <code>String</code> object which is the ASN.1 type name of the current class.
         * 
         */
        public String getTypeName() {
            return "unit";
        }

    }

    /**
     * Optional component limited to 0..65535, not extensible.
     */
    public static class _value extends Asn1IntegerType {

        /**
         * Test function that checks if the current IntegerType is included in the root
         * IntegerValue set.
         *
         * @return a <code>boolean</code> with <code>true</code> value if the current IntegerType
         * is included, otherwise <code>false</code>
         * 
         */
        protected boolean __isInRootValueSet() {
            long integerValue = this.longValue();
            // 0..65535 holds 65536 values, so the constrained offset fits exactly in 16 bits; -1
            // and 65536 fail.
            return (0 <= integerValue) && (integerValue <= 65535);
        }

        /**
         * Returns the name of the referenced ASN.1 type.
         *
         * @return A <code>String</code> object which is the name of the referenced ASN.1 type
         * 
         */
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * Returns the ASN.1 type name of the current class.
         *
         * @return A <code>String</code> object which is the ASN.1 type name of the current class.
         * 
         */
        public String getTypeName() {
            return "value";
        }

        /**
         * Getter for Lower bound constraint.
         *
         * @return Lower bound constraint.
         * 
         */
        public long getLowerBound() {
            return 0;
        }

        /**
         * Indicates whether the lower bound constraint is defined.
         *
         * @return <code>true</code> if the lower bound is defined.
         * 
         */
        public boolean isLowerBoundDefined() {
            return true;
        }

        /**
         * Getter for Upper bound constraint.
         *
         * @return Upper bound constraint.
         * 
         */
        public long getUpperBound() {
            return 65535;
        }

        /**
         * Indicates whether the upper bound constraint is defined.
         *
         * @return <code>true</code> if the upper bound is defined.
         * 
         */
        public boolean isUpperBoundDefined() {
            return true;
        }

        /**
         * Getter for extensibility constraint.
         *
         * @return Extensibility constraint.
         * 
         */
        protected boolean __isPerConstraintExtensible() {
            return false;
        }

    }

    /**
     * Optional list of DTM elements, sized 1..8 with an extensible size constraint.
     */
    public static class _validity extends Asn1SequenceOfType {

        public static class _element_ extends DTM {

            /**
             * Returns the name of the referenced ASN.1 type.
             *
             * @return A <code>String</code> object which is the name of the referenced ASN.1 type
             * 
             */
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            /**
             * Returns the ASN.1 type name of the current class.
             *
             * @return A <code>String</code> object which is the ASN.1 type name of the current class.
             * 
             */
            public String getTypeName() {
                // Returns null because a list element has no component name of its own; code that
                // prints element names must allow for null.
                return null;
            }

        }

        /**
         * Returns the name of the referenced ASN.1 type.
         *
         * @return A <code>String</code> object which is the name of the referenced ASN.1 type
         * 
         */
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        /**
         * Returns the ASN.1 type name of the current class.
         *
         * @return A <code>String</code> object which is the ASN.1 type name of the current class.
         * 
         */
        public String getTypeName() {
            return "validity";
        }

        /**
         * Getter for Upper size constraint.
         *
         * @return Upper size constraint.
         * 
         */
        public long getUpperSize() {
            // Together with getLowerSize, a list of 1 to 8 entries is in the root size range; an
            // empty list is not.
            return 8;
        }

        /**
         * Getter for Lower size constraint.
         *
         * @return Lower size constraint.
         * 
         */
        public long getLowerSize() {
            return 1;
        }

        /**
         * Getter for extensibility constraint.
         *
         * @return Extensibility constraint.
         * 
         */
        protected boolean __isPerConstraintExtensible() {
            // Unlike the integer fields in this file, the size limit is open, so a count above 8
            // is not ruled out by the constraint itself.
            return true;
        }

        public _element_ createElement() {
            return new _element_();
        }

        /**
         * Replaces the whole content: it clears first, so a null list leaves the sequence empty
         * rather than unchanged. _element_ must be tested before DTM because every _element_ is
         * also a DTM. A plain DTM goes through the two-argument call with a fresh _element_.
         * Entries of any other type are dropped without error.
         */
        public void setAsn1TypeList(List asn1ElementList) {
            this.clear();
            if (asn1ElementList != null) {
                for (int i = 0; i < asn1ElementList.size(); i++) {
                    Object elementValue = asn1ElementList.get(i);
                    if (elementValue instanceof _element_) {
                        __addNewElementInstance((Asn1Type) elementValue);
                    } else if (elementValue instanceof DTM) {
                        __addNewElementInstance((Asn1Type) elementValue, this.createElement());
                    }
                }
            }
        }

        public Asn1Type newAsn1Type() {
            return createElement();
        }

        /**
         * Returns the <code>IEncoder</code> object that is associated to the current Asn1
         * Type. The method can return <code>null</code> if no encoder is associated to
         * this type. By default this method returns an encoder if pre-encoding mode is
         * active.
         *
         * @return the <code>IEncoder</code> object that is associated to the current Asn1 Type
         * or <code>null</code> otherwise.
         * 
         */
        protected IEncoder __getPreEncoder() {
            // The encoder depends on the global pre-encoding switch, read on every call, so
            // toggling it affects lists already built.
            if (ETSI_APIFactory.isPreEncoding()) {
                return ETSI_APIFactory.newEncoder();
            } else {
                return null;
            }
        }

        /**
         * Returns the <code>IDecoder</code> object which is associated to post-decoding.
         * The method returns <code>null</code> if no post-Decoder is associated with the
         * current type.
         *
         * @return the <code>IDecoder</code> object which is used for post-decoding, or
         * <code>null</code> if no decoder is bound to the current type.
         * 
         */
        protected IDecoder __getPostDecoder() {
            // Likewise tied to the global post-decoding switch at call time.
            if (ETSI_APIFactory.isPostDecoding()) {
                return ETSI_APIFactory.newDecoder();
            } else {
                return null;
            }
        }

        /**
         * Based on the current configuration, returns true if post-decoding is activated.
         *
         * @return true if post-decoding is activated, false otherwise.
         * 
         */
        protected boolean __isPostDecoding() {
            return ETSI_APIFactory.isPostDecoding();
        }

        /**
         * The new element is appended to this list before it is returned, so each call grows the
         * list by one.
         */
        protected Asn1Type __instantiateType() {
            _element_ elementInstance = new _element_();
            __addNewElementInstance(elementInstance);
            return elementInstance;
        }

    }

    /**
     * One bit per optional component: validity, value and unit (indices 3, 4 and 5). Its size must
     * match the number of __setComponentIsOptional calls.
     */
    private BitString presenceBits = new BitString(3);

    /**
     * Returns the presence descriptor of the optional root components.
     * 
     */
    protected BitString __getRootOptDefDescriptor() {
        return presenceBits;
    }

    /**
     * Initializes the component list of the current class generated from ASN.1
     * 
     */
    protected void __initialize() {
        // Six components in encoding order: roadSignClass, roadSignCode and vcOption are
        // mandatory; 3 to 5 are optional. Changing the count here requires the same change in
        // __getNbRootComponents and the switch below.
        __initializeComponents(6);
        __setComponentIsOptional(3);
        __setComponentIsOptional(4);
        __setComponentIsOptional(5);
    }

    /**
     * Instantiates asn.1 type by index.
     *
     * @return A instance of the type included in the current class.
     * @param index the index to generate.
     * 
     */
    protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int index) {
        // Lazy creation: an existing instance is returned as is, so repeated calls share one
        // object. An index outside 0..5 returns null.
        Asn1Type result = null;
        switch(index) {
            case 0:
                // Instantiation of roadSignClass
                {
                    result = getAsn1Type(0);
                    if(result == null) {
                        result = new _roadSignClass();
                        __setComponentTypeInstance(0, result);
                    }
                }
                break;
            case 1:
                // Instantiation of roadSignCode
                {
                    result = getAsn1Type(1);
                    if(result == null) {
                        result = new _roadSignCode();
                        __setComponentTypeInstance(1, result);
                    }
                }
                break;
            case 2:
                // Instantiation of vcOption
                {
                    result = getAsn1Type(2);
                    if(result == null) {
                        result = new _vcOption();
                        __setComponentTypeInstance(2, result);
                    }
                }
                break;
            case 3:
                // Instantiation of validity
                {
                    result = getAsn1Type(3);
                    if(result == null) {
                        result = new _validity();
                        __setComponentTypeInstance(3, result);
                    }
                }
                break;
            case 4:
                // Instantiation of value
                {
                    result = getAsn1Type(4);
                    if(result == null) {
                        result = new _value();
                        __setComponentTypeInstance(4, result);
                    }
                }
                break;
            case 5:
                // Instantiation of unit
                {
                    result = getAsn1Type(5);
                    if(result == null) {
                        result = new _unit();
                        __setComponentTypeInstance(5, result);
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Redefinition of equals method.
     *
     * @return true if objects have the same values, false otherwise.
     * @param object object to compare to current.
     * 
     */
    public boolean equals(Object object) {
        // A null argument or any other class gives false, even if it holds the same components.
        if(!(object instanceof VcCode)) {
            return false;
        }
        return super.equals(object);
    }

    /**
     * Returns the name of the referenced ASN.1 type.
     *
     * @return A <code>String</code> object which is the name of the referenced ASN.1 type
     * 
     */
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * Returns the ASN.1 type name of the current class.
     *
     * @return A <code>String</code> object which is the ASN.1 type name of the current class.
     * 
     */
    public String getTypeName() {
        return "VcCode";
    }

    /**
     * Returns nb root components of the current type.
     *
     * @return the number of root components.
     * 
     */
    protected int __getNbRootComponents() {
        // Must equal the count passed to __initializeComponents; there is no extension part.
        return 6;
    }

}
