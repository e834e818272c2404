/*
 * Loads the webshop categories from the server, shows them in a bound list, and opens the shop
 * screen for the category the user picks. onLoad sets amWaiting, sends the request through
 * ShopCategoriesProcessor with asLifecycleRequest, and on success replaces the list and points
 * each entry's listener at onSelectCategory. On failure the error goes to onCommError with
 * RETRY_LOAD, and a retry comes back through onRetryCommunication to onLoad.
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
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.ShopActivity
import nl.lanbetec.toolbox.ShopCategoryActivity
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.data.ShopCategoryModel
import nl.lanbetec.toolbox.data.processors.ShopCategoriesProcessor
import nl.lanbetec.toolbox.databinding.ActivityShopCategoryBinding

class ShopCategoryViewModel(activity: ShopCategoryActivity): BaseViewModel<ShopCategoryActivity, ActivityShopCategoryBinding>(activity) {
    companion object {
        /**
         * Passed to onCommError so that onRetryCommunication can tell which request to run again.
         */
        val RETRY_LOAD = 17101
    }

    var amWaiting by BindData(true)
    val categories: ObservableList<ShopCategoryModel> = ObservableArrayList()
    val categoryBinding = ItemBinding.of<ShopCategoryModel>(14, R.layout.part_shop_category)

    fun onLoad() {
        amWaiting = true
        asLifecycleRequest(SLOAuthRequest
            .get("${BuildConfig.SERVER_URL}/api/webshop/categories")
            .toObservable()
            .compose(ShopCategoriesProcessor().toTransformer())
        ).start { result ->
            result.success {
                // The list is cleared first so that a retry or a second load does not add the
                // entries twice.
                categories.clear()
                it.forEach {
                    // The listener gives back a category id, which is passed on to
                    // onSelectCategory.
                    it.listener = { onSelectCategory(it) }
                }
                categories.addAll(it)
                amWaiting = false
            }
            result.failure {
                this@ShopCategoryViewModel.onCommError(it, RETRY_LOAD)
            }
        }
    }

    fun onSelectCategory(id: Int) {
        // If the id is not in the current list, an empty label is sent.
        val label = categories.find { it.id == id }?.label ?: ""
        asActivity {
            val intent = Intent(this, ShopActivity::class.java)
                .putExtra("categoryId", id)
                .putExtra("categoryLabel", label)
            this.startActivity(intent)
            // This screen is finished after ShopActivity starts, so this instance is no longer on
            // the back stack.
            this.finish()
        }
    }

    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        when (retryCode) {
            RETRY_LOAD -> onLoad()
        }
    }
}
