/*
 * Gives every subclass a title-less full-screen framework theme; setStyle runs in onCreate, before
 * the dialog itself is created.
 */
package nl.lanbetec.toolbox.dialogs

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog that covers the whole screen; subclasses give its view in onCreateView.
 */
open class BaseFullScreenDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }
}
