/*
 * Models a two-part record that holds a heading value and its confidence, each a bounded integer
 * with its own renamed component class. The typed getters call __instantiateTypeByIndex, which
 * creates each component on first access and caches it in its slot, so later calls return the same
 * object. The setters write through those getters, so setting a value also creates the component.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class Heading extends Asn1SequenceType {

	/**
	 * Only renames the component; getReferenceTypeName still reports the name of the base integer
	 * type.
	 */
	public static class _headingConfidence extends HeadingConfidence {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "headingConfidence";
		}
	};

	public static class _headingValue extends HeadingValue {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "headingValue";
		}
	};

	public Heading() {
	}

	protected void __initialize() {
		__initializeComponents(2);
	}

	/**
	 * Index 0 is the heading value and index 1 the confidence. This order must match the getters'
	 * indices and the count of 2 used by __initializeComponents and __getNbRootComponents. Any
	 * other index yields null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch (index) {
		case 0: {
			Asn1Type asn1Type = this.getAsn1Type(0);
			if (asn1Type != null) {
				return asn1Type;
			}
			asn1Type = new _headingValue();
			this.__setComponentTypeInstance(0, asn1Type);
			return asn1Type;
		}
		case 1: {
			Asn1Type asn1Type = this.getAsn1Type(1);
			if (asn1Type != null) {
				return asn1Type;
			}
			asn1Type = new _headingConfidence();
			this.__setComponentTypeInstance(1, asn1Type);
			return asn1Type;
		}
		}
		return null;
	}

	public void setHeadingConfidence(long value) {
		this.getHeadingConfidence().setValue(value);
	}

	public void setHeadingValue(long value) {
		this.getHeadingValue().setValue(value);
	}

	public long getHeadingValueNumber() {
		return this.getHeadingValue().longValue();
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Heading)) {
			return false;
		}
		return super.equals(obj);
	}

	public _headingConfidence getHeadingConfidence() {
		// The component is flagged as defined before it is fetched, so merely reading it through
		// this getter marks it.
		this.__setComponentIsDefined(1);
		return (_headingConfidence) this.__instantiateTypeByIndex(1);
	}

	public _headingValue getHeadingValue() {
		this.__setComponentIsDefined(0);
		return (_headingValue) this.__instantiateTypeByIndex(0);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	protected int __getNbRootComponents() {
		return 2;
	}

	public String getTypeName() {
		return "Heading";
	}
}
