/*
 * Callbacks announcing that a kind of data changed: deviceStateChanged and userPropertiesChanged
 * pass the new values, dataChanged names a type, and the rest take no argument.
 */
package nl.lanbetec;

import java.util.EnumSet;
import java.util.Map;

public interface DataListener {
	
	void awardsChanged();

	void deviceStateChanged(EnumSet newState);
	void tripsChanged();
	void mobilityProfilesChanged();
	void sensingConfigurationChanged();
	void userPropertiesChanged(Map properties);
	void incentivesChanged();
	void dataChanged(String type);

}
