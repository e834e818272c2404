/*
 * Describes one lane as an ASN.1 SEQUENCE whose ten components are each wrapped in an inner class
 * that reports the component's name and its referenced type. The runtime base class learns the
 * layout from __initialize, __getNbRootComponents and __getRootOptDefDescriptor, and it creates
 * component objects on demand through __instantiateTypeByIndex, which caches each one. The typed
 * getters both mark a component as defined and return its cached instance, while the has methods
 * only read the flag. The regional list holds extension entries whose value is resolved from the
 * region id through the Reg_GenericLane_objectSet tables.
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
import org.solsavan.generated.region.Reg_GenericLane_objectSet;

/**
 * SEQUENCE of ten root components, indices 0 to 9 in the order of the component classes below.
 * Every getter marks its component as defined, so reading an optional component through its getter
 * also adds it to the value.
 */
public class GenericLane extends Asn1SequenceType {


	public GenericLane() {
	    super();
	}

	//components
	private BitString rootOptDefBits = new BitString(7);

	/**
	 * Root component: index = 0
	 * name = "laneID", type="LaneID"
	 */


	public class _laneID extends LaneID {
	    /**
	     * Each wrapper is an inner, non-static class, so it can only be created from a GenericLane
	     * instance, as __instantiateTypeByIndex does.
	     */
	    public String getTypeName() {
			return "laneID";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 1
	 * name = "name", type="DescriptiveName"
	 */


	public class _name extends DescriptiveName {
	    public String getTypeName() {
			return "name";
		}
		public String getReferenceTypeName() {
			// Here super.getTypeName() reaches DescriptiveName and returns "DescriptiveName",
			// while getTypeName above gives the component name "name".
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 2
	 * name = "ingressApproach", type="ApproachID"
	 */


	public class _ingressApproach extends ApproachID {
	    /**
	     * ingressApproach and egressApproach share ApproachID and differ only in the component
	     * name they report.
	     */
	    public String getTypeName() {
			return "ingressApproach";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 3
	 * name = "egressApproach", type="ApproachID"
	 */


	public class _egressApproach extends ApproachID {
	    public String getTypeName() {
			return "egressApproach";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 4
	 * name = "laneAttributes", type="LaneAttributes"
	 */


	public class _laneAttributes extends LaneAttributes {
	    public String getTypeName() {
			return "laneAttributes";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 5
	 * name = "maneuvers", type="AllowedManeuvers"
	 */


	public class _maneuvers extends AllowedManeuvers {
	    public String getTypeName() {
			return "maneuvers";
		}
		public String getReferenceTypeName() {
			// Yields "AllowedManeuvers", the name that AllowedManeuvers.getTypeName returns.
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 6
	 * name = "nodeList", type="NodeListXY"
	 */


	public class _nodeList extends NodeListXY {
	    public String getTypeName() {
			return "nodeList";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 7
	 * name = "connectsTo", type="ConnectsToList"
	 */


	public class _connectsTo extends ConnectsToList {
	    public String getTypeName() {
			return "connectsTo";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 8
	 * name = "overlays", type="OverlayLaneList"
	 */


	public class _overlays extends OverlayLaneList {
	    public String getTypeName() {
			return "overlays";
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
	    }
	}

	/**
	 * Root component: index = 9
	 * name = "regional", type="SEQUENCE-OF"
	 */


	public class _regional extends Asn1SequenceOfType {
		/**
		 * Each regional entry holds regionId at index 0 and regExtValue at index 1. The type name
		 * is null because a SEQUENCE OF element has no component name of its own.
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
					// Runs only while the open type is still unresolved, so an already resolved
					// value is left alone. The first entry whose integer object equals the region
					// id and whose type name is non-null wins. With no match, the value stays
					// unresolved.
					if (typeValue() == null) {
						for (int i = 0; i < Reg_GenericLane_objectSet.typeNames.length-1; i++) {
							// getRegionId marks regionId as defined as a side effect of the
							// lookup.
							if (_element_.this.getRegionId().hasEqualValue(Reg_GenericLane_objectSet.integerObjects[i])) {
								// typeNames and integerObjects are read as parallel arrays: the
								// same i gives a region id and the type name used for it.
								String typeName = Reg_GenericLane_objectSet.typeNames[i];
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
			 * Must match __initializeComponents(2) and the two cases in __instantiateTypeByIndex.
			 */
			protected int __getNbRootComponents() {
			    return 2;
			}

			/**
			 * Both components are mandatory, since none is marked optional.
			 */
			protected void __initialize() {
				__initializeComponents(2);
			}

			public _regionId getRegionId() {
				__setComponentIsDefined(0);
				return (_regionId)__instantiateTypeByIndex(0);
			}

			/**
			 * Each component is created on first use and cached, so later calls return the same
			 * instance. An unknown index gives null.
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
		 * Builds a detached entry: unlike __instantiateType, it does not add the entry, so the
		 * entry stays out of the list until it is passed in, for example through setAsn1TypeList.
		 */
		public _element_ newElement() {
			return new _element_();
		}

		/**
		 * Null when post-decoding is turned off in the factory.
		 */
		protected IDecoder __getPostDecoder() {
		    if (ETSI_APIFactory.isPostDecoding()) {
		        return ETSI_APIFactory.newDecoder();
		    }
		    return null;
		}

		/**
		 * Returns a new encoder on each call while the factory's pre-encoding flag is set, and
		 * null otherwise.
		 */
		protected IEncoder __getPreEncoder() {
		    if (ETSI_APIFactory.isPreEncoding()) {
		        return ETSI_APIFactory.newEncoder();
		    }
		    return null;
		}

		/**
		 * The new element is appended to the list before it is returned.
		 */
		protected Asn1Type __instantiateType() {
			_element_ result = new _element_();
			__addNewElementInstance(result);
			return result;
		}

		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		/**
		 * Read on each call, so the factory flag can switch post-decoding on or off for later
		 * decodes.
		 */
		protected boolean __isPostDecoding() {
		    return ETSI_APIFactory.isPostDecoding();
		}

		/**
		 * Holds 1 to 4 entries. The size range is not extensible.
		 */
		public long getLowerSize() {
			return 1;
		}

		public long getUpperSize() {
			return 4;
		}

		/**
		 * Delegates to newElement, so the element it returns is also detached from the list.
		 */
		public Asn1Type newAsn1Type() {
			return newElement();
		}

		/**
		 * Replaces the current contents, and a null list leaves it empty. Entries that are not
		 * _element_ instances are dropped without notice.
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
	 * Holds one bit per optional component. Its size of seven matches the indices marked optional
	 * in __initialize, so the two must change together.
	 */
	protected BitString __getRootOptDefDescriptor() {
	    return rootOptDefBits;
	}

	/**
	 * Must equal the count passed to __initializeComponents and the cases 0 to 9 in
	 * __instantiateTypeByIndex.
	 */
	protected int __getNbRootComponents() {
	    return 10;
	}

	/**
	 * The root sequence is extensible, unlike the size ranges of its lists.
	 */
	public boolean isExtensible() {
		return true;
	}

	public String getTypeName() {
		return "GenericLane";
    }
	public String getReferenceTypeName() {
		// Gives the parent sequence type's name rather than GenericLane.
		return super.getTypeName();
    }

	/**
	 * Only GenericLane or its subclasses, such as LaneList._element_, can compare equal.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof GenericLane)) {return false;}
		return super.equals(obj);
	}

	/**
	 * These indices must match __instantiateTypeByIndex. Indices 0, 4 and 6 (laneID,
	 * laneAttributes, nodeList) are mandatory, the others optional.
	 */
	protected void __initialize() {
		__initializeComponents(10);
		__setComponentIsOptional(1);//name
		__setComponentIsOptional(2);//ingressApproach
		__setComponentIsOptional(3);//egressApproach
		__setComponentIsOptional(5);//maneuvers
		__setComponentIsOptional(7);//connectsTo
		__setComponentIsOptional(8);//overlays
		__setComponentIsOptional(9);//regional
	}

	/**
	 * Builds the wrapper for an index on first request and stores it, so later calls and the
	 * getters share one instance; indices outside 0 to 9 give null. The getters cast the result,
	 * so each case must build the class its getter expects, or the cast throws ClassCastException.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		Asn1Type type;
		switch (index) {
			case 0:
				// An instance already stored at index 0 is kept, so values set on it survive
				// repeated calls.
				type =getAsn1Type(0);
				if (type==null) {
					type = new _laneID();
					__setComponentTypeInstance(0, type);
				}
				break;
			case 1:
				type =getAsn1Type(1);
				if (type==null) {
					type = new _name();
					__setComponentTypeInstance(1, type);
				}
				break;
			case 2:
				type =getAsn1Type(2);
				if (type==null) {
					type = new _ingressApproach();
					__setComponentTypeInstance(2, type);
				}
				break;
			case 3:
				type =getAsn1Type(3);
				if (type==null) {
					type = new _egressApproach();
					__setComponentTypeInstance(3, type);
				}
				break;
			case 4:
				type =getAsn1Type(4);
				if (type==null) {
					type = new _laneAttributes();
					__setComponentTypeInstance(4, type);
				}
				break;
			case 5:
				type =getAsn1Type(5);
				if (type==null) {
					type = new _maneuvers();
					__setComponentTypeInstance(5, type);
				}
				break;
			case 6:
				type =getAsn1Type(6);
				if (type==null) {
					type = new _nodeList();
					__setComponentTypeInstance(6, type);
				}
				break;
			case 7:
				type =getAsn1Type(7);
				if (type==null) {
					type = new _connectsTo();
					__setComponentTypeInstance(7, type);
				}
				break;
			case 8:
				type =getAsn1Type(8);
				if (type==null) {
					type = new _overlays();
					__setComponentTypeInstance(8, type);
				}
				break;
			case 9:
				type =getAsn1Type(9);
				if (type==null) {
					type = new _regional();
					__setComponentTypeInstance(9, type);
				}
				break;
		default:
			type = null;
		}
		return type;
	}


	//Getters & Setters

	public _laneID getLaneID() {
		// Marks index 0 defined, then returns the shared instance, so values set on the result go
		// into this lane.
		__setComponentIsDefined(0);
		return (_laneID)__instantiateTypeByIndex(0);
	}

	public _name getName() {
		// name is optional, so calling this adds it to the value even if nothing is then set on
		// it.
		__setComponentIsDefined(1);
		return (_name)__instantiateTypeByIndex(1);
	}

	/**
	 * When only checking for presence, call hasIngressApproach first, since this getter adds the
	 * component.
	 */
	public _ingressApproach getIngressApproach() {
		__setComponentIsDefined(2);
		return (_ingressApproach)__instantiateTypeByIndex(2);
	}

	public boolean hasIngressApproach() {
		// Reads the defined flag without creating or marking the component.
		return __isComponentDefined(2);
	}

	public _laneAttributes getLaneAttributes() {
		// Mandatory, like laneID and nodeList, yet reading it through this getter still marks the
		// component.
		__setComponentIsDefined(4);
		return (_laneAttributes)__instantiateTypeByIndex(4);
	}

	public _maneuvers getManeuvers() {
		// maneuvers is optional, so this adds a 12-bit AllowedManeuvers value to the lane.
		__setComponentIsDefined(5);
		return (_maneuvers)__instantiateTypeByIndex(5);
	}

	public _nodeList getNodeList() {
		__setComponentIsDefined(6);
		return (_nodeList)__instantiateTypeByIndex(6);
	}

	public _connectsTo getConnectsTo() {
		// Use hasConnectsTo to test for presence, since this getter adds the optional list.
		__setComponentIsDefined(7);
		return (_connectsTo)__instantiateTypeByIndex(7);
	}

	public boolean hasConnectsTo() {
		return __isComponentDefined(7);
	}
}
