/*
 * Loads the user's vouchers, which are cached for an hour under the "vouchers" key, and splits
 * them into valid and used groups through VouchersProcessor. It then flattens both groups into one
 * mixed items list, and itemBinding picks a layout for each element by its type. onContextReady
 * must run before a load succeeds, because it sets the lateinit headings. A swipe refresh sets
 * amRefreshing, which makes onLoad drop the cache and keeps the full-screen waiting flag off. A
 * failed load passes RETRY_LOAD so that onRetryCommunication can run onLoad again.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import me.tatarka.bindingcollectionadapter2.OnItemBind
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.VoucherActivity
import nl.lanbetec.toolbox.VouchersActivity
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.data.VoucherModel
import nl.lanbetec.toolbox.data.processors.VouchersProcessor
import nl.lanbetec.toolbox.databinding.ActivityVouchersBinding

class VouchersViewModel(activity : VouchersActivity) : BaseViewModel<VouchersActivity, ActivityVouchersBinding>(activity) {
	companion object {
		/**
		 * This code is passed to onCommError and matched in onRetryCommunication, so a retry runs
		 * the load again.
		 */
		val RETRY_LOAD = 15001
	}

	var amWaiting by BindData(true)
	var amRefreshing by BindData(false)
	private lateinit var headingAvailable : String
	private lateinit var headingUsed : String

	fun onContextReady(ctx : Context) {
		headingAvailable = ctx.getString(R.string.vouchers_heading_available)
		headingUsed = ctx.getString(R.string.vouchers_heading_used)
	}


	val refreshListener = SwipeRefreshLayout.OnRefreshListener {
		amRefreshing = true
		onLoad()
	}


	/**
	 * Holds String headings, Int string-resource ids for the empty placeholders and VoucherModel
	 * entries, in this order: available heading, valid vouchers or placeholder, used heading, used
	 * vouchers or placeholder.
	 */
	val items : ObservableList<Any> = ObservableArrayList<Any>()
	// Raw numbers are the binding variable ids of the entry, header and empty layouts
	val itemBinding = OnItemBind<Any> { itemBinding, position, item ->
		when (item) {
			is VoucherModel -> itemBinding
				.set(14, R.layout.part_voucher_entry)
			is String -> itemBinding
				.set(5, R.layout.part_list_header)
			is Int -> itemBinding
				.set(10, R.layout.part_list_empty)
		}
	}

	fun onLoad() {
		// The swipe layout draws its own spinner during a refresh, so the full-screen indicator is
		// set only for initial loads and retries.
		amWaiting = !amRefreshing
		if (amRefreshing)
			SLOAuthRequest.clearCache("vouchers")

		SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/vouchers?includeSpent=true")
			.withCache("vouchers", 3600000L)
			.toObservable()
			.compose(VouchersProcessor().toTransformer())
			.let { o -> asLifecycleRequest(o) }
			.start { result ->
				result.success {
					val (valid, used) = it
					// The list is cleared before it is rebuilt, so a refresh replaces the entries
					// instead of appending a second copy.
					items.clear()
					items.add(headingAvailable)
					if (valid.isEmpty())
						items.add(R.string.vouchers_available_empty)
					else
						items.addAll(valid)

					items.add(headingUsed)
					if (used.isEmpty())
						items.add(R.string.vouchers_used_empty)
					else
						items.addAll(used)

					// Each VoucherModel in the rebuilt list gets a click listener that routes to
					// onSelectVoucher.
					items
						.filterIsInstance<VoucherModel>()
						.forEach { voucher ->
							voucher.listener = {
								onSelectVoucher(it)
							}
						}

					amWaiting = false
					amRefreshing = false
				}
				result.failure {
					amWaiting = false
					amRefreshing = false
					onCommError(it, RETRY_LOAD)
				}
			}
	}

	fun onSelectVoucher(voucher : VoucherModel) {
		asActivity {
			Intent(this, VoucherActivity::class.java).apply {
				putExtra("voucher", voucher)
			}.also {
				startActivity(it)
				finish()
			}
		}
	}

	override fun onRetryCommunication(retryCode : Int, params : Bundle?) {
		when (retryCode) {
			RETRY_LOAD -> onLoad()
		}
	}

}
