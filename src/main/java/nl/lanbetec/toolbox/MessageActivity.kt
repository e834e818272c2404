/*
 * Shows one message in a web view inside the drawer layout and reloads it through the view model
 * on every start. Back, from either the nav button or the system, opens the message list and
 * finishes this screen.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.databinding.ActivityMessageBinding
import nl.lanbetec.toolbox.viewmodels.MessageViewModel

class MessageActivity : AppBaseActivity() {

    /**
     * Assigned at bind time; the private setter means only this class can replace it.
     */
    var webView: WebView? = null
        private set

    val viewModel = MessageViewModel(this)

    /**
     * Read on first use and defaults to 0 when the intent has no messageId.
     */
    val messageId by lazy { intent.getLongExtra("messageId", 0) }

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        val binding = setDrawerLayoutContentView(R.layout.activity_message) as ActivityMessageBinding
        binding.viewModel = viewModel
        binding.webView.setWebViewClient(ClickableLinkWebViewClient())
        webView = binding.webView
        return binding
    }

    override fun onStart() {
        super.onStart()
        viewModel.onLoad()
    }

    override fun onNavBackPressed(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        val intent = Intent(this, MessagesActivity::class.java)
        startActivity(intent)
        finish()
    }
}
