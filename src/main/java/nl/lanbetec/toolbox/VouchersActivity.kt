/*
 * Creates a VouchersViewModel, gives it this activity as context, binds it into the drawer layout
 * and then starts loading.
 */
package nl.lanbetec.toolbox

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.databinding.ActivityVouchersBinding
import nl.lanbetec.toolbox.viewmodels.VouchersViewModel

class VouchersActivity : AppBaseActivity() {

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        val viewModel = VouchersViewModel(this)
        viewModel.onContextReady(this)

        val binding = this.setDrawerLayoutContentView(R.layout.activity_vouchers) as ActivityVouchersBinding
        binding.viewModel = viewModel
        // Loading starts only after the view model is attached to the binding.
        viewModel.onLoad()
        return binding
    }

}
