/*
 * Models a sixteen-component sequence in which indices 0 through 8 are mandatory and 9 through 15
 * are marked optional in __initialize. Each component is a nested subclass of its element type
 * that only renames it. __instantiateTypeByIndex creates that subclass on first request, registers
 * it, and returns the held instance on later calls. The typed getters cover indices 0 to 8; each
 * flags its index as defined before fetching, and the three setters go through those getters.
 * rootOptDefBits, seven bits long, is passed to the base class through __getRootOptDefDescriptor.
 */
package org.solsavan.generated.cam_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.its_container.AccelerationControl;
import org.solsavan.generated.its_container.CenDsrcTollingZone;
import org.solsavan.generated.its_container.Curvature;
import org.solsavan.generated.its_container.CurvatureCalculationMode;
import org.solsavan.generated.its_container.DriveDirection;
import org.solsavan.generated.its_container.Heading;
import org.solsavan.generated.its_container.LanePosition;
import org.solsavan.generated.its_container.LateralAcceleration;
import org.solsavan.generated.its_container.LongitudinalAcceleration;
import org.solsavan.generated.its_container.PerformanceClass;
import org.solsavan.generated.its_container.Speed;
import org.solsavan.generated.its_container.SteeringWheelAngle;
import org.solsavan.generated.its_container.VehicleLength;
import org.solsavan.generated.its_container.VehicleWidth;
import org.solsavan.generated.its_container.VerticalAcceleration;
import org.solsavan.generated.its_container.YawRate;

public class BasicVehicleContainerHighFrequency
    extends Asn1SequenceType
{
    /**
     * Seven bits long, matching the seven components marked optional in __initialize (indices 9 to
     * 15). It is created once per instance and returned as is by __getRootOptDefDescriptor.
     * Resizing it without changing the optional set would leave the two out of step.
     */
    private BitString rootOptDefBits = new BitString(7);

    /**
     * Index 0 is mandatory; the call flags it through __setComponentIsDefined before the lazy
     * fetch, so reading the heading also marks it defined. The cast holds because case 0 of
     * __instantiateTypeByIndex builds a _heading.
     */
    public _heading getHeading() {
        __setComponentIsDefined(0);
        return((_heading)(__instantiateTypeByIndex(0)));
    }

    public _speed getSpeed() {
        __setComponentIsDefined(1);
        return((_speed)(__instantiateTypeByIndex(1)));
    }

    public _driveDirection getDriveDirection() {
        __setComponentIsDefined(2);
        return((_driveDirection)(__instantiateTypeByIndex(2)));
    }

    /**
     * Delegates through getDriveDirection, so index 2 is flagged and created if absent before
     * setValue stores the int. Repeated calls write into the same held instance.
     */
    public void setDriveDirection(int _value) {
        getDriveDirection().setValue(_value);
    }

    public _vehicleLength getVehicleLength() {
        __setComponentIsDefined(3);
        return((_vehicleLength)(__instantiateTypeByIndex(3)));
    }

    public _vehicleWidth getVehicleWidth() {
        __setComponentIsDefined(4);
        return((_vehicleWidth)(__instantiateTypeByIndex(4)));
    }

    /**
     * Same route as the other setters: index 4 is flagged and lazily created, then given the long
     * value.
     */
    public void setVehicleWidth(long _value) {
        getVehicleWidth().setValue(_value);
    }

    public _longitudinalAcceleration getLongitudinalAcceleration() {
        __setComponentIsDefined(5);
        return((_longitudinalAcceleration)(__instantiateTypeByIndex(5)));
    }

    public _curvature getCurvature() {
        __setComponentIsDefined(6);
        return((_curvature)(__instantiateTypeByIndex(6)));
    }

    public _curvatureCalculationMode getCurvatureCalculationMode() {
        __setComponentIsDefined(7);
        return((_curvatureCalculationMode)(__instantiateTypeByIndex(7)));
    }

    /**
     * Writes the int into index 7 through its getter, which also flags that component as defined.
     */
    public void setCurvatureCalculationMode(int _value) {
        getCurvatureCalculationMode().setValue(_value);
    }

    /**
     * Index 8 is the last mandatory component; every index after it is optional.
     */
    public _yawRate getYawRate() {
        __setComponentIsDefined(8);
        return((_yawRate)(__instantiateTypeByIndex(8)));
    }

    @Override
    protected int __getNbRootComponents() {
        // Must equal the 16 passed to __initializeComponents and the highest switch case plus one
        // (15 + 1 = 16).
        return (16);
    }

    @Override
    protected void __initialize() {
        // The component table is sized first, then indices 9 to 15 are flagged optional one by
        // one, leaving 0 to 8 mandatory. These seven calls match the seven bits of rootOptDefBits,
        // so adding or removing an optional component means changing both.
        __initializeComponents(16);
        __setComponentIsOptional(9);
        __setComponentIsOptional(10);
        __setComponentIsOptional(11);
        __setComponentIsOptional(12);
        __setComponentIsOptional(13);
        __setComponentIsOptional(14);
        __setComponentIsOptional(15);
    }

    @Override
    protected Asn1Type __instantiateTypeByIndex(int index) {
        // Every case follows the same pattern: look up the held instance with getAsn1Type, and
        // only when it is null build the nested subclass and register it under that same index.
        // This method never calls __setComponentIsDefined; only the typed getters set that flag.
        switch (index) {
        case  0 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(0);
                if (__tmp == null) {
                    __tmp = new _heading();
                    __setComponentTypeInstance(0, __tmp);
                }
                return(__tmp);
            }
        case  1 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(1);
                if (__tmp == null) {
                    __tmp = new _speed();
                    __setComponentTypeInstance(1, __tmp);
                }
                return(__tmp);
            }
        case  2 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(2);
                if (__tmp == null) {
                    __tmp = new _driveDirection();
                    __setComponentTypeInstance(2, __tmp);
                }
                return(__tmp);
            }
        case  3 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(3);
                if (__tmp == null) {
                    __tmp = new _vehicleLength();
                    __setComponentTypeInstance(3, __tmp);
                }
                return(__tmp);
            }
        case  4 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(4);
                if (__tmp == null) {
                    __tmp = new _vehicleWidth();
                    __setComponentTypeInstance(4, __tmp);
                }
                return(__tmp);
            }
        case  5 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(5);
                if (__tmp == null) {
                    __tmp = new _longitudinalAcceleration();
                    __setComponentTypeInstance(5, __tmp);
                }
                return(__tmp);
            }
        case  6 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(6);
                if (__tmp == null) {
                    __tmp = new _curvature();
                    __setComponentTypeInstance(6, __tmp);
                }
                return(__tmp);
            }
        case  7 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(7);
                if (__tmp == null) {
                    __tmp = new _curvatureCalculationMode();
                    __setComponentTypeInstance(7, __tmp);
                }
                return(__tmp);
            }
        case  8 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(8);
                if (__tmp == null) {
                    __tmp = new _yawRate();
                    __setComponentTypeInstance(8, __tmp);
                }
                return(__tmp);
            }
        // First optional component. Instantiating it here creates the object without flagging it
        // as defined.
        case  9 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(9);
                if (__tmp == null) {
                    __tmp = new _accelerationControl();
                    __setComponentTypeInstance(9, __tmp);
                }
                return(__tmp);
            }
        case  10 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(10);
                if (__tmp == null) {
                    __tmp = new _lanePosition();
                    __setComponentTypeInstance(10, __tmp);
                }
                return(__tmp);
            }
        case  11 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(11);
                if (__tmp == null) {
                    __tmp = new _steeringWheelAngle();
                    __setComponentTypeInstance(11, __tmp);
                }
                return(__tmp);
            }
        case  12 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(12);
                if (__tmp == null) {
                    __tmp = new _lateralAcceleration();
                    __setComponentTypeInstance(12, __tmp);
                }
                return(__tmp);
            }
        case  13 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(13);
                if (__tmp == null) {
                    __tmp = new _verticalAcceleration();
                    __setComponentTypeInstance(13, __tmp);
                }
                return(__tmp);
            }
        case  14 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(14);
                if (__tmp == null) {
                    __tmp = new _performanceClass();
                    __setComponentTypeInstance(14, __tmp);
                }
                return(__tmp);
            }
        // Highest index, 15, so the count of 16 returned by __getNbRootComponents covers it.
        case  15 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(15);
                if (__tmp == null) {
                    __tmp = new _cenDsrcTollingZone();
                    __setComponentTypeInstance(15, __tmp);
                }
                return(__tmp);
            }
        }
        // Any index outside 0 to 15, for example 16 or -1, matches no case and returns null.
        return(null);
    }

    /**
     * Returns the same field every time rather than a new BitString, so any change made to it
     * persists on this instance.
     */
    @Override
    protected BitString __getRootOptDefDescriptor() {
        return(this.rootOptDefBits);
    }

    @Override
    public String getTypeName() {
        return("BasicVehicleContainerHighFrequency");
    }

    @Override
    public String getReferenceTypeName() {
        return(super.getTypeName());
    }

    @Override
    public boolean equals(Object other) {
        // Rejects null and objects of other classes before the inherited comparison.
        if (!(other instanceof BasicVehicleContainerHighFrequency)) {
            return(false);
        }
        return(super.equals(other));
    }

    /**
     * Optional component at index 14; it adds nothing to PerformanceClass beyond the name returned
     * by getTypeName.
     */
    public static class _performanceClass
        extends PerformanceClass
    {


        @Override
        public String getTypeName() {
            return("performanceClass");
        }

        @Override
        public String getReferenceTypeName() {
            // Returns the parent's getTypeName, so the component name and the underlying type name
            // stay available separately.
            return(super.getTypeName());
        }

    }


    /**
     * Mandatory component at index 3, reached through getVehicleLength.
     */
    public static class _vehicleLength
        extends VehicleLength
    {


        @Override
        public String getTypeName() {
            return("vehicleLength");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Optional component at index 13, built by case 13 of __instantiateTypeByIndex.
     */
    public static class _verticalAcceleration
        extends VerticalAcceleration
    {


        @Override
        public String getTypeName() {
            return("verticalAcceleration");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Mandatory component at index 6, returned by getCurvature.
     */
    public static class _curvature
        extends Curvature
    {


        @Override
        public String getTypeName() {
            return("curvature");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Optional component at index 10, one of the seven counted by rootOptDefBits.
     */
    public static class _lanePosition
        extends LanePosition
    {


        @Override
        public String getTypeName() {
            return("lanePosition");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Mandatory component at index 2, the target of setDriveDirection.
     */
    public static class _driveDirection
        extends DriveDirection
    {


        @Override
        public String getTypeName() {
            return("driveDirection");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Optional component at index 15, the last slot in the sequence.
     */
    public static class _cenDsrcTollingZone
        extends CenDsrcTollingZone
    {


        @Override
        public String getTypeName() {
            return("cenDsrcTollingZone");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Optional component at index 9, the first one after the mandatory block.
     */
    public static class _accelerationControl
        extends AccelerationControl
    {


        @Override
        public String getTypeName() {
            return("accelerationControl");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Mandatory component at index 0; getTypeName reports it as heading.
     */
    public static class _heading
        extends Heading
    {


        @Override
        public String getTypeName() {
            return("heading");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Mandatory component at index 1, returned by getSpeed.
     */
    public static class _speed
        extends Speed
    {


        @Override
        public String getTypeName() {
            return("speed");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Mandatory component at index 4, the target of setVehicleWidth.
     */
    public static class _vehicleWidth
        extends VehicleWidth
    {


        @Override
        public String getTypeName() {
            return("vehicleWidth");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Mandatory component at index 8, the last before the optional block.
     */
    public static class _yawRate
        extends YawRate
    {


        @Override
        public String getTypeName() {
            return("yawRate");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Mandatory component at index 7, the target of setCurvatureCalculationMode.
     */
    public static class _curvatureCalculationMode
        extends CurvatureCalculationMode
    {


        @Override
        public String getTypeName() {
            return("curvatureCalculationMode");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Optional component at index 11, covered by the flag set in __initialize.
     */
    public static class _steeringWheelAngle
        extends SteeringWheelAngle
    {


        @Override
        public String getTypeName() {
            return("steeringWheelAngle");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Optional component at index 12, covered by the flag set in __initialize.
     */
    public static class _lateralAcceleration
        extends LateralAcceleration
    {


        @Override
        public String getTypeName() {
            return("lateralAcceleration");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    /**
     * Mandatory component at index 5, returned by getLongitudinalAcceleration.
     */
    public static class _longitudinalAcceleration
        extends LongitudinalAcceleration
    {


        @Override
        public String getTypeName() {
            return("longitudinalAcceleration");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }

}
