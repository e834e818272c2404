/*
 * Loads a group invitation by the key held by the activity, then the incentive it refers to, and
 * exposes both as bound properties for the invite screen. onLoad chains two requests: the status
 * response fills invite, and its incentiveId selects the incentive. onSuccess then derives
 * canAccept, showError, subHeading and statusText. Accepting posts the same key and opens the
 * incentive screen with the loaded incentive, so it relies on onLoad having succeeded first. On
 * errors, both methods hand a retry that re-runs themselves to onCommError.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Intent
import android.os.Parcelable
import android.view.View

import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.GroupInviteActivity
import nl.lanbetec.toolbox.IncentiveActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.data.GroupInviteModel
import nl.lanbetec.toolbox.data.IncentiveModel
import nl.lanbetec.toolbox.data.processors.GroupInviteProcessor
import nl.lanbetec.toolbox.data.processors.IncentiveProcessor

class GroupInviteViewModel(activity: GroupInviteActivity) : ViewModel<GroupInviteActivity>(activity) {

    var amWaiting: Boolean by BindData(true)

    var showError: Boolean by BindData(false)

    var invite: GroupInviteModel? by BindData(null)

    var incentive: IncentiveModel? by BindData(null)

    var subHeading: String by BindData("")

    var statusText: String by BindData("")

    var canAccept: Boolean by BindData(false)

    fun onLoad() {
        amWaiting = true
        // Without an activity or key, the method returns here with amWaiting still true.
        val inviteKey = activity?.inviteKey ?: return
        SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/identity/group/invitation/$inviteKey/status")
            .toObservable()
            .compose(GroupInviteProcessor().toTransformer())
            .flatMap {
                // invite is set before the second request, because the map and onSuccess steps
                // below read it through invite!!.
                invite = it
                SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/incentive/${invite!!.incentiveId}")
                    .toObservable()
            }
            .compose(IncentiveProcessor().toTransformer())
            .map { it.copy(groupId = invite!!.groupId, hasGroup = true) }
            .asLifecycleRequest()
            .onSuccess {
                incentive = it
                // Only status 0 allows accepting. Codes 0, 2, 3 and 4 are known outcomes without
                // the error flag. For example, status 5 (full) gives canAccept false and showError
                // true.
                canAccept = invite!!.statusCode == 0
                showError = !intArrayOf(0, 2, 3, 4).contains(invite!!.statusCode)
                asActivity {
                    // A null end date or one already past yields the closed text.
                    subHeading = if (incentive?.endDate?.isAfterNow == true) {
                        getString(R.string.incentive_ends_on).format(incentive?.displayEndDate ?: "")
                    } else {
                        getString(R.string.incentive_closed)
                    }
                    statusText = when (invite!!.statusCode) {
                        0 -> getString(R.string.group_invite_status_valid)
                        2 -> getString(R.string.group_invite_status_expired)
                        3 -> getString(R.string.group_invite_status_member)
                        4 -> getString(R.string.group_invite_status_other_group)
                        5 -> getString(R.string.group_invite_status_full)
                        else -> getString(R.string.group_invite_status_error)
                    }
                }
                // amWaiting is cleared only on success; after an error it stays true while the
                // retry runs.
                amWaiting = false
            }
            .onError {
                asActivity { _ ->
                    onCommError { onLoad() }
                        .invoke(it)
                }
            }
            .start()
    }

    fun onAccept(@Suppress("UNUSED_PARAMETER") v: View?) {
        amWaiting = true
        val inviteKey = activity?.inviteKey ?: return
        SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/identity/group/invitation/accept", inviteKey)
            .toObservable()
            .asLifecycleRequest()
            .onSuccess {
                asActivity {
                    // Both caches are cleared before the incentive screen opens, so nothing cached
                    // from before the join is kept.
                    SLOAuthRequest.clearCache("incentivetemplates")
                    SLOAuthRequest.clearCache("incentives")

                    val intent = Intent(this, IncentiveActivity::class.java)
                    intent.putExtra("state", IncentiveActivity.STATE_RUNNING)
                    intent.putExtra("page", IncentiveActivity.PAGE_STATUS)
                    // This is null if onLoad never succeeded; the cast picks the Parcelable
                    // overload of putExtra.
                    intent.putExtra("incentive", incentive as Parcelable?)
                    startActivity(intent)
                    // finish removes the invite screen, so back does not return to it.
                    finish()
                }
            }
            .onError { throwable ->
                asActivity {
                    // A null view is passed because onAccept ignores it.
                    onCommError { onAccept(null) }
                        .invoke(throwable)
                }
            }
            .start()
    }

}
