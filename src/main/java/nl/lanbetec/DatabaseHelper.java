/*
 * Creates and migrates the SQLite schema named "measurements" at version 25. A new database gets
 * every table from createTables. onUpgrade moves an older one forward through blocks keyed to the
 * old version, in ascending order. Each block raises oldVersion, so a single call falls through
 * all later blocks. The long mask upgrades, shared by these blocks, records which create
 * statements already ran in the call, and later blocks skip statements guarded by those flags.
 */
package nl.lanbetec;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper extends DatabaseSchema {
	
	
	/**
	 * The name and version go to the superclass; a schema change needs a higher number here plus a
	 * matching block at the end of onUpgrade.
	 */
	public DatabaseHelper(final Context context) {
		super(context, "measurements", null, 25);
	}

	
	/**
	 * Builds the full current schema. Only onCreate calls it, so a table added here also needs a
	 * create step in onUpgrade, or databases made at an older version never get it.
	 */
	private void createTables(SQLiteDatabase db) {
		db.execSQL(CREATE_LOCATION);
		db.execSQL(CREATE_TRIP);
		db.execSQL(CREATE_TRIP_PLACES);
		db.execSQL(CREATE_PLACE);
		db.execSQL(CREATE_EMISSION);
		db.execSQL(CREATE_SEGMENT_LOCATION);
		db.execSQL(CREATE_POWER);
		db.execSQL(CREATE_ERROR);
		db.execSQL(CREATE_LOGS);
		db.execSQL(CREATE_SENSING_EVENT);
		db.execSQL(CREATE_FEEDBACK);
		db.execSQL(CREATE_MOBILITY_PROFILE);
		db.execSQL(CREATE_MODALITY_STATISTIC);
		db.execSQL(CREATE_REGULAR_TRIP);
		db.execSQL(CREATE_REGULAR_TRIP_PLACES);
		db.execSQL(CREATE_INCENTIVE);
		db.execSQL(CREATE_INCENTIVE_INCENTIVE_TYPES);
		db.execSQL(CREATE_INCENTIVE_TYPE);
		db.execSQL(CREATE_POINT_TYPE);
		db.execSQL(CREATE_INCENTIVE_PROVIDER);
		db.execSQL(CREATE_BADGE);
		db.execSQL(CREATE_MEDAL);
		db.execSQL(CREATE_AWARDS);
		db.execSQL(CREATE_AWARDS_TRIP);
		db.execSQL(CREATE_AWARDS_SUMMARY);
		db.execSQL(CREATE_SPENT_AWARDS_SUMMARY);
		db.execSQL(CREATE_SPENT_AWARDS);
		db.execSQL(CREATE_USER_PROPERTIES);
		db.execSQL(CREATE_VEHICLE);
		db.execSQL(CREATE_VRI);
		db.execSQL(CREATE_VRI_PATH);
		db.execSQL(CREATE_RTL_AREA);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		DebugLog.info("DatabaseHelper", "Creating database...");
		
		createTables(db);
	}
	
	
	/**
	 * For example, starting from 6, that block's mask 0xfffb80 contains 0x200 but neither 2 nor
	 * 0x10. The block for 7 therefore skips SQL_K_UPPER and CREATE_ERROR yet runs SQL_I_UPPER and
	 * CREATE_TRIP, and the block for 8 then runs SQL_B0 and CREATE_PLACE.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		DebugLog.info("DatabaseHelper", "Upgrading database from version " + oldVersion + " to " + newVersion);

		// bit flags of the statements already applied during this upgrade run
		long upgrades = 0;
		
		
		if (oldVersion == 1) {
			db.execSQL(CREATE_SEGMENT_LOCATION);
			upgrades |= 32L;
			oldVersion = 2;
		}

		if (oldVersion == 2) {
			db.execSQL(SQL_I_UPPER);
			db.execSQL(CREATE_TRIP);
			upgrades |= 2L;
			oldVersion = 3;
		}
		
		// Versions 3, 4 and 5 need the same steps, so one block serves all three and jumps
		// straight to 6.
		if (oldVersion == 3 || oldVersion == 4 || oldVersion == 5) {
			db.execSQL(SQL_J_UPPER);
			db.execSQL(CREATE_POWER);
			upgrades |= 0x40L;
			oldVersion = 6;
		}

		if (oldVersion == 6) {
			db.execSQL(SQL_K_UPPER);
			db.execSQL(SQL_L_UPPER);
			db.execSQL(SQL_M_UPPER);
			db.execSQL(SQL_N_UPPER);
			db.execSQL(SQL_O_UPPER);
			db.execSQL(SQL_P_UPPER);
			db.execSQL(SQL_Q_UPPER);
			db.execSQL(SQL_R_UPPER);
			db.execSQL(SQL_S_UPPER);
			db.execSQL(SQL_T_UPPER);
			db.execSQL(SQL_U_UPPER);
			db.execSQL(SQL_V_UPPER);
			db.execSQL(SQL_W_UPPER);
			db.execSQL(SQL_X_UPPER);
			db.execSQL(SQL_Y_UPPER);
			db.execSQL(SQL_Z_UPPER);
			db.execSQL(SQL_A0);
			db.execSQL(CREATE_ERROR);
			db.execSQL(CREATE_LOGS);
			db.execSQL(CREATE_SENSING_EVENT);
			db.execSQL(CREATE_FEEDBACK);
			db.execSQL(CREATE_MOBILITY_PROFILE);
			db.execSQL(CREATE_MODALITY_STATISTIC);
			db.execSQL(CREATE_REGULAR_TRIP);
			db.execSQL(CREATE_REGULAR_TRIP_PLACES);
			db.execSQL(CREATE_INCENTIVE);
			db.execSQL(CREATE_INCENTIVE_INCENTIVE_TYPES);
			db.execSQL(CREATE_INCENTIVE_TYPE);
			db.execSQL(CREATE_POINT_TYPE);
			db.execSQL(CREATE_INCENTIVE_PROVIDER);
			db.execSQL(CREATE_MEDAL);
			db.execSQL(CREATE_AWARDS);
			db.execSQL(CREATE_BADGE);
			db.execSQL(CREATE_AWARDS_TRIP);
			upgrades |= 0xfffb80L;
			oldVersion = 7;
		}
		
		if (oldVersion == 7) {
			// The guards skip work already done earlier in this pass. Starting from 2, flag 2 is
			// set, so SQL_I_UPPER and CREATE_TRIP are not run twice.
			if ((upgrades & 0x200L)==0) {
				db.execSQL(SQL_K_UPPER);
				db.execSQL(CREATE_ERROR);
				upgrades |= 0x200L;
			}
			if ((upgrades & 2L)==0) {
				db.execSQL(SQL_I_UPPER);
				db.execSQL(CREATE_TRIP);
				upgrades |= 2L;
			}
			oldVersion = 8;
		}

		if (oldVersion == 8) {
			if ((upgrades & 0x200L)==0) {
				db.execSQL(SQL_K_UPPER);
				db.execSQL(CREATE_ERROR);
				upgrades |= 0x200L;
			}
			if ((upgrades & 2L)==0) {
				db.execSQL(SQL_I_UPPER);
				db.execSQL(CREATE_TRIP);
				upgrades |= 2L;
			}
			if ((upgrades & 0x10L)==0) {
				db.execSQL(SQL_B0);
				db.execSQL(CREATE_PLACE);
				upgrades |= 0x10L;
			}
			
			db.execSQL(CREATE_AWARDS_SUMMARY);
			upgrades |= 0x1000000L;
			
			
			oldVersion = 9;
		}

		
		if (oldVersion == 9) {
			
			if ((upgrades & 0x2000000L)==0) {
				db.execSQL(CREATE_SPENT_AWARDS);
				upgrades |= 0x2000000L;
			}
			
			if ((upgrades & 0x4000000L)==0) {
				db.execSQL(CREATE_SPENT_AWARDS_SUMMARY);
				upgrades |= 0x4000000L;
			}
		
			oldVersion = 10;
		}
		
		if (oldVersion == 10) {
			
			if ((upgrades & 2L)==0) {				
				db.execSQL(SQL_E0);
			}
			
			oldVersion = 11;
		}
		
		if (oldVersion == 11) {
			
			if ((upgrades & 2L)==0) {				
				db.execSQL(SQL_F0);
			}
			
			oldVersion = 12;
		}

		// Flag 0x10 means CREATE_PLACE ran earlier in this call and 0x200 means CREATE_ERROR did.
		// An upgrade from 8 skips all three statements here, while one from 12 runs them.
		if (oldVersion == 12) {
			
			if ((upgrades & 0x10L)==0) {				
				db.execSQL(SQL_G0);
			}
			
			if ((upgrades & 0x200L)==0) {				
				db.execSQL(SQL_H0);
				db.execSQL(SQL_I0);
			}
			
			oldVersion = 13;
		}
		
		if (oldVersion == 13) {
			
			if ((upgrades & 0x10L)==0) {				
				db.execSQL(SQL_J0);
			}
			
			oldVersion = 14;
		}
		
		if (oldVersion == 14) {
			
			if ((upgrades & 1L)==0) {				
				db.execSQL(SQL_K0);
			}
			
			oldVersion = 15;
		}
		
		if (oldVersion == 15) {
			
			if ((upgrades & 0x10L)==0) {				
				db.execSQL(SQL_L0);
			}
			
			if ((upgrades & 0x200L)==0) {				
				db.execSQL(SQL_M0);
			}
			
			oldVersion = 16;
		}
		
		if (oldVersion == 16) {
			
			if ((upgrades & 2L)==0) {				
				db.execSQL(SQL_N0);
			}
			
			oldVersion = 17;
		}
		
		if (oldVersion == 17) {
			
			if ((upgrades & 1L)==0) {				
				db.execSQL(SQL_O0);
			}
			
			oldVersion = 18;
		}
		
		if (oldVersion == 18) {
			
			db.execSQL(SQL_C0);
			db.execSQL(CREATE_USER_PROPERTIES);
			
			upgrades |= 0x8000000L;
			
			oldVersion = 19;
		}
		
		if (oldVersion == 19) {
			
			// Only the first two statements follow flag 2; SQL_D0 and CREATE_VEHICLE run on every
			// upgrade that enters here.
			if ((upgrades & 2L)==0) {
				db.execSQL(SQL_P0);
				db.execSQL(SQL_Q0);
			}
			
			db.execSQL(SQL_D0);
			db.execSQL(CREATE_VEHICLE);
			
			upgrades |= 0x10000000L;
			
			oldVersion = 20;
		}
		
		if (oldVersion == 20) {
			
			if ((upgrades & 1L)==0) {
				db.execSQL(SQL_R0);
			}
			
			oldVersion = 21;
		}
		
		if (oldVersion == 21) {
			
			db.execSQL(CREATE_VRI);
			db.execSQL(CREATE_VRI_PATH);
			
			upgrades |= 0x20000000L;
			upgrades |= 0x40000000L;
			
			oldVersion = 22;
		}
		
		if (oldVersion == 22) {

			if ((upgrades & 1L)==0) {
				db.execSQL(SQL_S0);
			}
			
			oldVersion = 23;
		}
		
		if (oldVersion == 23) {
			
			db.execSQL(CREATE_RTL_AREA);
			
			// The L suffix keeps this bit-31 flag positive; as an int literal it would be negative
			// and, widened to long, would set every upper bit of the mask.
			upgrades |= 0x80000000L;
			
			oldVersion = 24;
	}
		
		if (oldVersion == 24) {

			// Flag 0x40000000 is set only by the block for 21, so an upgrade passing through 21
			// skips SQL_T0, while one starting at 22, 23 or 24 runs it.
			if ((upgrades & 0x40000000L)==0) {

				db.execSQL(SQL_T0);
				
			}
		}
	}
	

}
