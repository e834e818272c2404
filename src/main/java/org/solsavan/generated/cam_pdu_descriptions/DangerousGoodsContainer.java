/*
 * Models a sequence with a single mandatory component of the DangerousGoodsBasic type, which is
 * created on first access through getDangerousGoodsBasic or the int setter.
 */
package org.solsavan.generated.cam_pdu_descriptions;

public class DangerousGoodsContainer extends com.quavavo.asn1RT.type.Asn1SequenceType {
	@Override
	protected void __initialize() {
		__initializeComponents(1);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int __componentIndex) {
		// Only index 0 exists. Its instance is created when getAsn1Type gives null and is
		// registered with __setComponentTypeInstance; any other index returns null.
		switch (__componentIndex) {
		case 0:
			com.quavavo.asn1RT.type.Asn1Type __result_dangerousGoodsBasic = getAsn1Type(0);
			if (__result_dangerousGoodsBasic == null) {
				__result_dangerousGoodsBasic = new org.solsavan.generated.cam_pdu_descriptions.DangerousGoodsContainer._dangerousGoodsBasic();
				__setComponentTypeInstance(0, __result_dangerousGoodsBasic);
			}
			return __result_dangerousGoodsBasic;
		}
		return null;
	}

	public void setDangerousGoodsBasic(int __value) {
		// The int goes to setValue on the component obtained through the getter, so the component
		// is marked defined and created if needed before the value is stored.
		getDangerousGoodsBasic().setValue(__value);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof org.solsavan.generated.cam_pdu_descriptions.DangerousGoodsContainer))
			return false;
		return super.equals(o);
	}

	public org.solsavan.generated.cam_pdu_descriptions.DangerousGoodsContainer._dangerousGoodsBasic getDangerousGoodsBasic() {
		__setComponentIsDefined(0);
		return (org.solsavan.generated.cam_pdu_descriptions.DangerousGoodsContainer._dangerousGoodsBasic) __instantiateTypeByIndex(
				0);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected int __getNbRootComponents() {
		return 1;
	}

	@Override
	public String getTypeName() {
		return "DangerousGoodsContainer";
	}

	/**
	 * getReferenceTypeName here returns the name from DangerousGoodsBasic.getTypeName, while
	 * getTypeName gives the component name.
	 */
	public static class _dangerousGoodsBasic
			extends org.solsavan.generated.its_container.DangerousGoodsBasic {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "dangerousGoodsBasic";
		}
	}
}
