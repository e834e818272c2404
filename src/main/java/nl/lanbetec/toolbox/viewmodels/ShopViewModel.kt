/*
 * Loads one category's products together with the user's credit balance, and opens the product
 * page for a tapped product. onLoad reads the category id and label from the activity and zips two
 * requests: credits, cached for an hour, and the category's items. The success branch then runs
 * only with both results at hand, and it stores the credit, replaces the product list, points each
 * product's listener at showProduct, and rebuilds the options menu. A failure in either request
 * goes to onCommError with RETRY_LOAD, and onRetryCommunication runs onLoad again.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import me.tatarka.bindingcollectionadapter2.ItemBinding
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.ProductActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.ShopActivity
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.data.ProductModel
import nl.lanbetec.toolbox.data.RewardsModel
import nl.lanbetec.toolbox.data.processors.CreditsDataProcessor
import nl.lanbetec.toolbox.data.processors.ProductsProcessor
import nl.lanbetec.toolbox.databinding.ActivityShopBinding
import rx.Observable

class ShopViewModel(activity: ShopActivity): BaseViewModel<ShopActivity, ActivityShopBinding>(activity) {
    companion object {
        val RETRY_LOAD = 17001
    }

    var amWaiting by BindData(true)
    var credit by BindData(0)
    var categoryLabel by BindData("")
    val products: ObservableList<ProductModel> = ObservableArrayList()
    val productBinding = ItemBinding.of<ProductModel>(17, R.layout.part_product_entry)

    fun onLoad() {
        // If the activity or its category id is null, loading stops silently and amWaiting keeps
        // its current value.
        val categoryId = this@ShopViewModel.activity?.categoryId ?: return
        categoryLabel = this@ShopViewModel.activity?.categoryLabel ?: return
        amWaiting = true
        // zip pairs the first value from each source into (credits, products). An error in either
        // source fails the whole result, so the credit and products are never shown half loaded.
        asLifecycleRequest(Observable.zip(
            SLOAuthRequest
                .get("${BuildConfig.SERVER_URL}/api/incentivemanager/combined/user/awardsorspentawards")
                .withCache("awardsorspentawards", 60 * 60 * 1000L) // 1 hour TTL
                .toObservable()
                .compose(CreditsDataProcessor().toTransformer()),
            SLOAuthRequest
                .get("${BuildConfig.SERVER_URL}/api/webshop/items/category/${categoryId}")
                .toObservable()
                .compose(ProductsProcessor().toTransformer())
        ) { left: RewardsModel, right: List<ProductModel> -> Pair(left.credits, right) }
        ).start { result ->
            result.success {
                val credit = it.first
                val products = it.second
                this@ShopViewModel.credit = credit
                // The list is cleared before it is refilled so that a retry does not duplicate
                // products.
                this@ShopViewModel.products.clear()
                this@ShopViewModel.products.addAll(products)
                this@ShopViewModel.products.forEach {
                    it.listener = { this@ShopViewModel.showProduct(it) }
                }
                amWaiting = false
                asActivity {
                    // The activity is asked to rebuild its options menu once the credit and
                    // products are loaded.
                    this.invalidateOptionsMenu()
                }
            }
            result.failure {
                this@ShopViewModel.onCommError(it, RETRY_LOAD)
            }
        }
    }

    fun showProduct(product: ProductModel) {
        asActivity {
            val intent = Intent(this, ProductActivity::class.java)
                .putExtra("page", ProductActivity.PAGE_OVERVIEW)
                .putExtra("product", product)
                .putExtra("categoryId", this.categoryId)
                .putExtra("categoryLabel", this.categoryLabel)
            this.startActivity(intent)
            this.finish()
        }
    }

    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        when (retryCode) {
            RETRY_LOAD -> onLoad()
        }
    }
}
