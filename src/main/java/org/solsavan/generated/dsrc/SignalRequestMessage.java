/*
 * Models a six-field extensible signal request message whose parts are created lazily and cached
 * by index, plus a nested regional extension list of id/value pairs. Every public getter marks its
 * component defined and then goes through __instantiateTypeByIndex, which builds the component on
 * first use and returns the cached one after that. The setters go through those getters, so
 * assigning a value also makes the field present. Inside the regional list, each pair's value
 * resolves its concrete type by looking up the pair's regionId in a shared object set table, so
 * regionId must hold its value before resolution runs.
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
import org.solsavan.generated.region.Reg_SignalRequestMessage_objectSet;

public class SignalRequestMessage extends Asn1SequenceType {
	/**
	 * Sized 4 to match the four components that __initialize marks optional (timeStamp,
	 * sequenceNumber, requests, regional); the descriptor getter returns this same instance each
	 * time.
	 */
	private BitString rootOptDefBits = new BitString(4);

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefBits;
	}

	@Override
	protected void __initialize() {
		// Six root components in index order: 0 timeStamp, 1 second, 2 sequenceNumber, 3 requests,
		// 4 requestor, 5 regional; only 1 and 4 stay mandatory.
		__initializeComponents(6);
		__setComponentIsOptional(0);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
		__setComponentIsOptional(5);
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		// Each case builds its component on the first request and stores it with
		// __setComponentTypeInstance, so later calls return the same object; an index outside 0 to
		// 5 yields null. The switch dispatches by value, so the order of the cases does not
		// matter.
		switch (index) {
		case 1:
			Asn1Type seconddata = getAsn1Type(1);
			if (seconddata == null) {
				seconddata = new _second();
				__setComponentTypeInstance(1, seconddata);
			}
			return seconddata;
		case 0:
			Asn1Type timestampdata = getAsn1Type(0);
			if (timestampdata == null) {
				timestampdata = new _timeStamp();
				__setComponentTypeInstance(0, timestampdata);
			}
			return timestampdata;
		case 2:
			Asn1Type sequenceNumberdata = getAsn1Type(2);
			if (sequenceNumberdata == null) {
				sequenceNumberdata = new _sequenceNumber();
				__setComponentTypeInstance(2, sequenceNumberdata);
			}
			return sequenceNumberdata;
		case 3:
			Asn1Type requestsdata = getAsn1Type(3);
			if (requestsdata == null) {
				requestsdata = new _requests();
				__setComponentTypeInstance(3, requestsdata);
			}
			return requestsdata;
		case 4:
			Asn1Type requestordata = getAsn1Type(4);
			if (requestordata == null) {
				requestordata = new _requestor();
				__setComponentTypeInstance(4, requestordata);
			}
			return requestordata;		
		case 5:
			Asn1Type regionaldata = getAsn1Type(5);
			if (regionaldata == null) {
				regionaldata = new _regional();
				__setComponentTypeInstance(5, regionaldata);
			}
			return regionaldata;
		default:
			return null;
		}
	}

	@Override
	protected int __getNbRootComponents() {
		// Must agree with the count given to __initializeComponents and with the cases handled in
		// __instantiateTypeByIndex.
		return 6;
	}

	@Override
	public String getTypeName() {
		return "SignalRequestMessage";
	}

	@Override
	public String getReferenceTypeName() {
		// Reports the name the superclass gives, while getTypeName returns this type's own name.
		return super.getTypeName();
	}

	@Override
	public boolean equals(Object o) {
		// The instanceof test rejects null and other classes before the superclass compares
		// components.
		if (!(o instanceof SignalRequestMessage)) {
			return false;
		}
		return super.equals(o);
	}

	@Override
	public boolean isExtensible() {
		return true;
	}
	public void setSecond(long value) {
		// Delegates to the getter, so setting a value also creates the component if needed and
		// marks it defined.
		getSecond().setValue(value);
	}

	public _second getSecond() {
		// Marks the component defined on every call, reads included, and then returns the lazily
		// created instance.
		__setComponentIsDefined(1);
		return (_second) __instantiateTypeByIndex(1);
	}
	public void setSequenceNumber(long value) {
		// The sequence number is optional, so calling this or getSequenceNumber makes it present
		// in the message.
		getSequenceNumber().setValue(value);		
	}

	public _sequenceNumber getSequenceNumber() {
		__setComponentIsDefined(2);
		return (_sequenceNumber) __instantiateTypeByIndex(2);		
	}
	public void setTimeStamp(long value) {
		getTimeStamp().setValue(value);
	}

	/**
	 * Returns the list object itself for filling in place; even a read-only call flags the
	 * optional requests component as defined.
	 */
	public _requests getRequests() {
		__setComponentIsDefined(3);
		return (_requests) __instantiateTypeByIndex(3);		
	}
	
	public _requestor getRequestor() {
		__setComponentIsDefined(4);
		return (_requestor) __instantiateTypeByIndex(4);		
	}

	public _timeStamp getTimeStamp() {
		// Index 0 is optional, so reading the timestamp through this getter is enough to mark it
		// present.
		__setComponentIsDefined(0);
		return (_timeStamp) __instantiateTypeByIndex(0);
	}

	
	/**
	* definition:
	* 
	* 	second DSecond 
	*/
	public class _second extends DSecond{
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
	* definition:
	* 
	* 	timeStamp MinuteOfTheYear 
	*/
	public class _timeStamp extends MinuteOfTheYear{
		@Override
		public String getTypeName() {
			return "timeStamp";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	/**
	* definition:
	* 
	* 	 sequenceNumber 		MsgCount 
	*/
	public class _sequenceNumber extends MsgCount {
		@Override
		public String getTypeName() {
			return "sequenceNumber";
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	/**
	 * definition:
	 * 
	 * 		requestor RequestorDescription
	 */
	public class _requestor extends RequestorDescription {
		@Override
		public String getTypeName() {
			return "requestor";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	/**
	 * definition:
	 * 
	 * 		requests SignalRequestList
	 */	
	public class _requests extends SignalRequestList{
		@Override
		public String getTypeName() {
			return "requests";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	/**
	 * Regional extension list that holds between 1 and 4 pairs, each pairing a regionId with a
	 * value whose type is chosen by that id.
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
			// A new decoder is returned on each call, but only while the factory's post-decoding
			// flag is set; otherwise the result is null.
			if (ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			}
			return null;
		}

		@Override
		protected IEncoder __getPreEncoder() {
			if (ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			}
			return null;
		}

		@Override
		protected Asn1Type __instantiateType() {
			// Appends the element before returning it, so each call grows the list by one.
			_element_ element = new _element_();
			__addNewElementInstance(element);
			return element;
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			// The 1..4 size bound is not extensible, so a list of five elements falls outside it.
			return false;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}
		
		public _element_ getElement() {
			// Creates a detached element that is not added to this list; newAsn1Type returns the
			// same kind of detached element, unlike __instantiateType.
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
			// Replaces the contents rather than merging them: the list is cleared first and a null
			// argument leaves it empty. Items that are not _element_ are skipped without error, so
			// [e1, "x", e2] keeps two elements.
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
				// Both components are left mandatory, because neither is marked optional.
				__initializeComponents(2);
			}

			@Override
			protected Asn1Type __instantiateTypeByIndex(int index) {
				switch (index) {
				case 0:
					Asn1Type regionIddata = getAsn1Type(0);
					if (regionIddata == null) {
						regionIddata = new _regionId();
						__setComponentTypeInstance(0, regionIddata);
					}
					return regionIddata;
				case 1:
					Asn1Type regExtvaluedata = getAsn1Type(1);
					if (regExtvaluedata == null) {
						regExtvaluedata = new _regExtValue();
						__setComponentTypeInstance(1, regExtvaluedata);
					}
					return regExtvaluedata;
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
				// Also called by resolveContent, so resolving the value's type marks regionId
				// defined as a side effect.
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
					// Runs only while no type is set, so a type that is already resolved or
					// assigned is kept. The first index whose integer object equals regionId and
					// whose type name is non-null wins. A matching entry with a null name lets the
					// search continue, and with no match the type stays unset.
					if (typeValue() == null) {
						for (int i = 0; i < Reg_SignalRequestMessage_objectSet.typeNames.length - 1; i++) {
							// _element_.this reaches the enclosing pair, so regionId has to be set
							// or decoded before this lookup can find anything.
							if (_element_.this.getRegionId().hasEqualValue(Reg_SignalRequestMessage_objectSet.integerObjects[i])) {
								String typeName = Reg_SignalRequestMessage_objectSet.typeNames[i];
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

}
