/*
 * Drives three parent-to-child screen flows on a freshly booted app with a newly registered user.
 * Each test opens a parent activity and waits through AppTest.until for its view model to fill. It
 * selects an item by passing a plain View to onSelect, then follows the started intent with
 * AppTest.next. The result is checked through SensingLib or the child's view model. The trip test
 * first writes a trip and its locations straight into the database, as the measurement service
 * would.
 */
package nl.lanbetec.toolbox

import android.location.Location
import android.view.View
import nl.lanbetec.AppUtils
import nl.lanbetec.DatabaseManager
import nl.lanbetec.LocationFix
import nl.lanbetec.movesmarter.measurement.domain.SLTrip
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.data.ShopCategoryModel
import nl.lanbetec.toolbox.data.TripModel
import nl.lanbetec.toolbox.viewmodels.SettingProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Trip detail, setting and shop product screens, each reached from its parent screen. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * A plain View from the application context, handed to onSelect handlers that take one.
     */
    private lateinit var view: View

    @Before
    fun setUp() {
        AppTest.boot()
        AppTest.newUser()
        view = View(RuntimeEnvironment.getApplication())
    }

    @Test
    fun openTripFromMobilityAndChangeItsModality() {
        // a bike ride as the measurement service records it: the trip and its location fixes
        val db = DatabaseManager.peekInstance()
        // An hour ago, for 1,200,000 ms (20 min) and 4000 m, with 21 locations one minute apart
        // rising from latitude 52.22 to 52.26.
        val start = System.currentTimeMillis() - 3600000L
        db.insertTrip(start, AppUtils.getTimezoneOffset(), start + 1200000L, 4000.0, TripType.ENROUTE, ModalityType.BIKE,
            DecisionLevel.AUTOMATIC, ModalityRole.UNKNOWN, TravelObjectiveType.UNKNOWN, 3.3, 0L, null)
        for (minute in 0..20) {
            val fix = Location("fused").apply { latitude = 52.22 + minute * 0.002; longitude = 6.89; accuracy = 10f }
            db.insertLocation(start + minute * 60000L, AppUtils.getTimezoneOffset(), DataQuality.UNKNOWN,
                LocationFix(start + minute * 60000L, fix), null, 0L, null, null)
        }
        val mobility = AppTest.start<MobilityActivity>()
        // tripItems can hold items other than TripModel, so this waits for an actual trip entry.
        AppTest.until { mobility.viewModel.tripItems.any { it is TripModel } }
        val trip = mobility.viewModel.tripItems.filterIsInstance<TripModel>().first()
        trip.onSelect(view)

        val detail = AppTest.next<TripDetailActivity>(mobility)
        AppTest.until { detail.viewModel.trip != null }
        // The modality is chosen by its position in the view model's modality list.
        detail.viewModel.onModalitySelected(detail.viewModel.modalities.indexOf(ModalityType.CAR))

        // Reloads trips through SensingLib and matches by id; the reading must now be a car trip.
        val trips = AppTest.await(SensingLib.getTrips(false, false))
        assertEquals(ModalityType.CAR, (trips.first { it.id == trip.id }.reading as SLTrip).modality)
    }

    @Test
    fun changeDisplayNameInSettings() {
        val settings = AppTest.start<SettingsActivity>()
        settings.viewModel.btnProfile!!.onSelect(view)

        val page = AppTest.next<SettingActivity>(settings)
        val profile = page.viewModel as SettingProfileViewModel
        profile.username = "Renamed Rider"
        profile.onSave()

        // The local property cache holds the new name right after onSave; after either screen
        // finishes, a reload from the server must return it too.
        assertEquals("Renamed Rider", SensingLib.userProperties["user.displayName"])
        AppTest.until { settings.isFinishing || page.isFinishing }
        assertEquals("Renamed Rider", AppTest.await(SensingLib.loadUserProperties())["user.displayName"])
    }

    @Test
    fun pickShopCategoryAndSeeItsProducts() {
        val shop = AppTest.start<ShopCategoryActivity>()
        AppTest.until { shop.viewModel.categories.isNotEmpty() }
        val category: ShopCategoryModel = shop.viewModel.categories.first()
        category.onSelect(view)

        val products = AppTest.next<ShopActivity>(shop)
        // The selected category's id is carried to the product screen through the intent.
        assertEquals(category.id, products.categoryId)
        AppTest.until { products.viewModel.products.isNotEmpty() }
        // Once products load, the product screen shows the chosen category's label.
        assertTrue(products.viewModel.categoryLabel == category.label)
    }
}
