/*
 * Runs a two-page onboarding survey whose current page is read from the launching intent's "page"
 * extra. nextOnBoardingPage switches on that page. Page 1 turns the checked boxes into one string
 * with getSelectionMap, stores it as a SensingLib user property and opens page 2. Page 2 checks
 * the three bound text answers in validateAndSendPage2, stores each with a date, records that the
 * survey is done and goes to main. Any other page value hands control to Toolbox.flow.bootToNext.
 */
package nl.lanbetec.toolbox.viewmodels

import android.util.Log
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.ViewModelActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityOnboardSurveyBinding

class OnBoardingSurveyViewModel(activity: ViewModelActivity) : BaseViewModel<BaseViewModelActivity, ActivityOnboardSurveyBinding>(activity) {

    companion object {
        /**
         * Compared with page in isLastPage, so page 2 counts as the final page.
         */
        val MAX_PAGES = 2
    }

    /**
     * Is -1 when the intent or its extras are missing, which sends nextOnBoardingPage to its else
     * branch.
     */
    val page = activity.intent?.extras?.getInt("page") ?: -1

    /**
     * Two-way bound answers for page 2, one per day back. The empty default is what
     * validateAndSendPage2 treats as unanswered.
     */
    var answerPageTwoOne by BindData("")
    var answerPageTwoTwo by BindData("")
    var answerPageTwoThree by BindData("")

    /**
     * Set true when nothing is checked on page 1, and cleared once a selection is stored and page
     * 2 is opened.
     */
    var showSelectionError by BindData(false)
    val customSelected = ObservableBoolean(false)

    fun nextOnBoardingPage() {
        when (page) {
            1 -> {
                val selectionMap = getSelectionMap()
                if (selectionMap != null) {
                    SensingLib.updateUserProperty("user.onboarding_questions.cycling_purpose_last_3_days", selectionMap)
                    Toolbox.flow.goToOnBoardingPage(activity!!, page = page+1)
                    showSelectionError = false
                } else {
                    showSelectionError = true
                }
            }
            2 -> {
                if(validateAndSendPage2()){
                    // Written only after validateAndSendPage2 returned true. An empty answer keeps
                    // the user on page 2 with the field errors shown.
                    Toolbox.preferences.edit().putBoolean(Toolbox.Storage.KEY_DID_ONBOARDING_SURVEY,true).apply()
                    Toolbox.flow.loginToMain(activity)
                }
            }
            else -> Toolbox.flow.bootToNext(activity)
        }
    }

    /**
     * Joins the String tags of the checked boxes with ";". The text of an EditText among the
     * children is added after ":" only if it is non-empty and a box tagged "custom" is checked.
     * For example, tags "a" and "custom" with text "x" give "a;custom:x". If nothing is checked
     * the result is null, which nextOnBoardingPage turns into showSelectionError.
     */
    fun getSelectionMap(): String? {
        val binding = activity?.binding as ActivityOnboardSurveyBinding
        val questionHolderLayout: LinearLayout = binding.checkboxQuestionsHolder

        var customReason = ""
        val selectedItems = mutableListOf<String>()

        for (i in 0..questionHolderLayout.childCount) {
            val view = questionHolderLayout.getChildAt(i)
            // A checked box whose tag is not a String adds nothing. If there are several
            // EditTexts, the last one read wins.
            if (view is CheckBox && view.isChecked) {
                Log.i("View Tag","${view.tag}")
                (view.tag as? String)?.let { selectedItems.add(it) }
            } else if (view is EditText) {
                customReason = view.text.toString()
            }
        }
        return if (selectedItems.isNotEmpty()) {
            var returnPref = selectedItems.joinToString(";")
            if (customReason.isNotEmpty()) {
                if (selectedItems.contains("custom")) {
                    returnPref += ":$customReason"
                }
            }
            returnPref
        } else {
            null
        }
    }

    fun isLastPage(): Boolean {
        return page == MAX_PAGES
    }

    /**
     * Gives the day minusDays before today, as abbreviated weekday, day and abbreviated month in
     * the device locale. Calendar.add rolls over month and year boundaries.
     */
    fun currentDateMinusDays(minusDays: Int):String{
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -minusDays)
        val dateFormat = SimpleDateFormat("EEE d MMM",Locale.getDefault())
        return dateFormat.format(cal.time) ?: ""
    }

    /**
     * Same day arithmetic as currentDateMinusDays, but as yyyy-MM-dd. validateAndSendPage2 uses
     * this as the prefix of each stored answer.
     */
    fun currentDateMinusDaysBackendFormat(minusDays: Int):String{
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -minusDays)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())
        return dateFormat.format(cal.time) ?: ""
    }

    /**
     * All three fields are checked without stopping at the first failure, so every empty field
     * gets its error marker at once. Only when none is empty are the three properties sent, each
     * as "<yyyy-MM-dd>:<answer>". Answers one, two and three are paired with 1, 2 and 3 days ago.
     * The return value tells nextOnBoardingPage whether to finish.
     */
    fun validateAndSendPage2():Boolean{
        var hasEmptyAnswer = false
        withBinding{
            if(this@OnBoardingSurveyViewModel.answerPageTwoOne.isEmpty()){
                page2Answer1.error = this@OnBoardingSurveyViewModel.activity?.getString(R.string.onboarding_not_empty)
                hasEmptyAnswer = true
            }
            if(this@OnBoardingSurveyViewModel.answerPageTwoTwo.isEmpty()){
                page2Answer2.error = this@OnBoardingSurveyViewModel.activity?.getString(R.string.onboarding_not_empty)
                hasEmptyAnswer = true
            }
            if(this@OnBoardingSurveyViewModel.answerPageTwoThree.isEmpty()){
                page2Answer3.error = this@OnBoardingSurveyViewModel.activity?.getString(R.string.onboarding_not_empty)
                hasEmptyAnswer = true
            }
            if(!hasEmptyAnswer){
                val rides1DaysAgo = "${currentDateMinusDaysBackendFormat(1)}:${this@OnBoardingSurveyViewModel.answerPageTwoOne}"
                val rides2DaysAgo = "${currentDateMinusDaysBackendFormat(2)}:${this@OnBoardingSurveyViewModel.answerPageTwoTwo}"
                val rides3DaysAgo = "${currentDateMinusDaysBackendFormat(3)}:${this@OnBoardingSurveyViewModel.answerPageTwoThree}"

                SensingLib.updateUserProperty("user.onboarding_questions.rides_1_day_ago",rides1DaysAgo)
                SensingLib.updateUserProperty("user.onboarding_questions.rides_2_day_ago",rides2DaysAgo)
                SensingLib.updateUserProperty("user.onboarding_questions.rides_3_day_ago",rides3DaysAgo)
            }
        }
        return !hasEmptyAnswer
    }
}
