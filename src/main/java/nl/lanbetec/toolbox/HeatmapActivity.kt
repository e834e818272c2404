/*
 * Shows a server-hosted heatmap page in a WebView with JavaScript enabled, and leaves for
 * HomeActivity once the user properties no longer allow it. The permission is checked on each
 * resume. It is checked again whenever a "userPropertiesChanged" notification arrives on the event
 * bus while the activity is resumed.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient

import androidx.databinding.ViewDataBinding

import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityHeatmapBinding
import nl.lanbetec.toolbox.util.bus.NotifyBusEvent

import rx.Subscription

class HeatmapActivity : AppBaseActivity() {
    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        val binding = setDrawerLayoutContentView<ActivityHeatmapBinding>(R.layout.activity_heatmap)
        binding.contentView.webViewClient = WebViewClient()
        binding.contentView.settings.javaScriptEnabled = true
        binding.contentView.loadUrl("${BuildConfig.SERVER_URL}/smart/heatmap/")
        return binding
    }

    /**
     * The bus subscription exists only between onResume and onPause, so events are not handled
     * while the activity is paused.
     */
    private var eventSub: Subscription? = null

    override fun onResume() {
        super.onResume()
        checkIfHeatmapStillAllowed()
        eventSub = Toolbox.eventBus.toObservable()
                .filter { it is NotifyBusEvent }
                .cast(NotifyBusEvent::class.java)
                .subscribe { event ->
                    if (event.`is`("userPropertiesChanged")) {
                        checkIfHeatmapStillAllowed()
                    }
                }
    }

    override fun onPause() {
        super.onPause()
        eventSub?.unsubscribe()
        eventSub = null
    }

    private fun checkIfHeatmapStillAllowed() {
        // Any value other than the exact string "true", including a missing key, counts as not
        // allowed.
        if ("true" != SensingLib.getUserProperties()["client.smart.show_heatmap"]) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }
}
