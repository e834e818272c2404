/*
 * Parses a JSON array of vouchers and splits them into available and used lists, emitted together
 * as one Pair through an Observable. Every voucher is read first and then grouped by its spent
 * flag. Each group is sorted, and an absent group is replaced by an empty list so both sides of
 * the Pair are always present.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.VoucherModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import rx.lang.kotlin.observable

class VouchersProcessor : HttpResponseProcessor<Pair<List<VoucherModel>, List<VoucherModel>>>() {

    override fun process(jsonString: String) = observable<Pair<List<VoucherModel>, List<VoucherModel>>> { subscriber ->
        try {
            val json = ObjectMapper().readTree(jsonString)

            val vouchers = mutableListOf<VoucherModel>()
            for (_voucher in json) {
                vouchers.add(
                        VoucherModel(
                                id = _voucher.path("id").asLong(),
                                code = _voucher.path("code").asText(),
                                name = _voucher.path("name").asText(),
                                description = _voucher.path("description").asText(),
                                spent = _voucher.path("spent").asBoolean(),
                                timestamp = _voucher.path(
                                        if (_voucher.path("spent").asBoolean()) "spentTimestamp" else "validUntil"
                                ).asLong(),
                                issuer = _voucher.path("issuer").path("name").asText()
                        )
                )
            }

            // Only the keys "used" and "available" are ever inserted, and a group is created only
            // when a voucher falls into it.
            val groupedVouchers = mutableMapOf<String, MutableList<VoucherModel>>()
            for (voucher in vouchers) {
                val key = if (voucher.spent) "used" else "available"
                groupedVouchers.getOrPut(key) { mutableListOf() }.add(voucher)
            }

            // Available vouchers run soonest expiry first, and used ones run most recently spent
            // first.
            groupedVouchers["available"]?.sortBy { it.timestamp }
            groupedVouchers["used"]?.sortByDescending { it.timestamp }

            val result = Pair<List<VoucherModel>, List<VoucherModel>>(
                    groupedVouchers["available"] ?: listOf(),
                    groupedVouchers["used"] ?: listOf()
            )

            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(result)
                subscriber.onCompleted()
            }
        } catch (ex: Exception) {
            if (!subscriber.isUnsubscribed) subscriber.onError(ex)
        }
    }

}
