/*
 * Drives one experience-sampling question screen. onLoad fetches the question for the activity's
 * notification identifier, then either fills the bound options list (choice types) or sets up the
 * activity's seek bar (scale type). onSkip and onSubmit post to the server and close the screen by
 * a back press on success. Any failure goes to onCommError with a retry code, and
 * onRetryCommunication maps that code back to the method that failed. Each request sets amWaiting
 * to true when it starts.
 */
package nl.lanbetec.toolbox.viewmodels

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.QuestionActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.data.ListToggleableModel
import nl.lanbetec.toolbox.data.QuestionModel
import nl.lanbetec.toolbox.data.processors.QuestionProcessor
import nl.lanbetec.toolbox.util.IdOrResource
import kotlin.math.roundToInt

class QuestionViewModel(activity: QuestionActivity) : BaseViewModel<QuestionActivity, ViewDataBinding>(activity) {
	/**
	 * A free-text answer option: a toggle row with the given id, plus text that holds what the
	 * user types, starting empty.
	 */
	data class ListChoiceFreeOption(val id: Long, val label: String) {
		val toggle = ListToggleableModel(id, IdOrResource(R.string.modality_unknown, label), false)
		val text = ObservableField("")
	}

	companion object {
		/**
		 * Retry codes passed to onCommError and matched again in onRetryCommunication, so each
		 * must be distinct.
		 */
		val RETRY_LOAD = 19001
		val RETRY_SKIP = 19002
		val RETRY_SUBMIT = 19003
	}

	var question: QuestionModel? by BindData(null)
	val options: ObservableList<Any> = ObservableArrayList()
	var openAnswer by BindData("")
	var amWaiting by BindData(true)

	// 22 is the generated binding variable id used by the item layouts
	val optionBinding = OnItemBind<Any> { bind, _, item ->
		when (item) {
			is ListChoiceFreeOption -> bind.set(22, R.layout.part_list_free_choice)
			is ListToggleableModel<*> -> bind.set(22, R.layout.part_list_toggleable)
		}
	}
	/**
	 * Stable row ids: free rows use their id, plain rows their reference cast to Long; any other
	 * item type throws, so options may hold only these two kinds.
	 */
	val optionIds = BindingRecyclerViewAdapter.ItemIds<Any> { _, item ->
		when (item) {
			is ListChoiceFreeOption -> item.id
			is ListToggleableModel<*> -> item.reference as Long
			else -> throw UnsupportedOperationException()
		}
	}

	fun onLoad() {
		amWaiting = true

		// With no activity the query carries an empty identifier.
		val notifId = activity?.questionId ?: ""
		val loadRequest = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/experiencesampling/question/user?notificationIdentifier=$notifId").toObservable()
				.compose(QuestionProcessor().toTransformer())

		asLifecycleRequest(loadRequest)
				.start { result ->
					result.success {
						question = it
						// Types not listed here, such as open text, need no setup because their
						// answer comes from openAnswer.
						when (question?.type) {
							QuestionModel.TYPE_MULTIPLE_CHOICE, QuestionModel.TYPE_MULTIPLE_SELECT, QuestionModel.TYPE_MULTIPLE_CHOICE_FREE -> setupMultiQuestion()
							QuestionModel.TYPE_SCALE -> setupScaleQuestion()
						}
						amWaiting = false
					}
					result.failure {
						amWaiting = false
						onCommError(it, RETRY_LOAD)
					}
				}
	}

	private fun setupMultiQuestion() {
		val quest = question ?: return
		// Clearing first keeps a reload through RETRY_LOAD from duplicating rows.
		options.clear()

		options.addAll(quest.answerOptions.map { opt ->
			when {
				opt.isFreeText -> ListChoiceFreeOption(opt.id.toLong(), opt.label).also {
					// Only single-choice types get this listener; under TYPE_MULTIPLE_SELECT each
					// toggle stays independent.
					if (quest.type != QuestionModel.TYPE_MULTIPLE_SELECT) {
						it.toggle.listener = { toggle -> toggleSingleSelectOption(toggle) }
					}
				}
				else -> ListToggleableModel(opt.id.toLong(), IdOrResource(R.string.modality_unknown, opt.label), false).also {
					if (quest.type != QuestionModel.TYPE_MULTIPLE_SELECT) {
						it.listener = { toggle -> toggleSingleSelectOption(toggle) }
					}
				}
			}

		})
	}

	/**
	 * Turns off every option in the list, free and plain alike, including the one being toggled,
	 * then returns true.
	 */
	private fun toggleSingleSelectOption(toggle: ListToggleableModel<Long>): Boolean {
		options.filterIsInstance<ListChoiceFreeOption>().forEach {
			it.toggle.isToggledOn = false
		}

		options.filterIsInstance<ListToggleableModel<Long>>().forEach {
			it.isToggledOn = false
		}
		return true
	}

	private fun setupScaleQuestion() {
		//assemble scale
		val q = question?.ratingOptions ?: return
		val seek = activity?.seekBar ?: return
		// The seek bar counts from 0, so progress is an offset from min; for min 1 and max 7, max
		// becomes 6 and the start position is 3.
		seek.max = (q.max - q.min).toInt()
		seek.incrementProgressBy(q.step.toInt())
		seek.progress = (seek.max / 2.0).roundToInt()
	}

	fun onSkip() {
		amWaiting = true

		val notifId = activity?.questionId ?: ""
		// Skipping posts an empty body; the question and notification ids travel only in the query
		// string.
		val observable = SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/experiencesampling/question/skip?questionId=${question?.id.toString()}&notificationIdentifier=$notifId", "").toObservable()
		asLifecycleRequest(observable)
				.start { result ->
					result.success {
						asActivity { it.onBackPressed() }
					}
					result.failure {
						onCommError(it, RETRY_SKIP)
					}
				}
	}

	fun onSubmit() {
		val quest = question ?: return

		val json = ObjectMapper()
		// Only the first toggled free option is used by the single-choice payload below.
		val freeOption = options.filterIsInstance<ListChoiceFreeOption>().firstOrNull { it.toggle.isToggledOn }
		val selectedOptions = options.filterIsInstance<ListToggleableModel<*>>().filter { it.isToggledOn }
		// For choice types with nothing selected, the method returns silently, without setting
		// amWaiting or sending a request.
		if (quest.type in listOf(QuestionModel.TYPE_MULTIPLE_CHOICE, QuestionModel.TYPE_MULTIPLE_CHOICE_FREE, QuestionModel.TYPE_MULTIPLE_SELECT) && freeOption == null && selectedOptions.isEmpty()) {
			return
		}
		amWaiting = true

		val notifId = activity?.questionId ?: ""
		val payload = when (quest.type) {
			// A toggled free option takes precedence: its id and typed text are sent; otherwise
			// the id of the first selected plain option is sent.
			QuestionModel.TYPE_MULTIPLE_CHOICE, QuestionModel.TYPE_MULTIPLE_CHOICE_FREE -> {
				json.createObjectNode().apply {
					if (freeOption != null) {
						put("id", freeOption.id)
						put("answerText", freeOption.text.get())
					} else {
						put("id", selectedOptions.first().reference as Long)
					}
				}.toString()
			}
			// Multiple-select sends one batch that holds the question id, the notification
			// identifier and every selected option, with free ones carrying their text.
			QuestionModel.TYPE_MULTIPLE_SELECT -> {
				json.createObjectNode().apply {
					set<JsonNode>("answeredQuestion", json.createObjectNode().put("id", quest.id))
					put("notificationIdentifier", notifId)
					set<JsonNode>("selectedAnswers", json.createArrayNode().apply {
						addAll(selectedOptions.map { json.createObjectNode().put("id", it.reference as Long) })
						addAll(options.filterIsInstance<ListChoiceFreeOption>().filter { it.toggle.isToggledOn }.map { json.createObjectNode().put("id", it.id).put("answerText", it.text.get()) })
					})
				}.toString()
			}
			QuestionModel.TYPE_SCALE -> {
				json.createObjectNode().apply {
					// If the activity or seek bar is gone, this return leaves onSubmit with no
					// request sent; otherwise the raw progress offset is sent.
					put("answerValue", activity?.seekBar?.progress ?: return)
				}.toString()
			}
			else -> {
				// Any other type sends the typed openAnswer as text.
				json.createObjectNode().apply { put("answerText", openAnswer) }.toString()
			}
		}
		// Multiple-select answers go to the plural answers endpoint; every other type uses the
		// single answer endpoint.
		val urlBase = if (quest.type == QuestionModel.TYPE_MULTIPLE_SELECT) "${BuildConfig.SERVER_URL}/api/experiencesampling/question/answers" else "${BuildConfig.SERVER_URL}/api/experiencesampling/question/answer"
		val request = SLOAuthRequest.post("$urlBase?questionId=${quest.id}&notificationIdentifier=$notifId", payload).toObservable()
		asLifecycleRequest(request)
				.start { result ->
					result.success {
						asActivity {
							Toast.makeText(it, R.string.question_answered, Toast.LENGTH_LONG).show()
							it.onBackPressed()
						}
					}
					result.failure {
						onCommError(it, RETRY_SUBMIT)
					}
				}
	}

	/**
	 * A retry re-runs the matching method against the current state; unknown codes are ignored.
	 */
	override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
		when (retryCode) {
			RETRY_LOAD -> onLoad()
			RETRY_SKIP -> onSkip()
			RETRY_SUBMIT -> onSubmit()
		}
	}
}
