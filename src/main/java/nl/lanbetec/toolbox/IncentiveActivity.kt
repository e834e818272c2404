/*
 * Shows one incentive (challenge) in one of three layouts, chosen from the "page" extra and
 * whether the incentive has a group. It binds an IncentiveViewModel that is initialised with the
 * "state" extra and the parcelled incentive. The same state and group flag decide whether the
 * share menu appears, what text sharing sends, and where back navigation goes. Back always starts
 * another screen and finishes this one, going either to the challenge list or to a status-page
 * copy of this activity.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem

import androidx.databinding.ViewDataBinding

import nl.lanbetec.toolbox.data.IncentiveModel
import nl.lanbetec.toolbox.viewmodels.IncentiveViewModel

class IncentiveActivity : AppBaseActivity() {

    companion object {
        val PAGE_DESCRIPTION = 0
        val PAGE_STATUS = 1

        val STATE_RUNNING = 0
        val STATE_AWARDED = 1
        val STATE_NOT_AWARDED = 2
    }

    /**
     * A missing extra gives the description page and the running state.
     */
    val page: Int by lazy { intent.getIntExtra("page", PAGE_DESCRIPTION) }
    val state: Int by lazy { intent.getIntExtra("state", STATE_RUNNING) }
    /**
     * The launching intent must carry an IncentiveModel under "incentive", otherwise the first
     * access fails the cast.
     */
    val incentive: IncentiveModel by lazy { intent.getParcelableExtra<Parcelable>("incentive") as IncentiveModel }

    lateinit var viewModel: IncentiveViewModel

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = IncentiveViewModel(this)
        viewModel.onInitialise(this, state, incentive)
        // For example, page 1 with a group incentive picks the group overview, and a page value
        // other than 0 or 1 throws.
        val layout = when (page) {
            PAGE_DESCRIPTION -> R.layout.activity_incentive
            PAGE_STATUS -> when {
                incentive.hasGroup -> R.layout.activity_incentive_group_overview
                else -> R.layout.activity_incentive_status
            }
            else -> throw UnsupportedOperationException()
        }
        val binding = setDrawerLayoutContentView<ViewDataBinding>(layout)
        // data binding variable id of the view model
        binding.setVariable(22, viewModel)
        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Not-awarded incentives get no share menu, while every other state inflates it.
        if (state == STATE_NOT_AWARDED) {
            return super.onCreateOptionsMenu(menu)
        }
        menuInflater.inflate(R.menu.menu_share, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Returning false keeps the menu from being shown for group incentives, even though
        // onCreateOptionsMenu inflated it.
        if (incentive.hasGroup) {
            return false
        }
        if (state == STATE_NOT_AWARDED) {
            return super.onPrepareOptionsMenu(menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items the base class handles stop here, and only the rest reach the share check.
        if (super.onOptionsItemSelected(item)) {
            return true
        }
        if (item.itemId == R.id.action_share) {
            // Branches are checked in order, so a template end date wins over state. A running
            // group incentive without an end date gets the running-group text, and an awarded
            // incentive without a group gets the awarded-individual text.
            val text = when {
                incentive.templateEndDate != null -> getString(R.string.incentive_share_new, incentive.name, getString(R.string.incentive_share_url))
                state == STATE_RUNNING && incentive.hasGroup -> getString(R.string.incentive_share_running_group, incentive.name)
                state == STATE_RUNNING -> getString(R.string.incentive_share_running_individual, incentive.name)
                incentive.hasGroup -> getString(R.string.incentive_share_awarded_group, incentive.name)
                else -> getString(R.string.incentive_share_awarded_individual, incentive.name)
            }
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(android.content.Intent.EXTRA_TEXT, text.format())
            startActivity(Intent.createChooser(intent, null))
            return true
        }
        return false
    }

    /**
     * Toolbar navigation follows the same routes as the system back key.
     */
    override fun onNavBackPressed(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (page == PAGE_DESCRIPTION) {
            if (incentive.templateEndDate != null) {
                // Show challenge list
                startActivity(Intent(this, IncentivesActivity::class.java).apply {
                    putExtra("showNewChallenges", true)
                })
                finish()
            } else {
                // Show status page for active or passed challenge
                startActivity(Intent(this, IncentiveActivity::class.java).apply {
                    putExtra("state", state)
                    putExtra("page", PAGE_STATUS)
                    putExtra("incentive", incentive)
                })
                finish()
            }
        } else {
            // Show challenge list
            startActivity(Intent(this, IncentivesActivity::class.java).apply {
                putExtra("showNewChallenges", false)
            })
            finish()
        }
    }
}
