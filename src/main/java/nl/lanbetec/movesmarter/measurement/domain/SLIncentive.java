/*
 * Read-only incentive. It holds start and end as longs, its types, an owner and a provider, and
 * the reward it grants.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;

public interface SLIncentive {

	long getId();

	String getName();

	String getDesc();

	long getStartDate();

	long getEndDate();

	String getImageURL();

	List<SLIncentiveType> getIncentiveTypes();

	SLProvider getOwner();

	SLProvider getProvider();

	SLReward getReward();
}
