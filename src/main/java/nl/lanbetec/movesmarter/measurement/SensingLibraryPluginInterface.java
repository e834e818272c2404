package nl.lanbetec.movesmarter.measurement;

import android.content.Context;

/**
 * Interface for a SensingLibraryPlugin.
 */
public interface SensingLibraryPluginInterface {
	/**
	 * Initialize the Sensing Library Plugin in the provided context.
	 *
	 * @param ctx representing the context in which the plug-in operates
	 */
	void init(Context ctx);
}
