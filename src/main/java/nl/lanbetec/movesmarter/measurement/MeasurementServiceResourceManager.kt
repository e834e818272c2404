/*
 * Supplies the measurement service with its notification icon and background color, the activity
 * class name it opens, its title and texts, and a string map of library settings. Every text is
 * read through the passed service, which serves as the Context. The title comes from the app_name
 * string of a separate R class, while the other texts and the icon come from this app's resources.
 */
package nl.lanbetec.movesmarter.measurement

import nl.enschede.smart.R

class MeasurementServiceResourceManager : MeasurementServiceResourceInterface {
	override fun getNotificationIcon(measurementService: MeasurementService): Int {
		return R.drawable.ic_service
	}

	override fun getNotificationBackgroundColor(measurementService: MeasurementService): Int? {
		return 0
	}

	override fun getMainActivityClassName(measurementService: MeasurementService): String {
		// Must stay equal to the full name of BootActivity in nl.lanbetec.toolbox; the compiler
		// does not check this string against the class.
		return "nl.lanbetec.toolbox.BootActivity"
	}

	override fun getServiceTitle(measurementService: MeasurementService): CharSequence {
		return measurementService.getString(com.obvitor.tt2sdk.R.string.app_name)
	}

	override fun getServiceActiveText(measurementService: MeasurementService): CharSequence {
		return measurementService.getString(R.string.sensing_service_active)
	}

	override fun getServiceStartedMessage(measurementService: MeasurementService): CharSequence {
		return measurementService.getString(R.string.sensing_service_started)
	}

	/**
	 * A new HashMap is built on each call, and every value is stored as a string, with booleans
	 * turned into "true" or "false" by toString().
	 */
	override fun getLibraryConfiguration(): Map<String, String> {
		val config = HashMap<String, String>()

		// The four load flags and automatic measuring are switched off, and only the permanent
		// notification flag is switched on.
		config["load_trip_locations"] = false.toString()
		config["load_mobility_profiles"] = false.toString()
		config["load_incentives"] = false.toString()
		config["load_awards"] = false.toString()
		config["start_measuring_automatically"] = false.toString()
		config["permanent_notification"] = true.toString()
		config["intent_uri"] = "http://localhost/nl.enschede.smart/"

		if ("".isNotEmpty()) {
			config["SCHWUNG_APPLICATION_NAME_PREFIX"] = ""
		}

		return config
	}
}
