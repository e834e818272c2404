/*
 * Parses a JSON array of messages into MessageModels and emits the whole list once, newest first,
 * through an Observable before completing. Each element is read with the same field rules as a
 * single message. Any exception while parsing drops the entire list and goes to onError instead.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.MessageModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import org.joda.time.DateTime
import rx.Observable
import rx.lang.kotlin.observable

class MessagesProcessor : HttpResponseProcessor<List<MessageModel>>() {

    override fun process(jsonString: String): Observable<List<MessageModel>> {
        return observable { subscriber ->
            try {
                val json = ObjectMapper().readTree(jsonString)

                // 10 is only the starting capacity, so the list grows with the array. An empty
                // array yields an empty list that is still emitted.
                val models = ArrayList<MessageModel>(10)

                json.forEach {
                    val id = it.path("id").asLong()
                    val isRead = it.path("messageStatus").asInt() == 1
                    val subject = it.path("subject").asText()
                    val messageText = it.path("messageText").asText()
                    val summary = it.path("summary").asText()

                    // milis
                    val timeMS = it.path("time").asLong() * 1000L
                    val time = DateTime(timeMS)

                    val iconUrl = it.path("messageType").path("iconUrl").asText()

                    val thisMessage = MessageModel(id, isRead, subject, messageText, summary, time, iconUrl)
                    models.add(thisMessage)
                }

                // Sorting on DateTime descending puts the latest message first, and equal times
                // keep their array order.
                val sortedMessages = models.sortedByDescending { it.time }

                // send response if there was no error
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(sortedMessages)
                    subscriber.onCompleted()
                }
            }
            catch(ex: Exception) {
                if(!subscriber.isUnsubscribed()) subscriber.onError(ex)
            }
        }
    }
}
