/*
 * Credit screen shown inside the drawer layout, with its data loaded by CreditViewModel on every
 * start. The "client.smart.show_webshop" user property decides whether the shop icon in the action
 * bar is shown. While resumed, the activity listens on the event bus for "userPropertiesChanged"
 * and rebuilds the menu, so the icon follows later property changes. The subscription made in
 * onResume is released in onPause, so at most one is active. Back, from the system or the toolbar,
 * always goes to HomeActivity and closes this screen.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityCreditBinding
import nl.lanbetec.toolbox.util.bus.NotifyBusEvent
import nl.lanbetec.toolbox.viewmodels.CreditViewModel
import rx.Subscription

class CreditActivity : AppBaseActivity(){

    lateinit var viewModel : CreditViewModel
    private var eventSub: Subscription? = null

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        val binding = setDrawerLayoutContentView(R.layout.activity_credit) as ActivityCreditBinding
        viewModel = CreditViewModel(this)
        binding.viewModel = viewModel
        return binding
    }

    override fun onStart() {
        super.onStart()
        viewModel.load()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_shop, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val shopItem = menu.findItem(R.id.action_shop)
        val shopItemIcon = shopItem?.actionView?.findViewById<ImageView>(R.id.action_shop_icon)
        // Only the exact string "true" shows the icon; a missing or any other value hides it.
        if (SensingLib.userProperties["client.smart.show_webshop"] == "true") {
            shopItemIcon?.visibility = View.VISIBLE
            // Clicks are caught on the action view's icon itself rather than through
            // onOptionsItemSelected.
            shopItemIcon?.setOnClickListener { _ ->
                startActivity(Intent(this, ShopCategoryActivity::class.java))
                finish()
            }

        } else {
            shopItemIcon?.visibility = View.GONE
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        eventSub = Toolbox.eventBus.toObservable().filter { it is NotifyBusEvent }
            .cast(NotifyBusEvent::class.java).subscribe {
                if (it.`is`("userPropertiesChanged")) {
                    // Runs onPrepareOptionsMenu again so the icon's visibility is recomputed.
                    invalidateOptionsMenu()
                }
            }
    }

    override fun onPause() {
        super.onPause()
        if (eventSub != null) {
            eventSub?.unsubscribe()
            eventSub = null
        }
    }

    override fun onNavBackPressed() : Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

}
