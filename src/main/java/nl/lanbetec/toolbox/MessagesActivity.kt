/*
 * Lists messages in the drawer layout. The view model is created in onDataBind and reloaded on
 * each onStart, which assumes onDataBind has already run. Back, from either path, opens
 * HomeActivity and finishes this screen.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.databinding.ActivityMessagesBinding
import nl.lanbetec.toolbox.viewmodels.MessagesViewModel

class MessagesActivity : AppBaseActivity() {
    private lateinit var viewModel: MessagesViewModel

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = MessagesViewModel(this)
        val binding = setDrawerLayoutContentView(R.layout.activity_messages) as ActivityMessagesBinding
        binding.viewModel = viewModel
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
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }
}
