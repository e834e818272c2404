/*
 * Home screen that binds a HomeViewModel to the layout and loads it, then reloads its trips when a
 * "tripListChanged" or analysis-ready notification comes over the event bus while the activity is
 * resumed. A rebind callback moves the statistics pager to a fixed page after the model reports
 * updated stats. A true "shareMe" intent extra opens the share dialog once.
 */
package nl.lanbetec.toolbox

import android.os.Bundle

import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager

import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityHomeBinding
import nl.lanbetec.toolbox.services.GcmNotificationService
import nl.lanbetec.toolbox.util.bus.NotifyBusEvent
import nl.lanbetec.toolbox.viewmodels.HomeViewModel

import rx.Subscription

class HomeActivity : AppBaseActivity() {
    private lateinit var viewModel: HomeViewModel

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        val binding = setDrawerLayoutContentView<ActivityHomeBinding>(R.layout.activity_home)
        // The pager is kept in a field because the rebind callback reaches it through this field.
        statisticsPager = binding.statisticsPager
        viewModel = HomeViewModel(this@HomeActivity)
        binding.viewModel = viewModel
        // This runs after each binding pass, and clearing didUpdateStats makes the page jump
        // happen once per stats update rather than on every rebind.
        binding.addOnRebindCallback(object : OnRebindCallback<ActivityHomeBinding>() {
            override fun onBound(binding: ActivityHomeBinding) {
                val viewModel = binding.viewModel
                if (viewModel != null && viewModel.didUpdateStats) {
                    statisticsPager?.currentItem = 1073741823
                    viewModel.didUpdateStats = false
                }
            }
        })
        viewModel.load()
        return binding
    }

    private var eventSub: Subscription? = null
    var statisticsPager: ViewPager? = null

    override fun onResume() {
        super.onResume()
        eventSub = Toolbox.eventBus.toObservable()
                .filter { it is NotifyBusEvent }
                .cast(NotifyBusEvent::class.java)
                .subscribe { event ->
                    when (event.subject) {
                        "tripListChanged" -> viewModel.onReloadTrips()
                        GcmNotificationService.PushNotificationType.ANALYSIS_READY.internalName -> viewModel.onReloadTrips()
                    }
                }
        if (intent.getBooleanExtra("shareMe", false)) {
            // The flag is cleared on the stored intent so that later resumes of the same activity
            // do not show the dialog again.
            intent.putExtra("shareMe", false)
            showShareMeDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        eventSub?.unsubscribe()
        eventSub = null
    }
}
