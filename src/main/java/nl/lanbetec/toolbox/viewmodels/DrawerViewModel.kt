/*
 * Builds the navigation drawer's option list and handles taps on it. At construction and on
 * onUserPropertiesChanged, generateMenu fetches models from DrawerMenuBuilder, gives each one
 * onOptionTriggered as its listener and refills the observable options list, which optionBinding
 * renders with part_menu_option. Tapping an option that is not on switches off every other option,
 * queues navigation on the main looper, fades content_view for toggleable options and closes the
 * drawer. Tapping the option that is already on only closes the drawer.
 */
package nl.lanbetec.toolbox.viewmodels

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.drawerlayout.widget.DrawerLayout
import me.tatarka.bindingcollectionadapter2.ItemBinding
import nl.lanbetec.toolbox.EnschedeFietstBaseActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.data.ListToggleableModel
import nl.lanbetec.toolbox.util.DrawerMenuBuilder
import java.lang.ref.WeakReference

class DrawerViewModel(baseActivity: EnschedeFietstBaseActivity, drawerLayout: DrawerLayout, top: Boolean) : ViewModel<EnschedeFietstBaseActivity>(baseActivity) {
	private val menuBuilder = DrawerMenuBuilder(top)
	val versionCode: String = "3.4.2 (62)"
	/**
	 * The drawer is held weakly, so get() may return null; every use checks for that.
	 */
	val drawerLayoutRef = WeakReference(drawerLayout)

	private val onOptionTriggered = { model: ListToggleableModel<Int> ->
		val drawer = drawerLayoutRef.get()

		if (!model.isToggledOn) {
			// The tapped model itself is not switched on here.
			options.filter { it.reference != model.reference }.forEach { it.isToggledOn = false }

            val goToScreen = model.reference
            // Navigation runs 250 ms later, so the drawer close and the 150 ms fade start first.
            Handler(Looper.getMainLooper()).postDelayed({ menuBuilder.goToScreen(activity, goToScreen) }, NAVDRAWER_LAUNCH_DELAY.toLong())

			with (drawer) {
				if (this == null) return@with
				val main = findViewById<View>(R.id.content_view)
				if (main != null && model.toggleable) {
					main.animate().alpha(0f).setDuration(MAIN_CONTENT_FADEOUT_DURATION.toLong())
				}
				closeDrawer(Gravity.LEFT)
			}
		} else {
			drawer?.closeDrawer(Gravity.LEFT)
		}

		true
	}

	val options: ObservableList<ListToggleableModel<Int>> = ObservableArrayList()

	// 16 is the data binding variable id of the menu option layout
	val optionBinding: ItemBinding<ListToggleableModel<Int>> = ItemBinding.of(16, R.layout.part_menu_option)

	/**
	 * With no activity the menu is an empty list, so options is emptied or stays empty.
	 */
	private fun generateMenu(): List<ListToggleableModel<Int>> = activity?.let { act -> menuBuilder.generateMenu(act).onEach { it.listener = onOptionTriggered } } ?: listOf()

	init {
		options.addAll(generateMenu())
	}

	public fun onUserPropertiesChanged() {
		with (generateMenu()) {
			// Observers see a clear followed by one bulk add.
			options.clear()
			options.addAll(this)
		}
	}

	companion object {
		private const val NAVDRAWER_LAUNCH_DELAY = 250
		private const val MAIN_CONTENT_FADEIN_DURATION = 250
		private const val MAIN_CONTENT_FADEOUT_DURATION = 150
	}
}
