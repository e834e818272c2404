/*
 * Models a two-component extensible sequence: index 0 holds a station type and index 1 a reference
 * position, each a nested subclass that only renames the component. The typed getters mark their
 * component as defined and then fetch it through __instantiateTypeByIndex. That method creates the
 * nested instance on first use and returns the registered one after that. setStationType goes
 * through the getter, so it marks and creates index 0 before storing the value.
 */
package org.solsavan.generated.cam_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.ReferencePosition;
import org.solsavan.generated.its_container.StationType;

public class BasicContainer
    extends Asn1SequenceType
{
    /**
     * Even a read-only call sets the defined flag for index 0 through __setComponentIsDefined.
     * Calling the getter just to inspect the value therefore also marks the component as present.
     */
    public _stationType getStationType() {
        __setComponentIsDefined(0);
        return((_stationType)(__instantiateTypeByIndex(0)));
    }

    public void setStationType(long _value) {
        getStationType().setValue(_value);
    }

    /**
     * The cast holds because case 1 of __instantiateTypeByIndex builds a _referencePosition; index
     * 1 is flagged as defined first, like index 0.
     */
    public _referencePosition getReferencePosition() {
        __setComponentIsDefined(1);
        return((_referencePosition)(__instantiateTypeByIndex(1)));
    }

    @Override
    protected int __getNbRootComponents() {
        return (2);
    }

    @Override
    protected void __initialize() {
        __initializeComponents(2);
    }

    @Override
    protected Asn1Type __instantiateTypeByIndex(int index) {
        switch (index) {
        case  0 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(0);
                if (__tmp == null) {
                    __tmp = new _stationType();
                    __setComponentTypeInstance(0, __tmp);
                }
                return(__tmp);
            }
        case  1 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(1);
                if (__tmp == null) {
                    __tmp = new _referencePosition();
                    __setComponentTypeInstance(1, __tmp);
                }
                return(__tmp);
            }
        }
        return(null);
    }

    @Override
    public boolean isExtensible() {
        // Returning true makes this sequence extensible, unlike the other sequences here, which
        // keep the inherited setting.
        return(true);
    }

    @Override
    public String getTypeName() {
        return("BasicContainer");
    }

    @Override
    public String getReferenceTypeName() {
        return(super.getTypeName());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BasicContainer)) {
            return(false);
        }
        return(super.equals(other));
    }

    public static class _referencePosition
        extends ReferencePosition
    {


        @Override
        public String getTypeName() {
            return("referencePosition");
        }

        /**
         * Returns whatever the parent type's getTypeName gives, while getTypeName above reports
         * the component name.
         */
        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    public static class _stationType
        extends StationType
    {


        @Override
        public String getTypeName() {
            return("stationType");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }

}
