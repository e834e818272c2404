/*
 * Full-screen dialog that binds a name and an optional icon image into its layout and closes when
 * its root view is tapped.
 */
package nl.lanbetec.toolbox.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.databinding.DialogGroupMemberBinding

class GroupMemberDialog : BaseFullScreenDialog() {

    companion object {
        fun newInstance(name: String, iconUrl: String?) = GroupMemberDialog().apply {
            val args = Bundle().apply {
                putString("name", name)

                // The key is left out when the icon is null, so it reads back as null below.
                iconUrl?.let { putString("iconUrl", it) }
            }

            arguments = args
        }
    }

    private val name by lazy { arguments?.getString("name") ?: "" }
    private val iconUrl by lazy { arguments?.getString("iconUrl") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogGroupMemberBinding.inflate(inflater, container, false).apply {
            this.name = this@GroupMemberDialog.name
            // Plain concatenation: an icon path /a.png gives SERVER_URL followed by /a.png. No
            // icon gives a null image.
            image = iconUrl?.let { "${BuildConfig.SERVER_URL}$it" }
        }

        return binding.root.apply {
            setOnClickListener {
                dismiss()
            }
        }
    }

}
