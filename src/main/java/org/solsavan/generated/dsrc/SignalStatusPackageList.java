/*
 * Holds one to thirty-two SignalStatusPackage values as a sequence-of type whose elements are the
 * _element_ subclass. __instantiateType appends a new element, newElement builds a detached one,
 * and setAsn1TypeList replaces the whole content. getElementAt and findElementAt read by index,
 * and findElementAt turns a failed lookup into null. Encoder and decoder hooks depend on switches
 * in ETSI_APIFactory.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class SignalStatusPackageList extends Asn1SequenceOfType {
    protected IDecoder __getPostDecoder() {
        if (ETSI_APIFactory.isPostDecoding()) {
            return ETSI_APIFactory.newDecoder();
        }

        return null;
    }

    protected IEncoder __getPreEncoder() {
        if (ETSI_APIFactory.isPreEncoding()) {
            return ETSI_APIFactory.newEncoder();
        }

        return null;
    }

    /**
     * Appends before returning, so each call adds one element; newElement and newAsn1Type do not.
     */
    protected Asn1Type __instantiateType() {

        _element_ elementInstance = new _element_();

        __addNewElementInstance(elementInstance);

        return elementInstance;
    }

    protected boolean __isPostDecoding() {
        return ETSI_APIFactory.isPostDecoding();
    }

    /**
     * Get the element at the specified index.<br>
     *
     * @param value position of the accessed element.
     * @return an instance of type SignalStatusPackage.
     */
    public _element_ getElementAt(int value) throws Asn1Exception {
        // Can throw Asn1Exception from __getElementAt; getElementOrNull and findElementAt return
        // null instead.
        return (_element_) __getElementAt(value);
    }

    /**
     * Get or null the element at the specified index.<br>
     *
     * @param value position of the accessed element.
     * @return an instance of type SignalStatusPackage.
     */
    public _element_ getElementOrNull(int value) {
        return findElementAt(value);
    }

    /**
     * Create a new instance of inner type _element_.<br>
     *
     * @return _element_ newly created instance;
     */
    public _element_ newElement() {
        return new _element_();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof SignalStatusPackageList)) {
            return false;
        }
        return super.equals(obj);
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public Asn1Type newAsn1Type() {
        return newElement();
    }

    public void setAsn1TypeList(List asn1TypeList) {
        // Clears first, so a null list leaves this list empty.
        clear();

        if (asn1TypeList == null) {
            return;
        }

        int i;

        for (i = 0; i < asn1TypeList.size(); i++) {
            Object asn1Type = asn1TypeList.get(i);

            // _element_ is tested first because it is itself a SignalStatusPackage. A plain
            // SignalStatusPackage goes to the two-argument __addNewElementInstance together with a
            // fresh _element_, and any other object is skipped.
            if (asn1Type instanceof _element_) {
                __addNewElementInstance((Asn1Type) asn1Type);
            } else if (asn1Type instanceof SignalStatusPackage) {
                __addNewElementInstance((Asn1Type) asn1Type, newElement());
            }
        }
    }

    public _element_ findElementAt(int index) {
        try {
            // keeps the catch clause legal
            if (false) {
                throw (Asn1Exception) null;
            }
            // Any Asn1Exception from getElementAt becomes a null result; other exceptions still
            // propagate.
            return getElementAt(index);
        } catch (Asn1Exception exception) {
            return null;
        }
    }

    protected boolean __isPerConstraintExtensible() {
        // The size range 1 to 32 from getLowerSize and getUpperSize is reported as not extensible.
        return false;
    }

    public long getLowerSize() {
        return 1L;
    }

    public String getTypeName() {
        return "SignalStatusPackageList";
    }

    public long getUpperSize() {
        return 32L;
    }

    public static class _element_ extends SignalStatusPackage {
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            // List elements carry no field name, so null is returned.
            return null;
        }
    }
}
