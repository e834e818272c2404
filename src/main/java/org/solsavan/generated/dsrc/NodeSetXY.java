/*
 * A list of NodeXY entries, whose size is bounded between 2 and 63 and which is not extensible.
 * New entries come from __instantiateType, which appends each one as it is made. newElement builds
 * a standalone entry. setAsn1TypeList replaces the whole content. Indexed reads come in two forms:
 * getElementAt throws, and findElementAt/getElementOrNull return null. Pre-encoding and
 * post-decoding hooks are switched on or off by the flags in ETSI_APIFactory.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class NodeSetXY extends Asn1SequenceOfType {

    /**
     * Entry type of the list. getTypeName returns null so an entry has no field name of its own,
     * while getReferenceTypeName yields NodeXY's "NodeXY".
     */
    public static class _element_ extends NodeXY {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        @Override
        public String getTypeName() {
            return null;
        }
        

    
    }


    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }
    
    @Override
    public String getTypeName() {
        return "NodeSetXY";
    }
    
    /**
     * No extension marker on the size constraint, so the 2..63 bounds are fixed.
     */
    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }
    
    /**
     * Every call appends a fresh entry to the list, so the list grows by one each time.
     */
    @Override
    protected Asn1Type __instantiateType() {
        _element_ type = new _element_();
        __addNewElementInstance(type);
        return type;
    }
    
    /**
     * Throws Asn1Exception when no entry can be returned for the index, for example when it is
     * past the end.
     */
    public _element_ getElementAt(int id) throws Asn1Exception {
        return (_element_) __getElementAt(id);
    }

    @Override
    public Asn1Type newAsn1Type() {
        return newElement();
    }
    
    public _element_ getElementOrNull(int id) {
        return findElementAt(id);
    }
    
    /**
     * The entry is only built, not added; newAsn1Type hands out the same kind of detached entry.
     */
    public _element_ newElement() {
        return new _element_();
    }
    
    @Override
    public boolean equals(java.lang.Object obj) {
        if (!(obj instanceof NodeSetXY))
    return false;
    return super.equals(obj);
    }
    
    /**
     * Turns the Asn1Exception from getElementAt into null, so a missing index can be tested
     * without a try block.
     */
    public _element_ findElementAt(int id) {
        try {
            return getElementAt(id);
        }
        catch (Asn1Exception e) {
            return null;
        }
    }
    
    /**
     * Clears the list first, so a null list leaves it empty. _element_ items are added as they
     * are. Plain NodeXY items are added with a fresh _element_. Items of any other type are
     * skipped silently.
     */
    @Override
    public void setAsn1TypeList(List list) {
        clear();
        if (list == null)
            return;
        for (int i = 0; i < list.size(); i++) {
            java.lang.Object element = list.get(i);
            if (element instanceof _element_)
                __addNewElementInstance((Asn1Type) element);
            else if (element instanceof NodeXY)
                __addNewElementInstance((Asn1Type) element, newElement());
        }
    }

    @Override
    public long getLowerSize() {
        return 2;
    }
    
    @Override
    public long getUpperSize() {
        return 63;
    }

    /**
     * Returns a new encoder only while ETSI_APIFactory reports pre-encoding as on; otherwise it
     * returns null.
     */
    @Override
    protected IEncoder __getPreEncoder() {
        return ETSI_APIFactory.isPreEncoding()?ETSI_APIFactory.newEncoder():null;
    }
    
    /**
     * Returns a new decoder only while post-decoding is on; __isPostDecoding reports the same
     * flag.
     */
    @Override
    protected IDecoder __getPostDecoder() {
        return ETSI_APIFactory.isPostDecoding()?ETSI_APIFactory.newDecoder():null;
    }
    
    @Override
    protected boolean __isPostDecoding() {
        return ETSI_APIFactory.isPostDecoding();
    }
    
}
