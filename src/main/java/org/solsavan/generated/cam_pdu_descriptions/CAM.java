/*
 * Models the top-level two-component sequence pairing a header with a body: index 0 is a subclass
 * of ItsPduHeader and index 1 a subclass of CoopAwareness. Each subclass reports its component
 * name. Both getters flag their component as defined and obtain it from __instantiateTypeByIndex.
 * That method creates the instance on first request and returns the registered one after that.
 */
package org.solsavan.generated.cam_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.ItsPduHeader;

public class CAM
    extends Asn1SequenceType
{
    public _header getHeader() {
        __setComponentIsDefined(0);
        return((_header)(__instantiateTypeByIndex(0)));
    }

    /**
     * Once created, the same _cam object comes back on repeated calls, so changes made through it
     * stay in the component this sequence holds.
     */
    public _cam getCam() {
        __setComponentIsDefined(1);
        return((_cam)(__instantiateTypeByIndex(1)));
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
                    __tmp = new _header();
                    __setComponentTypeInstance(0, __tmp);
                }
                return(__tmp);
            }
        case  1 :
            {
                Asn1Type __tmp;
                __tmp = getAsn1Type(1);
                if (__tmp == null) {
                    __tmp = new _cam();
                    __setComponentTypeInstance(1, __tmp);
                }
                return(__tmp);
            }
        }
        // Reached for any index other than 0 or 1.
        return(null);
    }

    @Override
    public String getTypeName() {
        return("CAM");
    }

    @Override
    public String getReferenceTypeName() {
        return(super.getTypeName());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CAM)) {
            return(false);
        }
        return(super.equals(other));
    }

    /**
     * Only getTypeName and getReferenceTypeName are overridden; everything else is inherited from
     * CoopAwareness.
     */
    public static class _cam
        extends CoopAwareness
    {


        @Override
        public String getTypeName() {
            return("cam");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }


    public static class _header
        extends ItsPduHeader
    {


        @Override
        public String getTypeName() {
            return("header");
        }

        @Override
        public String getReferenceTypeName() {
            return(super.getTypeName());
        }

    }

}
