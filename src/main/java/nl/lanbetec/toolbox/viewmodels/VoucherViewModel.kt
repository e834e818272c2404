/*
 * Backs the single-voucher screen: two binding flags control the waiting indicator and whether the
 * ticket is shown, and onRedeem does its work inside the showConfirmDialog callback. There it
 * posts the voucher id to the spend endpoint and sets amWaiting until the reply arrives. A success
 * clears the cached voucher list and goes back to the list screen, while a failure resets
 * amWaiting and passes the error to onCommError with a retry that runs onRedeem again.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.VoucherActivity
import nl.lanbetec.toolbox.VouchersActivity
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.data.VoucherModel

class VoucherViewModel(activity : VoucherActivity) : ViewModel<VoucherActivity>(activity) {
	var amWaiting by BindData(false)
	var ticketShown by BindData(false)
	var voucher by BindData<VoucherModel?>(null)


	fun onShowTicket(v : View?) {
		ticketShown = true
	}

	fun onCloseTicket(v : View?) {
		ticketShown = false
	}

	fun onRedeem(v : View?) {
		asActivity {
			showConfirmDialog {
				amWaiting = true
				SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/incentivemanager/voucher/spend", voucher?.id.toString())
					.toObservable()
					.let { o -> asLifecycleRequest(o) }
					.start { result ->
						result.success {
							// Dropping the "vouchers" cache makes the list screen fetch again
							// instead of serving the cached list, which would still show this
							// voucher as unspent.
							SLOAuthRequest.clearCache("vouchers")
							asActivity {
								Toast.makeText(this, getText(R.string.product_cash_in_success), Toast.LENGTH_LONG).show()
								startActivity(Intent(this, VouchersActivity::class.java))
								// Finishing removes this screen from the back stack, so Back does
								// not return to the voucher that was just spent.
								finish()
							}
						}
						result.failure {
							amWaiting = false
							asActivity { _ ->
								onCommError { onRedeem(null) }.invoke(it)
							}
						}
					}
			}
		}
	}
}
