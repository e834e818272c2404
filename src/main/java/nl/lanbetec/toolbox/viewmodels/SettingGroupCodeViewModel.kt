/*
 * Lets the user edit the group code, which starts from the user.group_code property, and saves it
 * through SensingLib. canSubmit combines the edited code with the last saved one and is kept hot
 * in viewModelScope. onSave records the saved value in previousGroupCode before writing the
 * property.
 */
package nl.lanbetec.toolbox.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import nl.lanbetec.toolbox.SettingActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.databinding.ActivitySettingGroupCodeBinding
import nl.lanbetec.toolbox.util.viewModelScope

class SettingGroupCodeViewModel (activity: SettingActivity) : BaseViewModel<SettingActivity, ActivitySettingGroupCodeBinding>(activity) {

    val groupCode = MutableStateFlow((SensingLib.userProperties["user.group_code"] as String? ?: ""))
    private val previousGroupCode = MutableStateFlow<String?>(null)
    /**
     * True when the code is not blank and either nothing has been saved yet or the code is not the
     * same String instance last saved by onSave; it starts as true before the first combine
     * emission.
     */
    val canSubmit = groupCode.combine(previousGroupCode) { group, previous ->
        !group.isBlank() && (previous.isNullOrBlank() || group !== previous)
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    fun onSave() {

        if(!canSubmit.value) return

        // Compare-and-set loop replaces previousGroupCode with the value about to be saved, which
        // updates canSubmit.
        var expected: String?
        do {
            expected = previousGroupCode.value
        } while(!previousGroupCode.compareAndSet(expected, groupCode.value))

        SensingLib.updateUserProperty("user.group_code", groupCode.value)
    }
}
