/*
 * Maps a JSON array of memberships into MemberModel items, keeping array order and numbering them
 * from 1, and emits the list once or sends any exception to onError.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.MemberModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import rx.Observable
import rx.lang.kotlin.observable

class MembersProcessor : HttpResponseProcessor<List<MemberModel>>() {
    override fun process(jsonString: String): Observable<List<MemberModel>> {
        return observable { subscriber ->
            try {
                val rootNode = ObjectMapper().readTree(jsonString)
                val list = rootNode.mapIndexed { index, node ->
                    val id = node.path("user").path("id").asLong()
                    val username = node.path("user").path("userName").asText()
                    val displayName = node.path("user").path("displayName").asText()
                    // This uses get rather than path, so a missing user or icon gives null instead
                    // of an empty string.
                    val icon = node["user"]?.get("icon")?.asText()

                    // Roles that cannot be read as a number count as 2, so the flag is true only
                    // when some role equals 0 and false for an empty roles array.
                    val noAdmin = node.path("roles").map { it.asInt(2) }.minOrNull() == 0
                    MemberModel(id, username, displayName, icon, 0.0, 0.0, noAdmin, index + 1)
                }

                if (!subscriber.isUnsubscribed) {
                    subscriber.onNext(list)
                    subscriber.onCompleted()
                }
            } catch (e: Exception) {
                if (!subscriber.isUnsubscribed) {
                    subscriber.onError(e)
                }
            }
        }
    }
}
