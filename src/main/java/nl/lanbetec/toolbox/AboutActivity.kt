/*
 * Shows the about screen through data binding and opens the FAQ address in whatever app handles a
 * view intent when its FAQ button is tapped.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.databinding.ActivityAboutBinding

class AboutActivity : AppBaseActivity() {
	override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
		val aboutBinding = setBoundContentView<ActivityAboutBinding>(R.layout.activity_about)

		// The safe call leaves the listener unset when the layout has no btn_faq view.
		aboutBinding.root.findViewById<Button>(R.id.btn_faq)?.setOnClickListener {
			launchFaq()
		}

		return aboutBinding
	}

	private fun launchFaq() {
		val url = getString(R.string.menu_nav_faq_url)
		// A blank FAQ string means there is no FAQ page, so the tap does nothing.
		if (url.isBlank()) return

		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		startActivity(intent)
	}
}
