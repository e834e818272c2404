/*
 * Parses one JSON message object into a MessageModel. It is delivered through an Observable that
 * emits the model once and completes, or fails with the exception. Absent fields fall back to
 * Jackson defaults through path(), so mostly malformed JSON reaches onError.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.MessageModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import org.joda.time.DateTime
import rx.Observable
import rx.lang.kotlin.observable

class MessageProcessor : HttpResponseProcessor<MessageModel>() {

    override fun process(jsonString: String) : Observable<MessageModel> {
        return observable { subscriber ->
            try {
                val json = ObjectMapper().readTree(jsonString)

                val id = json.path("id").asLong()
                // Any messageStatus other than 1, including a missing one that reads as 0, marks
                // the message unread.
                val isRead = json.path("messageStatus").asInt() == 1
                val subject = json.path("subject").asText()
                val messageText = json.path("messageText").asText()
                val summary = json.path("summary").asText()

                // milis
                val timeMS = json.path("time").asLong() * 1000L
                // time holds seconds, so a value of 1500 becomes 1,500,000 ms here.
                val time = DateTime(timeMS)

                val iconUrl = json.path("messageType").path("iconUrl").asText()

                val message = MessageModel(id, isRead, subject, messageText, summary, time, iconUrl)

                // send response if there was no error
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(message)
                    subscriber.onCompleted()
                }
            }
            catch(ex: Exception) {
                if(!subscriber.isUnsubscribed()) subscriber.onError(ex)
            }
        }
    }
}
