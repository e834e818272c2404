/*
 * Models an ASN.1 SEQUENCE with a mandatory polygonal line and an optional lane width. Both
 * components are created lazily by __instantiateTypeByIndex and reused once stored. getLine marks
 * the line as present before fetching it.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class Segment  extends Asn1SequenceType {

	/**
	 * A single presence bit for the one optional root component, laneWidth.
	 */
	private BitString rootOptDefBits = new BitString(1);



	@Override
	protected void __initialize() {
		__initializeComponents(2);
		// Only index 1, the lane width, is optional; index 0, the line, is mandatory.
		__setComponentIsOptional(1);
	}


	@Override
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefBits;
	}
	

	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {

		Asn1Type  typeInsatnce = null;

		// Indexes other than 0 and 1 return null.
		switch(index) {
			case 0:
				typeInsatnce = (Asn1Type) getAsn1Type(0);
	      if(typeInsatnce == null) {
		      	typeInsatnce = new _line();
		      	__setComponentTypeInstance(0, typeInsatnce);
			  }
				break;

			case 1:
				typeInsatnce = (Asn1Type) getAsn1Type(1);
	      if(typeInsatnce == null) {
		      	typeInsatnce = new _laneWidth();
		      	__setComponentTypeInstance(1, typeInsatnce);
			  }
				break;

		}

		return typeInsatnce;
	}



	
	public _line getLine() {
	    // The line is marked defined first, so it counts as present even when the caller only
	    // reads it.
	    __setComponentIsDefined(0);
	    return (_line) __instantiateTypeByIndex(0);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Segment)) return false;

		return super.equals(obj);
	}
	
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected int __getNbRootComponents() {
		return 2;
	}

	@Override
	public String getTypeName() {
	    return ("Segment");
	}
	
	/**
	 * Reuses PolygonalLine unchanged except for the component name line.
	 */
	static public class _line extends PolygonalLine {

	    @Override    // <= display ASN.1 referenced type name
	    public String getReferenceTypeName() {
	        return super.getTypeName();
	    }

	    @Override
	    public String getTypeName() {
	        return ("line");
	    }
	}
	static public class _laneWidth extends IVILaneWidth {
	    @Override    // <= display ASN.1 referenced type name
	    public String getReferenceTypeName() {
	        return super.getTypeName();
	    }

	    @Override
	    public String getTypeName() {
	        return ("laneWidth");
	    }
	}
}
