/*
 * Binds the login-choice, terms, register and onboarding-survey screens to their view models,
 * picking each by the layout id. A layout with no matching view model goes back to the parent's
 * own data binding. Back presses on the login, register, onboarding and terms screens go to steps
 * in Toolbox.flow instead of the default back handling.
 */
package nl.lanbetec.toolbox

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.viewmodels.BaseViewModel
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstLoginChoicesViewModel
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstTermsViewModel
import nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel

class EnschedeFietstViewModelActivity : ViewModelActivity() {
    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        // Binding happens before the view model is chosen, so setBoundContentView in the base
        // activity may wrap the layout in the drawer.
        val binding = setBoundContentView<ViewDataBinding>(layout)
        val vm: BaseViewModel<*, *>? = when (layout) {
            R.layout.activity_login_register_only -> EnschedeFietstLoginChoicesViewModel(this)
            R.layout.activity_terms -> EnschedeFietstTermsViewModel(this)
            R.layout.activity_register_with_address -> EnschedeFietstRegisterViewModel(this)
            R.layout.activity_onboard_survey -> OnBoardingSurveyViewModel(this)
            else -> null
        }

        // The cast widens the specific model to the generic type held by viewModel. The same
        // instance is set as the layout's viewModel variable.
        vm?.also {
            @Suppress("UNCHECKED_CAST")
            viewModel = it as BaseViewModel<BaseViewModelActivity, ViewDataBinding>
            binding.setVariable(BR.viewModel, viewModel)
        }

        if (vm != null) {
            return binding
        } else {
            return super.onDataBind(savedInstanceState)
        }
    }

    /*
     * Capture the back button on the login, registration, onboarding and terms screens.
     */
    override fun attemptToCaptureBack() =
        when (layout) {
            R.layout.activity_login -> Toolbox.flow.loginGoBack(this)
            R.layout.activity_register_with_address -> Toolbox.flow.registerGoBack(this)
            // The cast holds because onDataBind sets an OnBoardingSurveyViewModel for this layout.
            R.layout.activity_onboard_survey -> Toolbox.flow.onBoardingBack(this, viewModel as OnBoardingSurveyViewModel)
            R.layout.activity_terms -> Toolbox.flow.termsToLoginChoice(this)
            else -> super.attemptToCaptureBack()
        }

}
