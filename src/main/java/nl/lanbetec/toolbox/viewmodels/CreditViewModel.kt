/*
 * Loads the credit balance, the credit changes and the medals through SLOAuthRequest, passes the
 * response through CreditsDataProcessor, and publishes the results to the bound properties and
 * observable lists. A failure goes to onCommError with RETRY_LOAD, and a matching retry broadcast
 * calls load again. openShop leaves for the shop category screen.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Intent
import android.os.Bundle

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success

import me.tatarka.bindingcollectionadapter2.ItemBinding

import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.CreditActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.ShopCategoryActivity
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.data.CreditChangeModel
import nl.lanbetec.toolbox.data.MedalModel
import nl.lanbetec.toolbox.data.processors.CreditsDataProcessor
import nl.lanbetec.toolbox.databinding.ActivityCreditBinding

import org.joda.time.Instant

class CreditViewModel(activity: CreditActivity): BaseViewModel<CreditActivity,ActivityCreditBinding>(activity) {

  companion object {
    /**
     * Must differ from the other retry codes, since onRetryCommunication only matches this value.
     */
    val RETRY_LOAD = 10001
  }

  /**
   * Starts true, so the screen shows waiting until the first load succeeds.
   */
  var amWaiting by BindData(true)
  var credit by BindData(0)

  val medals: ObservableList<MedalModel> = ObservableArrayList<MedalModel>()
  val medalsBinding = ItemBinding.of<MedalModel>(11, R.layout.part_medal_entry)

  val items: ObservableList<CreditChangeModel> = ObservableArrayList<CreditChangeModel>()
  val itemBinding = ItemBinding.of<CreditChangeModel>(14, R.layout.part_credit_entry)

  fun load() {

    amWaiting = true

    // The request covers epoch 0 up to now. endDate is sent in seconds, so the millis are divided
    // by 1000.
    val now = Instant.now().millis

    // The withCache argument 3600000 ms equals one hour.
    asLifecycleRequest(SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/combined/user/awardsorspentawards?startDate=0&endDate=${now/1000}")
            .withCache("awardsorspentawards", 3600000L)
            .toObservable()
            .compose(CreditsDataProcessor().toTransformer())).start {
      it.success {

        credit = it.credits

        // Each list is cleared first, so a reload replaces the entries instead of appending to
        // them.
        items.clear()
        items.addAll(it.creditChanges)

        medals.clear()
        medals.addAll(it.medals)

        // Cleared only on success, so after a failure the waiting state stays on until a retry
        // succeeds.
        amWaiting = false
      }
      it.failure {
        onCommError(it, RETRY_LOAD)
      }
    }
  }

  /**
   * Starts the shop category screen and finishes this one, so Back does not return here.
   */
  fun openShop() {

    asActivity {
      startActivity(Intent(this, ShopCategoryActivity::class.java))
      finish()
    }
  }

  override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
    if(retryCode== RETRY_LOAD) {
      load()
    }
  }
}
