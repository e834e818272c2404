/*
 * Defines a list of 1 to 8 NodeAttributeXY values, each held as a nested _element_ subclass that
 * carries no field name. Elements come from createElement, which does not add them, or
 * __instantiateType, which creates and appends them. setAsn1TypeList rebuilds the content from a
 * plain list. Decoder and encoder hooks follow global flags in ETSI_APIFactory.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

public class NodeAttributeXYList extends Asn1SequenceOfType
{
    /**
     * This is a static nested class, so elements can be created without an outer list instance.
     * getTypeName returns null, giving list members no field name.
     */
    public static class _element_ extends NodeAttributeXY
    {
        public String getReferenceTypeName()
        {
            return(super.getTypeName());
        }

        public String getTypeName()
        {
            return(null);
        }
    }

    /**
     * Default constructor
     */
    public NodeAttributeXYList()
    {
    }

    /**
     * Create and return a new element of this list
     * 
     * @return a newly created _element_ element
     */
    public _element_ createElement()
    {
        return(new _element_());
    }

    public boolean equals(Object object)
    {
        if (!(object instanceof NodeAttributeXYList))
            return(false);
        return(super.equals(object));
    }

    public String getReferenceTypeName()
    {
        return(super.getTypeName());
    }

    protected IDecoder __getPostDecoder()
    {
        if (org.solsavan.generated.ETSI_APIFactory.isPostDecoding())
            return(org.solsavan.generated.ETSI_APIFactory.newDecoder());
        return(null);
    }

    protected IEncoder __getPreEncoder()
    {
        if (org.solsavan.generated.ETSI_APIFactory.isPreEncoding())
            return(org.solsavan.generated.ETSI_APIFactory.newEncoder());
        return(null);
    }

    protected boolean __isPostDecoding()
    {
        return(org.solsavan.generated.ETSI_APIFactory.isPostDecoding());
    }

    protected Asn1Type __instantiateType()
    {
        // Appends the new element before returning it, unlike createElement and newAsn1Type.
        _element_ newElement = new _element_();
        __addNewElementInstance(newElement);
        return(newElement);
    }

    public Asn1Type newAsn1Type()
    {
        return createElement();
    }

    public void setAsn1TypeList(List asn1TypeList)
    {
        // Clears first, so a null argument leaves the list empty. An _element_ is added as is, and
        // a plain NodeAttributeXY is passed with a new _element_ to the two-argument
        // __addNewElementInstance. Anything else is dropped.
        this.clear();
        if (asn1TypeList == null)
            return;
        for (int i = 0; i < asn1TypeList.size(); i++)
        {
            Object entry = asn1TypeList.get(i);
            if (entry instanceof _element_)
            {
                super.__addNewElementInstance((Asn1Type) entry);
            }
            else if (entry instanceof NodeAttributeXY)
            {
                super.__addNewElementInstance((Asn1Type) entry, createElement());
            }
        }
    }

    /**
     * The 1 to 8 size bound is marked not extensible.
     */
    protected boolean __isPerConstraintExtensible()
    {
        return(false);
    }

    public long getLowerSize()
    {
        return 1;
    }

    public String getTypeName()
    {
        return("NodeAttributeXYList");
    }

    public long getUpperSize()
    {
        return 8;
    }

}
