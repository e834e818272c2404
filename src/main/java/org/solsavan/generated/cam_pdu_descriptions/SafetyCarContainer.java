/*
 * Describes an ASN.1 SEQUENCE of four root components, where index 0 is required and indices 1 to
 * 3 are flagged optional. The runtime asks __instantiateTypeByIndex for a component, which creates
 * it from a nested subclass on first use and registers it for reuse. Each nested subclass pairs a
 * field name with an imported type, and one of them pairs the name incidentIndication with
 * CauseCode. Component positions are fixed by index, so __initialize, the switch cases and the
 * optional-bit count must agree.
 */
package org.solsavan.generated.cam_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.its_container.CauseCode;
import org.solsavan.generated.its_container.LightBarSirenInUse;
import org.solsavan.generated.its_container.SpeedLimit;
import org.solsavan.generated.its_container.TrafficRule;

/**
 * its-SafetyCarContainer:
 *   Optional values: incidentIndication, trafficRule, speedLimit.
 */
public class SafetyCarContainer extends Asn1SequenceType{

	/**
	 * Size 3 equals the three components flagged optional in __initialize (indices 1, 2 and 3).
	 */
	private BitString rootOptDefBits;

	public SafetyCarContainer() {
		rootOptDefBits = new BitString(3);


	}

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return this.rootOptDefBits;
	}

	@Override
	protected int __getNbRootComponents() {
		return 4;
	}

	@Override
	protected void __initialize() {
		// Index 0 (_lightBarSirenInUse) is the only component not passed to
		// __setComponentIsOptional.
		__initializeComponents(4);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		// Each case returns the registered instance or creates and registers one, so repeated
		// calls give one shared object per index. A negative index or one above 3 gives null.
		switch (index){
			case 0:
			{
				Asn1Type cmp = getAsn1Type(0);
				if(cmp == null){
					cmp = new _lightBarSirenInUse();
					this.__setComponentTypeInstance(0, cmp);
				}
				return cmp;
			}
			case 1:
			{
				Asn1Type cmp = getAsn1Type(1);
				if(cmp == null){
					cmp = new _incidentIndication();
					this.__setComponentTypeInstance(1, cmp);
				}
				return cmp;
			}
			case 2:
			{
				Asn1Type cmp = getAsn1Type(2);
				if(cmp == null){
					cmp = new _trafficRule();
					this.__setComponentTypeInstance(2, cmp);
				}
				return cmp;
			}
			case 3:
			{
				Asn1Type cmp = getAsn1Type(3);
				if(cmp == null){
					cmp = new _speedLimit();
					this.__setComponentTypeInstance(3, cmp);
				}
				return cmp;
			}

		}

		return null;
	}

	@Override
	public String getTypeName() {
		return "SafetyCarContainer";
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof SafetyCarContainer)){
			return false;
		}else{
			return super.equals(o);
		}
	}

	public static class _lightBarSirenInUse extends LightBarSirenInUse{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "lightBarSirenInUse";
		}
	}

	/**
	 * The field name and the type differ here: getTypeName gives "incidentIndication", while
	 * getReferenceTypeName gives CauseCode's own type name.
	 */
	public static class _incidentIndication extends CauseCode{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "incidentIndication";
		}
	}

	public static class _trafficRule extends TrafficRule{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "trafficRule";
		}
	}

	public static class _speedLimit extends SpeedLimit{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "speedLimit";
		}
	}



}
