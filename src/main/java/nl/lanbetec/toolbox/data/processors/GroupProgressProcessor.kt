/*
 * Combines a group progress JSON array with the member list given to the constructor into a
 * GroupProgressResult. The line with no user, or with user id 0, supplies the group totals. Lines
 * with a user are keyed by user id and matched to members by id. Members come back with updated
 * progress, sorted by absolute progress, highest first.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.GroupProgressResult
import nl.lanbetec.toolbox.data.MemberModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import rx.Observable
import rx.lang.kotlin.observable

class GroupProgressProcessor(private val members: List<MemberModel>) : HttpResponseProcessor<GroupProgressResult>() {
    override fun process(jsonString: String): Observable<GroupProgressResult> {
        return observable { subscriber ->
            try {
                val rootTree = ObjectMapper().readTree(jsonString)

                // The group's own line has no user or user id 0
                val topLine = rootTree.firstOrNull { !it.hasNonNull("user") || it.path("user").path("id").asInt() == 0 }
                // Without a group line, both group values default to 0.0.
                val groupAbsoluteProgress = topLine?.get("absoluteProgress")?.asDouble() ?: 0.0
                val groupProgress = topLine?.get("progress")?.asDouble() ?: 0.0
                // Maps user id to a pair of (percentage progress, absolute progress); if a user id
                // repeats, the last line wins.
                val memberProgress = rootTree
                        .filter { it.hasNonNull("user") || it.path("user").path("id").asInt() != 0 }
                        .associateBy(
                                { it.path("user").path("id").asLong() },
                                { it.path("progress").asDouble() to it.path("absoluteProgress").asDouble() }
                        )
                val result = GroupProgressResult(
                        groupAbsoluteProgress,
                        groupProgress,
                        members.map {
                            // A member's progress is their percentage scaled by the group's
                            // progress: group 40.0 and member 25.0 gives 40.0 × 0.25 = 10.0.
                            // Members absent from the response get 0.0 for both values.
                            it.copy(
                                    progress = groupProgress * ((memberProgress[it.id]?.first ?: 0.0) / 100),
                                    absoluteProgress = memberProgress[it.id]?.second ?: 0.0
                            )
                        }.sortedByDescending { it.absoluteProgress }
                )

                if (!subscriber.isUnsubscribed) {
                    subscriber.onNext(result)
                    subscriber.onCompleted()
                }
            } catch (exception: Exception) {
                if (!subscriber.isUnsubscribed) {
                    subscriber.onError(exception)
                }
            }
        }
    }
}
