/*
 * Picks the layout and the view model from page in two matching when blocks, then binds the view
 * model to the layout's viewModel variable. Both the toolbar back and the system back start the
 * parent screen and finish this one, so settings pages do not pile up.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.viewmodels.BaseViewModel
import nl.lanbetec.toolbox.viewmodels.SettingAccountDeleteViewModel
import nl.lanbetec.toolbox.viewmodels.SettingGroupCodeViewModel
import nl.lanbetec.toolbox.viewmodels.SettingMessagesViewModel
import nl.lanbetec.toolbox.viewmodels.SettingPeriodViewModel
import nl.lanbetec.toolbox.viewmodels.SettingProfileViewModel

/**
 * One settings page, chosen by the "page" extra: 0 profile, 2 period, 3 messages, 4 group code,
 * 5 account delete. Back returns to the settings list, or to the mobility screen when the
 * "referrer" extra is "mobility".
 */
class SettingActivity : AppBaseActivity() {

    /**
     * Read once on first use; a missing extra gives 0, the profile page.
     */
    val page: Int by lazy { intent.getIntExtra("page", 0) }

    lateinit var viewModel: BaseViewModel<SettingActivity, *>

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        // Any page outside 0, 2, 3, 4 and 5 throws here, before a view model is made. That is why
        // the second when can use else for page 5.
        val layout = when (page) {
            0 -> R.layout.activity_setting_profile
            2 -> R.layout.activity_setting_period
            3 -> R.layout.activity_setting_messages
            4 -> R.layout.activity_setting_group_code
            5 -> R.layout.activity_setting_account_delete
            else -> throw UnsupportedOperationException()
        }
        val binding = setDrawerLayoutContentView<ViewDataBinding>(layout)
        viewModel = when (page) {
            0 -> SettingProfileViewModel(this)
            2 -> SettingPeriodViewModel(this)
            3 -> SettingMessagesViewModel(this)
            4 -> SettingGroupCodeViewModel(this)
            else -> SettingAccountDeleteViewModel(this)
        }
        // setVariable is needed because the binding is typed only as ViewDataBinding here, so
        // there is no generated viewModel setter.
        binding.setVariable(BR.viewModel, viewModel)
        return binding
    }

    override fun onNavBackPressed(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        val target = if (intent.getStringExtra("referrer") == "mobility") MobilityActivity::class.java else SettingsActivity::class.java
        startActivity(Intent(this, target))
        // Finishing means back from the started screen does not return to this page.
        finish()
    }
}
