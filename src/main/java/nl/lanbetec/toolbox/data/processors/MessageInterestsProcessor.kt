/*
 * Builds a map from each entry's type id to its interested flag out of a JSON array, and emits it
 * once through the returned Observable or passes a parse failure to onError. Absent fields read as
 * 0 or false, and a repeated type id keeps the last entry's value.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import rx.Observable
import rx.lang.kotlin.observable

class MessageInterestsProcessor : HttpResponseProcessor<Map<Long, Boolean>>() {
    override fun process(jsonString: String): Observable<Map<Long, Boolean>> {
        return observable { subscriber ->
            try {
                val rootNode = ObjectMapper().readTree(jsonString)
                val map = rootNode.associate { it.path("type").path("id").asLong() to it.path("interested").asBoolean() }
                if (!subscriber.isUnsubscribed) {
                    subscriber.onNext(map)
                    subscriber.onCompleted()
                }
            } catch (all: Exception) {
                if (!subscriber.isUnsubscribed) {
                    subscriber.onError(all)
                }
            }
        }
    }
}
