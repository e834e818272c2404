/*
 * Parses a rewards JSON object into ten lists, one per optional array key, where an absent key
 * leaves its list empty. Field names do not match their contents, so the getters are paired by
 * JSON key. getIncentives returns the "incentives" entries, getPointTypes the "pointTypes"
 * entries, and getIncentiveTypes the "incentiveTypes" entries. The getters return the stored lists
 * themselves.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rewards extends SerializableBase {

	/**
	 * Holds Incentive objects parsed from "incentives"; getIncentives returns this list.
	 */
	private List awards = new ArrayList();
	private List badges = new ArrayList();
	private List medals = new ArrayList();
	private List incentiveProviders = new ArrayList();
	/**
	 * Holds PointType objects parsed from "pointTypes"; getPointTypes returns this list.
	 */
	private List incentives = new ArrayList();
	/**
	 * Holds IncentiveType objects parsed from "incentiveTypes"; getIncentiveTypes returns this
	 * list.
	 */
	private List pointTypes = new ArrayList();
	/**
	 * Holds Award objects parsed from "awards"; getAwards returns this list.
	 */
	private List awardsList = new ArrayList();
	private List awardsSummaries = new ArrayList();
	private List spentAwards = new ArrayList();
	private List spentAwardsSummaries = new ArrayList();

	/**
	 * @throws JSONException
	 */
	public Rewards(final JSONObject o) throws JSONException {

		// An array element that is not an object makes getJSONObject throw, so the whole
		// construction fails.
		JSONArray a = o.optJSONArray("incentives");
		if (a != null) {
			for (int i = 0; i < a.length(); i++) {
				awards.add(new Incentive(a.getJSONObject(i)));
			}
		}

		a = o.optJSONArray("badges");
		if (a != null) {
			for (int i = 0; i < a.length(); i++) {
				badges.add(new Badge(a.getJSONObject(i)));
			}
		}

		a = o.optJSONArray("medals");
		if (a != null) {
			for (int i = 0; i < a.length(); i++) {
				medals.add(new Medal(a.getJSONObject(i)));
			}
		}

		a = o.optJSONArray("incentiveProviders");
		if (a != null) {
			for (int i = 0; i < a.length(); i++) {
				incentiveProviders.add(new Provider(a.getJSONObject(i)));
			}
		}

		a = o.optJSONArray("pointTypes");
		if (a != null) {
			for (int i = 0; i < a.length(); i++) {
				incentives.add(new PointType(a.getJSONObject(i)));
			}
		}

		a = o.optJSONArray("incentiveTypes");
		if (a != null) {
			for (int i = 0; i < a.length(); i++) {
				pointTypes.add(new IncentiveType(a.getJSONObject(i)));
			}
		}

		a = o.optJSONArray("spentAwards");
		if (a != null) {
			for (int i = 0; i < a.length(); i++) {
				spentAwards.add(new SpentAwardRecord(a.getJSONObject(i)));
			}
		}

		a = o.optJSONArray("spentAwardsSummaries");
		if (a != null) {
			for (int i = 0; i < a.length(); i++) {
				// Summaries are parsed with the same SpentAwardRecord type as individual spent
				// awards.
				spentAwardsSummaries.add(new SpentAwardRecord(a.getJSONObject(i)));
			}
		}

		a = o.optJSONArray("awards");
		if (a != null) {
			for (int i = 0; i < a.length(); i++) {
				awardsList.add(new Award(a.getJSONObject(i)));
			}
		}

		a = o.optJSONArray("awardsSummaries");
		if (a != null) {
			for (int i = 0; i < a.length(); i++) {
				awardsSummaries.add(new Award(a.getJSONObject(i)));
			}
		}
	}

	public List getAwards() {
		return awardsList;
	}
	public List getAwardsSummaries() {
		return awardsSummaries;
	}
	public List getBadges() {
		return badges;
	}
	public List getIncentiveProviders() {
		return incentiveProviders;
	}
	public List getIncentives() {
		return awards;
	}
	public List getMedals() {
		return medals;
	}
	public List getPointTypes() {
		return incentives;
	}
	public List getIncentiveTypes() {
		return pointTypes;
	}
	public List getSpentAwards() {
		return spentAwards;
	}
	public List getSpentAwardsSummaries() {
		return spentAwardsSummaries;
	}
}
