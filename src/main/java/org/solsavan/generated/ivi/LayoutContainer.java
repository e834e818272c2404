/*
 * Describes a layout as an extensible sequence made of a layout id from 1 to 4, an optional height
 * and width, and a list of one to four LayoutComponent entries. The sequence creates each
 * component lazily by index, as the other sequences here do. The list creates its elements through
 * __instantiateType or createElement. On every call, the list's encoder and decoder hooks ask
 * static methods of ETSI_APIFactory whether the extra passes are on, rather than reading a field
 * of the list.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class LayoutContainer extends Asn1SequenceType {

	/**
	 * Two bits long, matching the two optional components (height and width) flagged in
	 * __initialize.
	 */
	private BitString rootOptDefDescriptor = new BitString(2);

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefDescriptor;
	}

	@Override
	protected void __initialize() {
		__initializeComponents(4);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);		
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int i) {
		// Index 3 yields the list wrapper _layoutComponents rather than a single component.
		// Out-of-range indexes return null.
		switch (i) {
			case 0 :
				Asn1Type asn1Type = getAsn1Type(0);
				if(asn1Type == null) {
					asn1Type = new _layoutId();
					__setComponentTypeInstance(0, asn1Type);
				}
				return asn1Type;
			case 1 :
				Asn1Type asn1Type2 = getAsn1Type(1);
				if(asn1Type2 == null) {
					asn1Type2 = new _height();
					__setComponentTypeInstance(1, asn1Type2);
				}
				return asn1Type2;
			case 2 :
				Asn1Type asn1Type3 = getAsn1Type(2);
				if(asn1Type3 == null) {
					asn1Type3 = new _width();
					__setComponentTypeInstance(2, asn1Type3);
				}
				return asn1Type3;
			case 3 :
				Asn1Type asn1Type4 = getAsn1Type(3);
				if(asn1Type4 == null) {
					asn1Type4 = new _layoutComponents();
					__setComponentTypeInstance(3, asn1Type4);
				}
				return asn1Type4;
		}
		return null;
	}

	public boolean equals(Object obj) {
		if(!(obj instanceof LayoutContainer)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	protected int __getNbRootComponents() {
		return 4;
	}

	public String getTypeName() {
		return "LayoutContainer";
	}

	public boolean isExtensible() {
		return true;
	}

	public static class _layoutComponents extends Asn1SequenceOfType {

		/**
		 * Returns a fresh decoder from the factory only while post-decoding is switched on, and
		 * null otherwise. __isPostDecoding reads the same flag, so the two answers agree.
		 */
		@Override
		protected IDecoder __getPostDecoder() {
			if(ETSI_APIFactory.isPostDecoding()) {
				return ETSI_APIFactory.newDecoder();
			}
			return null;
		}

		/**
		 * The same rule applies to encoding: a new encoder when pre-encoding is on, null when it
		 * is off.
		 */
		@Override
		protected IEncoder __getPreEncoder() {
			if(ETSI_APIFactory.isPreEncoding()) {
				return ETSI_APIFactory.newEncoder();
			}
			return null;
		}

		/**
		 * Unlike createElement, this adds the new element to the list before returning it, so each
		 * call grows the list by one.
		 */
		@Override
		protected Asn1Type __instantiateType() {
			_element_ element = new _element_();
			__addNewElementInstance(element);
			return element;
		}

		@Override
		protected boolean __isPostDecoding() {
			return ETSI_APIFactory.isPostDecoding();
		}
		/**
		 * Returns an element that is not added to the list, and newAsn1Type returns the same kind
		 * of detached element.
		 */
		public _element_ createElement() {
			return new _element_();
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public Asn1Type newAsn1Type() {
			return createElement();
		}

		/**
		 * Replaces the whole content: the list is cleared first, a null argument leaves it empty,
		 * and entries of any other class are dropped without error. The _element_ test must come
		 * first because _element_ is itself a LayoutComponent. A plain LayoutComponent is passed
		 * on together with a fresh element from createElement. For example, [element, plain
		 * LayoutComponent, a String] yields two entries.
		 */
		public void setAsn1TypeList(List list) {
			clear();
			if(list != null) {
				for(int i = 0; i < list.size(); i++) {
					Object obj = list.get(i);
					if(obj instanceof _element_) {
						__addNewElementInstance((Asn1Type)obj);
					} else if(obj instanceof LayoutComponent) {
						__addNewElementInstance((Asn1Type)obj, createElement());
					}
				}
			}
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}

		/**
		 * The list holds 1 to 4 elements, and its size constraint is marked extensible.
		 */
		public long getLowerSize() {
			return 1L;
		}

		public String getTypeName() {
			return "layoutComponents";
		}

		public long getUpperSize() {
			return 4L;
		}

		/**
		 * The element type reports a null type name, while getReferenceTypeName returns
		 * "LayoutComponent" from its parent.
		 */
		public static class _element_ extends LayoutComponent {
			public String getReferenceTypeName() {
				return super.getTypeName();
			}
			public String getTypeName() {
				return null;
			}
		}
	}

	/**
	 * Width uses 10 to 265 and height uses 10 to 73, the same ranges as in LayoutComponent. These
	 * are separate classes, so a change to one is not picked up by the other.
	 */
	public static class _width extends Asn1IntegerType {

		@Override
		protected boolean __isInRootValueSet() {
			long value = longValue();
			return 10L <= value && value <= 265L;
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getLowerBound() {
			return 10L;
		}

		public String getTypeName() {
			return "width";
		}

		public long getUpperBound() {
			return 265L;
		}

		public boolean isLowerBoundDefined() {
			return true;
		}

		public boolean isUpperBoundDefined() {
			return true;
		}
	}

	public static class _height extends Asn1IntegerType {

		@Override
		protected boolean __isInRootValueSet() {
			long value = longValue();
			return 10L <= value && value <= 73L;
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public long getLowerBound() {
			return 10L;
		}

		public String getTypeName() {
			return "height";
		}

		public long getUpperBound() {
			return 73L;
		}

		public boolean isLowerBoundDefined() {
			return true;
		}

		public boolean isUpperBoundDefined() {
			return true;
		}
	}

	/**
	 * The layout id runs from 1 to 4 under an extensible constraint, so 5 fails the root check.
	 */
	public static class _layoutId extends Asn1IntegerType {

		@Override
		protected boolean __isInRootValueSet() {
			long value = longValue();
			return 1L <= value && value <= 4L;
		}
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isPerConstraintExtensible() {
			return true;
		}

		public long getLowerBound() {
			return 1L;
		}

		public String getTypeName() {
			return "layoutId";
		}

		public long getUpperBound() {
			return 4L;
		}

		public boolean isLowerBoundDefined() {
			return true;
		}

		public boolean isUpperBoundDefined() {
			return true;
		}
	}
}
