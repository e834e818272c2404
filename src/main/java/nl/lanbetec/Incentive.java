/*
 * Incentive record built either from field values given one by one or from a JSON object. The JSON
 * path fills nested provider, reward and incentive types by constructing their own parsers, and
 * rescales the dates.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.SLProvider;
import nl.lanbetec.movesmarter.measurement.domain.SLReward;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Incentive extends SerializableBase implements SLIncentive {

	private long id;
	private long sortKey;
	/**
	 * Created here so the JSON constructor can append to it, while the field constructor replaces
	 * it with the caller's list.
	 */
	private List incentiveTypes = new ArrayList();
	private SLReward reward;
	private String description;
	private String name;
	private SLProvider provider;
	private long startDate;
	private long endDate;
	private String imageURL;
	private boolean active;
	
	public Incentive(final long sortKey, final long id, final List incentiveTypes, final SLReward reward, final String description, final String name, final SLProvider provider, final long startDate, final long endDate, final String imageURL, final boolean active) {
		this.sortKey = sortKey;
		this.id = id;
		this.incentiveTypes = incentiveTypes;
		this.reward = reward;
		this.description = description;
		this.name = name;
		this.provider = provider;
		this.startDate = startDate;
		this.endDate = endDate;
		this.imageURL = imageURL;
		this.active = active;
	}
	
	public boolean isActive() {
		return active;
	}
	
	@Override
	public String getDesc() {
		return description;
	}
	
	@Override
	public long getEndDate() {
		return endDate;
	}
	
	@Override
	public long getId() {
		return id;
	}
	
	@Override
	public String getImageURL() {
		return imageURL;
	}
	
	@Override
	public List getIncentiveTypes() {
		return incentiveTypes;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * Owner and provider are the same stored object.
	 */
	@Override
	public SLProvider getOwner() {
		return provider;
	}
	
	@Override
	public SLProvider getProvider() {
		return provider;
	}
	
	@Override
	public SLReward getReward() {
		return reward;
	}
	
	@Override
	public long getStartDate() {
		return startDate;
	}

	/**
	 * @throws JSONException
	 */
	public Incentive(final JSONObject o) throws JSONException {
		// Only id is required. sortKey and active are not read from JSON, so they stay 0 and
		// false.
		id = o.getLong("id");
		// name uses the library's optString default, unlike description and imageURL, which fall
		// back to null.
		name = o.optString("name");
		description = o.optString("description", null);
		// Missing dates become 0, and present values are multiplied by 1000, so 1600 becomes
		// 1600000.
		startDate = o.optLong("startDate", 0) * 1000;
		endDate = o.optLong("endDate", 0) * 1000;
		imageURL = o.optString("imageURL", null);
		// An absent incentiveTypes array leaves the list empty.
		JSONArray array = o.optJSONArray("incentiveTypes");
		if (array != null) {
			for (int i = 0; i < array.length(); i++)
				incentiveTypes.add(new IncentiveType(array.getJSONObject(i)));
		}
		// An absent provider or reward object leaves that field null.
		JSONObject p = o.optJSONObject("provider");
		if (p != null)
			provider = new Provider(p);
		JSONObject r = o.optJSONObject("reward");
		if (r != null)
			reward = new Reward(r);
	}

}
