/*
 * Represents a choice between six vehicle category alternatives: four carry an enumerated value
 * (L, M, N, O) and two, T and G, carry nothing. The choice index selects the alternative: 0 to 3
 * give L to O, 4 gives T and 5 gives G. Each alternative is a nested subclass that only changes
 * the reported name, so getTypeName yields the alternative name while getReferenceTypeName returns
 * the parent type's name. __initialize, __getNbRootComponents and the switch in
 * __instantiateTypeByIndex all assume the same six slots and must change together.
 */
package org.solsavan.generated.electronicregistrationidentificationvehicledatamodule;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1NullType;
import com.quavavo.asn1RT.type.Asn1Type;

public class EuVehicleCategoryCode extends Asn1ChoiceType {

    /**
     * NULL alternative: selecting it carries no value, only the choice of index 5.
     */
    public static class _euVehilcleCategoryG extends Asn1NullType {

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "euVehilcleCategoryG";
        }

        public _euVehilcleCategoryG()
        {

        }
    }


    public static class _euVehilcleCategoryT extends Asn1NullType {

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "euVehilcleCategoryT";
        }

        public _euVehilcleCategoryT()
        {

        }
    }


    public static class _euVehicleCategoryO extends EuVehicleCategoryO {

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "euVehicleCategoryO";
        }

        public _euVehicleCategoryO() {

        }
    }


    public static class _euVehicleCategoryN extends EuVehicleCategoryN {

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "euVehicleCategoryN";
        }

        public _euVehicleCategoryN() {

        }
    }


    public static class _euVehicleCategoryM extends EuVehicleCategoryM {

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "euVehicleCategoryM";
        }

        public _euVehicleCategoryM() {

        }
    }


    /**
     * For this wrapper getReferenceTypeName returns "EuVehicleCategoryL", the name reported by the
     * parent class, while getTypeName returns "euVehicleCategoryL".
     */
    public static class _euVehicleCategoryL extends EuVehicleCategoryL {

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "euVehicleCategoryL";
        }

        public _euVehicleCategoryL() {

        }
    }


    /**
     * Reserves six component slots, one per alternative index 0 to 5.
     */
    protected void __initialize() {
        __initializeComponents(6);
    }

    /**
     * Creates the alternative for an index on first use and stores it in that slot, so later calls
     * for the same index return the cached instance; for example, index 2 builds
     * _euVehicleCategoryN once and reuses it. Any index outside 0 to 5 falls through to return
     * null.
     */
    protected Asn1Type __instantiateTypeByIndex(int iChoice) {
        switch (iChoice) {
        case 0: // '\0'
            // The variable declared in case 0 is reused by every later case, since all cases of a
            // switch share one scope, so moving or removing this case breaks the others.
            Asn1Type asn1Type = getAsn1Type(0);
            if (asn1Type == null) {
                asn1Type = new _euVehicleCategoryL();
                __setComponentTypeInstance(0, asn1Type);
            }
            return asn1Type;
        case 1: // '\001'
            asn1Type = getAsn1Type(1);
            if (asn1Type == null) {
                asn1Type = new _euVehicleCategoryM();
                __setComponentTypeInstance(1, asn1Type);
            }
            return asn1Type;
        case 2: // '\002'
            asn1Type = getAsn1Type(2);
            if (asn1Type == null) {
                asn1Type = new _euVehicleCategoryN();
                __setComponentTypeInstance(2, asn1Type);
            }
            return asn1Type;
        case 3: // '\003'
            asn1Type = getAsn1Type(3);
            if (asn1Type == null) {
                asn1Type = new _euVehicleCategoryO();
                __setComponentTypeInstance(3, asn1Type);
            }
            return asn1Type;
        case 4: // '\004'
            asn1Type = getAsn1Type(4);
            if (asn1Type == null) {
                asn1Type = new _euVehilcleCategoryT();
                __setComponentTypeInstance(4, asn1Type);
            }
            return asn1Type;
        case 5: // '\005'
            asn1Type = getAsn1Type(5);
            if (asn1Type == null) {
                asn1Type = new _euVehilcleCategoryG();
                __setComponentTypeInstance(5, asn1Type);
            }
            return asn1Type;
        }
        return null;
    }

    public EuVehicleCategoryCode()
    {

    }

    /**
     * Rejects any object that is not an EuVehicleCategoryCode or subclass before the inherited
     * comparison runs.
     */
    public boolean equals(Object o) {
        if (!(o instanceof EuVehicleCategoryCode))
            return false;
        else
            return super.equals(o);
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    protected int __getNbRootComponents() {
        return 6;
    }

    public String getTypeName() {
        return "EuVehicleCategoryCode";
    }

}
