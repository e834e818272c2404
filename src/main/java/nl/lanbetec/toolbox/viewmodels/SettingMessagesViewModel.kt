/*
 * Backs the message settings screen, which has server-side message-type interests in items and
 * local notification toggles in bottomItems. load rebuilds bottomItems from shared preferences
 * straight away, then fetches the interest map, keeps only known types and fills items. onSave
 * writes the toggles to preferences, posts the ids of the enabled interests and closes the screen
 * on success. Failures go to onCommError with a retry code, and onRetryCommunication maps that
 * code back to load or onSave.
 */
package nl.lanbetec.toolbox.viewmodels

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import me.tatarka.bindingcollectionadapter2.ItemBinding
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.SettingActivity
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.data.ListToggleableModel
import nl.lanbetec.toolbox.data.MessageType
import nl.lanbetec.toolbox.data.processors.MessageInterestsProcessor
import nl.lanbetec.toolbox.databinding.ActivitySettingMessagesBinding
import nl.lanbetec.toolbox.util.IdOrResource
import nl.lanbetec.toolbox.util.logDebug

class SettingMessagesViewModel(activity: SettingActivity) : BaseViewModel<SettingActivity, ActivitySettingMessagesBinding>(activity) {

    // ViewModel properties

    var amWaiting: Boolean by BindData(true)

    // Observed lists

    val items: ObservableList<ListToggleableModel<Long>> = ObservableArrayList()
    /**
     * Each row's reference is a preference key, and the row is rebuilt from preferences on every
     * load.
     */
    val bottomItems: ObservableList<ListToggleableModel<String>> = ObservableArrayList()

    // ItemBindings (22 is the binding variable id of the item)
    val itemBinding: ItemBinding<ListToggleableModel<Long>> = ItemBinding.of(22, R.layout.part_list_toggleable)
    val bottomItemBinding: ItemBinding<ListToggleableModel<String>> = ItemBinding.of(22, R.layout.part_list_toggleable)

    // Notification settings
    private val notificationSettings: List<Pair<String, Int>> = listOf(
            NOTIFICATION_SETTING_VRI to R.string.setting_notification_vri
    )

    /**
     * Retry codes are handed to onCommError and matched again in onRetryCommunication.
     */
    companion object {
        val RETRY_LOAD = 60101
        val RETRY_SAVE = 60102
        const val NOTIFICATION_SETTING_VRI = "setting_notifications_is_VRI_Enabled"
    }

    init {
        // Loads on construction, so the screen starts in the waiting state until the interest
        // request returns.
        load()
    }

    fun load() {
        // Cleared first so a retry through RETRY_LOAD does not duplicate the notification rows.
        bottomItems.clear()

        // A toggle with no stored preference shows as on.
        notificationSettings.forEach { (prefKey, prefNameResId) ->
            bottomItems.add(ListToggleableModel(prefKey, IdOrResource(prefNameResId, null), Toolbox.preferences.getBoolean(prefKey, true)))
        }

        amWaiting = true

        // Type ids the screen can show, mapped to their labels; ids from the server that are not
        // in this map are dropped.
        val types = hashMapOf(
            MessageType.EXPERIENCE.id to R.string.settings_message_interests_experience,
            MessageType.PUBLIC.id to R.string.settings_message_interests_public,
            MessageType.PRIVATE.id to R.string.settings_message_interests_private,
            MessageType.PROACTIVE.id to R.string.settings_message_interests_proactive,
            MessageType.INCENTIVE.id to R.string.settings_message_interests_incentive
        )

        val authRequest = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/messaging/user/message/types/interest")

        asLifecycleRequest(
            authRequest.toObservable()
                .compose(MessageInterestsProcessor().toTransformer())
        )
            .start {
                it.success {
                    items.clear()
                    // Filtering on the types keys guarantees the !! lookup finds a label; rows are
                    // sorted by type id.
                    items.addAll(it.filterKeys { types.keys.contains(it) }.map { entry ->
                        ListToggleableModel(entry.key, IdOrResource(types[entry.key]!!, null), entry.value)
                    }.sortedBy { it.reference })
                    amWaiting = false
                }

                // amWaiting stays true here while onCommError handles the error.
                it.failure { e ->
                    onCommError(e, RETRY_LOAD)
                }
            }

    }

    fun onSave() {
        // Local toggles are saved, one edit each, before the request and whatever its outcome.
        bottomItems.forEach {
            Toolbox.preferences.edit().putBoolean(it.reference, it.isToggledOn).apply()
        }
        amWaiting = true
        val mapper = ObjectMapper()
        val postData = mapper.createArrayNode()
        // The body is a JSON array holding only enabled items, for example ids 1 and 4 give
        // [{"id":1},{"id":4}].
        items.filter { it.isToggledOn }.forEach {
            postData.add(mapper.createObjectNode().put("id", it.reference))
        }

        val authRequest = SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/messaging/user/message/types/interest", postData.toString())

        asLifecycleRequest(
                authRequest.toObservable()
        )
                .start {
                    it.success {
                        logDebug("Successfully send message type interests")
                        asActivity {
                            onBackPressed()
                        }
                    }

                    // Unlike load's failure path, this clears the waiting state before reporting.
                    it.failure { e ->
                        amWaiting = false
                        onCommError(e, RETRY_SAVE)
                    }
                }
    }

    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        // Retry codes other than the two defined here do nothing.
        when(retryCode) {
            RETRY_LOAD -> load()
            RETRY_SAVE -> onSave()
        }
    }
}
