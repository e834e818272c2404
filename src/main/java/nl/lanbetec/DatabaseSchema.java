/*
 * Holds, as string constants, the SQL that a subclass runs to build and migrate the measurements
 * database; this class executes nothing itself. SQLiteOpenHelper declares onCreate and onUpgrade
 * abstract and this class implements neither, so a subclass must supply both and run the CREATE_*
 * statements there. No table declares a primary key, NOT NULL, UNIQUE or a foreign key. SQLite
 * therefore accepts duplicate rows, nulls in every column and links to missing rows. Deleting a
 * row leaves the rows that point at it untouched unless the calling code removes them.
 */
package nl.lanbetec;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQL of the "measurements" database that DatabaseHelper runs: one CREATE TABLE per table of
 * the current schema, and the steps onUpgrade runs for installs older than it. Every table keeps
 * SQLite's implicit rowid, which DatabaseManager reads and links by.
 */
public abstract class DatabaseSchema extends SQLiteOpenHelper {

	/**
	 * Time is stored as timestamp plus a separate timezone INTEGER, here and in trip, power,
	 * tbl_error, sensingevent and mobilityprofile; SQLite has no date type.
	 */
	protected static final String CREATE_LOCATION = "CREATE TABLE location (timestamp INTEGER, timezone INTEGER, quality INTEGER, latitude REAL, longitude REAL, accuracy REAL, altitude REAL, speed REAL, bearing REAL, modality INTEGER, corridor TEXT, locationtype TEXT, izone_id INTEGER)";
	/**
	 * The column is izone_id, with an underscore, in location, trip, place, power, tbl_error,
	 * mobilityprofile and regulartrip, but izoneid in the incentive, badge, medal, award, vehicle
	 * and vri tables. Queries must match each table's spelling.
	 */
	protected static final String CREATE_TRIP = "CREATE TABLE trip (izone_id INTEGER, timestamp INTEGER, timezone INTEGER, quality INTEGER, endtime INTEGER, distance REAL, type INTEGER, modality INTEGER, modalitylevel INTEGER, userrole INTEGER, objective INTEGER, upload INTEGER, total_cost REAL, num_passengers INTEGER, speed REAL, regulartripid INTEGER, groupid TEXT, clientid TEXT, vehicleid INTEGER, vehiclelevel INTEGER)";
	/**
	 * "order" is quoted because ORDER is an SQL keyword. Every statement that names this column,
	 * here and in segmentlocation and regulartripplaces, must quote it too.
	 */
	protected static final String CREATE_TRIP_PLACES = "CREATE TABLE tripplaces (trip_id INTEGER, place_id INTEGER, \"order\" INTEGER)";
	protected static final String CREATE_PLACE = "CREATE TABLE place (izone_id INTEGER, name TEXT, type TEXT, latitude REAL, longitude REAL, accuracy REAL, level INTEGER, last_changed INTEGER, stay_duration INTEGER, stay_percentage REAL, dayhourPattern TEXT, weekdayPattern TEXT, defaultObjective INTEGER, numberOfVisits INTEGER, upload INTEGER)";
	/**
	 * Three reference columns sit side by side, and the schema checks neither that any of them
	 * points at an existing row nor that only one is set.
	 */
	protected static final String CREATE_EMISSION = "CREATE TABLE emission (trip_id INTEGER, mobilityprofile_id INTEGER, modalitystatistic_id INTEGER, type INTEGER, amount REAL)";
	protected static final String CREATE_SEGMENT_LOCATION = "CREATE TABLE segmentlocation (trip_izoneid INTEGER, regulartrip_izoneid INTEGER, \"order\" INTEGER, latitude REAL, longitude REAL)";
	protected static final String CREATE_POWER = "CREATE TABLE power (izone_id INTEGER, timestamp INTEGER, timezone INTEGER, percentage INTEGER, source INTEGER)";
	/**
	 * The table is named tbl_error, so SQL must use that name.
	 */
	protected static final String CREATE_ERROR = "CREATE TABLE tbl_error (izone_id INTEGER, timestamp INTEGER, timezone INTEGER, message TEXT, trace TEXT, source TEXT)";
	/**
	 * logs has neither an izone_id nor a timezone column, unlike tbl_error.
	 */
	protected static final String CREATE_LOGS = "CREATE TABLE logs (timestamp INTEGER, message TEXT, description TEXT)";
	protected static final String CREATE_SENSING_EVENT = "CREATE TABLE sensingevent (timestamp INTEGER, timezone INTEGER, sensing INTEGER, manual INTEGER, measurementtype TEXT, statename TEXT, statevalue TEXT)";
	protected static final String CREATE_FEEDBACK = "CREATE TABLE feedback (item TEXT, item_id INTEGER, feedback TEXT)";
	protected static final String CREATE_MOBILITY_PROFILE = "CREATE TABLE mobilityprofile (izone_id INTEGER, timestamp INTEGER, timezone INTEGER, quality INTEGER, period INTEGER, total_observation_time INTEGER, total_travel_distance REAL, total_travel_time INTEGER, total_lost_time INTEGER, total_cost REAL)";
	protected static final String CREATE_MODALITY_STATISTIC = "CREATE TABLE modalitystatistic (mobilityprofile_id INTEGER, modality_type INTEGER, weather_condition TEXT, in_rush_hour INTEGER, total_time INTEGER, total_distance REAL, average_speed REAL, total_cost REAL, lost_time INTEGER)";
	protected static final String CREATE_REGULAR_TRIP = "CREATE TABLE regulartrip (izone_id INTEGER, name TEXT, weekday INTEGER, departuretime INTEGER, departuretime_sd INTEGER, arrivaltime INTEGER, total_count INTEGER, traveltime INTEGER, traveltime_sd INTEGER, fastest_traveltime INTEGER, weekday_pattern TEXT, dayhour_pattern TEXT, traveltime_pattern TEXT, routename TEXT, total_distance REAL, last_changed INTEGER, modality INTEGER, via TEXT, defaultObjective INTEGER, defaultRole INTEGER, upload INTEGER)";
	protected static final String CREATE_REGULAR_TRIP_PLACES = "CREATE TABLE regulartripplaces (regulartrip_id INTEGER, place_id INTEGER, \"order\" INTEGER)";
	/**
	 * The description column of this table is named desciption, and SQL against incentive must use
	 * that name.
	 */
	protected static final String CREATE_INCENTIVE = "CREATE TABLE incentive (izoneid INTEGER, name TEXT, desciption TEXT, enddate INTEGER, imageurl TEXT, owner INTEGER, badge INTEGER, medal INTEGER, pointtype INTEGER, units REAL, unitType INTEGER, startdate INTEGER, active INTEGER)";
	/**
	 * Pure link table between incentive and incentivetype; nothing stops the same pair from being
	 * stored twice.
	 */
	protected static final String CREATE_INCENTIVE_INCENTIVE_TYPES = "CREATE TABLE incentiveincentivetypes (incentive_id INTEGER, incentivetype_id INTEGER)";
	protected static final String CREATE_INCENTIVE_TYPE = "CREATE TABLE incentivetype (izoneid INTEGER, name TEXT, description TEXT)";
	protected static final String CREATE_POINT_TYPE = "CREATE TABLE pointtype (izoneid INTEGER, name TEXT, description TEXT)";
	protected static final String CREATE_INCENTIVE_PROVIDER = "CREATE TABLE incentiveprovider (izoneid INTEGER, name TEXT)";
	protected static final String CREATE_BADGE = "CREATE TABLE badge (izoneid INTEGER, name TEXT, description TEXT, disabledimageurl TEXT, enabledimageurl TEXT)";
	protected static final String CREATE_MEDAL = "CREATE TABLE medal (izoneid INTEGER, name TEXT, description TEXT, imageurl TEXT)";
	protected static final String CREATE_AWARDS = "CREATE TABLE awards (izoneid INTEGER, badge INTEGER, medal INTEGER, pointtype INTEGER, units REAL, unitType INTEGER, incentive INTEGER, timestamp INTEGER, reason TEXT, user INTEGER)";
	protected static final String CREATE_AWARDS_TRIP = "CREATE TABLE awardstrip (award_id INTEGER, trip_id INTEGER)";
	/**
	 * awardssummary and spentawardssummary have identical columns and no id column, so their rows
	 * are told apart only by rowid.
	 */
	protected static final String CREATE_AWARDS_SUMMARY = "CREATE TABLE awardssummary (badge INTEGER, medal INTEGER, pointtype INTEGER, units REAL, unitType INTEGER)";
	protected static final String CREATE_SPENT_AWARDS_SUMMARY = "CREATE TABLE spentawardssummary (badge INTEGER, medal INTEGER, pointtype INTEGER, units REAL, unitType INTEGER)";
	protected static final String CREATE_SPENT_AWARDS = "CREATE TABLE spentawards (izoneid INTEGER, badge INTEGER, medal INTEGER, pointtype INTEGER, units REAL, unitType INTEGER, timestamp INTEGER, description TEXT, externalreference TEXT, user INTEGER)";
	/**
	 * key is not unique, so writing a key twice keeps two rows unless the caller updates or
	 * deletes the first.
	 */
	protected static final String CREATE_USER_PROPERTIES = "CREATE TABLE userproperties (key TEXT, value TEXT, upload INTEGER)";
	protected static final String CREATE_VEHICLE = "CREATE TABLE vehicle (izoneid INTEGER, ownerId INTEGER, fuelType INTEGER, modalityType INTEGER, vehicleName TEXT, vehicleType TEXT, vehicleBrandName TEXT, vehicleIdentificationCode TEXT, ownerStartTime INTEGER, ownerEndTime INTEGER, upload INTEGER)";
	protected static final String CREATE_VRI = "CREATE TABLE vri (izoneid INTEGER, externalid TEXT, latitude REAL, longitude REAL, radius INTEGER)";
	protected static final String CREATE_VRI_PATH = "CREATE TABLE vripath (pathid INTEGER, vriid INTEGER, dow INTEGER, rush TEXT, count INTEGER, locations TEXT, upload INTEGER)";
	/**
	 * rtlarea has no id or timestamp column, so rowid is its only handle.
	 */
	protected static final String CREATE_RTL_AREA = "CREATE TABLE rtlarea (areatype INTEGER, minlat REAL, minlng REAL, maxlat REAL, maxlng REAL, centerlat REAL, centerlng REAL, radiusmetres REAL)";

	/**
	 * Steps from schema versions before 25. This is the first schema version shipped, so no
	 * install is older: each step is ANALYZE, which changes no table.
	 */
	private static final String NO_STEP = "ANALYZE";
	/**
	 * All constants are the same string, so the steps can run in any order and any number of
	 * times; ANALYZE only refreshes the statistics that SQLite's query planner reads.
	 */
	protected static final String SQL_I_UPPER = NO_STEP, SQL_J_UPPER = NO_STEP, SQL_K_UPPER = NO_STEP, SQL_L_UPPER = NO_STEP, SQL_M_UPPER = NO_STEP, SQL_N_UPPER = NO_STEP;
	protected static final String SQL_O_UPPER = NO_STEP, SQL_P_UPPER = NO_STEP, SQL_Q_UPPER = NO_STEP, SQL_R_UPPER = NO_STEP, SQL_S_UPPER = NO_STEP, SQL_T_UPPER = NO_STEP;
	protected static final String SQL_U_UPPER = NO_STEP, SQL_V_UPPER = NO_STEP, SQL_W_UPPER = NO_STEP, SQL_X_UPPER = NO_STEP, SQL_Y_UPPER = NO_STEP, SQL_Z_UPPER = NO_STEP;
	protected static final String SQL_A0 = NO_STEP, SQL_B0 = NO_STEP, SQL_C0 = NO_STEP, SQL_D0 = NO_STEP, SQL_E0 = NO_STEP, SQL_F0 = NO_STEP;
	protected static final String SQL_G0 = NO_STEP, SQL_H0 = NO_STEP, SQL_I0 = NO_STEP, SQL_J0 = NO_STEP, SQL_K0 = NO_STEP, SQL_L0 = NO_STEP;
	protected static final String SQL_M0 = NO_STEP, SQL_N0 = NO_STEP, SQL_O0 = NO_STEP, SQL_P0 = NO_STEP, SQL_Q0 = NO_STEP, SQL_R0 = NO_STEP;
	protected static final String SQL_S0 = NO_STEP, SQL_T0 = NO_STEP;

	/**
	 * Arguments pass straight to SQLiteOpenHelper, which opens or creates the file only when a
	 * database is first requested and rejects a version below 1.
	 */
	public DatabaseSchema(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
}
