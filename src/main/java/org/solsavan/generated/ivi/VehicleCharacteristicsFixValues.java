package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.efcdsrcapplication.EngineCharacteristics;
import org.solsavan.generated.efcdsrcapplication.EnvironmentalCharacteristics;
import org.solsavan.generated.electronicregistrationidentificationvehicledatamodule.EuVehicleCategoryCode;
import org.solsavan.generated.electronicregistrationidentificationvehicledatamodule.Iso3833VehicleType;
import org.solsavan.generated.its_container.StationType;
import org.solsavan.generated.its_container.VehicleRole;

/**
 * Class for ASN.1 type VehicleCharacteristicsFixValues
 *
 */
public class VehicleCharacteristicsFixValues extends Asn1ChoiceType {

    /**
     * Each nested class only renames its base type to the alternative name; the values follow the
     * base type.
     */
    public static class _euVehicleCategoryCode extends EuVehicleCategoryCode {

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
            return "euVehicleCategoryCode";
        }

    }

    public static class _iso3833VehicleType extends Iso3833VehicleType {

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
            return "iso3833VehicleType";
        }

    }

    public static class _euroAndCo2value extends EnvironmentalCharacteristics {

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
            return "euroAndCo2value";
        }

    }

    public static class _engineCharacteristics extends EngineCharacteristics {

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
            return "engineCharacteristics";
        }

    }

    public static class _loadType extends LoadType {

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
            return "loadType";
        }

    }

    /**
     * The alternative is called simpleVehicleType but holds a StationType value.
     */
    public static class _simpleVehicleType extends StationType {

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
            return "simpleVehicleType";
        }

    }

    public static class _usage extends VehicleRole {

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
            return "usage";
        }

    }

    /**
     * Initializes the component list of the current class generated from ASN.1
     * 
     */
    protected void __initialize() {
        // Seven alternatives; this count must match __getNbRootComponents and the cases in the
        // switch below.
        __initializeComponents(7);
    }

    /**
     * Instantiates asn.1 type by index.
     *
     * @return A instance of the type included in the current class.
     * @param index the index to generate.
     * 
     */
    protected Asn1Type __instantiateTypeByIndex(int index) {
        // The index order, not the order of the nested class declarations, fixes the alternative
        // numbers: simpleVehicleType is 0 and usage is 6. An existing instance is reused; an index
        // outside 0..6 returns null.
        Asn1Type result = null;
        switch(index) {
            case 0:
                // Instantiation of simpleVehicleType
                {
                    result = getAsn1Type(0);
                    if(result == null) {
                        result = new _simpleVehicleType();
                        __setComponentTypeInstance(0, result);
                    }
                }
                break;
            case 1:
                // Instantiation of euVehicleCategoryCode
                {
                    result = getAsn1Type(1);
                    if(result == null) {
                        result = new _euVehicleCategoryCode();
                        __setComponentTypeInstance(1, result);
                    }
                }
                break;
            case 2:
                // Instantiation of iso3833VehicleType
                {
                    result = getAsn1Type(2);
                    if(result == null) {
                        result = new _iso3833VehicleType();
                        __setComponentTypeInstance(2, result);
                    }
                }
                break;
            case 3:
                // Instantiation of euroAndCo2value
                {
                    result = getAsn1Type(3);
                    if(result == null) {
                        result = new _euroAndCo2value();
                        __setComponentTypeInstance(3, result);
                    }
                }
                break;
            case 4:
                // Instantiation of engineCharacteristics
                {
                    result = getAsn1Type(4);
                    if(result == null) {
                        result = new _engineCharacteristics();
                        __setComponentTypeInstance(4, result);
                    }
                }
                break;
            case 5:
                // Instantiation of loadType
                {
                    result = getAsn1Type(5);
                    if(result == null) {
                        result = new _loadType();
                        __setComponentTypeInstance(5, result);
                    }
                }
                break;
            case 6:
                // Instantiation of usage
                {
                    result = getAsn1Type(6);
                    if(result == null) {
                        result = new _usage();
                        __setComponentTypeInstance(6, result);
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Selects the component simpleVehicleType and returns its value.
     *
     * @return <code>long</code> value of the simpleVehicleType component.
     * 
     */
    public long getSimpleVehicleTypeValue() {
        // Not a plain getter: it goes through selectSimpleVehicleType, so reading the value also
        // makes simpleVehicleType the chosen alternative. It creates that alternative if it does
        // not exist yet.
        return selectSimpleVehicleType().longValue();
    }

    /**
     * Redefinition of equals method.
     *
     * @return true if objects have the same values, false otherwise.
     * @param object object to compare to current.
     * 
     */
    public boolean equals(Object object) {
        // Null or another class gives false before the base comparison runs.
        if(!(object instanceof VehicleCharacteristicsFixValues)) {
            return false;
        }
        return super.equals(object);
    }

    /**
     * Is the choice extensible.
     * 
     * @return Returns true if the current component is extensible (has extension
     * marker) else false.
     * 
     */
    public boolean isExtensible() {
        // The choice carries an extension marker, so alternatives beyond the seven listed here are
        // allowed by the type.
        return true;
    }

    /**
     * Select simpleVehicleType in current choice.
     * 
     */
    public _simpleVehicleType selectSimpleVehicleType() {
        // Marks index 0 as the chosen alternative, then returns the existing or a new instance, so
        // repeated calls return the same object.
        __setComponentIsDefined(0);
        return (_simpleVehicleType) __instantiateTypeByIndex(0);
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
        return "VehicleCharacteristicsFixValues";
    }

    /**
     * Returns nb root components of the current type.
     *
     * @return the number of root components.
     * 
     */
    protected int __getNbRootComponents() {
        // Must equal the seven passed to __initializeComponents.
        return 7;
    }

}
