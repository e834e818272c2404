/*
 * Creates and loads ShopViewModel and shows its credit in a menu badge that onPrepareOptionsMenu
 * fills. The category extras are read lazily on first use.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.databinding.ActivityShopBinding
import nl.lanbetec.toolbox.util.AttributeSetters
import nl.lanbetec.toolbox.viewmodels.ShopViewModel

/**
 * The products of the category in the "categoryId" and "categoryLabel" extras, with the user's
 * credit in the menu. Back returns to the categories.
 */
class ShopActivity : AppBaseActivity() {

    lateinit var viewModel: ShopViewModel

    /**
     * A missing extra gives category 0.
     */
    val categoryId by lazy { intent.getIntExtra("categoryId", 0) }

    /**
     * toString on the nullable extra turns a missing label into the text "null".
     */
    val categoryLabel by lazy { intent.getStringExtra("categoryLabel").toString() }

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = ShopViewModel(this)
        val binding = setDrawerLayoutContentView<ActivityShopBinding>(R.layout.activity_shop)
        binding.viewModel = viewModel
        viewModel.onLoad()
        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_credits, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val tvCount = (menu.findItem(R.id.action_shop)?.actionView?.findViewById(R.id.shop_credit_badge) as? TextView)
        AttributeSetters.setFont(tvCount, getString(R.string.ff_proxima_nova_bold))
        // The badge stays blank while the view model waits. If the menu item has no badge view,
        // the safe cast leaves tvCount null and no text is set.
        tvCount?.text = if (viewModel.amWaiting) "" else viewModel.credit.toString()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false leaves every menu item to the default handling.
        return false
    }

    override fun onNavBackPressed(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // The categories screen is started anew and this one finished, instead of returning to an
        // earlier instance.
        startActivity(Intent(this, ShopCategoryActivity::class.java))
        finish()
    }
}
