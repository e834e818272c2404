/*
 * Parses a JSON array of questions into QuestionModels, ordered from the latest expiryTime to the
 * earliest, and emits the list once through an Observable. The raw nodes are sorted before
 * mapping, so expiryTime only sets the order and is not kept in the model. questionType 2 marks a
 * rating question: its answer options stay empty and a RatingQuestionModel is built from the first
 * answerOptions entry. Every other type gets its answer options mapped and no rating model.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.QuestionModel
import nl.lanbetec.toolbox.data.QuestionModel.AnswerOptionModel
import nl.lanbetec.toolbox.data.QuestionModel.RatingQuestionModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import org.joda.time.DateTime
import rx.Observable
import rx.lang.kotlin.observable

class QuestionsProcessor : HttpResponseProcessor<List<QuestionModel>>() {

    override fun process(jsonString: String): Observable<List<QuestionModel>> {

        return observable { subscriber ->

            try {
                // JsonNode is iterable, so sorting turns the root array into a list of nodes. A
                // missing expiryTime reads as 0 and sorts last.
                val json = ObjectMapper().readTree(jsonString).sortedByDescending { it.path("expiryTime").asLong() }

                val questions = json.map {
                    val questionType = it.path("questionType").asInt()
                    val id = it.path("id").asInt()
                    val notificationIdentifier = it.path("notificationIdentifier").asText()
                    val questionText = it.path("questionText").asText()
                    // time holds seconds, so a value of 1700 becomes 1,700,000 ms.
                    val timeMilis = it.path("time").asLong() * 1000L // milis
                    val time = DateTime(timeMilis)
                    val explanation = it.path("explanation").asText()

                    // if it is a rating question then answer options are not given
                    val answerOptions = if (questionType == 2) {
                        // rating questions do have an answer options part in the json, but have no options
                        // answer options now actually only contain one item which is a rating option
                        // so whe only take the first item
                        listOf<AnswerOptionModel>()

                    } else {
                        // Inside this map, it refers to the answer option node, not the question,
                        // and isFreeText defaults to false when absent.
                        it.path("answerOptions").map {
                            val answerId = it.path("id").asInt()
                            val answerText = it.path("answerText").asText()
                            val isFreeText = it.path("isFreeText").asBoolean(false)
                            AnswerOptionModel(answerId, answerText, isFreeText)
                        }
                    }

                    val ratingQuestionModel = if (questionType == 2) {
                        // path(0) on a missing or empty answerOptions gives a missing node, so
                        // minimum, maximum and step all read as 0.0 instead of failing.
                        val ratingOption = it.path("answerOptions").path(0)
                        RatingQuestionModel(ratingOption.path("minimumValue").asDouble(),
                                            ratingOption.path("maximumValue").asDouble(),
                                            ratingOption.path("stepValue").asDouble())
                    } else null


                    QuestionModel(
                            id, notificationIdentifier, questionType,
                                questionText, time, explanation, answerOptions,
                                ratingQuestionModel
                    )
                }

                // send response if there was no error
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(questions)
                    subscriber.onCompleted()
                }
            }
            catch(ex: Exception) {
                if(!subscriber.isUnsubscribed()) subscriber.onError(ex)
            }
        }
    }
}
