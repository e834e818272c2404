/*
 * Read-only personal place. It has primitive coordinates, nullable figures about stays and visits,
 * and weekday and day-hour pattern strings.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLPersonalPlace {

	Long getId();

	String getName();

	String getType();

	double getLatitude();

	double getLongitude();

	Double getAccuracy();

	Integer getLevel();

	Long getLastChanged();

	Long getStayDuration();

	Double getStayPercentage();

	String getWeekdayPattern();

	String getDayhourPattern();

	Integer getDefaultObjective();

	Integer getNumberOfVisits();
}
