/*
 * Defines an extensible CHOICE between a node set at index 0 and a computed lane at index 1, each
 * held as a nested subclass that only renames its referenced type. __instantiateTypeByIndex
 * creates an alternative on first request and keeps it for reuse.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class NodeListXY extends Asn1ChoiceType
{
    /**
     * In these static nested wrappers, getTypeName gives the alternative's name and
     * getReferenceTypeName gives the name NodeSetXY or ComputedLane reports.
     */
    public static class _nodes extends NodeSetXY
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("nodes");
        }
    }

    public static class _computed extends ComputedLane
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return("computed");
        }
    }

    /**
     * Default constructor
     */
    public NodeListXY()
    {
    }

    @Override
    protected void __initialize()
    {
        super.__initializeComponents(2);
    }

    /**
     * Returns the nodes component of this type instance
     * @return concrete alternative component value of type _nodes
     */
    public _nodes getNodes()
    {
        // Calls __setComponentIsDefined(0) before fetching or creating the node set, so the getter
        // touches the choice's state and is not a pure read.
        super.__setComponentIsDefined(0);
        return((_nodes) __instantiateTypeByIndex(0));
    }

    /**
     * Returns the stored alternative if present, otherwise builds and registers the wrapper.
     * Indices other than 0 and 1 give null.
     */
    protected Asn1Type __instantiateTypeByIndex(int cmpId)
    {
        switch(cmpId)
        {
        case 0:
        {
            Asn1Type componentType = getAsn1Type(0);
            if (componentType == null)
            {
                componentType = new _nodes();
                __setComponentTypeInstance(0, componentType);
            }
            return(componentType);
        }
        case 1:
        {
            Asn1Type componentType = getAsn1Type(1);
            if (componentType == null)
            {
                componentType = new _computed();
                __setComponentTypeInstance(1, componentType);
            }
            return(componentType);
        }
        default:
            return(null);
        }
    }

    public boolean equals(Object object)
    {
        // Rejects objects that are not NodeListXY before deferring to super.equals.
        if (!(object instanceof NodeListXY))
            return(false);
        return(super.equals(object));
    }

    public String getReferenceTypeName()
    {
        return(super.getTypeName());
    }

    protected int __getNbRootComponents()
    {
        return(2);
    }

    public String getTypeName()
    {
        return("NodeListXY");
    }

    public boolean isExtensible()
    {
        return(true);
    }

}
