package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

/**
 * <!--
 * IntersectionStateList ::= SEQUENCE (SIZE(1..32)) OF IntersectionState
 * -->
 */
public class IntersectionStateList extends Asn1SequenceOfType {
    /* IntersectionStateList Constructors */
    public IntersectionStateList() {
        super();
    }

    /**
     * Alias for getElementOrNull, so it returns null instead of throwing.
     */
    public _element_ elementAt(int pos) {
        return getElementOrNull(pos);
    }

    /**
     * Get element at index pos in SEQUENCE OF in read mode
     * @throws Asn1Exception if no element at given position
     */
    public _element_ getElement(int pos) throws Asn1Exception {
        return (_element_)__getElementAt(pos);
    }
    /**
     * Get element at index pos in SEQUENCE OF in read mode
     * @return null if no element at given position
     */
    public _element_ getElementOrNull(int pos) {
        // An Asn1Exception for a missing position becomes null; any other exception still
        // propagates.
        try { return getElement(pos); } catch (Asn1Exception e) { return null; }
    }

    /**
     * Instantiates a element object
     */
    public _element_ newElement() {
        return new _element_();
    }

    public boolean equals(Object o) {
        if (!(o instanceof IntersectionStateList)) return(false);
        return super.equals(o);
    }

    protected IEncoder __getPreEncoder() { return ((ETSI_APIFactory.isPreEncoding())? ETSI_APIFactory.newEncoder(): null); }
    protected IDecoder __getPostDecoder() { return ((ETSI_APIFactory.isPostDecoding())? ETSI_APIFactory.newDecoder(): null); }

    /**
     * Returns true if this SEQUENCE OF is currently post decoded, otherwise false
     */
    protected boolean __isPostDecoding() { return ETSI_APIFactory.isPostDecoding(); }

    /**
     * The SIZE(1..32) bound has no extension marker, so 0 or 33 elements fall outside it.
     */
    protected boolean __isPerConstraintExtensible() { return false; }

    public long getLowerSize() { return 1; }
    public long getUpperSize() { return 32; }
    /**
     * Appends the new element to the list as a side effect.
     */
    protected Asn1Type __instantiateType() {
        _element_ element = newElement();
        __addNewElementInstance(element);
        return(element);
    }
    public Asn1Type newAsn1Type() { return newElement(); }
    public String getReferenceTypeName() { return super.getTypeName(); }

    public String getTypeName() {
        return("IntersectionStateList");
    }
    /**
     * <!-- element ::=
     * IntersectionState -->
     * <p>
     */
    public static class _element_ extends IntersectionState {
        /**
         * List elements have no component name, so this is null. getReferenceTypeName still yields
         * "IntersectionState" through the superclass.
         */
        public String getTypeName() {
            return(null);
        }

        public String getReferenceTypeName() { return super.getTypeName(); }
    }
    /**
     * Clears the list first, and a null argument leaves it empty. _element_ items are added
     * directly, plain IntersectionState items are passed along with a fresh _element_, and
     * anything else is skipped.
     */
    public void setAsn1TypeList(List asn1TypeList) {
        this.clear();
        if (asn1TypeList != null) {
            for (int i = 0 ; i < asn1TypeList.size() ; i++) {
                Object element = asn1TypeList.get(i);
                if (element instanceof _element_)
                    __addNewElementInstance((Asn1Type)element);
                else if (element instanceof IntersectionState)
                    __addNewElementInstance((Asn1Type)element, newElement());
            }
        }
    }
}
