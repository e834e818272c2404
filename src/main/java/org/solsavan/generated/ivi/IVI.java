/*
 * Pairs a header at index 0 with a body at index 1; both are required, since __initialize marks
 * neither as optional. The header reuses ItsPduHeader and the body reuses IviStructure, and the
 * nested wrappers only change the reported name. Each component is created on first access through
 * __instantiateTypeByIndex and cached for later calls.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.ItsPduHeader;

public class IVI extends Asn1SequenceType
{
    public static class _ivi extends IviStructure
    {
        public String getTypeName()
        {
            return "ivi";
        }

        public String getReferenceTypeName()
        {
            return super.getTypeName();
        }
    }
    public static class _header extends ItsPduHeader
    {
        @Override
        public String getTypeName()
        {
            return "header";
        }

        @Override
        public String getReferenceTypeName()
        {
            return super.getTypeName();
        }
    }

    @Override
    protected void __initialize()
    {
        __initializeComponents(2);
    }

    @Override
    protected Asn1Type __instantiateTypeByIndex(final int i)
    {
        // Index 0 gives the header and index 1 the body, each created once; any other index
        // returns null.
        Asn1Type componentType = null;
        switch (i)
        {
            case 0:
                componentType = getAsn1Type(0);
                if (componentType == null)
                {
                    componentType = new _header();
                    __setComponentTypeInstance(0, componentType);
                }
                break;
            case 1:
                componentType = getAsn1Type(1);
                if (componentType == null)
                {
                    componentType = new _ivi();
                    __setComponentTypeInstance(1, componentType);
                }
                break;
        }
        return componentType;
    }

    protected int __getNbRootComponents()
    {
        return 2;
    }

    @Override
    public boolean equals(Object other)
    {
        // Objects of other classes compare unequal before the inherited comparison runs.
        if (!(other instanceof IVI))
        {
            return false;
        }
        return super.equals(other);
    }

    public String getTypeName()
    {
        return "IVI";
    }

    public String getReferenceTypeName()
    {
        return super.getTypeName();
    }

}
