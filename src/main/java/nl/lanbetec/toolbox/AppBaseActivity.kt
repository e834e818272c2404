/*
 * Reports each screen opening to the sensing library as a view event carrying a screen name.
 * onCreate runs the base setup first and then derives the name from the concrete activity type.
 * For some activities the name also depends on their page, view model, group or login state.
 * Unmatched activities and unlisted pages send no event.
 */
package nl.lanbetec.toolbox

import android.os.Bundle
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstLoginChoicesViewModel
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstTermsViewModel
import nl.lanbetec.toolbox.viewmodels.LoginViewModel
import nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel

abstract class AppBaseActivity : EnschedeFietstBaseActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Send the open view event once, when the activity is created
		sendOpenViewEvent()
	}

	private fun sendOpenViewEvent() {
		// Branches are tested from top to bottom, so an activity matching more than one type gets
		// the first name listed.
		val screen = when (this@AppBaseActivity) {
			is HomeActivity -> "home"
			is CreditActivity -> "credit"
			is MessagesActivity -> "messages"
			is MessageActivity -> "message"
			is TripDetailActivity -> "tripdetail"
			is EnschedeFietstViewModelActivity -> {
				// Copied into a local so the smart casts below apply, which allows the survey page
				// to be read from it.
				val viewModel = this@AppBaseActivity.viewModel
				when (viewModel) {
					is EnschedeFietstRegisterViewModel -> "register"
					is EnschedeFietstLoginChoicesViewModel -> "login-choices"
					is LoginViewModel -> "login"
					is OnBoardingSurveyViewModel -> "onboardingpage-" + viewModel.page
					is EnschedeFietstTermsViewModel -> "terms"
					else -> null
				}
			}

			is IncentivesActivity -> if (showNewChallenges) "incentivesnew" else if(chatGroupId == 0L) "incentives" else null
            is IncentiveActivity -> when (page) {
                // The status page is named by whether the incentive has a group.
                IncentiveActivity.PAGE_DESCRIPTION -> "incentivefulldescription"
                IncentiveActivity.PAGE_STATUS -> if (incentive.hasGroup) "incentivegroup" else "incentiveindividual"
                else -> null
            }
			is MobilityActivity -> "mymobility"
			is ShopActivity -> "shop"
			is ProductActivity -> when (page) {
				ProductActivity.PAGE_OVERVIEW -> "product"
				ProductActivity.PAGE_CASH_IN -> "order"
				else -> null
			}
			is HeatmapActivity -> "heatmap"
			is IntroActivity -> if (SensingLib.amLoggedIn) "help" else null
			is AboutActivity -> "about"
			is SettingsActivity -> "settings"
			is SettingActivity -> when (page) {
				// Only pages 0 and 2 are reported; for example, page 0 sends "settingsprofile" and
				// page 1 sends nothing.
				0 -> "settingsprofile"
				2 -> "settingsperiod"
				else -> null
			}
			is LogoutActivity -> "logout"
			is GroupDetailActivity -> when (page) {
				// Group pages 0 to 2 map to contribution, chat and settings; any other page sends
				// nothing.
				0 -> "incentivegroupcontribution"
				1 -> "incentivegroupchat"
				2 -> "incentivegroupsettings"
				else -> null
			}
			is GroupInviteActivity -> "incentivegroupinvite"
			is QuestionActivity -> "question"
			else -> null
		}

		// "view" is passed as both of the first two arguments, and the screen name comes last, for
		// example "onboardingpage-3" for survey page 3.
		if (screen != null) SensingLib.postEvent("view", "view", screen)
	}
}
