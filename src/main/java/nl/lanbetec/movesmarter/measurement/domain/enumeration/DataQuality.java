/*
 * Quality codes for measurements, each with a fixed int; fromInt looks the int up in a map filled
 * once in the static block and returns null for unknown codes, e.g. fromInt(9).
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum DataQuality {
	UNKNOWN(0),
	GOOD(1),
	APPROXIMATE(2),
	CORRUPT(3),
	MISSING(4),
	CORRUPT_TIME(5),
	OVERLAP(6),
    APPROVED(7),
    BAD(8);

	private int value;
	private static final Map lookup = new HashMap();

	static {
		for (DataQuality d : EnumSet.allOf(DataQuality.class)) {
			lookup.put(d.getValue(), d);
		}
	}

	private DataQuality(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static DataQuality fromInt(int i) {
		return (DataQuality)lookup.get(i);
	}
}
