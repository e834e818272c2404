/*
 * Distance bands with codes 0 to 7 in rising order; fromCode scans values() linearly, so
 * fromCode(3) gives LESS_THAN_500_M and fromCode(8) throws IllegalArgumentException.
 */
package com.obvitor.tt2sdk.event;

public enum DetectionDistance {
	LESS_THAN_50_M(0),
	LESS_THAN_100_M(1),
	LESS_THAN_200_M(2),
	LESS_THAN_500_M(3),
	LESS_THAN_1000_M(4),
	LESS_THAN_5_KM(5),
	LESS_THAN_10_KM(6),
	OVER_10_KM(7);

	public static DetectionDistance fromCode(int code) {
		for (DetectionDistance value : DetectionDistance.values()) {
			if (value.code == code) {
				return value;
			}
		}

		throw new IllegalArgumentException("unexpected value " + code);
	}

	private int code;

	private DetectionDistance(int code) {
		this.code = code;
	}
}
