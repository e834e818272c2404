/*
 * Creates ShopCategoryViewModel, binds it to the layout's viewModel variable and starts its
 * loading before the binding is returned.
 */
package nl.lanbetec.toolbox

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.databinding.ActivityShopCategoryBinding
import nl.lanbetec.toolbox.viewmodels.ShopCategoryViewModel

/**
 * The shop's categories; picking one opens ShopActivity.
 */
class ShopCategoryActivity : AppBaseActivity() {

    lateinit var viewModel: ShopCategoryViewModel

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = ShopCategoryViewModel(this)
        val binding = setDrawerLayoutContentView<ActivityShopCategoryBinding>(R.layout.activity_shop_category)
        binding.viewModel = viewModel
        viewModel.onLoad()
        return binding
    }
}
