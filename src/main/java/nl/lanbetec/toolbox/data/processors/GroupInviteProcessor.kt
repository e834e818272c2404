/*
 * Reads a group-invitation JSON response into one GroupInviteModel emitted through an Observable,
 * and passes any exception to onError. The invite id, group id and incentive id come from the
 * "invitation" object, and the status code comes from the root.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.GroupInviteModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import rx.Observable
import rx.lang.kotlin.observable

class GroupInviteProcessor : HttpResponseProcessor<GroupInviteModel>() {
    override fun process(jsonString: String): Observable<GroupInviteModel?> {
        return observable<GroupInviteModel?> { subscriber ->
            try {
                // Read JSON as tree
                val rootTree = ObjectMapper().readTree(jsonString)

                val inviteId = rootTree.path("invitation").path("id").asLong()
                val groupId = rootTree.path("invitation").path("usergroup").path("id").asLong()
                // The incentive id is the "v" of the first property whose "k" is "incentive". With
                // no such property, or no properties at all, it is 0.
                val incentiveId = rootTree.path("invitation").path("properties")
                        .firstOrNull { it?.path("k")?.asText() == "incentive" }
                        ?.get("v")?.asLong() ?: 0L

                val model = GroupInviteModel(
                        id = inviteId,
                        groupId = groupId,
                        incentiveId = incentiveId,
                        statusCode = rootTree.path("statusCode").asInt(1)
                )

                if (!subscriber.isUnsubscribed) {
                    subscriber.onNext(model)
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
