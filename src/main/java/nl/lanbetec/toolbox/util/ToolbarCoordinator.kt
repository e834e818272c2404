/*
 * Configures a toolbar's navigation button from tags stored on the toolbar (navigation mode, icon,
 * title flag) and routes its clicks either to a back callback or to toggling the start drawer.
 * Toolbar and drawer are held only through weak references, so every access may find them gone and
 * then does nothing. Setting showAsBack swaps both the icon and the meaning of a click. The
 * coordinator registers itself as the click listener in init only when the navigation mode is not
 * none.
 */
package nl.lanbetec.toolbox.util

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import java.lang.ref.WeakReference
import nl.lanbetec.toolbox.R

/**
 * Coordinates the interaction between a [Toolbar] and a [DrawerLayout].
 *
 * This class will show and hide the navigation drawer when the navigation icon of the toolbar is
 * clicked. It can also overwrite the default behaviour of the navigation icon by calling some
 * custom callback.
 */
class ToolbarCoordinator(toolbar: Toolbar, drawerLayout: DrawerLayout?) : View.OnClickListener {

    /**
     * Weak references keep the coordinator from holding the views alive; once they are collected,
     * clicks and icon changes become no-ops.
     */
    private val toolbarRef = WeakReference(toolbar)
    private val drawerRef = drawerLayout?.let { WeakReference(it) }

    private val currentToolbar: Toolbar?
        get() = toolbarRef.get()
    private val currentDrawerLayout: DrawerLayout?
        get() = drawerRef?.get()

    var onBackListener: (() -> Unit)? = null

    /**
     * True will swap the drawer button for a back button.
     */
    var showAsBack: Boolean = false
        set(value) {
            // Turning it off restores the icon stored in the attr_nav_icon tag, which may be null
            // and then removes the icon.
            field = value
            if (value) {
                currentToolbar?.apply {
                    navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_toolbar_back)
                }
            } else {
                currentToolbar?.apply {
                    navigationIcon = navIcon
                }
            }
        }

    init {
        // A toolbar without an attr_show_nav tag reads as none, so it gets no listener and no icon
        // change.
        if (toolbar.navMode != R.id.attr_show_nav_none) {
            toolbar.setNavigationOnClickListener(this)

            when (toolbar.navMode) {
                R.id.attr_show_nav_auto, R.id.attr_show_nav_home -> {
                    if (toolbar.navIcon != null) {
                        toolbar.navigationIcon = toolbar.navIcon
                    }
                }
                // Goes through the setter, so the back icon is shown at once; this relies on
                // toolbarRef and showAsBack being declared above this init block.
                R.id.attr_show_nav_back -> showAsBack = true
            }
        }
    }

    /**
     * False when the tag is missing or the toolbar has been collected.
     */
    fun isTitleEnabled(): Boolean = currentToolbar?.showTitle ?: false

    override fun onClick(v: View?) {
        if (showAsBack) {
            onBackListener?.invoke()
        } else {
            currentDrawerLayout?.let {
                val mode = it.getDrawerLockMode(Gravity.START)

                // Visible and not locked open closes the drawer; otherwise it opens unless locked
                // closed. Example: a hidden drawer locked closed stays shut and nothing happens.
                if (it.isDrawerVisible(Gravity.START) && mode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    it.closeDrawer(Gravity.START)
                } else if (mode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                    it.openDrawer(Gravity.START)
                }
            }
        }
    }

    /**
     * A missing tag or a tag of another type gives the fallback value.
     */
    val Toolbar.showTitle: Boolean
        get() = getTag(R.id.attr_display_title) as? Boolean ?: false

    @get:IdRes
    val Toolbar.navMode: Int
        get() = getTag(R.id.attr_show_nav) as? Int ?: R.id.attr_show_nav_none

    val Toolbar.navIcon: Drawable?
        get() = getTag(R.id.attr_nav_icon) as? Drawable
}
