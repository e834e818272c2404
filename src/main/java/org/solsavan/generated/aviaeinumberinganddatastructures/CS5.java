/*
 * Describes a two-component sequence type: index 0 is a visible-string component and index 1 is a
 * bit string with a fixed size of 9. __getNbRootComponents and __initialize both use a count of 2.
 * __instantiateTypeByIndex maps each index to its nested type, building it on first request and
 * otherwise returning what getAsn1Type already holds.
 */
package org.solsavan.generated.aviaeinumberinganddatastructures;

import com.quavavo.asn1RT.type.Asn1BitStringType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.type.Asn1VisibleStringType;

public class CS5
    extends Asn1SequenceType
{
    @Override
    protected int __getNbRootComponents() {
        // Must agree with the count passed to __initializeComponents below and with the cases in
        // __instantiateTypeByIndex; all three use 2.
        return (2);
    }

    @Override
    protected void __initialize() {
        __initializeComponents(2);
    }

    @Override
    protected Asn1Type __instantiateTypeByIndex(int index) {
        // Creation is lazy: getAsn1Type(index) is checked first, and a new nested instance is
        // built and registered with __setComponentTypeInstance only when that lookup yields null.
        // Any index other than 0 or 1, such as 2 or -1, falls through to the null return.
        switch (index) {
        case  0 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(0);
                if (__tmp == null) {
                    __tmp = new _vin();
                    __setComponentTypeInstance(0, __tmp);
                }
                return(__tmp);
            }
        case  1 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(1);
                if (__tmp == null) {
                    __tmp = new _fill();
                    __setComponentTypeInstance(1, __tmp);
                }
                return(__tmp);
            }
        }
        return(null);
    }

    @Override
    public String getTypeName() {
        return("CS5");
    }

    @Override
    public String getReferenceTypeName() {
        return(super.getTypeName());
    }

    @Override
    public boolean equals(Object other) {
        // instanceof rejects null and any object that is not a CS5 before the inherited comparison
        // runs.
        if (!(other instanceof CS5)) {
            return(false);
        }
        return(super.equals(other));
    }

    public static class _vin
        extends Asn1VisibleStringType
    {


        @Override
        public String getTypeName() {
            return("vin");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }

    public static class _fill
        extends Asn1BitStringType
    {


        /**
         * Equal lower and upper sizes of 9 fix the bit string length, and
         * __isPerConstraintExtensible returning false allows no size outside that.
         */
        @Override
        public long getLowerSize() {
            return(9);
        }

        @Override
        public long getUpperSize() {
            return(9);
        }

        @Override
        protected boolean __isPerConstraintExtensible() {
            return(false);
        }

        @Override
        public String getTypeName() {
            return("fill");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }

}
