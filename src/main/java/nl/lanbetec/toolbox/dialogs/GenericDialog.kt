package nl.lanbetec.toolbox.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message with up to two buttons. The positive button runs the action, or, for the form with
 * extras, broadcasts INTENT_DIALOG_OK with those extras (how the comm error retry works).
 */
class GenericDialog : DialogFragment() {

    companion object {
        const val INTENT_DIALOG_OK = "nl.lanbetec.toolbox.intent.DIALOG_OK"

        fun newInstance(message: String, positive: String?, negative: String?, action: (() -> Unit)? = null) =
            GenericDialog().apply {
                arguments = Bundle().apply {
                    putString("message", message)
                    putString("positive", positive)
                    putString("negative", negative)
                    putBoolean("action", action != null)
                }
                this.action = action
            }

        fun newInstance(message: String, positive: String?, negative: String?, extras: Bundle) =
            newInstance(message, positive, negative).apply { requireArguments().putBundle("extras", extras) }
    }

    private var action: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action is not kept when the fragment is recreated (as on rotation): such a dialog is
        // closed rather than left with a button that does nothing.
        if (action == null && requireArguments().getBoolean("action")) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext()).setMessage(args.getString("message")).apply {
            args.getString("positive")?.let { setPositiveButton(it) { _, _ -> onPositive() } }
            args.getString("negative")?.let { setNegativeButton(it, null) }
        }.create()
    }

    private fun onPositive() {
        action?.invoke()
        requireArguments().getBundle("extras")?.let {
            val context = requireContext()
            context.sendBroadcast(Intent(INTENT_DIALOG_OK).putExtras(it).setPackage(context.packageName))
        }
    }
}
