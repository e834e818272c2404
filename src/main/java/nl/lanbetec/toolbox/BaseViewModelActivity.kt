/*
 * Hosts one of several screens, picked by the "layout" intent extra. onDataBind inflates that
 * layout, builds the matching view model and binds it to the layout with this activity as
 * lifecycle owner. Options-menu handling is then forwarded to that view model, and back handling
 * to Toolbox.flow. The view model is lateinit and set only in onDataBind, so a menu callback
 * arriving earlier would fail; isViewModelInitialized lets callers check first.
 */
package nl.lanbetec.toolbox

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.viewmodels.BaseViewModel
import nl.lanbetec.toolbox.viewmodels.LoginChoicesViewModel
import nl.lanbetec.toolbox.viewmodels.LoginViewModel
import nl.lanbetec.toolbox.viewmodels.PermissionViewModel
import nl.lanbetec.toolbox.viewmodels.RecoverPasswordViewModel
import nl.lanbetec.toolbox.viewmodels.RegisterViewModel
import nl.lanbetec.toolbox.viewmodels.SplashViewModel
import nl.lanbetec.toolbox.viewmodels.TermsViewModel

/**
 * A base activity that uses a view model. This is a convenience abstract class.
 * The layout resource identifier for the activity needs to be set on extra "layout".
 */

abstract class BaseViewModelActivity : AppBaseActivity() {

    lateinit var viewModel: BaseViewModel<BaseViewModelActivity, ViewDataBinding>

    /**
     * Read once, on first access. A missing extra yields 0, which matches no branch of
     * getDefaultViewModel and so ends in an exception.
     */
    val layout: Int by lazy {
        this.intent.getIntExtra("layout", 0)
    }

    fun isViewModelInitialized() = ::viewModel.isInitialized

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {

        @Suppress("UNCHECKED_CAST")
        val binding = setBoundContentView<ViewDataBinding>(layout)
        // Created after the binding so it can be handed to that binding straight away.
        viewModel = getDefaultViewModel(layout)

        // binding variable id of the view model
        binding.setVariable(22, viewModel)
        binding.lifecycleOwner = this
        return binding
    }

    @Suppress("UNCHECKED_CAST")
    protected fun getDefaultViewModel(layout: Int): BaseViewModel<BaseViewModelActivity, ViewDataBinding> {
        // Each supported layout id maps to exactly one view model. Any other id, including 0,
        // throws UnsupportedOperationException.
        return when (layout) {
            R.layout.activity_login -> LoginViewModel(this) as BaseViewModel<BaseViewModelActivity, ViewDataBinding>
            R.layout.activity_login_choices -> LoginChoicesViewModel(this) as BaseViewModel<BaseViewModelActivity, ViewDataBinding>
            R.layout.activity_permission -> PermissionViewModel(this) as BaseViewModel<BaseViewModelActivity, ViewDataBinding>
            R.layout.activity_recover_password -> RecoverPasswordViewModel(this) as BaseViewModel<BaseViewModelActivity, ViewDataBinding>
            R.layout.activity_register -> RegisterViewModel(this) as BaseViewModel<BaseViewModelActivity, ViewDataBinding>
            R.layout.activity_splash -> SplashViewModel(this) as BaseViewModel<BaseViewModelActivity, ViewDataBinding>
            R.layout.activity_terms -> TermsViewModel(this) as BaseViewModel<BaseViewModelActivity, ViewDataBinding>
            else -> throw UnsupportedOperationException()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // If the superclass declines the menu, the view model is never asked to fill it.
        if (!super.onCreateOptionsMenu(menu)) {
            return false
        }
        viewModel.onCreateOptionsMenu(menu, menuInflater)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (!super.onPrepareOptionsMenu(menu)) {
            return false
        }
        // Either the superclass or the view model can hide the menu by returning false.
        if (!viewModel.onPrepareOptionsMenu(menu)) {
            return false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Selection goes only to the view model; the superclass never sees it.
        return viewModel.onOptionsItemSelected(item)
    }

    /**
     * Only the login, recover-password and register screens let the flow consume back, returning
     * whatever the flow reports. Every other layout returns false.
     */
    open fun attemptToCaptureBack() = when (layout) {
        R.layout.activity_login -> Toolbox.flow.loginGoBack(this)
        R.layout.activity_recover_password -> Toolbox.flow.recoverPasswordGoBack(this)
        R.layout.activity_register -> Toolbox.flow.registerGoBack(this)
        else -> false
    }

    override fun onNavBackPressed(): Boolean {
        if (attemptToCaptureBack()) return true

        // When neither the flow nor the superclass handled the toolbar back, this falls back to
        // onBackPressed. That asks attemptToCaptureBack a second time before finishing. The method
        // always reports the event as handled.
        if (!super.onNavBackPressed()) onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (!attemptToCaptureBack()) super.onBackPressed()
    }
}
