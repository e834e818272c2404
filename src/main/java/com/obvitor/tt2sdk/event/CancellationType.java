/*
 * Maps the wire codes 0 and 1 to cancellation or negation; fromCode scans values() and throws
 * IllegalArgumentException for any other code, e.g. 2.
 */
package com.obvitor.tt2sdk.event;

public enum CancellationType {
	IS_CANCELLATION(0),
	IS_NEGATION(1);

	public static CancellationType fromCode(int code) {
		for (CancellationType value : CancellationType.values()) {
			if (value.code == code) {
				return value;
			}
		}

		throw new IllegalArgumentException("unexpected value " + code);
	}

	private int code;

	private CancellationType(int code) {
		this.code = code;
	}
}
