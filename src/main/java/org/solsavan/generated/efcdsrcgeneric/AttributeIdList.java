/*
 * Models a list of small integer identifiers: each element is an integer held to 0 to 127, and the
 * list holds 0 to 127 entries, with both constraints marked extensible. Elements enter the list
 * either through __instantiateType, which appends each element as it creates it, or through
 * setAsn1TypeList, which replaces the whole contents. Whether an extra encoder runs before
 * encoding or a decoder after decoding is decided on each call from the flags ETSI_APIFactory
 * reports.
 */
package org.solsavan.generated.efcdsrcgeneric;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class AttributeIdList extends Asn1SequenceOfType {

    /**
     * Element type; __isInRootValueSet and the bound getters must keep the same 0 to 127 range, so
     * 127 is in the root and 128 is not.
     */
    public static class _element_ extends Asn1IntegerType {

        protected boolean __isInRootValueSet() {
            long longValue = longValue();
            return 0L <= longValue && longValue <= 127L;
        }

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        protected boolean __isPerConstraintExtensible() {
            return true;
        }

        public long getLowerBound() {
            return 0L;
        }

        public String getTypeName() {
            return null;
        }

        public long getUpperBound() {
            return 127L;
        }

        public boolean isLowerBoundDefined() {
            return true;
        }

        public boolean isUpperBoundDefined() {
            return true;
        }

        public _element_()
        {

        }
    }


    /**
     * Returns null when post-decoding is off, so no second decoder is made; when it is on, a new
     * decoder is built on every call.
     */
    protected IDecoder __getPostDecoder() {
        if (ETSI_APIFactory.isPostDecoding())
            return ETSI_APIFactory.newDecoder();
        else
            return null;
    }

    protected IEncoder __getPreEncoder() {
        if (ETSI_APIFactory.isPreEncoding())
            return ETSI_APIFactory.newEncoder();
        else
            return null;
    }

    /**
     * Unlike newElement, the element created here is added to the list before it is returned, so
     * the caller fills in its value in place.
     */
    protected Asn1Type __instantiateType() {
        _element_ element = new _element_();
        __addNewElementInstance(element);
        return element;
    }

    protected boolean __isPostDecoding() {
        return ETSI_APIFactory.isPostDecoding();
    }

    public _element_ newElement() {
        return new _element_();
    }

    public AttributeIdList()
    {

    }
    
    public boolean equals(Object o) {
        if (!(o instanceof AttributeIdList))
            return false;
        else
            return super.equals(o);
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public Asn1Type newAsn1Type() {
        return newElement();
    }

    /**
     * Clears first, so a null list leaves the sequence empty; entries that are not _element_
     * instances are skipped without error, so a list of three where one is some other type yields
     * two elements.
     */
    public void setAsn1TypeList(List list) {
        clear();
        if (list != null)
            for (int i = 0; i < list.size(); i++) {

                Object o = list.get(i);

                if (o instanceof _element_) {
                    __addNewElementInstance((Asn1Type) o);
                }
            }

    }

    protected boolean __isPerConstraintExtensible() {
        return true;
    }

    public long getLowerSize() {
        return 0L;
    }

    public String getTypeName() {
        return "AttributeIdList";
    }

    public long getUpperSize() {
        return 127L;
    }
}
