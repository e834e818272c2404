/*
 * Models a ten-component, extensible ASN.1 sequence for the Asn1SequenceType runtime, where each
 * component is a nested subclass that renames an its_container type, or Termination, to its field
 * name. __initialize marks components 3, 5, 6 and 8 optional and component 7 default, and
 * optionalFlags holds one bit for each of those five. __instantiateTypeByIndex builds a component
 * on first request, and each public getter marks its component defined before calling it, so
 * calling a getter makes that field present. The has methods query presence without that step.
 * Component 7 wraps a value whose default is 600, which a new instance starts with.
 */
package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.its_container.ActionID;
import org.solsavan.generated.its_container.ReferencePosition;
import org.solsavan.generated.its_container.RelevanceDistance;
import org.solsavan.generated.its_container.RelevanceTrafficDirection;
import org.solsavan.generated.its_container.StationType;
import org.solsavan.generated.its_container.TimestampIts;
import org.solsavan.generated.its_container.TransmissionInterval;
import org.solsavan.generated.its_container.ValidityDuration;

/**
 * ASN.1 Sequence Type ManagementContainer.
 */
public class ManagementContainer extends Asn1SequenceType {

	/**
	 * Adds no setup of its own; components are configured in __initialize.
	 */
	public ManagementContainer() {
		super();
	}


	/**
	 * Like each nested class here, reports the field name from getTypeName and the wrapped type's
	 * own name from getReferenceTypeName.
	 */
	public static class _actionID extends ActionID {


		@Override
		public String getTypeName() {
			return "actionID";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	/**
	 * detectionTime and referenceTime both extend TimestampIts and differ only in the name they
	 * report.
	 */
	public static class _detectionTime extends TimestampIts {


		@Override
		public String getTypeName() {
			return "detectionTime";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _referenceTime extends TimestampIts {


		@Override
		public String getTypeName() {
			return "referenceTime";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	/**
	 * Termination is not imported, so it resolves from this same package.
	 */
	public static class _termination extends Termination {


		@Override
		public String getTypeName() {
			return "termination";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _eventPosition extends ReferencePosition {


		@Override
		public String getTypeName() {
			return "eventPosition";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _relevanceDistance extends RelevanceDistance {


		@Override
		public String getTypeName() {
			return "relevanceDistance";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _relevanceTrafficDirection extends RelevanceTrafficDirection {


		@Override
		public String getTypeName() {
			return "relevanceTrafficDirection";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	/**
	 * Unlike the other wrappers, this one carries a default value and tells the runtime whether
	 * its current value matches it.
	 */
	public static class _validityDuration extends ValidityDuration {
		/**
		 * Built once when the class loads and shared by every _validityDuration; changing its
		 * value would change the default seen by all of them.
		 */
		private static final org.solsavan.generated.its_container.ValidityDuration defaultInstance = (org.solsavan.generated.its_container.ValidityDuration) (new org.solsavan.generated.its_container.ValidityDuration());

		static{
			// 600 is both the value each new instance starts with and the value
			// __hasDefaultInstance compares against.
			defaultInstance.setValue(600L);
		}

		public _validityDuration() {
			super();
			// Takes the default value, so a fresh component, such as one built by case 7, already
			// holds 600 before any setter runs.
			__setTypeValue(defaultInstance);
		}

		@Override
		protected Asn1Type __getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		protected boolean __hasDefaultInstance() {
			// True whenever the current value equals 600, whether it was set explicitly or kept
			// from the constructor.
			return hasEqualValue(defaultInstance);
		}

		@Override
		public String getTypeName() {
			return "validityDuration";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	public static class _transmissionInterval extends TransmissionInterval {


		@Override
		public String getTypeName() {
			return "transmissionInterval";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	/**
	 * Fully qualified even though StationType is also imported; both name the same its_container
	 * class.
	 */
	public static class _stationType extends org.solsavan.generated.its_container.StationType {


		@Override
		public String getTypeName() {
			return "stationType";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	/**
	 * Optional standard fields
	 */
	private BitString optionalFlags = new BitString( 5);

	/**
	 * @see Asn1SequenceType#__getRootOptDefDescriptor()
	 */
	@Override
	protected BitString __getRootOptDefDescriptor() {
		// Five bits, one for each component set optional or default in __initialize: indices 3, 5,
		// 6 and 8 as optional plus 7 as default.
		return this.optionalFlags;
	}

	/**
	 * @see Asn1SequenceType#__initialize()
	 */
	@Override
	protected void __initialize() {
		// Ten components, indices 0 to 9; index 7 is marked default rather than optional, which
		// pairs with the default instance in _validityDuration.
		__initializeComponents(10);
		__setComponentIsOptional(3);
		__setComponentIsOptional(5);
		__setComponentIsOptional(6);
		__setComponentIsDefault(7);
		__setComponentIsOptional(8);
	}

	@Override
	public boolean isExtensible() {
		// Declares the sequence extensible, which ImpactReductionContainer does not override.
		return true;
	}

	/**
	 * Instantiate a type given its index.
	 * @see Asn1SequenceType#__instantiateTypeByIndex(int)
	 */
	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		// Stays null for any index outside 0 to 9, so such a call returns null.
		Asn1Type componentType = null;
		switch (index) {

		case 0: {
			componentType = getAsn1Type(0);
			if (componentType == null) {
				componentType = new _actionID();
				__setComponentTypeInstance(0, componentType);
			}
			break;
		}

		case 1: {
			componentType = getAsn1Type(1);
			if (componentType == null) {
				componentType = new _detectionTime();
				__setComponentTypeInstance(1, componentType);
			}
			break;
		}

		case 2: {
			componentType = getAsn1Type(2);
			if (componentType == null) {
				componentType = new _referenceTime();
				__setComponentTypeInstance(2, componentType);
			}
			break;
		}

		case 3: {
			componentType = getAsn1Type(3);
			if (componentType == null) {
				componentType = new _termination();
				__setComponentTypeInstance(3, componentType);
			}
			break;
		}

		case 4: {
			componentType = getAsn1Type(4);
			if (componentType == null) {
				componentType = new _eventPosition();
				__setComponentTypeInstance(4, componentType);
			}
			break;
		}

		case 5: {
			componentType = getAsn1Type(5);
			if (componentType == null) {
				componentType = new _relevanceDistance();
				__setComponentTypeInstance(5, componentType);
			}
			break;
		}

		case 6: {
			componentType = getAsn1Type(6);
			if (componentType == null) {
				componentType = new _relevanceTrafficDirection();
				__setComponentTypeInstance(6, componentType);
			}
			break;
		}

		case 7: {
			componentType = getAsn1Type(7);
			if (componentType == null) {
				// A new _validityDuration already holds 600 from its constructor.
				componentType = new _validityDuration();
				__setComponentTypeInstance(7, componentType);
			}
			break;
		}

		case 8: {
			componentType = getAsn1Type(8);
			if (componentType == null) {
				componentType = new _transmissionInterval();
				__setComponentTypeInstance(8, componentType);
			}
			break;
		}

		case 9: {
			componentType = getAsn1Type(9);
			if (componentType == null) {
				// The last root component; the count of 10 in __initializeComponents and
				// __getNbRootComponents covers indices 0 to 9.
				componentType = new _stationType();
				__setComponentTypeInstance(9, componentType);
			}
			break;
		}

		}
		return componentType;
	}

	/**
	 * Get field actionID value.
	 */
	public _actionID getActionID() {
		// Marks the component defined before fetching it; for a mandatory field this only records
		// that it is set.
		__setComponentIsDefined(0);
		return (_actionID) __instantiateTypeByIndex(0);
	}

	/**
	 * Get field detectionTime value.
	 */
	public _detectionTime getDetectionTime() {
		__setComponentIsDefined(1);
		return (_detectionTime) __instantiateTypeByIndex(1);
	}

	/**
	 * Check if Optional field termination is present.
	 * @return true if is field is present
	 */
	public boolean hasTermination() {
		// Only queries presence, whereas getTermination marks the field defined, so use this
		// method to test an optional field.
		return __isComponentDefined(3);
	}

	/**
	 * Get field termination value.
	 */
	public _termination getTermination() {
		// Calling this on an absent optional field makes it present, so hasTermination counts it
		// as defined afterwards.
		__setComponentIsDefined(3);
		return (_termination) __instantiateTypeByIndex(3);
	}

	/**
	 * Get field eventPosition value.
	 */
	public _eventPosition getEventPosition() {
		__setComponentIsDefined(4);
		return (_eventPosition) __instantiateTypeByIndex(4);
	}

	/**
	 * Check if Optional field relevanceDistance is present.
	 * @return true if is field is present
	 */
	public boolean hasRelevanceDistance() {
		return __isComponentDefined(5);
	}

	/**
	 * Get field relevanceDistance value.
	 */
	public _relevanceDistance getRelevanceDistance() {
		__setComponentIsDefined(5);
		return (_relevanceDistance) __instantiateTypeByIndex(5);
	}

	/**
	 * Check if Optional field relevanceTrafficDirection is present.
	 * @return true if is field is present
	 */
	public boolean hasRelevanceTrafficDirection() {
		return __isComponentDefined(6);
	}

	/**
	 * Get field relevanceTrafficDirection value.
	 */
	public _relevanceTrafficDirection getRelevanceTrafficDirection() {
		__setComponentIsDefined(6);
		return (_relevanceTrafficDirection) __instantiateTypeByIndex(6);
	}

	/**
	 * Get the field value (long).
	 */
	public long getDetectionTimeValue() {
		// Goes through getDetectionTime, so it builds the component on first use and marks it
		// defined.
		_detectionTime asnType = getDetectionTime();
		return asnType.longValue();
	}

	/**
	 * Get the field value (int).
	 */
	public int getTerminationValue() {
		// Through getTermination this marks optional component 3 present, so calling it just to
		// look makes hasTermination true; check hasTermination first.
		_termination asnType = getTermination();
		return asnType.intValue();
	}

	/**
	 * Get the field value (int).
	 */
	public int getRelevanceDistanceValue() {
		// Has the same effect on optional component 5: reading the value through
		// getRelevanceDistance marks it present.
		_relevanceDistance asnType = getRelevanceDistance();
		return asnType.intValue();
	}

	/**
	 * Compare this object with the given object.
	 */
	@Override
	public boolean equals(Object obj) {
		// instanceof fails for null and for other sequence types, so those return false without
		// reaching the base comparison.
		if (! (obj instanceof ManagementContainer)) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		// Calls the base getTypeName, bypassing the override below that returns
		// ManagementContainer.
		return super.getTypeName();
	}

	@Override
	protected int __getNbRootComponents() {
		// Must match __initializeComponents(10) and the switch cases 0 to 9.
		return 10;
	}

	/**
	 * Get the ASN.1 type name (ManagementContainer).
	 */
	@Override
	public String getTypeName() {
		return "ManagementContainer";
	}

}
