/*
 * Describes one survey question with its answer options and an optional rating scale. The type
 * field holds one of the TYPE_ constants, whose values do not follow declaration order. A click
 * passes the question to the optional listener.
 */
package nl.lanbetec.toolbox.data

import org.joda.time.DateTime

data class QuestionModel(
        val id: Int,
        val notificationId: String,
        val type: Int,
        val question: String,
        val time: DateTime,
        val explanation: String,
        val answerOptions: List<AnswerOptionModel>,
        val ratingOptions: RatingQuestionModel? = null
) {
    /**
     * Kept out of equals and copy because it is declared in the body.
     */
    var listener: ((QuestionModel) -> Unit)? = null

    /**
     * The month name follows the default locale, and HH gives 24-hour time.
     */
    val presentedTime: String
        get() = time.toString("dd MMMM yyyy, HH:mm")

    fun onSelect() {
        listener?.invoke(this)
    }

    data class AnswerOptionModel(
            val id: Int,
            val label: String,
            val isFreeText: Boolean
    )

    data class RatingQuestionModel(
            val min: Double,
            val max: Double,
            val step: Double
    )

    companion object {
        const val TYPE_OPEN = 0
        const val TYPE_MULTIPLE_CHOICE = 1
        const val TYPE_MULTIPLE_CHOICE_FREE = 4
        const val TYPE_MULTIPLE_SELECT = 3
        const val TYPE_SCALE = 2
        const val TYPE_SCALE_FREE = 5
    }
}
