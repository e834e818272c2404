/*
 * Shows the group invite screen inside the drawer layout and loads it through
 * GroupInviteViewModel. The screen has no options menu, and back always leads to BootActivity.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.databinding.ActivityIncentiveGroupInviteBinding
import nl.lanbetec.toolbox.viewmodels.GroupInviteViewModel

class GroupInviteActivity : AppBaseActivity() {

    lateinit var viewModel: GroupInviteViewModel

    /**
     * Read from the "INVITE_KEY" extra. When the extra is missing, toString turns the null into
     * the text "null".
     */
    val inviteKey: String by lazy { intent.getStringExtra("INVITE_KEY").toString() }

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        // The view model is attached to the binding before onLoad runs.
        val binding = setDrawerLayoutContentView<ActivityIncentiveGroupInviteBinding>(R.layout.activity_incentive_group_invite)
        viewModel = GroupInviteViewModel(this)

        binding.viewModel = viewModel
        viewModel.onLoad()

        return binding
    }

    /**
     * Returning false means the options menu is not shown, so the sensing items from the base
     * class never appear here.
     */
    override fun onPrepareOptionsMenu(menu: Menu) = false

    override fun onNavBackPressed(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Starts BootActivity and finishes this screen, so back never returns to the screen that
     * opened the invite.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, BootActivity::class.java))
        finish()
    }

}
