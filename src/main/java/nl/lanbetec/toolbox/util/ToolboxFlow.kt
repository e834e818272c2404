/*
 * Routes the user between boot, intro, terms, permission, login/registration, on-boarding and home
 * screens by overriding the navigation hooks of ToolboxFlowBase. Most routes start
 * EnschedeFietstViewModelActivity with an int "layout" extra that selects the screen, then finish
 * the calling activity. The decisions read shared state: the "didAcceptTerms", "didIntroScreen"
 * and "measuringStopped" preferences, SensingLib's login, terms and measuring state, Google API
 * permissions, and the on-boarding answers in SensingLib's user properties. Each `when` is checked
 * top-down, so terms come before permissions, and permissions before on-boarding. Boot can also
 * jump straight to a question, group invite, chat, message or incentive screen named by extras of
 * the launching intent.
 */
package nl.lanbetec.toolbox.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.BootActivity
import nl.lanbetec.toolbox.CreditActivity
import nl.lanbetec.toolbox.EnschedeFietstViewModelActivity
import nl.lanbetec.toolbox.GroupInviteActivity
import nl.lanbetec.toolbox.HomeActivity
import nl.lanbetec.toolbox.IncentivesActivity
import nl.lanbetec.toolbox.IntroActivity
import nl.lanbetec.toolbox.MessageActivity
import nl.lanbetec.toolbox.QuestionActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel

class ToolboxFlow : ToolboxFlowBase()
{
	override fun loginChoiceToRegister(activity: Activity)
	{
		// Picks the first unmet step. Terms count as accepted if either the local preference or
		// SensingLib says so. A logged-in user without permissions gets the permission screen, and
		// a logged-out user gets address registration. Null means no step is left, so the user
		// goes on through bootToMain.
		val layout =
			when
			{
				!Toolbox.preferences.getBoolean("didAcceptTerms", false) && !SensingLib.didAcceptTerms() -> R.layout.activity_terms
				SensingLib.getAmLoggedIn() && !Toolbox.googleApi.hasPermissions(activity) -> R.layout.activity_permission
				!SensingLib.getAmLoggedIn() -> R.layout.activity_register_with_address
				else -> null
				                                                                           }

		if (layout != null) switchToIkFietsViewModel(activity, layout)
		else bootToMain(activity)
	}

	override fun registerGoBack(activity: Activity): Boolean
	{
		switchToLoginRegistrationChoice(activity)
		return true
	}

	/**
	 * Returns true when it has navigated away. Null defers to the base class. Otherwise the order
	 * is terms, then permissions, then on-boarding page 1, and finally a user still on the login
	 * layout is sent to main.
	 */
	override fun checkHighPriorityLoginFlow(activity: BaseViewModelActivity?): Boolean =
		when
		{
			activity == null                                                                                        -> super.checkHighPriorityLoginFlow(activity)
			// `run { true }` performs the navigation and then yields true as the branch value.
			!Toolbox.preferences.getBoolean("didAcceptTerms", false) && !SensingLib.didAcceptTerms()                -> loginToTerms(activity).run { true }
			!Toolbox.googleApi.hasPermissions(activity)                                                             -> loginToPermission(activity).run { true }
			!didOnBoarding()                                                                                        -> goToOnBoardingPage(activity, 1).run { true }
			activity.layout == R.layout.activity_login                                                              -> loginToMain(activity).run { true }
			else                                                                                                    -> super.checkHighPriorityLoginFlow(activity)
		}


	override fun bootToNext(activity: Activity?)
	{
		// The intro check runs before the null test on activity. Once the intro is done, a
		// non-null activity goes to the login/registration choice and null falls to the base
		// class.
		when
		{
			!Toolbox.preferences.getBoolean("didIntroScreen", false) -> switchToActivity(activity, IntroActivity::class.java)
			activity != null                                        -> switchToLoginRegistrationChoice(activity)
			else                                                    -> super.bootToNext(activity)
		}
	}

	override fun bootToTerms(activity: Activity)
	{
		switchToIkFietsViewModel(activity, R.layout.activity_terms)
	}

	override fun permissionToMain(activity: Activity)
	{
		when
		{
			// Permissions are granted but the on-boarding answers are incomplete, so the
			// on-boarding survey comes before main.
			!didOnBoarding() -> goToOnBoardingPage(activity, 1)
			else             -> super.permissionToMain(activity)
		}
	}

	/**
	 * The page number travels as the "page" extra; onBoardingBack reopens this screen with page -
	 * 1 to step back.
	 */
	fun goToOnBoardingPage(activity: Activity, page: Int) = switchToIkFietsViewModel(activity, R.layout.activity_onboard_survey) {
		it.putExtra("page", page)
	}

	override fun termsToPermission(activity: Activity?)
	{
		when
		{
			// Measuring is only started in the else branch, so a user still facing on-boarding
			// does not start measuring here.
			!didOnBoarding() && activity != null ->
			{
				goToOnBoardingPage(activity, 1)
			}
			else                                 ->
			{
				SensingLib.startMeasuring(false)
				super.termsToPermission(activity)
			}
		}
	}

	override fun genericToMain(activity: Activity)
	{
		// Measuring starts only if Toolbox is initialised, is not already measuring and no stop is
		// stored under "measuringStopped", so a stored stop is not overridden.
		if (Toolbox.initialised && !SensingLib.isMeasuring() && !Toolbox.preferences.getBoolean("measuringStopped", false))
			SensingLib.startMeasuring(false)

		switchToActivity(activity, HomeActivity::class.java)
	}

	override fun checkHighPriorityBootFlow(activity: BootActivity): Boolean =
		when
		{
			!Toolbox.preferences.getBoolean("didAcceptTerms", false) && !SensingLib.didAcceptTerms()                -> loginToTerms(activity).run { true }
			// Unlike the login flow, this check also skips on-boarding when
			// KEY_DID_ONBOARDING_SURVEY is stored as true, even if the answers in the user
			// properties are incomplete.
			!didOnBoarding() && !Toolbox.preferences.getBoolean(Toolbox.Storage.KEY_DID_ONBOARDING_SURVEY, false)                       -> goToOnBoardingPage(activity, 1).run { true }
			else                                                                                                    ->
			{
				val extras       = activity.intent.extras
				// True when the "SHOW_QUESTION" string extra is present and non-null.
				val hasQuestion  = extras?.getString("SHOW_QUESTION", null)?.let { true } ?: false
				// Questions of type 5 are not opened here. For example, QUESTION_TYPE 5 makes
				// shouldQ false, so checking continues with the other extras and then the base
				// class.
				val isType5Q     = hasQuestion && extras?.getInt("QUESTION_TYPE", 0) == 5
				val shouldQ      = hasQuestion && !isType5Q
				val shouldGroup  = extras?.getString("SHOW_GROUP_INVITE", null)?.let { true } ?: false
				// The first matching extra wins, in this order: question, group invite, group
				// chat, message, incentive, incentive page. Each branch starts its screen,
				// finishes the boot activity and yields true.
				val OK: Boolean = when
				{
					shouldQ                                         ->
					{
						val qID = extras!!.getString("SHOW_QUESTION", null)
						val qTP = extras.getInt("QUESTION_TYPE", 0)
						val i   = Intent((activity), QuestionActivity::class.java)
						i.putExtra("QUESTION_ID", qID)
						i.putExtra("QUESTION_TYPE", qTP)
						activity.startActivity(i)
						activity.finish()
						true
					}
					shouldGroup                                     ->
					{
						val token: String? = extras?.getString("SHOW_GROUP_INVITE", null)
						// Only the last path segment of the invite token is passed on as
						// INVITE_KEY.
						val key            = Uri.parse(token).lastPathSegment
						val i              = Intent(activity, GroupInviteActivity::class.java)
						i.putExtra("INVITE_KEY", key)
						activity.startActivity(i)
						activity.finish()
						true
					}
					// A Long id of 0 is read as absent, because 0 is the default, so an id of 0 is
					// never routed.
					extras != null && extras.getLong("SHOW_GROUP_CHAT", 0) != 0L ->
					{
						val groupId = extras.getLong("SHOW_GROUP_CHAT", 0)
						val i       = Intent(activity, IncentivesActivity::class.java)
						i.putExtra("groupId", groupId)
						activity.startActivity(i)
						activity.finish()
						true
					}
					extras != null && extras.getLong("SHOW_MESSAGE", 0) != 0L    ->
					{
						val messageId = extras.getLong("SHOW_MESSAGE", 0)
						val i         = Intent(activity, MessageActivity::class.java)
						i.putExtra("messageId", messageId)
						activity.startActivity(i)
						activity.finish()
						true
					}
					extras != null && extras.getLong("SHOW_INCENTIVE", 0) != 0L  ->
					{
						val incentiveId = extras.getLong("SHOW_INCENTIVE", 0)
						val i           = Intent(activity, CreditActivity::class.java)
						i.putExtra("incentiveId", incentiveId)
						activity.startActivity(i)
						activity.finish()
						true
					}
					// A non-null result here implies extras is non-null, which allows the plain
					// calls below. The incentive id is passed as a String path segment, whereas
					// SHOW_INCENTIVE passes a Long to CreditActivity.
					extras?.getString("SHOW_INCENTIVE_PAGE", null) != null       ->
					{
						val door        = extras.getString("SHOW_INCENTIVE_PAGE", null)
						val incentiveId = Uri.parse(door).lastPathSegment
						val i           = Intent(activity, IncentivesActivity::class.java)
						i.putExtra("incentiveId", incentiveId)
						activity.startActivity(i)
						activity.finish()
						true
					}
					else                                            -> false
				}

				// The base boot flow is only consulted when no extra matched.
				OK || super.checkHighPriorityBootFlow(activity)
			}
			                                                                                                        }

	override fun loginGoBack(activity: Activity): Boolean
	{
		switchToLoginRegistrationChoice(activity)
		return true
	}

	override fun recoverPasswordGoBack(activity: Activity): Boolean
	{
		// Going back from password recovery returns to the login layout.
		switchToViewModel(activity, R.layout.activity_login)
		return true
	}

	override fun bootToMain(activity: Activity)
	{
		val extras = activity.intent.extras
		when
		{
			// The share request is forwarded to HomeActivity as the "shareMe" extra; otherwise the
			// base class handles main.
			extras != null && extras.getBoolean("SHOW_SHARE_ME", false) ->
			{
				val it = Intent(activity, HomeActivity::class.java)
				it.putExtra("shareMe", true)
				activity.startActivity(it)
				activity.finish()
			}
			else                                                        -> super.bootToMain(activity)
		}
	}

	override fun termsToMain(activity: Activity)
	{
		// Measuring is started before the base class leaves the terms screen.
		SensingLib.startMeasuring(false)
		super.termsToMain(activity)
	}

	/**
	 * Returns true after navigating, like loginGoBack and registerGoBack.
	 */
	fun termsToLoginChoice(activity: Activity): Boolean
	{
		switchToLoginRegistrationChoice(activity)
		return true
	}

	fun switchToLoginRegistrationChoice(activity: Activity)
	{
		switchToIkFietsViewModel(activity, R.layout.activity_login_register_only)
	}

	override fun switchToViewModel(activity: Activity?, layout: Int)
	{
		// Every view-model screen uses EnschedeFietstViewModelActivity, with the screen chosen by
		// the "layout" extra.
		val i = Intent(activity, EnschedeFietstViewModelActivity::class.java)
		i.putExtra("layout", layout)
		activity?.startActivity(i)
		activity?.finish()
	}

	/**
	 * intentFactory lets callers add extras, such as the on-boarding page, and its result is what
	 * gets started. The default returns the intent unchanged.
	 */
	private fun switchToIkFietsViewModel(activity: Activity, layout: Int, intentFactory: (Intent) -> Intent = { it })
	{
		val i = Intent(activity, EnschedeFietstViewModelActivity::class.java)
		i.putExtra("layout", layout)
		activity.startActivity(intentFactory(i))
		activity.finish()
	}

	/**
	 * On-boarding counts as done only when all four answers are non-empty. A key that is present
	 * but holds a null or empty value still counts as not done.
	 */
	fun didOnBoarding() = SensingLib.getUserProperties().containsKey("user.onboarding_questions.cycling_purpose_last_3_days") &&
			SensingLib.getUserProperties().containsKey("user.onboarding_questions.rides_1_day_ago") &&
			SensingLib.getUserProperties().containsKey("user.onboarding_questions.rides_2_day_ago") &&
			SensingLib.getUserProperties().containsKey("user.onboarding_questions.rides_3_day_ago") &&
			!TextUtils.isEmpty(SensingLib.getUserProperties()["user.onboarding_questions.cycling_purpose_last_3_days"]) &&
			!TextUtils.isEmpty(SensingLib.getUserProperties()["user.onboarding_questions.rides_1_day_ago"]) &&
			!TextUtils.isEmpty(SensingLib.getUserProperties()["user.onboarding_questions.rides_2_day_ago"]) &&
			!TextUtils.isEmpty(SensingLib.getUserProperties()["user.onboarding_questions.rides_3_day_ago"])

	fun onBoardingBack(activity: Activity, onBoardingSurveyViewModel: OnBoardingSurveyViewModel): Boolean
	{
		// Page 1 returns false, leaving the back press to the caller. Any other page reopens the
		// previous one; for example, page 3 reopens page 2.
		return when (onBoardingSurveyViewModel.page)
		{
			1    -> false
			else ->
			{
				goToOnBoardingPage(activity, onBoardingSurveyViewModel.page - 1)
				true
			}
		}
	}

	/**
	 * Terms are always required in this flow.
	 */
	override fun isTermsRequired(): Boolean = true
}
