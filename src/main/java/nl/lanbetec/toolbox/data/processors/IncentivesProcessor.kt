/*
 * Parses an incentives JSON response into an IncentivesTuple of three IncentiveModel lists, which
 * the returned Observable emits once. It first builds lookup maps from incentiveProgress,
 * awardTotalsPerIncentive and userGroups, keyed by incentive or group id. Each of the three
 * incentive arrays then goes through the same field extraction, and the array's name decides how
 * units, progress and trips are filled. Each list is sorted by descending id, and any parse or
 * mapping exception goes to onError instead of a value.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.AwardMethod
import nl.lanbetec.toolbox.data.IncentiveModel
import nl.lanbetec.toolbox.data.IncentivesTuple
import nl.lanbetec.toolbox.data.TargetUnit
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import org.joda.time.DateTime
import rx.Observable
import rx.lang.kotlin.observable

class IncentivesProcessor : HttpResponseProcessor<IncentivesTuple>() {
    override fun process(jsonString: String): Observable<IncentivesTuple> {
        return observable { subscriber ->
            try {
                val rootNode = ObjectMapper().readTree(jsonString)

                // path() never returns null, so missing fields read as 0, false or an empty
                // string, and absent arrays yield empty maps. When ids repeat, the later entry
                // wins, and progress is truncated, so 87.9 becomes 87.
                val incentiveProgresses = rootNode.path("incentiveProgress").associate { it.path("incentive").path("id").asInt() to it.path("progress").asDouble().toInt() }
                val awardedUnits = rootNode.path("awardTotalsPerIncentive").associate { it.path("incentive").path("id").asInt() to it.path("units").asDouble().toInt() }
                val awardedTrips = rootNode.path("awardTotalsPerIncentive").associate { it.path("incentive").path("id").asInt() to it.path("trips").map { it.path("id").asLong() } }
                val progressTrips = rootNode.path("incentiveProgress").associate { it.path("incentive").path("id").asInt() to it.path("trips").map { it.path("id").asLong() } }
                // This is a map plus, so for an id present in both maps the progress trip list
                // replaces the awarded one.
                val bothTrips = awardedTrips + progressTrips

                val groups = rootNode.path("userGroups").associate { it.path("id").asLong() to it }

                val (incentives, awardedIncentives, notAwardedIncentives) = arrayOf("incentives", "awardedIncentives", "notAwardedIncentives").map { incentiveType ->
                    rootNode.path(incentiveType).map { jsonIncentive ->
                        val groupId: Long = jsonIncentive.path("group").path("id").asLong()

                        val templateStartDate = jsonIncentive.path("templateStartDate").asLong()
                        val templateEndDate = jsonIncentive.path("templateEndDate").asLong()

                        // This is false when the group is not in userGroups or has no property
                        // with k portal.ignoreGroupMessages and v true.
                        val ignoreGroupMessages = groups[groupId]?.path("properties")?.any { it.path("k").asText() == "portal.ignoreGroupMessages" && it.path("v").asText() == "true" } == true
                        val id = jsonIncentive.path("id").asLong()
                        val isGroupIncentive = (jsonIncentive.has("group") || jsonIncentive.path("usageType").asInt() == 2)
                        // Timestamps arrive in seconds, and a missing field gives 0, which is the
                        // epoch.
                        val startDate = DateTime(jsonIncentive.path("startDate").asLong() * 1000)
                        val endDate = DateTime(jsonIncentive.path("endDate").asLong() * 1000)

                        // Unlike the other dates, a zero or missing template date becomes null.
                        val templateStartDateObject = if (templateStartDate != 0L) DateTime(templateStartDate * 1000) else null
                        val templateEndDateObject = if (templateEndDate != 0L) DateTime(templateEndDate * 1000) else null

                        val periodStartDate = DateTime(jsonIncentive.path("periodStartDate").asLong() * 1000)
                        val periodEndDate = DateTime(jsonIncentive.path("periodEndDate").asLong() * 1000)
                        val adjustDatesToAcceptDate = jsonIncentive.path("adjustDatesToAcceptDate").asBoolean(false)
                        val name = jsonIncentive.path("name").asText()
                        val description = jsonIncentive.path("description").asText()
                        val image = jsonIncentive.path("imageURL").asText()

                        // Awarded incentives take their units from awardTotalsPerIncentive and
                        // default to 0, while the others use reward.units, truncated.
                        val units = if (incentiveType == "awardedIncentives") {
                            awardedUnits[jsonIncentive.path("id").asInt()] ?: 0
                        } else {
                            jsonIncentive.path("reward").path("units").asDouble().toInt()
                        }

                        val unitsTraceable = jsonIncentive.path("reward").path("unitType").asInt() == 2
                        // This is true only in the incentives array, for entries that have
                        // hasProgress but no usageType key.
                        val oldWaveIncentive = incentiveType == "incentives" && jsonIncentive.path("hasProgress").asBoolean() && !jsonIncentive.has("usageType")
                        // Awarded incentives count as 100 and not-awarded ones as 0, while active
                        // incentives use the recorded progress, or 0 if there is none.
                        val progress = when (incentiveType) { "incentives" -> incentiveProgresses[jsonIncentive.path("id").asInt()] ?: 0; "awardedIncentives" -> 100; else -> 0 }
                        // Active incentives without hasProgress get no trips, even when trip data
                        // exists for their id.
                        val trips = if (incentiveType == "incentives" && !jsonIncentive.path("hasProgress").asBoolean()) emptyList() else bothTrips[jsonIncentive.path("id").asInt()] ?: emptyList()
                        val targetUnit = TargetUnit.fromInt(jsonIncentive.path("targetUnit").asInt())
                        val targetValue = jsonIncentive.path("targetValue").asDouble()
                        val awardMethod = AwardMethod.fromInt(jsonIncentive.path("reward").path("awardMethod").asInt())
                        // The id is -1 when sourceTemplateId is absent.
                        val sourceTemplateId = jsonIncentive.path("sourceTemplateId").asLong(-1)

                        IncentiveModel(id, groupId, isGroupIncentive, startDate, endDate, templateStartDateObject, templateEndDateObject, periodStartDate, periodEndDate, adjustDatesToAcceptDate, name, description, image, units, unitsTraceable, oldWaveIncentive, progress, trips, targetUnit, targetValue, awardMethod, sourceTemplateId, ignoreGroupMessages)
                    }.sortedByDescending { it.id }
                }
                // The value is emitted only if the subscriber is still listening, and the
                // Observable delivers one value and then completes.
                if(!subscriber.isUnsubscribed) {
                    subscriber.onNext(IncentivesTuple(incentives, awardedIncentives, notAwardedIncentives))
                    subscriber.onCompleted()
                }
            }
            catch(all: Exception) {
                if(!subscriber.isUnsubscribed) {
                    subscriber.onError(all)
                }
            }
        }
    }
}
