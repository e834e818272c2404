/*
 * Event categories, each carrying a numeric code; fromCode returns the first constant in
 * declaration order whose code matches and throws IllegalArgumentException when none does.
 */
package com.obvitor.tt2sdk.event;

@SuppressWarnings({"SpellCheckingInspection"})
public enum EventType {
	RESERVED(0),
	TRAFFIC_CONGESTION(1),
	ACCIDENT(2),
	ROADWORKS(3),
	ADVERSE_WEATHER_CONDITION_ADHESION(6),
	HAZARDOUS_LOCATION_OBSTACLE_ON_THE_ROAD(10),
	HAZARDOUS_LOCATION_ANIMAL_ON_THE_ROAD(11),
	HUMAN_PRESENCE_ON_THE_ROAD(12),
	WRONG_WAY_DRIVING(14),
	RESCUE_AND_RECOVERY_WORK_IN_PROGRESS(15),
	ADVERSE_WEATHER_CONDITION_EXTREME_WEATHER_CONDITION(17),
	ADVERSE_WEATHER_CONDITION_VISIBILITY(18),
	ADVERSE_WEATHER_CONDITION_PRECIPITATION(19),
	SLOW_VEHICLE(26),
	DANGEROUS_END_OF_QUEUE(27),
	VEHICLE_BREAKDOWN(91),
	POST_CRASH(92),
	HUMAN_PROBLEM(93),
	STATIONARY_VEHICLE(94),
	EMERGENCY_VEHICLE_APPROACHING(95),
	// no code of its own, keeps the default 0
	HAZARDOUS_LOCATION_DANGEROUS_CURVE(0),
	COLLISION_RISK(97),
	// no code of its own, keeps the default 0
	SIGNAL_VIOLATION(0),
	// no code of its own, keeps the default 0
	DANGEROUS_SITUATION(0),
	HAZARDOUS_LOCATION_SURFACE_CONDITION(9),
	AQUAPLANING(7),
	MAJOR_EVENT(23);

	private static final int MAJOR_EVENT_CODE = 23;
	private static final int AQUAPLANING_CODE = 7;

	// Code 0 always resolves to RESERVED, which is declared first, so the other constants with
	// code 0 are never returned here; codes such as 4 or 96 throw.
	public static EventType fromCode(int code) {
		for (EventType value : EventType.values()) {
			if (value.code == code) {
				return value;
			}
		}

		throw new IllegalArgumentException("unexpected value " + code);
	}

	// Not unique across constants, so it cannot serve as a reverse key.
	private int code;

	private EventType(int code) {
		this.code = code;
	}
}
