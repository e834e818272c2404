/*
 * Models a five-field extensible signal request package built on the same lazy, index-cached
 * scheme as the message type: a mandatory request plus optional minute, second, duration and a
 * regional extension list. Getters mark their component defined and then fetch or create it
 * through __instantiateTypeByIndex, and the minute and second setters reuse those getters. The
 * regional list carries regionId/value pairs. Each value resolves its type from the package's own
 * object set by matching the pair's regionId, so regionId needs a value before resolution.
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
import org.solsavan.generated.region.Reg_SignalRequestPackage_objectSet;

public class SignalRequestPackage extends Asn1SequenceType {
	/**
	 * Four bits, one for each component that __initialize marks optional: minute, second, duration
	 * and regional.
	 */
	private BitString rootOptDefBits = new BitString(4);

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefBits;
	}

	@Override
	protected void __initialize() {
		// Index order is 0 request, 1 minute, 2 second, 3 duration, 4 regional; only request stays
		// mandatory.
		__initializeComponents(5);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
		__setComponentIsOptional(4);
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		// Builds each component on first use and caches it under its index, so repeated calls
		// share one instance; any other index returns null.
		switch (index) {
		case 1:
			Asn1Type minuteData = getAsn1Type(1);
			if (minuteData == null) {
				minuteData = new _minute();
				__setComponentTypeInstance(1, minuteData);
			}
			return minuteData;
		case 0:
			Asn1Type requestData = getAsn1Type(0);
			if (requestData == null) {
				requestData = new _request();
				__setComponentTypeInstance(0, requestData);
			}
			return requestData;
		case 2:
			Asn1Type secondData = getAsn1Type(2);
			if (secondData == null) {
				secondData = new _second();
				__setComponentTypeInstance(2, secondData);
			}
			return secondData;
		case 3:
			Asn1Type durationData = getAsn1Type(3);
			if (durationData == null) {
				durationData = new _duration();
				__setComponentTypeInstance(3, durationData);
			}
			return durationData;
		case 4:
			Asn1Type regionalData = getAsn1Type(4);
			if (regionalData == null) {
				regionalData = new _regional();
				__setComponentTypeInstance(4, regionalData);
			}
			return regionalData;
		default:
			return null;
		}
	}

	@Override
	protected int __getNbRootComponents() {
		// Kept equal to the count passed to __initializeComponents.
		return 5;
	}

	@Override
	public String getTypeName() {
		return "SignalRequestPackage";
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public boolean equals(Object o) {
		// Type check first, so null or a differently typed sequence compares unequal before the
		// superclass compares fields.
		if (!(o instanceof SignalRequestPackage)) {
			return false;
		}
		return super.equals(o);
	}

	@Override
	public boolean isExtensible() {
		return true;
	}
	
	public void setMinute(long value) {
		// Goes through getMinute, so assigning a value also marks the optional minute component as
		// present.
		getMinute().setValue(value);
	}
	
	public void setSecond(long value) {
		getSecond().setValue(value);
	}
	
	public _minute getMinute() {
		// Reading marks the component defined, so a call used only to inspect the minute still
		// adds it to the package.
		__setComponentIsDefined(1);
		return (_minute) __instantiateTypeByIndex(1);
	}
	
	public _request getRequest() {
		// The request is the only mandatory field, and it is reached through the same lazy path as
		// the optional ones.
		__setComponentIsDefined(0);
		return (_request) __instantiateTypeByIndex(0);
	}
	
	public _second getSecond() {
		__setComponentIsDefined(2);
		return (_second) __instantiateTypeByIndex(2);
	}
	
	public class _minute extends MinuteOfTheYear {
		@Override
		public String getTypeName() {
			return "minute";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public class _second extends DSecond {
		@Override
		public String getTypeName() {
			return "second";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	/**
	 * Shares the DSecond value type with second but reports its own field name.
	 */
	public class _duration extends DSecond {
		@Override
		public String getTypeName() {
			return "duration";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	/**
	 * Regional extension list with a fixed, non-extensible size of 1 to 4 regionId/value pairs.
	 */
	public class _regional extends Asn1SequenceOfType {
		@Override
		public String getTypeName() {
			return "regional";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected IDecoder __getPostDecoder() {
			if (ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			}
			return null;
		}

		@Override
		protected IEncoder __getPreEncoder() {
			// Returns a fresh encoder only when the factory's pre-encoding flag is set, otherwise
			// null.
			if (ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			}
			return null;
		}

		@Override
		protected Asn1Type __instantiateType() {
			// Adds the new element to the list before returning it, unlike getElement and
			// newAsn1Type, which return detached elements.
			_element_ element = new _element_();
			__addNewElementInstance(element);
			return element;
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}
		
		public _element_ getElement() {
			return new _element_();
		}

		@Override
		public Asn1Type newAsn1Type() {
			return getElement();
		}

		@Override
		public long getLowerSize() {
			return 1;
		}

		@Override
		public long getUpperSize() {
			return 4;
		}

		@Override
		public void setAsn1TypeList(List list) {
			// Clearing first makes this a replacement: a null list empties it, and entries of any
			// other class are dropped, so [e1, 7] leaves one element.
			clear();
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Object element = list.get(i);
					if (element instanceof _element_) {
						__addNewElementInstance((_element_) element);
					}
				}
			}
		}

		public class _element_ extends Asn1SequenceType {
			@Override
			protected void __initialize() {
				// Two mandatory components: regionId at index 0 and the extension value at index
				// 1.
				__initializeComponents(2);
			}

			@Override
			protected Asn1Type __instantiateTypeByIndex(int index) {
				switch (index) {
				case 0:
					Asn1Type regionIdData = getAsn1Type(0);
					if (regionIdData == null) {
						regionIdData = new _regionId();
						__setComponentTypeInstance(0, regionIdData);
					}
					return regionIdData;
				case 1:
					Asn1Type regExtData = getAsn1Type(1);
					if (regExtData == null) {
						regExtData = new _regExtValue();
						__setComponentTypeInstance(1, regExtData);
					}
					return regExtData;
				default:
					return null;
				}
			}

			@Override
			protected int __getNbRootComponents() {
				return 2;
			}

			@Override
			public String getTypeName() {
				return null;
			}
			
			public _regionId getRegionId() {
				__setComponentIsDefined(0);
				return (_regionId) __instantiateTypeByIndex(0);
			}
			
			public class _regionId extends REG_EXT_ID_AND_TYPE_objectClass._id {
				@Override
				public String getTypeName() {
					return "regionId";
				}

				@Override
				public String getReferenceTypeName() {
					return super.getTypeName();
				}
			}
			
			public class _regExtValue extends REG_EXT_ID_AND_TYPE_objectClass._Type {
				
				// Resolves the value's type from the object set entry whose id matches regionId.
				@Override
				public void resolveContent() {
					// Skipped once a type is already set. Otherwise the first table index whose
					// integer object equals regionId and whose type name is non-null decides the
					// type, a null name keeps the search going, and no match leaves the type
					// unset.
					if (typeValue() == null) {
						for (int i = 0; i < Reg_SignalRequestPackage_objectSet.typeNames.length - 1; i++) {
							// Reads regionId from the enclosing pair through getRegionId, which
							// also marks it defined.
							if (_element_.this.getRegionId().hasEqualValue(Reg_SignalRequestPackage_objectSet.integerObjects[i])) {
								String typeName = Reg_SignalRequestPackage_objectSet.typeNames[i];
								if (typeName != null) {
									resolveContent(typeName);
									return;
								}							
							}							
						}
					}
				}

				@Override
				public String getTypeName() {
					return "regExtValue";
				}

				@Override
				public String getReferenceTypeName() {
					return super.getTypeName();
				}
			}

			@Override
			public String getReferenceTypeName() {
				return super.getTypeName();
			}
		}

	}
	
	public class _request extends SignalRequest {
		@Override
		public String getTypeName() {
			return "request";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
}
