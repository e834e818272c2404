/*
 * Shows one page of an incentive group, such as contribution, chat, settings, progress or ranking,
 * inside the drawer layout. The page, user, owner flag, state and incentive come from intent
 * extras and are read lazily. One GroupDetailViewModel is created in onDataBind and shared by
 * every page. Back, including navigation back, always goes to the IncentiveActivity status page
 * for the same incentive.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.data.IncentiveModel
import nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel

/**
 * Activity to show and manage a group, either as an owner or as a normal user.
 */
class GroupDetailActivity : AppBaseActivity() {

    /**
     * Page numbers read from the "page" extra. The base activity also compares against PAGE_CHAT
     * when routing group messages.
     */
    companion object {
        const val PAGE_CONTRIBUTION = 0
        const val PAGE_CHAT = 1
        const val PAGE_SETTINGS = 2
        const val PAGE_PROGRESS = 3
        const val PAGE_RANKING = 4
    }

    /**
     * Missing extras fall back to 0 or false, so a missing page opens the contribution page.
     */
    val userId: Long by lazy { intent.getLongExtra("userId", 0) }
    val amGroupOwner: Boolean by lazy { intent.getBooleanExtra("amOwner", false) }
    val page: Int by lazy { intent.getIntExtra("page", 0) }
    val state: Int by lazy { intent.getIntExtra("state", 0) }
    /**
     * Throws if the "incentive" extra is missing or is not an IncentiveModel.
     */
    val incentive: IncentiveModel by lazy { intent.getParcelableExtra<Parcelable>("incentive")!! as IncentiveModel }

    lateinit var viewModel: GroupDetailViewModel

    /**
     * The view model is set up before a layout is chosen. A page number outside the five constants
     * throws UnsupportedOperationException.
     */
    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = GroupDetailViewModel(this)
        viewModel.onInitialise(this, userId, page, incentive, state)
        return when (page) {
            PAGE_CONTRIBUTION -> {
                val binding = setDrawerLayoutContentView<ViewDataBinding>(R.layout.activity_incentive_group_contrib)
                binding.setVariable(BR.viewModel, viewModel)
                binding
            }

            PAGE_CHAT -> {
                val binding = setDrawerLayoutContentView<ViewDataBinding>(R.layout.activity_incentive_group_chat)
                binding.setVariable(BR.viewModel, viewModel)
                binding
            }

            PAGE_PROGRESS -> {
                val binding = setDrawerLayoutContentView<ViewDataBinding>(R.layout.activity_incentive_group_progress)
                binding.setVariable(BR.viewModel, viewModel)
                binding
            }

            PAGE_RANKING -> {
                val binding = setDrawerLayoutContentView<ViewDataBinding>(R.layout.activity_incentive_group_ranking)
                binding.setVariable(BR.viewModel, viewModel)
                binding
            }

            PAGE_SETTINGS -> {
                val binding = setDrawerLayoutContentView<ViewDataBinding>(R.layout.activity_incentive_group_settings)
                binding.setVariable(BR.viewModel, viewModel)
                binding
            }

            else -> throw UnsupportedOperationException()
        }
    }

    override fun onResume() {
        super.onResume()

        // Relies on onDataBind having set viewModel before resume, because reading an unset
        // lateinit property throws.
        viewModel.onNewChatMessage()
    }

    override fun onNavBackPressed(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Sends the state and incentive back, so the incentive screen reopens on its status page
        // for the same group.
        startActivity(Intent(this, IncentiveActivity::class.java).apply {
            putExtra("state", state)
            putExtra("page", IncentiveActivity.PAGE_STATUS)
            putExtra("incentive", incentive)
        })

        finish()
    }

}
