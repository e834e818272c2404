/*
 * Reads the resultCode of a product purchase response and emits it when it is an accepted outcome.
 * Any other code is signalled as a SensingLibraryCallError. Callers compare the emitted value
 * against the RESULT_ constants.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.core.SensingLibraryCallError
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import rx.Observable
import rx.lang.kotlin.observable

class ProductBuyResultProcessor : HttpResponseProcessor<Int>() {

    companion object {
        const val RESULT_SUCCESS = 0
        const val RESULT_NOT_ENOUGH_POINTS = 1
        const val RESULT_INVALID_END_DATE = 2
        const val RESULT_SOLD_OUT = 3
        const val RESULT_INVALID_COUNT = 4

        /**
         * These codes count as a finished call, so a sold-out result is passed on to the caller
         * rather than raised as an error. Codes 1, 2 and 4 fail.
         */
        val validResponses = arrayListOf(RESULT_SUCCESS, RESULT_SOLD_OUT)
    }

    override fun process(jsonString: String): Observable<Int> {
        return observable { subscriber ->
            try {
                val json = ObjectMapper().readTree(jsonString)

                // A missing resultCode reads as 0 and so counts as RESULT_SUCCESS.
                val resultCode = json.path("resultCode").asInt()

                if (!validResponses.contains(resultCode)) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(SensingLibraryCallError("product_buy_failed"))
                    }
                } else if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(resultCode)
                    subscriber.onCompleted()
                }
            }
            catch(ex: Exception) {
                if(!subscriber.isUnsubscribed()) subscriber.onError(ex)
            }
        }
    }
}
