package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.QuestionModel
import nl.lanbetec.toolbox.data.QuestionModel.AnswerOptionModel
import nl.lanbetec.toolbox.data.QuestionModel.RatingQuestionModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import org.joda.time.DateTime
import rx.Observable
import rx.lang.kotlin.observable

class QuestionProcessor : HttpResponseProcessor<QuestionModel>() {

    override fun process(jsonString: String): Observable<QuestionModel> {
        return observable { subscriber ->
            try {

                val json = ObjectMapper().readTree(jsonString)

                // Type 2 is a rating question. Every other type reads answerOptions as a list of
                // options.
                val questionType = json.path("questionType").asInt()
                val id = json.path("id").asInt()
                val notificationIdentifier = json.path("notificationIdentifier").asText()
                val questionText = json.path("questionText").asText()
                // Seconds to ms, so 1500000000 becomes 1500000000000. A missing time gives the
                // epoch.
                val timeMilis = json.path("time").asLong() * 1000L // milis
                val time = DateTime(timeMilis)
                val explanation = json.path("explanation").asText()

                // if it is a rating question then answer options are not given
                val answerOptions = if (questionType == 2) {
                    // rating questions do have an answer options part in the json, but have no options
                    // answer options now actually only contain one item which is a rating option
                    // so whe only take the first item
                    listOf<AnswerOptionModel>()

                } else {
                    // A missing answerOptions iterates as empty and gives no options.
                    json.path("answerOptions").map {
                        val answerId = it.path("id").asInt()
                        val answerText = it.path("answerText").asText()
                        // isFreeText is false when the field is absent.
                        val isFreeText = it.path("isFreeText").asBoolean(false)
                        AnswerOptionModel(answerId, answerText, isFreeText)
                    }
                }

                // Only rating questions get a rating model; other types carry null here.
                val ratingQuestionModel = if (questionType == 2) {
                    // On a missing or empty answerOptions, path(0) is a missing node, so minimum,
                    // maximum and step all read as 0.0.
                    val ratingOption = json.path("answerOptions").path(0)
                    RatingQuestionModel(ratingOption.path("minimumValue").asDouble(),
                                        ratingOption.path("maximumValue").asDouble(),
                                        ratingOption.path("stepValue").asDouble())
                } else null


                val questionModel = QuestionModel(
                        id, notificationIdentifier, questionType, questionText, time, explanation, answerOptions, ratingQuestionModel
                )

                // send response if there was no error
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(questionModel)
                    subscriber.onCompleted()
                }
            }
            catch(ex: Exception) {
                if(!subscriber.isUnsubscribed()) subscriber.onError(ex)
            }
        }
    }
}
