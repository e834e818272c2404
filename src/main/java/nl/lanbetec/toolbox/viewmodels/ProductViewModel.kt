/*
 * Drives the product screens: an overview page that renders the product text in a WebView, a
 * cash-in form, and the order request that the form submits. Both load methods copy the product
 * from the activity, set amWaiting and clear it once the cached credit request (plus the user id
 * on cash-in) succeeds. On failure they pass a retry lambda that re-runs the same method to the
 * activity's onCommError. The shipping ObservableFields start from stored preferences, and
 * onPerformCashIn validates them, saves them back and then posts the order. onPerformCashIn
 * therefore needs product to have been set by a load method first.
 */
package nl.lanbetec.toolbox.viewmodels

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.databinding.ObservableField
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.ProductActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.VouchersActivity
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.data.ProductModel
import nl.lanbetec.toolbox.data.RewardsModel
import nl.lanbetec.toolbox.data.processors.CreditsDataProcessor
import nl.lanbetec.toolbox.data.processors.ProductBuyResultProcessor
import rx.Observable

class ProductViewModel (activity: ProductActivity) : ViewModel<ProductActivity>(activity) {

    /**
     * Whether we are waiting for async data
     */
    var amWaiting by BindData(true)

    /**
     * Whether the last validation check failed
     */
    var hasError by BindData(false)

    /**
     * The current credits of the user
     */
    var credit by BindData(0)

    /**
     * Current user's UID (only in cash in screen)
     */
    var userId = 0

    /**
     * The product to show
     */
    var product by BindData<ProductModel?>(null)

    /**
     * The URL of the product vendor's logo
     */
    var logoUrl by BindData<String?>(null)

    /*
    Properties that contain shipping info
    */
    val firstName : ObservableField<String> = ObservableField(Toolbox.preferences.getString("smart_input_first_name", ""))
    val lastName : ObservableField<String> = ObservableField(Toolbox.preferences.getString("smart_input_last_name", ""))
    /**
     * Uses the "user.email" user property when that key exists, and otherwise the email saved by
     * an earlier cash-in.
     */
    val email : ObservableField<String> = ObservableField(if(SensingLib.getUserProperties().containsKey("user.email")) SensingLib.getUserProperties()["user.email"] as String else Toolbox.preferences.getString("smart_input_email", ""))
    val streetName : ObservableField<String> = ObservableField(Toolbox.preferences.getString("smart_input_street_name", ""))
    val houseNumber : ObservableField<String> = ObservableField(Toolbox.preferences.getString("smart_input_house_number", ""))
    val zipCode : ObservableField<String> = ObservableField(Toolbox.preferences.getString("smart_input_zip_code", ""))
    val city : ObservableField<String> = ObservableField(Toolbox.preferences.getString("smart_input_city", ""))
    /**
     * The preference key "smart_input_phone_name" must match the key written in onPerformCashIn,
     * or a saved phone number will not be prefilled.
     */
    val phoneNumber : ObservableField<String> = ObservableField(Toolbox.preferences.getString("smart_input_phone_name", ""))

    /**
     * Returns the default shipping info text for the given shipping method
     */
    fun defaultShippingInfo(method: String): String {
        // Any method other than "voucher" or "email", including an unknown value, gets the postal
        // text; an empty string is returned when no activity is attached.
        return if (method == "voucher")
            activity?.getString(R.string.product_ship_voucher) ?: ""
        else if (method == "email")
            activity?.getString(R.string.product_ship_email) ?: ""
        else
            activity?.getString(R.string.product_ship_postal) ?: ""
    }

    /**
     * Loads the product overview and current credit from the server
     */
    fun onLoadOverview() {
        this.amWaiting = true
        // product must be assigned before the HTML template below is built, because the template
        // reads it.
        this.product = activity?.product
        // intro and description are inserted as raw HTML; a null product or field shows up as the
        // literal text "null" through Kotlin string templates.
        val html = """
<html>
    <head>
        <style>
        @font-face {
            font-family: 'ProximaNova';
            src: url('fonts/ProximaNova-Regular.ttf');
        }
        body {
            background-color: white;
            color: #505050;
            font-family: 'ProximaNova',sans-serif;
            font-size: 14px;
        }
        a {
            color: #692e8f;
        }
        </style>
    </head>
    <body>
    ${product?.intro}
    ${product?.description}
    </body>
</html>
        """
        // The android_asset base URL lets the relative font url resolve to
        // fonts/ProximaNova-Regular.ttf inside the app assets.
        asActivity { activity ->
            (activity.findViewById<View>(R.id.web_view) as WebView).loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
        }
        // The response is cached for 3600000 ms (one hour) under "awardsorspentawards";
        // onPerformCashIn clears that key after an order so the credit is fetched again.
        val getCredit = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/combined/user/awardsorspentawards")
                .withCache("awardsorspentawards", 3600000L)
                .toObservable()
                .compose(CreditsDataProcessor().toTransformer())

        asLifecycleRequest(getCredit).start { result ->
            result.success { rewards ->
                credit = rewards.credits
                logoUrl = product?.logoUrl

                amWaiting = false

                // Asks the activity to rebuild its options menu now that the credit and waiting
                // state have changed.
                asActivity {
                    it.invalidateOptionsMenu()
                }
            }
            result.failure {
                // amWaiting stays true on failure, and the retry sets it true again before
                // requesting.
                asActivity { activity ->
                    activity.onCommError { onLoadOverview() }(it)
                }
            }
        }
    }

    /**
     * Loads the cash-in form and current credit from the server
     */
    fun onLoadCashIn() {
        this.amWaiting = true
        this.product = activity?.product

        // If a user email was set by the API and no form value either from API (autofill) or input: prefill the form
        val userEmail = SensingLib.getPropertyMap().email
        // The fetched email fills the field only when it is null or empty, so a value from
        // preferences or the user property wins.
        if (userEmail != null && email.get().isNullOrEmpty()) {
            email.set(userEmail)
        }

        val getCredit = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/combined/user/awardsorspentawards")
                .withCache("awardsorspentawards", 3600000L)
                .toObservable()
                .compose(CreditsDataProcessor().toTransformer())
        // Jackson's path returns a missing node when "id" is absent, and asInt then yields 0.
        val getUserId = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/identity/user")
                .withCache("user", 3600000L)
                .toObservable()
                .map { ObjectMapper().readTree(it).path("id").asInt() }

        // zip emits only after both requests succeed, pairing (credits, userId); if either one
        // fails, the failure branch retries both.
        asLifecycleRequest(Observable.zip<RewardsModel, Int, Pair<Int, Int>>(getCredit, getUserId, {
            u, v -> Pair(u.credits, v)
        })).start{ result ->
            result.success { credits ->
                credit = credits.first
                userId = credits.second

                amWaiting = false

                asActivity {
                    it.invalidateOptionsMenu()
                }
            }
            result.failure {
                asActivity { activity ->
                    activity.onCommError { onLoadCashIn() }(it)
                }
            }
        }
    }

    /**
     * Event handler for going to the cash in form screen
     */
    fun onShowCashIn(v: View) {
        // Restarts ProductActivity on the cash-in page with the same product and category extras,
        // and finishes the current one so it leaves the back stack.
        asActivity({ activity ->
            val intent = Intent(activity, ProductActivity::class.java)
            intent.putExtra("page", ProductActivity.PAGE_CASH_IN)
            intent.putExtra("product", activity.product)
            intent.putExtra("categoryId", activity.categoryId)
            intent.putExtra("categoryLabel", activity.categoryLabel)
            activity.startActivity(intent)
            activity.finish()
        })
    }

    /**
     * Event handler for acting on product cash-in
     */
    fun onPerformCashIn(v: View) {
        this.amWaiting = true
        // Throws if no load method has set product yet.
        val product = this.product!!

        val fn = firstName.get()
        val ln = lastName.get()
        val ee = email.get()
        // When shipViaEmail is set, the address and phone values become empty strings, which also
        // keeps them out of the preferences written below.
        val sn = if (product.shipViaEmail) "" else streetName.get()
        val hn = if (product.shipViaEmail) "" else houseNumber.get()
        val zc = if (product.shipViaEmail) "" else zipCode.get()
        val ct = if (product.shipViaEmail) "" else city.get()
        val pn = if (!product.shipViaEmail) phoneNumber.get() else ""

        // voucher sends no fields, email sends three, and every other method sends all eight.
        val shippingInfo = when {
            product.shippingMethod == "voucher" -> {
                mapOf<String, String?>()
            }
            product.shippingMethod == "email" -> {
                hashMapOf<String, String?>("firstname" to fn, "lastname" to ln, "email" to ee)
            }
            else -> {
                hashMapOf<String, String?>("firstname" to fn, "lastname" to ln, "email" to ee, "street" to sn, "housenumber" to hn, "zipcode" to zc, "city" to ct, "phone" to pn)
            }
        }

        // Return error if any field is empty
        if (!shippingInfo.isEmpty()) {
            // Any null or empty value stops the submit with hasError set; for example, the email
            // method with a blank last name sends nothing and saves nothing.
            for (keyVal in shippingInfo.entries)
                if (keyVal.value.isNullOrEmpty()) {
                    this.hasError = true
                    this.amWaiting = false
                    return
                }
        }

        // Store inputs in preferences
        val prefEditor = Toolbox.preferences.edit()
            .putString("smart_input_first_name", fn)
            .putString("smart_input_last_name", ln)
            .putString("smart_input_email", ee)

        // Saved only when the address was actually read, so the stored address is not overwritten
        // with blanks.
        if (!product.shipViaEmail) {
            prefEditor.putString("smart_input_street_name", sn)
            prefEditor.putString("smart_input_house_number", hn)
            prefEditor.putString("smart_input_zip_code", zc)
            prefEditor.putString("smart_input_city", ct)
            prefEditor.putString("smart_input_phone_name", pn)
        }
        // apply stores the edits asynchronously, without waiting for the disk write.
        prefEditor.apply()

        // Prepare shipping info JSON
        val mapper = ObjectMapper()
        // The body is a JSON array of {"k": key, "v": value} objects, one per shipping entry, so a
        // voucher order posts "[]"; hashMapOf does not keep insertion order, so entry order is not
        // fixed.
        val ship = mapper.createArrayNode()
        for (keyVal in shippingInfo.entries) {
            val shipVal = mapper.createObjectNode()
            shipVal.put("k", keyVal.key)
            shipVal.put("v", keyVal.value)
            ship.add(shipVal)
        }

        // Proceed with the purchase request
        val performCashIn = SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/webshop/item/${product.id}/order", ship.toString())
                .toObservable()
                .compose(ProductBuyResultProcessor().toTransformer())
        // The processor's result decides the branch: 3 is handled as sold out, and any other value
        // counts as a completed order.
        asLifecycleRequest(performCashIn).start { result ->
            result.success { success ->
                SLOAuthRequest.clearCache("awardsorspentawards")

                if (success != null && success == 3) {
                    // Product is sold out
                    asActivity { activity ->
                        AlertDialog.Builder(activity)
                            .setTitle(R.string.dialog_product_soldout_title)
                            .setMessage(R.string.dialog_product_soldout_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()

                        // Only this branch clears amWaiting, because the other two finish the
                        // activity.
                        amWaiting = false
                    }
                } else if (product.shippingMethod == "voucher") {
                    // Drops cached vouchers so the vouchers screen opened next lists the new one.
                    SLOAuthRequest.clearCache("vouchers")

                    asActivity { activity ->
                        // Redirect the user to the vouchers screen
                        Toast.makeText(activity, activity.getText(R.string.voucher_create_success), Toast.LENGTH_LONG).show()

                        activity.startActivity(Intent(activity, VouchersActivity::class.java))
                        activity.finish()
                    }
                } else {
                    asActivity { activity ->
                        // Redirect the user to the product's overview screen
                        Toast.makeText(activity, activity.getText(R.string.product_cash_in_success), Toast.LENGTH_LONG).show()

                        // Unlike onShowCashIn, this intent carries no category extras.
                        val intent = Intent(activity, ProductActivity::class.java)
                        intent.putExtra("page", ProductActivity.PAGE_OVERVIEW)
                        intent.putExtra("product", product)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }
            result.failure {
                // The retry re-runs the whole submit with the same view, so the fields are
                // validated and saved again before the order is re-posted.
                amWaiting = false

                asActivity { activity ->
                    activity.onCommError { onPerformCashIn(v) }(it)
                }
            }
        }
    }
}
