/*
 * Holds one to thirty-two IntersectionGeometry records as an ASN.1 sequence-of, each stored as the
 * nameless _element_ subclass. newElement builds a detached element, while __instantiateType also
 * appends the one it builds. Whether the encode and decode hooks exist depends on the factory's
 * pre-encoding and post-decoding flags.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class IntersectionGeometryList extends Asn1SequenceOfType {


	public IntersectionGeometryList() {
	    super();
	}

	//components
	public static class _element_ extends IntersectionGeometry {
	    /**
	     * Elements report a null type name, having no field name of their own.
	     */
	    public String getTypeName() {
			return null;
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	public _element_ getElementAt(int index) throws Asn1Exception {
		return (_element_)__getElementAt(index);
	}

	public _element_ getElement(int index) {
		return (_element_)findElement(index);
	}

	public _element_ newElement() {
		return new _element_();
	}

	/**
	 * Turns the Asn1Exception from getElementAt into null, so getElement and findElement return
	 * null for any index that getElementAt rejects.
	 */
	public _element_ findElement(int index) {
		try {
			return (_element_)getElementAt(index);
		}
		catch (Asn1Exception e) {
			return null;
		}
	}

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

	protected Asn1Type __instantiateType() {
		_element_ result = new _element_();
		__addNewElementInstance(result);
		return result;
	}

	protected boolean __isPerConstraintExtensible() {
		return false;
	}

	protected boolean __isPostDecoding() {
	    return ETSI_APIFactory.isPostDecoding();
	}

	public long getLowerSize() {
		return 1;
	}

	public String getTypeName() {
		return "IntersectionGeometryList";
    }
	public long getUpperSize() {
		return 32;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof IntersectionGeometryList)) {return false;}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
    }

	public Asn1Type newAsn1Type() {
		return newElement();
	}

	/**
	 * Clears the list first. _element_ entries are added directly, plain IntersectionGeometry
	 * entries are passed along with a fresh _element_, and anything else is skipped.
	 */
	public void setAsn1TypeList(List typeList) {
		clear();
		if (typeList == null)
			return;
		for (int i = 0; i < typeList.size(); i++) {
			Object obj = (Object) typeList.get(i);
			if (obj instanceof _element_) {
				__addNewElementInstance((_element_)obj);
			} else if (obj instanceof IntersectionGeometry) {
				__addNewElementInstance((Asn1Type)obj, newElement());
			}
		}
	}
};
