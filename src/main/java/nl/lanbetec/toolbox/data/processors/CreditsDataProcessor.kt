/*
 * Turns a rewards JSON response into one RewardsModel emitted through an Observable: a credit
 * balance, credit changes newest first, and earned medals newest first. The JSON is read once as a
 * tree and then walked three times. Award entries with point type 3 become credit changes. Entries
 * with a non-null medal are joined to the medals catalogue by id. The balance comes from the award
 * and spent summaries. Any parse or mapping exception goes to onError instead of onNext.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.CreditChangeModel
import nl.lanbetec.toolbox.data.MedalModel
import nl.lanbetec.toolbox.data.RewardsModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import org.joda.time.DateTime
import rx.Observable
import rx.lang.kotlin.observable

class CreditsDataProcessor : HttpResponseProcessor<RewardsModel>() {
    override fun process(jsonString: String): Observable<RewardsModel?> {
        return observable<RewardsModel?> { subscriber ->
            try {
                // Read JSON as tree
                val rootTree = ObjectMapper().readTree(jsonString)
                // Parse into credit changes
                val creditChanges = rootTree.path("awardsOrSpentAwards")
                        .filter { it?.path("pointType")?.path("id")?.asInt() == 3 }
                        .map {
                            // The text comes from the first of "reason", "externalReference" or
                            // "description" that exists. get returns null for a missing field, so
                            // the elvis chain falls through. A field present as JSON null still
                            // stops the chain.
                            val descriptionNode = it?.get("reason") ?:
                                    it?.get("externalReference") ?:
                                    it?.path("description")

                            // Timestamps are in seconds and are scaled to milliseconds for
                            // DateTime. Units are truncated to an Int and negated unless "award"
                            // is true; for example, units 12.7 with award false gives -12. A
                            // missing trips array gives an empty array.
                            CreditChangeModel(
                                    id = it?.path("id")?.asInt() ?: 0,
                                    incentiveId = it?.path("incentive")?.path("id")?.asInt() ?: 0,
                                    timestamp = DateTime(1000 * (it?.path("timestamp")?.asLong() ?: 0)),
                                    reason = descriptionNode?.asText() ?: "",
                                    pointChange = (it?.path("units")?.asDouble()?.toInt() ?: 0) *
                                            if (it?.path("award")?.asBoolean() == true) 1 else -1,
                                    tripIds = it?.path("trips")
                                            ?.map { it.path("id").asInt() }
                                            ?.toTypedArray() ?: arrayOf()
                            )
                        }
                        .sortedByDescending { it.timestamp }

                // Medals catalogue keyed by id for the lookup below; if an id repeats, the last
                // entry wins.
                val availableMedals = rootTree.path("medals")
                        .map {
                            MedalModel(
                                    id = it?.path("id")?.asInt() ?: 0,
                                    name = it?.path("name")?.asText() ?: "",
                                    description = it?.path("description")?.asText() ?: "",
                                    imageUrl = it?.path("imageURL")?.asText() ?: ""
                            )
                        }
                        .associateBy { it.id }

                // Entries whose medal id is not in the catalogue map to null and are removed by
                // filterNotNull. asText(medal.name) falls back to the catalogue name when the
                // entry has no usable "name".
                val newMedals = rootTree.path("awardsOrSpentAwards")
                        .filter { it?.hasNonNull("medal") ?: false }
                        .sortedByDescending { it?.path("timestamp")?.asLong() ?: 0 }
                        .map {
                            val medalId = it?.path("medal")?.path("id")?.asInt()
                            // Award name overrides the medal name when present
                            availableMedals[medalId]?.let { medal ->
                                medal.copy(
                                        name = it?.path("name")?.asText(medal.name) ?: medal.name
                                )
                            }
                        }
                        .filterNotNull()

                // The balance is the point-type-3 units in awardsSummaries minus those in
                // spentAwardsSummaries, rounded to the nearest whole number: 10.6 earned minus 3.2
                // spent is 7.4, which gives 7.
                val credits = Math.round(
                        rootTree.path("awardsSummaries")
                                .filter { it?.path("pointType")?.path("id")?.asInt() == 3 }
                                .sumByDouble { it?.path("units")?.asDouble() ?: 0.0 }
                        -
                        rootTree.path("spentAwardsSummaries")
                                .filter { it?.path("pointType")?.path("id")?.asInt() == 3 }
                                .sumByDouble { it?.path("units")?.asDouble() ?: 0.0 }
                ).toInt()


                // Nothing is delivered to a subscriber that has already unsubscribed; otherwise
                // the single model is followed by onCompleted.
                if (!subscriber.isUnsubscribed) {
                    subscriber.onNext(RewardsModel(credits, creditChanges, newMedals))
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
