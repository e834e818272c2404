/*
 * Turns a JSON array of interest entries into a map from incentiveType id to its selected flag,
 * which the returned Observable emits once, or reports a parse failure through onError. Missing
 * values read as 0 or false, and a repeated id keeps its last entry.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import rx.Observable
import rx.lang.kotlin.observable

class InterestsProcessor : HttpResponseProcessor<Map<Long, Boolean>>() {
    override fun process(jsonString: String): Observable<Map<Long, Boolean>> {
        return observable { subscriber ->
            try {
                val rootNode = ObjectMapper().readTree(jsonString)
                val map = rootNode.associate { it.path("incentiveType").path("id").asLong() to it.path("selected").asBoolean() }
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
