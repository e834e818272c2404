/*
 * Shows one question using a layout picked by the QUESTION_TYPE extra, which defaults to the open
 * type, and binds it to a QuestionViewModel. The view model loads right after binding. Scale
 * questions also expose their seek bar through seekBar. Back, from either path, opens HomeActivity
 * and finishes, and returning false from onPrepareOptionsMenu keeps the options menu from showing.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import nl.lanbetec.toolbox.data.QuestionModel
import nl.lanbetec.toolbox.databinding.ActivityQuestionScaleBinding
import nl.lanbetec.toolbox.viewmodels.QuestionViewModel

class QuestionActivity : AppBaseActivity() {

    /**
     * Stays null unless the question type is scale.
     */
    var seekBar: SeekBar? = null

    lateinit var viewModel: QuestionViewModel

    /**
     * A missing extra becomes the text "null" instead of a null value.
     */
    val questionId by lazy { intent.getStringExtra("QUESTION_ID").toString() }

    val questionType by lazy { intent.getIntExtra("QUESTION_TYPE", QuestionModel.TYPE_OPEN) }

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = QuestionViewModel(this)

        // 0: open, 1: multi open, 2: scale, 3/4: single/multi closed
        val binding: ViewDataBinding = when (questionType) {
            QuestionModel.TYPE_OPEN -> setBoundContentView(R.layout.activity_question_open)
            QuestionModel.TYPE_MULTIPLE_CHOICE -> setBoundContentView(R.layout.activity_question_multi)
            QuestionModel.TYPE_SCALE -> {
                val b = setBoundContentView(R.layout.activity_question_scale) as ActivityQuestionScaleBinding
                seekBar = b.seekBar
                b
            }
            // These two types share the multi layout with plain multiple choice; any other type
            // throws before binding.
            QuestionModel.TYPE_MULTIPLE_SELECT, QuestionModel.TYPE_MULTIPLE_CHOICE_FREE -> setBoundContentView(R.layout.activity_question_multi)
            else -> throw UnsupportedOperationException()
        }

        binding.setVariable(BR.viewModel, viewModel)

        // Runs once per creation, after the view model has been set on the binding.
        viewModel.onLoad()

        return binding
    }

    override fun onNavBackPressed(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return false
    }
}
