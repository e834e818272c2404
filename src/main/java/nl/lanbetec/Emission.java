/*
 * Holds a running amount for one emission type, built from values or from JSON, where both
 * "emissionType" and "amount" are required. addAmount adds further amounts to the same total.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLEmission;

import org.json.JSONException;
import org.json.JSONObject;

public class Emission extends SerializableBase implements SLEmission {
	private long emissionType;
	private double amount;

	public Emission(long emissionType, double amount) {
		this.emissionType = emissionType;
		this.amount = amount;
	}

	public void addAmount(double amount) {
		this.amount += amount;
	}

	@Override
	public double getAmount() {
		return this.amount;
	}

	@Override
	public long getEmissionType() {
		return this.emissionType;
	}

	public Emission(JSONObject obj) throws JSONException {
		this.emissionType = obj.getLong("emissionType");
		this.amount = obj.getDouble("amount");
	}
}
