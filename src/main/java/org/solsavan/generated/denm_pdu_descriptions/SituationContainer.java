/*
 * Models an extensible sequence of four components. informationQuality and eventType at indices 0
 * and 1 are required, and linkedCause and eventHistory at 2 and 3 are optional. Nested wrapper
 * subclasses give each component its field name, and __instantiateTypeByIndex builds a wrapper for
 * an index only when getAsn1Type has none stored. getEventType and getEventHistory mark their
 * index defined before returning it, while hasEventHistory only reads the flag.
 */
package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.its_container.CauseCode;
import org.solsavan.generated.its_container.EventHistory;
import org.solsavan.generated.its_container.InformationQuality;

public class SituationContainer extends Asn1SequenceType {

	@Override
	public boolean equals(Object other) {
		// Objects of other classes are never equal to this one, even if the base comparison alone
		// would match.
		if (!(other instanceof SituationContainer)) return false;
			return super.equals(other);
		}

	
	public static class _informationQuality extends InformationQuality {
		@Override
		public String getTypeName() {
			return "informationQuality";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	/**
	 * _eventType and _linkedCause both extend CauseCode; only the name returned by getTypeName
	 * tells them apart.
	 */
	public static class _eventType extends CauseCode {
		@Override
		public String getTypeName() {
			return "eventType";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _linkedCause extends CauseCode {
		@Override
		public String getTypeName() {
			return "linkedCause";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}		
	
	public static class _eventHistory extends EventHistory {
		@Override
		public String getTypeName() {
			return "eventHistory";
		}
		
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	
	/**
	 * Two bits, one for each of the two components, indices 2 and 3, that __initialize flags
	 * optional. The required components 0 and 1 take no bit.
	 */
	private BitString rootOptDefDescriptor = new BitString(2);
	
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefDescriptor;
	}
	
	/**
	 * Returns true unconditionally, declaring this sequence extensible.
	 */
	public boolean isExtensible() {
		return true;			
	}
		
	public _eventHistory getEventHistory() {
		// Sets the defined flag for index 3, which is the same flag hasEventHistory reads. When
		// only testing for presence, call hasEventHistory before this.
		__setComponentIsDefined(3);
		return (_eventHistory)__instantiateTypeByIndex(3);
	}
	
	public _eventType getEventType() {
		// Marks index 1 defined even though __initialize leaves it required.
		__setComponentIsDefined(1);
		return (_eventType)__instantiateTypeByIndex(1);
	}
	
	public boolean hasEventHistory() {
		return __isComponentDefined(3);
	}
			
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	@Override
	protected int __getNbRootComponents() {
		// Counts all four root components, optional or not, unlike the two-bit descriptor above.
		return 4;
	}
	
	public String getTypeName() {
		return "SituationContainer";
	}
		
	@Override
	protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
		Asn1Type componentType = null;
		switch (componentIndex) {
		case 0:
			componentType = getAsn1Type(0);
			if (componentType == null) {
				componentType = new _informationQuality();
				__setComponentTypeInstance(0, componentType);
			}
			return componentType;

		case 1:
			componentType = getAsn1Type(1);
			if (componentType == null) {
				componentType = new _eventType();
				__setComponentTypeInstance(1, componentType);
			}
			return componentType;

		case 2:
			componentType = getAsn1Type(2);
			if (componentType == null) {
				componentType = new _linkedCause();
				__setComponentTypeInstance(2, componentType);
			}
			return componentType;

		case 3:
			componentType = getAsn1Type(3);
			if (componentType == null) {
				componentType = new _eventHistory();
				__setComponentTypeInstance(3, componentType);
			}
			return componentType;

		// Any index outside 0 to 3 returns null.
		default:
			return null;
		}
	}
	
	@Override
	protected void __initialize() {
		// Allocates four slots and flags only indices 2 and 3 optional, which leaves
		// informationQuality and eventType required.
		__initializeComponents(4);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);

	}
}
