/*
 * Maps an incentive JSON object into one IncentiveModel emitted through an Observable, and sends
 * exceptions to onError. It first finds the incentive's own group among userGroups to decide
 * whether chat is ignored. It then converts the date fields from seconds to DateTime and reads the
 * reward, target and template fields.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.AwardMethod
import nl.lanbetec.toolbox.data.IncentiveModel
import nl.lanbetec.toolbox.data.TargetUnit
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import org.joda.time.DateTime
import rx.Observable
import rx.lang.kotlin.observable

class IncentiveProcessor : HttpResponseProcessor<IncentiveModel>() {
    override fun process(jsonString: String): Observable<IncentiveModel?> {
        return observable<IncentiveModel?> { subscriber ->
            try {
                val rootTree = ObjectMapper().readTree(jsonString)

                val groupId = rootTree.path("group").path("id").asLong()
                // User groups are keyed by id so the incentive's group can be found directly. When
                // no user group has that id, ignoreChat ends up false.
                val userGroupsMap = rootTree.path("userGroups").associateBy { it.path("id").asLong() }
                // The incentive's group may be set to ignore group messages
                val isInsensitive = userGroupsMap[groupId]?.path("properties")?.any {
                    it.path("k").asText() == "portal.ignoreGroupMessages" &&
                            it.path("v").asText() == "true"
                } ?: false

                // Template dates become null when they read as 0, which is also what a missing
                // field gives. The other dates are always built, so a missing startDate becomes
                // the epoch.
                val templateStartDateUnix = rootTree.path("templateStartDate").asLong()
                val templateEndDateUnix = rootTree.path("templateEndDate").asLong()

                // Seconds are multiplied by 1000 because DateTime takes milliseconds. hasGroup
                // tests only that the "group" key exists, while groupId reads 0 when the key is
                // missing. sourceTemplateId defaults to -1 when absent. Reward units are truncated
                // to an Int.
                val model = IncentiveModel(
                        id = rootTree.path("id").asLong(),
                        groupId = groupId,
                        hasGroup = rootTree.has("group"),
                        startDate = DateTime(rootTree.path("startDate").asLong() * 1000),
                        endDate = DateTime(rootTree.path("endDate").asLong() * 1000),
                        templateStartDate = if (templateStartDateUnix != 0L) DateTime(templateStartDateUnix * 1000) else null,
                        templateEndDate = if (templateEndDateUnix != 0L) DateTime(templateEndDateUnix * 1000) else null,
                        periodStartDate = DateTime(rootTree.path("periodStartDate").asLong() * 1000),
                        periodEndDate = DateTime(rootTree.path("periodEndDate").asLong() * 1000),
                        adjustDatesToAcceptDate = rootTree.path("adjustDatesToAcceptDate").asBoolean(false),
                        name = rootTree.path("name").asText(),
                        description = rootTree.path("description").asText(),
                        imageUrl = rootTree.path("imageURL").asText(),
                        rewardUnits = rootTree.path("reward").path("units").asDouble().toInt(),
                        rewardIsVoucher = rootTree.path("reward").path("unitType").asInt() == 2,
                        hasProgress = rootTree.path("hasProgress").asBoolean(),
                        0,
                        tripIds = listOf(),
                        targetUnit = TargetUnit.fromInt(rootTree.path("targetUnit").asInt()),
                        targetValue = rootTree.path("targetValue").asDouble(),
                        awardMethod = AwardMethod.fromInt(rootTree.path("reward").path("awardMethod").asInt()),
                        sourceTemplateId = rootTree.path("sourceTemplateId").asLong(-1L),
                        ignoreChat = isInsensitive
                )

                // The model is emitted only to a subscriber that is still subscribed, and is
                // followed by onCompleted.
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
