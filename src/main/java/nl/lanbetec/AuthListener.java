package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.comms.HTTPResponseCodeException;
import nl.lanbetec.movesmarter.measurement.comms.OAuthRequestHelperInterface;

public interface AuthListener {

	/**
	 * Called with the server URL and a request helper; may propagate HTTPResponseCodeException.
	 */
	void onAuthorize(String serverUrl, OAuthRequestHelperInterface helper) throws HTTPResponseCodeException;

}
