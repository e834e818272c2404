/*
 * Shows the logout layout bound to a LogoutViewModel built with this activity, adding nothing else
 * to the base activity.
 */
package nl.lanbetec.toolbox

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.databinding.ActivityLogoutBinding
import nl.lanbetec.toolbox.viewmodels.LogoutViewModel

class LogoutActivity : AppBaseActivity() {
    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        val binding = setBoundContentView(R.layout.activity_logout) as ActivityLogoutBinding
        binding.viewModel = LogoutViewModel(this)
        return binding
    }
}
