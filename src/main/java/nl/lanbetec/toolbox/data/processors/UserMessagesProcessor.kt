/*
 * Parses a JSON array of user messages into the senders and their messages, merging the senders
 * with ones the caller already loaded. A first pass collects one SenderModel per sender id. The
 * merge keeps loaded objects but updates their icon URL, and a second pass builds the messages
 * against the merged map.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.data.UserMessageModel
import nl.lanbetec.toolbox.data.UserMessageModel.SenderModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import nl.lanbetec.toolbox.util.IdOrResource
import rx.lang.kotlin.observable

class UserMessagesProcessor(val loadedUsers: List<SenderModel>) : HttpResponseProcessor<Pair<List<SenderModel>, List<UserMessageModel>>>() {

    override fun process(jsonString: String) = observable<Pair<List<SenderModel>, List<UserMessageModel>>> { subscriber ->
        try {
            val json = ObjectMapper().readTree(jsonString)

            // Keyed by sender id. A repeated sender overwrites the earlier entry with its latest
            // data but keeps the position where it first appeared.
            val newSenders = linkedMapOf<Long, SenderModel>()
            for (_message in json) {
                val senderId = _message.path("sender").path("id").asLong()
                newSenders[senderId] = _message.path("sender").let {
                    SenderModel(
                            id = it.path("id").asLong(),
                            name = it.get("displayName")?.asText() ?: it.path("userName").asText(),
                            iconUrl = it.get("icon")?.asText(),
                            icon = IdOrResource(R.drawable.img_avatar, null)
                    )
                }
            }

            val users = loadedUsers.map { it.id to it }.toMap()
            // Already loaded users take precedence; only their icon is refreshed below
            val senders = newSenders + users
            for ((id, newSender) in newSenders) {
                if (senders.containsKey(id)) {
                    // This changes the SenderModel objects taken from loadedUsers, so the caller's
                    // instances change too. For example, if loaded id 7 has iconUrl "a" and the
                    // response gives sender 7 with "b", it keeps the loaded name, gets iconUrl
                    // "b", and its icon is reset to the img_avatar placeholder.
                    senders[id]!!.let {
                        if (it.iconUrl != newSender.iconUrl) {
                            it.iconUrl = newSender.iconUrl
                            it.icon = newSender.icon
                        }
                    }
                }
            }

            val result = mutableListOf<UserMessageModel>()
            for (_message in json) {
                result.add(
                        UserMessageModel(
                                id = _message.path("id").asLong(),
                                timestamp = _message.path("timestamp").asLong(),
                                sender = senders[_message.path("sender").path("id").asLong()]!!,
                                message = _message.path("message").asText()
                        )
                )
            }

            // Newest messages come first.
            result.sortByDescending { it.timestamp }

            if (!subscriber.isUnsubscribed) {
                // The sender list also includes loaded users who sent nothing in this response.
                subscriber.onNext(Pair(senders.values.toMutableList(), result))
                subscriber.onCompleted()
            }
        } catch (ex: Exception) {
            if (!subscriber.isUnsubscribed) subscriber.onError(ex)
        }
    }

}
