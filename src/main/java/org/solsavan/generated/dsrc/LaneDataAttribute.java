/*
 * Models a choice among seven lane attributes: an end point angle, three crown angles, a lane
 * angle, speed limits and a list of regional extensions, each held at a fixed component index.
 * Components are created lazily by __instantiateTypeByIndex and cached in the base slot, so
 * repeated requests return the same object. The regional list holds one to four pairs of region id
 * and value. Each value resolves its content type by looking up the region id in the regional
 * object set.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.region.Reg_LaneDataAttribute_objectSet;

public class LaneDataAttribute extends Asn1ChoiceType {
	/**
	 * Each nested alternative keeps its parent type's name through getReferenceTypeName, while
	 * getTypeName returns the alternative's own name.
	 */
	public class _pathEndPointAngle extends DeltaAngle {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "pathEndPointAngle";
		}
	}

	public class _laneCrownPointCenter extends RoadwayCrownAngle {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "laneCrownPointCenter";
		}
	}

	public class _laneCrownPointLeft extends RoadwayCrownAngle {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "laneCrownPointLeft";
		}
	}

	public class _laneCrownPointRight extends RoadwayCrownAngle {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "laneCrownPointRight";
		}
	}

	public class _laneAngle extends MergeDivergeNodeAngle {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "laneAngle";
		}
	}

	public class _speedLimits extends SpeedLimitList {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "speedLimits";
		}
	}

	/**
	 * A sequence of region-id and extension-value pairs, sized 1 to 4 and not extensible.
	 */
	public class _regional extends Asn1SequenceOfType {
		public class _element_ extends Asn1SequenceType {
			public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {
				public String getReferenceTypeName() {
					return super.getTypeName();
				}

				public String getTypeName() {
					return "regionId";
				}
			}

			public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {
				@Override
				public void resolveContent() {
					// Content that already has a type value keeps it, so the lookup runs only when
					// none is set.
					if (typeValue() != null) {
						return;
					}
					// Finds the object-set entry whose integer object equals this element's region
					// id and resolves the content with the type name at the same index. A null
					// name is skipped and the search goes on. If nothing matches, the content is
					// left as it is.
					for (int i = 0; i < Reg_LaneDataAttribute_objectSet.typeNames.length - 1; i++) {
						// Calling getRegionId marks the region id as defined and creates it if
						// absent, so this lookup has that side effect.
						if (_element_.this.getRegionId().hasEqualValue(Reg_LaneDataAttribute_objectSet.integerObjects[i])) {
							String ms=Reg_LaneDataAttribute_objectSet.typeNames[i];
							if(ms!=null) {
								resolveContent(ms);
								return;
							}
						}
					}
				}

				public String getReferenceTypeName() {
					return super.getTypeName();
				}

				public String getTypeName() {
					return "regExtValue";
				}
			}

			public _regionId getRegionId() {
				// Because index 0 is marked defined before the fetch, even a read-only call flags
				// the region id as present.
				__setComponentIsDefined(0);
				return (_regionId) __instantiateTypeByIndex(0);
			}

			@Override
			protected int __getNbRootComponents() {
				return 2;
			}

			@Override
			protected void __initialize() {
				__initializeComponents(2);
			}

			@Override
			protected Asn1Type __instantiateTypeByIndex(int __index) {
				// Index 0 is the region id and index 1 the extension value. Each is built once and
				// stored, and any other index yields null.
				switch (__index) {
				case 0:
					Asn1Type __component_0 = getAsn1Type(0);
					if (__component_0 == null) {
						__component_0 = new _regionId();
						__setComponentTypeInstance(0, __component_0);
					}
					return __component_0;
				case 1:
					Asn1Type __component_1 = getAsn1Type(1);
					if (__component_1 == null) {
						__component_1 = new _regExtValue();
						__setComponentTypeInstance(1, __component_1);
					}
					return __component_1;
				default:
					return null;
				}

			}

			public String getReferenceTypeName() {
				return super.getTypeName();
			}

			public String getTypeName() {
				return null;
			}
		}

		@Override
		protected IDecoder __getPostDecoder() {
			// A new decoder is made only while the factory's post-decoding flag is on; otherwise
			// this returns null.
			if (ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			}
			return null;
		}

		@Override
		protected IEncoder __getPreEncoder() {
			// Encoding follows the same pattern: a new encoder is made only when pre-encoding is
			// enabled.
			if (ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			}
			return null;
		}

		@Override
		protected Asn1Type __instantiateType() {
			// Unlike newElement, this appends the element to the list, so each call grows the list
			// by one.
			_element_ __element = new _element_();
			__addNewElementInstance(__element);
			return __element;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}

		public _element_ newElement() {
			return new _element_();
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public Asn1Type newAsn1Type() {
			return newElement();
		}

		/**
		 * Clears the list first, then keeps only _element_ entries and silently drops other
		 * objects. For example, a list of element, string, element yields two entries, and a null
		 * list leaves it empty.
		 */
		public void setAsn1TypeList(List typeList) {
			clear();
			if (typeList != null) {
				for (int i = 0; i < typeList.size(); i++) {
					Object o = typeList.get(i);
					if (o instanceof _element_) {
						__addNewElementInstance((Asn1Type) o);
					}
				}
			}
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getLowerSize() {
			return 1;
		}

		public String getTypeName() {
			return "regional";
		}

		public long getUpperSize() {
			return 4;
		}
	}

	public _speedLimits getSpeedLimits() {
		// Marks the speed limits alternative, index 5, as defined, then returns its lazily made
		// instance.
		__setComponentIsDefined(5);
		return (_speedLimits) __instantiateTypeByIndex(5);
	}

	@Override
	protected int __getNbRootComponents() {
		return 7;
	}

	@Override
	protected void __initialize() {
		__initializeComponents(7);
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int __index) {
		// Maps indices 0 to 6 to the alternatives in declaration order, creating each on first
		// request and caching it. Out-of-range indices return null.
		switch (__index) {
		case 0:
			Asn1Type __component_0 = getAsn1Type(0);
			if (__component_0 == null) {
				__component_0 = new _pathEndPointAngle();
				__setComponentTypeInstance(0, __component_0);
			}
			return __component_0;
		case 1:
			Asn1Type __component_1 = getAsn1Type(1);
			if (__component_1 == null) {
				__component_1 = new _laneCrownPointCenter();
				__setComponentTypeInstance(1, __component_1);
			}
			return __component_1;
		case 2:
			Asn1Type __component_2 = getAsn1Type(2);
			if (__component_2 == null) {
				__component_2 = new _laneCrownPointLeft();
				__setComponentTypeInstance(2, __component_2);
			}
			return __component_2;
		case 3:
			Asn1Type __component_3 = getAsn1Type(3);
			if (__component_3 == null) {
				__component_3 = new _laneCrownPointRight();
				__setComponentTypeInstance(3, __component_3);
			}
			return __component_3;
		case 4:
			Asn1Type __component_4 = getAsn1Type(4);
			if (__component_4 == null) {
				__component_4 = new _laneAngle();
				__setComponentTypeInstance(4, __component_4);
			}
			return __component_4;
		case 5:
			Asn1Type __component_5 = getAsn1Type(5);
			if (__component_5 == null) {
				__component_5 = new _speedLimits();
				__setComponentTypeInstance(5, __component_5);
			}
			return __component_5;
		case 6:
			Asn1Type __component_6 = getAsn1Type(6);
			if (__component_6 == null) {
				__component_6 = new _regional();
				__setComponentTypeInstance(6, __component_6);
			}
			return __component_6;
		default:
			return null;
		}

	}

	@Override
	public boolean isExtensible() {
		return true;
	}

	public boolean isSpeedLimitsDefined() {
		return __isComponentDefined(5);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LaneDataAttribute)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	public String getTypeName() {
		return "LaneDataAttribute";
	}
}
