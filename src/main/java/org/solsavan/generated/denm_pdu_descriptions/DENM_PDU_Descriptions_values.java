/*
 * Holds a shared module-level default: an integer set to 600 once, in the static initializer.
 */
package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class DENM_PDU_Descriptions_values {

	public static final Asn1IntegerType defaultValidityDuration;
	static {
		defaultValidityDuration = new Asn1IntegerType();
		defaultValidityDuration.setValue(600L);
	}

}
