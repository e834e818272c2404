/*
 * Lists incentives through an IncentivesViewModel in two modes, set by the "showNewChallenges"
 * extra. In new-challenges mode, menu calls go to the base class, and back, including toolbar
 * navigation, starts a fresh regular list that passes on whether the group tab was showing. In
 * regular mode, the add item opens the new incentives and back is left to the base class. A
 * nonzero "groupId" extra opens that group's chat instead of the normal load.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.databinding.ViewDataBinding

import nl.lanbetec.toolbox.databinding.ActivityIncentivesBinding
import nl.lanbetec.toolbox.viewmodels.IncentivesViewModel

class IncentivesActivity : AppBaseActivity() {
    lateinit var viewModel: IncentivesViewModel

    /**
     * 0 is both the extra's default and the no-group value, so a group with id 0 cannot be opened.
     */
    val chatGroupId: Long by lazy { intent.getLongExtra("groupId", 0) }
    val showNewChallenges: Boolean by lazy { intent.getBooleanExtra("showNewChallenges", false) }
    val showGroupTab: Boolean by lazy { intent.getBooleanExtra("showGroupTab", false) }

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = IncentivesViewModel(this)
        val binding = setDrawerLayoutContentView<ActivityIncentivesBinding>(R.layout.activity_incentives)
        binding.showNewChallenges = showNewChallenges
        binding.viewModel = viewModel
        // The view model gets its context after the binding holds it and before either load path
        // runs.
        viewModel.onContextReady(this)
        when {
            chatGroupId != 0L -> viewModel.onShowGroupChat(chatGroupId)
            else -> viewModel.onLoad()
        }
        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (showNewChallenges) {
            return super.onCreateOptionsMenu(menu)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (showNewChallenges) {
            return super.onPrepareOptionsMenu(menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (showNewChallenges) {
            return super.onOptionsItemSelected(item)
        }
        if (item.itemId == R.id.action_add) {
            viewModel.onShowNewIncentives()
            return true
        }
        return false
    }

    override fun onNavBackPressed(): Boolean {
        if (!showNewChallenges) {
            return super.onNavBackPressed()
        }
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (!showNewChallenges) {
            super.onBackPressed()
            return
        }
        // The new instance lacks "showNewChallenges", so it opens in regular mode, and
        // amListingGroup carries over which tab was shown.
        startActivity(Intent(this, IncentivesActivity::class.java).apply {
            putExtra("showGroupTab", viewModel.amListingGroup)
        })
        finish()
    }
}
