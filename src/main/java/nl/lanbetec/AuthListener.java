package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.comms.HTTPResponseCodeException;
import nl.lanbetec.movesmarter.measurement.comms.OAuthRequestHelperInterface;

public interface AuthListener {

	/**
	 * Called with an account id and a request helper; may propagate HTTPResponseCodeException.
	 */
	void onAuthorize(String gmailID, OAuthRequestHelperInterface helper) throws HTTPResponseCodeException;

}
