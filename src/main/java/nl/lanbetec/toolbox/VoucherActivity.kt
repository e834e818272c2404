/*
 * Shows one voucher from the "voucher" intent extra inside the drawer layout, with a share action
 * and a confirm dialog for callers. VoucherViewModel holds the voucher and whether its ticket is
 * shown. Back presses first close the ticket, and only then return to the voucher list.
 */
package nl.lanbetec.toolbox

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.data.VoucherModel
import nl.lanbetec.toolbox.databinding.ActivityVoucherBinding
import nl.lanbetec.toolbox.viewmodels.VoucherViewModel

class VoucherActivity : AppBaseActivity() {

    /**
     * Created when the activity object is constructed, before onCreate runs.
     */
    private val viewModel = VoucherViewModel(this)

    /**
     * Read lazily on first use, and `!!` throws if the extra is missing.
     */
    private val voucher: VoucherModel by lazy {
        intent.getParcelableExtra<VoucherModel>("voucher")!!
    }

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        // The voucher is given to the view model before the view model is attached to the binding.
        viewModel.voucher = voucher
        val binding = this.setDrawerLayoutContentView(R.layout.activity_voucher) as ActivityVoucherBinding
        binding.viewModel = viewModel
        return binding
    }

    /**
     * Returning true keeps the menu visible without changing its items.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass gets the item first; if it handles it, sharing is skipped.
        if (super.onOptionsItemSelected(item)) {
            return true
        }

        if (item.itemId == R.id.action_share) {
            var shareText = getString(R.string.voucher_share)
            // voucher_share is used as a format pattern, with the voucher name as its argument.
            shareText = String.format(shareText, voucher.name)
            val shareIntent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, shareText)
            // Passing a null title shows the system chooser without a custom heading.
            startActivity(Intent.createChooser(shareIntent, null))
            return true
        }
        return false
    }

    /**
     * Routes the navigation back button through onBackPressed, so both paths close the ticket
     * first.
     */
    override fun onNavBackPressed(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // When the ticket is shown, a back press only hides it and the activity stays open.
        if (viewModel.ticketShown) {
            viewModel.ticketShown = false
        } else {
            startActivity(Intent(this, VouchersActivity::class.java))
            finish()
        }
    }

    /**
     * onConfirm runs only on the positive button, and cancel just closes the dialog.
     */
    fun showConfirmDialog(onConfirm: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.voucher_confirm_title)
            .setMessage(R.string.voucher_confirm_message)

            // Specifying a listener allows you to take an action before dismissing the dialog.
            // The dialog is automatically dismissed when a dialog button is clicked.
            .setPositiveButton(R.string.voucher_confirm_action_ok) { _, _ -> onConfirm() }

            .setNegativeButton(R.string.voucher_confirm_action_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

}
