/*
 * Inflates the activity's `layout` and picks a view model for that same layout, then binds the two
 * together and returns the binding. The web views layout is placed inside the drawer layout, while
 * every other layout is set directly. Layouts without a dedicated view model fall back to
 * getDefaultViewModel.
 */
package nl.lanbetec.toolbox

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.viewmodels.BaseViewModel
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstLoginChoicesViewModel
import nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel
import nl.lanbetec.toolbox.viewmodels.WebViewsViewModel

open class ViewModelActivity : BaseViewModelActivity() {

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        // Only activity_web_views gets the drawer, so other layouts show without it.
        val binding = when (layout) {
            R.layout.activity_web_views -> setDrawerLayoutContentView<ViewDataBinding>(layout)
            else -> setBoundContentView<ViewDataBinding>(layout)
        }

        viewModel = when (layout) {
            // The "index" extra defaults to 0 when the intent does not carry it.
            R.layout.activity_web_views -> WebViewsViewModel(this, intent.getIntExtra("index", 0))
            R.layout.activity_register -> SmartRegisterViewModel (this)
            R.layout.activity_login_choices -> EnschedeFietstLoginChoicesViewModel (this)
            else -> getDefaultViewModel(layout)
        } as BaseViewModel<BaseViewModelActivity, ViewDataBinding>
        binding.setVariable(22, viewModel)

        // With a lifecycle owner set, LiveData used in the layout updates the views while the
        // activity is active.
        binding.setLifecycleOwner(this)

        return binding
    }

}
