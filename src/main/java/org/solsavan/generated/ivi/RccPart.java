/*
 * Models an extensible ASN.1 SEQUENCE with three root components: a list of zone ids, a road type
 * and a list of lane descriptions. Components are created lazily. __instantiateTypeByIndex asks
 * getAsn1Type for the slot and builds the matching nested type only when that returns null, then
 * stores it with __setComponentTypeInstance. The two list types follow one pattern. Entries are
 * wrapped in an _element_ subclass, size limits come from getLowerSize and getUpperSize, and the
 * pre-encoding and post-decoding hooks are switched by flags read from ETSI_APIFactory.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.its_container.RoadType;

public class RccPart extends Asn1SequenceType {


	@Override
	protected void __initialize() {
		// Three slots, one per root component; none is marked optional here, so all three are
		// mandatory.
		__initializeComponents(3);
	}


	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {

		Asn1Type  typeInsatnce = null;

		// Any index other than 0, 1 or 2 matches no case and the method returns null.
		switch(index) {
			case 0:
				typeInsatnce = (Asn1Type) getAsn1Type(0);
	      // An existing instance is returned as is, so a value already held in slot 0 is not
	      // replaced by a fresh object.
	      if(typeInsatnce == null) {
		    	typeInsatnce = new _zoneIds();
		      __setComponentTypeInstance(0, typeInsatnce);
			  }
				break;

			case 1:
				typeInsatnce = (Asn1Type) getAsn1Type(1);
	      if(typeInsatnce == null) {
			    typeInsatnce = new _roadType();
		      __setComponentTypeInstance(1, typeInsatnce);
			  }
				break;

			case 2:
				typeInsatnce = (Asn1Type) getAsn1Type(2);
	      if(typeInsatnce == null) {
		      typeInsatnce = new _laneConfiguration();
		      __setComponentTypeInstance(2, typeInsatnce);
			  }
				break;

		}

		return typeInsatnce;
	}



	@Override
	public boolean equals(Object obj) {
		// Objects of other classes are rejected before the parent compares components; subclasses
		// such as RoadConfigurationContainer._element_ still pass this check.
		if (!(obj instanceof RccPart)) return false;

		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected int __getNbRootComponents() {
		return 3;
	}

	@Override
	public String getTypeName() {
    return ("RccPart");
	}

	@Override
	public boolean isExtensible() {
		// Marks the whole sequence as extensible, which is separate from the three root components
		// counted by __getNbRootComponents.
		return true;
	};


	static public class _zoneIds extends Asn1SequenceOfType {

		/**
		 * Wrapper for each list entry: its own type name is null, while getReferenceTypeName
		 * reports the name inherited from Zid.
		 */
		static public class _element_ extends Zid {
		public _element_() {
				super();
			}
      @Override
      public String getReferenceTypeName() {
        return super.getTypeName();
	  	}
			@Override
			public String getTypeName() {
				return (null);
			}
		}


		@Override
		protected IDecoder __getPostDecoder() {
			// A new decoder is returned only while post-decoding is enabled globally; null tells
			// the caller there is no post-decoding step.
			if(ETSI_APIFactory.isPostDecoding())
				return ETSI_APIFactory.newDecoder();
			else
				return null;
		}


		@Override
		protected IEncoder __getPreEncoder() {
			if(ETSI_APIFactory.isPreEncoding())
				return ETSI_APIFactory.newEncoder();
			else
				return null;
		}




		@Override
		protected Asn1Type __instantiateType() {
			// Each call both creates and appends an element, so two calls add two entries.
			Asn1Type typeInstance = new _element_();
			__addNewElementInstance(typeInstance);
			return typeInstance;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}


		public _element_ newElement() {
			return new _element_();
		}

	  @Override
	  public String getReferenceTypeName() {
    	return super.getTypeName();
    }

		@Override
		public Asn1Type newAsn1Type() {
			return newElement();
		}

		/**
		 * Replaces the whole content, since clear() runs first, so a null list leaves the sequence
		 * empty. Items that are already _element_ are added as they are, plain Zid items go to the
		 * two-argument add together with a fresh _element_, and any other object is skipped
		 * without error. For example, [Zid, _element_, String] yields two entries.
		 */
		@Override
		public void setAsn1TypeList(List asn1TypeList) {
			clear();
			if (asn1TypeList != null) {
				for (int i = 0; i < asn1TypeList.size(); i++) {
					Object item =(Object) asn1TypeList.get(i);
					if (item instanceof _element_)
						__addNewElementInstance((Asn1Type) item);
					else if (item instanceof Zid)
						__addNewElementInstance((Asn1Type) item, newElement());
				}
			}
		}

	  /**
	   * Marks the size constraint as extensible, separately from the root bounds of 1 and 8 below.
	   */
	  @Override
    protected boolean __isPerConstraintExtensible() {
      return true;
    }


		/**
		 * At least one zone id is required and at most eight fit the root range, so nine ids fall
		 * outside it.
		 */
		@Override
		public long getLowerSize() {
			return 1;
		}

		@Override
		public String getTypeName() {
	    return ("zoneIds");
		}

		@Override
		public long getUpperSize() {
			return 8;
		}

	}


  /**
   * Keeps RoadType's encoding and only gives the component the name roadType.
   */
  static public class _roadType extends RoadType {

    @Override    // <= display ASN.1 referenced type name
    public String getReferenceTypeName() {
      return super.getTypeName();
    }

    @Override
    public String getTypeName() {
      return ("roadType");
    }



  }


  /**
   * Same pattern as _zoneIds, but over LaneInformation entries, with a root size of 1 to 16.
   */
  static public class _laneConfiguration extends Asn1SequenceOfType {

		static public class _element_ extends LaneInformation {
		public _element_() {
				super();
			}
      @Override
      public String getReferenceTypeName() {
        return super.getTypeName();
	  	}
			@Override
			public String getTypeName() {
				return (null);
			}
		}


		@Override
		protected IDecoder __getPostDecoder() {
			if(ETSI_APIFactory.isPostDecoding())
				return ETSI_APIFactory.newDecoder();
			else
				return null;
		}


		@Override
		protected IEncoder __getPreEncoder() {
			if(ETSI_APIFactory.isPreEncoding())
				return ETSI_APIFactory.newEncoder();
			else
				return null;
		}




		@Override
		protected Asn1Type __instantiateType() {
			Asn1Type typeInstance = new _element_();
			__addNewElementInstance(typeInstance);
			return typeInstance;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}


		public _element_ newElement() {
			return new _element_();
		}

	  @Override
	  public String getReferenceTypeName() {
    	return super.getTypeName();
    }

		@Override
		public Asn1Type newAsn1Type() {
			return newElement();
		}

		@Override
		public void setAsn1TypeList(List asn1TypeList) {
			clear();
			if (asn1TypeList != null) {
				for (int i = 0; i < asn1TypeList.size(); i++) {
					Object item =(Object) asn1TypeList.get(i);
					if (item instanceof _element_)
						__addNewElementInstance((Asn1Type) item);
					else if (item instanceof LaneInformation)
						__addNewElementInstance((Asn1Type) item, newElement());
				}
			}
		}

	  @Override
    protected boolean __isPerConstraintExtensible() {
      return true;
    }


		@Override
		public long getLowerSize() {
			return 1;
		}

		@Override
		public String getTypeName() {
	    return ("laneConfiguration");
		}

		@Override
		public long getUpperSize() {
			return 16;
		}

	}


}
