/*
 * Extends RegisterViewModel with a group code and a list of four incentive types that can be
 * switched on or off, and fills in its result and validation hooks. After a successful
 * registration it saves a non-empty group code as a user property. If at least one type is on, it
 * PUTs their ids as a JSON array. Failure, password mismatch, and a username or password that is
 * too short each show a GenericDialog with an OK button that cannot be cancelled. A username or
 * password passes only with at least six characters.
 */
package nl.lanbetec.toolbox.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.fasterxml.jackson.databind.ObjectMapper
import me.tatarka.bindingcollectionadapter2.ItemBinding
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.ViewModelActivity
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.data.IncentiveType
import nl.lanbetec.toolbox.data.ListToggleableModel
import nl.lanbetec.toolbox.dialogs.GenericDialog
import nl.lanbetec.toolbox.util.IdOrResource
import nl.lanbetec.toolbox.util.logDebug

open class SmartRegisterViewModel(activity: ViewModelActivity): RegisterViewModel(activity as BaseViewModelActivity) {
    val options: ObservableList<ListToggleableModel<Long>> = ObservableArrayList()
    val optionBinding = ItemBinding.of<ListToggleableModel<Long>>(22, R.layout.part_list_toggleable)

    var groupCode by BindData("")

    init {
        // Every option starts switched on. sortedBy orders them by incentive type id, not by the
        // order written here.
        this.options.addAll(listOf(
            ListToggleableModel(
                IncentiveType.DURABILITY.id,
                IdOrResource(R.string.incentivetype_durability, null),
                true
            ),
            ListToggleableModel(
                IncentiveType.HEALTH.id,
                IdOrResource(R.string.incentivetype_health, null),
                true
            ),
            ListToggleableModel(
                IncentiveType.COST_SAVING.id,
                IdOrResource(R.string.incentivetype_costsavings, null),
                true
            ),
            ListToggleableModel(
                IncentiveType.TRAVEL_TIME_SAVING.id,
                IdOrResource(R.string.incentivetype_timesavings, null),
                true
            )
        ).sortedBy { it.reference })
    }

    override fun onRegisterSuccess() {
        // An empty group code is not saved as a user property.
        if (groupCode.isNotEmpty()) {
            SensingLib.updateUserProperty("user.group_code", groupCode)
        }

        if (this.options.isEmpty()) {
            return
        }

        // The PUT runs only if at least one option is on. If DURABILITY and HEALTH are on and the
        // other two are off, the body is a JSON array with just those two ids, in list order.
        this.options.firstOrNull { it.isToggledOn }?.let {
            val writer = ObjectMapper().createArrayNode()
            this.options.filter { it.isToggledOn }.forEach {
                writer.add(it.reference)
            }

            // This request is subscribed to directly, not through asLifecycleRequest, and both
            // outcomes only write a debug log, so the user never sees a failure.
            SLOAuthRequest
                .put("${BuildConfig.SERVER_URL}/api/incentivemanager/user/incentivetypes", writer.toString())
                .toObservable()
                .subscribe({
                    logDebug("Successfully send incentives")
                }, {
                    logDebug("Failed to send incentives")
                })
        }
    }

    override fun onRegisterFail() {
        asActivity {
            val dialog = GenericDialog.newInstance(
                this.getString(R.string.register_fail_unknown),
                this.getString(android.R.string.ok), null
            )
            // Not cancellable, so pressing back or tapping outside does not close it.
            dialog.isCancelable = false
            this.showDialog(dialog, "dg_register_failed")
        }
    }

    override fun onRegisterMismatch() {
        super.onRegisterMismatch()
        asActivity {
            val dialog = GenericDialog.newInstance(
                this.getString(R.string.register_repeat_incorrect),
                this.getString(android.R.string.ok), null
            )
            dialog.isCancelable = false
            this.showDialog(dialog, "dg_register_failed")
        }
    }

    override fun isShortUsername(): Boolean {
        // A username of 5 characters counts as short, and one of 6 passes.
        return (username.length < 6)
    }

    override fun onRegisterShortUsername() {
        super.onRegisterShortUsername()
        asActivity {
            val dialog = GenericDialog.newInstance(
                this.getString(R.string.register_username_too_short),
                this.getString(android.R.string.ok), null
            )
            dialog.isCancelable = false
            this.showDialog(dialog, "dg_register_username_too_short")
        }
    }

    override fun isShortPassword(): Boolean {
        // Same rule as for the username: 5 characters is short, and 6 passes.
        return (password.length < 6)
    }

    override fun onRegisterShortPassword() {
        super.onRegisterShortPassword()
        asActivity {
            val dialog = GenericDialog.newInstance(
                this.getString(R.string.register_password_too_short),
                this.getString(android.R.string.ok), null
            )
            dialog.isCancelable = false
            this.showDialog(dialog, "dg_register_username_too_short")
        }
    }
}
