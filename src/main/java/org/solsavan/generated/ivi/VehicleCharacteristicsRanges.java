package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.efcdsrcapplication.AxleWeightLimits;
import org.solsavan.generated.efcdsrcapplication.DieselEmissionValues;
import org.solsavan.generated.efcdsrcapplication.ExhaustEmissionValues;
import org.solsavan.generated.efcdsrcapplication.PassengerCapacity;
import org.solsavan.generated.efcdsrcapplication.SoundLevel;
import org.solsavan.generated.efcdsrcapplication.VehicleDimensions;
import org.solsavan.generated.efcdsrcapplication.VehicleWeightLimits;

/**
 * Class for ASN.1 type VehicleCharacteristicsRanges
 *
 */
public class VehicleCharacteristicsRanges extends Asn1SequenceType {

    /**
     * Wraps ComparisonOperator under the component name; its values come from ComparisonOperator.
     */
    public static class _comparisonOperator extends ComparisonOperator {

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
            return "comparisonOperator";
        }

    }

    /**
     * Choice of eight limit kinds, with an extension marker. It is the second mandatory component
     * of the enclosing sequence.
     */
    public static class _limits extends Asn1ChoiceType {

        /**
         * These nested classes only rename their base types to the alternative names.
         */
        public static class _axleWeightLimits extends AxleWeightLimits {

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
                return "axleWeightLimits";
            }

        }

        public static class _dieselEmissionValues extends DieselEmissionValues {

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
                return "dieselEmissionValues";
            }

        }

        public static class _exhaustEmissionValues extends ExhaustEmissionValues {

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
                return "exhaustEmissionValues";
            }

        }

        /**
         * Axle count limited to 0..7, closed range.
         */
        public static class _numberOfAxles extends Asn1IntegerType {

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
                // 0..7 holds eight values, 3 bits when constrained; a value of 8 or more fails.
                return (0 <= integerValue) && (integerValue <= 7);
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
                return "numberOfAxles";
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
                return 7;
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
                // No extension bit, so 7 is a hard upper limit for this alternative.
                return false;
            }

        }

        public static class _passengerCapacity extends PassengerCapacity {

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
                return "passengerCapacity";
            }

        }

        public static class _soundLevel extends SoundLevel {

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
                return "soundLevel";
            }

        }

        public static class _vehicleDimensions extends VehicleDimensions {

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
                return "vehicleDimensions";
            }

        }

        public static class _vehicleWeightLimits extends VehicleWeightLimits {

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
                return "vehicleWeightLimits";
            }

        }

        /**
         * Initializes the component list of the current class generated from ASN.1
         * 
         */
        protected void __initialize() {
            // Eight alternatives; this must match __getNbRootComponents and the switch cases.
            __initializeComponents(8);
        }

        /**
         * Instantiates asn.1 type by index.
         *
         * @return A instance of the type included in the current class.
         * @param index the index to generate.
         * 
         */
        protected Asn1Type __instantiateTypeByIndex(int index) {
            // Alternative numbers follow this switch: numberOfAxles is 0 and soundLevel is 7. An
            // existing instance is reused; an index outside 0..7 returns null.
            Asn1Type result = null;
            switch(index) {
                case 0:
                    // Instantiation of numberOfAxles
                    {
                        result = getAsn1Type(0);
                        if(result == null) {
                            result = new _numberOfAxles();
                            __setComponentTypeInstance(0, result);
                        }
                    }
                    break;
                case 1:
                    // Instantiation of vehicleDimensions
                    {
                        result = getAsn1Type(1);
                        if(result == null) {
                            result = new _vehicleDimensions();
                            __setComponentTypeInstance(1, result);
                        }
                    }
                    break;
                case 2:
                    // Instantiation of vehicleWeightLimits
                    {
                        result = getAsn1Type(2);
                        if(result == null) {
                            result = new _vehicleWeightLimits();
                            __setComponentTypeInstance(2, result);
                        }
                    }
                    break;
                case 3:
                    // Instantiation of axleWeightLimits
                    {
                        result = getAsn1Type(3);
                        if(result == null) {
                            result = new _axleWeightLimits();
                            __setComponentTypeInstance(3, result);
                        }
                    }
                    break;
                case 4:
                    // Instantiation of passengerCapacity
                    {
                        result = getAsn1Type(4);
                        if(result == null) {
                            result = new _passengerCapacity();
                            __setComponentTypeInstance(4, result);
                        }
                    }
                    break;
                case 5:
                    // Instantiation of exhaustEmissionValues
                    {
                        result = getAsn1Type(5);
                        if(result == null) {
                            result = new _exhaustEmissionValues();
                            __setComponentTypeInstance(5, result);
                        }
                    }
                    break;
                case 6:
                    // Instantiation of dieselEmissionValues
                    {
                        result = getAsn1Type(6);
                        if(result == null) {
                            result = new _dieselEmissionValues();
                            __setComponentTypeInstance(6, result);
                        }
                    }
                    break;
                case 7:
                    // Instantiation of soundLevel
                    {
                        result = getAsn1Type(7);
                        if(result == null) {
                            result = new _soundLevel();
                            __setComponentTypeInstance(7, result);
                        }
                    }
                    break;
            }
            return result;
        }

        /**
         * Is the choice extensible.
         * 
         * @return Returns true if the current component is extensible (has extension
         * marker) else false.
         * 
         */
        public boolean isExtensible() {
            // The extension marker allows limit kinds beyond the eight listed.
            return true;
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
            return "limits";
        }

        /**
         * Returns nb root components of the current type.
         *
         * @return the number of root components.
         * 
         */
        protected int __getNbRootComponents() {
            // Must equal the eight passed to __initializeComponents.
            return 8;
        }

    }

    /**
     * Initializes the component list of the current class generated from ASN.1
     * 
     */
    protected void __initialize() {
        // Two components, both mandatory: no __setComponentIsOptional calls and no presence bits.
        __initializeComponents(2);
    }

    /**
     * Instantiates asn.1 type by index.
     *
     * @return A instance of the type included in the current class.
     * @param index the index to generate.
     * 
     */
    protected Asn1Type __instantiateTypeByIndex(int index) {
        // Index 0 is comparisonOperator and index 1 is limits. An existing instance is reused; any
        // other index returns null.
        Asn1Type result = null;
        switch(index) {
            case 0:
                // Instantiation of comparisonOperator
                {
                    result = getAsn1Type(0);
                    if(result == null) {
                        result = new _comparisonOperator();
                        __setComponentTypeInstance(0, result);
                    }
                }
                break;
            case 1:
                // Instantiation of limits
                {
                    result = getAsn1Type(1);
                    if(result == null) {
                        result = new _limits();
                        __setComponentTypeInstance(1, result);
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
        // Null or another class gives false before the component comparison.
        if(!(object instanceof VehicleCharacteristicsRanges)) {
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
        return "VehicleCharacteristicsRanges";
    }

    /**
     * Returns nb root components of the current type.
     *
     * @return the number of root components.
     * 
     */
    protected int __getNbRootComponents() {
        // Must equal the two passed to __initializeComponents.
        return 2;
    }

}
