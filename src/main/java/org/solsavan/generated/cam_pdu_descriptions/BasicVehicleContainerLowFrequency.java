/*
 * Models a three-component sequence of vehicle role, exterior lights and path history.
 * __initialize marks none of them optional, and no optional-field descriptor is supplied. Getters
 * flag the component as defined and fetch it through __instantiateTypeByIndex, which builds the
 * nested subclass on first request and reuses it after that. setVehicleRole writes through its
 * getter.
 */
package org.solsavan.generated.cam_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.ExteriorLights;
import org.solsavan.generated.its_container.PathHistory;
import org.solsavan.generated.its_container.VehicleRole;

public class BasicVehicleContainerLowFrequency
    extends Asn1SequenceType
{
    public _vehicleRole getVehicleRole() {
        __setComponentIsDefined(0);
        return((_vehicleRole)(__instantiateTypeByIndex(0)));
    }

    /**
     * Goes through getVehicleRole, so index 0 is flagged as defined and created if needed before
     * setValue receives the int.
     */
    public void setVehicleRole(int _value) {
        getVehicleRole().setValue(_value);
    }

    /**
     * The returned object is the held component, so changes made through it stay in this sequence.
     */
    public _exteriorLights getExteriorLights() {
        __setComponentIsDefined(1);
        return((_exteriorLights)(__instantiateTypeByIndex(1)));
    }

    /**
     * Index 2 is the last component; asking for it also flags it as defined, even if the caller
     * only reads it.
     */
    public _pathHistory getPathHistory() {
        __setComponentIsDefined(2);
        return((_pathHistory)(__instantiateTypeByIndex(2)));
    }

    @Override
    protected int __getNbRootComponents() {
        // Kept equal to the count given to __initializeComponents and to the three switch cases
        // below.
        return (3);
    }

    @Override
    protected void __initialize() {
        __initializeComponents(3);
    }

    @Override
    protected Asn1Type __instantiateTypeByIndex(int index) {
        // Indices 0, 1 and 2 are created lazily; any other index, such as 3, skips every case and
        // yields null.
        switch (index) {
        case  0 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(0);
                if (__tmp == null) {
                    __tmp = new _vehicleRole();
                    __setComponentTypeInstance(0, __tmp);
                }
                return(__tmp);
            }
        case  1 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(1);
                if (__tmp == null) {
                    __tmp = new _exteriorLights();
                    __setComponentTypeInstance(1, __tmp);
                }
                return(__tmp);
            }
        case  2 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(2);
                if (__tmp == null) {
                    __tmp = new _pathHistory();
                    __setComponentTypeInstance(2, __tmp);
                }
                return(__tmp);
            }
        }
        return(null);
    }

    @Override
    public String getTypeName() {
        return("BasicVehicleContainerLowFrequency");
    }

    @Override
    public String getReferenceTypeName() {
        return(super.getTypeName());
    }

    @Override
    public boolean equals(Object other) {
        // Null and objects of other classes fail here; only then does the inherited comparison
        // run.
        if (!(other instanceof BasicVehicleContainerLowFrequency)) {
            return(false);
        }
        return(super.equals(other));
    }

    public static class _pathHistory
        extends PathHistory
    {


        @Override
        public String getTypeName() {
            return("pathHistory");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    public static class _vehicleRole
        extends VehicleRole
    {


        @Override
        public String getTypeName() {
            return("vehicleRole");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    public static class _exteriorLights
        extends ExteriorLights
    {


        @Override
        public String getTypeName() {
            return("exteriorLights");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }

}
