/*
 * Shows a product either as an overview or as a cash-in page, chosen by the page extra, with both
 * in the drawer layout and bound to one ProductViewModel. The menu shows a credit badge filled
 * from the view model. Back from cash-in reopens this activity at the overview with the same
 * product, and back from the overview goes to ShopActivity; the category id and label are passed
 * along either way.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.data.ProductModel
import nl.lanbetec.toolbox.util.AttributeSetters
import nl.lanbetec.toolbox.viewmodels.ProductViewModel

class ProductActivity : AppBaseActivity() {

    lateinit var viewModel: ProductViewModel

    val page by lazy { intent.getIntExtra("page", 0) }

    val categoryId by lazy { intent.getIntExtra("categoryId", 0) }

    /**
     * toString turns a missing extra into the text "null" instead of a null value.
     */
    val categoryLabel by lazy { intent.getStringExtra("categoryLabel").toString() }

    /**
     * The cast throws if the product extra is missing or has another type; in this class it is
     * read only when going back from the cash-in page.
     */
    val product: ProductModel by lazy { intent.getParcelableExtra<Parcelable>("product") as ProductModel }

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = ProductViewModel(this)

        // Any page value other than 0 or 1 throws here, before anything is bound.
        val binding: ViewDataBinding = when (page) {
            PAGE_OVERVIEW -> setDrawerLayoutContentView(R.layout.activity_product_show)
            PAGE_CASH_IN -> setDrawerLayoutContentView(R.layout.activity_product_cash_in)
            else -> throw UnsupportedOperationException()
        }

        // Uses the generic setVariable because the two layouts have different binding classes.
        binding.setVariable(BR.viewModel, viewModel)

        when (page) {
            PAGE_OVERVIEW -> viewModel.onLoadOverview()
            PAGE_CASH_IN -> viewModel.onLoadCashIn()
        }

        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_credits, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val tvCount = (menu.findItem(R.id.action_shop)?.actionView?.findViewById(R.id.shop_credit_badge) as? TextView)
        AttributeSetters.setFont(tvCount, getString(R.string.ff_proxima_nova_bold))
        // The badge is empty while amWaiting is true and shows the credit number otherwise; if the
        // badge view is not found, tvCount is null and no text is set.
        tvCount?.text = if (viewModel.amWaiting) "" else viewModel.credit.toString()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false leaves every menu item click unhandled by this activity.
        return false
    }

    override fun onNavBackPressed(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        val intent = Intent(this, when (page) {
            PAGE_OVERVIEW -> ShopActivity::class.java
            PAGE_CASH_IN -> ProductActivity::class.java
            else -> throw UnsupportedOperationException()
        })
        // Example: back from page 1 starts ProductActivity with page 0 and the same product, so
        // the overview opens for it again.
        if (page == PAGE_CASH_IN) {
            intent.putExtra("page", PAGE_OVERVIEW)
            intent.putExtra("product", product)
        }
        intent.putExtra("categoryId", categoryId)
        intent.putExtra("categoryLabel", categoryLabel)
        startActivity(intent)
        finish()
    }

    companion object {
        val PAGE_OVERVIEW = 0
        val PAGE_CASH_IN = 1
    }
}
