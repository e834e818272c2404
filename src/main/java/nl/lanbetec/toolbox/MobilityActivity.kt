/*
 * Shows mobility data in the drawer layout and loads it on every start. While resumed, it
 * subscribes to the event bus and reloads trips on tripListChanged notifications. On pause, it
 * saves the selected modality tab index to preferences and drops the subscription.
 */
package nl.lanbetec.toolbox

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityMobilityBinding
import nl.lanbetec.toolbox.util.bus.NotifyBusEvent
import nl.lanbetec.toolbox.viewmodels.MobilityViewModel
import rx.Subscription

class MobilityActivity : AppBaseActivity() {

    lateinit var viewModel: MobilityViewModel

    private var eventSub: Subscription? = null

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = MobilityViewModel(this)
        val binding = setDrawerLayoutContentView(R.layout.activity_mobility) as ActivityMobilityBinding
        binding.viewModel = viewModel
        return binding
    }

    override fun onStart() {
        super.onStart()
        viewModel.onLoad()
    }

    override fun onResume() {
        super.onResume()
        // Created in onResume and cleared in onPause, so at most one subscription exists at a
        // time; other event subjects are ignored.
        eventSub = Toolbox.eventBus.toObservable()
            .filter { o -> o is NotifyBusEvent }
            .cast(NotifyBusEvent::class.java)
            .subscribe { event ->
                when (event.subject) {
                    "tripListChanged" -> viewModel.onLoadTrips()
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Written on every pause, so the stored index always follows the last tab shown.
        Toolbox.preferences.edit()
            .putInt("previousModalityFilterSelectionIndex", viewModel.modalityTabIndex)
            .apply()
        eventSub?.unsubscribe()
        eventSub = null
    }
}
