/*
 * Binds TripDetailViewModel and passes spinner picks to it by position. It also hands the view
 * model to the map fragment as the map callback before loading starts.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.ViewDataBinding
import com.google.android.gms.maps.SupportMapFragment
import nl.lanbetec.toolbox.databinding.ActivityTripDetailBinding
import nl.lanbetec.toolbox.viewmodels.TripDetailViewModel

/**
 * One trip: its route on the map, its figures, and a spinner to change its modality. Back returns
 * to the screen named by the "parent" extra ("home", "incentive", or none for the mobility screen).
 */
class TripDetailActivity : AppBaseActivity() {

    lateinit var viewModel: TripDetailViewModel

    /**
     * 0 when the extra is missing.
     */
    fun getTripId(): Long = intent.getLongExtra("tripId", 0L)

    /**
     * The cast throws if the view with the map id is not a SupportMapFragment.
     */
    fun getMapFragment(): SupportMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = TripDetailViewModel(this)
        val binding = setDrawerLayoutContentView<ActivityTripDetailBinding>(R.layout.activity_trip_detail)
        binding.viewModel = viewModel
        binding.modalitySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only the position is passed on.
                viewModel.onModalitySelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Requested before onLoad; the map reaches the view model later through its callback.
        getMapFragment().getMapAsync(viewModel)
        viewModel.onLoad()
        return binding
    }

    override fun onNavBackPressed(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Any other value, not only a missing one, leads to the mobility screen.
        val parentIntent = when (intent.getStringExtra("parent")) {
            "home" -> Intent(this, HomeActivity::class.java)
            // state, page and incentive are passed back to the incentive screen
            "incentive" -> Intent(this, IncentiveActivity::class.java).putExtras(intent)
            else -> Intent(this, MobilityActivity::class.java)
        }
        startActivity(parentIntent)
        finish()
    }
}
