/*
 * Fetches RTL areas from the server and posts location messages to it, both through the shared
 * CommsManager singleton. After attach the instance sits in the auth listener chain: each
 * authorization may trigger a daily area download, stores the result, announces "RtlArea" and then
 * forwards to the previously installed listener. UploadTask is a standalone Runnable that
 * RtlTracker posts to its background thread to send one location.
 */
package nl.lanbetec.movesmarter.measurement.rtl;

import android.database.sqlite.SQLiteException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nl.lanbetec.AppUtils;
import nl.lanbetec.AuthListener;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.GeoArea;
import nl.lanbetec.JsonSerializer;
import nl.lanbetec.DebugLog;
import nl.lanbetec.LocationMessage;
import nl.lanbetec.movesmarter.measurement.comms.CommsManager;
import nl.lanbetec.movesmarter.measurement.comms.HTTPResponseCodeException;
import nl.lanbetec.movesmarter.measurement.comms.NoOAuthException;
import nl.lanbetec.movesmarter.measurement.comms.OAuthRequestHelperInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RtlCommsManager implements AuthListener {
	
	private DatabaseManager store;
	private CommsManager commsManager;
	private AuthListener nextListener;

	/**
	 * Starts at zero so the first authorization passes the daily check; it lives only in memory,
	 * so each new instance downloads again.
	 */
	private long lastDownloadMillis = 0;
	
	/**
	 * Errors are logged and the message is dropped, with no retry.
	 */
	public static class UploadTask implements Runnable {
		
		private LocationMessage message;
		
		UploadTask(LocationMessage msg) {
			this.message = msg;
		}

		@Override
		public void run() {
			try {
				JSONObject json = JsonSerializer.toJson(message);
				// The message already holds seconds, which the serializer would divide by 1000 again.
				json.put("time", message.getTimestamp());
				json.put("timezone", message.getTimezone());
				AppUtils.readStream(CommsManager.getInstance().getRequestHelper().post(CommsManager.getInstance().getServerUrl() + "/api/realtimelocation/location", json.toString()));
			} catch (JSONException e) {
					DebugLog.error("RtlCommsManager", "JSON exception while preparing request to server", e);
			} catch (IOException e) {
				DebugLog.error("RtlCommsManager", "IO exception while uploading real-tme location", e);
			}
			catch (NoOAuthException e) {
				DebugLog.error("RtlCommsManager", "No OAuth exception while uploading real-tme location", e);
			} catch (HTTPResponseCodeException e) {
				DebugLog.error("RtlCommsManager", "Error code received while uploading real-tme location", e);
			}
		}
		
	}
	
	@Override
	public void onAuthorize(String serverUrl, OAuthRequestHelperInterface helper) throws HTTPResponseCodeException {
		long now = System.currentTimeMillis();
		// 24*60*60*1000 is 86,400,000 ms, so areas are downloaded at most once a day and only
		// while online. The timestamp advances only on success, so a failed attempt is retried at
		// the next authorization.
		if (now - lastDownloadMillis >= 24 * 60 * 60 * 1000 && commsManager.isOnline()) {
			DebugLog.debug("RtlCommsManager", "Downloading areas from server...");
			try {
				List areas = downloadAreas(serverUrl, helper);
				if (areas != null) {
					// An empty JSON array yields an empty list that replaces the stored areas; a
					// null body leaves them untouched.
					store.replaceRtlAreas(areas);
					lastDownloadMillis = now;
					commsManager.notifyDataChanged("RtlArea");
				}
			} catch (IOException e) {
				DebugLog.error("RtlCommsManager", "Failed to download areas", e);
			} catch (SQLiteException e) {
				DebugLog.error("RtlCommsManager", "Failed to store areas in database", e);
			} catch (NoOAuthException e) {
			}
		}
		// The previous listener runs after this one's work so the chain continues; an
		// HTTPResponseCodeException from the download is not caught above and leaves the method
		// before this point.
		AuthListener n = nextListener;
		if (n != null) {
			n.onAuthorize(serverUrl, helper);
		}
	}
	
	private List downloadAreas(String serverUrl, OAuthRequestHelperInterface helper) throws IOException, HTTPResponseCodeException, NoOAuthException {
		DebugLog.info("RtlCommsManager", "Downloading areas...");
		String body = AppUtils.readStream(helper.get(serverUrl + "/api/realtimelocation/areas"));
		if (body != null) {
			try {
				JSONArray array = new JSONArray(body);
				List areas = new ArrayList(array.length());
				for (int i = 0; i < array.length(); i++) {
					areas.add(new GeoArea(array.getJSONObject(i)));
				}
				return areas;
			} catch (JSONException e) {
				DebugLog.error("RtlCommsManager",  "Failed to parse JSON response", e);
				// Wrapping the parse error as an IOException makes onAuthorize log it as a failed
				// download.
				throw new IOException(e.getMessage());
			}
		}
		return null;
	}
	
	/**
	 * Saves whatever auth listener was set, then installs this instance in its place so it runs
	 * first and forwards to the saved one.
	 */
	void attach(DatabaseManager store) {
		this.store = store;
		commsManager = CommsManager.getInstance();
		nextListener = commsManager.getAuthListener();
		commsManager.setAuthListener(this);
	}
}
