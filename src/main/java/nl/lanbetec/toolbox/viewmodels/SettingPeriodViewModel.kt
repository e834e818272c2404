/*
 * Lets the user pick week, month or quarter as the period and saves the choice in the
 * smart_period_filter preference. load turns the saved string into an index from 0 to 2 and builds
 * one toggleable row per index, with only the matching row switched on. Each row's listener is
 * onOptionToggled, which switches every other row off. onSave turns the first row that is on back
 * into its string, stores it and leaves the screen.
 */
package nl.lanbetec.toolbox.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import me.tatarka.bindingcollectionadapter2.ItemBinding
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.SettingActivity
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.data.ListToggleableModel
import nl.lanbetec.toolbox.databinding.ActivitySettingPeriodBinding
import nl.lanbetec.toolbox.util.IdOrResource

class SettingPeriodViewModel(activity: SettingActivity) : BaseViewModel<SettingActivity, ActivitySettingPeriodBinding>(activity) {

    val items: ObservableList<ListToggleableModel<Int>> = ObservableArrayList()
    val itemBinding: ItemBinding<ListToggleableModel<Int>> = ItemBinding.of(22, R.layout.part_list_toggleable)

    init {
        load()
    }

    fun load() {
        // A missing preference or any unknown value maps to 0, so week is the fallback.
        val savedOption = when (Toolbox.preferences.getString("smart_period_filter", "week")) {
            "month" -> 1
            "quarter" -> 2
            else -> 0
        }
        // Clearing first lets load be called again without adding the rows twice.
        items.clear()
        items.addAll(listOf(
            ListToggleableModel(0, IdOrResource(R.string.mobility_period_week, null), savedOption == 0).apply { listener = this@SettingPeriodViewModel::onOptionToggled },
            ListToggleableModel(1, IdOrResource(R.string.mobility_period_month, null), savedOption == 1).apply { listener = this@SettingPeriodViewModel::onOptionToggled },
            ListToggleableModel(2, IdOrResource(R.string.mobility_period_quarter, null), savedOption == 2).apply { listener = this@SettingPeriodViewModel::onOptionToggled }
        ))
    }

    /**
     * Only the rows other than the one passed in are changed, and each of them is switched off.
     */
    private fun onOptionToggled(option: ListToggleableModel<Int>): Boolean {
        items.filter { it != option }.forEach { it.isToggledOn = false }
        return true
    }

    fun onSave() {
        // If no row is on, nothing is saved and the screen stays open.
        items.firstOrNull { it.isToggledOn }?.reference?.let {
            val option = when (it) {
                1 -> "month"
                2 -> "quarter"
                else -> "week"
            }
            Toolbox.preferences.edit().putString("smart_period_filter", option).apply()
            asActivity { onBackPressed() }
        }

    }
}
