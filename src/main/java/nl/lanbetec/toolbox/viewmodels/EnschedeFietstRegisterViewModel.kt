/*
 * Registers a new account after checking the form locally. onRegister runs its checks in a fixed
 * order and stops at the first that fails, and each failure shows a non-cancelable dialog. If
 * every check passes, it chains SensingLib.register, user properties and a GCM token. It then
 * stores the token, clears the trial flag and finishes the login. Failures from the library decide
 * whether the user is logged out and whether a generic communication error follows.
 */
package nl.lanbetec.toolbox.viewmodels

import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.ViewModelActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.SensingLibraryCallError
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.dialogs.GenericDialog
import rx.Observable
import rx.lang.kotlin.emptyObservable

/**
 * The constructor casts to BaseViewModelActivity, so any other ViewModelActivity throws a
 * ClassCastException.
 */
class EnschedeFietstRegisterViewModel(activity: ViewModelActivity) : RegisterViewModel(activity as BaseViewModelActivity) {
	override fun isShortUsername(): Boolean {
		// Lengths below 6 count as short: "abcde" (5) is short, "abcdef" (6) is not.
		return username.length < 6
	}

	override fun onRegisterShortUsername() {
		super.onRegisterShortUsername()
		asActivity {
			val d = GenericDialog.newInstance(getString(R.string.register_username_too_short), getString(android.R.string.ok), null)
			d.isCancelable = false
			showDialog(d, "dg_register_username_too_short")
		}
	}

	override fun isShortPassword(): Boolean {
		return password.length < 6
	}

	override fun onRegisterShortPassword() {
		super.onRegisterShortPassword()

		asActivity {
			val d = GenericDialog.newInstance(getString(R.string.register_password_too_short), getString(android.R.string.ok), null)
			d.isCancelable = false
			showDialog(d, "dg_register_username_too_short")
		}
	}

	var address by BindData("")
	var city by BindData("")
	var groupCode: String by BindData("")

	/**
	 * Left empty; the success steps run in onRegister's result block.
	 */
	override fun onRegisterSuccess() {

	}

	override fun onRegister() {
		// Without a visible domain field the fixed domain is used.
		val d = if (showDomain) domain else "EnschedeProductie"

		if (password != passwordRepeat) {
			onRegisterMismatch()
			return
		}

		if (email.contains(" ")) {
			onRegisterBadEmail()
			return
		}

		if (username.isBlank()) {
			onRegisterEmptyName()
			return
		}

		if (isShortPassword()) {
			onRegisterShortPassword()
			return
		}

		if (address.isBlank()) {
			onRegisterEmptyAddress()
			return
		}

		if (city.isBlank()) {
			onRegisterEmptyCity()
			return
		}

		// amWaiting is reset only in the failure branch.
		amWaiting = true

		val loginRequest = SensingLib
			.register(d, "Smart2.0", username, email, password, address, city, if (groupCode.isBlank()) null else groupCode)
			.flatMap {
				// 3: the new account still has to be validated
				if (it == 3) {
					asActivity {
						Toolbox.flow.registerToValidate(this)
					}
					return@flatMap emptyObservable<Int>()
				}

				Observable.just(it)
			}
			.flatMap { SensingLib.loadUserProperties() }
			.flatMap { Toolbox.getGcmToken(activity) }

		asLifecycleRequest(loginRequest).start { result ->
			result.success {
				SensingLib.gcmToken = it

				onRegisterSuccess()

				// We have explicitly registered, so we no longer have a trial account
				Toolbox.preferences
					.edit()
					.remove("account_is_trial")
					.apply()

				// Set some extra properties now that we have a logged in user
				with(SensingLib) {
					updateUserProperty("user.displayName", username)
				}

				asActivity { LoginViewModel.onLoginSuccess(this) }
			}

			result.failure {
				var keepLogin = false

				if (it is SensingLibraryCallError) {
					when (it.message) {
						"register_failed" -> {
							keepLogin = true
							hasError = true
							// A trial session stays logged in after a failed register; other
							// sessions are logged out.
							if (!amLoggedInWithTrial) SensingLib.logout()
							onRegisterFail()
						}

						"gcm_fail" -> SensingLib.logout()
					}
				}

				amWaiting = false
				// On "register_failed" the register dialog is shown and onCommError is skipped;
				// "gcm_fail" logs out and still reaches onCommError with RETRY_REGISTER.
				if (!keepLogin) onCommError(it, RETRY_REGISTER)
			}
		}
	}

	private fun onRegisterEmptyName() {
		asActivity {
			val d = GenericDialog.newInstance(getString(R.string.register_username_empty), getString(android.R.string.ok), null)
			d.isCancelable = false
			showDialog(d, "dg_register_name_empty")
		}
	}

	private fun onRegisterEmptyAddress() {
		asActivity {
			val d = GenericDialog.newInstance(getString(R.string.register_address_empty), getString(android.R.string.ok), null)
			d.isCancelable = false
			showDialog(d, "dg_register_address_empty")
		}
	}

	private fun onRegisterEmptyCity() {
		asActivity {
			val d = GenericDialog.newInstance(getString(R.string.register_city_empty), getString(android.R.string.ok), null)
			d.isCancelable = false
			showDialog(d, "dg_register_address_empty")
		}
	}

	override fun onRegisterFail() {
		asActivity {
			val d = GenericDialog.newInstance(getString(R.string.register_fail_unknown), getString(android.R.string.ok), null)
			d.isCancelable = false
			showDialog(d, "dg_register_failed")
		}
	}

	override fun onRegisterMismatch() {
		super.onRegisterMismatch()
		asActivity {
			val d = GenericDialog.newInstance(getString(R.string.register_repeat_incorrect), getString(android.R.string.ok), null)
			d.isCancelable = false
			showDialog(d, "dg_register_failed")
		}
	}
}
