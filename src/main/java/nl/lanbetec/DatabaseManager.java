/*
 * Keeps the app's measurements in one SQLite database behind a single shared manager. It stores
 * location, power, error, log and sensing records, trips with their places, vehicles, emissions
 * and route points, mobility profiles with regular trips, reward catalogs and awards, and user
 * properties. Every method works on the handle from getDatabase, which opens it on first use and
 * keeps it until close or resetDatabase clears it. Most writes run inside a transaction, and an
 * SQLiteException resets the handle before it is rethrown. An upload value of 1 marks rows changed
 * on the device and still to be sent, and the server merge methods keep those rows over the
 * server's copies.
 */
package nl.lanbetec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nl.lanbetec.movesmarter.measurement.domain.SLAward;
import nl.lanbetec.movesmarter.measurement.domain.SLBadge;
import nl.lanbetec.movesmarter.measurement.domain.SLEmission;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentiveType;
import nl.lanbetec.movesmarter.measurement.domain.SLInfraSegment;
import nl.lanbetec.movesmarter.measurement.domain.SLLocation;
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.SLModalityStatistic;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.SLProvider;
import nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip;
import nl.lanbetec.movesmarter.measurement.domain.SLReward;
import nl.lanbetec.movesmarter.measurement.domain.SLSpentAward;
import nl.lanbetec.movesmarter.measurement.domain.SLTrip;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.FuelType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

/**
 * Instance methods lock on the manager, while getInstance and peekInstance lock on the class, so
 * close clears the static instance under the instance lock. Private helpers that take an
 * SQLiteDatabase argument do not open a transaction of their own; they run inside the caller's.
 */
public class DatabaseManager
{
	/**
	 * Creates and upgrades the database file, and getDatabase asks it for a writable handle. close
	 * sets it to null, so the manager must not be used again after close; callers go back through
	 * getInstance for a new one.
	 */
	private DatabaseHelper helper;
	/**
	 * Cached handle shared by every method. It is null before the first getDatabase call and again
	 * after close or resetDatabase, and the next getDatabase then opens a new handle through
	 * helper.
	 */
	private SQLiteDatabase database = null;
	
	/**
	 * Process-wide manager, created by getInstance and cleared by close.
	 */
	private static DatabaseManager instance;
	
	/**
	 * Removes link rows left behind after trips are deleted. It runs on the handle passed in,
	 * inside the caller's transaction, so in deleteMeasurements, updateTrips and mergeTrips the
	 * trip deletion and this cleanup commit or roll back together.
	 */
	private synchronized void deleteOrphans(SQLiteDatabase db)
	{
		// tripplaces.trip_id holds the trip's rowid, as insertTripRecord writes it, so place links
		// are matched against trip.rowid.
		int deleted = db.delete("tripplaces", "trip_id NOT IN (SELECT rowid FROM trip)", null);
		Log.i("DatabaseManager", "Deleted " + deleted + " trip->place relations since they are no longer relevant");

		// emission.trip_id holds the trip's server id, because insertTripRecord writes
		// measurement.getId(), so it is matched against trip.izone_id. Profile and statistic
		// emissions have a NULL trip_id, and NULL NOT IN (...) is not true in SQL, so those rows
		// are kept.
		deleted = db.delete("emission", "trip_id NOT IN (SELECT izone_id FROM trip)", null);
		Log.i("DatabaseManager", "Deleted " + deleted + " emissions since they are no longer relevant");
	}
	
	/**
	 * Writes a trip's route as flat points in segmentlocation, keyed by the trip's server id, with
	 * one running order across all segments. The measurement's reading must be an SLTrip. With
	 * null or empty segments it returns before deleting anything, so the stored points stay.
	 * Otherwise the old points for this id are deleted first and the new ones inserted.
	 * insertTripRecord and storeTrip call it inside their transactions.
	 */
	private static void storeSegments(SQLiteDatabase db, SLMeasurement measurement)
	{
        List segments = ((SLTrip)measurement.getReading()).getSegments();
        if(segments == null || segments.isEmpty())
        	return;

        // Deleting first makes a second store replace the points rather than append to them. The
        // key is String.valueOf(getId()), the same value written into trip_izoneid below.
        db.delete("segmentlocation", "trip_izoneid = ?", new String[] { String.valueOf(measurement.getId()) });

		DebugLog.debug("DatabaseManager", "Storing trip segments - id = " + measurement.getId() + " #segments = " + segments.size());
		
        // order keeps counting across segments instead of restarting at each one, so
        // getTripLocations, which sorts by order, returns one continuous path. Example: segments
        // with 3 and 2 points get orders 0 to 4, and the closing log reports 5 locations.
        int order = 0;
        for(int i = 0; i < segments.size(); i++)
        {
            SLInfraSegment segment = (SLInfraSegment)segments.get(i);
            List locations = segment.getLocations();
            for(int j = 0; j < locations.size(); j++)
            {
                SLLocation point = (SLLocation)locations.get(j);

        	    ContentValues values = new ContentValues();
        	    values.put("trip_izoneid", measurement.getId());
        	    // The column name is quoted because ORDER is an SQL keyword; getTripLocations and
        	    // the link writers quote it the same way.
        	    values.put("'order'", order);
    			values.put("latitude", point.getLatitude());
    			values.put("longitude", point.getLongitude());
        	    db.insert("segmentlocation", null, values);
                order++;
            }
        }

		DebugLog.debug("DatabaseManager", "Stored trip segments - id = " + measurement.getId() + " #locations = " + order);		
	}
	
	/**
	 * Private so that getInstance is the only way to build a manager. Opening the database here
	 * makes schema creation or upgrade happen at construction, and the schema version number it
	 * reports is logged.
	 */
	private DatabaseManager(Context context)
	{
		helper = new DatabaseHelper(context);
		SQLiteDatabase db = this.getDatabase();
		DebugLog.info("DatabaseManager", "Database version: " + db.getVersion());
	}
	
	/**
	 * Creates the manager on the first call. Later calls return the same object and ignore their
	 * context argument. After close, the next call builds a fresh manager.
	 */
	public synchronized static DatabaseManager getInstance(Context context)
	{
		if(instance == null)
            instance = new DatabaseManager(context);

        return instance;
	}
	
	/**
	 * Returns the current manager without creating one, so it yields null before the first
	 * getInstance call and again after close.
	 */
	public synchronized static DatabaseManager peekInstance()
	{
		return instance;
	}

	/**
	 * Opens the handle lazily and reuses it. After resetDatabase has cleared it, the next call
	 * reopens it, which is how every method recovers from an SQLiteException.
	 */
	private synchronized SQLiteDatabase getDatabase()
	{
		if (database == null)
        {
            database = helper.getWritableDatabase();
        }

        return database;
	}

	/**
	 * Closes the handle and the helper and clears the static instance. helper becomes null, so
	 * this object cannot reopen the database afterwards; a new manager has to come from
	 * getInstance.
	 */
	public synchronized void close()
	{
		SQLiteDatabase db = this.database;
		if(db != null)
		{
			db.close();
			this.database = null;
		}
		helper.close();
		helper = null;
		instance = null;
	}

	/**
	 * Drops the cached handle after an SQLiteException so that the next getDatabase reopens the
	 * database. Errors thrown while closing are discarded, so the exception the caller rethrows is
	 * the one that caused the reset. Callers set their local db to null afterwards because the
	 * handle they hold is now closed.
	 */
	private synchronized void resetDatabase(Throwable t)
	{
		DebugLog.warn("DatabaseManager", "Resetting database", t);
		try
		{
			if (database != null)
				database.close();
		} catch (Throwable t2)
		{
		}
		database = null;
	}

	/**
	 * Appends one error record and returns its rowid. SQLiteDatabase.insert reports a failed
	 * insert by returning -1 instead of throwing, and the transaction is still marked successful,
	 * so the caller sees -1 and no row exists. Every transactional method here follows the same
	 * steps: begin, write, mark successful, and end in finally.
	 */
	public synchronized long insertError(long timestamp, long timezone, String message, String trace, String source)
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
	        
		    values.put("timestamp", timestamp);
		    values.put("timezone", timezone);
			values.put("message", message);
			values.put("trace", trace);
			values.put("source", source);
	
		    long rowId = db.insert("tbl_error", null, values);	
	
            // Marking success before returning lets endTransaction in finally commit. An exception
            // other than SQLiteException skips this line, so endTransaction then rolls the work
            // back.
            db.setTransactionSuccessful();
            return rowId;
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            // resetDatabase has closed the handle, so db is cleared to keep the finally block from
            // calling endTransaction on it.
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
	
	/**
	 * Stores one location fix; fix must not be null. Optional attributes are written only when the
	 * fix reports them, so missing ones stay NULL. New rows have a NULL izone_id, which
	 * getLocations(false, ...) uses to select them.
	 */
	public synchronized long insertLocation(long timestamp, long timezone, DataQuality quality, LocationFix fix, Integer modality, long modalityTime, String corridor, String locationType)
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
	        
		    values.put("timestamp", timestamp);
		    values.put("timezone", timezone);
			// A null quality leaves the column NULL, and getLocations maps that back to a null
			// DataQuality.
			if(quality != null)
			    values.put("quality", quality.getValue());
			values.put("latitude", fix.getLatitude());
			values.put("longitude", fix.getLongitude());
			if(fix.hasAccuracy())
			    values.put("accuracy", fix.getAccuracy());
			if(fix.hasAltitude())
			    values.put("altitude", fix.getAltitude());
			if(fix.hasSpeed())
			    values.put("speed", fix.getSpeed());
			if(fix.hasBearing())
			    values.put("bearing", fix.getBearing());
			if(modality != null)
			{
				// Modality info is attached only when it was recorded within one hour of the
				// location, before or after: 60 * 60 * 1000 = 3,600,000 ms. Example: timestamp
				// 10:00 and modalityTime 09:30 differ by 1,800,000 ms, so the modality is stored.
				// With 08:30 the difference is 5,400,000 ms, so it is logged and dropped. A
				// difference of exactly one hour is also dropped because the test is strict.
				if(Math.abs(timestamp - modalityTime) < (60 * 60 * 1000))
					values.put("modality", modality);
				else
					DebugLog.warn("DatabaseManager", "Ignoring modality info because time diff is too large");
			}
			if(corridor != null)
				values.put("corridor", corridor);
			if(locationType != null)
				values.put("locationtype", locationType);
	
		    // izone_id is not written, so the new row is NULL there and getLocations(false, ...)
		    // returns it until markLocationsUploaded sets it.
		    long rowId = db.insert("location", null, values);	
	
            db.setTransactionSuccessful();
            return rowId;
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
		
	/**
	 * Creates a trip recorded on the device. izone_id is not set, so the trip has no server id,
	 * and upload = 1 queues it for getTripsToUpload. type, modality, modalityLevel, userRole and
	 * mainObjective must be non-null because getValue is called on each. Quality always starts as
	 * UNKNOWN.
	 */
	public synchronized long insertTrip(long timestamp, long timezone, long endTime, double distance,
            TripType type, ModalityType modality, DecisionLevel modalityLevel, ModalityRole userRole,
            TravelObjectiveType mainObjective, double speed, long regularTripId, String clientId)
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
	        
		    values.put("timestamp", timestamp);
		    values.put("timezone", timezone);
			values.put("quality", DataQuality.UNKNOWN.getValue());
			values.put("endtime", endTime);
			values.put("distance", distance);
			values.put("type", type.getValue());
			values.put("modality", modality.getValue());
			values.put("modalitylevel", modalityLevel.getValue());
			values.put("userrole", userRole.getValue());
			values.put("objective", mainObjective.getValue());
			// upload = 1 puts the trip in getTripsToUpload until markTripsUploaded clears it, and
			// makes updateTrips and mergeTrips keep this row over the server's copy.
			values.put("upload", 1);
			values.put("speed", speed);
			values.put("regulartripid", regularTripId);
			if(clientId != null)
			    values.put("clientid", clientId);
	
		    long rowId = db.insert("trip", null, values);	
	
            db.setTransactionSuccessful();
            return rowId;
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}	

	/**
	 * Appends one battery reading; getPowerEvents(false, ...) returns it while its izone_id stays
	 * NULL.
	 */
	public synchronized long insertPower(long timestamp, long timezone, int percentage, int source)
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
	        
		    values.put("timestamp", timestamp);
		    values.put("timezone", timezone);
			values.put("percentage", percentage);
			values.put("source", source);
	
		    long rowId = db.insert("power", null, values);	
	
            db.setTransactionSuccessful();
            return rowId;
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
        
	/**
	 * Stores a personal place created on the device, marked for upload.
	 */
	public synchronized long insertPlace(SLPersonalPlace place)
	{
		// The row is first written by the private insertPlace and then flagged for upload by the
		// public updatePlace, which matches on rowid, so the returned rowid links the two steps.
		// Neither step shares a transaction with the other. If the insert fails and returns -1,
		// the update finds no row, logs an error and returns false, and -1 is returned.
		long rowId = insertPlace(getDatabase(), place);
		updatePlace(rowId, null, null, null, true);
		return rowId;
	}

	/**
	 * Writes every place attribute, including the server id in izone_id, which queryTrips and
	 * getRegularTripPlaces join on. The upload column is not written, so only the public
	 * insertPlace flags a new place for upload. It runs on the handle passed in and joins the
	 * caller's transaction.
	 */
	private long insertPlace(SQLiteDatabase db, SLPersonalPlace place)
	{
        ContentValues values = new ContentValues();
        values.put("izone_id", place.getId());
        values.put("name", place.getName());
        values.put("type", place.getType());
        values.put("latitude", place.getLatitude());
		values.put("longitude", place.getLongitude());
        values.put("accuracy", place.getAccuracy());
        values.put("level", place.getLevel());
        values.put("last_changed", place.getLastChanged());
        values.put("stay_duration", place.getStayDuration());
        values.put("stay_percentage", place.getStayPercentage());
        values.put("dayhourPattern", place.getDayhourPattern());
        values.put("weekdayPattern", place.getWeekdayPattern());
        values.put("defaultObjective", place.getDefaultObjective());
        values.put("numberOfVisits",place.getNumberOfVisits());

        return db.insert("place", null, values);	    	
	}

	/**
	 * Tells whether a place row with this server id exists. A null id is reported as present, so
	 * callers never insert a place for it.
	 */
	private boolean hasPlace(SQLiteDatabase db, Long id)
	{
		if(id == null)
			return true;
		
		Cursor cursor = db.query("place", new String[] { "izone_id" }, "izone_id=" + id, null, null, null, null);
		boolean found = cursor.moveToFirst();
		cursor.close();
		return found;
	}
	
	/**
	 * Smallest server id among the stored places. insertTripRecord subtracts one from it to hand
	 * out ids to places created on the device, so ids below zero are local ones.
	 */
	public synchronized long getMinPlaceId()
	{
        SQLiteDatabase db = getDatabase();

        try
        {
        	return DatabaseUtils.longForQuery(db, "select min(izone_id) from place;", null);
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            throw e;
        }
	}

	/**
	 * Loads one trip, with its places, vehicle and emissions, by rowid; limit 0 means no limit.
	 * queryTrips drops trips whose end time is not after their start, so such a trip comes back as
	 * null, just like an unknown rowid.
	 */
	public synchronized ClientMeasurement getTrip(long rowId)
	{
		List trips = queryTrips(getDatabase(), "trip.rowid = " + rowId, 0);
		if(trips.isEmpty())
			return null;
		else
			return (ClientMeasurement)trips.get(0);
	}
	
	public synchronized long getMinTripId()
	{
        SQLiteDatabase db = getDatabase();

        try
        {
        	return DatabaseUtils.longForQuery(db, "select min(izone_id) from trip;", null);
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            throw e;
        }
	}
	
	/**
	 * Finds the rowid of the trip with the given server id, or -1 when none exists. With LIMIT 1
	 * and no ORDER BY, only one row is read even if the id occurs more than once.
	 */
	public synchronized long getTripRowId(long izoneId)
	{
		SQLiteDatabase db = getDatabase();

		try
		{
			Cursor cursor = db.query("trip", new String[] { "trip.rowid", "trip.izone_id" },
        		"izone_id=" + izoneId, null, null, null, null, "1");
														
			long value = cursor.moveToNext() ? cursor.getLong(0) : -1;
			cursor.close();
			return value;
		}
		catch(SQLiteException e)
    	{
    		resetDatabase(e);
			throw e;
		}
	}

	/**
	 * Finds the rowid of a trip with this exact start time. Unlike getTripRowId, it returns 0
	 * rather than -1 when nothing matches.
	 */
	public synchronized long getTripRowIdByTimestamp(long timestamp)
	{
		SQLiteDatabase db = getDatabase();

		try
		{
			Cursor cursor = db.query("trip", new String[] { "trip.rowid", "trip.timestamp" },
        		"timestamp=" + timestamp, null, null, null, null, "1");
														
			long value = cursor.moveToNext() ? cursor.getLong(0) : 0;
			cursor.close();
			return value;
		}
		catch(SQLiteException e)
    	{
    		resetDatabase(e);
			throw e;
		}
	}
	
	/**
	 * Refreshes a stored place, matching on izone_id, and returns the number of rows changed;
	 * insertTripRecord logs an error when that is 0. hasUploadedPlace reads the flag with its own
	 * query through getDatabase, which returns this same handle, so the check sees earlier writes
	 * of the current transaction.
	 */
	private int updatePlace(SQLiteDatabase db, SLPersonalPlace place)
	{
		// user-editable attributes are only overwritten when the place has no pending local changes
		boolean hasUploaded = hasUploadedPlace(place.getId());
		
        ContentValues values = new ContentValues();
        if(!hasUploaded)
        {
            values.put("name", place.getName());
            values.put("type", place.getType());
            values.put("defaultObjective", place.getDefaultObjective());
        }
        values.put("latitude", place.getLatitude());
		values.put("longitude", place.getLongitude());
        values.put("accuracy", place.getAccuracy());
        values.put("level", place.getLevel());
        values.put("last_changed", place.getLastChanged());
        values.put("stay_duration", place.getStayDuration());
        values.put("stay_percentage", place.getStayPercentage());
        values.put("dayhourPattern", place.getDayhourPattern());        
        values.put("weekdayPattern", place.getWeekdayPattern());
        values.put("numberOfVisits", place.getNumberOfVisits());

        return db.update("place", values, "izone_id=" + place.getId(), null);
	}
	
	/**
	 * Returns every incentive whose active flag is 1. incentiveFromCursor turns each row into an
	 * object and runs further queries for its point type, medal, badge, incentive types and
	 * provider, so each row costs several lookups.
	 */
	public synchronized List getActiveIncentives()
    {
        List result = new ArrayList();
        
        SQLiteDatabase db = getDatabase();

        // The column order is fixed because incentiveFromCursor reads these columns by position;
        // getIncentive selects the same list in the same order.
        Cursor cursor = db.query("incentive",
            new String[] { "incentive.rowid", "incentive.izoneid", "incentive.name", "incentive.desciption",
                           "incentive.enddate", "incentive.imageurl", "incentive.owner",
                           "incentive.badge", "incentive.medal", "incentive.pointtype", "incentive.units", "incentive.unitType", "incentive.startdate" },
            "incentive.active= 1", null, null, null, null);

    	while(cursor.moveToNext())
        {
    		result.add(incentiveFromCursor(cursor));
        }
    	
        cursor.close();
        return result;   	
    }

    /**
     * Looks up a provider by server id. If several rows match, the last one read wins; with none,
     * null is returned and the incentive carries no provider.
     */
    private synchronized SLProvider getIncentiveProvider(long izoneId)
    {
        SQLiteDatabase db = getDatabase();

        Cursor cursor = db.query("incentiveprovider",
            new String[] { "incentiveprovider.rowid", "incentiveprovider.izoneid", "incentiveprovider.name" },
            "incentiveprovider.izoneid= ?", new String[] { String.valueOf(izoneId) }, null, null, null);

        Provider provider = null;
        while(cursor.moveToNext())
        {
            provider = new Provider(cursor.getLong(0), cursor.getLong(1), cursor.getString(2));
        }

        cursor.close();
        return provider;
    }

    /**
     * Lists the types linked to an incentive through incentiveincentivetypes. The LEFT JOIN keeps
     * a link row even when its type id has no incentivetype row, and in that case the type columns
     * are NULL.
     */
    private synchronized List getIncentiveTypes(long incentiveId)
    {
        SQLiteDatabase db = getDatabase();

        ArrayList result = new ArrayList();
        
        Cursor cursor = db.query(
        	"incentiveincentivetypes LEFT JOIN incentivetype ON incentiveincentivetypes.incentivetype_id = incentivetype.izoneid",
            new String[] { "incentivetype.rowid", "incentivetype.izoneid", "incentivetype.name", "incentivetype.description" },
            "incentiveincentivetypes.incentive_id= ?", new String[] { String.valueOf(incentiveId) }, null, null, null);

        while(cursor.moveToNext())
        {
        	result.add(new IncentiveType(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3)));
        }

        cursor.close();
        return result;
    }

    /**
     * Looks up a badge by server id. The last matching row wins and null means not found; getMedal
     * and getPointType follow the same rule.
     */
    private synchronized Badge getBadge(long izoneId)
    {
        SQLiteDatabase db = getDatabase();

        Cursor cursor = db.query("badge",
            new String[] { "badge.rowid", "badge.izoneid", "badge.name", "badge.description",
                           "badge.disabledimageurl", "badge.enabledimageurl" },
            "badge.izoneid= ?", new String[] { String.valueOf(izoneId) }, null, null, null);

        Badge badge = null;
        while(cursor.moveToNext())
        {
        	badge = new Badge(cursor.getLong(0), cursor.getLong(1), cursor.getString(2),
        		              cursor.getString(3), cursor.getString(4), cursor.getString(5));
        }

        cursor.close();
        return badge;   	
    }

    private synchronized Medal getMedal(long izoneId)
    {
        SQLiteDatabase db = getDatabase();

        Cursor cursor = db.query("medal",
            new String[] { "medal.rowid", "medal.izoneid", "medal.name", "medal.description", "medal.imageurl" },
            "medal.izoneid= ?", new String[] { String.valueOf(izoneId) }, null, null, null);

        Medal medal = null;
        while(cursor.moveToNext())
        {
        	medal = new Medal(cursor.getLong(0), cursor.getLong(1), cursor.getString(2),
        		              cursor.getString(3), cursor.getString(4));
        }

        cursor.close();
        return medal;
    }

    private synchronized PointType getPointType(long izoneId)
    {
        SQLiteDatabase db = getDatabase();

        Cursor cursor = db.query("pointtype",
            new String[] { "pointtype.rowid", "pointtype.izoneid", "pointtype.name", "pointtype.description" },
            "pointtype.izoneid= ?", new String[] { String.valueOf(izoneId) }, null, null, null);

        PointType pointType = null;
        while(cursor.moveToNext())
        {
        	pointType = new PointType(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3));
        }

        cursor.close();
        return pointType;
    }

    /**
     * Builds an incentive from the 13-column row that getActiveIncentives and getIncentive select,
     * reading by position: 0 rowid, 1 server id, 2 name, 3 description, 4 end date, 5 image URL, 6
     * provider id, 7 badge, 8 medal, 9 point type, 10 units, 11 unit type, 12 start date. The
     * description (3) is passed before the name (2), and the start date (12) before the end date
     * (4). The active argument is the constant true, and the active column is not selected.
     */
    private Incentive incentiveFromCursor(Cursor cursor)
    {
        // A NULL reward reference means the incentive gives no such reward, so the lookup query is
        // skipped and null is passed.
        PointType pointType = cursor.isNull(9) ? null : getPointType(cursor.getLong(9));
        Medal medal = cursor.isNull(8) ? null : getMedal(cursor.getLong(8));
        Badge badge = cursor.isNull(7) ? null : getBadge(cursor.getLong(7));
        double units = cursor.getDouble(10);
        UnitType unitType = UnitType.fromInt(cursor.getInt(11));
        
        Reward reward = new Reward(unitType, units, pointType, medal, badge);
        
        // Incentive types are looked up by the server id in column 1, the value storeIncentives
        // writes into incentive_id.
        return new Incentive(cursor.getLong(0), cursor.getLong(1), getIncentiveTypes(cursor.getLong(1)), reward, cursor.getString(3), cursor.getString(2),
        	getIncentiveProvider(cursor.getLong(6)), cursor.getLong(12), cursor.getLong(4), cursor.getString(5),
            true);   	
    }

    /**
     * Reads the totals stored from the server's spent-award summaries. Summary rows carry no id,
     * timestamp, description or reference, so zeros and nulls fill those positions in
     * SpentAwardRecord. Only the units, unit type and reward references come from the row.
     */
    public synchronized List getSpentAwardsSummaries()
    {
        SQLiteDatabase db = getDatabase();

        List result = new ArrayList();
        
        Cursor cursor = db.query("spentawardssummary",
            new String[] { "spentawardssummary.rowid", "spentawardssummary.units", "spentawardssummary.unitType",
                           "spentawardssummary.badge", "spentawardssummary.medal", "spentawardssummary.pointtype" },
            null, null, null, null, null);
    	while(cursor.moveToNext())
        {
            PointType pointType = cursor.isNull(5) ? null : getPointType(cursor.getLong(5));
            Badge badge = cursor.isNull(3) ? null : getBadge(cursor.getLong(3));
            Medal medal = cursor.isNull(4) ? null : getMedal(cursor.getLong(4));

            SpentAwardRecord award = new SpentAwardRecord(
                Long.valueOf(0),
                Long.valueOf(0),
                null,
                null,
                null,
                Double.valueOf(cursor.getDouble(1)),
                UnitType.fromInt(cursor.getInt(2)),
                pointType,
                badge,
                medal
            );
        	result.add(award);
        }
    	
        cursor.close();
        return result;
    }

    /**
     * Reads each spent award with its server id (column 1), timestamp (4), description (2) and
     * external reference (3). The user that storeAwards writes is not selected, so that argument
     * is null.
     */
    public synchronized List getSpentAwards()
    {
        SQLiteDatabase db = getDatabase();

        List result = new ArrayList();
        
        Cursor cursor = db.query("spentawards",
            new String[] { "spentawards.rowid", "spentawards.izoneid", "spentawards.description",
                           "spentawards.externalreference", "spentawards.timestamp", "spentawards.units",
                           "spentawards.unitType", "spentawards.badge", "spentawards.medal", "spentawards.pointtype" },
            null, null, null, null, null);
    	while(cursor.moveToNext())
        {
            PointType pointType = cursor.isNull(9) ? null : getPointType(cursor.getLong(9));
            Badge badge = cursor.isNull(7) ? null : getBadge(cursor.getLong(7));
            Medal medal = cursor.isNull(8) ? null : getMedal(cursor.getLong(8));

            SpentAwardRecord award = new SpentAwardRecord(
                Long.valueOf(cursor.getLong(1)),
                Long.valueOf(cursor.getLong(4)),
                cursor.getString(2),
                cursor.getString(3),
                null,
                Double.valueOf(cursor.getDouble(5)),
                UnitType.fromInt(cursor.getInt(6)),
                pointType,
                badge,
                medal
            );
        	result.add(award);
        }
    	
        cursor.close();
        return result;
    }

    /**
     * Reads the award totals. As with the spent summaries, the identity, incentive, reason and
     * trips are absent from these rows, so zeros and nulls fill them.
     */
    public synchronized List getAwardsSummaries()
    {
        SQLiteDatabase db = getDatabase();

        List result = new ArrayList();
        
        Cursor cursor = db.query("awardssummary",
            new String[] { "awardssummary.rowid", "awardssummary.units", "awardssummary.unitType",
                           "awardssummary.badge", "awardssummary.medal", "awardssummary.pointtype" },
            null, null, null, null, null);
    	while(cursor.moveToNext())
        {
            PointType pointType = cursor.isNull(5) ? null : getPointType(cursor.getLong(5));
            Badge badge = cursor.isNull(3) ? null : getBadge(cursor.getLong(3));
            Medal medal = cursor.isNull(4) ? null : getMedal(cursor.getLong(4));

            Award award = new Award(
                Long.valueOf(0),
                Long.valueOf(0),
                null,
                null,
                null,
                null,
                Double.valueOf(cursor.getDouble(1)),
                UnitType.fromInt(cursor.getInt(2)),
                pointType,
                badge,
                medal
            );
        	result.add(award);
        }
    	
        cursor.close();
        return result;
    }

	/**
	 * Lists the trips linked to an award. Each ClientMeasurement gets the link row's rowid and the
	 * trip's server id as storeAwards wrote it, not a trip rowid, so it carries no trip details.
	 * Only getAwards calls it, and getAwards holds the lock.
	 */
	private List getAwardTrips(long awardId)
	{
        SQLiteDatabase db = getDatabase();

        List trips = new ArrayList();
        
        Cursor cursor = db.query("awardstrip",
            new String[] { "awardstrip.rowid", "awardstrip.award_id", "awardstrip.trip_id" },
            "awardstrip.award_id= " + awardId, null, null, null, null);
        while(cursor.moveToNext())
        {
        	Long tripId = Long.valueOf(cursor.getLong(2));
            ClientMeasurement trip = new ClientMeasurement(cursor.getLong(0), tripId);
            trips.add(trip);
        }
    	
        cursor.close();
		return trips;		
	}

    /**
     * Reads every stored award with its incentive, trips and reward. Incentives are cached in a
     * map for the length of this call, so awards that share an incentive cost one lookup: three
     * awards for incentive 7 run getIncentive once. An id without an incentive row is cached as
     * null, and because get also returns null for it, it is looked up again for each such award.
     */
    public synchronized List getAwards()
    {
        SQLiteDatabase db = getDatabase();

        List result = new ArrayList();
        
        Cursor cursor = db.query("awards",
            new String[] { "awards.rowid", "awards.izoneid", "awards.incentive", "awards.reason", "awards.timestamp",
                           "awards.units", "awards.unitType", "awards.badge", "awards.medal", "awards.pointtype" },
            null, null, null, null, null);
        Map incentives = new HashMap();
    	while(cursor.moveToNext())
        {
            Incentive incentive = null;
            if(!cursor.isNull(2))
            {
            	long izoneId = cursor.getLong(2);
            	incentive = (Incentive)incentives.get(Long.valueOf(izoneId));
            	if(incentive == null)
            	{
            		incentive = getIncentive(izoneId);
            		incentives.put(Long.valueOf(izoneId), incentive);
            	}
            }
            PointType pointType = cursor.isNull(9) ? null : getPointType(cursor.getLong(9));
            Badge badge = cursor.isNull(7) ? null : getBadge(cursor.getLong(7));
            Medal medal = cursor.isNull(8) ? null : getMedal(cursor.getLong(8));

            // Trips are fetched by the award's server id (column 1), the value storeAwards wrote
            // into awardstrip.award_id.
            Award award = new Award(
                Long.valueOf(cursor.getLong(1)),
                Long.valueOf(cursor.getLong(4)),
                incentive,
                cursor.getString(3),
                getAwardTrips(cursor.getLong(1)),
                null,
                Double.valueOf(cursor.getDouble(5)),
                UnitType.fromInt(cursor.getInt(6)),
                pointType,
                badge,
                medal
            );
        	result.add(award);
        }
    	
        cursor.close();
        return result;
    }

    /**
     * Looks up one incentive by server id, whether it is active or not. The last matching row wins
     * and null means none; storeIncentives and getAwards rely on it.
     */
    private synchronized Incentive getIncentive(long izoneId)
    {
        SQLiteDatabase db = getDatabase();

        Cursor cursor = db.query("incentive",
            new String[] { "incentive.rowid", "incentive.izoneid", "incentive.name", "incentive.desciption",
                           "incentive.enddate", "incentive.imageurl", "incentive.owner",
                           "incentive.badge", "incentive.medal", "incentive.pointtype", "incentive.units", "incentive.unitType", "incentive.startdate" },
            "incentive.izoneid= " + izoneId, null, null, null, null);

        Incentive incentive = null;
        while(cursor.moveToNext())
        {
            incentive = incentiveFromCursor(cursor);
        }

        cursor.close();
        return incentive;
    }

    /**
     * Returns the trips flagged upload = 1, newest first. The limit counts trips, not joined rows,
     * because queryTrips applies it while grouping rows into trips; 0 or less means no limit.
     */
    public synchronized List getTripsToUpload(int limit)
	{
		return queryTrips(getDatabase(), "trip.upload = 1", limit);
	}

    /**
     * Deletes one row by rowid from the named table, which is put into the SQL as given. Unlike
     * deleteMeasurements, deleting a trip here does not run deleteOrphans.
     */
    public synchronized void deleteRow(long rowId, String table)
    {
		SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
			db.delete(table, "rowid=" + rowId, null);
            db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
    }

	/**
	 * Clears the upload flag of each given trip, matched by the rowid that getIdValue returns. A
	 * count that differs from the list size is only logged, and the transaction commits either
	 * way. A null list returns without touching the database; an empty list logs a count of 0 as a
	 * full match.
	 */
	public synchronized void markTripsUploaded(List trips)
	{
		if(trips == null)
			return;
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
        	int count = 0;
        	for(Iterator i = trips.iterator(); i.hasNext();)
        	{
        		SLMeasurement trip = (SLMeasurement)i.next();
        		
        		ContentValues values = new ContentValues();
        		values.put("upload", 0);
            	count += db.update("trip", values, "rowid=" + ((AbstractMeasurement)trip).getIdValue(), null);
        	}
        	
        	if(count == trips.size())
                DebugLog.info("DatabaseManager", "Marked " + count + " trips as uploaded");
        	else
        		DebugLog.warn("DatabaseManager", "Update affected " + count + " rows; expected " + trips.size());

        	db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	/**
	 * Sets izone_id to 1 on each row. Any non-NULL value excludes the row from
	 * getLocations(false, ...), which selects izone_id IS NULL.
	 */
	public synchronized void markLocationsUploaded(List trips)
	{
		if(trips == null)
			return;
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
        	int count = 0;
        	for(Iterator i = trips.iterator(); i.hasNext();)
        	{
        		SLMeasurement trip = (SLMeasurement)i.next();
        		
        		ContentValues values = new ContentValues();
        		values.put("izone_id", 1);
            	count += db.update("location", values, "rowid=" + ((AbstractMeasurement)trip).getIdValue(), null);
        	}
        	
        	// A count that differs from the list size is only logged; the marks that were made are
        	// committed anyway.
        	if(count == trips.size())
                DebugLog.info("DatabaseManager", "Marked " + count + " locations as uploaded");
        	else
        		DebugLog.warn("DatabaseManager", "Update affected " + count + " rows; expected " + trips.size());

        	db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
	
	/**
	 * Deletes the given measurements from the named table by their rowids. When the table is
	 * exactly "trip", deleteOrphans then removes their place links and emissions in the same
	 * transaction, so the deletion and the cleanup commit together.
	 */
	public synchronized void deleteMeasurements(List measurements, String table)
	{
		if(measurements == null)
			return;
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
        	int count = 0;
        	for(int i = 0; i < measurements.size(); i++)
        	{
        		AbstractMeasurement m = (AbstractMeasurement)measurements.get(i);
            	count += db.delete(table, "rowid=" + m.getIdValue(), null);
        	}
        	
        	if(count == measurements.size())
                DebugLog.info("DatabaseManager", "Deleted " + count + " measurements from table " + table);
        	else
        		DebugLog.warn("DatabaseManager", "Delete affected " + count + " rows; expected " + measurements.size());

			if(table.equals("trip"))
				deleteOrphans(db);
        	
        	db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	/**
	 * Returns battery readings as TimedMeasurement objects. forServer = true returns every row,
	 * while false returns only rows whose izone_id is NULL. A maxNum of 0 or less means no LIMIT,
	 * and without ORDER BY the row order is whatever SQLite returns.
	 */
	public synchronized List getPowerEvents(boolean forServer, int maxNum)
	{
        SQLiteDatabase db = getDatabase();
		List powerEvents = new ArrayList();
		
		try
		{
			String whereClause = forServer ? null : "izone_id IS NULL";				
			Cursor cursor = db.query("power",
				new String[] { "rowid", "izone_id", "timestamp", "timezone", "percentage", "source" },
				whereClause, null, null, null, null, maxNum > 0 ? String.valueOf(maxNum) : null);
			
			while(cursor.moveToNext())
			{
				BatteryState power = new BatteryState(cursor.getInt(4), cursor.getInt(5));
				TimedMeasurement m = new TimedMeasurement(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getLong(1),
						cursor.getLong(2), cursor.getLong(3), power);
				powerEvents.add(m);
			}
			cursor.close();
			return powerEvents;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}

	/**
	 * Returns a trip's stored route points in stored order, keyed by the trip's server id as
	 * storeSegments writes it. Each point is built with a third GeoPoint argument of 0 rather than
	 * a stored value. An unknown id yields an empty list.
	 */
	public synchronized List getTripLocations(long izoneId)
	{
		List locations = new ArrayList();		
        SQLiteDatabase db = getDatabase();

		try
		{
			Cursor cursor = db.query("segmentlocation",
		        new String[] { "segmentlocation.'order'", "segmentlocation.latitude", "segmentlocation.longitude",
                        "segmentlocation.trip_izoneid" },
		        "trip_izoneid = " + izoneId, null, null, null,
		        "segmentlocation.'order' ASC");
			
			while(cursor.moveToNext())
			{
				locations.add(new GeoPoint(cursor.getDouble(1), cursor.getDouble(2), Double.valueOf(0)));				
			}
			cursor.close();	
            
			return locations;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}

	/**
	 * Works like getTripLocations, but for a regular trip's points, keyed by regulartrip_izoneid
	 * as storeRegularTrips writes it.
	 */
	public synchronized List getRegularTripLocations(long izoneId)
	{
		List locations = new ArrayList();		
        SQLiteDatabase db = getDatabase();

		try
		{
			Cursor cursor = db.query("segmentlocation",
		        new String[] { "segmentlocation.'order'", "segmentlocation.latitude", "segmentlocation.longitude",
                        "segmentlocation.regulartrip_izoneid" },
		        "regulartrip_izoneid = " + izoneId, null, null, null,
		        "segmentlocation.'order' ASC");
			
			while(cursor.moveToNext())
			{
				locations.add(new GeoPoint(cursor.getDouble(1), cursor.getDouble(2), Double.valueOf(0)));				
			}
			cursor.close();	
            
			return locations;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}
	
	/**
	 * Returns location rows oldest first, up to maxNum; 0 or less means all rows. forServer =
	 * false limits the result to rows still without izone_id. markLocationsUploaded sets that
	 * column, so repeated calls move on to rows that are not yet marked.
	 */
	public synchronized List getLocations(boolean forServer, int maxNum)
	{
        SQLiteDatabase db = getDatabase();
		List locations = new ArrayList();

		try
		{
			String whereClause = forServer ? null : "izone_id IS NULL";		

			Cursor cursor = db.query("location",
				new String[] { "rowid", "izone_id", "timestamp", "timezone", "latitude", "longitude", "accuracy",
							   "altitude", "bearing", "speed", "modality", "corridor", "quality", "locationtype" },
				whereClause, null, null, null, "location.timestamp asc", maxNum > 0 ? String.valueOf(maxNum) : null);
			
			while(cursor.moveToNext())
			{
				// Bearing, speed, modality, corridor, location type and quality are passed as null
				// when their column is NULL.
				GeoPoint loc = new GeoPoint(cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6),
					cursor.getDouble(7), cursor.isNull(8) ? null : cursor.getDouble(8), cursor.isNull(9) ? null : cursor.getDouble(9),
					cursor.isNull(10) ? null : cursor.getInt(10), cursor.isNull(11) ? null : cursor.getString(11),
					cursor.isNull(13) ? null : cursor.getString(13));
				LocationMessage lm = new LocationMessage(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getLong(1),
					cursor.getLong(2), cursor.getLong(3), cursor.isNull(12) ? null : DataQuality.fromInt(cursor.getInt(12)),
					loc);
				locations.add(lm);
			}
			cursor.close();
			return locations;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}

	/**
	 * Returns locations whose timestamp lies in the closed range from..to, newest first, whatever
	 * their izone_id. Example: from = 1000, to = 2000 and maxNum = 10 return at most the 10 latest
	 * rows with 1000 <= timestamp <= 2000.
	 */
	public synchronized List getLocations(long from, long to, int maxNum)
	{
        SQLiteDatabase db = getDatabase();
		List locations = new ArrayList();

		try
		{
			Cursor cursor = db.query("location",
				new String[] { "rowid", "izone_id", "timestamp", "timezone", "latitude", "longitude", "accuracy",
							   "altitude", "bearing", "speed", "modality", "corridor", "quality", "locationtype" },
				"timestamp >= " + from + " AND timestamp <= " + to, null, null, null, "location.timestamp desc",
				maxNum > 0 ? String.valueOf(maxNum) : null);
			
			while(cursor.moveToNext())
			{
				GeoPoint loc = new GeoPoint(cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6),
					cursor.getDouble(7), cursor.isNull(8) ? null : cursor.getDouble(8), cursor.isNull(9) ? null : cursor.getDouble(9),
					cursor.isNull(10) ? null : cursor.getInt(10), cursor.isNull(11) ? null : cursor.getString(11),
					cursor.isNull(13) ? null : cursor.getString(13));
				LocationMessage lm = new LocationMessage(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getLong(1),
					cursor.getLong(2), cursor.getLong(3), cursor.isNull(12) ? null : DataQuality.fromInt(cursor.getInt(12)),
					loc);
				locations.add(lm);
			}
			cursor.close();
			return locations;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}
	
	/**
	 * Returns error records as TimedRecord objects that wrap a DiagnosticMessage; forServer and
	 * maxNum work as in getPowerEvents.
	 */
	public synchronized List getErrors(boolean forServer, int maxNum)
	{
        SQLiteDatabase db = getDatabase();
		List errors = new ArrayList();
		
		try
		{
			String whereClause = forServer ? null : "izone_id IS NULL";				
			Cursor cursor = db.query("tbl_error",
				new String[] { "rowid", "izone_id", "timestamp", "timezone", "message", "trace", "source" },
				whereClause, null, null, null, null, maxNum > 0 ? String.valueOf(maxNum) : null);
			
			while(cursor.moveToNext())
			{
				DiagnosticMessage m = new DiagnosticMessage(cursor.getString(4), cursor.getString(5), cursor.getString(6));
				TimedRecord r = new TimedRecord(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getLong(1),
						cursor.getLong(2), cursor.getLong(3), m);
				errors.add(r);
			}
			cursor.close();
			return errors;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}
	
	/**
	 * Returns sensing events up to maxNum, where 0 or less means all. insertSensingEvent stores
	 * the sensing and manual flags as 1 or 0, and here any non-zero value reads as true.
	 */
	public synchronized List getSensingEvents(int maxNum)
	{
        SQLiteDatabase db = getDatabase();
		List eventList = new ArrayList();
		
		try
		{
			Cursor cursor = db.query("sensingevent",
                new String[] { "rowid", "timestamp", "timezone", "sensing", "manual",
                               "measurementtype", "statename", "statevalue" },
                null, null, null, null, null, maxNum > 0 ? String.valueOf(maxNum) : null);
			
			while(cursor.moveToNext())
			{
				SensingEvent event = new SensingEvent(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2),
						cursor.getInt(3) != 0, cursor.getInt(4) != 0, cursor.getString(5), cursor.getString(6), cursor.getString(7));
                eventList.add(event);
			}
			cursor.close();
			return eventList;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}

	/**
	 * Rebuilds the paths that storeVri stored for one zone. The locations column holds coordinates
	 * joined by ';' as lat;lng;lat;lng, read two at a time: "52.1;4.3;52.2;4.4" gives two points.
	 * An odd number of values makes the last read run past the array and throw. The column named
	 * upload holds the path's modality value, as storeVri writes it.
	 */
	public synchronized List getVriPaths(long vriId)
	{
        SQLiteDatabase db = getDatabase();
		List pathList = new ArrayList();
		
		try
		{
			Cursor cursor = db.query("vripath",
                new String[] { "vripath.pathid", "vripath.dow", "vripath.rush", "vripath.count", "vripath.locations", "vripath.upload" },
                "vriid = " + vriId, null, null, null, null);
			
			while(cursor.moveToNext())
			{
				String[] latlng = cursor.getString(4).split(";");
				List locations = new ArrayList(latlng.length / 2);
				for(int i = 0; i < latlng.length; i+= 2)
				{
					locations.add(new GeoPoint(Double.parseDouble(latlng[i]), Double.parseDouble(latlng[i + 1]), null, null));
				}
				TravelPath path = new TravelPath(cursor.getLong(0), vriId, cursor.getInt(1), cursor.getString(2),
					cursor.getInt(3), locations, ModalityType.fromInt(cursor.getInt(5)));
                pathList.add(path);
			}
			cursor.close();
			return pathList;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}

	/**
	 * Returns the zones whose centre lies inside the given box, bounds included. Column 4, the
	 * radius, is read as an int.
	 */
	public synchronized List getVris(double minLat, double minLng, double maxLat, double maxLng)
	{
		List vriList = new ArrayList();
        SQLiteDatabase db = getDatabase();

		try
		{
			Cursor cursor = db.query("vri",
                new String[] { "vri.izoneid", "vri.externalid", "vri.latitude", "vri.longitude", "vri.radius" },
                "latitude >= " + minLat + " and latitude <= " + maxLat + " and longitude >= " + minLng
                	+ " and longitude <= " + maxLng, null, null, null, null);
			
			while(cursor.moveToNext())
			{
				vriList.add(new Zone(cursor.getLong(0), cursor.getString(1), cursor.getInt(4), cursor.getDouble(2),
					cursor.getDouble(3)));
			}
			cursor.close();
			return vriList;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}
	
	/**
	 * Returns every stored area in table order; the row layout matches the columns replaceRtlAreas
	 * writes.
	 */
	public synchronized List getRtlAreas()
	{
        SQLiteDatabase db = getDatabase();
		List areas = new ArrayList();
		
		try
		{
			Cursor cursor = db.query("rtlarea",
				new String[] { "rtlarea.areatype", "rtlarea.minlat", "rtlarea.minlng",
				"rtlarea.maxlat", "rtlarea.maxlng", "rtlarea.centerlat", "rtlarea.centerlng", "rtlarea.radiusmetres" },
				null, null, null, null, null);

			while(cursor.moveToNext())
			{
				GeoArea area = new GeoArea(cursor.getInt(0), (cursor.isNull(1) ? null : cursor.getDouble(1)).doubleValue(),
					(cursor.isNull(2) ? null : cursor.getDouble(2)).doubleValue(),
					(cursor.isNull(3) ? null : cursor.getDouble(3)).doubleValue(),
					(cursor.isNull(4) ? null : cursor.getDouble(4)).doubleValue(),
					(cursor.isNull(5) ? null : cursor.getDouble(5)).doubleValue(),
					(cursor.isNull(6) ? null : cursor.getDouble(6)).doubleValue(),
					(cursor.isNull(7) ? null : cursor.getDouble(7)).doubleValue());
				areas.add(area);
			}
			
			cursor.close();
			return areas;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}	
	}

	/**
	 * Returns all feedback rows. item_id comes back as null when it was not given to
	 * insertFeedback.
	 */
	public synchronized List getFeedback()
	{
        SQLiteDatabase db = getDatabase();
		List msgList = new ArrayList();		
		try
		{
			Cursor cursor = db.query("feedback", new String[] { "rowid", "item", "item_id", "feedback" }, null, null, null, null, null, null);
			while(cursor.moveToNext())
			{
				StatusRecord r = new StatusRecord(Long.valueOf(cursor.getLong(0)), cursor.getString(1),
                    cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2)), cursor.getString(3));
				msgList.add(r);
			}
            
            cursor.close();
			return msgList;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}			
	}

	/**
	 * Stores one feedback item. item_id is written only when present, so getFeedback reads it back
	 * as null otherwise.
	 */
	public synchronized void insertFeedback(StatusRecord feedback)
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
		    values.put("item", feedback.getItem());
		    if(feedback.getItemId() != null)
		        values.put("item_id", feedback.getItemId());
		    values.put("feedback", feedback.getFeedback());
		    db.insert("feedback", null, values);

            db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	/**
	 * Stores a sensing state change, keeping the booleans as 1 or 0 because SQLite has no boolean
	 * type.
	 */
	public synchronized long insertSensingEvent(long timestamp, long timezone, boolean sensing, boolean manual,
			String measurementType, String stateName, String stateValue)
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
		    values.put("timestamp", timestamp);
		    values.put("timezone", timezone);
		    values.put("sensing", sensing ? 1 : 0);
		    values.put("manual", manual ? 1 : 0);
		    values.put("measurementtype", measurementType);
		    values.put("statename", stateName);
		    values.put("statevalue", stateValue);

		    long rowId = db.insert("sensingevent", null, values);

            db.setTransactionSuccessful();
            return rowId;
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
	
	/**
	 * Empties the user's data in one transaction, so on an exception none of the listed tables is
	 * cleared. Tables that are not listed keep their rows, among them tbl_error, vehicle, vri,
	 * vripath, rtlarea, spentawards and spentawardssummary.
	 */
	public synchronized void clearAllData()
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    db.delete("feedback", null, null);
		    db.delete("power", null, null);
		    db.delete("logs", null, null);
		    db.delete("regulartripplaces", null, null);
		    db.delete("tripplaces", null, null);
            db.delete("regulartripplaces", null, null);		    
		    db.delete("place", null, null);
		    db.delete("trip", null, null);
            db.delete("regulartrip", null, null);
		    db.delete("location", null, null);
		    db.delete("emission", null, null);
		    db.delete("modalitystatistic", null, null);
		    db.delete("mobilityprofile", null, null);
		    db.delete("segmentlocation", null, null);
		    db.delete("incentive", null, null);
		    db.delete("incentiveincentivetypes", null, null);
		    db.delete("incentivetype", null, null);
		    db.delete("badge", null, null);
		    db.delete("medal", null, null);
		    db.delete("pointtype", null, null);
		    db.delete("incentiveprovider", null, null);
		    db.delete("awards", null, null);
		    db.delete("awardstrip", null, null);
            db.delete("awardssummary", null, null);
            db.delete("userproperties", null, null);
            db.delete("sensingevent", null, null);

            db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }        		
	}

    // delete trips older than the given timestamp and locations older than the oldest remaining trip
	public synchronized void deleteOldData(long timestamp)
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
        	// Trips are compared on their start time. Example: with trips starting at 100 and 300
        	// and timestamp = 200, the first trip is deleted; the oldest remaining trip starts at
        	// 300, so locations before 300 are removed. deleteOrphans is not run here.
        	int count = db.delete("trip", "timestamp < " + timestamp, null);
        	Log.i("DatabaseManager", "Deleted " + count + " trips because they are too old");
        	
        	// If no trip remains, moveToNext fails and no location is deleted.
        	Cursor cursor = db.query("trip", new String[]
				{ "timestamp" }, null, null, null, null, "trip.timestamp asc", "1");
			if(cursor.moveToNext())
			{
				long oldest = cursor.getLong(0);
				count = db.delete("location", "timestamp < " + oldest, null);
        		Log.i("DatabaseManager", "Deleted " + count + " locations since they are no longer relevant");
			}
			cursor.close();
        	
            db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	/**
	 * Builds a mobility profile from the first row of mobilityprofile, since the query has no
	 * WHERE clause, and returns null when the table is empty. Its modality statistics and total
	 * emissions are then loaded by the row's rowid, which insertMobilityProfile stored as their
	 * mobilityprofile_id.
	 */
	public synchronized ReadingMeasurement getMobilityProfile(long profileId)
	{
        SQLiteDatabase db = getDatabase();

		try
		{
			Cursor cursor = db.query("mobilityprofile",
				new String[] { "mobilityprofile.rowid", "mobilityprofile.izone_id", "mobilityprofile.quality",
							   "mobilityprofile.timestamp", "mobilityprofile.timezone", "mobilityprofile.period",
							   "mobilityprofile.total_cost", "mobilityprofile.total_lost_time",
							   "mobilityprofile.total_observation_time", "mobilityprofile.total_travel_distance",
							   "mobilityprofile.total_travel_time" },
				null, null, null, null, null);

			ReadingMeasurement profile;
			if(cursor.moveToNext())
			{
				long rowId = cursor.getLong(0);
				long izoneId = cursor.getLong(1);
				// MobilityProfile receives observation time (8), travel distance (9), travel time
				// (10), cost (6) and lost time (7) in that order. The period column (5) becomes
				// the validity.
				profile = new ReadingMeasurement(rowId, Long.valueOf(izoneId), cursor.getLong(3), cursor.getLong(4),
					new MobilityProfile(cursor.getLong(8), cursor.getDouble(9), cursor.getLong(10),
						cursor.getDouble(6), cursor.getLong(7)));
				profile.setQuality(DataQuality.fromInt(cursor.getInt(2)));
				profile.setValidity(Long.valueOf(cursor.getLong(5)));
			}
			else
				profile = null;
			cursor.close();

			// Child rows are read after the cursor is closed, and each lookup runs a new query on
			// the same handle.
			if(profile != null)
			{
				MobilityProfile reading = (MobilityProfile)profile.getReading();
				reading.setModalityStatistics(getModalityStatistics(profile.getIdValue()));
				reading.setTotalEmission(getMobilityProfileEmissions(profile.getIdValue()));
			}
			return profile;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}

	/**
	 * Lists one profile's statistics by the profile's rowid. in_rush_hour is true only for the
	 * stored value 1. Each statistic's emissions are read by that statistic's rowid (column 9),
	 * the id insertMobilityProfile linked them with.
	 */
	private synchronized List getModalityStatistics(long profileRowId)
	{
		List statistics = new ArrayList();
        SQLiteDatabase db = getDatabase();

		try
		{
			Cursor cursor = db.rawQuery("SELECT modalitystatistic.mobilityprofile_id, modalitystatistic.modality_type, modalitystatistic.weather_condition, modalitystatistic.in_rush_hour, modalitystatistic.total_time, modalitystatistic.total_distance, modalitystatistic.average_speed, modalitystatistic.total_cost, modalitystatistic.lost_time, modalitystatistic.rowid FROM modalitystatistic WHERE modalitystatistic.mobilityprofile_id = ?",
				new String[] { String.valueOf(profileRowId) });

			while(cursor.moveToNext())
			{
				ModalityType type = ModalityType.fromInt(cursor.getInt(1));
				statistics.add(new ModalityStatistic(type, cursor.getString(2), cursor.getInt(3) == 1, cursor.getLong(4),
					cursor.getDouble(5), cursor.getDouble(6), cursor.getDouble(7), cursor.getLong(8),
					getModalityStatisticEmissions(cursor.getLong(9))));
			}
			cursor.close();
			return statistics;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}

	/**
	 * Returns the emissions of one modality statistic as type and amount, in table order.
	 */
	private synchronized List getModalityStatisticEmissions(long statisticRowId)
	{
		List emissions = new ArrayList();
        SQLiteDatabase db = getDatabase();

		try
		{
			Cursor cursor = db.rawQuery("SELECT emission.modalitystatistic_id, emission.type, emission.amount FROM emission WHERE emission.modalitystatistic_id = ?",
				new String[] { String.valueOf(statisticRowId) });

			while(cursor.moveToNext())
				emissions.add(new Emission(cursor.getLong(1), cursor.getDouble(2)));
			cursor.close();
			return emissions;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}

	/**
	 * Returns the total emissions of one profile. Emission rows that belong to a statistic carry
	 * no mobilityprofile_id, so they are not included.
	 */
	private synchronized List getMobilityProfileEmissions(long profileRowId)
	{
		List emissions = new ArrayList();
        SQLiteDatabase db = getDatabase();

		try
		{
			Cursor cursor = db.rawQuery("SELECT emission.mobilityprofile_id, emission.type, emission.amount FROM emission WHERE emission.mobilityprofile_id = ?",
				new String[] { String.valueOf(profileRowId) });

			while(cursor.moveToNext())
				emissions.add(new Emission(cursor.getLong(1), cursor.getDouble(2)));
			cursor.close();
			return emissions;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}

	/**
	 * Sets a trip's modality and decision level and flags the trip for upload again. The
	 * transaction is marked successful only when exactly one row changed; otherwise endTransaction
	 * rolls it back, so an unknown rowid changes nothing. modality and level must be non-null.
	 * updateTripRole, updateTripObjective, updateTripQuality and updateTripPassengers follow the
	 * same steps.
	 */
	public synchronized void updateTripModality(long rowId, ModalityType modality, DecisionLevel level)
	{
		DebugLog.debug("DatabaseManager", "Updating trip measurement with rowId " + rowId + " to modality " + modality + " and decision level " + level);
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
			values.put("modality", modality.getValue());
			values.put("modalitylevel", level.getValue());
			// upload = 1 puts the trip back into getTripsToUpload and makes updateTrips and
			// mergeTrips keep this local row instead of the server's copy.
			values.put("upload", 1);
	
		    int affected = db.update("trip", values, "rowid=" + rowId, null);
		    if(affected == 1)
                db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
	
	public synchronized void updateTripRole(long rowId, ModalityRole role)
	{
		DebugLog.debug("DatabaseManager", "Updating trip measurement with rowId " + rowId + " to modality role " + role);
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
			values.put("userrole", role.getValue());
			values.put("upload", 1);
	
		    int affected = db.update("trip", values, "rowid=" + rowId, null);
		    if(affected == 1)
                db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	public synchronized void updateTripObjective(long rowId, TravelObjectiveType objective)
	{
		DebugLog.debug("DatabaseManager", "Updating trip measurement with rowId " + rowId + " to travel objective " + objective);
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
			values.put("objective", objective.getValue());
			values.put("upload", 1);
	
		    int affected = db.update("trip", values, "rowid=" + rowId, null);
		    if(affected == 1)
                db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	public synchronized void updateTripQuality(long rowId, DataQuality quality)
	{
		DebugLog.debug("DatabaseManager", "Updating trip measurement with rowId " + rowId + " to data quality " + quality);
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
			values.put("quality", quality.getValue());
			values.put("upload", 1);
	
		    int affected = db.update("trip", values, "rowid=" + rowId, null);
		    if(affected == 1)
                db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	/**
	 * Points a trip at a vehicle and flags the trip for upload. If no vehicle row has this id, a
	 * placeholder with owner 0, no fuel and UNKNOWN modality is inserted first, so the vehicle
	 * join in queryTrips finds a row. A null vehicleId also leads to a placeholder, because
	 * findVehicle returns null for it. If the trip update does not change exactly one row, the
	 * placeholder insert is rolled back with it.
	 */
	public void updateTripVehicle(long rowId, Long vehicleId, DecisionLevel level)
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
        	// if no vehicle is found that matches the given vehicle id, a skeleton vehicle is created.
        	Vehicle v = findVehicle(db, vehicleId);
        	if(v == null)
				insertVehicle(db, new Vehicle(vehicleId, Long.valueOf(0), FuelType.None, ModalityType.UNKNOWN,
					null, null, null, null, null, null));
        	
		    ContentValues values = new ContentValues();
			values.put("vehicleid", vehicleId);
			values.put("vehiclelevel", level.getValue());
			values.put("upload", 1);
	
		    int affected = db.update("trip", values, "rowid=" + rowId, null);
		    if(affected == 1)
                db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	public synchronized void updateTripPassengers(long rowId, int numberOfPassengers)
	{
		DebugLog.debug("DatabaseManager", "Updating trip measurement with rowId " + rowId + " to number of passengers " + numberOfPassengers);
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
			values.put("num_passengers", numberOfPassengers);
			values.put("upload", 1);
	
		    int affected = db.update("trip", values, "rowid=" + rowId, null);
		    if(affected == 1)
                db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}	
    
	/**
	 * Moves a trip and stores its end as start plus duration: a start of 1,000,000 and a duration
	 * of 600,000 give an end time of 1,600,000. A duration of 0 or less puts the end no later than
	 * the start, and queryTrips then leaves the trip out of every result.
	 */
	public synchronized void updateTripTime(long rowId, long startTime, long duration)
	{
		DebugLog.debug("DatabaseManager", "Updating trip measurement with rowId " + rowId + " to start " + startTime + " and duration " + duration);
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
			values.put("timestamp", startTime);
			values.put("endtime", startTime + duration);
			values.put("upload", 1);
	
		    int affected = db.update("trip", values, "rowid=" + rowId, null);
		    if(affected == 1)
                db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}	
	
	/**
	 * Appends one log line; deleteOldLogs removes it once it is two weeks old.
	 */
	public synchronized long insertLog(long timestamp, String message, String description)
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
		    ContentValues values = new ContentValues();
	        
		    values.put("timestamp", timestamp);
		    values.put("message", message);
			values.put("description", description);
	
		    long rowId = db.insert("logs", null, values);	
	
            db.setTransactionSuccessful();
            return rowId;
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	/**
	 * Returns log entries oldest first, up to maxNum, where 0 or less means all. Column 3 is
	 * passed as the message and column 2 as the description.
	 */
	public synchronized List getLogs(int maxNum)
	{
        SQLiteDatabase db = getDatabase();
		List logs = new ArrayList();
		
		try
		{
			Cursor cursor = db.query("logs",
				new String[] { "rowid", "timestamp", "description", "message" },
				null, null, null, null, "logs.timestamp ASC", maxNum > 0 ? String.valueOf(maxNum) : null);
			
			while(cursor.moveToNext())
			{
				LogEntry entry = new LogEntry(cursor.getLong(0), cursor.getLong(1), cursor.getString(3), cursor.getString(2));
				logs.add(entry);
			}
			cursor.close();
			return logs;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}

	/**
	 * Deletes the given entries by the rowid each LogEntry carries. A count that does not match is
	 * only logged, and the deletions are committed.
	 */
	public synchronized void deleteLogs(List logs)
	{
		if(logs == null)
			return;
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
        	int count = 0;
        	for(int i = 0; i < logs.size(); i++)
        	{
        		LogEntry entry = (LogEntry)logs.get(i);
            	count += db.delete("logs", "rowid=" + entry.getId(), null);
        	}
        	
        	if(count == logs.size())
                DebugLog.info("DatabaseManager", "Deleted " + count + " log events from table logs");
        	else
        		DebugLog.warn("DatabaseManager", "Delete affected " + count + " rows; expected " + logs.size());
        	
        	db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
	
	// delete log records more than two weeks old
	public synchronized void deleteOldLogs()
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
        	// 14 * 24 * 3600 * 1000 is int arithmetic giving 1,209,600,000 ms. That is below the
        	// int limit of 2,147,483,647, so it does not overflow before being subtracted from the
        	// long clock value.
        	db.delete("logs", "timestamp < " + (System.currentTimeMillis() - (14 * 24 * 3600 * 1000)), null);
        	
            db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	/**
	 * Deletes one feedback row by its rowid; a null argument returns at once.
	 */
	public synchronized void deleteFeedback(StatusRecord msg)
	{
		if(msg == null)
			return;
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
        	int count = db.delete("feedback", "rowid=" + msg.getId(), null);
            DebugLog.info("DatabaseManager", "Deleted " + count + " feedback items from table feedback");
        	
        	db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
	
	/**
	 * Deletes the sent sensing events by rowid in one transaction; a count that does not match is
	 * only logged.
	 */
	public synchronized void deleteSensingEvents(List events)
	{
		if(events == null)
			return;
		
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
        	int count = 0;
        	for(int i = 0; i < events.size(); i++)
        	{
        		SensingEvent msg = (SensingEvent)events.get(i);
            	count += db.delete("sensingevent", "rowid=" + msg.getId(), null);
        	}
        	
        	if(count == events.size())
                DebugLog.info("DatabaseManager", "Deleted " + count + " sensing events from table sensingevent");
        	else
        		DebugLog.warn("DatabaseManager", "Delete affected " + count + " rows; expected " + events.size());
        	
        	db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
	
	/**
	 * Replaces the stored rewards with the server's data in one transaction. It deletes incentives
	 * flagged inactive and every award, award trip and spent award row. It then replaces each
	 * catalog item (badges, providers, incentive types, medals, point types) by id and stores the
	 * incentives. Last it inserts the summaries, the awards with their trip links, the spent
	 * summaries and the spent awards. Catalog items absent from data keep their old rows. An
	 * SQLiteException rolls everything back, so the previous rows stay.
	 */
	public synchronized void storeAwards(Rewards data)
	{
		SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
			ContentValues activeClause = new ContentValues();
			activeClause.put("active", 0);
			// The incentives marked inactive are those that a previous setIncentives call did not
			// include; they are dropped here.
			db.delete("incentive", "active = 0", null);
		    db.delete("awardssummary", null, null);
		    db.delete("awards", null, null);
		    db.delete("awardstrip", null, null);
            db.delete("spentawardssummary", null, null);
            db.delete("spentawards", null, null);

		    // store catalog
			for(Iterator iter = data.getBadges().iterator(); iter.hasNext(); )
			{
                SLBadge item = (SLBadge)iter.next();
                // Delete then insert replaces an item that has the same server id and gives it a
                // new rowid. Lookups in this class go by izoneid, so the new rowid does not affect
                // them.
                db.delete("badge", "izoneid = " + item.getId(), null);
				ContentValues values = new ContentValues();
				values.put("izoneid", item.getId());
				values.put("name", item.getName());
				values.put("description", item.getDesc());
				values.put("disabledimageurl", item.getDisabledImageURL());
				values.put("enabledimageurl", item.getEnabledImageURL());
				db.insert("badge", null, values);
			}
			for(Iterator iter = data.getIncentiveProviders().iterator(); iter.hasNext(); )
			{
                SLProvider item = (SLProvider)iter.next();
                db.delete("incentiveprovider", "izoneid = " + item.getId(), null);
				ContentValues values = new ContentValues();
				values.put("izoneid", item.getId());
				values.put("name", item.getName());
				db.insert("incentiveprovider", null, values);
			}
			for(Iterator iter = data.getIncentiveTypes().iterator(); iter.hasNext(); )
			{
                IncentiveType item = (IncentiveType)iter.next();
                db.delete("incentivetype", "izoneid = " + item.getId(), null);
				ContentValues values = new ContentValues();
				values.put("izoneid", item.getId());
				values.put("name", item.getName());
				values.put("description", item.getDescription());
				db.insert("incentivetype", null, values);
			}
			for(Iterator iter = data.getMedals().iterator(); iter.hasNext(); )
			{
                Medal item = (Medal)iter.next();
                db.delete("medal", "izoneid = " + item.getId(), null);
				ContentValues values = new ContentValues();
				values.put("izoneid", item.getId());
				values.put("name", item.getName());
				values.put("description", item.getDescription());
				values.put("imageurl", item.getImageURL());
				db.insert("medal", null, values);
			}
			for(Iterator iter = data.getPointTypes().iterator(); iter.hasNext(); )
			{
                PointType item = (PointType)iter.next();
                db.delete("pointtype", "izoneid = " + item.getId(), null);
				ContentValues values = new ContentValues();
				values.put("izoneid", item.getId());
				values.put("name", item.getName());
				values.put("description", item.getDescription());
				db.insert("pointtype", null, values);
			}

			// Incentives are stored after the catalog. With active = 0, a new incentive is stored
			// inactive, and one already present takes the active value that getIncentive reports
			// for it.
			storeIncentives(db, data, 0);
			
			for(Iterator iter = data.getAwardsSummaries().iterator(); iter.hasNext(); )
			{
                SLAward summary = (SLAward)iter.next();
                ContentValues values = new ContentValues();
                // Reward references are written only when set. The readers test these columns with
                // isNull and skip the lookup when they are NULL.
                if(summary.getBadge() != null)
                    values.put("badge", summary.getBadge().getId());
                if(summary.getMedal() != null)
                    values.put("medal", summary.getMedal().getId());
                if(summary.getPointType() != null)
                    values.put("pointtype", summary.getPointType().getId());
				values.put("units", summary.getUnits());
				values.put("unitType", summary.getUnitType().getValue());
				db.insert("awardssummary", null, values);
            }

            // store awards; all previous awards were deleted above
			for(Iterator iter = data.getAwards().iterator(); iter.hasNext(); )
			{
                SLAward award = (SLAward)iter.next();
				ContentValues values = new ContentValues();
				values.put("izoneid", award.getId());
                if(award.getBadge() != null)
                    values.put("badge", award.getBadge().getId());
                if(award.getMedal() != null)
                    values.put("medal", award.getMedal().getId());
                if(award.getPointType() != null)
                    values.put("pointtype", award.getPointType().getId());
				values.put("units", award.getUnits());
				values.put("unitType", award.getUnitType().getValue());
                if(award.getIncentive() != null)
				    values.put("incentive", award.getIncentive().getId());
				values.put("timestamp", award.getTimestamp());
				values.put("reason", award.getReason());
                // Each award must be an Award instance because it is cast to read the user; any
                // other SLAward type would throw ClassCastException.
                if(((Award)award).getUser() != null)
                    values.put("user", ((Award)award).getUser().getId());

				db.insert("awards", null, values);
				// Links are keyed by the award's and the trip's server ids, which getAwardTrips
				// reads back.
				for(Iterator iter2 = award.getTrips().iterator(); iter2.hasNext(); )
    			{
    				SLMeasurement trip = (SLMeasurement)iter2.next();
				    ContentValues values2 = new ContentValues();
				    values2.put("award_id", award.getId());
				    values2.put("trip_id", trip.getId());
				    db.insert("awardstrip", null, values2);
    			}
            }

			for(Iterator iter = data.getSpentAwardsSummaries().iterator(); iter.hasNext(); )
			{
                SLSpentAward summary = (SLSpentAward)iter.next();
                ContentValues values = new ContentValues();
                if(summary.getBadge() != null)
                    values.put("badge", summary.getBadge().getId());
                if(summary.getMedal() != null)
                    values.put("medal", summary.getMedal().getId());
                if(summary.getPointType() != null)
                    values.put("pointtype", summary.getPointType().getId());
				values.put("units", summary.getUnits());
				values.put("unitType", summary.getUnitType().getValue());
				db.insert("spentawardssummary", null, values);
            }

            for(Iterator iter = data.getSpentAwards().iterator(); iter.hasNext(); )
			{
                SLSpentAward spent = (SLSpentAward)iter.next();
                ContentValues values = new ContentValues();
                values.put("izoneid", spent.getId());
                if(spent.getBadge() != null)
                    values.put("badge", spent.getBadge().getId());
                if(spent.getMedal() != null)
                    values.put("medal", spent.getMedal().getId());
                if(spent.getPointType() != null)
                    values.put("pointtype", spent.getPointType().getId());
                values.put("units", spent.getUnits());
                values.put("unitType", spent.getUnitType().getValue());
                values.put("timestamp", spent.getTimestamp());
                values.put("description", spent.getDescription());
                values.put("externalreference", spent.getExternalReference());
                if(((SpentAwardRecord)spent).getUser() != null)
                    values.put("user", ((SpentAwardRecord)spent).getUser().getId());
				db.insert("spentawards", null, values);
			}

			db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

    /**
     * Replaces catalog items by server id, one table at a time, on the caller's handle and inside
     * the caller's transaction; storeAwards contains the same steps. setIncentives calls it before
     * storeIncentives.
     */
    private void storeCatalog(SQLiteDatabase db, Rewards data)
	{
		for(Iterator iter = data.getBadges().iterator(); iter.hasNext(); )
		{
            SLBadge item = (SLBadge)iter.next();
            db.delete("badge", "izoneid = " + item.getId(), null);
			ContentValues values = new ContentValues();
			values.put("izoneid", item.getId());
			values.put("name", item.getName());
			values.put("description", item.getDesc());
			values.put("disabledimageurl", item.getDisabledImageURL());
			values.put("enabledimageurl", item.getEnabledImageURL());
			db.insert("badge", null, values);
		}
		for(Iterator iter = data.getIncentiveProviders().iterator(); iter.hasNext(); )
		{
            SLProvider item = (SLProvider)iter.next();
            db.delete("incentiveprovider", "izoneid = " + item.getId(), null);
			ContentValues values = new ContentValues();
			values.put("izoneid", item.getId());
			values.put("name", item.getName());
			db.insert("incentiveprovider", null, values);
		}
		for(Iterator iter = data.getIncentiveTypes().iterator(); iter.hasNext(); )
		{
            IncentiveType item = (IncentiveType)iter.next();
            db.delete("incentivetype", "izoneid = " + item.getId(), null);
			ContentValues values = new ContentValues();
			values.put("izoneid", item.getId());
			values.put("name", item.getName());
			values.put("description", item.getDescription());
			db.insert("incentivetype", null, values);
		}
		for(Iterator iter = data.getMedals().iterator(); iter.hasNext(); )
		{
            Medal item = (Medal)iter.next();
            db.delete("medal", "izoneid = " + item.getId(), null);
			ContentValues values = new ContentValues();
			values.put("izoneid", item.getId());
			values.put("name", item.getName());
			values.put("description", item.getDescription());
			values.put("imageurl", item.getImageURL());
			db.insert("medal", null, values);
		}
		for(Iterator iter = data.getPointTypes().iterator(); iter.hasNext(); )
		{
            PointType item = (PointType)iter.next();
            db.delete("pointtype", "izoneid = " + item.getId(), null);
			ContentValues values = new ContentValues();
			values.put("izoneid", item.getId());
			values.put("name", item.getName());
			values.put("description", item.getDescription());
			db.insert("pointtype", null, values);
		}
	}

    // Replaces each incentive record and its incentive type links. With active == 0 an existing
    // incentive keeps its current active flag.
	private synchronized void storeIncentives(SQLiteDatabase db, Rewards data, int active)
	{
        for(Iterator iter = data.getIncentives().iterator(); iter.hasNext(); )
		{
            SLIncentive incentive = (SLIncentive)iter.next();

            // validate is the active flag that is actually written. With active = 1, every
            // incentive in data is written as active.
            int validate = active;
            if(active == 0)
            {
            	Incentive existing = getIncentive(incentive.getId());
            	if(existing != null)
            	{
            		validate = existing.isActive() ? 1 : 0;
            	}
            }
            
            SLReward reward = incentive.getReward();

			// The incentive row and all of its type links are deleted before reinsertion, so the
			// stored type list always equals the one in data.
			db.delete("incentive", "izoneid = " + incentive.getId(), null);
			db.delete("incentiveincentivetypes", "incentive_id = " + incentive.getId(), null);   		
    		
			ContentValues values = new ContentValues();
            values.put("izoneid", incentive.getId());
			values.put("name", incentive.getName());
			values.put("desciption", incentive.getDesc());
			values.put("enddate", incentive.getEndDate());
			values.put("imageurl", incentive.getImageURL());
			// The provider and the reward must be non-null, because getId and the reward getters
			// are called on them without a check.
			values.put("owner", incentive.getProvider().getId());
			if(reward.getBadge() != null)
				values.put("badge", reward.getBadge().getId());
			if(reward.getMedal() != null)
				values.put("medal", reward.getMedal().getId());
			if(reward.getPointType() != null)
				values.put("pointtype", reward.getPointType().getId());
			values.put("units", reward.getUnits());
			values.put("unitType", reward.getUnitType().getValue());
			values.put("startdate", incentive.getStartDate());
			values.put("active", validate);
			
			db.insert("incentive", null, values);
            for(Iterator iter2 = incentive.getIncentiveTypes().iterator(); iter2.hasNext(); )
    		{
                SLIncentiveType type = (SLIncentiveType)iter2.next();
                ContentValues values2 = new ContentValues();
                values2.put("incentive_id", incentive.getId());
                values2.put("incentivetype_id", type.getId());
                db.insert("incentiveincentivetypes", null, values2);
    		}
		}		
	}
	
	/**
	 * Makes the given incentives the active set. All stored incentives are first marked inactive;
	 * then the catalog and each incentive in data are written with active = 1. Anything left out
	 * stays inactive, and the next storeAwards deletes it. Example: with A and B stored and B and
	 * C in data, A ends inactive while B and C are active.
	 */
	public synchronized void setIncentives(Rewards data)
	{
		SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
			ContentValues activeClause = new ContentValues();
			activeClause.put("active", 0);
			db.update("incentive", activeClause, null, null);
			
            storeCatalog(db, data);
            storeIncentives(db, data, 1);
			
            db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	/**
	 * Tells whether a vehicle row with this server id exists. A null id is reported as present, so
	 * no insert is attempted for it.
	 */
	private boolean hasVehicle(SQLiteDatabase db, Long id)
	{
		if(id == null)
			return true;
		
		Cursor cursor = db.query("vehicle", new String[] { "izoneid" }, "izoneid=" + id, null, null, null, null);
		boolean found = cursor.moveToFirst();
		cursor.close();
		return found;
	}

	/**
	 * Turns one row of the queryTrips join into a trip measurement, reading columns by the
	 * positions listed there. A vehicle is built only when vehicle.izoneid is not NULL, since the
	 * LEFT JOIN leaves it NULL when no vehicle row matches. Emissions are loaded by another query
	 * on the trip's server id, and getTripEmissions returns an empty map for a trip without one.
	 */
	private final ClientMeasurement tripFromCursor(Cursor cursor, List placeList)
	{
        Vehicle vehicle = null;
        if(!cursor.isNull(35))
            vehicle = new Vehicle(Long.valueOf(cursor.getLong(35)), Long.valueOf(cursor.getLong(36)),
            		FuelType.fromInt(cursor.getInt(37)), ModalityType.fromInt(cursor.getInt(38)),
                    cursor.isNull(39) ? null : cursor.getString(39),
                    cursor.isNull(40) ? null : cursor.getString(40),
                    cursor.isNull(41) ? null : cursor.getString(41),
                    cursor.isNull(42) ? null : cursor.getString(42),
                    cursor.isNull(43) ? null : Long.valueOf(cursor.getLong(43)),
                    cursor.isNull(44) ? null : Long.valueOf(cursor.getLong(44)));
        Trip trip = new Trip(
            cursor.getLong(2),                              // start time
            cursor.getLong(4),                              // end time
            cursor.getDouble(5),                            // distance
            TripType.fromInt(cursor.getInt(6)),             // trip type
            ModalityType.fromInt(cursor.getInt(7)),         // modality
            DecisionLevel.fromInt(cursor.getInt(8)),        // decision level
            ModalityRole.fromInt(cursor.getInt(9)),         // user role
            TravelObjectiveType.fromInt(cursor.getInt(10)), // main objective
            placeList,                                      // list of places
            cursor.isNull(21) ? null : cursor.getDouble(21), // total cost
            cursor.getInt(25),                              // number of passengers
            cursor.getString(26),                           // group id
            cursor.isNull(29) ? null : cursor.getDouble(29), // speed
            cursor.isNull(30) ? 0 : cursor.getLong(30),     // regular trip id
            vehicle,
            cursor.isNull(34) ? null : DecisionLevel.fromInt(cursor.getInt(34))
        );
				
		ClientMeasurement measurement = new ClientMeasurement(cursor.getLong(0),
	    	cursor.isNull(1) ? null : cursor.getLong(1),    // izone id
	    	cursor.getLong(3),                              // timezone
	    	trip,                                           // trip details
	    	cursor.getString(33));                          // client id

		measurement.setQuality(DataQuality.fromInt(cursor.getInt(24))); // data quality
		trip.setEmissions(getTripEmissions(measurement.getId()));
		
		return measurement;
	}
	
	/**
	 * Runs the trip query with its place and vehicle joins and folds the rows back into trips. The
	 * joins give one row per trip and place, ordered by start time descending and then by place
	 * order, and a change of trip rowid starts a new trip. where is put into the SQL as given, and
	 * limit 0 or less keeps every trip. Example with limit 2 and rows A, A, B, C: A is added when
	 * B starts, B when C starts, and C is dropped at the end because the list already holds 2.
	 */
	private List queryTrips(SQLiteDatabase db, String where, int limit)
	{
        List list = new ArrayList();
		
		try
		{
			Cursor cursor = db.query(
				"trip LEFT JOIN tripplaces ON trip.rowid = tripplaces.trip_id " +
				"LEFT JOIN place ON tripplaces.place_id = place.izone_id " +
				"LEFT JOIN vehicle ON trip.vehicleid = vehicle.izoneid",
                new String[]
				{
                	"trip.rowid",
					"trip.izone_id",
					"trip.timestamp",
					"trip.timezone",
					"trip.endtime",
					"trip.distance",                    // 5
					"trip.type",
					"trip.modality",
					"trip.modalitylevel",
					"trip.userrole",
					"trip.objective",                   // 10
					"tripplaces.'order'",
					"place.rowid",
					"place.izone_id",
					"place.name",
					"place.type",                       // 15
					"place.latitude",
					"place.longitude",
					"place.accuracy",
					"place.level",
					"place.last_changed",               // 20
					"trip.total_cost",
					"place.stay_percentage",
					"place.stay_duration",
					"trip.quality",
					"trip.num_passengers",              // 25
					"trip.groupid",
					"place.dayhourPattern",
					"place.weekdayPattern",
					"trip.speed",
                    "trip.regulartripid",               // 30
					"place.defaultObjective",
					"place.numberOfVisits",
					"trip.clientid",
					"trip.vehiclelevel",
                    "vehicle.izoneid",                  // 35
                    "vehicle.ownerId",
                    "vehicle.fuelType",
                    "vehicle.modalityType",
                    "vehicle.vehicleName",
                    "vehicle.vehicleType",              // 40
                    "vehicle.vehicleBrandName",
                    "vehicle.vehicleIdentificationCode",
                    "vehicle.ownerStartTime",
                    "vehicle.ownerEndTime"              // 44
				},
                where, null, null, null, "trip.timestamp DESC, tripplaces.'order' ASC", null);
		
			// -1 stands for "no current trip". Rowids are positive, so the first valid row always
			// starts a new trip.
			long trid = -1;
			ClientMeasurement tripMeasurement = null;
			List placeList = new ArrayList();
			
			// The first row is handled before the loop, so the first trip and its first place
			// exist before any rowid comparison.
			if(cursor.moveToFirst())
			{
				// skip trips that do not end after they start
				if(cursor.getLong(4) > cursor.getLong(2))
				{
					trid = cursor.getLong(0);
                    // Place columns are NULL when the trip has no places, because of the LEFT
                    // JOIN. Only the name column (14) is tested, so a linked place whose name is
                    // NULL is skipped as well.
                    if(!cursor.isNull(14))
                    {
					    PersonalPlace place = new PersonalPlace(
						    cursor.getLong(12),
						    cursor.getLong(13),
						    cursor.getString(14),
						    cursor.getString(15),
						    cursor.getInt(19),
						    cursor.getDouble(16),
						    cursor.getDouble(17),
						    cursor.getDouble(18),
						    cursor.getLong(20),
                            cursor.isNull(22) ? null : cursor.getDouble(22),
                            cursor.isNull(23) ? null : cursor.getLong(23),
                            cursor.getString(27),
                            cursor.getString(28),
                            cursor.isNull(31) ? null : cursor.getInt(31),
                            cursor.isNull(32) ? null : cursor.getInt(32)
                        );
					    placeList.add(place);
                    }
					tripMeasurement = tripFromCursor(cursor, placeList);
				}
			}
			
			while(cursor.moveToNext())
			{
				if(cursor.getLong(4) > cursor.getLong(2)) // skip trips that do not end after they start
				{
					long next = cursor.getLong(0);
					// A new rowid means the previous trip has all its places, so that trip is
					// added, within the limit, and a fresh place list is started.
					if(next != trid)
					{
						if((limit <= 0 || list.size() < limit) && tripMeasurement != null)
						    list.add(tripMeasurement);
						
						trid = next;
						placeList = new ArrayList();
                        if(!cursor.isNull(14))
                        {
						    PersonalPlace place = new PersonalPlace(
							    cursor.getLong(12),
							    cursor.getLong(13),
							    cursor.getString(14),
							    cursor.getString(15),
								cursor.getInt(19),
							    cursor.getDouble(16),
							    cursor.getDouble(17),
							    cursor.getDouble(18),
							    cursor.getLong(20),
                                cursor.isNull(22) ? null : cursor.getDouble(22),
                                cursor.isNull(23) ? null : cursor.getLong(23),
                                cursor.getString(27),
                                cursor.getString(28),
	                            cursor.isNull(31) ? null : cursor.getInt(31),
   		                        cursor.isNull(32) ? null : cursor.getInt(32)                                
							);
						    placeList.add(place);
                        }
						tripMeasurement = tripFromCursor(cursor, placeList);
					}
					else
					{
                        // Further rows of the same trip add their place to placeList, the same
                        // list object already handed to tripFromCursor for this trip.
                        if(!cursor.isNull(14))
                        {
					        PersonalPlace place = new PersonalPlace(
						        cursor.getLong(12),
							    cursor.getLong(13),
							    cursor.getString(14),
							    cursor.getString(15),
								cursor.getInt(19),
							    cursor.getDouble(16),
							    cursor.getDouble(17),
							    cursor.getDouble(18),
							    cursor.getLong(20),
                                cursor.isNull(22) ? null : cursor.getDouble(22),
                                cursor.isNull(23) ? null : cursor.getLong(23),
                                cursor.getString(27),
                                cursor.getString(28),
	                            cursor.isNull(31) ? null : cursor.getInt(31),
                                cursor.isNull(32) ? null : cursor.getInt(32)      
						    );
   						    placeList.add(place);
   						}
					}
				}
			}

			// No following row triggers the addition of the last trip, so it is added here under
			// the same limit rule.
			if(limit <= 0 || list.size() < limit)
                if(tripMeasurement != null)
				    list.add(tripMeasurement);
			cursor.close();	
            
			return list;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}
	
	/**
	 * Returns all trips of type ENROUTE, with places and vehicle; queryTrips leaves out those
	 * whose end is not after their start.
	 */
	public synchronized List getEnrouteTrips()
	{
        SQLiteDatabase db = getDatabase();
		return queryTrips(db, "trip.type=" + TripType.ENROUTE.getValue(), 0);
	}

	/**
	 * Maps emission type to amount for one trip, matching trip_id against the trip's server id. A
	 * null id returns an empty map without a query. If a type occurs twice, the later row replaces
	 * the earlier one.
	 */
	public synchronized Map getTripEmissions(Long izoneId)
	{
		if(izoneId == null)
			return new HashMap();

        SQLiteDatabase db = getDatabase();
		try
		{
			Cursor cursor = db.query("emission", new String[] { "emission.type", "emission.amount" },
				"trip_id = " + izoneId, null, null, null, null);
			Map emissions = new HashMap();
			while(cursor.moveToNext())
				emissions.put(Long.valueOf(cursor.getLong(0)), Double.valueOf(cursor.getDouble(1)));
			cursor.close();
			return emissions;
		}
		catch(SQLiteException e)
		{
			resetDatabase(e);
			throw e;
		}
	}
	
	/**
	 * Replaces every stored area with the given list in one transaction. A null list throws
	 * NullPointerException, which is not caught here, and endTransaction in finally then rolls
	 * back the delete.
	 */
	public synchronized void replaceRtlAreas(List areaList)
	{
		SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
			db.delete("rtlarea", null, null);
			
			for(Iterator iter = areaList.iterator(); iter.hasNext(); )
			{
				GeoArea area = (GeoArea)iter.next();
				
				ContentValues values = new ContentValues();
				values.put("areatype", area.getType());
				values.put("minlat", area.getMinLat());
				values.put("minlng", area.getMinLng());
				values.put("maxlat", area.getMaxLat());
				values.put("maxlng", area.getMaxLng());
				values.put("centerlat", area.getCenterLat());
				values.put("centerlng", area.getCenterLng());
				values.put("radiusmetres", area.getRadius());							

				db.insert("rtlarea", null, values);
			}				

			db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	/**
	 * Replaces all zones and paths with the given set in one transaction. Each path's points are
	 * joined into one string, as getVriPaths expects, and its modality value is stored in the
	 * upload column.
	 */
	public synchronized void storeVri(RouteSet data)
	{
		SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
			db.delete("vri", null, null);
			db.delete("vripath", null, null);

			for(Iterator iter = data.getVriSet().iterator(); iter.hasNext(); )
			{
				Zone zone = (Zone)iter.next();
				ContentValues values = new ContentValues();
				values.put("izoneid", zone.getId());
				values.put("externalid", zone.getName());
				values.put("radius", zone.getRadius());
				values.put("latitude", zone.getLatitude());
				values.put("longitude", zone.getLongitude());
				db.insert("vri", null, values);
			}
			for(Iterator iter = data.getPaths().iterator(); iter.hasNext(); )
			{
				TravelPath path = (TravelPath)iter.next();
				ContentValues values = new ContentValues();
				values.put("pathid", path.getPathId());
				values.put("vriid", path.getVriId());
				values.put("dow", path.getDow());
				values.put("rush", path.getRush());
				values.put("count", path.getCount());
				values.put("upload", path.getModality().getValue());
				StringBuilder sb = new StringBuilder();
				List locations = path.getLocations();
				for(Iterator iter2 = locations.iterator(); iter2.hasNext(); )
				{
					SLLocation loc = (SLLocation)iter2.next();
					if(sb.length() > 0)
						sb.append(";");
					// Points are joined with ';', and so are the two halves of each point: (52.1,
					// 4.3) then (52.2, 4.4) becomes "52.1;4.3;52.2;4.4", which getVriPaths reads
					// back in pairs.
					sb.append(loc.getLatitude()).append(";").append(loc.getLongitude());
				}								
				values.put("locations", sb.toString());
				db.insert("vripath", null, values);
			}
			
			db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
	
	/**
	 * Reads one vehicle by server id on the caller's handle. It returns null when the id is null
	 * or no row matches.
	 */
	private Vehicle findVehicle(SQLiteDatabase db, Long vehicleId)
	{
		Vehicle vehicle = null;
		
		if(vehicleId != null)
		{
			Cursor cursor = db.query("vehicle",
				new String[] { "izoneid", "ownerId", "fuelType", "modalityType", "vehicleName", "vehicleType",
							   "vehicleBrandName", "vehicleIdentificationCode", "ownerStartTime", "ownerEndTime" },
				"izoneid=" + vehicleId, null, null, null, null);
			if(cursor.moveToFirst())
				vehicle = new Vehicle(Long.valueOf(cursor.getLong(0)), Long.valueOf(cursor.getLong(1)),
					FuelType.fromInt(cursor.getInt(2)), ModalityType.fromInt(cursor.getInt(3)),
					cursor.isNull(4) ? null : cursor.getString(4),
					cursor.isNull(5) ? null : cursor.getString(5),
					cursor.isNull(6) ? null : cursor.getString(6),
					cursor.isNull(7) ? null : cursor.getString(7),
					cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8)),
					cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9)));			
			cursor.close();
		}
		
		return vehicle;
	}	
	
	/**
	 * Reads one vehicle. The transaction is never marked successful, so endTransaction rolls it
	 * back, which changes nothing for a read.
	 */
	public synchronized Vehicle getVehicle(long vehicleId)
	{
        SQLiteDatabase db = getDatabase();
        Vehicle v = null;
        db.beginTransaction();
        try
        {
        	v = findVehicle(db, Long.valueOf(vehicleId));
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
		return v;
	}

	/**
	 * Overwrites every vehicle column except izoneid and upload. insertTripRecord calls it only
	 * while the vehicle has no pending upload, so local edits are kept.
	 */
	private int updateVehicle(SQLiteDatabase db, Vehicle vehicle)
	{
		ContentValues values = new ContentValues();
		values.put("ownerId", vehicle.getOwnerId());
		values.put("fuelType", vehicle.getFuelType().getValue());
		values.put("modalityType", vehicle.getModalityType().getValue());
		values.put("vehicleName", vehicle.getVehicleName());
		values.put("vehicleType", vehicle.getVehicleType());
		values.put("vehicleBrandName", vehicle.getVehicleBrandName());
		values.put("vehicleIdentificationCode", vehicle.getVehicleIdentificationCode());
		values.put("ownerStartTime", vehicle.getOwnerStartTime());
		values.put("ownerEndTime", vehicle.getOwnerEndTime());

        return db.update("vehicle", values, "izoneid=" + vehicle.getId(), null);			    
	}
	
	/**
	 * Inserts a vehicle with its server id; the upload column is not written here.
	 */
	private long insertVehicle(SQLiteDatabase db, Vehicle vehicle)
	{
		ContentValues values = new ContentValues();
		values.put("izoneid", vehicle.getId());
		values.put("ownerId", vehicle.getOwnerId());
		values.put("fuelType", vehicle.getFuelType().getValue());
		values.put("modalityType", vehicle.getModalityType().getValue());
		values.put("vehicleName", vehicle.getVehicleName());
		values.put("vehicleType", vehicle.getVehicleType());
		values.put("vehicleBrandName", vehicle.getVehicleBrandName());
		values.put("vehicleIdentificationCode", vehicle.getVehicleIdentificationCode());
        values.put("ownerStartTime", vehicle.getOwnerStartTime());
        values.put("ownerEndTime", vehicle.getOwnerEndTime());

	    return db.insert("vehicle", null, values);
	}
	
	/**
	 * True when a vehicle row with this id has an upload value above 0; false when there is no
	 * such row.
	 */
	public synchronized boolean hasUploadedVehicle(long vehicleId)
	{
        SQLiteDatabase db = getDatabase();
		
		Cursor cursor1 = db.query("vehicle", new String[] { "vehicle.upload" }, "vehicle.izoneid= ?",
            new String[] { String.valueOf(vehicleId) }, null, null, null);
        boolean hasUploaded = false;
		while(cursor1.moveToNext())
		{
            // the last matching row decides
            hasUploaded = !cursor1.isNull(0) && cursor1.getInt(0) > 0;
		}
		cursor1.close();
		return hasUploaded;
	}

	/**
	 * Writes one trip and everything attached to it on the caller's handle: the trip row, its
	 * vehicle, optionally its places and place links, its emissions and its route points.
	 * storeTrips, updateTrips and mergeTrips call it inside their transactions, so a failure part
	 * way rolls back the whole batch. The reading must be an SLTrip, and quality, type and
	 * modality level must be non-null. It returns the new trip's rowid, which the place links use.
	 */
	private long insertTripRecord(SQLiteDatabase db, SLMeasurement measurement, boolean storePlaces, boolean uploaded)
	{
		SLTrip trip = (SLTrip)measurement.getReading();

	    ContentValues values = new ContentValues();
		// A trip without a server id gets a NULL izone_id, like the trips from insertTrip.
		if(measurement.getId() != null)
            values.put("izone_id", measurement.getId());
		values.put("timestamp", measurement.getTimestamp());
		values.put("timezone", measurement.getTimezone());
		values.put("quality", measurement.getQuality().getValue());
		// The end time is start plus validity: a trip starting at 1,000,000 with validity 900,000
		// ends at 1,900,000. queryTrips skips trips whose end is not after their start, so a
		// validity of 0 hides the trip.
		values.put("endtime", measurement.getTimestamp() + measurement.getValidity());
		values.put("distance", trip.getDistance());
		values.put("type", trip.getType().getValue());
		// For Trip instances the raw modality is stored instead of what getModality returns.
		if(trip instanceof Trip)
			values.put("modality", ((Trip)trip).getRawModality().getValue());
		else
		    values.put("modality", trip.getModality().getValue());
		values.put("modalitylevel", trip.getModalityLevel().getValue());
		if(trip.getUserRole() != null)
		    values.put("userrole", trip.getUserRole().getValue());
		if(trip.getMainObjective() != null)
		    values.put("objective", trip.getMainObjective().getValue());
		// true writes upload = 1, so getTripsToUpload selects the trip and updateTrips and
		// mergeTrips treat it as a local change. updateTrips and mergeTrips themselves pass false.
		values.put("upload", uploaded ? 1 : 0);
		if(trip.getTotalCost() != null)
		    values.put("total_cost", trip.getTotalCost());
		values.put("num_passengers", trip.getNumberOfPassengers());
		values.put("speed", trip.getSpeed());
        values.put("regulartripid", trip.getRegularTripId());
		if(trip.getGroupId() != null)
		    values.put("groupid", trip.getGroupId());
		if(measurement instanceof ClientMeasurement)
		{
			String clientId = ((ClientMeasurement)measurement).getClientId();
			if(clientId != null)
				values.put("clientid", clientId);
		}
		if(trip.getVehicle() != null)
			values.put("vehicleid", trip.getVehicle().getId());
		if(trip.getVehicleLevel() != null)
			values.put("vehiclelevel", trip.getVehicleLevel().getValue());
		
		long rowId = db.insert("trip", null, values);

		// An unknown vehicle is inserted. A known one is overwritten only if its upload flag is
		// not set, so pending local vehicle edits survive server data.
		if(trip.getVehicle() != null)
		{
			if(hasVehicle(db, trip.getVehicle().getId()))
			{
				if(!hasUploadedVehicle(trip.getVehicle().getId()))
					updateVehicle(db, (Vehicle)trip.getVehicle());
			}
			else
				insertVehicle(db, (Vehicle)trip.getVehicle());
		}
		
		if(storePlaces)
		{
    		List places = trip.getPlaces();
    		if(places != null && !places.isEmpty())
    		{
    	        for(int i = 0; i < places.size(); i++)
    	        {
    	            SLPersonalPlace place = (SLPersonalPlace)places.get(i);
    	            // A place created on the device gets an id one below the smallest stored id,
    	            // forced below zero. A smallest id of 5 gives 4, which is clamped to -1; a
    	            // smallest id of -3 gives -4. The id is set on the place object, so the link
    	            // row below uses it too.
    	            if(place.getId() == null)
    	            {
    	    			// locally created places get negative ids
    					long minId = getMinPlaceId() - 1;
    					if(minId >= 0)
    						minId = -1;
    					((PersonalPlace)place).setId(Long.valueOf(minId));
    	            }
    	            
    	            // Unknown places are inserted with all their attributes. Known ones are
    	            // refreshed by the private updatePlace.
    	            if(!hasPlace(db, place.getId()))
    	            {
    	                DebugLog.debug("DatabaseManager", "Place with id " + place.getId() + " does not exist yet; adding it...");
    	                insertPlace(db, place);
    	            }
    	            else
    	            {
    	            	if(updatePlace(db, place) > 0)
    	            		DebugLog.debug("DatabaseManager", "Place with id " + place.getId() + " updated");
    	            	else
    	            		DebugLog.error("DatabaseManager", "Failed to update place with id " + place.getId());
    	            }
    	            
    	    	    ContentValues values2 = new ContentValues();
    	            // Links use the trip's rowid, with the list position as order, which is what
    	            // deleteOrphans and queryTrips expect.
    	            values2.put("trip_id", rowId);
    	            values2.put("place_id", place.getId());
    	            values2.put("'order'", i);
    	    		db.insert("tripplaces", null, values2);	    	
    	        }
    		}
		}
		        
        // Emissions are keyed by the trip's server id. With a null id their trip_id stays NULL,
        // and getTripEmissions never finds them.
        Map emission = trip.getTotalEmission();
        if(emission != null)
        {
            for(Iterator it = emission.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry entry = (Map.Entry)it.next();
                
                ContentValues values2 = new ContentValues();
                values2.put("trip_id", measurement.getId());
                values2.put("type", (Long)entry.getKey());
                values2.put("amount", (Double)entry.getValue());
                db.insert("emission", null, values2);
            }
        }

		// New route points replace the stored ones. Without segments, the stored points are
		// deleted only for a trip that started less than two days ago (2 * 24 * 3600 * 1000 =
		// 172,800,000 ms), and an older trip keeps them. Example: a trip from 30 hours ago loses
		// its points, while one from 3 days ago keeps them.
		List segments = trip.getSegments();
		if(segments != null && !segments.isEmpty())
			storeSegments(db, measurement);
		else if (System.currentTimeMillis() - measurement.getTimestamp() < (2 * 24 * 3600 * 1000))
		{
	        DebugLog.debug("DatabaseManager", "Removing trip segments for recent trip - id = " + measurement.getId());
	        db.delete("segmentlocation", "trip_izoneid = ?", new String[]{ String.valueOf(measurement.getId()) });
		}
   		
		return rowId;    	
	}

	/**
	 * Writes one profile, then its modality statistics with their emissions, then optionally the
	 * regular trips, and last the profile's own emissions. Statistics are linked by the profile's
	 * new rowid, and statistic emissions by each statistic's rowid; getModalityStatistics and
	 * getModalityStatisticEmissions read them back that way. values is cleared and reused for each
	 * row. The statistic list, each statistic's emission list and the total emission list must be
	 * non-null.
	 */
	private long insertMobilityProfile(SQLiteDatabase db, ReadingMeasurement profile, boolean storeRegularTrips)
	{
		MobilityProfile reading = (MobilityProfile)profile.getReading();

		ContentValues values = new ContentValues();
		values.put("izone_id", profile.getId());
		values.put("timestamp", profile.getTimestamp());
		values.put("timezone", profile.getTimezone());
		values.put("quality", profile.getQuality().getValue());
		values.put("period", profile.getValidity());
		values.put("total_observation_time", reading.getTotalObservationTime());
		values.put("total_travel_distance", reading.getTotalTravelDistance());
		values.put("total_travel_time", reading.getTotalTravelTime());
		values.put("total_lost_time", reading.getTotalLostTime());
		values.put("total_cost", reading.getTotalCost());
		long rowId = db.insert("mobilityprofile", null, values);

		List statistics = reading.getModalityStatistics();
		for(int i = 0; i < statistics.size(); i++)
		{
			SLModalityStatistic statistic = (SLModalityStatistic)statistics.get(i);
			values.clear();
			values.put("mobilityprofile_id", rowId);
			values.put("modality_type", statistic.getModalityType().getValue());
			values.put("weather_condition", statistic.getWeatherCondition());
			values.put("in_rush_hour", statistic.isInRushHour() ? 1 : 0);
			values.put("total_time", statistic.getTotalTime());
			values.put("total_distance", statistic.getTotalDistance());
			values.put("average_speed", statistic.getAverageSpeed());
			values.put("total_cost", statistic.getTotalCost());
			values.put("lost_time", statistic.getLostTime());
			long statisticRowId = db.insert("modalitystatistic", null, values);

			List<SLEmission> statisticEmissions = statistic.getTotalEmission();
			for(int j = 0; j < statisticEmissions.size(); j++)
			{
				SLEmission emission = statisticEmissions.get(j);
				values.clear();
				values.put("modalitystatistic_id", statisticRowId);
				values.put("type", emission.getEmissionType());
				values.put("amount", emission.getAmount());
				db.insert("emission", null, values);
			}
		}

		List regularTrips = reading.getCommuterPatterns();
		if(regularTrips != null && regularTrips.size() > 0 && storeRegularTrips)
			storeRegularTrips(db, regularTrips);

		List emissions = reading.getTotalEmission();
		for(int i = 0; i < emissions.size(); i++)
		{
			SLEmission emission = (SLEmission)emissions.get(i);
			values.clear();
			values.put("mobilityprofile_id", rowId);
			values.put("type", emission.getEmissionType());
			values.put("amount", emission.getAmount());
			db.insert("emission", null, values);
		}

		return rowId;
	}
	
	/**
	 * Replaces all mobility profiles in one transaction. It removes the profiles, their statistics
	 * and emissions, every regular trip place link and the regular trips without a pending upload.
	 * It then stores each given profile and finally deletes places that no trip links to.
	 */
	public synchronized void replaceMobilityProfiles(List data)
	{
		SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
			db.delete("mobilityprofile", null, null);
			db.delete("modalitystatistic", null, null);
			// Regular trips with a pending upload are kept so the user's default choices are not
			// lost; storeRegularTrips then updates them in place.
			db.delete("regulartrip", "upload = 0", null);
            db.delete("regulartripplaces", null, null);
            // Only profile and statistic emissions are removed here; trip emissions, which are
            // keyed by trip_id, stay.
            db.delete("emission", "mobilityprofile_id IS NOT NULL OR modalitystatistic_id IS NOT NULL", null);

            // regular trips are only stored for the profile with the longest validity
            long maxDuration = 0;
            int index = 0;
            // The test is strict, so of two equal maximum validities the first wins. Example:
            // validities of 7, 30 and 30 days give index 1. If no validity is above 0, index stays
            // 0.
            for(int i = 0; i < data.size(); i++)
            {
            	AbstractMeasurement m = (ReadingMeasurement)data.get(i);
            	if(m.getValidity() > maxDuration)
            	{
            		maxDuration = m.getValidity();
            		index = i;
            	}
            }

            for(int i = 0; i < data.size(); i++)
            {
            	ReadingMeasurement mobilityMeasurement = (ReadingMeasurement)data.get(i);
            	DebugLog.debug("DatabaseManager", "Processing mobility profile for duration " + mobilityMeasurement.getValidity());
            	
            	insertMobilityProfile(db, mobilityMeasurement, index == i);
            }
            
            // Places with no tripplaces link are removed, after the new profiles have been
            // written.
            int deleted = db.delete("place", "izone_id NOT IN (SELECT DISTINCT place_id FROM tripplaces)", null);
        		DebugLog.info("DatabaseManager", "Deleted " + deleted + " places because they are not referred to anymore");
            
        		db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

	/**
	 * Writes a batch of trips in one transaction, passing storePlaces and uploaded to
	 * insertTripRecord for every trip.
	 */
	public synchronized void storeTrips(List list, boolean storePlaces, boolean uploaded)
	{
		SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
            	for(Iterator it = list.iterator(); it.hasNext();)
            	{
            		SLMeasurement measurement = (SLMeasurement)it.next();
            		
            		insertTripRecord(db, measurement, storePlaces, uploaded);
            	}
            
            	db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
	
	/**
	 * Upserts regular trips by server id on the caller's handle. The ids of all regular trips that
	 * currently have route points are collected first. Each trip in data is removed from that set,
	 * and the points of the ids left over are deleted at the end, so the list is treated as the
	 * complete set. A new trip is inserted with its default objective and role, while an existing
	 * one is updated in place without them, which keeps the user's choices.
	 */
	private void storeRegularTrips(SQLiteDatabase db, List data)
	{
        Set removeIds = new HashSet();
        Cursor cursor = db.query("segmentlocation",
            new String[] { "regulartrip_izoneid" },
            "regulartrip_izoneid IS NOT NULL", null, null, null, null);
        while(cursor.moveToNext())
        	removeIds.add(Long.valueOf(cursor.getLong(0)));
        cursor.close();

        for(int i = 0; i < data.size(); i++)
        {
            SLRegularTrip regularTrip = (SLRegularTrip)data.get(i);
            removeIds.remove(regularTrip.getId());

            // getRegularTrip matches on izone_id, and whether it finds a row decides between
            // insert and update.
            SLRegularTrip existingRegularTrip = getRegularTrip(regularTrip.getId());
            
            ContentValues values = new ContentValues();
            values.put("name", regularTrip.getName());
            values.put("weekday", regularTrip.getWeekDay());
			values.put("departuretime", regularTrip.getDepartureTime());
			values.put("departuretime_sd", regularTrip.getDepartureTimeSD());
			values.put("arrivaltime", regularTrip.getArrivalTime());
			values.put("total_count", regularTrip.getTotalCount());
			values.put("traveltime", regularTrip.getTravelTime());
			values.put("traveltime_sd", regularTrip.getTravelTimeSD());
			values.put("fastest_traveltime", regularTrip.getFastestTravelTime());
            values.put("weekday_pattern", regularTrip.getWeekdayPattern());
            values.put("dayhour_pattern", regularTrip.getDayhourPattern());
            values.put("traveltime_pattern", regularTrip.getTraveltimePattern());
            values.put("routename", regularTrip.getRouteName());
			values.put("total_distance", regularTrip.getTotalDistance());
			values.put("last_changed", regularTrip.getLastChanged());
			values.put("modality", regularTrip.getTripModality().getValue());
			values.put("via", regularTrip.getViaName());
            
            long regularTripId;
            if(existingRegularTrip == null)
            {
                values.put("izone_id", regularTrip.getId());
                values.put("defaultObjective", regularTrip.getDefaultObjective());
                values.put("defaultRole", regularTrip.getDefaultRole());
                regularTripId = db.insert("regulartrip", null, values);
            }
            else
            {
                regularTripId = ((RegularTrip)existingRegularTrip).getRowId();
                db.update("regulartrip", values, "rowid=" + regularTripId, null);
            }
            
            // Place links are only inserted here; replaceMobilityProfiles deletes all of them
            // beforehand.
            List places = regularTrip.getPlaces();
            for(int j = 0; j < places.size(); j++)
            {
                SLPersonalPlace place = (SLPersonalPlace)places.get(j);
                if(!hasPlace(db, place.getId()))
                {
                    DebugLog.debug("DatabaseManager", "Place with id " + place.getId() + " does not exist yet; adding it...");
                    insertPlace(db, place);
                }
                
                ContentValues values2 = new ContentValues();
	            values2.put("regulartrip_id", regularTripId);
    	        values2.put("place_id", place.getId());
        	    values2.put("'order'", j);
                db.insert("regulartripplaces", null, values2);
            }
            
            // Route points are replaced when segments are given. Otherwise they are deleted only
            // if the trip changed within the last day (24 * 3600 * 1000 = 86,400,000 ms). Example:
            // a trip last changed 10 hours ago loses its points, while one changed 2 days ago
            // keeps them.
            List segments = regularTrip.getSegments();
            if(segments != null && !segments.isEmpty())
            {
				db.delete("segmentlocation", "regulartrip_izoneid = ?", new String[] { String.valueOf(regularTrip.getId()) });		
                int order = 0;
                for(int j = 0; j < segments.size(); j++)
                {
                    SLInfraSegment segment = (SLInfraSegment)segments.get(j);
                    List locations = segment.getLocations();
                    for(int k = 0; k < locations.size(); k++)
                    {
                        SLLocation point = (SLLocation)locations.get(k);

                        ContentValues values2 = new ContentValues();
                        values2.put("regulartrip_izoneid", regularTrip.getId());
                        values2.put("'order'", order);
    	                values2.put("latitude", point.getLatitude());
    	                values2.put("longitude", point.getLongitude());
                        db.insert("segmentlocation", null, values2);
                        order++;
                    }
                }
            }
            else if (System.currentTimeMillis() - regularTrip.getLastChanged() < (24 * 3600 * 1000))
            {
		        db.delete("segmentlocation", "regulartrip_izoneid = ?", new String[] { String.valueOf(regularTrip.getId()) });
            }
        }
        
        // remove segment locations of regular trips that are no longer present
		for(Iterator iter = removeIds.iterator(); iter.hasNext(); )
		{
			Long id = (Long)iter.next();
    		db.delete("segmentlocation", "regulartrip_izoneid = ?", new String[] { String.valueOf(id) });
		}
	}
	
	/**
	 * Stores one regular trip. A stored copy without a pending upload is deleted first, so the
	 * trip is reinserted with the new defaults. A copy with upload = 1 survives and is updated in
	 * place, keeping its defaults.
	 */
	public synchronized void storeRegularTrip(RegularTrip regularTrip)
	{
		SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
            db.delete("regulartrip", "izone_id = ? AND upload = 0", new String[] { String.valueOf(regularTrip.getId()) });
            List data = new ArrayList(1);
            data.add(regularTrip);
            storeRegularTrips(db, data);
			db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
	
	/**
	 * True when a place row with this server id has an upload value above 0; false when there is
	 * no such row. The private updatePlace uses it to decide whether user-editable fields are
	 * kept.
	 */
	public synchronized boolean hasUploadedPlace(long id)
	{
        SQLiteDatabase db = getDatabase();

		Cursor cursor1 = db.query("place", new String[] { "place.upload" }, "place.izone_id= ?",
			new String[] { String.valueOf(id) }, null, null, null);
		boolean hasUploaded = false;
		while(cursor1.moveToNext())
		{
			// the last matching row decides
			hasUploaded = !cursor1.isNull(0) && cursor1.getInt(0) > 0;
		}
		cursor1.close();
		return hasUploaded;
	}

    /**
     * Applies user edits to a place matched by rowid, not by izone_id. A null argument leaves its
     * column unchanged, and the upload flag is always set from forUpload. When no row matches, an
     * error is logged, false is returned and the transaction is rolled back.
     */
    public synchronized boolean updatePlace(long id, String name, String type, Integer defaultObjective, boolean forUpload)
    {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
            ContentValues values = new ContentValues();
            if(name != null)
                values.put("name", name);
            if(type != null)
                values.put("type", type);
            if(defaultObjective != null)
                values.put("defaultObjective", defaultObjective);
            values.put("upload", forUpload ? 1 : 0);

            int affected = db.update("place", values, "rowid=" + id, null);
            if(affected > 0)
            {
                db.setTransactionSuccessful();
                return true;
            }
            else
            {
                DebugLog.error("DatabaseManager", "updatePlace affected 0 rows - place not found");
                return false;
            }
        }
        catch(SQLiteException e)
        {
            resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
    }

    /**
     * Works like updatePlace for a regular trip matched by rowid: null defaults are left
     * unchanged, and the upload flag follows forUpload.
     */
    public synchronized boolean updateRegularTrip(long id, Integer defaultObjective, Integer defaultRole, boolean forUpload)
    {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
            ContentValues values = new ContentValues();
            if(defaultObjective != null)
                values.put("defaultObjective", defaultObjective);
            if(defaultRole != null)
                values.put("defaultRole", defaultRole);
            values.put("upload", forUpload ? 1 : 0);

            int affected = db.update("regulartrip", values, "rowid=" + id, null);
            if(affected > 0)
            {
                db.setTransactionSuccessful();
                return true;
            }
            else
            {
                DebugLog.error("DatabaseManager", "updateRegularTrip affected 0 rows - regular trip not found");
                return false;
            }
        }
        catch(SQLiteException e)
        {
            resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
    }
    
    /**
     * Reads a place by server id. The last matching row wins and null means none.
     */
    public synchronized PersonalPlace getPlace(long id)
    {
        SQLiteDatabase db = getDatabase();

        Cursor cursor = db.query("place",
            new String[] { "place.rowid", "place.izone_id", "place.name", "place.type",
            "place.latitude", "place.longitude", "place.accuracy",
            "place.level", "place.last_changed", "place.stay_percentage", "place.stay_duration", "place.dayhourPattern", "place.weekdayPattern", "place.defaultObjective", "place.numberOfVisits" },
            "place.izone_id= ?", new String[] { String.valueOf(id) }, null, null, null);

        PersonalPlace place = null;
        while(cursor.moveToNext())
        {
            // The constructor takes level (7) before latitude and longitude (4, 5), and accuracy
            // (6) after them. This order repeats in every place reader below.
            place = new PersonalPlace(cursor.getLong(0), Long.valueOf(cursor.getLong(1)), cursor.getString(2),
                cursor.getString(3), Integer.valueOf(cursor.getInt(7)), cursor.getDouble(4), cursor.getDouble(5),
                Double.valueOf(cursor.getDouble(6)), Long.valueOf(cursor.getLong(8)),
                cursor.isNull(9) ? null : Double.valueOf(cursor.getDouble(9)),
                cursor.isNull(10) ? null : Long.valueOf(cursor.getLong(10)),
                cursor.getString(11), cursor.getString(12),
                cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13)),
                cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14)));
        }

        cursor.close();
        return place;
    }

    /**
     * Returns every place with upload = 1, the flag that the public insertPlace and updatePlace
     * set.
     */
    public synchronized List getPlacesToUpload(int maxNum)
    {
    	SQLiteDatabase db = getDatabase();

        ArrayList result = new ArrayList();

        Cursor cursor = db.query("place",
            new String[] { "place.rowid", "place.izone_id", "place.name", "place.type",
            "place.latitude", "place.longitude", "place.accuracy",
            "place.level", "place.last_changed", "place.stay_percentage", "place.stay_duration", "place.dayhourPattern", "place.weekdayPattern", "place.defaultObjective", "place.numberOfVisits" },
             "upload = 1", null, null, null, null);

    	while(cursor.moveToNext())
        {
    		SLPersonalPlace place = new PersonalPlace(cursor.getLong(0), Long.valueOf(cursor.getLong(1)), cursor.getString(2),
                    cursor.getString(3), Integer.valueOf(cursor.getInt(7)), cursor.getDouble(4), cursor.getDouble(5),
                    Double.valueOf(cursor.getDouble(6)), Long.valueOf(cursor.getLong(8)),
                    cursor.isNull(9) ? null : Double.valueOf(cursor.getDouble(9)),
                    cursor.isNull(10) ? null : Long.valueOf(cursor.getLong(10)),
                    cursor.getString(11), cursor.getString(12),
                    cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13)),
                    cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14)));
            result.add(place);
        }

        cursor.close();
        return result;
    }
    
    /**
     * Returns all places except the one with izone_id 0, leaving out any whose level is in
     * excludedLevels. The most visited places come first, then the most recently changed. Example:
     * two excluded levels with values 1 and 3 give the clause "place.izone_id != 0  AND
     * place.level NOT IN ( 1, 3)". A null or empty array applies no level filter.
     */
    public synchronized List getPlaces(DecisionLevel[] excludedLevels)
    {
    	SQLiteDatabase db = getDatabase();

        ArrayList result = new ArrayList();
        
        String clause = "place.izone_id != 0 ";
        if(excludedLevels != null && excludedLevels.length > 0)
        {
        	StringBuilder sb = new StringBuilder();
        	sb.append("place.level NOT IN ( ");
        	for(int i = 0; i < excludedLevels.length; i++)
        	{
        		sb.append(excludedLevels[i].getValue());
        		if(i < excludedLevels.length - 1)
        			sb.append(", ");
        	}
        	sb.append(")");
        	clause = clause + " AND " + sb.toString();
        }
        
        Cursor cursor = db.query("place",
            new String[] { "place.rowid", "place.izone_id", "place.name", "place.type",
            "place.latitude", "place.longitude", "place.accuracy",
            "place.level", "place.last_changed", "place.stay_percentage", "place.stay_duration", "place.dayhourPattern", "place.weekdayPattern", "place.defaultObjective", "place.numberOfVisits" },
             clause, null, null, null, "place.stay_percentage DESC, place.last_changed DESC");

    	while(cursor.moveToNext())
        {
    		SLPersonalPlace place = new PersonalPlace(cursor.getLong(0), Long.valueOf(cursor.getLong(1)), cursor.getString(2),
                    cursor.getString(3), Integer.valueOf(cursor.getInt(7)), cursor.getDouble(4), cursor.getDouble(5),
                    Double.valueOf(cursor.getDouble(6)), Long.valueOf(cursor.getLong(8)),
                    cursor.isNull(9) ? null : Double.valueOf(cursor.getDouble(9)),
                    cursor.isNull(10) ? null : Long.valueOf(cursor.getLong(10)),
                    cursor.getString(11), cursor.getString(12),
                    cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13)),
                    cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14)));
            result.add(place);
        }

        cursor.close();
        return result;
    }
	
    // get places with a decision level other than NONE inside a box around the given coordinates
    public synchronized List getPlacesNear(double lat, double lng)
    {
        SQLiteDatabase db = getDatabase();
        ArrayList result = new ArrayList();

        StringBuilder clause = new StringBuilder();
        clause.append("place.level != ").append(DecisionLevel.NONE.getValue());
        // The box extends 0.005 degrees each way: for lat 52.000 it spans 51.995 to 52.005,
        // roughly 1.1 km from north to south. The bounds are inclusive.
        clause.append(" AND place.latitude >= ").append(lat - 0.005);
        clause.append(" AND place.latitude <= ").append(lat + 0.005);
        clause.append(" AND place.longitude >= ").append(lng - 0.005);
        clause.append(" AND place.longitude <= ").append(lng + 0.005);

        Cursor cursor = db.query("place",
                new String[] { "place.rowid", "place.izone_id", "place.name", "place.type",
                "place.latitude", "place.longitude", "place.accuracy",
                "place.level", "place.last_changed", "place.stay_percentage", "place.stay_duration", "place.dayhourPattern", "place.weekdayPattern", "place.defaultObjective", "place.numberOfVisits" },
                 clause.toString(), null, null, null, "place.stay_percentage DESC, place.last_changed DESC");

        while(cursor.moveToNext())
        {
            SLPersonalPlace place = new PersonalPlace(cursor.getLong(0), Long.valueOf(cursor.getLong(1)), cursor.getString(2),
                        cursor.getString(3), Integer.valueOf(cursor.getInt(7)), cursor.getDouble(4), cursor.getDouble(5),
                        Double.valueOf(cursor.getDouble(6)), Long.valueOf(cursor.getLong(8)),
                        cursor.isNull(9) ? null : Double.valueOf(cursor.getDouble(9)),
                        cursor.isNull(10) ? null : Long.valueOf(cursor.getLong(10)),
                        cursor.getString(11), cursor.getString(12),
                        cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13)),
                        cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14)));
                result.add(place);
        }

        cursor.close();
        return result;
    }

    /**
     * Returns the user properties keyed by key. true returns only rows with upload = 1; false
     * applies no filter and returns every row. If a key occurs twice, the later row wins.
     */
    public synchronized Map getUserProperties(boolean includeUploaded)
    {
        SQLiteDatabase db = getDatabase();

        Map result = new HashMap();

        Cursor cursor = db.query("userproperties",
            new String[] { "userproperties.key", "userproperties.value", "userproperties.upload" },
            includeUploaded ? "userproperties.upload= 1" : null, null, null, null, null);

        while(cursor.moveToNext())
        {
            UserProperty data = new UserProperty(cursor.getString(0), cursor.getString(1), cursor.getInt(2) != 0);
            result.put(data.getKey(), data);
        }
        cursor.close();
        return result;
    }
    
    /**
     * Clears the upload flag only for rows whose key and value still equal those in the map. A
     * property changed after it was read therefore keeps upload = 1 and is sent again.
     */
    public synchronized void markUserPropertiesUploaded(Map data)
    {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
            DebugLog.debug("DatabaseManager", "Marking user properties as uploaded...");
            int count = 0;
            Iterator iter = data.entrySet().iterator();
            while(iter.hasNext())
            {
                Map.Entry entry = (Map.Entry)iter.next();
                ContentValues values = new ContentValues();
                values.put("upload", 0);
                count += db.update("userproperties", values, "key=? AND value=?",
                    new String[] { (String)entry.getKey(), ((UserProperty)entry.getValue()).getValue() });
            }
            DebugLog.debug("DatabaseManager", "Affected " + count + " rows");

            db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
            resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
    }

    /**
     * Writes the server's properties. With upload = true every row is deleted and all entries are
     * inserted flagged for upload. With false, only rows without a pending upload are deleted; the
     * pending ones stay and their keys are skipped, and the rest are inserted with upload = 0.
     * Example: with a (pending) and b (not pending) stored, data holding a, b and c, and upload
     * false, b is deleted, a is kept as it is, and b and c are inserted.
     */
    public synchronized void replaceUserProperties(Map data, boolean upload)
    {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
            DebugLog.debug("DatabaseManager", "Replacing user properties...");
            int deleted = db.delete("userproperties", upload ? null : "upload = 0", null);
            int count = 0;
            // getUserProperties(false) returns every row left after the delete, pending or not.
            Map newData = getUserProperties(false);
            DebugLog.debug("DatabaseManager", "Delete affected " + deleted + " rows, " + newData.size() + " rows left");
            
            Iterator iter = data.entrySet().iterator();
            while(iter.hasNext())
            {
                Map.Entry entry = (Map.Entry)iter.next();

                // do not replace entries that are still in the table
                if(!newData.containsKey(entry.getKey()))
                {
                    ContentValues values = new ContentValues();
                    values.put("key", (String)entry.getKey());
                    values.put("value", ((UserProperty)entry.getValue()).getValue());
                    values.put("upload", upload ? 1 : 0);
                    long rowId = db.insert("userproperties", null, values);
                    // insert returns -1 on failure, so only successful inserts are counted for the
                    // log.
                    if(rowId >= 0)
                        count++;
                }
            }
            
            DebugLog.debug("DatabaseManager", "Inserted " + count + " rows");

            db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
            resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
    }


    /**
     * Stores only the route points of a trip that already has a server id; a trip without one
     * returns at once. With no segments, storeSegments leaves the stored points untouched.
     */
    public synchronized void storeTrip(ClientMeasurement trip)
    {
        if(trip.getId() == null)
            return;

        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
            storeSegments(db, trip);
            db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
            resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
        
    }
    
	/**
	 * Replaces the listed trips with the given copies. Listed trips without a pending upload are
	 * deleted, together with their orphaned links and emissions. The ids still present afterwards
	 * belong to pending local trips and to trips not in the list. Each listed trip whose id is not
	 * among them is reinserted with upload = 0 and its places.
	 */
	public synchronized void updateTrips(List trips)
	{
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try
        {
			StringBuilder deleteClause = new StringBuilder();
			deleteClause.append("trip.izone_id IN ( ");
			for(int i = 0; i < trips.size(); i++)
			{
				if(i > 0)
					deleteClause.append(", ");

				SLMeasurement measurement = (SLMeasurement)trips.get(i);
				// Ids are appended as text: with the list 5, 9 the clause becomes "trip.izone_id
				// IN ( 5, 9) AND upload = 0".
				deleteClause.append(measurement.getId());
			}				
			deleteClause.append(")");
			
			// do not delete trips that have not been uploaded yet
			deleteClause.append(" AND upload = 0");
						
        	db.delete("trip", deleteClause.toString(), null);

			deleteOrphans(db);            	
        	
        	Set moreTrips = new HashSet();
        	Cursor cursor = db.query("trip", new String[] { "izone_id" },
            	"izone_id IS NOT NULL", null, null, null, null);
        	while(cursor.moveToNext())
        		moreTrips.add(Long.valueOf(cursor.getLong(0)));
			cursor.close();

			for(int i = 0; i < trips.size(); i++)
			{
				SLMeasurement measurement = (SLMeasurement)trips.get(i);
				
				if(!moreTrips.contains(measurement.getId()))
				    insertTripRecord(db, measurement, true, false);
			}            	
        	
            db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}
	
    /**
     * Checks that no server id occurs twice among the trips. A duplicate is only logged, and
     * nothing is changed.
     */
    public synchronized void validateTrips()
    {
        SQLiteDatabase db = getDatabase();

        try
        {
            Set ids = new HashSet();
            Cursor cursor = db.query("trip", new String[] { "izone_id" },
                "izone_id IS NOT NULL", null, null, null, null);
            while(cursor.moveToNext())
            {
                Long id = Long.valueOf(cursor.getLong(0));
                if(ids.contains(id))
                    DebugLog.error("DatabaseManager", "Trips are not valid, id = " + id + " appears more than once");
                ids.add(id);
            }
            cursor.close();
        }
        catch(SQLiteException e)
        {
            resetDatabase(e);
            throw e;
        }
    }
	
	/**
	 * Merges the server's trip list into the local table in one transaction. Trips without a
	 * pending upload are deleted and their orphans removed. Each server trip is then inserted
	 * unless a pending local trip with that id remains. Ids stored before that are absent from the
	 * server list lose their route points. Example: local 1, 2 and 3 with 2 pending, server 1, 2
	 * and 4: 1 and 3 are deleted, 1 and 4 inserted, 2 kept, and the route points of 3 deleted.
	 */
	public synchronized void mergeTrips(List serverTrips)
	{
		SQLiteDatabase db = getDatabase();
		DebugLog.debug("DatabaseManager", "Merging " + serverTrips.size() + " trips with local database...");
		
		db.beginTransaction();
        try
        {
            // trip ids currently in the local database
            Set tripIds = new HashSet();
        	// This snapshot is taken before the delete so that the ids the server no longer
        	// returns can still be found afterwards.
        	Cursor cursor = db.query("trip", new String[] { "izone_id" }, "izone_id IS NOT NULL", null, null, null, null);
        	while(cursor.moveToNext())
        		tripIds.add(Long.valueOf(cursor.getLong(0)));
        	cursor.close();

		    // delete all data that has been uploaded already
		    int count = db.delete("trip", "upload = 0", null);
        	Log.i("DatabaseManager", "Deleted " + count + " trips since they have been uploaded to the server already");

        	deleteOrphans(db);

        	// list of all remaining (user modified) trip ids in the database
        	Set ids = new HashSet();
        	cursor = db.query("trip", new String[] { "izone_id" }, "izone_id IS NOT NULL", null, null, null, null);
        	while(cursor.moveToNext())
        		ids.add(Long.valueOf(cursor.getLong(0)));
        	cursor.close();

        	DebugLog.info("DatabaseManager", ids.size() + " trips remaining that have been changed after the first upload"); 
        	
        	for(int i = 0; i < serverTrips.size(); i++)
	        {
        		SLMeasurement m = (SLMeasurement)serverTrips.get(i);
        		Long id = (Long)m.getId();
				tripIds.remove(id);
        		
        		// The pending local trip wins: the server copy is skipped, and the local row keeps
        		// upload = 1.
        		if(!ids.contains(id))
        		{
		            insertTripRecord(db, m, true, false);
        		}
        		else
        		{
                	DebugLog.info("DatabaseManager", "Trip with id " + id + " has been modified locally - ignoring server update");
        		}
	        }
        	
        	// remove segment locations of trips that the server no longer returned
        	Iterator iter = tripIds.iterator();
        	while(iter.hasNext())
        	{
        		Long id = (Long)iter.next();
        		DebugLog.info("DatabaseManager", "Removing segment locations for old trip " + id);
        		db.delete("segmentlocation", "trip_izoneid = ?", new String[] { String.valueOf(id) });
        	}
        	
            db.setTransactionSuccessful();
        }
        catch(SQLiteException e)
        {
        	resetDatabase(e);
            db = null;
            throw e;
        }
        finally
        {
            if(db != null)
                db.endTransaction();
        }
	}

    /**
     * Returns all regular trips, most frequent first, each with its places in stored order. The
     * place query runs on the same handle while this cursor is still open.
     */
    public synchronized List getRegularTrips()
    {
    	SQLiteDatabase db = getDatabase();

        ArrayList result = new ArrayList();
        
        try
        {
            Cursor cursor = db.query("regulartrip",
                new String[] { "regulartrip.rowid", "regulartrip.izone_id", "regulartrip.name", "regulartrip.weekday",
    			"regulartrip.departuretime", "regulartrip.departuretime_sd", "regulartrip.arrivaltime", "regulartrip.total_count",
    			"regulartrip.traveltime", "regulartrip.traveltime_sd", "regulartrip.fastest_traveltime",
                "regulartrip.weekday_pattern", "regulartrip.dayhour_pattern", "regulartrip.traveltime_pattern",
    			"regulartrip.routename", "regulartrip.total_distance", "regulartrip.last_changed", "regulartrip.modality", "regulartrip.via",
                "regulartrip.defaultObjective", "regulartrip.defaultRole" },
                 null, null, null, null, "regulartrip.total_count DESC");

        	while(cursor.moveToNext())
            {
        		// Places are linked by the regular trip's rowid (column 0), the id
        		// storeRegularTrips writes into regulartripplaces.
        		RegularTrip trip = new RegularTrip(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getInt(3),
        			cursor.getLong(4), cursor.getLong(5), cursor.getLong(6), cursor.getLong(7),
        			cursor.getLong(8), cursor.getLong(9), cursor.getLong(10),
                    cursor.getString(11), cursor.getString(12), cursor.getString(13),
        			cursor.getString(14), cursor.getDouble(15), cursor.getLong(16), ModalityType.fromInt(cursor.getInt(17)), cursor.getString(18),
                    cursor.isNull(19) ? null : Integer.valueOf(cursor.getInt(19)), 
                    cursor.isNull(20) ? null : Integer.valueOf(cursor.getInt(20)));
                result.add(trip);
                
                trip.setPlaces(getRegularTripPlaces(db, cursor.getLong(0)));
            }

            cursor.close();
            return result;
        }
        catch(SQLiteException e)
        {
            resetDatabase(e);
            throw e;
        }
    }

    /**
     * Returns the regular trips with upload = 1, as updateRegularTrip sets it, in table order with
     * their places.
     */
    public synchronized List getRegularTripsToUpload(int maxNum)
    {
    	SQLiteDatabase db = getDatabase();

        ArrayList result = new ArrayList();
        
        try
        {
            Cursor cursor = db.query("regulartrip",
                new String[] { "regulartrip.rowid", "regulartrip.izone_id", "regulartrip.name", "regulartrip.weekday",
    			"regulartrip.departuretime", "regulartrip.departuretime_sd", "regulartrip.arrivaltime", "regulartrip.total_count",
    			"regulartrip.traveltime", "regulartrip.traveltime_sd", "regulartrip.fastest_traveltime",
                "regulartrip.weekday_pattern", "regulartrip.dayhour_pattern", "regulartrip.traveltime_pattern",
    			"regulartrip.routename", "regulartrip.total_distance", "regulartrip.last_changed", "regulartrip.modality", "regulartrip.via",
                "regulartrip.defaultObjective", "regulartrip.defaultRole" },
                 "upload = 1", null, null, null, null);

        	while(cursor.moveToNext())
            {
        		RegularTrip trip = new RegularTrip(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getInt(3),
        			cursor.getLong(4), cursor.getLong(5), cursor.getLong(6), cursor.getLong(7),
        			cursor.getLong(8), cursor.getLong(9), cursor.getLong(10),
                    cursor.getString(11), cursor.getString(12), cursor.getString(13),
        			cursor.getString(14), cursor.getDouble(15), cursor.getLong(16), ModalityType.fromInt(cursor.getInt(17)), cursor.getString(18),
                    cursor.isNull(19) ? null : Integer.valueOf(cursor.getInt(19)), 
                    cursor.isNull(20) ? null : Integer.valueOf(cursor.getInt(20)));
                result.add(trip);
                
                trip.setPlaces(getRegularTripPlaces(db, cursor.getLong(0)));
            }

            cursor.close();
            return result;
        }
        catch(SQLiteException e)
        {
            resetDatabase(e);
            throw e;
        }
    }

    /**
     * Reads one regular trip by server id, with its places. The last matching row wins and null
     * means none. storeRegularTrips uses the result to choose between insert and update.
     */
    public synchronized SLRegularTrip getRegularTrip(long izoneId)
    {
    	SQLiteDatabase db = getDatabase();

        try
        {
            Cursor cursor = db.query("regulartrip",
                new String[] { "regulartrip.rowid", "regulartrip.izone_id", "regulartrip.name", "regulartrip.weekday",
    			"regulartrip.departuretime", "regulartrip.departuretime_sd", "regulartrip.arrivaltime", "regulartrip.total_count",
    			"regulartrip.traveltime", "regulartrip.traveltime_sd", "regulartrip.fastest_traveltime",
                "regulartrip.weekday_pattern", "regulartrip.dayhour_pattern", "regulartrip.traveltime_pattern",
    			"regulartrip.routename", "regulartrip.total_distance", "regulartrip.last_changed", "regulartrip.modality", "regulartrip.via",
                "regulartrip.defaultObjective", "regulartrip.defaultRole" },
                 "izone_id = ?", new String[] { String.valueOf(izoneId) }, null, null, null, null);

            RegularTrip trip = null;
        	while(cursor.moveToNext())
            {
                long rowId = cursor.getLong(0);
        		trip = new RegularTrip(rowId, cursor.getLong(1), cursor.getString(2), cursor.getInt(3),
        			cursor.getLong(4), cursor.getLong(5), cursor.getLong(6), cursor.getLong(7),
        			cursor.getLong(8), cursor.getLong(9), cursor.getLong(10),
                    cursor.getString(11), cursor.getString(12), cursor.getString(13),
        			cursor.getString(14), cursor.getDouble(15), cursor.getLong(16), ModalityType.fromInt(cursor.getInt(17)), cursor.getString(18),
                    cursor.isNull(19) ? null : Integer.valueOf(cursor.getInt(19)), 
                    cursor.isNull(20) ? null : Integer.valueOf(cursor.getInt(20)));
                trip.setPlaces(getRegularTripPlaces(db, rowId));
            }

            cursor.close();
            return trip;
        }
        catch(SQLiteException e)
        {
            resetDatabase(e);
            throw e;
        }
    }

    /**
     * Lists the places of one regular trip by its rowid, in link order. The LEFT JOIN keeps a link
     * whose place row is gone, with NULL place columns.
     */
    private List getRegularTripPlaces(SQLiteDatabase db, long rowId)
    {
        List list = new ArrayList();

        Cursor cursor = db.query("regulartripplaces LEFT JOIN place ON regulartripplaces.place_id = place.izone_id",
            new String[] { "regulartripplaces.'order'", "place.rowid", "place.izone_id", "place.name", "place.type",
            "place.latitude", "place.longitude", "place.accuracy", "place.level", "place.last_changed",
            "place.stay_percentage", "place.stay_duration", "place.dayhourPattern", "place.weekdayPattern",
            "place.defaultObjective", "place.numberOfVisits" },
            "regulartripplaces.regulartrip_id = ?",
            new String[] { String.valueOf(rowId) }, null, null,
            "regulartripplaces.'order' ASC");

        while(cursor.moveToNext())
        {
            PersonalPlace place = new PersonalPlace(cursor.getLong(1), Long.valueOf(cursor.getLong(2)), cursor.getString(3),
                    cursor.getString(4), Integer.valueOf(cursor.getInt(8)),
                    cursor.getDouble(5), cursor.getDouble(6), Double.valueOf(cursor.getDouble(7)),
                    Long.valueOf(cursor.getLong(9)),
                    cursor.isNull(10) ? null : Double.valueOf(cursor.getDouble(10)),
                    cursor.isNull(11) ? null : Long.valueOf(cursor.getLong(11)),
                    cursor.getString(12), cursor.getString(13),
                    cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14)),
                    cursor.isNull(15) ? null : Integer.valueOf(cursor.getInt(15)));
            list.add(place);
        }

        cursor.close();
        return list;
    }

}
