/*
 * Models one intersection-geometry record as a nine-component ASN.1 sequence. Each component is
 * typed by a nested subclass that only renames the field. Components are created lazily: each
 * getter flags its index as present with __setComponentIsDefined, then calls
 * __instantiateTypeByIndex, which returns the stored instance or builds and stores a new one.
 * __initialize marks indices 0, 4, 5, 7 and 8 optional. The regional component is a list of one to
 * four elements, each pairing a region id with a value whose type is resolved by matching that id
 * against Reg_IntersectionGeometry_objectSet.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.region.Reg_IntersectionGeometry_objectSet;

public class IntersectionGeometry extends Asn1SequenceType {


	public IntersectionGeometry() {
	    super();
	}

	//components
	private BitString rootOptDefBits = new BitString(5);

	/**
	 * Root component: index = 0
	 * name = "name", type="DescriptiveName"
	 */


	public class _name extends DescriptiveName {
	    /**
	     * Each nested component class returns its field name here, while getReferenceTypeName
	     * returns the name of the underlying type taken from the superclass.
	     */
	    public String getTypeName() {
			return "name";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 1
	 * name = "id", type="IntersectionReferenceID"
	 */


	public class _id extends IntersectionReferenceID {
	    public String getTypeName() {
			return "id";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 2
	 * name = "revision", type="MsgCount"
	 */


	public class _revision extends MsgCount {
	    public String getTypeName() {
			return "revision";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 3
	 * name = "refPoint", type="Position3D"
	 */


	public class _refPoint extends Position3D {
	    public String getTypeName() {
			return "refPoint";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 4
	 * name = "laneWidth", type="LaneWidth"
	 */


	public class _laneWidth extends LaneWidth {
	    public String getTypeName() {
			return "laneWidth";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 5
	 * name = "speedLimits", type="SpeedLimitList"
	 */


	public class _speedLimits extends SpeedLimitList {
	    public String getTypeName() {
			return "speedLimits";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 6
	 * name = "laneSet", type="LaneList"
	 */


	public class _laneSet extends LaneList {
	    public String getTypeName() {
			return "laneSet";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 7
	 * name = "preemptPriorityData", type="PreemptPriorityList"
	 */


	public class _preemptPriorityData extends PreemptPriorityList {
	    public String getTypeName() {
			return "preemptPriorityData";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 8
	 * name = "regional", type="SEQUENCE-OF"
	 */


	public class _regional extends Asn1SequenceOfType {
		/**
		 * Elements return a null type name, unlike the named components of the outer sequence.
		 */
		public class _element_ extends Asn1SequenceType {
			public String getTypeName() {
				return null;
		    }
			public String getReferenceTypeName() {
				return super.getTypeName();
		    }
			public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {
				public String getTypeName() {
					return "regionId";
			    }
				public String getReferenceTypeName() {
					return super.getTypeName();
			    }
			}
			public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {
				public String getTypeName() {
					return "regExtValue";
			    }
				public String getReferenceTypeName() {
					return super.getTypeName();
			    }
				// Resolves the open type from the region id of the enclosing element
				public void resolveContent() {
					// Does nothing once a value type is already set. Otherwise it scans typeNames
					// and integerObjects in parallel from index 0. At the first index whose
					// integer equals this element's region id and whose type name is non-null, it
					// resolves the content to that type and stops. With no such index the content
					// stays unresolved. Reaching the region id through _element_.this works
					// because this is a non-static inner class, and getRegionId marks the region
					// id as defined as a side effect.
					if (typeValue() == null) {
						for (int i = 0; i < Reg_IntersectionGeometry_objectSet.typeNames.length-1; i++) {
							if (_element_.this.getRegionId().hasEqualValue(Reg_IntersectionGeometry_objectSet.integerObjects[i])) {
								String typeName = Reg_IntersectionGeometry_objectSet.typeNames[i];
								if (typeName != null) {
									resolveContent(typeName);
									return;
								}
							}
						}
					}
				}
			}

			/**
			 * Index 0 is the region id and index 1 the value; neither is marked optional.
			 */
			protected int __getNbRootComponents() {
			    return 2;
			}

			protected void __initialize() {
				__initializeComponents(2);
			}

			/**
			 * Marks the region id present before returning it, so even reading it makes it part of
			 * the element.
			 */
			public _regionId getRegionId() {
				__setComponentIsDefined(0);
				return (_regionId)__instantiateTypeByIndex(0);
			}

			/**
			 * Returns the cached component, creating it on first use; an index outside 0..1 yields
			 * null.
			 */
			protected Asn1Type __instantiateTypeByIndex(int index) {
				Asn1Type type;
				switch (index) {
					case 0:
						type = getAsn1Type(0);
						if (type == null) {
							type = new _regionId();
							__setComponentTypeInstance(0, type);
						}
						break;
					case 1:
						type = getAsn1Type(1);
						if (type == null) {
							type = new _regExtValue();
							__setComponentTypeInstance(1, type);
						}
						break;
					default:
						type = null;
				}
				return type;
			}
		}
		public String getTypeName() {
			return "regional";
	    }
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }

		/**
		 * Builds a detached element; nothing is added to the list.
		 */
		public _element_ newElement() {
			return new _element_();
		}

		/**
		 * Both this decoder and the pre-encoder below exist only while the factory's matching flag
		 * is on; otherwise null is returned.
		 */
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
		 * Unlike newElement, this appends the new element, so each call grows the list by one.
		 */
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

		/**
		 * With the non-extensible constraint above, the list must hold between one and four
		 * elements.
		 */
		public long getLowerSize() {
			return 1;
		}

		public long getUpperSize() {
			return 4;
		}

		public Asn1Type newAsn1Type() {
			return newElement();
		}

		/**
		 * Clears the list first, so a null argument leaves it empty. Entries that are not
		 * _element_ instances are skipped without error; for example, three items with one foreign
		 * object yield two elements.
		 */
		public void setAsn1TypeList(List typeList) {
			clear();
			if (typeList == null)
				return;
			for (int i = 0; i < typeList.size(); i++) {
				Object obj = typeList.get(i);
				if (obj instanceof _element_) {
					__addNewElementInstance((_element_)obj);
				}
			}
		}
	}


	/**
	 * Five bits, one for each optional component set in __initialize.
	 */
	protected BitString __getRootOptDefDescriptor() {
	    return rootOptDefBits;
	}

	protected int __getNbRootComponents() {
	    return 9;
	}

	public boolean isExtensible() {
		return true;
	}

	public String getTypeName() {
		return "IntersectionGeometry";
    }
	public String getReferenceTypeName() {
		return super.getTypeName();
    }

	/**
	 * Equality requires an IntersectionGeometry and then defers to the superclass comparison.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof IntersectionGeometry)) {return false;}
		return super.equals(obj);
	}

	/**
	 * Components 1, 2, 3 and 6 (id, revision, refPoint, laneSet) stay mandatory.
	 */
	protected void __initialize() {
		__initializeComponents(9);
		__setComponentIsOptional(0);//name
		__setComponentIsOptional(4);//laneWidth
		__setComponentIsOptional(5);//speedLimits
		__setComponentIsOptional(7);//preemptPriorityData
		__setComponentIsOptional(8);//regional
	}

	/**
	 * Creates each component's typed subclass on first request and stores it with
	 * __setComponentTypeInstance, so later calls return the same object; unknown indices return
	 * null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		Asn1Type type;
		switch (index) {
			case 0:
				type =getAsn1Type(0);
				if (type==null) {
					type = new _name();
					__setComponentTypeInstance(0, type);
				}
				break;
			case 1:
				type =getAsn1Type(1);
				if (type==null) {
					type = new _id();
					__setComponentTypeInstance(1, type);
				}
				break;
			case 2:
				type =getAsn1Type(2);
				if (type==null) {
					type = new _revision();
					__setComponentTypeInstance(2, type);
				}
				break;
			case 3:
				type =getAsn1Type(3);
				if (type==null) {
					type = new _refPoint();
					__setComponentTypeInstance(3, type);
				}
				break;
			case 4:
				type =getAsn1Type(4);
				if (type==null) {
					type = new _laneWidth();
					__setComponentTypeInstance(4, type);
				}
				break;
			case 5:
				type =getAsn1Type(5);
				if (type==null) {
					type = new _speedLimits();
					__setComponentTypeInstance(5, type);
				}
				break;
			case 6:
				type =getAsn1Type(6);
				if (type==null) {
					type = new _laneSet();
					__setComponentTypeInstance(6, type);
				}
				break;
			case 7:
				type =getAsn1Type(7);
				if (type==null) {
					type = new _preemptPriorityData();
					__setComponentTypeInstance(7, type);
				}
				break;
			case 8:
				type =getAsn1Type(8);
				if (type==null) {
					type = new _regional();
					__setComponentTypeInstance(8, type);
				}
				break;
		default:
			type = null;
		}
		return type;
	}


	//Getters & Setters

	public _id getId() {
		// Each getter here marks its component present, even when used only to read.
		__setComponentIsDefined(1);
		return (_id)__instantiateTypeByIndex(1);
	}

	public _refPoint getRefPoint() {
		__setComponentIsDefined(3);
		return (_refPoint)__instantiateTypeByIndex(3);
	}

	/**
	 * Because this marks speedLimits present, test hasSpeedLimits first when only checking whether
	 * the optional list was set.
	 */
	public _speedLimits getSpeedLimits() {
		__setComponentIsDefined(5);
		return (_speedLimits)__instantiateTypeByIndex(5);
	}

	/**
	 * Reads the presence flag without creating or marking anything.
	 */
	public boolean hasSpeedLimits() {
		return __isComponentDefined(5);
	}

	public _laneSet getLaneSet() {
		__setComponentIsDefined(6);
		return (_laneSet)__instantiateTypeByIndex(6);
	}
};
